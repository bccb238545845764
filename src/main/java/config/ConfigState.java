package config;

public final class ConfigState {
    public static final int FLAG = 0;
}

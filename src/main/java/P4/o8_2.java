package P4;

/** Wi-Fi settings: network name, password and encryption type. */
public final class o8_2 {
    public String ssid;
    public String password;
    public int encryptionType;
}

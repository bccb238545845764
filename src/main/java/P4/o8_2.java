package P4;

/** Wi-Fi settings: network name, password and encryption type. */
public final class o8_2 {
    public String X;
    public String Y;
    public int Z;
}

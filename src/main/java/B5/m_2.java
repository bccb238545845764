/*
 * Immutable Wi-Fi credentials; kind is stored alongside them but is not read in this class.
 */
package B5;

/** Kind 4: Wi-Fi settings (network name, password, encryption type). */
public final class m_2 {
    public final String ssid;
    public final String password;
    public final int encryptionType;
    public final int kind;

    public m_2(String ssid, String password, int encryptionType, int kind) {
        this.ssid = ssid;
        this.password = password;
        this.encryptionType = encryptionType;
        this.kind = kind;
    }
}

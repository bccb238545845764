/*
 * Immutable e-mail record; type is an int code kept as given and is not checked here.
 */
package I6;

/** An e-mail: type, address, subject and body. */
public final class d_2 {
    public final int type;
    public final String address;
    public final String subject;
    public final String body;

    public d_2(int type, String address, String subject, String body) {
        this.type = type;
        this.address = address;
        this.subject = subject;
        this.body = body;
    }
}

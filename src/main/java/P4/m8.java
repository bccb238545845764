package P4;

/** An SMS: message and phone number. */
public final class m8 {
    public String message;
    public String phoneNumber;
}

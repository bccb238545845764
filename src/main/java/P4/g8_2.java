package P4;

/** Contact info: name, organization, title, phones, e-mails, URLs and addresses. */
public final class g8_2 {
    public k8_2 X;
    public String Y;
    public String Z;
    public l8_2[] n0;
    public i8_2[] o0;
    public String[] p0;
    public d8_2[] q0;
}

package P4;

/** Contact info: name, organization, title, phones, e-mails, URLs and addresses. */
public final class g8_2 {
    public k8_2 name;
    public String organization;
    public String title;
    public l8_2[] phones;
    public i8_2[] emails;
    public String[] urls;
    public d8_2[] addresses;
}

package P4;

/** A URL bookmark: title and URL. */
public final class n8_2 {
    public String title;
    public String url;
}

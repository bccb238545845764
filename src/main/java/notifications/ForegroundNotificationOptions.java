/*
 * Immutable settings for a foreground notification: an icon named as a resource, a title, text,
 * the ongoing flag and a colour.
 */
package notifications;

public final class ForegroundNotificationOptions {
    public final Icon icon;
    public final String title;
    public final String text;
    public final boolean ongoing;
    /**
     * A boxed Integer, so a caller can leave the colour null instead of passing a number.
     */
    public final Integer color;

    public ForegroundNotificationOptions(Icon icon, String title, String text, boolean ongoing, Integer color) {
        this.icon = icon;
        this.title = title;
        this.text = text;
        this.ongoing = ongoing;
        this.color = color;
    }

    /** A resource named by name and type, such as "ic_launcher" and "mipmap". */
    public static final class Icon {
        public final String name;
        public final String defType;

        public Icon(String name, String defType) {
            this.name = name;
            this.defType = defType;
        }
    }
}

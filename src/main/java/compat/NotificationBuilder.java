/*
 * Gathers notification settings in public fields, then build turns them into a platform
 * Notification for the channel.
 */
package compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public final class NotificationBuilder {
    private final Context context;
    private final String channelId;
    /**
     * build reads only this object's icon and flags.
     */
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int priority;
    public int color;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** At most 5120 characters. */
    public static CharSequence limitLength(CharSequence text) {
        // Null passes through unchanged; 6000 characters become the first 5120.
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public void setFlag(int mask, boolean on) {
        // With flags 0x2, setFlag(0x10, true) gives 0x12; passing false clears only the mask bits.
        notification.flags = on ? notification.flags | mask : notification.flags & ~mask;
    }

    public Notification build() {
        Notification built = new Notification.Builder(context, channelId)
            .setSmallIcon(notification.icon)
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setContentIntent(contentIntent)
            .setColor(color)
            .setPriority(priority)
            .build();
        // ORed in so the flags that Notification.Builder set stay in place.
        built.flags |= notification.flags;
        return built;
    }
}

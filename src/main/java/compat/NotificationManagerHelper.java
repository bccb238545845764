/*
 * Looks up the NotificationManager once and forwards notify; posting again with the same tag and
 * id replaces the notification already shown.
 */
package compat;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public final class NotificationManagerHelper {
    private final NotificationManager manager;

    public NotificationManagerHelper(Context context) {
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void notify(String tag, int id, Notification notification) {
        manager.notify(tag, id, notification);
    }
}

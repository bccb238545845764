package app.plugins.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;

import com.google.android.gms.internal.measurement.J1_2;
import com.google.android.gms.location.LocationRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gmscall.HolderKey;
import location.LocationClient;
import location.LocationService;
import notifications.ForegroundNotificationOptions;
import tasksources.TaskSource;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    @Test
    public void foregroundNotificationIsBuiltAndPosted() {
        Application app = RuntimeEnvironment.getApplication();
        ForegroundNotificationOptions options = new ForegroundNotificationOptions(
            new ForegroundNotificationOptions.Icon("toast_background", "drawable"), "Tracking", "On the move", true, 0xFF00FF00);
        new PluginHandler(app, options).showNotification(options, true);

        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(75415);
        assertEquals(2131230870, posted.getSmallIcon().getResId());
        assertEquals("Tracking", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("On the move", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(0xFF00FF00, posted.color);
        assertTrue((posted.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("android.app.Activity", shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void updatesGoByCallbackWhenTheServiceOffersItElseByTheOlderRequest() {
        J1_2 holder = new J1_2(new Object(), new HolderKey(this, "Callback"));
        PluginHandler call = new PluginHandler(3, holder, new LocationRequest(100, 1000));
        LocationService service = new LocationService();
        LocationClient older = new LocationClient(service, new LocationClient.Feature("location_updates_with_callback", 0));
        TaskSource done = new TaskSource();
        call.requestLocationUpdates(older, done);
        Object transport = older.listeners.get(holder.key);
        call.requestLocationUpdates(older, new TaskSource());
        assertEquals(transport, older.listeners.get(holder.key));

        LocationClient client = new LocationClient(service, new LocationClient.Feature("location_updates_with_callback", 1));
        client.listeners.put(holder.key, transport);
        call.requestLocationUpdates(client, new TaskSource());
        assertNotSame(transport, client.listeners.get(holder.key));
        assertEquals(java.util.List.of(59, 59, 88), service.codes);
        assertEquals("Callback@" + System.identityHashCode(this), service.listenerIds.get(2));
        assertTrue(done.isDone() && !done.isCompletedExceptionally());
    }
}

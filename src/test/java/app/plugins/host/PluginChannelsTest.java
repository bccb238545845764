/*
 * Drives plugin method channels under Robolectric: geocoding, toasts, permissions and service
 * status, a foreground notification, and location updates. Most tests go through the call helper,
 * which sends a method call, idles the main looper so answers posted there arrive, and returns
 * what the Answers recorder caught. The rest call the managers or listeners directly, then check
 * shadow state such as toasts, requested permissions, posted notifications and registered
 * listeners.
 */
package app.plugins.host;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.PowerManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.J1_2;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowGeocoder;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import geocoding.AddressGeocodeCallback;
import io.flutter.embedding.android.FlutterActivity;
import geocoding.GeocodeListener;
import gmscall.HolderKey;
import listeners.ListenerKey;
import location.LocationClient;
import location.LocationService;
import methodchannel.MethodCall;
import methodchannel.MethodResult;
import notifications.ForegroundNotificationOptions;
import permissions.PermissionManager;
import plugin.MainThreadResult;
import servicestatus.ServiceStatusHelper;
import shared.GeolocatorCallback;
import shared.GeolocatorManager;
import tasksources.TaskSource;

@RunWith(RobolectricTestRunner.class)
public class PluginChannelsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void geocodingAnswersFromThePlatformGeocoder() {
        // The geocoding handler is wrapped by handler 8, whose calls change its holder.
        PluginHandler geocoding = new PluginHandler(0, app, false);
        PluginHandler plugin = new PluginHandler(8, geocoding);
        // "en_US" becomes tag en-US, "en" stays en, and an empty id clears the locale to null.
        for (String id : new String[] {"en_US", "en", ""}) {
            assertEquals(true, call(plugin, "setLocaleIdentifier", Map.of("localeIdentifier", id)).value);
            assertEquals(id.isEmpty() ? null : Locale.forLanguageTag(id.replace('_', '-')), geocoding.holder);
        }
        // With the geocoder reported absent, isPresent answers false.
        ShadowGeocoder.setIsPresent(false);
        assertEquals(false, call(plugin, "isPresent", null).value);
        // the shadow geocoder knows no address
        assertEquals("NOT_FOUND", call(plugin, "placemarkFromCoordinates", Map.of("latitude", 52.0, "longitude", 4.3)).error);
        // An empty address is rejected with ARGUMENT_ERROR; an unknown method answers not
        // implemented.
        assertEquals("ARGUMENT_ERROR", call(plugin, "locationFromAddress", Map.of("address", "")).error);
        assertTrue(call(plugin, "nope", null).notImplemented);

        Address address = new Address(Locale.US);
        address.setLatitude(52.0);
        address.setLongitude(4.3);
        Answers answers = new Answers();
        // The callback is driven directly and answers on the main thread, hence the idle before
        // reading; the value is a list of maps.
        new GeocodeListener(new AddressGeocodeCallback(new MainThreadResult(answers), "Spui 1", 0), 0).onGeocode(List.of(address));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4.3, ((Map<?, ?>) ((List<?>) answers.value).get(0)).get("longitude"));
    }

    @Test
    public void toastsAreShownStyledOrPlainAndCancelled() {
        PluginHandler plugin = new PluginHandler(13, app);
        // Cancel answers true even with no toast showing.
        assertEquals(true, call(plugin, "cancel", null).value);
        call(plugin, "showToast", Map.of("msg", "hi", "length", "long", "gravity", "top", "bgcolor", 0xFF0000FF,
            "textcolor", 0xFFFFFFFF, "fontSize", 20, "fontAsset", "fonts/a.ttf"));
        Toast toast = ShadowToast.getLatestToast();
        // A styled toast carries a custom view holding the text.
        TextView text = toast.getView().findViewById(2131362287);
        assertEquals("hi", text.getText().toString());
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
        // "top" maps to Gravity.TOP, 48.
        assertEquals(48, toast.getGravity());

        call(plugin, "showToast", Map.of("msg", "plain", "gravity", "center"));
        Toast plain = ShadowToast.getLatestToast();
        assertEquals("plain", ShadowToast.getTextOfLatestToast());
        // Without styling options the toast is plain: "center" gives Gravity.CENTER, 17, and with
        // no length it is short.
        assertEquals(17, plain.getGravity());
        assertEquals(Toast.LENGTH_SHORT, plain.getDuration());
        call(plugin, "cancel", null);
        assertTrue(shadowOf(plain).isCancelled());
        // Cancelling also clears the held toast.
        assertNull(plugin.holder);
    }

    @Test
    public void permissionsAnswerFromTheManifestAndTheGrants() {
        FlutterActivity activity = Robolectric.buildActivity(FlutterActivity.class).setup().get();
        PermissionManager manager = new PermissionManager(app);
        PluginHandler plugin = new PluginHandler(app, activity.binding, manager, new ServiceStatusHelper());
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        // Paired by index: 3 answers 1, 21 answers 0, 8 answers 2, 16 answers 1, 1 answers 2.
        int[] codes = {3, 21, 8, 16, 1};
        int[] statuses = {1, 0, 2, 1, 2};
        for (int i = 0; i < codes.length; i++) {
            assertEquals(statuses[i], call(plugin, "checkServiceStatus", "" + codes[i]).value);
        }
        // The manager needs the activity for rationale checks and requests.
        manager.activity = activity;
        assertEquals(false, call(plugin, "shouldShowRequestPermissionRationale", "7").value);
        assertEquals(0, call(plugin, "checkPermissionStatus", "1").value);
        // battery optimization (16) is a normal permission, granted at install; the app is not exempt
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
        assertEquals(true, call(plugin, "openAppSettings", null).value);

        // Of 1, 3, 16, 0 and 7, only the two location names go to the permission dialog.
        Answers first = call(plugin, "requestPermissions", List.of(1, 3, 16, 0, 7));
        assertArrayEquals(new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"},
            shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // the dialog (24) went out after the battery settings screen (209)
        assertEquals(24, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertEquals(209, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // no calendar provider here, so calendar (0) is denied; the settings screen is not counted
        assertEquals(2, manager.pendingRequestCount);
        // Camera (1) is granted at once and 0 and 7 are denied, so they are known before the
        // dialog returns.
        assertEquals(Map.of(1, 1, 0, 0, 7, 0), manager.requestResults);
        // Nothing is answered while requests are still pending.
        assertNull(first.value);
        // A second request while one is pending fails with this code.
        assertEquals("PermissionHandler.PermissionManager", call(plugin, "requestPermissions", List.of(1)).error);
        // the dialog comes back: both location names answer code 3, and the request is answered
        activity.onRequestPermissionsResult(24, new String[] {"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"}, new int[] {0, -1});
        shadowOf(Looper.getMainLooper()).idle();
        // Coarse granted (0) and fine denied (-1) still answer 3 with 0, completing the first
        // request's map.
        assertEquals(Map.of(1, 1, 0, 0, 7, 0, 3, 0), first.value);
        // With no request pending, a new one is answered at once.
        assertEquals(Map.of(1, 1), call(plugin, "requestPermissions", List.of(1)).value);
    }

    @Test
    public void aCodeThatSharesItsNamesIsAnsweredUnderItsOwnCode() {
        FlutterActivity activity = Robolectric.buildActivity(FlutterActivity.class).setup().get();
        PermissionManager manager = new PermissionManager(app);
        manager.activity = activity;
        PluginHandler plugin = new PluginHandler(app, activity.binding, manager, new ServiceStatusHelper());
        // location when in use (5) asks for the same names as location (3)
        Answers answers = call(plugin, "requestPermissions", List.of(5));
        activity.onRequestPermissionsResult(24, shadowOf(activity).getLastRequestedPermission().requestedPermissions, new int[] {0, 0});
        shadowOf(Looper.getMainLooper()).idle();
        // Both names granted, so the answer is keyed 5, not 3.
        assertEquals(Map.of(5, 1), answers.value);
    }

    @Test
    public void specialCodesAnswerFromTheirOwnSetting() {
        shadowOf(app).grantPermissions("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
        PermissionManager manager = new PermissionManager(app);
        // The granted permission alone answers 0; only the battery exemption set next makes it 1.
        assertEquals(0, manager.checkPermissionStatus(16));
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        assertEquals(1, manager.checkPermissionStatus(16));
    }

    @Test
    public void foregroundNotificationIsBuiltAndPosted() {
        ForegroundNotificationOptions options = new ForegroundNotificationOptions(
            new ForegroundNotificationOptions.Icon("toast_background", "drawable"), "Tracking", "On the move", true, 0xFF00FF00);
        new PluginHandler(app, options).showNotification(options, true);
        // The notification is fetched by the id it was posted under.
        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(75415);
        assertEquals(2131230870, posted.getSmallIcon().getResId());
        assertEquals("Tracking", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(0xFF00FF00, posted.color);
        // Ongoing, and tapping it opens a component of the app.
        assertTrue((posted.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertNotNull(shadowOf(posted.contentIntent).getSavedIntent().getComponent());

        // an icon the app lacks falls back to the launcher icon
        options = new ForegroundNotificationOptions(
            new ForegroundNotificationOptions.Icon("missing", "drawable"), "Tracking", "On the move", true, null);
        new PluginHandler(app, options).showNotification(options, true);
        int launcher = app.getResources().getIdentifier("ic_launcher", "mipmap", app.getPackageName());
        // A nonzero launcher id first, so the match cannot be two failed lookups.
        assertNotEquals(0, launcher);
        assertEquals(launcher, shadowOf(app.getSystemService(NotificationManager.class)).getNotification(75415).getSmallIcon().getResId());
    }

    @Test
    public void updatesGoByCallbackWhereOfferedElseByTheOlderRequest() {
        J1_2 holder = new J1_2(new Object(), new HolderKey(this, "Callback"));
        PluginHandler call = new PluginHandler(3, holder, new LocationRequest(100, 1000));
        LocationService service = new LocationService(app);
        // This client offers the callback feature at version 0.
        LocationClient older = new LocationClient(service, new LocationClient.Feature("location_updates_with_callback", 0));
        TaskSource done = new TaskSource();
        call.requestLocationUpdates(older, done);
        Object transport = older.listeners.get(holder.key);
        // A second request on the same client reuses the transport already held under the key.
        call.requestLocationUpdates(older, new TaskSource());
        assertSame(transport, older.listeners.get(holder.key));

        // Version 1 and an equal key seeded beforehand: the request replaces that transport.
        LocationClient client = new LocationClient(service, new LocationClient.Feature("location_updates_with_callback", 1));
        client.listeners.put(new HolderKey(this, "Callback"), transport);
        call.requestLocationUpdates(client, new TaskSource());
        assertNotSame(transport, client.listeners.get(holder.key));
        // The older client used code 59 for both requests, the newer one 88.
        assertEquals(List.of(59, 59, 88), service.codes);
        assertEquals("Callback@" + System.identityHashCode(this), service.listenerIds.get(2));
        // The first request's task completed without an exception.
        assertTrue(done.isDone() && !done.isCompletedExceptionally());
    }

    @Test
    public void reportedLocationsReachThePositionCallbackInOrderUntilRemoved() {
        GeolocatorCallback callback = new GeolocatorCallback();
        callback.manager = new GeolocatorManager();
        List<Location> seen = new ArrayList<>();
        callback.manager.positionCallback = seen::add;
        J1_2 holder = new J1_2(callback, new HolderKey(callback, "GeolocatorCallback"));
        LocationClient client = new LocationClient(new LocationService(app), new LocationClient.Feature("location_updates_with_callback", 1));
        new PluginHandler(3, holder, new LocationRequest(100, 1000)).requestLocationUpdates(client, new TaskSource());
        ShadowLocationManager device = shadowOf(app.getSystemService(LocationManager.class));
        device.simulateLocation(at("gps", 52.08, 1));
        device.simulateLocation(at("fused", 52.09, 2));
        // Removal comes after the two fixes, so the third is never delivered.
        client.removeUpdates(new ListenerKey(callback, "GeolocatorCallback"), 2418);
        device.simulateLocation(at("gps", 52.10, 3));
        // Only the two fixes before removal arrive, in order.
        assertEquals(2, seen.size());
        assertEquals(52.08, seen.get(0).getLatitude(), 0);
        assertEquals(52.09, seen.get(1).getLatitude(), 0);
    }

    private static Location at(String provider, double latitude, long seconds) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        // Elapsed realtime is set in nanoseconds from whole seconds.
        location.setElapsedRealtimeNanos(seconds * 1_000_000_000L);
        return location;
    }

    private static Answers call(PluginHandler handler, String method, Object arguments) {
        Answers answers = new Answers();
        handler.onMethodCall(new MethodCall(method, arguments), new MainThreadResult(answers));
        // MainThreadResult answers on the main looper, so it is idled before the answers are read.
        shadowOf(Looper.getMainLooper()).idle();
        return answers;
    }

    /**
     * Records the last answer: the success value, the error code alone with message and details
     * dropped, or the not-implemented flag.
     */
    private static final class Answers implements MethodResult {
        Object value;
        String error;
        boolean notImplemented;

        @Override
        public void success(Object result) {
            value = result;
        }

        @Override
        public void error(String code, String message, Object details) {
            error = code;
        }

        @Override
        public void notImplemented() {
            notImplemented = true;
        }
    }
}

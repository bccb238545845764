/*
 * Runs in Robolectric one test that drives several plug-ins the way a Flutter host would and
 * prints every reply, so the output is read rather than asserted. Each step builds a plug-in,
 * sends it method calls through call(), and idles the main looper so replies posted there are
 * printed before the next step. The steps share the application, the FlutterActivity and the main
 * looper, and they run in order: geocoding, toast, permissions, location updates, a push message
 * handled by a background Dart entrypoint, and a camera scanner. Single checks of media
 * timestamps, barcode bounds and a use case's options follow.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.internal.measurement.J1_2;
import com.google.android.gms.location.LocationRequest;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.dart.DartMessenger;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import app.camera.wrapper.MultiplexDelegate;
import app.media.TimestampAdjuster;
import app.plugins.host.PluginHandler;
import app.push.BackgroundMessageRunner;
import app.push.PushPlugin;
import app.pushapi.HostApiSetup;
import app.pushapi.PushFlutterApi;
import app.wrapper.TaggedHolder;
import binding.LifecycleCameraProvider;
import config.MutableOptionsStore;
import config.UseCaseConfig;
import futures.ListenableTask;
import gmscall.HolderKey;
import io.flutter.embedding.android.FlutterActivity;
import io.flutter.view.TextureRegistry;
import location.LocationClient;
import location.LocationService;
import methodchannel.MethodCall;
import permissions.PermissionManager;
import plugin.MainThreadResult;
import plugin.camera.bind.BindCameraTask;
import plugin.camera.bind.CameraPlugin;
import provider.CameraProvider;
import servicestatus.ServiceStatusHelper;
import shared.GeolocatorCallback;
import shared.GeolocatorManager;
import tasksources.TaskSource;
import uk.orth.push.FirebaseMessagingReceiver;
import usecase.CameraContext;
import usecase.CameraDevice;
import usecase.CameraRuntime;

/** Plays the host: starts each plug-in as the app would, sends it calls and prints the answers. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * The Robolectric application context, shared by every plug-in and shadow below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Method result that prints each outcome after the call's label, for example "toast showToast
     * -> ...". It records nothing, so the test shows behaviour only through its printed output.
     */
    static final class Print implements methodchannel.MethodResult {
        final String call;

        Print(String call) {
            this.call = call;
        }

        public void success(Object result) {
            System.out.println(call + " -> " + result);
        }

        public void error(String code, String message, Object details) {
            System.out.println(call + " -> error " + code + ": " + message);
        }

        public void notImplemented() {
            System.out.println(call + " -> not implemented");
        }
    }

    /**
     * Wraps the result in MainThreadResult, then idles the main looper so a reply posted to the
     * main thread is printed before this returns.
     */
    static void call(PluginHandler plugin, String name, String method, Object arguments) {
        plugin.onMethodCall(new MethodCall(method, arguments), new MainThreadResult(new Print(name + " " + method)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a fix whose elapsed-realtime is given in whole seconds and stored in nanoseconds: 2
     * gives 2_000_000_000 ns.
     */
    static Location location(String provider, double latitude, double longitude, long seconds) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setElapsedRealtimeNanos(seconds * 1_000_000_000L);
        return location;
    }

    @Test
    public void run() {
        // setup() takes the activity through create, start and resume so it can host permission
        // requests and plug-in bindings.
        FlutterActivity activity = Robolectric.buildActivity(FlutterActivity.class).setup().get();

        // The geocoding handler wraps an inner handler built on the application context.
        PluginHandler geocoding = new PluginHandler(8, new PluginHandler(0, app, false));
        call(geocoding, "geocoding", "setLocaleIdentifier", Map.of("localeIdentifier", "en_US"));
        call(geocoding, "geocoding", "isPresent", null);
        call(geocoding, "geocoding", "placemarkFromCoordinates", Map.of("latitude", 52.08, "longitude", 4.31));

        PluginHandler toast = new PluginHandler(13, app);
        call(toast, "toast", "showToast", Map.of("msg", "Hello", "gravity", "top", "bgcolor", 0xFF2196F3));
        // ShadowToast keeps the latest toast shown, so its gravity can be read after the call.
        System.out.println("  shown with gravity " + ShadowToast.getLatestToast().getGravity());
        call(toast, "toast", "cancel", null);

        PermissionManager manager = new PermissionManager(app);
        manager.activity = activity;
        // The activity is assigned to the manager before the handler is built from that manager.
        PluginHandler permissions = new PluginHandler(app, activity.binding, manager, new ServiceStatusHelper());
        call(permissions, "permissions", "checkServiceStatus", "3");
        call(permissions, "permissions", "checkPermissionStatus", "1");
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        call(permissions, "permissions", "requestPermissions", List.of(1, 3));
        System.out.println("  dialog asks for " + List.of(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        // Answers the last request as Android would, with request code 24 and a grant array of two
        // entries, each 0 (PERMISSION_GRANTED), then idles so the reply is printed.
        activity.onRequestPermissionsResult(24, shadowOf(activity).getLastRequestedPermission().requestedPermissions, new int[] {0, 0});
        shadowOf(Looper.getMainLooper()).idle();

        GeolocatorCallback located = new GeolocatorCallback();
        located.manager = new GeolocatorManager();
        // Prints each position the callback receives, with its provider, so the two simulated
        // fixes below appear in order.
        located.manager.positionCallback = at -> System.out.println("location position callback -> "
            + at.getLatitude() + "," + at.getLongitude() + " (" + at.getProvider() + ")");
        LocationClient client = new LocationClient(new LocationService(app), new LocationClient.Feature("location_updates_with_callback", 1));
        // Location updates are started before any fix is simulated.
        new PluginHandler(3, new J1_2(located, new HolderKey(located, "GeolocatorCallback")), new LocationRequest(100, 1000))
            .requestLocationUpdates(client, new TaskSource());
        ShadowLocationManager device = shadowOf(app.getSystemService(LocationManager.class));
        // Two fixes from different providers, with elapsed times of 1 s and then 2 s.
        device.simulateLocation(location("gps", 52.08, 4.31, 1));
        device.simulateLocation(location("fused", 52.09, 4.32, 2));

        // Dart's main answers each background message; the app hears of its completion.
        DartExecutor.dartProgram.put("main", messenger -> messenger.setMessageHandler(PushFlutterApi.ON_BACKGROUND_MESSAGE, (message, reply) -> {
            System.out.println("push -> Dart got " + message);
            reply.reply(List.of());
        }));
        // Listens on the local broadcast manager for the completion action and prints it.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                System.out.println("push -> " + intent.getAction());
            }
        }, new IntentFilter("uk.orth.push.PUSH_ON_BACKGROUND_MESSAGE_COMPLETE"));
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("title", "Hi");
        // The RECEIVE broadcast with a title extra goes to receivers registered on the
        // application; the idle after it lets delivery run.
        app.sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the first receiver registered on the application, cast to
        // FirebaseMessagingReceiver (a ClassCastException if it is another type), to reach the
        // engine its runner started.
        BackgroundMessageRunner runner = ((FirebaseMessagingReceiver) shadowOf(app).getRegisteredReceivers().get(0).broadcastReceiver).runner;
        DartMessenger messenger = (DartMessenger) runner.engine.dartExecutor.binaryMessenger;
        // Looks up the push host API's handler by its channel on the engine's messenger, so that
        // the settings the plugin was given can be read.
        PushPlugin plugin = (PushPlugin) ((HostApiSetup.Channel) messenger.handlers.get(HostApiSetup.CHANNEL)).api;
        System.out.println("push -> engine runs " + runner.engine.dartExecutor.entrypoint.function + ", message title "
            + plugin.settings.extras.getString("title"));

        CameraPlugin camera = new CameraPlugin(activity, new TextureRegistry(), image -> {
            // The frame is cast to the camera image type B.d0_2; f().c() returns the capture
            // result's timestamp.
            B.d0_2 frame = (B.d0_2) image;
            System.out.println("scanner frame -> " + frame.getWidth() + "x" + frame.getHeight() + " at " + frame.f().c() + " ns");
        }, state -> {
            System.out.println("scanner torch state -> " + state);
            // The torch callback is a Kotlin function, so it must return Unit.
            return kotlin.Unit.INSTANCE;
        });
        ListenableTask future = new ListenableTask();
        // The provider future is completed before the bind task is run.
        future.completionSource.set(new CameraProvider(new LifecycleCameraProvider(new CameraRuntime(new CameraContext(CameraDevice.defaults())))));
        // Runnable::run, used as the executor, runs submitted work directly on the calling thread.
        new BindCameraTask(camera, future, new Print("scanner start"), null, 1, true, Runnable::run).run();
        shadowOf(Looper.getMainLooper()).idle();
        // Two frames with timestamps of 33,333,333 ns and 66,666,666 ns, about 33.3 ms apart;
        // these values are what the image callback's print reports.
        camera.getCamera().device.frame(33333333L);
        camera.getCamera().device.frame(66666666L);

        // 90000 ticks of a 90 kHz clock span one second.
        System.out.println("media: 90 kHz timestamp 90000 -> " + new TimestampAdjuster(Long.MAX_VALUE).adjustRolloverTimestamp(90000) + " us");
        P4.p8_2 barcode = new P4.p8_2();
        barcode.cornerPoints = new Point[] {new Point(10, 20), new Point(30, 5)};
        // The two corners span x from 10 to 30 and y from 5 to 20.
        System.out.println("barcode: corners (10,20) (30,5) -> bounding box " + new MultiplexDelegate(0, barcode).getBoundingBox());
        // The bundle is cast to MutableOptionsStore; any other type would throw
        // ClassCastException.
        MutableOptionsStore preview = (MutableOptionsStore) new TaggedHolder(0).asBundle();
        System.out.println("use case: preview config capture type " + preview.getValueOf(UseCaseConfig.OPTION_CAPTURE_TYPE));
    }
}

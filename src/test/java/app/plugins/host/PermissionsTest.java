package app.plugins.host;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import binding.ActivityBinding;
import permissions.PermissionManager;
import servicestatus.ServiceStatusHelper;

@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final PermissionManager manager = new PermissionManager(app);
    private final PluginHandler plugin = new PluginHandler(app, new ActivityBinding() { }, manager, new ServiceStatusHelper());

    @Test
    public void checksServicesAndStatuses() {
        shadowOf(app.getSystemService(android.location.LocationManager.class)).setLocationEnabled(true);
        assertEquals(1, Answers.call(plugin, "checkServiceStatus", "3").value);
        assertEquals(0, Answers.call(plugin, "checkServiceStatus", "21").value);
        assertEquals(2, Answers.call(plugin, "checkServiceStatus", "8").value);
        assertEquals(1, Answers.call(plugin, "checkServiceStatus", "16").value);
        assertEquals(2, Answers.call(plugin, "checkServiceStatus", "1").value);

        assertEquals("PermissionHandler.PermissionManager", Answers.call(plugin, "shouldShowRequestPermissionRationale", "1").error);
        manager.activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(false, Answers.call(plugin, "shouldShowRequestPermissionRationale", "7").value);
        assertEquals(0, Answers.call(plugin, "checkPermissionStatus", "1").value);
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        assertEquals(1, Answers.call(plugin, "checkPermissionStatus", "1").value);

        assertEquals(true, Answers.call(plugin, "openAppSettings", null).value);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void requestsWhatIsMissingAndAnswersWhenNothingIsPending() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager.activity = activity;
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        Answers first = Answers.call(plugin, "requestPermissions", List.of(1, 3, 16, 0, 7));

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(24, request.requestCode);
        assertArrayEquals(new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"},
            request.requestedPermissions);
        // the permission dialog (24) went out after the battery settings screen (209)
        assertEquals(24, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertEquals(209, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // location's two names and the battery settings screen; no calendar provider, so calendar is denied
        assertEquals(3, manager.pendingRequestCount);
        assertEquals(Map.of(1, 1, 0, 0, 7, 0), manager.requestResults);
        assertNull(first.value);
        assertEquals("PermissionHandler.PermissionManager", Answers.call(plugin, "requestPermissions", List.of(1)).error);

        manager.pendingRequestCount = 0;
        assertEquals(Map.of(1, 1), Answers.call(plugin, "requestPermissions", List.of(1)).value);
    }
}

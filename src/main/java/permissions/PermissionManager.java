package permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permissioncallbacks.RequestCallback;
import shared.PermissionUtils;

/* Statuses: 0 denied, 1 granted. */
public final class PermissionManager {
    private final Context context;
    public Activity activity;
    public RequestCallback callback;
    public Map<Integer, Integer> requestResults = new HashMap<>();
    public int pendingRequestCount;

    public PermissionManager(Context context) {
        this.context = context;
    }

    /** Granted when no Android permission applies or every declared one is granted; denied when none is declared. */
    public int checkPermissionStatus(int permission) {
        List<String> names = PermissionUtils.permissionsFor(context, permission);
        if (names == null) {
            return 1;
        }
        if (names.isEmpty()) {
            return 0;
        }
        for (String name : names) {
            if (context.checkSelfPermission(name) != PackageManager.PERMISSION_GRANTED) {
                return 0;
            }
        }
        return 1;
    }

    /** Opens the settings screen of a special permission; its result comes back under the request code. */
    public void launchSpecialPermissionActivity(int requestCode, String action) {
        Intent intent = new Intent(action);
        if (!action.equals("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS")) {
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /** True when the device has a calendar provider. */
    public boolean isCalendarAvailable() {
        return context.getPackageManager().resolveContentProvider("com.android.calendar", 0) != null;
    }
}

package permissions;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.Settings;

import java.util.ArrayList;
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
    public List<Integer> dialogCodes = new ArrayList<>();

    public PermissionManager(Context context) {
        this.context = context;
    }

    /**
     * Granted when no Android permission applies or every declared one is granted (a special one: its setting
     * allows it); denied when none is declared.
     */
    public int checkPermissionStatus(int permission) {
        List<String> names = PermissionUtils.permissionsFor(context, permission);
        if (names == null) {
            return 1;
        }
        if (names.isEmpty()) {
            return 0;
        }
        int sdk = Build.VERSION.SDK_INT;
        // Special permissions are granted through their own settings screen, so each is read from its setting.
        if (permission == 16) {
            return context.getSystemService(PowerManager.class).isIgnoringBatteryOptimizations(context.getPackageName()) ? 1 : 0;
        }
        if (sdk >= 30 && permission == 22) {
            return Environment.isExternalStorageManager() ? 1 : 0;
        }
        if (permission == 23) {
            return Settings.canDrawOverlays(context) ? 1 : 0;
        }
        if (sdk >= 26 && permission == 24) {
            return context.getPackageManager().canRequestPackageInstalls() ? 1 : 0;
        }
        if (permission == 27) {
            return context.getSystemService(NotificationManager.class).isNotificationPolicyAccessGranted() ? 1 : 0;
        }
        if (sdk >= 31 && permission == 34) {
            return context.getSystemService(AlarmManager.class).canScheduleExactAlarms() ? 1 : 0;
        }
        for (String name : names) {
            if (context.checkSelfPermission(name) != PackageManager.PERMISSION_GRANTED) {
                return 0;
            }
        }
        return 1;
    }

    /**
     * The permission dialog's answer (request 24): each name's status goes to the dialog's codes whose names hold it;
     * the last one answers the request.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 24 || pendingRequestCount == 0) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            int status = grantResults[i] == PackageManager.PERMISSION_GRANTED ? 1 : 0;
            for (int code : dialogCodes) {
                // A code is granted only when each of its names is.
                if (PermissionUtils.permissionsFor(context, code).contains(permissions[i])
                        && (status == 0 || !requestResults.containsKey(code))) {
                    requestResults.put(code, status);
                }
            }
            pendingRequestCount--;
        }
        if (pendingRequestCount == 0) {
            callback.result.success(requestResults);
        }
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

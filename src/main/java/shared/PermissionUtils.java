/*
 * Maps a permission code to the Android permissions for it that the app's manifest declares. NAMES
 * is indexed by code, and each entry lists short names separated by spaces. permissionsFor keeps
 * only the requested ones, prefixed with android.permission. Callers treat null as "no Android
 * permission applies" and an empty list as "none declared".
 */
package shared;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class PermissionUtils {
    /** Android permissions per permission code; null where none applies. */
    private static final String[] NAMES = {
        "READ_CALENDAR WRITE_CALENDAR", "CAMERA", "READ_CONTACTS WRITE_CONTACTS GET_ACCOUNTS",
        "ACCESS_COARSE_LOCATION ACCESS_FINE_LOCATION",
        "ACCESS_COARSE_LOCATION ACCESS_FINE_LOCATION ACCESS_BACKGROUND_LOCATION",
        "ACCESS_COARSE_LOCATION ACCESS_FINE_LOCATION", null, "RECORD_AUDIO",
        "READ_PHONE_STATE READ_PHONE_NUMBERS CALL_PHONE", "READ_MEDIA_IMAGES", null, null, "BODY_SENSORS",
        "SEND_SMS RECEIVE_SMS READ_SMS", "RECORD_AUDIO", "READ_EXTERNAL_STORAGE WRITE_EXTERNAL_STORAGE",
        "REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", "POST_NOTIFICATIONS", "ACCESS_MEDIA_LOCATION", "ACTIVITY_RECOGNITION",
        null, "BLUETOOTH", "MANAGE_EXTERNAL_STORAGE", "SYSTEM_ALERT_WINDOW", "REQUEST_INSTALL_PACKAGES", null, null,
        "ACCESS_NOTIFICATION_POLICY", "BLUETOOTH_SCAN", "BLUETOOTH_ADVERTISE", "BLUETOOTH_CONNECT", "NEARBY_WIFI_DEVICES",
        "READ_MEDIA_VIDEO", "READ_MEDIA_AUDIO", "SCHEDULE_EXACT_ALARM", "BODY_SENSORS_BACKGROUND", "WRITE_CALENDAR",
        "READ_CALENDAR WRITE_CALENDAR"
    };

    private PermissionUtils() {
    }

    /** The code's Android permissions that the manifest declares; null when no Android permission applies. */
    public static List<String> permissionsFor(Context context, int code) {
        // Codes out of range and null entries return null, which checkPermissionStatus reads as
        // granted. An empty list is read as denied.
        if (code < 0 || code >= NAMES.length || NAMES[code] == null) {
            return null;
        }
        List<String> declared;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the manifest requests none, so it becomes an empty
            // list.
            declared = info.requestedPermissions == null ? Collections.emptyList() : Arrays.asList(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found, nothing counts as declared, so every code that has
            // names gets an empty list.
            declared = Collections.emptyList();
        }
        List<String> names = new ArrayList<>();
        // Example: code 3 splits into ACCESS_COARSE_LOCATION and ACCESS_FINE_LOCATION. If only the
        // coarse one is declared, the result is the single entry
        // android.permission.ACCESS_COARSE_LOCATION.
        for (String name : NAMES[code].split(" ")) {
            if (declared.contains("android.permission." + name)) {
                names.add("android.permission." + name);
            }
        }
        return names;
    }
}

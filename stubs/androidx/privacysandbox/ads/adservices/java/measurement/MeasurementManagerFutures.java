// Stands in for the ad services' measurement API (androidx.privacysandbox.ads): it refuses a caller that
// does not hold ACCESS_ADSERVICES_ATTRIBUTION with a SecurityException; otherwise it records each
// trigger URI it is given as registered and completes the registration at once.
package androidx.privacysandbox.ads.adservices.java.measurement;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import futures.ListenableTask;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementManagerFutures {
    public static final String PERMISSION = "android.permission.ACCESS_ADSERVICES_ATTRIBUTION";
    public static final List<Uri> registeredTriggers = new ArrayList<>();

    private final Context context;

    private MeasurementManagerFutures(Context context) {
        this.context = context;
    }

    public static MeasurementManagerFutures from(Context context) {
        return new MeasurementManagerFutures(context);
    }

    public ListenableTask registerTriggerAsync(Uri trigger) {
        ListenableTask registration = new ListenableTask();
        if (context.checkSelfPermission(PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            registration.completionSource.setException(new SecurityException("Caller does not hold " + PERMISSION));
            return registration;
        }
        synchronized (registeredTriggers) {
            registeredTriggers.add(trigger);
        }
        registration.completionSource.set(null);
        return registration;
    }
}

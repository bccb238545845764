// Stands in for the ad services' measurement API (androidx.privacysandbox.ads): it records each
// trigger URI it is given as registered and completes the registration at once.
package androidx.privacysandbox.ads.adservices.java.measurement;

import android.content.Context;
import android.net.Uri;

import futures.ListenableTask;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementManagerFutures {
    public static final List<Uri> registeredTriggers = new ArrayList<>();

    public static MeasurementManagerFutures from(Context context) {
        return new MeasurementManagerFutures();
    }

    public ListenableTask registerTriggerAsync(Uri trigger) {
        ListenableTask registration = new ListenableTask();
        synchronized (registeredTriggers) {
            registeredTriggers.add(trigger);
        }
        registration.completionSource.set(null);
        return registration;
    }
}

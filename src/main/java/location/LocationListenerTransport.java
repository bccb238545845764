package location;

import android.os.Binder;

import app.wrapper.TaggedHolder;

import com.google.android.gms.internal.measurement.J1_2;
import com.google.android.gms.location.LocationResult;

/* The binder the location service reports to; it passes results to its listener holder. */
public final class LocationListenerTransport extends Binder {
    public J1_2 holder;

    public LocationListenerTransport(J1_2 holder) {
        this.holder = holder;
    }

    public synchronized void update(J1_2 holder) {
        this.holder = holder;
    }

    // The service reports a result: the listener holder runs a notifier over it with its listener.
    public void onLocationResult(LocationResult result) {
        holder.notifyListener(new TaggedHolder(0, result));
    }
}

package location;

import android.os.Binder;

import com.google.android.gms.internal.measurement.J1_2;

/* The binder the location service reports to; it passes results to its listener holder. */
public final class LocationListenerTransport extends Binder {
    public J1_2 holder;

    public LocationListenerTransport(J1_2 holder) {
        this.holder = holder;
    }

    public synchronized void update(J1_2 holder) {
        this.holder = holder;
    }
}

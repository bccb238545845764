package I2;

import android.content.Context;

/** A location listener: b its context, c the location plug-in it reports to. */
public final class c_2 {
    public final Context b;
    public final Q6.LocationHandler c;

    public c_2(Context context, Q6.LocationHandler location) {
        this.b = context;
        this.c = location;
    }
}

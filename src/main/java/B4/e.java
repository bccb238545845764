package B4;

import android.os.IBinder;

/** The remote service's proxy. */
public final class e extends J4.a_2 {

    public e(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}

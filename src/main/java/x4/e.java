package x4;

import android.os.IInterface;

/** A client of a remote service; t() is the service. */
public class e {
    private final IInterface X;

    public e(IInterface service) {
        this.X = service;
    }

    public IInterface t() {
        return X;
    }
}

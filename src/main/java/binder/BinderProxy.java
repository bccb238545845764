package binder;

import android.os.IBinder;

/* Client side of a remote interface (the location client's name for a RemoteProxy). */
public class BinderProxy extends RemoteProxy {
    public BinderProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}

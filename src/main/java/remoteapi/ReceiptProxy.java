/*
 * A binder proxy on the given IBinder under one fixed interface descriptor.
 */
package remoteapi;

import android.os.IBinder;

import binder.RemoteProxy;

public class ReceiptProxy extends RemoteProxy {
    public static final String DESCRIPTOR = "remoteapi.IReceiptService";

    public ReceiptProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}

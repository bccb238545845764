// Stands in for Play services' client proxy of the Play Store's install referrer service.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

import binder.RemoteProxy;

public final class InstallReferrerProxy extends RemoteProxy implements InstallReferrerBinder {
    public InstallReferrerProxy(IBinder remote) {
        super(remote, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }
}

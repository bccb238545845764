// Stands in for Play services' measurement bundle receiver: the caller's callback over IPC.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface BundleReceiver {
    void onResult(Bundle bundle) throws RemoteException;
}

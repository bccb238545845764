package gmscall;

import android.os.RemoteException;

/* A call made on a connected client, completing the task source. */
public interface RemoteClientCall<A, B> {
    void requestLocationUpdates(A client, B taskSource) throws RemoteException;
}

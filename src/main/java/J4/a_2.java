package J4;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** A proxy to a remote service: e_2 is its interface descriptor. */
public class a_2 implements IInterface {
    public final IBinder X;
    public final String e_2;

    public a_2(IBinder remote, String descriptor) {
        this.X = remote;
        this.e_2 = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return X;
    }

    // Sends the parcel one way with the transaction code, then recycles it.
    public void d(Parcel data, int code) {
        try {
            X.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw e.rethrowFromSystemServer();
        } finally {
            data.recycle();
        }
    }
}

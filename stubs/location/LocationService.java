// Stands in for Play services' location service: records each request and answers its status callback with success.
package location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import binder.BinderProxy;

public final class LocationService extends BinderProxy {
    private static final String DESCRIPTOR = "com.google.android.gms.location.internal.IGoogleLocationManagerService";

    public final List<Integer> codes = new ArrayList<>();
    public final List<String> listenerIds = new ArrayList<>();

    public LocationService() {
        super(null, DESCRIPTOR);
    }

    /** 88: update request, location request, status callback; 59: update request holding its callback. */
    @Override
    public Parcel transact(Parcel data, int code) throws RemoteException {
        data.setDataPosition(0);
        data.enforceInterface(DESCRIPTOR);
        IBinder status;
        if (code == 88) {
            data.readInt();
            data.readInt();
            data.readStrongBinder();
            data.readStrongBinder();
            data.readStrongBinder();
            listenerIds.add(data.readString());
            readLocationRequest(data);
            status = data.readStrongBinder();
        } else if (code == 59) {
            data.readInt();
            data.readInt();
            data.readInt();
            readLocationRequest(data);
            data.readString();
            data.readInt();
            data.readLong();
            data.readStrongBinder();
            data.readStrongBinder();
            data.readStrongBinder();
            status = data.readStrongBinder();
            listenerIds.add(data.readString());
        } else {
            throw new RemoteException("Unknown transaction " + code);
        }
        codes.add(code);
        data.recycle();
        Parcel answer = Parcel.obtain();
        answer.writeInt(0);
        status.transact(1, answer, null, 0);
        answer.recycle();
        return Parcel.obtain();
    }

    private static void readLocationRequest(Parcel data) {
        if (data.readInt() != 0) {
            data.readLong();
            data.readInt();
        }
    }
}

// Stands in for Play services' location service: records each request, answers its status callback with success
// and reports the device's locations to the request's listener transport until its updates are removed.
package location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import binder.BinderProxy;

public final class LocationService extends BinderProxy {
    private static final String DESCRIPTOR = "com.google.android.gms.location.internal.IGoogleLocationManagerService";

    public final List<Integer> codes = new ArrayList<>();
    public final List<String> listenerIds = new ArrayList<>();
    private final LocationManager manager;
    private final Map<Object, LocationListener> reporters = new HashMap<>();

    public LocationService(Context context) {
        super(null, DESCRIPTOR);
        manager = context.getSystemService(LocationManager.class);
    }

    /** 88: update request, location request, status callback; 59: update request holding its callback. */
    @Override
    public Parcel transact(Parcel data, int code) throws RemoteException {
        data.setDataPosition(0);
        data.enforceInterface(DESCRIPTOR);
        IBinder status;
        IBinder transport;
        long interval;
        if (code == 88) {
            data.readInt();
            data.readInt();
            // the transport this one replaces
            removeUpdates(data.readStrongBinder());
            transport = data.readStrongBinder();
            data.readStrongBinder();
            listenerIds.add(data.readString());
            interval = readLocationRequest(data);
            status = data.readStrongBinder();
        } else if (code == 59) {
            data.readInt();
            data.readInt();
            data.readInt();
            interval = readLocationRequest(data);
            data.readString();
            data.readInt();
            data.readLong();
            data.readStrongBinder();
            transport = data.readStrongBinder();
            data.readStrongBinder();
            status = data.readStrongBinder();
            listenerIds.add(data.readString());
        } else {
            throw new RemoteException("Unknown transaction " + code);
        }
        codes.add(code);
        data.recycle();
        // each location the device reports (any provider) goes to the transport, at most one per interval
        removeUpdates(transport);
        LocationListener reporter = location ->
            ((LocationListenerTransport) transport).onLocationResult(new LocationResult(List.of(location)));
        reporters.put(transport, reporter);
        manager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, interval, 0, Runnable::run, reporter);
        Parcel answer = Parcel.obtain();
        answer.writeInt(0);
        status.transact(1, answer, null, 0);
        answer.recycle();
        return Parcel.obtain();
    }

    // The client removed the updates reported to this transport.
    public void removeUpdates(Object transport) {
        LocationListener reporter = reporters.remove(transport);
        if (reporter != null) {
            manager.removeUpdates(reporter);
        }
    }

    // The request's interval; 0 without a request.
    private static long readLocationRequest(Parcel data) {
        if (data.readInt() == 0) {
            return 0;
        }
        long interval = data.readLong();
        data.readInt();
        return interval;
    }
}

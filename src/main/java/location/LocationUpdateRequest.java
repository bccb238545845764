/*
 * Parcels a location update request: a kind, the request parameters, four binders (listener,
 * transport, pending intent and status callback) and a listener id. Only writing is implemented
 * here and there is no creator, so the field order in writeToParcel is the whole wire format.
 */
package location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class LocationUpdateRequest implements Parcelable {
    private final int kind;
    private final RequestParams params;
    private final IBinder listener;
    private final LocationListenerTransport transport;
    private final IBinder pendingIntent;
    private final UpdateResultCallback callback;
    private final String listenerId;

    public LocationUpdateRequest(int kind, RequestParams params, IBinder listener, LocationListenerTransport transport,
                                 IBinder pendingIntent, UpdateResultCallback callback, String listenerId) {
        this.kind = kind;
        this.params = params;
        this.listener = listener;
        this.transport = transport;
        this.pendingIntent = pendingIntent;
        this.callback = callback;
        this.listenerId = listenerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(kind);
        // The params go through the helper, which writes a 0 for null or a 1 followed by the
        // value, unlike the binders written below.
        ParcelHelper.writeParcelable(parcel, params);
        parcel.writeStrongBinder(listener);
        parcel.writeStrongBinder(transport);
        parcel.writeStrongBinder(pendingIntent);
        parcel.writeStrongBinder(callback);
        parcel.writeString(listenerId);
    }
}

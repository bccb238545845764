/*
 * Parcels a kind, two listener transports, a callback binder and a listener id, written in that
 * fixed order with no reading side here.
 */
package location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class UpdateWithCallbackRequest implements Parcelable {
    private final int kind;
    private final LocationListenerTransport existing;
    private final LocationListenerTransport transport;
    private final IBinder callback;
    private final String listenerId;

    public UpdateWithCallbackRequest(int kind, LocationListenerTransport existing, LocationListenerTransport transport,
                                     IBinder callback, String listenerId) {
        this.kind = kind;
        this.existing = existing;
        this.transport = transport;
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
        // The transports are written as strong binders, so the receiver gets a live reference it
        // can call back through, and a null transport is written as null.
        parcel.writeStrongBinder(existing);
        parcel.writeStrongBinder(transport);
        parcel.writeStrongBinder(callback);
        parcel.writeString(listenerId);
    }
}

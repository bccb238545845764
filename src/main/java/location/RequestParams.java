/*
 * Wraps a LocationRequest with a tag, four boolean options packed into one int and an expiry time,
 * and writes them to a parcel in that order.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

/* A location request with its tag, four option flags and its expiry time. */
public final class RequestParams implements Parcelable {
    private final LocationRequest request;
    private final String tag;
    private final int flags;
    private final long expireAt;

    public RequestParams(LocationRequest request, String tag, boolean hideFromAppOps, boolean forceCoarse,
                         boolean exemptFromBackgroundThrottle, boolean bypass, long expireAt) {
        this.request = request;
        this.tag = tag;
        // Each option takes one bit, worth 1, 2, 4 or 8; forceCoarse and bypass alone give 2 | 8 =
        // 10.
        this.flags = (hideFromAppOps ? 1 : 0) | (forceCoarse ? 2 : 0) | (exemptFromBackgroundThrottle ? 4 : 0) | (bypass ? 8 : 0);
        this.expireAt = expireAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int ignored) {
        // The request goes first, preceded by the helper's 0 or 1 null marker.
        ParcelHelper.writeParcelable(parcel, request);
        parcel.writeString(tag);
        parcel.writeInt(flags);
        parcel.writeLong(expireAt);
    }
}

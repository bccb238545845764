package location;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    private ParcelHelper() {
    }

    /** A 0 for null, else 1 and the value, as Play services' parcel helper writes it. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        com.google.android.gms.internal.measurement.ParcelHelper.writeTo(parcel, value);
    }
}

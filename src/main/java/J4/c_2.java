package J4;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Parcel writing helpers. */
public final class c_2 {

    // A flag saying whether a value follows, then the value.
    public static void c(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }

    public static void d(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}

package parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelReader {

    // A leading 0 marks a null value; anything else is followed by the value itself.
    public static Object read(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}

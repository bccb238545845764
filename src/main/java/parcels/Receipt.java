/*
 * Sends one string id through a Parcel: writeToParcel writes it and CREATOR reads it back, so the
 * two must change together if fields are added.
 */
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

public final class Receipt implements Parcelable {
    public static final Creator<Receipt> CREATOR = new Creator<Receipt>() {
        @Override
        public Receipt createFromParcel(Parcel in) {
            // Reads the single string that writeToParcel wrote; a null id comes back as null.
            return new Receipt(in.readString());
        }

        @Override
        public Receipt[] newArray(int size) {
            return new Receipt[size];
        }
    };

    public final String id;

    public Receipt(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
    }
}

package B4;

import android.os.Parcel;
import android.os.Parcelable;

/** The parameters of a request to the remote service. */
public final class a_2 implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

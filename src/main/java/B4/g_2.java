package B4;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/** Kind 0: the callback the remote service answers on, for the completion Y. */
public class g_2 extends Binder implements IInterface {
    public final int kind;
    public final d5.i_2 Y;

    public g_2(int kind, d5.i_2 completion) {
        this.kind = kind;
        this.Y = completion;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    // The service answers with transaction 1 and its status (0 for success), which completes Y.
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        int status = data.readInt();
        if (status == 0) {
            Y.complete(null);
        } else {
            Y.completeExceptionally(new IllegalStateException("Request failed with status " + status));
        }
        return true;
    }
}

package B4;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Kind 0: the callback the remote service answers on, for the completion Y. */
public final class g_2 extends Binder implements IInterface {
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
}

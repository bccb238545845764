package app.plugins.host;

import android.os.Handler;
import android.os.Looper;

/* The measurement app's worker: runs posted work on its looper. */
public final class ClientHelper extends Handler {
    public ClientHelper(Looper looper) {
        super(looper);
    }

    public void checkOnWorker() {
        if (Looper.myLooper() != getLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}

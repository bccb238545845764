/*
 * Recycles PooledMessage wrappers through one static list shared by all instances; obtain hands
 * out the most recently returned wrapper or a new one, and obtainMessage fills it with a Message
 * from the wrapped Handler.
 */
package app.media;

import android.os.Handler;

import java.util.ArrayList;

public final class MessagePool {
    /**
     * Guarded by synchronizing on the list itself; PooledMessage.recycle stops adding once it
     * holds 50 entries.
     */
    public static final ArrayList pool = new ArrayList(50);
    public final Handler handler;

    public MessagePool(Handler handler) {
        this.handler = handler;
    }

    public static PooledMessage obtain() {
        ArrayList pool = MessagePool.pool;
        PooledMessage msg;
        synchronized (pool) {
            if (pool.isEmpty()) {
                msg = new PooledMessage();
            } else {
                int lastIndex = pool.size() - 1;
                msg = (PooledMessage) pool.remove(lastIndex);
            }
        }
        return msg;
    }

    public final PooledMessage obtainMessage(int what, Object obj) {
        PooledMessage pooledMessage = obtain();
        pooledMessage.message = this.handler.obtainMessage(what, obj);
        return pooledMessage;
    }

    public final boolean sendEmptyMessage(int what) {
        return this.handler.sendEmptyMessage(what);
    }

}

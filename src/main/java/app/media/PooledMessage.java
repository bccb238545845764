/*
 * Wraps one Message so it can be sent once and then returned to MessagePool's shared list.
 */
package app.media;

import android.os.Message;

import java.util.ArrayList;

public final class PooledMessage {
    public Message message;

    public final void recycle() {
        this.message = null;

        ArrayList pool = MessagePool.pool;
        synchronized (pool) {
            if (pool.size() < 50) {
                pool.add(this);
            }
        }
    }

    /**
     * getClass() throws if no message is set, and recycle clears it, so a second send on the same
     * wrapper fails.
     */
    public final void send() {
        Message msg = this.message;
        msg.getClass();
        msg.sendToTarget();
        recycle();
    }
}

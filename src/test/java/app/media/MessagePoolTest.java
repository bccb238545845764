/*
 * Checks that a pooled message wrapper, once sent, carries its what and obj through the main
 * looper, is emptied and goes back to the shared pool, and that the pool stops growing at 50.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MessagePoolTest {

    @Test
    public void sentMessageReachesTheLooperAndTheWrapperGoesBackToThePool() {
        List<Message> received = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper(), msg -> {
            // Copied, because the looper recycles the original message once dispatch returns.
            received.add(Message.obtain(msg));
            return true;
        });
        // The pool is emptied first, so the obtain below must return this very wrapper.
        MessagePool.pool.clear();
        PooledMessage wrapper = new MessagePool(handler).obtainMessage(7, "payload");
        wrapper.send();
        ShadowLooper.idleMainLooper();

        assertEquals(1, received.size());
        assertEquals(7, received.get(0).what);
        assertEquals("payload", received.get(0).obj);
        assertNull(wrapper.message);
        assertSame(wrapper, MessagePool.obtain());

        // Sixty more recycles leave the pool at 50, not 60.
        for (int i = 0; i < 60; i++) {
            new PooledMessage().recycle();
        }
        assertTrue(MessagePool.pool.size() == 50);
    }
}

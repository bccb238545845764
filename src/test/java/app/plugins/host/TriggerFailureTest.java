package app.plugins.host;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.SystemClock;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TriggerFailureTest {

    @After
    public void resetFlag() {
        MeasurementFlags.classifyTriggerErrors.set(null);
    }

    @Test
    public void failuresBackOffRequeueOrDropTheUri() {
        SessionStore store = new SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("m", 0));
        MeasurementHost host = new MeasurementHost(new Handler(getMainLooper()), new MeasurementFlags(), new MeasurementLogger(), store, "app");
        TriggerRegistrar registrar = new TriggerRegistrar(host);
        PluginHandler callback = new PluginHandler(registrar, new TriggerUri("https://t", 500L, 3));

        for (int delay = 1; delay <= 8; delay *= 2) {
            registrar.registrationInProgress = true;
            callback.handleFailure(new SecurityException("unclassified while the flag is off"));
            assertFalse(registrar.registrationInProgress);
            assertEquals(delay * 2, registrar.retryDelaySeconds);
            long wait = shadowOf(getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
            assertEquals(delay * 1000L, wait);
        }
        callback.handleFailure(new RuntimeException("past the maximum"));
        assertEquals(1, registrar.retryDelaySeconds);
        assertEquals(5, registrar.pendingTriggers().size());

        MeasurementFlags.classifyTriggerErrors.set(true);
        registrar.retryDelaySeconds = 4;
        callback.handleFailure(new IllegalStateException("Background start not allowed"));
        assertEquals(1, registrar.retryDelaySeconds);
        assertTrue(registrar.backgroundRestricted);
        assertEquals(6, registrar.pendingTriggers().size());

        callback.handleFailure(new SecurityException("denied"));
        assertEquals(Long.valueOf(500L), store.uriSources().get(3));
        assertEquals(5, registrar.pendingTriggers().size());
        assertTrue(registrar.registrationInProgress);
    }
}

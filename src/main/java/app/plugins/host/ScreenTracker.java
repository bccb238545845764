/*
 * Tracks the bound measurement service and builds the state sent with each call from the app id
 * and the stored dma_consent_settings string.
 */
package app.plugins.host;

import components.Component;
import measurement.ScreenService;

import java.util.ArrayList;

/* The client of the measurement service: calls run at once while it is bound, else wait in the queue. */
public final class ScreenTracker extends Component {
    public ScreenService service;
    public final ArrayList<Runnable> queue = new ArrayList<>();
    public long lastScreenSentMillis;

    public ScreenTracker(AppMeasurementImpl app) {
        super(app);
    }

    public boolean isRemoteAvailable() {
        return service != null;
    }

    /**
     * While bound, a call runs at once on the caller's thread; this class never drains the queue
     * itself.
     */
    public void enqueue(Runnable call) {
        if (service != null) {
            call.run();
        } else {
            queue.add(call);
        }
    }

    public boolean shouldSendConsent() {
        return app.config.isEnabled(app.appInfo().appId(), MeasurementFlags.sendDmaConsent);
    }

    /**
     * Reads the preferences on each call, so the state reflects the consent stored at that moment;
     * the argument is not used.
     */
    public SessionState buildSessionState(boolean unused) {
        return new SessionState(app.appInfo().appId(), app.sessionStore.getPreferences().getString("dma_consent_settings", null));
    }

    /**
     * Stamped from the app's UTC clock in epoch milliseconds.
     */
    public void onScreenSent() {
        lastScreenSentMillis = app.clock.millis();
    }
}

package components;

import app.plugins.host.AppMeasurementImpl;

/* A part of the measurement app: it runs on the app's worker once the app has initialized it. */
public class Component {
    public final AppMeasurementImpl app;
    public boolean initialized;

    public Component(AppMeasurementImpl app) {
        this.app = app;
    }

    public void checkOnWorker() {
        app.worker.checkOnWorker();
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}

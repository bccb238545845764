/*
 * Builds the measurement app's parts and owns them: a worker handler on the given looper, a UTC
 * clock, a logger, a preference-backed session store, and the components, each handed this app.
 * The static checks fail fast when a component is null or, for requireInitialized, not yet flagged
 * initialized.
 */
package app.plugins.host;

import android.content.Context;
import android.os.Looper;

import components.Component;

import java.time.Clock;

/* The measurement app: its worker, flags, clock, components and app info. */
public final class AppMeasurementImpl {
    public final Context context;
    public final ClientHelper worker;
    public final MeasurementFlags config;
    public final Clock clock = Clock.systemUTC();
    public LoggerService logger = new LoggerService();
    public SessionStore sessionStore;
    public SessionHolder sessionHolder;
    public EventStore eventStore;
    public AppMeasurementService service;
    private final ScreenTracker screenTracker;
    private final AppInfo appInfo;

    public AppMeasurementImpl(Context context, Looper worker, MeasurementFlags config, String appId) {
        this.context = context;
        this.worker = new ClientHelper(worker);
        this.config = config;
        this.appInfo = new AppInfo(appId);
        // Mode 0 is MODE_PRIVATE, so only this app reads the file.
        sessionStore = new SessionStore(this, context.getSharedPreferences("measurement.prefs", 0));
        sessionHolder = new SessionHolder(this);
        eventStore = new EventStore(this);
        service = new AppMeasurementService(this);
        screenTracker = new ScreenTracker(this);
        // Only these three are flagged here; sessionStore and eventStore keep whatever initialized
        // value Component gives them.
        sessionHolder.initialized = service.initialized = screenTracker.initialized = true;
    }

    public AppInfo appInfo() {
        return appInfo;
    }

    public ScreenTracker getScreenTracker() {
        return screenTracker;
    }

    public static void requireStore(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /**
     * Same null check as requireStore, with no initialized check.
     */
    public static void requireComponent(Object component) {
        requireStore(component);
    }

    /**
     * The null check runs first, so a null component throws "Component not created" instead of
     * failing on the field read.
     */
    public static void requireInitialized(Component component) {
        requireStore(component);
        if (!component.initialized) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }

    public static final class AppInfo {
        private final String appId;

        AppInfo(String appId) {
            this.appId = appId;
        }

        public String appId() {
            return appId;
        }
    }
}

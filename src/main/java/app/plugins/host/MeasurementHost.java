package app.plugins.host;

import android.os.Handler;

/* The measurement app: its worker, flags, logger, preferences and app info. */
public final class MeasurementHost {
    public final Handler worker;
    public final MeasurementFlags config;
    public MeasurementLogger logger;
    public SessionStore preferences;
    private final AppInfo appInfo;

    public MeasurementHost(Handler worker, MeasurementFlags config, MeasurementLogger logger, SessionStore preferences, String appId) {
        this.worker = worker;
        this.config = config;
        this.logger = logger;
        this.preferences = preferences;
        this.appInfo = new AppInfo(appId);
    }

    public AppInfo appInfo() {
        return appInfo;
    }

    public static void requireLogger(MeasurementLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requirePreferences(SessionStore preferences) {
        if (preferences == null) {
            throw new IllegalStateException("Component not created");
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

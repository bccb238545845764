package app.plugins.host;

import components.Component;

/* The measurement app's session component. */
public final class SessionHolder extends Component {
    public SessionHolder(AppMeasurementImpl app) {
        super(app);
    }
}

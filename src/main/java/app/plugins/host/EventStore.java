/*
 * Sends results back to remote callers by wrapping a value in a Bundle under the key "value".
 */
package app.plugins.host;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.BundleReceiver;

import components.Component;

/* Answers the app's callers with values in bundles. */
public final class EventStore extends Component {
    public EventStore(AppMeasurementImpl app) {
        super(app);
    }

    public void deliverLong(BundleReceiver receiver, long value) {
        Bundle bundle = new Bundle();
        bundle.putLong("value", value);
        try {
            receiver.onResult(bundle);
        } catch (RemoteException e) {
            app.logger.errorLogger.logValue(e, "Failed to return a long value");
        }
    }
}

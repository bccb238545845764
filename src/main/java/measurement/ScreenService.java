/*
 * Calls into the bound service: one reports the current screen of an instance, the other passes on
 * the consent state.
 */
package measurement;

import android.os.RemoteException;

import app.plugins.host.SessionState;

/* The bound measurement service. */
public interface ScreenService {
    void setCurrentScreen(long instanceId, String name, String className, String packageName) throws RemoteException;

    void setConsent(SessionState state);
}

/*
 * Wraps the measurement SharedPreferences. It reads consent, decides session expiry from a
 * last-activity timestamp, and saves bundles as JSON strings; uriSources reads the trigger URI
 * entry back as two parallel arrays. BundleStore is an inner class, so set writes to the owning
 * store's preferences.
 */
package app.plugins.host;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;

import components.Component;
import prefs.TimestampCounter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/* The measurement preferences: consent, the session, and the trigger URI sources as a bundle stored in JSON. */
public final class SessionStore extends Component {
    /**
     * 30 minutes in milliseconds: 30 × 60 × 1000 = 1,800,000.
     */
    private static final long SESSION_TIMEOUT_MILLIS = 1800000L;
    private final SharedPreferences preferences;
    public final BundleStore triggerUriStore;
    public final TimestampCounter sessionId;
    private final TimestampCounter lastActivity;

    public SessionStore(AppMeasurementImpl app, SharedPreferences preferences) {
        super(app);
        this.preferences = preferences;
        this.triggerUriStore = new BundleStore("trigger_uris");
        this.sessionId = new TimestampCounter(preferences, "session_id");
        this.lastActivity = new TimestampCounter(preferences, "last_activity");
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public ConsentSettings getConsent() {
        return ConsentSettings.parse(preferences.getString("consent_settings", null));
    }

    /** A session ends after half an hour without activity. */
    public boolean isSessionExpired(long nowMillis) {
        // Strictly greater: with last activity at 0, a now of 1,800,000 is still in session and
        // 1,800,001 has expired.
        return nowMillis - lastActivity.get() > SESSION_TIMEOUT_MILLIS;
    }

    /** Source id to the timestamp of its last trigger URI. */
    public SparseArray<Long> uriSources() {
        SparseArray<Long> sources = new SparseArray<>();
        try {
            // A missing key reads as "{}", which has neither array, so the result is empty.
            JSONObject stored = new JSONObject(preferences.getString(triggerUriStore.key, "{}"));
            JSONArray ids = stored.optJSONArray("uriSources");
            JSONArray timestamps = stored.optJSONArray("uriTimestamps");
            if (ids != null && timestamps != null) {
                // Stops at the shorter array, dropping unmatched entries; a repeated id keeps its
                // last timestamp.
                for (int i = 0; i < ids.length() && i < timestamps.length(); i++) {
                    sources.put(ids.getInt(i), timestamps.getLong(i));
                }
            }
        } catch (JSONException e) {
            // A bad entry discards everything read so far rather than returning part of it.
            sources.clear();
        }
        return sources;
    }

    public final class BundleStore {
        final String key;

        BundleStore(String key) {
            this.key = key;
        }

        public void set(Bundle bundle) {
            JSONObject json = new JSONObject();
            try {
                for (String name : bundle.keySet()) {
                    // Values go through JSONObject.wrap, which maps collections, arrays and
                    // primitives to JSON types.
                    json.put(name, JSONObject.wrap(bundle.get(name)));
                }
            } catch (JSONException e) {
                // A put failure, such as a NaN double, becomes an unchecked exception before
                // anything is saved.
                throw new IllegalArgumentException(e);
            }
            // The whole stored string is replaced, so keys missing from the bundle are dropped;
            // apply writes asynchronously and reports no failure.
            preferences.edit().putString(key, json.toString()).apply();
        }
    }
}

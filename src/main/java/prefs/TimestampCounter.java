package prefs;

import android.content.SharedPreferences;

/* A long kept in the preferences under one key; 0 until it is set. */
public final class TimestampCounter {
    private final SharedPreferences preferences;
    private final String key;

    public TimestampCounter(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public long get() {
        return preferences.getLong(key, 0L);
    }
}

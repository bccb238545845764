package manifest;

import android.net.Uri;

import java.util.List;

import shared.SchemeValue;

// A DASH manifest: its periods, whether it is live, when it was published, when to load it again,
// its UTC timing element and the location it names for itself.
public final class StreamManifest {
    public final List<Period> periods;
    public final boolean dynamic;
    public final long publishTimeMs;
    public final long minUpdatePeriodMs;
    public final SchemeValue timing;
    public final Uri location;

    public StreamManifest(List<Period> periods, boolean dynamic, long publishTimeMs, long minUpdatePeriodMs, SchemeValue timing, Uri location) {
        this.periods = periods;
        this.dynamic = dynamic;
        this.publishTimeMs = publishTimeMs;
        this.minUpdatePeriodMs = minUpdatePeriodMs;
        this.timing = timing;
        this.location = location;
    }

    public Period getPeriod(int index) {
        return periods.get(index);
    }
}

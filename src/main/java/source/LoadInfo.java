package source;

import upstream.SourceSpec;

// What an event tells of a load: the spec it loads, when known.
public final class LoadInfo {
    public final SourceSpec spec;

    public LoadInfo() {
        this(null);
    }

    public LoadInfo(SourceSpec spec) {
        this.spec = spec;
    }
}

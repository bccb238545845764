package C5;

import java.util.Map;

/** A session built from its settings; p0 holds its defaults. */
public final class Z_2 {
    public final Map X;
    public Y_2 p0;

    public Z_2(Map settings) {
        this.X = settings;
    }
}

package D;

import java.util.Set;

/** A group of features, in priority order. */
public final class d_2 {
    public final Set X;

    public d_2(Set features) {
        this.X = features;
    }
}

package F;

import C.a_2;

/** A feature that lacks the use cases it needs. */
public final class d_2 {
    public final String X;
    public final a_2 Y;

    public d_2(String missingUseCases, a_2 feature) {
        this.X = missingUseCases;
        this.Y = feature;
    }
}

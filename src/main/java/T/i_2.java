package T;

import H.J0_2;

/** A capture result: the platform result (may be null), its tag bundle and timestamp. */
public final class i_2 {
    public final Object X;
    public final J0_2 Y;
    public final long Z;

    public i_2(Object captureResult, J0_2 tagBundle, long timestamp) {
        this.X = captureResult;
        this.Y = tagBundle;
        this.Z = timestamp;
    }
}

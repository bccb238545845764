package B;

/** A camera use case; it carries the kind of capture it serves. */
public abstract class B0 {
    public final D.e X;

    protected B0(D.e captureType) {
        this.X = captureType;
    }
}

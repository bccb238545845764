package usecase;

/** Picks cameras by lens facing: 0 front, 1 back. */
public class LensSelector {
    public static final LensSelector FRONT = new LensSelector(0);
    public static final LensSelector BACK = new LensSelector(1);

    public final int lensFacing;

    public LensSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}

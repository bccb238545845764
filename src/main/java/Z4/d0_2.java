package Z4;

/** A component of the analytics client j0_2. */
public final class d0_2 extends D1.e {

    public d0_2(j0_2 owner) {
        super(owner);
    }
}

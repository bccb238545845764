package B;

/** The preview use case. */
public class l0_2 extends B0 {

    public l0_2() {
        super(D.e.PREVIEW);
    }
}

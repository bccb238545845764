package B;

/** The image capture use case. */
public class X_2 extends B0 {

    public X_2() {
        super(D.e.IMAGE_CAPTURE);
    }
}

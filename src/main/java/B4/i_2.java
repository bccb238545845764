package B4;

/** The client of the remote service B4.e. */
public final class i_2 extends x4.e {

    public i_2(e service) {
        super(service);
    }
}

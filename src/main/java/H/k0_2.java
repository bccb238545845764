package H;

/** An observer of an observable's values and errors. */
public interface k0_2 {
    void y(Object value);

    void onError(Throwable t);
}

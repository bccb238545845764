package futures;

/* Told the outcome of a future: its value or its failure. */
public interface ResultCallback<T> {
    void onImage(T value);

    void handleFailure(Throwable throwable);
}

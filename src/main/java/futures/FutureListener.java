package futures;

// Hears how a future ended: onCompleted with its value, closeQuietly with its failure.
public interface FutureListener {
    void onCompleted(Object result);

    void closeQuietly(Throwable error);
}

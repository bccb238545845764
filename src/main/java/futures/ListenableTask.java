package futures;

/** A task that takes its value from another, pending one; the link is dropped once it is done. */
public class ListenableTask extends AbstractTask {
    public volatile Object pending;
}

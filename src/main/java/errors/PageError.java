package errors;

/* A page that failed to open, with the failure. */
public final class PageError extends Exception {
    public final int pageIndex;

    public PageError(int pageIndex, Throwable cause) {
        super(cause);
        this.pageIndex = pageIndex;
    }
}

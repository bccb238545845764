package params;

/* Options being built: the channel they are for. */
public final class RequestParams {
    public final int kind;
    public Object channel;

    public RequestParams(int kind) {
        this.kind = kind;
    }
}

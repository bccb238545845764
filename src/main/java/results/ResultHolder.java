package results;

/* A result, null until there is one. */
public final class ResultHolder {
    public Object value;
}

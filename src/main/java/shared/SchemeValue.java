package shared;

// A descriptor element: its scheme URI and value.
public final class SchemeValue {
    public final String scheme;
    public final String value;

    public SchemeValue(String scheme, String value) {
        this.scheme = scheme;
        this.value = value;
    }
}

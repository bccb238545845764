package app.wrapper;

public final class Registration {
    public final Object value;

    public Registration(Object value) {
        this.value = value;
    }
}

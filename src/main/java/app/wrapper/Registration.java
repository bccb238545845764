/*
 * Pairs a registration key with the value stored under it.
 */
package app.wrapper;

public final class Registration {
    public final RegistrationKey key;
    public final Object value;

    public Registration(RegistrationKey key, Object value) {
        this.key = key;
        this.value = value;
    }
}

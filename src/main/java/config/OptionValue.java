/*
 * Wraps one option value, and toString prints it, giving "null" for null.
 */
package config;

public final class OptionValue {
    public final Object value;

    public OptionValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}

/*
 * Holds one configuration value, readable directly or through getConfig.
 */
package holders;

public final class ConfigHolder {
    public final Object value;

    public ConfigHolder(Object value) {
        this.value = value;
    }

    public Object getConfig() {
        return value;
    }
}

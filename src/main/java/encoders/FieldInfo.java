package encoders;

import java.util.Map;

/* A field's name and its annotations, keyed by annotation class. */
public final class FieldInfo {
    public final String name;
    public final Map<Object, Object> properties;

    public FieldInfo(String name, Map<Object, Object> properties) {
        this.name = name;
        this.properties = properties;
    }
}

/*
 * Builds and parses stored consent, keeping the source number, the serialized form and a
 * membership test over the granted type names.
 */
package app.plugins.host;

import java.util.Arrays;
import java.util.List;

/* Consent settings stored as "source;TYPE,TYPE" with the granted types; with none stored, source 100 grants nothing. */
public final class ConsentSettings {
    public final int source;
    public final String serialized;
    private final List<String> granted;

    public ConsentSettings(int source, String grantedTypes) {
        this.source = source;
        this.serialized = source + ";" + grantedTypes;
        // An empty type string splits to one empty name, so no type is granted.
        this.granted = Arrays.asList(grantedTypes.split(","));
    }

    public static ConsentSettings parse(String serialized) {
        if (serialized == null) {
            return new ConsentSettings(100, "");
        }
        // Needs a semicolon; e.g. "20;ANALYTICS_STORAGE" gives source 20 with ANALYTICS_STORAGE
        // granted.
        int split = serialized.indexOf(';');
        return new ConsentSettings(Integer.parseInt(serialized.substring(0, split)), serialized.substring(split + 1));
    }

    public boolean isGranted(ConsentType type) {
        return granted.contains(type.name());
    }
}

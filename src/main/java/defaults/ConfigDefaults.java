/*
 * Each method forwards one read, with the same arguments, to options.getFormat() and returns its
 * answer unchanged. So the config that getFormat() gives decides every result, including the
 * exceptions that an OptionsStore throws for a missing key.
 */
package defaults;

import config.OptionKey;
import config.OptionPriority;
import config.ReadableOptions;

import java.util.Set;

import visitors.OptionVisitor;

// ReadableOptions' reads, each answered by the options' own config.
public final class ConfigDefaults {

    public static boolean contains(ReadableOptions options, OptionKey key) {
        return options.getFormat().containsKey(key);
    }

    public static Object valueOf(ReadableOptions options, OptionKey key) {
        return options.getFormat().getValueOf(key);
    }

    public static Object valueOr(ReadableOptions options, OptionKey key, Object valueIfMissing) {
        return options.getFormat().getOrSet(key, valueIfMissing);
    }

    public static Object valueAt(ReadableOptions options, OptionKey key, OptionPriority priority) {
        return options.getFormat().getOrDefault(key, priority);
    }

    public static OptionPriority priorityOf(ReadableOptions options, OptionKey key) {
        return options.getFormat().getMutableValue(key);
    }

    public static Set allKeys(ReadableOptions options, OptionKey key) {
        return options.getFormat().getAllKeys(key);
    }

    public static Set keySet(ReadableOptions options) {
        return options.getFormat().getKeySet();
    }

    /**
     * Visits the keys of the config from getFormat(); for an OptionsStore, that is each key in its
     * map's order.
     */
    public static void visit(ReadableOptions options, OptionVisitor visitor) {
        options.getFormat().bindListener(visitor);
    }
}

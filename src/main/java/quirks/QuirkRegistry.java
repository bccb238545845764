package quirks;

import java.util.ArrayList;
import java.util.List;

/* The quirks that apply; DEVICE holds those of this device. */
public final class QuirkRegistry {
    public static final QuirkRegistry DEVICE = new QuirkRegistry();

    public final List<Object> quirks = new ArrayList<>();

    /** The registered quirk of that class, or null. */
    public Object get(Class<?> quirkClass) {
        for (Object quirk : quirks) {
            if (quirkClass.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}

package cameraimpl;

import java.util.Collections;
import java.util.Map;

/* Options a camera config lays over every use case config of a session. */
public final class SessionOverrides extends OptionConfig {
    public static final SessionOverrides NONE = new SessionOverrides(Collections.emptyMap());

    public SessionOverrides(Map<Object, Object> options) {
        super(options);
    }
}

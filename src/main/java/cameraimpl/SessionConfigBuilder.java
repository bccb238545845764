/*
 * Collects session configs in the order added, keeping duplicates.
 */
package cameraimpl;

import java.util.ArrayList;
import java.util.List;

public final class SessionConfigBuilder {
    public final List<SessionConfig> configs = new ArrayList<>();

    public void add(SessionConfig config) {
        configs.add(config);
    }
}

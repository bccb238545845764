/*
 * Keeps a use case's session and use case configs, with attached and active flags that start
 * false; the stream spec and capture types are not stored.
 */
package cameraimpl;

import java.util.List;

public final class AttachInfo {
    public final SessionConfig sessionConfig;
    public final UseCaseConfig useCaseConfig;
    public boolean attached;
    public boolean active;

    public AttachInfo(SessionConfig sessionConfig, UseCaseConfig useCaseConfig, StreamSpec streamSpec, List<?> captureTypes) {
        this.sessionConfig = sessionConfig;
        this.useCaseConfig = useCaseConfig;
    }
}

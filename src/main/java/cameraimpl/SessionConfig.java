package cameraimpl;

/* The capture session setup of one use case. */
public final class SessionConfig {
}

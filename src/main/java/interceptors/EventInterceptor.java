package interceptors;

/* Sees the events logged by the measurement app. */
public interface EventInterceptor {
}

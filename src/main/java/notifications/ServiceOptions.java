package notifications;

/* Options of the service that owns an emoji editor. */
public final class ServiceOptions {
}

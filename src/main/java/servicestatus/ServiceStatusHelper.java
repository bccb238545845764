package servicestatus;

/* Answers whether the service behind a permission is on. */
public final class ServiceStatusHelper {
}

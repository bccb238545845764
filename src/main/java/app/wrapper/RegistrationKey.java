package app.wrapper;

// The map key under which a TaggedHolder built from registrations keeps their values.
public final class RegistrationKey {
}

package tsextractor;

/* Hands out track ids for the streams of a program. */
public final class IdGenerator {
}

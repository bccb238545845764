package tsextractor;

/* Gathers the sections of one PID for its payload handler. */
public final class SectionReader {
    public final SectionPayloadHandler handler;

    public SectionReader(SectionPayloadHandler handler) {
        this.handler = handler;
    }
}

package tsextractor;

import buffers.ParsableBuffer;

/* Hands each section of its PID to the payload handler. */
public final class SectionReader {
    public final SectionPayloadHandler handler;

    public SectionReader(SectionPayloadHandler handler) {
        this.handler = handler;
    }

    public void consume(ParsableBuffer section) {
        handler.parseProgramAssociation(section);
    }
}

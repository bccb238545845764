package emoji;

import java.nio.ByteBuffer;

/* One emoji of the metadata table; glyphState 0 unknown, 1 missing, 2 present. */
public final class GlyphEntry {
    private final Metadata metadata;
    public int glyphState;

    public GlyphEntry(Metadata metadata) {
        this.metadata = metadata;
    }

    public Metadata metadata() {
        return metadata;
    }

    /** A flatbuffer table: position is the table start in buffer. */
    public static final class Metadata {
        public final ByteBuffer buffer;
        public final int position;

        public Metadata(ByteBuffer buffer, int position) {
            this.buffer = buffer;
            this.position = position;
        }

        /** The offset of a field from the table start, 0 when the table lacks it. */
        public int offset(int fieldOffset) {
            int vtable = position - buffer.getInt(position);
            return fieldOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + fieldOffset) : 0;
        }
    }
}

package extractor;

import java.io.IOException;

/* Extractor input that can be peeked at without consuming it. */
public final class InputReader {
    private final byte[] data;
    public long position;
    public final long length;

    public InputReader(byte[] data, long position) {
        this.data = data;
        this.position = position;
        this.length = data.length;
    }

    /** False when allowEndOfInput is set and no byte is left; a short input otherwise throws. */
    public boolean peekFully(byte[] target, int offset, int count, boolean allowEndOfInput) throws IOException {
        if (allowEndOfInput && position >= length) {
            return false;
        }
        if (position + count > length) {
            throw new java.io.EOFException();
        }
        System.arraycopy(data, (int) position, target, offset, count);
        return true;
    }
}

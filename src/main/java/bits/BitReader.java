/*
 * Keeps a bit cursor into the array; readBits assembles count bits into an int and moves the
 * cursor past them.
 */
package bits;

/* Reads a byte array bit by bit, most significant bit first. */
public final class BitReader {
    public final byte[] data;
    private final int byteLimit;
    private int bitPosition;

    public BitReader(byte[] data, int byteLimit, int unused, byte unusedFlag) {
        this.data = data;
        this.byteLimit = byteLimit;
    }

    public void setPosition(int bitPosition) {
        this.bitPosition = bitPosition;
    }

    public void skipBits(int count) {
        bitPosition += count;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, bitPosition++) {
            // bitPosition >> 3 picks the byte and 7 - (bitPosition & 7) the bit from the top; with
            // data[0] = 0xA0, readBits(3) from 0 yields 101, which is 5.
            value = (value << 1) | ((data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1);
        }
        return value;
    }
}

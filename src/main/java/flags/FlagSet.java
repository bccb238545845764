/*
 * Holds flags as the bits of an int; add(3) sets the bit worth 8.
 */
package flags;

public final class FlagSet {
    public int bits;

    public FlagSet(int bits) {
        this.bits = bits;
    }

    public void add(int index) {
        bits |= 1 << index;
    }
}

/*
 * A ProtoTag whose tag is a fixed int given when it is built.
 */
package shared;

public final class ProtoTagValue implements ProtoTag {
    private final int tag;

    public ProtoTagValue(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }
}

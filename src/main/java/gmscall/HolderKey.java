package gmscall;

/* Names a registered listener: its owner and its type; keys of the same owner and type are equal. */
public class HolderKey {
    public final Object owner;
    public final String tag;

    public HolderKey(Object owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HolderKey && ((HolderKey) other).owner == owner && ((HolderKey) other).tag.equals(tag);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(owner) * 31 + tag.hashCode();
    }
}

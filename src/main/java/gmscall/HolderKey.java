package gmscall;

/* Names a registered listener: its owner and its type. */
public final class HolderKey {
    public final Object owner;
    public final String tag;

    public HolderKey(Object owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }
}

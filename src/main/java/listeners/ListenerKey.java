package listeners;

import gmscall.HolderKey;

// Names a registered listener: the listener object itself and its type name, equal to the
// HolderKey it was registered under.
public final class ListenerKey extends HolderKey {

    public ListenerKey(Object listener, String type) {
        super(listener, type);
    }
}

// Stands in for Play services' listener holder: a listener and the key it is registered under.
package com.google.android.gms.internal.measurement;

import gmscall.HolderKey;

public class J1_2 {
    public final Object listener;
    public final HolderKey key;

    public J1_2(Object listener, HolderKey key) {
        this.listener = listener;
        this.key = key;
    }

    public J1_2 l() {
        return this;
    }
}

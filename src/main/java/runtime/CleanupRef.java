package runtime;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/* A reference tracked in its owner set until it is cleaned up. */
public final class CleanupRef extends PhantomReference<Object> {
    public final Set<Object> owners;
    public final Object action;

    public CleanupRef(Object referent, ReferenceQueue<Object> queue, Set<Object> owners, Object action) {
        super(referent, queue);
        this.owners = owners;
        this.action = action;
        owners.add(this);
    }
}

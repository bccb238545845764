/*
 * Shared ListMultimap over an empty map with size 0; the private constructor keeps INSTANCE the
 * only one.
 */
package collect;

import java.util.Collections;

public final class EmptyMultimap extends ListMultimap {
    public static final EmptyMultimap INSTANCE = new EmptyMultimap();

    private EmptyMultimap() {
        super(Collections.emptyMap(), 0);
    }
}

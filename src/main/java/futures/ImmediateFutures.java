/*
 * Builds pending results that are already completed with the given value when returned.
 */
package futures;

import future.PendingResult;

public final class ImmediateFutures {

    public static PendingResult of(Object value) {
        PendingResult result = new PendingResult();
        result.complete(value);
        return result;
    }
}

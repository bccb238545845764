/*
 * Maps one input value to a pending result instead of to a plain value.
 */
package futures;

import future.PendingResult;

public interface AsyncTransform {
    PendingResult apply(Object input);
}

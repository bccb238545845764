package I;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's exception for an unmatched when, handed on to kotlin-stdlib. */
public final class e extends NoWhenBranchMatchedException {
}

package M7;

import kotlin.coroutines.Continuation;

/** Kotlin's Continuation, handed on to kotlin-stdlib. */
public interface d_2 extends Continuation<Object> {
}

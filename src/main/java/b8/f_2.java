package b8;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * A cancellable continuation, handed on to kotlinx's CancellableContinuationImpl (the published
 * class that suspendCancellableCoroutine builds).
 */
public class f_2<T> extends CancellableContinuationImpl<T> {

    public f_2(int resumeMode, Continuation<? super T> delegate) {
        super(delegate, resumeMode);
    }

    public void v() {
        initCancellability();
    }

    public Object u() {
        return getResult();
    }
}

package A0;

import e8.e;
import kotlin.coroutines.Continuation;

/** A collector that hands each value on to the collector it wraps. */
public final class u_2 implements e {
    public final e X;
    public final int kind;

    public u_2(e collector, int kind) {
        this.X = collector;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation<? super kotlin.Unit> continuation) {
        return X.emit(value, continuation);
    }
}

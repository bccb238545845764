package A0;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/** A collector that hands each value on to the collector it wraps. */
public final class u_2 implements FlowCollector<Object> {
    public final FlowCollector X;
    public final int kind;

    public u_2(FlowCollector collector, int kind) {
        this.X = collector;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation<? super kotlin.Unit> continuation) {
        return X.emit(value, continuation);
    }
}

package adapters;

import coroutines.ResumeCallback;
import func.Mapper;
import streams.ValueCollector;

// Passes each value on to the downstream collector, through the mapper when one is given.
public final class ForwardingCollector implements ValueCollector {
    public final ValueCollector downstream;
    public final Mapper mapper;

    public ForwardingCollector(ValueCollector downstream, Mapper mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override
    public Object emit(Object value, ResumeCallback callback) {
        return downstream.emit(mapper == null ? value : mapper.apply(value), callback);
    }
}

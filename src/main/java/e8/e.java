package e8;

import kotlinx.coroutines.flow.FlowCollector;

/** A flow collector, handed on to kotlinx-coroutines' FlowCollector. */
public interface e extends FlowCollector<Object> {
}

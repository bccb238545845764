package S;

import kotlinx.coroutines.flow.Flow;

/** A flow of loader events. */
public interface b_2 extends Flow {
}

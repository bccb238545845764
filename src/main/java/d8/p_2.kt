package d8

/** A producer's scope: the channel it sends to. */
interface p_2<E> : o_2<E>

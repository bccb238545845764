package d8

import kotlinx.coroutines.channels.Channel

/** A buffered channel, handed on to a kotlinx Channel of the same capacity. */
open class c_2<E> protected constructor(channel: Channel<E>) : Channel<E> by channel {

    constructor(capacity: Int, onUndeliveredElement: ((E) -> Unit)?) :
        this(Channel(capacity, onUndeliveredElement = onUndeliveredElement))

    /** The channel factory, whose default capacity is f_2.b. */
    companion object Z
}

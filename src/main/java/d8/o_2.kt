package d8

import kotlinx.coroutines.channels.SendChannel

/** A send channel, handed on to kotlinx's SendChannel. */
interface o_2<E> : SendChannel<E> {
    fun X(handler: (Throwable?) -> Unit) = invokeOnClose(handler)
}

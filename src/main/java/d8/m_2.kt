package d8

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/** A channel that drops items past its capacity, handed on to kotlinx's Channel with that BufferOverflow. */
class m_2<E>(capacity: Int, onBufferOverflow: BufferOverflow, onUndeliveredElement: ((E) -> Unit)?) :
    c_2<E>(Channel(capacity, onBufferOverflow, onUndeliveredElement))

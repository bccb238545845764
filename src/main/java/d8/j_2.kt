/*
 * Chooses a channel object for a requested capacity and overflow strategy, and suspends a producer
 * until its channel closes. Function a maps each capacity case to c_2 or m_2. Function b must run
 * inside the producer's own Job, and it runs its block however the wait ends.
 */
package d8

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope

abstract class j_2 {
    companion object {
        @JvmField
        val a = i_2()

        @JvmStatic
        fun <E> a(capacity: Int, onBufferOverflow: BufferOverflow, mask: Int): c_2<E> {
            val suspend = BufferOverflow.SUSPEND
            // Bit 2 of the mask marks an omitted overflow strategy
            val overflow = if ((mask and 2) != 0) suspend else onBufferOverflow
            // Capacities -2, -1, 0 and Int.MAX_VALUE each get their own branch. Any other capacity
            // is kept as given: capacity 5 with SUSPEND gives c_2(5, null), and with DROP_LATEST
            // it gives m_2(5, DROP_LATEST, null).
            return if (capacity != -2) {
                if (capacity != -1) {
                    if (capacity != 0) {
                        if (capacity != Int.MAX_VALUE) {
                            if (overflow == suspend) c_2(capacity, null) else m_2(capacity, overflow, null)
                        } else {
                            c_2(Int.MAX_VALUE, null)
                        }
                    } else {
                        // Capacity 0 with a strategy other than SUSPEND becomes a one-slot m_2, so
                        // 0 with DROP_OLDEST gives m_2(1, DROP_OLDEST, null).
                        if (overflow == suspend) c_2(0, null) else m_2(1, overflow, null)
                    }
                } else {
                    require(overflow == suspend) {
                        "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                    }
                    m_2(1, BufferOverflow.DROP_OLDEST, null)
                }
            } else if (overflow == suspend) {
                c_2.Z
                c_2(f_2.b, null)
            } else {
                m_2(1, overflow, null)
            }
        }

        @JvmStatic
        suspend fun b(producer: ProducerScope<*>, block: () -> Unit) {
            // The calling coroutine's Job must be the producer itself; otherwise
            // IllegalStateException is thrown before any waiting starts.
            check(coroutineContext[Job] === producer) {
                "awaitClose() can only be invoked from the producer context"
            }
            try {
                suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
                    val cancellable = b8.f_2<Unit>(1, uCont.intercepted())
                    cancellable.v()
                    // The only resumption comes from this close handler, which resumes with Unit
                    // once the producer's channel closes.
                    producer.invokeOnClose { cancellable.resume(Unit) }
                    cancellable.u()
                }
            } finally {
                // Runs whether the wait ends by the channel closing or by an exception such as
                // cancellation.
                block()
            }
        }
    }
}

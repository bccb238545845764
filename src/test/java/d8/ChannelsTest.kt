/*
 * Checks the objects j_2.a returns for each capacity, overflow and mask argument, through trySend
 * and tryReceive. It also checks that j_2.b, inside a producer coroutine, runs its block only once
 * that producer's channel closes, and that it throws when called from another coroutine.
 */
package d8

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Producer with an empty context whose SendChannel calls, invokeOnClose included, all go to the
 * wrapped channel, so closing that channel ends an await inside it.
 */
@OptIn(InternalCoroutinesApi::class)
private class Producer(channel: c_2<Int>) :
    AbstractCoroutine<Unit>(EmptyCoroutineContext, true, true), ProducerScope<Int>, SendChannel<Int> by channel {
    override val channel: SendChannel<Int> get() = this
}

class ChannelsTest {

    @Test
    fun channelFollowsCapacityAndOverflow() {
        // Mask bit 2 overrides DROP_OLDEST with SUSPEND: a rendezvous channel
        assertTrue(j_2.a<Int>(0, BufferOverflow.DROP_OLDEST, 2).trySend(1).isFailure)
        // Capacity -1 with SUSPEND is expected to conflate: only the later value, 2, is received.
        val conflated = j_2.a<Int>(-1, BufferOverflow.SUSPEND, 0)
        assertTrue(conflated.trySend(1).isSuccess && conflated.trySend(2).isSuccess)
        assertEquals(2, conflated.tryReceive().getOrNull())
        assertTrue(conflated.tryReceive().isFailure)
        val e = assertThrows(IllegalArgumentException::class.java) { j_2.a<Int>(-1, BufferOverflow.DROP_LATEST, 0) }
        assertEquals("CONFLATED capacity cannot be used with non-default onBufferOverflow", e.message)
        val buffered = j_2.a<Int>(-2, BufferOverflow.SUSPEND, 0)
        repeat(f_2.b) { assertTrue(buffered.trySend(it).isSuccess) }
        assertTrue(buffered.trySend(-1).isFailure)
        val unlimited = j_2.a<Int>(Int.MAX_VALUE, BufferOverflow.DROP_LATEST, 0)
        repeat(f_2.b + 1) { assertTrue(unlimited.trySend(it).isSuccess) }
        assertEquals(0, unlimited.tryReceive().getOrNull())
    }

    @Test
    fun awaitCloseRunsBlockOnceClosed() {
        val channel = j_2.a<Int>(0, BufferOverflow.SUSPEND, 0)
        val producer = Producer(channel)
        var closed = false
        // UNDISPATCHED registers the close handler before close is called. With no dispatcher in
        // the context, the block resumes inside close, so closed is already true on the next line.
        producer.start(CoroutineStart.UNDISPATCHED, producer) { j_2.b(this) { closed = true } }
        assertFalse(closed)
        channel.close()
        assertTrue(closed && producer.isCompleted)
        // runBlocking's job is not the producer, so the context check throws.
        val e = assertThrows(IllegalStateException::class.java) { runBlocking { j_2.b(producer) {} } }
        assertEquals("awaitClose() can only be invoked from the producer context", e.message)
    }
}

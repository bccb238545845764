package b8

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/** A coroutine's job; Y is its context key, handed on to kotlinx's Job key. */
object t_2 {
    @JvmField
    val Y: CoroutineContext.Key<Job> = Job
}

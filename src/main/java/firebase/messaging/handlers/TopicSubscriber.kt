package firebase.messaging.handlers

import com.google.firebase.messaging.FirebaseMessaging
import tasks.PendingTask

/** Queues topic requests and syncs them with the topic server in order; each task completes once synced. */
class TopicSubscriber {
    private val queue = ArrayDeque<Pair<TopicRequest, PendingTask>>()

    @Synchronized
    fun schedule(request: TopicRequest): PendingTask {
        val task = PendingTask()
        queue.addLast(request to task)
        return task
    }

    @Synchronized
    fun startSyncIfNeeded() {
        while (queue.isNotEmpty()) {
            val (request, task) = queue.removeFirst()
            FirebaseMessaging.sync(request.operation, request.topic)
            task.complete()
        }
    }
}

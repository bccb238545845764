package firebase.messaging.handlers

/** A topic operation: "S" subscribes to topic, "U" unsubscribes. */
class TopicRequest(val operation: String, val topic: String)

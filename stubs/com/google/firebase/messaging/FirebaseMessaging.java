// Stands in for Firebase Messaging's topic server: the topics this app instance is subscribed to.
package com.google.firebase.messaging;

import java.util.HashSet;
import java.util.Set;

public final class FirebaseMessaging {
    public static final Set<String> subscribedTopics = new HashSet<>();

    // "S" subscribes to the topic, "U" unsubscribes.
    public static void sync(String operation, String topic) {
        synchronized (subscribedTopics) {
            if ("S".equals(operation)) {
                subscribedTopics.add(topic);
            } else if ("U".equals(operation)) {
                subscribedTopics.remove(topic);
            }
        }
    }
}

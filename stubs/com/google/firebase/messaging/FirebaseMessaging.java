// Stands in for Firebase Messaging's topic server: the topics this app instance is subscribed to.
package com.google.firebase.messaging;

import java.util.HashSet;
import java.util.Set;

public final class FirebaseMessaging {
    public static final Set<String> l = new HashSet<>();

    // "S" subscribes to the topic, "U" unsubscribes.
    public static void sync(String operation, String topic) {
        synchronized (l) {
            if ("S".equals(operation)) {
                l.add(topic);
            } else if ("U".equals(operation)) {
                l.remove(topic);
            }
        }
    }
}

/*
 * Checks MessageHandler in two roles. Given a topic and an operation number, dispatch subscribes
 * or unsubscribes that topic. Given a callback, a method name and a reply type, handle turns each
 * channel reply into an outcome for the callback, and fail throws with the method name.
 */
package firebase.messaging.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.firebase.messaging.FirebaseMessaging;

import exceptions.ProviderException;

import kotlin.jvm.functions.Function1;

import platform.PlatformError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tasks.PendingTask;

@RunWith(RobolectricTestRunner.class)
public class MessageHandlerTest {

    @Test
    public void subscribeThenUnsubscribeGoThroughTheTopicQueue() {
        TopicSubscriber subscriber = new TopicSubscriber();
        // Operation 0 is expected to subscribe and 1 to unsubscribe, with each task complete by
        // the time dispatch returns.
        PendingTask subscribed = new MessageHandler("news", 0).dispatch(subscriber);
        assertTrue(subscribed.isComplete());
        assertTrue(FirebaseMessaging.subscribedTopics.contains("news"));

        PendingTask unsubscribed = new MessageHandler("news", 1).dispatch(subscriber);
        assertTrue(unsubscribed.isComplete());
        assertFalse(FirebaseMessaging.subscribedTopics.contains("news"));
    }

    @Test
    public void repliesAreReadAndFailCarriesTheMethodName() {
        List<Throwable> outcomes = new ArrayList<>();
        // The callback stores what J7.e.a returns for each result, a Throwable or null, so
        // outcomes has one entry per handle call, in order.
        MessageHandler handler = new MessageHandler((Function1) r -> outcomes.add(J7.e.a(((J7.e) r).value)), "getToken", 4);
        // A three-element reply of code, message and details becomes an error with that code. An
        // empty list becomes a null outcome, and anything that is not a list becomes
        // channel-error.
        handler.handle(Arrays.asList("code", "message", null));
        handler.handle(List.of());
        handler.handle("not a list");
        assertEquals("code", ((PlatformError) outcomes.get(0)).code);
        assertNull(outcomes.get(1));
        assertEquals("channel-error", ((PlatformError) outcomes.get(2)).code);

        ProviderException e = assertThrows(ProviderException.class, handler::fail);
        assertEquals("getToken", e.getMessage());

        // every other reply type hands its outcome to the callback too
        for (int type : new int[] {5, 16, 17, 18, 19, 20}) {
            outcomes.clear();
            handler = new MessageHandler((Function1) r -> outcomes.add(J7.e.a(((J7.e) r).value)), "getToken", type);
            handler.handle(Arrays.asList("code", "message", null));
            handler.handle(List.of());
            handler.handle("not a list");
            // For these types the error is a y7.v_2 instead of a PlatformError, with the same
            // codes.
            assertEquals("code", ((y7.v_2) outcomes.get(0)).code);
            assertNull(outcomes.get(1));
            assertEquals("channel-error", ((y7.v_2) outcomes.get(2)).code);
        }
    }
}

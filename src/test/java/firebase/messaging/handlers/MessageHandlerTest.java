package firebase.messaging.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.firebase.messaging.FirebaseMessaging;

import exceptions.ProviderException;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tasks.PendingTask;

@RunWith(RobolectricTestRunner.class)
public class MessageHandlerTest {

    @Test
    public void subscribeThenUnsubscribeGoThroughTheTopicQueue() {
        TopicSubscriber subscriber = new TopicSubscriber();
        PendingTask subscribed = new MessageHandler("news", 0).dispatch(subscriber);
        assertTrue(subscribed.isComplete());
        assertTrue(FirebaseMessaging.l.contains("news"));

        PendingTask unsubscribed = new MessageHandler("news", 1).dispatch(subscriber);
        assertTrue(unsubscribed.isComplete());
        assertFalse(FirebaseMessaging.l.contains("news"));
    }

    @Test
    public void repliesAreReadAndFailCarriesTheMethodName() {
        MessageHandler handler = new MessageHandler("getToken", 4);
        handler.handle(Arrays.asList("code", "message", null));
        handler.handle("not a list");

        ProviderException e = assertThrows(ProviderException.class, handler::fail);
        assertEquals("getToken", e.getMessage());
    }
}

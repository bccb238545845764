package app.pushapi;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.BinaryMessenger.BinaryReply;

/** Sets a host API up on a messenger, on the API's channel. */
public final class HostApiSetup {
    public static final String CHANNEL = "app.pushapi.PushHostApi";

    public static void setUp(HostApiSetup setup, BinaryMessenger messenger, PushHostApi api) {
        messenger.setMessageHandler(CHANNEL, new Channel(api));
    }

    /** The API has no calls, so each message is answered null (not implemented). */
    public static final class Channel implements BinaryMessenger.BinaryMessageHandler {
        public final PushHostApi api;

        Channel(PushHostApi api) {
            this.api = api;
        }

        @Override
        public void onMessage(Object message, BinaryReply reply) {
            reply.reply(null);
        }
    }
}

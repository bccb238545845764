package app.pushapi;

import r7.c_2;
import r7.f_2;

/** Sets a host API up on a messenger, on the API's channel. */
public final class HostApiSetup {
    public static final String CHANNEL = "app.pushapi.PushHostApi";

    public static void setUp(HostApiSetup setup, f_2 messenger, PushHostApi api) {
        messenger.setMessageHandler(CHANNEL, new Channel(api));
    }

    /** The API has no calls, so each message is answered null (not implemented). */
    public static final class Channel implements f_2.Handler {
        public final PushHostApi api;

        Channel(PushHostApi api) {
            this.api = api;
        }

        @Override
        public void onMessage(Object message, c_2 reply) {
            reply.D(null);
        }
    }
}

package app.pushapi;

import r7.f_2;

/** The calls from the host to Dart, over one messenger. */
public final class PushFlutterApi {
    public final f_2 messenger;

    public PushFlutterApi(f_2 messenger) {
        this.messenger = messenger;
    }
}

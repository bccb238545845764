package app.pushapi;

/** The calls from Dart to the host. */
public interface PushHostApi {
    HostApiSetup setup = new HostApiSetup();
}

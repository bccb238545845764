package Q6;

/** The location plug-in's state: s0 the sink of location events, g the status callback. */
public final class LocationHandler {
    public r7.h s0;
    public H2.a_2 g;
}

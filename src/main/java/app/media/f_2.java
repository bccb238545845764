package app.media;

/** Told of a player's events. */
public interface f_2 {
    void a(n3.Z_2 source, n4.d_2 events);
}

package H2;

/** Told a location status code. */
public interface a_2 {
    void b(int code);
}

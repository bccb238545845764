package S;

/** A flow of loader events. */
public interface b_2 extends e8.d_2 {
}

package u;

/** Waits for a capture request to complete; c completes its future. */
public class i_2 {
    public Y.i_2 c;
}

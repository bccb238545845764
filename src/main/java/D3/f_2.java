package D3;

/** What a loader does after a load error. */
public final class f_2 {
}

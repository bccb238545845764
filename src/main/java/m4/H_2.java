package m4;

/** Work a loader runs. */
public interface H_2 {
}

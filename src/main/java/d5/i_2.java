package d5;

/** The completion side of a task. */
public class i_2 {
}

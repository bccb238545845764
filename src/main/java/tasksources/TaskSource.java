package tasksources;

/* The completion side of a task. */
public final class TaskSource extends d5.i_2 {
}

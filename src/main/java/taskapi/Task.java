package taskapi;

/* The outcome of some work, once it is complete. */
public abstract class Task {
    public abstract Object getResult();
}

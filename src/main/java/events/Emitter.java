package events;

/* Emits values to a listener; target is the emitter it hands them on to. */
public abstract class Emitter {
    public Object target;

    public abstract void emit(Object value);
}

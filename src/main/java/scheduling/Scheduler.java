package scheduling;

/* Schedules a service's work. */
public interface Scheduler {
}

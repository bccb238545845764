package coroutines;

// The continuation a suspended collect resumes through.
public interface ResumeCallback {
}

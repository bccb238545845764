/*
 * Receives each emitted value with a ResumeCallback and returns an Object.
 */
package streams;

import coroutines.ResumeCallback;

public interface ValueCollector {
    Object emit(Object value, ResumeCallback callback);
}

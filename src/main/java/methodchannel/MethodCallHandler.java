/*
 * Handles one method call and answers it through the given result.
 */
package methodchannel;

public interface MethodCallHandler {
    void onMethodCall(MethodCall call, MethodResult result);
}

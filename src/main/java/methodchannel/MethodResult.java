package methodchannel;

/** Answer to one method call from Flutter, which may also be that the method is not implemented. */
public interface MethodResult extends channel.MethodResult {
    void notImplemented();
}

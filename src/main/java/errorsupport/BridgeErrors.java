/*
 * Builds the BridgeError for a channel that cannot be connected, naming the channel in its
 * message.
 */
package errorsupport;

import bridge.BridgeError;

public final class BridgeErrors {
    public static BridgeError connectionError(String channelName) {
        return new BridgeError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", "");
    }
}

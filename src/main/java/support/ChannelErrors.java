/*
 * Builds the PlatformError for a channel that cannot connect, with empty details.
 */
package support;

import platform.PlatformError;

public final class ChannelErrors {
    public static PlatformError connectionError(String channelName) {
        return new PlatformError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", "");
    }
}

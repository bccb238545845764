/*
 * Keeps the channel from the request params given at construction.
 */
package telemetry;

import params.RequestParams;

public final class DetectorOptions {
    public final Object channel;

    public DetectorOptions(RequestParams params) {
        this.channel = params.channel;
    }
}

/*
 * Each callback gets the load's LoadInfo and data type. Started and canceled also carry track
 * details and a media time range in milliseconds. Error adds the IOException and a boolean ended
 * flag.
 */
package source;

import java.io.IOException;

// Hears a media source's loads.
public interface LoadEvents {
    void dispatchStarted(LoadInfo info, int dataType, int trackType, Object trackFormat, int selectionReason, Object selectionData, long mediaStartTimeMs, long mediaEndTimeMs);

    void dispatchCompleted(LoadInfo info, int dataType);

    void dispatchCanceled(LoadInfo info, int dataType, int trackType, Object trackFormat, int selectionReason, Object selectionData, long mediaStartTimeMs, long mediaEndTimeMs);

    void dispatchError(LoadInfo info, int dataType, IOException error, boolean ended);
}

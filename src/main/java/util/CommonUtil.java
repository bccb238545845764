/*
 * Static helpers for null-tolerant equality and for date-time parsing.
 */
package util;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.Objects;

import parsing.ParseFailure;

public final class CommonUtil {

    public static boolean areEqual(Object a, Object b) {
        // True when both are null, and false when only one is.
        return Objects.equals(a, b);
    }

    // An xs:dateTime in milliseconds since the epoch; one without a zone is taken as UTC.
    public static long parseDateTime(String value) throws ParseFailure {
        try {
            // An explicit offset is applied, so 10:00 at +01:00 gives 09:00 UTC.
            return OffsetDateTime.parse(value).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            try {
                return LocalDateTime.parse(value).toInstant(ZoneOffset.UTC).toEpochMilli();
            } catch (DateTimeParseException e2) {
                // Only the second failure is wrapped; the first parser's exception is dropped.
                throw new ParseFailure(e2);
            }
        }
    }
}

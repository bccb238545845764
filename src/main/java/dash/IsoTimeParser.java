package dash;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.Objects;

import parsing.ParseFailure;
import upstream.StreamParser;

// Reads the first line of a response as an ISO 8601 time with its zone, in milliseconds since the
// epoch.
public final class IsoTimeParser implements StreamParser {

    @Override
    public Object parse(Uri uri, InputStream in) throws IOException {
        String line = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).readLine();
        try {
            return OffsetDateTime.parse(Objects.toString(line, "")).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            throw new ParseFailure(e);
        }
    }
}

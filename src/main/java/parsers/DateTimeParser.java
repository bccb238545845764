package parsers;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import upstream.StreamParser;
import util.CommonUtil;

// Reads the first line of a response as an xs:dateTime, in milliseconds since the epoch.
public final class DateTimeParser implements StreamParser {
    public final int tag;

    public DateTimeParser(int tag) {
        this.tag = tag;
    }

    @Override
    public Object parse(Uri uri, InputStream in) throws IOException {
        String line = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).readLine();
        return CommonUtil.parseDateTime(Objects.toString(line, ""));
    }
}

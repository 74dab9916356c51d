/*
 * Encoder that formats a Date as a UTC timestamp with milliseconds and adds the string to the
 * encoding context.
 */
package json;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

/** Encodes a Date as an RFC 3339 string in UTC, e.g. "2020-01-02T03:04:05.006Z". */
public final class DateEncoder implements ValueEncoder {

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // A new formatter per call, since SimpleDateFormat is not thread-safe; Locale.US keeps
        // ASCII digits whatever the device locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        ((ValueEncoderContext) context).add(format.format((Date) obj));
    }
}

/*
 * Holds the per-class encoder tables that JsonValueWriter uses: objectEncoders for types written
 * as JSON objects and valueEncoders for types written as single values. String, Boolean and Date
 * start as value types.
 */
package json;

import java.util.Date;
import java.util.HashMap;

import encoderconfig.EncoderConfig;
import encoders.ObjectEncoder;

public final class JsonEncoderConfig implements EncoderConfig {

    public static final MapEntryEncoder mapEntryEncoder = new MapEntryEncoder(0);
    public static final ScalarEncoder stringEncoder = new ScalarEncoder(0);
    public static final ScalarEncoder booleanEncoder = new ScalarEncoder(1);
    public static final DateEncoder dateEncoder = new DateEncoder();

    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public final MapEntryEncoder fallbackEncoder = mapEntryEncoder;
    public boolean ignoreNulls = false;

    public JsonEncoderConfig() {
        // Strings, booleans and dates are written with value encoders.
        valueEncoders.put(String.class, stringEncoder);
        objectEncoders.remove(String.class);
        valueEncoders.put(Boolean.class, booleanEncoder);
        objectEncoders.remove(Boolean.class);

        valueEncoders.put(Date.class, dateEncoder);
        objectEncoders.remove(Date.class);
    }
    /**
     * Registering a class as an object type removes its value encoder, so each class sits in only
     * one table. For example, registering Date replaces dateEncoder. Returns this so calls can be
     * chained.
     */
    @Override
    public final EncoderConfig register(Class cls, ObjectEncoder objectEncoder) {
        objectEncoders.put(cls, objectEncoder);
        valueEncoders.remove(cls);
        return this;
    }
}

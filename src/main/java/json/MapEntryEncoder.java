/*
 * JsonEncoderConfig uses kind 0 as its fallback, so an object with no registered encoder ends in
 * an EncodingException that names its canonical class name. Kind 1 expects a Map.Entry with a
 * String key and a DataEncoder context.
 */
package json;

import encoding.ProtobufEncoder;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

import encoders.EncodingException;
import encoders.ObjectEncoder;
import encoders.DataEncoder;

/**
 * Encodes a map entry as a key field and a value field (kind 1); every other kind throws
 * because no encoder was found for the object's type.
 */
public final class MapEntryEncoder implements ObjectEncoder {
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final void encode(Object obj, Object context) throws IOException {
        switch (kind) {
            case 0:
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1:
                {
                    Map.Entry<String, Object> entry = (Map.Entry<String, Object>) obj;
                    DataEncoder encoderContext = (DataEncoder) context;
                    Charset charset = ProtobufEncoder.UTF_8;
                    // The key is added before the value, each under its ProtobufEncoder
                    // descriptor, so the output lists the key field first.
                    encoderContext.addObject(ProtobufEncoder.KEY_DESCRIPTOR, entry.getKey());
                    encoderContext.addObject(ProtobufEncoder.VALUE_DESCRIPTOR, entry.getValue());
                    return;
                }
            default:
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}

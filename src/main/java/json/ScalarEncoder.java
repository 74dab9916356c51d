package json;

import java.io.IOException;

import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

/**
 * Encodes simple types (String, Boolean) to their JSON representation (quoted strings, true / false
 * literals).
 */
public final class ScalarEncoder implements ValueEncoder {
    /**
     * A kind of 0 expects a String and every other kind a Boolean; a mismatched obj fails its cast
     * with ClassCastException.
     */
    public final int kind;

    public ScalarEncoder(int kind) {
        this.kind = kind;
    }

    /** Encodes a String for kind 0 and a Boolean for any other kind. */
    @Override
    public final void encode(Object obj, Object context) throws IOException {
        switch (kind) {
            case 0:
                {
                    String str = (String) obj;
                    ((ValueEncoderContext) context).add(str);
                    return;
                }
            default:
                {
                    Boolean bl = (Boolean) obj;
                    ValueEncoderContext valueEncoderContext = (ValueEncoderContext) context;
                    valueEncoderContext.add((Boolean) bl);
                    return;
                }
        }
    }
}

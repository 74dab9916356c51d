/*
 * Lets a ValueEncoder write one string or boolean for the field that ProtobufEncoder set on it,
 * passing inline on as skipDefault. The done flag rejects a second value until encodeObject resets
 * it.
 */
package encoding;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ValueContext;

import java.io.IOException;

/** Encodes a single value of a field through the protobuf encoder. */
public final class ValueEncoderContext implements ValueContext {
  public final ProtobufEncoder encoder;
  public boolean done = false;
  public boolean inline = false;
  public FieldDescriptor fieldDescriptor;

    public ValueEncoderContext(ProtobufEncoder protobufEncoder) {
        this.encoder=protobufEncoder;
    }

  @Override
  public ValueContext addString(String string) throws IOException {
    if (done) {
      throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
    // done is set before encoding, so it stays set even if the encoder throws.
    done = true;
    encoder.encodeObject(fieldDescriptor, string, inline);
    return this;
  }

  @Override
  public ValueContext addBoolean(boolean b) throws IOException {
    if (done) {
      throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
    done = true;
    encoder.encodeInt(fieldDescriptor, b ? 1 : 0, /*inline=*/this.inline);
    return this;
  }
}

/*
 * Writes objects to an output stream in the protobuf wire format. Each field is a varint key, made
 * of the field number shifted left three bits and or'd with a wire type, followed by its value.
 * encodeObject dispatches on the value's runtime type. Strings, byte arrays, numbers, booleans,
 * collections and maps are written directly. Other classes go to a registered ObjectEncoder, to a
 * ValueEncoder through the shared ValueEncoderContext, to an enum number, or to the fallback
 * encoder. Nested messages go through encodeNested, which runs the nested encoder twice: first
 * against a CountingOutputStream to learn the length prefix, then against the real stream,
 * swapping the shared output field in between.
 */
package encoding;

import encoders.DataEncoder;
import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ValueEncoder;

import json.MapEntryEncoder;

import proto.ProtobufBuilder;

import shared.Helpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The {@link DataEncoder} for protobuf.
 */
public final class ProtobufEncoder implements DataEncoder {

  public static final Charset UTF_8 = Charset.forName("UTF-8");

  public static final FieldDescriptor KEY_DESCRIPTOR;

  public static final FieldDescriptor VALUE_DESCRIPTOR;

  /**
   * Encoder used for each map entry, which is written as its own nested message.
   */
  public static final MapEntryEncoder INTEGER_CONFIG;

  // Descriptors of the key (tag 1) and value (tag 2) of a map entry.
  static {
    ProtobufBuilder keyTag = ProtobufBuilder.builder();
    keyTag.tag = 1;
    HashMap keyProperties = Helpers.propertyMap(Protobuf.class, keyTag.build());
    KEY_DESCRIPTOR = new FieldDescriptor("key", Helpers.unmodifiableCopy(keyProperties));
    ProtobufBuilder valueTag = ProtobufBuilder.builder();
    valueTag.tag = 2;
    HashMap valueProperties = Helpers.propertyMap(Protobuf.class, valueTag.build());
    VALUE_DESCRIPTOR = new FieldDescriptor("value", Helpers.unmodifiableCopy(valueProperties));
    INTEGER_CONFIG = new MapEntryEncoder(1);
  }

  /**
   * Not final, because encodeNested points it at a CountingOutputStream for a while, so every
   * write helper must go through this field.
   */
  public OutputStream output;
  public final Map objectEncoders;
  public final Map valueEncoders;
  public final ObjectEncoder fallbackEncoder;
  /**
   * A single context is reused for every ValueEncoder call, and encodeObject resets its fields
   * before each use.
   */
  public final ValueEncoderContext valueEncoderContext = new ValueEncoderContext(this);

  public ProtobufEncoder(
      ByteArrayOutputStream output,
      Map objectEncoders,
      Map valueEncoders,
      ObjectEncoder fallbackEncoder) {
    this.output = output;
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  /**
   * Reads the tag from the field's Protobuf property and throws EncodingException when the field
   * has none.
   */
  public static int getFieldNumber(FieldDescriptor field) {
    Protobuf protobuf =
        (Protobuf) field.properties.get(Protobuf.class);
    if (protobuf == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }
    return ((ProtobufConfig) protobuf).tag;
  }

  /**
   * Chooses the form from the field's intEncoding: ordinal 0 is a plain varint, 1 a zigzag varint,
   * and 2 four little-endian bytes with wire type 5. When skipDefault is set, zero writes nothing
   * at all, not even the key.
   */
  public void encodeInt(FieldDescriptor field,int x,boolean skipDefault) throws IOException {
    if (skipDefault && x == 0) {
      return;
    }

    Protobuf protobuf =
        (Protobuf) field.properties.get(Protobuf.class);
    if (protobuf == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }
    int fieldNumber = ((ProtobufConfig) protobuf).tag;
    switch (((ProtobufConfig) protobuf).intEncoding.ordinal()) {
      case 0:
        writeVarInt32(fieldNumber << 3);
        writeVarInt32(x);
        break;
      case 1:
        writeVarInt32(fieldNumber << 3);//key
        // Zigzag keeps small magnitudes small: -1 becomes 1, 1 becomes 2, and -2 becomes 3.
        writeVarInt32((x << 1) ^ (x >> 31));//value
        break;
      case 2:
        // Wire type 5 is fixed 32-bit, so field 3 gives the key (3 << 3) | 5 = 29.
        writeVarInt32(fieldNumber << 3 | 5);//key
        output.write(
            ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN) .putInt(x).array());//value
        break;
    }
  }

  /**
   * Uses the same three forms as encodeInt, but the fixed form uses wire type 1 and eight bytes.
   */
  public void encodeLong(FieldDescriptor field,long x,boolean skipDefault) throws IOException {
    if (skipDefault && x == 0) {
      return;
    }

    Protobuf protobuf =
        (Protobuf) field.properties.get(Protobuf.class);
    if (protobuf == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }

    int fieldNumber = ((ProtobufConfig) protobuf).tag;
    switch (((ProtobufConfig) protobuf).intEncoding.ordinal()) {
      case 0:
        writeVarInt32(fieldNumber << 3);//key
        writeVarInt64(x);//value
        break;
      case 1:
        writeVarInt32(fieldNumber << 3);//key
        // Shifting by 63 spreads the sign bit over all 64 bits, so negative values map to odd
        // numbers.
        writeVarInt64((x << 1) ^ (x >> 63));//value
        break;
      case 2:
        writeVarInt32(fieldNumber << 3 | 1);//key
        output.write(
            ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
                .putLong(x)
                .array());//value
        break;
    }
  }

  @Override
  public DataEncoder addInt(FieldDescriptor field,int x)
      throws IOException {
    encodeInt(field, x,/*inline=*/ true);
    return this;
  }

  @Override
  public DataEncoder addLong(FieldDescriptor field, long x)
      throws IOException {
    encodeLong(field, x,/*inline=*/ true);
    return this;
  }

  @Override
  public DataEncoder addObject(
      FieldDescriptor fieldDescriptor, Object obj) throws IOException {
     encodeObject(fieldDescriptor, obj,/*inline=*/ true);
    return this;
  }

  /**
   * Encodes one value under field. A null object is always skipped, and skipDefault decides
   * whether empty strings, zero numbers, false and empty nested messages are dropped.
   */
  public void encodeObject(
      FieldDescriptor field,
      Object obj,
      boolean skipDefault) throws IOException {
    if (obj == null) {
      return;
    }

    if (obj instanceof CharSequence ) {
      CharSequence  str = (CharSequence) obj;
      if (skipDefault && str.length() == 0) {
        return;
      }
      writeVarInt32((getFieldNumber(field) << 3) | 2);//key
      byte[] bytes = str.toString().getBytes(UTF_8);
      writeVarInt32(bytes.length);//value
      output.write(bytes);
      return;
    }

    // Each element is written as its own occurrence of the field with skipDefault false, so zeros
    // and empty strings inside a collection keep their place; null elements are still skipped.
    if (obj instanceof Collection) {
      Collection collection = (Collection) obj;
      for (Object singleObj : collection) {
         encodeObject(field, singleObj, /*inline=*/ false);
      }
      return;
    }

    // Each entry becomes a separate nested message under the same field, and it is written even
    // when its encoding is empty.
    if (obj instanceof Map) {
      Map map = (Map) obj;
      Set entries = map.entrySet();
      for (Iterator it = entries.iterator(); it.hasNext();)
      {
        Object entry = it.next();
        encodeNested(INTEGER_CONFIG, field, entry,/*inline=*/ false);
      }
      return;
    }

    if (obj instanceof Double) {
      double d = (Double) obj;
      // d == 0 is also true for -0.0, so negative zero is dropped as well.
      if (skipDefault && d == 0) {
        return;
      }
      // Wire type 1 carries the double's IEEE bits as eight little-endian bytes.
      writeVarInt32((getFieldNumber(field) << 3) | 1);//key
      output.write(
          ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
              .putDouble(d)
              .array());//value
      return;
    }

    if (obj instanceof Float) {
      float f = (Float) obj;
      if (skipDefault && f == 0) {
        return;
      }
      writeVarInt32((getFieldNumber(field) << 3) | 5);//key
      output.write(
          ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
              .putFloat(f)
              .array());//value
      return;
    }

    // Reached only after Double and Float are handled; any other Number, such as an Integer or a
    // Long, is converted with longValue() and follows the field's intEncoding.
    if (obj instanceof Number) {
      Number number = (Number) obj;

        encodeLong(
              field, number.longValue(), /*inline=*/ skipDefault);
      return;
    }

    if (obj instanceof Boolean) {
      // false becomes 0, so with skipDefault set it is omitted.
      int value = (Boolean) obj ? 1 : 0;

        encodeInt(field, value, /*inline=*/ skipDefault);
      return;
    }

    if (obj instanceof byte[]) {
      byte[] bytes = (byte[]) obj;
      if (skipDefault && bytes.length == 0) {
        return;
      }
      writeVarInt32((getFieldNumber(field) << 3) | 2);//key
      writeVarInt32(bytes.length);//value
      output.write(bytes);
      return;
    }

    // ValueEncoder, ObjectEncoder or Enum:
    Class clazz = obj.getClass();
    // The lookup uses the exact runtime class, so a subclass of a registered type does not match.
    ObjectEncoder objectEncoder = (ObjectEncoder) objectEncoders.get(clazz);
    if (objectEncoder != null) {
      encodeNested(objectEncoder, field, obj, skipDefault);
      return;
    }
    Class clazz1 = obj.getClass();
    ValueEncoder valueEncoder = (ValueEncoder) valueEncoders.get(clazz1);
    if (valueEncoder != null) {
      ValueEncoderContext context = valueEncoderContext;
      // Resets the shared context so that the ValueEncoder can add one value under this field.
      context.done = false;
      context.fieldDescriptor = field;
      context.inline = skipDefault;
      valueEncoder.encode(obj, context);
      return;
    }

    // Reached only when no registered encoder matched. A ProtoEnum uses its declared number, and
    // other enums use their ordinal.
    if (obj instanceof ProtoEnum ) {
      encodeInt(field, ((ProtoEnum) obj).getNumber(),/*inline=*/ true);
    } else if (obj instanceof Enum) {
      encodeInt(field, ((Enum) obj).ordinal(),/*inline=*/ true);
    } else {
      encodeNested(fallbackEncoder, field, obj,/*inline=*/ skipDefault);
    }
  }

  /**
   * Writes nestedValue as a length-delimited message (wire type 2). nestedEncoder.encode runs
   * twice, so it must write the same bytes both times.
   */
  public void encodeNested(
      ObjectEncoder nestedEncoder, FieldDescriptor field,
      Object nestedValue, boolean skipDefault)
      throws IOException {
    long messageSize;
    try (CountingOutputStream countingOutputStream = new CountingOutputStream()) {
      // Dummy encoding to the counting stream:
      OutputStream rememberOutput = output;
      output = countingOutputStream;
      try {
        nestedEncoder.encode(nestedValue, this);
      } finally {
        output = rememberOutput;
      }
      messageSize = countingOutputStream.count;
    }
    // Skip if the message is empty:
    if (skipDefault && messageSize == 0) {
      return;
    }
    // Encode the tag:
    writeVarInt32((getFieldNumber(field) << 3) | 2);//key

    writeVarInt64(messageSize);//value

    nestedEncoder.encode(nestedValue, this);
  }

  /**
   * Emits seven bits per byte, lowest group first, and sets 0x80 on every byte but the last, so
   * 300 becomes 0xAC 0x02. The unsigned shift lets a negative int finish after five bytes.
   */
  public void writeVarInt32(int x) throws IOException {
    while (((long) x & ~0x7F) != 0) {
      output.write(((x & 0x7F) | 0x80));
      x =x >>> 7;
    }
    output.write(x & 0x7F);
  }

  /**
   * Uses the same scheme for 64 bits, so a negative long takes ten bytes.
   */
  public void writeVarInt64(long x) throws IOException {
    while ((x & ~0x7FL) != 0) {
      output.write((((int) x & 0x7F) | 0x80));
      x = x >>> 7;
    }
    output.write(((int) x & 0x7F));
  }
}

/*
 * Drives ProtobufEncoder against a ByteArrayOutputStream and compares the exact wire bytes it
 * writes. Each field descriptor carries a ProtobufConfig, which gives the tag and integer
 * encoding. Those set the key byte (tag << 3 | wire type) and the form of the value. The encoder
 * keeps the two encoder maps by reference, so a test can register encoders after construction. The
 * error cases check the messages and check that a refused object leaves no bytes in the output.
 */
package encoding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import encoders.DataEncoder;
import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ValueContext;
import encoders.ValueEncoder;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import shared.Helpers;

public class ProtobufEncoderTest {

  enum Plain { A, B }

  enum Numbered implements ProtoEnum {
    FIVE;

    @Override
    public int getNumber() {
      return 5;
    }
  }

  static final class Child {}

  static final class Token {}

  static FieldDescriptor field(int tag, ProtobufConfig.IntEncoding encoding) {
    // The property map is keyed by the Protobuf annotation type, which is where the encoder finds
    // the tag; a descriptor without that key is refused, as the third test shows.
    return new FieldDescriptor("f" + tag,
        Helpers.unmodifiableCopy(Helpers.propertyMap(Protobuf.class, new ProtobufConfig(tag, encoding))));
  }

  static FieldDescriptor field(int tag) {
    return field(tag, ProtobufConfig.IntEncoding.DEFAULT);
  }

  /**
   * Narrows each int to a byte so expected streams can be written as 0xAC rather than (byte) 0xAC.
   */
  static byte[] bytes(int... values) {
    byte[] out = new byte[values.length];
    for (int i = 0; i < values.length; i++) {
      out[i] = (byte) values[i];
    }
    return out;
  }

  private final ByteArrayOutputStream out = new ByteArrayOutputStream();
  private final Map<Class, ObjectEncoder> objectEncoders = new HashMap<>();
  private final Map<Class, ValueEncoder> valueEncoders = new HashMap<>();
  private final ProtobufEncoder encoder =
      new ProtobufEncoder(out, objectEncoders, valueEncoders, EncoderConfigBase.DEFAULT_CONFIG);

  @Test
  public void encodesScalarsInTheirWireForms() throws Exception {
    encoder.addInt(field(1), 300)
        .addInt(field(2, ProtobufConfig.IntEncoding.SIGNED), -2)
        .addInt(field(3, ProtobufConfig.IntEncoding.FIXED), 1)
        .addLong(field(4), 1L << 35)
        .addLong(field(5, ProtobufConfig.IntEncoding.SIGNED), -1L)
        .addLong(field(6, ProtobufConfig.IntEncoding.FIXED), 2L)
        .addInt(field(7), 0)
        .addObject(field(7), "\u00e9")
        .addObject(field(8), new byte[] {1, 2})
        .addObject(field(9), 1.0d)
        .addObject(field(10), 1.0f)
        .addObject(field(11), true)
        .addObject(field(11), "")
        .addObject(field(11), null);

    // Worked keys: field 1 varint is 1 << 3 = 0x08 and 300 is 0xAC 0x02; SIGNED -2 zigzags to 3;
    // FIXED int 1 gets wire type 5, key 0x1D and four little-endian bytes; 1L << 35 needs six
    // varint bytes. The zero int, the empty string and the null write nothing, while é is two
    // UTF-8 bytes behind length 2.
    assertArrayEquals(bytes(
        0x08, 0xAC, 0x02,
        0x10, 0x03,
        0x1D, 1, 0, 0, 0,
        0x20, 0x80, 0x80, 0x80, 0x80, 0x80, 0x01,
        0x28, 0x01,
        0x31, 2, 0, 0, 0, 0, 0, 0, 0,
        0x3A, 2, 0xC3, 0xA9,
        0x42, 2, 1, 2,
        0x49, 0, 0, 0, 0, 0, 0, 0xF0, 0x3F,
        0x55, 0, 0, 0x80, 0x3F,
        0x58, 1), out.toByteArray());
  }

  @Test
  public void encodesCollectionsMapsNestedMessagesValuesAndEnums() throws Exception {
    objectEncoders.put(Child.class, (obj, context) -> ((DataEncoder) context).addInt(field(1), 7));
    valueEncoders.put(Token.class, (obj, context) -> ((ValueContext) context).addString("v"));

    encoder.addObject(field(12), Arrays.asList(0, 5))
        .addObject(field(13), Collections.singletonMap("a", 1))
        .addObject(field(14), new Child())
        .addObject(field(15), new Token())
        .addObject(field(15), new Token())
        .addObject(field(16), Numbered.FIVE)
        .addObject(field(17), Plain.B);

    // Each list element repeats the field key, and element 0 is written even though a zero scalar
    // is skipped. The map entry is a length-5 message holding the key as field 1 and the value as
    // field 2. Tags from 16 up need a two-byte key, so 128 becomes 0x80 0x01. A ProtoEnum writes
    // its getNumber and a plain enum writes its ordinal.
    assertArrayEquals(bytes(
        0x60, 0, 0x60, 5,
        0x6A, 5, 0x0A, 1, 'a', 0x10, 1,
        0x72, 2, 0x08, 7,
        0x7A, 1, 'v',
        0x7A, 1, 'v',
        0x80, 0x01, 5,
        0x88, 0x01, 1), out.toByteArray());
  }

  @Test
  public void refusesUntaggedFieldsSecondValuesAndUnknownTypes() throws Exception {
    FieldDescriptor untagged = new FieldDescriptor("bare", Collections.emptyMap());
    assertEquals("Field has no @Protobuf config",
        assertThrows(EncodingException.class, () -> encoder.addInt(untagged, 1)).getMessage());
    assertThrows(EncodingException.class, () -> encoder.addObject(untagged, "x"));

    valueEncoders.put(Token.class, (obj, context) ->
        ((ValueContext) context).addString("v").addBoolean(true));
    assertEquals("Cannot encode a second value in the ValueEncoderContext",
        assertThrows(EncodingException.class, () -> encoder.addObject(field(1), new Token()))
            .getMessage());

    // The fallback refuses a type with no encoder, and later writes reach the output again.
    out.reset();
    // out was reset before this call, so the single key-value pair checked below shows the refused
    // object left nothing behind.
    assertThrows(EncodingException.class, () -> encoder.addObject(field(2), new Object()));
    encoder.addInt(field(1), 1);
    assertArrayEquals(bytes(0x08, 1), out.toByteArray());
  }

  @Test
  public void countingStreamCountsWrittenBytes() throws Exception {
    CountingOutputStream counter = new CountingOutputStream();
    counter.write(7);
    counter.write(new byte[3]);
    counter.write(new byte[10], 2, 5);
    // 1 + 3 + 5 bytes: the ranged write counts only its length, not the whole array.
    assertEquals(9, counter.count);
    assertThrows(IndexOutOfBoundsException.class, () -> counter.write(new byte[4], 2, 3));
    // Here offset plus length overflows int; the call is still refused and the count stays 9.
    assertThrows(IndexOutOfBoundsException.class,
        () -> counter.write(new byte[4], 1, Integer.MAX_VALUE));
    assertEquals(9, counter.count);
  }
}

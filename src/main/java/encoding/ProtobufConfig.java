/*
 * Immutable settings for one field: tag is the field number, and intEncoding picks how its
 * integers are written.
 */
package encoding;

/** A field's protobuf tag and the wire form of its integers. */
public final class ProtobufConfig implements Protobuf {

  /** DEFAULT writes a plain varint, SIGNED a zigzag varint, FIXED little-endian bytes. */
  public enum IntEncoding {
    /**
     * For example, in standard protobuf -1 written SIGNED is zigzag 1, one byte, while DEFAULT
     * writes it as a ten-byte varint.
     */
    DEFAULT, SIGNED, FIXED
  }

  public final int tag;
  public final IntEncoding intEncoding;

  public ProtobufConfig(int tag, IntEncoding intEncoding) {
    this.tag = tag;
    this.intEncoding = intEncoding;
  }
}

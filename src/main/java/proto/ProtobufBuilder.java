/*
 * Mutable builder: set tag, then build returns a new Protobuf config; tag stays 0 if never set.
 */
package proto;

import encoding.Protobuf;
import encoding.ProtobufConfig;

/** Builds the Protobuf property of a field from its tag; integers use the default varint form. */
public final class ProtobufBuilder {
  public int tag;

  public static ProtobufBuilder builder() {
    return new ProtobufBuilder();
  }

  public Protobuf build() {
    return new ProtobufConfig(tag, ProtobufConfig.IntEncoding.DEFAULT);
  }
}

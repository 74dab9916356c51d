/*
 * An immutable pair of a name and a property map; a ProtobufConfig, for example, sits in the map
 * under Protobuf.class.
 */
package encoders;

import java.util.Map;

/** A field of an encoded object: its name and its properties keyed by their type. */
public final class FieldDescriptor {
  public final String name;
  public final Map properties;

  public FieldDescriptor(String name, Map properties) {
    this.name = name;
    this.properties = properties;
  }
}

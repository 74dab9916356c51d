package encoding;

/** The protobuf property of a field, stored in its FieldDescriptor under Protobuf.class. */
public interface Protobuf {
}

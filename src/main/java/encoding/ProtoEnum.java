/*
 * For enums whose wire number must stay fixed even when their constants are reordered.
 */
package encoding;

/** An enum written under its own protobuf number rather than its ordinal. */
public interface ProtoEnum {
  int getNumber();
}

/*
 * Takes one string or boolean value; the returned context allows chaining.
 */
package encoders;

import java.io.IOException;

/** The context a protobuf value encoder writes its single value to. */
public interface ValueContext {
  ValueContext addString(String value) throws IOException;

  ValueContext addBoolean(boolean value) throws IOException;
}

/*
 * add is overloaded for a string or a boolean, and each call returns the context.
 */
package encoders;

import java.io.IOException;

/** The context a JSON value encoder writes its single value to. */
public interface ValueEncoderContext {
  ValueEncoderContext add(String value) throws IOException;

  ValueEncoderContext add(boolean value) throws IOException;
}

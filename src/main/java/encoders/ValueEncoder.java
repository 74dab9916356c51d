/*
 * Same shape as ObjectEncoder, but it writes a single value rather than named fields.
 */
package encoders;

import java.io.IOException;

/** Writes an object as a single value into the context it is given. */
public interface ValueEncoder {
  void encode(Object obj, Object context) throws IOException;
}

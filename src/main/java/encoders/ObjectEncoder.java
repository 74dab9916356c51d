/*
 * The context is passed as Object, so each implementation decides which context type it accepts.
 */
package encoders;

import java.io.IOException;

/** Writes the fields of an object into the context it is given. */
public interface ObjectEncoder {
  void encode(Object obj, Object context) throws IOException;
}

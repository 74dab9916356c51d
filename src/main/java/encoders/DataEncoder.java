/*
 * Each add returns the context so field writes can be chained, and any of them may throw
 * IOException.
 */
package encoders;

import java.io.IOException;

/** The context an object encoder adds its fields to. */
public interface DataEncoder {
  DataEncoder addInt(FieldDescriptor field, int value) throws IOException;

  DataEncoder addLong(FieldDescriptor field, long value) throws IOException;

  DataEncoder addObject(FieldDescriptor field, Object value) throws IOException;
}

/*
 * The overload is picked by the value's type, int, long or any object, and each returns the
 * context so calls can be chained.
 */
package encoders;

import java.io.IOException;

/** The context a JSON object encoder adds its named fields to. */
public interface ObjectEncoderContext {
  ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException;

  ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException;

  ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException;
}

/*
 * Returns itself, so registrations can be chained one class after another.
 */
package encoderconfig;

import encoders.ObjectEncoder;

/** Registers the encoder used for a class. */
public interface EncoderConfig {
  EncoderConfig register(Class cls, ObjectEncoder objectEncoder);
}

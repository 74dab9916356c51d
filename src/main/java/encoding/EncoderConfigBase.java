package encoding;

import encoderconfig.EncoderConfig;

import json.MapEntryEncoder;

/** A skeletal implementation of {@link EncoderConfig}. */
public abstract class EncoderConfigBase
    implements EncoderConfig {
  /**
   * A single static instance shared by every subclass.
   */
  public static final  MapEntryEncoder DEFAULT_CONFIG =
      new MapEntryEncoder(2);
}

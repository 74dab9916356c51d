package camera.config;

/**
 * Defines audio codecs
 */
public enum AudioCodec implements CameraOption {
    /**
     * Add new constants last so existing ordinal() values stay unchanged.
     */
    DEVICE_DEFAULT, AAC, HE_AAC, AAC_ELD
}

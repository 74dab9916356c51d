package camera.config;

/**
 * Defines video codecs
 */
public enum VideoCodec implements CameraOption {
    /**
     * Declaration order sets ordinal(): DEVICE_DEFAULT is 0 and H_264 is 2.
     */
    DEVICE_DEFAULT, H_263, H_264
}

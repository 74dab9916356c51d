package camera.config;

/**
 * Defines capture mode
 */
public enum CaptureMode implements CameraOption {
    /**
     * Declaration order fixes ordinal(): PICTURE is 0 and VIDEO is 1.
     */
    PICTURE, VIDEO
}

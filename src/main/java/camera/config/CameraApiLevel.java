package camera.config;

/**
 * Defines camera API levels
 */
public enum CameraApiLevel implements CameraOption {
    /**
     * Constant order defines ordinal() values, so reordering alters them and comparisons.
     */
    CAMERA1, CAMERA2
}

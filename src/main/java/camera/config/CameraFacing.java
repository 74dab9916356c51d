package camera.config;

/**
 * Defines physical camera facing
 */
public enum CameraFacing implements CameraOption {
    /**
     * Reordering these constants changes their ordinal() values and natural ordering.
     */
    BACK, FRONT
}

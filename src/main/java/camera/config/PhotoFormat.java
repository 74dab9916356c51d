package camera.config;

/**
 * Defines photo format
 */
public enum PhotoFormat implements CameraOption {
    /**
     * JPEG has ordinal 0 and DNG has 1; reordering swaps them.
     */
    JPEG, DNG
}

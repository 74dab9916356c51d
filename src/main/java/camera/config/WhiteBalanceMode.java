package camera.config;

/**
 * Defines camera white balance
 */
public enum WhiteBalanceMode implements CameraOption {
    /**
     * Inserting a constant shifts the ordinals of every constant after it.
     */
    AUTO, INCANDESCENT, FLUORESCENT, DAYLIGHT, CLOUDY
}

package camera.config;

/**
 * Defines common on/off setting
 */
public enum OnOffSetting implements CameraOption {
    /**
     * Keep OFF before ON, since reordering swaps their ordinal() values.
     */
    OFF, ON
}

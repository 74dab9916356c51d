package camera.config;

/**
 * Defines audio channel mode
 */
public enum AudioChannelMode implements CameraOption {
    /**
     * Declaration order fixes ordinal(), so reordering changes ordinals and compareTo results.
     */
    OFF, ON, MONO, STEREO
}

package camera.config;

/**
 * Defines flash modes
 */
public enum FlashMode implements CameraOption {
    /**
     * Declaration order sets ordinal(), so add new modes after TORCH.
     */
    OFF, ON, AUTO, TORCH
}

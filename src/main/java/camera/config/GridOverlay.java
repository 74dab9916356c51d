package camera.config;

/**
 * Defines grid overlay
 */
public enum GridOverlay implements CameraOption {
    /**
     * Ordinals follow declaration order, so inserting a constant shifts every later ordinal.
     */
    OFF, DRAW_3X3, DRAW_4X4, DRAW_PHI
}

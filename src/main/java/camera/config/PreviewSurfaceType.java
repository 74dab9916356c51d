package camera.config;

/**
 * Defines what type of view to use in order to preview the camera stream
 */
public enum PreviewSurfaceType implements CameraOption {
    /**
     * Ordinals follow declaration order, so append new surface types at the end.
     */
    SURFACE, TEXTURE, GL_SURFACE
}

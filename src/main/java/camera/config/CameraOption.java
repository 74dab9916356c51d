package camera.config;

/** A camera option: every enum of this package is one. */
public interface CameraOption {
}

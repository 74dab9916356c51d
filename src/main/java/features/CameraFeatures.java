/*
 * Holds what a camera supports as sets that start empty and are filled by subclasses, plus flags
 * and numeric bounds. The sets are final but mutable, so callers add to them rather than replace
 * them; as hash sets they drop duplicates, which is why Size and AspectRatio compare by value.
 */
package features;

import camera.config.CameraFacing;
import camera.config.FlashMode;
import camera.config.OnOffSetting;
import camera.config.PhotoFormat;
import camera.config.WhiteBalanceMode;

import geometry.AspectRatio;
import geometry.Size;

import java.util.HashSet;
import java.util.Set;

/** What a camera supports; subclasses fill these from the device. */
public abstract class CameraFeatures {
    public final Set<CameraFacing> supportedFacing = new HashSet<>();
    public final Set<WhiteBalanceMode> supportedWhiteBalance = new HashSet<>();
    public final Set<FlashMode> supportedFlash = new HashSet<>();
    public final Set<OnOffSetting> supportedSceneModes = new HashSet<>();
    public final Set<Size> supportedPictureSizes = new HashSet<>();
    public final Set<AspectRatio> supportedPictureAspectRatios = new HashSet<>();
    public final Set<Size> supportedVideoSizes = new HashSet<>();
    public final Set<AspectRatio> supportedVideoAspectRatios = new HashSet<>();
    public final Set<PhotoFormat> supportedPictureFormats = new HashSet<>();
    public final Set<Integer> supportedFrameFormats = new HashSet<>();

    public boolean zoomSupported;
    public boolean autoFocusSupported;
    public boolean exposureCorrectionSupported;
    /**
     * The exposure and frame-rate bounds keep their zero default until a subclass sets them.
     */
    public float exposureCorrectionMinValue;
    public float exposureCorrectionMaxValue;
    public float previewFrameRateMinValue;
    public float previewFrameRateMaxValue;
}

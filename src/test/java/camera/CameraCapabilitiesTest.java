/*
 * Builds CameraCapabilities from Robolectric camera shadows and parameter strings, then checks how
 * each value is translated. setUp registers three cameras: back, front, and a third whose facing 7
 * yields no CameraFacing. It also overwrites the parameter keys the constructor reads. Each test
 * adds its own camcorder profiles. The second also changes focus and exposure values and passes
 * true as the third argument, which the test expects to swap every width and height.
 */
package camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.CamcorderProfile;

import camera.config.CameraFacing;
import camera.config.FlashMode;
import camera.config.OnOffSetting;
import camera.config.PhotoFormat;
import camera.config.WhiteBalanceMode;

import geometry.AspectRatio;
import geometry.Size;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraCapabilitiesTest {

    private Camera.Parameters parameters;

    /**
     * Info is registered per id, and supportedFacing is expected to cover every registered camera,
     * not only the one opened.
     */
    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
    }

    /**
     * Profiles are stored for camera id 0 at the given quality. Only width and height are set, and
     * every other field is zero.
     */
    private static void addProfile(int quality, int width, int height) {
        ShadowCamcorderProfile.addProfile(0, quality,
                ShadowCamcorderProfile.createProfile(0, quality, 0, 0, 0, 0, width, height, 0, 0, 0, 0));
    }

    private static <T> HashSet<T> setOf(T... values) {
        return new HashSet<>(Arrays.asList(values));
    }

    @Before
    public void setUp() {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        addCamera(2, 7);
        // The parameters come from camera 0 and are then overwritten with strings, so each test
        // fixes exactly what the constructor parses.
        parameters = Camera.open(0).getParameters();
        parameters.set("whitebalance-values", "auto,daylight,twilight");
        parameters.set("flash-mode-values", "torch,red-eye");
        parameters.set("scene-mode-values", "hdr,night");
        parameters.set("focus-mode-values", "auto,infinity");
        parameters.set("zoom-supported", "true");
        parameters.set("exposure-compensation-step", "0.5");
        parameters.set("min-exposure-compensation", "-6");
        parameters.set("max-exposure-compensation", "4");
        parameters.set("picture-size-values", "4000x3000,1920x1080");
        parameters.set("preview-size-values", "1280x720,640x480,320x240");
        parameters.set("preview-fps-range-values", "(15000,30000),(7500,24000)");
    }

    @Test
    public void readsParametersAndCapsVideoSizesByBestProfile() {
        parameters.set("video-size-values", "3840x2160,1920x1080,1280x720,640x480");
        addProfile(CamcorderProfile.QUALITY_1080P, 1920, 1080);
        addProfile(CamcorderProfile.QUALITY_720P, 1280, 720);

        CameraCapabilities capabilities = new CameraCapabilities(parameters, 0, false);

        assertEquals(setOf(CameraFacing.BACK, CameraFacing.FRONT), capabilities.supportedFacing);
        // twilight has no WhiteBalanceMode and is dropped.
        assertEquals(setOf(WhiteBalanceMode.AUTO, WhiteBalanceMode.DAYLIGHT),
                capabilities.supportedWhiteBalance);
        // OFF appears though it is not listed, and red-eye has no FlashMode, leaving OFF and
        // TORCH.
        assertEquals(setOf(FlashMode.OFF, FlashMode.TORCH), capabilities.supportedFlash);
        // The listed scene modes give ON next to OFF.
        assertEquals(setOf(OnOffSetting.OFF, OnOffSetting.ON), capabilities.supportedSceneModes);
        assertTrue(capabilities.zoomSupported);
        assertTrue(capabilities.autoFocusSupported);
        assertTrue(capabilities.exposureCorrectionSupported);
        // Limits are the index times the step: -6 × 0.5 = -3 and 4 × 0.5 = 2.
        assertEquals(-3f, capabilities.exposureCorrectionMinValue, 0f);
        assertEquals(2f, capabilities.exposureCorrectionMaxValue, 0f);
        assertEquals(setOf(new Size(4000, 3000), new Size(1920, 1080)),
                capabilities.supportedPictureSizes);
        assertEquals(setOf(AspectRatio.of(4, 3), AspectRatio.of(16, 9)),
                capabilities.supportedPictureAspectRatios);
        // 3840x2160 exceeds the best profile present, 1080p at 1920x1080, so it is left out; the
        // smaller sizes stay.
        assertEquals(setOf(new Size(1920, 1080), new Size(1280, 720), new Size(640, 480)),
                capabilities.supportedVideoSizes);
        assertEquals(setOf(AspectRatio.of(16, 9), AspectRatio.of(4, 3)),
                capabilities.supportedVideoAspectRatios);
        // Frame rates are fps-range bounds divided by 1000: the lowest minimum, 7500, gives 7.5,
        // and the highest maximum, 30000, gives 30.
        assertEquals(7.5f, capabilities.previewFrameRateMinValue, 0f);
        assertEquals(30f, capabilities.previewFrameRateMaxValue, 0f);
        assertEquals(Collections.singleton(PhotoFormat.JPEG), capabilities.supportedPictureFormats);
        assertEquals(Collections.singleton(ImageFormat.NV21), capabilities.supportedFrameFormats);
    }

    @Test
    public void swapsSizesAndFallsBackToPreviewSizesAndLowQuality() {
        // A fixed focus mode offers no auto focus, and a 0 to 0 compensation range leaves nothing
        // to correct.
        parameters.set("focus-mode-values", "fixed");
        parameters.set("min-exposure-compensation", "0");
        parameters.set("max-exposure-compensation", "0");
        // With no video-size-values and only a low-quality 640x480 profile, video sizes come from
        // the preview sizes capped at that profile, so 1280x720 is dropped.
        addProfile(CamcorderProfile.QUALITY_LOW, 640, 480);

        // true swaps width and height: 4000x3000 becomes 3000x4000, and the ratios turn into 3:4
        // and 9:16.
        CameraCapabilities capabilities = new CameraCapabilities(parameters, 0, true);

        assertFalse(capabilities.autoFocusSupported);
        assertFalse(capabilities.exposureCorrectionSupported);
        assertEquals(setOf(new Size(3000, 4000), new Size(1080, 1920)),
                capabilities.supportedPictureSizes);
        assertEquals(setOf(AspectRatio.of(3, 4), AspectRatio.of(9, 16)),
                capabilities.supportedPictureAspectRatios);
        assertEquals(setOf(new Size(480, 640), new Size(240, 320)), capabilities.supportedVideoSizes);
        // 480x640 and 240x320 share one ratio, so the set holds only 3:4.
        assertEquals(Collections.singleton(AspectRatio.of(3, 4)),
                capabilities.supportedVideoAspectRatios);
    }
}

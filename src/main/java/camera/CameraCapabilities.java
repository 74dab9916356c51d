package camera;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.CamcorderProfile;

import camera.config.CameraFacing;
import camera.config.FlashMode;
import camera.config.OnOffSetting;
import camera.config.PhotoFormat;
import camera.config.WhiteBalanceMode;

import features.CameraFeatures;
import geometry.AspectRatio;
import geometry.Size;
import mapping.CameraParameterMapper;
import video.AreaComparator;
import video.CamcorderQualities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/***
 *
 * =============================================================================================================================================================================
 * Class này dùng để lấy ra thông tin về khả năng của camera
 *
 *
 * Những thông tin nó lấy là :
 *    1. Các loại camera mà thiết bị có
 *    2. Thiết bị có hỗ trợ thiết lập zoom camera hay không
 *    3. Khả năng hỗ trợ về kích thước chụp ảnh và quay video
 *    4. Các chế độ scene mà camera hỗ trợ
 *    5. Các chế độ đèn flash mà camera hỗ trợ
 *    6. Các chế độ white balance mà camera hỗ trợ
 *    7. Bù phơi sáng, lấy nét tự động và khoảng FPS của preview
 *
 * ===============================================================================================================================================================================
 */
public final class CameraCapabilities extends CameraFeatures {
    /**
     * Fills the inherited supported-* collections from one camera's parameters. When
     * swapDimensions is set, every stored picture and video size has its width and height
     * exchanged, and so does its aspect ratio.
     */
    public CameraCapabilities(Camera.Parameters parameters, int cameraId, boolean swapDimensions) {
        // Khởi tạo singleton nếu chưa có
        if (CameraParameterMapper.instance == null) {
            // The mapper must exist before the first reverseLookup call below, so it is created
            // here if it is absent.
            CameraParameterMapper.instance = new CameraParameterMapper();
        }
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // Facings are collected from every camera on the device, not only from cameraId. A facing
        // value with no mapping is dropped.
        for (int id = 0, count = Camera.getNumberOfCameras(); id < count; id++) {
            Camera.getCameraInfo(id, cameraInfo); // Trả về thông tin chứa vào cameraInfo
            CameraFacing facing = (CameraFacing) CameraParameterMapper.reverseLookup(cameraInfo.facing, CameraParameterMapper.facings);
            if (facing != null) {// Lưu lại thông tin loại camera
                supportedFacing.add(facing);
            }
        }



        // A null list means the setting is not supported. Strings that have no enum mapping come
        // back null from reverseLookup and are skipped.
        List<String> list = parameters.getSupportedWhiteBalance(); // Khả năng hỗ trợ về thiết lập cho chế độ WhiteBalance
        if (list != null) {
            // Có khả ngăng nên lưu
            for (String str : list) {
                // Lưu các chế độ WhiteBalance mà thiết bị này hỗ trợ
                // nếu bên trong danh sách này mà chứa các giá trị thiết lập mà ta không định nghĩa trong file của ta thì nó trả về null
                // Nhưng cẩn thận không được bỏ qua return null mà không code, nếu bỏ qua sẽ dính ngay lỗi NPE

                WhiteBalanceMode wb = (WhiteBalanceMode) CameraParameterMapper.reverseLookup(str, CameraParameterMapper.whiteBalanceModes);
                if (wb != null) {
                    supportedWhiteBalance.add(wb); // Lưu luôn enum vào list
                }
            }
        }


        // flashModes
        supportedFlash.add(FlashMode.OFF);  // Add cho đủ bộ
        // OFF is added before the device list, so it is present even when the device reports no
        // flash modes.
        list = parameters.getSupportedFlashModes(); // Trả về thông tin chi tiết đèn flash bên trong thiết bị
        if (list != null) {
            // Có thông tin chi tiết
            for (String str : list) {
                FlashMode fm = (FlashMode) CameraParameterMapper.reverseLookup(str, CameraParameterMapper.flashModes);
                if (fm != null) { // Có đúng thì lưu lại
                    supportedFlash.add(fm);
                }
            }
        }



        // sceneModes
        supportedSceneModes.add(OnOffSetting.OFF); // add cho đủ bộ
        // As with flash, OFF is always present. Scene strings that have no mapping are skipped.
        list = parameters.getSupportedSceneModes();
        if (list != null) {
            for (String str : list) {
                OnOffSetting sm = (OnOffSetting) CameraParameterMapper.reverseLookup(str, CameraParameterMapper.sceneModes); // Chuyển chuỗi -> enum
                if (sm != null) {
                    supportedSceneModes.add(sm);
                }
            }
        }

        // zoom
        zoomSupported = parameters.isZoomSupported();


        // autoFocus
        autoFocusSupported = parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO);

        // exposureCompensation
        float exposureCompensationStep = parameters.getExposureCompensationStep();
        // Indices are scaled to EV units. For example, an index range of -6..6 with a step of 0.5
        // gives -3.0..3.0.
        exposureCorrectionMinValue = parameters.getMinExposureCompensation() * exposureCompensationStep;
        exposureCorrectionMaxValue = parameters.getMaxExposureCompensation() * exposureCompensationStep;

        // Camera có hỗ trợ bù phơi sáng không
        exposureCorrectionSupported = parameters.getMinExposureCompensation() != 0 || parameters.getMaxExposureCompensation() != 0;

        //Lưu lại thông tin khả năng hỗ trợ về kích thước hình ảnh
        List<Camera.Size> sizes = parameters.getSupportedPictureSizes();
        for(Camera.Size size : sizes) {
            // The size and its aspect ratio use the same swapped pair, so the two lists stay
            // consistent.
            int with = swapDimensions ? size.height : size.width;
            int height = swapDimensions ? size.width : size.height;
            supportedPictureSizes.add(new Size(with, height));
            supportedPictureAspectRatios.add(AspectRatio.of(with, height));
        }

        // Map kích thước -> chất lượng CamcorderProfile, sắp xếp các kích thước để tìm chất lượng tối đa mà camera hỗ trợ
        long maxSide = Integer.MAX_VALUE;
        // maxSide is a long so that its square (about 4.6e18) fits without int overflow.
        ArrayList<Size> sortedSizes = new ArrayList<>(CamcorderQualities.sizeToQuality.keySet());
        Collections.sort(sortedSizes, new AreaComparator(maxSide * maxSide));

        // duyệt theo thứ tự đã sắp xếp
        CamcorderProfile profile = null;
        // The first size in sorted order whose quality has a profile for this camera wins. Each
        // size is removed as it is tried, so the loop ends when the list is empty.
        while (sortedSizes.size() > 0) {
            int quality = CamcorderQualities.sizeToQuality.get(sortedSizes.remove(0)); // xóa phần từ đầu tiên ,  và đồng thời trả về quality tương ứng với size đó
            if (CamcorderProfile.hasProfile(cameraId, quality)) { // Check kích thước quality có đúng không
                profile = CamcorderProfile.get(cameraId, quality); // Lấy định dạng chất lượng tối đa có thể hỗ trợ
                break;
            }
        }



        // Không có chất lượng nào được hỗ trợ thì dùng chất lượng thấp nhất
        if (profile == null) {
            // QUALITY_LOW is requested without a hasProfile check and is used as the fallback.
            profile = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_LOW);
        }
        // The chosen profile's frame size caps the video sizes below. The cap is compared against
        // the device's unswapped width and height.
        int maxOutputSizeW = profile.videoFrameWidth;
        int maxOutputSizeH = profile.videoFrameHeight;


        // Lấy về thông tin về các khả năng mà camera hỗ trợ : chế độ quay video từ sizeVideo, không có thì dùng kích thước preview
        List<Camera.Size> sizeVideos = parameters.getSupportedVideoSizes();
        // Null means the camera has no separate video sizes, so preview sizes are filtered
        // instead.
        if (sizeVideos != null) {
            for(Camera.Size size : sizeVideos) {
                if ((size.width <= maxOutputSizeW) && (size.height <= maxOutputSizeH)) {
                    int width = swapDimensions ? size.height : size.width;
                    int height = swapDimensions ? size.width : size.height;
                    supportedVideoSizes.add(new Size(width, height));
                    supportedVideoAspectRatios.add(AspectRatio.of(width, height));
                }
            }
        } else {
            for(Camera.Size size : parameters.getSupportedPreviewSizes()) {
                if ((size.width <= maxOutputSizeW) && (size.height <= maxOutputSizeH)) {
                    int width = swapDimensions ? size.height : size.width;
                    int height = swapDimensions ? size.width : size.height;
                    supportedVideoSizes.add(new Size(width, height));
                    supportedVideoAspectRatios.add(AspectRatio.of(width, height));
                }
            }
        }


        // FPS tối thiểu và tối đa mà camera hỗ trợ
        previewFrameRateMinValue = Float.MAX_VALUE;
        // Both bounds start at the opposite extreme so that the first range replaces them. With no
        // ranges they stay at MAX_VALUE and -MAX_VALUE.
        previewFrameRateMaxValue = -Float.MAX_VALUE;
        for(int[] frameRate : parameters.getSupportedPreviewFpsRange()) {
            // Ranges are fps scaled by 1000. For example, {15000, 30000} gives 15.0 to 30.0.
            float min = frameRate[Camera.Parameters.PREVIEW_FPS_MIN_INDEX] / 1000f;
            float max = frameRate[Camera.Parameters.PREVIEW_FPS_MAX_INDEX] / 1000f;
            previewFrameRateMinValue = Math.min(previewFrameRateMinValue, min);
            previewFrameRateMaxValue = Math.max(previewFrameRateMaxValue, max);
        }


        // format
        supportedPictureFormats.add(PhotoFormat.JPEG);

        // jniFormats
        supportedFrameFormats.add(ImageFormat.NV21);
    }

}

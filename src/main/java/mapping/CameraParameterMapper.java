/*
 * Translation tables between the app's camera options and the legacy Camera API values, held in
 * static maps. The constructor builds the maps, so they are null until an instance exists and each
 * new instance replaces them. Values read back from the API map to options through reverseLookup.
 */
package mapping;

import android.hardware.Camera;

import camera.config.CameraFacing;
import camera.config.FlashMode;
import camera.config.OnOffSetting;
import camera.config.WhiteBalanceMode;

import java.util.HashMap;
import java.util.Map;

/** Maps the camera options to the values of the Camera API; the instance fills the tables. */
public final class CameraParameterMapper {
    public static CameraParameterMapper instance;

    public static Map<CameraFacing, Integer> facings;
    public static Map<WhiteBalanceMode, String> whiteBalanceModes;
    public static Map<FlashMode, String> flashModes;
    public static Map<OnOffSetting, String> sceneModes;

    public CameraParameterMapper() {
        facings = new HashMap<>();
        // Facings map to the integer constants of Camera.CameraInfo; the other tables map to
        // string constants of Camera.Parameters.
        facings.put(CameraFacing.BACK, Camera.CameraInfo.CAMERA_FACING_BACK);
        facings.put(CameraFacing.FRONT, Camera.CameraInfo.CAMERA_FACING_FRONT);

        whiteBalanceModes = new HashMap<>();
        whiteBalanceModes.put(WhiteBalanceMode.AUTO, Camera.Parameters.WHITE_BALANCE_AUTO);
        whiteBalanceModes.put(WhiteBalanceMode.INCANDESCENT, Camera.Parameters.WHITE_BALANCE_INCANDESCENT);
        whiteBalanceModes.put(WhiteBalanceMode.FLUORESCENT, Camera.Parameters.WHITE_BALANCE_FLUORESCENT);
        whiteBalanceModes.put(WhiteBalanceMode.DAYLIGHT, Camera.Parameters.WHITE_BALANCE_DAYLIGHT);
        whiteBalanceModes.put(WhiteBalanceMode.CLOUDY, Camera.Parameters.WHITE_BALANCE_CLOUDY_DAYLIGHT);

        flashModes = new HashMap<>();
        flashModes.put(FlashMode.OFF, Camera.Parameters.FLASH_MODE_OFF);
        flashModes.put(FlashMode.ON, Camera.Parameters.FLASH_MODE_ON);
        flashModes.put(FlashMode.AUTO, Camera.Parameters.FLASH_MODE_AUTO);
        flashModes.put(FlashMode.TORCH, Camera.Parameters.FLASH_MODE_TORCH);

        // The scene option is HDR: OFF is the auto scene, ON the HDR scene.
        sceneModes = new HashMap<>();
        sceneModes.put(OnOffSetting.OFF, Camera.Parameters.SCENE_MODE_AUTO);
        sceneModes.put(OnOffSetting.ON, Camera.Parameters.SCENE_MODE_HDR);
    }

    /** The option mapped to the Camera API value, or null when none is. */
    public static Object reverseLookup(Object value, Map<?, ?> map) {
        // Linear scan returning the first key whose value equals the given one; each table's
        // values are distinct, so the match is unique, e.g. the HDR scene string gives ON.
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            // The map's value is the receiver of equals, so a null argument never matches, and an
            // int argument is boxed to Integer and can match a facing.
            if (entry.getValue().equals(value)) {
                return entry.getKey();
            }
        }
        return null;
    }
}

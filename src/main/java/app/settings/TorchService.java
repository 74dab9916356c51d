package app.settings;

import android.app.Service;
import android.content.Intent;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.IBinder;

public class TorchService extends Service {
    public final CameraManager cameraManager;
    // Whether the torch is currently on.
    public boolean torchOn;
    public TorchStateCallback torchCallback;

    public TorchService(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // Flips the torch state on every camera that has a flash.
    public final void toggleTorch() {
        // A CameraAccessException ends the loop, so cameras after the failing one are left
        // untouched.
        try {
            for (String id : cameraManager.getCameraIdList()) {
                // The Boolean from FLASH_INFO_AVAILABLE is unboxed; a null result throws
                // NullPointerException.
                @SuppressWarnings("ConstantConditions")
                boolean hasFlash =
                        cameraManager
                                .getCameraCharacteristics(id)
                                .get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (hasFlash) {
                    // torchOn is flipped while the arguments are evaluated, before setTorchMode
                    // runs, so it already holds the new state even if the call throws.
                    cameraManager.setTorchMode(id, torchOn = !torchOn);
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    public final void turnTorchOff() {
        try {
            for (String id : cameraManager.getCameraIdList()) {
                @SuppressWarnings("ConstantConditions")
                boolean hasFlash =
                        cameraManager
                                .getCameraCharacteristics(id)
                                .get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                // After the first flash camera is switched, torchOn is false and later cameras are
                // skipped.
                if (hasFlash && torchOn==true){
                    cameraManager.setTorchMode(id, torchOn = !torchOn);;
                }
            }
        }catch (CameraAccessException e){
            e.printStackTrace();
        }
    }

    public final void turnTorchOn() {
        try {
            for (String id : cameraManager.getCameraIdList()) {
                @SuppressWarnings("ConstantConditions")
                boolean hasFlash =
                        cameraManager
                                .getCameraCharacteristics(id)
                                .get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                // After the first flash camera is switched, torchOn is true and later cameras are
                // skipped.
                if (hasFlash && torchOn==false){
                    cameraManager.setTorchMode(id, torchOn = !torchOn);;
                }
            }
        }catch (CameraAccessException e){
            e.printStackTrace();
        }
    }
}

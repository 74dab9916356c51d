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
        // untouched and torchOn keeps its old state.
        try {
            boolean on = !torchOn;
            for (String id : cameraManager.getCameraIdList()) {
                // The Boolean from FLASH_INFO_AVAILABLE is unboxed; a null result throws
                // NullPointerException.
                @SuppressWarnings("ConstantConditions")
                boolean hasFlash =
                        cameraManager
                                .getCameraCharacteristics(id)
                                .get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (hasFlash) {
                    // Every flash camera gets the same new state.
                    cameraManager.setTorchMode(id, on);
                }
            }
            torchOn = on;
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
                // torchOn changes only after every flash camera is switched.
                if (hasFlash && torchOn==true){
                    cameraManager.setTorchMode(id, false);
                }
            }
            torchOn = false;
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
                // torchOn changes only after every flash camera is switched.
                if (hasFlash && torchOn==false){
                    cameraManager.setTorchMode(id, true);
                }
            }
            torchOn = true;
        }catch (CameraAccessException e){
            e.printStackTrace();
        }
    }
}

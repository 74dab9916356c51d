package app.settings;

import android.hardware.camera2.CameraManager;

/**
 * Mirrors the torch changes that CameraManager reports into service.torchOn.
 */
public final class TorchStateCallback extends CameraManager.TorchCallback {
    public final TorchService service;

    public TorchStateCallback(TorchService service) {
        this.service = service;
    }

    /** Called when the torch mode changes; records the new state in the service. */
    @Override
    public void onTorchModeChanged(String cameraId, boolean enabled) {
        super.onTorchModeChanged(cameraId, enabled);
        service.torchOn = enabled;
    }

    @Override
    public void onTorchModeUnavailable(String cameraId) {
        // The unavailable callback leaves torchOn unchanged.
        super.onTorchModeUnavailable(cameraId);
    }
}

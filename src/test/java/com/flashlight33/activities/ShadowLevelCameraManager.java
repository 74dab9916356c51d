package com.flashlight33.activities;

import android.hardware.camera2.CameraManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraManager;

/** Robolectric's camera manager with the torch strength levels of API 33, counting each lighting. */
@Implements(CameraManager.class)
public class ShadowLevelCameraManager extends ShadowCameraManager {
    public static int level;
    public static int lightings;
    public static RuntimeException failure;

    @Implementation
    @Override
    protected void setTorchMode(String cameraId, boolean enabled) {
        if (enabled) {
            lightings++;
        }
        super.setTorchMode(cameraId, enabled);
    }

    @Implementation
    protected void turnOnTorchWithStrengthLevel(String cameraId, int torchStrength) {
        if (failure != null) {
            throw failure;
        }
        level = torchStrength;
        setTorchMode(cameraId, true);
    }
}

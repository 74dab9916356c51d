/*
 * Extends Robolectric's camera manager shadow. Turning the torch on with a strength level records
 * the level and then goes through setTorchMode, which counts every switch-on before Robolectric
 * stores the torch state. The counts and the injected failures live in static fields, so tests
 * reset them before use.
 */
package com.flashlight33.activities;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraManager;

/** Robolectric's camera manager with the torch strength levels of API 33, counting each lighting. */
@Implements(CameraManager.class)
public class ShadowLevelCameraManager extends ShadowCameraManager {
    public static int level;
    public static int lightings;
    /**
     * When set, every strength-level switch-on throws it before any level is recorded.
     */
    public static RuntimeException failure;
    // Calls of setTorchMode that throw CameraAccessException, as while another app holds the camera.
    public static int busy;

    @Implementation
    @Override
    protected void setTorchMode(String cameraId, boolean enabled) {
        // Each of the next busy calls throws and is neither counted nor passed on to Robolectric.
        if (busy > 0) {
            busy--;
            // raise lets the checked CameraAccessException escape although this override declares
            // no throws clause.
            ShadowLevelCameraManager.<RuntimeException>raise(new CameraAccessException(CameraAccessException.CAMERA_IN_USE));
        }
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

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void raise(Throwable checked) throws E {
        throw (E) checked;
    }
}

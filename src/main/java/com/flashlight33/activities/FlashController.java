/*
 * The constructor scans the camera list once and keeps the first camera with a flash and its
 * number of levels. A failed scan is reported through AdClickTracker and leaves flashCameraId null
 * and maxLevel at 1, so later calls do nothing or fall back to the plain torch. setEnabled uses
 * activity.flashLevel to choose between the plain torch and a strength level. hasLevels repeats
 * the scan without an instance so a screen can check for levels first.
 */
package com.flashlight33.activities;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import app.flashlight.ui.AdClickTracker;

/**
 * The torch of the first camera with a flash: on, off, or on at a strength level from 1 to the
 * camera's maximum (API 33).
 */
public final class FlashController {
    public final MainFlashLight33Activity activity;
    public final CameraManager cameraManager;
    public String[] cameraIds = new String[0];
    public String flashCameraId;
    /**
     * Stays 1 unless a flash camera reporting more levels is found.
     */
    public int maxLevel = 1;

    public FlashController(MainFlashLight33Activity activity) {
        this.activity = activity;
        this.cameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            cameraIds = cameraManager.getCameraIdList();
            for (String id : cameraIds) {
                Integer levels = maxLevelOf(cameraManager.getCameraCharacteristics(id));
                if (levels != null) {
                    flashCameraId = id;
                    maxLevel = levels;
                    break;
                }
            }
        } catch (CameraAccessException e) {
            AdClickTracker.handleError(e, activity);
        }
    }

    /** The strength levels of a camera with a flash (1 where it has no levels), or null without one. */
    public static Integer maxLevelOf(CameraCharacteristics characteristics) {
        // Boolean.TRUE.equals treats a missing (null) entry as no flash.
        if (!Boolean.TRUE.equals(characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
            return null;
        }
        // FLASH_INFO_STRENGTH_MAXIMUM_LEVEL exists only from API 33, so on older devices every
        // flash camera reports 1.
        Integer levels = Build.VERSION.SDK_INT >= 33 ? characteristics.get(CameraCharacteristics.FLASH_INFO_STRENGTH_MAXIMUM_LEVEL) : null;
        return levels != null ? levels : 1;
    }

    /** Whether the device has a torch with more than one strength level, which this screen is for. */
    public static boolean hasLevels(Context context) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : manager.getCameraIdList()) {
                Integer levels = maxLevelOf(manager.getCameraCharacteristics(id));
                if (levels != null) {
                    // Only the first flash camera decides, as in the constructor; for example, a
                    // maximum of 1 gives false.
                    return levels > 1;
                }
            }
        } catch (CameraAccessException e) {
            // A failed camera query counts as having no levels.
            return false;
        }
        return false;
    }

    /** Lights the torch at the screen's level (the plain torch where it has no levels), or switches it off. */
    public void setEnabled(boolean enabled) {
        // Levels are used only when the torch has more than one and flashLevel is positive; a
        // flashLevel of 0 lights the plain torch.
        if (enabled && maxLevel > 1 && activity.flashLevel > 0) {
            setTorchLevel(activity, -1, activity.flashLevel);
        } else {
            setTorch(enabled);
        }
    }

    public void setTorch(boolean on) {
        // Without a flash camera the call returns quietly.
        if (flashCameraId == null) {
            return;
        }
        try {
            cameraManager.setTorchMode(flashCameraId, on);
        } catch (CameraAccessException e) {
            AdClickTracker.handleError(e, activity);
        }
    }

    /** Lights the torch of the camera at the index (-1: the flash camera) at the level. */
    public void setTorchLevel(Context context, int cameraIndex, int level) {
        // Any negative index picks the flash camera; a non-negative index must be below
        // cameraIds.length.
        String id = cameraIndex < 0 ? flashCameraId : cameraIds[cameraIndex];
        if (id == null) {
            return;
        }
        try {
            // Levels above maxLevel are clamped; for example, 8 with a maximum of 5 asks for 5.
            cameraManager.turnOnTorchWithStrengthLevel(id, Math.min(level, maxLevel));
        } catch (CameraAccessException e) {
            AdClickTracker.handleError(e, context);
        }
    }
}

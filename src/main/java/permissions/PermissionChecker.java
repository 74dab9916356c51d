/*
 * Answers whether the start-up permissions are in place, reading the current grant state from the
 * system on every call rather than caching it; hasAllPermissions combines the notification, camera
 * and microphone checks, and the two other public names return exactly its answer.
 */
package permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

/**
 * The permissions the start-up flow asks for: notifications (a runtime permission from Android
 * 13), the camera for the flash and the microphone.
 */
public final class PermissionChecker {

    public static boolean isNotificationGranted(Context context) {
        // Below API 33 there is no notification permission to check, so whether the user has
        // notifications enabled for the app is checked instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS")
                    == PackageManager.PERMISSION_GRANTED;
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean hasAllPermissions(Context context) {
        return isNotificationGranted(context)
                && ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean allPermissionsGranted(Context context) {
        return hasAllPermissions(context);
    }

    public static boolean isAllGranted(Context context) {
        return hasAllPermissions(context);
    }
}

/*
 * A static map from frame size to CamcorderProfile quality constant, filled once when the class is
 * first used.
 */
package video;

import android.media.CamcorderProfile;

import geometry.Size;

import java.util.HashMap;
import java.util.Map;

/** The CamcorderProfile quality that records at each frame size. */
public final class CamcorderQualities {
    public static final Map<Size, Integer> sizeToQuality = new HashMap<>();

    static {
        // Keys are width by height in landscape order, so new Size(720, 1280), or any size not
        // listed, gets null. Lookups depend on Size's equals and hashCode.
        sizeToQuality.put(new Size(176, 144), CamcorderProfile.QUALITY_QCIF);
        sizeToQuality.put(new Size(320, 240), CamcorderProfile.QUALITY_QVGA);
        sizeToQuality.put(new Size(352, 288), CamcorderProfile.QUALITY_CIF);
        sizeToQuality.put(new Size(720, 480), CamcorderProfile.QUALITY_480P);
        sizeToQuality.put(new Size(1280, 720), CamcorderProfile.QUALITY_720P);
        sizeToQuality.put(new Size(1920, 1080), CamcorderProfile.QUALITY_1080P);
        sizeToQuality.put(new Size(3840, 2160), CamcorderProfile.QUALITY_2160P);
    }
}

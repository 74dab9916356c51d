/*
 * Keeps no state but the target and computes both distances afresh on each comparison.
 */
package video;

import geometry.Size;

import java.util.Comparator;

/** Orders sizes by how close their area is to a target area, closest first. */
public final class AreaComparator implements Comparator<Size> {
    public final long targetArea;

    public AreaComparator(long targetArea) {
        this.targetArea = targetArea;
    }

    @Override
    public int compare(Size a, Size b) {
        // Multiplied as long so that large sizes cannot overflow int. With target 921600
        // (1280x720), 720x480 is 576000 away and 1920x1080 is 1152000, so 720x480 comes first;
        // equal distances compare as 0.
        long distanceA = Math.abs((long) a.width * a.height - targetArea);
        long distanceB = Math.abs((long) b.width * b.height - targetArea);
        return Long.compare(distanceA, distanceB);
    }
}

package r;

import android.content.ClipData;

/**
 * Content handed to a view: its clip (d), flags (l) and source (s).
 */
public interface e_2 {
    ClipData d();

    int l();

    int s();
}

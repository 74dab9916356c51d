/*
 * Exposes received content through getters for clip, flags and source, with no way to change them.
 */
package content;

import android.content.ClipData;

/**
 * Content handed to a view: its clip, flags and source.
 */
public interface ReceivedContent {
    ClipData getClip();

    int getFlags();

    int getSource();
}

/*
 * Callbacks for a seek bar drag, in order: started, seeking, then stopped with the bar.
 */
package seekbar;

import com.warkiz.widget.IndicatorSeekBar;

/** What an IndicatorSeekBar reports: a drag starts, moves, and stops on a value. */
public interface SeekListener {
    void onSeekStarted();

    void onSeeking();

    void onSeekStopped(IndicatorSeekBar bar);
}

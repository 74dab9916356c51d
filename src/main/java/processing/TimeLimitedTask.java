/*
 * Contract for work with a time limit; TAG is its log tag with the work library's prefix.
 */
package processing;

import androidx.work.Logger;

import app.worker.TimeoutListener;

/**
 * Work whose run is limited in time; the timer calls onTimeLimitExceeded once the limit is over.
 */
public interface TimeLimitedTask extends TimeoutListener {
    String TAG = Logger.tagWithPrefix("TimeLimitedTask");

    void onTimeLimitExceeded();
}

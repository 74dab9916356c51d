/*
 * Keeps one delay per work spec id and, through TimerTimeoutRunnable, calls that id's
 * TimeoutListener when 600000 ms (ten minutes) pass without the timer being stopped. Both maps are
 * keyed by work spec id and change only under lock, which TimerTimeoutRunnable also takes.
 */
package app.worker;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import threads.TimerThreadFactory;

import androidx.work.Logger;

public final class WorkTimer {
    public static final String TAG = Logger.tagWithPrefix("WorkTimer");
    public final HashMap timeouts;
    public final HashMap listeners;
    public final Object lock;
    public final ScheduledExecutorService executor;

    public WorkTimer() {
        TimerThreadFactory timerThreadFactory = new TimerThreadFactory(this);
        this.timeouts = new HashMap();
        this.listeners = new HashMap();
        this.lock = new Object();
        // A single thread runs all timeouts, so listener calls happen one at a time.
        this.executor = Executors.newSingleThreadScheduledExecutor(timerThreadFactory);
    }

    public final void startTimer(String workSpecId, TimeoutListener timeoutListener) {
        synchronized (this.lock) {
            Logger.get().debug(TAG, String.format("Starting timer for %s", workSpecId));
            // Stopping first removes the old entry, so a runnable already scheduled for this id
            // finds nothing when it fires and does nothing.
            this.stopTimer(workSpecId);
            TimerTimeoutRunnable timerTimeoutRunnable = new TimerTimeoutRunnable(this, workSpecId);
            this.timeouts.put(workSpecId, timerTimeoutRunnable);
            this.listeners.put(workSpecId, timeoutListener);
            // stopTimer does not cancel this scheduled runnable. It stays queued until it runs and
            // checks whether it is still the entry for its id.
            this.executor.schedule(timerTimeoutRunnable, 600000L, TimeUnit.MILLISECONDS);
        }
    }

    public final void stopTimer(String workSpecId) {
        synchronized (this.lock) {
            // A second stop, or a stop for an unknown id, finds no entry and changes nothing.
            if (this.timeouts.remove(workSpecId) != null) {
                Logger.get().debug(TAG, String.format("Stopping timer for %s", workSpecId));
                this.listeners.remove(workSpecId);
            }
        }
    }
}

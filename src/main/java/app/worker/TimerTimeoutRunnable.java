/*
 * Fires when a WorkTimer's delay for one work spec id ends, and tells that id's listener that its
 * time limit was exceeded. It works under the timer's lock and removes its own timeout entry and
 * the listener together, so a timer that fires cannot notify twice.
 */
package app.worker;

import processing.TimeLimitedTask;

import androidx.work.Logger;

public final class TimerTimeoutRunnable
        implements Runnable {
    public final WorkTimer timer;
    public final String workSpecId;

    public TimerTimeoutRunnable(WorkTimer workTimer, String string) {
        this.timer = workTimer;
        this.workSpecId = string;
    }

    @Override
    public final void run() {
        Object object = this.timer.lock;
        synchronized (object) {
            // No entry for this runnable means the timer was stopped, or restarted with a new
            // runnable, before this ran, so the listener is not called.
            if (this.timer.timeouts.remove(this.workSpecId, this)) {
                TimeoutListener timeoutListener = (TimeoutListener) this.timer.listeners.remove(this.workSpecId);
                if (timeoutListener != null) {
                    // The listener is cast to TimeLimitedTask, so any other TimeoutListener
                    // implementation throws ClassCastException here.
                    TimeLimitedTask timeLimitedTask = (TimeLimitedTask) timeoutListener;
                    Logger.get().debug(TimeLimitedTask.TAG, String.format("Exceeded time limits on execution for %s", this.workSpecId), new Throwable[0]);
                    // This call runs while the timer lock is held, so it must not wait on another
                    // thread that calls startTimer or stopTimer.
                    timeLimitedTask.onTimeLimitExceeded();
                }
            } else {
                Logger.get().debug("WrkTimerRunnable", String.format("Timer with %s is already marked as complete.", this.workSpecId));
            }
        }
    }
}

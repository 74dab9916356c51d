/*
 * Creates plain Threads named from a counter.
 */
package threads;

import java.util.concurrent.ThreadFactory;

import app.worker.WorkTimer;

/**
 * Makes the threads that run a WorkTimer's timeouts, each with its own numbered name.
 */
public final class TimerThreadFactory implements ThreadFactory {
    public final WorkTimer timer;
    private int threadCount;

    public TimerThreadFactory(WorkTimer timer) {
        this.timer = timer;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // Names count from 0: the first thread is WorkManager-WorkTimer-thread-0, the next ends in
        // 1.
        Thread thread = new Thread(runnable, "WorkManager-WorkTimer-thread-" + threadCount);
        threadCount++;
        return thread;
    }
}

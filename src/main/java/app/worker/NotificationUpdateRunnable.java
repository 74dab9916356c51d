/*
 * Carries out the two steps of a foreground promotion, chosen by mode. Mode 0 binds the shared
 * future to the worker's foreground-info future. Any other mode reads that result and requires it
 * to be non-null. It then sets the worker to run in the foreground and schedules a LoadTask with
 * the worker id, info and context on the updater's task runner. Finally it chains the outer
 * runnable's future to that task's future.
 */
package app.worker;

import android.content.Context;

import java.util.UUID;

import androidx.work.impl.utils.futures.SettableFuture;

import loading.LoadTask;

import tasks.TaskRunner;

import androidx.work.ForegroundInfo;
import androidx.work.Logger;

public final class NotificationUpdateRunnable
        implements Runnable {

    public final int mode;
    public final ForegroundWorkRunnable foregroundRunnable;
    public final SettableFuture future;

    public NotificationUpdateRunnable(ForegroundWorkRunnable foregroundRunnable, SettableFuture future, int mode) {
        this.mode = mode;
        this.foregroundRunnable = foregroundRunnable;
        this.future = future;
    }

    @Override
    public final void run() {
        SettableFuture settableFuture = this.future;
        ForegroundWorkRunnable workRunnable = this.foregroundRunnable;
        switch (mode) {
            case 0: {
                // setFuture makes this future mirror the worker's future, so its value or its
                // failure passes through to the mode-1 listener.
                settableFuture.setFuture(workRunnable.worker.getForegroundInfoAsync());
                break;
            }
            default: {
                try {
                    // get does not block here because this mode runs as a listener only once the
                    // future is done. A failed future throws ExecutionException, which is caught
                    // below.
                    ForegroundInfo foregroundInfo = (ForegroundInfo) settableFuture.get();
                    if (foregroundInfo == null) {
                        String workerClassName = workRunnable.workSpec.workerClassName;
                        throw new IllegalStateException(String.format("Worker was marked important (%s) but did not provide ForegroundInfo", workerClassName));
                    }
                    Logger.get().debug(ForegroundWorkRunnable.TAG, String.format("Updating notification for %s", workRunnable.workSpec.workerClassName));
                    workRunnable.worker.setRunInForeground(true);
                    SettableFuture runnableFuture = workRunnable.future;
                    ForegroundInfoUpdater foregroundInfoUpdater = (ForegroundInfoUpdater) workRunnable.foregroundUpdater;
                    Context context = workRunnable.context;
                    UUID id = workRunnable.worker.getId();
                    SettableFuture updateFuture = SettableFuture.create();
                    ((TaskRunner) foregroundInfoUpdater.taskExecutor).execute(new LoadTask(foregroundInfoUpdater, updateFuture, id, foregroundInfo, context, 1));
                    runnableFuture.setFuture(updateFuture);
                } catch (Throwable throwable) {
                    // The IllegalStateException for missing info lands here too. The outer future
                    // therefore settles with either the update's result or an exception.
                    workRunnable.future.setException(throwable);
                }
            }
        }
    }
}

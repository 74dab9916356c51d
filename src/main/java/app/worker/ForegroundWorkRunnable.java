/*
 * Decides whether a work item must be promoted to the foreground and reports the outcome through
 * its future. Work that is not expedited, and any work while the device is in low power mode,
 * completes the future with null at once. Otherwise run asks the worker for its foreground info on
 * the task runner's executor. When that info arrives, a second NotificationUpdateRunnable on the
 * same executor applies it and chains this future to the update.
 */
package app.worker;

import android.content.Context;

import androidx.work.ListenableWorker;

import java.util.concurrent.Executor;

import device.DeviceStateChecker;

import androidx.work.impl.utils.futures.SettableFuture;

import androidx.work.impl.model.WorkSpec;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import tasks.TaskRunner;

import androidx.work.ForegroundUpdater;
import androidx.work.Logger;

public final class ForegroundWorkRunnable
        implements Runnable {

    public static final String TAG = Logger.tagWithPrefix("WorkForegroundRunnable");
    /**
     * Ends up completed with null, chained to the notification update, or failed by
     * NotificationUpdateRunnable.
     */
    public final SettableFuture future = SettableFuture.create();
    public final Context context;
    public final WorkSpec workSpec;
    public final ListenableWorker worker;
    public final ForegroundUpdater foregroundUpdater;
    public final TaskExecutor taskExecutor;

    public ForegroundWorkRunnable(Context context, WorkSpec workSpec, ListenableWorker listenableWorker, ForegroundInfoUpdater foregroundInfoUpdater, TaskExecutor taskExecutor) {
        this.context = context;
        this.workSpec = workSpec;
        this.worker = listenableWorker;
        this.foregroundUpdater = foregroundInfoUpdater;
        this.taskExecutor = taskExecutor;
    }

    @Override
    public final void run() {
        if (!workSpec.expedited || DeviceStateChecker.isLowPowerMode(this.context)) {
            this.future.set(null);
            return;
        }
        SettableFuture settableFuture = SettableFuture.create();
        // The casts require the task executor to be a TaskRunner whose executor is an Executor;
        // any other type throws ClassCastException.
        TaskRunner taskRunner = (TaskRunner) this.taskExecutor;
        ((Executor) taskRunner.executor).execute(new NotificationUpdateRunnable(this, settableFuture, 0));
        // The listener runs only after settableFuture completes, so mode 1 never reads the
        // foreground info before mode 0 has supplied it.
        settableFuture.addListener(new NotificationUpdateRunnable(this, settableFuture, 1), (Executor) taskRunner.executor);
    }
}

/*
 * Lets work be moved to the foreground by handing a LoadTask to the task executor's background
 * thread and returning a future at once, without waiting. The constructor keeps the database's
 * work spec DAO, the foreground processor and the executor for that task to use.
 */
package app.worker;

import android.content.Context;

import androidx.work.ForegroundInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

import loading.LoadTask;

import androidx.work.impl.foreground.ForegroundProcessor;

import androidx.work.impl.model.WorkSpecDao;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import androidx.work.ForegroundUpdater;
import androidx.work.Logger;

public final class ForegroundInfoUpdater
        implements ForegroundUpdater {
    public final ForegroundProcessor notificationProcessor;
    public final TaskExecutor taskExecutor;
    public final WorkSpecDao workSpecDao;

    static {
        Logger.tagWithPrefix("WMFgUpdater");
    }

    public ForegroundInfoUpdater(WorkDatabase workDatabase, ForegroundProcessor notificationProcessor, TaskExecutor taskExecutor) {
        this.notificationProcessor = notificationProcessor;
        this.taskExecutor = taskExecutor;
        this.workSpecDao = workDatabase.workSpecDao();
    }

    @Override
    public ListenableFuture<Void> setForegroundAsync(Context context, UUID id, ForegroundInfo foregroundInfo) {
        // The same future is passed into the task and returned to the caller, so the caller
        // observes whatever the task sets on it.
        SettableFuture future = SettableFuture.create();
        taskExecutor.executeOnBackgroundThread(new LoadTask(this, future, id, foregroundInfo, context, 1));
        return future;
    }
}

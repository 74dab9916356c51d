package app.worker;

import androidx.work.impl.WorkDatabase;

import foreground.NotificationProcessor;

import model.WorkSpecDao;

import taskexecutor.TaskExecutor;

import work.ForegroundUpdater;
import work.Logger;

/**
 * Its task executor runs the LoadTask that applies foreground info for a worker id.
 */
public final class ForegroundInfoUpdater
        implements ForegroundUpdater {
    public final NotificationProcessor notificationProcessor;
    public final TaskExecutor taskExecutor;
    public final WorkSpecDao workSpecDao;

    static {
        Logger.tagWithPrefix("WMFgUpdater");
    }

    public ForegroundInfoUpdater(WorkDatabase workDatabase, NotificationProcessor notificationProcessor, TaskExecutor taskExecutor) {
        this.notificationProcessor = notificationProcessor;
        this.taskExecutor = taskExecutor;
        // The DAO is taken once from the database and reused for this updater's lifetime.
        this.workSpecDao = workDatabase.r();
    }
}

package app.worker;

import androidx.work.impl.WorkDatabase;

import taskexecutor.TaskExecutor;

import work.Logger;
import work.ProgressUpdater;

/**
 * Pairs the work database with a task executor; both stay fixed for the instance's lifetime.
 */
public final class WorkProgressUpdater
        implements ProgressUpdater {
    public static final String TAG = Logger.tagWithPrefix("WorkProgressUpdater");
    public final WorkDatabase workDatabase;
    public final TaskExecutor taskExecutor;

    public WorkProgressUpdater(WorkDatabase workDatabase, TaskExecutor taskExecutor) {
        this.workDatabase = workDatabase;
        this.taskExecutor = taskExecutor;
    }

}

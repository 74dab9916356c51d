/*
 * Stores progress data reported by running work so it can be read back from the database.
 * updateProgress does its work on the task executor's background thread and returns its future
 * straight away. That future completes with null once the state check passes, whether the progress
 * was written or dropped, and otherwise carries the thrown exception.
 */
package app.worker;

import android.content.Context;

import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import androidx.work.Logger;
import androidx.work.ProgressUpdater;

public final class WorkProgressUpdater
        implements ProgressUpdater {
    public static final String TAG = Logger.tagWithPrefix("WorkProgressUpdater");
    public final WorkDatabase workDatabase;
    public final TaskExecutor taskExecutor;

    public WorkProgressUpdater(WorkDatabase workDatabase, TaskExecutor taskExecutor) {
        this.workDatabase = workDatabase;
        this.taskExecutor = taskExecutor;
    }

    // Records the progress of running work in the database, on the task executor. Progress of work
    // that is not running is dropped; work that the database does not know fails the future.
    @Override
    public ListenableFuture<Void> updateProgress(Context context, UUID id, Data data) {
        SettableFuture<Void> future = SettableFuture.create();
        taskExecutor.executeOnBackgroundThread(() -> {
            String workSpecId = id.toString();
            try {
                // The string form of the id is the key for the state lookup and for the stored
                // WorkProgress.
                WorkInfo.State state = workDatabase.workSpecDao().getState(workSpecId);
                if (state == null) {
                    throw new IllegalStateException(String.format("No work %s to update the progress of", workSpecId));
                }
                // For example, a state of ENQUEUED or SUCCEEDED only logs a warning and still
                // completes the future normally, so callers see no error.
                if (state == WorkInfo.State.RUNNING) {
                    workDatabase.workProgressDao().insert(new WorkProgress(workSpecId, data));
                } else {
                    Logger.get().warning(TAG, String.format("Ignoring progress of %s: it is %s, not running", workSpecId, state));
                }
                future.set(null);
            } catch (Throwable throwable) {
                // The throwable is stored on the future and not rethrown, so the failure reaches
                // the caller through get().
                future.setException(throwable);
            }
        });
        return future;
    }
}

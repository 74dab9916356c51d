/*
 * Runnable that applies foreground info to a WorkManager work item and reports the outcome through
 * a settable future. It reads the work's state through the updater's DAO, has the updater's
 * processor start it in the foreground, then sends the foreground dispatcher an intent to show the
 * notification.
 */
package loading;

import android.content.Context;

import androidx.work.ForegroundInfo;
import androidx.work.WorkInfo;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.utils.futures.SettableFuture;

import java.util.UUID;

import app.worker.ForegroundInfoUpdater;

/**
 * A task for a worker id, run on the updater's task executor. Kind 1 (the one the code builds)
 * applies foreground info: the work must still be unfinished; its foreground service then shows
 * the info's notification. The future completes with null, or with the failure.
 */
public final class LoadTask implements Runnable {
    public final ForegroundInfoUpdater updater;
    public final SettableFuture future;
    public final UUID id;
    public final ForegroundInfo foregroundInfo;
    public final Context context;
    public final int kind;

    public LoadTask(ForegroundInfoUpdater updater, SettableFuture future, UUID id, ForegroundInfo foregroundInfo, Context context, int kind) {
        this.updater = updater;
        this.future = future;
        this.id = id;
        this.foregroundInfo = foregroundInfo;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            // A cancelled future skips the work; the later set then has no effect on it.
            if (!future.isCancelled()) {
                String workSpecId = id.toString();
                WorkInfo.State state = updater.workSpecDao.getState(workSpecId);
                // A null state means no work has this id; that and a finished state both throw, so
                // the future fails.
                if (state == null || state.isFinished()) {
                    throw new IllegalStateException(String.format("Work %s has finished; its foreground info can no longer be applied", workSpecId));
                }
                updater.notificationProcessor.startForeground(workSpecId, foregroundInfo);
                // The notify intent carries the work id and the foreground info, so the dispatcher
                // shows that info's notification for this work.
                context.startService(SystemForegroundDispatcher.createNotifyIntent(context, workSpecId, foregroundInfo));
            }
            future.set(null);
        } catch (Throwable throwable) {
            // Any throwable, including the state check's, completes the future exceptionally
            // instead of escaping to the executor thread.
            future.setException(throwable);
        }
    }
}

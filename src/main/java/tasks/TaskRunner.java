package tasks;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.SerialExecutor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.concurrent.Executor;

/**
 * Runs work tasks one after another on a background executor, and posts to the main thread.
 */
public class TaskRunner implements TaskExecutor {
    public final SerialExecutor executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Executor mainExecutor = this::postToMainThread;

    public TaskRunner(Executor backgroundExecutor) {
        this.executor = new SerialExecutor(backgroundExecutor);
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    @Override
    public Executor getMainThreadExecutor() {
        return mainExecutor;
    }

    @Override
    public void executeOnBackgroundThread(Runnable runnable) {
        execute(runnable);
    }

    @Override
    public SerialExecutor getBackgroundExecutor() {
        return executor;
    }
}

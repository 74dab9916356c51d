/*
 * A WorkManagerTaskExecutor whose execute hands work to its serial background executor.
 */
package tasks;

import androidx.work.impl.utils.SerialExecutor;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.concurrent.Executor;

/**
 * Runs work tasks one after another on a background executor, and posts to the main thread.
 */
public class TaskRunner extends WorkManagerTaskExecutor {
    /**
     * Field initializers run after super(), so this holds the executor built from the
     * constructor's backgroundExecutor.
     */
    public final SerialExecutor executor = getBackgroundExecutor();

    public TaskRunner(Executor backgroundExecutor) {
        super(backgroundExecutor);
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}

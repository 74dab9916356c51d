package app.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import org.robolectric.RuntimeEnvironment;
import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.foreground.SystemForegroundService;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.impl.model.DependencyDao;
import androidx.work.impl.model.PreferenceDao;
import androidx.work.impl.model.RawWorkInfoDao;
import androidx.work.impl.model.SystemIdInfoDao;
import androidx.work.impl.model.WorkNameDao;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkProgressDao;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkTagDao;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import processing.TimeLimitedTask;
import tasks.TaskRunner;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WorkerJobsTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final TaskRunner runner = new TaskRunner(Runnable::run);
    private final List<String> started = new ArrayList<>();
    private final ForegroundProcessor processor = new ForegroundProcessor() {
        @Override
        public void startForeground(String workSpecId, ForegroundInfo foregroundInfo) {
            started.add(workSpecId);
        }

        @Override
        public void stopForeground(String workSpecId) {
        }
    };
    private final Map<String, WorkInfo.State> states = new HashMap<>();
    private final Map<String, Data> progress = new HashMap<>();
    // The work tables in memory, with no SQLite under them.
    private final WorkDatabase db = new WorkDatabase() {
        @Override
        public WorkSpecDao workSpecDao() {
            return dao(WorkSpecDao.class);
        }

        @Override
        public WorkProgressDao workProgressDao() {
            return dao(WorkProgressDao.class);
        }

        @Override
        public DependencyDao dependencyDao() {
            return null;
        }

        @Override
        public WorkTagDao workTagDao() {
            return null;
        }

        @Override
        public SystemIdInfoDao systemIdInfoDao() {
            return null;
        }

        @Override
        public WorkNameDao workNameDao() {
            return null;
        }

        @Override
        public PreferenceDao preferenceDao() {
            return null;
        }

        @Override
        public RawWorkInfoDao rawWorkInfoDao() {
            return null;
        }

        @Override
        protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
            return null;
        }

        @Override
        protected InvalidationTracker createInvalidationTracker() {
            return new InvalidationTracker(this);
        }

        @Override
        public void clearAllTables() {
            states.clear();
            progress.clear();
        }
    };
    private final WorkTimer timer = new WorkTimer();

    private <T> T dao(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getState":
                    return states.get(args[0]);
                case "insert":
                    WorkProgress row = (WorkProgress) args[0];
                    progress.put(row.mWorkSpecId, row.mProgress);
                    return null;
                default:
                    throw new UnsupportedOperationException(method.getName());
            }
        }));
    }

    @After
    public void tearDown() {
        timer.executor.shutdownNow();
    }

    static final class CountingTask implements TimeLimitedTask {
        int exceeded;

        @Override
        public void onTimeLimitExceeded() {
            exceeded++;
        }
    }

    @Test
    public void timeoutReachesTheListenerOnlyWhenTheTimerIsStillRunning() {
        CountingTask task = new CountingTask();
        timer.startTimer("work-1", task);
        Runnable timeout = (Runnable) timer.timeouts.get("work-1");
        timeout.run();
        assertEquals(1, task.exceeded);
        assertTrue(timer.timeouts.isEmpty() && timer.listeners.isEmpty());
        // A second run of the same timeout finds the timer complete.
        timeout.run();
        assertEquals(1, task.exceeded);

        CountingTask stopped = new CountingTask();
        timer.startTimer("work-2", stopped);
        Runnable stoppedTimeout = (Runnable) timer.timeouts.get("work-2");
        timer.stopTimer("work-2");
        stoppedTimeout.run();
        assertEquals(0, stopped.exceeded);

        // Restarting replaces the earlier timeout: only the new one reaches the listener.
        CountingTask restarted = new CountingTask();
        timer.startTimer("work-3", restarted);
        Runnable first = (Runnable) timer.timeouts.get("work-3");
        timer.startTimer("work-3", restarted);
        first.run();
        assertEquals(1, restarted.exceeded);
    }

    @Test
    public void wakeLockIsCreatedNamedAndRecordedButNotHeld() {
        PowerManager.WakeLock lock = WakeLockHelper.acquireWakeLock(context, "sync");
        assertFalse(lock.isHeld());
        assertEquals("WorkManager: sync", WakeLockHelper.activeWakeLocks.get(lock));
    }

    static final class TestWorker extends ListenableWorker {
        final ForegroundInfo info;

        TestWorker(Context context, WorkerParameters parameters, ForegroundInfo info) {
            super(context, parameters);
            this.info = info;
        }

        @Override
        public ListenableFuture<ForegroundInfo> getForegroundInfoAsync() {
            SettableFuture<ForegroundInfo> future = SettableFuture.create();
            future.set(info);
            return future;
        }

        @Override
        public ListenableFuture<Result> startWork() {
            SettableFuture<Result> future = SettableFuture.create();
            future.set(Result.success());
            return future;
        }
    }

    private TestWorker worker(UUID id, ForegroundInfo info) {
        WorkerParameters parameters = new WorkerParameters(id, Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, runner,
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        return new TestWorker(context, parameters, info);
    }

    private ForegroundWorkRunnable run(boolean important, TestWorker worker) {
        WorkSpec spec = new WorkSpec(worker.getId().toString(), TestWorker.class.getName());
        spec.expedited = important;
        states.put(spec.id, WorkInfo.State.RUNNING);
        ForegroundWorkRunnable runnable = new ForegroundWorkRunnable(context, spec, worker,
                new ForegroundInfoUpdater(db, processor, runner), runner);
        runnable.run();
        return runnable;
    }

    private static Throwable failure(ListenableFuture<?> future) throws InterruptedException {
        try {
            future.get();
        } catch (ExecutionException e) {
            return e.getCause();
        }
        fail("the future did not fail");
        return null;
    }

    @Test
    public void importantWorkerWithForegroundInfoIsPromoted() throws Exception {
        TestWorker worker = worker(UUID.randomUUID(), new ForegroundInfo(7, new Notification()));
        ForegroundWorkRunnable runnable = run(true, worker);
        assertTrue(runnable.future.isDone());
        assertNull(runnable.future.get());
        assertTrue(worker.isRunInForeground());
        assertEquals(Collections.singletonList(worker.getId().toString()), started);
        Intent service = shadowOf(context).getNextStartedService();
        assertEquals(SystemForegroundService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void importantWorkerWithoutForegroundInfoFails() throws Exception {
        ForegroundWorkRunnable runnable = run(true, worker(UUID.randomUUID(), null));
        Throwable cause = failure(runnable.future);
        assertTrue(cause instanceof IllegalStateException);
        assertTrue(cause.getMessage().contains(TestWorker.class.getName()));
        assertTrue(started.isEmpty());
    }

    @Test
    public void workThatNeedsNoPromotionCompletesWithNull() throws Exception {
        TestWorker plain = worker(UUID.randomUUID(), new ForegroundInfo(7, new Notification()));
        ForegroundWorkRunnable runnable = run(false, plain);
        assertNull(runnable.future.get());
        assertFalse(plain.isRunInForeground());

        // Battery saver on: important work is not promoted either.
        shadowOf(context.getSystemService(PowerManager.class)).setIsPowerSaveMode(true);
        TestWorker saving = worker(UUID.randomUUID(), new ForegroundInfo(7, new Notification()));
        assertNull(run(true, saving).future.get());
        assertFalse(saving.isRunInForeground());
        assertTrue(started.isEmpty());
    }

    @Test
    public void foregroundInfoOfFinishedWorkIsRefused() throws Exception {
        UUID id = UUID.randomUUID();
        states.put(id.toString(), WorkInfo.State.SUCCEEDED);
        ForegroundInfoUpdater updater = new ForegroundInfoUpdater(db, processor, runner);
        Throwable cause = failure(updater.setForegroundAsync(context, id, new ForegroundInfo(7, new Notification())));
        assertTrue(cause instanceof IllegalStateException);
        assertTrue(started.isEmpty());
    }

    @Test
    public void progressIsRecordedOnlyForRunningWork() throws Exception {
        WorkProgressUpdater updater = new WorkProgressUpdater(db, runner);
        Data percent = new Data.Builder().putInt("percent", 40).build();
        UUID running = UUID.randomUUID();
        states.put(running.toString(), WorkInfo.State.RUNNING);
        assertNull(updater.updateProgress(context, running, percent).get());
        assertEquals(percent, progress.get(running.toString()));

        UUID enqueued = UUID.randomUUID();
        states.put(enqueued.toString(), WorkInfo.State.ENQUEUED);
        assertNull(updater.updateProgress(context, enqueued, percent).get());
        assertFalse(progress.containsKey(enqueued.toString()));

        assertTrue(failure(updater.updateProgress(context, UUID.randomUUID(), percent)) instanceof IllegalStateException);
    }
}

package app.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.os.PowerManager;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.model.*;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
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
        @Override public void startForeground(String workSpecId, ForegroundInfo info) { started.add(workSpecId); }
        @Override public void stopForeground(String workSpecId) { started.remove(workSpecId); }
    };
    private final Map<String, WorkInfo.State> states = new HashMap<>();
    private final Map<String, Data> progress = new HashMap<>();
    // Work tables in memory, no SQLite under them.
    private final WorkDatabase db = new WorkDatabase() {
        @Override public WorkSpecDao workSpecDao() { return dao(WorkSpecDao.class); }
        @Override public WorkProgressDao workProgressDao() { return dao(WorkProgressDao.class); }
        // The other DAOs return null, so any path that reached one would end in a
        // NullPointerException.
        @Override public DependencyDao dependencyDao() { return null; }
        @Override public WorkTagDao workTagDao() { return null; }
        @Override public SystemIdInfoDao systemIdInfoDao() { return null; }
        @Override public WorkNameDao workNameDao() { return null; }
        @Override public PreferenceDao preferenceDao() { return null; }
        @Override public RawWorkInfoDao rawWorkInfoDao() { return null; }
        @Override protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration c) { return null; }
        @Override protected InvalidationTracker createInvalidationTracker() { return new InvalidationTracker(this); }
        @Override public void clearAllTables() { states.clear(); progress.clear(); }
    };
    private final WorkTimer timer = new WorkTimer();

    /**
     * Every method other than getState is taken as a WorkProgress insert. Because args[0] is cast,
     * a call with any other first argument throws ClassCastException.
     */
    private <T> T dao(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("getState")) {
                // States are keyed by the work spec id string, and an id never stored gives null.
                return states.get(args[0]);
            }
            WorkProgress row = (WorkProgress) args[0];
            progress.put(row.mWorkSpecId, row.mProgress);
            return null;
        }));
    }

    @After
    public void tearDown() {
        // Shutting down the timer's executor after each test keeps its threads and pending tasks
        // from outliving the test.
        timer.executor.shutdownNow();
    }

    @Test
    public void timeoutReachesTheListenerOnlyWhenTheTimerIsStillRunning() {
        // One counter per work id: index 0 counts work-1, index 1 counts work-2.
        int[] exceeded = new int[2];
        timer.startTimer("work-1", (TimeLimitedTask) () -> exceeded[0]++);
        // The runnable stored for the id is the timeout itself, run here by hand instead of
        // waiting for it.
        Runnable timeout = (Runnable) timer.timeouts.get("work-1");
        timeout.run();
        // Firing removes the id from both timeouts and listeners, so the second run finds nothing
        // and the count stays 1.
        assertTrue(timer.timeouts.isEmpty() && timer.listeners.isEmpty());
        timeout.run(); // finds the timer complete
        assertEquals(1, exceeded[0]);

        timer.startTimer("work-2", (TimeLimitedTask) () -> exceeded[1]++);
        Runnable stopped = (Runnable) timer.timeouts.get("work-2");
        // stopTimer removes the entry before the captured runnable fires, so that run reaches no
        // listener.
        timer.stopTimer("work-2");
        stopped.run();
        assertEquals(0, exceeded[1]);

        // A restart's own timeout is not cut short by the one it replaced.
        timer.startTimer("work-2", (TimeLimitedTask) () -> exceeded[1]++);
        Runnable replaced = (Runnable) timer.timeouts.get("work-2");
        timer.startTimer("work-2", (TimeLimitedTask) () -> exceeded[1]++);
        // The replaced runnable fires with no effect, leaving 0; only the runnable now stored
        // reaches the listener, taking the count to 1.
        replaced.run();
        assertEquals(0, exceeded[1]);
        ((Runnable) timer.timeouts.get("work-2")).run();
        assertEquals(1, exceeded[1]);
    }

    @Test
    public void wakeLockIsCreatedNamedAndRecordedButNotHeld() {
        // The lock comes back not held, and activeWakeLocks maps it to the tag prefixed with
        // "WorkManager: ".
        PowerManager.WakeLock lock = WakeLockHelper.acquireWakeLock(context, "sync");
        assertFalse(lock.isHeld());
        assertEquals("WorkManager: sync", WakeLockHelper.activeWakeLocks.get(lock));
    }

    static final class TestWorker extends ListenableWorker {
        final ForegroundInfo info;

        /**
         * info is what getForegroundInfoAsync hands back; a null models a worker with no
         * foreground info.
         */
        TestWorker(WorkerParameters parameters, ForegroundInfo info) {
            super(RuntimeEnvironment.getApplication(), parameters);
            this.info = info;
        }

        @Override
        public ListenableFuture<ForegroundInfo> getForegroundInfoAsync() {
            // The future is set before it is returned, so callers see it done at once.
            SettableFuture<ForegroundInfo> future = SettableFuture.create();
            future.set(info);
            return future;
        }

        @Override
        public ListenableFuture<Result> startWork() {
            // The work future is never completed, as these tests only exercise the foreground
            // step.
            return SettableFuture.create();
        }
    }

    private TestWorker worker(ForegroundInfo info) {
        // A fresh random id per worker keeps states entries and started ids apart. Runnable::run
        // and runner keep execution on the test thread.
        return new TestWorker(new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, runner,
                WorkerFactory.getDefaultWorkerFactory(), null, null), info);
    }

    private static ForegroundInfo info() {
        return new ForegroundInfo(7, new Notification());
    }

    private ForegroundWorkRunnable run(boolean important, TestWorker worker) {
        WorkSpec spec = new WorkSpec(worker.getId().toString(), TestWorker.class.getName());
        // The important flag maps to expedited, which is what the promotion tests vary.
        spec.expedited = important;
        // putIfAbsent keeps a state the test stored first, such as SUCCEEDED, and otherwise marks
        // the work RUNNING.
        states.putIfAbsent(spec.id, WorkInfo.State.RUNNING);
        ForegroundWorkRunnable runnable = new ForegroundWorkRunnable(context, spec, worker,
                new ForegroundInfoUpdater(db, processor, runner), runner);
        // run settles future before returning, since runner executes inline.
        runnable.run();
        return runnable;
    }

    private static Throwable failure(ListenableFuture<?> future) {
        // Unwraps the ExecutionException that get throws for a failed future, leaving the
        // exception the future failed with.
        return assertThrows(ExecutionException.class, future::get).getCause();
    }

    @Test
    public void importantWorkerWithForegroundInfoIsPromoted() throws Exception {
        TestWorker worker = worker(info());
        ForegroundWorkRunnable runnable = run(true, worker);
        assertTrue(runnable.future.isDone());
        assertNull(runnable.future.get());
        // Promotion marks the worker as run in the foreground, passes its id to the processor, and
        // starts SystemForegroundService.
        assertTrue(worker.isRunInForeground());
        assertEquals(Collections.singletonList(worker.getId().toString()), started);
        assertEquals(SystemForegroundService.class.getName(),
                shadowOf(context).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void importantWorkerWithoutForegroundInfoFails() throws Exception {
        // Expedited work without foreground info fails with an IllegalStateException whose message
        // names the worker class, and nothing is started.
        Throwable cause = failure(run(true, worker(null)).future);
        assertTrue(cause instanceof IllegalStateException);
        assertTrue(cause.getMessage().contains(TestWorker.class.getName()));
        assertTrue(started.isEmpty());
    }

    @Test
    public void workThatNeedsNoPromotionCompletesWithNull() throws Exception {
        TestWorker plain = worker(info());
        assertNull(run(false, plain).future.get());
        // Battery saver on: important work is not promoted either.
        shadowOf(context.getSystemService(PowerManager.class)).setIsPowerSaveMode(true);
        TestWorker saving = worker(info());
        assertNull(run(true, saving).future.get());
        assertFalse(plain.isRunInForeground() || saving.isRunInForeground());
        assertTrue(started.isEmpty());
    }

    @Test
    public void foregroundInfoOfFinishedWorkIsRefused() throws Exception {
        TestWorker worker = worker(info());
        // A stored SUCCEEDED state, which run leaves in place, makes the foreground info be
        // refused.
        states.put(worker.getId().toString(), WorkInfo.State.SUCCEEDED);
        assertTrue(failure(run(true, worker).future) instanceof IllegalStateException);
        assertTrue(started.isEmpty());
    }

    @Test
    public void progressIsRecordedOnlyForRunningWork() throws Exception {
        WorkProgressUpdater updater = new WorkProgressUpdater(db, runner);
        Data percent = new Data.Builder().putInt("percent", 40).build();
        UUID running = UUID.randomUUID();
        UUID enqueued = UUID.randomUUID();
        states.put(running.toString(), WorkInfo.State.RUNNING);
        states.put(enqueued.toString(), WorkInfo.State.ENQUEUED);
        // RUNNING work has its progress written and resolves to null. ENQUEUED work also resolves
        // to null but writes nothing, so progress ends holding only the running id.
        assertNull(updater.updateProgress(context, running, percent).get());
        assertNull(updater.updateProgress(context, enqueued, percent).get());
        assertEquals(Collections.singletonMap(running.toString(), percent), progress);
        // An id with no stored state fails with IllegalStateException.
        assertTrue(failure(updater.updateProgress(context, UUID.randomUUID(), percent)) instanceof IllegalStateException);
    }
}

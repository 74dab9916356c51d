/*
 * Keeps a query's LiveData current: becoming active schedules refresh, the first refresh registers
 * invalidated with the table tracker, and invalidated, run after each transaction, marks the data
 * stale and reschedules refresh only while active. The atomic flags let one refresh load at a time
 * and keep a mark that arrives mid-load from being lost.
 */
package persistence;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import livedata.ExposedLiveData;

import tracking.LiveDataContainer;

/**
 * LiveData of a query: while it has active observers it runs its loader on the query executor,
 * first when it becomes active and again after each write to the tables it reads.
 */
public final class TrackingLiveData extends ExposedLiveData {
    public final Database database;
    public final LiveDataContainer container;
    public final Callable loader;
    public final String[] tables;
    /**
     * Starts true so that the first refresh loads once even though no write has happened yet.
     */
    public final AtomicBoolean invalid = new AtomicBoolean(true);
    public final AtomicBoolean computing = new AtomicBoolean(false);
    public final AtomicBoolean registered = new AtomicBoolean(false);
    public volatile boolean active;

    public final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            if (registered.compareAndSet(false, true)) {
                database.invalidationTracker.addObserver(tables, invalidated);
            }
            boolean computed;
            // A refresh scheduled while this one held computing fails its compareAndSet and exits,
            // so the closing recheck of invalid is what loads for a mark set after the inner loop
            // ended.
            do {
                computed = false;
                if (computing.compareAndSet(false, true)) {
                    try {
                        Object value = null;
                        // Reloads while writes keep marking the data stale, then posts only the
                        // last value; a load that throws is rethrown wrapped.
                        while (invalid.compareAndSet(true, false)) {
                            computed = true;
                            value = loader.call();
                        }
                        if (computed) {
                            postValue(value);
                        }
                    } catch (Exception e) {
                        throw new RuntimeException("Exception while computing database live data.", e);
                    } finally {
                        computing.set(false);
                    }
                }
            } while (computed && invalid.get());
        }
    };

    public final Runnable invalidated = new Runnable() {
        @Override
        public void run() {
            // Only the false-to-true change schedules work, so many writes before a refresh runs
            // cause a single reload; while inactive the mark stays set and the refresh from
            // onActive loads it.
            if (invalid.compareAndSet(false, true) && active) {
                database.queryExecutor.execute(refresh);
            }
        }
    };

    public TrackingLiveData(Database database, LiveDataContainer container, Callable loader, String[] tables) {
        this.database = database;
        this.container = container;
        this.loader = loader;
        this.tables = tables;
    }

    @Override
    protected void onActive() {
        active = true;
        container.onActive(this);
        database.queryExecutor.execute(refresh);
    }

    @Override
    protected void onInactive() {
        active = false;
        container.onInactive(this);
    }
}

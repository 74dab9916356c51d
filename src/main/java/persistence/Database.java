/*
 * Base of the generated database: init takes the open helper, table tracker, query executor and
 * callbacks from the configuration, and the transaction methods then work through the open
 * helper's writable SQLite database. Transactions may nest, and only the end of the outermost one
 * schedules the tracker's refresh, which runs its observers on the query executor.
 */
package persistence;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import dbhelpers.HelperFactory;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import migration.Migration;

import room.DatabaseConfiguration;
import room.InvalidationTracker;

import sqlite.SupportSQLiteOpenHelper;

/**
 * A database over Android's SQLite (room.RoomDatabase in the generated class): the subclass
 * supplies its open helper and table tracker; writes run in transactions off the main thread.
 */
public abstract class Database {
    public SupportSQLiteOpenHelper openHelper;
    public TableTracker invalidationTracker;
    public Executor queryExecutor;
    public List<HelperFactory> callbacks;

    public void init(DatabaseConfiguration configuration) {
        // refreshVersionsAsync needs queryExecutor, which is stored only after the helper and
        // tracker exist, so no transaction may end before init has returned.
        openHelper = createOpenHelper(configuration);
        invalidationTracker = createInvalidationTracker();
        queryExecutor = configuration.queryExecutor;
        callbacks = configuration.callbacks;
    }

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    public abstract InvalidationTracker createInvalidationTracker();

    public abstract List<Migration> getAutoMigrations();

    public abstract Set<Class<?>> getRequiredAutoMigrationSpecs();

    public abstract Map<Class<?>, List<Class<?>>> getRequiredTypeConverters();

    public void assertNotMainThread() {
        // Threads are compared rather than looper state, so any other thread passes, including a
        // worker thread with no looper.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void beginTransaction() {
        assertNotMainThread();
        openHelper.getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        openHelper.getWritableDatabase().setTransactionSuccessful();
    }

    /** The end of the outermost transaction tells the tracker that the tables may have changed. */
    public void endTransaction() {
        SQLiteDatabase db = openHelper.getWritableDatabase();
        db.endTransaction();
        // inTransaction stays true while an enclosing transaction is open: after two
        // beginTransaction calls, the first endTransaction refreshes nothing and the second does.
        if (!db.inTransaction()) {
            invalidationTracker.refreshVersionsAsync();
        }
    }
}

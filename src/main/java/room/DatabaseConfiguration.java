/*
 * Immutable bundle handed from DatabaseBuilder.build to Database.init, which gives all of it to
 * createOpenHelper and copies out the query executor and callbacks.
 */
package room;

import android.content.Context;

import dbhelpers.HelperFactory;

import java.util.List;
import java.util.concurrent.Executor;

import sqlite.SupportSQLiteOpenHelper;

/** What a database builder hands to the database it builds. */
public final class DatabaseConfiguration {
    public final Context context;
    public final String name;
    public final SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory;
    /**
     * Holds the list it was given, not a copy, so callbacks added to that list later show up here
     * too.
     */
    public final List<HelperFactory> callbacks;
    public final Executor queryExecutor;

    public DatabaseConfiguration(Context context, String name, SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory, List<HelperFactory> callbacks, Executor queryExecutor) {
        this.context = context;
        this.name = name;
        this.sqliteOpenHelperFactory = sqliteOpenHelperFactory;
        this.callbacks = callbacks;
        this.queryExecutor = queryExecutor;
    }
}

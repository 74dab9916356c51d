/*
 * One class in two roles, chosen by kind. create always builds a SupportSQLiteOpenHelper from the
 * configuration, whatever the kind.
 */
package dbhelpers;

import android.database.sqlite.SQLiteDatabase;

import com.solmelin.database.MorseCodeRoomDatabase;

import morse.AlphabetSeeder;

import sqlite.SupportSQLiteOpenHelper;

/**
 * Kind 0 makes the open helpers of a database over Android's SQLite; kind 1 is the database
 * callback that fills the alphabet table, off the main thread, once the file is created.
 */
public final class HelperFactory implements SupportSQLiteOpenHelper.Factory {
    public final int kind;

    public HelperFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new SupportSQLiteOpenHelper(configuration);
    }

    public void onCreate(SQLiteDatabase db) {
        // Reads the static INSTANCE when the callback runs, so the database object must already be
        // assigned when the file is first created.
        MorseCodeRoomDatabase database = MorseCodeRoomDatabase.INSTANCE;
        // Seeding runs on the query executor, so this call returns without waiting for the rows.
        database.queryExecutor.execute(new AlphabetSeeder(database));
    }
}

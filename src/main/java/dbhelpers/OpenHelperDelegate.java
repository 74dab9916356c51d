/*
 * Creates the alphabet table and then runs the database's callbacks. createAllTables must run
 * before onCreate so the seeding callback finds its table.
 */
package dbhelpers;

import android.database.sqlite.SQLiteDatabase;

import persistence.Database;

/**
 * The schema of the Morse code database: the version the file is opened at, the table it creates
 * and the database callbacks it runs once the new file has its tables. Kind 1 is the alphabet
 * schema, the only one.
 */
public final class OpenHelperDelegate {
    public final Database database;
    public final int version;
    public final int kind;

    public OpenHelperDelegate(Database database, int version, int kind) {
        this.database = database;
        this.version = version;
        this.kind = kind;
    }

    public void createAllTables(SQLiteDatabase db) {
        // IF NOT EXISTS leaves an existing table untouched on a repeat call. alphabet is the
        // integer primary key, so each letter has one morse_code row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `alphabet_table` (`alphabet` INTEGER NOT NULL, `morse_code` TEXT, PRIMARY KEY(`alphabet`))");
    }

    public void onCreate(SQLiteDatabase db) {
        // With no callbacks registered nothing runs; otherwise each callback gets the same db, in
        // list order.
        if (database.callbacks != null) {
            for (HelperFactory callback : database.callbacks) {
                callback.onCreate(db);
            }
        }
    }
}

/*
 * Guards the schema of the database file: on creation it builds all tables, records the identity
 * hash in room_master_table and lets the delegate finish, and on every open it reads the hash back
 * and fails unless it matches one of the two known hashes. Any version change fails, since
 * onUpgrade performs no migration.
 */
package room;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import dbhelpers.OpenHelperDelegate;

/**
 * Creates the schema of a new database file and stamps it with the identity hash; opening a file
 * whose stored hash is neither the identity nor the legacy hash fails.
 */
public final class RoomOpenHelper {
    public final DatabaseConfiguration configuration;
    public final OpenHelperDelegate delegate;
    public final String identityHash;
    public final String legacyHash;

    public RoomOpenHelper(DatabaseConfiguration configuration, OpenHelperDelegate delegate, String identityHash, String legacyHash) {
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    public void onCreate(SQLiteDatabase db) {
        delegate.createAllTables(db);
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, the same one onOpen reads back.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(?, ?)", new Object[]{42, identityHash});
        delegate.onCreate(db);
    }

    public void onOpen(SQLiteDatabase db) {
        String stored = null;
        try (Cursor cursor = db.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = ? LIMIT 1", new String[]{"42"})) {
            if (cursor.moveToFirst()) {
                stored = cursor.getString(0);
            }
        }
        // A missing row leaves stored null, which equals neither hash, so that open fails too.
        if (!identityHash.equals(stored) && !legacyHash.equals(stored)) {
            throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number.");
        }
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
    }
}

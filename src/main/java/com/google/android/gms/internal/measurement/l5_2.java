package com.google.android.gms.internal.measurement;

import android.database.Cursor;

import persistence.Database;
import persistence.SqlQuery;

public final class l5_2 {

    /** Runs the query on the database, off the main thread. */
    public static Cursor O(Database database, SqlQuery query) {
        database.assertNotMainThread();
        return database.openHelper.getWritableDatabase().rawQuery(query.sql, null);
    }
}

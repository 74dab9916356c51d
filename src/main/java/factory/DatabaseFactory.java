/*
 * Creates a new database builder from the given context, database class and name on every call.
 */
package factory;

import android.content.Context;

import persistence.DatabaseBuilder;

public final class DatabaseFactory {

    public static DatabaseBuilder databaseBuilder(Context context, Class<?> databaseClass, String name) {
        return new DatabaseBuilder(context, databaseClass, name);
    }
}

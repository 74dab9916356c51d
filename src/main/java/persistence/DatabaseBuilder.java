/*
 * Collects the context, database class, file name and callbacks; build then instantiates the
 * matching generated class by reflection and initialises it with a configuration whose queries run
 * on the arch task executor's IO thread executor.
 */
package persistence;

import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;

import dbhelpers.HelperFactory;

import java.util.ArrayList;

import room.DatabaseConfiguration;

/** Builds the generated implementation (the class name plus "_Impl") of a database class. */
public final class DatabaseBuilder {
    public final Context context;
    public final Class<?> databaseClass;
    public final String name;
    public final ArrayList<HelperFactory> callbacks = new ArrayList<>();

    public DatabaseBuilder(Context context, Class<?> databaseClass, String name) {
        this.context = context;
        this.databaseClass = databaseClass;
        this.name = name;
    }

    public void addCallback(HelperFactory callback) {
        callbacks.add(callback);
    }

    public Object build() {
        Database database;
        try {
            // For a class app.Db this loads app.Db_Impl through the same class loader and calls
            // its no-argument constructor; a missing class or an unusable constructor surfaces as
            // the RuntimeException below.
            database = (Database) Class.forName(databaseClass.getName() + "_Impl", true, databaseClass.getClassLoader())
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot find implementation for " + databaseClass.getCanonicalName(), e);
        }
        database.init(new DatabaseConfiguration(context, name, new HelperFactory(0), callbacks, ArchTaskExecutor.getIOThreadExecutor()));
        return database;
    }
}

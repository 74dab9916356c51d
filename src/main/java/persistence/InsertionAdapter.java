/*
 * Subclasses supply the SQL and bind one entity's values to its placeholders; insert compiles that
 * SQL afresh on each call, binds, executes, and closes the statement.
 */
package persistence;

import android.database.sqlite.SQLiteStatement;

/** Inserts an entity with the parameterised statement of its subclass. */
public abstract class InsertionAdapter {
    public final Database database;

    public InsertionAdapter(Database database) {
        this.database = database;
    }

    public abstract String createQuery();

    public abstract void bind(SQLiteStatement statement, Object entity);

    public final void insert(Object entity) {
        SQLiteStatement statement = database.openHelper.getWritableDatabase().compileStatement(createQuery());
        try {
            bind(statement, entity);
            statement.executeInsert();
        } finally {
            // Reached even when bind or executeInsert throws, so the statement is never left open.
            statement.close();
        }
    }
}

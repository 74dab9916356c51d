/*
 * Gives the InsertionAdapter it extends the insert statement and the binding of one AlphabetEntry
 * to that statement's two placeholders.
 */
package adapters;

import android.database.sqlite.SQLiteStatement;

import morse.AlphabetEntry;
import morse.AlphabetRepository;

import persistence.Database;
import persistence.InsertionAdapter;

/** Kind 7 inserts an AlphabetEntry into alphabet_table for its DAO. */
public final class EntityAdapter extends InsertionAdapter {
    public final AlphabetRepository dao;
    public final int kind;

    public EntityAdapter(AlphabetRepository dao, Database database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement rather than replace the
        // existing row.
        return "INSERT OR ABORT INTO `alphabet_table` (`alphabet`,`morse_code`) VALUES (?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, Object entity) {
        AlphabetEntry entry = (AlphabetEntry) entity;
        // bindLong stores the character as an integer.
        statement.bindLong(1, entry.character);
        // bindString does not accept null, so a missing code is bound as SQL NULL.
        if (entry.morseCode == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entry.morseCode);
        }
    }
}

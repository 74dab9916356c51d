/*
 * Runs the alphabet query once and turns each cursor row into an AlphabetEntry. It uses the
 * repository's source as the Database, so it needs a repository built in mode 0.
 */
package morse;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import persistence.Database;
import persistence.SqlQuery;

import shared.ScreenHelpers;

import util.AdClickTracker;

/** Reads all rows of the alphabet table for the query. */
public final class AlphabetLoader implements Callable {
  public final AlphabetRepository repository;
  public final SqlQuery query;

  public AlphabetLoader(AlphabetRepository repository, SqlQuery query) {
    this.repository = repository;
    this.query = query;
  }

  @Override
  public final Object call() {
    Cursor cursor = ScreenHelpers.query((Database) repository.source, query);
    ArrayList list;
    try {
      int alphabetIndex = AdClickTracker.getColumnIndexOrThrow(cursor, "alphabet");
      int morseCodeIndex = AdClickTracker.getColumnIndexOrThrow(cursor, "morse_code");
      list = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        // The alphabet column holds the character as an integer code, which is cast back to char;
        // a null morse_code stays null.
        char character = (char) cursor.getInt(alphabetIndex);
        String morseCode = cursor.isNull(morseCodeIndex) ? null : cursor.getString(morseCodeIndex);
        list.add(new AlphabetEntry(character, morseCode));
      }
    } finally {
      cursor.close();
    }
    return list;
  }

  @Override
  public final void finalize() {
    // Releases the query when the loader is collected.
    query.release();
  }
}

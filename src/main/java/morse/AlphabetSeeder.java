/*
 * Holds the 37 alphabet rows (the letters a to z, the digits 0 to 9 and the space) and inserts
 * them through the data access object when run. Each row gets its own transaction, so a failure
 * partway through leaves the earlier rows inserted.
 */
package morse;

import com.solmelin.database.MorseCodeRoomDatabase;

import java.util.ArrayList;

import persistence.Database;
import persistence.InsertionAdapter;

import shared.Helpers;

/** Fills the alphabet table with the morse code of letters, digits and the space. */
public final class AlphabetSeeder implements Runnable {
  public final AlphabetRepository repository;
  public final ArrayList<AlphabetEntry> entries = new ArrayList<>();

  public AlphabetSeeder(MorseCodeRoomDatabase db) {
    // Gets the data access object from the database; run casts its source to Database and its data
    // to InsertionAdapter.
    repository = db.getAlphabetDao();

    Helpers.addEntry('a', ".-", entries);
    Helpers.addEntry('b', "-...", entries);
    Helpers.addEntry('c', "-.-.", entries);
    Helpers.addEntry('d', "-..", entries);
    Helpers.addEntry('e', ".", entries);
    Helpers.addEntry('f', "..-.", entries);
    Helpers.addEntry('g', "--.", entries);
    Helpers.addEntry('h', "....", entries);
    Helpers.addEntry('i', "..", entries);
    Helpers.addEntry('j', ".---", entries);
    Helpers.addEntry('k', "-.-", entries);
    Helpers.addEntry('l', ".-..", entries);
    Helpers.addEntry('m', "--", entries);
    Helpers.addEntry('n', "-.", entries);
    Helpers.addEntry('o', "---", entries);
    Helpers.addEntry('p', ".--.", entries);
    Helpers.addEntry('q', "--.-", entries);
    Helpers.addEntry('r', ".-.", entries);
    Helpers.addEntry('s', "...", entries);
    Helpers.addEntry('t', "-", entries);
    Helpers.addEntry('u', "..-", entries);
    Helpers.addEntry('v', "...-", entries);
    Helpers.addEntry('w', ".--", entries);
    Helpers.addEntry('x', "-..-", entries);
    Helpers.addEntry('y', "-.--", entries);
    Helpers.addEntry('z', "--..", entries);

    Helpers.addEntry('0', "-----", entries);
    Helpers.addEntry('1', ".----", entries);
    Helpers.addEntry('2', "..---", entries);
    Helpers.addEntry('3', "...--", entries);
    Helpers.addEntry('4', "....-", entries);
    Helpers.addEntry('5', ".....", entries);
    Helpers.addEntry('6', "-....", entries);
    Helpers.addEntry('7', "--...", entries);
    Helpers.addEntry('8', "---..", entries);
    Helpers.addEntry('9', "----.", entries);

    // The space maps to an underscore rather than to a dot or dash pattern.
    Helpers.addEntry(' ', "_", entries);
  }

  @Override
  public void run() {
    for (AlphabetEntry entry : entries) {
      AlphabetRepository dao = repository;
      ((Database) dao.source).assertNotMainThread();
      ((Database) dao.source).beginTransaction();
      // If insert throws, endTransaction runs without setTransactionSuccessful, so that row's
      // transaction is not marked successful and the exception ends the loop.
      try {
        ((InsertionAdapter) dao.data).insert(entry);
        ((Database) dao.source).setTransactionSuccessful();
      } finally {
        ((Database) dao.source).endTransaction();
      }
    }
  }
}

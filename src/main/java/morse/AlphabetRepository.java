/*
 * Gives access to alphabet entries in one of two roles, chosen by mode. Built from a database, it
 * acts as the data access object, issues queries and holds an EntityAdapter. Built from an
 * Application, it creates the shared database on first use, takes the data access object from it
 * and caches that object's LiveData, which getAlphabets then returns.
 */
package morse;

import adapters.EntityAdapter;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.solmelin.database.MorseCodeRoomDatabase;

import factory.DatabaseFactory;

import java.util.Locale;

import persistence.Database;
import persistence.DatabaseBuilder;
import persistence.SqlQuery;
import persistence.TableTracker;
import persistence.TrackingLiveData;

import tracking.LiveDataContainer;

/**
 * Access to the alphabet table. In mode 0 it works as the DAO over the database; in mode 1 it is
 * the repository that holds the LiveData of the DAO.
 */
public final class AlphabetRepository {

  public final int mode;
  public final Object source;
  public final Object data;

  public AlphabetRepository(Application application) {
    mode = 1;
    if (MorseCodeRoomDatabase.INSTANCE == null) {
      Class<MorseCodeRoomDatabase> databaseClass = MorseCodeRoomDatabase.class;
      // The second null check, made under the class lock, keeps two threads from both building the
      // database.
      synchronized (databaseClass) {
        if (MorseCodeRoomDatabase.INSTANCE == null) {
          DatabaseBuilder builder =
              DatabaseFactory.databaseBuilder(
                  application.getApplicationContext(), databaseClass, "morseCodeRoomDatabase");
          builder.addCallback(MorseCodeRoomDatabase.roomCallback);
          MorseCodeRoomDatabase.INSTANCE = (MorseCodeRoomDatabase) builder.build();
        }
      }
    }
    source = MorseCodeRoomDatabase.INSTANCE.getAlphabetDao();
    // The result of getAlphabetDao is used as a mode-0 instance, so this LiveData is created once
    // and shared by every getAlphabets call.
    data = ((AlphabetRepository) source).getAlphabets();
  }

  public AlphabetRepository(MorseCodeRoomDatabase database) {
    mode = 0;
    this.source = database;
    data = new EntityAdapter(this, database, 7);
  }

  public final LiveData getAlphabets() {
    switch (mode) {
      case 0:
        {
          // Each call builds a fresh query, loader and LiveData.
          SqlQuery query = SqlQuery.acquire(0, "SELECT * from alphabet_table ORDER BY alphabet ASC");
          TableTracker tracker = ((Database) source).invalidationTracker;
          String[] tableNames = {"alphabet_table"};
          AlphabetLoader loader = new AlphabetLoader(this, query);
          String[] resolvedNames = tracker.resolveViews(tableNames);
          for (String name : resolvedNames) {
            // Every table the LiveData observes must be known to the tracker, compared in
            // lowercase with Locale.US, or this throws.
            if (!tracker.tableIds.containsKey(name.toLowerCase(Locale.US))) {
              throw new IllegalArgumentException("There is no table with name ".concat(name));
            }
          }
          LiveDataContainer container = tracker.liveDataContainer;
          return new TrackingLiveData(
              (Database) container.database, container, loader, resolvedNames);
        }
      default:
        return (LiveData) data;
    }
  }
}

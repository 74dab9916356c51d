/*
 * Checks the Room-backed alphabet store end to end. A view model triggers creation of the
 * database, a seeder fills 37 rows off the main thread, and observers receive the rows sorted by
 * character. The database is a static singleton, so each test closes and clears it afterwards. The
 * second test shows the seeder's thread check and that Room refuses a file whose stored identity
 * hash differs.
 */
package morse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.solmelin.database.MorseCodeRoomDatabase;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlphabetDatabaseTest {

    @After
    public void forgetDatabase() {
        // Close first to release the open file. If INSTANCE were not reset, the next test would
        // reuse the seeded database and never go through first-use creation.
        MorseCodeRoomDatabase.INSTANCE.openHelper.close();
        MorseCodeRoomDatabase.INSTANCE = null;
    }

    /** Observes the alphabet until the seeder's 37 rows have arrived. */
    static List<AlphabetEntry> awaitAlphabet(AlphabetViewModel viewModel) throws InterruptedException {
        AtomicReference<List<AlphabetEntry>> latest = new AtomicReference<>();
        viewModel.alphabets.observeForever(list -> latest.set((List<AlphabetEntry>) list));
        // Polls for at most 500 × 10 ms, about five seconds; idling the main looper delivers
        // values posted after the background write.
        for (int i = 0; i < 500 && (latest.get() == null || latest.get().size() < 37); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(latest.get());
        return latest.get();
    }

    @Test
    public void firstUseCreatesAndSeedsTheAlphabetInOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<AlphabetEntry> alphabet = awaitAlphabet(new AlphabetViewModel(app));

        assertEquals(37, alphabet.size());
        // ORDER BY alphabet: the space (32) first, then the digits, then the letters.
        assertEquals(' ', alphabet.get(0).character);
        assertEquals("_", alphabet.get(0).morseCode);
        assertEquals('1', alphabet.get(2).character);
        assertEquals(".----", alphabet.get(2).morseCode);
        // The space and ten digits take indices 0 to 10, so letters start at 11; s, the nineteenth
        // letter, lands at 29, and index 36 holds the last letter.
        assertEquals('s', alphabet.get(29).character);
        assertEquals("...", alphabet.get(29).morseCode);
        assertEquals("--..", alphabet.get(36).morseCode);
        // A second repository shares the one database.
        MorseCodeRoomDatabase database = MorseCodeRoomDatabase.INSTANCE;
        new AlphabetRepository(app);
        assertSame(database, MorseCodeRoomDatabase.INSTANCE);
    }

    @Test
    public void writesOffTheMainThreadOnlyAndOpensOnlyItsOwnSchema() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        awaitAlphabet(new AlphabetViewModel(app));
        MorseCodeRoomDatabase database = MorseCodeRoomDatabase.INSTANCE;

        // The seeder asserts that it runs off the main thread.
        assertThrows(IllegalStateException.class, () -> new AlphabetSeeder(database).run());

        // A file stamped with another schema's identity hash fails to open.
        SQLiteDatabase db = database.openHelper.getWritableDatabase();
        // Room keeps the schema hash in room_master_table and checks it when the helper opens the
        // file again.
        db.execSQL("UPDATE room_master_table SET identity_hash = ?", new Object[]{"another"});
        database.openHelper.close();
        assertThrows(IllegalStateException.class, () -> database.openHelper.getWritableDatabase());
    }
}

/*
 * Hands SQLiteOpenHelper's create, open and upgrade hooks straight to a RoomOpenHelper. It takes
 * the file location and schema version from a Configuration.
 */
package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

import room.RoomOpenHelper;

/** Android's SQLite open helper, driven by the callback of its configuration. */
public class SupportSQLiteOpenHelper extends SQLiteOpenHelper {
    public final RoomOpenHelper callback;

    public SupportSQLiteOpenHelper(Configuration configuration) {
        // With useNoBackupDirectory set, the file goes in the no-backup directory and name must be
        // non-null, because File rejects a null child; otherwise name is passed unchanged. The
        // null is the default cursor factory.
        super(configuration.context,
                configuration.useNoBackupDirectory
                        ? new File(configuration.context.getNoBackupFilesDir(), configuration.name).getPath()
                        : configuration.name,
                null, configuration.callback.delegate.version);
        // Set after super(), which does not open the database. The hooks run only on a later
        // getWritableDatabase or getReadableDatabase call, so callback is set by then.
        this.callback = configuration.callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(db, oldVersion, newVersion);
    }

    public static final class Configuration {
        public Context context;
        public String name;
        public RoomOpenHelper callback;
        public boolean useNoBackupDirectory;
    }

    public interface Factory {
        SupportSQLiteOpenHelper create(Configuration configuration);
    }
}

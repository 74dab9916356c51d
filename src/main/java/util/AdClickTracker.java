/*
 * Looks up a column by name and throws IllegalArgumentException when the cursor lacks it.
 */
package util;

import android.database.Cursor;

public final class AdClickTracker {

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}

/*
 * Adds nothing to TableTracker; its constructor passes everything through, so the lower-casing and
 * shadow-table mapping happen there.
 */
package room;

import java.util.Map;
import java.util.Set;

import persistence.Database;
import persistence.TableTracker;

/** The table tracker as the generated database builds it. */
public final class InvalidationTracker extends TableTracker {

    public InvalidationTracker(Database database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }
}

/*
 * Maps the database's table names to their indexes, lower-cased and with shadow tables in place of
 * their base tables, resolves views to the tables they read, and holds observers together with
 * their tables. When a transaction ends, refreshVersionsAsync copies the observer set and runs
 * each observer on the query executor.
 */
package persistence;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import tracking.LiveDataContainer;

/**
 * Knows the tables of a database and the observers of them. Every write goes through a
 * transaction, and the end of one runs each observer on the query executor. Observers are held
 * weakly; the live data container keeps the active LiveData (and so their observers) alive.
 */
public class TableTracker {
    public final Database database;
    public final Map<String, Integer> tableIds = new HashMap<>();
    public final Map<String, Set<String>> viewTables;
    public final LiveDataContainer liveDataContainer;
    public final Map<Runnable, String[]> observers = Collections.synchronizedMap(new WeakHashMap<>());

    public TableTracker(Database database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
        this.database = database;
        this.viewTables = viewTables;
        this.liveDataContainer = new LiveDataContainer(database);
        for (int i = 0; i < tableNames.length; i++) {
            // Locale.US keeps the key independent of the device language, while the shadow lookup
            // uses the name as given: tables {"Alerts"} with shadow map {"Alerts": "Alerts_fts"}
            // store alerts_fts -> 0.
            String name = tableNames[i].toLowerCase(Locale.US);
            String shadow = shadowTablesMap.get(tableNames[i]);
            tableIds.put(shadow != null ? shadow.toLowerCase(Locale.US) : name, i);
        }
    }

    /** Replaces each view by the tables it reads. */
    public String[] resolveViews(String[] names) {
        // LinkedHashSet keeps first-seen order and drops duplicates: with view v reading {a, t},
        // the names {V, t} resolve to {a, t}.
        Set<String> result = new LinkedHashSet<>();
        for (String name : names) {
            Set<String> tables = viewTables.get(name.toLowerCase(Locale.US));
            if (tables != null) {
                result.addAll(tables);
            } else {
                result.add(name);
            }
        }
        return result.toArray(new String[0]);
    }

    public void addObserver(String[] tables, Runnable observer) {
        observers.put(observer, tables);
    }

    public void refreshVersionsAsync() {
        database.queryExecutor.execute(() -> {
            Runnable[] current;
            synchronized (observers) {
                // Iterating a synchronized map needs its own lock, so the copy is taken under it;
                // the observers then run outside the lock.
                current = observers.keySet().toArray(new Runnable[0]);
            }
            for (Runnable observer : current) {
                observer.run();
            }
        });
    }
}

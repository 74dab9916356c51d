/*
 * Pools query objects by capacity: acquire reuses the smallest pooled query that fits the argument
 * count or makes a new one, and release puts it back under its capacity.
 */
package persistence;

import java.util.Map;
import java.util.TreeMap;

/** A query with its argument count; released queries go back to a pool for reuse. */
public final class SqlQuery {
    public static final TreeMap<Integer, SqlQuery> POOL = new TreeMap<>();

    public final int capacity;
    public String sql;
    public int argCount;

    private SqlQuery(int capacity) {
        this.capacity = capacity;
    }

    public static SqlQuery acquire(int argCount, String sql) {
        SqlQuery query;
        synchronized (POOL) {
            // ceilingEntry picks the smallest capacity of at least argCount: with 3 and 10 pooled,
            // acquire(5) takes the 10, and acquire(11) creates a new query of capacity 11.
            Map.Entry<Integer, SqlQuery> pooled = POOL.ceilingEntry(argCount);
            if (pooled != null) {
                POOL.remove(pooled.getKey());
                query = pooled.getValue();
            } else {
                query = new SqlQuery(argCount);
            }
        }
        query.sql = sql;
        query.argCount = argCount;
        return query;
    }

    public void release() {
        synchronized (POOL) {
            // One query is kept per capacity, so releasing a second of the same capacity replaces
            // the first; the caller must not use the query after releasing it.
            POOL.put(capacity, this);
        }
    }
}

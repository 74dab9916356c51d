/*
 * Keeps strong references to LiveData objects between their onActive and onInactive calls.
 */
package tracking;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import persistence.Database;

/** Holds the database's LiveData while they have active observers, so they are not collected. */
public final class LiveDataContainer {
    public final Database database;
    /**
     * Entries match by reference, not equals, so two equal LiveData are kept apart. Adding one
     * twice keeps a single entry, which one onInactive removes.
     */
    public final Set<Object> liveDataSet = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    public LiveDataContainer(Database database) {
        this.database = database;
    }

    public void onActive(Object liveData) {
        liveDataSet.add(liveData);
    }

    public void onInactive(Object liveData) {
        liveDataSet.remove(liveData);
    }
}

/*
 * Tests the global snapshot held in SnapshotState, whose static fields hold state shared by every
 * test: the current global snapshot, the open ids, the pin table and the observer lists. Taking a
 * snapshot or dispatching pending writes replaces the global snapshot with a fresh one. For that
 * reason the tests read SnapshotState.globalSnapshot again after each such call. Observer lists
 * are cleared after every test so they do not leak into the next one.
 */
package snapshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import functions.OneArgFunction;

public class GlobalSnapshotTest {
    @After
    public void tearDown() {
        SnapshotState.globalWriteObservers.clear();
        SnapshotState.applyObservers.clear();
    }

    /**
     * Returns a function that appends each argument to seen; it serves as the read, write and
     * apply observer.
     */
    private static OneArgFunction into(List<Object> seen) {
        return value -> seen.add(value);
    }

    @Test
    public void takenSnapshotsAdvanceTheGlobalOneAndReachTheirObservers() {
        List<Object> reads = new ArrayList<>();
        List<Object> writes = new ArrayList<>();
        GlobalSnapshot global = SnapshotState.globalSnapshot;
        StateSnapshot readOnly = global.takeSnapshot(into(reads));
        GlobalSnapshot next = SnapshotState.globalSnapshot;
        assertNotSame(global, next);
        // Ids are handed out in increasing order: the old global, then the taken snapshot, then
        // the new global.
        assertTrue(global.id < readOnly.id && readOnly.id < next.id);
        assertTrue(SnapshotState.openSnapshots.get(readOnly.id) && !SnapshotState.openSnapshots.get(global.id));
        // The old global's id is closed, so the read-only snapshot sees its writes.
        assertFalse(readOnly.invalid.get(global.id));
        readOnly.recordRead("a");
        assertEquals(Collections.singletonList("a"), reads);

        MutableStateSnapshot nested = next.takeNestedSnapshot(into(reads), into(writes));
        assertNotSame(next, SnapshotState.globalSnapshot);
        // The read-only snapshot is still open, so the nested one must not see its ids.
        assertTrue(nested.invalid.get(readOnly.id));
        nested.recordRead("b");
        nested.recordModified("c");
        assertEquals(List.of("a", "b"), reads);
        assertEquals(Collections.singletonList("c"), writes);
        nested.dispose();
        assertFalse(SnapshotState.openSnapshots.get(nested.id));
    }

    @Test
    public void disposeReleasesThePinOnlyOnce() {
        GlobalSnapshot global = SnapshotState.globalSnapshot;
        int handle = global.pinningHandle;
        // pins maps each handle to the id of the snapshot it keeps pinned.
        assertEquals(Integer.valueOf(global.id), SnapshotState.pins.get(handle));
        // Advancing disposes the old global snapshot; a later snapshot gets its free handle.
        global.dispatchPendingWrites();
        assertEquals(-1, global.pinningHandle);
        assertFalse(SnapshotState.pins.containsKey(handle));
        List<StateSnapshot> taken = new ArrayList<>();
        // Take snapshots until one is given the freed handle; the earlier ones stay open, so their
        // handles are not freed and handed out first.
        do {
            taken.add(SnapshotState.globalSnapshot.takeSnapshot(null));
        } while (taken.get(taken.size() - 1).pinningHandle != handle);
        StateSnapshot reuser = taken.get(taken.size() - 1);
        // Disposing the old global a second time must leave the reuser's pin in place, because its
        // handle was already released.
        global.dispose();
        assertEquals(Integer.valueOf(reuser.id), SnapshotState.pins.get(handle));
        for (StateSnapshot snapshot : taken) {
            snapshot.dispose();
        }
        // Disposing every taken snapshot removes the reuser's pin as well.
        assertFalse(SnapshotState.pins.containsValue(reuser.id));
    }

    @Test
    public void globalWritesReachEveryObserverAndArePassedOnWhenDispatched() {
        List<Object> first = new ArrayList<>();
        List<Object> second = new ArrayList<>();
        List<Object> applied = new ArrayList<>();
        SnapshotState.globalWriteObservers.add(into(first));
        SnapshotState.applyObservers.add(into(applied));
        // A lone observer is taken as is: one added later is not reached.
        SnapshotState.globalSnapshot.dispatchPendingWrites();
        SnapshotState.globalWriteObservers.add(into(second));
        SnapshotState.globalSnapshot.recordModified("x");
        assertEquals(Collections.singletonList("x"), first);
        assertTrue(second.isEmpty());
        assertTrue(applied.isEmpty());

        // With several observers the list forwards to each of them.
        SnapshotState.globalSnapshot.dispatchPendingWrites();
        // The pending write x reaches the apply observers once, as a set, and the next global
        // snapshot captures both write observers.
        assertEquals(Collections.singletonList(Collections.singleton("x")), applied);
        SnapshotState.globalSnapshot.recordModified("y");
        assertEquals(List.of("x", "y"), first);
        assertEquals(Collections.singletonList("y"), second);

        SnapshotState.globalSnapshot.dispatchPendingWrites();
        SnapshotState.globalSnapshot.dispatchPendingWrites();
        // The first of these two dispatches applies the set holding y. The second has no writes
        // pending and notifies no one, so x and y are the only applied sets.
        assertEquals(2, applied.size());
    }

    @Test
    public void theGlobalSnapshotRefusesToBeApplied() {
        GlobalSnapshot global = SnapshotState.globalSnapshot;
        assertThrows(IllegalStateException.class, global::globalSnapshotUnsupported);
        assertThrows(UnsupportedOperationException.class, global::applyUnsupported);
        assertThrows(UnsupportedOperationException.class, global::nestedApplyUnsupported);
        // The refused calls leave the same global snapshot in place.
        assertSame(global, SnapshotState.globalSnapshot);
    }
}

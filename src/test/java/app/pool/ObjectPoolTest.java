/*
 * Checks ObjectPool through acquire and release alone. The first test uses an unchecked pool and
 * expects the last released item back first, null when the pool is empty, and false when it is
 * full. The second uses a checked pool and expects a repeat release of the very same instance to
 * throw, even when the pool is already full.
 */
package app.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ObjectPoolTest {
    @Test
    public void uncheckedPoolHandsBackTheLastReleasedUntilEmptyAndRefusesWhenFull() {
        ObjectPool<String> pool = new ObjectPool<>(2, 0);
        assertNull(pool.acquire());
        assertTrue(pool.release("a"));
        assertTrue(pool.release("b"));
        assertFalse(pool.release("c"));
        assertEquals("b", pool.acquire());
        assertEquals("a", pool.acquire());
        assertNull(pool.acquire());
        assertTrue(pool.release("a"));
        // The unchecked pool takes the same instance twice in a row, because nothing tracks
        // identity and capacity 2 is free again.
        assertTrue(pool.release("a"));
    }

    @Test
    public void checkedPoolRefusesADoubleReleaseEvenWhenFull() {
        ObjectPool<String> pool = new ObjectPool<>(1, 1);
        String a = new String("a");
        assertTrue(pool.release(a));
        // Equal but another instance: not a double release, just a full pool.
        assertFalse(pool.release(new String("a")));
        // Identity, not equals, decides a double release: the equal copy was only refused for lack
        // of room, but releasing a itself again throws.
        IllegalStateException twice = assertThrows(IllegalStateException.class, () -> pool.release(a));
        assertEquals("Already in the pool!", twice.getMessage());
        assertSame(a, pool.acquire());
        assertNull(pool.acquire());
        assertTrue(pool.release(a));
        // A capacity of zero is rejected at construction, whatever the second argument.
        assertThrows(IllegalArgumentException.class, () -> new ObjectPool<String>(0, 1));
    }
}

/*
 * A fixed-capacity stack of reusable instances: release pushes onto the array and acquire pops the
 * most recently released one, clearing its slot. size counts the filled slots from index 0. In
 * mode 0, release does no duplicate check. In any other mode, release throws IllegalStateException
 * when the same instance, compared by identity, is already pooled.
 */
package app.pool

open class ObjectPool<T : Any> {

    val pool: Array<T?>
    var size: Int = 0
    val mode: Int

    constructor(maxPoolSize: Int, mode: Int) {
        this.mode = mode
        when (mode) {
            1 -> {
                require(maxPoolSize > 0) { "The max pool size must be > 0" }
                // The cast is unchecked; generic erasure lets an Array<Any?> serve as an
                // Array<T?>.
                pool = arrayOfNulls<Any>(maxPoolSize) as Array<T?>
            }
            else -> {
                require(maxPoolSize > 0) { "The max pool size must be > 0" }
                pool = arrayOfNulls<Any>(maxPoolSize) as Array<T?>
            }
        }
    }

    fun acquire(): T? {
        val array = pool
        when (mode) {
            0 -> {
                if (size > 0) {
                    // Example: with size 3, the slot at index 2 is returned and nulled, and size
                    // becomes 2.
                    val lastIndex = --size
                    val instance = array[lastIndex]
                    array[lastIndex] = null
                    return instance
                }
                return null
            }
            else -> {
                if (size > 0) {
                    val instance = array[--size]
                    array[size] = null
                    return instance
                }
                return null
            }
        }
    }

    fun release(instance: T): Boolean {
        val array = pool
        when (mode) {
            0 -> {
                // When the pool is full, release returns false and the pool keeps no reference to
                // the instance.
                if (size >= pool.size) {
                    return false
                }
                array[size++] = instance
                return true
            }
            else -> {
                if (isInPool(instance)) {
                    throw IllegalStateException("Already in the pool!")
                }
                if (size >= pool.size) {
                    return false
                }
                array[size++] = instance
                return true
            }
        }
    }

    private fun isInPool(instance: T): Boolean {
        for (i in 0 until size) {
            if (pool[i] === instance) {
                return true
            }
        }
        return false
    }

}

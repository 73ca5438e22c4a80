package unnamed;

import java.util.Map;

/**
 * 按 key 的 hashCode 有序存放的数组 Map，并缓存小容量的数组
 *
 * @param <K> key 类型
 * @param <V> value 类型
 */
public class SimpleArrayMap<K, V> {

    /**
     * The smallest non-empty capacity; arrays of this size and of twice this size are cached.
     */
    static final int BASE_SIZE = 4;

    /**
     * Maximum number of entries to have in array caches.
     */
    static final int CACHE_SIZE = 10;

    /**
     * Caches of small array objects.  The cache
     * Object[] variable is a pointer to a linked list of array objects.
     * The first entry in the array is a pointer to the next array in the
     * list; the second entry is a pointer to the int[] hash code array for it.
     */
    static Object[] largePool;
    /**
     * The small pool holds arrays of capacity BASE_SIZE (4) and the large pool holds capacity
     * BASE_SIZE*2 (8). Each size counts its chain, which is capped at CACHE_SIZE. Both pools are
     * guarded by PoolLock.class.
     */
    static int largePoolSize;
    static Object[] smallPool;
    static int smallPoolSize;

    /**
     * Make sure the array map has enough capacity to hold at least the requested
     * number of elements.  This is useful for avoiding multiple array allocations
     * when you know how many elements you will insert into the map.
     */
    public void ensureCapacity(int minimumCapacity) {
        // Only grows. A request at or below the current capacity does nothing.
        if (hashes.length < minimumCapacity) {
            int[] ohashes = hashes;
            Object[] oarray = array;
            allocArrays(minimumCapacity);
            if (size > 0) {
                System.arraycopy(ohashes, 0, hashes, 0, size);
                System.arraycopy(oarray, 0, array, 0, size << 1);
            }
            // The old arrays go to the pool only after copying, because pooling clears their
            // slots.
            freeArrays(ohashes, oarray, size);
        }
    }

    /**
     * Check whether a key exists in the array.
     *
     * @param key The key to search for.
     * @return Returns true if the key exists, else false.
     */
    public boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    /**
     * Returns the index of a key in the set.
     *
     * @param key The key to search for.
     * @return Returns the index of the key if it exists, else a negative integer.
     */
    public int indexOf(Object key) {
        return key == null ? indexOfNull() : indexOf(key, key.hashCode());
    }


    /**
     * Returns an index for which {@link #valueAt} would return the
     * specified value, or a negative number if no values match.
     */
    int indexOfValue(Object value) {
        final Object[] array = this.array;
        // Values sit in the odd slots of array, so this is a linear scan over 2*size slots.
        final int N = size * 2;

        if (value == null) {
            for (int i = 1; i < N; i += 2) {
                if (array[i] == null) {
                    // The slot number is turned back into an entry index, for example slot 5 gives
                    // entry 2.
                    return i >> 1;
                }
            }
        } else {
            for (int i = 1; i < N; i += 2) {
                if (value.equals(array[i])) {
                    return i >> 1;
                }
            }
        }
        return -1;
    }

    /**
     * Check whether a value exists in the array.  This requires a linear search
     * through the entire map.
     *
     * @param value The value to search for.
     * @return Returns true if the value exists, else false.
     */
    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    /**
     * Retrieve a value from the array.
     *
     * @param key The key of the value to retrieve.
     * @return Returns the value associated with the given key,
     * or null if there is no such key.
     */
    public V get(Object key) {
        final int index = indexOf(key);
        // The value of entry i sits at slot 2i+1, for example entry 2 is at slot 5.
        return index >= 0 ? (V) array[(index << 1) + 1] : null;
    }

    /**
     * Return the key at the given index in the array.
     *
     * @param index The desired index, must be between 0 and {@link #size()}-1.
     * @return Returns the key stored at the given index.
     */
    public K keyAt(int index) {
        // The index is not checked against size. An index at or past size reads an unused slot.
        return (K) array[index << 1];
    }

    /**
     * Return the value at the given index in the array.
     *
     * @param index The desired index, must be between 0 and {@link #size()}-1.
     * @return Returns the value stored at the given index.
     */
    public V valueAt(int index) {
        return (V) array[(index << 1) + 1];
    }

    /**
     * Set the value at a given index in the array.
     *
     * @param index The desired index, must be between 0 and {@link #size()}-1.
     * @param value The new value to store at this index.
     * @return Returns the previous value at the given index.
     */
    public V setValueAt(int index, V value) {
        index = (index << 1) + 1;
        Object old = array[index];
        array[index] = value;
        return (V) old;
    }

    /**
     * Return true if the array map contains no items.
     */
    public boolean isEmpty() {
        return size <= 0;
    }

    /**
     * Add a new value to the array map.
     *
     * @param key   The key under which to store the value.  If
     *              this key already exists in the array, its value will be replaced.
     * @param value The value to store for the given key.
     * @return Returns the old value that was stored for the given key, or null if there
     * was no such key.
     */
    public V put(K key, V value) {
        final int index;
        int hash;

        if (key == null) {
            // A null key is stored with hash 0, next to keys whose hashCode is 0.
            hash = 0;
            index = indexOfNull();
        } else {
            hash = key.hashCode();
            index = indexOf(key, hash);
        }

        final Object old;
        // An existing key keeps its position, and size does not change.
        if (index >= 0) {
            final int index2 = (index << 1) + 1;
            old = array[index2];
            array[index2] = value;
            return (V) old;
        }

        // indexOf returned ~insertionPoint, which keeps hashes sorted.
        final int index2 = ~index;
        if (size >= hashes.length) {
            // Growth goes 0 to 4, then 4 to 8, then 1.5 times size, for example 8 to 12 and 12 to
            // 18.
            final int n = size >= (BASE_SIZE * 2) ? (size + (size >> 1))
                    : (size >= BASE_SIZE ? (BASE_SIZE * 2) : BASE_SIZE);

            final int[] ohashes = hashes;
            final Object[] oarray = array;
            allocArrays(n);

            // The old arrays are full here (size equals their length), so copying their whole
            // length copies exactly the entries.
            if (hashes.length > 0) {
                System.arraycopy(ohashes, 0, hashes, 0, ohashes.length);
                System.arraycopy(oarray, 0, array, 0, oarray.length);
            }

            // Pooling must come after the copy, since freeArrays overwrites slots of the old
            // array.
            freeArrays(ohashes, oarray, size);
        }

        // Later entries shift up one place to open the slot at index2.
        if (index2 < size) {
            System.arraycopy(hashes, index2, hashes, index2 + 1, size - index2);
            System.arraycopy(array, index2 << 1, array, (index2 + 1) << 1, (size - index2) << 1);
        }

        hashes[index2] = hash;
        array[index2 << 1] = key;
        array[(index2 << 1) + 1] = value;
        size++;
        return null;
    }

    /**
     * Remove an existing key from the array map.
     *
     * @param key The key of the mapping to remove.
     * @return Returns the value that was stored under the key, or null if there
     * was no such key.
     */
    public V remove(Object key) {
        final int index = indexOf(key);
        return index >= 0 ? removeAt(index) : null;
    }

    /**
     * Remove the key/value mapping at the given index.
     *
     * @param index The desired index, must be between 0 and {@link #size()}-1.
     * @return Returns the value that was stored at this index.
     */
    public V removeAt(int index) {
        final Object old = array[(index << 1) + 1];
        // Removing the last entry returns the arrays to the pool and goes back to the shared empty
        // arrays.
        if (size <= 1) {
            // Now empty.
            freeArrays(hashes, array, size);
            hashes = ArrayMapUtils.EMPTY_INTS;
            array = ArrayMapUtils.EMPTY_OBJECTS;
            size = 0;
        } else if (hashes.length > (BASE_SIZE * 2) && size < hashes.length / 3) {
            // Shrunk enough to reduce size of arrays.  The arrays never
            // shrink smaller than (BASE_SIZE*2).
            final int n = size > (BASE_SIZE * 2) ? (size + (size >> 1)) : (BASE_SIZE * 2);

            // For example, capacity 30 with 9 entries shrinks to 13, and with 5 entries it shrinks
            // to 8.
            final int[] ohashes = hashes;
            final Object[] oarray = array;
            allocArrays(n);

            // Entries before index are copied to the same positions.
            if (index > 0) {
                System.arraycopy(ohashes, 0, hashes, 0, index);
                System.arraycopy(oarray, 0, array, 0, (index << 1));
            }
            // size is decremented here. Entries after index move down one place.
            if (index < --size) {
                System.arraycopy(ohashes, index + 1, hashes, index, size - index);
                System.arraycopy(oarray, (index + 1) << 1, array, index << 1, (size - index) << 1);
            }
        } else {
            size--;
            if (index < size) {
                System.arraycopy(hashes, index + 1, hashes, index, size - index);
                System.arraycopy(array, (index + 1) << 1, array, index << 1, (size - index) << 1);
            }
            // The vacated tail slots are nulled so the removed key and value are not retained.
            array[size << 1] = null;
            array[(size << 1) + 1] = null;
        }
        return (V) old;
    }

    /**
     * Return the number of items in this array map.
     */
    public int size() {
        return size;
    }

    /**
     * {@inheritDoc}
     *
     * <p>This implementation returns false if the object is not a map, or
     * if the maps have different sizes. Otherwise, for each key in this map,
     * values of both maps are compared. If the values for any key are not
     * equal, the method returns false, otherwise it returns true.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Only SimpleArrayMap and java.util.Map instances are compared entry by entry. Any other
        // type gives false unless it is this same object.
        if (object instanceof SimpleArrayMap) {
            SimpleArrayMap<?, ?> map = (SimpleArrayMap<?, ?>) object;
            if (size() != map.size()) {
                return false;
            }

            try {
                for (int i = 0; i < size; i++) {
                    K key = keyAt(i);
                    V mine = valueAt(i);
                    Object theirs = map.get(key);
                    if (mine == null) {
                        if (theirs != null || !map.containsKey(key)) {
                            return false;
                        }
                    } else if (!mine.equals(theirs)) {
                        return false;
                    }
                }
            } catch (NullPointerException ignored) {
                return false;
            } catch (ClassCastException ignored) {
                return false;
            }
            return true;
        }
        if (object instanceof Map) {
            Map map = (Map) object;
            if (size() != map.size()) {
                return false;
            }

            // A map whose get or containsKey throws for these keys counts as unequal.
            try {
                for (int i = 0; i < size; i++) {
                    K key = keyAt(i);
                    V mine = valueAt(i);
                    Object theirs = map.get(key);
                    // A null value matches only when the other map really holds the key, not
                    // merely returns null for it.
                    if (mine == null) {
                        if (theirs != null || !map.containsKey(key)) {
                            return false;
                        }
                    } else if (!mine.equals(theirs)) {
                        return false;
                    }
                }
            } catch (NullPointerException ignored) {
                return false;
            } catch (ClassCastException ignored) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * {@inheritDoc}
     *
     * <p>This implementation composes a hash code based on the current entry in
     * the map and its value.
     */
    @Override
    public int hashCode() {
        final int[] hashes = this.hashes;
        final Object[] array = this.array;
        int result = 0;
        // The result is the sum of keyHash ^ valueHash, so it does not depend on order, and a null
        // key or value adds 0.
        for (int i = 0, v = 1, s = size; i < s; i++, v += 2) {
            Object value = array[v];
            result += hashes[i] ^ (value == null ? 0 : value.hashCode());
        }
        return result;
    }

    /**
     * {@inheritDoc}
     *
     * <p>This implementation composes a string by iterating over its mappings. If
     * this map contains itself as a key or a value, the string "(this Map)"
     * will appear in its place.
     */
    @Override
    public String toString() {
        if (isEmpty()) {
            return "{}";
        }

        // The initial capacity guesses about 28 characters per entry.
        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            K key = keyAt(i);
            // A self-reference is printed as "(this Map)" rather than recursing.
            if (key != this) {
                buffer.append(key);
            } else {
                buffer.append("(this Map)");
            }
            buffer.append('=');
            V value = valueAt(i);
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    int indexOf(Object key, int hash) {
        final int N = size;

        // An empty map returns -1, which is ~0 and means insert at position 0.
        if (N == 0) {
            return -1;
        }

        // Binary search lands on some entry with an equal hash, not necessarily the first of them.
        int index = ArrayMapUtils.binarySearch(hashes, N, hash);

        if (index < 0 || key.equals(array[index << 1])) {
            return index;
        }

        int end;
        // Scans the equal-hash run forward, then backward, because keys with the same hash can
        // differ.
        for (end = index + 1; end < N && hashes[end] == hash; end++) {
            if (key.equals(array[end << 1])) {
                return end;
            }
        }

        for (int i = index - 1; i >= 0 && hashes[i] == hash; i--) {
            if (key.equals(array[i << 1])) {
                return i;
            }
        }

        // A miss inserts after the run. For hashes [3,5,5,9] and an absent key hashing to 5, end
        // is 3 and the result is ~3.
        return ~end;
    }

    int indexOfNull() {
        final int N = size;

        if (N == 0) {
            return -1;
        }

        // Null keys are stored with hash 0 and matched by reference to null.
        int index = ArrayMapUtils.binarySearch(hashes, N, 0);

        if (index < 0 || null == array[index << 1]) {
            return index;
        }

        int end;
        for (end = index + 1; end < N && hashes[end] == 0; end++) {
            if (null == array[end << 1]) {
                return end;
            }
        }

        for (int i = index - 1; i >= 0 && hashes[i] == 0; i--) {
            if (null == array[i << 1]) {
                return i;
            }
        }

        return ~end;
    }

    private void allocArrays(final int size) {
        // Only capacities 4 and 8 come from the pools. Slot 0 of a pooled array links to the next
        // one and slot 1 holds its hashes.
        if (size == (BASE_SIZE * 2)) {
            synchronized (PoolLock.class) {
                if (largePool != null) {
                    final Object[] array = largePool;
                    this.array = array;
                    largePool = (Object[]) array[0];
                    hashes = (int[]) array[1];
                    // The link slots are cleared before the array is used as entry storage.
                    array[0] = array[1] = null;
                    largePoolSize--;
                    return;
                }
            }
        } else if (size == BASE_SIZE) {
            synchronized (PoolLock.class) {
                if (smallPool != null) {
                    final Object[] array = smallPool;
                    this.array = array;
                    smallPool = (Object[]) array[0];
                    hashes = (int[]) array[1];
                    array[0] = array[1] = null;
                    smallPoolSize--;
                    return;
                }
            }
        }

        // Any other capacity, or an empty pool, means fresh arrays, with the object array twice
        // the capacity.
        hashes = new int[size];
        array = new Object[size << 1];
    }

    private static void freeArrays(final int[] hashes, final Object[] array, final int size) {
        // These arrays are pooled only while that pool holds fewer than CACHE_SIZE (10). Otherwise
        // they are simply dropped. Callers must not use them afterwards.
        if (hashes.length == (BASE_SIZE * 2)) {
            synchronized (PoolLock.class) {
                if (largePoolSize < CACHE_SIZE) {
                    array[0] = largePool;
                    array[1] = hashes;
                    // Clears the slots from 2 to 2*size-1. Slots 0 and 1 are overwritten by the
                    // link and the hashes.
                    for (int i = (size << 1) - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    largePool = array;
                    largePoolSize++;
                }
            }
        } else if (hashes.length == BASE_SIZE) {
            synchronized (PoolLock.class) {
                if (smallPoolSize < CACHE_SIZE) {
                    array[0] = smallPool;
                    array[1] = hashes;
                    for (int i = (size << 1) - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    smallPool = array;
                    smallPoolSize++;
                }
            }
        }
    }

    /**
     * The backing store for the hashes of the keys.
     */
    int[] hashes = ArrayMapUtils.EMPTY_INTS;

    /**
     * The backing store for the key-value pairs. Keys are at
     * indices 0, 2, 4, ... and values are at indices
     * 1, 3, 5, ... This is undefined if the size is zero.
     */
    Object[] array = ArrayMapUtils.EMPTY_OBJECTS;

    /**
     * The current number of entries in the map.
     */
    int size = 0;

    /**
     * Clear the array map to its initial state.
     */
    public void clear() {
        // With no entries, any capacity reserved through ensureCapacity is kept.
        if (size != 0) {
            freeArrays(hashes, array, size);
            hashes = ArrayMapUtils.EMPTY_INTS;
            array = ArrayMapUtils.EMPTY_OBJECTS;
            size = 0;
        }
    }
}

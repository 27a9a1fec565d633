/*
 * Helpers for a chained hash table whose bucket heads live in a compact byte, short or int array.
 * Each entry in next packs the hash bits above tableMask together with a successor link below it.
 * Links are 1-based, and 0 ends a chain. removeEntry walks one bucket's chain, unlinks the first
 * matching entry and returns its 0-based index, or -1.
 */
package android;

import com.google.common.base.Objects;

import java.util.Arrays;

public abstract class HashTableArrays {
    public static int andNot(int x, int y) {
        return x & ~y;
    }

    public static int and(int x, int y) {
        return x & y;
    }

    public static int minCapacity(int capacity) {
        // Never below 4; the +1 asks HashSupport.tableSizeFor for room beyond capacity itself.
        return Math.max(4, HashSupport.tableSizeFor(capacity + 1, 1.0d));
    }

    public static int tableSize(int len) {
        // len 10 gives 4·11 = 44 and len 40 gives 2·41 = 82.
        return ((len < 32 ? 4 : 2) * (len + 1));
    }

    public static int removeEntry(Object key, Object value, int tableMask, Object tableObj, int[] next, Object[] keys, Object[] values) {
        int hashCode = HashSupport.hashOf(key);
        int nextMask = hashCode & tableMask;
        int bucket = readEntry(tableObj, nextMask);
        if (bucket == 0) {
            return -1;
        }
        // Comparing stored high bits first skips most equals calls on entries from other hashes.
        int hashBits = andNot(hashCode, tableMask);
        int previous = -1;
        while (true) {
            int index = bucket - 1;
            int entry = next[index];
            if (andNot(entry, tableMask) == hashBits && Objects.equal(key, keys[index])
                    && (values == null || Objects.equal(value, values[index]))) {
                int successor = and(entry, tableMask);
                if (previous == -1) {
                    // Removing a chain head points the bucket slot straight at the successor; 0
                    // empties the bucket.
                    writeEntry(tableObj, nextMask, successor);
                    return index;
                }
                // Keeps the predecessor's hash bits and replaces only its link; maskedMerge(0xAB3,
                // 0x5, 0xF) gives 0xAB5.
                next[previous] = maskedMerge(next[previous], successor, tableMask);
                return index;
            }
            int nextBucket = and(entry, tableMask);
            if (nextBucket == 0) {
                return -1;
            }
            previous = index;
            bucket = nextBucket;
        }
    }

    public static int maskedMerge(int x, int y, int mask) {
        return (x & ~mask) | (y & mask);
    }

    public static void fillZero(Object obj) {
        if (obj instanceof byte[]) {
            Arrays.fill((byte[]) obj, (byte) 0);
        } else if (obj instanceof short[]) {
            Arrays.fill((short[]) obj, (short) 0);
        } else {
            Arrays.fill((int[]) obj, 0);
        }
    }

    public static Object createArray(int y) {
        // Only powers of two from 2 to 2^30 pass: 256 gives byte[], 512 gives short[] and 131072
        // gives int[].
        if (y >= 2 && y <= 1073741824 && Integer.highestOneBit(y) == y) {
            if (y <= 256) {
                return new byte[y];
            }
            if (y <= 65536) {
                return new short[y];
            }
            return new int[y];
        }
        ArgumentErrors3.throwIllegalArgument("must be power of 2 between 2^1 and 2^30: ", y);
        return null;
    }

    public static int readEntry(Object obj, int x) {
        if (obj instanceof byte[]) {
            // The masks read slots as unsigned, so a stored 200 reads back as 200, not −56.
            return ((byte[]) obj)[x] & 255;
        }
        if (obj instanceof short[]) {
            return ((short[]) obj)[x] & 65535;
        }
        return ((int[]) obj)[x];
    }

    /**
     * The narrowing casts keep only the low 8 or 16 bits, so the value must fit the array's
     * unsigned range.
     */
    public static void writeEntry(Object obj, int x, int y) {
        if (obj instanceof byte[]) {
            ((byte[]) obj)[x] = (byte) y;
        } else if (obj instanceof short[]) {
            ((short[]) obj)[x] = (short) y;
        } else {
            ((int[]) obj)[x] = y;
        }
    }
}

package android;

/**
 * Hash-table sizing and hash spreading for HashTableArrays' compact tables.
 */
public abstract class HashSupport {
    private static final int MAX_TABLE_SIZE = 1 << 30;

    /** The power-of-two table size that keeps expectedEntries within loadFactor. */
    public static int tableSizeFor(int expectedEntries, double loadFactor) {
        expectedEntries = Math.max(expectedEntries, 2);
        int tableSize = Integer.highestOneBit(expectedEntries);
        if (expectedEntries > (int) (loadFactor * tableSize)) {
            tableSize <<= 1;
            return tableSize > 0 ? tableSize : MAX_TABLE_SIZE;
        }
        return tableSize;
    }

    /** The key's hash code (0 for null) with its bits spread so that low bits vary. */
    public static int hashOf(Object key) {
        int hashCode = key == null ? 0 : key.hashCode();
        return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15);
    }
}

/*
 * Keeps string values in one process-wide map, each entry with its own time to live, and guards
 * every access with a single lock. put stamps an entry with the current time and its TTL; get
 * returns the value while it is still live and removes it otherwise. buildKey joins four parts and
 * hashes them through hashHex, and removeCached deletes under the normalizeKey form of a key.
 * buildKey, removeCached, hashHex and CacheEntry.hashCode first read a native state and hand any
 * non-zero state to a branch handler, returning null, zero or nothing.
 */
package android;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public abstract class TimedCache {
        /**
         * Guards every read and write of ENTRIES. HashMap is not thread-safe, so any new access
         * must also synchronize on this lock.
         */
        public static final Object LOCK = new Object();
        /**
         * An expired entry stays here until a get for its key, a removeCached or a put under the
         * same key removes or replaces it.
         */
        public static final Map<String, CacheEntry> ENTRIES = new HashMap<>();

        /**
         * Returns a prefix followed by hashHex of query, variant, season and episode joined by one
         * separator string. A part is replaced by StringEncrypt.r of an empty array when
         * JniBridge.jo returns null for it.
         */
        public static String buildKey(

                String query,
                String variant, String season, String episode) {
                // a non-zero native state is handed to its handler instead
                int state = JniBridge.x(-361408461);
                // State 1, 2 and 3 each go to their own handler, and any other non-zero state goes
                // to DefaultBranchHandler. Every non-zero path returns null without building a
                // key.
                if (state != 0) {
                        if (state != 1) {
                                if (state != 2) {
                                        if (state != 3) {
                                                DefaultBranchHandler.handle();
                                                return null;
                                        }
                                        BranchThreeHandler.handle();
                                        return null;
                                }
                                BranchTwoHandler.handle();
                                return null;
                        }
                        BranchOneHandler.handle();
                        return null;
                }
                return StringEncrypt.r(new int[]{43640, 4942}, 1475242736)
                        + hashHex(
                        ((JniBridge.jo(query, 183506022, 808750056, -815977133) == null ? StringEncrypt.r(new int[]{}, 1475242736) : query) + StringEncrypt.r(new int[]{43536}, 1475242736)
                                + (JniBridge.jo(variant, -1575654174, -257728995, -1490059230) == null ? StringEncrypt.r(new int[]{}, 1475242736) : variant)) + StringEncrypt.r(new int[]{43536}, 1475242736)
                                + (JniBridge.jo(season, 115534669, 40115701, -249609115) == null ? StringEncrypt.r(new int[]{}, 1475242736) : season) + StringEncrypt.r(new int[]{43536}, 1475242736)
                                + (JniBridge.jo(episode, 2051450311, -777962827, 1585327535) == null ? StringEncrypt.r(new int[]{}, 1475242736) : episode));
        }

        /**
         * Returns null for a rejected key, a missing entry or an expired one. A key is rejected
         * when JniBridge.jo returns null for it, or when its emptiness flag passed through
         * JniBridge.ji gives a non-zero result. get and put use the key exactly as given, while
         * removeCached uses the normalizeKey form.
         */
        public static String get(String key) {
            if (JniBridge.jo(key, -1661678450, -500033772, -1956681401) == null
                    || JniBridge.ji(key.isEmpty() ? 1 : 0, -438411227, -669656027, -934146339) != 0) {
                return null;
            }
            // now is read before the lock is taken, so time spent waiting for LOCK does not count
            // toward the entry's age.
            long now = System.currentTimeMillis();
            synchronized (LOCK) {
                CacheEntry entry = ENTRIES.get(key);
                if (JniBridge.jo(entry, -1242278109, -974363427, -2055110365) == null) return null;
                // entries outside their time to live are dropped
                if (CacheEntry.entryTtl(entry) <= ConstEncrypt.b(-2842470521338475388L, -4678514498263286183L)
                        || JniBridge.v(now, CacheEntry.entryTimestamp(entry)) >= CacheEntry.entryTtl(entry)) {
                    // Expiry is lazy and happens only here, on read. A TTL at or below the
                    // ConstEncrypt.b bound is treated as already expired.
                    ENTRIES.remove(key);
                    return null;
                }
                return CacheEntry.entryValue(entry);
            }
        }

        /**
         * Stores nothing when the key or value is rejected, or when ttlMs is at or below the
         * ConstEncrypt.b bound. Rejection uses the same JniBridge.jo and JniBridge.ji checks as
         * get. Otherwise the call replaces any existing entry for key with one stamped at the
         * current time.
         */
        public static void put(String key, String value,
                               long ttlMs) {
                if (JniBridge.jo(key, -1376908437, -1104171374, -430434524) == null
                        || JniBridge.ji(key.isEmpty() ? 1 : 0, -810785218, 1568055739, 1732474200) != 0
                        || ttlMs <= ConstEncrypt.b(9096496644732203808L, 1847083070710219261L)
                        || JniBridge.jo(value, 212000600, -1072910386, 959955531) == null
                        || JniBridge.ji(value.isEmpty() ? 1 : 0, 2015494302, 2015897211, -174877640) != 0) {
                        return;
                }
                synchronized (LOCK) {
                        ENTRIES.put(key, new CacheEntry(value,
                                System.currentTimeMillis(), ttlMs));
                }
        }

        /**
         * Runs the same native state check as buildKey, then removes the entry stored under
         * normalizeKey(key), not under key itself. A key that normalizes to null removes nothing.
         */
        public static void removeCached(String key) {
        int state = JniBridge.x2(-1993143217);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        DefaultBranchHandler.handle();
                        return;
                    }
                    BranchThreeHandler.handle();
                    return;
                }
                BranchTwoHandler.handle();
                return;
            }
            BranchOneHandler.handle();
            return;
        }
        String normalized = normalizeKey(key);
        if (JniBridge.jo(normalized, -1433476226, 73821788, 1534148607) == null) return;
        synchronized (LOCK) {
            ENTRIES.remove(normalized);
        }
    }

    /**
     * Trims key and prepends a fixed prefix, so "  abc " becomes that prefix followed by "abc".
     * Returns null when JniBridge.jo returns null for key, or when the trimmed key is rejected as
     * empty through JniBridge.ji.
     */
    public static String normalizeKey(String key) {
        if (JniBridge.jo(key, -1320653607, -1968168101, -832438945) == null) return null;
        String trimmed = key.trim();
        if (JniBridge.ji(trimmed.isEmpty() ? 1 : 0, -1892572940, -1657607988, -409273627) != 0) return null;
        return StringEncrypt.r(new int[]{43641, 4880, 55417}, 1475242736)
                + trimmed;
    }

        /**
         * Digests the UTF-8 bytes of input with the MessageDigest algorithm named by a
         * StringEncrypt.r string. Each byte is then formatted with another StringEncrypt.r format
         * string and appended in digest order.
         */
        public static String hashHex(String input) {
                int state = JniBridge.x1(5991837);
                if (state != 0) {
                        if (state != 1) {
                                if (state != 2) {
                                        if (state != 3) {
                                                DefaultBranchHandler.handle();
                                                return null;
                                        }
                                        BranchThreeHandler.handle();
                                        return null;
                                }
                                BranchTwoHandler.handle();
                                return null;
                        }
                        BranchOneHandler.handle();
                        return null;
                }
                try {
                        byte[] hashBytes = MessageDigest.getInstance(
                                        StringEncrypt.r(new int[]{43587, 4924, 55298, 36713, 19989, 7743,
                                                57501}, 1475242736))
                                .digest(input.getBytes(StandardCharsets.UTF_8));
                        StringBuilder sb = new StringBuilder(hashBytes.length * 2);
                        int length = hashBytes.length;
                        // The loop continues while JniBridge.jge returns false for i and length.
                        for (int i = 0; !JniBridge.jge(i, length, -1867566298, -1462484265, -840776916); i++) {
                                byte b = hashBytes[i];
                                sb.append(String.format(
                                        StringEncrypt.r(new int[]{43573, 4932, 55409, 36668}, 1475242736), b));
                        }
                        return sb.toString();
                }
                catch (Exception e) {
                        // Any exception, such as an unknown algorithm or a null input, falls back
                        // to a prefix plus Objects.hash(input), which is a decimal int rather than
                        // a digest. Objects.hash(input) equals 31 + input.hashCode(), or 31 when
                        // input is null.
                        return StringEncrypt.r(new int[]{43638, 4942}, 1475242736)
                                + Objects.hash(input);
                }
        }

    /**
     * Holds one cached string with its creation time in milliseconds and its TTL. get reads these
     * through the static accessors below.
     */
    public static final class CacheEntry extends BaseModel {
        public final String value;
        public final long timestamp;
        public final long ttl;

        public CacheEntry(String value, long timestamp, long ttl) {
            this.value = value;
            this.timestamp = timestamp;
            this.ttl = ttl;
        }

        /**
         * Two entries are equal when timestamp, ttl and value all match; value is compared with
         * Objects.equals, so two null values also match.
         */
        private boolean sameEntry(Object o) {
            if (o instanceof CacheEntry) {
                CacheEntry other = (CacheEntry) o;
                if (timestamp == other.timestamp && ttl == other.ttl && Objects.equals(value, other.value)) {
                    return true;
                }
            }
            return false;
        }

        private Object[] fieldValues() {
            return new Object[]{value, timestamp, ttl};
        }

        public static long entryTimestamp(CacheEntry entry) {
            return entry.timestamp;
        }

        public static long entryTtl(CacheEntry entry) {
            return entry.ttl;
        }

        public static String entryValue(CacheEntry entry) {
            return entry.value;
        }

        @Override
        public final boolean equals(Object o) {
            return sameEntry(o);
        }

        /**
         * Returns 0 for any non-zero native state, through the same handler ladder as buildKey.
         * Otherwise it hashes timestamp, ttl and value through Hashes.hashLongs.
         */
        @Override
        public final int hashCode() {
            int state = JniBridge.x2(-909047218);
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            DefaultBranchHandler.handle();
                            return 0;
                        }
                        BranchThreeHandler.handle();
                        return 0;
                    }
                    BranchTwoHandler.handle();
                    return 0;
                }
                BranchOneHandler.handle();
                return 0;
            }
            return Hashes.hashLongs(timestamp, ttl, value);
        }

        /**
         * Passes the three field values in declaration order, the class and a semicolon-separated
         * name string to ArgsDescriber.
         */
        @Override
        public final String toString() {
            return ArgsDescriber.describe(fieldValues(), CacheEntry.class, "du;mp;qt");
        }
    }
}

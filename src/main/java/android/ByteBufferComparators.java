/*
 * Static helpers that order nested collections and byte arrays, and copy or print byte buffers.
 * GenericComparator is the entry point for structural ordering. It puts nulls first, then picks
 * the list, set, map, byte-array or Comparable helper from the first argument's type. Those
 * helpers call back into the shared comparator for each element, so nesting works at any depth.
 * Collections and arrays compare by size before content. The ByteBuffer helpers read the bytes
 * between position and limit without moving the buffer's position.
 */
package android;

import java.nio.ByteBuffer;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public final class ByteBufferComparators
{
    public static class GenericComparator
        implements Comparator
    {
        /**
         * Null sorts before any non-null value and two nulls are equal. Otherwise the type of obj
         * alone picks the helper and obj1 is cast to that same type, so comparing, say, a List
         * with a Set throws ClassCastException.
         */
        @Override
        public int compare(Object obj, Object obj1)
        {
label0:
            {
                if (obj != null || obj1 != null)
                {
                    if (obj != null)
                    {
                        break label0;
                    }
                    return -1;
                }
                return 0;
            }
            if (obj1 != null)
            {
                if (obj instanceof List)
                {
                    return compareLists((List)obj, (List)obj1);
                }
                if (obj instanceof Set)
                {
                    return compareSets((Set)obj, (Set)obj1);
                }
                if (obj instanceof Map)
                {
                    return compareMaps((Map)obj, (Map)obj1);
                }
                if (obj instanceof byte[])
                {
                    return compareByteArrays((byte[])obj, (byte[])obj1);
                } else
                {
                    return compareComparables((Comparable)obj, (Comparable)obj1);
                }
            } else
            {
                return 1;
            }
        }
    }

    /**
     * Shared instance that the collection helpers use for every element, key and value comparison.
     */
    public static final Comparator comparator = new GenericComparator();

    /**
     * Compares as signed values, so (byte)0x80, which is -128, sorts before 0x01.
     */
    public static int compareBytes(byte byte0, byte byte1)
    {
        if (byte0 < byte1)
        {
            return -1;
        }
        return byte1 >= byte0 ? 0 : 1;
    }

    public static int compareByteArrays(byte abyte0[], byte abyte1[])
    {
        // Length decides first: {9} sorts before {1, 2} even though 9 > 1.
        int i = compareInts(abyte0.length, abyte1.length);
        if (i != 0)
        {
            return i;
        }
        for (int j = 0; j < abyte0.length; j++)
        {
            int k = compareBytes(abyte0[j], abyte1[j]);
            if (k != 0)
            {
                return k;
            }
        }

        return 0;
    }

    public static int compareComparables(Comparable comparable, Comparable comparable1)
    {
        return comparable.compareTo(comparable1);
    }

    public static int compareInts(int i, int j)
    {
        if (i < j)
        {
            return -1;
        }
        return j >= i ? 0 : 1;
    }

    public static int compareLists(List list, List list1)
    {
        int j = compareInts(list.size(), list1.size());
        if (j != 0)
        {
            return j;
        }
        // Every index is visited, but once j becomes non-zero the later elements are not compared,
        // so the first differing element decides.
        for (int i = 0; i < list.size(); i++)
        {
            if (j == 0)
            {
                j = comparator.compare(list.get(i), list1.get(i));
            }
        }

        return j;
    }

    public static int compareMaps(Map map, Map map1)
    {
        int i = compareInts(map.size(), map1.size());
        if (i != 0)
        {
            return i;
        }
        // Both maps are re-sorted with the generic comparator so entries pair up by key order
        // rather than by each map's own iteration order. The first differing key, and then the
        // first differing value, decides.
        TreeMap treemap = new TreeMap(comparator);
        treemap.putAll(map);
        Iterator iterator = treemap.entrySet().iterator();
        TreeMap treemap1 = new TreeMap(comparator);
        treemap1.putAll(map1);
        Iterator iterator1 = treemap1.entrySet().iterator();
        do
        {
            if (!iterator.hasNext() || !iterator1.hasNext())
            {
                break;
            }
            java.util.Map.Entry entry = (java.util.Map.Entry)iterator.next();
            java.util.Map.Entry entry1 = (java.util.Map.Entry)iterator1.next();
            if (i == 0)
            {
                i = comparator.compare(entry.getKey(), entry1.getKey());
            }
            if (i == 0)
            {
                i = comparator.compare(entry.getValue(), entry1.getValue());
            }
        } while (true);
        return i;
    }

    public static int compareSets(Set set, Set set1)
    {
        int i = compareInts(set.size(), set1.size());
        if (i != 0)
        {
            return i;
        }
        // Both sets are sorted the same way and walked in step, stopping at the first non-zero
        // comparison.
        TreeSet treeset = new TreeSet(comparator);
        treeset.addAll(set);
        TreeSet treeset1 = new TreeSet(comparator);
        treeset1.addAll(set1);
        Iterator iterator = treeset1.iterator();
        for (Iterator iterator1 = treeset.iterator(); iterator1.hasNext() && iterator.hasNext() && i == 0; i = comparator.compare(iterator1.next(), iterator.next())) { }
        return i;
    }

    /**
     * Copies the bytes from position to limit into abyte0 starting at index i and returns how many
     * were copied. It reads the backing array directly, so the buffer's position is left
     * unchanged.
     */
    public static int copyRemaining(ByteBuffer bytebuffer, byte abyte0[], int i)
    {
        int k = bytebuffer.remaining();
        int j = bytebuffer.position();
        byte abyte1[] = bytebuffer.array();
        int l = bytebuffer.arrayOffset();
        System.arraycopy(abyte1, j + l, abyte0, i, k);
        return k;
    }

    public static ByteBuffer deepCopy(ByteBuffer bytebuffer)
    {
        if (bytebuffer == null)
        {
            return null;
        }
        // The copy holds only the remaining bytes and starts at position 0. For a buffer without
        // an array, slice() lets it be read without moving its position.
        ByteBuffer bytebuffer1 = ByteBuffer.wrap(new byte[bytebuffer.remaining()]);
        if (bytebuffer.hasArray())
        {
            System.arraycopy(bytebuffer.array(), bytebuffer.arrayOffset() + bytebuffer.position(), bytebuffer1.array(), 0, bytebuffer.remaining());
        } else
        {
            bytebuffer.slice().get(bytebuffer1.array());
        }
        return bytebuffer1;
    }

    /**
     * Writes at most the first 128 remaining bytes as space-separated two-digit upper-case hex and
     * appends "..." when more remain. For example, 200 remaining bytes print 128 pairs and then
     * "...".
     */
    public static void appendHex(ByteBuffer bytebuffer, StringBuilder stringbuilder)
    {
        byte abyte0[] = bytebuffer.array();
        int i = bytebuffer.arrayOffset();
        int k = bytebuffer.position();
        int l = bytebuffer.limit();
        k = i + k;
        l += i;
        if (l - k > 128)
        {
            i = k + 128;
        } else
        {
            i = l;
        }
        int j = k;
        while (j < i) 
        {
            if (j > k)
            {
                stringbuilder.append(" ");
            }
            stringbuilder.append(byteToHex(abyte0[j]));
            j++;
        }
        if (l != i)
        {
            stringbuilder.append("...");
        }
    }

    /**
     * When the buffer covers its whole array, that backing array itself is returned, so writes to
     * the result show up in the buffer. Otherwise a new array holds just the remaining bytes.
     */
    public static byte[] toByteArray(ByteBuffer bytebuffer)
    {
        if (isWholeArray(bytebuffer))
        {
            return bytebuffer.array();
        } else
        {
            byte abyte0[] = new byte[bytebuffer.remaining()];
            copyRemaining(bytebuffer, abyte0, 0);
            return abyte0;
        }
    }

    /**
     * Null stays null. A buffer that covers its whole array is returned as is; anything else is
     * copied into a new buffer over its own array.
     */
    public static ByteBuffer ensureArrayBacked(ByteBuffer bytebuffer)
    {
        if (bytebuffer == null)
        {
            return null;
        }
        if (isWholeArray(bytebuffer))
        {
            return bytebuffer;
        } else
        {
            return ByteBuffer.wrap(toByteArray(bytebuffer));
        }
    }

    /**
     * True only when the readable bytes are exactly the full backing array: offset 0, position 0
     * and limit equal to capacity.
     */
    public static boolean isWholeArray(ByteBuffer bytebuffer)
    {
        return bytebuffer.hasArray() && bytebuffer.position() == 0 && bytebuffer.arrayOffset() == 0 && bytebuffer.remaining() == bytebuffer.capacity();
    }

    public static String byteToHex(byte byte0)
    {
        // OR-ing in 0x100 and masking with 0x1ff always gives three hex digits led by 1, which
        // substring(1) drops. Byte -1 becomes 1FF and then FF; byte 10 becomes 10A and then 0A.
        return Integer.toHexString((byte0 | 0x100) & 0x1ff).toUpperCase().substring(1);
    }
}

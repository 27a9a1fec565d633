/*
 * Combines two boolean hashes as 31 * hash(a) + hash(b), so argument order matters.
 */
package android;

public abstract class BooleanHashes {
    /** 组合两个 boolean 的哈希值。 */
    public static int combineHash(boolean a, boolean b) {
        return 31 * Boolean.hashCode(a) + Boolean.hashCode(b);
    }
}

/*
 * Combines values as a*31 plus Objects.hashCode(n), with null giving 0; for example a=2, n=null
 * gives 62.
 */
package android;

import java.util.Objects;

public abstract class IntObjHash {
	public static int combineIntHash(int a, Object n) { return a * 31 + Objects.hashCode(n); }
}

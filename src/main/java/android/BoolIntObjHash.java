/*
 * Mixes a boolean, an int and an object hash with factor 31; for example false, 0, null gives
 * 1237*31*31 = 1188757.
 */
package android;

import java.util.Objects;

public abstract class BoolIntObjHash {
	public static int combineBoolIntHash(boolean a, int b, Object n) { return ((Boolean.hashCode(a) * 31 + b) * 31) + Objects.hashCode(n); }
}

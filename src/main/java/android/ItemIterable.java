/*
 * Single-method interface returning a raw, untyped Iterator.
 */
package android;

import java.util.Iterator;

public interface ItemIterable {
   Iterator iterator();
}

/*
 * Casts any object to SegmentFinder, throwing ClassCastException on a mismatch.
 */
package android;

import android.text.SegmentFinder;

public abstract class SegmentFinderCast { public static SegmentFinder asSegmentFinder( Object obj) { return (SegmentFinder) obj; } }

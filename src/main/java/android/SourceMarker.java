/*
 * Marker annotation kept only in source and discarded at compile time.
 */
package android;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SourceMarker {
}

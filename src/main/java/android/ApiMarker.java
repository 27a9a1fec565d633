package android;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the public map extensions of MapExtensionsKt; it carries no value.
 */
@Retention(RetentionPolicy.CLASS)
public @interface ApiMarker {
}

/*
 * Declares a marker annotation with no members, kept at runtime so it can be found by reflection.
 */
package android;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeAnnotation {
}

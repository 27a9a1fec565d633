package android;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ReflectiveTarget {
    /**
     * Kept at runtime for reflection; with defaults to KHandler when omitted.
     */
    Class with() default KHandler.class;
}

package android;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标记注解(Runtime)
 *
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarker {
}

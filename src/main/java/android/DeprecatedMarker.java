package android;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept only in source, so compiled classes and reflection never see this marker.
 */
@Deprecated
@Retention(RetentionPolicy.SOURCE)
public @interface DeprecatedMarker {}

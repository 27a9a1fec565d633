/*
 * Single-method interface that yields a title string for a given Context.
 */
package android;

import android.content.Context;

public interface TitleResolver {
    String resolveTitle(Context context);
}

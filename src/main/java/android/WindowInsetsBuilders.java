/*
 * Returns a fresh WindowInsets.Builder each time it is called.
 */
package android;

import android.view.WindowInsets;

public abstract class WindowInsetsBuilders {
   public static WindowInsets.Builder newInsetsBuilder() {
      return new WindowInsets.Builder();
   }
}

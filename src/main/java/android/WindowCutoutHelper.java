/*
 * Writes a display cutout mode straight into a window's layout parameters.
 */
package android;

import android.view.WindowManager;

public abstract class WindowCutoutHelper {
  public static void setCutoutMode(WindowManager.LayoutParams params, int mode) {
    params.layoutInDisplayCutoutMode = mode;
  }

}

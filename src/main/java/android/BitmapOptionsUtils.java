/*
 * Sets the outConfig field of the given BitmapFactory.Options, and null options throw
 * NullPointerException.
 */
package android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public abstract class BitmapOptionsUtils {
    public static void setOutConfig(BitmapFactory.Options options, Bitmap.Config obj) {
        options.outConfig = obj;
    }
}

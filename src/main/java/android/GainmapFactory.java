/*
 * Creates an Android Gainmap from a bitmap through its public constructor.
 */
package android;

import android.graphics.Bitmap;
import android.graphics.Gainmap;

public abstract class GainmapFactory {
    public static Gainmap createGainmap(Bitmap bitmap) {
        return new Gainmap(bitmap);
    }
}

/*
 * Creates a Typeface.Builder that reads the named font file through the given AssetManager.
 */
package android;

import android.content.res.AssetManager;
import android.graphics.Typeface;

public abstract class TypefaceLoader {
    public static Typeface.Builder createBuilder(AssetManager assetManager, String name) {
        return new Typeface.Builder(assetManager, name);
    }
}

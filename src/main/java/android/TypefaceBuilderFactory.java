/*
 * Static factory returning a new Typeface.Builder for the given File on each call.
 */
package android;

import android.graphics.Typeface;

import java.io.File;

public abstract class TypefaceBuilderFactory {
    public static Typeface.Builder newTypefaceBuilder(File file) {
        return new Typeface.Builder(file);
    }
}

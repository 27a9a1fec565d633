/*
 * Exposes Drawable alpha as an android.util.Property named drawableAlphaCompat, so animators can
 * read it through getAlpha and write it through setAlpha via the shared DRAWABLE_ALPHA instance.
 */
package android;

import android.graphics.drawable.Drawable;
import android.util.Property;

public class DrawableAlphaProperty extends Property<Drawable, Integer> {
    public static final Property<Drawable, Integer> DRAWABLE_ALPHA = new DrawableAlphaProperty();

    public DrawableAlphaProperty() {
        super(Integer.class, "drawableAlphaCompat");
    }

    @Override
    public void set(Drawable object, Integer value) {
        // A null value throws when it is unboxed here.
        object.setAlpha(value);
    }

    @Override
    public Integer get(Drawable object) {
        return object.getAlpha();
    }
}

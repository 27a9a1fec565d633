/*
 * Builds a context themed by a view's materialThemeOverlay attribute, read from its attributes and
 * default style. If an overlay is found and the context is not already a wrapper with that exact
 * theme, a ContextThemeWrapper is created on it. Any extra caller-supplied theme attributes are
 * applied on top of it. Finally android:theme or app:theme from the attributes is applied last, so
 * it overrides both.
 */
package android;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlayHelper {
    public static final int[] themeAttrs = {android.R.attr.theme, androidx.appcompat.R.attr.theme};
    public static final int[] overlayAttrs = {com.google.android.material.R.attr.materialThemeOverlay};

    /**
     * Returns one resource id per requested attribute in the same order, with 0 where an attribute
     * is unset; an empty attribute array gives an empty result without reading anything.
     */
    public static int[] readThemeIds(Context context, AttributeSet attributeSet, int[] iArr, int i, int i2) {
        int[] iArr2 = new int[iArr.length];
        if (iArr.length > 0) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, iArr, i, i2);
            for (int i3 = 0; i3 < iArr.length; i3++) {
                iArr2[i3] = obtainStyledAttributes.getResourceId(i3, 0);
            }
            obtainStyledAttributes.recycle();
        }
        return iArr2;
    }

    public static int readMaterialOverlayId(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, themeAttrs);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
        obtainStyledAttributes.recycle();
        // android:theme takes precedence over app:theme; a result of 0 means neither is set.
        if (resourceId != 0) {
            return resourceId;
        }
        return resourceId2;
    }

    public static int readOverlayThemeId(Context context, AttributeSet attributeSet, int i, int i2) {
        return readThemeIds(context, attributeSet, overlayAttrs, i, i2)[0];
    }

    public static Context createThemedContext(Context context, AttributeSet attributeSet, int i, int i2, int[] iArr) {
        int readOverlayThemeId = readOverlayThemeId(context, attributeSet, i, i2);
        // Wrapping is skipped when there is no overlay, or when the context already carries
        // exactly that theme, so repeated calls do not keep nesting wrappers.
        boolean z = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == readOverlayThemeId;
        if (readOverlayThemeId == 0 || z) {
            return context;
        }
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, readOverlayThemeId);
        for (int i3 : readThemeIds(context, attributeSet, iArr, i, i2)) {
            if (i3 != 0) {
                contextThemeWrapper.getTheme().applyStyle(i3, true);
            }
        }
        int readMaterialOverlayId = readMaterialOverlayId(context, attributeSet);
        if (readMaterialOverlayId != 0) {
            contextThemeWrapper.getTheme().applyStyle(readMaterialOverlayId, true);
        }
        return contextThemeWrapper;
    }

    public static Context wrapContext(Context context, AttributeSet attributeSet, int i, int i2) {
        // Passes no extra attributes, so only the overlay and the theme attributes are applied.
        return createThemedContext(context, attributeSet, i, i2, new int[0]);
    }
}

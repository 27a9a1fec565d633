/*
 * Checks bitmaps before RenderScript Toolkit calls. validateBitmap accepts ARGB_8888 always and
 * ALPHA_8 only when alphaAllowed, and it requires rows without padding, using bytesPerPixel for
 * the 1 or 4 bytes per pixel. checkRange accepts any arguments. createCompatibleBitmap allocates a
 * new bitmap with the same width, height and config.
 */
package android;

import android.graphics.Bitmap;

import com.google.android.renderscript.Range2d;

public abstract class ToolkitBitmaps {
    public static final void validateBitmap(String msg, Bitmap bitmap, boolean alphaAllowed) {
        if (alphaAllowed) {
            // The return after each throwUnsupported call runs only if that helper returns instead
            // of throwing.
            if (bitmap.getConfig() != Bitmap.Config.ARGB_8888 && bitmap.getConfig() != Bitmap.Config.ALPHA_8) {
                BitmapConfigErrors.throwUnsupported("RenderScript Toolkit. ", msg, " supports only ARGB_8888 and ALPHA_8 bitmaps. ", bitmap.getConfig(), " provided.");
                return;
            }
        } else if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            BitmapConfigErrors.throwUnsupported("RenderScript Toolkit. ", msg, " supports only ARGB_8888. ", bitmap.getConfig(), " provided.");
            return;
        }
        // Rows must be tightly packed: e.g. an ARGB_8888 bitmap 100 pixels wide needs getRowBytes
        // of 400, so a padded 416 throws with "rowBytes=416, width={100, and vectorSize=4.".
        if (bitmap.getWidth() * bytesPerPixel(bitmap) != bitmap.getRowBytes()) {
            String str = bitmap.getWidth() + ", and vectorSize=" + bytesPerPixel(bitmap);
            throw new IllegalArgumentException(("RenderScript Toolkit " + msg + ". Only bitmaps with rowSize equal to the width * vectorSize are currently supported. Provided were rowBytes=" + bitmap.getRowBytes() + ", width={" + str + ".").toString());
        }
    }

    public static final int bytesPerPixel(Bitmap bitmap) {
        switch (bitmap.getConfig()) {
            case ALPHA_8:
                return 1;
            case ARGB_8888:
                return 4;
            default:
                // Any config other than ALPHA_8 and ARGB_8888 goes to the helper; 0 is returned
                // only if that helper does not throw.
                ArgumentChecks.throwIllegalArgument("RenderScript Toolkit. Only ARGB_8888 and ALPHA_8 Bitmap are supported.");
                return 0;
        }
    }

    public static final void checkRange(String type, int deviceKind, int wallpaper, Range2d bounds) {
        // No range validation is performed.
    }

    public static final Bitmap createCompatibleBitmap(Bitmap $this$createCompatibleBitmap) {
        // Only size and config are copied; the pixels of the source are not.
        Bitmap createBitmap = Bitmap.createBitmap($this$createCompatibleBitmap.getWidth(), $this$createCompatibleBitmap.getHeight(), $this$createCompatibleBitmap.getConfig());
        return createBitmap;
    }
}

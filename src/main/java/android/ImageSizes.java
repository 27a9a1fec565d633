package android;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

/** Sizes to decode images at: a share of the screen, or a view's own size. */
public abstract class ImageSizes {
    /** Width and height as the given shares of the screen (1 and 1 give the whole screen). */
    public static int[] computeSize(Context context, float widthShare, float heightShare) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{Math.max(1, Math.round(metrics.widthPixels * widthShare)),
                Math.max(1, Math.round(metrics.heightPixels * heightShare))};
    }

    public static int[] compute(Context context, float widthShare, float heightShare) {
        return computeSize(context, widthShare, heightShare);
    }

    /** The view's laid-out size; before layout, its measured size, else the screen's. */
    public static int[] measure(View view) {
        int width = view.getWidth() > 0 ? view.getWidth() : view.getMeasuredWidth();
        int height = view.getHeight() > 0 ? view.getHeight() : view.getMeasuredHeight();
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        return new int[]{width > 0 ? width : metrics.widthPixels, height > 0 ? height : metrics.heightPixels};
    }
}

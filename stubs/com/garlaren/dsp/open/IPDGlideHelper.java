/*
 * Stand-in for the DSP ad SDK (com.garlaren.dsp), which can't be had: only the members the bundled
 * ad views call.
 */
package com.garlaren.dsp.open;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/** The DSP's image loading, handed on to Glide (the blur of the original is left out). */
public final class IPDGlideHelper {
    private IPDGlideHelper() {
    }

    public static void loadImage(Context context, ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }

    public static void loadImageCenterCropBlur(Context context, ImageView view, String url) {
        Glide.with(context).load(url).transform(new CenterCrop()).into(view);
    }

    public static void loadImageCenterCropBlur(Context context, ImageView view, Bitmap bitmap) {
        Glide.with(context).load(bitmap).transform(new CenterCrop()).into(view);
    }

    public static void loadImageRoundedCorners(Context context, ImageView view, String url, int radius) {
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(view);
    }

    public static void loadImageRoundedCorners(Context context, ImageView view, String url,
                                               float topLeft, float topRight, float bottomRight, float bottomLeft) {
        Glide.with(context).load(url).transform(new CenterCrop(),
                new GranularRoundedCorners(topLeft, topRight, bottomRight, bottomLeft)).into(view);
    }

    public static void loadImageRoundedCorners(Context context, ImageView view, Bitmap bitmap,
                                               float topLeft, float topRight, float bottomRight, float bottomLeft) {
        Glide.with(context).load(bitmap).transform(new CenterCrop(),
                new GranularRoundedCorners(topLeft, topRight, bottomRight, bottomLeft)).into(view);
    }

    /** Puts the drawable behind the view. */
    public static void loadCustomRoundedCornersBlur(Context context, View view, Drawable drawable, int radius, int blur) {
        view.setBackground(drawable);
    }
}

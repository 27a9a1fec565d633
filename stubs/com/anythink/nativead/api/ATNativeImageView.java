/*
 * Stand-in for the AnyThink ad SDK, which no registry serves. It holds only the members the app
 * calls; a request never fills: the listener given to it hears of no fill, and nothing is shown.
 */
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** An image of a native ad, fetched by URL (Glide does the loading). */
public class ATNativeImageView extends ImageView {
    public ATNativeImageView(Context context) {
        super(context);
    }

    public void setImage(String url) {
        Glide.with(this).load(url).into(this);
    }
}

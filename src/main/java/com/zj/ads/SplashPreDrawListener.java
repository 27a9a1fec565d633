package com.zj.ads;

import android.view.View;
import android.view.ViewTreeObserver;

/** Lets the splash view draw once it is laid out, then stops listening. */
public class SplashPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final View view;

    public SplashPreDrawListener(View view) {
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}

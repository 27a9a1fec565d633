package com.zj.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One way of asking the user to act on a splash ad (tap hint, hand guide, slide up): a layout shown
 * over the ad. initView inflates it and lets the kind bind its animation; contentView is what the
 * splash view adds, placed with getClickLayoutParams.
 */
public abstract class AdClickInteraction {
    public final Context context;
    public final int layoutRes;
    public final boolean bigMode;
    public View rootView;
    public View contentView;

    public AdClickInteraction(Context context, int layoutRes, boolean bigMode) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.bigMode = bigMode;
    }

    public abstract ViewGroup.MarginLayoutParams createLayoutParams();

    /** Binds the views of the inflated layout. */
    public void bindView() {
    }

    /** Starts the hint animation. */
    public void showHandGesture() {
    }

    /** Kinds that do more than bind and animate (the shake detector registers its sensors) do it here. */
    public void renderView() {
    }

    /** Stops any sensor listening the kind started in renderView. */
    public void stopSensors() {
    }

    public void initView() {
        rootView = LayoutInflater.from(context).inflate(layoutRes, null, false);
        contentView = rootView;
        bindView();
        showHandGesture();
        renderView();
    }

    public ViewGroup.MarginLayoutParams getClickLayoutParams() {
        return createLayoutParams();
    }

    public void release() {
        stopSensors();
        if (contentView != null && contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        contentView = null;
        rootView = null;
    }
}

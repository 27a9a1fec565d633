/*
 * Pull-to-refresh header that shows a four-colour SpinnerDrawable inside a nested frame, hidden
 * until setWaveVisible(true) attaches the drawable and starts it if it is Animatable. Hiding
 * through setWaveVisible(false) or reset detaches the drawable and clears its callback, so showing
 * it again means setting it again, which setWaveVisible does. setWaveColor swaps waveDrawable for
 * a new instance, and later calls to show use that field.
 */
package com.video.view;

import android.SpinnerDrawable;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

public class RefreshHeaderView extends FrameLayout {
    public Drawable waveDrawable;
    public final ImageView waveView;

    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clipping is off here and on the inner frame, so the spinner may draw beyond the bounds
        // of its hosts.
        setClipChildren(false);
        setClipToPadding(false);
        setMinimumHeight(dpToPx(ConstEncrypt.c(-262672827, 1195531416)));
        setBackgroundColor(Color.TRANSPARENT);

        int waveColor = ContextCompat.getColor(context, R.color.black);
        // The same colour appears in all four slots, so the spinner shows a single colour;
        // setWaveColor repeats this pattern.
        waveDrawable = new SpinnerDrawable(new int[]{waveColor, waveColor, waveColor, waveColor});

        FrameLayout waveHost = new FrameLayout(context);
        waveHost.setClipChildren(false);
        waveHost.setClipToPadding(false);
        int waveHostSize = dpToPx(ConstEncrypt.c(-1382105677, 439816046));
        int waveSize = dpToPx(ConstEncrypt.c(-2143760352, 873554685));
        // The host is a square of waveHostSize; the image inside uses that width but waveSize as
        // its height.
        LayoutParams waveHostLp = new LayoutParams(waveHostSize, waveHostSize);
        waveHostLp.gravity = ConstEncrypt.a(1945954804, -2040177864);
        addView(waveHost, waveHostLp);

        waveView = new ImageView(context);
        waveView.setImageDrawable(waveDrawable);
        LayoutParams waveLp = new LayoutParams(waveHostSize, waveSize);
        waveLp.gravity = ConstEncrypt.a(-1189044724, 1287204032);
        waveHost.addView(waveView, waveLp);
        // The image starts hidden, and only setWaveVisible(true) shows it.
        waveView.setVisibility(View.INVISIBLE);
    }

    public void setWaveVisible(boolean visible) {
        if (JniBridge.ji(visible ? 1 : 0, -2002055693, 1910268249, 216981111) == 0) {
            waveView.setVisibility(INVISIBLE);
            if (JniBridge.jo(waveView.getDrawable(), -517182454, -1597390322, -1266934567) != null) {
                // Clearing the callback stops the drawable from sending invalidation requests to
                // the view it is being removed from.
                waveDrawable.setCallback(null);
                waveView.setImageDrawable(null);
            }
            return;
        }
        // The drawable is set again each time because hiding removes it from the view.
        waveView.setImageDrawable(waveDrawable);
        waveView.setVisibility(VISIBLE);
        Drawable drawable = waveView.getDrawable();
        // start() is called only when the drawable passes the Animatable check; otherwise it is
        // shown static.
        if (JniBridge.ji(JniBridge.i(drawable, Animatable.class) ? 1 : 0, -126679105, -1429104529, -1489294067) != 0) {
            ((Animatable) drawable).start();
        }
    }

    /**
     * Does the same as the hide branch of setWaveVisible.
     */
    public void reset() {
        waveView.setVisibility(INVISIBLE);
        if (JniBridge.jo(waveView.getDrawable(), -558022952, 215587017, 670897356) != null) {
            waveDrawable.setCallback(null);
            waveView.setImageDrawable(null);
        }
    }

    public View getWaveView() {
        return waveView;
    }

    /**
     * Converts dp to px with the screen density; for example, 10 dp at density 2.0 gives 20 plus
     * the added constant, truncated by the int cast.
     */
    public final int dpToPx(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + ConstEncrypt.c(-642107551, 321095100));
    }

    public void setWaveColor(int color) {
        // The new drawable is not started here; the next setWaveVisible(true) starts it.
        waveDrawable = new SpinnerDrawable(new int[]{color, color, color, color});
        waveView.setImageDrawable(waveDrawable);
    }

}

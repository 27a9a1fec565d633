/*
 * ImageView subclass whose two constructors both need an AttributeSet, as when inflated from a
 * layout, and whose onMeasure runs ImageView's own measurement first.
 */
package com.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.video.app.utils.JniBridge;

public class CustomImageView extends ImageView {
    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (JniBridge.jo(null, 1790833822, 418154354, -2016886479) != null) {
            getMeasuredWidth();
            getMeasuredHeight();
            throw null;
        }
    }
}

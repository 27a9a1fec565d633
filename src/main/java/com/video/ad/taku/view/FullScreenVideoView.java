/*
 * A VideoView that sizes itself only from the measure specs its parent passes, so the view fills
 * the space it is offered whatever the video's own dimensions.
 */
package com.video.ad.taku.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

public class FullScreenVideoView extends VideoView {
    public FullScreenVideoView(Context context) {
        super(context);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * getDefaultSize returns the spec size for EXACTLY and AT_MOST, and the given 0 only for
     * UNSPECIFIED. An AT_MOST spec of 1080 therefore measures as 1080.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 宽高直接取测量规格给出的尺寸，不按视频比例缩放
        int width = View.getDefaultSize(0, widthMeasureSpec);
        int height = View.getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}

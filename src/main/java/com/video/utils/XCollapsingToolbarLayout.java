/*
 * Extends the Material CollapsingToolbarLayout so that every scrim show or hide is animated with a
 * duration chosen for that direction, and stores the last requested state in scrimsVisible. The
 * listener interface has no methods and its setter does nothing.
 */
package com.video.utils;

import android.aj8;
import android.bj8;
import android.content.Context;
import android.util.AttributeSet;
import android.yq7;
import android.zq7;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

/**
 * 扩展CollapsingToolbarLayout,根据scrim的显示状态设置动画时长
 */
public final class XCollapsingToolbarLayout extends CollapsingToolbarLayout {

    // 监听器接口
    public interface OnScrimsListener {
    }

    // 标记scrim当前是否可见
    public boolean scrimsVisible = false;

    // 构造函数
    public XCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 重写父类方法,按scrim显示或隐藏选择动画时长,并始终以动画方式切换
    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        switch (JniBridge.x2(1918460756)) {
            case 0:
                // Each direction has its own pair of long constants, which ConstEncrypt.b combines
                // into the single duration passed to setScrimAnimationDuration.
                long first;
                long second;
                // The scrim animation duration is chosen per direction and set before super.setScrimsShown, so
                // this transition uses it.
                if (JniBridge.ji(shown ? 1 : 0, 874574225, 1824717530, -1384400490) != 0) {
                    first = -2403164738553956239L;
                    second = -5099999319069128034L;
                } else {
                    first = 7984868520458181004L;
                    second = 671287419299064073L;
                }
                setScrimAnimationDuration(ConstEncrypt.b(first, second));
                // The caller's animate argument is ignored; passing true makes even a request for
                // an immediate change run as an animation.
                super.setScrimsShown(shown, true);
                // scrimsVisible changes only when the requested state differs from the stored one,
                // so repeated calls with the same value leave it as it is.
                if (!JniBridge.jeq(scrimsVisible ? 1 : 0, shown ? 1 : 0, -1715956066, -1904787354, -497654747)) {
                    scrimsVisible = shown;
                    if (JniBridge.jo(null, -28730698, -1307264969, -1178300324) != null) {
                        throw null;
                    }
                }
                break;
            case 1:
                bj8.qx();
                break;
            case 2:
                zq7.qx();
                break;
            case 3:
                aj8.qx();
                break;
            default:
                yq7.qx();
                break;
        }
    }

    // 设置scrim监听器
    public void setOnScrimsListener(OnScrimsListener onScrimsListener) {
    }
}

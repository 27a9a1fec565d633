/*
 * Finishes the opening animation of a DanmakuInputPanel. When the animator ends, it rewrites the
 * container's FrameLayout params with a gravity from ConstEncrypt and zero start and end margins,
 * then requests a new layout. It reaches the container only through the panel's static accessor.
 */
package android;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.FrameLayout;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

public class CollapseEndListener extends AnimatorListenerAdapter {

    public final DanmakuInputPanel panel;

    public CollapseEndListener(DanmakuInputPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) DanmakuInputPanel.getContainer(panel).getLayoutParams();
        if (JniBridge.jo(lp, 1701223859, 44626975, -1839735951) != null) {
            lp.gravity = ConstEncrypt.a(1630771507, -1809175555);
            lp.setMarginStart(0);
            lp.setMarginEnd(0);
            DanmakuInputPanel.getContainer(panel).setLayoutParams(lp);
            DanmakuInputPanel.getContainer(panel).requestLayout();
        }
    }
}

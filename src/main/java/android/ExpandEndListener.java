/*
 * Finishes the closing animation of a DanmakuInputPanel and hands control back to the panel. When
 * the animator ends, it clears the panel's animating flag. It then places the container with a
 * ConstEncrypt gravity, the stored start margin, no end margin and no translation. Last, it runs
 * the stored callback, which DanmakuInputPanel.expand supplies as its onAnimationDone step.
 */
package android;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.FrameLayout;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

public class ExpandEndListener extends AnimatorListenerAdapter {

    /**
     * Start margin to restore; expand passes the density-scaled value it computes as right.
     */
    public final int margin;
    public final Runnable callback;
    public final DanmakuInputPanel panel;

    public ExpandEndListener(DanmakuInputPanel panel, int at, Runnable callback) {
        this.margin = at;
        this.callback = callback;
        this.panel = panel;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        int check = JniBridge.x2(-107044201);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        CheckCodeDefaultHandler.handle();
                        return;
                    }
                    CheckCodeThreeHandler.handle();
                    return;
                }
                CheckCodeTwoHandler.handle();
                return;
            }
            CheckCodeOneHandler.handle();
            return;
        }
        // Cleared before the layout work, so openPanel's animating guard stops blocking even when
        // the params check below skips the repositioning.
        DanmakuInputPanel.setAnimating(panel, false);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) DanmakuInputPanel.getContainer(panel).getLayoutParams();
        if (JniBridge.jo(lp, 30281559, 1769637902, -1657981564) != null) {
            lp.gravity = ConstEncrypt.a(-250461294, 67891546);
            lp.setMarginStart(margin);
            lp.setMarginEnd(0);
            DanmakuInputPanel.getContainer(panel).setLayoutParams(lp);
            DanmakuInputPanel.getContainer(panel).setTranslationX(0f);
            DanmakuInputPanel.getContainer(panel).requestLayout();
        }
        if (JniBridge.jo(callback, -213490737, 455587566, 502818812) != null) {
            callback.run();
        }
    }
}

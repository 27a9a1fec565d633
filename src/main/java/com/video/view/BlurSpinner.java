/*
 * Spinner that lays a view from R.layout.blur_background over its Activity's window while it is
 * clicked, and takes that view away again afterwards. performClick marks a click as pending and
 * shows the view before the normal spinner click runs. The view is hidden when it is tapped, when
 * the spinner loses focus, or when the window regains focus while a click is pending. showOverlay,
 * hideOverlay and removeOverlay keep overlayView and overlayShown in step, and the same view is
 * reused across clicks until the spinner is detached.
 */
package com.video.view;

import android.aj8;
import android.app.Activity;
import android.bj8;
import android.content.Context;
import android.DialogViews;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.yq7;
import android.zq7;

import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

public class BlurSpinner extends Spinner {
    /**
     * The overlay inside the Activity decor view; null before the first show and after
     * removeOverlay.
     */
    public View overlayView;
    /**
     * True only between a successful showOverlay and the next hideOverlay; while it is true, no
     * second overlay can be added.
     */
    public boolean overlayShown = false;
    /**
     * Set by performClick and cleared by resetPending once window focus comes back.
     */
    public boolean clickPending = false;

    public BlurSpinner(Context context) {
        super(context);
        initFocusListener();
    }

    public BlurSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFocusListener();
    }

    public BlurSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFocusListener();
    }

    public final void initFocusListener() {
        // Every constructor installs this listener, so a spinner that loses focus hides any
        // overlay it is showing.
        setOnFocusChangeListener((v, hasFocus) -> onFocusStateChanged(v, hasFocus));
    }

    public final void onExistingOverlayClick(View v) {
        // Both overlay click handlers clear focus first, which can also reach onFocusStateChanged;
        // the hideOverlay call after that is then a no-op because overlayShown is already false.
        clearFocus();
        hideOverlay();
    }

    public final void onNewOverlayClick(View v) {
        clearFocus();
        hideOverlay();
    }

    public final void onFocusStateChanged(View v, boolean hasFocus) {
        if (JniBridge.ji(hasFocus ? 1 : 0, 1699869684, -1230048475, 644264460) == 0
            && JniBridge.ji(overlayShown ? 1 : 0, 1346659151, 165691047, -1405227211) != 0) {
            hideOverlay();
        }
    }

    public final void showOverlay() {
        // a non-zero native state hands off to its handler and aborts
        int x1 = JniBridge.x1(731135188);
        if (x1 != 0) {
            if (x1 != 1) {
                if (x1 != 2) {
                    if (x1 != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        // Returns early while an overlay is showing, so repeated clicks never stack views on the
        // decor view.
        if (JniBridge.ji(overlayShown ? 1 : 0, 1236744640, 243283246, -1297170893) != 0) return;
        Context context = getContext();
        // Only a context that passes the JniBridge.i test against Activity gets an overlay; in any
        // other context nothing is shown and overlayShown stays false.
        if (JniBridge.ji(JniBridge.i(context, Activity.class) ? 1 : 0,
                         969440486, 619520195, -390271240) != 0) {
            Activity activity = (Activity) context;
            try {
                ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                // An earlier overlay whose parent JniBridge.jac matches against this decor view is
                // made visible again with a fresh click listener instead of being inflated anew.
                if (JniBridge.jo(overlayView, -431688615, -1887316369, -1671655189) != null
                    && JniBridge.jac(overlayView.getParent(), decorView, 574137618, -971976604, 296863659)) {
                    overlayView.setVisibility(View.VISIBLE);
                    overlayView.setOnClickListener(v -> onExistingOverlayClick(v));
                    overlayShown = true;
                    return;
                }
                LayoutInflater inflater = LayoutInflater.from(getContext());
                // Inflating with the decor view as parent but without attaching gives the view the
                // decor view's layout params; addView then places it above the existing children.
                overlayView = inflater.inflate(R.layout.blur_background, decorView, false);
                decorView.addView(overlayView);
                overlayView.setOnClickListener(v -> onNewOverlayClick(v));
                overlayShown = true;
            } catch (Exception e) {
                StringEncrypt.r(new int[]{
                    38498, 12072, 58374, 45830, 29252, 8778, 56562, 37945, 24083, 14684,
                    65462}, 1097777003);
                StringEncrypt.r(new int[]{
                    38502, 12069, 58394, 45848, 29298, 8798, 56507, 37923, 24082, 14617,
                    65445, 46578, 942, 16717, 37786, 52358, 1775, 20184, 51369, 3283,
                    17688, 37568, 53556, 1809, 48564, 30227, 14622, 55397, 40297, 21050,
                    8866}, 1097777003);
                e.getMessage();
            }
        }
    }

    /**
     * Hides rather than removes, so overlayView stays available for reuse; the listener is cleared
     * so a hidden overlay no longer reacts to taps.
     */
    public final void hideOverlay() {
        if (JniBridge.ji(overlayShown ? 1 : 0, -780946205, 993907237, 534238235) != 0
            && JniBridge.jo(overlayView, -1276181480, -1959226493, -850516666) != null) {
            overlayView.setOnClickListener(null);
            overlayView.setVisibility(ConstEncrypt.a(1582644345, -1412657492));
            overlayShown = false;
        }
    }

    public final void removeOverlay() {
        if (JniBridge.jo(overlayView, -1772218570, -317862490, -1899337651) != null) {
            View overlay = overlayView;
            // The field is cleared before removal, so even if removal throws, the next showOverlay
            // inflates a new overlay instead of reusing a half-removed one.
            overlayView = null;
            try {
                Context context = getContext();
                if (JniBridge.ji(JniBridge.i(context, Activity.class) ? 1 : 0,
                                 1431008478, -1209184493, 390039824) != 0) {
                    ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
                    DialogViews.removeViewSafely(decor, overlay);
                }
            } catch (Exception e) {
                StringEncrypt.r(new int[]{
                    38498, 12072, 58374, 45830, 29252, 8778, 56562, 37945, 24083, 14684,
                    65462}, 1097777003);
                StringEncrypt.r(new int[]{
                    38502, 12069, 58394, 45848, 29298, 8798, 56507, 37923, 24082, 14617,
                    65462, 46579, 935, 16642, 37774, 52367, 1722, 20168, 51429, 3268,
                    17675, 37507, 53545, 1823, 48547, 30219, 14673, 55339}, 1097777003);
                e.getMessage();
            }
        }
    }

    public final void resetPending() {
        clickPending = false;
        hideOverlay();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Window focus coming back while a click is pending clears the flag and hides the overlay;
        // focus changes with no pending click do nothing here.
        if (JniBridge.ji(clickPending ? 1 : 0, -153257932, -339778092, -386158787) != 0
            && JniBridge.ji(hasWindowFocus ? 1 : 0, -404540718, -1662086248, -1902898281) != 0) {
            resetPending();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // a non-zero native state hands off to its handler and aborts
        int x1 = JniBridge.x1(2033073983);
        if (x1 != 0) {
            if (x1 != 1) {
                if (x1 != 2) {
                    if (x1 != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        // hideOverlay must run while overlayView is still set, because removeOverlay nulls it; in
        // the other order overlayShown would stay true and block every later showOverlay.
        hideOverlay();
        removeOverlay();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean performClick() {
        // a non-zero native state hands off to its handler and aborts
        int x = JniBridge.x(-1338821158);
        if (x != 0) {
            if (x != 1) {
                if (x != 2) {
                    if (x != 3) {
                        yq7.qx();
                        return false;
                    }
                    aj8.qx();
                    return false;
                }
                zq7.qx();
                return false;
            }
            bj8.qx();
            return false;
        }
        // The flag is set before the overlay and the spinner's own click run, so the later regain
        // of window focus can be tied to this click.
        clickPending = true;
        showOverlay();
        return super.performClick();
    }
}

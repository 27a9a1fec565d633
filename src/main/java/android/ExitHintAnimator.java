/*
 * Shows, positions and dismisses a slide-up exit hint bar inside a PlayerActivity's root layout.
 * showExitHint either reuses a hint view already present or inflates a new one. It sets the bar's
 * bottom margin from computeBottomInset so the bar clears the bottom bar container, raises the
 * bar, and calls revealHint. revealHint slides and fades the bar in and then arms an auto-hide.
 * dismissHint slides it back down, and removeHintView detaches it. The pending auto-hide Runnable
 * is kept in the view's tag, so scheduleAutoHide and cancelScheduledHide overwrite or clear any
 * other tag on that view. Several steps first consult JniBridge and call an Integrity trigger
 * method instead on a non-zero result.
 */
package android;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.fennovo.video.PlayerActivity;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

public abstract class ExitHintAnimator {
    /**
     * The early returns depend on the activity's finishing and destroyed flags, and on whether the
     * fullscreen controller exists and its controls are shown, so a hint is only added past these
     * checks.
     */
    public static void showExitHint(PlayerActivity activity) {
        if (JniBridge.ji(activity.isFinishing() ? 1 : 0, -893617531, 965685207, 111863695) != 0
                || JniBridge.ji(activity.isDestroyed() ? 1 : 0, 1099224296, -55848942, 1219933735) != 0) {
            return;
        }
        if (JniBridge.jo(activity.fullscreenController, -1287707271, 581163163, 1678069567) != null
                && JniBridge.ji(activity.fullscreenController.getControlsShown() ? 1 : 0, -1554680693, 1879236524, 651041274) != 0) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) activity.findViewById(com.video.R.id.player_root_layout);
        if (JniBridge.jo(viewGroup, -776407099, 888449627, 282455875) == null) {
            return;
        }
        // A hint already in the view tree is reused rather than inflated again. Depending on its
        // visibility, it is either left untouched, or its margin is refreshed, it is raised and it
        // is revealed once more.
        View wtHintRoot = activity.findViewById(com.video.R.id.fl_wt_exit_hint_root);
        if (JniBridge.jo(wtHintRoot, -781204107, 347837158, 810411342) != null) {
            if (JniBridge.ji(wtHintRoot.getVisibility(), -1177624696, 1839581008, 569551365) == 0) {
                return;
            }
            updateBottomMargin(wtHintRoot, viewGroup);
            elevateView(wtHintRoot);
            revealHint(wtHintRoot);
            return;
        }

        // Inflated against the root but not attached, so that the RelativeLayout params built
        // below are the ones used when it is added.
        View newHintRoot = LayoutInflater.from(activity)
                .inflate(com.video.R.layout.layout_watch_together_exit_hint_bar, viewGroup, false);
        // The bar spans the parent's width.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ConstEncrypt.a(-149429824, -42881821));
        lp.addRule(ConstEncrypt.a(-2016542472, 1918349865));
        float density = activity.getResources().getDisplayMetrics().density;
        // The side margin is a dp value scaled by the screen density and rounded. For example, a
        // hypothetical 6.5 dp at density 1.5 is 9.75 px, which rounds to 10 px.
        int edge = Math.round(ConstEncrypt.c(-1388863973, 436088006) * density);
        // The bottom margin is computed before the bar is laid out; revealHint recomputes it after
        // layout in case the bottom bar has changed size.
        lp.setMargins(edge, 0, edge, computeBottomInset(viewGroup, newHintRoot));
        viewGroup.addView(newHintRoot, lp);
        // Raised after addView so that it draws above the siblings already in the root.
        elevateView(newHintRoot);

        // Leave → 停止同播并收起提示
        newHintRoot.findViewById(com.video.R.id.btn_wt_exit_hint_leave)
                .setOnClickListener(v -> {
                    activity.stopWatchTogether();
                    dismissHint(newHintRoot);
                });

        // Close 按钮 → 仅收起提示
        newHintRoot.findViewById(com.video.R.id.btn_wt_exit_hint_close)
                .setOnClickListener(v -> {
                    // Only a result of 0 dismisses the hint. Every other result calls one of the
                    // Integrity trigger methods and leaves the bar shown.
                    switch (JniBridge.x1(-876220388)) {
                        case 0:
                            dismissHint(newHintRoot);
                            break;
                        case 1:
                            IntegrityExit.trigger();
                            break;
                        case 2:
                            IntegrityHalt.trigger();
                            break;
                        case 3:
                            IntegrityAbort.trigger();
                            break;
                        default:
                            IntegrityTrap.trigger();
                            break;
                    }
                });

        revealHint(newHintRoot);
    }

    /**
     * 隐藏提示（仅当其可见时）
     */
    public static void hideExitHint(PlayerActivity activity) {
        // The lookup by id finds only a hint still in the activity's view tree; removeHintView
        // detaches the hint, so a dismissed hint is not found again.
        View hintRoot = activity.findViewById(com.video.R.id.fl_wt_exit_hint_root);
        if (JniBridge.jo(hintRoot, 323640033, 358079715, -209439521) == null
                || JniBridge.ji(hintRoot.getVisibility(), 567616861, 1702696426, -1322155414) != 0) {
            return;
        }
        dismissHint(hintRoot);
    }

    /**
     * 显示并安排自动隐藏
     */
    public static void revealHint(View hintRoot) {
        // Proceeds only on a result of 0. Every other result calls an Integrity trigger method and
        // returns without showing anything.
        switch (JniBridge.x(1001721729)) {
            case 0:
                break;
            case 1:
                IntegrityExit.trigger();
                return;
            case 2:
                IntegrityHalt.trigger();
                return;
            case 3:
                IntegrityAbort.trigger();
                return;
            default:
                IntegrityTrap.trigger();
                return;
        }
        // Drops an auto-hide left over from an earlier reveal, so that it cannot dismiss the bar
        // while it slides in.
        cancelScheduledHide(hintRoot);

        // Cancelling a running dismiss animation keeps its end action from removing the view. The
        // bar then starts transparent at its rest position, so layout can size it before it is
        // moved.
        hintRoot.animate().cancel();
        hintRoot.setAlpha(0f);
        hintRoot.setTranslationY(0f);
        hintRoot.setVisibility(View.VISIBLE);

        // Posted so that the offset is measured after the bar has been through a layout pass. The
        // margin is refreshed here as well, because the bottom bar may have been laid out or
        // resized since the bar was added.
        hintRoot.post(() -> {
            ViewGroup parent = (ViewGroup) hintRoot.getParent();
            if (JniBridge.jo(parent, -2098264244, -751168430, -1538481725) != null) {
                updateBottomMargin(hintRoot, parent);
            }
            // Starts the bar one full height plus an extra dp amount below its rest place, then
            // animates translationY to 0 while alpha rises to 1.
            float offscreen = measureHintHeight(hintRoot,
                    ConstEncrypt.c(1437083299, -506358658));
            hintRoot.setTranslationY(offscreen);
            hintRoot.animate()
                    .translationY(0f)
                    .alpha(1f)
                    .setDuration(ConstEncrypt.b(-4621855006081757580L, -2862942903733617231L))
                    .setInterpolator(new DecelerateInterpolator())
                    .withEndAction(() -> {
                        // The auto-hide is armed only after the slide-in has finished, and only on
                        // a result of 0.
                        switch (JniBridge.x(814204412)) {
                            case 0:
                                scheduleAutoHide(hintRoot);
                                break;
                            case 1:
                                IntegrityExit.trigger();
                                break;
                            case 2:
                                IntegrityHalt.trigger();
                                break;
                            case 3:
                                IntegrityAbort.trigger();
                                break;
                            default:
                                IntegrityTrap.trigger();
                                break;
                        }
                    })
                    .start();
        });
    }

    /**
     * Returns the view's height plus extraDp converted to pixels. Before layout the height is 0,
     * so the view is measured at its current width (or at the screen width if that is also 0) with
     * unbounded height. For example, a measured height of 120 px with extraDp 8 at density 2 gives
     * 136.
     */
    public static float measureHintHeight(View hintRoot, float extraDp) {
        float h = hintRoot.getHeight();
        if (h <= 0f) {
            int w = hintRoot.getWidth();
            if (w <= 0) w = hintRoot.getResources().getDisplayMetrics().widthPixels;
            hintRoot.measure(
                    View.MeasureSpec.makeMeasureSpec(w, ConstEncrypt.a(1254282651, -10787002)),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            h = hintRoot.getMeasuredHeight();
        }
        return h + TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, extraDp,
                hintRoot.getResources().getDisplayMetrics());
    }

    /**
     * Gets the target margin from computeBottomInset. It writes the margin and calls
     * setLayoutParams, which requests a new layout, only after checks on the params type and on
     * the current margin compared with the target.
     */
    public static void updateBottomMargin(View hintRoot, ViewGroup parent) {
        int bottomMargin = computeBottomInset(parent, hintRoot);
        ViewGroup.LayoutParams currentParams = hintRoot.getLayoutParams();
        if (JniBridge.ji(JniBridge.i(currentParams, ViewGroup.MarginLayoutParams.class) ? 1 : 0,
                -1956360456, -1890714054, -240123361) == 0) return;
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) currentParams;
        if (JniBridge.jeq(mlp.bottomMargin, bottomMargin, -152220084, 945036524, 992010365)) return;
        mlp.bottomMargin = bottomMargin;
        hintRoot.setLayoutParams(currentParams);
    }

    /**
     * On a non-zero check result, it calls an Integrity trigger method and returns an inset of 0.
     */
    public static int computeBottomInset(ViewGroup parent, View hintRoot) {
        switch (JniBridge.x(-1880077507)) {
            case 0:
                break;
            case 1:
                IntegrityExit.trigger();
                return 0;
            case 2:
                IntegrityHalt.trigger();
                return 0;
            case 3:
                IntegrityAbort.trigger();
                return 0;
            default:
                IntegrityTrap.trigger();
                return 0;
        }
        // barHeight comes from the bottom bar container, subject to checks on that view and its
        // visibility. If the container has not been laid out yet, it is measured at the parent's
        // width (or at the screen width) with unbounded height.
        int barHeight = 0;
        View bottomBar = parent.findViewById(com.video.R.id.bottom_bar_container);
        if (JniBridge.jo(bottomBar, 1529419990, 1668007413, -841256962) != null
                && JniBridge.ji(bottomBar.getVisibility(), -1958938062, 1623117063, 505120232) == 0) {
            barHeight = bottomBar.getHeight();
            if (barHeight <= 0) {
                int w = parent.getWidth();
                if (w <= 0) {
                    w = hintRoot.getResources().getDisplayMetrics().widthPixels;
                }
                bottomBar.measure(
                        View.MeasureSpec.makeMeasureSpec(w, ConstEncrypt.a(-988509725, 1888303934)),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                barHeight = bottomBar.getMeasuredHeight();
            }
        }
        Resources res = hintRoot.getResources();
        // When no positive bar height is found, a fixed dimension resource is used. Otherwise, the
        // bar height and the extra dimension are both passed to JniBridge.f, and its result is the
        // inset.
        if (barHeight <= 0) {
            return res.getDimensionPixelSize(com.video.R.dimen.home_resume_watch_bar_margin_bottom);
        }
        return JniBridge.f(barHeight,
                res.getDimensionPixelSize(com.video.R.dimen.bottom_nav_floating_bottom_extra));
    }

    /**
     * 动画隐藏后从父布局移除
     */
    public static void dismissHint(View hintRoot) {
        // Cancels the auto-hide first, so that a pending Runnable cannot start a second dismiss
        // during this animation.
        cancelScheduledHide(hintRoot);

        // Depending on the visibility, the hint is detached at once without any exit animation.
        if (JniBridge.ji(hintRoot.getVisibility(), 902261440, 1596925530, -1619919289) != 0) {
            removeHintView(hintRoot, (ViewGroup) hintRoot.getParent());
            return;
        }

        // The parent is captured now because the end action runs later, and removeHintView needs
        // the parent in order to detach the view.
        ViewGroup parent = (ViewGroup) hintRoot.getParent();
        float hideTo = measureHintHeight(hintRoot,
                ConstEncrypt.c(1669034704, -685588467));
        // If the slide distance is not positive, the view is detached directly rather than running
        // a zero-length slide.
        if (hideTo <= 0f) {
            removeHintView(hintRoot, parent);
            return;
        }

        // Cancelling a running reveal keeps its end action from arming a new auto-hide while the
        // bar slides out.
        hintRoot.animate().cancel();
        hintRoot.animate()
                .translationY(hideTo)
                .alpha(0f)
                .setDuration(ConstEncrypt.b(-7857696491877576102L, -762008386658868833L))
                .setInterpolator(new AccelerateInterpolator())
                .withEndAction(() -> removeHintView(hintRoot, parent))
                .start();
    }

    /**
     * Resets translation and alpha to their rest values before detaching, so that a view shown
     * again later starts from a normal state rather than mid-animation.
     */
    public static void removeHintView(View hintRoot, ViewGroup parent) {
        cancelScheduledHide(hintRoot);
        hintRoot.animate().cancel();
        hintRoot.setTranslationY(0f);
        hintRoot.setAlpha(1f);
        if (JniBridge.jo(parent, -1609392273, 1108664018, 396358496) != null) {
            parent.removeView(hintRoot);
        }
    }

    /**
     * bringToFront moves the view to the end of its parent's child order. The elevation, a dp
     * value converted to pixels, lifts it above siblings with lower elevation.
     */
    public static void elevateView(View hintRoot) {
        hintRoot.bringToFront();
        hintRoot.setElevation(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, ConstEncrypt.c(1706425318, -787723973),
                hintRoot.getResources().getDisplayMetrics()));
    }

    /**
     * Removes the Runnable stored in the tag from the view's message queue, then clears the tag
     * even when it held something other than a Runnable.
     */
    public static void cancelScheduledHide(View hintRoot) {
        Object old = hintRoot.getTag();
        if (JniBridge.ji(JniBridge.i(old, Runnable.class) ? 1 : 0, 762167607, 1193904453, -1612842321) != 0) {
            hintRoot.removeCallbacks((Runnable) old);
        }
        hintRoot.setTag(null);
    }

    public static void scheduleAutoHide(View hintRoot) {
        Object old = hintRoot.getTag();
        // Replaces any earlier Runnable, so that at most one auto-hide is pending for each view.
        if (JniBridge.ji(JniBridge.i(old, Runnable.class) ? 1 : 0, -590654976, 1923141003, 1542597974) != 0) {
            hintRoot.removeCallbacks((Runnable) old);
        }
        // When the Runnable fires, it checks the parent and the visibility before calling
        // dismissHint. A bar that has already been detached is therefore not dismissed a second
        // time.
        Runnable hideRunnable = () -> {
            if (JniBridge.jo(hintRoot.getParent(), 1120175760, -1050867555, 1979727056) == null
                    || JniBridge.ji(hintRoot.getVisibility(), -2145493031, 914613746, 1124337910) != 0) {
                return;
            }
            dismissHint(hintRoot);
        };
        // Stored in the tag so that cancelScheduledHide can find the Runnable and remove it before
        // it runs.
        hintRoot.setTag(hideRunnable);
        hintRoot.postDelayed(hideRunnable, ConstEncrypt.b(-7087333534215444327L, -415548911256187596L));
    }
}

/*
 * Runs entrance, looping and one-shot animations on views, plus a floating text pop drawn in a
 * window overlay. Each looping animator is stored in the view's deer_motion_loop tag.
 * startLoopAnimation reads that tag to avoid stacking loops, its attach listener compares against
 * it, and cancelLoop reads it back to stop the animator. scaleIn and slideIn only build property
 * holders and then delegate to startLoopAnimation. The one-shot effects drive ViewPropertyAnimator
 * or a standalone animator directly.
 */
package android;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ProgressBar;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

/**
 * View 入场与循环动效
 * - fadeInStaggered：子项淡入+上浮，阶梯延迟
 * - startLoopAnimation：可配置 PropertyValuesHolder 的循环 ObjectAnimator（随 View 挂载启停）
 * - scaleIn / slideIn：基于 startLoopAnimation 的缩放透明度 / 位移循环
 * - bounceScale / wobbleRotation：弹跳缩放、摇晃旋转
 * - showFloatingText：窗口浮层飘字
 * - cancelLoop / animateProgress：停止循环、ValueAnimator 驱动进度条
 * 部分方法开头的 JniBridge 校验结果非 0 时交给 GuardAction* 处理并直接返回。
 */
public abstract class ViewAnimations {

    public static void fadeInStaggered(View... views) {
        // Status 1, 2 and 3 each trigger their own GuardAction; any other non-zero value goes to
        // GuardActionFallback.
        int guard = JniBridge.x1(1587738187);
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
                        GuardActionFallback.trigger();
                        return;
                    }
                    GuardActionThree.trigger();
                    return;
                }
                GuardActionTwo.trigger();
                return;
            }
            GuardActionOne.trigger();
            return;
        }
        // Returns without animating anything when JniBridge.jo yields null for the array.
        if (JniBridge.jo(views, 1497929460, -2064859108, 675144757) == null) return;
        int length = views.length;
        int delay = 0;
        // delay is advanced only for views that pass the jo check, so skipped entries leave no
        // gap. For example, the third animated view waits two times the per-step delay.
        for (int index = 0; !JniBridge.jge(index, length, -1394062459, 686685863, 1906051071); index++) {
            View view = views[index];
            if (JniBridge.jo(view, -1216929581, -282746391, -1379191833) == null) continue;
            // The constant offset is multiplied by display density to get a pixel distance for the
            // rise.
            float distance = ConstEncrypt.c(1590818479, -368556942) * view.getResources().getDisplayMetrics().density;
            // Alpha and offset are set before animate() so each view starts hidden and lowered,
            // then moves to its resting place.
            view.setAlpha(0f);
            view.setTranslationY(distance);
            view.animate().alpha(1f).translationY(0f)
                .setStartDelay(delay * ConstEncrypt.b(-5550236278197302338L, -3069609664186812065L)).setDuration(ConstEncrypt.b(-9085749407508201462L, -1839728377718918249L))
                .setInterpolator(new DecelerateInterpolator()).start();
            delay++;
        }
    }

    /**
     * Start a repeating alpha / scale / translation style animation. Call [cancelLoop] to stop.
     */
    public static void startLoopAnimation(View view, long periodMs, android.animation.PropertyValuesHolder... props) {
        // The existing deer_motion_loop tag is tested against ValueAnimator through JniBridge, and
        // a non-zero result returns early, before any new animator is created or stored.
        if (JniBridge.ji(JniBridge.i(view.getTag(com.video.R.id.deer_motion_loop), ValueAnimator.class) ? 1 : 0,
            -1980747433, -1303684754, -836576540) != 0) return;
        final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, props);
        // Duration is periodMs divided by a constant, floored at a constant minimum. Because the
        // mode is REVERSE, one forward and one backward pass make up a full cycle.
        animator.setDuration(java.lang.Math.max(ConstEncrypt.b(-8664203343486927494L, -2279517186551967889L), periodMs / ConstEncrypt.b(-6215959722987475451L, -3592906769838662438L)));
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // The tag is what the attach listener later compares against and what cancelLoop reads
        // back to stop the loop.
        view.setTag(com.video.R.id.deer_motion_loop, animator);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Attach and detach callbacks repeat the status check on every call, so a non-zero
                // result skips the restart or cancel.
                int guard = JniBridge.x(-1853854385);
                if (guard != 0) {
                    if (guard != 1) {
                        if (guard != 2) {
                            if (guard != 3) {
                                GuardActionFallback.trigger();
                                return;
                            }
                            GuardActionThree.trigger();
                            return;
                        }
                        GuardActionTwo.trigger();
                        return;
                    }
                    GuardActionOne.trigger();
                    return;
                }
                // A restart needs JniBridge.jac to accept the current tag paired with this
                // animator, and needs the animator not to be started already, which avoids a
                // double start on repeated attaches.
                if (JniBridge.jac(v.getTag(com.video.R.id.deer_motion_loop), animator, 1409335158, 1371669574, -262469139)
                    && JniBridge.ji(animator.isStarted() ? 1 : 0, 1233071109, 70940974, -1193482250) == 0) animator.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                int guard = JniBridge.x2(-1379155764);
                if (guard != 0) {
                    if (guard != 1) {
                        if (guard != 2) {
                            if (guard != 3) {
                                GuardActionFallback.trigger();
                                return;
                            }
                            GuardActionThree.trigger();
                            return;
                        }
                        GuardActionTwo.trigger();
                        return;
                    }
                    GuardActionOne.trigger();
                    return;
                }
                // The animator is cancelled on each detach so an off-window view stops animating.
                // The listener removes itself only when jac rejects the tag; otherwise it stays
                // registered for the next attach.
                animator.cancel();
                if (!JniBridge.jac(v.getTag(com.video.R.id.deer_motion_loop), animator, -773157322, 819980616, 346871203)) {
                    v.removeOnAttachStateChangeListener(this);
                }
            }
        });
        // Starts right away when the view is already attached, because the listener is only called
        // on later attach changes.
        if (JniBridge.ji(view.isAttachedToWindow() ? 1 : 0, -474306183, -1665935653, -1970221697) != 0) {
            animator.start();
        }
    }

    public static void cancelLoop(View view) {
        int guard = JniBridge.x1(822689054);
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
                        GuardActionFallback.trigger();
                        return;
                    }
                    GuardActionThree.trigger();
                    return;
                }
                GuardActionTwo.trigger();
                return;
            }
            GuardActionOne.trigger();
            return;
        }
        // Returns early when JniBridge.jo yields null for the view.
        if (JniBridge.jo(view, -1656397639, -537765356, -1221687184) == null) return;
        // The tag is cleared before cancelling, so a later startLoopAnimation sees no stored
        // animator and the listener's tag comparison sees null.
        Object tag = view.getTag(com.video.R.id.deer_motion_loop);
        view.setTag(com.video.R.id.deer_motion_loop, null);
        if (JniBridge.ji(JniBridge.i(tag, ValueAnimator.class) ? 1 : 0, -1236942912, 1335937472, 209503453) != 0) {
            ((ValueAnimator) tag).cancel();
        }
    }

    /**
     * Looping scale / alpha pulse via [startLoopAnimation].
     */
    public static void scaleIn(View view, long durationMs) {
        int guard = JniBridge.x(659444502);
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
                        GuardActionFallback.trigger();
                        return;
                    }
                    GuardActionThree.trigger();
                    return;
                }
                GuardActionTwo.trigger();
                return;
            }
            GuardActionOne.trigger();
            return;
        }
        if (JniBridge.jo(view, 527278704, -663121162, 848134747) == null) return;
        // Each holder runs from the resting value 1 to a constant end value, and the REVERSE
        // repeat in startLoopAnimation makes it pulse back and forth.
        final PropertyValuesHolder sx = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, ConstEncrypt.c(-1709180232, 1354884721));
        final PropertyValuesHolder sy = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, ConstEncrypt.c(70734300, -823571179));
        final PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, ConstEncrypt.c(-712451517, 522036307));
        startLoopAnimation(view, durationMs, sx, sy, alpha);
    }

    /**
     * Animate the progress bar from 0 to the target value.
     */
    public static void animateProgress(ProgressBar bar, int targetPercent) {
        if (JniBridge.jo(bar, -269049653, -535005112, -93099426) == null) return;
        // Negative targets are clamped to 0, so -5 gives an animator that stays at 0. Values above
        // the bar's maximum are passed on to setProgress unchanged.
        ValueAnimator va = ValueAnimator.ofInt(0, java.lang.Math.max(0, targetPercent));
        va.setDuration(ConstEncrypt.b(8856292546634018472L, 2123668101329772197L));
        va.setInterpolator(new DecelerateInterpolator(ConstEncrypt.c(-1379502408, 1737689256)));
        // On each frame the animated Integer is unboxed and written to the bar.
        va.addUpdateListener(animation -> bar.setProgress((Integer) animation.getAnimatedValue()));
        va.start();
    }

    public static void slideIn(View view, float fromY, long duration) {
        if (JniBridge.jo(view, -1096779733, -821649639, -2076224017) == null) return;
        // fromY is scaled by density, and the loop runs from 0 to -px, so the view rises and falls
        // back. For example, fromY 8 at density 2 rises 16 pixels.
        float px = fromY * view.getResources().getDisplayMetrics().density;
        final android.animation.PropertyValuesHolder ty = android.animation.PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -px);
        startLoopAnimation(view, duration, ty);
    }

    /**
     * Short pop + fade of a text above the anchor in the window overlay
     */
    public static void showFloatingText(View anchor, CharSequence text, int colorArgb) {
        // Nothing is shown when jo yields null or the anchor is not attached, since window
        // locations and the root overlay need an attached view.
        if (JniBridge.jo(anchor, -1675823072, -1148158279, -770362300) == null
            || JniBridge.ji(anchor.isAttachedToWindow() ? 1 : 0, 941791531, -330584840, 569411342) == 0) return;
        final View root = anchor.getRootView();
        // The root must pass the ViewGroup test, because the text is drawn through a
        // ViewGroupOverlay.
        if (JniBridge.ji(JniBridge.i(root, ViewGroup.class) ? 1 : 0, -1483950006, 671488583, 2048069840) == 0) return;
        final ViewGroup group = (ViewGroup) root;
        final float density = anchor.getResources().getDisplayMetrics().density;
        final android.widget.TextView tv = new android.widget.TextView(anchor.getContext());
        tv.setText(text);
        tv.setTextColor(colorArgb);
        tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, ConstEncrypt.c(798732705, -1687026820));
        tv.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
        // Measuring with unspecified specs gives the text's natural size, which the position and
        // layout below depend on.
        tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int[] aLoc = new int[2];
        int[] gLoc = new int[2];
        anchor.getLocationInWindow(aLoc);
        group.getLocationInWindow(gLoc);
        // Position combines the anchor's and the root's window locations with the anchor and text
        // sizes through JniBridge helpers, so the text lands relative to the anchor in root
        // coordinates.
        int left = JniBridge.g(aLoc[0], gLoc[0]) + JniBridge.j(JniBridge.g(anchor.getWidth(), tv.getMeasuredWidth()), 2);
        int top = JniBridge.g(aLoc[1] - gLoc[1], tv.getMeasuredHeight());
        // The text needs manual layout because the overlay does not measure or lay out the views
        // added to it.
        tv.layout(left, top, JniBridge.f(left, tv.getMeasuredWidth()), JniBridge.f(top, tv.getMeasuredHeight()));
        final android.view.ViewGroupOverlay overlay = group.getOverlay();
        overlay.add(tv);
        tv.setScaleX(ConstEncrypt.c(-1134010609, 1994945608));
        tv.setScaleY(ConstEncrypt.c(1011910105, -154095970));
        // The first phase scales from a constant start up to 1 while shifting by a density-scaled
        // offset; its end action starts the fade phase.
        tv.animate().scaleX(1f).scaleY(1f).translationY(ConstEncrypt.c(1269804594, 2143689967) * density).setDuration(ConstEncrypt.b(9095308625040988219L, 1848183137851730158L))
            .setInterpolator(new DecelerateInterpolator()).withEndAction(() -> {
                int guard = JniBridge.x2(7129623);
                if (guard != 0) {
                    if (guard != 1) {
                        if (guard != 2) {
                            if (guard != 3) {
                                GuardActionFallback.trigger();
                                return;
                            }
                            GuardActionThree.trigger();
                            return;
                        }
                        GuardActionTwo.trigger();
                        return;
                    }
                    GuardActionOne.trigger();
                    return;
                }
                // The second phase fades to transparent while shifting further, and its end action
                // removes the text from the overlay.
                tv.animate().alpha(0f).translationY(ConstEncrypt.c(959489610, 243864727) * density)
                    .setDuration(ConstEncrypt.b(998423896076062584L, 7657257338138115277L)).withEndAction(() -> overlay.remove(tv)).start();
            }).start();
    }

    /**
     * Scale pop then settle
     */
    public static void bounceScale(View view) {
        int guard = JniBridge.x1(1454016012);
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
                        GuardActionFallback.trigger();
                        return;
                    }
                    GuardActionThree.trigger();
                    return;
                }
                GuardActionTwo.trigger();
                return;
            }
            GuardActionOne.trigger();
            return;
        }
        if (JniBridge.jo(view, 231534365, 1245052156, -1302290116) == null) return;
        // Any running view animation is cancelled first, so the pop starts from the preset scale
        // instead of competing with an earlier animation.
        view.animate().cancel();
        view.setScaleX(ConstEncrypt.c(2043454582, -1290151322));
        view.setScaleY(ConstEncrypt.c(1692974749, -1371684723));
        // OvershootInterpolator goes past 1 before it settles, which produces the bounce; its
        // tension comes from a constant.
        view.animate().scaleX(1f).scaleY(1f).setDuration(ConstEncrypt.b(-6993562978622277049L, -473220721989072410L))
            .setInterpolator(new OvershootInterpolator(ConstEncrypt.c(-1519441115, 280402424))).start();
    }

    /**
     * Slight rotation wobble
     */
    public static void wobbleRotation(View view) {
        int guard = JniBridge.x2(2134778867);
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
                        GuardActionFallback.trigger();
                        return;
                    }
                    GuardActionThree.trigger();
                    return;
                }
                GuardActionTwo.trigger();
                return;
            }
            GuardActionOne.trigger();
            return;
        }
        if (JniBridge.jo(view, -867013330, 1026408554, 82190233) == null) return;
        // The pivot is changed only once the view has a width: x at the horizontal centre, y at a
        // constant fraction of the height. Before layout the default pivot is kept.
        if (view.getWidth() > 0) {
            view.setPivotX(view.getWidth() / 2f);
            view.setPivotY(view.getHeight() * ConstEncrypt.c(-1297484134, 2020203997));
        }
        // The array size comes from ConstEncrypt.a, and indexes 0 to 5 are written, so it must
        // hold at least six entries. The first and last keyframes are 0, so the view ends
        // unrotated.
        float[] angles = new float[ConstEncrypt.a(-1030749687, 923381970)];
        angles[0] = 0f;
        angles[1] = ConstEncrypt.c(-49205329, -909599374);
        angles[2] = ConstEncrypt.c(1856995247, -634991246);
        angles[3] = ConstEncrypt.c(-121285082, -839064325);
        angles[4] = 2f;
        angles[5] = 0f;
        final ObjectAnimator anim = ObjectAnimator.ofFloat(view, View.ROTATION, angles);
        // ObjectAnimator spreads the keyframes evenly across this one duration.
        anim.setDuration(ConstEncrypt.b(263338086668247395L, 7221670834952769934L));
        anim.start();
    }
}

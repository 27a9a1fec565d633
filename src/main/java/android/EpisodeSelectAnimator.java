/*
 * Gives an episode item its selected look. Its background cross-fades from the normal to the
 * selected drawable, and its text color blends toward the theme's colorPrimary. applySelectedStyle
 * does the work; highlightEpisode and highlightEpisodeWithRoute only fill in the defaults. Each
 * method that starts an animator first calls cancelAnimation on the same view. It then stores the
 * new ValueAnimator under episode_select_anim_tag before starting it, and the end listener clears
 * that tag. animateTextColor uses the same tag key, so it and applySelectedStyle cancel each other
 * when given the same view.
 */
package android;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

public abstract class EpisodeSelectAnimator {
    /**
     * One evaluator is shared by every update listener here; it keeps no per-animation state.
     */
    public static final ArgbEvaluator colorEvaluator = new ArgbEvaluator();

    public static void highlightEpisode(Context context, final View view, final TextView textView) {
        // A null route view leaves any route-count background untouched.
        highlightEpisodeWithRoute(context, view, textView, null);
    }

    public static void highlightEpisodeWithRoute(Context context, final View view, final TextView textView, View routeCountView) {
        applySelectedStyle(context, view, textView, routeCountView, com.video.R.drawable.bg_episode_selected);
    }

    /**
     * Returns without change unless context, view and textView all pass the JniBridge.jo check;
     * routeCountView may be absent.
     */
    public static void applySelectedStyle(Context context, final View view, final TextView textView, View routeCountView, int selectedBackgroundRes) {
        if (JniBridge.jo(context, 1682818033, -1351861415, 1052265077) == null || JniBridge.jo(view, 1264371020, -558450110, 1618202067) == null || JniBridge.jo(textView, -1794534583, -177991288, -1779159012) == null) {
            return;
        }
        // Cancelling a running animator fires its end listener, which clears the tag. That happens
        // before the new animator is stored, so the new tag survives.
        cancelAnimation(view);
        // Resolved once and captured by the update listener, so a theme change mid-animation has
        // no effect on this run.
        final int theme = ThemeColors2.resolveThemeColorOrZero(context, com.video.R.attr.colorPrimary);
        Drawable drawable = ContextCompat.getDrawable(context, com.video.R.drawable.bg_episode_normal);
        Drawable drawable2 = ContextCompat.getDrawable(context, selectedBackgroundRes);
        if (JniBridge.jo(drawable, 1579966773, -325235595, 1193844637) != null && JniBridge.jo(drawable2, 378012750, -1530356175, 1205414050) != null) {
            // mutate() keeps the transition from changing drawables that share constant state with
            // other views.
            TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{drawable.mutate(), drawable2.mutate()});
            view.setBackground(transitionDrawable);
            transitionDrawable.startTransition(ConstEncrypt.a(860796849, -958986832));
        }
        // When routeCountView is present, its background also fades from normal to selected, with
        // its own duration.
        if (JniBridge.jo(routeCountView, -137098707, -1489077260, -1519140092) != null) {
            Drawable drawable3 = ContextCompat.getDrawable(context, com.video.R.drawable.bg_route_count_normal);
            Drawable drawable4 = ContextCompat.getDrawable(context, com.video.R.drawable.bg_route_count);
            if (JniBridge.jo(drawable3, 1474515851, -1498009898, 80531328) != null && JniBridge.jo(drawable4, -529766606, 1682997996, 1906661123) != null) {
                TransitionDrawable transitionDrawable2 = new TransitionDrawable(new Drawable[]{drawable3.mutate(), drawable4.mutate()});
                routeCountView.setBackground(transitionDrawable2);
                transitionDrawable2.startTransition(ConstEncrypt.a(-439226451, 273178028));
            }
        }
        // Sets a starting color at once. The update listener blends from a separately fetched
        // ConstEncrypt value toward the theme color.
        textView.setTextColor(ConstEncrypt.a(237269762, 79544799));
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimatorOfFloat.setDuration(ConstEncrypt.b(-5862497234439785501L, -3946509969840930334L));
        valueAnimatorOfFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                // A non-zero native state is routed to its handler instead of updating the color.
                int x = JniBridge.x(-1912083073);
                if (x != 0) {
                    if (x != 1) {
                        if (x != 2) {
                            if (x != 3) {
                                UnexpectedStateHandler.handle();
                                return;
                            }
                            StateThreeHandler.handle();
                            return;
                        }
                        StateTwoHandler.handle();
                        return;
                    }
                    StateOneHandler.handle();
                    return;
                }
                // Fraction 0 gives the start color and 1 the theme color; 0.5 gives each ARGB
                // channel halfway between.
                textView.setTextColor(((Integer) colorEvaluator.evaluate(((Float) valueAnimator.getAnimatedValue()).floatValue(), Integer.valueOf(ConstEncrypt.a(-2091523215, -1983098452)), Integer.valueOf(theme))).intValue());
            }
        });
        valueAnimatorOfFloat.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // Routes states the same way as the update listener, but reads them through
                // JniBridge.x1.
                int x1 = JniBridge.x1(-1030686367);
                if (x1 != 0) {
                    if (x1 != 1) {
                        if (x1 != 2) {
                            if (x1 != 3) {
                                UnexpectedStateHandler.handle();
                                return;
                            }
                            StateThreeHandler.handle();
                            return;
                        }
                        StateTwoHandler.handle();
                        return;
                    }
                    StateOneHandler.handle();
                    return;
                }
                // Runs on cancel as well as on normal end, so a finished item leaves no stale
                // animator for cancelAnimation to find.
                view.setTag(com.video.R.id.episode_select_anim_tag, null);
            }
        });
        // Stored before start() so any later call on this view can reach and cancel it.
        view.setTag(com.video.R.id.episode_select_anim_tag, valueAnimatorOfFloat);
        valueAnimatorOfFloat.start();
    }

    /**
     * Stops the stored color animation mid-blend but leaves any started background transitions
     * running.
     */
    public static void cancelAnimation(View view) {
        int x1 = JniBridge.x1(-2084783638);
        if (x1 != 0) {
            if (x1 != 1) {
                if (x1 != 2) {
                    if (x1 != 3) {
                        UnexpectedStateHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        // Acts only when the view passes the jo check and its tag passes the JniBridge.i test for
        // ValueAnimator; other tag values are left in place.
        if (JniBridge.jo(view, 391607418, 2110340514, -1626866939) != null) {
            final Object tag = view.getTag(com.video.R.id.episode_select_anim_tag);
            if (JniBridge.ji(JniBridge.i(tag, ValueAnimator.class) ? 1 : 0, 107267529, -920689284, 987894376) != 0) {
                ((ValueAnimator) tag).cancel();
                // Cleared here as well, so the tag is gone even if the end listener does not reach
                // its own clear.
                view.setTag(com.video.R.id.episode_select_anim_tag, null);
            }
        }
    }

    /**
     * Sets fromColor at once so no old color flashes, then blends from fromColor to toColor.
     */
    public static void animateTextColor(final TextView textView, final int fromColor, final int toColor) {
        if (JniBridge.jo(textView, -2138110471, 1180410335, 860690171) == null) {
            return;
        }
        // Shares the tag key with applySelectedStyle, so this cancels a selection animator stored
        // on the same view.
        cancelAnimation(textView);
        textView.setTextColor(fromColor);
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimatorOfFloat.setDuration(ConstEncrypt.b(-8833070115958129453L, -2092566050755588398L));
        valueAnimatorOfFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Unlike applySelectedStyle's listener, this one has no native-state routing; each
                // frame blends fromColor to toColor.
                textView.setTextColor(((Integer) colorEvaluator.evaluate(((Float) valueAnimator.getAnimatedValue()).floatValue(), Integer.valueOf(fromColor), Integer.valueOf(toColor))).intValue());
            }
        });
        valueAnimatorOfFloat.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                textView.setTag(com.video.R.id.episode_select_anim_tag, null);
            }
        });
        textView.setTag(com.video.R.id.episode_select_anim_tag, valueAnimatorOfFloat);
        valueAnimatorOfFloat.start();
    }
}

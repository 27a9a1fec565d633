package android;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * A slow pulse on a reward badge (the permanent-VIP badge of the invite screen, the level reward
 * badges): start runs it until stop, which puts the badge back to its normal size.
 */
public final class BadgeAnimator {

    private static final int TAG_KEY = com.video.R.id.badge_pulse_animator;

    private BadgeAnimator() {
    }

    public static void start(View badge) {
        if (badge == null || badge.getTag(TAG_KEY) != null) {
            return;
        }
        ObjectAnimator pulse = ObjectAnimator.ofPropertyValuesHolder(badge,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.08f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.08f));
        pulse.setDuration(700);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.setRepeatMode(ValueAnimator.REVERSE);
        badge.setTag(TAG_KEY, pulse);
        pulse.start();
    }

    public static void stop(View badge) {
        if (badge == null) {
            return;
        }
        Object pulse = badge.getTag(TAG_KEY);
        if (pulse instanceof ValueAnimator) {
            ((ValueAnimator) pulse).cancel();
        }
        badge.setTag(TAG_KEY, null);
        badge.setScaleX(1f);
        badge.setScaleY(1f);
    }
}

package android;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.video.R;

/**
 * Level and VIP badges on user rows and cards: the "Lv.N" pill, the VIP chip, and the level
 * progress figures the level cards show beside them.
 */
public final class BadgeUtils {

    private BadgeUtils() {
    }

    /** "Lv.3" or, with a level name, "Lv.3 name"; levels below 1 show as 1. */
    public static String buildBadgeText(int level, String levelName) {
        String text = "Lv." + Math.max(1, level);
        return TextUtils.isEmpty(levelName) ? text : text + " " + levelName.trim();
    }

    /** Fills a level pill: its text from buildBadgeText and a gold background. */
    public static void applyBadge(TextView badge, int level, String levelName) {
        if (badge == null) {
            return;
        }
        badge.setText(buildBadgeText(level, levelName));
        badge.setTextColor(ContextCompat.getColor(badge.getContext(), R.color.player2_on_primary));
        badge.setBackground(pill(ContextCompat.getColor(badge.getContext(), R.color.mine2_gold), badge));
    }

    /**
     * The VIP chip: gold when VIP, grey otherwise; a permanent VIP (permanent 1) reads "SVIP".
     */
    public static void applyBadgeState(TextView badge, boolean vip, int permanent) {
        if (badge == null) {
            return;
        }
        badge.setText(vip && permanent == 1 ? "SVIP" : "VIP");
        badge.setTextColor(ContextCompat.getColor(badge.getContext(),
                vip ? R.color.player2_on_primary : R.color.mine2_sub));
        badge.setBackground(pill(ContextCompat.getColor(badge.getContext(),
                vip ? R.color.mine2_gold : R.color.mine2_tile_violet), badge));
    }

    /** True when next does not exceed start: the next-level threshold is not above the start. */
    public static boolean isNotGreater(int start, int next) {
        return next <= start;
    }

    /** Percent (0..100) of the way from start to next that current has come. */
    public static int computeBadgeScale(int current, int start, int next) {
        if (next <= start) {
            return 100;
        }
        long gained = Math.max(0L, (long) current - start);
        return (int) Math.min(100L, gained * 100L / ((long) next - start));
    }

    public static void setBadgeVisibleDefault(TextView badge, boolean visible) {
        setVisible(badge, visible);
    }

    public static void setBadgeVisibleCompact(TextView badge, boolean visible) {
        setVisible(badge, visible);
    }

    public static void setBadgeVisibleWide(TextView badge, boolean visible) {
        setVisible(badge, visible);
    }

    private static void setVisible(View badge, boolean visible) {
        if (badge != null) {
            badge.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private static GradientDrawable pill(int color, View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(999f * view.getResources().getDisplayMetrics().density);
        return drawable;
    }
}

package android;

import android.content.Context;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.video.bean.AhailoveBean;
import com.video.fragment.HomeFragment;

/**
 * The home header's scroll arithmetic. A page's progress is 1 while its list rests at the top and
 * falls to 0 once the list has scrolled one header height; the chrome ratio is the title's chrome
 * alpha (EmbedColorUtils.getChromeColorAlpha). Swipes between two pages blend the two pages'
 * values by the pager offset.
 */
public final class PositionCalculator {
    /** Corner radius of the header lens, in pixels, at full progress. */
    public static final float LENS_RADIUS = 48F;

    private PositionCalculator() {
    }

    /**
     * The header progress of a page list: 1 at the top, 0 after height pixels of scrolling. A
     * page that shows its web view instead of the list (web) stays at 1.
     */
    public static float calculate(boolean web, AhailoveBean.ListBean item, RecyclerView list, int height) {
        if (web || list == null || height <= 0) {
            return 1F;
        }
        float scrolled = list.computeVerticalScrollOffset();
        return 1F - Math.max(0F, Math.min(1F, scrolled / height));
    }

    /** A title with its own chrome colour keeps the header tinted; otherwise the scroll progress decides. */
    public static float computeProgress(float scrollProgress, float chromeRatio) {
        float ratio = Math.max(0F, Math.min(1F, chromeRatio));
        return ratio + (1F - ratio) * Math.max(0F, Math.min(1F, scrollProgress));
    }

    public static float computeRadius(float scrollProgress, float chromeRatio) {
        return LENS_RADIUS * computeProgress(scrollProgress, chromeRatio);
    }

    /** The page that a swipe at this offset brings partly into view (the position itself at rest). */
    public static int computeSecondary(int position, float offset, int itemCount) {
        return isSecondVisible(position, offset, itemCount) ? position + 1 : position;
    }

    public static boolean isSecondVisible(int position, float offset, int itemCount) {
        return offset > 0F && position + 1 < itemCount;
    }

    private static float progressOf(HomeFragment page) {
        return page == null ? 1F : page.computeItemHeight();
    }

    /** The header values of a swipe frame: progress, chrome ratio, lens colours and radii. */
    public static final class PositionResult {
        public final float offset;
        public final float scale;
        public final int startColor;
        public final int endColor;
        public final float startRadius;
        public final float endRadius;
        public final float alpha;

        public PositionResult(float offset, float scale, int startColor, int endColor, float startRadius,
                              float endRadius, float alpha) {
            this.offset = offset;
            this.scale = scale;
            this.startColor = startColor;
            this.endColor = endColor;
            this.startRadius = startRadius;
            this.endRadius = endRadius;
            this.alpha = alpha;
        }

        public static PositionResult create(Context context, int position, float offset, int itemCount,
                                            HomeFragment page, HomeFragment secondPage,
                                            AhailoveBean.ListBean item, AhailoveBean.ListBean secondItem) {
            float fraction = isSecondVisible(position, offset, itemCount) ? offset : 0F;
            float firstProgress = progressOf(page);
            float secondProgress = secondPage == null ? firstProgress : progressOf(secondPage);
            float firstRatio = EmbedColorUtils.getChromeColorAlpha(item);
            float secondRatio = secondItem == null ? firstRatio : EmbedColorUtils.getChromeColorAlpha(secondItem);
            int firstColor = EmbedColorUtils.resolveChromeColor(context, item);
            int secondColor = secondItem == null ? firstColor : EmbedColorUtils.resolveChromeColor(context, secondItem);
            int color = ColorUtils.blendARGB(firstColor, secondColor, fraction);
            float radius = computeRadius(firstProgress, firstRatio) * (1F - fraction) + computeRadius(secondProgress, secondRatio) * fraction;
            return new PositionResult(
                    InterpolationUtil.lerp(firstProgress, secondProgress, fraction),
                    InterpolationUtil.lerp(firstRatio, secondRatio, fraction),
                    color,
                    color,
                    radius,
                    radius,
                    1F);
        }
    }

    /**
     * What the bottom navigation shows during a swipe: a solid colour at rest, or a blend from the
     * page's colour to the next page's (null: the bar's own colour), plus the pager position.
     */
    public static final class NavLayoutState {
        public final boolean swiping;
        public final Integer solidColor;
        public final Integer fromColor;
        public final Integer toColor;
        public final float progress;
        public final int position;
        public final float positionOffset;

        public NavLayoutState(boolean swiping, Integer solidColor, Integer fromColor, Integer toColor, float progress,
                              int position, float positionOffset) {
            this.swiping = swiping;
            this.solidColor = solidColor;
            this.fromColor = fromColor;
            this.toColor = toColor;
            this.progress = progress;
            this.position = position;
            this.positionOffset = positionOffset;
        }

        public static NavLayoutState create(Context context, int position, float offset, int itemCount,
                                            AhailoveBean.ListBean item, AhailoveBean.ListBean secondItem) {
            boolean swiping = isSecondVisible(position, offset, itemCount);
            Integer from = EmbedColorUtils.getBottomNavColor(item);
            Integer to = swiping ? EmbedColorUtils.getBottomNavColor(secondItem) : from;
            return new NavLayoutState(swiping, from, from, to, swiping ? offset : 0F, position, offset);
        }
    }
}

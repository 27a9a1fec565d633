/*
 * Sizes a home-screen header and paints the gradient behind it. buildRequestOptions and
 * applyHeaderHeight share computeHeaderHeight and getAdjustedWidth, so an image load and its view
 * get the same target size. applyHeaderLayout reads the on-screen positions of an anchor view and
 * the header and resizes the header. It then installs, updates or clears a GradientBackground on
 * the background view. A caller-owned HeaderState carries the position arrays, the last height and
 * the drawable from one call to the next, so repeated layouts reuse one drawable.
 */
package android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

public abstract class HeaderLayoutHelper {
    public static RequestOptions buildRequestOptions(Context context) {
        // The Glide request is resized to the header's width and height, so the decoded image is
        // cropped to the box the header will occupy.
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().priority(Priority.HIGH).override(getAdjustedWidth(context), computeHeaderHeight(context));
    }

    public static int computeHeaderHeight(Context context) {
        // When the bridge result for the large-layout flag is nonzero, the screen-based fallback
        // height is used. Otherwise the height is derived from the adjusted width and two
        // constants through the bridge.
        if (JniBridge.ji(HomeBannerStyler.isLargeLayout(context) ? 1 : 0, 1863713355, 1237732619, -750125667) != 0) {
            return getFallbackHeight(context);
        }
        return JniBridge.j(JniBridge.h(getAdjustedWidth(context), ConstEncrypt.a(1610625330, -1785101619)),
                ConstEncrypt.a(1188972503, -1287129262));
    }

    public static int getGradientBaseHeight(Context context) {
        return context.getResources().getDimensionPixelSize(com.video.R.dimen.home_header_gradient_base_height);
    }

    /**
     * Width is clamped to at least 1. The longer screen side is scaled by a constant and rounded,
     * then capped at the width. For example, on a 1080 x 2400 screen the result is min(1080,
     * round(2400 * k)), and it never drops below 1.
     */
    public static int getFallbackHeight(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int clampedWidth = Math.max(1, displayMetrics.widthPixels);
        float longerSide = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        return Math.max(1, Math.min(clampedWidth, Math.round(longerSide * ConstEncrypt.c(-98776488, 830446029))));
    }

    /**
     * Branches other than state 0 hand off to the throwing helpers and return 0.
     */
    public static int getAdjustedWidth(Context context) {
        // Continue only when the native state is 0.
        int state = JniBridge.x(37080997);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.throwUnsupported();
                        return 0;
                    }
                    UnsupportedHelper.fail();
                    return 0;
                }
                StateTwoHandler.throwState();
                return 0;
            }
            RuntimeThrower.throwRuntime();
            return 0;
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        // The inset is a density-scaled constant, so its pixel size grows with screen density.
        int inset = Math.round(ConstEncrypt.c(2074658561, -807307812) * density);
        boolean flagged = JniBridge.jeq(ThemeManager.getNormalizedFlag(context), 1, -932982334, 987393883, 119540804);
        int widthPixels = displayMetrics.widthPixels;
        // Only when ThemeManager's flag matches does the width pass through the bridge with the
        // inset, floored at 1. Otherwise the raw screen width is returned.
        if (flagged) {
            return Math.max(1, JniBridge.g(widthPixels, inset));
        }
        return widthPixels;
    }

    /**
     * Control takes one of three paths after the null checks. A base-height-only path handles one
     * layout mode, and a fallback handles an unusable anchor. Only the measured path, which bases
     * the height on the anchor's on-screen position, can set a gradient.
     */
    public static void applyHeaderLayout(Activity activity, View anchorView, View headerView, View backgroundView, HeaderState headerState, int topOffset, int anchorOffset, int baseHeight) {
        // Nothing happens if the activity, header view, background view or state fails the bridge
        // null check. anchorView is not checked here, because the measured path checks it
        // separately.
        if (JniBridge.jo(activity, -1574146869, 1891165605, 655178675) == null || JniBridge.jo(headerView, -1965633006, -1864465167, -275651522) == null || JniBridge.jo(backgroundView, 712961605, -1777852971, 1240416589) == null || JniBridge.jo(headerState, -449122468, -1047380524, -785293227) == null) {
            return;
        }
        // This path is taken when the bridge result for the compact-layout flag is zero.
        if (JniBridge.ji(HomeBannerStyler.isCompactLayout(activity) ? 1 : 0, 620213348, -183208146, 612004247) == 0) {
            int gradientBaseHeight = getGradientBaseHeight(activity);
            // A non-positive baseHeight means the caller has no preference, so the gradient base
            // height dimension is used instead.
            if (baseHeight <= 0) {
                baseHeight = gradientBaseHeight;
            }
            // The height recorded in the state excludes the top offset.
            headerState.height = baseHeight;
            int headerHeight = Math.max(1, JniBridge.f(baseHeight, Math.max(0, topOffset)));
            ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
            // Layout params are written back only when they exist and the bridge comparison on
            // height passes. setLayoutParams also requests a new layout pass.
            if (JniBridge.jo(layoutParams, 1868696216, -913838648, 1400657293) != null && !JniBridge.jeq(layoutParams.height, headerHeight, -767830579, -481353735, -991069975)) {
                layoutParams.height = headerHeight;
                headerView.setLayoutParams(layoutParams);
            }
            // In this mode no gradient is shown, so any existing background is removed and the
            // view is redrawn.
            if (JniBridge.jo(backgroundView.getBackground(), 1781962674, 1082188314, -550516875) != null) {
                backgroundView.setBackground(null);
                backgroundView.invalidate();
                return;
            }
            return;
        }
        // Anchor view missing, hidden or not laid out: fall back to the base height.
        if (JniBridge.ji(JniBridge.jo(anchorView, -1134597640, 1082891920, 156059061) != null
                && JniBridge.ji(anchorView.getVisibility(), 1986924191, 376337584, -1785083662) == 0
                && anchorView.getWidth() > 0 && anchorView.getHeight() > 0 ? 0 : 1, 1482979164, 839633813, -1611264492) != 0) {
            int gradientBaseHeight = getGradientBaseHeight(activity);
            if (baseHeight <= 0) {
                baseHeight = gradientBaseHeight;
            }
            headerState.height = baseHeight;
            // Here the top offset is added directly, and negative offsets count as 0. For example,
            // baseHeight 400 with topOffset 60 gives 460, and with topOffset -10 it gives 400.
            int headerHeight = Math.max(1, baseHeight + Math.max(0, topOffset));
            ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
            if (JniBridge.jo(layoutParams, 1196381947, -1403518923, 512680979) != null && !JniBridge.jeq(layoutParams.height, headerHeight, -914407942, 103652453, 986387266)) {
                layoutParams.height = headerHeight;
                headerView.setLayoutParams(layoutParams);
            }
            if (JniBridge.jo(backgroundView.getBackground(), 203168856, 880236990, -839715013) != null) {
                backgroundView.setBackground(null);
                backgroundView.invalidate();
                return;
            }
            return;
        }
        // The int[2] arrays in HeaderState are filled in place, with index 1 holding the screen y.
        // This avoids an allocation on every layout pass.
        anchorView.getLocationOnScreen(headerState.scrollViewLocation);
        headerView.getLocationOnScreen(headerState.headerLocation);
        int anchorHeight = anchorView.getHeight();
        int headerTop = headerState.headerLocation[1];
        // Worked example: anchor y 300, anchorOffset 20 and topOffset 50 give anchorTop 270. A
        // negative anchorOffset counts as 0.
        int anchorTop = headerState.scrollViewLocation[1] + Math.max(0, anchorOffset) - topOffset;
        int visibleHeight = JniBridge.f(anchorTop, anchorHeight) - headerTop;
        // visibleHeight falls back to 1 when the bridge check against 1 fails, so the header keeps
        // a positive size.
        if (!JniBridge.jge(visibleHeight, 1, -284085689, -65582550, -425735504)) {
            visibleHeight = 1;
        }
        headerState.height = visibleHeight;
        // The header grows by topOffset on top of the visible height, and the result is at least
        // 1.
        int headerHeight = Math.max(1, visibleHeight + topOffset);
        ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
        if (JniBridge.jo(layoutParams, -1260342504, -1277950702, -223542057) != null && !JniBridge.jeq(layoutParams.height, headerHeight, -2003660731, -1679562253, -420951189)) {
            layoutParams.height = headerHeight;
            headerView.setLayoutParams(layoutParams);
        }
        // Large layouts get no gradient. The background is cleared and only the views are redrawn.
        if (JniBridge.ji(HomeBannerStyler.isLargeLayout(activity) ? 1 : 0, -172187680, 393159113, 390728948) != 0) {
            if (JniBridge.jo(backgroundView.getBackground(), 111622872, 2045058016, -1965321243) != null) {
                backgroundView.setBackground(null);
                backgroundView.invalidate();
            }
            anchorView.invalidate();
            return;
        }
        float gradientStart = JniBridge.f(anchorTop, topOffset) - headerTop;
        float totalHeight = headerHeight;
        // topStop is the gradient start as a fraction of the header height, clamped between 0 and
        // a constant. For example, a start of 200 in an 800-pixel header gives 0.25 before the
        // upper clamp.
        float topStop = Math.max(0.0f, Math.min(ConstEncrypt.c(1269292584, -2125541598), gradientStart / totalHeight));
        // bottomStop marks where the anchor ends, capped at 1. It is never less than topStop plus
        // a constant gap.
        float bottomStop = Math.max(ConstEncrypt.c(1349115697, -1736494651) + topStop, Math.min(1.0f, (gradientStart + anchorHeight) / totalHeight));
        int color = ContextCompat.getColor(activity, com.video.R.color.activity_background);
        GradientBackground gradientBackground = headerState.background;
        // A new drawable is created when there is none or when the theme background color changed.
        // GradientBackground.color is final, so a color change cannot be applied in place.
        if (JniBridge.jo(gradientBackground, 2056324021, -964319651, 1233983285) == null || !JniBridge.jeq(gradientBackground.color, color, -966918070, 1156987950, 1999736505)) {
            GradientBackground newBackground = new GradientBackground(topStop, bottomStop, color);
            headerState.background = newBackground;
            backgroundView.setBackground(newBackground);
        } else {
            // The stops are updated in place. The drawable is reattached only if the view holds a
            // different background, and invalidateSelf is needed because setStops does not redraw.
            gradientBackground.setStops(topStop, bottomStop);
            if (backgroundView.getBackground() != gradientBackground) {
                backgroundView.setBackground(gradientBackground);
            }
            gradientBackground.invalidateSelf();
        }
        anchorView.invalidate();
        backgroundView.invalidate();
    }

    /**
     * Branches other than state 0 hand off to the throwing helpers. A null context or view returns
     * without changes.
     */
    public static void applyHeaderHeight(Context context, View view) {
        int state = JniBridge.x(-457663272);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.throwUnsupported();
                        return;
                    }
                    UnsupportedHelper.fail();
                    return;
                }
                StateTwoHandler.throwState();
                return;
            }
            RuntimeThrower.throwRuntime();
            return;
        }
        if (JniBridge.jo(context, 247831385, 211876457, -134425619) == null || JniBridge.jo(view, 1279098927, 340529488, -1377295454) == null) {
            return;
        }
        int headerHeight = computeHeaderHeight(context);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Unlike applyHeaderLayout, the height is written whenever params exist, even if it is
        // unchanged.
        if (JniBridge.jo(layoutParams, -1990142900, 750082821, 1347173780) != null) {
            layoutParams.height = headerHeight;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Fills its bounds with a vertical gradient: a masked variant of color down to topStop,
     * blending to full color by bottomStop.
     */
    public static final class GradientBackground extends Drawable {
        public final int color;
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * The stops are fractions of the bounds height. draw reads them on every pass, so changes
         * take effect at the next redraw.
         */
        public float bottomStop;
        public float topStop;

        public GradientBackground(float topStop, float bottomStop, int color) {
            this.topStop = topStop;
            this.bottomStop = bottomStop;
            this.color = color;
        }

        /**
         * The stops are replaced only when the bridge state is 0. Nothing is redrawn here, so
         * callers follow up with invalidateSelf.
         */
        public void setStops(float topStop, float bottomStop) {
            int state = JniBridge.x2(-1457247789);
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            NonInstantiable.throwUnsupported();
                            return;
                        }
                        UnsupportedHelper.fail();
                        return;
                    }
                    StateTwoHandler.throwState();
                    return;
                }
                RuntimeThrower.throwRuntime();
                return;
            }
            this.topStop = topStop;
            this.bottomStop = bottomStop;
        }

        @Override // android.graphics.drawable.Drawable
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // Empty bounds draw nothing.
            if (JniBridge.ji(bounds.isEmpty() ? 1 : 0, 1128687816, 1557794629, -368716464) != 0) {
                return;
            }
            // The color is masked with a constant to get the upper band's color.
            int i = this.color & ConstEncrypt.a(1498422805, -1405725897);
            // The shader is rebuilt on each draw because the bounds may change. The four color and
            // position pairs give a solid masked band from 0 to topStop, then a blend to full
            // color by bottomStop, then full color to the bottom.
            this.paint.setShader(new LinearGradient(0.0f, bounds.top, 0.0f, bounds.bottom, new int[]{i, i, this.color, this.color}, new float[]{0.0f, this.topStop, this.bottomStop, 1.0f}, Shader.TileMode.CLAMP));
            canvas.drawRect(bounds, this.paint);
            // The shader is cleared after drawing, so the paint holds no gradient between draws.
            this.paint.setShader(null);
        }

        @Override // android.graphics.drawable.Drawable
        public void setAlpha(int i) {
            // The alpha is set on the shared paint and still applies while the shader is set
            // during draw.
            this.paint.setAlpha(i);
        }

        @Override // android.graphics.drawable.Drawable
        public void setColorFilter(ColorFilter colorFilter) {
            int state = JniBridge.x(1616208615);
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            NonInstantiable.throwUnsupported();
                            return;
                        } else {
                            UnsupportedHelper.fail();
                            return;
                        }
                    }
                    StateTwoHandler.throwState();
                    return;
                }
                RuntimeThrower.throwRuntime();
                return;
            }
            // The filter is applied only when the bridge state is 0. Other states go to the
            // throwing helpers.
            this.paint.setColorFilter(colorFilter);
        }

        @Override // android.graphics.drawable.Drawable
        public int getOpacity() {
            int state = JniBridge.x2(-815038184);
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            NonInstantiable.throwUnsupported();
                            return 0;
                        }
                        UnsupportedHelper.fail();
                        return 0;
                    }
                    StateTwoHandler.throwState();
                    return 0;
                }
                RuntimeThrower.throwRuntime();
                return 0;
            }
            return ConstEncrypt.a(-1784596332, -1614318156);
        }
    }

    /**
     * One instance per header is kept by the caller. height stays -1 until applyHeaderLayout first
     * runs, and background is null until a gradient is installed.
     */
    public static final class HeaderState {
        public GradientBackground background;
        public final int[] scrollViewLocation = new int[2];
        public final int[] headerLocation = new int[2];
        public int height = -1;
    }
}

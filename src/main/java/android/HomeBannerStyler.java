/*
 * Styles the home banner views inside a container, based on the layout flag from ThemeManager and
 * on whether the hero banner is visible. applyHomeBannerStyle is the entry point: it works out the
 * phone, large, hero, density and color values once, then sets the root background, the outer
 * margins and the overlay visibility, and finally passes the shell, inner card and inner media to
 * the helpers. The helpers are public and can be called on their own; the ones that cast layout
 * params first install defaults when needed. setCardMargins and styleCard do nothing when their
 * JniBridge switch gives a nonzero code.
 */
package android;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.card.MaterialCardView;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

/** 共享的首页 banner 样式化工具。 */
public abstract class HomeBannerStyler {
    /**
     * Styles the home banner container.
     */
    public static void applyHomeBannerStyle(@NonNull View container, @Nullable Context context) {
        // Returns before any view is touched when the check on context comes back null, because
        // every later step dereferences context.
        if (JniBridge.jo(context, -281674845, 1305734165, 1467983211) == null) {
            return;
        }

        // isPhone and isPad both come from the same normalized layout flag, tested against 1 and
        // against 2.
        boolean isPhone = isPhoneLayout(context);
        boolean isPad = isLargeLayout(context);
        boolean showHero = AhailoveViewUtils.isVisibleBanner(context);
        float density = context.getResources().getDisplayMetrics().density;
        // The density rounded to whole pixels, at least 1; it serves as both the ring width of the
        // shell and the inset margin of the inner card.
        int innerShadowPadding = getDensityScale(context);
        int whiteColor = getWhiteColor(context);

        View root = container.findViewById(R.id.home_banner_root);
        if (JniBridge.jo(root, -670222462, 1575900601, 1887097062) != null) {
            // Hidden banners get the activity background color; otherwise the root is made fully
            // transparent.
            if (JniBridge.ji(AhailoveViewUtils.isHidden(context) ? 1 : 0, 643250096, -534926980, 869477393) != 0) {
                root.setBackgroundColor(ContextCompat.getColor(context, R.color.activity_background));
            } else {
                root.setBackgroundColor(0x00000000);
            }
        }

        View outerBanner = container.findViewById(R.id.home_banner_outer);
        if (JniBridge.jo(outerBanner, -1886200546, -225038658, -2002960003) != null) {
            // The margin params must exist before the cast on the next line.
            // ensureMarginLayoutParams swaps in LinearLayout params when the current ones cannot
            // hold margins.
            ensureMarginLayoutParams(outerBanner);
            ViewGroup.MarginLayoutParams bannerParams = (ViewGroup.MarginLayoutParams) outerBanner.getLayoutParams();
            // The horizontal and top margins are ConstEncrypt dp values scaled by density on phone
            // layouts and zero elsewhere. The bottom margin applies on every layout. Math.round
            // turns the scaled dp into whole pixels.
            int horizontalMargin = Math.round((JniBridge.ji(isPhone ? 1 : 0, -2021943288, -1363063733, -601659746) != 0
                    ? ConstEncrypt.c(859822796, -2013894639) : 0f) * density);
            bannerParams.setMarginStart(horizontalMargin);
            bannerParams.setMarginEnd(horizontalMargin);
            bannerParams.topMargin = Math.round((JniBridge.ji(isPhone ? 1 : 0, -1237641230, -1327917556, -210029789) != 0
                    ? ConstEncrypt.c(1667373120, -698635619) : 0f) * density);
            bannerParams.bottomMargin = Math.round(ConstEncrypt.c(1563323457, -401088868) * density);
            // Setting the params back makes the view request a new layout, so the changed margins
            // take effect.
            outerBanner.setLayoutParams(bannerParams);
        }

        View overlay = container.findViewById(R.id.home_banner_hero_overlay);
        if (JniBridge.jo(overlay, -1405995112, 1699638827, 1021700974) != null) {
            // The overlay is VISIBLE only on large layouts; other layouts get the visibility value
            // from ConstEncrypt.a.
            overlay.setVisibility(JniBridge.ji(isPad ? 1 : 0, -1225017764, -749613478, -1875653925) != 0
                    ? View.VISIBLE : ConstEncrypt.a(530372420, -368745071));
        }

        // outerCard may be null because applyShellBackground checks it. innerCard and innerMedia
        // are required below.
        FrameLayout outerCard = (FrameLayout) container.findViewById(R.id.home_banner_card_shell);
        MaterialCardView innerCard = (MaterialCardView) container.findViewById(R.id.card_view);
        View innerMedia = container.findViewById(R.id.home_banner_inner);
        if (JniBridge.jo(innerCard, -478572875, 2142488913, 1767109945) == null
                || JniBridge.jo(innerMedia, 982544889, 1974618190, -1162114198) == null) {
            return;
        }
        // One corner radius feeds the shell ring, the card and the inner media so that their
        // curves line up.
        float cardRadius = ThemeManager.resolveDimension(context, R.dimen.corner_radius_default);
        applyShellBackground(outerCard, showHero, cardRadius, innerShadowPadding, ContextCompat.getColor(context, R.color.home_banner_card_ring));
        // When the hero is shown, the card is inset by the ring width so the shell ring shows
        // around it; otherwise the card sits flush.
        setCardMargins(innerCard, JniBridge.ji(showHero ? 1 : 0, 91354660, -1286577650, 1136142071) != 0
                ? innerShadowPadding : 0);
        // styleCard and applyInnerCardStyle receive isPhone as their showHero parameter, so
        // rounding and clipping follow the phone layout rather than the hero visibility.
        styleCard(innerCard, isPhone, cardRadius, whiteColor);
        applyInnerCardStyle(innerMedia, isPhone, cardRadius, whiteColor);
    }

    /**
     * Covers the same cases as isPhoneLayout and isLargeLayout together: the normalized flag
     * tested against 1 and against 2.
     */
    public static boolean isCompactLayout(@NonNull Context context) {
        int layoutFlag = ThemeManager.getNormalizedFlag(context);
        return JniBridge.jeq(layoutFlag, 1, 823147637, 197780400, -817861352)
                || JniBridge.jeq(layoutFlag, 2, -200626713, 973864137, 999875571);
    }

    public static boolean isLargeLayout(@NonNull Context context) {
        return JniBridge.jeq(ThemeManager.getNormalizedFlag(context), 2, -2070462842, -1981550801, -118660236);
    }

    public static boolean isPhoneLayout(@NonNull Context context) {
        return JniBridge.jeq(ThemeManager.getNormalizedFlag(context), 1, -653348676, 1177112782, 1790857903);
    }

    public static int getWhiteColor(@NonNull Context context) {
        int whiteColor;
        whiteColor = ContextCompat.getColor(context, R.color.white);
        return whiteColor;
    }

    public static int getDensityScale(@NonNull Context context) {
        // Rounds the density to the nearest whole number, with a floor of 1. For example, 1.5
        // gives 2, 0.75 gives 1 and 2.625 gives 3.
        return Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    /**
     * Draws a solid ring behind the inner card. The ring radius is cardRadius plus ringWidth, so
     * its outer curve stays concentric with the card's inset corners; for example, radius 12 and
     * width 3 give 15.
     */
    public static void applyShellBackground(@Nullable FrameLayout target,
                                            boolean showHero,
                                            float cardRadius,
                                            int ringWidth,
                                            int ringColor) {
        if (JniBridge.jo(target, 658224034, -1188255475, 1804511346) == null) {
            return;
        }
        // Without the hero, or with a width of zero or less, any earlier background is cleared so
        // that an old ring does not linger.
        if (JniBridge.ji(showHero ? 1 : 0, -322511389, 1338615686, 1452722360) == 0 || ringWidth <= 0) {
            target.setBackground(null);
            return;
        }
        GradientDrawable ringDrawable = new GradientDrawable();
        ringDrawable.setShape(GradientDrawable.RECTANGLE);
        ringDrawable.setCornerRadius(cardRadius + ringWidth);
        ringDrawable.setColor(ringColor);
        target.setBackground(ringDrawable);
    }

    public static void setCardMargins(MaterialCardView target, int margin) {
        // Only a result of 0 goes on; any other result runs one of the handlers and returns
        // without changing the margins.
        switch (JniBridge.x2(-164204219)) {
            case 0:
                break;
            case 1:
                CheckCodeOneHandler.handle();
                return;
            case 2:
                CheckCodeTwoHandler.handle();
                return;
            case 3:
                CheckCodeThreeHandler.handle();
                return;
            default:
                CheckCodeOtherHandler.handle();
                return;
        }

        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        // Margins are applied only when the card already has FrameLayout params; other param types
        // are left unchanged.
        if (JniBridge.ji(JniBridge.i(layoutParams, FrameLayout.LayoutParams.class) ? 1 : 0,
                -725988356, 1827874959, 1305530798) != 0) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
            params.setMargins(margin, margin, margin, margin);
            target.setLayoutParams(params);
        }
    }

    public static void styleCard(MaterialCardView target, boolean showHero, float cardRadius, int whiteColor) {
        // As in setCardMargins, only a result of 0 lets the styling run.
        switch (JniBridge.x(1842981012)) {
            case 0:
                break;
            case 1:
                CheckCodeOneHandler.handle();
                return;
            case 2:
                CheckCodeTwoHandler.handle();
                return;
            case 3:
                CheckCodeThreeHandler.handle();
                return;
            default:
                CheckCodeOtherHandler.handle();
                return;
        }

        // Removes the stroke, elevation, compat padding and content padding so the card draws no
        // frame of its own and only the shell ring frames it.
        target.setStrokeWidth(0);
        target.setStrokeColor(ColorStateList.valueOf(whiteColor));
        target.setCardBackgroundColor(whiteColor);
        target.setCardElevation(0f);
        target.setMaxCardElevation(0f);
        target.setUseCompatPadding(false);
        target.setPreventCornerOverlap(false);
        target.setContentPadding(0, 0, 0, 0);
        // A false flag gives radius zero and square corners. Clipping to the outline follows the
        // same flag, so children are cut to a rounded shape only when rounding applies.
        target.setRadius(JniBridge.ji(showHero ? 1 : 0, -108249886, -1241067663, -1173143218) == 0 ? 0f : cardRadius);
        target.setClipChildren(showHero);
        target.setClipToOutline(showHero);
    }

    public static void applyInnerCardStyle(View target, boolean showHero, float cardRadius, int whiteColor) {
        // Forces FrameLayout params and zeroes the margins so the media fills the card.
        ViewGroup.MarginLayoutParams marginParams = ensureFrameLayoutParams(target);
        marginParams.setMargins(0, 0, 0, 0);
        target.setLayoutParams(marginParams);

        // The rounded case builds a white GradientDrawable and clips to it through the BACKGROUND
        // outline provider. The square case uses a drawable resource and turns clipping off.
        if (JniBridge.ji(showHero ? 1 : 0, 1913556299, 219224920, -1970920242) != 0) {
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.RECTANGLE);
            background.setCornerRadius(cardRadius);
            background.setColor(whiteColor);
            target.setBackground(background);
            target.setClipToOutline(true);
            target.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        } else {
            target.setBackgroundResource(R.drawable.bg_home_banner_inner_square_white);
            target.setClipToOutline(false);
        }
    }

    /**
     * Returns the same layout resource for every context.
     */
    public static int getHeadCardLayout(@NonNull Context context) {
        return R.layout.layout_film_head_rv_card;
    }

    /**
     * Keeps params that already support margins. Otherwise it replaces them with full-width
     * LinearLayout params whose height comes from ConstEncrypt.a, which drops the previous width
     * and height.
     */
    public static void ensureMarginLayoutParams(View target) {
        if (JniBridge.ji(JniBridge.i(target.getLayoutParams(), ViewGroup.MarginLayoutParams.class) ? 1 : 0,
                -5131962, -1621490541, -1787689208) != 0) {
            return;
        }
        target.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ConstEncrypt.a(1724582740, 1823295095)
        ));
    }

    /**
     * Returns the view's own FrameLayout params when present, so changes to them affect the view.
     * Otherwise it creates match-parent params, sets them on the view, then returns them.
     */
    @NonNull
    public static FrameLayout.LayoutParams ensureFrameLayoutParams(View target) {
        ViewGroup.LayoutParams params = target.getLayoutParams();
        if (JniBridge.ji(JniBridge.i(params, FrameLayout.LayoutParams.class) ? 1 : 0,
                240956100, -1876994161, 1809471382) != 0) {
            return (FrameLayout.LayoutParams) params;
        }
        FrameLayout.LayoutParams defaultParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        target.setLayoutParams(defaultParams);
        return defaultParams;
    }

}

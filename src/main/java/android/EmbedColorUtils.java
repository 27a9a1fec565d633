/*
 * Turns an embedded-web list item's settings and the current theme into colors, flags and strings
 * for showing web content. The item getters read Integer fields of AhailoveBean.ListBean and count
 * a field as set only when it passes the check against 1. resolveChromeColor,
 * getEmbedBackgroundColor and getNavBarColor prefer the parsed custom chrome color and otherwise
 * fall back to a theme color. buildColorInfo, buildExtendedColorInfo, buildUserAgent and
 * buildStyleString join decoded text pieces with formatHex output. Several methods first read a
 * dispatch value from JniBridge; when it is nonzero they call one of four trigger handlers and
 * return 0, null or nothing.
 */
package android;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.bean.AhailoveBean;

/**
 * Static color helpers for embedded-web items. Each per-item helper first runs the
 * EmbedUtils.isEmbedWeb check and gives a neutral result (DEFAULT, 0, null or false) when that
 * check yields 0.
 */
public abstract class EmbedColorUtils {

    /**
     * Holds two immutable settings for a block. DEFAULT is what non-embed items get: pager swipe
     * off and no bottom-nav color.
     */
    public static final class BlockConfig {

        public static final BlockConfig DEFAULT = new BlockConfig(false, null);
        public final boolean pagerSwipe;
        /**
         * Null means no usable custom bottom-nav color, so callers should keep their own.
         */
        public final Integer bottomNavColor;

        public BlockConfig(boolean pagerSwipe, Integer bottomNavColor) {
            this.pagerSwipe = pagerSwipe;
            this.bottomNavColor = bottomNavColor;
        }
    }

    // ---- Block config ----

    public static BlockConfig buildBlockConfig(AhailoveBean.ListBean item) {
        // Every non-embed item shares the single DEFAULT instance, so no new object is allocated
        // for it.
        if (JniBridge.ji(EmbedUtils.isEmbedWeb(item) ? 1 : 0, -926998078, 1451103902, 1800963457) == 0) return BlockConfig.DEFAULT;
        // The pager-swipe flag is an Integer field that is tested with isCustomColorSet, the same
        // 1-means-on test used for the color flags. getBottomNavColor repeats the embed check
        // itself.
        return new BlockConfig(
                isCustomColorSet(item.getEmbedBlockPagerSwipe()),
                getBottomNavColor(item));
    }

    // ---- Color helpers ----

    public static boolean isValidColorString(String c) {
        // This guard must run before c.trim(), because TextUtils.isEmpty is true for both null and
        // "" and a null c would throw on the next line.
        if (JniBridge.ji(TextUtils.isEmpty(c) ? 1 : 0, 102036581, 1867284591, -1665022249) != 0) return false;
        // Trimming first means leading or trailing spaces do not change the length or
        // first-character tests.
        String t = c.trim();
        // Only the trimmed length and the first character are tested here. Other bad characters
        // can still pass and are left for Color.parseColor to reject.
        return JniBridge.jeq(t.length(), ConstEncrypt.a(-1236620828, 1137908542), -647533749, -92410345, -696043647)
                && JniBridge.jeq(t.charAt(0), ConstEncrypt.a(-1423445430, 1589526708), 383706815, -1590654704, 1115151730);
    }

    public static Integer parseColorOrNull(String c) {
        // Strings that fail the shape check give null without reaching Color.parseColor.
        if (JniBridge.ji(isValidColorString(c) ? 1 : 0, 1517276363, -1725685515, 919756515) == 0) return null;
        // Color.parseColor does not trim, so the trimmed text is passed. Its
        // IllegalArgumentException for an unknown format becomes null, so the result is either
        // null or an ARGB int.
        try { return Color.parseColor(c.trim()); } catch (IllegalArgumentException e) { return null; }
    }

    /**
     * A custom chrome color is used only when getChromeColorAlpha reports it and the string also
     * parses. Otherwise the surface color is returned, for example when the string passes the
     * shape check but Color.parseColor rejects it.
     */
    public static int resolveChromeColor(Context ctx, AhailoveBean.ListBean item) {
        if (getChromeColorAlpha(item) > 0.0F) {
            Integer custom = parseColorOrNull(
                    JniBridge.jo(item, 226799160, 141572460, -261282423) != null ? item.getEmbedChromeColor() : null);
            if (JniBridge.jo(custom, 713644194, 812606366, -276854303) != null) return custom;
        }
        // The fallback follows system night mode through getSurfaceColor, not the item.
        return getSurfaceColor(ctx);
    }

    /**
     * Returns exactly 1 or 0, so callers' "> 0" tests act as a boolean. All three must hold: an
     * embed item, a custom-chrome flag that passes the check against 1, and a color string of
     * valid shape. Shape alone does not guarantee the string parses.
     */
    public static float getChromeColorAlpha(AhailoveBean.ListBean item) {
        if (JniBridge.ji(EmbedUtils.isEmbedWeb(item) ? 1 : 0, -364917746, 642381091, 972000240) == 0) return 0.0F;
        if (JniBridge.ji(isCustomColorSet(item.getEmbedChromeCustom()) ? 1 : 0, 843288734, -1364462703, 1769066962) == 0) return 0.0F;
        return JniBridge.ji(isValidColorString(item.getEmbedChromeColor()) ? 1 : 0, -617731261, 711584987, 81687877) != 0
                ? 1.0F : 0.0F;
    }

    /**
     * Gives null in three cases: a non-embed item, an unset custom flag, or a string that fails
     * validation or parsing.
     */
    public static Integer getBottomNavColor(AhailoveBean.ListBean item) {
        if (JniBridge.ji(EmbedUtils.isEmbedWeb(item) ? 1 : 0, 1631525582, 490006306, -1986900175) == 0) return null;
        if (JniBridge.ji(isCustomColorSet(item.getEmbedBottomNavCustom()) ? 1 : 0, 27086691, 1013771545, -932704089) == 0) return null;
        return parseColorOrNull(item.getEmbedBottomNavColor());
    }

    /**
     * The default here is the opposite of isWebDarkModeFollowed: a missing field counts as on.
     */
    public static boolean isWebScrollUnderNav(AhailoveBean.ListBean item) {
        if (JniBridge.ji(EmbedUtils.isEmbedWeb(item) ? 1 : 0, 1074033216, 869461703, -2041631142) == 0) return false;
        Integer v = item.getEmbedWebScrollUnderNav();
        // A null field returns true. A non-null value returns true only when it passes the jeq
        // test against 1.
        return JniBridge.jo(v, -1090301928, -1821100927, -638659004) == null
                || JniBridge.jeq(v, 1, 1581748057, 57811499, -1465114705);
    }

    /**
     * A missing field counts as off. Only a non-null value that passes the jeq test against 1
     * gives true.
     */
    public static boolean isWebDarkModeFollowed(AhailoveBean.ListBean item) {
        if (JniBridge.ji(EmbedUtils.isEmbedWeb(item) ? 1 : 0, -161463548, 1521489581, 1498015604) == 0) return false;
        Integer v = item.getEmbedWebFollowDarkMode();
        return JniBridge.jo(v, 599596021, -145567999, 561407529) != null
                && JniBridge.jeq(v, 1, 1622841735, -1694768104, 265867074);
    }

    /**
     * The dispatch branch returns 0, which as an ARGB int is fully transparent black. Callers get
     * that instead of a real color.
     */
    public static int getEmbedBackgroundColor(Context context, AhailoveBean.ListBean item) {
        // Native dispatch check: any non-zero result is routed to a trap handler.
        int dispatch = JniBridge.x1(1582423923);
        if (dispatch != 0) {
            if (dispatch == 1) {
                DispatchTrapOne.trigger();
            } else if (dispatch == 2) {
                DispatchTrapTwo.trigger();
            } else if (dispatch == 3) {
                DispatchTrapThree.trigger();
            } else {
                DispatchTrapDefault.trigger();
            }
            return 0;
        }
        // This uses the same custom-chrome preference as resolveChromeColor, but the fallback
        // differs: the activity_background resource instead of the surface color.
        if (getChromeColorAlpha(item) > 0f) {
            Integer preserved = parseColorOrNull(
                    JniBridge.jo(item, -1561246533, 230638485, 1524086259) != null ? item.getEmbedChromeColor() : null);
            if (JniBridge.jo(preserved, -1109435482, 1312884726, 101183117) != null) return preserved;
        }
        // With no context the resource cannot be read, so opaque Color.WHITE is returned instead.
        return JniBridge.jo(context, 1742588979, -1419374797, 958558685) != null
                ? ContextCompat.getColor(context, com.video.R.color.activity_background)
                : Color.WHITE;
    }

    /**
     * Changes backgrounds only when a custom chrome color applies. Otherwise the existing
     * backgrounds are left as they are and nothing resets them.
     */
    public static void applySkeletonBackground(View view, AhailoveBean.ListBean item) {
        int dispatch = JniBridge.x1(-2003402591);
        if (dispatch != 0) {
            if (dispatch == 1) {
                DispatchTrapOne.trigger();
            } else if (dispatch == 2) {
                DispatchTrapTwo.trigger();
            } else if (dispatch == 3) {
                DispatchTrapThree.trigger();
            } else {
                DispatchTrapDefault.trigger();
            }
            return;
        }
        if (JniBridge.jo(view, -767676499, 1947984400, 1404862304) == null) return;
        // Since getChromeColorAlpha returns only 0 or 1, this negated test is the same as alpha >
        // 0.
        if (!(getChromeColorAlpha(item) <= 0.0F)) {
            setBackgroundRecursive(view, com.video.R.drawable.bg_embed_web_skeleton_block_custom);
        }
    }

    /**
     * Only leaf views receive the drawable; ViewGroup containers keep their own background.
     * Recursion goes as deep as the view tree.
     */
    public static void setBackgroundRecursive(View view, int drawableRes) {
        if (JniBridge.ji(JniBridge.i(view, ViewGroup.class) ? 1 : 0, -496832030, 2008354292, 1615744715) != 0) {
            ViewGroup vg = (ViewGroup) view;
            // Each child is visited in index order, and nested groups are handled by the recursive
            // call.
            for (int i = 0; !JniBridge.jge(i, vg.getChildCount(), 126929832, -1634985510, 1820680367); i++) {
                setBackgroundRecursive(vg.getChildAt(i), drawableRes);
            }
        } else {
            // A non-group view gets the resource directly. A null child reaching this line would
            // throw.
            view.setBackgroundResource(drawableRes);
        }
    }

    /**
     * Used for any Integer on/off field, not just colors. Null or any value failing the jeq test
     * against 1 counts as off.
     */
    public static boolean isCustomColorSet(Integer value) {
        return JniBridge.jo(value, 688134210, 1275866464, -1869510657) != null
                && JniBridge.jeq(value, 1, -1287546724, 1908902644, 924819637);
    }

    /**
     * Returns 0 on the dispatch branch, so callers that format the result will format 0 rather
     * than black.
     */
    public static int getBlackColor(Context ctx) {
        int dispatch = JniBridge.x2(1040886962);
        if (dispatch != 0) {
            if (dispatch == 1) {
                DispatchTrapOne.trigger();
            } else if (dispatch == 2) {
                DispatchTrapTwo.trigger();
            } else if (dispatch == 3) {
                DispatchTrapThree.trigger();
            } else {
                DispatchTrapDefault.trigger();
            }
            return 0;
        }
        return ContextCompat.getColor(ctx, com.video.R.color.black);
    }

    /**
     * Reads the four colors in a fixed order (surface, primary, light theme background, black) and
     * joins each formatted value between decoded pieces that share one key.
     */
    public static String buildColorInfo(Context contentContext) {
        int surface = getSurfaceColor(contentContext);
        int primary = getPrimaryColor(contentContext);
        int themeLightBg = getThemeLightBgColor(contentContext);
        int black = getBlackColor(contentContext);
        // The order of the pieces must match the order of the colors; swapping them would put each
        // hex value after the wrong text.
        return StringEncrypt.r(new int[] {
                61075, 22519, 40094, 52098, 2792, 23254,
                42094, 60644, 9857, 16832, 34656}, 720639656) + formatHex(surface)
                + StringEncrypt.r(new int[] {
                61061, 22519, 40128, 52121, 2785, 23237,
                42103, 60578, 9934, 16855, 34600, 52577,
                31545, 14738, 60180, 46093, 32318}, 720639656) + formatHex(primary)
                + StringEncrypt.r(new int[] {
                61061, 22519, 40128, 52121, 2785, 23237,
                42103, 60578, 9934, 16855, 34600, 52577,
                31545, 14738, 60180, 46093, 32297, 13912,
                45182, 29768, 15759, 59977, 43515}, 720639656) + formatHex(themeLightBg)
                + StringEncrypt.r(new int[] {
                61061, 22519, 40128, 52121, 2785, 23237,
                42103, 60578, 9934, 16851, 34623, 52592,
                31520, 14793}, 720639656) + formatHex(black)
                + StringEncrypt.r(new int[] {
                61061}, 720639656);
    }

    /**
     * Reports the same four colors as buildColorInfo, in the same order, but computes them inline
     * and adds its own dispatch check, which returns null.
     */
    public static String buildExtendedColorInfo(Context contentContext) {
        int dispatch = JniBridge.x2(1298796227);
        if (dispatch != 0) {
            if (dispatch == 1) {
                DispatchTrapOne.trigger();
            } else if (dispatch == 2) {
                DispatchTrapTwo.trigger();
            } else if (dispatch == 3) {
                DispatchTrapThree.trigger();
            } else {
                DispatchTrapDefault.trigger();
            }
            return null;
        }
        // Each formatted color sits between decoded pieces. The last piece closes the string after
        // the black value.
        return StringEncrypt.r(new int[] {
                61078, 22460, 40088, 52100, 2794, 23248,
                42092, 60582, 9869, 16783, 34675, 52595,
                31520, 14721, 60191, 46095, 32370, 13909,
                45157, 29711, 15764, 59904, 43429, 32647,
                50491, 3735, 16792, 41200, 58877, 10986,
                23090, 38985, 53156, 5871, 24389, 37131,
                21272, 5557, 56315, 35031, 18514, 7755,
                58885, 41047, 24755, 849, 52491, 35762,
                47366, 63474, 12017, 30680, 45187, 61699,
                29396, 48487, 63666, 10624, 26495, 48426,
                34568, 16723, 715, 58058, 44065, 26687,
                7785, 54847, 36126, 21487, 4462, 54197,
                38250, 56551, 6607, 20104, 33826, 56368,
                9207, 25170, 41881}, 720639656) + formatHex(getSurfaceColor(contentContext))
                + StringEncrypt.r(new int[] {
                61081, 22515, 40150, 52121, 2727, 23255,
                42080, 60605, 9907, 16853, 34613, 52600,
                31537, 14721, 60178, 46093, 32300, 13843,
                45114, 29698, 15764, 59989, 43424, 32666,
                50483, 3791, 16773, 41191, 58874, 10995,
                23165, 39007, 53170, 5803, 24348, 37185}, 720639656) + formatHex(getPrimaryColor(contentContext))
                + StringEncrypt.r(new int[] {
                61081, 22515, 40150, 52121, 2727, 23255,
                42080, 60605, 9907, 16853, 34613, 52600,
                31537, 14721, 60178, 46093, 32300, 13843,
                45114, 29698, 15764, 59989, 43424, 32666,
                50483, 3791, 16773, 41191, 58874, 10995,
                23165, 39007, 53170, 5793, 24412, 37135,
                21274, 5555, 56315, 34997, 18450, 7689}, 720639656) + formatHex(getThemeLightBgColor(contentContext))
                + StringEncrypt.r(new int[] {
                61081, 22515, 40150, 52121, 2727, 23255,
                42080, 60605, 9907, 16853, 34613, 52600,
                31537, 14721, 60178, 46093, 32300, 13843,
                45114, 29698, 15764, 59989, 43424, 32666,
                50483, 3791, 16769, 41200, 58859, 10986,
                23099, 38913, 53228}, 720639656) + formatHex(getBlackColor(contentContext))
                + StringEncrypt.r(new int[] {
                61081, 22515, 40150, 52119, 2794, 23237,
                42097, 60586, 9867, 16783, 34623, 52513,
                31535, 14734, 60187, 46173, 32300, 13853,
                45100}, 720639656);
    }

    /**
     * Wraps buildColorInfo between two decoded pieces. It has no dispatch check of its own, but
     * getBlackColor inside it does.
     */
    public static String buildUserAgent(Context contentContext) {
        return StringEncrypt.r(new int[] {
                61058, 22441, 40089, 52115, 2789, 23233,
                42043, 60659, 9873, 16840, 34613, 52604, 31535}, 720639656) +
                buildColorInfo(contentContext)
                + StringEncrypt.r(new int[] {
                61123, 22502, 40130, 52121, 2813, 23261,
                42089, 60588, 9949}, 720639656);
    }

    /**
     * Builds a style string from the item's chrome color and a text color chosen for contrast
     * against it. Returns null on the dispatch branch.
     */
    public static String buildStyleString(Context contentContext, AhailoveBean.ListBean item) {
        int dispatch = JniBridge.x1(-1648575437);
        if (dispatch != 0) {
            if (dispatch == 1) {
                DispatchTrapOne.trigger();
            } else if (dispatch == 2) {
                DispatchTrapTwo.trigger();
            } else if (dispatch == 3) {
                DispatchTrapThree.trigger();
            } else {
                DispatchTrapDefault.trigger();
            }
            return null;
        }
        // The chrome color falls back to the surface color when no custom color applies, so the
        // style always gets a concrete value.
        int chromeColor = resolveChromeColor(contentContext, item);
        // The text color is derived from the resolved chrome color, so it always matches the
        // background actually used.
        int textColor = getContrastTextColor(chromeColor);
        return StringEncrypt.r(new int[] {
                61058, 22523, 40105, 52133, 2762, 23280,
                42076, 60569, 9894, 16775, 34610, 52604,
                31545, 14751, 60248, 46152, 32364, 13888,
                45178, 29763, 15833, 59905, 43433, 32653,
                50489, 3718, 16843, 41129, 58878, 11003,
                23144, 38988, 53227, 5858, 24401, 37131,
                21272, 5606, 56237, 35044, 18519, 7755,
                58911, 41026, 24754, 855, 52561, 35811,
                47442, 63464, 12018, 30675, 45260, 61717,
                29332, 48480, 63722, 10710, 26456, 48433,
                34563, 16727, 710, 57989, 44081, 26659,
                7735, 54897, 36176, 21415, 4400, 54186,
                38242, 56561, 6608, 20173, 33900, 56382,
                9150, 25111, 41930, 50353, 3941, 18142,
                65455, 46198, 29655, 12963, 61990, 35867,
                13412, 65232, 43319, 28630, 9546, 966,
                16723, 33738, 56354, 9769, 28246, 39207,
                56542, 5378, 21229, 37358, 53392, 28155,
                54991, 39192, 18598, 3201, 49677, 41959,
                24790, 10144, 64866, 34728, 18768, 64433,
                15695, 29225, 45104, 61455, 13931, 20040,
                63459, 14460, 27481, 42257, 58301, 16619,
                4024, 50718, 40841, 26753, 10668, 55998,
                38310, 20625, 4417, 57216, 38188, 44034,
                6582, 23044, 35349, 50277, 117, 24940,
                44788, 58840, 15178}, 720639656) + formatHex(chromeColor)
                + StringEncrypt.r(new int[] {
                61061, 22439, 40079, 52101, 2797, 23261,
                42110, 60589, 9866, 16852, 34602, 52580,
                31541, 14730, 60252, 46098, 32360, 13905,
                45167, 29716, 15750, 59985, 43432, 32655,
                50486, 3791, 16796, 41185, 58870, 10995,
                23151, 38935, 53160, 5865, 24414, 37138,
                21272, 5545, 56244, 35064, 18507, 7773,
                58908, 41051, 24763, 860, 52488, 35746,
                47389, 63461, 12009, 30680, 45270, 61700,
                29376, 48503, 63666, 10650, 26459, 48445,
                34581, 16664, 723, 58006, 44088, 26677,
                7718, 54883, 36176, 21421, 4465, 54194,
                38265, 56495}, 720639656) + formatHex(textColor)
                + StringEncrypt.r(new int[] {
                61061, 22460, 40066, 52100, 2813, 23177,
                42102, 60576, 9881, 16834, 34656, 52537,
                31585, 14723, 60190, 46159, 32360, 13917,
                45177, 29770, 15818, 59989, 43428, 32641,
                50495, 3722, 16769, 41135, 58786, 10928,
                23081, 38934, 53165, 5859, 24414, 37138,
                21328, 5565, 56302, 35071, 18519, 7746,
                58897, 40968, 24750, 836, 52555, 35762,
                47455, 63480, 12024, 30671, 45265, 61718,
                29377, 48480, 63666, 10636, 26459, 48501,
                34566, 16719, 711, 58079, 44091, 26748,
                7714, 54909, 36189, 21430, 4472, 54191,
                38192, 56552, 6552, 20106, 33843, 56355,
                9129, 25106, 41947, 50406, 3896, 18077,
                65514, 46176, 29653, 12966, 62068, 35906,
                13371, 65166, 43377, 28561, 9544, 905,
                16707, 33754, 56376, 9836, 28171, 39203,
                56523, 5404, 21234, 37375, 53456, 28153,
                55000, 39174, 18687, 3282, 18825, 15328,
                63443, 16715, 39148, 54807, 4825, 64438,
                15632, 29228, 45117, 61469, 13884, 19994,
                63403, 14372, 27398, 42318, 58284, 16560,
                4077, 50774, 40841, 26753, 10747, 56035,
                38312}, 720639656);
    }

    /**
     * In night mode this returns a fixed value; otherwise it returns the white resource.
     */
    public static int getSurfaceColor(Context ctx) {
        boolean isDark = JniBridge.ji(ThemeManager.isSystemNightMode(ctx) ? 1 : 0, -1358851374, 1805474677, 822442874) != 0;
        return isDark ? ConstEncrypt.a(595814849, 689625884)
                      : ContextCompat.getColor(ctx, com.video.R.color.white);
    }

    /**
     * Resolves colorPrimary from the theme and passes the colorPrimary resource as the fallback
     * argument.
     */
    public static int getPrimaryColor(Context ctx) {
        return ThemeColors2.resolveThemeColor(ctx, com.video.R.attr.colorPrimary,
                ContextCompat.getColor(ctx, com.video.R.color.colorPrimary));
    }

    /**
     * A usable custom chrome color makes this return a fixed value rather than the custom color
     * itself.
     */
    public static int getNavBarColor(Context ctx, AhailoveBean.ListBean item) {
        int dispatch = JniBridge.x(-119317847);
        if (dispatch != 0) {
            if (dispatch == 1) {
                DispatchTrapOne.trigger();
            } else if (dispatch == 2) {
                DispatchTrapTwo.trigger();
            } else if (dispatch == 3) {
                DispatchTrapThree.trigger();
            } else {
                DispatchTrapDefault.trigger();
            }
            return 0;
        }
        if (getChromeColorAlpha(item) > 0.0F) {
            Integer custom = parseColorOrNull(
                JniBridge.jo(item, 635445741, 1676579077, -1281949131) != null ? item.getEmbedChromeColor() : null);
            if (JniBridge.jo(custom, -592049255, 1993191561, 1608649165) != null) {
                return ConstEncrypt.a(-2072100171, -1760030825);
            }
        }
        // In night mode this returns -1, which as an ARGB int is opaque white; otherwise it
        // returns the black color resource.
        return JniBridge.ji(ThemeManager.isSystemNightMode(ctx) ? 1 : 0, 1708962895, 597816183, -1276840475) != 0
            ? -1 : ContextCompat.getColor(ctx, com.video.R.color.black);
    }

    /**
     * Scales alpha down linearly. For example 0.8 with factor 0.25 gives 0.8*0.75 = 0.6, and a
     * factor of 1 gives 0.
     */
    public static float scaleAlpha(float alpha, float darkFactor) {
        return alpha * (1.0F - darkFactor);
    }

    /**
     * The color is masked before formatting, so the output depends on both the mask and the
     * decoded pattern. Callers append the result directly to decoded text.
     */
    public static String formatHex(int color) {
        return String.format(StringEncrypt.r(new int[] {
                61085, 22527, 40157, 52188, 2769}, 720639656), color & ConstEncrypt.a(-208965395, 116211151));
    }

    /**
     * A null color counts as not bright instead of being unboxed, which would throw.
     */
    public static boolean hasBrightColor(Integer color) {
        if (JniBridge.jo(color, -1030729654, -1739965723, -1354508174) == null) return false;
        return isBrightColor(color);
    }

    /**
     * Turns shouldUseDarkColor into 1 or 0 so it can be used as darkFactor in scaleAlpha or
     * blendColors.
     */
    public static float getDarkModeFactor(Context ctx, Integer color) {
        return JniBridge.ji(shouldUseDarkColor(ctx, color) ? 1 : 0, -1633021790, -1717357993, -225406936) != 0 ? 1.0F : 0.0F;
    }

    /**
     * Turns hasBrightColor into 1 or 0; a null color gives 0.
     */
    public static float brightColorAlpha(Integer color) {
        return JniBridge.ji(hasBrightColor(color) ? 1 : 0, -327446197, -1522471377, -1130181191) != 0 ? 1.0F : 0.0F;
    }

    /**
     * Brightness is judged by the largest RGB channel and ignores alpha. For example r=10, g=200,
     * b=30 gives max 200, which is then tested against the threshold.
     */
    public static boolean isBrightColor(int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        int max = Math.max(r, Math.max(g, b));
        return !JniBridge.jle(max, ConstEncrypt.a(1034534537, -936375172), 32872048, 1267514009, -1075798476);
    }

    /**
     * Returns 0 on the dispatch branch. Otherwise it picks one of two fixed colors from the
     * background's luminance.
     */
    public static int getContrastTextColor(int bgColor) {
        int dispatch = JniBridge.x2(-1486015135);
        if (dispatch != 0) {
            if (dispatch == 1) {
                DispatchTrapOne.trigger();
            } else if (dispatch == 2) {
                DispatchTrapTwo.trigger();
            } else if (dispatch == 3) {
                DispatchTrapThree.trigger();
            } else {
                DispatchTrapDefault.trigger();
            }
            return 0;
        }
        // ColorUtils.calculateLuminance returns relative luminance between 0 and 1, and that value
        // is compared with the threshold on the next line.
        double luminance = ColorUtils.calculateLuminance(bgColor);
        return luminance > ConstEncrypt.d(4450363696002887042L, 7330822729941894853L)
                ? ConstEncrypt.a(-590835871, -691493851) : ConstEncrypt.a(1157420387, 1322241300);
    }

    /**
     * Resolves themePrimaryLightBg from the theme and passes the theme_blue_light_bg resource as
     * the fallback argument.
     */
    public static int getThemeLightBgColor(Context ctx) {
        return ThemeColors2.resolveThemeColor(ctx, com.video.R.attr.themePrimaryLightBg,
                ContextCompat.getColor(ctx, com.video.R.color.theme_blue_light_bg));
    }

    /**
     * With condition set, both steps blend toward useFirstColor, so the result is useFirstColor.
     * Otherwise it mixes start to end by fraction, then moves toward useFirstColor by darkFactor.
     * For example 0xFF000000 to 0xFFFFFFFF at fraction 0.5 gives 0xFF7F7F7F, because 127.5 is cast
     * down to 127, and with darkFactor 0 that is the result.
     */
    public static int blendColors(int startColor, int endColor, int useFirstColor, float fraction, float darkFactor, boolean condition) {
        int blendTarget = JniBridge.ji(condition ? 1 : 0, -1070361908, -316456688, -662085375) != 0
                ? useFirstColor
                : ColorUtils.blendARGB(startColor, endColor, fraction);
        return ColorUtils.blendARGB(blendTarget, useFirstColor, darkFactor);
    }

    /**
     * Runs blendColors with a fixed start, end and override triple.
     */
    public static int blendLightColors(float fraction, float darkFactor, boolean condition) {
        return blendColors(ConstEncrypt.a(-844353403, -943688529), ConstEncrypt.a(476743648, 384641827),
                ConstEncrypt.a(421336423, 325797973), fraction, darkFactor, condition);
    }

    /**
     * Runs blendColors with another fixed triple; only the three colors differ from
     * blendLightColors.
     */
    public static int blendDarkColors(float fraction, float darkFactor, boolean condition) {
        return blendColors(ConstEncrypt.a(-470383246, 1451613507), ConstEncrypt.a(-1918878336, -2016772946),
                ConstEncrypt.a(1602952523, -1695723415), fraction, darkFactor, condition);
    }

    /**
     * Runs blendColors with a third fixed triple, used the same way as the other two.
     */
    public static int blendAccentColors(float fraction, float darkFactor, boolean condition) {
        return blendColors(ConstEncrypt.a(1602126368, 1426644754), ConstEncrypt.a(1553081946, 1444252313),
                ConstEncrypt.a(1651228109, 1746788607), fraction, darkFactor, condition);
    }

    /**
     * A null color gives false. When the night-mode check yields 0, the answer is true for any
     * color. In night mode the answer depends on isBrightColor.
     */
    public static boolean shouldUseDarkColor(Context ctx, Integer color) {
        if (JniBridge.jo(color, 576312347, -1838087007, 1169252967) == null) return false;
        if (JniBridge.ji(ThemeManager.isSystemNightMode(ctx) ? 1 : 0, 1676896683, 94143027, -1812571835) == 0) return true;
        return isBrightColor(color);
    }
}

/*
 * Maps a level to colors, a scale, a stage, a type and numeric values for display. Nearly every
 * path starts from clampLevel, and getStage then buckets the clamped level; getType, the boolean
 * checks and most color methods switch on that stage. Colors come from two static tables filled
 * once in the class initializer, then mixed toward white (-1) or fixed colors with
 * ColorUtils.blendARGB, where ratio 0 keeps the first color and 1 gives the second. Several
 * methods first read a JniBridge state and, when it is nonzero, run one of four handlers and
 * return 0, 0.0f or false instead.
 */
package android;

import android.content.Context;

import androidx.core.graphics.ColorUtils;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

/**
 * 等级配色管理器（LevelColors）
 * <p>
 * 根据等级计算阶段、类型以及各类显示颜色和参数。
 */
public abstract class LevelColors {
    /**
     * 明亮模式颜色表，按等级（从 1 开始）减一索引
     */
    public static final int[] lightColors;

    /**
     * 黑夜模式颜色表，按等级（从 1 开始）减一索引
     */
    public static final int[] darkColors;

    static {
        // Both tables are built in the class initializer before any method can read them; array
        // lengths and the slots past index 5 are decrypted values, and a slot outside the
        // allocated length would throw during class initialization and leave the class unusable.
        int[] light = new int[ConstEncrypt.decryptInt(868974869, -967691321)];
        light[0] = ConstEncrypt.decryptInt(243394581, 77605371);
        light[1] = ConstEncrypt.decryptInt(-397256585, -502884968);
        light[2] = ConstEncrypt.decryptInt(1127054173, 1227779378);
        light[3] = ConstEncrypt.decryptInt(-515836860, -350650039);
        light[4] = ConstEncrypt.decryptInt(1150571525, 1322862287);
        light[5] = ConstEncrypt.decryptInt(-2089679780, -1995540742);
        light[ConstEncrypt.decryptInt(-464078783, 298781338)] = ConstEncrypt.decryptInt(338476167, 518762724);
        light[ConstEncrypt.decryptInt(-324125753, 423069981)] = ConstEncrypt.decryptInt(1907443402, 2064993447);
        light[ConstEncrypt.decryptInt(-2138493134, 1964023271)] = ConstEncrypt.decryptInt(-1097248681, -1269076123);
        light[ConstEncrypt.decryptInt(-198543972, 28559176)] = ConstEncrypt.decryptInt(-870680089, -960580155);
        light[ConstEncrypt.decryptInt(-1317235625, 1155868288)] = ConstEncrypt.decryptInt(925811251, 1026301201);
        light[ConstEncrypt.decryptInt(820616148, -982505214)] = ConstEncrypt.decryptInt(1887924492, 2062982820);
        light[ConstEncrypt.decryptInt(-493423969, 386875470)] = ConstEncrypt.decryptInt(-190026595, -19406052);
        light[ConstEncrypt.decryptInt(-1782404349, 1616583123)] = ConstEncrypt.decryptInt(503421550, 340867065);
        light[ConstEncrypt.decryptInt(-953789855, 851435698)] = ConstEncrypt.decryptInt(-864194931, -972262296);
        lightColors = light;
        // The dark table is filled the same way; getThemeColor indexes both tables with one value,
        // so both must cover the whole clamped level range.
        int[] dark = new int[ConstEncrypt.decryptInt(-185422428, 23797622)];
        dark[0] = ConstEncrypt.decryptInt(2010414088, 2107207311);
        dark[1] = ConstEncrypt.decryptInt(988954269, 814431274);
        dark[2] = ConstEncrypt.decryptInt(2101065347, 2003290758);
        dark[3] = ConstEncrypt.decryptInt(-1788626387, -1625366272);
        dark[4] = ConstEncrypt.decryptInt(-354927182, -526102764);
        dark[5] = ConstEncrypt.decryptInt(212930390, 114843947);
        dark[ConstEncrypt.decryptInt(-425409064, 322795267)] = ConstEncrypt.decryptInt(-160489682, -59159277);
        dark[ConstEncrypt.decryptInt(-1693565441, 1855426341)] = ConstEncrypt.decryptInt(-811823370, -982854453);
        dark[ConstEncrypt.decryptInt(1051721528, -885633555)] = ConstEncrypt.decryptInt(-322781889, -422528227);
        dark[ConstEncrypt.decryptInt(-1060604781, 894551623)] = ConstEncrypt.decryptInt(-1734214704, -1839994126);
        dark[ConstEncrypt.decryptInt(503669186, -342043883)] = ConstEncrypt.decryptInt(-1478257754, -1380023932);
        dark[ConstEncrypt.decryptInt(-1407130209, 1505318729)] = ConstEncrypt.decryptInt(1177539538, 1279912853);
        dark[ConstEncrypt.decryptInt(1934223636, -2033165371)] = ConstEncrypt.decryptInt(-1704410897, -1878124105);
        dark[ConstEncrypt.decryptInt(-360735110, 535178410)] = ConstEncrypt.decryptInt(-292614566, -454625559);
        dark[ConstEncrypt.decryptInt(-2127059533, 1957566304)] = ConstEncrypt.decryptInt(-328101178, -434638239);
        darkColors = dark;
    }

    /**
     * 获取主题色，根据等级返回相应颜色
     * <p>
     * 根据当前是否为黑夜模式，从黑夜或明亮模式颜色表中返回颜色。
     *
     * @param context 应用上下文
     * @param level   输入等级（值受 clampLevel 限制）
     * @return 对应等级的颜色（明亮或黑夜模式）
     */
    public static int getThemeColor(Context context, int level) {
        // Clamping first keeps the index at least 0 after the decrement: a level that clampLevel
        // maps to 1 reads slot 0 of whichever table is chosen below.
        int i = clampLevel(level);
        // Night mode is chosen only when the JniBridge.jo call returns non-null and the
        // JniBridge.ji call on the system night flag (passed as 1 or 0) returns nonzero; if either
        // fails, the light table is used.
        i--; // 转换为 0 基索引

        // 判断是否为黑夜模式
        boolean isNight = JniBridge.jo(context, -535477420, -1426753365, -1082554078) != null
                && JniBridge.ji(ThemeManager.isSystemNightMode(context) ? 1 : 0, -296644584, -55155370, -411154541) != 0;

        // 返回对应模式下的颜色
        return isNight ? darkColors[i] : lightColors[i];
    }

    /**
     * 固定返回 -1（白色），与等级无关
     *
     * @param level 等级数值
     * @return -1
     */
    public static int noColor(int level) {
        // Because the int -1 has every bit set, alpha and all three channels are 0xFF for every
        // input.
        return -1;
    }

    /**
     * 获取等级对应的基础颜色
     * <p>
     * 按阶段选取混合系数，将调色板颜色与固定目标色混合。
     *
     * @param level 等级数值
     * @return 基础颜色
     */
    public static int getBaseColor(int level) {
        level = clampLevel(level);
        int stage = getStage(level);

        // 按阶段选取混合系数
        float factor;
        // The stage comes from the clamped level; stages 0 to 6 each pick their own decrypted
        // factor and any other stage value takes the default one.
        switch (stage) {
            case 0:
                factor = ConstEncrypt.decryptFloat(-1513317860, 1855579148);
                break;
            case 1:
                factor = ConstEncrypt.decryptFloat(1187764286, -1940425637);
                break;
            case 2:
                factor = ConstEncrypt.decryptFloat(-154546570, 1040083152);
                break;
            case 3:
                factor = ConstEncrypt.decryptFloat(-2084637512, 1223396008);
                break;
            case 4:
                factor = ConstEncrypt.decryptFloat(133593860, -871461257);
                break;
            case 5:
                factor = ConstEncrypt.decryptFloat(385674917, -582579342);
                break;
            case 6:
                factor = ConstEncrypt.decryptFloat(432583933, -769342289);
                break;
            default:
                factor = ConstEncrypt.decryptFloat(-649181640, 309601263);
                break;
        }

        // 将调色板颜色按系数与目标色混合
        int sourceColor = getPaletteColor(level);
        // The palette color moves toward one fixed decrypted color by the stage factor, so a
        // factor of 0 would keep the palette color and 1 would give the target.
        return ColorUtils.blendARGB(sourceColor, ConstEncrypt.decryptInt(-1570140669, -1460650786), factor);
    }

    /**
     * 获取等级对应的原始调色板颜色
     * <p>
     * 直接从明亮模式颜色表中获取等级对应的颜色值，不经过任何处理。
     *
     * @param level 输入等级（值受 clampLevel 限制）
     * @return 原始调色板颜色
     */
    public static int getPaletteColor(int level) {
        // Unlike getThemeColor this always reads lightColors, ignoring night mode; a clamped level
        // L reads slot L - 1, so level 1 reads lightColors[0].
        level = clampLevel(level);
        // 使用明亮模式颜色表获取等级颜色
        return lightColors[level - 1];
    }

    /**
     * 获取显示颜色（根据主题模式选择与白色的混合比例）
     *
     * @param context 应用上下文
     * @param level   等级数值
     * @return 显示颜色；本地校验未通过时返回 0
     */
    public static int getDisplayColor(Context context, int level) {
        // When the JniBridge.x state is nonzero, states 1, 2 and 3 each get their own handler,
        // every other nonzero value goes to CheckResultOtherHandler, and 0 is returned, which as
        // an ARGB int is fully transparent black.
        int state = JniBridge.x(1887969094);
        if (state != 0) {
            if (state == 1) {
                CheckResultOneHandler.handle();
            } else if (state == 2) {
                CheckResultTwoHandler.handle();
            } else if (state == 3) {
                CheckResultThreeHandler.handle();
            } else {
                CheckResultOtherHandler.handle();
            }
            return 0;
        }
        // 判断是否为黑夜模式
        int darkMode = JniBridge.jo(context, -772284525, -694821287, -218385641) == null
                || JniBridge.ji(ThemeManager.isSystemNightMode(context) ? 1 : 0, -149406064, 1471161370, 1429317719) == 0 ? 0 : 1;
        // darkMode repeats the two JniBridge calls that getThemeColor makes, as 1 or 0, so the
        // theme color and the ratio below follow the same night-mode test as long as the calls
        // answer alike both times.
        int themeColor = getThemeColor(context, level);
        // JniBridge.ji on darkMode picks the ratio toward white (-1): a nonzero result takes the
        // first decrypted factor, zero takes the second.
        float factor = JniBridge.ji(darkMode, 718084812, 1969684254, -1439541489) != 0
                ? ConstEncrypt.decryptFloat(-1970296913, 1076774046)
                : ConstEncrypt.decryptFloat(1485708327, -1844562080);
        return ColorUtils.blendARGB(themeColor, -1, factor);
    }

    /**
     * 获取浅色版本的等级颜色
     * <p>
     * 将原始调色板颜色与白色按固定比例混合。
     *
     * @param level 输入等级（值受 clampLevel 限制）
     * @return 浅色版本的等级颜色
     */
    public static int getLightColor(int level) {
        // 将原始调色板颜色与白色混合，创建浅色版本
        return ColorUtils.blendARGB(getPaletteColor(level), -1, ConstEncrypt.decryptFloat(1020245825, -163004978));
    }

    /**
     * 根据等级获取缩放比例
     *
     * @param level 输入等级（值受 clampLevel 限制）
     * @return 缩放比例因子
     */
    public static float getScale(int level) {
        // Only the clamped level that matches the decrypted value in JniBridge.jeq gets the fixed
        // scale; for every other level the scale is a decrypted base plus the level times a
        // decrypted step, so raising the level by 2 adds twice the step.
        int i = clampLevel(level);
        // 特定等级使用固定缩放
        if (JniBridge.jeq(i, ConstEncrypt.decryptInt(-550583780, 716665038), 791059049, -1323567217, 1805967163)) {
            return ConstEncrypt.decryptFloat(-537568266, 358603288);
        }
        // 其余等级按等级线性计算缩放比例
        return ConstEncrypt.decryptFloat(1688765941, -1342309403) + (i * ConstEncrypt.decryptFloat(-169026319, 1020705062));
    }

    /**
     * 获取等级类型对应的颜色
     *
     * @param level 输入等级（值受 clampLevel 限制）
     * @return 类型颜色值
     */
    public static int getTypeColor(int level) {
        // getType clamps through getStage, so level may be out of range here; the default branch
        // passes the raw level to getPaletteColor, which clamps it on its own.
        int i = getType(level);

        // Types 1, 2, 5, 6 and 7 have fixed decrypted colors and type 3 is white; types 0 and 4
        // and any other value fall to the default blend toward white.
        switch (i) {
            case 1:
                return ConstEncrypt.decryptInt(-979399209, -807350288);
            case 2:
                return ConstEncrypt.decryptInt(-1640826699, -1806390080);
            case 3:
                return -1;
            case 5:
                return ConstEncrypt.decryptInt(-441658499, -270891169);
            case 6:
                return ConstEncrypt.decryptInt(848052903, 954870936);
            case 7:
                return ConstEncrypt.decryptInt(1623671373, 1788940314);
            // 其余类型：调色板颜色与白色混合
            default:
                return ColorUtils.blendARGB(
                        getPaletteColor(level),
                        -1,
                        ConstEncrypt.decryptFloat(766139136, -419374354)
                );
        }
    }

    /**
     * 获取等级的渐变颜色数组
     * <p>
     * 基于原始调色板颜色生成三个颜色：
     * - 按阶段比例向白色混合
     * - 按阶段比例向另一固定颜色混合
     * - 以第一层比例的缩小值向白色混合
     *
     * @param level 输入等级（值受 clampLevel 限制）
     * @return 包含三个渐变颜色的数组
     */
    public static int[] getGradientColors(int level) {
        // All three colors derive from the same light-table color, so night mode never changes the
        // gradient.
        int actualLevel = clampLevel(level);

        int baseColor = getPaletteColor(actualLevel);

        // mixFactor1 has three cases: the first factor when JniBridge.ji on the stage returns 0,
        // the second when JniBridge.jlt(stage, 5) is true, otherwise the third.
        int currentStage = getStage(actualLevel);

        // 第一层：向白色混合，混合比例随阶段变化
        float mixFactor1 = (JniBridge.ji(currentStage, -526219236, 601944937, 920373672) == 0)
                ? ConstEncrypt.decryptFloat(1760255712, -1543655404)
                : JniBridge.jlt(currentStage, 5, 1191020619, -30438178, 1296807496)
                ? ConstEncrypt.decryptFloat(-22846555, 876597184)
                : ConstEncrypt.decryptFloat(1768885958, -1545075639);

        int gradientStart = ColorUtils.blendARGB(baseColor, -1, mixFactor1);

        // 第二层：向固定颜色混合，混合比例随阶段变化
        int blendTarget = ConstEncrypt.decryptInt(-1039476706, -929862973);
        // The stage is recomputed from actualLevel and so equals currentStage; JniBridge.ji on it
        // selects one of two decrypted factors for the mix toward blendTarget.
        float mixFactor2 = (JniBridge.ji(getStage(actualLevel), 637754196, 1758403563, -1151995294) == 0)
                ? ConstEncrypt.decryptFloat(-715688169, 509041744)
                : ConstEncrypt.decryptFloat(43992559, -917881857);

        int gradientMiddle = ColorUtils.blendARGB(baseColor, blendTarget, mixFactor2);
        // 第三层：以缩小后的第一层比例向白色混合
        int gradientEnd = ColorUtils.blendARGB(baseColor, -1,
                mixFactor1 * ConstEncrypt.decryptFloat(1999867095, -1108938041));

        // Element order is start, middle, end; gradientEnd scales mixFactor1 by a decrypted
        // multiplier, so if mixFactor1 were 0.4 and the multiplier 0.5, the end color would sit
        // 0.2 of the way to white.
        return new int[]{gradientStart, gradientMiddle, gradientEnd};
    }

    /**
     * 生成等级对应的调色板颜色数组
     * <p>
     * 以基础颜色为中心，按阶段生成一浅一深两种混合颜色。
     *
     * @param level 输入等级（值受 clampLevel 限制）
     * @return 调色板颜色数组（包含三个颜色条目）
     */
    public static int[] getPalette(int level) {
        // This starts from getBaseColor, which has already blended the palette color once, so
        // every entry here is a second blend on top of that stage-based first one; like the
        // gradient, it reads only the light table.
        int actualLevel = clampLevel(level);

        // 获取等级对应的基础颜色
        int baseColor = getBaseColor(actualLevel);

        // 获取当前等级的阶段
        int currentStage = getStage(actualLevel);

        // 特殊阶段的处理逻辑
        if (JniBridge.jeq(currentStage, ConstEncrypt.decryptInt(-2046908925, 1885803737), -937922190, -1393514078, -1854838259)) {
            // For the stage matching the decrypted value in JniBridge.jeq, the third entry blends
            // twice, first toward one fixed color, then that result toward another, each with its
            // own factor.
            return new int[]{
                    // 与白色混合
                    ColorUtils.blendARGB(baseColor, -1, ConstEncrypt.decryptFloat(-756851712, 427143924)),
                    // 原色：使用基础颜色
                    baseColor,
                    // 先后与两种固定颜色混合
                    ColorUtils.blendARGB(
                            ColorUtils.blendARGB(baseColor, ConstEncrypt.decryptInt(-1466298379, -1576813272),
                                    ConstEncrypt.decryptFloat(-396691792, 603657601)),
                            ConstEncrypt.decryptInt(1190245482, 1285626365),
                            ConstEncrypt.decryptFloat(119193046, -870672751)
                    )
            };
        } else if (JniBridge.jeq(currentStage, 5, -2018356809, -150922342, -2060781328)) {
            // For stage 5, both neighbours of baseColor are mixes toward two different fixed
            // decrypted colors instead of toward white.
            return new int[]{
                    // 与固定颜色混合
                    ColorUtils.blendARGB(baseColor, ConstEncrypt.decryptInt(-2135604379, -1966594745),
                            ConstEncrypt.decryptFloat(103869768, -842524613)),
                    // 原色：原基础颜色
                    baseColor,
                    // 与另一固定颜色混合
                    ColorUtils.blendARGB(baseColor, ConstEncrypt.decryptInt(1463340152, 1576752501),
                            ConstEncrypt.decryptFloat(-1923340131, 1204377229))
            };
        } else {
            // 根据等级阶段调整混合比例
            float mixFactor;     // 用于浅色版本的混合比例
            float mixFactorDark; // 用于深色版本的混合比例

            // The decryptFloat arguments show stage 3 and the default using identical factors, and
            // stages 2, 3 and the default sharing the dark factor; the array below is ordered
            // light mix, base, dark mix.
            switch (currentStage) {
                case 0:
                    mixFactor = ConstEncrypt.decryptFloat(-264171254, 956003549);
                    mixFactorDark = ConstEncrypt.decryptFloat(707920602, -496534326);
                    break;
                case 1:
                    mixFactor = ConstEncrypt.decryptFloat(-1355095335, 1728087822);
                    mixFactorDark = ConstEncrypt.decryptFloat(1592294983, -1790337674);
                    break;
                case 2:
                    mixFactor = ConstEncrypt.decryptFloat(-355283464, 579318760);
                    mixFactorDark = ConstEncrypt.decryptFloat(-1094086333, 1976909094);
                    break;
                case 3:
                    mixFactor = ConstEncrypt.decryptFloat(1834638693, -1523176137);
                    mixFactorDark = ConstEncrypt.decryptFloat(-1094086333, 1976909094);
                    break;
                default:
                    mixFactor = ConstEncrypt.decryptFloat(1834638693, -1523176137);
                    mixFactorDark = ConstEncrypt.decryptFloat(-1094086333, 1976909094);
                    break;
            }

            // 返回包含三种颜色的调色板
            return new int[]{
                    // 前景亮色：原色与白色混合
                    ColorUtils.blendARGB(baseColor, -1, mixFactor),
                    // 原色：使用基础颜色
                    baseColor,
                    // 后景色：原色与固定颜色混合
                    ColorUtils.blendARGB(baseColor, ConstEncrypt.decryptInt(1403581178, 1496399911), mixFactorDark)
            };
        }
    }

    /**
     * The same stage-5 test as isCompleted but without the JniBridge state check, so it never runs
     * a handler.
     */
    public static boolean isStage5(int level) {
        return JniBridge.jeq(getStage(level), 5, -1778614952, -1441753911, -898278580);
    }

    /**
     * 检查等级所处阶段是否为两个特定阶段之一
     *
     * @param level 输入等级（值受 clampLevel 限制）
     * @return 是其中之一返回true，否则返回false
     */
    public static boolean isHighStage(int level) {
        // Both compared stages are decrypted, so which levels count is set only by those
        // constants; matching either returns true.
        int i = getStage(level);
        return JniBridge.jeq(i, ConstEncrypt.decryptInt(1899357103, -2069081740), 445212752, 499596379, -220731690) ||
                JniBridge.jeq(i, ConstEncrypt.decryptInt(-254914083, 89645831), -1288040777, -380180523, -1342874689);
    }

    /**
     * 将等级限制在有效范围内
     * <p>
     * 小于 1 的等级视为 1，并设有上限。
     *
     * @param level 等级
     * @return 限制后的等级
     */
    public static int clampLevel(int level) {
        // A false JniBridge.jge(level, 1) result returns 1 without applying the upper cap;
        // otherwise Math.min caps the level at a decrypted bound, which must not exceed either
        // table length or indexing by level - 1 fails.
        if (!JniBridge.jge(level, 1, 1324784748, 1295543080, -162052711)) {
            return 1;
        }
        return Math.min(level, ConstEncrypt.decryptInt(1650744466, -1744966080));
    }

    /**
     * 获取指定等级属于的阶段。
     * <p>
     * 1-2 → 0，3-4 → 1，5-6 → 2，7-8 → 3，9-10 → 4，11 → 5，
     * 12-14 及其余等级各对应一个固定阶段值。
     *
     * @param level 等级
     * @return 阶段值
     */
    public static int getStage(int level) {
        // Cases 1 to 11 give stages 0 to 5 directly, for example a clamped level 9 gives 4 and 11
        // gives 5; levels 12 to 14 share one decrypted stage and every other clamped value gets
        // another, which the downstream switches meet at their case 6 or default.
        switch (clampLevel(level)) {
            case 1:
            case 2:
                return 0;
            case 3:
            case 4:
                return 1;
            case 5:
            case 6:
                return 2;
            case 7:
            case 8:
                return 3;
            case 9:
            case 10:
                return 4;
            case 11:
                return 5;
            case 12:
            case 13:
            case 14:
                return ConstEncrypt.decryptInt(1731180533, -1833564882);
            default:
                return ConstEncrypt.decryptInt(1376691212, -1483270442);
        }
    }

    /**
     * 判断等级是否处于阶段 5
     *
     * @param level 等级
     * @return 是否处于阶段 5；本地校验未通过时返回 false
     */
    public static boolean isCompleted(int level) {
        // The same dispatch as getDisplayColor but through JniBridge.x1; a nonzero state returns
        // false, so callers cannot tell it apart from a level outside stage 5.
        int state = JniBridge.x1(-738822067);
        if (state != 0) {
            if (state == 1) {
                CheckResultOneHandler.handle();
            } else if (state == 2) {
                CheckResultTwoHandler.handle();
            } else if (state == 3) {
                CheckResultThreeHandler.handle();
            } else {
                CheckResultOtherHandler.handle();
            }
            return false;
        }
        return JniBridge.jeq(getStage(level), 5, -302081662, 973834060, 577547283);
    }

    /**
     * 判断等级所处阶段是否不小于 2
     *
     * @param level 等级
     * @return 是否不小于 2；本地校验未通过时返回 false
     */
    public static boolean isUnlocked(int level) {
        // The state comes from JniBridge.x2; a nonzero value returns false before any stage
        // lookup.
        int state = JniBridge.x2(-2070130586);
        if (state != 0) {
            if (state == 1) {
                CheckResultOneHandler.handle();
            } else if (state == 2) {
                CheckResultTwoHandler.handle();
            } else if (state == 3) {
                CheckResultThreeHandler.handle();
            } else {
                CheckResultOtherHandler.handle();
            }
            return false;
        }
        int progressStage = getStage(level);
        // Clamped levels 3 and 4 are stage 1 and levels 5 and 6 are stage 2, so the jlt(stage, 2)
        // test places the boundary between level 4 and level 5.
        return !JniBridge.jlt(progressStage, 2, 1216785339, 1084664288, -38162298);
    }

    /**
     * 判断等级所处阶段是否不小于 1
     *
     * @param level 等级
     * @return 是否不小于 1
     */
    public static boolean isStarted(int level) {
        // Stage 0 covers clamped levels 1 and 2, so the jlt(stage, 1) test sets those apart from
        // level 3 upward; no state check runs here.
        int progressStage = getStage(level);
        return !JniBridge.jlt(progressStage, 1, 1137355272, 2128971331, -927555946);
    }

    /**
     * 判断等级类型是否非 0 且不为 4
     *
     * @param level 等级
     * @return 是否特殊类型
     */
    public static boolean isSpecialType(int level) {
        // JniBridge.ji on the type gates the first condition, and type 4, which is stage 4 or
        // clamped levels 9 and 10, is excluded explicitly.
        int type = getType(level);
        return JniBridge.ji(type, -982335701, 1797356748, 1539993914) != 0 && !JniBridge.jeq(type, 4, 767412667, -618515178, 50744944);
    }

    /**
     * 判断等级所处阶段是否为阶段 4 或另一特定阶段
     *
     * @param level 等级
     * @return 是否为锁定阶段；本地校验未通过时返回 false
     */
    public static boolean isLockedStage(int level) {
        // Uses JniBridge.x like getDisplayColor; a nonzero state returns false before the stage is
        // read.
        int state = JniBridge.x(-1202354851);
        if (state != 0) {
            if (state == 1) {
                CheckResultOneHandler.handle();
            } else if (state == 2) {
                CheckResultTwoHandler.handle();
            } else if (state == 3) {
                CheckResultThreeHandler.handle();
            } else {
                CheckResultOtherHandler.handle();
            }
            return false;
        }
        // Stage 4 means clamped levels 9 and 10; the second compared stage is decrypted, so only
        // that constant decides which other levels qualify.
        int i = getStage(level);
        // 检查是否在特定阶段
        return JniBridge.jeq(i, 4, -794472423, 1538867125, 2122702193) || JniBridge.jeq(i, ConstEncrypt.decryptInt(-527320671, 352848763), 1861595790, 1513629858, -1051449103);
    }

    /**
     * 获取等级对应的最大值
     * <p>
     * 阶段 0-3 和阶段 5 各有固定值，其余阶段按等级递增并设上限。
     *
     * @param level 等级
     * @return 等级的最大值；本地校验未通过时返回 0
     */
    public static int getMaxValue(int level) {
        // A nonzero JniBridge.x2 state runs the matching handler and returns 0 instead of a
        // maximum.
        int state = JniBridge.x2(-1101971653);
        if (state != 0) {
            if (state == 1) {
                CheckResultOneHandler.handle();
            } else if (state == 2) {
                CheckResultTwoHandler.handle();
            } else if (state == 3) {
                CheckResultThreeHandler.handle();
            } else {
                CheckResultOtherHandler.handle();
            }
            return 0;
        }
        // The default branch handles stage 4 and any stage other than 0 to 3 or 5: it grows by 5
        // per level above a decrypted offset, so two levels past it add 10 to the decrypted base,
        // and Math.min stops it at a decrypted ceiling.
        int i = clampLevel(level);
        switch (getStage(i)) {
            case 0:
                return ConstEncrypt.decryptInt(-743890563, 640717750);
            case 1:
                return ConstEncrypt.decryptInt(-281322679, 446884264);
            case 2:
                return ConstEncrypt.decryptInt(1887948216, -2061598943);
            case 3:
                return ConstEncrypt.decryptInt(-652322454, 747105239);
            case 5:
                return ConstEncrypt.decryptInt(85372459, -259056478);
            default:
                return Math.min(ConstEncrypt.decryptInt(-578732718, 672698351), ConstEncrypt.decryptInt(-285467971, 459647068) + (i - ConstEncrypt.decryptInt(-1810367102, 1636716375)) * 5);
        }
    }

    /**
     * 检查等级是否属于阶段 3（Lv7-8）
     *
     * @param level 等级
     * @return 如果是阶段 3 返回true，否则返回false
     */
    public static boolean isStage3(int level) {
        // No state check runs here, so a JniBridge state never turns this answer into false.
        int i = getStage(level);
        // 检查是否在Lv7-8阶段
        return JniBridge.jeq(i, 3, 1690039535, 13153074, -1846872832);
    }

    /**
     * 根据等级类型返回对应的 long 值
     *
     * @param level 输入等级（值受 clampLevel 限制）
     * @return 类型对应的 long 值
     */
    public static long getSeed(int level) {
        // getType clamps through getStage, so any int level lands in one of eight branches: types
        // 0 to 6 pick their own decrypted long and any other type uses the default.
        switch (getType(level)) {
            case 0:
                return ConstEncrypt.decryptLong(6538160055275417601L, 4405402420235946028L);
            case 1:
                return ConstEncrypt.decryptLong(-6028467960460851037L, -3762331357289516258L);
            case 2:
                return ConstEncrypt.decryptLong(-4415076733329196297L, -6546711178200252238L);
            case 3:
                return ConstEncrypt.decryptLong(-4657177859711572770L, -2827848602833235501L);
            case 4:
                return ConstEncrypt.decryptLong(3670190957763161505L, 6156478964510185588L);
            case 5:
                return ConstEncrypt.decryptLong(3300189711018917334L, 5355825362405672227L);
            case 6:
                return ConstEncrypt.decryptLong(8305606099335007361L, 1503190153592043916L);
            default:
                return ConstEncrypt.decryptLong(3889784216484542596L, 5936973452176180025L);
        }
    }

    /**
     * Returns a decrypted count only for the single clamped level that matches the decrypted value
     * in JniBridge.jeq; every other level gives 0.
     */
    public static int getBadgeCount(int level) {
        return JniBridge.jeq(clampLevel(level), ConstEncrypt.decryptInt(-784327960, 618244154), 1165858649, -11871473, 1336868491) ? ConstEncrypt.decryptInt(110053523, 215999748) : 0;
    }

    /**
     * Stages 1 and 2 share a factor, as do stages 4 and 5; stage 0 is exactly 1.0f, so a level of
     * 1 or 2 is left unscaled by whoever multiplies by it.
     */
    public static float getStageFactor(int level) {
        float factor;
        switch (getStage(level)) {
            case 0: // Levels 1-2
                factor = 1.0f;
                break;
            case 1: // Levels 3-4
            case 2: // Levels 5-6
                factor = ConstEncrypt.decryptFloat(596798511, -376289432);
                break;
            case 3: // Levels 7-8
                factor = ConstEncrypt.decryptFloat(400941515, -572902032);
                break;
            case 4: // Levels 9-10
            case 5: // Level 11
                factor = ConstEncrypt.decryptFloat(576074188, -394481630);
                break;
            case 6:
                factor = ConstEncrypt.decryptFloat(-2069928173, 1321653710);
                break;
            default:
                factor = ConstEncrypt.decryptFloat(36956229, -932800939);
                break;
        }
        return factor;
    }

    /**
     * isHighStage is tested before isCompleted, so a level meeting both gets the high-stage alpha
     * and neither gives 0.0f; isCompleted runs its own JniBridge.x1 state check, a second one in
     * the same call.
     */
    public static float getGlowAlpha(int level) {
        int state = JniBridge.x(806651460);
        if (state != 0) {
            if (state == 1) {
                CheckResultOneHandler.handle();
            } else if (state == 2) {
                CheckResultTwoHandler.handle();
            } else if (state == 3) {
                CheckResultThreeHandler.handle();
            } else {
                CheckResultOtherHandler.handle();
            }
            return 0.0f;
        }
        return JniBridge.ji(isHighStage(level) ? 1 : 0, -1645166485, 1470294874, 1070307820) != 0 ? ConstEncrypt.decryptFloat(989684055, -1895509110) :
                JniBridge.ji(isCompleted(level) ? 1 : 0, 1180196041, 1562106314, -287688738) != 0 ? ConstEncrypt.decryptFloat(1895634740, -985356823) : 0.0f;
    }

    /**
     * getPalette builds its colors from the light table only; each of its three entries keeps its
     * RGB and receives a decrypted alpha through setAlphaComponent, which takes 0 to 255.
     */
    public static int[] getAlphaColors(Context cx, int level) {
        int[] sp = getPalette(level);
        return new int[]{
                ColorUtils.setAlphaComponent(sp[0], ConstEncrypt.decryptInt(-979360438, 809080693)),
                ColorUtils.setAlphaComponent(sp[1], ConstEncrypt.decryptInt(997971527, -824023958)),
                ColorUtils.setAlphaComponent(sp[2], ConstEncrypt.decryptInt(1281853944, -1174520865))
        };
    }

    /**
     * Starting from getThemeColor makes this follow night mode, unlike getAlphaColors; stage 5
     * picks one decrypted ratio toward white and every other stage the other, with no state check.
     */
    public static int getBlendedColor(Context cx, int level) {
        int stage = getStage(level);
        float factor = JniBridge.jeq(stage, 5, 1837263596, 733983171, -1281070606) ?
                ConstEncrypt.decryptFloat(1594322916, -1804918858) : ConstEncrypt.decryptFloat(693458312, -497713457);
        return ColorUtils.blendARGB(getThemeColor(cx, level), -1, factor);
    }

    /**
     * 获取等级类型：阶段 0-5 原样返回，其余阶段映射为固定值
     *
     * @param level 等级
     * @return 类型值
     */
    public static int getType(int level) {
        // Stages 0 to 5 map to themselves, so level 11 gives type 5; stage 6 and any other stage
        // map to separate decrypted types, which getTypeColor and getSeed switch on.
        switch (getStage(level)) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return ConstEncrypt.decryptInt(923908640, -1031272197);
            default:
                return ConstEncrypt.decryptInt(-54940327, 153100163);
        }
    }

    /**
     * 按等级阈值划分档位（0-3）
     *
     * @param level 等级
     * @return 档位值
     */
    public static int getTier(int level) {
        // Three checks split the clamped level: JniBridge.jgt(i, 4) false gives tier 0, then two
        // decrypted thresholds give tiers 1 and 2, and a level passing all three gives 3.
        int i = clampLevel(level);
        if (!JniBridge.jgt(i, 4, -496979474, 1590614873, 1228396650)) {
            return 0;
        }
        if (!JniBridge.jgt(i, ConstEncrypt.decryptInt(-1660542440, 1755287757), 896676490, -2056225688, 1167850559)) {
            return 1;
        }
        if (!JniBridge.jgt(i, ConstEncrypt.decryptInt(1051478874, -885655155), -211328079, 1674838938, 1697305334)) {
            return 2;
        }
        return 3;
    }

    /**
     * 计算等级 4 以上的进度值，结果不超过 1
     *
     * @param level 等级
     * @return 进度值；等级不大于 4 时返回 0
     */
    public static float getHighLevelProgress(int level) {
        int i = clampLevel(level);
        if (!JniBridge.jgt(i, 4, -716791717, -856183379, -332873941)) {
            return 0.0f;
        }
        // For a clamped level 8 the numerator is 4, divided by a decrypted divisor and shifted by
        // a decrypted offset; stage 5 adds one more decrypted amount before Math.min caps the
        // result at 1.0f.
        float progress = (i - 4) / ConstEncrypt.decryptFloat(2063414096, -833322611) + ConstEncrypt.decryptFloat(1589990300, -1786825141);
        // 阶段 5 额外增加一段进度
        return Math.min(1.0f,
                JniBridge.jeq(getStage(i), 5, 2057499971, 267916740, -2134683046) ? progress + ConstEncrypt.decryptFloat(270317216, -607532880)
                        : progress);
    }
}

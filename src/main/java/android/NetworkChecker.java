/*
 * Holds a process-wide configuration snapshot in volatile static fields and turns it into bounded
 * values with defaults. applyConfig writes the fields, skipping absent settings and forwarding UI
 * style to ThemeManager. Each getter reads a field into a local once, then falls back to a fixed
 * or ConstEncrypt-derived default when the value is missing or out of range. Many getters first
 * call a JniBridge check; a non-zero code runs one of four handlers and returns 0 or null instead
 * of a value.
 */
package android;

import android.content.Context;
import android.graphics.Color;

import com.video.app.YcApp;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class NetworkChecker {
    /**
     * Fallback tier sizes for getSizes; the static block writes indices 0 through 5, so the length
     * from ConstEncrypt.a must be at least six or class initialization fails.
     */
    public static final int[] defaultSizes = new int[ConstEncrypt.a(-669446831, 763412362)];

    static {
        defaultSizes[0] = 1;
        defaultSizes[1] = 3;
        defaultSizes[2] = 5;
        defaultSizes[3] = ConstEncrypt.a(161223921, -66738653);
        defaultSizes[4] = ConstEncrypt.a(518262877, -344087906);
        defaultSizes[5] = ConstEncrypt.a(-1227682125, 1128971316);
    }

    /**
     * Written by applyConfig and read by the getters; volatile so a write on one thread is visible
     * to readers on others, and each getter copies the field to a local so its check and its use
     * see the same value.
     */
    public static volatile Boolean enableFlag;
    public static volatile Boolean muteFlag;
    public static volatile String labelText;
    public static volatile String colorText;
    public static volatile Integer maxCount;
    public static volatile Integer limitCount;
    public static volatile VipRewardConfig currentConfig;

    /**
     * Copies each supplied setting into the static fields; an argument or value failing its
     * JniBridge.jo check leaves the earlier value in place, so partial updates are possible.
     */
    public static void applyConfig(VipRewardConfig config, EnableSetting enableSetting, UiStyleConfig uiStyle, MuteSetting muteSetting, TextStyle2 textStyle) {
        if (JniBridge.jo(config, 403172369, 2007183610, -1707250122) != null) {
            currentConfig = config;
        }

        if (JniBridge.jo(enableSetting, 529989594, 1731944716, -1925960693) != null && JniBridge.jo(enableSetting.getValue(), -1276807176, -1769139593, -789457070) != null) {
            enableFlag = enableSetting.getValue();
        }

        if (JniBridge.jo(muteSetting, 618231212, 1026530897, -328247008) != null && JniBridge.jo(muteSetting.getValue(), 600770006, 1752246818, -1104700119) != null) {
            muteFlag = muteSetting.getValue();
        }

        // Text style values land in differently named fields: color in colorText, opacity in
        // maxCount, text in labelText and font size in limitCount.
        if (JniBridge.jo(textStyle, 1014122635, 809395674, -103440500) != null) {
            if (JniBridge.jo(textStyle.getColor(), -1699201169, 574597121, 1293821363) != null) {
                colorText = textStyle.getColor();
            }

            if (JniBridge.jo(textStyle.getOpacity(), -628258331, -1522269879, -1974453647) != null) {
                maxCount = textStyle.getOpacity();
            }

            if (JniBridge.jo(textStyle.getText(), 2101599433, 1215009461, -1062077279) != null) {
                labelText = textStyle.getText();
            }

            if (JniBridge.jo(textStyle.getFontSize(), 1795952174, -1653508446, 65325649) != null) {
                limitCount = textStyle.getFontSize();
            }
        }

        // UI style is not stored here; it is forwarded to ThemeManager along with the application
        // context when that context passes its check.
        if (JniBridge.jo(uiStyle, -1961539416, 1178108741, 951351600) != null) {
            Context context = YcApp.getContext();
            if (JniBridge.jo(context, -89653006, -265853008, -15280737) != null) {
                ThemeManager.syncFromConfig(context, uiStyle);
            }
        }

    }

    /**
     * Enabled by default; only a set flag whose JniBridge.ji result is 0 turns it off, so an unset
     * flag counts as enabled.
     */
    public static boolean isEnabled() {
        Boolean flag = enableFlag;
        boolean enabled = true;
        if (JniBridge.jo(flag, 546613711, 1061085112, -365706070) != null && JniBridge.ji(flag ? 1 : 0, 1129741968, -2096403089, 902078754) == 0) {
            enabled = false;
        }

        return enabled;
    }

    /**
     * Reads maxCount, substituting a ConstEncrypt default when absent, then clamps between 0 and a
     * ConstEncrypt cap; e.g. -4 becomes 0.
     */
    public static int getLimit() {
        Integer value = maxCount;
        int limit;
        if (JniBridge.jo(value, 971920529, -292523029, 585602471) == null) {
            limit = ConstEncrypt.a(800056285, -633974493);
        } else {
            limit = value;
        }

        if (limit < 0) {
            return 0;
        }

        return Math.min(limit, ConstEncrypt.a(1707977728, -1873535303));
    }

    /**
     * Uses vipPerDay only when the config is present and the value is positive; otherwise returns
     * 2, e.g. vipPerDay 0 gives 2.
     */
    public static int getDefaultCount() {
        VipRewardConfig config = currentConfig;
        return JniBridge.jo(config, -285821568, -375376823, -221301996) != null && config.getVipPerDay() > 0 ? config.getVipPerDay() : 2;
    }

    /**
     * With a JniBridge.x1 code of 0, returns rewardVideoPoints if positive, else 1; codes 1, 2 and
     * 3 each have a dedicated handler and any other code goes to OtherCodeHandler.
     */
    public static int getMinCount() {
        // Native integrity check; any non-zero code is handled and the method bails out.
        int check = JniBridge.x1(117818229);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        OtherCodeHandler.handle();
                        return 0;
                    }
                    CodeThreeHandler.handle();
                    return 0;
                }
                CodeTwoHandler.handle();
                return 0;
            }
            CodeOneHandler.handle();
            return 0;
        }
        VipRewardConfig config = currentConfig;
        return JniBridge.jo(config, 822662522, -1942401098, 1218979857) != null && config.getRewardVideoPoints() > 0
                ? config.getRewardVideoPoints() : 1;
    }

    /**
     * Like getLimit but for limitCount: absent means a ConstEncrypt default, a value failing the
     * JniBridge.jge test against a ConstEncrypt bound returns a fixed ConstEncrypt value, and
     * otherwise the count is capped.
     */
    public static int getMaxCount() {
        Integer value = limitCount;
        int count;
        if (JniBridge.jo(value, -527712774, -1308206177, -1491839816) == null) {
            count = ConstEncrypt.a(-133806719, 228587347);
        } else {
            count = value;
        }
        if (!JniBridge.jge(count, ConstEncrypt.a(-1704343933, 1878029398), -6967965, 1268172786, 1100666956))
            return ConstEncrypt.a(629314533, -803528400);
        return Math.min(count, ConstEncrypt.a(-1697397690, 1867150989));
    }

    /**
     * After the same four-way code dispatch, returns inviteeReward when it is zero or more, so
     * zero is kept unlike the positive-only getters, else a ConstEncrypt fallback.
     */
    public static int getStartIndex() {
        int check = JniBridge.x1(-1443909209);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        OtherCodeHandler.handle();
                        return 0;
                    }
                    CodeThreeHandler.handle();
                    return 0;
                }
                CodeTwoHandler.handle();
                return 0;
            }
            CodeOneHandler.handle();
            return 0;
        }
        VipRewardConfig config = currentConfig;
        if (JniBridge.jo(config, 358533672, -1362969517, 1309000870) != null && config.getInviteeReward() >= 0) {
            return config.getInviteeReward();
        } else {
            int inviteeRewardFallback = ConstEncrypt.a(-122151516, 220311423);
            return inviteeRewardFallback;
        }
    }

    /**
     * Returns rewardVideoMaxPerDay when positive, otherwise 5; a non-zero JniBridge.x2 code
     * returns 0 after its handler runs.
     */
    public static int getMaxRetries() {
        int check = JniBridge.x2(-330023175);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        OtherCodeHandler.handle();
                        return 0;
                    }
                    CodeThreeHandler.handle();
                    return 0;
                }
                CodeTwoHandler.handle();
                return 0;
            }
            CodeOneHandler.handle();
            return 0;
        }
        VipRewardConfig config = currentConfig;
        return JniBridge.jo(config, -1685290216, 1504053468, 934492441) != null && config.getRewardVideoMaxPerDay() > 0
                ? config.getRewardVideoMaxPerDay() : 5;
    }

    /**
     * Builds a color from colorText and getLimit: the parsed color is masked with a ConstEncrypt
     * value and OR-ed with getLimit scaled by two ConstEncrypt.c factors, rounded and shifted.
     */
    public static int getColor() {
        int check = JniBridge.x(-491933329);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        OtherCodeHandler.handle();
                        return 0;
                    }
                    CodeThreeHandler.handle();
                    return 0;
                }
                CodeTwoHandler.handle();
                return 0;
            }
            CodeOneHandler.handle();
            return 0;
        }
        String color = colorText;

        int parsedColor;
        try {
            // Falls back to white when no usable color is set.
            String colorValue;
            if (JniBridge.jo(color, 1607183304, -1366987922, 81228411) == null
                    || JniBridge.ji(color.trim().isEmpty() ? 1 : 0, 827751636, -561158527, 440576136) != 0) {
                colorValue = "#FFFFFF";
            } else {
                colorValue = color.trim();
            }

            // Color.parseColor throws IllegalArgumentException on text it cannot parse, so the
            // catch below also falls back to white, e.g. for "blue-ish".
            parsedColor = Color.parseColor(colorValue);
        } catch (Throwable e) {
            parsedColor = Color.parseColor("#FFFFFF");
        }

        // getLimit is already clamped between 0 and its cap, which bounds the scaled value before
        // the shift; the shift count and mask come from ConstEncrypt.
        int shifted = Math.round(getLimit() * ConstEncrypt.c(11994248, -1236158891) / ConstEncrypt.c(-550032374, 1751555799))
                << ConstEncrypt.a(-1249503132, 1075817121);
        return parsedColor & ConstEncrypt.a(70645809, -246172397) | shifted;
    }

    /**
     * Appends a fixed StringEncrypt suffix to getDefaultCount, e.g. vipPerDay 3 gives "3" followed
     * by that suffix; a non-zero check code returns null.
     */
    public static String getLabel() {
        int check = JniBridge.x2(-130561365);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        OtherCodeHandler.handle();
                        return null;
                    }
                    CodeThreeHandler.handle();
                    return null;
                }
                CodeTwoHandler.handle();
                return null;
            }
            CodeOneHandler.handle();
            return null;
        }
        return getDefaultCount() + StringEncrypt.r(new int[]{18829, 44230, 42369, 13048, 44474, 64906, 822, 19435, 33232, 49053, 28499, 15939}, 598625510);
    }

    /**
     * Returns labelText trimmed, or the StringEncrypt.r result for an empty array when no label is
     * set; a non-zero check code returns null.
     */
    public static String getTitle() {
        int check = JniBridge.x1(-796164349);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        OtherCodeHandler.handle();
                        return null;
                    }
                    CodeThreeHandler.handle();
                    return null;
                }
                CodeTwoHandler.handle();
                return null;
            }
            CodeOneHandler.handle();
            return null;
        }
        String text = labelText;
        return JniBridge.jo(text, -175331871, 221985143, 221130315) == null ? StringEncrypt.r(new int[0], 598625510) : text.trim();
    }

    /**
     * Uses the configured invite tiers only when the config and list are present and the emptiness
     * test through JniBridge.ji yields 0; otherwise builds the three default tiers.
     */
    public static List getItems() {
        VipRewardConfig config = currentConfig;
        return JniBridge.jo(config, -1380044587, 1005035491, 1673534955) != null && JniBridge.jo(config.getInviteTiers(), 1340812712, -1295871586, 145755883) != null && JniBridge.ji(config.getInviteTiers().isEmpty() ? 1 : 0, 2015540604, -339246076, 1719436197) == 0
                ? config.getInviteTiers() : getDefaultItems();
    }

    /**
     * Returns the 1-based position of the first tier containing value, where a tier with a
     * negative to has no upper bound. Without a match it returns the tier count, e.g. an unmatched
     * value against three tiers gives 3.
     */
    public static int findIndex(int value) {
        int check = JniBridge.x2(1215707628);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        OtherCodeHandler.handle();
                        return 0;
                    }
                    CodeThreeHandler.handle();
                    return 0;
                }
                CodeTwoHandler.handle();
                return 0;
            }
            CodeOneHandler.handle();
            return 0;
        }
        List items = getItems();

        int index;
        // Tiers are walked in list order until JniBridge.jge reports the end, so the first match
        // wins when tiers overlap.
        for(index = 0; !JniBridge.jge(index, items.size(), -970408657, -922692519, -89007189); ++index) {
            DateRange range = (DateRange) items.get(index);
            // A negative to skips the upper comparison, which makes the last default tier
            // open-ended.
            if (!JniBridge.jlt(value, range.getFrom(), 1123474022, -1403719775, 456886042) && (range.getTo() < 0 || !JniBridge.jgt(value, range.getTo(), 1944535564, -1853462340, 402167917))) {
                return index + 1;
            }
        }

        // An empty list yields 1 and a non-empty one its size, so this path never returns 0.
        if (JniBridge.ji(items.isEmpty() ? 1 : 0, -251214314, -1359874, -76264651) != 0) {
            return 1;
        } else {
            return items.size();
        }
    }

    /**
     * True when getLimit, already clamped at 0, is positive.
     */
    public static boolean hasLimit() {
        return getLimit() > 0;
    }

    /**
     * The mute flag counts as false while unset.
     */
    public static boolean isDismissed() {
        Boolean flag = muteFlag;
        return JniBridge.jo(flag, -1835039396, 1555556344, 1001508985) == null ? false : flag;
    }

    /**
     * Formats a tier with one of three StringEncrypt templates: open-ended when to is negative, a
     * single value when from and to pass jeq, otherwise a from-to span.
     */
    public static String describeRange(DateRange range) {
        if (range.getTo() < 0) {
            return StringEncrypt.r(new int[]{12929, 61673}, 598625510) + range.getFrom() + StringEncrypt.r(new int[]{18829, 49028, 46729}, 598625510);
        } else {
            return JniBridge.jeq(range.getFrom(), range.getTo(), -472164036, 761790524, 992668637)
                    ? StringEncrypt.r(new int[]{12929, 61673}, 598625510) + range.getFrom() + StringEncrypt.r(new int[]{18829, 49028, 25219, 16178}, 598625510)
                    : StringEncrypt.r(new int[]{12929, 61673}, 598625510) + range.getFrom() + StringEncrypt.r(new int[]{18829, 61668, 15326}, 598625510) + range.getTo() + StringEncrypt.r(new int[]{18829, 49028, 25219, 16178}, 598625510);
        }
    }

    /**
     * Returns permanentVipCount floored at 0, e.g. -3 gives 0, or a ConstEncrypt default when the
     * config or count is absent.
     */
    public static int getMinSize() {
        int check = JniBridge.x1(-1405344144);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        OtherCodeHandler.handle();
                        return 0;
                    }
                    CodeThreeHandler.handle();
                    return 0;
                }
                CodeTwoHandler.handle();
                return 0;
            }
            CodeOneHandler.handle();
            return 0;
        }
        VipRewardConfig config = currentConfig;
        return JniBridge.jo(config, 1890319038, 831231217, -1262887790) != null && JniBridge.jo(config.getPermanentVipCount(), 1655070902, 832322103, -1499207588) != null
                ? Math.max(0, config.getPermanentVipCount())
                : ConstEncrypt.a(-486601023, 392608770);
    }

    /**
     * Same pattern for inviterRewardExp: floored at 0 when present, else a ConstEncrypt default;
     * non-zero JniBridge.x codes return 0.
     */
    public static int getMaxSize() {
        int check = JniBridge.x(-287527487);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        OtherCodeHandler.handle();
                        return 0;
                    }
                    CodeThreeHandler.handle();
                    return 0;
                }
                CodeTwoHandler.handle();
                return 0;
            }
            CodeOneHandler.handle();
            return 0;
        }
        VipRewardConfig config = currentConfig;
        return JniBridge.jo(config, 1677189021, 2064697833, -310467415) != null && JniBridge.jo(config.getInviterRewardExp(), -1148537461, 1054621471, 1892628553) != null
                ? Math.max(0, config.getInviterRewardExp())
                : ConstEncrypt.a(-755951279, 661171134);
    }

    /**
     * Converts configured exchange days to an int array, replacing non-positive entries with 1,
     * e.g. [0, 7, -2] becomes [1, 7, 1]. Without configured days it returns a clone of
     * defaultSizes, so callers cannot alter the shared array.
     */
    public static int[] getSizes() {
        VipRewardConfig config = currentConfig;
        if (JniBridge.jo(config, 1256501335, -145178639, 1210432891) != null && JniBridge.jo(config.getVipExchangeDays(), 532868818, 151226833, -480717346) != null && JniBridge.ji(config.getVipExchangeDays().isEmpty() ? 1 : 0, -641412999, -1638158098, -1308175798) == 0) {
            int[] sizes = new int[config.getVipExchangeDays().size()];

            for(int i = 0; !JniBridge.jge(i, sizes.length, 1152322561, 1710396259, -725340737); ++i) {
                int value = (Integer) config.getVipExchangeDays().get(i);
                sizes[i] = value <= 0 ? 1 : value;
            }

            return sizes;
        } else {
            return defaultSizes.clone();
        }
    }

    /**
     * Builds three tiers starting at 1, 4 and a ConstEncrypt value; the last has to = -1, which
     * findIndex and describeRange treat as unbounded. The list is unmodifiable, so callers of
     * getItems cannot add to it.
     */
    public static List getDefaultItems() {
        int check = JniBridge.x(1436968123);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        OtherCodeHandler.handle();
                        return null;
                    }
                    CodeThreeHandler.handle();
                    return null;
                }
                CodeTwoHandler.handle();
                return null;
            }
            CodeOneHandler.handle();
            return null;
        }
        ArrayList items = new ArrayList(3);
        items.add(createItem(1, 3, 3));
        items.add(createItem(4, ConstEncrypt.a(-1240119357, 1133311252), 5));
        items.add(createItem(ConstEncrypt.a(1173439731, -1335298523), -1, ConstEncrypt.a(181020607, -11299483)));
        return Collections.unmodifiableList(items);
    }

    /**
     * Factory that fills a new DateRange with from, to and days.
     */
    public static DateRange createItem(int from, int to, int days) {
        DateRange range = new DateRange();
        range.setFrom(from);
        range.setTo(to);
        range.setDays(days);
        return range;
    }
}

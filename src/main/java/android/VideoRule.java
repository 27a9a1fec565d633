/*
 * Builds immutable video rule objects from JSON text and answers visibility and playability
 * questions about them. parse reads either the top-level object or a nested one chosen by two
 * field tests, copies the known fields into a Builder, and takes extra flags from a second nested
 * object. It falls back to empty when the emptiness check says so, when no object is left, or on
 * any exception. Several entry points first run a guard check whose nonzero result is routed to
 * one of four failure handlers. The constructor substitutes defaults for the kind and the tag
 * list.
 */
package android;

import android.text.TextUtils;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.rule.RuleKind;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

// 视频规则模型
public final class VideoRule {

    /**
     * Compiled once when the class loads and shared across calls; parseNumber reads capture group
     * 1 of its first match.
     */
    public static final Pattern numberPattern = Pattern.compile(
            StringEncrypt.r(new int[]{
                    39024, 8451, 59959, 48429, 31796, 11267, 53966, 39541, 20580,
                    14188, 61894, 48094, 3487, 20268, 40415, 49871, 2251, 16545,
                    50836, 680, 19315, 40120, 57167, 2369, 46028, 30816, 14198,
                    54785, 37673, 23563, 11472, 61169, 47473, 24601, 10748, 59304,
                    9671, 25433, 44354, 65117
            }, 1706876766));

    /**
     * If a failure handler returns normally, parse returns null rather than a rule, so callers
     * must expect null as well as the empty rule.
     */
    public static VideoRule parse(String input) {
        // 校验结果非零时调用对应的失败处理
        int check = JniBridge.x(1158105424);
        // options stays null unless the nested data object is selected, so the second block of
        // flags is read only in that case.
        JSONObject options = null;
        if (check != 0) {
            // Results 1, 2 and 3 each have their own handler, and any other nonzero value goes to
            // GuardError.
            if (check == 1)
                GuardFault.raise();
            else if (check == 2)
                StateTwoHandler.raise();
            else if (check == 3)
                UnsupportedHelper.fail();
            else
                GuardError.raise();
            return null;
        }
        // Emptiness is tested before any JSON parsing, so this path returns the default rule
        // without building a JSONObject.
        if (JniBridge.ji(TextUtils.isEmpty(input) ? 1 : 0, 2137362249, -1723658151, 331296205) != 0)
            return empty();
        try {
            // Malformed JSON throws JSONException here, which the final catch turns into the empty
            // rule.
            JSONObject rule = new JSONObject(input);
            // optJSONObject yields null when the key is missing or does not hold an object, so
            // data and extra may each be null.
            JSONObject data = rule.optJSONObject(StringEncrypt.r(new int[]{38965, 8537, 60031, 48493}, 1706876766));
            JSONObject extra = rule.optJSONObject(StringEncrypt.r(new int[]{38974, 8537, 60010, 48504, 31770, 11312,
                    53894, 39516}, 1706876766));
            // The nested objects replace rule and options when the bridge call on data returns
            // non-null or when the bridge result for the top-level key test is zero; extra is
            // adopted only together with data.
            if (JniBridge.jo(data, -1068820155, 2013446585, 1305504289) != null
                    || JniBridge.ji(rule.has(StringEncrypt.r(new int[]{38961, 8536}, 1706876766)) ? 1 : 0,
                    -1024110355, -1505957441, -1857025137) == 0) {
                rule = data;
                options = extra;
            }
            // rule can be null here when the swap happened while data was absent, and that case
            // returns the empty rule.
            if (JniBridge.jo(rule, 1966912374, 77931647, -2080365100) == null)
                return empty();
            // Fields not set below, such as the option flags when options is null, keep the
            // Builder's starting values: false, 0, kind VOD and auto-play on.
            Builder builder = new Builder();
            builder.sourceUrl = rule.optString(StringEncrypt.r(new int[]{38961, 8536}, 1706876766), StringEncrypt.r(new int[]{}, 1706876766));
            builder.title = rule.optString(StringEncrypt.r(new int[]{38966, 8541, 60006, 48489}, 1706876766), StringEncrypt.r(new int[]{}, 1706876766));
            builder.coverUrl = rule.optString(StringEncrypt.r(new int[]{38970, 8541, 60024, 48489, 31802, 11312, 53903}, 1706876766), StringEncrypt.r(new int[]{}, 1706876766));
            // If RuleKind.fromString returns null, the constructor later replaces it with VOD.
            builder.kind = RuleKind.fromString(rule.optString(StringEncrypt.r(new int[]{38963, 8533, 60005, 48488}, 1706876766), StringEncrypt.r(new int[]{38958, 8531, 60015}, 1706876766)));
            builder.isLive = rule.optBoolean(StringEncrypt.r(new int[]{38955, 8532, 60004, 48510, 31771, 11270, 53905, 39502, 20584, 14112, 61936, 48007, 3521, 20321}, 1706876766), false);
            builder.isEnabled = rule.optBoolean(StringEncrypt.r(new int[]{38955, 8532, 60004, 48510, 31771, 11270, 53905, 39502, 20584, 14112, 61935, 48011, 3539, 20327, 40419, 49914}, 1706876766), false);
            // Auto-play falls back to true for a missing key, while the other boolean keys here
            // fall back to false.
            builder.isAutoPlay = rule.optBoolean(StringEncrypt.r(new int[]{38952, 8541, 60025, 48504, 31750, 11297, 53898, 39519, 20580, 14133, 61913, 48039, 3548, 20312, 40417, 49915, 2188, 16513, 50836, 680, 19315, 40120, 57167}, 1706876766), true);
            // optInt returns the fallback 0 both for a missing key and for a value that cannot be
            // read as a number.
            builder.priority = rule.optInt(StringEncrypt.r(new int[]{38955, 8537, 60010, 48510, 31756, 11306, 53932, 39517, 20577, 14116, 61902}, 1706876766), 0);
            JSONArray array = rule.optJSONArray(StringEncrypt.r(new int[]{38955, 8532, 60004, 48510, 31771, 11270, 53905, 39502, 20584, 14112, 61951, 48015, 3526, 20336, 40423, 49917, 2192, 16571, 50836, 698}, 1706876766));
            // Tags are set only when the array is present; otherwise builder.tags stays null and
            // the constructor uses an empty list.
            if (JniBridge.jo(array, -27122787, -423233138, -314677042) != null) {
                // The list is presized to the array length, but entries that the emptiness check
                // rejects are skipped, so it can end up shorter.
                List tags = new ArrayList<>(array.length());
                // The loop continues until the bridge comparison of i against array.length()
                // reports true.
                for (int i = 0; !JniBridge.jge(i, array.length(), 958395719, 1187185304, -1975171838); i++) {
                    String tag = array.optString(i, StringEncrypt.r(new int[]{}, 1706876766));
                    if (JniBridge.ji(TextUtils.isEmpty(tag) ? 1 : 0, 121699299, -1215503328, 1163242782) == 0)
                        tags.add(tag);
                }
                // The same mutable list reaches the constructor, which wraps it read-only instead
                // of copying it, so later changes through builder.tags show through the rule.
                builder.tags = tags;
            }
            // These flags and numbers come only from the nested options object, and without it
            // they keep the Builder's starting values.
            if (JniBridge.jo(options, 430362477, -670528697, 876082935) != null) {
                builder.isVip = options.optBoolean(StringEncrypt.r(new int[]{38955, 8537, 60010, 48510, 31756, 11306}, 1706876766), false);
                builder.isFree = options.optBoolean(StringEncrypt.r(new int[]{38972, 8526, 60010, 48481, 31758, 11278, 53898, 39516, 20593}, 1706876766), false);
                builder.isHot = options.optBoolean(StringEncrypt.r(new int[]{38972, 8537, 60031, 48493, 31750, 11310}, 1706876766), false);
                builder.isNew = options.optBoolean(StringEncrypt.r(new int[]{38972, 8537, 60031, 48493, 31750, 11310, 53937, 39498, 20596, 14132, 61913, 48029, 3526}, 1706876766), false);
                builder.isHidden = options.optBoolean(StringEncrypt.r(new int[]{38964, 8533, 60029, 48489, 31779, 11307, 53904, 39515}, 1706876766), false);
                builder.level = options.optInt(StringEncrypt.r(new int[]{38952, 8541, 60025, 48511, 31754, 11312, 53920, 39488, 20592, 14127, 61896}, 1706876766), 0);
                builder.rank = options.optInt(StringEncrypt.r(new int[]{38965, 8463, 60030, 48436, 31785, 11307, 53903, 39515, 20576, 14131, 61951, 48001, 3527, 20347, 40436}, 1706876766), 0);
            }
            return builder.build();
        } catch (Exception unused) {
            return empty();
        }
    }

    /**
     * Builds a rule purely from the Builder's starting values after its own guard check, so two
     * calls give equal field values but distinct objects.
     */
    public static VideoRule empty() {
        int check = JniBridge.x1(-1865063485);
        if (check != 0) {
            if (check == 1)
                GuardFault.raise();
            else if (check == 2)
                StateTwoHandler.raise();
            else if (check == 3)
                UnsupportedHelper.fail();
            else
                GuardError.raise();
            return null;
        }
        return new Builder().build();
    }

    /**
     * Returns the integer in group 1 of the first numberPattern match, or 0 when the emptiness
     * check is nonzero, when nothing matches, or when Integer.parseInt rejects the text, for
     * example a captured 9999999999 that is too large for int.
     */
    public static int parseNumber(String input) {
        if (JniBridge.ji(TextUtils.isEmpty(input) ? 1 : 0, -1941739710, 2068377292, 43137875) != 0)
            return 0;
        Matcher matcher = numberPattern.matcher(input);
        if (JniBridge.ji(matcher.find() ? 1 : 0, -654914766, -356063737, -945184792) == 0)
            return 0;
        try {
            // group(1) is null if that group took no part in the match; parseInt then throws
            // NumberFormatException, which also maps to 0.
            return Integer.parseInt(matcher.group(1));
        } catch (NumberFormatException unused) {
            return 0;
        }
    }

    /**
     * All fields are final and set once from a Builder, so a rule's fields never change after
     * construction, although the tags view can reflect changes made to the builder's list.
     */
    public final String sourceUrl, title, coverUrl;
    public final RuleKind kind;
    public final boolean isLive, isEnabled, isAutoPlay;
    public final int priority;
    public final List tags;
    public final boolean isVip;
    public final int level;
    public final boolean isFree, isHot, isNew, isHidden;
    public final int rank;

    public VideoRule(Builder builder) {
        this.sourceUrl = builder.sourceUrl;
        this.title = builder.title;
        this.coverUrl = builder.coverUrl;
        // The bridge check on builder.kind decides between that value and VOD, which is also the
        // Builder's starting kind.
        this.kind = JniBridge.jo(builder.kind, -1508826324, -989450633, -1769029754) != null ? builder.kind : RuleKind.VOD;
        this.isLive = builder.isLive;
        this.isEnabled = builder.isEnabled;
        this.isAutoPlay = builder.isAutoPlay;
        this.priority = builder.priority;
        // Tags are wrapped with Collections.unmodifiableList rather than copied, and an absent
        // list becomes the shared immutable empty list.
        this.tags = JniBridge.jo(builder.tags, -1180447705, 1374801075, 499888713) != null
                ? Collections.unmodifiableList(builder.tags)
                : Collections.emptyList();
        this.isVip = builder.isVip;
        this.isFree = builder.isFree;
        this.isHot = builder.isHot;
        this.isNew = builder.isNew;
        this.isHidden = builder.isHidden;
        this.level = builder.level;
        this.rank = builder.rank;
    }

    /**
     * Returns true when the bridge result for the empty-URL flag is zero.
     */
    public boolean hasSourceUrl() {
        return JniBridge.ji(TextUtils.isEmpty(sourceUrl) ? 1 : 0, -907543318, 1129586552, 2133479759) == 0;
    }

    /**
     * Requires a source URL together with the VIP and enabled flags, each passed through the
     * bridge and tested for nonzero; && stops at the first zero result.
     */
    public boolean isPlayable() {
        return JniBridge.ji(hasSourceUrl() ? 1 : 0, 1052142657, -945819898, 212873626) != 0
                && JniBridge.ji(isVip ? 1 : 0, -190643949, 1587926299, 1604282069) != 0
                && JniBridge.ji(isEnabled ? 1 : 0, 1159946656, 1795260516, -608480487) != 0;
    }

    /**
     * After a failed guard check, returns false if the handler returns; otherwise it needs a
     * source URL, the free flag, and either the live flag or at least one tag.
     */
    public boolean isVisible() {
        int check = JniBridge.x1(1593483453);
        if (check != 0) {
            if (check == 1)
                GuardFault.raise();
            else if (check == 2)
                StateTwoHandler.raise();
            else if (check == 3)
                UnsupportedHelper.fail();
            else
                GuardError.raise();
            return false;
        }
        // tags cannot be null here, because the constructor either wraps a list, which throws
        // NullPointerException on null, or uses the empty list.
        return JniBridge.ji(hasSourceUrl() ? 1 : 0, -141026004, -1545342460, -1579000331) != 0
                && JniBridge.ji(isFree ? 1 : 0, 1713822530, 418135764, -1957472437) != 0
                && (JniBridge.ji(isLive ? 1 : 0, -105361051, -1879365258, -2082813234) != 0
                || JniBridge.ji(tags.isEmpty() ? 1 : 0, 1476980224, -1243290275, 410368384) == 0);
    }

    /**
     * isVisible runs first, so its guard check runs on every call; isPlayable is evaluated only
     * when the visibility result from the bridge is zero.
     */
    public boolean needsUpdate() {
        return JniBridge.ji(isVisible() ? 1 : 0, 1159097068, 7181, -1332755396) != 0
                || JniBridge.ji(isPlayable() ? 1 : 0, -728076105, 292917074, 813059384) != 0;
    }

    /**
     * Mutable holder with public fields. Its constructor sets the three strings from
     * StringEncrypt, kind VOD and auto-play on, and leaves every other flag false and every number
     * 0.
     */
    public static final class Builder {
        public String sourceUrl, title, coverUrl;
        public RuleKind kind;
        public boolean isLive, isEnabled, isAutoPlay;
        public int priority;
        public List tags;
        public boolean isVip;
        public int level;
        public boolean isFree, isHot, isNew, isHidden;
        public int rank;

        public Builder() {
            this.sourceUrl = StringEncrypt.r(new int[]{}, -329607108);
            this.title = StringEncrypt.r(new int[]{}, -329607108);
            this.coverUrl = StringEncrypt.r(new int[]{}, -329607108);
            this.kind = RuleKind.VOD;
            this.isAutoPlay = true;
        }

        /**
         * Each call builds a new rule from the current field values, so one builder can produce
         * several rules, and all of them share the same tags list.
         */
        public VideoRule build() {
            return new VideoRule(this);
        }
    }
}

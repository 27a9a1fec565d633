/*
 * Immutable channel record built from raw strings or from JSON text, with all normalization done
 * in the five-argument constructor. That constructor trims the name, limits type to one of two
 * StringEncrypt.r values, keeps the url only for one of those types, and nulls icon and label when
 * their checks reject the input. Both parse and the three-argument constructor route through it,
 * so every instance is normalized the same way. equals, hashCode and toString all use the same
 * five fields, and equals first consults a native state value.
 */
package android;

import android.text.TextUtils;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.Objects;

import org.json.JSONObject;

/**
 * 频道信息：名称、类型以及可选的地址、图标和备注。
 */
public final class ChannelInfo extends BaseModel {
    /**
     * Trimmed rawName, or the empty-array StringEncrypt.r default when the check on rawName fails.
     */
    public final String name;
    /**
     * Holds one of the two StringEncrypt.r values computed in the constructor; the
     * three-element-array value is also parse's fallback type.
     */
    public final String type;
    /**
     * Null unless type holds the four-element-array value and rawUrl passes its check.
     */
    public final String url;
    public final String icon;
    public final String label;

    /**
     * 构造函数，创建频道信息对象
     *
     * @param rawName 频道名称
     * @param rawType 频道类型
     * @param rawUrl 频道地址（可选）
     * @param rawIcon 频道图标路径（可选）
     * @param rawLabel 频道备注/说明（可选）
     */
    public ChannelInfo(String rawName, String rawType, String rawUrl, String rawIcon, String rawLabel) {
        // Trimming happens only on the branch where the check on rawName is non-null, so
        // surrounding whitespace never reaches name there.
        this.name = JniBridge.jo(rawName, -829414024, 1737136844, 1552092521) != null ? rawName.trim()
                : StringEncrypt.r(new int[0], 1118815516);

        // Upper-casing before the equals below makes inputs that differ only in letter case
        // normalize to the same value; when the checks reject rawType, the three-element-array
        // value is used instead.
        String normalizedType = JniBridge.jo(rawType, -360101634, -1824478413, -1940893424) != null
                && JniBridge.ji(rawType.isEmpty() ? 1 : 0, -1750770184, -582927831, -1082272500) == 0
                ? rawType.toUpperCase() : StringEncrypt.r(new int[]{52477, 30107, 48829}, 1118815516);
        // Anything other than an exact match with the four-element-array value collapses to the
        // three-element-array value, so type never holds arbitrary input.
        this.type = JniBridge.ji(StringEncrypt.r(new int[]{52458, 30097, 48826, 59834}, 1118815516)
                .equals(normalizedType) ? 1 : 0, 665987323, 987326056, -386728882) != 0
                ? StringEncrypt.r(new int[]{52458, 30097, 48826, 59834}, 1118815516)
                : StringEncrypt.r(new int[]{52477, 30107, 48829}, 1118815516);

        // Reads this.type, so it must stay after the type assignment; for the other type any
        // rawUrl is dropped.
        this.url = JniBridge.ji(StringEncrypt.r(new int[]{52458, 30097, 48826, 59834}, 1118815516).equals(this.type)
                ? 1 : 0, 431733889, -1991415220, 1701798928) == 0
                || JniBridge.jo(rawUrl, 805578654, 1462563253, -1833868042) == null ? null : rawUrl;
        // Icon and label become null when their checks reject the input, so callers only need a
        // null test.
        this.icon = JniBridge.jo(rawIcon, -176781299, -1871759235, -1870658899) == null
                || JniBridge.ji(rawIcon.isEmpty() ? 1 : 0, 178355999, -1287218120, 1283346938) != 0 ? null : rawIcon;
        this.label = JniBridge.jo(rawLabel, 937411466, 1844985648, -1346482585) == null
                || JniBridge.ji(rawLabel.isEmpty() ? 1 : 0, -1540439604, -975994362, -1805324009) != 0 ? null
                : rawLabel;
    }

    /**
     * 简化的构造函数，创建无图标和备注的频道信息
     *
     * @param rawName 频道名称
     * @param rawType 频道类型
     * @param rawUrl 频道地址（可选）
     */
    public ChannelInfo(String rawName, String rawType, String rawUrl) {
        // Delegates with null icon and label so all normalization stays in the main constructor.
        this(rawName, rawType, rawUrl, null, null);
    }

    /**
     * 从 JSON 字符串解析频道信息
     *
     * @param json JSON 字符串
     * @return 频道信息对象，解析失败返回默认值
     */
    public static ChannelInfo parse(String json) {
        // When the checks reject json, parsing is skipped and the result equals the catch-branch
        // default: empty-array name, three-element-array type, no url.
        if (JniBridge.jo(json, -1854970720, -1993608039, -304274716) != null
                && JniBridge.ji(json.isEmpty() ? 1 : 0, -414307963, -1099060411, -1398132707) == 0) {
            try {
                JSONObject jsonObject = new JSONObject(json);

                // A missing name falls back to the optString default and is then trimmed; a
                // missing type uses the three-element-array value, which the constructor
                // normalizes again.
                String name = jsonObject.optString(StringEncrypt.r(new int[]{52431, 30124, 48773}, 1118815516),
                        StringEncrypt.r(new int[0], 1118815516)).trim();
                String type = jsonObject.optString(StringEncrypt.r(new int[]{52439, 30139, 48797, 59782, 10466, 30916},
                        1118815516), StringEncrypt.r(new int[]{52477, 30107, 48829}, 1118815516));

                // 可选字段仅在存在时读取
                String url = JniBridge.ji(jsonObject.has(StringEncrypt.r(new int[]{52440, 30129, 48781, 59799},
                        1118815516)) ? 1 : 0, -1829486731, -1458213292, -830938116) != 0
                        ? jsonObject.optString(StringEncrypt.r(new int[]{52440, 30129, 48781, 59799}, 1118815516), null)
                        : null;

                String icon = JniBridge.ji(jsonObject.has(StringEncrypt.r(new int[]{52434, 30139, 48776, 59786, 10472,
                        30930, 34418}, 1118815516)) ? 1 : 0, 1658497487, 2133528277, -395831865) != 0
                        ? jsonObject.optString(StringEncrypt.r(new int[]{52434, 30139, 48776, 59786, 10472, 30930,
                        34418}, 1118815516), null) : null;

                String label = JniBridge.ji(jsonObject.has(StringEncrypt.r(new int[]{52426, 30130, 48776, 59799, 10437,
                        30917, 34400, 52905, 1154, 25553, 42285}, 1118815516)) ? 1 : 0, -2040564935, -308581112,
                        -1638028052) != 0
                        ? jsonObject.optString(StringEncrypt.r(new int[]{52426, 30130, 48776, 59799, 10437, 30917,
                        34400, 52905, 1154, 25553, 42285}, 1118815516), null) : null;

                // Values read here are passed raw, so the constructor applies the same
                // normalization as direct construction.
                return new ChannelInfo(name, type, url, icon, label);
            } catch (Exception e) {
                // Any exception, such as malformed text rejected by the JSONObject constructor,
                // produces a default object instead of propagating.
                return new ChannelInfo(StringEncrypt.r(new int[0], 1118815516),
                        StringEncrypt.r(new int[]{52477, 30107, 48829}, 1118815516), null);
            }
        }
        return new ChannelInfo(StringEncrypt.r(new int[0], 1118815516),
                StringEncrypt.r(new int[]{52477, 30107, 48829}, 1118815516), null);
    }

    // Getter 方法

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    /**
     * 验证频道信息是否有效
     *
     * @return true表示名称非空，false表示名称为空
     */
    public boolean isValid() {
        return JniBridge.ji(TextUtils.isEmpty(name) ? 1 : 0, 665946004, -819107215, 486891320) == 0;
    }

    /**
     * Compares all five fields with Objects.equals, so two null urls, icons or labels count as
     * equal.
     */
    private boolean fieldsEqual(Object o) {
        if (o instanceof ChannelInfo) {
            ChannelInfo other = (ChannelInfo) o;
            if (Objects.equals(name, other.name) && Objects.equals(type, other.type) && Objects.equals(url, other.url)
                    && Objects.equals(icon, other.icon) && Objects.equals(label, other.label)) {
                return true;
            }
        }
        return false;
    }

    private Object[] fieldValues() {
        return new Object[]{name, type, url, icon, label};
    }

    @Override
    public final boolean equals(Object o) {
        // 原生状态非 0 时走对应的处理分支并返回 false
        int state = JniBridge.x(578567574);
        // A nonzero JniBridge.x value runs the handler for 1, 2, 3 or any other value and makes
        // equals report false even for the same instance; fields are compared only at zero.
        if (state != 0) {
            if (state == 1) {
                StateOneHandler.handle();
            } else if (state == 2) {
                StateTwoHandler.handle();
            } else if (state == 3) {
                StateThreeHandler.handle();
            } else {
                OtherStateHandler.handle();
            }
            return false;
        }
        return fieldsEqual(o);
    }

    @Override
    public final int hashCode() {
        // Hashes the same five fields that fieldsEqual compares, in declaration order.
        return Objects.hash(name, type, url, icon, label);
    }

    @Override
    public final String toString() {
        // Hands the field values, in declaration order, to ArgsDescriber together with the class
        // and a fixed descriptor string.
        return ArgsDescriber.describe(fieldValues(), ChannelInfo.class, "du;mp;qt;se;tk");
    }
}

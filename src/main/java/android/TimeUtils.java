/*
 * Formats and compares timestamp strings against the current local time. defaultValue either picks
 * a fixed text or hands AppSettings.endpointUrl to formatDate. isExpired and formatDate both
 * normalize the string with one replace, parse it with the same pattern, and measure the seconds
 * from now to that moment with Duration.between, so a future moment gives a positive difference.
 * Most decisions pass a boolean as 1 or 0 through a JniBridge call and compare the result with
 * zero. Parse failures are logged through Logger2 and end in a fallback value.
 */
package android;

import android.os.Build;
import android.text.TextUtils;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

// 时间工具类
public abstract class TimeUtils {

    // 会员返回固定文本，否则格式化配置中的时间
    public static String defaultValue() {
        if (JniBridge.ji(UserSession.isPremium() ? 1 : 0, -1076704468, 1760106461, 581070380) != 0)
            return StringEncrypt.r(new int[]{50286, 24439, 38175, 55642}, 1000611118);
        else
            return formatDate(AppSettings.endpointUrl);
    }

    // 时间与当前相差的秒数是否超过阈值
    public static boolean isExpired(String timestamp) {
        // A nonzero bridge result for the emptiness flag returns false before any parsing or
        // logging.
        if (JniBridge.ji(TextUtils.isEmpty(timestamp) ? 1 : 0, -2082275397, -1671611352, -366579378) != 0) return false;
        try {
            // Parsing runs only when this SDK comparison is false; otherwise control falls through
            // to the final false without logging.
            if (!JniBridge.jlt(Build.VERSION.SDK_INT, ConstEncrypt.a(-251048818, 76611145), -1089510849, -1194401339,
                    -229101273)) {
                LocalDateTime pastDate = LocalDateTime.parse(
                        timestamp.replace(StringEncrypt.r(new int[]{43010}, 1000611118), StringEncrypt.r(new int[]{43126}, 1000611118)),
                        DateTimeFormatter.ofPattern(StringEncrypt.r(new int[]{43055, 4427, 55932, 36219, 19532, 7169,
                                58016, 43532, 24687, 1835, 49554, 35752, 15860, 32545, 44515, 62193, 14550, 28847, 63116},
                                1000611118))
                );
                // Duration.between(now, pastDate) is positive when the parsed time lies ahead of
                // now, so a moment 90 seconds in the future yields 90, and a past moment yields a
                // negative value.
                long diff = Duration.between(LocalDateTime.now(), pastDate).getSeconds();
                // Only a difference strictly greater than the threshold returns true; a difference
                // equal to it returns false.
                return diff > ConstEncrypt.b(1573160387248872287L, 8235934511867029890L);
            }
        } catch (Exception e) {
            // Any exception from replace, parse or the comparison is logged with its message and
            // the input, and the method then returns false below.
            Logger2.error(StringEncrypt.r(new int[]{43071, 4417, 55891, 36203, 19473, 7181, 57998, 43605, 24674, 1849,
                    49623, 35776, 15833, 32617, 44540, 62195, 14494, 28902, 63199}, 1000611118) + e.getMessage()
                    + StringEncrypt.r(new int[]{43130, 4370, 55904, 36204, 19461, 7176, 57996, 43605, 24686, 1906},
                    1000611118) + timestamp);
        }
        return false;
    }

    // 当前时间戳字符串
    public static String currentTimestamp() {
        // Long division by the ConstEncrypt value truncates toward zero before the quotient is
        // converted to decimal text.
        return String.valueOf(System.currentTimeMillis() / ConstEncrypt.b(-2655778868293485299L, -4847050826386437064L));
    }

    // 安全地格式化时间字符串
    public static String formatDate(String timestamp) {
        // 如果时间戳为空，返回默认值
        if (JniBridge.ji(TextUtils.isEmpty(timestamp) ? 1 : 0, 1003731703, 568433316, -273968498) != 0)
            return StringEncrypt.r(new int[]{59212, 17770, 48431, 63517, 10537}, 1000611118);

        // 系统版本过低时返回默认值
        if (JniBridge.jlt(Build.VERSION.SDK_INT, ConstEncrypt.a(-14620412, 179919811), 754942744, -1059851292,
                431342113))
            return StringEncrypt.r(new int[]{59212, 17770, 48431, 63517, 10537}, 1000611118);

        // Both early returns above and the catch below return the same text, so callers cannot
        // tell an empty input from one that fails to parse.
        try {
            // Uses the same replace and parse pattern as isExpired, so both methods accept the
            // same set of strings.
            LocalDateTime pastDate = LocalDateTime.parse(
                    timestamp.replace(StringEncrypt.r(new int[]{43010}, 1000611118), StringEncrypt.r(new int[]{43126}, 1000611118)),
                    DateTimeFormatter.ofPattern(StringEncrypt.r(new int[]{43055, 4427, 55932, 36219, 19532, 7169,
                            58016, 43532, 24687, 1835, 49554, 35752, 15860, 32545, 44515, 62193, 14550, 28847, 63116},
                            1000611118))
            );
            // now is captured once and reused for both the difference and the same-day test, so
            // the two results agree even near midnight.
            LocalDateTime now = LocalDateTime.now();
            long diff = Duration.between(now, pastDate).getSeconds();

            // 未超过阈值时返回固定文本
            if (diff <= ConstEncrypt.b(8783853864067312233L, 2195948231223220404L))
                return StringEncrypt.r(new int[]{59212, 17770, 34807, 709, 11134}, 1000611118);

            // Assigned only on the other-day branch, because the same-day branch returns directly.
            DateTimeFormatter displayFormatter;
            // 判断是否是今天的时间戳
            if (JniBridge.ji(pastDate.toLocalDate().equals(now.toLocalDate()) ? 1 : 0, -1101760228, -860444385,
                    -2021956898) != 0)
                return StringEncrypt.r(new int[]{59036, 29911, 55845}, 1000611118)
                        + pastDate.format(DateTimeFormatter.ofPattern(StringEncrypt.r(new int[]{43038, 4474, 55871,
                        36207, 19468, 7286, 58014, 43602}, 1000611118)))
                        + StringEncrypt.r(new int[]{43126, 17154, 48410}, 1000611118);
            else
                displayFormatter = DateTimeFormatter.ofPattern(StringEncrypt.r(new int[]{43055, 4427, 55932, 36219,
                        4629, 7169, 34277, 43589, 1518}, 1000611118));

            // Formats the LocalDate rather than the LocalDateTime, so the time of day is dropped
            // for dates other than today.
            return pastDate.toLocalDate().format(displayFormatter);
        } catch (Exception e) {
            // Unlike isExpired, this log line carries only the exception message and not the input
            // string.
            Logger2.error(StringEncrypt.r(new int[]{43056, 4445, 55927, 36207, 19456, 7224, 58043, 43592, 24699, 1802,
                    49628, 35716, 15864, 32626, 44541, 62188, 14464, 28861, 63110, 13031, 31594, 44199, 61275,
                    14703, 33730, 18480, 1853}, 1000611118) + e.getMessage());
            return StringEncrypt.r(new int[]{59212, 17770, 48431, 63517, 10537}, 1000611118);
        }
    }
}

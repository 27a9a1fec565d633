/*
 * Builds display labels for media tracks from an androidx.media3 Format. buildTrackLabel first
 * calls JniBridge.x1 and returns null on any non-zero state. Otherwise it tries the format's
 * label, then its language, then its sample MIME type, and last the caller's channel label plus a
 * one-based index. normalizeLanguage and getMimeTypeLabel are the lookups behind the middle steps;
 * each returns null when nothing matches, so the caller moves on to the next source. Every literal
 * the methods compare against or return is produced at call time by StringEncrypt.decrypt, and
 * most branch decisions pass their boolean through JniBridge.ji as a 0/1 int before testing for
 * non-zero.
 */
package android;

import android.text.TextUtils;

import androidx.media3.common.Format;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.Locale;

/**
 * Holds only static methods and keeps no fields, so calls do not depend on one another or on call
 * order.
 */
public abstract class TrackLabelUtil {

    /**
     * 翻译 MIME 类型
     */
    public static String getMimeTypeLabel(String mimeType) {
        // When JniBridge.jo yields null for the input, the lookup ends with null before
        // toLowerCase is reached.
        if (JniBridge.jo(mimeType, 61461144, 998065305, -850582308) == null) {
            return null;
        }

        // Lowercasing with Locale.ROOT keeps matching independent of the device locale. Every test
        // below uses mt, so the input's original casing never matters.
        String mt = mimeType.toLowerCase(Locale.ROOT);

        // Blocks run in a fixed order and the first hit returns. A MIME type containing substrings
        // from two blocks therefore gets the earlier block's label, and reordering the blocks can
        // change results. Each block maps several alternative substrings to one label.
        if (JniBridge.ji(mt.contains(StringEncrypt.decrypt(new int[]{7482, 42074, 28527, 14392}, 731663401)) ? 1 : 0, 1621506557, -1745004823, 46325193) != 0 || JniBridge.ji(mt.contains(StringEncrypt.decrypt(new int[]{7482, 42072, 28449, 14392}, 731663401)) ? 1 : 0, -184397977, 981179246, 987784916) != 0) {
            return StringEncrypt.decrypt(new int[]{7450, 42006, 28493, 14408, 63835}, 731663401);
        }

        if (JniBridge.ji(mt.contains(StringEncrypt.decrypt(new int[]{7486, 42072, 28479}, 731663401)) ? 1 : 0, 2110576241, -1425583957, 592589831) != 0 || JniBridge.ji(mt.contains(StringEncrypt.decrypt(new int[]{7486, 42072, 28449, 14392}, 731663401)) ? 1 : 0, 1317884826, 1937564735, -932706952) != 0) {
            return StringEncrypt.decrypt(new int[]{7454, 42104, 28479}, 731663401);
        }

        // Three alternatives share this label. The single test in the next block is reached only
        // when none of these three matched.
        if (JniBridge.ji(mt.contains(StringEncrypt.decrypt(new int[]{7483, 42063, 28543, 14373, 63744, 43297}, 731663401)) ? 1 : 0, 630820441, 1062421376, -279740668) != 0 || JniBridge.ji(mt.contains(StringEncrypt.decrypt(new int[]{7483, 42063, 28543, 14374, 63744, 43297}, 731663401)) ? 1 : 0, 315944375, -999854066, 589967204) != 0 || JniBridge.ji(mt.contains(StringEncrypt.decrypt(new int[]{7483, 42063, 28543, 14435, 63756}, 731663401)) ? 1 : 0, 870165901, 2115279967, -1202683121) != 0) {
            return StringEncrypt.decrypt(new int[]{7451, 42095, 28511, 14374, 63776, 43265}, 731663401);
        }

        if (JniBridge.ji(mt.contains(StringEncrypt.decrypt(new int[]{7483, 42063, 28543}, 731663401)) ? 1 : 0, -178364200, -1943694282, -1931327949) != 0) {
            return StringEncrypt.decrypt(new int[]{7451, 42095, 28511}, 731663401);
        }

        if (JniBridge.ji(mt.contains(StringEncrypt.decrypt(new int[]{7474, 42059, 28472, 14442, 63813, 43305, 22405, 8028, 54639}, 731663401)) ? 1 : 0, -1019184220, 548787974, 376184447) != 0 || JniBridge.ji(mt.contains(StringEncrypt.decrypt(new int[]{7486, 42074, 28527}, 731663401)) ? 1 : 0, -907279268, -1713993448, -1516028007) != 0) {
            return StringEncrypt.decrypt(new int[]{7454, 42106, 28495}, 731663401);
        }

        // Unlike every other test in this method, the second alternative needs the whole
        // lowercased type to be equal, not just to contain the string.
        if (JniBridge.ji(mt.contains(StringEncrypt.decrypt(new int[]{7474, 42059, 28479}, 731663401)) ? 1 : 0, 6625292, 590274527, -690850546) != 0 || JniBridge.ji(mt.equals(StringEncrypt.decrypt(new int[]{7486, 42062, 28520, 14434, 63751, 43370, 22409, 8024, 54631, 45601}, 731663401)) ? 1 : 0, 1226209250, -1867088415, 741980382) != 0) {
            return StringEncrypt.decrypt(new int[]{7442, 42091, 28479}, 731663401);
        }

        if (JniBridge.ji(mt.contains(StringEncrypt.decrypt(new int[]{7481, 42071, 28525, 14440}, 731663401)) ? 1 : 0, 641894334, 904675176, -432600565) != 0) {
            return StringEncrypt.decrypt(new int[]{7449, 42103, 28493, 14408}, 731663401);
        }

        if (JniBridge.ji(mt.contains(StringEncrypt.decrypt(new int[]{7472, 42059, 28537, 14456}, 731663401)) ? 1 : 0, -151046708, 454921781, 410716452) != 0) {
            return StringEncrypt.decrypt(new int[]{7440, 42059, 28537, 14456}, 731663401);
        }

        // No block matched. The null return sends buildTrackLabel on to its numbered fallback.
        return null;
    }

    /**
     * 标准化语言代码
     */
    public static String normalizeLanguage(String language) {
        // language must be non-null because trim is called on it directly; buildTrackLabel only
        // passes values that TextUtils.isEmpty has rejected as null or empty. Surrounding
        // whitespace and case are removed first so that all comparisons below see one form.
        String lang = language.trim().toLowerCase(Locale.ROOT);
        // Replaces every occurrence of one character with another, both taken from
        // ConstEncrypt.decode, so the checks below only have to handle one of the two spellings.
        lang = lang.replace((char) ConstEncrypt.decode(-2102154021, 1999248985), (char) ConstEncrypt.decode(67045447, -161039689));
        // A whitespace-only input is empty by now and yields null, which callers treat as no
        // match.
        if (JniBridge.ji(lang.isEmpty() ? 1 : 0, 1176142153, -1352475456, 484568916) != 0) return null;

        // These whole-string and prefix checks run before the truncation further down. That lets
        // longer codes be recognised in full instead of collapsing into the shorter lookup in the
        // switch.
        if (JniBridge.ji(StringEncrypt.decrypt(new int[]{7466, 42069, 28520}, 731663401).equals(lang) ? 1 : 0, -1236962634, -1404401702, -275363919) != 0) {
            return StringEncrypt.decrypt(new int[]{20160, 64715}, 731663401);
        }

        // This block and the next return two distinct labels for codes that share a leading part,
        // chosen by startsWith and equals. Both must stay ahead of the truncation step.
        if (JniBridge.ji(lang.startsWith(StringEncrypt.decrypt(new int[]{7461, 42067, 28449, 14435, 63753, 43307, 22423}, 731663401)) ? 1 : 0, 225923395, -683034971, 799495483) != 0 || JniBridge.ji(lang.equals(StringEncrypt.decrypt(new int[]{7461, 42067, 28449, 14440, 63750}, 731663401)) ? 1 : 0, -1681319268, 1886107694, 507187311) != 0) {
            return StringEncrypt.decrypt(new int[]{26335, 60264, 8481, 23948}, 731663401);
        }

        if (JniBridge.ji(lang.startsWith(StringEncrypt.decrypt(new int[]{7461, 42067, 28449, 14435, 63753, 43307, 22416}, 731663401)) ? 1 : 0, -1607664348, 559359350, 1960995471) != 0 || JniBridge.ji(lang.equals(StringEncrypt.decrypt(new int[]{7461, 42067, 28449, 14463, 63775}, 731663401)) ? 1 : 0, -1993537423, 980280469, 1188650553) != 0 || JniBridge.ji(lang.equals(StringEncrypt.decrypt(new int[]{7461, 42067, 28449, 14435, 63747}, 731663401)) ? 1 : 0, 1112674287, -1126947414, 186620056) != 0) {
            return StringEncrypt.decrypt(new int[]{25374, 60264, 8481, 23948}, 731663401);
        }

        if (JniBridge.ji(lang.contains(StringEncrypt.decrypt(new int[]{7538}, 731663401)) ? 1 : 0, -307813820, 506337769, 101747056) != 0) {
            // Everything from the first occurrence of the decoded character onward is cut off, so
            // only the leading part reaches the switch. For example, a seven-character code with
            // that character at index 2 is reduced to its first two characters.
            lang = lang.substring(0, lang.indexOf(ConstEncrypt.decode(-1487233776, 1388523488)));
        }

        // Group index of the code; -1 when the code is not known
        int group;
        // The hashCode switch narrows the candidates, but each case still compares with equals
        // because different strings can share a hash; a hash hit with a different string sets -1.
        // Several cases take their group number from ConstEncrypt.decode rather than a literal, so
        // those groups are known only from that call.
        switch (lang.hashCode()) {
            case 3121:
                group = JniBridge.ji(lang.equals(StringEncrypt.decrypt(new int[]{7486, 42057}, 731663401)) ? 1 : 0, -682989106, -2096876986, -1579685547) != 0 ? ConstEncrypt.decode(1296126436, -1193745627) : -1;
                break;
            case 3201:
                group = JniBridge.ji(lang.equals(StringEncrypt.decrypt(new int[]{7483, 42078}, 731663401)) ? 1 : 0, -1332377223, 1968367728, 811520980) != 0 ? ConstEncrypt.decode(-77155426, 251593038) : -1;
                break;
            case 3241:
                group = JniBridge.ji(lang.equals(StringEncrypt.decrypt(new int[]{7482, 42069}, 731663401)) ? 1 : 0, -953812931, 271152290, 580206146) != 0 ? 4 : -1;
                break;
            case 3246:
                group = JniBridge.ji(lang.equals(StringEncrypt.decrypt(new int[]{7482, 42056}, 731663401)) ? 1 : 0, 1883130990, -627201651, 1597658942) != 0 ? ConstEncrypt.decode(1235296049, -1137136132) : -1;
                break;
            case 3276:
                group = JniBridge.ji(lang.equals(StringEncrypt.decrypt(new int[]{7481, 42057}, 731663401)) ? 1 : 0, -2030516299, 2035973726, 171641654) != 0 ? ConstEncrypt.decode(755008480, -661049033) : -1;
                break;
            case 3371:
                group = JniBridge.ji(lang.equals(StringEncrypt.decrypt(new int[]{7478, 42063}, 731663401)) ? 1 : 0, -1348198104, -1379532704, -134507627) != 0 ? ConstEncrypt.decode(-810757747, 976577352) : -1;
                break;
            case 3383:
                group = JniBridge.ji(lang.equals(StringEncrypt.decrypt(new int[]{7477, 42074}, 731663401)) ? 1 : 0, 1648546571, 133468392, -1875906242) != 0 ? ConstEncrypt.decode(1506308141, -1403927818) : -1;
                break;
            case 3428:
                group = JniBridge.ji(lang.equals(StringEncrypt.decrypt(new int[]{7476, 42068}, 731663401)) ? 1 : 0, -412554513, -1923646078, -1616501328) != 0 ? ConstEncrypt.decode(817923455, -984008790) : -1;
                break;
            case 3588:
                group = JniBridge.ji(lang.equals(StringEncrypt.decrypt(new int[]{7471, 42063}, 731663401)) ? 1 : 0, 71937073, -688781914, 656546634) != 0 ? ConstEncrypt.decode(-1775531885, 1672624728) : -1;
                break;
            case 3651:
                group = JniBridge.ji(lang.equals(StringEncrypt.decrypt(new int[]{7469, 42062}, 731663401)) ? 1 : 0, -1034506008, -646913270, -289414849) != 0 ? ConstEncrypt.decode(-1016614787, 922616500) : -1;
                break;
            case 3700:
                group = JniBridge.ji(lang.equals(StringEncrypt.decrypt(new int[]{7467, 42067}, 731663401)) ? 1 : 0, -40156382, -859307174, -993332571) != 0 ? ConstEncrypt.decode(-329298562, 432471985) : -1;
                break;
            case 3763:
                group = JniBridge.ji(lang.equals(StringEncrypt.decrypt(new int[]{7465, 42066}, 731663401)) ? 1 : 0, 660176375, -1930894516, 1579691110) != 0 ? ConstEncrypt.decode(247498407, -78039968) : -1;
                break;
            case 3886:
                group = JniBridge.ji(lang.equals(StringEncrypt.decrypt(new int[]{7461, 42067}, 731663401)) ? 1 : 0, -15312731, 1677738006, 1854909038) != 0 ? 0 : -1;
                break;
            case 96848:
                group = JniBridge.ji(lang.equals(StringEncrypt.decrypt(new int[]{7486, 42057, 28525}, 731663401)) ? 1 : 0, -570788136, 1496472273, 1901174484) != 0 ? ConstEncrypt.decode(1634648973, -1795722931) : -1;
                break;
            case 98468:
                group = JniBridge.ji(lang.equals(StringEncrypt.decrypt(new int[]{7484, 42067, 28517}, 731663401)) ? 1 : 0, 1940250754, -1084759928, 963359447) != 0 ? 2 : -1;
                break;
            case 99348:
                group = JniBridge.ji(lang.equals(StringEncrypt.decrypt(new int[]{7483, 42078, 28537}, 731663401)) ? 1 : 0, -1874037492, -253840393, -1794411482) != 0 ? ConstEncrypt.decode(-1887546717, 2062016625) : -1;
                break;
            case 100574:
                group = JniBridge.ji(lang.equals(StringEncrypt.decrypt(new int[]{7482, 42069, 28523}, 731663401)) ? 1 : 0, 1372651985, -503033042, 1179443234) != 0 ? 5 : -1;
                break;
            case 101653:
                group = JniBridge.ji(lang.equals(StringEncrypt.decrypt(new int[]{7481, 42057, 28525}, 731663401)) ? 1 : 0, -1394969742, -1685998907, -1027443862) != 0 ? ConstEncrypt.decode(38317330, -137289789) : -1;
                break;
            case 101657:
                group = JniBridge.ji(lang.equals(StringEncrypt.decrypt(new int[]{7481, 42057, 28521}, 731663401)) ? 1 : 0, -1163799545, 50007473, 1304652651) != 0 ? ConstEncrypt.decode(515877451, -349824867) : -1;
                break;
            case 102228:
                group = JniBridge.ji(lang.equals(StringEncrypt.decrypt(new int[]{7480, 42078, 28542}, 731663401)) ? 1 : 0, -405510819, 1483943694, 1245640846) != 0 ? ConstEncrypt.decode(-1181346043, 1276093910) : -1;
                break;
            case 104598:
                group = JniBridge.ji(lang.equals(StringEncrypt.decrypt(new int[]{7478, 42063, 28525}, 731663401)) ? 1 : 0, 231766794, 1042535517, -966124150) != 0 ? ConstEncrypt.decode(-1890957044, 2060712904) : -1;
                break;
            case 105448:
                group = JniBridge.ji(lang.equals(StringEncrypt.decrypt(new int[]{7477, 42059, 28514}, 731663401)) ? 1 : 0, 1255281160, -1074357378, 12401579) != 0 ? ConstEncrypt.decode(764685720, -670195902) : -1;
                break;
            case 106382:
                group = JniBridge.ji(lang.equals(StringEncrypt.decrypt(new int[]{7476, 42068, 28542}, 731663401)) ? 1 : 0, 1928776522, 1291146977, -879087754) != 0 ? ConstEncrypt.decode(529333783, -367702845) : -1;
                break;
            case 111187:
                group = JniBridge.ji(lang.equals(StringEncrypt.decrypt(new int[]{7471, 42068, 28542}, 731663401)) ? 1 : 0, -1677820332, 2090921873, 315040536) != 0 ? ConstEncrypt.decode(-564575609, 734064717) : -1;
                break;
            case 113296:
                group = JniBridge.ji(lang.equals(StringEncrypt.decrypt(new int[]{7469, 42062, 28543}, 731663401)) ? 1 : 0, 1491615030, -290567381, 1138738368) != 0 ? ConstEncrypt.decode(-1234058797, 1139307291) : -1;
                break;
            case 114084:
                group = JniBridge.ji(lang.equals(StringEncrypt.decrypt(new int[]{7468, 42059, 28525}, 731663401)) ? 1 : 0, -1751560118, -837552985, -1408035280) != 0 ? ConstEncrypt.decode(-1251592289, 1090487635) : -1;
                break;
            case 114797:
                group = JniBridge.ji(lang.equals(StringEncrypt.decrypt(new int[]{7467, 42067, 28525}, 731663401)) ? 1 : 0, -1906598347, 1059534744, 1155865456) != 0 ? ConstEncrypt.decode(-408410955, 305239675) : -1;
                break;
            case 116754:
                group = JniBridge.ji(lang.equals(StringEncrypt.decrypt(new int[]{7465, 42066, 28521}, 731663401)) ? 1 : 0, -1089714384, 1166692496, 253732221) != 0 ? ConstEncrypt.decode(1989330642, -2096401388) : -1;
                break;
            case 120009:
                group = JniBridge.ji(lang.equals(StringEncrypt.decrypt(new int[]{7462, 42062, 28521}, 731663401)) ? 1 : 0, 1893900016, -14204779, 2052877496) != 0 ? 3 : -1;
                break;
            case 120577:
                group = JniBridge.ji(lang.equals(StringEncrypt.decrypt(new int[]{7461, 42067, 28515}, 731663401)) ? 1 : 0, 1475903028, -1180545496, 465797825) != 0 ? 1 : -1;
                break;
            // Any code whose hash matches none of the cases gets group -1 and therefore returns
            // null.
            default:
                group = -1;
                break;
        }

        // Groups come in runs of two or three that share one returned label, so several codes
        // collapse to the same display name. For example, groups 0, 1 and 2 all return the first
        // label.
        switch (group) {
            case 0:
            case 1:
            case 2:
                return StringEncrypt.decrypt(new int[]{21362, 49596}, 731663401);
            case 3:
                return StringEncrypt.decrypt(new int[]{25083, 12246}, 731663401);
            case 4:
            case 5:
                return StringEncrypt.decrypt(new int[]{40878, 49596}, 731663401);
            case 6:
            case 7:
                return StringEncrypt.decrypt(new int[]{30906, 12246}, 731663401);
            case 8:
            case 9:
                return StringEncrypt.decrypt(new int[]{35510, 49596}, 731663401);
            case 10:
            case 11:
            case 12:
                return StringEncrypt.decrypt(new int[]{29066, 12246}, 731663401);
            case 13:
            case 14:
            case 15:
                return StringEncrypt.decrypt(new int[]{17128, 12246}, 731663401);
            case 16:
            case 17:
                return StringEncrypt.decrypt(new int[]{37920, 55254, 7509, 46054}, 731663401);
            case 18:
            case 19:
                return StringEncrypt.decrypt(new int[]{29103, 12246}, 731663401);
            case 20:
            case 21:
                return StringEncrypt.decrypt(new int[]{21147, 12246}, 731663401);
            case 22:
            case 23:
                return StringEncrypt.decrypt(new int[]{39230, 8255, 7509, 46054}, 731663401);
            case 24:
            case 25:
                return StringEncrypt.decrypt(new int[]{31824, 64796, 15653, 46054}, 731663401);
            case 26:
            case 27:
                return StringEncrypt.decrypt(new int[]{37077, 63340, 58593}, 731663401);
            case 28:
            case 29:
                return StringEncrypt.decrypt(new int[]{35680, 50930, 8227, 46054}, 731663401);
            // Group -1, and any value outside 0 to 29 that a decoded case might produce, returns
            // null.
            default:
                return null;
        }
    }

    /**
     * 构建轨道名
     */
    public static String buildTrackLabel(Format format, int index, String channelLabel) {
        // Native state check; each non-zero state goes to its own handler
        int state = JniBridge.x1(-40443277);
        // Every non-zero state returns null after its handler runs, so callers must accept a null
        // label. Only state 0 reaches the label logic below.
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        DefaultStateHandler.handle();
                        return null;
                    }
                    StateThreeHandler.handle();
                    return null;
                }
                StateTwoHandler.handle();
                return null;
            }
            StateOneHandler.handle();
            return null;
        }

        // TextUtils.isEmpty is true for both null and zero length, so this branch runs only when
        // format.label has at least one character. A whitespace-only label still enters here and
        // is trimmed.
        if (JniBridge.ji(TextUtils.isEmpty(format.label) ? 1 : 0, -1221095176, 1830636823, 800288562) == 0) {
            String label = format.label.trim();
            // Case-insensitive version of the first whole-string check in normalizeLanguage, with
            // the same result. It catches this label whatever its length, before the length and
            // pattern gate below.
            if (JniBridge.ji(StringEncrypt.decrypt(new int[]{7466, 42069, 28520}, 731663401).equalsIgnoreCase(label) ? 1 : 0, 1238169160, 1448113898, -368758145) != 0) {
                return StringEncrypt.decrypt(new int[]{20160, 64715}, 731663401);
            }
            // A label is tried as a language code only when JniBridge.jgt on its length and a
            // decoded bound is false and String.matches accepts the whole label. Labels that fail
            // either test are shown as written.
            if (!JniBridge.jgt(label.length(), ConstEncrypt.decode(774326618, -608240757), -350441099, -404264804, -110990540) && JniBridge.ji(label.matches(StringEncrypt.decrypt(new int[]{7543, 41988, 28517, 14370, 63795, 43300, 22473, 8018, 54623, 45629, 29833, 16069, 34950, 51823, 6319, 18382, 36296, 50570, 17323, 34709, 52839, 6641, 23130, 35897, 13972, 64826, 45641, 21263, 5696, 55635, 43461, 27569, 15363, 58706}, 731663401)) ? 1 : 0, 2062173212, 1544958492, -748305187) != 0) {
                String normalized = normalizeLanguage(label);
                // If normalizeLanguage finds no match, control falls through to return the label
                // itself.
                if (JniBridge.jo(normalized, 1176436315, 331825228, -1606415158) != null) return normalized;
            }
            // The label is returned trimmed, so an unrecognised code-like label still appears,
            // minus its surrounding whitespace.
            return label;
        }

        // Reached only when format.label is null or empty. The language is normalized, and on no
        // match the original untrimmed language string is returned.
        if (JniBridge.ji(TextUtils.isEmpty(format.language) ? 1 : 0, 649464522, -1723344918, 1248358397) == 0) {
            String normalized = normalizeLanguage(format.language);
            if (JniBridge.jo(normalized, 903777073, -760958994, 316904962) != null) return normalized;
            return format.language;
        }

        // With neither label nor language set, the sample MIME type decides. A null result from
        // getMimeTypeLabel lets control reach the numbered fallback.
        String mime = getMimeTypeLabel(format.sampleMimeType);
        if (JniBridge.jo(mime, -183696088, -1986490263, -1995692132) != null) return mime;

        // index is zero-based, so index 0 with channelLabel "Audio " gives "Audio 1". String
        // concatenation prints a null channelLabel as "null", and an index of Integer.MAX_VALUE
        // wraps to a negative number.
        return channelLabel + (index + 1);
    }
}

/*
 * Classifies URL strings as streaming manifests or as likely media addresses. isStreamingUrl ORs
 * the HLS, DASH and Smooth Streaming checks; each rejects empty input, asks Media3's
 * Util.inferContentType about the parsed Uri, then falls back to case-insensitive substring tests
 * against two fixed fragments. looksLikeMediaUrl puts a prefix gate before isStreamingUrl and then
 * scans the URL path for any entry of pathFragments, which the static initializer fills once.
 * Three methods begin with a JniBridge.x or x2 call whose non-zero result runs a handler and makes
 * the method return false.
 */
package android;

import android.net.Uri;
import android.text.TextUtils;

import androidx.media3.common.util.Util;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.Locale;

public abstract class MediaUrlChecker {
    /**
     * Fragments searched for by looksLikeMediaUrl; the length comes from ConstEncrypt.a, and every
     * slot must be filled by the static initializer because a null element would make
     * String.contains throw during the scan.
     */
    public static final String[] pathFragments = new String[ConstEncrypt.a(1006207690, -832557032)];

    /**
     * 判断 URL 是否为 HLS、DASH 或 Smooth Streaming 清单。
     */
    public static boolean isStreamingUrl(String url) {
        // Short-circuits left to right: the DASH check runs only if HLS did not match, and the
        // Smooth Streaming check, with its own JniBridge.x call, only if neither did.
        return JniBridge.ji(isHlsUrl(url) ? 1 : 0, -1844215831, -1055682677, -1499905345) != 0 
                || JniBridge.ji(isDashUrl(url) ? 1 : 0, -1609934956, 1788564637, 1057534420) != 0 
                || JniBridge.ji(isSmoothStreamUrl(url) ? 1 : 0, 360685771, 973470343, -622597999) != 0;
    }

    /**
     * 判断 URL 是否明显是 HLS 清单。
     */
    public static boolean isHlsUrl(String url) {
        // 原生校验结果非 0 时交由对应处理器
        switch (JniBridge.x2(2059494587)) {
            case 0:
                break;
            case 1:
                CheckResultOneHandler.handle();
                return false;
            case 2:
                CheckResultTwoHandler.handle();
                return false;
            case 3:
                CheckResultThreeHandler.handle();
                return false;
            default:
                CheckResultOtherHandler.handle();
                return false;
        }
        // Null or empty input returns false before Uri.parse and toLowerCase, so both only see a
        // non-empty string.
        if (JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, -1148464053, 1069053663, 1906970697) != 0) return false;
        // Media3 infers the type from the URI path; 2 is C.CONTENT_TYPE_HLS, and a match skips the
        // substring fallback.
        if (JniBridge.jeq(Util.inferContentType(Uri.parse(url)), 2, 790141742, 662604467, -33578176)) {
            return true;
        }
        // Locale.ROOT keeps lower-casing independent of the device locale, so the fixed fragments
        // match the same way everywhere.
        String lower = url.toLowerCase(Locale.ROOT);
        // Fallback for paths Media3 cannot classify: either fragment found anywhere in the
        // lower-cased URL, query included, counts as HLS.
        return JniBridge.ji(lower.contains(StringEncrypt.r(new int[]{16153, 34366, 19799, 6678, 56120}, 915844418)) ? 1 : 0, -1772859603, -325821379, -1889951283) != 0
                || JniBridge.ji(lower.contains(StringEncrypt.r(new int[]{16218, 34400, 19729, 6747, 56127}, 915844418)) ? 1 : 0, 293465786, 1954018612, -1869371053) != 0;
    }

    /**
     * 判断 URL 是否明显是 DASH 清单。
     */
    public static boolean isDashUrl(String url) {
        // Unlike the HLS and Smooth Streaming checks, no JniBridge.x call precedes this; empty or
        // null input returns false.
        if (JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, 1080330258, -1275726970, 101239113) != 0) return false;
        // The inferred type passes through JniBridge.ji and a zero result counts as a match; in
        // Media3, C.CONTENT_TYPE_DASH is 0.
        if (JniBridge.ji(Util.inferContentType(Uri.parse(url)), -1852028351, -1762269185, -219144349) == 0) {
            return true;
        }
        String lower = url.toLowerCase(Locale.ROOT);
        return JniBridge.ji(lower.contains(StringEncrypt.r(new int[]{16153, 34366, 19732, 6663}, 915844418)) ? 1 : 0, -1119788581, 372319505, 1592391191) != 0
                || JniBridge.ji(lower.contains(StringEncrypt.r(new int[]{16218, 34339, 19712, 6748}, 915844418)) ? 1 : 0, 413289531, 1601199638, -1303666448) != 0;
    }

    /**
     * 判断 URL（转为小写后）是否包含两个固定片段之一。
     */
    public static boolean hasKnownUrlPattern(String url) {
        // 原生校验结果非 0 时交由对应处理器
        switch (JniBridge.x2(-1643081554)) {
            case 0:
                break;
            case 1:
                CheckResultOneHandler.handle();
                return false;
            case 2:
                CheckResultTwoHandler.handle();
                return false;
            case 3:
                CheckResultThreeHandler.handle();
                return false;
            default:
                CheckResultOtherHandler.handle();
                return false;
        }
        // No Media3 inference here: only the two substring tests on the lower-cased URL decide,
        // and empty input returns false.
        if (JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, -1461343955, 1280915194, 287649034) != 0) return false;
        String lower = url.toLowerCase(Locale.ROOT);
        return JniBridge.ji(lower.contains(StringEncrypt.r(new int[]{16195, 34358, 19740, 6679, 56111, 35653, 30200, 15661, 63238}, 915844418)) ? 1 : 0, -257153938, -1478178121, -1563337724) != 0
                || JniBridge.ji(lower.contains(StringEncrypt.r(new int[]{16214, 34339, 19732, 6671, 56169, 35662, 30189, 15668, 63235, 36929, 22205, 7342, 43685, 59410, 15003, 26000, 45025}, 915844418)) ? 1 : 0, -258626809, -124660355, -39990105) != 0;
    }

    /**
     * 判断 URL 是否明显是 Smooth Streaming 清单。
     */
    public static boolean isSmoothStreamUrl(String url) {
        // 原生校验结果非 0 时交由对应处理器
        switch (JniBridge.x(-1442422898)) {
            case 0:
                break;
            case 1:
                CheckResultOneHandler.handle();
                return false;
            case 2:
                CheckResultTwoHandler.handle();
                return false;
            case 3:
                CheckResultThreeHandler.handle();
                return false;
            default:
                CheckResultOtherHandler.handle();
                return false;
        }
        if (JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, 1898275737, 960540340, -1107525648) != 0) return false;
        // 1 is C.CONTENT_TYPE_SS in Media3, so a path Media3 recognises as Smooth Streaming
        // matches without the fallback.
        if (JniBridge.jeq(Util.inferContentType(Uri.parse(url)), 1, -1498882558, 1723930200, 904952455)) {
            return true;
        }
        String lower = url.toLowerCase(Locale.ROOT);
        return JniBridge.ji(lower.contains(StringEncrypt.r(new int[]{16153, 34362, 19735, 6670}, 915844418)) ? 1 : 0, 1393970952, 1925879917, -733649480) != 0
                || JniBridge.ji(lower.contains(StringEncrypt.r(new int[]{16222, 34336, 19721, 6748}, 915844418)) ? 1 : 0, -262523772, -1028329714, -948475561) != 0;
    }

    /**
     * 判断 URL 是否“长得像视频地址”（前缀匹配后，按清单类型或路径片段判断）。
     */
    public static boolean looksLikeMediaUrl(String url) {
        // Example: an empty string returns false here, and a URL failing both prefix tests returns
        // false next even if it names a manifest, because the gate runs before isStreamingUrl.
        if (JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, 38289207, 800412701, -664479241) != 0) return false;
        String lower = url.toLowerCase(Locale.ROOT);

        // 仅在匹配两种前缀之一时参与推断。
        if (JniBridge.ji(lower.startsWith(StringEncrypt.r(new int[]{16223, 34343, 19728, 6675, 56122, 35586, 30115}, 915844418)) ? 1 : 0, -40006617, 1405012610, 1538978936) == 0
                && JniBridge.ji(lower.startsWith(StringEncrypt.r(new int[]{16223, 34343, 19728, 6675, 56179, 35607, 30115, 15727}, 915844418)) ? 1 : 0, 2119296079, 598161191, -1469095499) == 0) {
            return false;
        }

        // 先复用 Media3 的媒体类型推断。
        if (JniBridge.ji(isStreamingUrl(url) ? 1 : 0, 1654160806, 134089548, -1862286281) != 0) return true;

        // The path comes from the lower-cased URL, so fragment matching is case-insensitive; a URL
        // with no path gives null and is rejected next.
        String path = Uri.parse(lower).getPath();
        if (JniBridge.jo(path, -1781780625, -644533844, -1178555362) == null) return false;

        String[] fragments = pathFragments;
        int length = fragments.length;
        // Scans fragments in array order and returns on the first one found in the path; the loop
        // ends once i reaches the length.
        for (int i = 0; !JniBridge.jge(i, length, -13116074, -1733868744, -1844892493); i++) {
            if (JniBridge.ji(path.contains(fragments[i]) ? 1 : 0, 698862256, -1766647802, 1250779243) != 0) return true;
        }
        return false;
    }


    static {
        // The first six slots use literal indices and the rest use indices from ConstEncrypt.a;
        // together they must cover the whole array.
        pathFragments[0] = StringEncrypt.r(new int[]{16218, 34400, 19729, 6747}, 915844418);
        pathFragments[1] = StringEncrypt.r(new int[]{16153, 34366, 19732, 6743}, 915844418);
        pathFragments[2] = StringEncrypt.r(new int[]{16153, 34366, 19732, 6663}, 915844418);
        pathFragments[3] = StringEncrypt.r(new int[]{16153, 34362, 19735, 6670}, 915844418);
        pathFragments[4] = StringEncrypt.r(new int[]{16153, 34366, 19727, 6677}, 915844418);
        pathFragments[5] = StringEncrypt.r(new int[]{16153, 34357, 19720, 6677}, 915844418);
        pathFragments[ConstEncrypt.a(-1031376549, 924828544)] = StringEncrypt.r(new int[]{16153, 34354, 19730, 6666}, 915844418);
        pathFragments[ConstEncrypt.a(-182326777, 12081373)] = StringEncrypt.r(new int[]{16153, 34340, 19713, 6657, 56173}, 915844418);
        pathFragments[ConstEncrypt.a(677909027, -571367178)] = StringEncrypt.r(new int[]{16153, 34366, 19723, 6677}, 915844418);
        pathFragments[ConstEncrypt.a(1202597505, -1304978347)] = StringEncrypt.r(new int[]{16153, 34366, 19792, 6677}, 915844418);
        pathFragments[ConstEncrypt.a(-338580443, 508042994)] = StringEncrypt.r(new int[]{16153, 34400, 19715, 6675}, 915844418);
        pathFragments[ConstEncrypt.a(-1277214545, 1179054713)] = StringEncrypt.r(new int[]{16153, 34343, 19735}, 915844418);
        pathFragments[ConstEncrypt.a(-1664452384, 1767098929)] = StringEncrypt.r(new int[]{16153, 34366, 19732, 6662, 56167}, 915844418);
        pathFragments[ConstEncrypt.a(51847596, -158428292)] = StringEncrypt.r(new int[]{16153, 34366, 19732, 6660}, 915844418);
        pathFragments[ConstEncrypt.a(-1307680371, 1201132382)] = StringEncrypt.r(new int[]{16153, 34340, 19721, 6677}, 915844418);
    }
}

/*
 * Holds the app's service addresses as static fields. They are built at class load by joining
 * hostPrefix to paths from a native lookup, and rebuilt later by applyConfig from a server JSON
 * object and a new domain prefix. applyConfig copies several JSON values into fields, parses the
 * same JSON into AppConfig with Gson to hand sub-settings to NetworkChecker and to decrypt an app
 * key, then calls resetUrls and clearDirty. hostPrefix must be set before resetUrls runs, because
 * each path field is hostPrefix plus a resolved path. The volatile flags hasNewConfig and
 * dirtyFlag, together with cachedUrl, form shared state driven by updateCachedUrl, markDirty and
 * clearDirty. Many methods first branch on an int from JniBridge and return null or false, doing
 * none of their work, for any value other than 0.
 */
package com.video.app;

import android.aj8;
import android.app.Activity;
import android.bj8;
import android.content.Context;
import android.content.Intent;
import android.MuteSetting;
import android.VipRewardConfig;
import android.EnableSetting;
import android.UiStyleConfig;
import android.net.Uri;
import android.TextStyle2;
import android.NetworkChecker;
import android.text.TextUtils;
import android.yq7;
import android.zq7;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.utils.aes.AesNative;

import org.json.JSONObject;

public class UrlCenter {

    /**
     * Set true by updateCachedUrl and read back by isUpdated. Nothing in this class sets it back
     * to false, so once a URL has been cached it stays true for the life of the process. Volatile,
     * so a write on one thread is visible to readers on other threads without locking.
     */
    public static volatile boolean hasNewConfig;
    /**
     * Resolved from a native lookup during class initialisation. getBaseUrl resolves it again
     * whenever it is found null or judged empty, so callers get the retry only when they go
     * through the getter rather than this field.
     */
    public static String baseUrl;
    /**
     * Follows the same lazy pattern as baseUrl, with its own lookup key; getRuleUrl refreshes it
     * when it is null or judged empty.
     */
    public static String ruleUrl;
    /**
     * Prepended verbatim to every path-based field below. It starts as the StringEncrypt value for
     * an empty array and is replaced by applyConfig with its baseDomain argument; resetUrls must
     * then run for the path fields to pick up the new prefix. No separator is inserted, so the
     * prefix and each resolved path must join correctly on their own.
     */
    public static String hostPrefix;
    /**
     * Replaced by applyConfig only when the JSON object contains its key. When the key is absent,
     * the previous value is kept.
     */
    public static String downloadUrl;
    /**
     * Like downloadUrl, it changes only when its key is present in the JSON passed to applyConfig.
     */
    public static String privacyUrl;
    /**
     * Like downloadUrl, it changes only when its key is present in the JSON passed to applyConfig.
     */
    public static String termsUrl;
    /**
     * Filled by applyConfig with the decrypted form of the key from the Gson model, or from the
     * raw JSON when Gson parsing fails. decryptUrl yields its fallback value on any decryption
     * error, so a bad key ends up as that value rather than as an exception. Volatile, so other
     * threads see the latest write.
     */
    public static volatile String umengAppKey;
    /**
     * Set by markDirty and markDirtyNow, read by isDirty, and cleared by clearDirty.
     * updateCachedUrl and applyConfig both call clearDirty at their end. clearDirty leaves the
     * flag unchanged when its own state check is not 0.
     */
    public static volatile boolean dirtyFlag;
    /**
     * Written only through updateCachedUrl, after cleanValue trimming. getCachedUrl substitutes
     * the fallback value when this field is null.
     */
    public static volatile String cachedUrl;
    /**
     * Overwritten on every applyConfig call. A missing key makes org.json optString return an
     * empty string, so an absent entry wipes the previous value instead of keeping it.
     */
    public static String pushKey;
    /**
     * Always overwritten by applyConfig, the same way as pushKey.
     */
    public static String feedbackUrl;
    /**
     * Copied straight from AppConfig.vipCardPurchaseUrl without cleanValue, so it can be null or
     * keep surrounding whitespace. It is left untouched when Gson parsing fails.
     */
    public static String purchaseUrl;
    /**
     * Always overwritten by applyConfig. getPrivacyUrl returns this field trimmed, and
     * openInBrowser opens that value.
     */
    public static String contactUrl;
    /**
     * This field and the following fields through joinUrl, except adCode, epgData and resourceUrl,
     * are set in the static block and again in resetUrls, each as hostPrefix plus resolvePath of a
     * fixed key. A key changed in one place needs the same change in the other.
     */
    public static String loginUrl;
    public static String vipUrl;
    public static String pageUrl;
    public static String homeUrl;
    public static String apiUrl;
    public static String apiBase;
    public static String userUrl;
    public static String adUrl;
    public static String uploadUrl;
    public static String updateUrl;
    public static String feedUrl;
    public static String historyUrl;
    public static String favUrl;
    public static String rankUrl;
    public static String listUrl;
    public static String playUrl;
    public static String subUrl;
    public static String orderUrl;
    public static String payUrl;
    public static String refundUrl;
    public static String cardUrl;
    public static String coinUrl;
    public static String lotteryUrl;
    public static String signUrl;
    public static String inviteUrl;
    public static String rewardUrl;
    public static String noticeUrl;
    public static String reportUrl;
    public static String commentUrl;
    public static String reviewUrl;
    public static String memberUrl;
    /**
     * Not path-based. It starts as the empty-array StringEncrypt value and is overwritten by each
     * applyConfig from its JSON key; resetUrls does not touch it.
     */
    public static String adCode;
    public static String bannerUrl;
    public static String topicUrl;
    public static String tagUrl;
    public static String channelUrl;
    public static String searchApi;
    public static String liveUrl;
    public static String liveApi;
    public static String hotUrl;
    public static String bbsUrl;
    public static String hdUrl;
    public static String dramaUrl;
    public static String vodUrl;
    public static String movieUrl;
    public static String seriesUrl;
    public static String episodeUrl;
    public static String photoUrl;
    public static String videoUrl;
    public static String galleryUrl;
    public static String musicUrl;
    public static String thumbUrl;
    public static String mediaUrl;
    public static String commentApi;
    /**
     * Like adCode, it is set from JSON by applyConfig and is not rebuilt by resetUrls.
     */
    public static String epgData;
    public static String gameUrl;
    public static String vrUrl;
    public static String mobileUrl;
    public static String bindUrl;
    public static String bookUrl;
    public static String nodeUrl;
    public static String jobUrl;
    public static String yunCloudUrl;
    public static String emojiUrl;
    public static String contentUrl;
    public static String jokeUrl;
    public static String onlineUrl;
    public static String extraUrl;
    public static String subtitleUrl;
    public static String passUrl;
    public static String videoDetailUrl;
    public static String brandUrl;
    public static String knowledgeUrl;
    public static String activityUrl;
    public static String diaryUrl;
    public static String statUrl;
    public static String newsUrl;
    public static String giftUrl;
    public static String logUrl;
    public static String zoneUrl;
    public static String orgUrl;
    public static String exitUrl;
    public static String cityUrl;
    public static String clientUrl;
    public static String scanUrl;
    public static String authUrl;
    public static String accountUrl;
    /**
     * Like adCode, it is set from JSON by applyConfig and is not rebuilt by resetUrls.
     */
    public static String resourceUrl;
    public static String exposeUrl;
    public static String noteUrl;
    public static String packUrl;
    public static String targetUrl;
    public static String helpUrl;
    public static String verifyUrl;
    public static String likeUrl;
    public static String recordUrl;
    public static String bridgeUrl;
    public static String rejectUrl;
    public static String joinUrl;

    /**
     * Native lookup that resolvePath uses to turn a key into a path. resolvePath catches any
     * Throwable it raises, including UnsatisfiedLinkError when no loaded library provides it.
     */
    private static native String path(String l);
    /**
     * Native lookup that resolveUrl uses for whole addresses such as baseUrl and ruleUrl.
     */
    private static native String getUrl(String sec);

    // 类加载时通过native解析各地址
    static {
        // Both lookups share one try, so a Throwable from the second also resets the first to the
        // fallback value. When resolveUrl's state check is not 0, it returns null instead of
        // throwing, which leaves the field null. getBaseUrl and getRuleUrl treat null like empty
        // and retry.
        try {
            baseUrl = resolveUrl(StringEncrypt.r(new int[]{26280, 57280, 5366, 17401, 33429, 53942, 11311, 25801, 44772, 51646},
                    1918393518));
            ruleUrl = resolveUrl(StringEncrypt.r(new int[]{26280, 57280, 5366, 17401, 33429, 53942, 11311, 25801, 44772, 51646, 3952,
                    17695, 62272, 45541, 25464, 15476, 62977}, 1918393518));
        } catch (Throwable e) {
            // Catching here keeps class initialisation from failing. A Throwable escaping a static
            // initialiser would make every later use of UrlCenter fail with NoClassDefFoundError.
            baseUrl = StringEncrypt.r(new int[0], 1918393518);
            ruleUrl = StringEncrypt.r(new int[0], 1918393518);
        }
        // Must be assigned before the path fields below, because they read it. Until applyConfig
        // runs, each path field is this initial prefix value joined to its resolved path.
        hostPrefix = StringEncrypt.r(new int[0], 1918393518);
        downloadUrl = StringEncrypt.r(new int[0], 1918393518);
        privacyUrl = StringEncrypt.r(new int[0], 1918393518);
        termsUrl = StringEncrypt.r(new int[0], 1918393518);
        umengAppKey = StringEncrypt.r(new int[0], 1918393518);
        dirtyFlag = false;
        cachedUrl = StringEncrypt.r(new int[0], 1918393518);
        pushKey = StringEncrypt.r(new int[0], 1918393518);
        feedbackUrl = StringEncrypt.r(new int[0], 1918393518);
        contactUrl = StringEncrypt.r(new int[0], 1918393518);
        // resolvePath returns the native path for the key, or the fallback value on null or a
        // Throwable. A failed lookup therefore leaves the field as hostPrefix plus that value
        // instead of aborting class loading.
        loginUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26282, 57292, 5371, 17392, 33417, 53951, 11268, 25827, 44794, 51645,
                3912, 17684, 62287}, 1918393518));
        vipUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26282, 57292, 5371, 17392, 33417, 53951, 11268, 25827, 44772, 51639,
                3912, 17684, 62290, 45554, 25462, 15475}, 1918393518));
        pageUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26297, 57290, 5375, 17344, 33416, 53950, 11291, 25817, 44792},
                1918393518));
        homeUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26297, 57290, 5375, 17344, 33426, 53950, 11294, 25823, 44787},
                1918393518));
        apiUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26297, 57290, 5375, 17344, 33437, 53938, 11283, 25811, 44771, 51644,
                3931}, 1918393518));
        apiBase = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26281, 57286, 5366, 17403, 33443, 53941, 11285, 25802, 44799, 51633,
                3914}, 1918393518));
        userUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26302, 57281, 5370, 17398, 33426, 53941, 11311, 25816, 44787, 51620,
                3910, 17694, 62276}, 1918393518));
        adUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26284, 57290, 5356, 17344, 33437, 53921, 11264, 25827, 44771, 51618,
                3915, 17692, 62293, 45539, 25420, 15471, 62996, 48694}, 1918393518));
        uploadUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26285, 57290, 5373, 17403, 33438, 53936, 11283, 25815}, 1918393518));
        updateUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26285, 57290, 5373, 17403, 33438, 53936, 11283, 25815, 44745, 51638,
                3914, 17673, 62272, 45551, 25471, 15474}, 1918393518));
        feedUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26285, 57290, 5373, 17403, 33438, 53936, 11283, 25815, 44745, 51623,
                3935, 17689, 62272, 45554, 25462, 15454, 62978, 48693, 14339, 64558, 46583}, 1918393518));
        historyUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26302, 57308, 5373, 17389, 33418, 53944, 11264}, 1918393518));
        favUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26302, 57308, 5373, 17389, 33418, 53944, 11264, 25827, 44772, 51639,
                3916, 17682, 62291, 45538}, 1918393518));
        rankUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26300, 57294, 5356, 17404, 33428, 53902, 11268, 25813, 44795, 51639,
                3952, 17679, 62276, 45558, 25468, 15475, 62981}, 1918393518));
        listUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26300, 57294, 5356, 17404, 33428, 53902, 11268, 25813, 44795, 51639,
                3952, 17679, 62272, 45544, 25464}, 1918393518));
        playUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26296, 57286, 5375, 17393, 33443, 53944, 11294, 25827, 44773, 51622,
                3918, 17673, 62292, 45557}, 1918393518));
        subUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26296, 57286, 5375, 17393, 33443, 53944, 11294, 25827, 44786, 51645},
                1918393518));
        orderUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26303, 57294, 5355, 17396, 33443, 53938, 11285, 25810, 44770, 51639,
                3933, 17698, 62286, 45552, 25462, 15475, 62983, 48680, 14343, 64557}, 1918393518));
        payUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26303, 57294, 5355, 17396, 33443, 53938, 11285, 25810, 44770, 51639,
                3933, 17698, 62274, 45546, 25458, 15464, 63004}, 1918393518));
        refundUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26303, 57294, 5355, 17396, 33443, 53938, 11285, 25810, 44770, 51639,
                3933, 17698, 62291, 45539, 25443, 15470, 62979, 48693}, 1918393518));
        cardUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26303, 57294, 5355, 17396, 33443, 53938, 11285, 25810, 44770, 51639,
                3933, 17698, 62276, 45566, 25443, 15454, 62979, 48676, 14337, 64565, 46560, 25132, 8647}, 1918393518));
        coinUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26301, 57280, 5372, 17344, 33422, 53936, 11268, 25813, 44792, 51637,
                3952, 17690, 62276, 45554}, 1918393518));
        lotteryUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26301, 57280, 5372, 17344, 33422, 53936, 11268, 25813, 44792, 51637,
                3952, 17679, 62272, 45554, 25462}, 1918393518));
        signUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26302, 57308, 5373, 17389, 33443, 53951, 11295, 25800, 44799, 51633,
                3914, 17698, 62285, 45551, 25440, 15477}, 1918393518));
        inviteUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26302, 57308, 5373, 17389, 33443, 53951, 11295, 25800, 44799, 51633,
                3914, 17698, 62292, 45544, 25441, 15460, 62992, 48677}, 1918393518));
        rewardUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26302, 57308, 5373, 17389, 33443, 53951, 11295, 25800, 44799, 51633,
                3914, 17698, 62291, 45539, 25458, 15461}, 1918393518));
        noticeUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26302, 57308, 5373, 17389, 33443, 53951, 11295, 25800, 44799, 51633,
                3914, 17698, 62291, 45539, 25458, 15461, 63022, 48672, 14350, 64566}, 1918393518));
        reportUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26284, 57290, 5356, 17344, 33429, 53951, 11270, 25813, 44770, 51639,
                3915, 17698, 62292, 45557, 25462, 15475, 63022, 48677, 14343, 64558, 46579, 25121, 8664, 63470},
                1918393518));
        commentUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26284, 57290, 5366, 17402, 33422, 53936, 11268, 25817, 44745, 51643,
                3905, 17675, 62280, 45554, 25462, 15454, 62994, 48686, 14342, 64575}, 1918393518));
        reviewUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26296, 57290, 5356, 17344, 33429, 53951, 11270, 25813, 44770, 51639,
                3952, 17694, 62286, 45538, 25462}, 1918393518));
        memberUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26302, 57311, 5372, 17406, 33416, 53940, 11311, 25804, 44772, 51645,
                3913, 17684, 62285, 45539}, 1918393518));
        // Initialised here between the path fields, but its real value arrives only from
        // applyConfig's JSON.
        adCode = StringEncrypt.r(new int[0], 1918393518);
        bannerUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26280, 57287, 5373, 17404, 33431, 53902, 11265, 25806, 44745, 51633,
                3904, 17689, 62276}, 1918393518));
        topicUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26302, 57311, 5372, 17406, 33416, 53940, 11311, 25807, 44799, 51637,
                3905, 17692, 62293, 45555, 25441, 15460}, 1918393518));
        tagUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26302, 57311, 5372, 17406, 33416, 53940, 11311, 25804, 44791, 51617,
                3932, 17674, 62286, 45556, 25463}, 1918393518));
        channelUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26284, 57290, 5356, 17344, 33437, 53921, 11264, 25827, 44791, 51638,
                3952, 17683, 62276, 45553}, 1918393518));
        searchApi = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26284, 57290, 5356, 17344, 33435, 53950, 11292, 25816}, 1918393518));
        liveUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26282, 57291, 5372, 17344, 33429, 53951, 11268, 25817, 44785, 51616,
                3918, 17681, 62334, 45540, 25450, 15454, 62979, 48676, 14357, 64571, 46560, 25132, 8683, 63467, 19780,
                34547, 51685, 10383}, 1918393518));
        liveApi = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26282, 57287, 5369, 17398, 33424, 53950, 11270, 25817}, 1918393518));
        hotUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26275, 57280, 5365, 17402, 33443, 53925, 11281, 25819}, 1918393518));
        bbsUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26275, 57280, 5365, 17402, 33443, 53925, 11281, 25819, 44745, 51639,
                3906, 17695, 62276, 45538, 25420, 15465, 62981, 48684, 14350}, 1918393518));
        hdUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26298, 57285, 5358, 17398, 33432, 53940, 11295}, 1918393518));
        dramaUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26296, 57290, 5369, 17389, 33439, 53945, 11288, 25813, 44773, 51622,
                3904, 17679, 62296}, 1918393518));
        vodUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26284, 57290, 5356, 17399, 33429, 53922, 11268, 25811, 44772, 51627},
                1918393518));
        movieUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26287, 57290, 5364, 17402, 33416, 53940, 11288, 25813, 44773, 51622,
                3904, 17679, 62296}, 1918393518));
        seriesUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26275, 57286, 5355, 17387, 33427, 53923, 11273, 25827, 44772, 51639,
                3906, 17682, 62295, 45539, 25420, 15459, 62984, 48670, 14347, 64574, 46561}, 1918393518));
        episodeUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26280, 57280, 5364, 17395, 33433, 53938, 11268, 25813, 44793, 51644,
                3952, 17679, 62276, 45547, 25468, 15479, 62996, 48670, 14336, 64547, 46541, 25126, 8661, 63472, 19784,
                34532}, 1918393518));
        photoUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26274, 57281, 5355, 17402, 33422, 53925, 11311, 25807, 44787, 51635,
                3933, 17694, 62281}, 1918393518));
        videoUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26280, 57280, 5364, 17395, 33433, 53938, 11268, 25813, 44793, 51644,
                3952, 17673, 62276, 45546, 25462, 15479, 63000, 48690, 14347, 64565, 46588}, 1918393518));
        galleryUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26284, 57290, 5356, 17344, 33439, 53950, 11292, 25808, 44787, 51633,
                3931, 17684, 62286, 45544, 25420, 15477, 62996, 48685, 14343, 64556, 46587, 25147, 8669, 63474, 19779},
                1918393518));
        musicUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26275, 57280, 5356, 17344, 33423, 53940, 11281, 25806, 44789, 51642,
                3914, 17678}, 1918393518));
        thumbUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26301, 57286, 5372, 17402, 33427, 53902, 11267, 25817, 44791, 51616,
                3916, 17685, 62334, 45541, 25468, 15476, 63007, 48693}, 1918393518));
        mediaUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26296, 57290, 5369, 17389, 33439, 53945, 11311, 25807, 44771, 51637,
                3912, 17688, 62290, 45554}, 1918393518));
        commentApi = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26296, 57290, 5366, 17388, 33429, 53925, 11289, 25802, 44787, 51597,
                3912, 17688, 62293, 45529, 25471, 15464, 62978, 48693}, 1918393518));
        // Initialised here but filled only by applyConfig; resetUrls does not rebuild it.
        epgData = StringEncrypt.r(new int[0], 1918393518);
        gameUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26282, 57281, 5366, 17392, 33417, 53951, 11283, 25817, 44795, 51639,
                3905, 17673, 62334, 45551, 25470, 15456, 62998, 48676, 14353}, 1918393518));
        vrUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26274, 57281, 5355, 17402, 33422, 53925, 11282, 25821, 44772, 51616,
                3918, 17690, 62276}, 1918393518));
        mobileUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26296, 57290, 5364, 17402, 33439, 53925, 11311, 25822, 44791, 51616,
                3933, 17692, 62278, 45539, 25420, 15459, 62984, 48670, 14358, 64563, 46591, 25133}, 1918393518));
        bindUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26284, 57290, 5356, 17344, 33420, 53950, 11267, 25800, 44787, 51616,
                3952, 17678, 62276, 45546, 25462, 15458, 62981}, 1918393518));
        bookUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26280, 57283, 5369, 17388, 33423, 53944, 11286, 25813, 44789, 51635,
                3931, 17684, 62286, 45544}, 1918393518));
        nodeUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26284, 57290, 5356, 17344, 33423, 53949, 11289, 25823, 44787, 51597,
                3907, 17684, 62290, 45554}, 1918393518));
        jobUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26296, 57283, 5361, 17404, 33433, 53902, 11292, 25811, 44789, 51635,
                3907, 17698, 62277, 45539, 25447, 15456, 63000, 48685, 14397, 64553, 46583, 25124, 8657, 63486, 19801,
                34504, 51682, 10393, 28089, 41602, 53773}, 1918393518));
        yunCloudUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26280, 57280, 5365, 17394, 33433, 53951, 11268, 25827, 44785, 51639,
                3931, 17698, 62274, 45545, 25470, 15468, 62996, 48687, 14358, 64517, 46576, 25137, 8683, 63467, 19780,
                34547, 51685, 10383, 28089, 41605, 53768, 4149, 18395}, 1918393518));
        emojiUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26280, 57280, 5365, 17394, 33433, 53951, 11268, 25827, 44799, 51644,
                3932, 17688, 62291, 45554, 25420, 15458, 63006, 48684, 14351, 64575, 46588, 25148}, 1918393518));
        contentUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26280, 57280, 5365, 17394, 33433, 53951, 11268, 25827, 44794, 51643,
                3908, 17688}, 1918393518));
        jokeUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26280, 57280, 5365, 17394, 33433, 53951, 11268, 25827, 44786, 51639,
                3907, 17688, 62293, 45539}, 1918393518));
        onlineUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26280, 57280, 5365, 17394, 33433, 53951, 11268, 25827, 44785, 51639,
                3931, 17698, 62291, 45539, 25443, 15469, 62984, 48670, 14350, 64563, 46561, 25148}, 1918393518));
        extraUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26280, 57280, 5365, 17394, 33433, 53951, 11268, 25827, 44785, 51639,
                3931, 17698, 62291, 45539, 25443, 15469, 62984, 48670, 14337, 64565, 46567, 25126, 8640}, 1918393518));
        subtitleUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26280, 57280, 5365, 17394, 33433, 53951, 11268, 25827, 44799, 51644,
                3932, 17688, 62291, 45554, 25420, 15475, 62996, 48689, 14350, 64547}, 1918393518));
        passUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26280, 57280, 5365, 17394, 33433, 53951, 11268, 25827, 44786, 51639,
                3907, 17688, 62293, 45539, 25420, 15475, 62996, 48689, 14350, 64547}, 1918393518));
        videoDetailUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26296, 57290, 5369, 17389, 33439, 53945, 11311, 25806, 44791, 51644,
                3908}, 1918393518));
        brandUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26284, 57290, 5356, 17344, 33420, 53950, 11267, 25800, 44787, 51616,
                3932}, 1918393518));
        knowledgeUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26274, 57281, 5356, 17402, 33435, 53923, 11281, 25808, 44745, 51620,
                3910, 17677}, 1918393518));
        activityUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26282, 57291, 5319, 17387, 33429, 53925, 11292, 25817}, 1918393518));
        diaryUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26296, 57287, 5369, 17389, 33433}, 1918393518));
        statUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26282, 57291, 5319, 17398, 33426, 53925, 11285, 25806, 44768, 51635,
                3907, 17698, 62274, 45545, 25469, 15463, 63000, 48678}, 1918393518));
        newsUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26285, 57286, 5364, 17394, 33443, 53923, 11285, 25823, 44793, 51647,
                3906, 17688, 62287, 45538, 25420, 15462, 62996, 48693}, 1918393518));
        giftUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26285, 57286, 5364, 17394, 33443, 53945, 11295, 25809, 44787, 51597,
                3913, 17684, 62291, 45557, 25447}, 1918393518));
        logUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26285, 57286, 5364, 17394, 33443, 53922, 11283, 25812, 44787, 51638,
                3930, 17681, 62276}, 1918393518));
        zoneUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26286, 57309, 5354, 17392, 33422, 53902, 11266, 25817, 44774, 51645,
                3933, 17673}, 1918393518));
        orgUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26301, 57286, 5352, 17344, 33439, 53936, 11266, 25816, 44745, 51623,
                3932, 17688}, 1918393518));
        exitUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26279, 57280, 5356, 17387, 33433, 53923, 11273, 25827, 44773, 51622,
                3918, 17673, 62292, 45557}, 1918393518));
        cityUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26279, 57280, 5356, 17387, 33433, 53923, 11273, 25827, 44786, 51616,
                3918, 17674}, 1918393518));
        clientUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26279, 57280, 5356, 17387, 33433, 53923, 11273, 25827, 44772, 51639,
                3916, 17682, 62291, 45538, 25440}, 1918393518));
        scanUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26296, 57292, 5369, 17393, 33443, 53923, 11285, 25807, 44793, 51646,
                3929, 17688, 62334, 45541, 25468, 15461, 62996}, 1918393518));
        authUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26296, 57292, 5369, 17393, 33443, 53924, 11294, 25808, 44793, 51633,
                3908, 17698, 62274, 45545, 25470, 15473, 63005, 48676, 14358, 64575}, 1918393518));
        accountUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26296, 57292, 5369, 17393, 33443, 53949, 11295, 25819, 44799, 51644,
                3952, 17694, 62286, 45544, 25461, 15464, 62979, 48684}, 1918393518));
        // Initialised here but filled only by applyConfig; resetUrls does not rebuild it.
        resourceUrl = StringEncrypt.r(new int[0], 1918393518);
        exposeUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26300, 57307, 5319, 17404, 33422, 53940, 11281, 25800, 44787, 51597,
                3933, 17682, 62286, 45547}, 1918393518));
        noteUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26300, 57307, 5319, 17397, 33427, 53944, 11294, 25827, 44772, 51645,
                3904, 17680}, 1918393518));
        packUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26300, 57307, 5319, 17395, 33433, 53936, 11270, 25817, 44745, 51616,
                3904, 17682, 62284}, 1918393518));
        targetUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26300, 57307, 5319, 17387, 33422, 53936, 11294, 25807, 44784, 51639,
                3933, 17698, 62281, 45545, 25440, 15477}, 1918393518));
        helpUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26300, 57307, 5319, 17389, 33433, 53920, 11269, 25817, 44773, 51622,
                3952, 17694, 62286, 45544, 25447, 15475, 63006, 48685}, 1918393518));
        verifyUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26300, 57307, 5319, 17389, 33433, 53922, 11264, 25811, 44792, 51638,
                3952, 17694, 62286, 45544, 25447, 15475, 63006, 48685}, 1918393518));
        likeUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26300, 57307, 5319, 17388, 33413, 53951, 11283}, 1918393518));
        recordUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26300, 57307, 5319, 17388, 33419, 53944, 11268, 25823, 44798, 51597,
                3929, 17684, 62277, 45539, 25468}, 1918393518));
        bridgeUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26300, 57307, 5319, 17388, 33433, 53951, 11284, 25827, 44789, 51642,
                3918, 17673}, 1918393518));
        rejectUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26300, 57307, 5319, 17391, 33427, 53949, 11292, 25827, 44787, 51620,
                3914, 17683, 62293, 45557}, 1918393518));
        // Last of the path fields built at class load; its counterpart in resetUrls also comes
        // last, so both lists end in the same place.
        joinUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26300, 57307, 5319, 17388, 33426, 53936, 11264, 25807, 44798, 51645,
                3931}, 1918393518));
    }

    // ==================== UrlCenter公共方法 ====================

    /**
     * 使用浏览器打开联系地址，缺少协议部分时补全前缀
     *
     * @param context 上下文对象
     * @return true-打开成功, false-失败
     */
    public static boolean openInBrowser(Context context) {
        // native完整性校验，非0时交由对应处理
        int state = JniBridge.x(1280521526);
        // Only state 0 continues. States 1, 2 and 3 each call a different handler (bj8, zq7, aj8),
        // and any other value calls yq7. Every such branch returns false without opening anything.
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        yq7.qx();
                        return false;
                    }
                    aj8.qx();
                    return false;
                }
                zq7.qx();
                return false;
            }
            bj8.qx();
            return false;
        }
        // getPrivacyUrl returns the trimmed contactUrl, not privacyUrl. The browser target is
        // therefore whatever applyConfig last read into contactUrl, or null when getPrivacyUrl's
        // own state check is not 0.
        String url = getPrivacyUrl();
        // The page is opened only when JniBridge.jo returns non-null for the context and
        // JniBridge.ji returns 0 for the emptiness flag of url. Otherwise false is returned before
        // any Intent is built.
        if (JniBridge.jo(context, 1662323316, -161398959, 1626179576) == null
                || JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, 2100922009, 1339233454, -948756246) != 0) {
            return false;
        }
        // When ji returns 0 for the containment flag, the literal prepended here is the same one
        // normalizeUrl checks and strips first. Running target through normalizeUrl would remove
        // it again. A non-zero result keeps url as given.
        String target = JniBridge.ji(url.contains(StringEncrypt.r(new int[]{26353, 57216, 5303}, 1918393518)) ? 1 : 0,
                1248827067, 650196296, -1724444370) == 0
                ? StringEncrypt.r(new int[]{26275, 57307, 5356, 17391, 33423, 53995, 11359, 25747}, 1918393518) + url
                : url;
        try {
            // Uri.parse does no validation. A malformed target fails only when startActivity finds
            // no handler and throws ActivityNotFoundException, which the catch below turns into
            // false.
            Intent intent = new Intent(StringEncrypt.r(new int[]{26282, 57281, 5372, 17389, 33427, 53944, 11284,
                    25746, 44799, 51644, 3931, 17688, 62287, 45554, 25405, 15456, 62994, 48693, 14347, 64565, 46588,
                    25190, 8674, 63444, 19816, 34496}, 1918393518), Uri.parse(target));
            // The category narrows which activities may receive the intent; both strings come from
            // StringEncrypt with the same key as the rest of the class.
            intent.addCategory(StringEncrypt.r(new int[]{26282, 57281, 5372, 17389, 33427, 53944, 11284, 25746,
                    44799, 51644, 3931, 17688, 62287, 45554, 25405, 15458, 62992, 48693, 14343, 64573, 46589, 25146,
                    8653, 63411, 19823, 34501, 51663, 10423, 28085, 41642, 53803, 4116, 18427}, 1918393518));
            // 非Activity上下文启动时需附加标志
            if (JniBridge.ji(JniBridge.i(context, Activity.class) ? 1 : 0, 871519868, -726333447, 316597080) == 0) {
                // addFlags ORs the ConstEncrypt.a value into any flags already on the intent, so
                // existing flags are kept.
                intent.addFlags(ConstEncrypt.a(1591216743, -1153320774));
            }
            // A return of true only means the intent was handed to the system without an
            // exception, not that a page loaded.
            context.startActivity(intent);
            return true;
        } catch (Exception ignored) {
            // Any Exception, including a missing handler or a refused launch, becomes false, so
            // callers never see an exception from this method.
            return false;
        }
    }

    /**
     * 清理值（去除首尾空白字符，null返回空串）
     *
     * @param value 原始值
     * @return 清理后的值
     */
    public static String cleanValue(String value) {
        // Non-zero states return null rather than the fallback value. Callers such as decryptUrl,
        // updateCachedUrl and applyConfig then receive null instead of a trimmed string.
        int state = JniBridge.x(1432214053);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        yq7.qx();
                        return null;
                    }
                    aj8.qx();
                    return null;
                }
                zq7.qx();
                return null;
            }
            bj8.qx();
            return null;
        }
        // A null input gives the fallback value whenever jo returns null for it, so trim below is
        // reached only with a value jo accepts.
        if (JniBridge.jo(value, -2138917255, -664997665, -1387793285) == null) {
            return StringEncrypt.r(new int[0], 1918393518);
        }
        // String.trim drops leading and trailing characters at or below U+0020. For example, "
        // abc\t" becomes "abc", and an input of only spaces becomes an empty string.
        return value.trim();
    }

    /**
     * 解密加密的字符串
     * 使用AesNative解密，失败返回空串
     *
     * @param encrypted 加密的字符串
     * @return 解密后的值
     */
    public static String decryptUrl(String encrypted) {
        // The input is cleaned first, so null or padded ciphertext is normalised before the
        // emptiness test and before AesNative sees it.
        String cleaned = cleanValue(encrypted);
        // When ji reports the cleaned text as empty, the method returns the fallback value without
        // calling AesNative.
        if (JniBridge.ji(cleaned.isEmpty() ? 1 : 0, -1319583859, 977511746, 2122491922) != 0) {
            return StringEncrypt.r(new int[0], 1918393518);
        }
        try {
            // The plaintext is trimmed again. The Throwable catch covers native link errors and
            // decryption failures alike, so bad input yields the fallback value instead of an
            // exception.
            return cleanValue(AesNative.decrypt(cleaned));
        } catch (Throwable e) {
            return StringEncrypt.r(new int[0], 1918393518);
        }
    }

    /**
     * 通过native方法解析路径
     *
     * @param value 路径标识字符串
     * @return 解析得到的路径，失败返回空串
     */
    public static String resolvePath(String value) {
        // Unlike resolveUrl, there is no state check here, so path lookups run even when the other
        // methods bail out. The static block and resetUrls call this for every path field and
        // depend on it not throwing.
        try {
            String path = path(value);
            // The native result is returned unchanged when jo yields non-null for it; otherwise
            // the fallback value is returned.
            if (JniBridge.jo(path, 1138494549, -439800923, 1401722157) != null) {
                return path;
            }
            return StringEncrypt.r(new int[0], 1918393518);
        } catch (Throwable e) {
            return StringEncrypt.r(new int[0], 1918393518);
        }
    }

    /**
     * 通过native方法解析URL
     *
     * @param value URL标识
     * @return 解析后的URL，失败返回空串
     */
    public static String resolveUrl(String value) {
        // Uses x2 rather than x for its state. Any non-zero state returns null, not the fallback
        // value, so callers can get null from here without a Throwable.
        int state = JniBridge.x2(-1305493914);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        yq7.qx();
                        return null;
                    }
                    aj8.qx();
                    return null;
                }
                zq7.qx();
                return null;
            }
            bj8.qx();
            return null;
        }
        try {
            // getUrl is native, so a missing library surfaces as a Throwable and is caught below
            // along with any other failure.
            String result = getUrl(value);
            if (JniBridge.jo(result, 1312493811, 1826779142, -683617752) != null) {
                return result;
            }
            // A null native result is replaced by the fallback value, so a successful state check
            // always gives the caller a value from one of these two sources.
            return StringEncrypt.r(new int[0], 1918393518);
        } catch (Throwable e) {
            return StringEncrypt.r(new int[0], 1918393518);
        }
    }

    /**
     * 将URL标记为已修改
     */
    public static void markDirty() {
        // A plain volatile write with no state check. It cannot be undone except through
        // clearDirty, updateCachedUrl or applyConfig.
        dirtyFlag = true;
    }

    /**
     * 通过native解析指定地址
     *
     * @return 解析得到的URL，为空时返回空串
     */
    public static String getRemoteUrl() {
        // Same dispatch as the other guarded methods: only state 0 performs the lookup, and other
        // states call a handler and return null.
        int state = JniBridge.x(334670478);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        yq7.qx();
                        return null;
                    }
                    aj8.qx();
                    return null;
                }
                zq7.qx();
                return null;
            }
            bj8.qx();
            return null;
        }
        // Uses a lookup key distinct from baseUrl's. The result is not stored in any field, so
        // each call repeats the native lookup.
        String url = resolveUrl(StringEncrypt.r(new int[]{26297, 57306, 5364, 17402, 33443, 53938, 11295, 25810, 44784, 51643,
                3912, 17698, 62279, 45551, 25471, 15460, 63007, 48672, 14351, 64575}, 1918393518));
        // The resolved value is returned when ji reports it as non-empty (returns 0); otherwise
        // the fallback value is returned.
        if (JniBridge.ji(url.isEmpty() ? 1 : 0, 1772964478, -1348312298, 865508277) == 0) {
            return url;
        }
        return StringEncrypt.r(new int[0], 1918393518);
    }

    /**
     * 获取缓存的URL
     *
     * @return 缓存的URL，无缓存时返回空串
     */
    public static String getCachedUrl() {
        // Returns the stored value when jo accepts it and the fallback value for null. No native
        // lookup happens here, so it only reflects what updateCachedUrl last stored.
        if (JniBridge.jo(cachedUrl, -126751271, -1116333670, -1331804514) != null) {
            return cachedUrl;
        }
        return StringEncrypt.r(new int[0], 1918393518);
    }

    /**
     * 保存新的URL并标记已更新，同时清除修改标记
     *
     * @param url 新的URL
     */
    public static void updateCachedUrl(String url) {
        // Marks new configuration before storing the trimmed URL, then clears dirtyFlag, so
        // caching an update also discards any pending markDirty. The clear itself depends on
        // clearDirty's state check.
        hasNewConfig = true;
        cachedUrl = cleanValue(url);
        clearDirty();
    }

    /**
     * 检查URL是否已被更新
     *
     * @return true-有新URL, false-无更新
     */
    public static boolean isUpdated() {
        // Reports true after any updateCachedUrl call in this process, since hasNewConfig is never
        // reset here.
        return hasNewConfig;
    }

    /**
     * 应用服务器下发的配置并重新生成各地址
     *
     * @param json       服务器下发的JSON配置
     * @param baseDomain 各地址的前缀
     */
    public static void applyConfig(JSONObject json, String baseDomain) {
        // Uses x2 for its state. On any non-zero state nothing changes, not even hostPrefix, and
        // the handler for that state is the only effect.
        int state = JniBridge.x2(1319402886);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        // Set first, but the path fields change only when resetUrls runs near the end. A null
        // baseDomain would be concatenated as the text "null" at the front of every path field.
        hostPrefix = baseDomain;
        // These three keys are optional. Each field changes only when json.has reports the key, so
        // a partial config keeps earlier download, privacy and terms values.
        if (JniBridge.ji(json.has(StringEncrypt.r(new int[]{26297, 57306, 5364, 17402, 33443, 53924, 11266, 25808},
                1918393518)) ? 1 : 0, -839635962, -1388200872, -1792269693) != 0) {
            downloadUrl = cleanValue(json.optString(StringEncrypt.r(new int[]{26297, 57306, 5364, 17402, 33443, 53924, 11266, 25808},
                    1918393518)));
        }
        if (JniBridge.ji(json.has(StringEncrypt.r(new int[]{26297, 57306, 5364, 17402, 33443, 53924, 11266, 25808,
                44745, 51632, 3918, 17694, 62282, 45555, 25443}, 1918393518)) ? 1 : 0, -2072141148, 2105833597,
                207644676) != 0) {
            privacyUrl = cleanValue(json.optString(StringEncrypt.r(new int[]{26297, 57306, 5364, 17402, 33443, 53924, 11266, 25808,
                    44745, 51632, 3918, 17694, 62282, 45555, 25443}, 1918393518)));
        }
        if (JniBridge.ji(json.has(StringEncrypt.r(new int[]{26287, 57280, 5359, 17393, 33424, 53950, 11281, 25816,
                44745, 51623, 3933, 17681}, 1918393518)) ? 1 : 0, -840191322, 70952235, 1011393872) != 0) {
            termsUrl = cleanValue(json.optString(StringEncrypt.r(new int[]{26287, 57280, 5359, 17393, 33424, 53950, 11281, 25816,
                    44745, 51623, 3933, 17681}, 1918393518)));
        }
        // Unlike the three keys above, these reads are unconditional. optString(name) returns an
        // empty string for a missing key, so pushKey, feedbackUrl, contactUrl, adCode, epgData and
        // resourceUrl are cleared when their keys are absent.
        pushKey = cleanValue(json.optString(StringEncrypt.r(new int[]{26290, 57308, 5346, 17404, 33443, 53924, 11266, 25808},
                1918393518)));
        feedbackUrl = cleanValue(json.optString(StringEncrypt.r(new int[]{26287, 57286, 5355, 17404, 33424, 53936, 11289, 25809, 44787,
                51616, 3952, 17672, 62291, 45546}, 1918393518)));
        contactUrl = cleanValue(json.optString(StringEncrypt.r(new int[]{26276, 57289, 5374, 17398, 33439, 53944, 11281, 25808, 44745,
                51623, 3933, 17681}, 1918393518)));
        adCode = cleanValue(json.optString(StringEncrypt.r(new int[]{26302, 57311, 5364, 17392, 33437, 53941, 11311, 25821, 44768,
                51635, 3931, 17692, 62291, 45529, 25446, 15475, 63005}, 1918393518)));
        epgData = cleanValue(json.optString(StringEncrypt.r(new int[]{26302, 57311, 5364, 17392, 33437, 53941, 11311, 25813, 44795,
                51635, 3912, 17688, 62334, 45555, 25441, 15469}, 1918393518)));
        resourceUrl = cleanValue(json.optString(StringEncrypt.r(new int[]{26301, 57286, 5352, 17344, 33439, 53936, 11266, 25816, 44745,
                51618, 3930, 17679, 62274, 45550, 25458, 15474, 62996, 48670, 14359, 64552, 46590}, 1918393518)));
        // Starts null and stays null if Gson throws, which sends the code into the raw-JSON branch
        // below.
        AppConfig config = null;
        try {
            // Gson re-parses the JSON's text form. Keys map to fields by @SerializedName, unknown
            // keys are ignored, and absent keys leave fields null. A type mismatch throws
            // JsonSyntaxException, which is caught here.
            config = new Gson().fromJson(json.toString(), AppConfig.class);
        } catch (Exception ignored) {
        }
        // Chooses between the Gson model and the raw JSON as the source for the app key.
        if (JniBridge.jo(config, 1657300541, 92281370, -1831743750) != null) {
            // getUmengKey may return null; cleanValue inside decryptUrl turns that into the
            // fallback value, subject to its state check.
            umengAppKey = decryptUrl(config.getUmengKey());
            purchaseUrl = config.vipCardPurchaseUrl;
            // NetworkChecker receives all five sub-objects, and any of them is null when its key
            // is missing. getIntegral also returns null when its own state check is not 0.
            NetworkChecker.applyConfig(config.getIntegral(), config.getSearch(), config.getUi(), config.getDownload(), config.getWatermark());
        } else {
            // Fallback path: the key is read from the raw JSON, with the empty-array value as the
            // default, and then decrypted.
            umengAppKey = decryptUrl(json.optString(StringEncrypt.r(new int[]{26302, 57282, 5373, 17393, 33435, 53902, 11281, 25804,
                    44774, 51641, 3914, 17668}, 1918393518), StringEncrypt.r(new int[0], 1918393518)));
        }
        // Must follow the hostPrefix assignment, because resetUrls joins the new prefix to each
        // resolved path.
        resetUrls();
        // Ends the update with dirtyFlag cleared, the same way updateCachedUrl does.
        clearDirty();
    }

    /**
     * Delegates to markDirty with the same effect, and likewise has no state check.
     */
    public static void markDirtyNow() {
        markDirty();
    }

    /**
     * Volatile read of the flag that markDirty sets and clearDirty clears.
     */
    public static boolean isDirty() {
        return dirtyFlag;
    }

    /**
     * Re-resolves lazily. For example, if the static initialiser caught a Throwable and left the
     * fallback value, and ji reports it as empty, the first call runs resolveUrl again. The result
     * is stored even if it is still empty, so later calls keep retrying. The method is not
     * synchronized, so concurrent callers may each resolve, and the last write wins.
     */
    public static String getBaseUrl() {
        if (JniBridge.jo(baseUrl, -1172868359, 1127519321, 213537917) == null
                || JniBridge.ji(baseUrl.isEmpty() ? 1 : 0, 628859795, 750843726, -64821760) != 0) {
            baseUrl = resolveUrl(StringEncrypt.r(new int[]{26280, 57280, 5366, 17401, 33429, 53942, 11311, 25801, 44772, 51646},
                    1918393518));
        }
        return baseUrl;
    }

    /**
     * Same retry rule as getBaseUrl, with ruleUrl's own key. A null field, for example after
     * resolveUrl returned null at class load, also triggers a fresh lookup.
     */
    public static String getRuleUrl() {
        if (JniBridge.jo(ruleUrl, -2029937334, -109604292, -1947222613) == null
                || JniBridge.ji(ruleUrl.isEmpty() ? 1 : 0, -326450314, 1194181904, 1581167803) != 0) {
            ruleUrl = resolveUrl(StringEncrypt.r(new int[]{26280, 57280, 5366, 17401, 33429, 53942, 11311, 25801, 44772, 51646, 3952,
                    17695, 62272, 45541, 25464, 15476, 62977}, 1918393518));
        }
        return ruleUrl;
    }

    /**
     * 标准化URL
     * 去除指定的前缀，并逐个删除末尾的指定字符
     */
    public static String normalizeUrl(String url) {
        // Uses x1 for its state. Non-zero states call a handler and return null.
        int state = JniBridge.x1(1544398648);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        yq7.qx();
                        return null;
                    }
                    aj8.qx();
                    return null;
                }
                zq7.qx();
                return null;
            }
            bj8.qx();
            return null;
        }
        // Null or empty input, as judged by TextUtils.isEmpty and the ji result, returns the
        // fallback value before any string work.
        if (JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, -209290483, 1054801379, 952185907) != 0) {
            return StringEncrypt.r(new int[0], 1918393518);
        }
        // Trimming first keeps leading whitespace from hiding a prefix from the startsWith tests
        // below.
        String result = url.trim();
        // The first prefix is the literal that openInBrowser prepends. It is tested before the
        // second, and at most one prefix is removed, even if the text starts with both.
        if (JniBridge.ji(result.startsWith(StringEncrypt.r(new int[]{26275, 57307, 5356, 17391, 33423, 53995, 11359, 25747},
                1918393518)) ? 1 : 0, -518906913, -516025651, -172639281) != 0) {
            // The cut length comes from ConstEncrypt.a. If it exceeded the string length,
            // substring would throw StringIndexOutOfBoundsException.
            result = result.substring(ConstEncrypt.a(1025468532, -930686303));
        } else if (JniBridge.ji(result.startsWith(StringEncrypt.r(new int[]{26275, 57307, 5356, 17391, 33478, 54014, 11359},
                1918393518)) ? 1 : 0, 1141952365, 709041608, -1681235848) != 0) {
            // Second prefix form, checked only when the first did not match, and cut by its own
            // ConstEncrypt.a length.
            result = result.substring(ConstEncrypt.a(-594092821, 688877105));
        }
        // Each pass drops one trailing character, so a result ending in that character three times
        // loses all three. The loop ends because every pass shortens the string.
        while (JniBridge.ji(result.endsWith(StringEncrypt.r(new int[]{26340}, 1918393518)) ? 1 : 0, 1133390094, 548097443,
                -1766009232) != 0) {
            result = result.substring(0, result.length() - 1);
        }
        // The returned string is trimmed, keeps at most one prefix fewer than the input, and has
        // none of the checked trailing characters left.
        return result;
    }

    /**
     * The name suggests privacyUrl, but the body reads contactUrl. A non-zero x1 state returns
     * null.
     */
    public static String getPrivacyUrl() {
        int state = JniBridge.x1(-1183590742);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        yq7.qx();
                        return null;
                    }
                    aj8.qx();
                    return null;
                }
                zq7.qx();
                return null;
            }
            bj8.qx();
            return null;
        }
        // An empty or null contactUrl gives the fallback value, which openInBrowser then tests for
        // emptiness before launching anything.
        if (JniBridge.ji(TextUtils.isEmpty(contactUrl) ? 1 : 0, -664525459, -2016525425, -1439443905) != 0) {
            return StringEncrypt.r(new int[0], 1918393518);
        }
        // Trims on each read, because contactUrl itself was trimmed only when applyConfig stored
        // it.
        return contactUrl.trim();
    }

    public static void clearDirty() {
        // Only state 0 clears the flag. Other states run a handler and leave dirtyFlag as it was,
        // so updateCachedUrl and applyConfig may finish with the flag still set.
        int state = JniBridge.x2(41351125);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        dirtyFlag = false;
    }

    /**
     * Has no state check of its own. resolvePath catches Throwable, so one failing key leaves only
     * that field as hostPrefix plus the fallback value while the rest are still rebuilt.
     */
    public static void resetUrls() {
        // Each field here reuses the key array from its assignment in the static block, now joined
        // to the current hostPrefix.
        loginUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26282, 57292, 5371, 17392, 33417, 53951, 11268, 25827, 44794, 51645,
                3912, 17684, 62287}, 1918393518));
        vipUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26282, 57292, 5371, 17392, 33417, 53951, 11268, 25827, 44772, 51639,
                3912, 17684, 62290, 45554, 25462, 15475}, 1918393518));
        pageUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26297, 57290, 5375, 17344, 33416, 53950, 11291, 25817, 44792},
                1918393518));
        homeUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26297, 57290, 5375, 17344, 33426, 53950, 11294, 25823, 44787},
                1918393518));
        apiUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26297, 57290, 5375, 17344, 33437, 53938, 11283, 25811, 44771, 51644,
                3931}, 1918393518));
        apiBase = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26281, 57286, 5366, 17403, 33443, 53941, 11285, 25802, 44799, 51633,
                3914}, 1918393518));
        userUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26302, 57281, 5370, 17398, 33426, 53941, 11311, 25816, 44787, 51620,
                3910, 17694, 62276}, 1918393518));
        adUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26284, 57290, 5356, 17344, 33437, 53921, 11264, 25827, 44771, 51618,
                3915, 17692, 62293, 45539, 25420, 15471, 62996, 48694}, 1918393518));
        uploadUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26285, 57290, 5373, 17403, 33438, 53936, 11283, 25815}, 1918393518));
        updateUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26285, 57290, 5373, 17403, 33438, 53936, 11283, 25815, 44745, 51638,
                3914, 17673, 62272, 45551, 25471, 15474}, 1918393518));
        feedUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26285, 57290, 5373, 17403, 33438, 53936, 11283, 25815, 44745, 51623,
                3935, 17689, 62272, 45554, 25462, 15454, 62978, 48693, 14339, 64558, 46583}, 1918393518));
        historyUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26302, 57308, 5373, 17389, 33418, 53944, 11264}, 1918393518));
        favUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26302, 57308, 5373, 17389, 33418, 53944, 11264, 25827, 44772, 51639,
                3916, 17682, 62291, 45538}, 1918393518));
        rankUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26300, 57294, 5356, 17404, 33428, 53902, 11268, 25813, 44795, 51639,
                3952, 17679, 62276, 45558, 25468, 15475, 62981}, 1918393518));
        listUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26300, 57294, 5356, 17404, 33428, 53902, 11268, 25813, 44795, 51639,
                3952, 17679, 62272, 45544, 25464}, 1918393518));
        playUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26296, 57286, 5375, 17393, 33443, 53944, 11294, 25827, 44773, 51622,
                3918, 17673, 62292, 45557}, 1918393518));
        subUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26296, 57286, 5375, 17393, 33443, 53944, 11294, 25827, 44786, 51645},
                1918393518));
        orderUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26303, 57294, 5355, 17396, 33443, 53938, 11285, 25810, 44770, 51639,
                3933, 17698, 62286, 45552, 25462, 15475, 62983, 48680, 14343, 64557}, 1918393518));
        payUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26303, 57294, 5355, 17396, 33443, 53938, 11285, 25810, 44770, 51639,
                3933, 17698, 62274, 45546, 25458, 15464, 63004}, 1918393518));
        refundUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26303, 57294, 5355, 17396, 33443, 53938, 11285, 25810, 44770, 51639,
                3933, 17698, 62291, 45539, 25443, 15470, 62979, 48693}, 1918393518));
        cardUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26303, 57294, 5355, 17396, 33443, 53938, 11285, 25810, 44770, 51639,
                3933, 17698, 62276, 45566, 25443, 15454, 62979, 48676, 14337, 64565, 46560, 25132, 8647}, 1918393518));
        coinUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26301, 57280, 5372, 17344, 33422, 53936, 11268, 25813, 44792, 51637,
                3952, 17690, 62276, 45554}, 1918393518));
        lotteryUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26301, 57280, 5372, 17344, 33422, 53936, 11268, 25813, 44792, 51637,
                3952, 17679, 62272, 45554, 25462}, 1918393518));
        signUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26302, 57308, 5373, 17389, 33443, 53951, 11295, 25800, 44799, 51633,
                3914, 17698, 62285, 45551, 25440, 15477}, 1918393518));
        inviteUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26302, 57308, 5373, 17389, 33443, 53951, 11295, 25800, 44799, 51633,
                3914, 17698, 62292, 45544, 25441, 15460, 62992, 48677}, 1918393518));
        rewardUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26302, 57308, 5373, 17389, 33443, 53951, 11295, 25800, 44799, 51633,
                3914, 17698, 62291, 45539, 25458, 15461}, 1918393518));
        noticeUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26302, 57308, 5373, 17389, 33443, 53951, 11295, 25800, 44799, 51633,
                3914, 17698, 62291, 45539, 25458, 15461, 63022, 48672, 14350, 64566}, 1918393518));
        reportUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26284, 57290, 5356, 17344, 33429, 53951, 11270, 25813, 44770, 51639,
                3915, 17698, 62292, 45557, 25462, 15475, 63022, 48677, 14343, 64558, 46579, 25121, 8664, 63470},
                1918393518));
        commentUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26284, 57290, 5366, 17402, 33422, 53936, 11268, 25817, 44745, 51643,
                3905, 17675, 62280, 45554, 25462, 15454, 62994, 48686, 14342, 64575}, 1918393518));
        reviewUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26296, 57290, 5356, 17344, 33429, 53951, 11270, 25813, 44770, 51639,
                3952, 17694, 62286, 45538, 25462}, 1918393518));
        memberUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26302, 57311, 5372, 17406, 33416, 53940, 11311, 25804, 44772, 51645,
                3913, 17684, 62285, 45539}, 1918393518));
        // adCode has no entry here; it is taken from JSON in applyConfig instead.
        bannerUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26280, 57287, 5373, 17404, 33431, 53902, 11265, 25806, 44745, 51633,
                3904, 17689, 62276}, 1918393518));
        topicUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26302, 57311, 5372, 17406, 33416, 53940, 11311, 25807, 44799, 51637,
                3905, 17692, 62293, 45555, 25441, 15460}, 1918393518));
        tagUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26302, 57311, 5372, 17406, 33416, 53940, 11311, 25804, 44791, 51617,
                3932, 17674, 62286, 45556, 25463}, 1918393518));
        channelUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26284, 57290, 5356, 17344, 33437, 53921, 11264, 25827, 44791, 51638,
                3952, 17683, 62276, 45553}, 1918393518));
        searchApi = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26284, 57290, 5356, 17344, 33435, 53950, 11292, 25816}, 1918393518));
        liveUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26282, 57291, 5372, 17344, 33429, 53951, 11268, 25817, 44785, 51616,
                3918, 17681, 62334, 45540, 25450, 15454, 62979, 48676, 14357, 64571, 46560, 25132, 8683, 63467, 19780,
                34547, 51685, 10383}, 1918393518));
        liveApi = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26282, 57287, 5369, 17398, 33424, 53950, 11270, 25817}, 1918393518));
        hotUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26275, 57280, 5365, 17402, 33443, 53925, 11281, 25819}, 1918393518));
        bbsUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26275, 57280, 5365, 17402, 33443, 53925, 11281, 25819, 44745, 51639,
                3906, 17695, 62276, 45538, 25420, 15465, 62981, 48684, 14350}, 1918393518));
        hdUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26298, 57285, 5358, 17398, 33432, 53940, 11295}, 1918393518));
        dramaUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26296, 57290, 5369, 17389, 33439, 53945, 11288, 25813, 44773, 51622,
                3904, 17679, 62296}, 1918393518));
        vodUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26284, 57290, 5356, 17399, 33429, 53922, 11268, 25811, 44772, 51627},
                1918393518));
        movieUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26287, 57290, 5364, 17402, 33416, 53940, 11288, 25813, 44773, 51622,
                3904, 17679, 62296}, 1918393518));
        seriesUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26275, 57286, 5355, 17387, 33427, 53923, 11273, 25827, 44772, 51639,
                3906, 17682, 62295, 45539, 25420, 15459, 62984, 48670, 14347, 64574, 46561}, 1918393518));
        episodeUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26280, 57280, 5364, 17395, 33433, 53938, 11268, 25813, 44793, 51644,
                3952, 17679, 62276, 45547, 25468, 15479, 62996, 48670, 14336, 64547, 46541, 25126, 8661, 63472, 19784,
                34532}, 1918393518));
        photoUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26274, 57281, 5355, 17402, 33422, 53925, 11311, 25807, 44787, 51635,
                3933, 17694, 62281}, 1918393518));
        videoUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26280, 57280, 5364, 17395, 33433, 53938, 11268, 25813, 44793, 51644,
                3952, 17673, 62276, 45546, 25462, 15479, 63000, 48690, 14347, 64565, 46588}, 1918393518));
        galleryUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26284, 57290, 5356, 17344, 33439, 53950, 11292, 25808, 44787, 51633,
                3931, 17684, 62286, 45544, 25420, 15477, 62996, 48685, 14343, 64556, 46587, 25147, 8669, 63474, 19779},
                1918393518));
        musicUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26275, 57280, 5356, 17344, 33423, 53940, 11281, 25806, 44789, 51642,
                3914, 17678}, 1918393518));
        thumbUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26301, 57286, 5372, 17402, 33427, 53902, 11267, 25817, 44791, 51616,
                3916, 17685, 62334, 45541, 25468, 15476, 63007, 48693}, 1918393518));
        mediaUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26296, 57290, 5369, 17389, 33439, 53945, 11311, 25807, 44771, 51637,
                3912, 17688, 62290, 45554}, 1918393518));
        commentApi = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26296, 57290, 5366, 17388, 33429, 53925, 11289, 25802, 44787, 51597,
                3912, 17688, 62293, 45529, 25471, 15464, 62978, 48693}, 1918393518));
        // epgData has no entry here; applyConfig sets it from JSON.
        gameUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26282, 57281, 5366, 17392, 33417, 53951, 11283, 25817, 44795, 51639,
                3905, 17673, 62334, 45551, 25470, 15456, 62998, 48676, 14353}, 1918393518));
        // This field is assigned in a different order than in the static block. The order does not
        // matter, since each assignment is independent and reads only hostPrefix.
        bindUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26284, 57290, 5356, 17344, 33420, 53950, 11267, 25800, 44787, 51616,
                3952, 17678, 62276, 45546, 25462, 15458, 62981}, 1918393518));
        vrUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26274, 57281, 5355, 17402, 33422, 53925, 11282, 25821, 44772, 51616,
                3918, 17690, 62276}, 1918393518));
        mobileUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26296, 57290, 5364, 17402, 33439, 53925, 11311, 25822, 44791, 51616,
                3933, 17692, 62278, 45539, 25420, 15459, 62984, 48670, 14358, 64563, 46591, 25133}, 1918393518));
        bookUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26280, 57283, 5369, 17388, 33423, 53944, 11286, 25813, 44789, 51635,
                3931, 17684, 62286, 45544}, 1918393518));
        nodeUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26284, 57290, 5356, 17344, 33423, 53949, 11289, 25823, 44787, 51597,
                3907, 17684, 62290, 45554}, 1918393518));
        jobUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26296, 57283, 5361, 17404, 33433, 53902, 11292, 25811, 44789, 51635,
                3907, 17698, 62277, 45539, 25447, 15456, 63000, 48685, 14397, 64553, 46583, 25124, 8657, 63486, 19801,
                34504, 51682, 10393, 28089, 41602, 53773}, 1918393518));
        yunCloudUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26280, 57280, 5365, 17394, 33433, 53951, 11268, 25827, 44785, 51639,
                3931, 17698, 62274, 45545, 25470, 15468, 62996, 48687, 14358, 64517, 46576, 25137, 8683, 63467, 19780,
                34547, 51685, 10383, 28089, 41605, 53768, 4149, 18395}, 1918393518));
        emojiUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26280, 57280, 5365, 17394, 33433, 53951, 11268, 25827, 44799, 51644,
                3932, 17688, 62291, 45554, 25420, 15458, 63006, 48684, 14351, 64575, 46588, 25148}, 1918393518));
        contentUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26280, 57280, 5365, 17394, 33433, 53951, 11268, 25827, 44794, 51643,
                3908, 17688}, 1918393518));
        jokeUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26280, 57280, 5365, 17394, 33433, 53951, 11268, 25827, 44786, 51639,
                3907, 17688, 62293, 45539}, 1918393518));
        onlineUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26280, 57280, 5365, 17394, 33433, 53951, 11268, 25827, 44785, 51639,
                3931, 17698, 62291, 45539, 25443, 15469, 62984, 48670, 14350, 64563, 46561, 25148}, 1918393518));
        extraUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26280, 57280, 5365, 17394, 33433, 53951, 11268, 25827, 44785, 51639,
                3931, 17698, 62291, 45539, 25443, 15469, 62984, 48670, 14337, 64565, 46567, 25126, 8640}, 1918393518));
        subtitleUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26280, 57280, 5365, 17394, 33433, 53951, 11268, 25827, 44799, 51644,
                3932, 17688, 62291, 45554, 25420, 15475, 62996, 48689, 14350, 64547}, 1918393518));
        passUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26280, 57280, 5365, 17394, 33433, 53951, 11268, 25827, 44786, 51639,
                3907, 17688, 62293, 45539, 25420, 15475, 62996, 48689, 14350, 64547}, 1918393518));
        videoDetailUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26296, 57290, 5369, 17389, 33439, 53945, 11311, 25806, 44791, 51644,
                3908}, 1918393518));
        brandUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26284, 57290, 5356, 17344, 33420, 53950, 11267, 25800, 44787, 51616,
                3932}, 1918393518));
        knowledgeUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26274, 57281, 5356, 17402, 33435, 53923, 11281, 25808, 44745, 51620,
                3910, 17677}, 1918393518));
        activityUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26282, 57291, 5319, 17387, 33429, 53925, 11292, 25817}, 1918393518));
        diaryUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26296, 57287, 5369, 17389, 33433}, 1918393518));
        statUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26282, 57291, 5319, 17398, 33426, 53925, 11285, 25806, 44768, 51635,
                3907, 17698, 62274, 45545, 25469, 15463, 63000, 48678}, 1918393518));
        newsUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26285, 57286, 5364, 17394, 33443, 53923, 11285, 25823, 44793, 51647,
                3906, 17688, 62287, 45538, 25420, 15462, 62996, 48693}, 1918393518));
        giftUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26285, 57286, 5364, 17394, 33443, 53945, 11295, 25809, 44787, 51597,
                3913, 17684, 62291, 45557, 25447}, 1918393518));
        logUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26285, 57286, 5364, 17394, 33443, 53922, 11283, 25812, 44787, 51638,
                3930, 17681, 62276}, 1918393518));
        zoneUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26286, 57309, 5354, 17392, 33422, 53902, 11266, 25817, 44774, 51645,
                3933, 17673}, 1918393518));
        orgUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26301, 57286, 5352, 17344, 33439, 53936, 11266, 25816, 44745, 51623,
                3932, 17688}, 1918393518));
        exitUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26279, 57280, 5356, 17387, 33433, 53923, 11273, 25827, 44773, 51622,
                3918, 17673, 62292, 45557}, 1918393518));
        cityUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26279, 57280, 5356, 17387, 33433, 53923, 11273, 25827, 44786, 51616,
                3918, 17674}, 1918393518));
        clientUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26279, 57280, 5356, 17387, 33433, 53923, 11273, 25827, 44772, 51639,
                3916, 17682, 62291, 45538, 25440}, 1918393518));
        scanUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26296, 57292, 5369, 17393, 33443, 53923, 11285, 25807, 44793, 51646,
                3929, 17688, 62334, 45541, 25468, 15461, 62996}, 1918393518));
        authUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26296, 57292, 5369, 17393, 33443, 53924, 11294, 25808, 44793, 51633,
                3908, 17698, 62274, 45545, 25470, 15473, 63005, 48676, 14358, 64575}, 1918393518));
        accountUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26296, 57292, 5369, 17393, 33443, 53949, 11295, 25819, 44799, 51644,
                3952, 17694, 62286, 45544, 25461, 15464, 62979, 48684}, 1918393518));
        // resourceUrl has no entry here; applyConfig sets it from JSON.
        exposeUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26300, 57307, 5319, 17404, 33422, 53940, 11281, 25800, 44787, 51597,
                3933, 17682, 62286, 45547}, 1918393518));
        noteUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26300, 57307, 5319, 17397, 33427, 53944, 11294, 25827, 44772, 51645,
                3904, 17680}, 1918393518));
        packUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26300, 57307, 5319, 17395, 33433, 53936, 11270, 25817, 44745, 51616,
                3904, 17682, 62284}, 1918393518));
        targetUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26300, 57307, 5319, 17387, 33422, 53936, 11294, 25807, 44784, 51639,
                3933, 17698, 62281, 45545, 25440, 15477}, 1918393518));
        helpUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26300, 57307, 5319, 17389, 33433, 53920, 11269, 25817, 44773, 51622,
                3952, 17694, 62286, 45544, 25447, 15475, 63006, 48685}, 1918393518));
        verifyUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26300, 57307, 5319, 17389, 33433, 53922, 11264, 25811, 44792, 51638,
                3952, 17694, 62286, 45544, 25447, 15475, 63006, 48685}, 1918393518));
        likeUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26300, 57307, 5319, 17388, 33413, 53951, 11283}, 1918393518));
        recordUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26300, 57307, 5319, 17388, 33419, 53944, 11268, 25823, 44798, 51597,
                3929, 17684, 62277, 45539, 25468}, 1918393518));
        bridgeUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26300, 57307, 5319, 17388, 33433, 53951, 11284, 25827, 44789, 51642,
                3918, 17673}, 1918393518));
        rejectUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26300, 57307, 5319, 17391, 33427, 53949, 11292, 25827, 44787, 51620,
                3914, 17683, 62293, 45557}, 1918393518));
        // Last field rebuilt. After this, every path field reflects the hostPrefix that
        // applyConfig set.
        joinUrl = hostPrefix + resolvePath(StringEncrypt.r(new int[]{26300, 57307, 5319, 17388, 33426, 53936, 11264, 25807, 44798, 51645,
                3931}, 1918393518));
    }

    // ==================== AppConfig Gson解析模型 ====================
    public static class AppConfig {
        /**
         * Gson target for the server JSON in applyConfig; each field is filled from the key named
         * in its annotation and stays null when the key is absent. applyConfig reads the app key,
         * the purchase URL and five sub-objects from it, the sub-objects through the getters
         * below.
         */
        @SerializedName("umeng_appkey")
        String umengAppkey;

        /**
         * Passed as the fourth argument to NetworkChecker.applyConfig, through getDownload.
         */
        @SerializedName("download")
        MuteSetting download;

        /**
         * Parsed here alongside the other keys; applyConfig does not copy it into ruleUrl, which
         * keeps coming from the native lookup.
         */
        @SerializedName("rule_url")
        String ruleUrl;

        /**
         * Passed as the fifth argument to NetworkChecker.applyConfig, through getWatermark.
         */
        @SerializedName("watermark")
        TextStyle2 watermark;

        /**
         * Passed as the second argument to NetworkChecker.applyConfig, through getSearch.
         */
        @SerializedName("search")
        EnableSetting search;

        @SerializedName("rule_url_backup")
        String ruleUrlBackup;

        /**
         * Read directly, without a getter, by applyConfig and stored in purchaseUrl without
         * trimming.
         */
        @SerializedName("vip_card_purchase_url")
        String vipCardPurchaseUrl;

        @SerializedName("yszc_url")
        String yszcUrl;

        /**
         * Boxed Boolean, so a missing key leaves null rather than false.
         */
        @SerializedName("access_granted")
        Boolean accessGranted;

        @SerializedName("disclaimer_url")
        String disclaimerUrl;

        @SerializedName("download_url")
        String downloadUrl;

        @SerializedName("official_url")
        String officialUrl;

        @SerializedName("base_url")
        String baseUrl;

        /**
         * Passed as the third argument to NetworkChecker.applyConfig, through getUi.
         */
        @SerializedName("ui")
        UiStyleConfig ui;

        @SerializedName("upload_avatar_url")
        String uploadAvatarUrl;

        @SerializedName("upload_image_url")
        String uploadImageUrl;

        /**
         * Passed as the first argument to NetworkChecker.applyConfig, through getIntegral, which
         * can hide it.
         */
        @SerializedName("integral")
        VipRewardConfig integral;

        /**
         * The only getter with a state check. Only state 0 returns the parsed object; otherwise
         * the handler runs and NetworkChecker receives null even when the JSON held this section.
         */
        public VipRewardConfig getIntegral() {
            int state = JniBridge.x(1634978574);
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            yq7.qx();
                        } else {
                            aj8.qx();
                        }
                    } else {
                        zq7.qx();
                    }
                } else {
                    bj8.qx();
                }
                // Shared exit for every non-zero state, after its handler has run.
                return null;
            }
            return integral;
        }

        /**
         * Returns the parsed section as is; null when the key was absent.
         */
        public EnableSetting getSearch() {
            return search;
        }

        /**
         * Returns the raw, still encrypted value; applyConfig passes it through decryptUrl before
         * storing it in umengAppKey.
         */
        public String getUmengKey() {
            return umengAppkey;
        }

        /**
         * Returns the parsed section as is; null when the key was absent.
         */
        public TextStyle2 getWatermark() {
            return watermark;
        }

        /**
         * Returns the parsed section as is; null when the key was absent.
         */
        public UiStyleConfig getUi() {
            return ui;
        }

        /**
         * Returns the parsed section as is; null when the key was absent.
         */
        public MuteSetting getDownload() {
            return download;
        }
    }
}

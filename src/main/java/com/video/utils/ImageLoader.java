/*
 * Static helpers that put images into an ImageView with Glide and show text messages. Every
 * loading method first tests its source with isBlank; a blank source cancels any pending request
 * through clearImage and shows a fallback resource instead of loading. The loaders differ in the
 * RequestOptions they build: disk-cache options with a placeholder and an error image, slot-based
 * poster options with a per-view tag key, or avatar options that prefer a local file from
 * getValidLocalFile and may add a version signature. Exceptions raised while loading are caught
 * and passed to logError. Several methods start with a JniBridge status switch and return before
 * doing any work unless the result is 0.
 */
package com.video.utils;

import android.aj8;
import android.AppImages;
import android.bj8;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.AppSettings;
import android.ToastUtils;
import android.text.TextUtils;
import android.widget.ImageView;
import android.yq7;
import android.zq7;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.File;

/**
 * Holds only static members.
 */
public abstract class ImageLoader {
    public static final int placeholderRes = R.drawable.bg_glide_thumb_placeholder;
    /**
     * This is a shared static instance, so the code takes clone() before adding settings, and the
     * shared instance keeps only automatic disk caching, center-crop and high priority.
     */
    public static final RequestOptions defaultOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().priority(Priority.HIGH);
    /**
     * Same settings as defaultOptions plus placeholderRes as the placeholder, built on a clone so
     * defaultOptions itself is unchanged.
     */
    public static final RequestOptions placeholderOptions = defaultOptions.clone().placeholder(placeholderRes);

    /**
     * 加载图片
     *
     * @param imageView        显示图片进行
     * @param imageUrl         图片地址
     * @param defaultImageResId 加载失败显示的图片
     */
    public static void loadImage(ImageView imageView, Object imageUrl, int defaultImageResId) {
        // 根据 JniBridge 返回的状态分发，非 0 时直接结束
        switch (JniBridge.x2(-378477447)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        // A null result from JniBridge.jo for imageView ends the call without touching the view.
        if (null == JniBridge.jo(imageView, -398707386, -889191382, -693795919))
            return;
        try {
            // The earlier request is cleared before the fallback is set, so a Glide load still in
            // flight on this view cannot replace the fallback afterwards.
            if (JniBridge.ji(isBlank(imageUrl) ? 1 : 0, 994193980, -1684648834, 1431162015) != 0) {
                clearImage(imageView);
                imageView.setImageResource(defaultImageResId);
            } else {
                // diskCacheOptions returns a new instance on each call, so adding a placeholder
                // and an error image here never affects other callers; unlike defaultOptions, it
                // sets no center-crop and no priority.
                RequestOptions requestOptions = diskCacheOptions().placeholder(defaultImageResId).error(defaultImageResId);
                Glide.with(imageView).load(imageUrl).apply(requestOptions).into(imageView);
            }
        } catch (Exception e) {
            // The message text comes from StringEncrypt.r and is passed along with the caught
            // exception.
            logError(StringEncrypt.r(new int[]{22833,57430,11119,31853,48440,60706,5013,23365,37237,63030,12506,31374,52383,36473,23795,955,51602,33189,1944,50144,35444,23986,7747,51304,29406,47465,63097,5914,21012,40216,60813,12263}, 2105159582), e);
        }
    }

    /**
     * Returns the first value that isBlank does not reject, trimmed; it returns null for a null
     * array, an empty array, or all-blank values. Example: (null, "   ", s) with s non-blank gives
     * s.trim().
     */
    public static String firstNonEmpty(String... values) {
        if (JniBridge.jo(values, 450068526, -285098637, 4951936) == null) {
            return null;
        }
        int length = values.length;
        // The loop ends once JniBridge.jge(i, length, ...) returns true; values are checked in
        // order and the first match wins.
        for (int i = 0; !JniBridge.jge(i, length, 2025015820, 705587179, -1490772166); i++) {
            String item = values[i];
            if (JniBridge.ji(isBlank(item) ? 1 : 0, -1463624687, -1208160686, -358121314) == 0) {
                return item.trim();
            }
        }
        return null;
    }

    public static void logError(String message, Throwable throwable) {
        // Any status other than 0 runs the matching qx() and returns at once.
        switch (JniBridge.x1(-689689763)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        // 调试开关打开时的分支，当前不输出任何内容
        if (JniBridge.ji(AppSettings.debugEnabled ? 1 : 0, -1664796780, -844531752, -1527385455) != 0) {
            StringEncrypt.r(new int[]{22810,57429,11111,31853,48399,60683,5001,23371,37220,62993,12493,31362,52443,36451}, 2105159582);
        }
    }

    /**
     * Holds only the automatic disk-cache strategy, with no crop, priority, placeholder or error
     * image.
     */
    public static RequestOptions diskCacheOptions() {
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    /**
     * 加载默认图片
     */
    public static void loadWithDefault(Context context, Object imageUrl, ImageView imageView) {
        // Any status other than 0 runs the matching qx() and returns before the view is touched.
        switch (JniBridge.x(1584426072)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        try {
            // Both the context and the view must pass the JniBridge.jo null check, otherwise
            // nothing happens.
            if (null == JniBridge.jo(context, 1438946284, 1527557361, -78541376)
                    || null == JniBridge.jo(imageView, 5226207, -1406952963, 1509266943))
                return;
            if (JniBridge.ji(isBlank(imageUrl) ? 1 : 0, -1456496407, -901417000, -1762433556) != 0) {
                clearImage(imageView);
                // The same mipmap serves as the blank-source fallback and as the placeholder
                // during a load, so the view looks the same in both cases.
                imageView.setImageResource(R.mipmap.ic_load_default);
                return;
            }
            // The request is bound to the context, not the view, and sets only a placeholder, with
            // no error image or disk-cache options.
            Glide.with(context).load(imageUrl).placeholder(R.mipmap.ic_load_default).into(imageView);
        } catch (Exception e) {
            logError(StringEncrypt.r(new int[]{22833,57430,11119,31853,48440,60706,5013,23365,37237,63030,12506,31374,52383,36467,23786,1017,51603,33202,1932,50104,35368,23979,7760,51303,29335,47464,63072,5983}, 2105159582), e);
        }
    }

    /**
     * 头像加载：本地文件优先，否则使用传入地址；
     * 开启签名且来源不是本地文件时，以 AppSettings.avatarVersion 作为 Glide 缓存签名
     */
    public static void loadWithSignature(Context context, Object imageUrl, ImageView imageView, boolean enableSignature) {
        try {
            if (null == JniBridge.jo(context, -93601746, 1288448705, 1128159282)
                    || null == JniBridge.jo(imageView, 668428568, -1410913323, 2041180176)) return;

            // A local file from AppSettings.avatarFile takes priority over imageUrl whenever getValidLocalFile
            // returns one.
            Object avatarSource = getValidLocalFile();
            if (null != JniBridge.jo(avatarSource, -2090902775, 1509360321, 791800597)) {
                imageUrl = avatarSource;
            }
            // One resource serves both as the blank-source fallback and as the error image, so a
            // failed load looks like an empty avatar.
            int defaultRes = AppImages.placeholderRes(context);
            if (JniBridge.ji(isBlank(imageUrl) ? 1 : 0, -1828793895, -1436175455, -855453531) != 0) {
                clearImage(imageView);
                imageView.setImageResource(defaultRes);
                return;
            }
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .dontAnimate()
                    .error(defaultRes);
            // Using the drawable already shown as the placeholder keeps the old avatar visible
            // during the load, and with dontAnimate the swap happens without a transition.
            Drawable current = imageView.getDrawable();
            if (null != JniBridge.jo(current, 181270007, -985908232, 979926226)) {
                requestOptions = requestOptions.placeholder(current);
            }
            // The signature applies only to non-File sources, so a File keeps Glide's own cache
            // key. A new AppSettings.avatarVersion value changes the key and forces a fresh load instead of a cached
            // hit. It applies only when AppSettings.avatarVersion exceeds the threshold constant.
            if (JniBridge.ji(enableSignature ? 1 : 0, -1829723922, -753621513, -1266829372) != 0
                    && JniBridge.ji(JniBridge.i(imageUrl, File.class) ? 1 : 0, 1610904396, -373911196, 2083213557) == 0
                    && AppSettings.avatarVersion > ConstEncrypt.b(8639423820175008722L, 1187386745290608911L)) {
                // ObjectKey compares the boxed Long, so loads with the same avatarVersion share a
                // cache entry and a higher version misses the cache.
                requestOptions = requestOptions.signature(
                        new ObjectKey(Long.valueOf(AppSettings.avatarVersion)));
            }
            Glide.with(context).load(imageUrl).apply(requestOptions).into(imageView);
        } catch (Exception e) {
            logError(StringEncrypt.r(new int[]{22833,57430,11119,31853,48427,60721,4999,23390,37217,63030}, 2105159582), e);
        }
    }

    /**
     * 首页海报统一加载入口：按槽位生成加载参数，失败时显示占位图。
     */
    public static void loadPoster(ImageView imageView, String posterUrl, HomePosterSize.Slot posterSlot) {
        // Delegates with the class-wide placeholderRes, so the blank, loading and failure states
        // all show the same thumbnail drawable.
        loadPosterWithPlaceholder(imageView, posterUrl, posterSlot, placeholderRes);
    }

    /**
     * 首页海报加载：按槽位生成加载参数，地址为空或加载失败时显示指定占位图。
     */
    public static void loadPosterWithPlaceholder(ImageView imageView, String posterUrl, HomePosterSize.Slot posterSlot,
                                                 int placeholderResId) {
        // Any status other than 0 runs the matching qx() and returns without loading.
        switch (JniBridge.x2(-341182707)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        if (null == JniBridge.jo(imageView, 280577131, -1323312589, 1413426309)) {
            return;
        }
        try {
            if (JniBridge.ji(isBlank(posterUrl) ? 1 : 0, 481380425, -1147932729, 1387992403) != 0) {
                clearImage(imageView);
                // Removing the tag on a blank URL makes the next non-blank load look like a new
                // key, so that load clears the view again before it starts.
                imageView.setTag(R.id.home_poster_load_key, null);
                imageView.setImageResource(placeholderResId);
                return;
            }
            // The slot decides the base options through HomePosterSize; the given resource is
            // added as both the placeholder and the error image.
            RequestOptions requestOptions = HomePosterSize.buildRequestOptions(imageView.getContext(), posterSlot)
                    .placeholder(placeholderResId)
                    .error(placeholderResId);
            // 以“槽位 + URL”作为标识，标识变化时先取消该 View 上的旧请求
            String posterLoadKey = posterSlot.name() + (char) ConstEncrypt.a(888434905, -1049771400) + posterUrl;
            if (JniBridge.ji(posterLoadKey.equals(imageView.getTag(R.id.home_poster_load_key)) ? 1 : 0,
                    1767049043, 391918657, -1953070641) == 0) {
                clearImage(imageView);
                imageView.setTag(R.id.home_poster_load_key, posterLoadKey);
            }
            // The load is issued whether or not the key changed; only the clear step depends on
            // the key.
            Glide.with(imageView).load(posterUrl).apply(requestOptions).into(imageView);
        } catch (Exception e) {
            logError(StringEncrypt.r(new int[]{22833,57430,11119,31853,48418,60712,5003,23375,37200,63019,12490,31391,52434,36450}, 2105159582), e);
        }
    }

    /**
     * Null-safe and silent: any exception from Glide while clearing is ignored, so callers can
     * always call it before setting a fallback.
     */
    public static void clearImage(ImageView imageView) {
        if (null == JniBridge.jo(imageView, -11390307, 880101843, 1052690835)) {
            return;
        }
        // clear() 会取消该 View 上正在进行的 Glide 请求
        try { Glide.with(imageView).clear(imageView); } catch (Exception ignored) {}
    }

    /**
     * Any status other than 0 makes this return false, so every input then counts as non-blank.
     */
    public static boolean isBlank(Object input) {
        switch (JniBridge.x1(147356511)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return false;
            case 2:
                zq7.qx();
                return false;
            case 3:
                aj8.qx();
                return false;
            default:
                yq7.qx();
                return false;
        }
        // A null result from JniBridge.jo counts as blank.
        if (null == JniBridge.jo(input, -1582248635, -2131311635, -723534731)) {
            return true;
        }
        if (JniBridge.ji(JniBridge.i(input, String.class) ? 1 : 0, 1928517735, -530064406, 1728885072) != 0) {
            // For a String, whitespace is trimmed first, so "   " is blank; a trimmed value equal,
            // ignoring case, to the StringEncrypt.r text is also blank.
            String value = ((String) input).trim();
            return JniBridge.ji(value.isEmpty() ? 1 : 0, -1226932734, 1490269226, 462715125) != 0
                    || JniBridge.ji(StringEncrypt.r(new int[]{22835,57420,11106,31845}, 2105159582).equalsIgnoreCase(value) ? 1 : 0,
                    -2045015447, 496468437, 1846917473) != 0;
        }
        // For other objects the emptiness check runs on the untrimmed toString(), so a toString()
        // of "  " is not blank; a null toString() is blank because TextUtils.isEmpty accepts null.
        String value = input.toString();
        return JniBridge.ji(TextUtils.isEmpty(value) ? 1 : 0, -2003326102, -179968750, -2008286043) != 0
                || JniBridge.ji(StringEncrypt.r(new int[]{22835,57420,11106,31845}, 2105159582).equalsIgnoreCase(value.trim()) ? 1 : 0,
                -893845754, 1720793472, 1504736347) != 0;
    }

    /**
     * 同步的直接替换地址
     */
    public static Object getValidLocalFile() {
        // Returns a File only when AppSettings.avatarFile names an existing regular file longer than a threshold
        // length. An empty path, a directory, a missing file or a too-short file gives null. The
        // check runs on the calling thread.
        String path = AppSettings.avatarFile;
        if (JniBridge.ji(TextUtils.isEmpty(path) ? 1 : 0, -633024608, -1812632305, -1138225038) != 0) return null;
        File file = new File(path);
        // Both conditions are needed: isFile() rules out directories and missing paths, and the
        // length limit from ConstEncrypt.b rules out short files.
        if (JniBridge.ji(file.isFile() ? 1 : 0, -455449245, -1716943087, -1997909841) != 0
                && file.length() > ConstEncrypt.b(8709923350141991899L, 2252022908237793542L)) {
            // The File is returned as an Object, so loadWithSignature can assign it to its Object
            // imageUrl, where it is then excluded from the signature.
            return file;
        }
        return null;
    }

    public static void showMessage(Context context, Object message) {
        // Any status other than 0 runs the matching qx() and returns without showing anything.
        switch (JniBridge.x1(-1184283474)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        // The message is shown only for a non-null context and a non-blank message, and its text comes
        // from toString().
        if (JniBridge.jo(context, 1736408193, -1499684585, 880439115) != null
                && JniBridge.ji(isBlank(message) ? 1 : 0, -658863959, 1621854543, 1300804411) == 0)
            ToastUtils.showShortToast(context, message.toString());
    }

    /**
     * Works like loadImage, but it also requires a context, binds Glide to that context and has no
     * status switch.
     */
    public static void loadWithPlaceholder(Context context, Object imageUrl, int defaultImageResId, ImageView imageView) {
        try {
            if (null == JniBridge.jo(context, -1046674993, 1909684182, 1171768516)
                    || null == JniBridge.jo(imageView, -961443930, 1743342022, 1421966525))
                return;
            if (JniBridge.ji(isBlank(imageUrl) ? 1 : 0, 1684394289, 1091403814, -789453878) != 0) {
                clearImage(imageView);
                imageView.setImageResource(defaultImageResId);
                return;
            }
            // Uses the fresh diskCacheOptions instance, so the placeholder and the error image
            // apply to this request only.
            RequestOptions danceRoomRequestOption = diskCacheOptions().placeholder(defaultImageResId).error(defaultImageResId);
            Glide.with(context).load(imageUrl).apply(danceRoomRequestOption).into(imageView);
        } catch (Exception e) {
            logError(StringEncrypt.r(new int[]{22833,57430,11119,31853,48440,60706,5013,23365,37237,63030,12506,31374,52383,36467,23786,1017,51603,33202,1932,50104,35368,23979,7760,51303,29335,47458,63097,5914,21023,40207,60883,12199,30814,41286}, 2105159582), e);
        }
    }

    /**
     * 加载默认图片
     */
    public static void loadDefault(ImageView imageView, Object imageUrl) {
        // The view alone is required; Glide is bound to the view, so no context is needed.
        if (null == JniBridge.jo(imageView, -1765272819, -1690103607, -132992743))
            return;
        try {
            if (JniBridge.ji(isBlank(imageUrl) ? 1 : 0, 2044891358, -541327312, 1405559347) != 0) {
                clearImage(imageView);
                imageView.setImageResource(placeholderRes);
                return;
            }
            // Cloning keeps error() from changing the shared placeholderOptions. This request gets
            // automatic disk caching, center-crop, high priority and placeholderRes for both
            // placeholder and error.
            Glide.with(imageView).load(imageUrl).apply(placeholderOptions.clone().error(placeholderRes)).into(imageView);
        } catch (Exception e) {
            logError(StringEncrypt.r(new int[]{22833,57430,11119,31853,48440,60706,5013,23365,37237,63030,12506,31374,52448,36473,23793,1023,51619,33202,1938,50093,35441,23986,7766,51272,29396,47469,63097,5892,20995}, 2105159582), e);
        }
    }
}

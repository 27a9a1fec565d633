/*
 * Reads settings from the JSON string in the ext field of the first ad in an AdResponse, and gives
 * a video ad a default image when it has none. Each reader that parses ext catches parse failures,
 * logs them through LogUtil2 and returns a fixed default, so malformed JSON never reaches the
 * caller as an exception.
 */
package com.zj.ads;

import android.text.TextUtils;

import com.zj.ada.core.bean.ConfigBean;
import com.zj.ada.model.AdResponse;

import java.util.ArrayList;

import org.json.JSONObject;

public class AdConfigUtil {

    /**
     * The result is an empty string when AdUtils2.hasAds rejects the response, when ext is empty,
     * when parsing fails, or when the key is absent, because optString yields "" for a missing
     * key.
     */
    public static String getDspType(AdResponse ad) {
        if (AdUtils2.hasAds(ad)) {
            String config = ad.ads.get(0).ext;
            if (!TextUtils.isEmpty(config)) {
                try {
                    JSONObject json = new JSONObject(config);
                    return json.optString("dsp_type");
                } catch (Exception e) {
                    LogUtil2.logError(e);
                }
            }
        }
        return "";
    }

    /**
     * Inverts the nc flag: ext {"nc":true} gives false, while {"nc":false} or no nc key gives
     * true. Every failure path, including unparseable ext, also yields true.
     */
    public static boolean isNcAllowed(AdResponse ad) {
        if (AdUtils2.hasAds(ad)) {
            String config = ad.ads.get(0).ext;
            if (!TextUtils.isEmpty(config)) {
                try {
                    JSONObject json = new JSONObject(config);
                    return !json.optBoolean("nc", false);
                } catch (Exception e) {
                    LogUtil2.logError(e);
                }
            }
        }
        return true;
    }

    public static void fillDefaultVideoCover(AdResponse ad) {
        try {
            // Only the first image and the first video are examined. Any exception from the nested
            // field chain, such as a null creative, is caught below and leaves the response
            // unchanged.
            boolean withImgUrl = AdUtils2.hasImage(ad)
                    && !TextUtils.isEmpty(ad.ads.get(0).creative.material.images.get(0).url);
            if (!withImgUrl && AdUtils2.hasVideo(ad)) {
                boolean withoutVideoUrl = TextUtils.isEmpty(ad.ads.get(0).creative.material.videos.get(0).url);
                if (withoutVideoUrl) {
                    return;
                }
                // The whole images list is replaced by a one-element list holding the default
                // cover. So the ad gains an image only when it had a video URL but no usable image
                // URL.
                ArrayList<AdResponse.Ad.Creative.Material.Image> arrayList = new ArrayList<>();
                AdResponse.Ad.Creative.Material.Image iBean = new AdResponse.Ad.Creative.Material.Image();
                final String defCover = "https://media.example/static/image/default-video-cover.png";
                iBean.url = defCover;
                iBean.width = 547;
                iBean.height = 1026;
                arrayList.add(iBean);
                ad.ads.get(0).creative.material.images = arrayList;
            }
        } catch (Throwable e) {
            LogUtil2.logError(e);
        }
    }

    /**
     * The fc flag is returned as stored. A missing key gives false, the optBoolean default, while
     * an empty ext, a parse failure or no ad gives true.
     */
    public static boolean isFcEnabled(AdResponse ad) {
        if (AdUtils2.hasAds(ad)) {
            String playTrack = ad.ads.get(0).ext;
            if (!TextUtils.isEmpty(playTrack)) {
                try {
                    return new JSONObject(playTrack).optBoolean("fc");
                } catch (Exception e) {
                    LogUtil2.logError(e);
                    return true;
                }
            }
        }
        return true;
    }

    /**
     * Float.valueOf throws on null and on non-numeric text, and both become 0f. For example, "1.5"
     * gives 1.5f and "abc" gives 0f.
     */
    public static float parseFloatOrZero(String source) {
        try {
            return Float.valueOf(source);
        } catch (Exception ignore) {
            return 0f;
        }
    }

    /**
     * A null slot config counts as not drcr, so null returns true.
     */
    public static boolean isNotDrcr(ConfigBean.SlotConfigBean slotConfig) {
        return slotConfig == null || !slotConfig.isDrcr();
    }
}

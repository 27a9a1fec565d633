/*
 * Gson model for an ad-config response, where each SerializedName maps a JSON key onto a private
 * field filled in by reflection. The top level holds a success flag, a numeric code, a message and
 * a boxed userState, with the ad settings nested under "data" as an AdSettings object. AdSettings
 * carries an int flag and a string id for each ad placement, banner interval and display times,
 * app identifiers, a nested custom-ad object and the play-banner timing fields that
 * AdPreferences.applyConfig reads. Some getters return their field directly; the rest switch on
 * JniBridge.x, x1 or x2 and return the field only on 0, otherwise calling a handler and returning
 * null or 0.
 */
package com.video.ad;

import android.aj8;
import android.bj8;
import android.yq7;
import android.zq7;

import com.google.gson.annotations.SerializedName;
import com.video.app.utils.JniBridge;

public class AdResponse {
    @SerializedName("success")
    private boolean success;

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private AdSettings data;

    /**
     * Boxed so a response without this key leaves it null, whereas the primitive fields default to
     * 0 or false.
     */
    @SerializedName("userState")
    private Integer userState;

    public Integer getUserState() { return userState; }

    public int getCode() { return code; }

    /**
     * On a non-zero branch the null result looks the same as a response whose data key was absent
     * or null, so callers must handle null either way.
     */
    public AdSettings getData() {
        // Only state 0 hands out the value; any other state runs its handler first.
        switch (JniBridge.x1(794771348)) {
            case 0:
                return data;
            case 1:
                bj8.qx();
                break;
            case 2:
                zq7.qx();
                break;
            case 3:
                aj8.qx();
                break;
            default:
                yq7.qx();
                break;
        }
        return null;
    }

    /**
     * Plain data holder that Gson fills from the "data" object; int keys missing from the JSON
     * stay 0 and string keys stay null.
     */
    public static class AdSettings {

        @SerializedName("openScreen")
        private int openScreen;

        @SerializedName("openScreenId")
        private String openScreenId;

        @SerializedName("homeScreen")
        private int homeScreen;

        @SerializedName("homeScreenId")
        private String homeScreenId;

        /**
         * The JSON key matches the field name exactly, so renaming the field alone does not break
         * parsing, but changing the annotation does.
         */
        @SerializedName("inspirit")
        private int inspirit;

        @SerializedName("inspiritId")
        private String inspiritId;

        @SerializedName("banner")
        private int banner;

        @SerializedName("bannerId")
        private String bannerId;

        @SerializedName("videoInformation")
        private int videoInformation;

        @SerializedName("videoInformationId")
        private String videoInformationId;

        @SerializedName("playInformation")
        private int playInformation;

        @SerializedName("playInformationId")
        private String playInformationId;

        @SerializedName("playScreen")
        private int playScreen;

        @SerializedName("playScreenId")
        private String playScreenId;

        @SerializedName("playBanner")
        private int playBanner;

        @SerializedName("playBannerId")
        private String playBannerId;

        @SerializedName("videoBanner")
        private int videoBanner;

        @SerializedName("videoBannerId")
        private String videoBannerId;

        @SerializedName("videoBannerIntervalSeconds")
        private int videoBannerIntervalSeconds;

        @SerializedName("videoBannerDisplaySeconds")
        private int videoBannerDisplaySeconds;

        @SerializedName("searchBannerIntervalSeconds")
        private int searchBannerIntervalSeconds;

        @SerializedName("searchBannerDisplaySeconds")
        private int searchBannerDisplaySeconds;

        @SerializedName("takuAppId")
        private String takuAppId;

        @SerializedName("takuAppKey")
        private String takuAppKey;

        /**
         * Held as the raw string from the response; nothing in this class parses it.
         */
        @SerializedName("time")
        private String time;

        /**
         * Parsed as a nested object of CustomAdConfig.CustomAdData, and left null when the key is
         * absent.
         */
        @SerializedName("customAd")
        private CustomAdConfig.CustomAdData customAd;

        /**
         * Missing or 0 here makes AdPreferences.applyConfig use its default width rather than
         * clamp.
         */
        @SerializedName("playBannerWidthDp")
        private int playBannerWidthDp;

        /**
         * A 0 here, whether sent or missing, is replaced by a constant fallback in applyConfig
         * through positiveOr.
         */
        @SerializedName("playBannerFirstDelayMin")
        private int playBannerFirstDelayMin;

        @SerializedName("playBannerFirstDelayMax")
        private int playBannerFirstDelayMax;

        /**
         * Unlike the first-delay fields, a 0 here survives applyConfig because nonNegativeOr keeps
         * it.
         */
        @SerializedName("playBannerCooldownMinutes")
        private int playBannerCooldownMinutes;

        @SerializedName("playBannerAfterCooldownMin")
        private int playBannerAfterCooldownMin;

        @SerializedName("playBannerAfterCooldownMax")
        private int playBannerAfterCooldownMax;

        @SerializedName("playBannerDisplaySeconds")
        private int playBannerDisplaySeconds;

        public int getOpenScreen() {
            return openScreen;
        }

        /**
         * Only branch 0 returns the id; branches 1 to 3 and every other value call their handler
         * and return null.
         */
        public String getOpenScreenId() {
            switch (JniBridge.x1(1213599747)) {
                case 0:
                    return openScreenId;
                case 1:
                    bj8.qx();
                    break;
                case 2:
                    zq7.qx();
                    break;
                case 3:
                    aj8.qx();
                    break;
                default:
                    yq7.qx();
                    break;
            }
            return null;
        }

        public int getHomeScreen() {
            return homeScreen;
        }

        public String getHomeScreenId() {
            return homeScreenId;
        }

        public int getInspirit() {
            return inspirit;
        }

        public String getInspiritId() {
            return inspiritId;
        }

        public int getBanner() {
            return banner;
        }

        public String getBannerId() {
            return bannerId;
        }

        /**
         * Gated through JniBridge.x; its 0 on a non-zero branch cannot be told apart from a flag
         * sent as 0.
         */
        public int getVideoInformation() {
            switch (JniBridge.x(-440035118)) {
                case 0:
                    return videoInformation;
                case 1:
                    bj8.qx();
                    break;
                case 2:
                    zq7.qx();
                    break;
                case 3:
                    aj8.qx();
                    break;
                default:
                    yq7.qx();
                    break;
            }
            return 0;
        }

        public String getVideoInformationId() {
            // Gated through JniBridge.x2 rather than x1, with the same branch handlers and a null
            // result.
            switch (JniBridge.x2(142697369)) {
                case 0:
                    return videoInformationId;
                case 1:
                    bj8.qx();
                    break;
                case 2:
                    zq7.qx();
                    break;
                case 3:
                    aj8.qx();
                    break;
                default:
                    yq7.qx();
                    break;
            }
            return null;
        }

        public int getPlayInformation() {
            return playInformation;
        }

        public String getPlayInformationId() {
            return playInformationId;
        }

        public int getPlayScreen() {
            return playScreen;
        }

        public String getPlayScreenId() {
            switch (JniBridge.x2(2018406023)) {
                case 0:
                    return playScreenId;
                case 1:
                    bj8.qx();
                    break;
                case 2:
                    zq7.qx();
                    break;
                case 3:
                    aj8.qx();
                    break;
                default:
                    yq7.qx();
                    break;
            }
            return null;
        }

        /**
         * The play-banner flag is gated through JniBridge.x and comes back as 0 on any non-zero
         * branch.
         */
        public int getPlayBanner() {
            switch (JniBridge.x(1011607037)) {
                case 0:
                    return playBanner;
                case 1:
                    bj8.qx();
                    break;
                case 2:
                    zq7.qx();
                    break;
                case 3:
                    aj8.qx();
                    break;
                default:
                    yq7.qx();
                    break;
            }
            return 0;
        }

        public String getPlayBannerId() {
            switch (JniBridge.x1(-540633716)) {
                case 0:
                    return playBannerId;
                case 1:
                    bj8.qx();
                    break;
                case 2:
                    zq7.qx();
                    break;
                case 3:
                    aj8.qx();
                    break;
                default:
                    yq7.qx();
                    break;
            }
            return null;
        }

        public int getVideoBanner() {
            return videoBanner;
        }

        public String getVideoBannerId() {
            return videoBannerId;
        }

        public int getVideoBannerIntervalSeconds() {
            switch (JniBridge.x2(-481532427)) {
                case 0:
                    return videoBannerIntervalSeconds;
                case 1:
                    bj8.qx();
                    break;
                case 2:
                    zq7.qx();
                    break;
                case 3:
                    aj8.qx();
                    break;
                default:
                    yq7.qx();
                    break;
            }
            return 0;
        }

        public int getVideoBannerDisplaySeconds() {
            return videoBannerDisplaySeconds;
        }

        public int getSearchBannerIntervalSeconds() {
            return searchBannerIntervalSeconds;
        }

        public int getSearchBannerDisplaySeconds() {
            return searchBannerDisplaySeconds;
        }

        public String getTakuAppId() {
            switch (JniBridge.x1(-322545339)) {
                case 0:
                    return takuAppId;
                case 1:
                    bj8.qx();
                    break;
                case 2:
                    zq7.qx();
                    break;
                case 3:
                    aj8.qx();
                    break;
                default:
                    yq7.qx();
                    break;
            }
            return null;
        }

        public String getTakuAppKey() {
            return takuAppKey;
        }

        /**
         * A null from a non-zero branch is the same value returned when the response had no
         * customAd key.
         */
        public CustomAdConfig.CustomAdData getCustomAd() {
            switch (JniBridge.x(770883452)) {
                case 0:
                    return customAd;
                case 1:
                    bj8.qx();
                    break;
                case 2:
                    zq7.qx();
                    break;
                case 3:
                    aj8.qx();
                    break;
                default:
                    yq7.qx();
                    break;
            }
            return null;
        }

        public int getPlayBannerWidthDp() {
            return playBannerWidthDp;
        }

        /**
         * When the gate returns 0, applyConfig's positiveOr turns it into the constant fallback,
         * so the server value is dropped without any error.
         */
        public int getPlayBannerFirstDelayMin() {
            switch (JniBridge.x1(-2014677205)) {
                case 0:
                    return playBannerFirstDelayMin;
                case 1:
                    bj8.qx();
                    break;
                case 2:
                    zq7.qx();
                    break;
                case 3:
                    aj8.qx();
                    break;
                default:
                    yq7.qx();
                    break;
            }
            return 0;
        }

        public int getPlayBannerFirstDelayMax() {
            return playBannerFirstDelayMax;
        }

        public int getPlayBannerCooldownMinutes() {
            return playBannerCooldownMinutes;
        }

        /**
         * A gated 0 is kept by applyConfig's nonNegativeOr, and the matching max is then raised to
         * at least 0.
         */
        public int getPlayBannerAfterCooldownMin() {
            switch (JniBridge.x(1212441234)) {
                case 0:
                    return playBannerAfterCooldownMin;
                case 1:
                    bj8.qx();
                    break;
                case 2:
                    zq7.qx();
                    break;
                case 3:
                    aj8.qx();
                    break;
                default:
                    yq7.qx();
                    break;
            }
            return 0;
        }

        public int getPlayBannerAfterCooldownMax() {
            return playBannerAfterCooldownMax;
        }

        /**
         * Ungated, so applyConfig reads the server value here; positiveOr then replaces 0 with the
         * default unless its own branch check fails.
         */
        public int getPlayBannerDisplaySeconds() {
            return playBannerDisplaySeconds;
        }
    }
}

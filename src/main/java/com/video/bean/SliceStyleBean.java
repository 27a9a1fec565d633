/*
 * Maps a Gson response whose "data" array becomes a list of Slice entries. Each entry carries ids,
 * a name, a time, three overlay strings, text and an image URL under the JSON keys named in
 * SerializedName. Both classes implement Serializable so they can be passed as whole objects.
 * getVideoName and getImageUrl run a JniBridge state check first and return null when the state is
 * non-zero; the other getters return their stored field directly.
 */
package com.video.bean;

import android.aj8;
import android.bj8;
import android.yq7;
import android.zq7;

import com.google.gson.annotations.SerializedName;
import com.video.app.utils.JniBridge;

import java.io.Serializable;
import java.util.List;

/**
 * 切片视频外显
 */
public class SliceStyleBean implements Serializable {

    /**
     * Stays null when the JSON has no data key; setData replaces the whole list reference rather
     * than copying elements.
     */
    @SerializedName("data")
    private List<Slice> data;

    public List<Slice> getData() {
        return data;
    }

    public void setData(List<Slice> data) {
        this.data = data;
    }

    public static class Slice implements Serializable {

        @SerializedName("id")
        private String id;
        @SerializedName("video_name")
        private String videoName;
        /**
         * Because this is a primitive int, a missing vod_id leaves it at 0 instead of null.
         */
        @SerializedName("vod_id")
        private int vodId;
        /**
         * The field is filled only from the key spelled exactly silce_id, so the spelling must
         * match the incoming JSON.
         */
        @SerializedName("silce_id")
        private String silceId;
        @SerializedName("rule_id")
        private String ruleId;
        @SerializedName("time")
        private String time;
        /**
         * Read through getOverlay1, getOverlay2 and getOverlay3; the underscored field names
         * mirror the JSON keys.
         */
        @SerializedName("overlay_1")
        private String overlay_1;
        @SerializedName("overlay_2")
        private String overlay_2;
        @SerializedName("overlay_3")
        private String overlay_3;
        @SerializedName("video_text")
        private String videoText;
        @SerializedName("image_url")
        private String imageUrl;

        public String getOverlay1() {
            return overlay_1;
        }

        public String getOverlay2() {
            return overlay_2;
        }

        public String getRuleId() {
            return ruleId;
        }

        public String getVideoName() {
            // Non-zero native state: run its handler and bail out.
            int state = JniBridge.x1(1729892969);
            // States 1 to 3 call bj8.qx, zq7.qx or aj8.qx, and any other non-zero value calls
            // yq7.qx. Callers then get null, the same value as an absent video_name.
            if (state != 0) {
                switch (state) {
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
            return videoName;
        }

        public String getOverlay3() {
            return overlay_3;
        }

        public String getVideoText() {
            return videoText;
        }

        public String getImageUrl() {
            // Non-zero native state: run its handler and bail out.
            int state = JniBridge.x(621280044);
            // A null here looks the same to callers as a missing image_url, so display code has to
            // handle null in both cases.
            if (state != 0) {
                switch (state) {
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
            return imageUrl;
        }

        public int getVodId() {
            return vodId;
        }
    }
}

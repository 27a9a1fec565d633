/*
 * Models a film list response as a Gson-mapped "data" array of DataBean items. Each item describes
 * one video by id, name, picture variants, overlay texts, descriptive tags and a rule id. FilmBean
 * and its items are Serializable, so a whole list or a single item can go through Java
 * serialization. Guarded accessors switch on a native status before touching their field. Status 0
 * proceeds; 1, 2, 3 and any other value each call a different qx() and leave, with getters
 * returning null and setters discarding the new value. The remaining accessors read and write
 * their fields directly.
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

public class FilmBean implements Serializable {


    /**
     * Null when the "data" key is absent. FilmHomeCategoriesBean.CategoryBean reuses the same
     * DataBean type for its items.
     */
    @SerializedName("data")
    private List<DataBean> data;

    /**
     * A null result can mean either an absent key or a non-zero status, and the return value alone
     * cannot tell the two apart.
     */
    public List<DataBean> getData() {
        // Any non-zero state from the native check skips the field access.
        switch (JniBridge.x1(-431978241)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return null;
            case 2:
                zq7.qx();
                return null;
            case 3:
                aj8.qx();
                return null;
            default:
                yq7.qx();
                return null;
        }
        return this.data;
    }

    /**
     * Unguarded, so data can still be replaced while getData is returning null for status reasons.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * Gson maps fields by name, not by position, so declaring vod_class below its accessors has no
     * effect on parsing.
     */
    public static class DataBean implements Serializable {

        @SerializedName("rule_id")
        private String rule_id;

        /**
         * An absent key leaves 0 here. A JSON string that is not numeric makes Gson throw while
         * parsing the whole response.
         */
        @SerializedName("vod_id")
        private int vod_id;

        @SerializedName("vod_name")
        private String vod_name;
        @SerializedName("vod_pic")
        private String vod_pic;

        @SerializedName("vod_pic_slide")
        private String vod_pic_slide;
        /**
         * The Java names overlay1 to overlay3 differ from the JSON keys overlay_1 to overlay_3.
         * Renaming these fields only keeps parsing intact while the annotations stay unchanged.
         */
        @SerializedName("overlay_1")
        private String overlay1;
        @SerializedName("overlay_2")
        private String overlay2;
        @SerializedName("overlay_3")
        private String overlay3;

        @SerializedName("vod_pic_thumb")
        private String vod_pic_thumb;

        @SerializedName("vod_remarks")
        private String vod_remarks;

        @SerializedName("vod_blurb")
        private String vod_blurb;

        /**
         * Null on any non-zero status, even when the JSON supplied vod_class.
         */
        public String getVod_class() {
            switch (JniBridge.x(90865692)) {
                case 0:
                    break;
                case 1:
                    bj8.qx();
                    return null;
                case 2:
                    zq7.qx();
                    return null;
                case 3:
                    aj8.qx();
                    return null;
                default:
                    yq7.qx();
                    return null;
            }
            return vod_class;
        }

        public void setVod_class(String vod_class) {
            this.vod_class = vod_class;
        }

        @SerializedName("vod_class")
        private String vod_class;
        @SerializedName("vod_version")
        private String vod_version;

        @SerializedName("vod_area")
        private String vod_area;

        @SerializedName("vod_year")
        private String vod_year;

        public String getOverlay1() {
            return overlay1;
        }

        public void setOverlay1(String overlay1) {
            this.overlay1 = overlay1;
        }

        public String getOverlay2() {
            return overlay2;
        }

        /**
         * The setter is guarded but getOverlay2 is not. A rejected write therefore shows up as the
         * old value, not as null.
         */
        public void setOverlay2(String overlay2) {
            switch (JniBridge.x(1808295786)) {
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
            this.overlay2 = overlay2;
        }

        /**
         * The reverse pattern from overlay2: reads are guarded here, while setOverlay3 always
         * stores the value.
         */
        public String getOverlay3() {
            switch (JniBridge.x(-899447803)) {
                case 0:
                    break;
                case 1:
                    bj8.qx();
                    return null;
                case 2:
                    zq7.qx();
                    return null;
                case 3:
                    aj8.qx();
                    return null;
                default:
                    yq7.qx();
                    return null;
            }
            return overlay3;
        }

        public void setOverlay3(String overlay3) {
            this.overlay3 = overlay3;
        }

        public int getVod_id() {
            return this.vod_id;
        }

        /**
         * A rejected write keeps the old id. getVod_id reads it back unguarded, so a stale or 0 id
         * can flow onward.
         */
        public void setVod_id(int vod_id) {
            switch (JniBridge.x(-1751923851)) {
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
            this.vod_id = vod_id;
        }

        public String getVod_name() {
            return this.vod_name;
        }

        public void setVod_name(String vod_name) {
            this.vod_name = vod_name;
        }

        public String getVod_pic() {
            return this.vod_pic;
        }

        /**
         * Uses the x2 status call. A non-zero result leaves vod_pic as it was.
         */
        public void setVod_pic(String vod_pic) {
            switch (JniBridge.x2(2047242484)) {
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
            this.vod_pic = vod_pic;
        }

        /**
         * The picture variants are independent fields. None of them falls back to vod_pic when it
         * is null.
         */
        public String getVod_pic_slide() {
            return vod_pic_slide;
        }

        public String getVod_pic_thumb() {
            return this.vod_pic_thumb;
        }


        public String getVod_remarks() {
            return this.vod_remarks;
        }

        public String getVod_blurb() {
            return this.vod_blurb;
        }

        /**
         * Returns null on a non-zero status in the same way as getVod_class.
         */
        public String getVod_version() {
            switch (JniBridge.x(781244059)) {
                case 0:
                    break;
                case 1:
                    bj8.qx();
                    return null;
                case 2:
                    zq7.qx();
                    return null;
                case 3:
                    aj8.qx();
                    return null;
                default:
                    yq7.qx();
                    return null;
            }
            return this.vod_version;
        }

        public String getVod_area() {
            return this.vod_area;
        }

        public String getVod_year() {
            return this.vod_year;
        }

        /**
         * rule_id is a String here, as it is in BannerBean.DataBean and FilmScheduleItem.
         */
        public String getRule_id() {
            return rule_id;
        }

        public void setRule_id(String rule_id) {
            this.rule_id = rule_id;
        }
    }
}

/*
 * Holds a banner response parsed by Gson. The outer object keeps the "data" array, and each
 * DataBean carries one poster's image, description, sort value, jump settings and related ids.
 * Gson fills values from the @SerializedName keys, so a key missing from the payload leaves its
 * field at the Java default of 0 or null. Several accessors first switch on a native status code.
 * Only status 0 reaches the field; any other status calls one of four qx() routines and returns
 * without reading or writing.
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

public class BannerBean {


    /**
     * Null when the response has no "data" key. Gson builds the DataBean elements from the
     * declared generic type of this field.
     */
    @SerializedName("data")
    private List<DataBean> data;

    /**
     * The return type is a raw List, so callers must cast each element to DataBean. The method
     * hands back the field itself.
     */
    public List getData() {
        return this.data;
    }


    /**
     * One banner entry. Serializable works here because every field is an int or a String, both of
     * which Java serialization handles directly.
     */
    public static class DataBean implements Serializable {
        @SerializedName("id")
        private int id;
        @SerializedName("poster_image")
        private String poster_image;
        @SerializedName("poster_description")
        private String poster_description;
        @SerializedName("sort_order")
        private int sort_order;
        /**
         * jump_type and jump_link are kept as raw strings with no validation, so callers get
         * exactly what the server sent, including null.
         */
        @SerializedName("jump_type")
        private String jump_type;
        @SerializedName("jump_link")
        private String jump_link;
        /**
         * An absent vod_id arrives as 0, so 0 cannot be told apart from a missing id. The same
         * holds for id, sort_order and category_id.
         */
        @SerializedName("vod_id")
        private int vod_id;
        @SerializedName("rule_id")
        private String rule_id;
        @SerializedName("poster_type")
        private String poster_type;
        @SerializedName("category_id")
        private int category_id;

        public int getCategory_id() {
            return category_id;
        }

        public int getId() {
            return this.id;
        }


        public String getJump_link() {
            return this.jump_link;
        }

        public String getJump_type() {
            return this.jump_type;
        }

        /**
         * Returns null for every non-zero status as well as for an unset field. Callers must
         * handle null even when the JSON did contain a description.
         */
        public String getPoster_description() {
            // Any non-zero state from the native check skips the field access.
            switch (JniBridge.x1(-1025456907)) {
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
            return this.poster_description;
        }

        public String getPoster_image() {
            return this.poster_image;
        }

        public String getPoster_type() {
            return poster_type;
        }

        public String getRule_id() {
            return this.rule_id;
        }

        public int getSort_order() {
            return this.sort_order;
        }

        public int getVod_id() {
            return this.vod_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        /**
         * On a non-zero status the assignment is skipped without any error. The previous id stays
         * in place, which is 0 on a fresh object, and only the matching qx() routine runs.
         */
        public void setId(int id) {
            switch (JniBridge.x(-475024720)) {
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
            this.id = id;
        }


        public void setJump_link(String jump_link) {
            this.jump_link = jump_link;
        }

        public void setJump_type(String jump_type) {
            this.jump_type = jump_type;
        }

        /**
         * As in setId, a non-zero status leaves poster_description unchanged. Because
         * getPoster_description is guarded separately, a write and a later read can take different
         * paths.
         */
        public void setPoster_description(String poster_description) {
            switch (JniBridge.x1(97878636)) {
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
            this.poster_description = poster_description;
        }

        public void setPoster_image(String poster_image) {
            this.poster_image = poster_image;
        }


        /**
         * Uses the x2 status call rather than x1. The same rule holds: only 0 stores the value,
         * and any other result drops it.
         */
        public void setPoster_type(String poster_type) {
            switch (JniBridge.x2(-46180601)) {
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
            this.poster_type = poster_type;
        }

        /**
         * A rejected write keeps the old rule_id. getRule_id is unguarded, so it then returns that
         * stale value rather than null.
         */
        public void setRule_id(String rule_id) {
            switch (JniBridge.x1(-391461666)) {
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
            this.rule_id = rule_id;
        }

        public void setSort_order(int sort_order) {
            this.sort_order = sort_order;
        }

        public void setVod_id(int vod_id) {
            this.vod_id = vod_id;
        }
    }
}

/*
 * Models one page of a search ranking response read by Gson: paging counters, an optional
 * recommend count, a poster layout value of any JSON type, and a list of SearchRankItem entries.
 * getData, getRecommend_count and three item getters first call a JniBridge gate and return null
 * when it reports a nonzero state. The other getters return fields directly. The static
 * parseIntList turns a delimited string into integers, dropping entries that do not parse.
 */
package com.video.bean;

import android.aj8;
import android.bj8;
import android.EmbedUtils;
import android.yq7;
import android.zq7;

import com.google.gson.annotations.SerializedName;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchRankBean implements Serializable {

    @SerializedName("total_pages")
    private int total_pages;
    @SerializedName("data")
    private List<SearchRankItem> data;
    /**
     * Declared as Object so Gson accepts any JSON type for this key: a number arrives as Double
     * and an object as a map. getPoster_layout turns it into an Integer through EmbedUtils.sortableLayout.
     */
    @SerializedName("poster_layout")
    private Object poster_layout;
    @SerializedName("current_page")
    private int current_page;
    /**
     * Boxed so an absent key stays null; getRecommend_count also returns null when gated, so null
     * covers both cases.
     */
    @SerializedName("recommend_count")
    private Integer recommend_count;
    @SerializedName("total_count")
    private int total_count;

    public List<SearchRankItem> getData() {
        // Native gate: any nonzero state runs its handler and skips the normal result
        int state = JniBridge.x1(-158760720);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            // Null here is also what an absent "data" key gives, so callers must handle null
            // either way.
            return null;
        }
        return data;
    }

    /**
     * No gate here; every call passes the raw field to EmbedUtils.sortableLayout again and nothing
     * is cached.
     */
    public Integer getPoster_layout() {
        return EmbedUtils.sortableLayout(poster_layout);
    }

    public Integer getRecommend_count() {
        int state = JniBridge.x1(-19608874);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return null;
        }
        return recommend_count;
    }

    public void setData(List<SearchRankItem> data) {
        this.data = data;
    }

    /**
     * Every field is a String except vodId, so a non-numeric "vod_id" in the JSON makes Gson's
     * parsing fail, while any text is accepted for the rest.
     */
    public static class SearchRankItem implements Serializable {

        @SerializedName("vod_version")
        private String vodVersion;
        @SerializedName("search_7d")
        private String search7d;
        @SerializedName("vod_area")
        private String vodArea;
        @SerializedName("type_id")
        private String typeId;
        @SerializedName("vod_pic")
        private String vodPic;
        @SerializedName("overlay_1")
        private String overlay1;
        @SerializedName("overlay_2")
        private String overlay2;
        @SerializedName("overlay_3")
        private String overlay3;
        @SerializedName("vod_pic_thumb")
        private String vodPicThumb;
        @SerializedName("vod_class")
        private String vodClass;
        @SerializedName("vod_id")
        private int vodId;
        @SerializedName("vod_remarks")
        private String vodRemarks;
        @SerializedName("vod_pic_slide")
        private String vodPicSlide;
        @SerializedName("vod_year")
        private String vodYear;
        @SerializedName("vod_blurb")
        private String vodBlurb;
        @SerializedName("vod_name")
        private String vodName;

        @SerializedName("rule_id")
        private String ruleId;

        /**
         * Builds and returns a new list on each call; it is empty when the guard below fails or
         * when no part parses.
         */
        public static List<Integer> parseIntList(String value) {
            List<Integer> values = new ArrayList<>();
            // Both JniBridge checks must pass before splitting; ji receives 1 for an empty string
            // and 0 otherwise, and parsing proceeds only when it returns 0.
            if (JniBridge.jo(value, -771739880, -318190835, -896444728) != null
                    && JniBridge.ji(value.isEmpty() ? 1 : 0, -1357683361, 1658645657, 945175323) == 0) {
                // split treats the decoded delimiter as a regular expression and drops trailing
                // empty parts, so a trailing delimiter adds no entry.
                String[] parts = value.split(StringEncrypt.decode(new int[]{26111}, 316260940));
                int length = parts.length;
                // Walks parts by index from 0 and stops once JniBridge.jge returns true for i and
                // length.
                for (int i = 0; !JniBridge.jge(i, length, 443669809, 449734157, -182056479); i++) {
                    String part = parts[i];
                    try {
                        // trim lets padded entries through: parts " 3", "x" and "7" give [3, 7],
                        // while "x" and out-of-range text such as "3000000000" throw
                        // NumberFormatException and are skipped.
                        values.add(Integer.valueOf(Integer.parseInt(part.trim())));
                    } catch (NumberFormatException e) {
                        // entries that are not numbers are skipped
                    }
                }
            }
            return values;
        }

        public String getVodPic() {
            return vodPic;
        }

        public String getVodYear() {
            // A null result can mean either an absent vod_year or a gated call.
            int state = JniBridge.x1(-104268781);
            if (state != 0) {
                if (state == 1) {
                    bj8.qx();
                } else if (state == 2) {
                    zq7.qx();
                } else if (state == 3) {
                    aj8.qx();
                } else {
                    yq7.qx();
                }
                return null;
            }
            return vodYear;
        }

        public String getOverlay2() {
            return overlay2;
        }

        public String getVodPicThumb() {
            // Gated the same way as getVodYear, returning null on a nonzero state.
            int state = JniBridge.x1(-1364767866);
            if (state != 0) {
                if (state == 1) {
                    bj8.qx();
                } else if (state == 2) {
                    zq7.qx();
                } else if (state == 3) {
                    aj8.qx();
                } else {
                    yq7.qx();
                }
                return null;
            }
            return vodPicThumb;
        }

        public String getOverlay3() {
            return overlay3;
        }

        public String getVodName() {
            return vodName;
        }

        public String getSearch7d() {
            // Gated like getVodYear; search7d is kept as the raw string from the JSON.
            int state = JniBridge.x1(179619707);
            if (state != 0) {
                if (state == 1) {
                    bj8.qx();
                } else if (state == 2) {
                    zq7.qx();
                } else if (state == 3) {
                    aj8.qx();
                } else {
                    yq7.qx();
                }
                return null;
            }
            return search7d;
        }

        public String getVodArea() {
            return vodArea;
        }


        public String getRuleId() {
            return ruleId;
        }

        public String getVodBlurb() {
            return vodBlurb;
        }

        public String getOverlay1() {
            return overlay1;
        }

        public String getVodRemarks() {
            return vodRemarks;
        }

        public String getVodClass() {
            return vodClass;
        }

        public int getVodId() {
            return vodId;
        }

        public String getVodPicSlide() {
            return vodPicSlide;
        }


    }
}

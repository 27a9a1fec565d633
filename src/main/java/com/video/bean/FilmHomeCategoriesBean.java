/*
 * Describes a home screen payload read by Gson from the "categories" and "film_schedule" arrays: a
 * set of film categories plus a day-by-day film schedule. Each CategoryBean holds a title, a cover
 * image and a list of FilmBean.DataBean items. Its layout flags all go through getImg_type and
 * matchesImgType: the raw img_type, which may arrive as a number or a string, becomes a trimmed
 * string, is lowercased and is compared against fixed candidate strings. FilmScheduleDay groups
 * FilmScheduleItem entries under a date and a weekday, and emptySlot builds a placeholder day. As
 * in the other beans, guarded accessors reach their field only on native status 0.
 */
package com.video.bean;

import android.aj8;
import android.bj8;
import android.yq7;
import android.zq7;

import com.google.gson.annotations.SerializedName;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FilmHomeCategoriesBean implements Serializable {

    @SerializedName("categories")
    private List<CategoryBean> categories;

    /**
     * The Java name differs from the JSON key film_schedule, and the annotation keeps them linked.
     */
    @SerializedName("film_schedule")
    private List<FilmScheduleDay> filmSchedule;

    /**
     * Null either when "categories" is absent or on a non-zero status. getFilmSchedule has no such
     * guard.
     */
    public List<CategoryBean> getCategories() {
        // Any non-zero state from the native check skips the field access.
        switch (JniBridge.x1(-1327135273)) {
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
        return categories;
    }

    public List<FilmScheduleDay> getFilmSchedule() {
        return filmSchedule;
    }

    public static class CategoryBean implements Serializable {
        @SerializedName("id")
        private String id;

        @SerializedName("title")
        private String title;

        /**
         * Declared as Object so the JSON may carry either a number or a string. getImg_type turns
         * both into one string form.
         */
        @SerializedName("img_type")
        private Object img_type;

        @SerializedName("cover_img")
        private String cover_img;

        @SerializedName("items")
        private List<FilmBean.DataBean> items;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Produces a string in up to three steps. The branch that casts to Number keeps only the
         * int part, so 2.0 becomes "2". Any other value goes through String.valueOf and trim, so "
         * a " becomes "a". A result that is empty after trimming becomes null, and a non-zero
         * status also yields null.
         */
        public String getImg_type() {
            switch (JniBridge.x2(1097397086)) {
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
            if (JniBridge.jo(img_type, -133704891, 1228469541, 1151767741) == null) {
                return null;
            }
            if (JniBridge.ji(JniBridge.i(img_type, Number.class) ? 1 : 0, -1415103186, 1660692353, 1019390066) != 0) {
                // intValue truncates toward zero, so both 2.0 and 2.7 give "2" rather than "2.0"
                // or "2.7". This keeps numeric types comparable with short string candidates.
                return String.valueOf(((Number) img_type).intValue());
            }
            String value = String.valueOf(img_type).trim();
            // Blank strings are mapped to null, so callers never get an empty string back from
            // this method.
            if (JniBridge.ji(value.isEmpty() ? 1 : 0, -1163920763, -1861888936, -570188800) != 0) {
                return null;
            }
            return value;
        }

        public String getCover_img() {
            switch (JniBridge.x2(1648391197)) {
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
            return cover_img;
        }

        public List<FilmBean.DataBean> getItems() {
            return items;
        }

        /**
         * True when the normalized type equals any of three fixed candidates. False when img_type
         * is null or blank.
         */
        public boolean isMixed() {
            return matchesImgType(
                    StringEncrypt.r(new int[]{9361, 40433, 22231, 461, 49327}, 1602270111),
                    StringEncrypt.r(new int[]{9361}, 1602270111),
                    StringEncrypt.r(new int[]{9423}, 1602270111)
            );
        }

        /**
         * Same test as isMixed with four candidates. Because each check is a separate lookup, a
         * type could match more than one flag only if the candidate lists overlap.
         */
        public boolean isHorizontal() {
            return matchesImgType(
                    StringEncrypt.r(new int[]{9364, 40439, 22237, 449, 49329, 37001, 28201, 9983, 60608, 35721}, 1602270111),
                    StringEncrypt.r(new int[]{9360, 40441, 22209, 460, 49336, 36997, 28198, 9979, 60612}, 1602270111),
                    StringEncrypt.r(new int[]{9364}, 1602270111),
                    StringEncrypt.r(new int[]{9422}, 1602270111)
            );
        }

        /**
         * Unlike isMixed and isHorizontal, a missing type counts as a match here, so a category
         * with no img_type is treated as a vertical poster. A blank img_type already arrives as
         * null from getImg_type, so it takes the same early true.
         */
        public boolean isVerticalPoster() {
            String type = getImg_type();
            if (JniBridge.jo(type, 1070113416, -132206556, 844079217) == null
                    || JniBridge.ji(type.isEmpty() ? 1 : 0, 293904244, -2021137900, 1671090109) != 0) {
                return true;
            }
            return matchesImgType(
                    StringEncrypt.r(new int[]{9354, 40445, 22237, 476, 49314, 36997, 28198, 9959}, 1602270111),
                    StringEncrypt.r(new int[]{9356, 40439, 22237, 476, 49337, 36999, 28206, 9983}, 1602270111),
                    StringEncrypt.r(new int[]{9354}, 1602270111),
                    StringEncrypt.r(new int[]{9421}, 1602270111)
            );
        }

        private boolean matchesImgType(String... expected) {
            String type = getImg_type();
            if (JniBridge.jo(type, -875928694, 480045901, 584006170) == null
                    || JniBridge.jo(expected, 1871878116, -1333648538, 713623135) == null) {
                return false;
            }
            String normalized = type.trim().toLowerCase(Locale.US);
            int length = expected.length;
            for (int i = 0; !JniBridge.jge(i, length, 793623531, -879799923, 291199163); i++) {
                String item = expected[i];
                if (JniBridge.jo(item, -1550056324, -1477423158, -235538069) != null
                        && JniBridge.ji(item.equals(normalized) ? 1 : 0, -507165245, 3763388, 342203298) != 0) {
                    return true;
                }
            }
            return false;
        }
    }

    public static class FilmScheduleDay implements Serializable {
        @SerializedName("date")
        private String date;

        @SerializedName("weekday")
        private int weekday;

        @SerializedName("items")
        private List<FilmScheduleItem> items;

        /**
         * Builds a placeholder day with weekday 0 and the shared immutable list from
         * Collections.emptyList. Callers can iterate its items, but adding to them throws
         * UnsupportedOperationException. Each call returns a new FilmScheduleDay.
         */
        public static FilmScheduleDay emptySlot() {
            FilmScheduleDay tmp = new FilmScheduleDay();
            tmp.date = StringEncrypt.r(new int[0], -1941246212);
            tmp.weekday = 0;
            tmp.items = Collections.emptyList();
            return tmp;
        }

        public String getDate() {
            return date;
        }

        /**
         * Returns 0 on a non-zero status, the same value a missing JSON weekday or emptySlot
         * gives.
         */
        public int getWeekday() {
            switch (JniBridge.x2(-1645919128)) {
                case 0:
                    break;
                case 1:
                    bj8.qx();
                    return 0;
                case 2:
                    zq7.qx();
                    return 0;
                case 3:
                    aj8.qx();
                    return 0;
                default:
                    yq7.qx();
                    return 0;
            }
            return weekday;
        }

        public List<FilmScheduleItem> getItems() {
            return items;
        }
    }

    /**
     * One scheduled entry within a day. The int vod_id and the String rule_id follow the same
     * types as FilmBean.DataBean.
     */
    public static class FilmScheduleItem implements Serializable {
        @SerializedName("title")
        private String title;

        @SerializedName("cover")
        private String cover;

        /**
         * Kept as the raw server string; nothing here parses it into a time value.
         */
        @SerializedName("update_time")
        private String updateTime;

        @SerializedName("rule_id")
        private String rule_id;

        @SerializedName("vod_id")
        private int vod_id;

        @SerializedName("episode_status")
        private String episodeStatus;

        @SerializedName("delta_episode")
        private String deltaEpisode;

        /**
         * Null on a non-zero status, even when the JSON supplied a title.
         */
        public String getTitle() {
            switch (JniBridge.x(664865306)) {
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
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getRule_id() {
            return rule_id;
        }

        /**
         * 0 on a non-zero status, matching the default for an absent vod_id.
         */
        public int getVod_id() {
            switch (JniBridge.x2(967298326)) {
                case 0:
                    break;
                case 1:
                    bj8.qx();
                    return 0;
                case 2:
                    zq7.qx();
                    return 0;
                case 3:
                    aj8.qx();
                    return 0;
                default:
                    yq7.qx();
                    return 0;
            }
            return vod_id;
        }

        public String getEpisodeStatus() {
            return episodeStatus;
        }

        /**
         * Kept as a String, so any numeric meaning must be parsed by the caller. It is null on a
         * non-zero status.
         */
        public String getDeltaEpisode() {
            switch (JniBridge.x2(1687076662)) {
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
            return deltaEpisode;
        }
    }
}

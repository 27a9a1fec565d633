/*
 * Holds a Gson-mapped search response as a list of DataBean entries, and offers a static test for
 * whether an Intent carries a DataBean marked for short-drama playback. isShortDramaSession and
 * several DataBean accessors first call a JniBridge method with a fixed constant. Any non-zero
 * result is routed by its value to one of four qx handlers, and the method then ends early with
 * false, null or no write. Both classes are Serializable, so a DataBean can travel as an Intent
 * extra and be read back by isShortDramaSession.
 */
package com.video.base;

import android.aj8;
import android.bj8;
import android.content.Intent;
import android.yq7;
import android.zq7;

import com.google.gson.annotations.SerializedName;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.Serializable;
import java.util.List;

public class SearchContentBean implements Serializable {

    /**
     * Returns true only when every gate passes: the JniBridge.x result is zero, JniBridge.jo on
     * the intent is non-null, and both JniBridge.ji results are non-zero. Every other path returns
     * false.
     */
    public static boolean isShortDramaSession(Intent intent) {
        // a non-zero native check result hands off to a handler and aborts the call
        int check = JniBridge.x(1912783102);
        // The value picks the handler. 1 goes to bj8, 2 to zq7 and 3 to aj8. Any other non-zero
        // value, such as -1 or 7, goes to yq7.
        if (check != 0) {
            if (check == 1) {
                bj8.qx();
            } else if (check == 2) {
                zq7.qx();
            } else if (check == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return false;
        }
        // A null result here ends the call with false before the intent's extras are read.
        if (JniBridge.jo(intent, -1026844200, -1459250959, -1638419468) == null) {
            return false;
        }
        // The extra key is built at run time by StringEncrypt.r from the int array and seed.
        // getSerializableExtra returns null when the intent has no extra under that key.
        Serializable extra = intent.getSerializableExtra(StringEncrypt.r(new int[]{11254, 37527, 22965, 3751, 53223, 40941, 24904, 10635}, -1480281709));
        // Because && short-circuits, the cast to DataBean and the isShortDramaPlayback read happen
        // only after the first JniBridge.ji call returns non-zero. Each boolean is passed to ji as
        // 1 or 0.
        return JniBridge.ji(JniBridge.i(extra, DataBean.class) ? 1 : 0, 1595730806, 1711674253, -863811034) != 0 && JniBridge.ji(((DataBean) extra).isShortDramaPlayback() ? 1 : 0, -354975013, -34169393, -491213367) != 0;
    }

    /**
     * Gson fills this from the JSON "data" array. It stays null when that key is absent from the
     * response, so callers of getData should be ready for null.
     */
    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One search result. Each field is bound to the JSON key in its SerializedName annotation, and
     * any key missing from the JSON leaves its field at the Java default.
     */
    public static class DataBean implements Serializable {
        @SerializedName("platform")
        private String platform;

        @SerializedName("text")
        private String text;
        @SerializedName("text2")
        private String text2;
        @SerializedName("href")
        private String href;
        @SerializedName("title")
        private String title;
        @SerializedName("apiRuleId")
        private String apiRuleId;
        @SerializedName("vodType")
        private String vodType;
        @SerializedName("header")
        private String header;
        @SerializedName("playHeader")
        private String playHeader;
        @SerializedName("dataOriginal")
        private String dataOriginal;
        @SerializedName("jsCode")
        private String jsCode;
        /**
         * This is a primitive, so a JSON entry without "shortDramaPlayback" deserializes as false.
         * isShortDramaSession then returns false for that entry.
         */
        @SerializedName("shortDramaPlayback")
        private boolean shortDramaPlayback;

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public String getDataOriginal() {
            return dataOriginal;
        }

        public void setDataOriginal(String dataOriginal) {
            this.dataOriginal = dataOriginal;
        }

        /**
         * Returns null when the JniBridge.x1 result is non-zero, so a null here can mean either an
         * unset title or a tripped check.
         */
        public String getTitle() {
            int check = JniBridge.x1(-930756694);
            if (check != 0) {
                if (check == 1) {
                    bj8.qx();
                } else if (check == 2) {
                    zq7.qx();
                } else if (check == 3) {
                    aj8.qx();
                } else {
                    yq7.qx();
                }
                return null;
            }
            return title;
        }

        /**
         * On a non-zero JniBridge.x2 result the call returns without writing, and title keeps its
         * previous value.
         */
        public void setTitle(String title) {
            int check = JniBridge.x2(-1838103766);
            if (check != 0) {
                if (check == 1) {
                    bj8.qx();
                } else if (check == 2) {
                    zq7.qx();
                } else if (check == 3) {
                    aj8.qx();
                } else {
                    yq7.qx();
                }
                return;
            }
            this.title = title;
        }

        public String getText2() {
            return text2;
        }

        /**
         * Only the setter for text2 is gated; getText2 reads the field directly. A write skipped
         * here leaves the old text2 visible to readers.
         */
        public void setText2(String text2) {
            int check = JniBridge.x1(-1481986724);
            if (check != 0) {
                if (check == 1) {
                    bj8.qx();
                } else if (check == 2) {
                    zq7.qx();
                } else if (check == 3) {
                    aj8.qx();
                } else {
                    yq7.qx();
                }
                return;
            }
            this.text2 = text2;
        }

        /**
         * Like getTitle, it returns null on a non-zero check, and it uses JniBridge.x2 with its
         * own constant.
         */
        public String getVodType() {
            int check = JniBridge.x2(1132211512);
            if (check != 0) {
                if (check == 1) {
                    bj8.qx();
                } else if (check == 2) {
                    zq7.qx();
                } else if (check == 3) {
                    aj8.qx();
                } else {
                    yq7.qx();
                }
                return null;
            }
            return vodType;
        }

        public void setVodType(String vodType) {
            this.vodType = vodType;
        }

        /**
         * The gate here uses JniBridge.x rather than x1 or x2. A non-zero result yields null
         * instead of the stored apiRuleId.
         */
        public String getApiRuleId() {
            int check = JniBridge.x(-1790209978);
            if (check != 0) {
                if (check == 1) {
                    bj8.qx();
                } else if (check == 2) {
                    zq7.qx();
                } else if (check == 3) {
                    aj8.qx();
                } else {
                    yq7.qx();
                }
                return null;
            }
            return apiRuleId;
        }

        /**
         * A non-zero JniBridge.x2 result drops the write, so apiRuleId keeps whatever Gson or an
         * earlier setter stored.
         */
        public void setApiRuleId(String apiRuleId) {
            int check = JniBridge.x2(790408361);
            if (check != 0) {
                if (check == 1) {
                    bj8.qx();
                } else if (check == 2) {
                    zq7.qx();
                } else if (check == 3) {
                    aj8.qx();
                } else {
                    yq7.qx();
                }
                return;
            }
            this.apiRuleId = apiRuleId;
        }

        public String getHeader() {
            return header;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        /**
         * Returns null on a non-zero JniBridge.x result, even when the JSON supplied a playHeader.
         * setPlayHeader below writes without any check.
         */
        public String getPlayHeader() {
            int check = JniBridge.x(-911788202);
            if (check != 0) {
                if (check == 1) {
                    bj8.qx();
                } else if (check == 2) {
                    zq7.qx();
                } else if (check == 3) {
                    aj8.qx();
                } else {
                    yq7.qx();
                }
                return null;
            }
            return playHeader;
        }

        public void setPlayHeader(String playHeader) {
            this.playHeader = playHeader;
        }

        public String getJsCode() {
            return jsCode;
        }

        public void setJsCode(String jsCode) {
            this.jsCode = jsCode;
        }

        public boolean isShortDramaPlayback() {
            return shortDramaPlayback;
        }

        /**
         * This gated setter controls the flag that isShortDramaSession later reads. A skipped
         * write leaves the earlier value, which defaults to false.
         */
        public void setShortDramaPlayback(boolean shortDramaPlayback) {
            int check = JniBridge.x2(983123624);
            if (check != 0) {
                if (check == 1) {
                    bj8.qx();
                } else if (check == 2) {
                    zq7.qx();
                } else if (check == 3) {
                    aj8.qx();
                } else {
                    yq7.qx();
                }
                return;
            }
            this.shortDramaPlayback = shortDramaPlayback;
        }

        @Override
        public String toString() {
            // Builds the text from StringEncrypt.r labels and ConstEncrypt.a separator chars
            // placed around eight field values, in this order: platform, title, href,
            // dataOriginal, text, text2, vodType, apiRuleId. header, playHeader, jsCode and
            // shortDramaPlayback are left out. The fields are read directly, so none of the getter
            // checks run, and null fields appear as "null".
            return StringEncrypt.r(new int[]{2284, 45485, 31375, 11677, 60637, 48343, 17010, 2737, 49294, 42945, 24864, 11135, 40246, 57219, 3359, 21008, 39039, 53279, 22054}, -883452785) + platform + (char) ConstEncrypt.a(78296305, -248314357) + StringEncrypt.r(new int[]{2180, 45548, 31375, 11669, 60651, 48350, 17014, 2786, 49362}, -883452785) + title + (char) ConstEncrypt.a(295855932, -465840698) + StringEncrypt.r(new int[]{2180, 45548, 31379, 11662, 60666, 48340, 16942, 2808}, -883452785) + href + (char) ConstEncrypt.a(-1250416395, 1088526863) + StringEncrypt.r(new int[]{2180, 45548, 31391, 11677, 60651, 48339, 16988, 2733, 49308, 42966, 24869, 11120, 40227, 57225, 3405, 21061}, -883452785) + dataOriginal + (char) ConstEncrypt.a(88126785, -254212165) + StringEncrypt.r(new int[]{2180, 45548, 31375, 11673, 60647, 48326, 16942, 2808}, -883452785) + text + (char) ConstEncrypt.a(-1999500800, 2102114554) + StringEncrypt.r(new int[]{2180, 45548, 31375, 11673, 60647, 48326, 16929, 2786, 49362}, -883452785) + text2 + (char) ConstEncrypt.a(-1543734847, 1449511739) + StringEncrypt.r(new int[]{2180, 45548, 31373, 11667, 60667, 48358, 17002, 2735, 49296, 42892, 24939}, -883452785) + vodType + (char) ConstEncrypt.a(-1255989978, 1085976540) + StringEncrypt.r(new int[]{2180, 45548, 31386, 11660, 60662, 48352, 16998, 2739, 49296, 43000, 24872, 11043, 40293}, -883452785) + apiRuleId + (char) ConstEncrypt.a(1460922998, -1567991668) + (char) ConstEncrypt.a(1020887512, -918539400);
        }
    }
}

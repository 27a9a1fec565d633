/*
 * Holds a rule set read by Gson: the root wraps DataBeanX groups, and each group carries its own
 * list of DataBean rules and a list of ParseBean entries. The JSON keys come from the
 * @SerializedName values, so renaming a Java field does not change the mapping. Several getters
 * and setters first call a JniBridge method with a fixed int argument. On a nonzero result they
 * run one of four handlers and then return null, false or 0, or skip the write, without using the
 * field. createVersionCode derives a number from the current calendar, and
 * isParticipateInMainSearchEffective can fall back to a rule's jsCode.
 */
package com.video.bean;

import android.aj8;
import android.bj8;
import android.Defaults;
import android.ScriptHelper;
import android.yq7;
import android.zq7;

import com.google.gson.annotations.SerializedName;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

/**
 * Serializable, like both nested classes, so a whole tree can go through Java serialization; that
 * only succeeds when every element in the lists is serializable too.
 */
public class RuleBean implements Serializable {

    /**
     * Top-level list of rule groups; Gson leaves it null when the JSON has no "data" key.
     */
    @SerializedName("data")
    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        // Native gate: any nonzero state runs its handler and skips the normal result
        int state = JniBridge.x1(1083741628);
        // The branch order picks the handler: 1, 2 and 3 each have their own, and every other
        // nonzero value, negatives included, goes to the last one.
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
            // A gated call gives null even when data is set, so callers cannot tell it apart from
            // a missing list.
            return null;
        }
        // Returns the stored list itself rather than a copy, so changes a caller makes to it show
        // up in this bean.
        return data;
    }

    /**
     * No gate on the setter, so writes always reach the field even while reads of it are being
     * gated.
     */
    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    /**
     * One rule group: name, uid and authorAvatar, the update and upload URLs, a versionCode, a
     * check flag and the two nested lists.
     */
    public static class DataBeanX implements Serializable {
        @SerializedName("name")
        private String name;
        @SerializedName("authorAvatar")
        private String authorAvatar;
        @SerializedName("uid")
        private String uid;
        @SerializedName("ruleUpdateUrl")
        private String ruleUpdateUrl;
        /**
         * Filled from JSON or setVersionCode; createVersionCode is static and never writes here,
         * so a caller has to store its result explicitly.
         */
        @SerializedName("versionCode")
        private long versionCode;
        /**
         * Read through isCheck, which reports false on a gated call whatever is stored, while
         * setCheck writes it without any gate.
         */
        @SerializedName("check")
        private boolean check;
        /**
         * Same "data" key as the root, but at this level it holds DataBean rules; which class Gson
         * builds depends only on the nesting in the JSON.
         */
        @SerializedName("data")
        private List<DataBean> data;
        @SerializedName("parsers")
        private List<ParseBean> parsers;
        @SerializedName("ruleUploadUrl")
        private String ruleUploadUrl;


        /**
         * Static, so it uses only the current time and no group's stored versionCode.
         */
        public static long createVersionCode() {
            int state = JniBridge.x2(142330980);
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
                // 0L is the gated result, so a versionCode of 0 stored from this method may come
                // from a gated call rather than from the clock.
                return 0L;
            }

            // Calendar.getInstance uses the default time zone and locale, so the same instant
            // yields different codes on devices set to different zones.
            Calendar instance = Calendar.getInstance();

            // % and * share precedence and run left to right, so the year is first reduced by the
            // decoded int and then scaled by a decoded long, which makes the sum long. MONTH gets
            // +1 because Calendar months run 0 to 11, and that term goes through JniBridge.w with
            // a decoded long. DAY_OF_MONTH and two fields picked by decoded indices are each
            // multiplied by their own decoded long.
            long base = instance.get(Calendar.YEAR) % ConstEncrypt.decodeInt(-1670693343, 1777503384) * ConstEncrypt.decodeLong(-6626941758660697820L, -4352930995687524359L) + JniBridge.w(instance.get(Calendar.MONTH) + 1, ConstEncrypt.decodeLong(8724946750820398702L, 2200618729177703859L)) + instance.get(Calendar.DAY_OF_MONTH) * ConstEncrypt.decodeLong(-1294605555663010093L, -8532152095805835698L) + instance.get(ConstEncrypt.decodeInt(-413743697, 315586425)) * ConstEncrypt.decodeLong(1505967119826650150L, 8320772879062274539L) + instance.get(ConstEncrypt.decodeInt(793423051, -623698406)) * ConstEncrypt.decodeLong(4055547675100125811L, 6906029078316886218L);

            // One more field, chosen by a decoded index, is read apart from base and combined with
            // it inside JniBridge.u, whose result is returned as is.
            int HMS = instance.get(ConstEncrypt.decodeInt(1334122970, -1172526326));
            return JniBridge.u(base, HMS);
        }

        public String getAuthorAvatar() {
            return authorAvatar;
        }

        /**
         * On a gated call this reports false even when check is true, so callers read the rule
         * group as unchecked.
         */
        public boolean isCheck() {
            int state = JniBridge.x(1811493917);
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
                return false;
            }
            return check;
        }

        public List<DataBean> getData() {
            return data;
        }

        public String getName() {
            return name;
        }

        /**
         * A gated call returns null here, the same value as an absent "parsers" key.
         */
        public List<ParseBean> getParsers() {
            int state = JniBridge.x(-657548886);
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
            return parsers;
        }

        public String getRuleUpdateUrl() {
            return ruleUpdateUrl;
        }

        public String getRuleUploadUrl() {
            return ruleUploadUrl;
        }

        public String getUid() {
            return uid;
        }

        public long getVersionCode() {
            return versionCode;
        }

        public void setAuthorAvatar(String authorAvatar) {
            this.authorAvatar = authorAvatar;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParsers(List<ParseBean> parsers) {
            this.parsers = parsers;
        }

        public void setRuleUpdateUrl(String ruleUpdateUrl) {
            this.ruleUpdateUrl = ruleUpdateUrl;
        }

        public void setRuleUploadUrl(String ruleUploadUrl) {
            this.ruleUploadUrl = ruleUploadUrl;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setVersionCode(long versionCode) {
            this.versionCode = versionCode;
        }

        @Override
        public String toString() {
            // The result joins decoded label fragments with the fields; lists are rendered through
            // their elements' own toString, so each DataBean also passes its own gate. A gated
            // call returns null.
            int state = JniBridge.x(-551362727);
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
            // Printed in order: name, check, uid, ruleUpdateUrl, versionCode, data, parsers;
            // authorAvatar and ruleUploadUrl are left out. The single decoded chars follow name,
            // uid and ruleUpdateUrl and close the text.
            return StringEncrypt.decode(new int[]{2470, 45287, 31685, 11479, 60823, 48541, 17208, 3067, 49639, 42624, 24680, 10805, 40037, 57034, 3079, 21263}, 318085629) + name + (char) ConstEncrypt.decodeInt(1778793937, -1616933077) + StringEncrypt.decode(new int[]{2510, 45222, 31698, 11486, 60848, 48539, 17202, 2984}, 318085629) + check + StringEncrypt.decode(new int[]{2510, 45222, 31684, 11487, 60849, 48581, 17278}, 318085629) + uid + (char) ConstEncrypt.decodeInt(1254075351, -1088022227) + StringEncrypt.decode(new int[]{2510, 45222, 31683, 11459, 60857, 48541, 17164, 3045, 49627, 42650, 24690, 10801, 40029, 57053, 3158, 21269, 39295}, 318085629) + ruleUpdateUrl + (char) ConstEncrypt.decodeInt(-360596169, 521670605) + StringEncrypt.decode(new int[]{2510, 45222, 31687, 11475, 60839, 48523, 17200, 3066, 49617, 42680, 24681, 10800, 40045, 56978}, 318085629) + versionCode + StringEncrypt.decode(new int[]{2510, 45222, 31701, 11479, 60833, 48537, 17252}, 318085629) + data + StringEncrypt.decode(new int[]{2510, 45222, 31681, 11479, 60839, 48523, 17212, 3047, 49612, 42694}, 318085629) + parsers + (char) ConstEncrypt.decodeInt(475977199, -372807857);
        }

        /**
         * One rule inside a group: its script, request url and headers, a type, ids and two
         * optional settings held in boxed types so an absent key stays null.
         */
        public static class DataBean implements Serializable {
            @SerializedName("id")
            private int id;
            @SerializedName("name")
            private String name;
            @SerializedName("jsCode")
            private String jsCode;
            @SerializedName("url")
            private String url;
            @SerializedName("header")
            private String header;
            @SerializedName("check")
            private boolean check;
            @SerializedName("ruleType")
            private int ruleType;
            @SerializedName("ruleId")
            private String ruleId;
            @SerializedName("playHeader")
            private String playHeader;
            /**
             * Boxed so a missing JSON key stays null instead of becoming 0.0.
             */
            @SerializedName("m3u8SegmentFilterMaxDuration")
            private Double m3u8SegmentFilterMaxDuration;
            /**
             * Boxed so an absent key stays null; it is read only by
             * isParticipateInMainSearchEffective.
             */
            @SerializedName("participateInMainSearch")
            private Boolean participateInMainSearch;
            
            /**
             * Values meant for ruleType; setRuleType stores any int it is given without comparing
             * it with these.
             */
            public static final int RULE_TYPE_JS = 1;
            public static final int RULE_TYPE_M3U8_FILTER = 2;

            public static final int RULE_TYPE_LIVE = 3;


            public String getHeader() {
                return header;
            }

            public int getId() {
                return id;
            }

            public String getJsCode() {
                return jsCode;
            }

            public String getName() {
                return name;
            }

            public String getPlayHeader() {
                return playHeader;
            }

            public String getRuleId() {
                return ruleId;
            }

            public int getRuleType() {
                return ruleType;
            }

            public String getUrl() {
                return url;
            }

            /**
             * A gated call reports false regardless of the stored flag.
             */
            public boolean isCheck() {
                int state = JniBridge.x(-308497242);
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
                    return false;
                }
                return check;
            }

            /**
             * The stored participateInMainSearch is used only when the JniBridge.jo check on it
             * passes. Otherwise the answer comes from this rule's jsCode through ScriptHelper.checkFlag and
             * Defaults.firstNonNull, with Boolean.TRUE as the second argument. That result is cast to Boolean.
             */
            public boolean isParticipateInMainSearchEffective() {
                if (JniBridge.jo(participateInMainSearch, -1937010147, -1287401196, -900599340) != null) {
                    // Unboxing a null Boolean throws NullPointerException, so this return is safe
                    // only when the field holds a value.
                    return participateInMainSearch;
                }
                return (Boolean) Defaults.firstNonNull(ScriptHelper.checkFlag(getJsCode()), Boolean.TRUE);
            }

            /**
             * When gated, the assignment is skipped and the previous check value stays, while the
             * caller gets no sign that the write did not happen.
             */
            public void setCheck(boolean check) {
                int state = JniBridge.x2(-1495638637);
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
                    return;
                }
                this.check = check;
            }

            public void setHeader(String header) {
                this.header = header;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setJsCode(String jsCode) {
                this.jsCode = jsCode;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPlayHeader(String playHeader) {
                this.playHeader = playHeader;
            }

            /**
             * Gated like setCheck: on a nonzero state the old ruleId is kept.
             */
            public void setRuleId(String ruleId) {
                int state = JniBridge.x2(116379471);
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
                    return;
                }
                this.ruleId = ruleId;
            }

            /**
             * Gated like setCheck; the value is not checked against the RULE_TYPE constants on
             * either path.
             */
            public void setRuleType(int ruleType) {
                int state = JniBridge.x2(1013437170);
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
                    return;
                }
                this.ruleType = ruleType;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            @Override
            public String toString() {
                // Prints id, url, name, check, ruleType and ruleId between decoded labels; jsCode,
                // header, playHeader and both boxed settings are not included. A gated call
                // returns null.
                int state = JniBridge.x1(1262836052);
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
                return StringEncrypt.decode(new int[]{43811, 4706, 55616, 36434, 20242, 7960, 57789, 43390, 25409, 1047, 49895, 35052}, 1234665896) + id + StringEncrypt.decode(new int[]{43851, 4643, 55617, 36417, 20284, 8000, 57851}, 1234665896) + url + (char) ConstEncrypt.decodeInt(-1463019780, 1565893638) + StringEncrypt.decode(new int[]{43851, 4643, 55642, 36434, 20285, 7960, 57825, 43319}, 1234665896) + name + (char) ConstEncrypt.decodeInt(250259364, -76343970) + StringEncrypt.decode(new int[]{43851, 4643, 55639, 36443, 20277, 7966, 57783, 43309}, 1234665896) + check + StringEncrypt.decode(new int[]{43851, 4643, 55622, 36422, 20284, 7960, 57736, 43369, 25418, 1051, 49854}, 1234665896) + ruleType + StringEncrypt.decode(new int[]{43851, 4643, 55622, 36422, 20284, 7960, 57749, 43380, 25351, 1113}, 1234665896) + ruleId + (char) ConstEncrypt.decodeInt(-1884958909, 2050784697) + (char) ConstEncrypt.decodeInt(-828944391, 990838105);
            }
        }
    }
}

/*
 * Gson model for a response whose "data" list maps to RankItem objects, with field names taken
 * from @SerializedName. Several accessors first ask JniBridge for a mode. Mode 0 reads or writes
 * the field; any other mode calls one of four handlers and then returns null or skips the write.
 * So a null from those getters does not prove the field is empty, and a guarded setter may not
 * store its value. toString builds a labelled dump of most fields.
 */
package android;

import com.google.gson.annotations.SerializedName;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.List;

public class PlaybackModels {
    /**
     * Gson fills this from the "data" array and leaves it null when the key is missing.
     */
    @SerializedName("data")
    private List<RankItem> items;

    /**
     * Returns the list itself, not a copy, so callers share it with this model. A nonzero mode
     * from JniBridge.x2 gives null instead.
     */
    public List<RankItem> getItems() {
        int mode = JniBridge.x2(-966999039);
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    if (mode != 3) {
                        NonInstantiable.throwUnsupported();
                    } else {
                        UnsupportedHelper.fail();
                    }
                } else {
                    StateTwoHandler.handle();
                }
            } else {
                RuntimeThrower.throwRuntime();
            }
            return null;
        }
        return items;
    }

    /**
     * One list entry. When their keys are absent, int fields default to 0 and the boolean to
     * false, while Long and String fields stay null. The guarded accessors are not paired:
     * setVideoName is guarded but getVideoName is not, and getPlatform is guarded but setPlatform
     * is not.
     */
    public static class RankItem {
        @SerializedName("id")
        private int itemId;
        @SerializedName("uid")
        private String uid;
        @SerializedName("videoname")
        private String videoName;
        @SerializedName("address")
        private String address;
        @SerializedName("source")
        private String source;
        @SerializedName("picture")
        private String picture;
        @SerializedName("episodes")
        private int episodes;
        @SerializedName("vhref")
        private String vHref;
        @SerializedName("vlength")
        private String vLength;
        @SerializedName("vsource")
        private String vSource;
        @SerializedName("vtext")
        private String vText;
        @SerializedName("updatetime")
        private String updateTime;
        /**
         * A boxed Long, so a missing or null "seconds" stays null and callers must check it before
         * unboxing.
         */
        @SerializedName("seconds")
        private Long seconds;
        @SerializedName("realnumber")
        private String realNumber;
        @SerializedName("sourceindex")
        private int sourceIndex;
        /**
         * Mapped from "is_api_source" and read through isApiSource.
         */
        @SerializedName("is_api_source")
        private boolean apiSource;
        @SerializedName("api_rule_id")
        private String apiRuleId;
        @SerializedName("platform")
        private String platform;
        /**
         * A boxed Long like seconds; absent JSON leaves it null, not 0.
         */
        @SerializedName("duration")
        private Long duration;

        public String getUpdateTime() {
            return updateTime;
        }

        public void setApiRuleId(String apiRuleId) {
            this.apiRuleId = apiRuleId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public String getApiRuleId() {
            return apiRuleId;
        }

        /**
         * Guarded by JniBridge.x. Only mode 0 stores duration; any other mode runs its handler and
         * keeps the old value.
         */
        public void setDuration(Long duration) {
            int mode = JniBridge.x(1404073267);
            if (mode != 0) {
                if (mode != 1) {
                    if (mode != 2) {
                        if (mode != 3) {
                            NonInstantiable.throwUnsupported();
                            return;
                        }
                        UnsupportedHelper.fail();
                        return;
                    }
                    StateTwoHandler.handle();
                    return;
                }
                RuntimeThrower.throwRuntime();
                return;
            }
            this.duration = duration;
        }

        public boolean isApiSource() {
            return apiSource;
        }

        /**
         * Guarded by JniBridge.x1. A nonzero mode returns null, so null here can mean either no
         * duration or a diverted call.
         */
        public Long getDuration() {
            int mode = JniBridge.x1(-1938548758);
            if (mode != 0) {
                if (mode != 1) {
                    if (mode != 2) {
                        if (mode != 3) {
                            NonInstantiable.throwUnsupported();
                        } else {
                            UnsupportedHelper.fail();
                        }
                    } else {
                        StateTwoHandler.handle();
                    }
                } else {
                    RuntimeThrower.throwRuntime();
                }
                return null;
            }
            return duration;
        }

        public int getSourceIndex() {
            return sourceIndex;
        }

        /**
         * Guarded by JniBridge.x1. A nonzero mode leaves videoName unchanged, although
         * getVideoName has no such guard.
         */
        public void setVideoName(String videoName) {
            int mode = JniBridge.x1(-368232890);
            if (mode != 0) {
                if (mode != 1) {
                    if (mode != 2) {
                        if (mode != 3) {
                            NonInstantiable.throwUnsupported();
                            return;
                        }
                        UnsupportedHelper.fail();
                        return;
                    }
                    StateTwoHandler.handle();
                    return;
                }
                RuntimeThrower.throwRuntime();
                return;
            }
            this.videoName = videoName;
        }

        /**
         * Guarded by JniBridge.x2. Only mode 0 stores realNumber; the other modes return after
         * their handler.
         */
        public void setRealNumber(String realNumber) {
            int mode = JniBridge.x2(-2024916324);
            if (mode != 0) {
                if (mode != 1) {
                    if (mode != 2) {
                        if (mode != 3) {
                            NonInstantiable.throwUnsupported();
                            return;
                        }
                        UnsupportedHelper.fail();
                        return;
                    }
                    StateTwoHandler.handle();
                    return;
                }
                RuntimeThrower.throwRuntime();
                return;
            }
            this.realNumber = realNumber;
        }

        public int getItemId() {
            return itemId;
        }

        public String getAddress() {
            return address;
        }

        public void setEpisodes(int episodes) {
            this.episodes = episodes;
        }

        public void setApiSource(boolean apiSource) {
            this.apiSource = apiSource;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getPicture() {
            return picture;
        }

        public int getEpisodes() {
            return episodes;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Guarded by JniBridge.x. A nonzero mode returns null even when platform is set, while
         * setPlatform always stores.
         */
        public String getPlatform() {
            int mode = JniBridge.x(1122929892);
            if (mode != 0) {
                if (mode != 1) {
                    if (mode != 2) {
                        if (mode != 3) {
                            NonInstantiable.throwUnsupported();
                        } else {
                            UnsupportedHelper.fail();
                        }
                    } else {
                        StateTwoHandler.handle();
                    }
                } else {
                    RuntimeThrower.throwRuntime();
                }
                return null;
            }
            return platform;
        }

        /**
         * Guarded by JniBridge.x2. A nonzero mode leaves address as it was.
         */
        public void setAddress(String address) {
            int mode = JniBridge.x2(-294035873);
            if (mode != 0) {
                if (mode != 1) {
                    if (mode != 2) {
                        if (mode != 3) {
                            NonInstantiable.throwUnsupported();
                            return;
                        }
                        UnsupportedHelper.fail();
                        return;
                    }
                    StateTwoHandler.handle();
                    return;
                }
                RuntimeThrower.throwRuntime();
                return;
            }
            this.address = address;
        }

        public String getRealNumber() {
            return realNumber;
        }

        public Long getSeconds() {
            return seconds;
        }

        /**
         * Guarded by JniBridge.x2, and a nonzero mode returns null instead of text. Callers that
         * log or concatenate the result will get "null" in that case.
         */
        @Override
        public String toString() {
            int mode = JniBridge.x2(-797933011);
            if (mode != 0) {
                if (mode != 1) {
                    if (mode != 2) {
                        if (mode != 3) {
                            NonInstantiable.throwUnsupported();
                            return null;
                        }
                        UnsupportedHelper.fail();
                        return null;
                    }
                    StateTwoHandler.handle();
                    return null;
                }
                RuntimeThrower.throwRuntime();
                return null;
            }
            // Joins StringEncrypt labels and ConstEncrypt separator characters with the field
            // values. seconds, apiRuleId, platform and duration are left out. Java string
            // concatenation renders a null field as "null".
            return StringEncrypt.r(new int[]{59930, 21339, 39033, 53099, 3627, 24097, 41092, 59463, 8824, 17710, 33758, 51669}, -1193771948) + itemId + StringEncrypt.r(new int[]{60018, 21274, 39032, 53091, 3597, 24185, 41154}, -1193771948) + uid + (char) ConstEncrypt.a(23336457, -184703757) + StringEncrypt.r(new int[]{60018, 21274, 39035, 53091, 3597, 24097, 41098, 59463, 8802, 17706, 33759, 51669, 32659}, -1193771948) + videoName + (char) ConstEncrypt.a(2297469, -172311417) + StringEncrypt.r(new int[]{60018, 21274, 39020, 53102, 3597, 24118, 41088, 59482, 8816, 17786, 33693}, -1193771948) + address + (char) ConstEncrypt.a(-520930818, 359303940) + StringEncrypt.r(new int[]{60018, 21274, 39038, 53093, 3612, 24118, 41094, 59468, 8766, 17760}, -1193771948) + source + (char) ConstEncrypt.a(-1657396937, 1756337101) + StringEncrypt.r(new int[]{60018, 21274, 39037, 53091, 3594, 24112, 41104, 59483, 8806, 17786, 33693}, -1193771948) + picture + (char) ConstEncrypt.a(-891210391, 1064863635) + StringEncrypt.r(new int[]{60018, 21274, 39016, 53114, 3584, 24119, 41098, 59469, 8806, 17716, 33671}, -1193771948) + episodes + StringEncrypt.r(new int[]{60018, 21274, 39035, 53090, 3611, 24097, 41091, 59412, 8740}, -1193771948) + vHref + (char) ConstEncrypt.a(1356793576, -1522093038) + StringEncrypt.r(new int[]{60018, 21274, 39035, 53094, 3596, 24106, 41090, 59485, 8811, 17786, 33693}, -1193771948) + vLength + (char) ConstEncrypt.a(296152540, -465608922) + StringEncrypt.r(new int[]{60018, 21274, 39035, 53113, 3590, 24113, 41111, 59466, 8806, 17786, 33693}, -1193771948) + vSource + (char) ConstEncrypt.a(1597605351, -1432340707) + StringEncrypt.r(new int[]{60018, 21274, 39035, 53118, 3596, 24124, 41105, 59412, 8740}, -1193771948) + vText + (char) ConstEncrypt.a(1578089429, -1416230609) + StringEncrypt.r(new int[]{60018, 21274, 39032, 53114, 3597, 24101, 41105, 59468, 8823, 17710, 33751, 51597, 32649, 15668}, -1193771948) + updateTime + (char) ConstEncrypt.a(1739190872, -1842331486) + StringEncrypt.r(new int[]{60018, 21274, 39039, 53103, 3592, 24104, 41099, 59484, 8814, 17701, 33759, 51610, 32649, 15668}, -1193771948) + realNumber + (char) ConstEncrypt.a(-204893931, 105915375) + StringEncrypt.r(new int[]{60018, 21274, 39038, 53093, 3612, 24118, 41094, 59468, 8810, 17705, 33758, 51597, 32716, 15662}, -1193771948) + sourceIndex + StringEncrypt.r(new int[]{60018, 21274, 39012, 53113, 3638, 24101, 41109, 59456, 8796, 17716, 33749, 51613, 32710, 15728, 61411, 45225}, -1193771948) + apiSource + (char) ConstEncrypt.a(1293907733, -1199127115);
        }

        /**
         * Guarded by JniBridge.x. Only mode 0 stores seconds; other modes return after their
         * handler.
         */
        public void setSeconds(Long seconds) {
            int mode = JniBridge.x(-1243952605);
            if (mode != 0) {
                if (mode != 1) {
                    if (mode != 2) {
                        if (mode != 3) {
                            NonInstantiable.throwUnsupported();
                            return;
                        }
                        UnsupportedHelper.fail();
                        return;
                    }
                    StateTwoHandler.handle();
                    return;
                }
                RuntimeThrower.throwRuntime();
                return;
            }
            this.seconds = seconds;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }
    }
}

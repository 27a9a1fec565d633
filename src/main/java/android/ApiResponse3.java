package android;

import com.google.gson.annotations.SerializedName;
import com.video.app.utils.JniBridge;

import java.util.List;

/**
 * A Gson response wrapper whose fields are filled by the serialized names "message", "code" and
 * "data".
 */
public class ApiResponse3 {
    @SerializedName("message")
    private String message;
    @SerializedName("code")
    private int code;

    @SerializedName("data")
    private List<Item> data;

    /**
     * Returns a raw List; it is null when the JSON has no "data" field.
     */
    public List getData() {
        return data;
    }
    public static class Item {
        @SerializedName("videoName")
        private String videoName;
        @SerializedName("color")
        private String color;
        @SerializedName("time")
        private String time;
        @SerializedName("count")
        private int count;

        @SerializedName("index")
        private int index;

        public int getIndex() {
            return index;
        }

        /**
         * The index is stored only when x1 returns 0. For 1, 2, 3 or any other value, the matching
         * guard reaction runs and the field is left unchanged.
         */
        public void setIndex(int index) {
            int x1 = JniBridge.x1(-1479798869);
            if (x1 != 0) {
                if (x1 != 1) {
                    if (x1 != 2) {
                        if (x1 != 3) {
                            GuardCaseOther.react();
                            return;
                        }
                        GuardCaseThree.react();
                        return;
                    }
                    GuardCaseTwo.react();
                    return;
                }
                GuardCaseOne.react();
                return;
            }
            this.index = index;
        }

        public String getVideoName() {
            // Any non-zero x2 result runs the matching guard reaction and returns null instead of
            // videoName.
            int x2 = JniBridge.x2(-2130092205);
            if (x2 != 0) {
                if (x2 != 1) {
                    if (x2 != 2) {
                        if (x2 != 3) {
                            GuardCaseOther.react();
                        } else {
                            GuardCaseThree.react();
                        }
                    } else {
                        GuardCaseTwo.react();
                    }
                } else {
                    GuardCaseOne.react();
                }
                return null;
            }
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public int getCount() {
            return count;
        }
    }
}

/*
 * Holds a bulletin reply parsed by Gson. The SerializedName annotations map the JSON keys code,
 * message and data onto private fields, and data becomes the nested BulletinData. The outer type
 * exposes only data through a getter. BulletinData exposes its fields through getters, two of
 * which go through JniBridge before returning.
 */
package android;

import com.google.gson.annotations.SerializedName;
import com.video.app.utils.JniBridge;

public class BulletinResponse {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private BulletinData data;

    /**
     * Gson fills these fields by key name; a key absent from the JSON leaves its int field at 0
     * and its String field null.
     */
    public static class BulletinData {
        @SerializedName("id")
        private int id;
        @SerializedName("bulletinText")
        private String bulletinText;
        @SerializedName("bulletinHtml")
        private String bulletinHtml;
        @SerializedName("image")
        private String image;
        @SerializedName("version")
        private int version;
        @SerializedName("bulletinVersion")
        private int bulletinVersion;
        @SerializedName("state")
        private int state;
        @SerializedName("url")
        private String url;
        @SerializedName("displayMode")
        private int displayMode;

        /**
         * The result comes wholly from JniBridge.jeq, with displayMode and 1 as its first two
         * arguments. A missing displayMode key reaches it as 0.
         */
        public boolean isDisplayMode() {
            return JniBridge.jeq(this.displayMode, 1, 107122852, -489054709, 287489138);
        }

        /**
         * When the check is non-zero, the switch picks the handler for 1, 2, 3 or any other value.
         * Callers then get null even if the JSON held a url, so they must handle a null url.
         */
        public String getUrl() {
            // A non-zero native check result triggers its failure handler and hides the url
            int check = JniBridge.x1(-430213520);
            if (check != 0) {
                switch (check) {
                    case 1:
                        CheckFailureFirst.trigger();
                        break;
                    case 2:
                        CheckFailureSecond.trigger();
                        break;
                    case 3:
                        CheckFailureThird.trigger();
                        break;
                    default:
                        CheckFailureOther.trigger();
                        break;
                }
                return null;
            }
            return this.url;
        }

        public String getImage() {
            return this.image;
        }

        public int getVersion() {
            return this.version;
        }

        public int getBulletinVersion() {
            return this.bulletinVersion;
        }

        public String getBulletinText() {
            return this.bulletinText;
        }

        public int getState() {
            return this.state;
        }

        public String getBulletinHtml() {
            return this.bulletinHtml;
        }
    }

    public BulletinData getData() {
        return this.data;
    }
}

package android;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson matches fields by their SerializedName keys. Java field names can change, but the keys must
 * match the JSON.
 */
public class ResponseData {
    @SerializedName("data")
    private List<Item> items;

    public static class Item {
        /**
         * A missing "id" leaves itemId at 0.
         */
        @SerializedName("id")
        private int itemId;
        @SerializedName("picture")
        private String picture;
        @SerializedName("time")
        private String time;
        @SerializedName("uid")
        private String userId;
        @SerializedName("videoname")
        private String videoName;

        public int getItemId() {
            return this.itemId;
        }

        public String getVideoName() {
            return this.videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getPicture() {
            return this.picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getTime() {
            return this.time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Returns null when the JSON has no "data" field.
     */
    public List getItems() {
        return this.items;
    }
}

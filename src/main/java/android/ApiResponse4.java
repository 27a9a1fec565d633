package android;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a response envelope. The JSON keys come from the SerializedName values, not from
 * the Java field names.
 */
public class ApiResponse4 {
    @SerializedName("code")
    private int code;
    @SerializedName("success")
    private boolean success;
    @SerializedName("data")
    private List<ApiItem> data;

    public static class ApiItem {
        @SerializedName("id")
        private int id;
        @SerializedName("text")
        private String text;
        @SerializedName("url")
        private String url;
        @SerializedName("version")
        private String version;
        @SerializedName("state")
        private int state;
        /**
         * Declared as Object so that any JSON value type can be read into it without a type
         * mismatch.
         */
        @SerializedName("time")
        private Object time;

        public String getText() { return text; }
        public String getUrl() { return url; }
        public String getVersion() { return version; }
        public int getState() { return state; }
    }

    /**
     * Null when the JSON has no data key.
     */
    public List<ApiItem> getData() { return data; }
}

package android;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the avatar upload (TaskResponseCallback): a code, a message and the uploaded file's
 * address in data.url.
 */
public class ApiResponse5 {
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String message;
    @SerializedName("data")
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("url")
        private String value;

        public String getValue() {
            return value;
        }
    }
}

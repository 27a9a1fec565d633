/*
 * Gson maps the code, message and data keys into private fields, and data nests a VideoInfo whose
 * count and videoName are filled the same way, with only count exposed through a getter.
 */
package android;

import com.google.gson.annotations.SerializedName;

public class ApiResponse {
        @SerializedName("code")
        private int code;

        @SerializedName("message")
        private String message;

        @SerializedName("data")
        private VideoInfo data;

        public VideoInfo getData() {
            return data;
        }

        public int getCode() {
            return code;
        }

        public static class VideoInfo {

            @SerializedName("count")
            private int count;

            @SerializedName("videoName")
            private String videoName;

            public int getCount() {
                return count;
            }

        }
    }

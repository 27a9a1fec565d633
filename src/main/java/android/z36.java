package android;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The config address answer (ConfigUrlsCallback): a list of entries, each carrying one address.
 */
public class z36 {
    @SerializedName("data")
    public List<qx> data;

    public List<qx> qx() {
        return data;
    }

    public static class qx {
        @SerializedName("url")
        public String url;

        public String qx() {
            return url;
        }
    }
}

package android;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The config address answer (ConfigUrlsCallback): a list of entries, each carrying one address.
 */
public class ConfigUrlResponse {
    @SerializedName("data")
    public List<Entry> data;

    public List<Entry> getData() {
        return data;
    }

    public static class Entry {
        @SerializedName("url")
        public String url;

        public String getUrl() {
            return url;
        }
    }
}

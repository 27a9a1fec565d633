package android;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server list answer (YcApp.fetchServerList): the list of servers the app may use.
 */
public class ServerListResponse {
    @SerializedName("data")
    public List<Object> data;

    public List<Object> getData() {
        return data;
    }
}

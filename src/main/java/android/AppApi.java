package android;

import java.util.List;

/**
 * The client for the app's start-up and account calls (launch key, config addresses, ad config,
 * invites...). It sends each call through ApiClient's transport under the call's own name and hands
 * the outcome to a Callback.
 */
public class AppApi {

    /** Receives one call's body and source, or a failure code and message. */
    public interface Callback {
        void onSuccess(String data, String extra);

        void fail(int code, String msg);
    }

    public final ApiClient transport = new ApiClient();

    public static ApiClient.ResultListener adapt(Callback callback) {
        return callback == null ? null : new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String content, String source) {
                callback.onSuccess(content, source);
            }

            @Override
            public void fail(int code, String message) {
                callback.fail(code, message);
            }
        };
    }

    public void deleteHistory(List<Integer> a0) {
        transport.post("au", null, a0);
    }

    public void fetchLibraryVideos(String a0, String a1, String a2, String a3, int a4, Callback callback) {
        transport.post("bh", adapt(callback), a0, a1, a2, a3, a4);
    }

    public void fetchAdConfig(Callback callback) {
        transport.post("br", adapt(callback));
    }

    public void fetchSliceCategories(Callback callback) {
        transport.post("gi", adapt(callback));
    }

    public void fetchCategoryVideos(String a0, String a1, Callback callback) {
        transport.post("hy", adapt(callback), a0, a1);
    }

    public void fetchAdIds(Callback callback) {
        transport.post("jo", adapt(callback));
    }

    public void fetchLibraryTitles(Callback callback) {
        transport.post("lo", adapt(callback));
    }

    public void bindInvite(Callback callback) {
        transport.post("lq", adapt(callback));
    }

    public void fetchConfigUrls(Callback callback) {
        transport.post("ls", adapt(callback));
    }

    public void fetchShareLink(Callback callback) {
        transport.post("nv", adapt(callback));
    }

    public void fetchInviteInfo(Callback callback) {
        transport.post("pe", adapt(callback));
    }

    public void clearHistory(Callback callback) {
        transport.post("ri", adapt(callback));
    }

    public void fetchStartupConfig(Callback callback) {
        transport.post("rz", adapt(callback));
    }

    public void fetchLaunchKey(Callback callback) {
        transport.post("tu", adapt(callback));
    }

    public void fetchFriendList(Callback callback) {
        transport.post("vn", adapt(callback));
    }

    public void fetchWatchTimeRank(String a0, Callback callback) {
        transport.post("wo", adapt(callback), a0);
    }

    public void fetchServerList(Callback callback) {
        transport.post("xt", adapt(callback));
    }

    public void fetchPointsRecord(Callback callback) {
        transport.post("zu", adapt(callback));
    }

    public void fetchRankPage(int a0, int a1, int a2, Callback callback) {
        transport.post("rc", adapt(callback), a0, a1, a2);
    }
}

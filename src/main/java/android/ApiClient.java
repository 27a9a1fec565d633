package android;

import com.google.gson.Gson;
import com.video.app.UrlCenter;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's client for its own server. Every call posts its arguments as a JSON array to the
 * server's API address plus the call's action name, and hands the outcome to the listener on an
 * OkHttp thread (DelegatingCallback: a 2xx body goes to onSuccess, anything else to fail). The API
 * address comes from UrlCenter, which the native library fills; without it every call fails at
 * once through the listener's fail path.
 */
public class ApiClient {

    /** The outcome of one call: the body and the address it came from, or a code and a message. */
    public interface ResultListener {
        void onSuccess(String content, String source);

        void fail(int code, String message);
    }

    public static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /** Delivers the failures that happen before a request exists, off the caller's thread. */
    public static final ExecutorService failureExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "ApiClient");
        t.setDaemon(true);
        return t;
    });

    /** The API address, empty when the native library has not supplied one. */
    public static String apiBase() {
        String base = UrlCenter.apiUrl;
        if (base == null || base.isEmpty()) {
            base = UrlCenter.baseUrl;
        }
        return base == null ? "" : base.trim();
    }

    public final void post(String action, ResultListener listener, Object... args) {
        String base = apiBase();
        if (!(base.startsWith("http://") || base.startsWith("https://"))) {
            failureExecutor.execute(() -> deliverFailure(listener, AppSettings.maxCacheSize, "server address unavailable"));
            return;
        }
        String url = base.endsWith("/") ? base + action : base + "/" + action;
        Request.Builder request = new Request.Builder().url(url)
                .post(RequestBody.create(new Gson().toJson(args), JSON));
        if (AppSettings.token != null && !AppSettings.token.isEmpty()) {
            request.header("Authorization", AppSettings.token);
        }
        httpClient.newCall(request.build()).enqueue(new DelegatingCallback(this, listener));
    }

    /** Reads and closes the body; an unreadable or missing body gives "". */
    public static String bodyString(Response response) {
        ResponseBody body = response.body();
        if (body == null) {
            return "";
        }
        try {
            return body.string();
        } catch (IOException e) {
            return "";
        } finally {
            response.close();
        }
    }

    public static void handleResponse(ApiClient client, Response response, ResultListener listener) {
        String source = response.request().url().toString();
        int code = response.code();
        boolean ok = response.isSuccessful();
        String message = response.message();
        String body = bodyString(response);
        if (ok) {
            deliverResult(listener, body, source);
        } else {
            deliverFailure(listener, code, body.isEmpty() ? message : body);
        }
    }

    public static void deliverResult(ResultListener listener, String content, String source) {
        if (listener != null) {
            listener.onSuccess(content, source);
        }
    }

    public static void deliverFailure(ResultListener listener, int code, String message) {
        if (listener != null) {
            listener.fail(code, message);
        }
    }

    public void bindRegistrationAsync(String a0, String a1, String a2, String a3, ResultListener listener) {
        post("bindRegistration", listener, a0, a1, a2, a3);
    }

    public void checkStatusAsync(String a0, String a1, ResultListener listener) {
        post("checkStatus", listener, a0, a1);
    }

    public void fetchAccountAsync(ResultListener listener) {
        post("fetchAccount", listener);
    }

    public void fetchAlbumAsync(ResultListener listener) {
        post("fetchAlbum", listener);
    }

    public void fetchArchiveAsync(String a0, ResultListener listener) {
        post("fetchArchive", listener, a0);
    }

    public void fetchBalanceAsync(ResultListener listener) {
        post("fetchBalance", listener);
    }

    public void fetchByCodeAsync(String a0, ResultListener listener) {
        post("fetchByCode", listener, a0);
    }

    public void fetchByIdAsync(int a0, ResultListener listener) {
        post("fetchById", listener, a0);
    }

    public void fetchByKeyAsync(String a0, ResultListener listener) {
        post("fetchByKey", listener, a0);
    }

    public void fetchCategoriesAsync(ResultListener listener) {
        post("fetchCategories", listener);
    }

    public void fetchCountAsync(int a0, int a1, ResultListener listener) {
        post("fetchCount", listener, a0, a1);
    }

    public void fetchDetailAsync(String a0, ResultListener listener) {
        post("fetchDetail", listener, a0);
    }

    public void fetchGroupAsync(ResultListener listener) {
        post("fetchGroup", listener);
    }

    public void fetchHistoryAsync(ResultListener listener) {
        post("fetchHistory", listener);
    }

    public void fetchIpAsync(ResultListener listener) {
        post("fetchIp", listener);
    }

    public void fetchLiveAsync(ResultListener listener) {
        post("fetchLive", listener);
    }

    public void fetchMembershipAsync(ResultListener listener) {
        post("fetchMembership", listener);
    }

    public void fetchPageAsync(int a0, ResultListener listener) {
        post("fetchPage", listener, a0);
    }

    public void fetchProfileAsync(ResultListener listener) {
        post("fetchProfile", listener);
    }

    public void fetchRecordByTypeAsync(String a0, ResultListener listener) {
        post("fetchRecordByType", listener, a0);
    }

    public void fetchRedirectAsync(String a0, ResultListener listener) {
        post("fetchRedirect", listener, a0);
    }

    public void fetchSectionAsync(String a0, int a1, ResultListener listener) {
        post("fetchSection", listener, a0, a1);
    }

    public void fetchSessionAsync(ResultListener listener) {
        post("fetchSession", listener);
    }

    public void fetchSignedAsync(String a0, ResultListener listener) {
        post("fetchSigned", listener, a0);
    }

    public void fetchTagsDefault(ResultListener listener) {
        post("fetchTagsDefault", listener);
    }

    public void fetchUserDetailAsync(String a0, ResultListener listener) {
        post("fetchUserDetail", listener, a0);
    }

    public void fetchUserStatusAsync(ResultListener listener) {
        post("fetchUserStatus", listener);
    }

    public void fetchVideoDetailAsync(String a0, String a1, int a2, int a3, ResultListener listener) {
        post("fetchVideoDetail", listener, a0, a1, a2, a3);
    }

    public void fetchWithTokenAsync(String a0, String a1, ResultListener listener) {
        post("fetchWithToken", listener, a0, a1);
    }

    /** Fetches the address its callers give (a rule source's URL), not an action of the app's server. */
    public void pingAsync(String url, ResultListener listener) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url.trim());
        if (parsed == null) {
            failureExecutor.execute(() -> deliverFailure(listener, -1, "invalid address"));
            return;
        }
        httpClient.newCall(new Request.Builder().url(parsed).build()).enqueue(new DelegatingCallback(this, listener));
    }

    public void postRecordAsync(String a0, String a1, String a2, int a3, String a4, int a5, boolean a6, String a7, String a8, Long a9, Long a10) {
        post("postRecord", null, a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10);
    }

    public void reportDeviceAsync(String a0, String a1, ResultListener listener) {
        post("reportDevice", listener, a0, a1);
    }

    public void requestAuthCodeAsync(String a0, String a1, ResultListener listener) {
        post("requestAuthCode", listener, a0, a1);
    }

    public void requestBindCodeAsync(String a0, String a1, ResultListener listener) {
        post("requestBindCode", listener, a0, a1);
    }

    public void requestRangeFromStart(int a0, int a1, ResultListener listener) {
        post("requestRangeFromStart", listener, a0, a1);
    }

    public void sendMessageAsync(String a0, int a1, String a2, String a3, ResultListener listener) {
        post("sendMessage", listener, a0, a1, a2, a3);
    }

    public void submitActionAsync(String a0, int a1, ResultListener listener) {
        post("submitAction", listener, a0, a1);
    }

    public void submitDeviceCodeAsync(String a0, String a1, ResultListener listener) {
        post("submitDeviceCode", listener, a0, a1);
    }

    public void submitFourFieldsAsync(String a0, String a1, String a2, ResultListener listener) {
        post("submitFourFields", listener, a0, a1, a2);
    }

    public void submitItemsAsync(List<?> a0) {
        post("submitItems", null, a0);
    }

    public void submitScoreAsync(String a0, float a1, ResultListener listener) {
        post("submitScore", listener, a0, a1);
    }

    public void submitStatisticsAsync(String a0, String a1, String a2, String a3, String a4, ResultListener listener) {
        post("submitStatistics", listener, a0, a1, a2, a3, a4);
    }

    public void submitWithIdAsync(String a0, Integer a1, ResultListener listener) {
        post("submitWithId", listener, a0, a1);
    }

    public void uploadFeedbackAsync(String a0, ResultListener listener) {
        post("uploadFeedback", listener, a0);
    }

    public void uploadFileAsync(String a0, ResultListener listener) {
        post("uploadFile", listener, a0);
    }

    public void uploadFormDataAsync(String a0, int a1, String a2, ResultListener listener) {
        post("uploadFormData", listener, a0, a1, a2);
    }

    public void uploadIndexedAsync(String a0, int a1, ResultListener listener) {
        post("uploadIndexed", listener, a0, a1);
    }

    public void fetchAsync(String a0, ResultListener listener) {
        post("fetch", listener, a0);
    }

    public void postReportAsync(String a0, int a1, ResultListener listener) {
        post("postReport", listener, a0, a1);
    }

    public void submitBindRequestAsync(String a0, String a1, int a2, ResultListener listener) {
        post("submitBindRequest", listener, a0, a1, a2);
    }

    public void submitCredentialsAsync(String a0, String a1, String a2, ResultListener listener) {
        post("submitCredentials", listener, a0, a1, a2);
    }

    public void submitLoginAsync(String a0, String a1, String a2, ResultListener listener) {
        post("submitLogin", listener, a0, a1, a2);
    }

    public void submitPairAsync(String a0, String a1, ResultListener listener) {
        post("submitPair", listener, a0, a1);
    }

    /** The search box's suggestion request for a query (Activity_Video_Search via SearchCallback). */
    public void uploadTokenIfValid(String a0, ResultListener listener) {
        post("uploadTokenIfValid", listener, a0);
    }
}

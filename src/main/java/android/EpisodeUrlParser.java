package android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.video.app.utils.StringEncrypt;
import com.video.bean.ParseBean;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Episode parser of the download dialog (DownloadSelectDialog): turns an episode address into a
 * play address through the parse source the player uses. A source of type json is asked over HTTP
 * (parse address + episode address) and its answer holds the play address under jsonPlayUrl; any
 * other source loads the page in the PageSniffer until a media address shows. Results come on the
 * main thread, with the source's play headers as the extra JSON.
 */
public class EpisodeUrlParser {

    public interface Callback {
        void onSuccess(String playUrl, String extraJson);

        void onFailed(String error);
    }

    public final Context context;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();
    public PageSniffer sniffer;
    public volatile Call call;

    public EpisodeUrlParser(Context context) {
        this.context = context;
    }

    public void setSniffer(PageSniffer sniffer) {
        this.sniffer = sniffer;
    }

    /**
     * The address part of an episode entry (its label, a separator and its address), trimmed; split
     * at the separator RoutePlayerController and VideoParseManager use.
     */
    public static String episodeAddress(String address) {
        if (address == null) return "";
        String s = address.trim();
        String[] parts = s.split(StringEncrypt.r(new int[]{7326}, -1445828811));
        return parts.length > 0 ? parts[parts.length - 1].trim() : s;
    }

    public void parse(String episodeUrl, ParseBean bean, String parseUrl, Callback callback) {
        String page = TextUtils.isEmpty(parseUrl) ? episodeUrl : parseUrl + episodeUrl;
        String headers = bean != null ? bean.getPlayHeaders() : null;
        if (bean != null && ParseBean.TYPE_JSON.equals(bean.getMethod())) {
            new Thread(() -> fetchJson(page, bean, headers, callback)).start();
            return;
        }
        if (sniffer == null) {
            mainHandler.post(() -> callback.onFailed("no sniffer"));
            return;
        }
        mainHandler.post(() -> {
            sniffer.applyConfig(bean);
            sniffer.loadPage(page, new PageSniffer.SniffCallback() {
                @Override
                public void onSuccess(String url) {
                    mainHandler.post(() -> callback.onSuccess(url, headers));
                }

                @Override
                public void onFailed(String msg) {
                    mainHandler.post(() -> callback.onFailed(msg));
                }
            });
        });
    }

    public final void fetchJson(String page, ParseBean bean, String headers, Callback callback) {
        try {
            Request.Builder request = new Request.Builder().url(page);
            Map<?, ?> requestHeaders = ParamParser.parseMap(bean.getHeader());
            if (requestHeaders != null) {
                for (Map.Entry<?, ?> e : requestHeaders.entrySet()) {
                    request.header(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                }
            }
            if ("POST".equalsIgnoreCase(bean.getRequestMethod())) {
                FormBody.Builder form = new FormBody.Builder();
                Map<?, ?> fields = ParamParser.parseMap(bean.getRequestBody());
                if (fields != null) {
                    for (Map.Entry<?, ?> e : fields.entrySet()) {
                        form.add(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                    }
                }
                request.post(form.build());
            }
            call = client.newCall(request.build());
            String playUrl;
            try (Response response = call.execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IllegalStateException("HTTP " + response.code());
                }
                playUrl = readPath(new JSONObject(response.body().string()), bean.getJsonPlayUrl());
            }
            if (TextUtils.isEmpty(playUrl)) throw new IllegalStateException("no play url");
            String result = playUrl;
            mainHandler.post(() -> callback.onSuccess(result, headers));
        } catch (Exception e) {
            mainHandler.post(() -> callback.onFailed(String.valueOf(e.getMessage())));
        }
    }

    /** The value at a dotted key path ("data.url"); "url" when the source names none. */
    static String readPath(JSONObject json, String path) {
        String[] keys = (TextUtils.isEmpty(path) ? "url" : path).split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            json = json.optJSONObject(keys[i]);
            if (json == null) return null;
        }
        return json.optString(keys[keys.length - 1], null);
    }

    /** Stops the parse in flight: the HTTP request, or the sniffer's page. */
    public void cancel() {
        Call c = call;
        if (c != null) c.cancel();
        if (sniffer != null) mainHandler.post(sniffer::stopLoading);
    }

    /** Releases the sniffer's web view. */
    public void release() {
        PageSniffer s = sniffer;
        sniffer = null;
        if (s != null) mainHandler.post(s::destroy);
    }
}

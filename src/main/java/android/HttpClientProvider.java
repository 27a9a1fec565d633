package android;

import java.io.IOException;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Builds one request with the given method, body and headers, and runs it through a client, blocking. */
public final class HttpClientProvider {

    private HttpClientProvider() {
    }

    public static Response execute(OkHttpClient client, String url, String method, RequestBody body,
                                   Map<String, String> headers) throws IOException {
        return client.newCall(buildRequest(url, method, body, headers)).execute();
    }

    public static Request buildRequest(String url, String method, RequestBody body, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder().url(url).method(method, body);
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) builder.header(e.getKey(), e.getValue());
            }
        }
        return builder.build();
    }
}

/*
 * Sends a successful OkHttp body to the listener in callback, wrapped between a fixed prefix and
 * suffix. A blank body, or one matching a fixed marker with case ignored, is first replaced by a
 * fixed default. Transport errors and non-success statuses go to deliverFailure, and the
 * non-success text has the status code appended.
 */
package android;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class TrimmedBodyCallback implements Callback {
    public final ApiClient.ResultListener callback;

    public TrimmedBodyCallback(ApiClient client, ApiClient.ResultListener listener) {
        this.callback = listener;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        ApiClient.deliverFailure(this.callback, AppSettings.maxCacheSize, StringEncrypt.r(new int[0], 771817191));
    }

    @Override
    public void onResponse(Call call, Response response) {
        String body = ApiClient.bodyString(response);
        if (JniBridge.ji(response.isSuccessful() ? 1 : 0, -470644921, 1438853309, 1135090983) == 0) {
            ApiClient.ResultListener listener = this.callback;
            StringBuilder sb = new StringBuilder();
            sb.append(StringEncrypt.r(new int[]{6461, 41029, 27506, 15473, 64866}, 771817191));
            sb.append(response.code());
            ApiClient.deliverFailure(listener, AppSettings.maxCacheSize, sb.toString());
            return;
        }
        // The trimmed copy is used only for the tests below. A body that passes them is wrapped
        // with its original surrounding whitespace.
        String trimmed = body.trim();
        // An empty body, or one matching the fixed marker, is replaced by a default value.
        if (JniBridge.ji(trimmed.isEmpty() ? 1 : 0, -1648023008, -196090319, -1676443956) != 0 || JniBridge.ji(StringEncrypt.r(new int[]{6427, 41060, 27466, 15437}, 771817191).equalsIgnoreCase(trimmed) ? 1 : 0, 372840924, -1656595878, 2128802139) != 0) {
            body = StringEncrypt.r(new int[]{6446, 41036}, 771817191);
        }
        StringBuilder sb2 = new StringBuilder();
        // So a body of "  x  " reaches the listener as prefix, "  x  ", suffix, while a body of
        // only spaces becomes prefix, default, suffix.
        sb2.append(StringEncrypt.r(new int[]{6414, 41011, 27458, 15424, 64822, 44302, 21484, 6968}, 771817191));
        sb2.append(body);
        sb2.append(StringEncrypt.r(new int[]{6408}, 771817191));
        ApiClient.deliverResult(this.callback, sb2.toString(), StringEncrypt.r(new int[0], 771817191));
    }
}

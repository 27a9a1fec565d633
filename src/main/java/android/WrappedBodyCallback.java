/*
 * Reports an OkHttp call to the listener in callback and wraps a successful body between a fixed
 * prefix and suffix before deliverResult. A transport error gets a fixed-text deliverFailure, and
 * a non-success status gets a failure whose text ends in the status code.
 */
package android;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class WrappedBodyCallback implements Callback {
    public final ApiClient.ResultListener callback;

    public WrappedBodyCallback(ApiClient client, ApiClient.ResultListener listener) {
        this.callback = listener;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        ApiClient.deliverFailure(this.callback, AppSettings.maxCacheSize, StringEncrypt.r(new int[0], 1798710346));
    }

    @Override
    public void onResponse(Call call, Response response) {
        String body = ApiClient.bodyString(response);
        if (JniBridge.ji(response.isSuccessful() ? 1 : 0, -456319204, -235664401, -526342610) == 0) {
            ApiClient.ResultListener listener = this.callback;
            StringBuilder sb = new StringBuilder();
            // For example, a 401 reply gives this prefix followed by 401.
            sb.append(StringEncrypt.r(new int[]{4815, 43959, 24704, 14211, 63120}, 1798710346));
            sb.append(response.code());
            ApiClient.deliverFailure(listener, AppSettings.maxCacheSize, sb.toString());
            return;
        }
        // The wrapping is applied to the body exactly as read, with no trimming or empty check, so
        // an empty body yields prefix plus suffix.
        StringBuilder sb2 = new StringBuilder();
        sb2.append(StringEncrypt.r(new int[]{4860, 43969, 24752, 14258, 63172, 42748, 22558, 4298}, 1798710346));
        sb2.append(body);
        sb2.append(StringEncrypt.r(new int[]{4858}, 1798710346));
        ApiClient.deliverResult(this.callback, sb2.toString(), StringEncrypt.r(new int[0], 1798710346));
    }
}

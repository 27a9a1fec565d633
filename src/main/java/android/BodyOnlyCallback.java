/*
 * Turns the outcome of an OkHttp call into one ApiClient delivery for the listener held in
 * callback. A transport error or a non-success status goes to deliverFailure, and a successful
 * response hands its body text to deliverResult unchanged.
 */
package android;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class BodyOnlyCallback implements Callback {
    public final ApiClient.ResultListener callback;

    public BodyOnlyCallback(ApiClient client, ApiClient.ResultListener listener) {
        this.callback = listener;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        ApiClient.deliverFailure(this.callback, AppSettings.maxCacheSize, StringEncrypt.r(new int[0], 490719546));
    }

    @Override
    public void onResponse(Call call, Response response) {
        String body = ApiClient.bodyString(response);
        // The body is read above this test, so it is fetched on this path too. A zero result
        // builds the failure text as a fixed prefix plus the status code, so a 404 reply yields
        // that prefix followed by 404, and the method returns before deliverResult.
        if (JniBridge.ji(response.isSuccessful() ? 1 : 0, 1520809551, 1479823014, -150451660) == 0) {
            ApiClient.ResultListener listener = this.callback;
            StringBuilder sb = new StringBuilder();
            sb.append(StringEncrypt.r(new int[]{41408, 6328, 54159, 33932, 17823}, 490719546));
            sb.append(response.code());
            ApiClient.deliverFailure(listener, AppSettings.maxCacheSize, sb.toString());
            return;
        }
        ApiClient.deliverResult(this.callback, body, StringEncrypt.r(new int[0], 490719546));
    }
}

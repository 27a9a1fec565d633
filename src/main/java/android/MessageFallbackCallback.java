/*
 * Reports an OkHttp call to the listener in callback and passes on the IOException's own message
 * for transport errors when the check allows it. In onResponse the success branch comes first and
 * returns early. Otherwise the failure text is a fixed prefix plus the status code.
 */
package android;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MessageFallbackCallback implements Callback {
    public final ApiClient.ResultListener callback;

    public MessageFallbackCallback(ApiClient client, ApiClient.ResultListener listener) {
        this.callback = listener;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        ApiClient.ResultListener listener = this.callback;
        // When the JniBridge.jo result is null, a fixed fallback text is sent instead. Otherwise
        // getMessage() is called a second time to get the delivered text.
        String message = JniBridge.jo(iOException.getMessage(), 967069978, 701062354, -436945131) != null ? iOException.getMessage() : StringEncrypt.r(new int[]{50019, 31626, 17814, 62756, 308, 34061}, -1603261631);
        ApiClient.deliverFailure(listener, AppSettings.maxCacheSize, message);
    }

    @Override
    public void onResponse(Call call, Response response) {
        String body = ApiClient.bodyString(response);
        if (JniBridge.ji(response.isSuccessful() ? 1 : 0, 309643533, -1605482883, 1201880493) != 0) {
            ApiClient.deliverResult(this.callback, body, StringEncrypt.r(new int[0], -1603261631));
            return;
        }
        ApiClient.ResultListener listener = this.callback;
        StringBuilder sb = new StringBuilder();
        sb.append(StringEncrypt.r(new int[]{56127, 22519, 38921, 3199, 54250, 2066, 63145}, -1603261631));
        // For example, a 500 reply gives this prefix followed by 500.
        sb.append(response.code());
        ApiClient.deliverFailure(listener, AppSettings.maxCacheSize, sb.toString());
    }
}

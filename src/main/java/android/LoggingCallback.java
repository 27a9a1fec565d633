/*
 * Has no listener to notify: a received response has its body read and written to DebugLog after a
 * fixed prefix, and a transport failure is dropped without any action.
 */
package android;

import com.video.app.utils.StringEncrypt;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class LoggingCallback implements Callback {
    public LoggingCallback(ApiClient apiClient) {
        Objects.requireNonNull(apiClient);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Errors are suppressed
    }

    @Override
    public void onResponse(Call call, Response response) {
        String body = ApiClient.bodyString(response);
        DebugLog.log(StringEncrypt.r(new int[]{39456, 9025, 59491, 49009, 32334}, -2026789067) + body);
    }
}

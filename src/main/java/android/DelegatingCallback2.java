/*
 * Hands received responses to ApiClient.handleResponse together with the stored client and
 * listener, and reports transport errors straight to the listener as a failure with no guard
 * dispatch.
 */
package android;

import com.video.app.utils.StringEncrypt;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Generic callback delegating to ApiClient.handleResponse
 */
public class DelegatingCallback2 implements Callback {
    public final ApiClient.ResultListener callback;
    /**
     * Stored, unlike in the callbacks that only null-check it, because handleResponse takes the
     * client instance.
     */
    public final ApiClient apiClient;

    public DelegatingCallback2(ApiClient apiClient, ApiClient.ResultListener callback) {
        this.callback = callback;
        Objects.requireNonNull(apiClient);
        this.apiClient = apiClient;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ApiClient.deliverFailure(callback, AppSettings.maxCacheSize, StringEncrypt.r(new int[]{}, 811246197));
    }

    @Override
    public void onResponse(Call call, Response response) {
        ApiClient.handleResponse(apiClient, response, callback);
    }
}

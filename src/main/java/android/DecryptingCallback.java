/*
 * Passes successful OkHttp response bodies through AesNative.decrypt and delivers the plaintext to
 * an ApiClient.ResultListener. onFailure first consults JniBridge.x: a non-zero state hands off to
 * a guard handler and returns, while zero reports a failure. onResponse reads the body, treats a 0
 * return from the success check as failure, and decrypts only otherwise. Every listener call here
 * passes the same StringEncrypt.r arguments as its message.
 */
package android;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.utils.aes.AesNative;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Decrypts the response body before delivering it
 */
public class DecryptingCallback implements Callback {
    public final ApiClient.ResultListener callback;

    public DecryptingCallback(ApiClient apiClient, ApiClient.ResultListener callback) {
        this.callback = callback;
        Objects.requireNonNull(apiClient);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Native check: a non-zero state diverts to a guard handler
        int state = JniBridge.x(2089008893);
        if (state != 0) {
            if (state == 1) {
                GuardBranchOne.trigger();
            } else if (state == 2) {
                GuardBranchTwo.trigger();
            } else if (state == 3) {
                GuardBranchThree.trigger();
            } else {
                GuardBranchDefault.trigger();
            }
            return;
        }
        ApiClient.deliverFailure(callback,
                AppSettings.maxCacheSize, StringEncrypt.r(new int[]{}, -1792496158));
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Reading the body is inside the try, unlike AesDecryptCallback, so an exception from
        // bodyString is also reported as a failure.
        try {
            String body = ApiClient.bodyString(response);
            
            // A non-successful status delivers a failure without the status code and skips
            // decryption.
            if (JniBridge.ji(response.isSuccessful() ? 1 : 0, 1719782611, -30044407, 1831727367) == 0) {
                ApiClient.deliverFailure(callback,
                        AppSettings.maxCacheSize, StringEncrypt.r(new int[]{}, -1792496158));
            } else {
                // Decryption runs only on the success path; an exception from decrypt or
                // deliverResult lands in the catch below.
                String decrypted = AesNative.decrypt(body);
                ApiClient.deliverResult(callback, decrypted, StringEncrypt.r(new int[]{}, -1792496158));
            }
        } catch (Exception e) {
            // Reading or decrypting the body failed; deliver a generic error
            ApiClient.deliverFailure(callback,
                    AppSettings.maxCacheSize, StringEncrypt.r(new int[]{}, -1792496158));
        }
    }
}

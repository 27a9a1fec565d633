/*
 * Serves as an OkHttp Callback that hands a request's outcome to an ApiClient.ResultListener,
 * passing the body through AesNative.decrypt first. On a transport failure it first consults
 * JniBridge.x2: a non-zero state goes to one of four guard handlers and the listener hears
 * nothing, while zero delivers a failure. On a response the body is read via ApiClient.bodyString
 * and decrypted without any HTTP status check, so the body of an unsuccessful response is
 * decrypted too.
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
 * Decrypts the response body with the native AES implementation before delivering it.
 */
public class AesDecryptCallback implements Callback {
    
    /**
     * Listener notified through the static ApiClient.deliverResult and ApiClient.deliverFailure
     * helpers.
     */
    public final ApiClient.ResultListener callback;

    /**
     * The ApiClient is only null-checked, not stored; a null client throws NullPointerException
     * after the listener field has already been set.
     */
    public AesDecryptCallback(ApiClient apiClient, ApiClient.ResultListener callback) {
        this.callback = callback;
        Objects.requireNonNull(apiClient);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Native check: a non-zero state diverts to a guard handler
        int state = JniBridge.x2(-989165744);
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
        ApiClient.deliverFailure(callback, AppSettings.maxCacheSize, StringEncrypt.r(new int[]{}, -1070192876));
    }

    @Override
    public void onResponse(Call call, Response response) {
        String encryptedBody = ApiClient.bodyString(response);
        
        // Any exception from decrypt or deliverResult is caught and reported as a failure;
        // bodyString sits outside the try, so its exceptions propagate to OkHttp instead.
        try {
            String decrypted = AesNative.decrypt(encryptedBody);
            ApiClient.deliverResult(callback, decrypted, StringEncrypt.r(new int[]{}, -1070192876));
        } catch (Exception e) {
            ApiClient.deliverFailure(callback, AppSettings.maxCacheSize, StringEncrypt.r(new int[]{}, -1070192876));
        }
    }
}

/*
 * Turns the config URL response into YcApp's stored list of config URLs. The JSON body is parsed
 * with Gson into a ConfigUrlResponse, each entry's URL is copied in list order into a new array,
 * and the array goes to YcApp.setConfigUrls. Success and fail both clear YcApp's configRequested
 * flag. Since YcApp.requestConfigUrls only sends when that flag is clear and no URLs are stored, a
 * stored array stops later requests, while an empty or failed response lets the next call try
 * again.
 */
package com.video.app;

import android.aj8;
import android.bj8;
import android.AppApi;
import android.Logger2;
import android.yq7;
import android.ConfigUrlResponse;
import android.zq7;

import com.google.gson.Gson;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

/**
 * Callback for config URL retrieval.
 */
public class ConfigUrlsCallback implements AppApi.Callback {

    @Override
    public void onSuccess(String data, String extra) {
        switch (JniBridge.x(-722417620)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        try {
            Gson gson = new Gson();
            ConfigUrlResponse response = gson.fromJson(data, ConfigUrlResponse.class);
            // The array is built only when the JniBridge checks on the parsed response, its data
            // list and the list's emptiness all pass. Otherwise configUrls keeps its earlier value
            // and only the flag is cleared below.
            if (JniBridge.jo(response, -47984048, 423139250, 293795647) != null
                    && JniBridge.jo(response.getData(), 1430894539, -1533663708, 71705394) != null
                    && JniBridge.ji(response.getData().isEmpty() ? 1 : 0, -1825680550, 1670500871, 86389632) == 0) {
                // Sized to the list so the entry at position i lands at urls[i]. A response with
                // three entries fills urls[0], urls[1] and urls[2].
                String[] urls = new String[response.getData().size()];
                for (int i = 0; !JniBridge.jge(i, response.getData().size(), -258997319, -943859233, -1028364101); i++) {
                    // Each entry's getUrl() value is copied in the same order. A null value stays null
                    // in the array.
                    urls[i] = response.getData().get(i).getUrl();
                }
                YcApp.setConfigUrls(urls);
                Logger2.d(StringEncrypt.r(new int[]{61625, 19853, 27752, 57858, 65212, 31328, 48477, 26765, 3290, 15055},
                        -1741638350) + urls.length + StringEncrypt.r(new int[]{38358, 25272}, -1741638350));
            }
        } catch (Exception e) {
            // Reached on malformed JSON, which Gson reports by throwing, and on a null entry in
            // the data list, whose getUrl call throws. In both cases no array is stored.
            Logger2.d(StringEncrypt.r(new int[]{61625, 19853, 27752, 14657, 5713, 30941, 21096, 38843, 23947},
                    -1741638350) + e.getMessage());
        } finally {
            // Runs after both the stored path and the caught path, so a finished request does not
            // block requestConfigUrls. The early returns in the switch above leave before this try
            // and do not clear the flag.
            YcApp.setConfigRequested(false);
        }
    }

    @Override
    public void fail(int code, String msg) {
        // Clears the flag just as onSuccess does, so a later requestConfigUrls call can send the
        // request again.
        Logger2.d(StringEncrypt.r(new int[]{61625, 19853, 27752, 57858, 65212, 30941, 21096, 38843, 23947}, -1741638350)
                + msg);
        YcApp.setConfigRequested(false);
    }
}

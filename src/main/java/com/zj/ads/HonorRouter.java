/*
 * Static helpers for a router content provider: a presence check by authority, a JSON payload
 * builder and a content URI builder.
 */
package com.zj.ads;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONObject;

public class HonorRouter {
    public static boolean isHonorServiceAvailable(Context context) {
        // Resolves the provider by its authority; a null result or any exception gives false.
        try {
            ProviderInfo info = context.getPackageManager().resolveContentProvider("com.hihonor.id.router.routercontentprovider", 0);
            boolean exists = info != null;
            if (exists) {
                new StringBuilder(" (pkg=").append(info.packageName).append(")");
            }
            return exists;
        } catch (Exception e) {
            StringBuilders.create("Check Honor system service error: ").append(e.getMessage());
            return false;
        }
    }
    public static String buildRouterJson(String deepLink, String packageName, int command) {
        try {
            JSONObject json = new JSONObject();
            // An empty or null deepLink or packageName is omitted, while command is always
            // written; e.g. (null, "a.b", 3) gives {"pkgName":"a.b","command":3}.
            if (!TextUtils.isEmpty(deepLink)) {
                json.put("deepLink", deepLink);
            }
            if (!TextUtils.isEmpty(packageName)) {
                json.put("pkgName", packageName);
            }
            json.put("command", command);
            String json1 = json.toString();
            return json1;
        } catch (Exception e) {
            // Returns an empty JSON object if building the payload throws.
            return "{}";
        }
    }
    public static Uri buildRouterUri(String action) {
        return new Uri.Builder()
                .scheme("content")
                .authority("com.hihonor.id.router.routercontentprovider")
                .appendPath(action)
                .appendQueryParameter("routeAuthority", "com.hihonor.mms.ads.remote")
                .build();
    }
}

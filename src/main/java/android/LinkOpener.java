package android;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** Opens an address in the app the system picks for it (a browser for web pages). */
public final class LinkOpener {

    private LinkOpener() {
    }

    public static boolean openUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) return false;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()));
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }
}

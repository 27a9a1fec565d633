package android;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

/**
 * The title a video gets when its intent carries none (VideoPlayerHelper.playFromIntent): its name,
 * with the episode label after it when there is one; without a name, the last path segment of its
 * address.
 */
public final class TitleFormatter {

    private TitleFormatter() {
    }

    public static String format(Context context, String name, String episode, String address) {
        String title = name;
        if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(address)) {
            title = Uri.parse(address).getLastPathSegment();
        }
        if (title == null) title = "";
        return TextUtils.isEmpty(episode) ? title : title + " " + episode;
    }
}

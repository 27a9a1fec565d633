package android;

import android.net.Uri;
import android.text.TextUtils;

import com.video.app.UrlCenter;

/**
 * The app's share link: the invite page address that UrlCenter receives with the server config,
 * carrying the user's invite code (InviteFriendsView's QR card, PosterShareManager's poster).
 */
public final class ShareUrlProvider {

    private ShareUrlProvider() {
    }

    /** The invite page address, or "" while the config has not supplied one. */
    public static String getShareBase() {
        return TextUtils.isEmpty(UrlCenter.inviteUrl) ? "" : UrlCenter.inviteUrl.trim();
    }

    /** base with the invite code as its "code" parameter; "" without a base, base itself without a code. */
    public static String buildShareUrl(String base, String code) {
        if (TextUtils.isEmpty(base)) {
            return "";
        }
        if (TextUtils.isEmpty(code)) {
            return base;
        }
        return Uri.parse(base).buildUpon().appendQueryParameter("code", code.trim()).build().toString();
    }

    /** The share link of the signed-in user (their invite code when known). */
    public static String getShareUrl() {
        return buildShareUrl(getShareBase(), AppSettings.inviteCode);
    }
}

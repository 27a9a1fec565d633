package android;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.video.app.utils.StringEncrypt;

/**
 * Reads the start-up bulletin (announcement) JSON and decides whether it is due: a bulletin is shown
 * once per bulletin version; PosterDialog.markShown stores the version last shown.
 */
public final class BulletinHelper {
    private BulletinHelper() {
    }

    /** The data of a bulletin answer, or null when the text is empty or not such JSON. */
    public static BulletinResponse.BulletinData parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            BulletinResponse response = new Gson().fromJson(json, BulletinResponse.class);
            return response == null ? null : response.getData();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The value PosterDialog.markShown stores once the bulletin was shown: its version. */
    public static int showType(BulletinResponse.BulletinData data) {
        return data.getBulletinVersion();
    }

    /** True when the bulletin's version differs from the one last shown (read from markShown's key). */
    public static boolean shouldShow(Context context, BulletinResponse.BulletinData data) {
        int shown = PrefsHelper.getPrefs(context.getApplicationContext(), AppSettings.spName)
                .getInt(StringEncrypt.fetchText(new int[]{22648, 57615, 10799, 32041, 48208, 60539, 4827}, -506780780),
                        Integer.MIN_VALUE);
        return shown != showType(data);
    }
}

/*
 * Shows a bulletin over MainActivity, built from a raw string. launchRoute gives up if the
 * activity is missing, finishing or destroyed. It parses the string with BulletinHelper and stops
 * if parsing gives nothing or shouldShow turns the bulletin down. In display mode it opens a web
 * poster from the trimmed bulletin HTML. Otherwise it opens an image poster with the image, state,
 * URL, text and show type. The activity goes straight into PosterDialog, so the lifecycle checks
 * run before any parsing.
 */
package android;

import android.text.TextUtils;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.main.MainActivity;

/**
 * 根据公告数据在 MainActivity 上弹出网页或图片公告。
 */
public abstract class ActivityLauncher {

    public static void launchRoute(MainActivity a, String base) {
        if (JniBridge.jo(a, -2087990032, 519553474, 1759887343) == null || JniBridge.ji(a.isFinishing() ? 1 : 0, -1342803680, 300751856, 1266866189) != 0 || JniBridge.ji(a.isDestroyed() ? 1 : 0, -940102548, 2056001103, 1222805758) != 0) {
            return;
        }
        BulletinResponse.BulletinData u = BulletinHelper.parse(base);
        if (JniBridge.jo(u, -1047353944, -822492439, -84748900) == null) {
            return;
        }
        if (JniBridge.ji(BulletinHelper.shouldShow(a.getApplicationContext(), u) ? 1 : 0, -1453732061, 744313170, 1889348780) == 0) {
            return;
        }
        // Display mode wins. A display-mode bulletin with empty HTML shows nothing and does not
        // fall back to the image poster.
        if (JniBridge.ji(u.isDisplayMode() ? 1 : 0, -16073712, 521785491, 361422430) != 0) {
            String html = u.getBulletinHtml();
            if (JniBridge.ji(TextUtils.isEmpty(html) ? 1 : 0, 1773591024, -731707652, 1212968401) != 0) {
                return;
            }
            PosterDialog.showWebPoster(a, html.trim(), BulletinHelper.showType(u));
            return;
        }
        int t = BulletinHelper.showType(u);
        String img = u.getImage();
        String txt = u.getBulletinText();
        // The image poster is shown when there is an image, or when TextUtilsHelper.hasText
        // accepts the text; with neither, nothing is shown. A null image, URL or text is replaced
        // by the same StringEncrypt value before the call.
        if (JniBridge.ji(TextUtils.isEmpty(img) ? 1 : 0, 215128711, -1284336503, 1245297875) == 0
                || JniBridge.ji(TextUtilsHelper.hasText(txt) ? 1 : 0, 341829347, 295639706, -262582620) != 0) {
            PosterDialog.showPoster(a,
                    JniBridge.jo(img, -1590789057, -1336580955, -454907321) != null ? img : StringEncrypt.r(new int[0], -1804392274),
                    u.getState(),
                    JniBridge.jo(u.getUrl(), 1245028252, -1272363418, 193293095) != null ? u.getUrl() : StringEncrypt.r(new int[0], -1804392274),
                    JniBridge.jo(txt, 851777156, 529342728, -657357487) != null ? txt : StringEncrypt.r(new int[0], -1804392274),
                    t);
        }
    }
}

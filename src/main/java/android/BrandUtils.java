package android;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.app.YcApp;

import java.io.File;

/**
 * The brand's resources and paths: default avatar, launcher and notification icon, the app name on
 * the splash screen, and the directory downloads are kept under.
 */
public abstract class BrandUtils {
    public static int getDefaultAvatarRes(Context context) {
        return com.video.R.drawable.ic_user_default_avatar;
    }

    public static int getLauncherIcon(Context context) {
        return com.video.R.drawable.ic_launcher;
    }

    /** The brand uses the resource as given. */
    public static int resolveResource(Context context, int resId) {
        return resId;
    }

    public static void applyImageResource(ImageView view, int resId) {
        view.setImageResource(resolveResource(view.getContext(), resId));
    }

    /** True when the name is this app's own name. */
    public static boolean isAppNamed(Context context, String name) {
        return !TextUtils.isEmpty(name) && name.trim().equals(context.getString(com.video.R.string.app_name));
    }

    public static void setSplashBrandText(Activity activity) {
        TextView brand = activity.findViewById(com.video.R.id.tv_splash_hello_brand);
        if (brand != null) {
            brand.setText(com.video.R.string.app_name);
        }
    }

    /** The app's download directory on external storage, or under internal files when there is none. */
    public static String getStorageBasePath() {
        Context context = YcApp.appContext != null ? YcApp.appContext : YcApp.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        return dir.getAbsolutePath();
    }
}

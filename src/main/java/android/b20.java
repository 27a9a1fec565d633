package android;

import android.content.Context;
import android.os.Environment;
import android.widget.ImageView;

import com.video.app.YcApp;

import java.io.File;

/** App images and folders: the poster placeholder, notification icon, app icon and download folder. */
public abstract class b20 {
    /** The placeholder shown while an image loads or when it has none. */
    public static int mp(Context context) {
        return com.video.R.mipmap.ic_load_default;
    }

    /** The small icon of the app's notifications. */
    public static int gh(Context context) {
        return com.video.R.drawable.ic_launcher_foreground;
    }

    public static void du(ImageView imageView, int resId) {
        if (imageView != null) imageView.setImageResource(resId);
    }

    /** The folder downloads are saved under: the app's external Download folder, else its files folder. */
    public static String mg() {
        Context context = YcApp.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }
}

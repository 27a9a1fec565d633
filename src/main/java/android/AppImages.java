package android;

import android.content.Context;
import android.widget.ImageView;

/** App images: the poster placeholder and the notification icon. */
public abstract class AppImages {
    /** The placeholder shown while an image loads or when it has none. */
    public static int placeholderRes(Context context) {
        return com.video.R.mipmap.ic_load_default;
    }

    /** The small icon of the app's notifications. */
    public static int notificationIconRes(Context context) {
        return com.video.R.drawable.ic_launcher_foreground;
    }

    public static void setImage(ImageView imageView, int resId) {
        if (imageView != null) imageView.setImageResource(resId);
    }
}

package android;

import android.widget.ImageView;

/**
 * Shows one of the deer-face illustrations (R.drawable.deer_face_*) in an image view.
 */
public final class DeerFaceUtils {

    private DeerFaceUtils() {
    }

    public static void setFace(ImageView view, int faceRes) {
        if (view != null) {
            view.setImageResource(faceRes);
        }
    }
}

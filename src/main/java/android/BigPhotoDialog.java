/*
 * Shows one image from a URL in a dialog as wide as the screen, and the dialog closes when the
 * image is tapped. The constructor stores the context, URL and an inflater. onCreate then calls
 * setupContent, which inflates the layout, widens the window, loads the image and wires the tap.
 */
package android;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.video.utils.ImageLoader;

import java.util.Objects;

public class BigPhotoDialog extends Dialog {
    public final String imageUrl;
    public final Context context;
    public final LayoutInflater inflater;

    public BigPhotoDialog(Context context, String imageUrl) {
        super(context, com.video.R.style.CustomDialog);
        this.context = context;
        this.imageUrl = imageUrl;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContent();

    }
    public final void setupContent() {
        View contentView = inflater.inflate(com.video.R.layout.layout_dialog_bigphoto, null);
        setContentView(contentView);

        Window window = getWindow();
        // Dialog.getWindow may return null, so this fails with NullPointerException here rather
        // than later on getAttributes.
        Objects.requireNonNull(window);
        WindowManager.LayoutParams lp = window.getAttributes();
        int mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // A factor of 1.0 makes the width exactly the screen width in pixels, for example 1080 on
        // a 1080-pixel-wide display.
        lp.width = (int) (mScreenWidth * 1.0);
        window.setAttributes(lp);

        ImageView imageView = contentView.findViewById(com.video.R.id.image_view);
        try {
            ImageLoader.loadWithDefault(context, imageUrl, imageView);
        } catch (Exception e) {
            e.printStackTrace();
            ImageLoader.loadWithDefault(context, imageUrl, imageView);
        }

        // The image itself is the close control, so a tap anywhere on it dismisses the dialog.
        imageView.setOnClickListener(this::onCloseClick);
    }



    public final void onCloseClick(View view) {
        dismiss();
    }
}

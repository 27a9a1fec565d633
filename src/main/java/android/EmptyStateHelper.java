package android;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fills an empty-state view (the deer face, a title and a subtitle): iv_deer_empty,
 * tv_deer_empty_title and tv_deer_empty_sub inside it. A blank subtitle is hidden. A view that is
 * itself a TextView just gets the title.
 */
public abstract class EmptyStateHelper {
    public static void bind(View emptyView, int imageRes, String title, String subtitle, String actionText,
                            View.OnClickListener action) {
        if (emptyView == null) return;
        if (emptyView instanceof TextView) {
            ((TextView) emptyView).setText(title);
        } else if (emptyView instanceof ImageView) {
            ((ImageView) emptyView).setImageResource(imageRes);
        } else {
            ImageView face = emptyView.findViewById(com.video.R.id.iv_deer_empty);
            if (face != null) face.setImageResource(imageRes);
            TextView titleView = emptyView.findViewById(com.video.R.id.tv_deer_empty_title);
            if (titleView != null) titleView.setText(title);
            TextView subView = emptyView.findViewById(com.video.R.id.tv_deer_empty_sub);
            if (subView != null) {
                subView.setText(subtitle);
                subView.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
            }
        }
        if (action != null) emptyView.setOnClickListener(action);
    }

    public static void setup(View emptyView, int imageRes, String title, String subtitle, String actionText,
                             View.OnClickListener action) {
        bind(emptyView, imageRes, title, subtitle, actionText, action);
    }

    public static void show(View emptyView, int imageRes, String title, String subtitle, String actionText,
                            View.OnClickListener action) {
        bind(emptyView, imageRes, title, subtitle, actionText, action);
    }

    public static void setEmptyState(View emptyView, int imageRes, String title, String subtitle, String actionText,
                                     View.OnClickListener action) {
        bind(emptyView, imageRes, title, subtitle, actionText, action);
    }
}

package android;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays a self-rendered native ad out in its container: the main image, then title, description and
 * call-to-action. prepareInfo learns the parent, the CTA and the views that take clicks.
 */
public abstract class NativeAdRenderer2 {
    public static void render(Context context, ATNativeMaterial material, View adContainer,
                              ATNativePrepareInfo prepareInfo, boolean fullHeight) {
        if (!(adContainer instanceof ViewGroup) || material == null) {
            return;
        }
        ViewGroup container = (ViewGroup) adContainer;
        container.removeAllViews();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);

        ATNativeImageView image = new ATNativeImageView(context);
        image.setImage(material.getMainImageUrl());
        column.addView(image, fullHeight
                ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = text(context, material.getTitle());
        TextView desc = text(context, material.getDescriptionText());
        TextView cta = text(context, material.getCallToActionText());
        column.addView(title);
        column.addView(desc);
        column.addView(cta);
        container.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                fullHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));

        if (prepareInfo != null) {
            List<View> clickViews = new ArrayList<>();
            clickViews.add(image);
            clickViews.add(title);
            clickViews.add(desc);
            clickViews.add(cta);
            prepareInfo.setParentView(container);
            prepareInfo.setCtaView(cta);
            prepareInfo.setClickViewList(clickViews);
        }
    }

    private static TextView text(Context context, String value) {
        TextView view = new TextView(context);
        view.setText(value);
        return view;
    }
}

/*
 * Supplies the views of a vertical text-and-image native ad. The constructor inflates the layout
 * once and resolves every required child into a final field, and the NativeAdView getters return
 * those fields unchanged. release clears any Glide request bound to the image view.
 */
package com.zj.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zj.ada.ys.R;
import com.zj.ada.ys.biz.loader.view.NativeAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class VerticalNativeAdView implements NativeAdView {

    public final Context context;
    public final View rootView;
    public final ViewGroup adContainer;
    public final ImageView adImage;
    public final ImageView closeButton;
    public final TextView titleView;
    public final TextView subTitleView;

    public VerticalNativeAdView(Context context) {
        this.context = Objects.requireNonNull(context);
        // No parent is given during inflation, so the root's layout params take effect only once
        // the caller adds getView() to a container.
        rootView = LayoutInflater.from(context).inflate(R.layout.zjadc_text_image_vertical_ad_view, null, false);
        // A missing id throws a NullPointerException carrying that id's name, so an incomplete
        // layout fails in the constructor.
        adContainer = Objects.requireNonNull((ViewGroup) rootView.findViewById(R.id.ad_container), "ad_container");
        adImage = Objects.requireNonNull((ImageView) rootView.findViewById(R.id.ad_image), "ad_image");
        TextView label = Objects.requireNonNull((TextView) rootView.findViewById(R.id.ad_label), "ad_label");
        closeButton = Objects.requireNonNull((ImageView) rootView.findViewById(R.id.ad_close), "ad_close");
        titleView = Objects.requireNonNull((TextView) rootView.findViewById(R.id.ad_title), "ad_title");
        subTitleView = Objects.requireNonNull((TextView) rootView.findViewById(R.id.ad_sub_title), "ad_sub_title");
    }


    @Override
    public View getView() {
        return Objects.requireNonNull(rootView);
    }

    @Override
    public List<ImageView> getImageViews() {
        // Each call returns a fresh list holding only the ad image.
        ArrayList<ImageView> list = new ArrayList<>();
        list.add(adImage);
        return list;
    }

    @Override
    public ImageView getCloseView() {
        return closeButton;
    }

    @Override
    public ViewGroup getContainer() {
        return adContainer;
    }

    @Override
    public TextView getSubTitleView() {
        return subTitleView;
    }

    @Override
    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public void release() {
        // Any Throwable from Glide is printed and not rethrown.
        try {
            Glide.with(context).clear(adImage);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}

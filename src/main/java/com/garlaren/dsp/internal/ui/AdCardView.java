/*
 * Builds an ad card as a full-size poster plus either a centred rounded card (front) or a white
 * rounded panel with poster, logo and stacked text (not front), then fills it from an AdMaterial
 * and wires clicks. The constructor must call buildLayout before bindData, since bindData only
 * fills the child views that buildLayout created. Clicks on the views gathered in clickViews all
 * go to one listener, which passes the touch coordinates to touchCallback. On detach the view
 * unhooks those listeners, recycles the cached bitmap and drops its references.
 */
package com.garlaren.dsp.internal.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlaren.dsp.R;
import com.garlaren.dsp.internal.drawable.DrawableFactory;
import com.garlaren.dsp.internal.util.StringUtils;
import com.garlaren.dsp.internal.util.DensityUtils;
import com.garlaren.dsp.internal.model.AdMaterial;
import com.garlaren.dsp.internal.view.BaseView;
import com.garlaren.dsp.open.IPDGlideHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @description ：广告卡片
 */
public class AdCardView extends BaseView {

    /**
     * Child views created by buildLayout; onDetachedFromWindow sets them to null, so every later
     * use checks for null first.
     */
    public ImageView posterImage;
    public ImageView logoImage;
    public TextView titleText;
    public TextView descText;
    public TextView ctaButton;

    /**
     * Views that forward clicks to touchCallback: either this whole view or only ctaButton,
     * depending on AdMaterial.ctaClickOnly.
     */
    public List<View> clickViews = new ArrayList<>();

    /**
     * Size in pixels passed by the caller; buildLayout uses it to scale the card and logo, because
     * the view is not yet measured while it is being built.
     */
    public final int width;
    public final int height;

    /**
     * Already-loaded poster image; bindData uses it in place of imageUrl, and this view recycles
     * it on detach, so the caller must not use it afterwards.
     */
    public Bitmap cachedBitmap;
    public TouchCallback touchCallback;

    public interface TouchCallback {
        void onTouch(Map<String, Object> coords);
    }

    /**
     * 构造
     *
     * @param context      上下文
     * @param front        是否使用居中卡片布局
     * @param width        宽
     * @param height       高
     * @param material     素材
     * @param cachedBitmap 缓存图片
     * @param callback     点击回调
     */
    public AdCardView(Context context, boolean front, int width, int height, AdMaterial material, Bitmap cachedBitmap, TouchCallback callback) {
        // The fields are set before buildLayout and bindData run, because both read width, height,
        // cachedBitmap and touchCallback.
        super(context);
        this.width = width;
        this.height = height;
        this.cachedBitmap = cachedBitmap;
        this.touchCallback = callback;
        setClickable(true);
        buildLayout(context, front);
        bindData(material, front);
    }

    /**
     * 构造视图
     *
     * @param context 上下文
     * @param front   是否使用居中卡片布局
     */
    public final void buildLayout(Context context, boolean front) {
        // Front layout: the poster fills the view and a card is centred over it; its title,
        // description and button are moved with margins from the card's centre.
        if (front) {
            int corner = (int) DensityUtils.dpToPx(context, 10);
            int btnPadding = (int) DensityUtils.dpToPx(context, 12);
            int titleMargin = (int) DensityUtils.dpToPx(context, 24);
            int logoSize = (int) DensityUtils.dpToPx(context, 100);
            int ctaHor = (int) DensityUtils.dpToPx(context, 36);
            int gap = (int) DensityUtils.dpToPx(context, 40);
            int gapLogo = (int) DensityUtils.dpToPx(context, 60);

            posterImage = new ImageView(context);
            addView(posterImage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            // The card is 75% of the view width and 0.78 times as tall as it is wide; for a width
            // of 1000 px it is 750 x 585 px.
            float cardWidth = width * 0.75f;
            float cardRatio = 0.78f;
            float cardHeight = cardWidth * cardRatio;
            FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams((int) (cardWidth), (int) (cardHeight));
            cardParams.gravity = Gravity.CENTER;

            FrameLayout cardView = new FrameLayout(context);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            gradientDrawable.setCornerRadius(corner);
            // Gradient stop offsets need API 29; older versions spread five colours evenly, which
            // keeps most of the card white below a short tinted top.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                gradientDrawable.setColors(new int[]{Color.parseColor("#B3E7FF"), Color.WHITE, Color.WHITE}, new float[]{0f, .15f, 1f});
            } else {
                gradientDrawable.setColors(new int[]{Color.parseColor("#B3E7FF"), Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE});
            }

            // The card gets its background from this helper call, which receives the gradient and
            // the numbers 10 and 5; nothing else here sets the card's background.
            IPDGlideHelper.loadCustomRoundedCornersBlur(getContext(), cardView, gradientDrawable, 10, 5);
            addView(cardView, cardParams);

            FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            titleParams.gravity = Gravity.CENTER;
            // The negative top margin moves the centred title up by 40dp, so it sits above the
            // description.
            titleParams.setMargins(titleMargin, -gap, titleMargin, 0);
            titleText = new TextView(context);
            titleText.setEllipsize(TextUtils.TruncateAt.END); // 结尾处显示省略号
            titleText.setMaxLines(1); // 限制最大1行
            titleText.setTextColor(Color.BLACK);
            titleText.setTextSize(20);
            titleText.setTypeface(Typeface.DEFAULT_BOLD);
            cardView.addView(titleText, titleParams);

            FrameLayout.LayoutParams descParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            descParams.gravity = Gravity.CENTER;
            descParams.setMarginStart(btnPadding);
            descParams.setMarginEnd(btnPadding);

            descText = new TextView(context);
            descText.setGravity(Gravity.CENTER);
            descText.setMaxLines(2); // 限制最大2行
            descText.setTextSize(18);
            cardView.addView(descText, descParams);

            FrameLayout.LayoutParams ctaParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ctaParams.gravity = Gravity.CENTER;
            // The top margin moves the centred button 60dp down, so it sits below the description.
            ctaParams.topMargin = gapLogo;
            ctaButton = new TextView(context);
            ctaButton.setBackgroundResource(R.drawable.ipd_bg_blue);
            ctaButton.setPadding(ctaHor, btnPadding, ctaHor, btnPadding);
            ctaButton.setTextColor(-1);
            ctaButton.setTextSize(16);
            ctaButton.setTypeface(Typeface.DEFAULT_BOLD);
            cardView.addView(ctaButton, ctaParams);

            FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(logoSize, logoSize);
            logoParams.gravity = Gravity.CENTER;
            // The logo is added to this view, not the card, so that it can overlap the card's top
            // edge; with a 585 px card and a 30 px corner the margin is -(int)262.5 = -262,
            // putting the logo's centre 30 px below the card's top edge.
            logoParams.topMargin = -(int) ((cardHeight / 2f) - corner);//卡片高度一半减去圆角
            logoImage = new ImageView(context);
            addView(logoImage, logoParams);

        } else {
            // Other layout: white rounded background, poster across the top 40% of the height,
            // logo centred, and a vertical column of title, description and button that starts at
            // half the height.
            int corner = (int) DensityUtils.dpToPx(context, 10);
            int btnPadding = (int) DensityUtils.dpToPx(context, 12);
            int ctaHor = (int) DensityUtils.dpToPx(context, 36);
            DrawableFactory drawableFactory = new DrawableFactory.Builder()
                    .cornerRadius(corner)
                    .color(Color.WHITE)
                    .build();
            setBackground(drawableFactory);

            posterImage = new ImageView(context);
            addView(posterImage, new FrameLayout.LayoutParams(-1, (int) (height * 0.4f)));

            // The mask is the same size as the poster and fades from transparent to white,
            // blending the poster's lower edge into the white background.
            View posterMask = new View(context);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            // Before API 29 the three colours are spread evenly, so the fade starts halfway down
            // instead of at 66%.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                gradientDrawable.setColors(new int[]{Color.TRANSPARENT, Color.TRANSPARENT, Color.WHITE}, new float[]{0f, .66f, 1f});
            } else {
                gradientDrawable.setColors(new int[]{Color.TRANSPARENT, Color.TRANSPARENT, Color.WHITE});
            }
            posterMask.setBackground(gradientDrawable);
            addView(posterMask, new FrameLayout.LayoutParams(-1, (int) (height * 0.4f)));

            // The logo is a square 20% of the view width; for width 600 it is 120 px, moved up by
            // 60 px plus the 12dp padding from the centre.
            FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams((int) (width * 0.2f), (int) (width * 0.2f));
            logoParams.gravity = Gravity.CENTER;
            logoParams.topMargin = (int) -(width * 0.1f) - btnPadding;
            logoImage = new ImageView(context);
            addView(logoImage, logoParams);

            FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentParams.gravity = Gravity.CENTER_HORIZONTAL;
            // With CENTER_HORIZONTAL and no vertical gravity, the column's top edge sits at half
            // of the given height, below the logo.
            contentParams.topMargin = (int) (height / 2f);
            LinearLayout contentContainer = new LinearLayout(context);
            contentContainer.setOrientation(LinearLayout.VERTICAL);
            addView(contentContainer, contentParams);

            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            titleParams.gravity = Gravity.CENTER_HORIZONTAL;
            titleText = new TextView(context);
            titleText.setTextColor(Color.BLACK);
            titleText.setTextSize(22);
            titleText.setTypeface(Typeface.DEFAULT_BOLD);
            contentContainer.addView(titleText, titleParams);

            LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            descParams.gravity = Gravity.CENTER_HORIZONTAL;
            descParams.topMargin = btnPadding;
            descText = new TextView(context);
            descText.setTextSize(16);
            contentContainer.addView(descText, descParams);

            LinearLayout.LayoutParams ctaParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ctaParams.gravity = Gravity.CENTER_HORIZONTAL;
            ctaParams.topMargin = btnPadding;
            ctaButton = new TextView(context);
            ctaButton.setBackgroundResource(R.drawable.ipd_bg_blue);
            ctaButton.setPadding(ctaHor, btnPadding, ctaHor, btnPadding);
            ctaButton.setTextColor(-1);
            ctaButton.setTextSize(14);
            ctaButton.setTypeface(Typeface.DEFAULT_BOLD);
            contentContainer.addView(ctaButton, ctaParams);
        }
    }


    /**
     * Tears the view down when it leaves the window: children are removed, click listeners are
     * cleared, the cached bitmap is recycled, and every child and callback reference is set to
     * null. After this setCTABtnText does nothing.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeAllViews();
        if (clickViews != null) {
            for (View view : clickViews) {
                // Each listener is cleared in its own try so that one failure does not stop the
                // rest from being cleared.
                try {
                    view.setOnClickListener(null);
                } catch (Throwable throwable) {
                }
            }
            clickViews.clear();
            clickViews = null;
        }
        if (cachedBitmap != null) {
            try {
                cachedBitmap.recycle();
            } catch (Throwable throwable) {
            }
            cachedBitmap = null;
        }
        posterImage = null;
        logoImage = null;
        titleText = null;
        descText = null;
        ctaButton = null;
        touchCallback = null;
    }

    /**
     * Replaces the fixed label set by bindData; does nothing once the view has been detached.
     */
    public void setCTABtnText(String text) {
        if (ctaButton != null) {
            ctaButton.setText(text);
        }
    }

    /**
     * 绑定广告数据
     *
     * @param material 素材
     * @param front    是否使用居中卡片布局
     */
    public final void bindData(AdMaterial material, boolean front) {
        // A null material leaves the views empty and registers no click handling.
        if (material == null) {
            return;
        }
        // When ctaClickOnly is false the whole card takes clicks; when true only the button is
        // registered below.
        if (!material.ctaClickOnly) {
            clickViews.add(this);
        }
        // The poster loads only if there is a URL or a cached bitmap, and the cached bitmap wins
        // when both exist. The front layout loads it blurred and centre-cropped; the other layout
        // rounds only its top two corners (10, 10, 0, 0) to match the panel.
        if (posterImage != null && (StringUtils.isNotEmpty(material.imageUrl) || cachedBitmap != null)) {
            Bitmap bitmap = cachedBitmap;
            if (front) {
                if (bitmap == null) {
                    IPDGlideHelper.loadImageCenterCropBlur(getContext(), posterImage, material.imageUrl);
                } else {
                    IPDGlideHelper.loadImageCenterCropBlur(getContext(), posterImage, cachedBitmap);
                }
            } else {
                if (bitmap == null) {
                    IPDGlideHelper.loadImageRoundedCorners(getContext(), posterImage, material.imageUrl, 10f, 10f, 0f, 0f);
                } else {
                    IPDGlideHelper.loadImageRoundedCorners(getContext(), posterImage, cachedBitmap, 10f, 10f, 0f, 0f);
                }
            }
        }
        // The logo, title and description are each set only when their material field is
        // non-empty, so missing fields leave the views blank.
        if (logoImage != null && StringUtils.isNotEmpty(material.iconUrl)) {
            IPDGlideHelper.loadImageRoundedCorners(getContext(), logoImage, material.iconUrl, 10);
        }
        if (titleText != null && StringUtils.isNotEmpty(material.title)) {
            titleText.setText(material.title);
        }
        if (descText != null && StringUtils.isNotEmpty(material.description)) {
            descText.setText(material.description);
        }
        if (ctaButton != null) {
            // The button always gets this fixed label; setCTABtnText can change it later.
            ctaButton.setText("查看详情");
            if (material.ctaClickOnly) {
                clickViews.add(ctaButton);
            }
        }
        // One listener is shared by every click view; if reading the coordinates throws, the
        // callback still runs and receives null.
        View.OnClickListener onClickListener = v -> {
            if (touchCallback != null) {
                Map<String, Object> clickArea = null;
                try {
                    clickArea = getTouchCoordsMap();
                } catch (Throwable t) {

                }
                touchCallback.onTouch(clickArea);
            }
        };
        for (View view : clickViews) {
            view.setOnClickListener(onClickListener);
        }
    }

}

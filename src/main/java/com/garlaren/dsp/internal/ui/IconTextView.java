/*
 * Shows a small horizontal pill with an optional icon and short text, on a rounded background. The
 * constructors chain down to the three-argument form, which lays out the children once through
 * initViews. bind then applies colours, visibility and content from AdViewData. The colours chosen
 * in the constructor serve as fallbacks when the data's colour strings are empty or cannot be
 * parsed.
 */
package com.garlaren.dsp.internal.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlaren.dsp.R;
import com.garlaren.dsp.internal.drawable.DrawableFactory;
import com.garlaren.dsp.internal.model.AdViewData;
import com.garlaren.dsp.internal.util.StringUtils;
import com.garlaren.dsp.internal.util.DensityUtils;
import com.garlaren.dsp.open.IPDGlideHelper;

/**
 * @description ：图标+文本
 */
public class IconTextView extends LinearLayout {

    public TextView titleView;
    public ImageView iconView;
    public int backgroundColor;
    public int textColor;
    /**
     * Field initialisers run after super(context), so getContext() is usable here. The radius is
     * used only when bind builds the background, so setCornerRadius must be called before bind.
     */
    public int cornerRadius = (int) DensityUtils.dpToPx(getContext(), 4);

    public IconTextView(Context context) {
        // When a colour string cannot be parsed, 0 (fully transparent) is used instead.
        this(context, parseColorOr("#4D000000", 0));
    }

    public IconTextView(Context context, int backgroundColor) {
        this(context, backgroundColor, parseColorOr("#FFFFFFFF", 0));
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public IconTextView(Context context, int backgroundColor, int textColor) {
        super(context);
        setOrientation(HORIZONTAL);
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        initViews(context);
    }

    /**
     * 初始化 View
     */
    public final void initViews(Context context) {
        // Pixel sizes are converted from 1dp, 2dp and 12dp, so the pill keeps the same look across
        // screen densities.
        int padding1 = (int) DensityUtils.dpToPx(context, 1);
        int padding2 = (int) DensityUtils.dpToPx(context, 2);
        int iconSize = (int) DensityUtils.dpToPx(context, 12);
        // 设置 padding
        setPadding(padding2, padding1, padding2, padding1);
        // 设置垂直居中
        setGravity(Gravity.CENTER_VERTICAL);
        // 设置布局参数
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        setLayoutParams(layoutParams);
        // 初始化 ImageView
        iconView = new ImageView(context);
        LayoutParams imageViewParams = new LayoutParams(iconSize, iconSize);
        imageViewParams.gravity = Gravity.CENTER_VERTICAL;
        imageViewParams.setMargins(padding2, padding2, padding1, padding2);
        iconView.setLayoutParams(imageViewParams);
        iconView.setScaleType(ImageView.ScaleType.CENTER_CROP); // 设置缩放类型
        addView(iconView);

        // 初始化 TextView
        titleView = new TextView(context);
        LayoutParams textViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textViewParams.setMargins(padding1, padding2, padding2, padding2);
        textViewParams.gravity = Gravity.CENTER_VERTICAL;
        titleView.setLayoutParams(textViewParams);
        titleView.setTextColor(textColor);
        titleView.setTextSize(8); // 设置文字大小
        titleView.setGravity(Gravity.CENTER); // 设置文字对齐方式
        addView(titleView);
    }

    /**
     * 绑定数据
     *
     * @param data 数据
     */
    public void bind(AdViewData data) {
        // 背景颜色处理
        if (StringUtils.isNotEmpty(data.backgroundColor)) {
            // An unparsable string keeps the current backgroundColor, so a bad value falls back to
            // the constructor colour or the colour from an earlier bind.
            backgroundColor = parseColorOr(data.backgroundColor, backgroundColor);
        }
        Drawable background = new DrawableFactory.Builder()
                .cornerRadius(cornerRadius)
                .color(backgroundColor)
                .build();
        setBackground(background);
        // 文本颜色处理
        if (StringUtils.isNotEmpty(data.textColor)) {
            // The text colour field is also updated, so a later bind with a bad colour string
            // falls back to this colour.
            int color = textColor = parseColorOr(data.textColor, textColor);
            titleView.setTextColor(color);
        }
        // 图标处理，类型为 1 时不显示图标
        if (data.type != 1) {
            iconView.setVisibility(VISIBLE);
            if (StringUtils.isNotEmpty(data.iconUrl)) {
                IPDGlideHelper.loadImage(getContext(), iconView, data.iconUrl);
            } else {
                iconView.setImageResource(R.drawable.ipd_dsp_icon);
            }
        } else {
            //不显示图标
            iconView.setVisibility(GONE);
        }

        //类型为 2 时不显示文案
        if (data.type == 2) {
            titleView.setVisibility(GONE);
        } else {
            titleView.setVisibility(VISIBLE);
            // data.text is set even when it is null or empty.
            titleView.setText(data.text);
        }
    }

    /**
     * 颜色解析
     *
     * @param color        颜色
     * @param defaultColor 不符合预期 默认颜色
     * @return 颜色
     */
    public static int parseColorOr(String color, int defaultColor) {
        // Any failure, including a malformed or null string, returns defaultColor instead of
        // throwing.
        try {
            return Color.parseColor(color);
        } catch (Throwable throwable) {
            return defaultColor;
        }
    }


}

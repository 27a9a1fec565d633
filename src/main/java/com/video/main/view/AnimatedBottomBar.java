package com.video.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.video.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's bottom bar: one item (icon and label) per tab, a selection "lens" that springs
 * to the selected item, five styles, and colours that follow the background behind the bar. The
 * lens and bar are driven by the spring properties of this package (LensPos, LensLift, LensJelly,
 * BarStretch, BarSwell).
 */
public class AnimatedBottomBar extends View {

    /** One tab of the bar. */
    public static class NavItem {
        public final int id;
        public final int iconRes;
        public final String label;

        public NavItem(int id, int iconRes, String label) {
            this.id = id;
            this.iconRes = iconRes;
            this.label = label;
        }
    }

    public enum Style {
        ICON_PILL,
        TEXT_ONLY,
        ICON_LABEL_COLUMN,
        FLOATING_BLUR,
        LIQUID_GLASS
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index, NavItem item);
    }

    /** Told whenever the lens moves or changes shape, e.g. to redraw a liquid lens drawable. */
    public interface LiquidLensListener {
        void onLensChanged(AnimatedBottomBar bar, RectF lens);
    }

    private final List<NavItem> items = new ArrayList<>();
    private final List<Boolean> visible = new ArrayList<>();
    private final List<Drawable> icons = new ArrayList<>();
    private OnItemSelectedListener listener;
    private LiquidLensListener lensListener;
    private Style style = Style.ICON_PILL;
    private int selectedIndex = 0;

    private float lensPos;
    private float lensLift;
    private float lensJelly;
    private float barStretch;
    private float barSwell;
    private final RectF lensRect = new RectF();

    private final SpringAnimation lensPosSpring;
    private final SpringAnimation lensJellySpring;

    private final Paint lensPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int activeColor;
    private int inactiveColor;
    private int barColor;
    private final float density;

    public AnimatedBottomBar(Context context) {
        this(context, null);
    }

    public AnimatedBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatedBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        lensPosSpring = new SpringAnimation(this, new LensPosSpringProperty());
        lensPosSpring.setSpring(new SpringForce().setStiffness(SpringForce.STIFFNESS_MEDIUM)
                .setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY));
        lensJellySpring = new SpringAnimation(this, new LensJellySpringProperty());
        lensJellySpring.setSpring(new SpringForce(0f).setStiffness(SpringForce.STIFFNESS_LOW)
                .setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY));
        applyColors(0f, 0f);
    }

    public void setItems(List<NavItem> navItems) {
        items.clear();
        visible.clear();
        icons.clear();
        if (navItems != null) {
            for (NavItem item : navItems) {
                items.add(item);
                visible.add(Boolean.TRUE);
                Drawable icon = ContextCompat.getDrawable(getContext(), item.iconRes);
                icons.add(icon == null ? null : icon.mutate());
            }
        }
        selectedIndex = Math.max(0, Math.min(selectedIndex, items.size() - 1));
        lensPos = selectedIndex;
        invalidate();
    }

    public List<NavItem> getItems() {
        return items;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener l) {
        listener = l;
    }

    public void setLiquidLensListener(LiquidLensListener l) {
        lensListener = l;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** Moves the selection to index with the lens springing over. */
    public void setSelectedIndex(int index) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        if (index != selectedIndex) {
            lensJellySpring.setStartVelocity(Math.signum(index - selectedIndex) * 4f).start();
        }
        selectedIndex = index;
        lensPosSpring.animateToFinalPosition(index);
        invalidate();
    }

    /** Puts the selection on index at once, e.g. after a configuration change. */
    public void applySelection(int index) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        selectedIndex = index;
        lensPosSpring.cancel();
        lensPos = index;
        onLensChanged(this);
        invalidate();
    }

    /** Follows a pager swipe: the lens sits between position and the next item by offset. */
    public void updateSwipe(int position, float offset) {
        lensPosSpring.cancel();
        lensPos = position + offset;
        onLensChanged(this);
        invalidate();
    }

    public Style getStyle() {
        return style;
    }

    public void setStyle(Style newStyle) {
        style = newStyle == null ? Style.ICON_PILL : newStyle;
        requestLayout();
        invalidate();
    }

    public void setItemVisible(int index, boolean show) {
        if (index >= 0 && index < visible.size() && visible.get(index) != show) {
            visible.set(index, show);
            invalidate();
        }
    }

    /**
     * Colours for the background behind the bar, as EmbedColorUtils gives them: brightness
     * (brightColorAlpha) 1 when a bright colour is behind, when the bar draws its own fill, else 0;
     * darkFactor 1 for dark surroundings.
     */
    public void applyColors(float brightness, float darkFactor) {
        boolean dark = darkFactor >= 0.5f;
        int accent = ContextCompat.getColor(getContext(), R.color.nav_bar_accent);
        activeColor = accent;
        inactiveColor = dark ? Color.argb(170, 255, 255, 255) : Color.argb(150, 0, 0, 0);
        barColor = brightness > 0f
                ? ContextCompat.getColor(getContext(), dark ? R.color.nav_bar_bg_dark : R.color.nav_bar_bg)
                : Color.TRANSPARENT;
        lensPaint.setColor(ColorUtils.setAlphaComponent(accent, dark ? 70 : 40));
        invalidate();
    }

    private int visibleCount() {
        int n = 0;
        for (Boolean v : visible) {
            if (v) n++;
        }
        return n;
    }

    /** Slot of the item among the visible ones, as a float so the lens can sit between slots. */
    private float slotOf(float index) {
        int base = (int) Math.floor(index);
        float frac = index - base;
        return visibleSlot(base) + frac * (visibleSlot(Math.min(base + 1, items.size() - 1)) - visibleSlot(base));
    }

    private int visibleSlot(int index) {
        int slot = 0;
        for (int i = 0; i < index && i < visible.size(); i++) {
            if (visible.get(i)) slot++;
        }
        return slot;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = Math.round((style == Style.TEXT_ONLY ? 48 : 60) * density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        int count = visibleCount();
        if (count == 0) {
            return;
        }
        float w = getWidth();
        float h = getHeight();
        float slotW = w / count;
        if (Color.alpha(barColor) != 0) {
            barPaint.setColor(barColor);
            float swell = barSwell * 4 * density;
            canvas.drawRect(-barStretch, -swell, w + barStretch, h, barPaint);
        }
        float center = (slotOf(lensPos) + 0.5f) * slotW;
        float lensW = slotW * (0.78f + 0.1f * Math.abs(lensJelly));
        float lensH = h - 12 * density;
        float top = 6 * density - lensLift * 4 * density;
        lensRect.set(center - lensW / 2, top, center + lensW / 2, top + lensH);
        canvas.drawRoundRect(lensRect, lensH / 2, lensH / 2, lensPaint);

        int slot = 0;
        for (int i = 0; i < items.size(); i++) {
            if (!visible.get(i)) continue;
            NavItem item = items.get(i);
            float cx = (slot + 0.5f) * slotW;
            int color = i == selectedIndex ? activeColor : inactiveColor;
            boolean showIcon = style != Style.TEXT_ONLY;
            boolean showLabel = style != Style.ICON_PILL || i == selectedIndex;
            Drawable icon = icons.get(i);
            int iconSize = Math.round(24 * density);
            float iconTop = showLabel ? h / 2 - iconSize + 2 * density : (h - iconSize) / 2f;
            if (showIcon && icon != null) {
                icon.setTint(color);
                icon.setBounds(Math.round(cx - iconSize / 2f), Math.round(iconTop),
                        Math.round(cx + iconSize / 2f), Math.round(iconTop + iconSize));
                icon.draw(canvas);
            }
            if (showLabel && item.label != null) {
                textPaint.setColor(color);
                textPaint.setTypeface(i == selectedIndex ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                float baseline = showIcon ? iconTop + iconSize + textPaint.getTextSize() + 2 * density
                        : h / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
                canvas.drawText(item.label, cx, baseline, textPaint);
            }
            slot++;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = visibleCount();
        if (count == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int slot = Math.max(0, Math.min(count - 1, (int) (event.getX() / (getWidth() / (float) count))));
            for (int i = 0, s = 0; i < items.size(); i++) {
                if (!visible.get(i)) continue;
                if (s++ == slot) {
                    performClick();
                    setSelectedIndex(i);
                    if (listener != null) {
                        listener.onItemSelected(i, items.get(i));
                    }
                    break;
                }
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    // The spring properties read and write the lens and bar state through these.

    public static float getLensPos(AnimatedBottomBar bar) {
        return bar.lensPos;
    }

    public static void setLensPos(AnimatedBottomBar bar, float value) {
        bar.lensPos = value;
    }

    public static float getLensLift(AnimatedBottomBar bar) {
        return bar.lensLift;
    }

    public static void setLensLift(AnimatedBottomBar bar, float value) {
        bar.lensLift = value;
    }

    public static float getLensJelly(AnimatedBottomBar bar) {
        return bar.lensJelly;
    }

    public static void setLensJelly(AnimatedBottomBar bar, float value) {
        bar.lensJelly = value;
    }

    public static float getBarStretch(AnimatedBottomBar bar) {
        return bar.barStretch;
    }

    public static void setBarStretch(AnimatedBottomBar bar, float value) {
        bar.barStretch = value;
    }

    public static float getBarSwell(AnimatedBottomBar bar) {
        return bar.barSwell;
    }

    public static void setBarSwell(AnimatedBottomBar bar, float value) {
        bar.barSwell = value;
    }

    /** The lens moved along the bar: the listener gets the new lens rectangle. */
    public static void onLensPositionChanged(AnimatedBottomBar bar) {
        if (bar.lensListener != null) {
            bar.lensListener.onLensChanged(bar, bar.lensRect);
        }
    }

    public static void onLensChanged(AnimatedBottomBar bar) {
        bar.invalidate();
    }

    public static void onLensMoved(AnimatedBottomBar bar) {
        bar.postInvalidateOnAnimation();
    }

    public static void onBarChanged(AnimatedBottomBar bar) {
        bar.invalidate();
    }
}

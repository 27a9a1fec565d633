package android;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.view.BoldTextView;

import java.util.function.Supplier;

/**
 * Drives a row of up to three tabs (video, comment, watch together) with a sliding indicator.
 * Positions run from 0 to 2, and fractions mean mid-swipe. bindViews must run first, because every other
 * method reads the views it looks up.
 */
public class VideoTabsController {
    public Context context;
    public View danmakuContainer;
    public View firstDivider;
    public View secondDivider;
    public View indicator;
    public Supplier filterSupplier;
    public int minLabelWidth;
    public NestedScrollView scrollView;
    public float position;
    public boolean indicatorMode;
    public boolean danmakuHidden;
    public TextView sortToggle;
    public TextView commentTab;
    public TextView videoTab;
    public TextView watchTogetherTab;
    private View.OnLayoutChangeListener layoutListener;

    // Measures the width the given text needs when laid out at the given height.
    public static int measureTextWidth(TextView textView, String text, int height) {
        // The text is swapped in only for the measure and then put back, so what is displayed is
        // unchanged. The result is the text's natural width.
        // getMeasuredWidth still returns this measure after the restore.
        CharSequence oldText = textView.getText();
        textView.setText(text);
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(height, ConstEncrypt.a(911125177, -2083055516)));
        textView.setText(oldText);
        return textView.getMeasuredWidth();
    }

    /**
     * Gives the centre of the tab's content in its parent's coordinates. moveIndicator treats a negative
     * return as "no position yet".
     */
    public static float tabCenterX(TextView textView) {
        if (JniBridge.jo(textView, -1789608329, -1973665011, -359575641) == null || JniBridge.ji(textView.getVisibility(), 767597884, -1075004314, 1739953031) != 0 || textView.getWidth() <= 0) {
            return ConstEncrypt.c(-1700834854, -796466425);
        }
        int contentWidth = JniBridge.g(JniBridge.g(textView.getWidth(), textView.getPaddingStart()), textView.getPaddingEnd());
        return JniBridge.f(textView.getLeft(), textView.getPaddingStart()) + contentWidth / 2.0f;
    }

    public static void styleTab(TextView tab, int tabPosition, float fraction, int selectedColor, int unselectedColor, ArgbEvaluator evaluator, boolean showFill) {
        switch (JniBridge.x1(1745966804)) {
            case 1:
                bj8.qx();
                break;
            case 2:
                zq7.qx();
                break;
            case 3:
                aj8.qx();
                break;
            case 0:
                // Capped at 1, so tabs one or more positions away look fully unselected. For
                // example, position 0.25 gives tab 1 a distance of 0.75: its colour is 75% of the
                // way to unselected and the stroke is 25% of full.
                float distance = Math.min(1.0f, Math.abs(fraction - tabPosition));
                tab.setTextColor(((Integer) evaluator.evaluate(distance, Integer.valueOf(selectedColor), Integer.valueOf(unselectedColor))).intValue());
                float strokeWidth = 0.0f + (ConstEncrypt.c(72625451, -834753339) * (1.0f - distance));
                if (JniBridge.ji(JniBridge.i(tab, BoldTextView.class) ? 1 : 0, 1008178117, -376505888, 536926456) != 0) {
                    ((BoldTextView) tab).setBoldStrokeWidth(strokeWidth);
                }
                if (JniBridge.ji(showFill ? 1 : 0, 1941370020, 1900810820, -144485315) != 0) {
                    // The selected tab gets up to 2 sp extra, and distance 0.75 adds 0.5 sp.
                    tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, ConstEncrypt.c(81328005, -1338948264) + ((1.0f - distance) * 2.0f));
                    break;
                }
                break;
            default:
                yq7.qx();
                break;
        }
    }

    /**
     * Only stores the flag. updateForTab reads it the next time it sets the danmaku container's visibility.
     */
    public void setDanmakuHidden(boolean hidden) {
        switch (JniBridge.x1(133992769)) {
            case 1:
                bj8.qx();
                break;
            case 2:
                zq7.qx();
                break;
            case 3:
                aj8.qx();
                break;
            case 0:
                this.danmakuHidden = hidden;
                break;
            default:
                yq7.qx();
                break;
        }
    }

    /**
     * Each call replaces any listeners set earlier on these tabs.
     */
    public void setTabClickListeners(final Runnable onVideoClick, final Runnable onCommentClick, final Runnable onWatchTogetherClick) {
        if (JniBridge.jo(this.videoTab, 2026636376, 1400572428, -567362423) != null && JniBridge.jo(onVideoClick, -888938584, -540947646, -514087369) != null) {
            this.videoTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    switch (JniBridge.x1(-734280281)) {
                        case 1:
                            bj8.qx();
                            break;
                        case 2:
                            zq7.qx();
                            break;
                        case 3:
                            aj8.qx();
                            break;
                        case 0:
                            onVideoClick.run();
                            break;
                        default:
                            yq7.qx();
                            break;
                    }
                }
            });
        }
        if (JniBridge.jo(this.commentTab, -995434294, 2134228048, 1309077063) != null && JniBridge.jo(onCommentClick, 1773245956, 1101730511, -578603498) != null) {
            this.commentTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onCommentClick.run();
                }
            });
        }
        if (JniBridge.jo(this.watchTogetherTab, 1313254650, -1939313268, 934769579) != null && JniBridge.jo(onWatchTogetherClick, 1509302919, -976070974, 1774044824) != null) {
            this.watchTogetherTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onWatchTogetherClick.run();
                }
            });
        }
    }

    public void setFilterSupplier(Supplier supplier) {
        this.filterSupplier = supplier;
    }

    public void setIndicatorMode(boolean enabled) {
        // Stored before the early return, so later setPosition, setWatchTogetherTabVisible and setCommentTabVisible calls use the new mode even when
        // views are missing.
        this.indicatorMode = enabled;
        if (JniBridge.jo(this.context, 1000689858, 1182589872, -2009071185) == null || JniBridge.jo(this.videoTab, -193620813, 511845570, 527303340) == null || JniBridge.jo(this.commentTab, 1180450782, -329602521, 1604265764) == null) {
            return;
        }
        if (JniBridge.ji(enabled ? 1 : 0, 1549027261, -1879954495, 641719969) == 0) {
            if (JniBridge.jo(this.indicator, -1812013204, -1430634772, -857910435) != null) {
                // When the mode is off, only the indicator is changed here. Dividers and padding
                // keep whatever an earlier call set.
                this.indicator.setVisibility(ConstEncrypt.a(-913042508, 1007526241));
                return;
            }
            return;
        }
        if (JniBridge.jo(this.firstDivider, 1999136701, 209642201, -1899022407) != null) {
            this.firstDivider.setVisibility(ConstEncrypt.a(747952125, -653433560));
        }
        if (JniBridge.jo(this.secondDivider, 298195794, 1126268841, -1484859866) != null) {
            this.secondDivider.setVisibility(ConstEncrypt.a(703755633, -596916316));
        }
        // Converts dp to px with rounding. For example, 8 dp at density 2.75 becomes 22 px.
        int px = Math.round(ConstEncrypt.c(753529621, -1740619320) * this.context.getResources().getDisplayMetrics().density);
        TextView videoTab = this.videoTab;
        videoTab.setPadding(0, videoTab.getPaddingTop(), px, this.videoTab.getPaddingBottom());
        TextView commentTab = this.commentTab;
        commentTab.setPadding(px, commentTab.getPaddingTop(), px, this.commentTab.getPaddingBottom());
        if (JniBridge.jo(this.watchTogetherTab, 12617958, 742102115, -647844264) != null) {
            TextView watchTogetherTab = this.watchTogetherTab;
            watchTogetherTab.setPadding(px, watchTogetherTab.getPaddingTop(), px, this.watchTogetherTab.getPaddingBottom());
        }
        if (JniBridge.jo(this.indicator, -1420339074, 1908183224, 796031515) != null) {
            this.indicator.setVisibility(View.VISIBLE);
            // Tabs have zero width until laid out, and tabCenterX needs a width. Re-placing the indicator
            // on every layout change keeps it aligned.
            if (this.layoutListener == null) {
                this.layoutListener = new View.OnLayoutChangeListener() {
                    @Override
                    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        VideoTabsController.this.onTabLayoutChange(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                    }
                };
            }
            View.OnLayoutChangeListener listener = this.layoutListener;
            this.videoTab.removeOnLayoutChangeListener(listener);
            this.videoTab.addOnLayoutChangeListener(listener);
            this.commentTab.removeOnLayoutChangeListener(listener);
            this.commentTab.addOnLayoutChangeListener(listener);
            if (JniBridge.jo(this.watchTogetherTab, 2115913950, 1155262671, -816049460) != null) {
                this.watchTogetherTab.removeOnLayoutChangeListener(listener);
                this.watchTogetherTab.addOnLayoutChangeListener(listener);
            }
        }
        // Reapplies the stored position so colours, sizes and the indicator match the new mode
        // straight away.
        setPosition(this.position);
    }

    public final void onTabLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        moveIndicator(this.position);
    }

    public void setSortClickListener(final Runnable onSortClick) {
        if (JniBridge.jo(this.sortToggle, -1148726226, 2072714404, 898988631) != null) {
            this.sortToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (JniBridge.jo(onSortClick, 1576524610, -1491884076, 259903051) != null) {
                        onSortClick.run();
                    }
                }
            });
        }
    }

    public void setPosition(float newPosition) {
        int selectedColor;
        int unselectedColor;
        if (JniBridge.jo(this.videoTab, -1737599803, 1410934540, 971948308) == null || JniBridge.jo(this.commentTab, -1535640561, -1611705164, -838788506) == null || JniBridge.jo(this.context, 595975841, -1878683193, 1176108475) == null) {
            return;
        }
        // Clamped to the three tab slots. For example, 2.7 becomes 2 and -0.3 becomes 0.
        float normalizedPosition = Math.max(0.0f, Math.min(2.0f, newPosition));
        // Stored clamped, because the layout listener passes this value back into moveIndicator. moveIndicator indexes
        // the tab array with it.
        this.position = normalizedPosition;
        // Math.round rounds halves up, so 1.5 is handled as tab 2.
        updateForTab(Math.round(normalizedPosition), JniBridge.jo(this.filterSupplier, 1365550862, -1598189925, 71342920) != null ? (String) this.filterSupplier.get() : StringEncrypt.r(new int[]{14579, 33178, 19128, 7598, 56539, 36081}, -484456482));
        if (JniBridge.ji(this.indicatorMode ? 1 : 0, -763191144, 821845417, 401035244) != 0) {
            selectedColor = ContextCompat.getColor(this.context, com.video.R.color.black);
        } else {
            selectedColor = ThemeColors2.resolveThemeColorOrZero(this.context, com.video.R.attr.colorPrimary);
        }
        if (JniBridge.ji(this.indicatorMode ? 1 : 0, 544092762, 612000631, -242359312) != 0) {
            unselectedColor = ContextCompat.getColor(this.context, com.video.R.color.textcolor_black_b3);
        } else {
            unselectedColor = ContextCompat.getColor(this.context, ConstEncrypt.a(1948124199, -2138982662));
        }
        ArgbEvaluator evaluator = new ArgbEvaluator();
        // One evaluator is shared by all tabs, because ArgbEvaluator holds no per-call state.
        styleTab(this.videoTab, 0, normalizedPosition, selectedColor, unselectedColor, evaluator, this.indicatorMode);
        styleTab(this.commentTab, 1, normalizedPosition, selectedColor, unselectedColor, evaluator, this.indicatorMode);
        if (JniBridge.jo(this.watchTogetherTab, 2022232020, -194792469, 2037567202) != null) {
            styleTab(this.watchTogetherTab, 2, normalizedPosition, selectedColor, unselectedColor, evaluator, this.indicatorMode);
        }
        // The indicator is moved only in the mode where setIndicatorMode made it visible.
        if (JniBridge.ji(this.indicatorMode ? 1 : 0, 1862028019, -859863314, 1473937088) != 0) {
            moveIndicator(normalizedPosition);
        }
    }

    public void setWatchTogetherTabVisible(boolean visible) {
        if (JniBridge.jo(this.watchTogetherTab, 2068116924, -2043071520, 149189761) != null) {
            this.watchTogetherTab.setVisibility(JniBridge.ji(visible ? 1 : 0, -787781902, 1508457665, 2105272558) != 0 ? View.VISIBLE : ConstEncrypt.a(-1668759664, 1762725189));
        }
        // In the mode set by setIndicatorMode(true), setIndicatorMode owns this divider's visibility, so it is left untouched.
        if (JniBridge.jo(this.secondDivider, 1443604681, 1495188981, -91430943) != null && JniBridge.ji(this.indicatorMode ? 1 : 0, 2100620318, 1386491417, -636915494) == 0) {
            this.secondDivider.setVisibility(JniBridge.ji(visible ? 1 : 0, 1741444594, -1431609309, 956204812) != 0 ? View.VISIBLE : ConstEncrypt.a(-1413390851, 1582886696));
        }
    }

    public void selectTab(Context context, int position) {
        if (JniBridge.jo(this.videoTab, -974544614, -944191188, -137831701) != null && JniBridge.jo(this.commentTab, -1387517721, -1951096551, -748602589) != null && JniBridge.jo(context, 2044034605, 2019133642, -199932870) != null) {
            // An int position still goes through setPosition's clamp to 0..2.
            setPosition(position);
        }
    }

    public void bindViews(View root) {
        this.context = root.getContext();
        this.videoTab = (TextView) root.findViewById(com.video.R.id.tv_tab_video);
        this.commentTab = (TextView) root.findViewById(com.video.R.id.tv_tab_comment);
        this.watchTogetherTab = (TextView) root.findViewById(com.video.R.id.tv_tab_watch_together);
        this.sortToggle = (TextView) root.findViewById(com.video.R.id.tv_comment_sort_toggle);
        this.danmakuContainer = root.findViewById(com.video.R.id.ll_danmaku_container);
        this.scrollView = (NestedScrollView) root.findViewById(com.video.R.id.nestedScrollView);
        this.indicator = root.findViewById(com.video.R.id.v_tab_indicator);
        this.firstDivider = root.findViewById(com.video.R.id.v_tab_divider_1);
        this.secondDivider = root.findViewById(com.video.R.id.v_tab_divider_2);
        // Must come after the field lookups, because equalizeLabelWidths reads context and sortToggle.
        equalizeLabelWidths(root);
    }

    public void setCommentTabVisible(boolean visible) {
        if (JniBridge.jo(this.commentTab, 853825232, 759727552, -365600307) != null) {
            this.commentTab.setVisibility(JniBridge.ji(visible ? 1 : 0, 386099832, -1269253242, 1455579939) != 0 ? View.VISIBLE : ConstEncrypt.a(892370685, -1062613976));
        }
        // In the mode set by setIndicatorMode(true), setIndicatorMode owns this divider's visibility, so it is left untouched.
        if (JniBridge.jo(this.firstDivider, -109188095, 1860682909, 1644403265) != null && JniBridge.ji(this.indicatorMode ? 1 : 0, 760934903, 1936476481, -1414591893) == 0) {
            this.firstDivider.setVisibility(JniBridge.ji(visible ? 1 : 0, -1646096827, 523189296, 2001993896) != 0 ? View.VISIBLE : ConstEncrypt.a(1999744905, -2102911652));
        }
    }

    public NestedScrollView getScrollView() {
        return this.scrollView;
    }

    /**
     * Returns the shared minimum width computed by equalizeLabelWidths. It is 0 until equalizeLabelWidths has run.
     */
    public int getMinLabelWidth() {
        switch (JniBridge.x2(-1735362353)) {
            case 1:
                bj8.qx();
                return 0;
            case 2:
                zq7.qx();
                return 0;
            case 3:
                aj8.qx();
                return 0;
            case 0:
                return this.minLabelWidth;
            default:
                yq7.qx();
                return 0;
        }
    }

    public void updateForTab(int positionIndex, String currentFilter) {
        // Expects the rounded tab index 0..2 that setPosition produces.
        int isVideoTab = JniBridge.ji(positionIndex, -1598333476, -1130386006, -373472597) == 0 ? 1 : 0;
        int isCommentTab = JniBridge.jeq(positionIndex, 1, 657527272, 2096772726, -1370319549) ? 1 : 0;
        if (JniBridge.jo(this.danmakuContainer, 1538044179, -187056642, 1525464624) != null) {
            int hideDanmaku = (JniBridge.ji(isVideoTab, -1903801633, -625339025, -1582961299) != 0 && JniBridge.ji(this.danmakuHidden ? 1 : 0, -102011234, 151926944, 92071139) == 0) ? 0 : 1;
            this.danmakuContainer.setVisibility(JniBridge.ji(hideDanmaku, 801113590, -1475006779, 1917622766) != 0 ? ConstEncrypt.a(-1668714024, 1762706189) : View.VISIBLE);
        }
        if (JniBridge.jo(this.sortToggle, -1130255068, 443918993, 1397601640) != null) {
            this.sortToggle.setVisibility(JniBridge.ji(isCommentTab, -133937265, 1835073295, 1627195997) != 0 ? View.VISIBLE : ConstEncrypt.a(1931573517, -2034709544));
            this.sortToggle.setText(JniBridge.ji(StringEncrypt.r(new int[]{14583, 33172, 19128}, -484456482).equalsIgnoreCase(currentFilter) ? 1 : 0, 346034808, -1614533756, 2130545441) != 0 ? StringEncrypt.r(new int[]{18546, 57181, 10590, 17220}, -484456482) : StringEncrypt.r(new int[]{24479, 58443, 49416, 38513}, -484456482));
        }
    }

    // Places the indicator between the centres of the two tabs around the given position.
    public final void moveIndicator(float position) {
        // Relies on position being within 0..2, as setPosition guarantees. A negative value would index
        // before the array.
        switch (JniBridge.x2(-359073562)) {
            case 1:
                bj8.qx();
                break;
            case 2:
                zq7.qx();
                break;
            case 3:
                aj8.qx();
                break;
            case 0:
                if (JniBridge.jo(this.indicator, -1922704126, 2140074852, 124951739) != null && JniBridge.ji(this.indicator.getVisibility(), -1024213580, 1132243584, 1947641321) == 0) {
                    TextView[] tabs = {this.videoTab, this.commentTab, this.watchTogetherTab};
                    // For example, 1.25 gives tab 1 and tab 2 with frac 0.25, so the indicator
                    // sits a quarter of the way between their centres.
                    int index = (int) Math.floor(position);
                    // Capped so position 2 pairs the last tab with itself.
                    int nextIndex = Math.min(2, JniBridge.f(index, 1));
                    float frac = position - index;
                    float startX = tabCenterX(tabs[index]);
                    float endX = tabCenterX(tabs[nextIndex]);
                    // With neither centre known, the indicator stays where it is. With only one
                    // known, it snaps to that one.
                    if (startX < 0.0f && endX < 0.0f) {
                        return;
                    }
                    if (startX < 0.0f) {
                        startX = endX;
                    }
                    if (endX < 0.0f) {
                        endX = startX;
                    }
                    float centerX = startX + ((endX - startX) * frac);
                    int indicatorWidth = this.indicator.getWidth();
                    // Before layout getWidth() is 0, so the declared layout width is used instead.
                    if (indicatorWidth <= 0) {
                        if (JniBridge.jo(this.indicator.getLayoutParams(), 1768533714, -1255479767, 702216742) != null) {
                            indicatorWidth = this.indicator.getLayoutParams().width;
                        } else {
                            indicatorWidth = 0;
                        }
                    }
                    // translationX is relative to the indicator's laid-out left edge, so this
                    // centres it only when that edge is at the tabs' origin.
                    this.indicator.setTranslationX(centerX - (indicatorWidth / 2.0f));
                    return;
                }
                return;
            default:
                yq7.qx();
                break;
        }
    }

    /**
     * Gives the sort toggle and the danmaku label the same minimum width: the widest of four
     * candidate texts. This way switching texts never resizes either view.
     */
    public void equalizeLabelWidths(View root) {
        if (JniBridge.jo(this.context, 489663736, 1498836804, -1310690975) != null) {
            TextView danmakuLabel = (TextView) root.findViewById(com.video.R.id.tv_danmaku_label);
            if (JniBridge.jo(this.sortToggle, -148928205, 444053287, 418483401) == null || JniBridge.jo(danmakuLabel, -933509503, -340705308, -697087048) == null) {
                return;
            }
            float density = this.context.getResources().getDisplayMetrics().density;
            int heightPx = (int) (ConstEncrypt.c(-153402605, 1094906318) * density + ConstEncrypt.c(1195047121, -1918678516));
            // The last two labels are the same texts updateForTab puts on the sort toggle.
            String[] labels = {StringEncrypt.r(new int[]{27470, 4602, 5621, 17310}, -484456482), StringEncrypt.r(new int[]{26534, 57262, 7103, 34854}, -484456482), StringEncrypt.r(new int[]{24479, 58443, 49416, 38513}, -484456482), StringEncrypt.r(new int[]{18546, 57181, 10590, 17220}, -484456482)};
            int i = 0;
            int maxWidth = 0;
            while (!JniBridge.jge(i, 4, -1405520481, -1163618393, -486256411)) {
                // Measured with danmakuLabel's font and size, then applied to both views.
                int width = measureTextWidth(danmakuLabel, labels[i], heightPx);
                if (width > maxWidth) {
                    maxWidth = width;
                }
                i++;
            }
            this.minLabelWidth = maxWidth;
            this.sortToggle.setMinWidth(this.minLabelWidth);
            danmakuLabel.setMinWidth(this.minLabelWidth);
        }
    }
}

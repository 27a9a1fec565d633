/*
 * Shows a swipeable strip of full-size images in a ViewPager2, with a rounded progress bar at the
 * bottom right and a single-line title beside it. setData stores the item and title lists, and the
 * adapter turns an adapter position into an item index through toRealPosition. Page-change
 * callbacks drive the title animation and the bar, and pass item indexes on to an optional
 * external callback. Auto-play is a runnable on a main-looper Handler that moves the pager one
 * page on and posts itself again. Touch, attach, detach, window, view, fragment and on-screen
 * visibility changes all end in startAutoPlay or stopAutoPlay.
 */
package com.video.utils.banner;

import android.aj8;
import android.bj8;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.yq7;
import android.zq7;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.view.BoldTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义轮播图组件。
 * 底层基于 ViewPager2 + RecyclerView 实现，主要负责轮播、自动播放和指示器展示。
 */
public class CustomizedBanner extends RelativeLayout {

    /**
     * Item source that bindItem indexes by item index. setData replaces it and release sets it to
     * null.
     */
    public List items = new ArrayList<>();
    public boolean autoPlayEnabled = true;
    /**
     * Delay used by both startAutoPlay and autoPlayRunnable's repost. setAutoPalyTime replaces it.
     */
    public int autoPlayInterval = ConstEncrypt.a(897040781, -1058118624);
    /**
     * Holds the raw adapter position, not the item index. onPageSelected and realignCurrentItem
     * write it.
     */
    public int currentPosition = 0;

    public ViewPager2 viewPager;
    public BannerAdapter adapter;
    /**
     * Bound to the main looper, so the auto-play tick runs on the UI thread and may touch the
     * pager directly.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * startAutoPlay sets this to true and stopAutoPlay sets it to false. The tick reads it before
     * posting again, so a stop between ticks ends the chain.
     */
    public boolean autoPlaying = false;
    /**
     * True from SCROLL_STATE_DRAGGING until SCROLL_STATE_IDLE. While it is true, startAutoPlay
     * does nothing and a touch release does not restart play.
     */
    public boolean userScrolling = false;
    public OnItemClickListener onItemClickListener;
    /**
     * Gets onPageScrolled and onPageSelected with item indexes. It gets scroll-state changes
     * unchanged.
     */
    public ViewPager2.OnPageChangeCallback externalPageCallback;
    public List titles = new ArrayList<>();
    // 内置指示器和底部文字
    public IndicatorView indicator;
    public BoldTextView tipView;
    /**
     * Stored by setExternalHandler. In the code shown, its only use is in stopAutoPlay.
     */
    public Handler externalHandler;
    // 这些状态影响自动轮播的启停时机。
    public boolean fragmentVisible = true;
    /**
     * Written by setInScreenVisible, which updateInScreenVisible feeds with a fresh measurement.
     */
    public boolean inScreenVisible = true;
    // 是否显示内置指示器和底部文字。
    // true 时显示指示器和文字，false 时隐藏。
    public boolean builtInChromeVisible = true;

    /**
     * Posted by setData so the realign runs again after the pager has handled the new data, and
     * auto-play then starts. stopAutoPlay also cancels it.
     */
    public final Runnable syncRunnable = () -> {
        realignCurrentItem();
        startAutoPlay();
    };

    /**
     * One auto-play step: it checks several conditions, smooth-scrolls one page forward and, while
     * still playing, queues the next step.
     */
    public final Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            // A nonzero result here takes one of four calls and returns without moving the pager
            // or posting again, so the auto-play chain stops until startAutoPlay runs again.
            int mode = JniBridge.x2(-1578080070);
            if (mode != 0) {
                if (mode == 1) {
                    bj8.qx();
                } else if (mode == 2) {
                    zq7.qx();
                } else if (mode == 3) {
                    aj8.qx();
                } else {
                    yq7.qx();
                }
                return;
            }
            // Each early return below also skips the repost, so the chain ends. Only a later
            // startAutoPlay call resumes it.
            if (JniBridge.jo(viewPager, -103799133, 1806545180, 1743005026) == null
                    || JniBridge.ji(autoPlayEnabled ? 1 : 0, -1257226324, 1127206872, 61227689) == 0
                    || JniBridge.ji(autoPlaying ? 1 : 0, -1318453044, -303857137, -1458556898) == 0
                    || JniBridge.ji(isLoopable() ? 1 : 0, 393736579, 1438989839, -1221886639) == 0
                    || JniBridge.ji(viewPager.getScrollState(), -1356177733, -66121728, -1497564058) != 0) {
                return;
            }
            // Moves one adapter position forward with animation. The callback then maps that
            // position to an item index for the title, the bar and external listeners.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            // When the smooth scroll later reaches IDLE, the page callback calls startAutoPlay.
            // That removes this post through stopAutoPlay and queues a fresh one, so the wait is
            // counted from the end of the scroll.
            if (JniBridge.ji(autoPlaying ? 1 : 0, -962711526, -1008620177, -253349976) != 0) {
                handler.postDelayed(this, autoPlayInterval);
            }
        }
    };

    /**
     * Single registered pager callback. It keeps the banner's own state in step and forwards
     * events to externalPageCallback afterwards.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            // 用户拖动开始时先停止自动播放，回到空闲状态后再重新起播
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                // Setting the flag before stopping keeps a finger-up in dispatchTouchEvent from
                // restarting play in the middle of a drag.
                userScrolling = true;
                stopAutoPlay();
            } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                userScrolling = false;
                // Realigning first means a pager that drifted near either end of the adapter range
                // is moved back before the next tick is timed.
                realignCurrentItem();
                startAutoPlay();
                // 处于空闲时重新启动自动播放
            }
            // Forwarded for every state, after the banner's own handling.
            if (JniBridge.jo(externalPageCallback, -1237951183, -1896243562, -849972870) != null) {
                externalPageCallback.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (JniBridge.jo(externalPageCallback, -80863027, -1549888064, -1389819952) != null) {
                // Only the position is mapped to an item index. The offset and pixels pass through
                // unchanged, while the title and bar updates below get the raw position and map it
                // themselves.
                externalPageCallback.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
            }
            updateTitles(position, positionOffset);
            updateIndicator(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            // Stores the raw position even when the list is empty.
            currentPosition = position;
            // With no items, neither the bar nor the external callback hears about the selection.
            if (getRealCount() > 0) {
                int realPosition = toRealPosition(position);
                if (JniBridge.jo(indicator, 7784414, 1524654613, -1357965546) != null) {
                    indicator.setOffset(realPosition);
                }
                if (JniBridge.jo(externalPageCallback, 2013333217, -2127108111, 212751309) != null) {
                    externalPageCallback.onPageSelected(realPosition);
                }
            }
        }
    };

    public CustomizedBanner(Context context) {
        this(context, null);
    }

    public CustomizedBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here. attrs and defStyleAttr go only to the superclass, and every
     * child view is built in code.
     */
    public CustomizedBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * 初始化内部视图
     * viewPager: 用于展示图片的ViewPager2
     * indicator: 内置指示器容器
     * tipView: 内置文字容器
     *
     * @param context 上下文
     */
    public final void initViews(Context context) {
        // Order matters: the title is laid out LEFT_OF the indicator's id, and setupTitles edits
        // the indicator's layout params, so the indicator must exist first.
        setupViewPager(context);
        setupIndicatorContainer(context);
        setupTitles(context);
    }

    private void setupViewPager(Context context) {
        viewPager = new ViewPager2(context);
        // Keeping one page on each side attached lets DepthPageTransformer place the neighbouring
        // page during a swipe.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setUserInputEnabled(true);
        viewPager.setPageTransformer(new DepthPageTransformer());
        adapter = new BannerAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // Index 0 puts the pager beneath the indicator and title added later, so they draw on top
        // of the images.
        addView(viewPager, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Deferred to a later pass of the main message loop rather than run inside the
        // constructor.
        viewPager.post(this::disableItemAnimator);
    }

    /**
     * ViewPager2 的每一页就是一张图片，不需要插入/删除动画。
     * 此处关闭内部 RecyclerView 的默认 ItemAnimator。
     */
    public final void disableItemAnimator() {
        try {
            // Depends on the pager's first child being its RecyclerView. A failed cast is
            // swallowed, and the default animator stays.
            RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
            if (JniBridge.jo(recyclerView, -1731331323, -823800265, -1548646417) != null) {
                recyclerView.setItemAnimator(null);
            }
        } catch (Exception ignored) {
        }
    }


    public final void disableOverScroll() {
        int mode = JniBridge.x2(-23255365);
        if (mode != 0) {
            if (mode == 1) {
                bj8.qx();
            } else if (mode == 2) {
                zq7.qx();
            } else if (mode == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        // Same child lookup as disableItemAnimator. Any exception leaves the list as it was.
        if (JniBridge.jo(viewPager, -1855014525, 735214673, 1327855375) != null) {
            try {
                RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
                if (JniBridge.jo(recyclerView, 1559087565, 1930895403, -631022789) != null) {
                    // Removes the edge glow at the ends. Turning off nested scrolling keeps the
                    // inner list from sending nested-scroll events to scrolling parents.
                    recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
                    recyclerView.setNestedScrollingEnabled(false);
                }
            } catch (Exception ignored) {
                StringEncrypt.r(new int[]{28273, 55075, 7186, 19218, 35434, 55877, 9440, 27711, 42506, 49487, 1940,
                        19941, 64438, 47377, 27535, 13450}, 135434000);
                StringEncrypt.r(new int[]{28276, 55095, 7176, 19210, 35424, 55884, 9385, 27697, 42496, 49419, 1957,
                        19937, 64428, 47455, 27532, 13465, 65275, 46796, 12475, 62672, 48392, 27331, 10530, 65288,
                        17848}, 135434000);
            }
        }
    }

    /**
     * 创建右下角的指示器
     *
     * @param context 上下文
     */
    private void setupIndicatorContainer(Context context) {
        // Size values are in dp and are turned into pixels with the current density through
        // dpToPx.
        int width = dpToPx(context, ConstEncrypt.c(-481966614, 1476163383));
        int height = dpToPx(context, ConstEncrypt.c(1719547812, -752384647));
        indicator = new IndicatorView(context, width, height);
        // The id lets the title view anchor itself LEFT_OF this view.
        indicator.setId(R.id.ycbanner_pointId);
        LayoutParams params = new LayoutParams(ConstEncrypt.a(816315689, 985772042),
                ConstEncrypt.a(487614931, 393618672));
        params.addRule(ConstEncrypt.a(-1378399315, 1481570684));
        params.addRule(ConstEncrypt.a(-356427200, 525920406));
        params.rightMargin = dpToPx(context, ConstEncrypt.c(-1324357752, 95835477));
        addView(indicator, params);
    }

    private void setupTitles(Context context) {
        // Used for the title's bottom margin below, and again for the indicator's bottom margin at
        // the end of this method.
        int tipBottomMargin = dpToPx(context, ConstEncrypt.c(842623843, -2036278850));
        tipView = new BoldTextView(context);
        tipView.setId(R.id.ycbanner_tipId);
        tipView.setSingleLine(true);
        tipView.setEllipsize(TextUtils.TruncateAt.END);
        // getTipTextSize already turned sp into pixels, so COMPLEX_UNIT_PX is needed here to avoid
        // scaling twice.
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTipTextSize(context));
        tipView.setBoldStrokeWidth(ConstEncrypt.c(-2083007351, 1234069076));
        tipView.setShadowLayer(2f, 0f, 0f, ConstEncrypt.a(-1308574993, -1952905166));
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, ConstEncrypt.a(-359691414, -521550263));
        params.addRule(ConstEncrypt.a(-1682452491, 1848540452));
        // With MATCH_PARENT width, this rule ends the title at the indicator's left edge, so long
        // text is ellipsized before it reaches the bar.
        params.addRule(LEFT_OF, R.id.ycbanner_pointId);
        params.leftMargin = dpToPx(context, ConstEncrypt.c(821292693, -2075501496));
        params.bottomMargin = tipBottomMargin;
        addView(tipView, params);
        // 文字默认白色。
        setTipTextColor(Color.WHITE);

        // Read after setTextSize, so the line height matches the final text size. It then feeds
        // the indicator's bottom margin, together with the dp gap.
        int fontHeightPx = tipView.getPaint().getFontMetricsInt(null);
        int gap = dpToPx(context, ConstEncrypt.c(-2138498589, 902867774));
        int indicatorBottomGap = JniBridge.g(fontHeightPx, gap) / 2;
        // These are the params setupIndicatorContainer attached. Changing them here, before the
        // first layout, needs no extra requestLayout.
        LayoutParams indicatorParams = (LayoutParams) indicator.getLayoutParams();
        indicatorParams.bottomMargin = JniBridge.f(tipBottomMargin, indicatorBottomGap);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setBuiltInChromeVisible(boolean visible) {
        // When this check matches the old flag against the new one, nothing is redone.
        if (JniBridge.jeq(builtInChromeVisible ? 1 : 0, visible ? 1 : 0, 2019632460, 298847322, -1675060277)) {
            return;
        }
        builtInChromeVisible = visible;
        if (JniBridge.jo(tipView, 2108777002, 1449479408, -565339129) != null) {
            // The hidden state uses a constant visibility value rather than GONE or INVISIBLE by
            // name.
            tipView.setVisibility(JniBridge.ji(visible ? 1 : 0, -1248181127, -1842194457, -768499389) != 0
                    ? VISIBLE : ConstEncrypt.a(565298449, -735545404));
            if (JniBridge.ji(visible ? 1 : 0, -775017380, 693263584, 218481249) != 0
                    && JniBridge.jo(viewPager, -143238071, -861089291, -834453663) != null) {
                // Offset 0f draws the current page's title as if the pager were at rest.
                updateTitles(viewPager.getCurrentItem(), 0f);
            }
        }
        // Runs even without a title view, so the bar's visibility always follows the flag.
        refreshIndicator();
    }

    /**
     * Only binds after this call use the listener. Setting it before setData, whose
     * notifyDataSetChanged rebinds every page, makes it cover the first images.
     */
    public void setOnBindListener(OnBindItemListener onBindListener) {
        int mode = JniBridge.x1(-952658108);
        if (mode != 0) {
            if (mode == 1) {
                bj8.qx();
            } else if (mode == 2) {
                zq7.qx();
            } else if (mode == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        if (JniBridge.jo(adapter, 501354181, -1846854891, 2039514893) != null) {
            adapter.setBindListener(onBindListener);
        }
    }

    /**
     * Takes effect from the next page event. Nothing is replayed to a newly set callback.
     */
    public void setOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        this.externalPageCallback = callback;
    }

    public void setExternalHandler(Handler handler) {
        this.externalHandler = handler;
    }

    /**
     * 是否自动滚动
     *
     * @param autoPlay 是否自动滚动（true：自动滚动）
     */
    public void setAutoPlayAble(boolean autoPlay) {
        // startAutoPlay checks the flag again along with the other conditions, so enabling alone
        // may still not start play.
        int mode = JniBridge.x2(1905081547);
        if (mode != 0) {
            if (mode == 1) {
                bj8.qx();
            } else if (mode == 2) {
                zq7.qx();
            } else if (mode == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        autoPlayEnabled = autoPlay;
        if (JniBridge.ji(autoPlay ? 1 : 0, -1409157780, -1130038010, -449004873) != 0) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    public void setAutoPalyTime(int millis) {
        // Zero or negative input falls back to a constant default. A tick already queued keeps its
        // old delay; the new value applies from the next post.
        int interval = millis > 0 ? millis : ConstEncrypt.a(1765035172, -1666324215);
        autoPlayInterval = interval;
    }

    /**
     * 当前页面是否处于可见状态。
     */
    public void setFragmentVisible(boolean visible) {
        // When the flag matches its current value, the auto-play state is left alone.
        if (JniBridge.jeq(fragmentVisible ? 1 : 0, visible ? 1 : 0, -1740012190, -1979716669, -466625412)) {
            return;
        }
        fragmentVisible = visible;
        // Only the view's own visibility is passed on. The fragment and on-screen flags are read
        // inside startAutoPlay.
        updateAutoPlay(JniBridge.ji(getVisibility(), -962944920, 388068990, 606233803) == 0);
    }

    /**
     * 由外部主动设置 Banner 是否处于屏幕可见范围内。
     */
    public void setInScreenVisible(boolean visible) {
        if (JniBridge.jeq(inScreenVisible ? 1 : 0, visible ? 1 : 0, 1170638194, -1598549999, 283584446)) {
            return;
        }
        inScreenVisible = visible;
        // As in setFragmentVisible, only this view's own visibility goes to updateAutoPlay.
        updateAutoPlay(JniBridge.ji(getVisibility(), -345142059, 973635144, 620511296) == 0);
    }

    /**
     * 手动同步 Banner 是否仍在屏幕可见范围内。
     */
    public void updateInScreenVisible() {
        int mode = JniBridge.x2(817655993);
        if (mode != 0) {
            if (mode == 1) {
                bj8.qx();
            } else if (mode == 2) {
                zq7.qx();
            } else if (mode == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        // While the host page is marked hidden, the on-screen flag keeps its last value and is not
        // measured again.
        if (JniBridge.ji(fragmentVisible ? 1 : 0, 571965898, -2040952790, 1373092669) == 0) {
            return;
        }
        // isVisibleOnScreen measures this view's position on screen now, and setInScreenVisible
        // starts or stops play from it.
        setInScreenVisible(isVisibleOnScreen());
    }

    public void setData(List data, List titles) {
        int mode = JniBridge.x(-2123091109);
        if (mode != 0) {
            if (mode == 1) {
                bj8.qx();
            } else if (mode == 2) {
                zq7.qx();
            } else if (mode == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        // Stopping first keeps a queued tick from scrolling while the adapter switches to the new
        // lists.
        stopAutoPlay();
        // When the null check on the argument matches, an empty list is stored instead. The same
        // applies to titles below.
        this.items = JniBridge.jo(data, 2034894114, 599254908, -1352380285) == null ? new ArrayList<Object>() : data;
        this.titles = JniBridge.jo(titles, -1115652932, -2025280667, -816749308) == null
                ? new ArrayList<Object>() : titles;
        // Runs before notifyDataSetChanged. setCount resets the bar's offset to 0 and asks for a
        // new layout, because the bar's width depends on the count.
        refreshIndicator();
        int realCount = getRealCount();
        adapter.notifyDataSetChanged();
        // For an empty list, the method ends after clearing the pager, and auto-play stays
        // stopped.
        if (JniBridge.ji(realCount, 822876686, 1197292216, -2084007317) == 0) {
            return;
        }
        // The immediate realign moves the pager back into the start range. The posted syncRunnable
        // repeats it once the pager has processed the change, then starts play.
        realignCurrentItem();
        // Removing first means repeated setData calls leave a single pending sync.
        viewPager.removeCallbacks(syncRunnable);
        viewPager.post(syncRunnable);
    }

    public void release() {
        stopAutoPlay();
        // A null token removes every callback and message on this banner's own handler.
        handler.removeCallbacksAndMessages(null);
        if (JniBridge.jo(viewPager, 207018418, -2012879603, 1909100130) != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
            // Detaching the adapter lets the pager drop its pages. The fields below are then
            // cleared, so the listeners and lists are no longer held.
            viewPager.setAdapter(null);
        }
        externalPageCallback = null;
        onItemClickListener = null;
        adapter = null;
        items = null;
        titles = null;
    }

    public final void refreshIndicator() {
        int mode = JniBridge.x1(1367141477);
        if (mode != 0) {
            if (mode == 1) {
                bj8.qx();
            } else if (mode == 2) {
                zq7.qx();
            } else if (mode == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        if (JniBridge.jo(indicator, 1984520430, -984675819, 1184880678) == null) {
            return;
        }
        // The bar shows only when the list can loop and the built-in chrome flag is on. When it is
        // hidden, its count is set to 0.
        boolean loopable = JniBridge.ji(isLoopable() ? 1 : 0, -305025601, -1524000589, -1117681711) != 0;
        boolean visible = loopable
                && JniBridge.ji(builtInChromeVisible ? 1 : 0, 165983015, 1720073153, -1694811589) != 0;
        indicator.setCount(JniBridge.ji(visible ? 1 : 0, 1533705741, 500051838, -1287789650) != 0
                ? getRealCount() : 0);
        indicator.setVisibility(JniBridge.ji(visible ? 1 : 0, 752045867, -1056112083, 407371739) == 0
                ? ConstEncrypt.a(906514952, -1013849891) : VISIBLE);
    }

    @Override
    public void onAttachedToWindow() {
        int mode = JniBridge.x1(-1978455928);
        if (mode != 0) {
            if (mode == 1) {
                bj8.qx();
            } else if (mode == 2) {
                zq7.qx();
            } else if (mode == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        // The visibility check after super decides whether play starts again after a detach
        // stopped it.
        super.onAttachedToWindow();
        // 根据组件自身的可见性决定是否开始自动轮播。
        updateAutoPlay(JniBridge.ji(getVisibility(), 680836351, -1664591784, 1103451770) == 0);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping on detach keeps ticks from scrolling a pager that is no longer in a window.
        stopAutoPlay();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        // The platform calls this when this view or any ancestor changes visibility. Hence
        // changedView's new state is combined with this view's own getVisibility.
        super.onVisibilityChanged(changedView, visibility);
        // 当前组件自己的 View 可见性变化，也要同步到自动轮播判断里。
        updateAutoPlay(JniBridge.ji(visibility, -671572054, -158393447, -722585874) == 0
                && getVisibility() == VISIBLE);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        int mode = JniBridge.x2(85853182);
        if (mode != 0) {
            if (mode == 1) {
                bj8.qx();
            } else if (mode == 2) {
                zq7.qx();
            } else if (mode == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        // The window's visibility alone decides start or stop here. The other flags are checked
        // inside startAutoPlay.
        super.onWindowVisibilityChanged(visibility);
        // 当前组件所在窗口可见性变化。
        updateAutoPlay(JniBridge.ji(visibility, -1508148717, -1246594478, -433016164) == 0);
    }

    /**
     * 根据组件自身 View 可见状态开启或停止自动轮播，页面状态和屏幕可见状态在 startAutoPlay 中判断。
     */
    public final void updateAutoPlay(boolean viewVisible) {
        if (JniBridge.ji(viewVisible ? 1 : 0, -742629352, -1989255288, -1354003123) != 0) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touch handling for auto-play applies only when play is enabled and the list can loop.
        // super is called in every case, so the pager still gets every event.
        if (JniBridge.ji(autoPlayEnabled ? 1 : 0, 2046911272, -1765480108, 425474209) != 0
                && JniBridge.ji(isLoopable() ? 1 : 0, -2028180058, -2098093930, -260800531) != 0) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                // Stopping on touch-down keeps a tick from moving the page under a finger that is
                // holding or tapping it.
                stopAutoPlay();
            } else if (action == MotionEvent.ACTION_UP
                    || action == MotionEvent.ACTION_CANCEL
                    || action == MotionEvent.ACTION_OUTSIDE) {
                // After a drag, the IDLE scroll state restarts play instead. This only covers taps
                // and holds that never became a drag.
                if (JniBridge.ji(userScrolling ? 1 : 0, 1071455250, 52221178, -916948427) == 0) {
                    startAutoPlay();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 启动自动轮播
     */
    public void startAutoPlay() {
        // Clearing first keeps at most one tick queued however often this is called. It also drops
        // a pending syncRunnable from setData.
        stopAutoPlay();
        if (JniBridge.ji(userScrolling ? 1 : 0, 1559951819, -1327967304, 431724718) != 0
                || JniBridge.ji(fragmentVisible ? 1 : 0, -2053182254, -1256643357, -987858196) == 0
                || JniBridge.ji(inScreenVisible ? 1 : 0, -1530488860, -695851143, -2015821248) == 0
                || JniBridge.ji(autoPlayEnabled ? 1 : 0, 1800056945, -1204559526, 652272630) == 0
                || JniBridge.ji(isLoopable() ? 1 : 0, -212247651, -1476733162, -1590018474) == 0) {
            return;
        }
        autoPlaying = true;
        // The first step waits a full interval rather than moving at once.
        handler.postDelayed(autoPlayRunnable, autoPlayInterval);
    }

    /**
     * 停止自动轮播
     */
    public void stopAutoPlay() {
        // The flag is cleared before the callbacks are removed, so a tick that is already running
        // sees it and does not post again.
        autoPlaying = false;
        handler.removeCallbacks(autoPlayRunnable);
        if (JniBridge.jo(viewPager, 2027871903, -1379284553, 546219509) != null) {
            viewPager.removeCallbacks(syncRunnable);
        }
        if (JniBridge.jo(externalHandler, 1152444707, -976915410, 1961635792) != null) {
            // Only the banner's own tick is removed from the handler given to setExternalHandler;
            // the owner's other callbacks and messages on it stay queued.
            externalHandler.removeCallbacks(autoPlayRunnable);
        }
    }

    public void updateTitles(int position, float positionOffset) {
        if (JniBridge.ji(getRealCount(), -958289036, -1010148058, -256752497) == 0
                || JniBridge.ji(builtInChromeVisible ? 1 : 0, -2032602918, -1652763200, -297953337) == 0) {
            return;
        }
        int realPosition = toRealPosition(position);
        // The next item index comes from the current index plus one and the item count. The title
        // may show it once the swipe passes the switch point.
        int nextPosition = JniBridge.k(realPosition + 1, getRealCount());
        // A fixed dp width, not the banner's width, sets how far the title slides during a swipe.
        float cardWidth = dpToPx(getContext(), ConstEncrypt.c(1735233588, -746315031));
        bindTitle(tipView, titles, realPosition, nextPosition, positionOffset, cardWidth);
    }

    /**
     * 给固定 TextView 绑定当前页标题，并增加横向位移动画效果。
     */
    public final void bindTitle(TextView container,
                                List titles,
                                int position,
                                int nextTitlePosition,
                                float positionOffset,
                                float pageWidth) {
        // When any guard fails, including the position check against titles.size(), the view keeps
        // its previous text, alpha and translation. This can happen when titles is shorter than
        // the item list.
        if (JniBridge.jo(container, -1517172589, 151157968, 1493829278) == null
                || JniBridge.jo(titles, -1575296167, 1930349411, 613260007) == null
                || JniBridge.ji(titles.isEmpty() ? 1 : 0, -667654179, 1559493443, 1901997635) != 0
                || !JniBridge.jlt(position, titles.size(), 1877579241, 1101525577, -606612099)) {
            return;
        }
        ConstEncrypt.c(170384139, -1051193424);
        float clamped = positionOffset;
        // Below the threshold the current title fades out and slides left in step with the offset.
        // Above it, the next title fades in from the right. For example, a computed alpha of 0.5
        // gives opacity 0.5 and a shift of minus half the width in the first branch.
        if (clamped <= ConstEncrypt.c(-1108120460, 1988933839)) {
            container.setText((CharSequence) titles.get(position));
            float alpha = clamped / ConstEncrypt.c(1665635159, -1472706580);
            container.setAlpha(1f - alpha);
            container.setTranslationX(-pageWidth * alpha);
        } else {
            // When the next index fails the size check, the old text stays while the fade-in still
            // runs.
            if (!JniBridge.jge(nextTitlePosition, titles.size(), 459354295, -835165066, 549512732)) {
                container.setText((CharSequence) titles.get(nextTitlePosition));
            }
            float alpha = (clamped - ConstEncrypt.c(1432181668, -1641902305)) / ConstEncrypt.c(-628818036, 269582748);
            container.setAlpha(alpha);
            container.setTranslationX(pageWidth * (1f - alpha));
        }
        // A null, empty or whitespace-only title hides the view through the constant visibility
        // value, so no empty shadowed strip shows.
        CharSequence text = container.getText();
        boolean hasText = JniBridge.jo(text, 816678721, 172321595, -814653785) != null
                && JniBridge.ji(text.toString().trim().isEmpty() ? 1 : 0, -931927016, 227160194, 811626055) == 0;
        container.setVisibility(JniBridge.ji(hasText ? 0 : 1, -917017865, -1130000674, -2140449036) != 0
                ? ConstEncrypt.a(873113486, -1047325349) : VISIBLE);
    }

    /**
     * 根据 ViewPager 的滚动偏移，平滑更新指示器指示位置。
     */
    public final void updateIndicator(int position, float offset) {
        int mode = JniBridge.x(1644360546);
        if (mode != 0) {
            if (mode == 1) {
                bj8.qx();
            } else if (mode == 2) {
                zq7.qx();
            } else if (mode == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        // A list that can't loop leaves the bar where setCount put it.
        if (JniBridge.jo(indicator, -1892713504, 425514191, 1676287474) == null
                || JniBridge.ji(isLoopable() ? 1 : 0, 140450041, 664782486, -631673678) == 0) {
            return;
        }
        int realPosition = toRealPosition(position);
        // 从最后一页滑向第一页时，指示器从末尾回到开头
        boolean lastToFirst = JniBridge.jeq(realPosition, JniBridge.g(getRealCount(), 1),
                1391273236, 1054157613, -1717453596) && offset > 0f;
        // Otherwise the bar tracks position plus offset. Item 1 at offset 0.4 gives 1.4, so the
        // bar sits between its second and third segments.
        float targetPosition = lastToFirst
                ? (1 - offset) * JniBridge.g(getRealCount(), 1)
                : realPosition + offset;
        indicator.setOffset(targetPosition);
    }

    public boolean isLoopable() {
        // Auto-play, touch handling, the bar and position mapping all depend on this single test
        // of the item count.
        return !JniBridge.jle(getRealCount(), 1, 1426874346, 725584041, -1951767138);
    }

    public final boolean isVisibleOnScreen() {
        // isShown requires this view and every ancestor to be visible and attached.
        // getGlobalVisibleRect returns false when the view is fully clipped, and the empty check
        // rejects a zero-area result.
        Rect globalRect = new Rect();
        return JniBridge.ji(isShown() ? 1 : 0, 1381227426, -617827731, 2095504146) != 0
                && JniBridge.ji(getGlobalVisibleRect(globalRect) ? 1 : 0, -20801667, -1543493555, -1352987155) != 0
                && JniBridge.ji(globalRect.isEmpty() ? 1 : 0, 307541323, -1953518654, 1816308820) == 0;
    }

    public final void realignCurrentItem() {
        // A list that can't loop, or a missing pager, leaves the position alone.
        if (JniBridge.ji(isLoopable() ? 1 : 0, -1485693347, 1473257333, 87798773) == 0
                || JniBridge.jo(viewPager, -1411933608, -82428531, -1520954104) == null) {
            return;
        }
        int current = viewPager.getCurrentItem();
        int realCount = getRealCount();
        // 当前位置太靠近两端时，跳回起始区间内对应的页面
        int target = (JniBridge.jlt(current, realCount, -305122692, 902827215, 765037678)
                || JniBridge.jge(current, JniBridge.g(ConstEncrypt.a(813309133, -974934412) * realCount, realCount),
                1630066134, 398865210, -2089331663))
                ? getStartPosition() + toRealPosition(current)
                : current;
        if (!JniBridge.jeq(current, target, 1241072694, -1251579958, 151425313)) {
            // false jumps without animation, so the image on screen does not change.
            // currentPosition is updated here too, because it must hold the new raw position.
            viewPager.setCurrentItem(target, false);
            currentPosition = target;
        }
    }

    public int toRealPosition(int position) {
        // When the list can't loop, every adapter position maps to index 0.
        return JniBridge.ji(isLoopable() ? 1 : 0, -489037177, -1821497278, -2077329384) != 0
                ? JniBridge.k(position, getRealCount()) : 0;
    }

    public int getCurrentRealPosition() {
        // Returns 0 both for a missing pager and for an empty list, so callers can't tell these
        // apart from the first item.
        if (JniBridge.jo(viewPager, -525656026, -177969370, -531171875) == null) {
            return 0;
        }
        if (JniBridge.ji(getRealCount(), -2027754056, 1117976123, 806988126) == 0) {
            return 0;
        }
        return toRealPosition(viewPager.getCurrentItem());
    }

    public int getRealCount() {
        // Returns 0 when the null check on items matches, for example after release. Otherwise it
        // returns the list's size.
        return JniBridge.jo(items, 429960583, -2105203716, 1857830054) == null ? 0 : items.size();
    }

    public int getStartPosition() {
        int mode = JniBridge.x2(-1859969243);
        if (mode != 0) {
            if (mode == 1) {
                bj8.qx();
            } else if (mode == 2) {
                zq7.qx();
            } else if (mode == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return 0;
        }
        // For a list that can't loop, the start is 0. Otherwise it is a constant multiple of the
        // item count.
        return JniBridge.ji(isLoopable() ? 1 : 0, -1164013006, 988634321, 1978301502) != 0
                ? ConstEncrypt.a(1941951410, -2044305059) * getRealCount() : 0;
    }

    // duration 大于 0 时关闭内部 RecyclerView 的过度滚动效果
    public void setPageChangeDuration(int duration) {
        // Only whether duration is positive matters here. The value itself is not stored or
        // applied.
        if (duration > 0) {
            disableOverScroll();
        }
    }

    /**
     * Holds a reference back to the banner so it can read the current items, count and click
     * listener on every bind instead of copying them.
     */
    public static class BannerAdapter extends RecyclerView.Adapter {

        public final CustomizedBanner banner;
        public OnBindItemListener bindListener;

        public BannerAdapter(CustomizedBanner banner) {
            this.banner = banner;
        }

        public void setBindListener(OnBindItemListener bindListener) {
            this.bindListener = bindListener;
        }

        @Override
        public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int mode = JniBridge.x2(-102744171);
            if (mode != 0) {
                if (mode == 1) {
                    bj8.qx();
                } else if (mode == 2) {
                    zq7.qx();
                } else if (mode == 3) {
                    aj8.qx();
                } else {
                    yq7.qx();
                }
                return null;
            }
            // Every page is a full-size CENTER_CROP ImageView with no image. bindItem casts
            // itemView back to ImageView and relies on this.
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new BannerViewHolder(imageView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((BannerViewHolder) holder, position);
        }

        public void bindItem(BannerViewHolder holder, int position) {
            // An empty list binds nothing.
            if (JniBridge.ji(banner.getRealCount(), 598567599, -133540101, 775851657) == 0) {
                return;
            }
            // Uses the holder's absolute adapter position rather than the position argument, and
            // skips holders that are not attached to a position.
            int absolutePosition = holder.getAbsoluteAdapterPosition();
            if (JniBridge.jeq(absolutePosition, RecyclerView.NO_POSITION, 1822692421, -1076191393, 652687815)) {
                return;
            }
            View itemView = holder.itemView;
            // DepthPageTransformer leaves alpha and translation on pages, so a recycled view is
            // reset before it is shown again.
            itemView.setAlpha(1f);
            itemView.setTranslationX(0f);
            itemView.setTranslationZ(0f);
            final int realPosition = banner.toRealPosition(absolutePosition);
            final Object item = banner.items.get(realPosition);
            final ImageView imageView = (ImageView) itemView;
            // Clearing the image stops a recycled view from showing its old picture until
            // bindListener supplies a new one.
            imageView.setImageDrawable(null);
            // The listener is read at bind time. One set later only reaches pages bound after it.
            final OnItemClickListener clickListener = banner.onItemClickListener;
            if (JniBridge.jo(clickListener, -267736671, -793754373, -719102073) != null) {
                // The lambda captures this bind's item and index, so a click reports the page as
                // it was bound.
                imageView.setOnClickListener(v -> dispatchClick(clickListener, item, realPosition, v));
            }
            if (JniBridge.jo(bindListener, -1546501039, 2111609845, 731344249) != null) {
                // The banner itself draws nothing into the view. Filling in the image is left
                // entirely to this listener.
                bindListener.onBindItem(banner, item, imageView, realPosition);
            }
        }

        public final void dispatchClick(OnItemClickListener listener, Object item, int position, View view) {
            int mode = JniBridge.x1(1933512848);
            if (mode != 0) {
                if (mode == 1) {
                    bj8.qx();
                } else if (mode == 2) {
                    zq7.qx();
                } else if (mode == 3) {
                    aj8.qx();
                } else {
                    yq7.qx();
                }
                return;
            }
            // The index passed on is the item index, not the adapter position.
            listener.onItemClick(banner, item, position);
        }

        @Override
        public int getItemCount() {
            int realCount = banner.getRealCount();
            // One item or none gives exactly that many pages. Larger lists get a count derived
            // from the size and a constant, which is the range that getStartPosition and
            // realignCurrentItem work within.
            return !JniBridge.jgt(realCount, 1, 1475279390, 886176188, -1767460481)
                    ? realCount : JniBridge.h(realCount, ConstEncrypt.a(-1055555231, 881603544));
        }

        public static class BannerViewHolder extends RecyclerView.ViewHolder {
            public BannerViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    // 页面切换动画：
    // - 左侧页面抵消滑动位移，保持在原位
    // - 右侧页面位于上层，带位移和透明度变化
    public static class DepthPageTransformer implements ViewPager2.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // position is the page's offset from the current page: 0 is centred, -1 is one page to
            // the left and 1 is one page to the right.
            int width = page.getWidth();
            if (position < ConstEncrypt.c(560540959, 1802543042) || position > 1f) {
                // 超出相邻页范围，完全隐藏
                page.setAlpha(0f);
                page.setTranslationX(0f);
                page.setTranslationZ(0f);
                return;
            }
            if (position <= 0f) {
                // 左侧页面抵消滑动位移，保持在原位
                page.setTranslationX(width > 0 ? -position * width : 0f);
                page.setAlpha(1f);
                page.setTranslationZ(0f);
            } else {
                // 相邻页（右侧），位于上层
                page.setTranslationX(width > 0
                        ? (position - 1f) * (width * ConstEncrypt.c(-1377951756, 1728799204) * position) : 0f);
                float alpha = position < ConstEncrypt.c(845167942, -88784042)
                        ? 1f : 1f - ConstEncrypt.c(1152362754, -1879386349) * position * position;
                page.setAlpha(alpha);
                // A translationZ of 1 draws the incoming page above the one on the left, which
                // keeps 0.
                page.setTranslationZ(1f);
            }
        }
    }

    public static class IndicatorView extends View {

        /**
         * backgroundPaint fills the full track and progressPaint fills the moving thumb, each with
         * a constant color.
         */
        public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final RectF rect = new RectF();
        /**
         * Per-item width in pixels. The measured width is this times the capped number of items.
         */
        public final int itemWidth;
        public final int itemHeight;
        public int count;
        /**
         * Fractional index of the thumb, set by setOffset. setCount resets it to 0.
         */
        public float offset;

        public IndicatorView(Context context, int width, int height) {
            super(context);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            this.itemWidth = width;
            this.itemHeight = height;
            backgroundPaint.setColor(ConstEncrypt.a(470800454, -1888905884));
            progressPaint.setColor(ConstEncrypt.a(-978902517, -356421847));
        }

        public void setCount(int count) {
            this.count = count;
            this.offset = 0;
            // The measured width depends on count, so a layout pass is needed as well as a redraw.
            requestLayout();
            invalidate();
        }

        public void setOffset(float offset) {
            int mode = JniBridge.x1(716892455);
            if (mode != 0) {
                if (mode == 1) {
                    bj8.qx();
                } else if (mode == 2) {
                    zq7.qx();
                } else if (mode == 3) {
                    aj8.qx();
                } else {
                    yq7.qx();
                }
                return;
            }
            this.offset = offset;
            // Only a redraw is needed, because the size does not depend on offset.
            invalidate();
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // When this count check fails, the view takes no space, and onDraw returns early for
            // the same check.
            if (!JniBridge.jge(count, 2, -1662527207, 1803524246, 33682258)) {
                setMeasuredDimension(0, 0);
                return;
            }
            // The width is capped at a constant number of items, but onDraw still divides that
            // width by the full count.
            int displayCount = Math.min(count, ConstEncrypt.a(-1791973935, 1621694212));
            setMeasuredDimension(displayCount * itemWidth, itemHeight);
        }

        @Override
        public void onDraw(Canvas canvas) {
            if (!JniBridge.jge(count, 2, -1518268026, 949938562, 1753631449)) {
                return;
            }
            float width = getWidth();
            float height = getHeight();
            float radius = ConstEncrypt.c(-865605244, 122513514) * height;

            rect.set(0f, 0f, width, height);
            canvas.drawRoundRect(rect, radius, radius, backgroundPaint);

            // Example: width 120 and count 4 give segments of 30. An offset of 1.5 puts the centre
            // at 60, and the thumb's left edge at 60 minus half its width.
            float segmentWidth = width / count;
            float indicatorWidth = Math.min(ConstEncrypt.c(-1908478697, 1141609223) * segmentWidth,
                    ConstEncrypt.c(1099817135, -1968742079) * width);

            float center = offset * segmentWidth + segmentWidth / 2f;
            float indicatorLeft = center - indicatorWidth / 2f;
            // Keeps the thumb inside the track at both ends. Offset 0 with segment 30 and thumb 40
            // gives left -5, which is clamped to 0.
            if (indicatorLeft < 0f) {
                indicatorLeft = 0f;
            } else if (indicatorLeft > width - indicatorWidth) {
                indicatorLeft = width - indicatorWidth;
            }
            rect.set(indicatorLeft, 0f, indicatorWidth + indicatorLeft, height);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }


    public static int getTipTextSize(Context context) {
        // Converts the constant sp size to pixels with the display's metrics and rounds it. The
        // caller sets it with COMPLEX_UNIT_PX.
        return Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                ConstEncrypt.c(1113333948, -163212703),
                context.getResources().getDisplayMetrics()
        ));
    }

    public static int dpToPx(Context context, float dp) {
        // Multiplies by the display density and rounds. At density 2.75, 10 dp is 27.5, which
        // becomes 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public interface OnItemClickListener {
        /**
         * position is the item index given by toRealPosition, not the adapter position.
         */
        void onItemClick(CustomizedBanner banner, Object item, int position);
    }

    public interface OnBindItemListener {
        /**
         * Called from each bind with a cleared ImageView. The listener must load the image, for
         * every page including recycled ones.
         */
        void onBindItem(CustomizedBanner banner, Object item, ImageView view, int realPosition);
    }

    public void setTipTextColor(int textColorRes) {
        // Takes a color value, not a resource id, as the Color.WHITE call in setupTitles shows.
        // Before the title view exists, nothing happens.
        if (JniBridge.jo(tipView, -1906645664, -553719026, -1522680653) != null) {
            tipView.setTextColor(textColorRes);
        }
    }
}

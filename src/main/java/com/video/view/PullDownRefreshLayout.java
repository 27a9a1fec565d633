/*
 * A FrameLayout that moves a header child and a content child vertically as the user drags. A
 * downward drag shifts both by contentOffset, and an upward drag shifts only the content, by
 * pullOffset. Touch passes from dispatchTouchEvent (pointer counting) to onInterceptTouchEvent
 * (choosing a pull direction once movement passes touch slop) to onTouchEvent (turning finger
 * travel into offsets), and release goes to onTouchRelease. A started refresh sets refreshing,
 * posts a fallback finish timer and a delayed listener call, and later ends through
 * scheduleFinish, finishOrHide and resetState, which defer while fingers remain down. All timers
 * run on one main-thread Handler, and each new animation cancels the running ones before it
 * starts.
 */
package com.video.view;

import android.aj8;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.bj8;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.PullRefreshMath;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.yq7;
import android.zq7;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.drawable.ShatterAnimationView;

import java.util.function.BooleanSupplier;

/**
 * Scrollable content with pull-down refresh, pull-up offset, and edge bounce.
 */
public class PullDownRefreshLayout extends FrameLayout {

    /**
     * Shared by every instance; createOffsetAnimator and animateToTop both use it, while the
     * bounce uses its own linear interpolator.
     */
    public static final Interpolator reboundInterpolator;

    static {
        reboundInterpolator = new DecelerateInterpolator(ConstEncrypt.c(948423576, -218620125));
    }

    /**
     * Receives the clamped contentOffset each time applyOffset changes it; pull-up changes to
     * pullOffset never reach this listener.
     */
    public interface OnPullOffsetListener {
        void onPullOffsetChanged(int offsetPx);
    }

    /**
     * Invoked from notifyRefresh, after a delay, once a release has started a refresh.
     */
    public interface OnRefreshListener {
        void onRefresh(PullDownRefreshLayout view);
    }

    /**
     * Starts as a dp default from the constructor and may be replaced in onFinishInflate by the
     * header's own positive layout height; it is also the resting offset while refreshing and the
     * header's measured height.
     */
    public int headerHeight;
    /**
     * Upper bound that setPullOffset applies to pullOffset; the constructor seeds it from screen
     * height, and onLayout replaces it with a ratio of the layout height whenever that ratio is
     * positive.
     */
    public int maxOffset;
    /**
     * Passed as a bound to both PullRefreshMath.pullDownOffset and PullRefreshMath.clampOffset; it
     * is always derived from headerHeight times a constant.
     */
    public int minOffset;
    /**
     * Compared with contentOffset on release to choose between springing back and starting a
     * refresh; it equals headerHeight, since the factor is 1.0.
     */
    public int refreshThreshold;
    /**
     * Display height in pixels, read once at construction; it seeds maxOffset and is passed to the
     * pull-down offset calculation.
     */
    public final int screenHeight;
    public final int touchSlop;
    /**
     * Gesture phase marker whose values come from ConstEncrypt.a; it is set on down, on intent
     * decision and on release, and the intercept guard compares against it.
     */
    public char touchState = (char) ConstEncrypt.a(1525851986, -1351936543);
    public View headerView;
    public View contentView;
    /**
     * The header cast to RefreshHeaderView, or null when a custom header of another type is
     * supplied; wave, shatter and color calls are skipped when it is null.
     */
    public RefreshHeaderView refreshHeader;
    /**
     * Last pointer position; during intent detection it stays at the down point, so dx and dy are
     * cumulative from ACTION_DOWN.
     */
    public float lastTouchX;
    public float lastTouchY;
    /**
     * Anchor that onTouchEvent subtracts from the current y to get the drag distance.
     */
    public float dragStartY;
    /**
     * contentOffset captured at the start of a gesture; the drag distance is added to it, so a
     * drag that begins mid-animation continues from where the content was.
     */
    public int startOffset;
    /**
     * pullOffset captured at the start of a gesture; the upward drag distance is added to it.
     */
    public int startPullOffset;
    /**
     * Downward shift applied to both header and content, written only through applyOffset.
     */
    public int contentOffset;
    /**
     * Upward shift applied to the content alone, kept within 0..maxOffset by setPullOffset.
     */
    public int pullOffset;
    public boolean refreshing;
    /**
     * Set when a refresh was asked to finish while fingers were still down; the reset then runs
     * once the last pointer lifts.
     */
    public boolean refreshPending;
    public boolean pullingDown;
    public boolean pullingUp;
    /**
     * Consulted only while refreshing, when interception is decided by axis locking instead of the
     * slop logic.
     */
    public final TouchAxisLock axisLock;
    /**
     * Optional veto consulted first by canPullDown on every pull-down decision.
     */
    public BooleanSupplier refreshGate;
    public OnRefreshListener refreshListener;
    public OnPullOffsetListener offsetListener;
    /**
     * The three animators below all write offsets; cancelAnimations stops any that are running
     * before a new one starts, so two never fight over the same value.
     */
    public ValueAnimator offsetAnimator;
    public AnimatorSet bounceAnimator;
    public ValueAnimator resetAnimator;
    /**
     * Fingers currently down, maintained by trackPointerCount; while it is above zero,
     * finishOrHide defers the reset.
     */
    public int pointerCount;
    /**
     * Carries the fallback finish, the timed finish, the delayed refresh notification and the
     * pointer release check; onDetachedFromWindow clears all of them.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Wall-clock start of the current refresh; scheduleFinish measures elapsed time from it.
     */
    public long refreshStartTime;
    /**
     * Fallback finish posted when a refresh starts; finishOrHide removes it so the refresh cannot
     * end twice.
     */
    public Runnable pendingHideRunnable;
    /**
     * Held in final fields so removeCallbacks can find the same instances that were posted.
     */
    public final Runnable finishRunnable = () -> finishOrHide();
    public final Runnable releaseRunnable = () -> checkReleaseAfterPointers();
    /**
     * When false, an upward drag never becomes a pull-up, and the content keeps the gesture.
     */
    public boolean pullUpBounceEnabled = true;
    /**
     * Header anchor used in onLayout; the header's bottom edge is laid out at this value.
     */
    public int headerTopPx;

    public PullDownRefreshLayout(Context context) {
        this(context, null);
    }

    public PullDownRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Derives the default sizes from the display; onFinishInflate and onLayout may refine them
     * once the children and the final size are known.
     */
    public PullDownRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Children moved by translation outside the layout's bounds, such as the header and the
        // shifted content, still get drawn.
        setClipChildren(false);
        setClipToPadding(false);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        // Final field, so it is not re-read if the display size later changes.
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        axisLock = new TouchAxisLock(context);
        headerHeight = dpToPx(ConstEncrypt.c(-23868346, 1233551003));
        // Threshold and minOffset follow headerHeight and are recomputed whenever headerHeight
        // changes in onFinishInflate.
        refreshThreshold = (int) (headerHeight * 1.0F);
        minOffset = (int) (headerHeight * ConstEncrypt.c(-1708371093, 798351798));
        // Provisional value; onLayout overwrites it with a ratio of the real layout height.
        maxOffset = (int) (screenHeight * ConstEncrypt.c(-2046930689, 1323819554));
    }

    @Override
    public void onFinishInflate() {
        // Any nonzero result from this leading check calls one of four handlers and returns before
        // the view is set up; the same pattern opens many methods below.
        int check = JniBridge.x2(1646108777);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        super.onFinishInflate();
        int childCount = getChildCount();
        // With a single child, that child becomes the content and a RefreshHeaderView is created
        // to act as the header.
        if (JniBridge.jeq(childCount, 1, 171149762, -314413250, 317215777)) {
            contentView = getChildAt(0);
            headerView = new RefreshHeaderView(getContext());
            LayoutParams params = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    headerHeight
            );
            // Inserted at index 0 so the header is drawn beneath the content, since FrameLayout
            // draws children in index order, and so it sits at the same index as in the two-child
            // case.
            addView(headerView, 0, params);
            refreshHeader = (RefreshHeaderView) headerView;
            return;
        }
        // With two or more children, the first is taken as the header and the second as the
        // content; any further children are left out of these fields.
        if (!JniBridge.jlt(childCount, 2, 332573988, 110640324, -523033795)) {
            headerView = getChildAt(0);
            contentView = getChildAt(1);
            // A header of another type leaves refreshHeader null, so wave color, wave visibility
            // and shatter are all skipped.
            refreshHeader = JniBridge.ji(JniBridge.i(headerView, RefreshHeaderView.class) ? 1 : 0,
                    1403090792, -1848173900, 938467073) != 0
                    ? (RefreshHeaderView) headerView : null;
            // An explicit positive height wins; MATCH_PARENT (-1) and WRAP_CONTENT (-2) fail the
            // check, so the default is instead raised to at least a dp minimum.
            if (JniBridge.jo(headerView.getLayoutParams(), 2134900339, 1824806682, -429777996) != null
                    && headerView.getLayoutParams().height > 0) {
                headerHeight = headerView.getLayoutParams().height;
            } else {
                headerHeight = Math.max(headerHeight, dpToPx(ConstEncrypt.c(-444000659, 1382065328)));
            }
            // Recomputed here because headerHeight may have just changed.
            refreshThreshold = (int) (headerHeight * 1.0F);
            minOffset = (int) (headerHeight * ConstEncrypt.c(1149234497, -238657636));
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int check = JniBridge.x2(438211622);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        int width = JniBridge.g(right, left);
        int height = JniBridge.g(bottom, top);
        // A ratio of the actual height replaces the constructor's screen-based bound; a zero
        // height keeps the previous maxOffset.
        int maxOffsetByRatio = (int) (height * ConstEncrypt.c(1896887238, -1173782245));
        if (maxOffsetByRatio > 0) {
            maxOffset = maxOffsetByRatio;
        }
        if (JniBridge.jo(headerView, -1297335222, 1783996997, 761277650) != null) {
            // The header is placed so that its bottom edge sits at headerTopPx; its visible
            // movement comes from translation.
            headerView.layout(0, JniBridge.g(headerTopPx, headerHeight), width, headerTopPx);
        }
        if (JniBridge.jo(contentView, -5521163, -366099853, -534794149) != null) {
            // Content always fills the layout at its origin; dragging moves it with translationY,
            // so layout does not need to run on every frame.
            contentView.layout(0, 0, width, height);
        }
        // Re-applies the current offsets after the children are positioned.
        applyTranslations();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (JniBridge.jo(headerView, 870923318, 209863222, -890057507) != null) {
            int headerHeightSpec = MeasureSpec.makeMeasureSpec(
                    headerHeight, ConstEncrypt.a(-1757096297, 584934474));
            measureChild(headerView, widthMeasureSpec, headerHeightSpec);
        }
        if (JniBridge.jo(contentView, -794898179, -811385625, -358326585) != null) {
            int contentWidthSpec = MeasureSpec.makeMeasureSpec(
                    width, ConstEncrypt.a(1906230844, -1006144287));
            int contentHeightSpec = MeasureSpec.makeMeasureSpec(
                    height, ConstEncrypt.a(-747738594, 1727518915));
            contentView.measure(contentWidthSpec, contentHeightSpec);
        }
        // MeasureSpec.getSize returns the size whatever the mode, so the layout takes the full
        // offered size even under WRAP_CONTENT.
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int check = JniBridge.x2(-1619383535);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        yq7.qx();
                        return false;
                    }
                    aj8.qx();
                    return false;
                }
                zq7.qx();
                return false;
            }
            bj8.qx();
            return false;
        }
        // Counting happens here, before interception, so every event is counted, even those a
        // child consumes.
        trackPointerCount(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Without a content view nothing is intercepted.
        if (JniBridge.jo(contentView, 2028227590, 1983071539, -78726168) == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        // While refreshing, interception is decided by handleAxisLockTouch instead of the slop
        // logic below.
        if (JniBridge.ji(refreshing ? 1 : 0, 807114152, 220507889, -928609916) != 0) {
            return handleAxisLockTouch(event, x, y);
        }
        switch (event.getActionMasked()) {
            // Down is never intercepted, so children still receive it; offsets are snapshotted so
            // a later drag starts from the current position.
            case MotionEvent.ACTION_DOWN:
                lastTouchX = x;
                lastTouchY = y;
                dragStartY = y;
                startOffset = contentOffset;
                startPullOffset = pullOffset;
                pullingDown = false;
                pullingUp = false;
                touchState = (char) ConstEncrypt.a(-1737830432, 1844673875);
                break;
            case MotionEvent.ACTION_MOVE:
                // lastTouchX and lastTouchY still hold the down point, so these deltas are totals;
                // for example, moves summing to dy 12 and dx 5 with a slop of 8 read as vertical
                // intent.
                float dx = x - lastTouchX;
                float dy = y - lastTouchY;
                // Intent is decided only while no pull is active, gated by the touchState
                // comparison.
                if (JniBridge.ji(pullingDown ? 1 : 0, -441443581, 2051447267, 1785671741) == 0
                        && JniBridge.ji(pullingUp ? 1 : 0, 378981931, 836189908, -757579230) == 0
                        && !JniBridge.jeq(touchState, ConstEncrypt.a(30645365, -196464960),
                        1888583591, 1703819948, -528025642)) {
                    // Strict comparisons mean an exact diagonal (|dx| equal to |dy|) counts as
                    // neither intent.
                    boolean verticalIntent = Math.abs(dy) >= touchSlop && Math.abs(dy) > Math.abs(dx);
                    boolean horizontalIntent = Math.abs(dx) >= touchSlop && Math.abs(dx) > Math.abs(dy);
                    if (JniBridge.ji(verticalIntent ? 1 : 0, -1992315576, -222628373, -1910707586) != 0) {
                        touchState = (char) ConstEncrypt.a(-29648293, 195176688);
                        if (dy > 0 && JniBridge.ji(canPullDown() ? 1 : 0, 387562723, -1030830525, 537839741) != 0) {
                            pullingDown = true;
                            // Anchoring the drag one slop above the finger makes the first
                            // onTouchEvent move report dyMove equal to touchSlop; with y 120 and
                            // slop 8, dragStartY is 112.
                            dragStartY = y - touchSlop;
                            lastTouchY = y;
                            ViewParent parent = getParent();
                            if (JniBridge.jo(parent, 707275964, -1537017839, 2077451888) != null) {
                                // Keeps ancestors such as scrolling parents from taking the rest
                                // of this gesture.
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                            return true;
                        }
                        // Pull-up also needs the bounce flag and
                        // PullRefreshMath.canPullUp(contentView) to agree.
                        if (dy < 0 && JniBridge.ji(pullUpBounceEnabled ? 1 : 0, 1057081966, -930004130, 34159597) != 0
                                && JniBridge.ji(PullRefreshMath.canPullUp(contentView) ? 1 : 0, -286397458, -2004457118, -1812844463) != 0) {
                            pullingUp = true;
                            // Mirror of the pull-down anchor: at the same y, dyMove is -touchSlop,
                            // so the pull-up starts at startPullOffset plus touchSlop.
                            dragStartY = y + touchSlop;
                            lastTouchY = y;
                            // Re-captured here because animateToTop may have changed pullOffset
                            // since the down event.
                            startPullOffset = pullOffset;
                            ViewParent parent = getParent();
                            if (JniBridge.jo(parent, 1967702491, 1853996512, -296694042) != null) {
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                            return true;
                        }
                        // Vertical, but neither pull applies: ancestors are still blocked, and
                        // returning false leaves the gesture to the content child.
                        ViewParent parent = getParent();
                        if (JniBridge.jo(parent, -269247997, -152148564, -326873742) != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    }
                    if (JniBridge.ji(horizontalIntent ? 1 : 0, 847716674, -331661405, 723889212) != 0) {
                        // Horizontal intent is recorded, and the event is left to children and
                        // ancestors.
                        touchState = (char) ConstEncrypt.a(805438431, -979652246);
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int check = JniBridge.x1(1526688410);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        yq7.qx();
                        return false;
                    }
                    aj8.qx();
                    return false;
                }
                zq7.qx();
                return false;
            }
            bj8.qx();
            return false;
        }
        if (JniBridge.jo(contentView, 524607955, 760026042, -946847564) == null) {
            return false;
        }
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Total distance from the drag anchor, not a per-event delta.
                float dyMove = y - dragStartY;
                if (JniBridge.ji(pullingUp ? 1 : 0, -1350442448, -350281288, -1324912299) != 0) {
                    // For example, with startPullOffset 0, dragStartY 300 and y 250, dyMove is -50
                    // and 50 goes to PullRefreshMath.pullUpOffset; setPullOffset then clamps the
                    // result to 0..maxOffset.
                    setPullOffset(PullRefreshMath.pullUpOffset(startPullOffset - dyMove, maxOffset, getHeight()));
                } else {
                    // Every move that is not a pull-up takes the pull-down route, including drags
                    // started during a refresh through handleAxisLockTouch.
                    applyDragOffset(JniBridge.f(startOffset, (int) dyMove));
                }
                lastTouchY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release handling runs first; the pull flags are cleared afterwards, and only in
                // the branch that consumed the gesture.
                touchState = (char) ConstEncrypt.a(551732575, -713328660);
                onTouchRelease();
                if (JniBridge.ji(pullingDown ? 1 : 0, 1928999750, 462727454, -1661523835) != 0
                        || JniBridge.ji(pullingUp ? 1 : 0, 633671973, -77688310, 721564146) != 0) {
                    pullingDown = false;
                    pullingUp = false;
                    // A pull gesture that ends is reported as a click and consumed.
                    performClick();
                    return true;
                }
                return super.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Returns false, without reading refreshing, when the leading check fails.
     */
    public boolean isRefreshing() {
        int check = JniBridge.x1(477975558);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        yq7.qx();
                    } else {
                        aj8.qx();
                    }
                } else {
                    zq7.qx();
                }
            } else {
                bj8.qx();
            }
            return false;
        }
        return refreshing;
    }

    public void setPullUpBounceEnabled(boolean enabled) {
        int check = JniBridge.x2(-591775931);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        pullUpBounceEnabled = enabled;
    }

    public void setHeaderAnchorTopPx(int top) {
        // Negative anchors clamp to 0, and an unchanged value skips the relayout.
        int clamped = Math.max(0, top);
        if (JniBridge.jeq(headerTopPx, clamped, 218155224, -100276507, 43818208)) {
            return;
        }
        headerTopPx = clamped;
        requestLayout();
    }

    public int getContentTranslationYPx() {
        int check = JniBridge.x(2100024892);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        yq7.qx();
                    } else {
                        aj8.qx();
                    }
                } else {
                    zq7.qx();
                }
            } else {
                bj8.qx();
            }
            return 0;
        }
        // The same value applyTranslations gives the content: contentOffset 120 with pullOffset 0
        // gives 120, and contentOffset 0 with pullOffset 40 gives -40.
        return contentOffset - pullOffset;
    }

    public void setWaveColor(int color) {
        // Has no effect when the header is not a RefreshHeaderView, since refreshHeader is then
        // null.
        if (JniBridge.jo(refreshHeader, -1962923486, -1325975889, -831607216) != null) {
            refreshHeader.setWaveColor(color);
        }
    }

    public void setRefreshGate(BooleanSupplier gate) {
        // Stored and read afresh on each pull-down decision through canPullDown.
        refreshGate = gate;
    }

    /**
     * Plays the shatter and haptic feedback and schedules the end of the current refresh.
     */
    public void triggerRefreshFeedback() {
        int check = JniBridge.x1(127441996);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        // Ignored unless a refresh is in progress.
        if (JniBridge.ji(refreshing ? 1 : 0, 146546764, -797491514, 760392791) == 0) {
            return;
        }
        // The wave is snapshotted and shattered before the haptic feedback fires.
        triggerShatter();
        // The SDK_INT comparison picks either a haptic constant from ConstEncrypt.a or LONG_PRESS.
        if (!JniBridge.jlt(Build.VERSION.SDK_INT, ConstEncrypt.a(348643598, -513911859), -1200208028, 64488002,
                1312290811)) {
            performHapticFeedback(ConstEncrypt.a(1594827290, -1432973097));
        } else {
            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        }
        // The refresh ends through scheduleFinish, so it lasts at least a minimum time measured
        // from refreshStartTime.
        scheduleFinish();
    }

    /**
     * Sets the optional listener notified about vertical content offset changes.
     */
    public void setOnPullOffsetChangeListener(OnPullOffsetListener listener) {
        int check = JniBridge.x1(-1626319936);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        offsetListener = listener;
    }

    /**
     * Registers the refresh callback notified after the pull threshold is released.
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        // Whether a listener is set is part of the release check, so with none a release springs
        // back instead of refreshing.
        refreshListener = listener;
    }

    @Override
    public boolean performClick() {
        int check = JniBridge.x2(-2054865646);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        yq7.qx();
                    } else {
                        aj8.qx();
                    }
                } else {
                    zq7.qx();
                }
            } else {
                bj8.qx();
            }
            return false;
        }
        // The result of super.performClick is ignored; true is always returned once the check
        // passes.
        super.performClick();
        return true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Animations stop where they are, and every posted runnable, including the fallback finish
        // and the delayed notification, is dropped; the refreshing flag is left set.
        cancelAnimations();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A refresh still under way gets its fallback finish timer back, since detaching removed it.
        if (JniBridge.ji(refreshing ? 1 : 0, 135959690, -831832100, 870848907) != 0) {
            pendingHideRunnable = () -> finishIfRefreshing();
            handler.postDelayed(pendingHideRunnable, ConstEncrypt.b(8205110155962511738L, 1603703620359016495L));
        }
    }

    /**
     * Used only while refreshing, where axisLock decides whether this layout takes the gesture.
     */
    public final boolean handleAxisLockTouch(MotionEvent event, float x, float y) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = x;
                lastTouchY = y;
                dragStartY = y;
                startOffset = contentOffset;
                // Down re-anchors the drag and seeds axisLock, but is not intercepted.
                axisLock.onDown(x, y);
                return false;
            case MotionEvent.ACTION_MOVE:
                // The interception result depends on axisLock.onMove compared against the vertical
                // axis.
                return JniBridge.jac(axisLock.onMove(x, y), TouchAxisLock.Axis.VERTICAL,
                        925575912, 1695975861, -1482419840);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The lock is reset at the end of each gesture, so the next one starts undecided.
                axisLock.reset();
                return false;
            default:
                return false;
        }
    }

    public final void trackPointerCount(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Down increments rather than setting the count to 1; the floor on lifts and the
                // reset on cancel keep the count from going negative.
                pointerCount++;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                pointerCount++;
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                pointerCount = Math.max(0, pointerCount - 1);
                // When the last finger lifts with a finish pending, the release check is posted
                // rather than run, so it executes after the current event dispatch.
                if (JniBridge.ji(pointerCount, 1833347224, 473851204, -2065596671) == 0
                        && JniBridge.ji(refreshPending ? 1 : 0, 1237434988, 2030184225, -983935088) != 0) {
                    handler.post(releaseRunnable);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel ends every pointer at once, so the count drops straight to zero.
                pointerCount = 0;
                if (JniBridge.ji(refreshPending ? 1 : 0, -1283008978, 206158050, 1247206417) != 0) {
                    handler.post(releaseRunnable);
                }
                break;
        }
    }

    public final boolean canPullDown() {
        // The gate, when present, is asked first; PullRefreshMath.canPullDown(contentView) is
        // consulted only when the gate does not veto.
        if (JniBridge.jo(refreshGate, -227349137, -80753324, -54226202) != null
                && JniBridge.ji(refreshGate.getAsBoolean() ? 1 : 0, 774794213, 687138504, -213696528) == 0) {
            return false;
        }
        return PullRefreshMath.canPullDown(contentView);
    }

    public final void applyDragOffset(float rawOffset) {
        // The raw finger offset is reshaped by PullRefreshMath.pullDownOffset using minOffset,
        // screen height and view height, then bounded again by applyOffset.
        applyOffset(PullRefreshMath.pullDownOffset(rawOffset, minOffset, screenHeight, getHeight()));
    }

    public final void setPullOffset(int value) {
        // For example, with maxOffset 600, a value of 750 becomes 600 and -20 becomes 0; an
        // unchanged result skips the translation update.
        int clamped = Math.max(0, Math.min(value, maxOffset));
        if (JniBridge.jeq(pullOffset, clamped, -279282761, -2036668456, -1671876942)) {
            return;
        }
        pullOffset = clamped;
        applyTranslations();
    }

    public final void onTouchRelease() {
        int check = JniBridge.x(-1324053179);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        // An active pull-up takes priority: it springs back to 0, and no refresh logic runs.
        if (pullOffset > 0) {
            animateToTop();
            return;
        }
        // A finish waiting on fingers leaves the offset alone, because resetState will bounce it
        // once the fingers lift.
        if (JniBridge.ji(refreshPending ? 1 : 0, 1909108034, 1800630451, -285184212) != 0) {
            return;
        }
        // During a refresh the content settles back at the header height.
        if (JniBridge.ji(refreshing ? 1 : 0, 60315483, -1568126445, 1418309525) != 0) {
            animateOffsetTo(headerHeight);
            return;
        }
        // No downward drag means nothing to animate.
        if (contentOffset <= 0) {
            return;
        }
        // A drag short of the threshold, or a missing listener, springs back to 0.
        if (JniBridge.jlt(contentOffset, refreshThreshold, 839119736, -207325327, 876492500)
                || JniBridge.jo(refreshListener, -209692559, -1067235523, -965038703) == null) {
            animateOffsetTo(0);
            return;
        }
        // The flag is set before animating because applyOffset passes refreshing to clampOffset,
        // which can change how far the settle target is allowed.
        refreshing = true;
        refreshStartTime = System.currentTimeMillis();
        pendingHideRunnable = () -> finishIfRefreshing();
        // Fallback so the refresh still ends if triggerRefreshFeedback is never called;
        // finishOrHide cancels it.
        handler.postDelayed(pendingHideRunnable, ConstEncrypt.b(8205110155962511738L, 1603703620359016495L));
        animateOffsetTo(headerHeight);
        // The listener is called after a delay, so the settle animation starts first.
        handler.postDelayed(() -> notifyRefresh(), ConstEncrypt.b(7835546590712606010L, 802313466981063695L));
    }

    public final void notifyRefresh() {
        int check = JniBridge.x1(932924760);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        // Checked again because the refresh may have ended, or the listener changed, during the
        // delay.
        if (JniBridge.ji(refreshing ? 1 : 0, -1050335089, 237682014, 987113228) != 0
                && JniBridge.jo(refreshListener, 1224710821, 2114526984, -1016121488) != null) {
            refreshListener.onRefresh(this);
        }
    }

    public final void triggerShatter() {
        if (JniBridge.jo(refreshHeader, 901443161, 810043157, -261416047) == null) {
            return;
        }
        View waveView = refreshHeader.getWaveView();
        // When the wave view is missing, hidden or unsized, a bitmap cannot be drawn, so the
        // header is only reset.
        if (JniBridge.jo(waveView, -264546014, 555894213, 612412986) == null
                || JniBridge.ji(waveView.getVisibility(), 684330461, 1226970594, -1804490014) != 0
                || waveView.getWidth() <= 0 || waveView.getHeight() <= 0) {
            refreshHeader.reset();
            return;
        }
        // Drawn before refreshHeader.reset(), so the snapshot shows the wave as it looked at the
        // moment of refresh feedback.
        Bitmap snapshot = Bitmap.createBitmap(
                waveView.getWidth(), waveView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(snapshot);
        waveView.draw(canvas);
        int[] waveLoc = new int[2];
        int[] rootLoc = new int[2];
        waveView.getLocationInWindow(waveLoc);
        getLocationInWindow(rootLoc);
        // Window coordinates of both views give the wave's offset inside this layout, where the
        // overlay will be placed.
        float startX = waveLoc[0] - rootLoc[0];
        float startY = waveLoc[1] - rootLoc[1];
        refreshHeader.reset();
        ShatterAnimationView shatter = new ShatterAnimationView(getContext());
        // A full-size overlay is added, brought above all children and translated to the wave's
        // position.
        addView(shatter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shatter.bringToFront();
        shatter.setTranslationX(startX);
        shatter.setTranslationY(startY);
        // On completion the bitmap is recycled and the overlay removed.
        shatter.start(snapshot, () -> onShatterEnd(snapshot, shatter));
    }

    public final void onShatterEnd(Bitmap snapshot, ShatterAnimationView shatter) {
        // The bitmap is recycled only if it is not already recycled.
        if (JniBridge.ji(snapshot.isRecycled() ? 1 : 0, -875472445, -36527371, -1013298709) == 0) {
            snapshot.recycle();
        }
        removeView(shatter);
    }

    public final void finishOrHide() {
        // Both finish timers are removed so the refresh cannot end a second time from a stale
        // post.
        if (JniBridge.jo(pendingHideRunnable, 1074936937, 2112337218, -932430858) != null) {
            handler.removeCallbacks(pendingHideRunnable);
            pendingHideRunnable = null;
        }
        handler.removeCallbacks(finishRunnable);
        // With fingers still down, the reset waits; trackPointerCount posts releaseRunnable when
        // the last one lifts, and refreshing stays true until then.
        if (pointerCount > 0) {
            refreshPending = true;
            return;
        }
        resetState();
    }

    public final void applyOffset(int value) {
        int check = JniBridge.x2(742716659);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        // The clamp depends on refreshing, so the same value can be bounded differently during a
        // refresh.
        int clamped = PullRefreshMath.clampOffset(value, minOffset, headerHeight, refreshing);
        // Returning on an unchanged value keeps the listener from repeated notifications on
        // identical frames.
        if (JniBridge.jeq(contentOffset, clamped, -1265430504, 90869512, 1147153869)) {
            return;
        }
        contentOffset = clamped;
        applyTranslations();
        if (JniBridge.jo(refreshHeader, 1297169782, 1462347163, -270456272) != null) {
            if (JniBridge.ji(refreshing ? 1 : 0, -2113751008, -949896783, -1325747380) != 0) {
                // During a refresh the header is raised above the content.
                refreshHeader.bringToFront();
            }
            // The wave is visible only while refreshing and is hidden on any offset change after
            // the refresh ends.
            refreshHeader.setWaveVisible(refreshing);
        }
        if (JniBridge.jo(offsetListener, -1478395193, 1409236270, 25687348) != null) {
            // The listener receives the clamped value, not the requested one.
            offsetListener.onPullOffsetChanged(clamped);
        }
    }

    public final void applyTranslations() {
        if (JniBridge.jo(headerView, -1299939269, 1131995902, 73781272) != null) {
            // The header follows contentOffset only; pullOffset moves the content alone, so
            // pulling up slides the content away from a still header.
            headerView.setTranslationY(contentOffset);
        }
        if (JniBridge.jo(contentView, 738796719, 1061688316, -422017650) != null) {
            // For example, contentOffset 0 with pullOffset 80 gives the content -80 while the
            // header stays at 0.
            contentView.setTranslationY(contentOffset - pullOffset);
        }
    }

    public final void resetState() {
        // Flags are cleared before the bounce starts, so its frames are clamped as non-refreshing
        // offsets.
        refreshPending = false;
        refreshing = false;
        startBounceAnimation();
    }

    public final void checkReleaseAfterPointers() {
        // Both conditions are re-read because a new touch may have begun between the post and this
        // run.
        if (JniBridge.ji(refreshPending ? 1 : 0, 1861453563, -176276570, 1846808448) != 0
                && JniBridge.ji(pointerCount, -657388268, 282108784, 1033379001) == 0) {
            resetState();
        }
    }

    public final void finishIfRefreshing() {
        int check = JniBridge.x2(-191171098);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        // The fallback acts only if the refresh is still running when the timer fires.
        if (JniBridge.ji(refreshing ? 1 : 0, 135959690, -831832100, 870848907) != 0) {
            finishOrHide();
        }
    }

    public final void scheduleFinish() {
        // Any earlier timed finish is dropped, so repeated feedback calls leave a single pending
        // finish.
        handler.removeCallbacks(finishRunnable);
        long elapsed = JniBridge.v(System.currentTimeMillis(), refreshStartTime);
        // Once enough time has passed since refreshStartTime, the refresh finishes at once.
        if (elapsed >= ConstEncrypt.b(-7626087809161308571L, -1029734085299706032L)) {
            finishOrHide();
            return;
        }
        handler.postDelayed(finishRunnable,
                ConstEncrypt.b(-7844836261997865742L, -811037988047149625L) - elapsed);
    }

    public final void animateOffsetTo(int target) {
        int check = JniBridge.x(1649399159);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        // Running animations stop first, so this animator alone drives contentOffset.
        cancelAnimations();
        // Starts from the current contentOffset, so an interrupted animation resumes without a
        // jump.
        offsetAnimator = createOffsetAnimator(contentOffset, target);
        offsetAnimator.start();
    }

    public final ValueAnimator createOffsetAnimator(int from, int to) {
        int check = JniBridge.x2(1369794791);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        yq7.qx();
                        return null;
                    }
                    aj8.qx();
                    return null;
                }
                zq7.qx();
                return null;
            }
            bj8.qx();
            return null;
        }
        // Each frame goes through applyOffset, so the clamp, header stacking and offset listener
        // apply during animation as well.
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(ConstEncrypt.b(-5448181903571918437L, -3171874818949918102L));
        animator.setInterpolator(reboundInterpolator);
        animator.addUpdateListener(anim -> onOffsetUpdate(anim));
        return animator;
    }

    public final void onOffsetUpdate(ValueAnimator animator) {
        applyOffset((Integer) animator.getAnimatedValue());
    }

    /**
     * Returns pullOffset to 0 through setPullOffset, which leaves contentOffset and the listener
     * untouched.
     */
    public final void animateToTop() {
        cancelAnimations();
        resetAnimator = ValueAnimator.ofInt(pullOffset, 0);
        resetAnimator.setDuration(ConstEncrypt.b(6063367639686541703L, 3727431806644175478L));
        resetAnimator.setInterpolator(reboundInterpolator);
        resetAnimator.addUpdateListener(anim -> onResetUpdate(anim));
        resetAnimator.start();
    }

    public final void onResetUpdate(ValueAnimator animator) {
        setPullOffset((Integer) animator.getAnimatedValue());
    }

    public final void startBounceAnimation() {
        int check = JniBridge.x1(-2124420126);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        cancelAnimations();
        // The starting offset is captured once; later frames recompute from it rather than from
        // contentOffset.
        int from = contentOffset;
        // Bounce height and phase split points come from ConstEncrypt constants; progress runs
        // linearly from 0 to 1, and updateBounceOffset shapes it.
        int bouncePx = dpToPx(ConstEncrypt.c(-811531926, 2065216439));
        float splitStart = ConstEncrypt.c(1317599044, -2080052030);
        float splitEnd = ConstEncrypt.c(-945610469, 218601495);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ConstEncrypt.b(-3011970834839079137L, -5644061744611604664L));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(anim -> updateBounceOffset(splitStart, from, splitEnd, bouncePx, anim));
        // Wrapped in an AnimatorSet so cancelAnimations can stop it through bounceAnimator.
        bounceAnimator = new AnimatorSet();
        bounceAnimator.play(animator);
        bounceAnimator.start();
    }

    public final void updateBounceOffset(float splitStart, int from, float splitEnd,
            int bouncePx, ValueAnimator animator) {
        float progress = (float) animator.getAnimatedValue();
        float offset;
        // First phase: t falls from 1 to 0 and the offset is from·t², easing from the start offset
        // down to 0; with from 200 at half of splitStart, t is 0.5 and the offset is 50.
        if (progress < splitStart) {
            float t = 1f - (progress / splitStart);
            offset = from * (1f - (1f - t * t));
        } else if (progress < splitEnd) {
            // Second phase: t rises from 0 to 1 and bouncePx·t·(2−t) eases out from 0 up to
            // bouncePx.
            float t = (progress - splitStart) / (splitEnd - splitStart);
            offset = bouncePx * (t * (2f - t));
        } else {
            // Last phase: at t 0 the offset equals bouncePx, continuing the second phase; how it
            // falls afterwards depends on the ConstEncrypt constant.
            float t = (progress - splitEnd) / (1f - splitEnd);
            offset = bouncePx * (1f - (t * t * (ConstEncrypt.c(1982541444, -1007510439) - t * 2f)));
        }
        // The cast truncates toward zero before applyOffset clamps the value.
        applyOffset((int) offset);
    }

    public final void cancelAnimations() {
        // Only running animators are cancelled; offsets stay wherever the cancelled animation left
        // them.
        if (JniBridge.jo(bounceAnimator, -772033719, -1976287772, -1370080144) != null
                && JniBridge.ji(bounceAnimator.isRunning() ? 1 : 0, 1071482932, 1991569089, -1125067736) != 0) {
            bounceAnimator.cancel();
        }
        if (JniBridge.jo(offsetAnimator, -1334967657, -1994058133, -858610143) != null
                && JniBridge.ji(offsetAnimator.isRunning() ? 1 : 0, 90555485, -2092165561, 1940938951) != 0) {
            offsetAnimator.cancel();
        }
        if (JniBridge.jo(resetAnimator, 1447040823, -666040253, 2073341353) != null
                && JniBridge.ji(resetAnimator.isRunning() ? 1 : 0, -1393808728, -204782542, -1430332345) != 0) {
            resetAnimator.cancel();
        }
    }

    public final int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        // Scales by screen density and adds a ConstEncrypt constant before truncating to whole
        // pixels.
        return (int) (dp * density + ConstEncrypt.c(298187943, -614707590));
    }
}

/*
 * Drives a bottom bar area made of one container that holds a video bar, an inline video bar, a
 * comment bar and a wt bar, plus two input rows. applyScrollProgress clamps a progress of 0 to 2
 * and sets each bar's visibility and translationY; wtVisible and commentMode choose which bars
 * appear, and the show* helpers give the settled end states. Scroll listeners on a RecyclerView or
 * NestedScrollView call slideDown and slideUp, which animate the container and track the shared
 * hidden flag. A global layout listener measures the keyboard and, through updateInputLayout and
 * updateKeyboardOffset, resizes and lifts the container and animates input-row padding. Call
 * attach and bindViews first, and set both providers before attachRecyclerListener, which adds
 * nothing without them.
 */
package android;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

/**
 * 底部栏控制器
 *
 * 根据页面滚动进度（0~2），通过 visibility + translationY 在视频 bar、评论 bar、文字 bar 之间过渡，
 * 并随键盘显示/关闭调整容器高度、位置和水平 padding。
 */
public class BottomBarController {

    /**
     * One static interpolator serves both the container's translation animations and the padding
     * animator, across every controller instance.
     */
    public static final AccelerateDecelerateInterpolator INTERPOLATOR = new AccelerateDecelerateInterpolator();

    public Activity activity;
    /**
     * Starts from a ConstEncrypt value; getDensity replaces it with the display density only while
     * it is zero or negative, so any positive value here is used as it stands.
     */
    public float density = ConstEncrypt.c(-1471925384, -497188443);
    /**
     * Added to the container height when the keyboard is closed (barTargetHeight) and passed to
     * ScreenInsets.computeFallbackHeight in getBarHeight; changed through setBottomOffset.
     */
    public int bottomOffset = 0;

    // 视图引用
    public FrameLayout bottomBarContainer;
    public View videoBar;
    public View videoBarInline;       // wtVisible 时显示的内联视频 bar
    public View commentBar;
    public View wtBar;
    public LinearLayout commentInputContainer;
    public EditText commentInput;
    public TextView commentSend;
    public TextView commentLogin;
    public LinearLayout wtInputContainer;
    public EditText wtInput;
    public TextView wtSend;

    /**
     * Set to true only by slideDown; slideUp and clearHidden reset it. handleLayoutChange reads it
     * to choose the base offset under the keyboard.
     */
    public boolean hidden = false;
    /**
     * While true, the settled state at progress 2 hides the whole container instead of showing the
     * wt bar, and between 1 and 2 the wt bar stays hidden.
     */
    public boolean commentMode = true; // 默认按评论态初始化

    /**
     * A single padding animator is shared by both input containers, so starting a padding
     * animation on one cancels any that is running on the other.
     */
    public ValueAnimator barAnimator;

    // ---- 回调接口 ----

    public interface InputProvider {
        /**
         * Supplies the input whose focus stops scroll-driven hiding and showing in
         * attachRecyclerListener.
         */
        EditText getInput();
    }

    /**
     * The state chooses the active container and input, gates the keyboard handling and decides
     * isLocked; with no provider set, every state-dependent path treats the bar as having no
     * active input.
     */
    public interface StateProvider {
        /** 1=评论输入态, 2=文字输入态，其它值无活跃输入 */
        int getState();
    }

    public InputProvider inputProvider;
    public StateProvider stateProvider;

    // ---- 初始化 ----

    public void attach(Activity activity) {
        this.activity = activity;
        // Overwrites the field default with another ConstEncrypt value; getDensity still falls
        // back to the display metrics if this is not positive.
        this.density = ConstEncrypt.c(-602918908, -1777761575);
    }

    /**
     * Every view is looked up under root and may come back null when the layout lacks that id, so
     * the methods below null-check each view before touching it.
     */
    public void bindViews(View root) {
        bottomBarContainer = root.findViewById(com.video.R.id.bottom_bar_container);
        videoBar = root.findViewById(com.video.R.id.wrapper_video_bar);
        videoBarInline = root.findViewById(com.video.R.id.wrapper_video_bar_inline);
        commentBar = root.findViewById(com.video.R.id.wrapper_comment_bar);
        wtBar = root.findViewById(com.video.R.id.wrapper_wt_bar);

        // 视频 bar 可获取焦点
        if (videoBar != null) {
            videoBar.setFocusable(true);
            videoBar.setFocusableInTouchMode(true);
        }

        commentInputContainer = root.findViewById(com.video.R.id.ll_comment_input_container);
        commentInput = root.findViewById(com.video.R.id.et_comment_input);
        commentSend = root.findViewById(com.video.R.id.tv_comment_send);
        commentLogin = root.findViewById(com.video.R.id.tv_comment_login);

        wtInputContainer = root.findViewById(com.video.R.id.ll_wt_input_container);
        wtInput = root.findViewById(com.video.R.id.et_wt_input);
        wtSend = root.findViewById(com.video.R.id.tv_wt_send);
    }

    public void setInputProvider(InputProvider p) {
        this.inputProvider = p;
    }

    public void setStateProvider(StateProvider p) {
        this.stateProvider = p;
    }

    /**
     * Does nothing before attach. Each call adds a new listener with its own lastKeyboardHeight,
     * and the shown code never removes one.
     */
    public void registerLayoutListener() {
        if (activity == null) return;
        // Looks up the view whose id ConstEncrypt.a returns; the visible display frame is measured
        // from it.
        View contentView = activity.findViewById(ConstEncrypt.a(-303909957, 427360612));
        if (contentView == null) return;

        // A one-element array lets the lambda keep the last recorded keyboard height across layout
        // passes; only handleLayoutChange reads and writes it.
        final int[] lastKeyboardHeight = {0};

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            handleLayoutChange(contentView, lastKeyboardHeight);
        });
    }

    /**
     * Scratch buffers reused by handleLayoutChange and updateKeyboardOffset, so no Rect or array
     * is allocated on each layout pass.
     */
    public final Rect tempRect = new Rect();
    public final int[] location = new int[2];

    /** 全局布局变化时根据键盘高度调整底部栏 */
    public final void handleLayoutChange(View contentView, int[] lastKeyboardHeight) {
        // Until setStateProvider is called, layout changes are ignored entirely and the bar never
        // reacts to the keyboard.
        if (stateProvider == null) return;

        contentView.getWindowVisibleDisplayFrame(tempRect);
        int screenHeight = contentView.getRootView().getHeight();
        // Keyboard height is the root view height minus the visible frame height: with a 2400 px
        // root and a 1500 px visible frame it is 900. Any other gap also counts, so the comparison
        // below uses a threshold rather than zero.
        int keyboardHeight = screenHeight - tempRect.height();
        // The threshold is a ConstEncrypt value scaled by density; only a height above it counts
        // as a visible keyboard.
        int threshold = (int) (ConstEncrypt.c(1186709174, -236319637) * getDensity());
        boolean keyboardVisible = keyboardHeight > threshold;

        // Comment focus needs state 1, a visible comment container and a focused comment input; wt
        // focus needs the same with state 2, so at most one of the two can be true.
        boolean commentFocused = stateProvider.getState() == 1
                && commentInputContainer != null
                && commentInputContainer.getVisibility() == View.VISIBLE
                && commentInput != null && commentInput.hasFocus();
        boolean wtFocused = stateProvider.getState() == 2
                && wtInputContainer != null
                && wtInputContainer.getVisibility() == View.VISIBLE
                && wtInput != null && wtInput.hasFocus();

        if (commentFocused || wtFocused) {
            // With an input focused, the layout is updated only when the height moved by more than
            // the threshold since the last recorded value, so small jitter does not restart
            // animations; for example, going from 900 to 920 does nothing unless 20 exceeds the
            // threshold.
            if (Math.abs(keyboardHeight - lastKeyboardHeight[0]) > threshold) {
                lastKeyboardHeight[0] = keyboardHeight;
                updateInputLayout(keyboardHeight, getDensity());
            }
        } else if (bottomBarContainer != null && !isLocked()) {
            if (keyboardVisible) {
                lastKeyboardHeight[0] = keyboardHeight;
                // The base is the container height when it was slid away and 0 otherwise, and the
                // keyboard height is added on top: a shown bar with a 900 px keyboard gets
                // translationY 900.
                float base = hidden ? getBottomBarHeight() : getHiddenTranslation();
                bottomBarContainer.setTranslationY(base + keyboardHeight);
            } else if (lastKeyboardHeight[0] > threshold) {
                lastKeyboardHeight[0] = 0;
                // A shown bar goes back to translation 0; a bar that slideDown hid keeps its
                // current translation.
                if (!hidden) {
                    bottomBarContainer.setTranslationY(getHiddenTranslation());
                    clearHidden();
                }
                // Both inputs lose focus after the keyboard closes, whichever state is active.
                if (commentInput != null && commentInput.hasFocus()) {
                    commentInput.clearFocus();
                }
                if (wtInput != null && wtInput.hasFocus()) {
                    wtInput.clearFocus();
                }
            }
            // Runs on every pass of this branch, but updatePaddings writes only when the left
            // padding differs from the side inset.
            updatePaddings();
        }
    }

    /**
     * 键盘显示/关闭时调整容器高度、translationY 和水平 padding。
     */
    public final void updateInputLayout(int keyboardHeight, float density) {
        // Needs the container, the activity and the state provider, and the container for the
        // current state (1 or 2) must be visible, or nothing changes.
        if (bottomBarContainer == null || activity == null || stateProvider == null) return;

        LinearLayout container = getActiveContainer();
        View input = getActiveInput();
        if (container == null || container.getVisibility() != View.VISIBLE) return;

        // This threshold comes from a different ConstEncrypt value than the one in
        // handleLayoutChange; keyboardPadding is subtracted from the side inset while the keyboard
        // is open.
        int threshold = (int) (ConstEncrypt.c(-1666714420, 737560081) * density);
        int defaultHorizontalPadding = getSideInset();
        int keyboardPadding = (int) (ConstEncrypt.c(-756330812, 1716714521) * density);
        int barBaseHeight = getBarHeight();
        // The keyboard-closed height adds bottomOffset; the keyboard-open height leaves it out.
        int barTargetHeight = barBaseHeight + bottomOffset;

        ViewGroup.LayoutParams lp = bottomBarContainer.getLayoutParams();

        if (keyboardHeight > threshold) {
            // 键盘显示：高度恢复为基础高度，布局后再按遮挡情况上移
            if (lp != null && lp.height != barBaseHeight) {
                lp.height = barBaseHeight;
                bottomBarContainer.setLayoutParams(lp);
            }
            // Posted so the offset is measured after the new height has been laid out, since
            // updateKeyboardOffset reads the on-screen position and height. The padding then
            // shrinks by keyboardPadding and stops at 0: a 48 px inset minus 60 px gives 0.
            bottomBarContainer.post(() -> updateKeyboardOffset());

            // 收敛容器水平 padding
            animatePadding(container, Math.max(0, defaultHorizontalPadding - keyboardPadding));
        } else {
            // 键盘关闭：高度加上底部偏移，容器归位
            if (lp != null && lp.height != barTargetHeight) {
                lp.height = barTargetHeight;
                bottomBarContainer.setLayoutParams(lp);
            }
            // Keyboard closed: the container animates back to translation 0 over a ConstEncrypt
            // duration, and the padding returns to the full side inset.
            float targetY = getHiddenTranslation();
            animateTranslationY(targetY, ConstEncrypt.a(-623986523, 794233684));

            // 恢复容器水平 padding
            animatePadding(container, defaultHorizontalPadding);

            // 清除输入框焦点
            if (input != null && input.hasFocus()) {
                // Only the active input loses focus here, and only if it still has it.
                input.clearFocus();
            }
        }
    }

    /**
     * 列表滚动时自动收起/展开底部栏。
     */
    public void attachRecyclerListener(RecyclerView recyclerView) {
        // The container and both providers must exist when this is called; otherwise no listener
        // is added, and setting them later does not add one.
        if (recyclerView == null) return;
        if (bottomBarContainer == null) return;
        if (stateProvider == null || inputProvider == null) return;

        // Sums dy over one gesture; it resets when scrolling goes idle and whenever a slide fires.
        final int[] scrollAccumulator = {0};

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                // Only the transition to idle is handled; dragging and settling states return at
                // once.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                // On idle, a net upward sum (negative) that is still greater than the ConstEncrypt
                // bound brings a hidden bar back, provided the input is not focused. This catches
                // upward gestures too short for the bound in onScrolled.
                boolean inputFocused = inputProvider.getInput() != null
                        && inputProvider.getInput().hasFocus();
                boolean shouldShow = scrollAccumulator[0] < 0
                        && scrollAccumulator[0] > ConstEncrypt.a(1875169682, 1705155769);
                if (!inputFocused) {
                    if (shouldShow && hidden) {
                        slideUp();
                    }
                }
                // Reset on every idle, whether or not the bar moved.
                scrollAccumulator[0] = 0;
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // Horizontal-only scrolls are ignored, and the bar slides only in state 1 and only
                // while the provided input is unfocused.
                if (dy == 0) return;
                if (stateProvider.getState() != 1) return;

                View input = inputProvider.getInput();
                if (input != null && input.hasFocus()) return;

                // Positive dy means the content moves toward the end. Once the running sum passes
                // the upper bound the bar slides away, and below the lower bound it slides back.
                // The sum is reset after either, so the next slide needs a fresh run: steps of 30,
                // 40 and 50 give 120 and fire as soon as the sum crosses the bound.
                scrollAccumulator[0] += dy;

                if (scrollAccumulator[0] > ConstEncrypt.a(-745390075, 638317266)) {
                    slideDown();
                    scrollAccumulator[0] = 0;
                } else if (scrollAccumulator[0] < ConstEncrypt.a(-2108187988, -2009999481)) {
                    slideUp();
                    scrollAccumulator[0] = 0;
                }
            }
        });
    }

    /**
     * NestedScrollView 滚动时自动收起/展开底部栏。
     */
    public void setScrollListener(NestedScrollView scrollView) {
        // setOnScrollChangeListener replaces any listener already on the view. Unlike the list
        // path, there is no state, focus or accumulation check: each step is judged by itself.
        if (scrollView == null || bottomBarContainer == null) return;

        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            handleNestedScroll(v, scrollX, scrollY, oldScrollX, oldScrollY);
        });
    }

    public final void handleNestedScroll(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // dy is the change in a single callback. A step past the upper bound hides the bar, one
        // below the lower bound shows it, and steps in between are ignored.
        int dy = scrollY - oldScrollY;
        if (dy == 0) return;
        if (dy > ConstEncrypt.a(-2140556666, 1978662993)) {
            slideDown();
            return;
        }
        if (dy < ConstEncrypt.a(124440141, 218923878)) {
            slideUp();
        }
    }

    // ========== 三态切换 ==========

    /** 更新底部偏移并刷新登录按钮背景 */
    public void setBottomOffset(int offsetPx) {
        // Only stores the offset; the container height picks it up on the next updateInputLayout,
        // while the pill background is rebuilt at once because its height depends on getBarHeight.
        this.bottomOffset = offsetPx;
        applyPillBackground();
    }

    /** 显示或隐藏底部栏容器 */
    public void setBottomBarVisible(boolean visible) {
        if (bottomBarContainer == null) return;
        // While locked, the container gets a fixed ConstEncrypt visibility whatever visible says;
        // a visible request also resets translation and hidden.
        if (isLocked()) {
            bottomBarContainer.setVisibility(ConstEncrypt.a(1284425672, -1189645027));
            if (visible) {
                bottomBarContainer.setTranslationY(getHiddenTranslation());
                clearHidden();
            }
            return;
        }
        if (!visible) {
            // Cancelling first stops a running slide animation from moving the bar after its
            // translation is reset.
            bottomBarContainer.animate().cancel();
            bottomBarContainer.setTranslationY(getHiddenTranslation());
        }
        bottomBarContainer.setVisibility(visible ? View.VISIBLE : ConstEncrypt.a(748015898, -653499441));
        if (visible) {
            bottomBarContainer.setTranslationY(getHiddenTranslation());
            clearHidden();
        }
    }

    /**
     * Integer entry point that forwards to applyScrollProgress unchanged.
     */
    public void applyScrollStep(int progress) {
        applyScrollProgress(progress);
    }

    /**
     * 根据滚动进度（0~2）切换并过渡各个 bar。
     */
    public void applyScrollProgress(float progress) {
        if (bottomBarContainer == null) return;

        // Out-of-range input is clamped: 2.7 becomes 2 and -0.3 becomes 0.
        progress = Math.max(0f, Math.min(2f, progress));

        // The measured height is the slide distance; before the first layout it is 0, so the
        // computed bar height is used instead.
        int barHeight = bottomBarContainer.getHeight();
        if (barHeight <= 0) barHeight = getBarHeight();

        // At 2 the settled state depends on wtVisible: showCommentMode when true, showWtMode
        // otherwise. Both hide the container while commentMode is true.
        if (progress >= 2f) {
            if (wtVisible) {
                showCommentMode();
            } else {
                showWtMode();
            }
            return;
        }
        if (progress > 1f) {
            // 1~2：评论 bar 滑出，非评论态时文字 bar 滑入
            float p = progress - 1f;
            // p runs from 0 to 1. wtProgress is p divided by a ConstEncrypt factor and capped at
            // 1, and the comment bar moves down by barHeight times it: a wtProgress of 0.4 on a
            // 150 px bar puts it 60 px lower.
            float wtProgress = Math.min(1f, p / ConstEncrypt.c(475279741, -691174496));

            bottomBarContainer.setVisibility(View.VISIBLE);
            if (videoBar != null) {
                videoBar.setVisibility(ConstEncrypt.a(245437311, -80174678));
                videoBar.setTranslationY(0f);
            }
            if (videoBarInline != null) {
                videoBarInline.setVisibility(wtVisible ? View.VISIBLE : ConstEncrypt.a(1342793116, -1517234359));
                videoBarInline.setTranslationY(0f);
            }
            if (commentBar != null) {
                commentBar.setVisibility(View.VISIBLE);
                commentBar.setTranslationY(barHeight * wtProgress);
            }
            updateCommentVisibility();
            // Outside comment mode the wt bar slides up from below. hideProgress comes from 1 - p,
            // so at p = 1 it is 0 and the bar is at rest; the early return keeps the container
            // shown.
            if (!commentMode) {
                // 文字 bar 展开
                float hideProgress = Math.min(1f, (1f - p) / ConstEncrypt.c(231869904, -951337203));
                if (wtBar != null) {
                    wtBar.setVisibility(View.VISIBLE);
                    wtBar.setTranslationY(barHeight * hideProgress);
                }
                updateWtVisibility();
                return;
            }
            // 评论态：文字 bar 不显示
            if (wtBar != null) {
                wtBar.setVisibility(ConstEncrypt.a(-687301287, 579940236));
                wtBar.setTranslationY(0f);
            }
            // In comment mode, once the comment bar has fully slid out, the container takes a
            // ConstEncrypt visibility.
            if (wtProgress >= 1f) {
                bottomBarContainer.setVisibility(ConstEncrypt.a(-1776108853, 1673201694));
            }
            return;
        }

        // From 0 to 1 with wtVisible, both video bars stay at rest and the wt bar is reset; the
        // two endpoints hand off to hideBottomBar and showFullBar.
        if (wtVisible) {
            // 0~1：评论 bar 滑入
            if (videoBar != null) {
                videoBar.setTranslationY(0f);
            }
            if (videoBarInline != null) {
                videoBarInline.setTranslationY(0f);
            }
            if (wtBar != null) {
                wtBar.setVisibility(ConstEncrypt.a(377290663, -471511694));
                wtBar.setTranslationY(0f);
            }
            if (progress <= 0f) {
                hideBottomBar();
                return;
            }
            if (progress >= 1f) {
                showFullBar();
                return;
            }
            bottomBarContainer.setVisibility(View.VISIBLE);
            if (videoBar != null) videoBar.setVisibility(ConstEncrypt.a(574106227, -677275482));
            if (videoBarInline != null) videoBarInline.setVisibility(View.VISIBLE);
            if (commentBar != null) commentBar.setVisibility(View.VISIBLE);
            updateCommentVisibility();
            // commentProgress comes from 1 - progress, so at progress 1 it is 0 and the comment
            // bar is at rest; lower progress pushes it further down, capped at one bar height.
            float commentProgress = Math.min(1f, (1f - progress) / ConstEncrypt.c(-1087144053, 1974127958));
            if (commentBar != null) {
                commentBar.setTranslationY(barHeight * commentProgress);
            }
        } else {
            // Without wtVisible, the endpoints hand off to showVideoBar at 0 and showInlineBar at
            // 1.
            if (progress <= 0f) {
                showVideoBar();
                return;
            }
            if (progress >= 1f) {
                showInlineBar();
                return;
            }
            bottomBarContainer.setVisibility(View.VISIBLE);
            if (videoBarInline != null) videoBarInline.setVisibility(ConstEncrypt.a(523666505, -357615972));
            if (wtBar != null) {
                wtBar.setVisibility(ConstEncrypt.a(-1097997614, 1259622407));
                wtBar.setTranslationY(0f);
            }
            if (videoBar != null) videoBar.setVisibility(View.VISIBLE);
            if (commentBar != null) commentBar.setVisibility(View.VISIBLE);
            updateCommentVisibility();
            // 0→1：视频 bar 滑出，评论 bar 滑入
            float travelProgress = Math.min(1f, progress / ConstEncrypt.c(581208484, -398640263));
            float commentProgress = Math.min(1f, (1f - progress) / ConstEncrypt.c(1325274561, -2073581796));
            if (videoBar != null) videoBar.setTranslationY(barHeight * travelProgress);
            if (commentBar != null) commentBar.setTranslationY(barHeight * commentProgress);
        }
    }

    /** 根据开关状态更新评论输入框、发送按钮和登录按钮的可见性 */
    public final void updateCommentVisibility() {
        // The input and send button use View.VISIBLE only when AppSettings.eventTracking is true,
        // and the login button does the opposite, so one side is always shown.
        boolean commentsEnabled = AppSettings.eventTracking;

        if (commentInput != null) {
            commentInput.setVisibility(commentsEnabled ? View.VISIBLE : ConstEncrypt.a(-789505122, 627616075));
        }
        if (commentSend != null) {
            commentSend.setVisibility(commentsEnabled ? View.VISIBLE : ConstEncrypt.a(687858857, -580495748));
        }
        if (commentLogin != null) {
            commentLogin.setVisibility(commentsEnabled ? ConstEncrypt.a(-1122716416, 1217202133) : View.VISIBLE);
        }
    }

    /**
     * Always returns 0, the resting translation that every reset, slideUp and the keyboard-closed
     * path use.
     */
    public final int getHiddenTranslation() {
        return 0;
    }

    /** 收起底部栏容器（不播放动画） */
    public final void hideBottomBar() {
        // setBarsVisibility(true) keeps the inline bar only when wtVisible; the container then
        // gets a ConstEncrypt visibility, translation 0 and hidden cleared, without animation.
        setBarsVisibility(true);
        if (bottomBarContainer != null) {
            bottomBarContainer.setVisibility(ConstEncrypt.a(-1930793735, 2037636652));
            bottomBarContainer.setTranslationY(getHiddenTranslation());
            clearHidden();
        }
        applyContainerPadding();
    }

    /** 重置各个 bar 的可见性和位置 */
    public final void setBarsVisibility(boolean showInline) {
        // Puts all four bars at a ConstEncrypt visibility and translation 0. The inline bar is the
        // exception: it is visible when showInline and wtVisible are both true. Callers then make
        // the bar they want visible.
        if (videoBar != null) {
            videoBar.setVisibility(ConstEncrypt.a(-2130373731, 1956421960));
            videoBar.setTranslationY(0f);
        }
        if (videoBarInline != null) {
            videoBarInline.setVisibility(showInline && wtVisible ? View.VISIBLE : ConstEncrypt.a(-885123101, 1051174198));
            videoBarInline.setTranslationY(0f);
        }
        if (commentBar != null) {
            commentBar.setVisibility(ConstEncrypt.a(-864906069, 971712126));
            commentBar.setTranslationY(0f);
        }
        if (wtBar != null) {
            wtBar.setVisibility(ConstEncrypt.a(1653139772, -1760470039));
            wtBar.setTranslationY(0f);
        }
    }

    /**
     * Passes false, so the inline bar takes the reset visibility; only the comment bar is then
     * made visible before the container is shown at rest.
     */
    public final void showInlineBar() {
        setBarsVisibility(false);
        updateCommentVisibility();
        if (commentBar != null) commentBar.setVisibility(View.VISIBLE);
        resetBarPosition();
        applyContainerPadding();
    }

    /**
     * Same as showInlineBar but passes true, so the inline bar also shows when wtVisible.
     */
    public final void showFullBar() {
        setBarsVisibility(true);
        updateCommentVisibility();
        if (commentBar != null) commentBar.setVisibility(View.VISIBLE);
        resetBarPosition();
        applyContainerPadding();
    }

    /**
     * Only the video bar is made visible; the container is shown at rest with padding set without
     * animation.
     */
    public final void showVideoBar() {
        setBarsVisibility(false);
        if (videoBar != null) videoBar.setVisibility(View.VISIBLE);
        resetBarPosition();
        applyContainerPadding();
    }

    /**
     * Keeps the inline bar when wtVisible. In comment mode the container is hidden and left at
     * rest; otherwise the wt bar is shown.
     */
    public final void showCommentMode() {
        setBarsVisibility(true);
        if (commentMode) {
            if (bottomBarContainer != null) {
                bottomBarContainer.setVisibility(ConstEncrypt.a(-1309446680, 1147854653));
                bottomBarContainer.setTranslationY(getHiddenTranslation());
                clearHidden();
            }
            return;
        }
        updateWtVisibility();
        if (wtBar != null) wtBar.setVisibility(View.VISIBLE);
        resetBarPosition();
        applyContainerPadding();
    }

    /**
     * Mirrors showCommentMode but passes false, so the inline bar is never kept.
     */
    public final void showWtMode() {
        setBarsVisibility(false);
        if (commentMode) {
            if (bottomBarContainer != null) {
                bottomBarContainer.setVisibility(ConstEncrypt.a(-9280955, 183226512));
                bottomBarContainer.setTranslationY(getHiddenTranslation());
                clearHidden();
            }
            return;
        }
        updateWtVisibility();
        if (wtBar != null) wtBar.setVisibility(View.VISIBLE);
        resetBarPosition();
        applyContainerPadding();
    }

    /**
     * Chooses between the two 0 to 1 paths and the two progress-2 states, controls the inline bar
     * and feeds isLocked. setWtVisible only stores it, so the bars change on the next
     * applyScrollProgress.
     */
    public boolean wtVisible;

    public void setWtVisible(boolean visible) { wtVisible = visible; }

    /**
     * Does nothing for an unchanged value, and redraws the settled progress-2 state only when the
     * state is 2.
     */
    public void setCommentMode(boolean value) {
        if (commentMode == value) return;
        commentMode = value;
        if (stateProvider != null && stateProvider.getState() == 2) {
            applyScrollProgress(2f);
        }
    }

    public final void updateWtVisibility() {
        // Gates only the wt input and send button on AppSettings.eventTracking; this row has no
        // login button to swap in.
        boolean commentsEnabled = AppSettings.eventTracking;

        if (wtInput != null) {
            wtInput.setVisibility(commentsEnabled ? View.VISIBLE : ConstEncrypt.a(-1009683958, 910737631));
        }
        if (wtSend != null) {
            wtSend.setVisibility(commentsEnabled ? View.VISIBLE : ConstEncrypt.a(-560735863, 722103132));
        }

    }

    /**
     * Locked means wtVisible with state 0. It blocks both slides and the keyboard repositioning in
     * handleLayoutChange, and it fixes the container visibility in setBottomBarVisible. With no
     * provider it is never locked.
     */
    public final boolean isLocked() {
        return wtVisible
                && stateProvider != null
                && stateProvider.getState() == 0;
    }

    /**
     * Sets the side inset on both input rows at once, without animation.
     */
    public final void applyContainerPadding() {
        int padding = getSideInset();
        setHorizontalPadding(commentInputContainer, padding);
        setHorizontalPadding(wtInputContainer, padding);
    }

    /** 显示容器并复位 translationY */
    public final void resetBarPosition() {
        // Makes the container visible at translation 0 and clears hidden, without animation.
        if (bottomBarContainer != null) {
            bottomBarContainer.setVisibility(View.VISIBLE);
            bottomBarContainer.setTranslationY(getHiddenTranslation());
            clearHidden();
        }
    }

    /**
     * 列表下滑时调用：底部栏滑出可视区域。
     */
    public void slideDown() {
        // hidden is set before animating, so repeated calls during one scroll start a single
        // animation. The distance is the measured container height, so before layout it is 0 and
        // the bar does not move although hidden is set.
        if (isLocked()) return;
        if (bottomBarContainer == null) return;
        if (hidden) return;
        hidden = true;
        float bottomBarHeight = getBottomBarHeight();
        animateTranslationY(bottomBarHeight, ConstEncrypt.a(-1143032638, 1313277655));
    }

    /**
     * 列表上滑时调用：底部栏滑回可见位置。
     */
    public void slideUp() {
        // Mirrors slideDown: only a hidden bar moves, and it animates back to translation 0.
        if (isLocked()) return;
        if (bottomBarContainer == null) return;
        if (!hidden) return;
        hidden = false;
        animateTranslationY(getHiddenTranslation(), ConstEncrypt.a(1076990072, -1247272339));
    }

    public final void clearHidden() {
        hidden = false;
    }

    // 键盘显示后调用：若容器底部被键盘遮挡则上移
    public final void updateKeyboardOffset() {
        // Runs after a posted layout. It needs the active container visible and the active input
        // focused, so it does nothing once the keyboard was closed in between.
        if (bottomBarContainer == null || activity == null) return;

        LinearLayout container = getActiveContainer();
        EditText input = getActiveInput();
        if (container == null || container.getVisibility() != View.VISIBLE) return;
        if (input == null || !input.hasFocus()) return;

        View contentView = activity.findViewById(ConstEncrypt.a(1528424285, -1350412926));
        if (contentView == null) return;

        contentView.getWindowVisibleDisplayFrame(tempRect);
        int screenBottom = tempRect.bottom;

        bottomBarContainer.getLocationOnScreen(location);
        // The current translation is subtracted so the bottom is the laid-out position, making the
        // result absolute rather than cumulative. With a visible bottom of 1500 and a container
        // ending at 1650, min(0, -150) lifts it 150 px; a container ending at 1400 gives 0, back
        // to rest.
        int containerBottom = location[1] - Math.round(bottomBarContainer.getTranslationY())
                + bottomBarContainer.getHeight();

        // 只有当容器底部超出可见区域时才上移（负值）
        animateTranslationY(Math.min(0, screenBottom - containerBottom), ConstEncrypt.a(1625038973, -1790602356));
    }

    /** 设置左右水平 padding */
    public final void setHorizontalPadding(LinearLayout container, int padding) {
        // Only left and right change; top and bottom are kept as read from the view.
        if (container == null) return;
        container.setPadding(padding, container.getPaddingTop(), padding, container.getPaddingBottom());
    }

    /**
     * Public wrapper with the same behaviour as animatePadding.
     */
    public void animateContainerPadding(LinearLayout container, int targetPadding) {
        animatePadding(container, targetPadding);
    }

    /**
     * 以动画将容器左右 padding 过渡到目标值。
     */
    public final void animatePadding(LinearLayout container, int targetPadding) {
        if (container == null) return;
        // The left padding is the start value for both sides. When it already equals the target,
        // the method returns without touching a running animator.
        int currentPadding = container.getPaddingLeft();
        if (currentPadding == targetPadding) return;

        // The previous animation is cancelled first, so two animators never write padding at the
        // same time.
        if (barAnimator != null) {
            barAnimator.cancel();
            barAnimator = null;
        }

        barAnimator = ValueAnimator.ofInt(currentPadding, targetPadding);
        // Duration comes from ConstEncrypt.b; the update listener writes the same value to left
        // and right on each frame.
        barAnimator.setDuration(ConstEncrypt.b(4648462206975233133L, 2818602985524821916L));
        barAnimator.setInterpolator(INTERPOLATOR);
        barAnimator.addUpdateListener(animation -> {
            int value = (Integer) animation.getAnimatedValue();
            container.setPadding(value, container.getPaddingTop(), value, container.getPaddingBottom());
        });
        barAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                // Clears the field only if it still points at this animator, so the callbacks of a
                // cancelled one cannot clear a newer animator.
                if (barAnimator == animation) {
                    barAnimator = null;
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (barAnimator == animation) {
                    barAnimator = null;
                }
            }
        });
        barAnimator.start();
    }

    /**
     * 按比例系数计算收敛后的水平 padding（不写回布局）。
     */
    public int computePaddingForFraction(float fraction) {
        // fraction scales a ConstEncrypt value (not density), and the result stops at 0: a 48 px
        // inset minus a product of 20 gives 28.
        int defaultPadding = getSideInset();
        int keyboardPadding = (int) (ConstEncrypt.c(-189955102, 1075065151) * fraction);
        return Math.max(0, defaultPadding - keyboardPadding);
    }

    public final void animateTranslationY(float targetY, int duration) {
        if (bottomBarContainer == null) return;
        // Cancelling first lets the new target take over from the current translation instead of
        // the old animation finishing.
        bottomBarContainer.animate().cancel();
        bottomBarContainer.animate()
                .translationY(targetY)
                .setDuration(duration)
                .setInterpolator(INTERPOLATOR)
                .start();
    }

    /** 根据当前态更新 padding，不触碰 translationY */
    public final void updatePaddings() {
        // Compares only the left padding and writes both sides when it differs, with no animation.
        int padding = getSideInset();
        if (commentInputContainer != null && commentInputContainer.getPaddingLeft() != padding) {
            setHorizontalPadding(commentInputContainer, padding);
        }
        if (wtInputContainer != null && wtInputContainer.getPaddingLeft() != padding) {
            setHorizontalPadding(wtInputContainer, padding);
        }
    }

    /**
     * Returns 0 when the container is unbound or not yet laid out.
     */
    public final int getBottomBarHeight() {
        if (bottomBarContainer != null) {
            return bottomBarContainer.getHeight();
        }
        return 0;
    }

    /** 给登录按钮设置胶囊背景，高度不超过底部栏高度并垂直居中。 */
    public final void applyPillBackground() {
        // Needs the login view, the activity and the drawable; if any is missing, the background
        // stays as it was.
        if (commentLogin == null || activity == null) return;
        Drawable pill = ContextCompat.getDrawable(activity, com.video.R.drawable.bg_mine2_pill);
        if (pill == null) return;
        float d = getDensity();
        int barHeight = getBarHeight();
        // The pill height is a ConstEncrypt size times density, rounded and capped at the bar
        // height. The top inset centres it: a 150 px bar with a 100 px pill gives 25.
        int targetHeight = Math.min(Math.round(ConstEncrypt.c(-1078221835, 134353192) * d), barHeight);

        // mutate() gives this layer its own drawable state, so the change does not spread to other
        // users of the same resource.
        LayerDrawable layered = new LayerDrawable(new Drawable[]{pill.mutate()});
        layered.setLayerGravity(0, ConstEncrypt.a(2078303833, -1904618315));
        layered.setLayerSize(0, Math.round(ConstEncrypt.c(-1481085229, 293461006) * d), targetHeight);
        layered.setLayerInsetTop(0, Math.max(0, (barHeight - targetHeight) / 2));
        // setBackground 会重置 padding，需在设置前保存再设置后恢复
        int padLeft = commentLogin.getPaddingLeft();
        int padTop = commentLogin.getPaddingTop();
        int padRight = commentLogin.getPaddingRight();
        int padBottom = commentLogin.getPaddingBottom();
        commentLogin.setBackground(layered);
        commentLogin.setPadding(padLeft, padTop, padRight, padBottom);
    }

    // ---- 尺寸计算 ----

    public final float getDensity() {
        // Reads the display density only once, when the stored value is not positive and an
        // activity is attached; it returns 1.0 if the value is still not positive.
        if (density <= 0 && activity != null) {
            density = activity.getResources().getDisplayMetrics().density;
        }
        return density > 0 ? density : 1.0f;
    }

    public final int getBarHeight() {
        // The value from ScreenInsets.computeFallbackHeight for the current bottomOffset is scaled
        // by density and rounded to pixels.
        return Math.round(ScreenInsets.computeFallbackHeight(bottomOffset) * getDensity());
    }

    public final int getSideInset() {
        if (activity == null) return 0;
        // The inset is nonzero only while AppSettings.eventTracking is true, and 0 before attach.
        int sideInsetDp = AppSettings.eventTracking ? ConstEncrypt.a(-185291861, 23927138) : 0;
        return (int) (sideInsetDp * getDensity());
    }

    public int getCurrentSideInset() {
        return getSideInset();
    }

    // ---- 获取当前活跃控件 ----

    public final LinearLayout getActiveContainer() {
        // State 1 selects the comment row and state 2 the wt row; any other state gives null,
        // which stops updateInputLayout and updateKeyboardOffset.
        if (stateProvider == null) return null;
        switch (stateProvider.getState()) {
            case 1: return commentInputContainer;
            case 2: return wtInputContainer;
            default: return null;
        }
    }

    /**
     * Uses the same state mapping as getActiveContainer, returning the matching input or null.
     */
    public final EditText getActiveInput() {
        if (stateProvider == null) return null;
        switch (stateProvider.getState()) {
            case 1: return commentInput;
            case 2: return wtInput;
            default: return null;
        }
    }

    // ---- Getters ----

    public EditText getCommentInput() { return commentInput; }
    public EditText getWtInput() { return wtInput; }
    public TextView getCommentSend() { return commentSend; }
    public TextView getCommentLogin() { return commentLogin; }
    public TextView getWtSend() { return wtSend; }
}

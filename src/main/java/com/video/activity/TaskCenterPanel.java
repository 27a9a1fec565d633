/*
 * Holds the view references of a task-center screen and renders user, level, sign-in and task data
 * into them. The constructor looks up the views under the root and shows or hides the back button
 * and title bar based on embedded mode. It also inflates the row of sign-in day cells and attaches
 * one TaskCenterAdapter to each of two RecyclerViews, with both adapters sharing one action
 * listener. The binding methods take user info from AppSettings.logLevel or from passed-in data
 * objects and feed it into shared renderers such as bindLevel, bindSignDays and updateTabs. Those
 * renderers write through setTextIfChanged and setVisibleIf, so unchanged values skip the setter.
 * Instance state ties the calls together: the highlighted sign day, the selected tab, the cached
 * avatar URL, and the saved level progress that resetProgress restores after animateProgress's
 * delay.
 */
package com.video.activity;

import android.UnsupportedHelper;
import android.animation.ValueAnimator;
import android.AppContext;
import android.RuntimeThrower;
import android.TaskBean;
import android.SignInData;
import android.content.Context;
import android.DailyPrefs;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.EmptyStateHelper;
import android.AppSettings;
import android.ViewAnimations;
import android.NetworkChecker;
import android.os.Build;
import android.BadgeUtils;
import android.text.TextUtils;
import android.ThemeColors2;
import android.TaskCenterData;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.ThemeManager;
import android.UserInfoSource;
import android.NonInstantiable;
import android.StateTwoHandler;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.utils.ImageLoader;
import com.video.view.BoldTextView;
import com.video.view.PullDownRefreshLayout;

/**
 * 任务中心面板：负责绑定视图引用、渲染数据、管理 Tab 切换与签到进度动效。
 */
public final class TaskCenterPanel {

    /**
     * Taken from the root view and assigned first, because applyHeaderBackground, the inflater and
     * every color lookup read it. Later binding methods also pass its application context to
     * DailyPrefs.
     */
    public final Context context;

    // --- 签到数据缓存 ---
    public int currentDayIndex = -1;
    /**
     * Holds the capped day count from the last bindSignDays call, not the raw argument.
     * getCurrentReward reads it together with currentDayIndex and dailyReward.
     */
    public int totalDays;
    /**
     * Reward amount from the last bindSignDays call. getCurrentReward returns it only when
     * currentDayIndex passes its JniBridge.jeq test against JniBridge.g(totalDays, 1).
     */
    public int dailyReward;
    /**
     * Cells of the sign-in row, indexed from 0, filled in order by the constructor and restyled by
     * bindSignDays. Slots stay null when the day container fails its check in the constructor,
     * which is why bindSignDays tests each cell before use.
     */
    public final View[] signDayViews = new View[ConstEncrypt.a(-475238795, 372628655)];

    // --- 视图引用：头部 ---
    public final View backButton;
    public final View titleBar;
    public final View contentRoot;
    public final ImageView avatarView;
    public final TextView nicknameText;
    public final TextView levelBadgeText;
    public final TextView levelDescText;
    public final TextView progressLabelText;
    public final TextView progressText;
    public final TextView levelText;
    public final TextView levelNameText;
    public final TextView expChipText;
    public final TextView integralChipText;
    public final TextView currentRewardText;
    public final TextView nextRewardText;
    /**
     * Its max and progress are written by bindLevel and resetProgress. animateProgress animates it
     * toward the current progress while animating is true.
     */
    public final ProgressBar levelProgressBar;
    public final View levelProgressHit;
    public final TextView lotterySubText;
    public final TextView invitePermBadge;
    public final TextView inviteTitleText;

    // --- 视图引用：操作区 ---
    public final View signCalendarButton;
    /**
     * Styled by setSignButtonState. updateSignButton also uses it as the anchor for the floating
     * reward text.
     */
    public final TextView signInButton;
    public final View lotteryView;

    // --- 视图引用：任务相关 ---
    public final View dailyCard;
    public final View onceCard;
    /**
     * Controlled only through setEmptyVisible, which also starts or cancels the empty-state
     * illustration's animations.
     */
    public final View emptyView;
    public final TextView dailySubText;
    public final TextView dailyTagText;
    public final TextView onceSubText;
    public final TextView onceTagText;

    // --- 视图引用：加载 ---
    public final View loadingOverlay;
    public final ProgressBar loadingBar;
    public final NestedScrollView scrollView;
    /**
     * stopRefresh triggers its refresh feedback. setContentVisible sets its visibility opposite to
     * the login placeholder's.
     */
    public final PullDownRefreshLayout refreshLayout;

    // --- 视图引用：登录占位与等级卡片 ---
    public final View loginPlaceholder;
    public final View goLoginButton;
    public final View levelCard;

    // --- 视图引用：邀请/签到 ---
    public final View inviteCard;
    public final View signCard;

    // --- 适配器 ---
    public final TaskCenterAdapter dailyAdapter;
    /**
     * Both adapters share the listener passed to the constructor. onTaskUpdated offers a changed
     * task to dailyAdapter first and to this one only when that attempt fails.
     */
    public final TaskCenterAdapter onceAdapter;

    // --- 视图引用：任务 Tab 与签到行 ---
    public final View tasksCard;
    /**
     * updateTabs shows it only when both adapters hold items.
     */
    public final View taskTabs;
    public final TextView dailyTab;
    public final TextView onceTab;
    public final TextView signStreakText;
    public final TextView signTipText;

    // --- 登录/签到状态 ---
    public Boolean loggedIn;
    /**
     * Boxed so that null means no state has been applied yet. setSignButtonState returns early
     * only when both are non-null and match the new arguments, so its first call always styles the
     * button.
     */
    public Boolean checkedIn;

    // --- Tab 状态 ---
    public boolean onceSelected;
    /**
     * Progress value that resetProgress writes back after the animation delay. bindLevel updates
     * it even while an animation runs.
     */
    public int savedProgress;
    /**
     * True from the start of a progress animation in animateProgress until resetProgress runs.
     * While set, bindLevel leaves the bar's progress alone and only records the value in
     * savedProgress.
     */
    public boolean animating;

    // --- 头像 URL 缓存 ---
    public String avatarUrl;

    /**
     * Looks up every view once, so the root must contain this layout. embeddedMode decides the
     * back button and title bar visibility, and onTaskAction is handed to both adapters.
     */
    public TaskCenterPanel(View root, TaskCenterAdapter.OnTaskActionListener onTaskAction, boolean embeddedMode) {
        context = root.getContext();

        TextView titleText = (TextView) root.findViewById(R.id.tv_title);
        // The title text is replaced only when the view passes the JniBridge.jo check.
        if (JniBridge.jo(titleText, -235960761, 1744431393, 1670372795) != null) {
            titleText.setText(StringEncrypt.r(new int[]{13027, 37061, 16775, 1902}, -309215885));
        }
        // Runs before the remaining view fields are assigned. It needs only context, which is set
        // on the line above.
        applyHeaderBackground(root.findViewById(R.id.v_tc_top_wash));

        backButton = root.findViewById(R.id.iv_back);
        if (JniBridge.jo(backButton, 1483737815, -2032028311, 721948003) != null) {
            // VISIBLE when the JniBridge.ji result for embeddedMode is nonzero, otherwise the
            // ConstEncrypt.a value. The title bar below uses the same kind of test.
            backButton.setVisibility(JniBridge.ji(embeddedMode ? 1 : 0, -954038732, 1290111805, 2120138708) != 0
                    ? View.VISIBLE
                    : ConstEncrypt.a(1851155397, -1680879344));
        }
        titleBar = root.findViewById(R.id.include_tc_title);
        if (JniBridge.jo(titleBar, -1651713545, 1107948374, 706517116) != null) {
            titleBar.setVisibility(
                    JniBridge.ji(embeddedMode ? 1 : 0, 556680919, 2064106216, -1347406110) != 0 ? View.VISIBLE
                            : ConstEncrypt.a(450080202, -280355041));
        }

        contentRoot = root.findViewById(R.id.ll_tc_content_root);
        avatarView = (ImageView) root.findViewById(R.id.iv_tc_avatar);
        nicknameText = (TextView) root.findViewById(R.id.tv_tc_nickname);
        levelBadgeText = (TextView) root.findViewById(R.id.tv_tc_level_badge);
        levelDescText = (TextView) root.findViewById(R.id.tv_tc_level_desc);
        progressLabelText = (TextView) root.findViewById(R.id.tv_tc_level_progress_label);
        progressText = (TextView) root.findViewById(R.id.tv_tc_level_progress_text);
        levelText = (TextView) root.findViewById(R.id.tv_tc_level_lv);
        levelNameText = (TextView) root.findViewById(R.id.tv_tc_level_name);
        expChipText = (TextView) root.findViewById(R.id.tv_tc_level_exp_chip);
        integralChipText = (TextView) root.findViewById(R.id.tv_tc_chip_integral);
        currentRewardText = (TextView) root.findViewById(R.id.tv_tc_chip_cur_reward);
        nextRewardText = (TextView) root.findViewById(R.id.tv_tc_chip_next_reward);
        levelProgressBar = (ProgressBar) root.findViewById(R.id.pb_tc_level);
        levelProgressHit = root.findViewById(R.id.ll_tc_level_progress_hit);
        lotterySubText = (TextView) root.findViewById(R.id.tv_tc_lottery_sub);
        invitePermBadge = (TextView) root.findViewById(R.id.tv_tc_invite_perm_badge);
        inviteTitleText = (TextView) root.findViewById(R.id.tv_tc_invite_title);

        signCalendarButton = root.findViewById(R.id.btn_tc_sign_calendar);
        signInButton = (TextView) root.findViewById(R.id.btn_tc_sign_in);
        lotteryView = root.findViewById(R.id.ll_tc_lottery);

        dailyCard = root.findViewById(R.id.card_tc_daily);
        onceCard = root.findViewById(R.id.card_tc_once);
        emptyView = root.findViewById(R.id.tv_tc_empty);
        dailySubText = (TextView) root.findViewById(R.id.tv_tc_daily_sub);
        dailyTagText = (TextView) root.findViewById(R.id.tv_tc_daily_tag);
        onceSubText = (TextView) root.findViewById(R.id.tv_tc_once_sub);
        onceTagText = (TextView) root.findViewById(R.id.tv_tc_once_tag);
        loadingOverlay = root.findViewById(R.id.fl_tc_loading_overlay);
        loadingBar = (ProgressBar) root.findViewById(R.id.pb_tc_loading);
        scrollView = (NestedScrollView) root.findViewById(R.id.nested_scroll_task_center);
        refreshLayout = (PullDownRefreshLayout) root.findViewById(R.id.pull_refresh_task_center);
        // Pull-up bounce is switched off, so only pull-down behaviour stays configured here.
        if (JniBridge.jo(refreshLayout, 351409081, -1215908551, 1458377821) != null) {
            refreshLayout.setPullUpBounceEnabled(false);
        }

        loginPlaceholder = root.findViewById(R.id.ll_tc_login_placeholder);
        goLoginButton = root.findViewById(R.id.btn_tc_go_login);

        levelCard = root.findViewById(R.id.tc_level_card);
        inviteCard = root.findViewById(R.id.tc_invite_card);
        signCard = root.findViewById(R.id.tc_sign_card);
        // Clipping to the outline keeps the card's children inside its background shape. Only the
        // level and invite cards are clipped; the sign card and tasks card are not.
        if (JniBridge.jo(levelCard, -1484158583, 1620248329, 847461469) != null) {
            levelCard.setClipToOutline(true);
        }
        if (JniBridge.jo(inviteCard, 1697121536, -1239129786, 647354011) != null) {
            inviteCard.setClipToOutline(true);
        }

        // 空态插画上下留白
        View deerEmpty = root.findViewById(R.id.ll_deer_empty);
        if (JniBridge.jo(deerEmpty, 418080359, 883575249, -640115349) != null) {
            // Vertical padding is a ConstEncrypt.c dp value times the screen density, rounded to
            // whole pixels. Left and right padding keep their current values.
            int deerPad = Math.round(
                    ConstEncrypt.c(2083046965, -932088600) * context.getResources().getDisplayMetrics().density);
            deerEmpty.setPadding(deerEmpty.getPaddingLeft(), deerPad, deerEmpty.getPaddingRight(), deerPad);
        }

        tasksCard = root.findViewById(R.id.ll_tc_tasks_card);
        taskTabs = root.findViewById(R.id.ll_tc_task_tabs);
        dailyTab = (TextView) root.findViewById(R.id.tv_tc_tab_daily);
        onceTab = (TextView) root.findViewById(R.id.tv_tc_tab_once);
        // Tab clicks go through onDailyTabClick and onOnceTabClick to setOnceSelected, which skips
        // work when the selection does not change.
        if (JniBridge.jo(dailyTab, -423060249, -562207077, -852735839) != null) {
            dailyTab.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    onDailyTabClick(v);
                }
            });
        }
        if (JniBridge.jo(onceTab, 1642542282, -1129542603, 684853794) != null) {
            onceTab.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    onOnceTabClick(v);
                }
            });
        }
        signStreakText = (TextView) root.findViewById(R.id.tv_tc_sign_streak);
        signTipText = (TextView) root.findViewById(R.id.tv_tc_sign_tip);

        // 动态填充签到天数行
        ViewGroup dayLayout = (ViewGroup) root.findViewById(R.id.ll_tc_sign_days);
        if (JniBridge.jo(dayLayout, 932036548, -929680422, 176307907) != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Spacing between day cells in pixels: a ConstEncrypt.c dp value times the density,
            // rounded to the nearest pixel.
            int marginPx = Math
                    .round(ConstEncrypt.c(332504645, -1501025128) * context.getResources().getDisplayMetrics().density);
            // Each inflated cell is written to signDayViews[i], so the loop bound must stay within
            // that array's length.
            for (int i = 0; !JniBridge.jge(i, ConstEncrypt.a(1010561775, -912113611), 863409718, 1266965654,
                    -1922336643); i++) {
                // Inflating with the parent but without attaching gives the cell layout params
                // created by dayLayout. The margin cast on the next line relies on those params.
                View dayView = inflater.inflate(R.layout.item_task2_sign_day, dayLayout, false);
                // The first cell gets no start margin, so spacing appears only between cells.
                if (i > 0) {
                    ((ViewGroup.MarginLayoutParams) dayView.getLayoutParams()).setMarginStart(marginPx);
                }
                dayLayout.addView(dayView);
                signDayViews[i] = dayView;
            }
        }

        // The adapters are created before setupRecycler so that each RecyclerView receives its
        // adapter immediately.
        dailyAdapter = new TaskCenterAdapter(onTaskAction);
        onceAdapter = new TaskCenterAdapter(onTaskAction);
        setupRecycler((RecyclerView) root.findViewById(R.id.rv_tc_daily), dailyAdapter);
        setupRecycler((RecyclerView) root.findViewById(R.id.rv_tc_once), onceAdapter);
    }

    /**
     * Used by most methods. It ignores a target that fails the JniBridge.jo check, maps the flag
     * to VISIBLE or the ConstEncrypt.a value, and calls setVisibility only when JniBridge.jeq
     * reports the current value differs.
     */
    public static void setVisibleIf(View target, boolean visible) {
        if (JniBridge.jo(target, -980288546, 787183982, 518205549) == null) {
            return;
        }
        int visibility = JniBridge.ji(visible ? 1 : 0, -1896297227, -706679167, -1367240535) != 0 ? View.VISIBLE
                : ConstEncrypt.a(-343167995, 504504016);
        if (!JniBridge.jeq(target.getVisibility(), visibility, 1182536171, -1213553859, 72286219)) {
            target.setVisibility(visibility);
        }
    }

    /**
     * Only case 0 of JniBridge.x writes text; every other result calls a helper and returns. It
     * calls setText when the current text fails the JniBridge.jo check or the ji result of the
     * equality test is zero, so repeated binds with the same string leave the view untouched.
     */
    public static void setTextIfChanged(TextView target, String value) {
        switch (JniBridge.x(-2026711664)) {
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
                return;
            case 0:
                if (JniBridge.jo(target, -1296007275, -830596019, -1993879291) != null) {
                    CharSequence current = target.getText();
                    if (JniBridge.jo(current, -1483492848, -257000249, -1566278646) == null
                            || JniBridge.ji(current.toString().equals(value) ? 1 : 0, 1402547577, -787814801,
                                    1997175243) == 0) {
                        target.setText(value);
                    }
                }
                return;
        }
    }

    /**
     * Derives card, tab and padding state from the two adapters' item counts. Example: 3 daily
     * items and 0 once items give dailyVisible 1 and onceVisible 0. Each flag then passes through
     * JniBridge.ji before being used in the tests below.
     */
    public final void updateTabs() {
        // The counts are read from the adapters, so bindTasks must submit both lists before
        // calling this.
        int dailyVisible = (dailyAdapter.getItemCount() > 0 ? 1 : 0);
        int onceVisible = (onceAdapter.getItemCount() > 0 ? 1 : 0);
        setVisibleIf(tasksCard, (JniBridge.ji(dailyVisible, 1298709915, -154532956, 1312492770) != 0)
                || (JniBridge.ji(onceVisible, 762051047, 1124837338, -1678119712) != 0));
        // Tab 入口只在两类数据都存在时才有显示意义；任一为空时切换按钮没意义，直接隐藏。
        setVisibleIf(taskTabs, (JniBridge.ji(dailyVisible, -99958673, -1881713854, -2143018512) != 0)
                && (JniBridge.ji(onceVisible, 427716239, 1242455039, -1494644819) != 0));
        boolean hasBoth = (JniBridge.ji(dailyVisible, 1471665948, 189841520, -1451317839) != 0)
                && (JniBridge.ji(onceVisible, 1705228371, -1718015618, 161686512) != 0);
        updateTasksPadding(hasBoth);
        // If the ji check on onceVisible yields zero, onceSelected is cleared. Otherwise a zero
        // result for dailyVisible sets it. With both lists filled, the user's current choice is
        // kept.
        if (JniBridge.ji(onceVisible, 99284856, -1221652662, 1197230831) == 0) {
            onceSelected = false;
        } else if (JniBridge.ji(dailyVisible, 1239978291, -1538492039, 406674071) == 0) {
            onceSelected = true;
        }
        // Called even when nothing changed, so card visibility and tab styles match onceSelected
        // after every list update.
        updateTabState();
    }

    /**
     * dayIndex is only a fallback: once bindSignDays has set currentDayIndex to 0 or more, that
     * value wins. The cell bounces only when the index is non-negative and passes the
     * JniBridge.jge bound test.
     */
    public void updateSignButton(int dayIndex, int reward) {
        if (currentDayIndex >= 0) {
            dayIndex = currentDayIndex;
        }
        if (dayIndex >= 0 && !JniBridge.jge(dayIndex, ConstEncrypt.a(11145028, -181158498), -1807188087, -886903237,
                -1426906257)) {
            ViewAnimations.bounceScale(signDayViews[dayIndex]);
        }
        // A positive reward builds the floating text from a prefix, the number and a suffix. A
        // reward of zero or less uses a fixed string instead.
        String text = reward > 0 ? (StringEncrypt.r(new int[] { 32210 }, -309215885) + reward
                + StringEncrypt.r(new int[] { 32217, 39058, 37333, 1708 }, -309215885))
                : StringEncrypt.r(new int[] { 1671, 38573, 28090, 2610 }, -309215885);
        ViewAnimations.showFloatingText(signInButton, text, ContextCompat.getColor(context, R.color.mine2_gold));
    }

    /**
     * Applies onceSelected to the views. The daily card is visible when the ji result for
     * onceSelected is zero, the once card when onceSelected is true, and both tabs are restyled to
     * match.
     */
    public final void updateTabState() {
        switch (JniBridge.x1(-1201081000)) {
            default:
                NonInstantiable.throwUnsupported();
                return;
            case 0:
                break;
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
        }
        setVisibleIf(dailyCard, JniBridge.ji(onceSelected ? 1 : 0, 85464821, 702605178, -647937198) == 0);
        setVisibleIf(onceCard, onceSelected);
        styleTab(dailyTab, JniBridge.ji(onceSelected ? 1 : 0, 1307443188, 942516676, -2141592339) != 0 ? false : true);
        styleTab(onceTab, onceSelected);
    }

    /**
     * Reads the answer from the overlay's visibility rather than a field, so any code that changes
     * the overlay changes the result. Results other than 0 call a helper and fall through to
     * return false.
     */
    public boolean isLoading() {
        switch (JniBridge.x1(-1666869151)) {
            case 1:
                RuntimeThrower.throwRuntime();
                break;
            case 2:
                StateTwoHandler.handle();
                break;
            case 3:
                UnsupportedHelper.fail();
                break;
            default:
                NonInstantiable.throwUnsupported();
                break;
            case 0:
                return JniBridge.jo(loadingOverlay, -1270937272, 1986545930, 936309407) != null
                        && JniBridge.ji(loadingOverlay.getVisibility(), -400453031, 360129220, 147784256) == View.VISIBLE;
        }
        return false;
    }

    /**
     * Called from setContentVisible. It does nothing when the refresh layout fails the
     * JniBridge.jo check.
     */
    public void stopRefresh() {
        if (JniBridge.jo(refreshLayout, -700208947, -731414664, -138582680) != null) {
            refreshLayout.triggerRefreshFeedback();
        }
    }

    /**
     * Builds a three-stop vertical gradient whose last stop is the page background color, so the
     * wash fades into the page.
     */
    public final void applyHeaderBackground(View wash) {
        switch (JniBridge.x2(-1012697285)) {
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
                return;
            case 0:
                break;
        }
        if (JniBridge.jo(wash, -651869481, -482077850, -805772436) == null) {
            return;
        }
        int pageColor = ContextCompat.getColor(context, R.color.activity_background);
        // The theme's primary light background, falling back to the page color when the attribute
        // does not resolve.
        int top = ThemeColors2.resolveThemeColor(context, R.attr.themePrimaryLightBg, pageColor);
        // 非夜间模式下把顶部色向白色混合
        int nightMode = ThemeManager.isSystemNightMode(context) ? 1 : 0;
        if (JniBridge.ji(nightMode, -1500399127, -1336942188, -481826144) == 0) {
            // The blend ratio toward white is a ConstEncrypt.c value. In night mode the unblended
            // theme color is kept.
            top = ColorUtils.blendARGB(top, 0xFFFFFFFF, ConstEncrypt.c(1355928257, -1694192431));
        }
        // The middle stop mixes the top color and the page color by a ConstEncrypt.c weight,
        // softening the step between them.
        int mid = ColorUtils.blendARGB(top, pageColor, ConstEncrypt.c(1915104187, -1195402906));
        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] { top, mid, pageColor });
        wash.setBackground(gradient);
    }

    /**
     * Redraws the sign row from the cached user info and the stored daily flag, using a
     * ConstEncrypt.a day count and a fixed reward of 2. Missing user info gives a streak of 0.
     */
    public void refreshSignData() {
        UserInfoSource.UserInfo userInfo = AppSettings.logLevel;
        int streak = JniBridge.jo(userInfo, -1519012923, -828382027, -1636571731) != null ? userInfo.getSignStreak() : 0;
        boolean todaySigned = DailyPrefs.loadDailyFlag(context.getApplicationContext());
        bindSignDays(streak, todaySigned, ConstEncrypt.a(2042431822, -1943749740), 2);
    }

    /**
     * Caches both flags before styling, so a repeat call with the same pair is skipped.
     */
    public void setSignButtonState(boolean loggedIn, boolean signedToday) {
        if (JniBridge.jo(this.loggedIn, -416019293, 252068469, 497810443) != null
                && JniBridge.jeq(this.loggedIn.booleanValue() ? 1 : 0, loggedIn ? 1 : 0, -960181462, 1319608106, 2113595101)
                && JniBridge.jo(checkedIn, 331994302, 121705142, -518949675) != null
                && JniBridge.jeq(this.checkedIn.booleanValue() ? 1 : 0, signedToday ? 1 : 0, 549854623, 781540141, -70585233)) {
            return;
        }
        this.loggedIn = Boolean.valueOf(loggedIn);
        this.checkedIn = Boolean.valueOf(signedToday);
        // When the first flag's ji result is nonzero, the button is disabled with the chip
        // background and muted text. The method then returns before reaching the signedToday
        // branch.
        if (JniBridge.ji(loggedIn ? 1 : 0, -1152682949, 2033043488, 939462342) != 0) {
            signInButton.setEnabled(false);
            signInButton.setText(StringEncrypt.r(new int[] { 8203, 49123, 23962 }, -309215885));
            signInButton.setBackgroundResource(R.drawable.bg_task2_chip);
            signInButton.setTextColor(ContextCompat.getColor(context, R.color.mine2_sub));
            return;
        }
        // Otherwise the button is enabled only while the ji result for signedToday is zero, and
        // the same flag picks the text.
        signInButton.setEnabled(JniBridge.ji(signedToday ? 1 : 0, 1323678204, -31849454, 1164316467) == 0);
        signInButton.setText(
                (JniBridge.ji(signedToday ? 1 : 0, 225460700, 155874019, -240942622) != 0)
                        ? StringEncrypt.r(new int[] { 1671, 38573, 16775, 30859 }, -309215885)
                        : StringEncrypt.r(new int[] { 1842, 38894, 29908, 2717 }, -309215885));
        signInButton.setBackgroundResource(R.drawable.bg_mine2_pill);
        signInButton.setTextColor(ContextCompat.getColor(context, R.color.player2_on_primary));
    }

    /**
     * Renders the header from AppSettings.logLevel, with a fallback for every field. It then
     * refreshes the sign button, the sign row and the lottery text, and all of this works when the
     * user info is null.
     */
    public void bindUserInfo() {
        UserInfoSource.UserInfo userInfo = AppSettings.logLevel;
        // The avatar falls back to AppSettings.channelName when there is no user info or its URL
        // is empty. loadAvatar skips the load if the URL matches the cached one.
        loadAvatar(
                (JniBridge.jo(userInfo, -541862237, 1456239621, 2095452283) != null)
                        && (JniBridge.ji(TextUtils.isEmpty(userInfo.getAvatarUrl()) ? 1 : 0, -599363072, 551419075,
                                151141406) == 0)
                                ? userInfo.getAvatarUrl()
                                : AppSettings.channelName);
        // The nickname falls back to AppSettings.userAgent, and then to a fixed string if that is
        // empty too.
        String nickname = (JniBridge.jo(userInfo, -1460914531, 736023637, 1990938645) != null)
                && (JniBridge.ji(TextUtils.isEmpty(userInfo.getNickname()) ? 1 : 0, -894253567, 2046525838,
                        1188099410) == 0)
                        ? userInfo.getNickname()
                        : AppSettings.userAgent;
        if (JniBridge.ji(TextUtils.isEmpty(nickname) ? 1 : 0, -1891093767, -1970723179, -262625615) != 0) {
            nickname = StringEncrypt.r(new int[] { 8840, 19306 }, -309215885);
        }
        setTextIfChanged(nicknameText, nickname);
        // Without user info the level defaults to 1 and every experience and integral value to 0.
        int level = (JniBridge.jo(userInfo, 994030570, -446747842, 737749513) != null) ? userInfo.getLevel() : 1;
        String narrativeName = ((JniBridge.jo(userInfo, 1465832655, -701345810, 1962224124) != null)
                && (JniBridge.ji(TextUtils.isEmpty(userInfo.getLevelName()) ? 1 : 0, 60914134, -1479082186,
                        1374565437) == 0)
                        ? userInfo.getLevelName()
                        : StringEncrypt.r(new int[] {}, -309215885));
        BadgeUtils.applyBadge(levelBadgeText, level, narrativeName);

        int levelStartExp = (JniBridge.jo(userInfo, -1513430337, 1100604488, 298497066) != null)
                ? userInfo.getLevelStartExp() : 0;
        int nextLevelExp = (JniBridge.jo(userInfo, -1452174629, -1493160526, -68678220) != null)
                ? userInfo.getNextLevelExp() : 0;
        int exp = (JniBridge.jo(userInfo, -12914417, -2040657716, -1929557218) != null) ? userInfo.getExp() : 0;
        // atMax comes from BadgeUtils.isNotGreater on the start and next values. bindSignDetail
        // stores equal values in these two fields at max level.
        boolean atMax = BadgeUtils.isNotGreater(levelStartExp, nextLevelExp);
        int integral = (JniBridge.jo(userInfo, 228432663, -303468412, 367876430) != null) ? userInfo.getIntegral() : 0;
        int nextLevel = JniBridge.f(level, 1);
        String nextLevelName = (JniBridge.jo(userInfo, 1717717257, -1974663723, 431422977) != null)
                ? userInfo.getNextLevelName() : null;

        bindLevel(
                level,
                narrativeName,
                exp,
                levelStartExp,
                nextLevelExp,
                atMax,
                integral,
                nextLevel,
                nextLevelName);
        // Both reward chips are switched off here; only bindSignDetail fills and shows them.
        setVisibleIf(currentRewardText, false);
        setVisibleIf(nextRewardText, false);

        // The DailyPrefs flag is the first argument. setSignButtonState picks the disabled chip
        // style when its ji result is nonzero.
        setSignButtonState(
                DailyPrefs.loadDailyFlag(context.getApplicationContext()),
                false);
        // refreshSignData sets currentDayIndex, totalDays and dailyReward, which updateSignButton
        // and getCurrentReward read later.
        refreshSignData();
        updateProgressText();
    }

    /**
     * Posted from setLoading, so it runs after the progress bar's visibility has been set. It
     * starts the indeterminate drawable only when JniBridge.i reports it as Animatable.
     */
    public final void startLoadingSpin() {
        switch (JniBridge.x(-295685112)) {
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
                return;
            case 0:
                Drawable indeterminate = loadingBar.getIndeterminateDrawable();
                if (JniBridge.ji(JniBridge.i(indeterminate, Animatable.class) ? 1 : 0, -286649709, -645627703,
                        -1023991673) != 0) {
                    ((Animatable) indeterminate).start();
                }
                return;
        }
    }

    /**
     * Top padding is 2 dp for a single list, or a ConstEncrypt.a dp value when the ji check on
     * hasBoth is nonzero. At density 3.0, 2 dp becomes 6 px.
     */
    public final void updateTasksPadding(boolean hasBoth) {
        if (JniBridge.jo(tasksCard, 1979240707, -738103183, 1415582639) == null) {
            return;
        }
        int topDp = JniBridge.ji(hasBoth ? 1 : 0, -1631782915, 36382287, 1762550639) != 0
                ? ConstEncrypt.a(1130244255, -1228432820)
                : 2;
        int topPx = Math.round(topDp * context.getResources().getDisplayMetrics().density);
        // Padding is reset only when the pixel value differs, keeping left, right and bottom as
        // they are.
        if (!JniBridge.jeq(tasksCard.getPaddingTop(), topPx, 806919027, 862218656, -152748018)) {
            tasksCard.setPadding(tasksCard.getPaddingLeft(), topPx, tasksCard.getPaddingRight(),
                    tasksCard.getPaddingBottom());
        }
    }

    /**
     * Shows a floating reward label over the tapped view. Both anchor and result must pass the
     * JniBridge.jo check, or nothing is shown.
     */
    public void bindTaskReward(View anchor, TaskCenterData.TaskReward result) {
        switch (JniBridge.x2(-176614329)) {
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
                return;
            case 0:
                break;
        }
        if (JniBridge.jo(anchor, 2115482519, 1762272066, -494657016) != null
                && JniBridge.jo(result, 208066534, 1325630109, -1224939610) != null) {
            // Negative parts count as zero: a base of 5 and an extra of -3 give a total of 5.
            int total = Math.max(0, result.baseReward)
                    + Math.max(0, result.extraReward);
            // A positive total shows the combined amount. Otherwise a positive secondaryReward is
            // shown with its own suffix, and if that is also zero or less a fixed string is used.
            String text = total > 0
                    ? (StringEncrypt.r(new int[] { 32210 }, -309215885) + total
                            + StringEncrypt.r(new int[] { 32217, 39058, 37333, 1708 }, -309215885))
                    : result.secondaryReward > 0
                            ? (StringEncrypt.r(new int[] { 32210 }, -309215885) + result.secondaryReward
                                    + StringEncrypt.r(new int[] { 32217, 47698, 38182 }, -309215885))
                            : StringEncrypt.r(new int[] { 58751, 38731, 28090, 2610 }, -309215885);
            ViewAnimations.showFloatingText(anchor, text, ContextCompat.getColor(context, R.color.mine2_gold));
        }
    }

    /**
     * Only switch result 0 reaches setOnceSelected(false). The once tab's handler below calls
     * setOnceSelected(true) without a switch.
     */
    public final void onDailyTabClick(View view) {
        switch (JniBridge.x2(-56676412)) {
            default:
                NonInstantiable.throwUnsupported();
                return;
            case 0:
                setOnceSelected(false);
                return;
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
        }
    }

    public final void onOnceTabClick(View view) {
        setOnceSelected(true);
    }

    /**
     * Nonzero only when currentDayIndex is non-negative and passes JniBridge.jeq against
     * JniBridge.g(totalDays, 1). All three fields come from the last bindSignDays call.
     */
    public int getCurrentReward() {
        return (currentDayIndex >= 0
                && JniBridge.jeq(currentDayIndex, JniBridge.g(totalDays, 1), 1174650651, -1001979531, 2010975411))
                        ? dailyReward : 0;
    }

    /**
     * Builds the lottery line, the invite title and the invite badge from today's integral, the
     * signed flag and the amount from NetworkChecker.getMinSize.
     */
    public void updateProgressText() {
        switch (JniBridge.x2(-1699446133)) {
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
                return;
            case 0:
                break;
        }
        UserInfoSource.UserInfo userInfo = AppSettings.logLevel;
        int todayIntegral;
        boolean isSigned;
        if (JniBridge.jo(userInfo, 2119871101, 1747498965, -471093387) != null) {
            // A null today integral counts as 0, and negative values are raised to 0.
            todayIntegral = (JniBridge.jo(userInfo.getTodayIntegral(), 24600876, -1810173252, 1626612045) != null)
                    ? Math.max(0, userInfo.getTodayIntegral().intValue())
                    : 0;
            isSigned = userInfo.isSigned();
        } else {
            isSigned = false;
            todayIntegral = 0;
        }
        // needAmount comes from NetworkChecker.getMinSize(). A value of 0 or less takes the branch
        // that shows no counts.
        int needAmount = NetworkChecker.getMinSize();
        String lotteryText;
        boolean showGrayDot;
        // The signed branch is tested first, so once the user has signed, needAmount is not used.
        if (JniBridge.ji(isSigned ? 1 : 0, 905930487, 20518348, -1050689050) != 0) {
            lotteryText = StringEncrypt.r(new int[] {8203, 21533, 33885, 22669}, -309215885) + todayIntegral
                    + StringEncrypt.r(new int[] {32217, 35367, 3978, 22554, 39406, 37905, 48801, 60047},
                    -309215885);
            showGrayDot = true;
        } else if (needAmount <= 0) {
            lotteryText = StringEncrypt.r(new int[] {60793, 20330, 22231, 2918, 50777, 34553, 25370, 9895, 53460},
                    -309215885);
            showGrayDot = false;
        } else {
            // Example: needAmount 100 and todayIntegral 30 give missing 70, and the text shows 30,
            // 100 and 70. With todayIntegral 120, missing is 0 and the other text is used.
            int missing = Math.max(0, needAmount
                    - todayIntegral);
            if (missing > 0) {
                lotteryText = StringEncrypt.r(new int[] {8203, 21533, 33885, 22669}, -309215885) + todayIntegral
                        + StringEncrypt.r(new int[] {32214}, -309215885) + needAmount
                        + StringEncrypt.r(new int[] {32217, 35367, 3978, 22554, 39406, 39022, 42946, 32686},
                        -309215885)
                        + missing + StringEncrypt.r(new int[] {32217, 35367, 34377, 52652}, -309215885);
                showGrayDot = true;
            } else {
                lotteryText = StringEncrypt.r(new int[] {8203, 21533, 33885, 22669}, -309215885) + todayIntegral
                        + StringEncrypt.r(new int[] {32217, 35367, 3978, 22554, 39406, 39568, 27460, 11710, 14466},
                        -309215885);
                showGrayDot = true;
            }
        }
        // showGrayDot is false only in the branch where needAmount is 0 or less. It selects the
        // invite title and the badge state below.
        setTextIfChanged(lotterySubText, lotteryText);
        if (JniBridge.jo(inviteTitleText, -2067784483, 440883952, 1797190896) != null) {
            setTextIfChanged(inviteTitleText, (JniBridge.ji(showGrayDot ? 1 : 0, 228086084, 511104226, -428394629) != 0)
                    ? StringEncrypt.r(new int[] {60793, 20330, 22231, 2918, 2511}, -309215885)
                    : StringEncrypt.r(new int[] {60793, 20330, 22231, 2918, 2511, 34553, 25370}, -309215885));
        }
        if (JniBridge.jo(invitePermBadge, 1494248186, -1325529682, 477617545) != null) {
            if (JniBridge.ji(showGrayDot ? 1 : 0, 1992647421, 22031885, -2113077715) != 0) {
                // The badge is marked active with count 1 when showGrayDot is set, and inactive
                // with 0 otherwise.
                BadgeUtils.applyBadgeState(invitePermBadge, true, 1);
            } else {
                BadgeUtils.applyBadgeState(invitePermBadge, false, 0);
            }
        }
    }

    /**
     * Returns currentDayIndex, which is -1 until bindSignDays runs and whenever no day is
     * highlighted. Switch results other than 0 return 0.
     */
    public int getDayIndex() {
        switch (JniBridge.x2(-1686093873)) {
            case 1:
                RuntimeThrower.throwRuntime();
                return 0;
            case 2:
                StateTwoHandler.handle();
                return 0;
            case 3:
                UnsupportedHelper.fail();
                return 0;
            default:
                NonInstantiable.throwUnsupported();
                return 0;
            case 0:
                break;
        }
        return currentDayIndex;
    }

    /**
     * A RecyclerView that fails the JniBridge.jo check is left unconfigured, yet its adapter still
     * receives lists through bindTasks.
     */
    public final void setupRecycler(RecyclerView rv, TaskCenterAdapter adapter) {
        switch (JniBridge.x1(-1795878909)) {
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
                return;
            case 0:
                break;
        }
        if (JniBridge.jo(rv, 594303302, 1460247395, -2114162440) == null) {
            return;
        }
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        // With the item animator removed, per-task updates from onTaskUpdated redraw in place
        // without change animations.
        rv.setItemAnimator(null);
    }

    /**
     * A task found in neither adapter still triggers updateTaskCounts, which recounts from the
     * current lists.
     */
    public void onTaskUpdated(TaskBean task) {
        if (JniBridge.jo(task, 1131912959, -225487282, 1147239020) == null) {
            return;
        }
        // The once adapter is tried only when the ji result of the daily update is zero, so a task
        // is updated in at most one list.
        if (JniBridge.ji(dailyAdapter.updateTask(task) ? 1 : 0, -2112056197, -1083768482, -924702728) == 0) {
            onceAdapter.updateTask(task);
        }
        updateTaskCounts();
    }

    /**
     * Sets alpha to 0 on the same four cards that animateProgress passes to
     * ViewAnimations.fadeInStaggered. Cards that fail the JniBridge.jo check are skipped.
     */
    public void hideCardsAlpha() {
        View[] cards = { levelCard, inviteCard, signCard, tasksCard };
        for (int i = 0; !JniBridge.jge(i, 4, 287302712, -657658607, 1011530740); i++) {
            View card = cards[i];
            if (JniBridge.jo(card, 638394574, -279304466, 1020179709) != null) {
                card.setAlpha(0.0f);
            }
        }
    }

    /**
     * Returns early when JniBridge.jeq reports the new value matches onceSelected, so repeated
     * taps on the active tab do no view work.
     */
    public final void setOnceSelected(boolean selected) {
        switch (JniBridge.x2(-753687524)) {
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
                return;
            case 0:
                break;
        }
        if (JniBridge.jeq(onceSelected ? 1 : 0, selected ? 1 : 0, 508775470, 1498601400, -1298650805)) {
            return;
        }
        onceSelected = selected;
        updateTabState();
    }

    /**
     * Changes the overlay only when isLoading differs from show, so repeated calls with the same
     * value do nothing.
     */
    public void setLoading(boolean show) {
        switch (JniBridge.x(-1400263748)) {
            default:
                NonInstantiable.throwUnsupported();
                return;
            case 0:
                break;
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
        }
        if (JniBridge.jo(loadingOverlay, -368146668, -763088424, -854391791) != null
                && !JniBridge.jeq(isLoading() ? 1 : 0, show ? 1 : 0, 1008608724, -596928581, 367788210)) {
            loadingOverlay.setVisibility(JniBridge.ji(show ? 1 : 0, -1574193800, -1113888445, -366383386) != 0
                    ? View.VISIBLE
                    : ConstEncrypt.a(-623850152, 793345933));
            if (JniBridge.jo(loadingBar, -532453917, 1795449446, 2128524632) != null) {
                loadingBar.setVisibility(
                        JniBridge.ji(show ? 1 : 0, 1051528930, 1804725739, -1599778348) == 0
                                ? ConstEncrypt.a(1427263539, -1601445146)
                                : View.VISIBLE);
                if (JniBridge.ji(show ? 1 : 0, -363632606, 1509667229, 1177643874) != 0) {
                    // Posting defers the spin start to a later pass of the UI thread's message
                    // queue, after the visibility change above.
                    loadingBar.post(() -> startLoadingSpin());
                }
            }
        }
    }

    /**
     * Fades in the four cards. When the bar already has progress, it animates the bar and
     * schedules resetProgress; a bar at 0 is not animated and animating stays unchanged.
     */
    public void animateProgress() {
        switch (JniBridge.x2(968538842)) {
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
                return;
            case 0:
                break;
        }
        ViewAnimations.fadeInStaggered(levelCard, inviteCard, signCard, tasksCard);
        if (JniBridge.jo(levelProgressBar, 917945444, -1534166778, 1738635199) != null) {
            // The current progress, as set by bindLevel, becomes the final value that
            // resetProgress restores.
            savedProgress = levelProgressBar.getProgress();
            if (savedProgress > 0) {
                animating = true;
                ViewAnimations.animateProgress(levelProgressBar, savedProgress);
                float scale;
                // getDurationScale is read only when the JniBridge.jlt test on SDK_INT fails;
                // otherwise a scale of 1.0 is assumed.
                if (!JniBridge.jlt(Build.VERSION.SDK_INT, ConstEncrypt.a(1708121140, -1873383693), -89819397,
                        1472812060, 1492488250)) {
                    scale = ValueAnimator.getDurationScale();
                } else {
                    scale = 1.0f;
                }
                // The delay is a ConstEncrypt.c base times the system animation scale, plus a
                // ConstEncrypt.b offset. With animations turned off the scale is 0, so only the
                // offset remains.
                levelProgressBar.postDelayed(
                        () -> resetProgress(),
                        Math.round(ConstEncrypt.c(1119309761, -216335076)
                                * Math.max(0.0f, scale))
                                + ConstEncrypt.b(-6891839610478351443L, -4052021785890055904L));
            }
        }
    }

    /**
     * Used by bindUserInfo and bindSignDetail. It fills the labels, chips, progress text, progress
     * bar and description from one set of numbers.
     */
    public final void bindLevel(
            int level,
            String levelName,
            int currentExp,
            int levelStartExp,
            int nextLevelExp,
            boolean maxLevel,
            int integral,
            int nextLevel,
            String nextLevelName) {
        setTextIfChanged(progressLabelText, StringEncrypt.r(new int[] { 8874, 38608, 29923, 9738 }, -309215885));
        // Levels below 1 are shown as 1.
        setTextIfChanged(levelText, StringEncrypt.r(new int[] { 32175 }, -309215885) + Math.max(1, level));
        // A null name is replaced by a StringEncrypt.r value; any other name is trimmed.
        setTextIfChanged(levelNameText, (JniBridge.jo(levelName, 1213785503, -804520113, 1841997837) == null)
                ? StringEncrypt.r(new int[] {}, -309215885)
                : levelName.trim());
        setTextIfChanged(expChipText, StringEncrypt.r(new int[] { 822, 24081, 3978 }, -309215885)
                + Math.max(0, currentExp));
        setTextIfChanged(integralChipText, StringEncrypt.r(new int[] { 8694, 23266, 20907, 22669 }, -309215885)
                + Math.max(0, integral));

        // Experience earned inside the current level, never negative: currentExp 150 and
        // levelStartExp 100 give 50.
        int gainedExp = Math.max(0, currentExp - levelStartExp);
        // At max level the required amount equals the gained amount, so the bar is full. With 0
        // gained it becomes 1, so the bar's max is never 0.
        int levelRequiredExp = JniBridge.ji(maxLevel ? 1 : 0, 1280874841, 261618819, -1235822841) != 0
                ? Math.max(1, gainedExp)
                : Math.max(1, JniBridge.g(nextLevelExp, levelStartExp));
        // Progress is capped at the requirement, so experience beyond the level span never
        // overfills the bar. At max level with 50 gained, both numbers in the text are 50.
        int progress = Math.min(gainedExp, levelRequiredExp);
        setTextIfChanged(progressText, progress + StringEncrypt.r(new int[] { 32214 }, -309215885) + levelRequiredExp);
        if (JniBridge.jo(levelProgressBar, 793086742, 1848020885, -1258637730) != null) {
            // The max is set before the progress because ProgressBar clamps progress to its
            // current max.
            if (!JniBridge.jeq(levelProgressBar.getMax(), levelRequiredExp, -1677711204, -290368915, -2027370452)) {
                levelProgressBar.setMax(levelRequiredExp);
            }
            savedProgress = progress;
            // While an animation runs only savedProgress changes. resetProgress applies it when
            // the delay ends.
            if (JniBridge.ji(animating ? 1 : 0, 483188702, 1241793422, -1554960755) == 0
                    && !JniBridge.jeq(levelProgressBar.getProgress(), progress, 2120861631, 1092951705, -891982853)) {
                levelProgressBar.setProgress(progress);
            }
        }

        // At max level the text names the current badge. Otherwise it names the next badge, the
        // experience still missing (levelRequiredExp minus progress, not below 0) and the
        // BadgeUtils.computeBadgeScale value.
        String descText = (JniBridge.ji(maxLevel ? 1 : 0, 1277789722, -1556145535, 445591110) != 0)
                ? (StringEncrypt.r(new int[] { 8203, 43644, 28941, 22669, 39289, 51651, 26641, 11715, 46468 },
                        -309215885) + BadgeUtils.buildBadgeText(level, levelName))
                : (StringEncrypt.r(new int[] { 61476, 50365 }, -309215885) + BadgeUtils.buildBadgeText(nextLevel,
                        nextLevelName)
                        + StringEncrypt.r(new int[] { 32217, 19269, 21060, 22669 }, -309215885)
                        + Math.max(0, levelRequiredExp - progress)
                        + StringEncrypt.r(new int[] { 32217, 47698, 38182, 22669, 39289, 51651 },
                                -309215885)
                        + BadgeUtils.computeBadgeScale(currentExp, levelStartExp, nextLevelExp)
                        + StringEncrypt.r(new int[] { 32220 }, -309215885));
        setTextIfChanged(levelDescText, descText);
        setVisibleIf(levelDescText, true);
    }

    /**
     * Applies a level detail object. It updates the header and level section, fills and shows both
     * reward chips, and writes the values back into the cached user info so later header binds use
     * them.
     */
    public void bindSignDetail(TaskCenterData.LevelDetail d) {
        switch (JniBridge.x2(-1401372450)) {
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
                return;
            case 0:
                break;
        }
        if (JniBridge.jo(d, -1843334903, 1597773768, 948261916) == null) {
            return;
        }
        // An empty avatar URL or nickname leaves the current one in place instead of clearing it.
        if (JniBridge.ji(TextUtils.isEmpty(d.avatarUrl) ? 1 : 0, -90445804, 1407113204, 1557957949) == 0) {
            loadAvatar(d.avatarUrl);
        }
        if (JniBridge.ji(TextUtils.isEmpty(d.nickname) ? 1 : 0, -198684331, 1874666898, 1846330906) == 0) {
            setTextIfChanged(nicknameText, d.nickname);
        }

        String levelName = (JniBridge.jo(d.levelName, -1961420748, 1172129559, 995356158) == null)
                ? StringEncrypt.r(new int[] {}, -309215885) : d.levelName;
        BadgeUtils.applyBadge(levelBadgeText, d.level, levelName);
        bindLevel(d.level, levelName, d.exp,
                  d.levelStartExp, d.nextLevelExp,
                  d.maxLevel, d.integral,
                  d.nextLevel, d.nextLevelName);

        // A positive current reward shows its amount; zero or less shows a fixed string.
        setTextIfChanged(currentRewardText, d.currentReward > 0
                ? (StringEncrypt.r(new int[] { 6869, 47674, 22268, 2588, 39406 }, -309215885)
                        + d.currentReward
                        + StringEncrypt.r(new int[] { 32217, 39058, 37333, 1708 }, -309215885))
                : StringEncrypt.r(new int[] { 6869, 47674, 27210, 507, 52095 }, -309215885));
        setVisibleIf(currentRewardText, true);
        // At max level the next-reward chip shows a fixed string. Otherwise it shows the next
        // reward, floored at 0.
        setTextIfChanged(nextRewardText,
                JniBridge.ji(d.maxLevel ? 1 : 0, -657903643, 1771954847, 1154318247) != 0
                        ? StringEncrypt.r(new int[] { 8203, 43644, 28941 }, -309215885)
                        : (StringEncrypt.r(new int[] { 13298, 47674, 3978, 22662 }, -309215885)
                                + Math.max(0, d.nextReward)
                                + StringEncrypt.r(new int[] { 32217, 39058, 37333, 1708 }, -309215885)));
        setVisibleIf(nextRewardText, true);

        // Writing back lets bindUserInfo and updateProgressText show these values. The raw
        // levelName is stored, not the fallback used for display, while the integral is floored at
        // 0.
        UserInfoSource.UserInfo userInfo = AppSettings.logLevel;
        if (JniBridge.jo(userInfo, 1377396998, 515254245, -1187578818) != null) {
            userInfo.setExp(d.exp);
            userInfo.setLevel(d.level);
            userInfo.setLevelName(d.levelName);
            userInfo.setLevelStartExp(d.levelStartExp);
            // At max level the next value is stored equal to the start value. bindUserInfo later
            // passes both to BadgeUtils.isNotGreater to get atMax.
            userInfo.setNextLevelExp(JniBridge.ji(d.maxLevel ? 1 : 0, 726811113, -227917607, 748794861) != 0
                    ? d.levelStartExp
                    : d.nextLevelExp);
            userInfo.setNextLevelName(d.nextLevelName);
            userInfo.setIntegral(Math.max(0, d.integral));
        }
    }

    /**
     * 签到日历渲染。
     *
     * @param streak      连续签到天数
     * @param todaySigned 今日是否已签到
     * @param totalDays   日历展示总天数
     * @param dailyReward 每日奖励积分
     */
    public final void bindSignDays(int streak, boolean todaySigned, int totalDays, int dailyReward) {
        // Caps the number of visible days at a ConstEncrypt.a value. If totalDays is 7 and the cap
        // is not smaller, a streak of 9 clamps to 7 and a negative streak clamps to 0.
        int dayCount = Math.min(totalDays, ConstEncrypt.a(676713096, -573808558));
        int clampedStreak = Math.max(0, Math.min(streak, dayCount));
        // 今日已签 → 高亮刚签到的那天；今日未签 → 高亮下一个待签日。
        int highlight = JniBridge.ji(todaySigned ? 1 : 0, -326538865, -680964005, -830895351) != 0
                ? clampedStreak - 1
                : (JniBridge.jlt(clampedStreak, dayCount, -358319433, -91708399, -441095045) ? clampedStreak : -1);
        // These stored values feed updateSignButton, getDayIndex and getCurrentReward. totalDays
        // keeps the capped count, while the tip text below uses the uncapped argument.
        currentDayIndex = highlight;
        this.totalDays = dayCount;
        this.dailyReward = dailyReward;

        setTextIfChanged(signStreakText, StringEncrypt.r(new int[] { 8203, 19267, 28999, 9171, 52222, 51651 }, -309215885)
                + clampedStreak
                + StringEncrypt.r(new int[] { 32217, 40372 }, -309215885));

        setTextIfChanged(signTipText, StringEncrypt.r(new int[] { 61991, 47728, 29908, 2717, 39406 }, -309215885)
                + totalDays
                + StringEncrypt.r(new int[] { 32217, 40372, 38711, 443, 39406, 51656 }, -309215885)
                + dailyReward
                + StringEncrypt.r(new int[] { 32217, 39058, 37333, 1708 }, -309215885));

        // Colors are resolved once per call and reused for every cell.
        int primary = ThemeColors2.resolveThemeColorOrZero(context, R.attr.colorPrimary);
        int onPrimary = ContextCompat.getColor(context, R.color.player2_on_primary);
        int ink = ContextCompat.getColor(context, R.color.mine2_ink);
        int textSub = ContextCompat.getColor(context, R.color.mine2_sub);
        // Cells past dayCount are switched off through setVisibleIf rather than removed, so a
        // later call with more days can show them again.
        for (int i = 0; !JniBridge.jge(i, ConstEncrypt.a(-970465943, 868118451), -199356494, 1591466711,
                1599891384); i++) {
            View day = signDayViews[i];
            if (JniBridge.jo(day, -2018198183, -1418274433, -648292613) != null) {
                setVisibleIf(day, !JniBridge.jge(i, dayCount, 944897191, -1826271592, 1592590562));
                if (JniBridge.jlt(i, dayCount, -393862278, -790050475, -839427854)) {
                    TextView dayText = (TextView) day.findViewById(R.id.tv_task2_day_label);
                    TextView dayVal = (TextView) day.findViewById(R.id.tv_task2_day_value);
                    ImageView check = (ImageView) day.findViewById(R.id.iv_task2_day_check);
                    // signed is 0 when JniBridge.jge holds for the index and the clamped streak,
                    // and 1 otherwise. It decides the check mark, the background and the value
                    // text's visibility.
                    int signed = JniBridge.jge(i, clampedStreak, -1221483925, -1065658978, -2100083416)
                            ? 0
                            : 1;
                    boolean highlighted = JniBridge.jeq(i, highlight, -1020539453, 141416583, 1054844825);

                    // The highlighted cell shows a fixed label. Every other cell shows
                    // JniBridge.f(i, 1) between two fixed strings.
                    dayText.setText(JniBridge.ji(highlighted ? 1 : 0, 1189618613, -1793226486,
                            644618338) != 0
                                    ? StringEncrypt.r(new int[] { 13107, 40372 }, -309215885)
                                    : (StringEncrypt.r(new int[] { 1749 }, -309215885) + JniBridge.f(i, 1)
                                            + StringEncrypt.r(new int[] { 9424 }, -309215885)));

                    // The pill style with on-primary text applies only to a highlighted cell whose
                    // signed value is 0. A highlighted cell with a nonzero signed value keeps the
                    // signed styling.
                    if (JniBridge.ji(highlighted ? 1 : 0, 831754112, 245808705, -894663908) != 0
                            && JniBridge.ji(signed, -352357678, -958488642, -642228303) == 0) {
                        day.setBackgroundResource(R.drawable.bg_mine2_pill);
                        dayText.setTextColor(onPrimary);
                        dayVal.setTextColor(onPrimary);
                    } else {
                        day.setBackgroundResource(JniBridge.ji(signed, 1220075217, 1345684704,
                                -317396756) != 0 ? R.drawable.bg_task2_day_signed
                                        : R.drawable.bg_task2_chip);
                        dayText.setTextColor(
                                JniBridge.ji(signed, -1781239659, 1958535882, 351346818) != 0 ? primary
                                        : textSub);
                        dayVal.setTextColor(ink);
                    }

                    // A nonzero signed value shows the check mark and gives the value text the
                    // ConstEncrypt.a visibility. A zero value gives the check mark the
                    // ConstEncrypt.a value and makes the value text visible.
                    check.setVisibility(
                            JniBridge.ji(signed, -1701763161, 2064276399, 335728341) != 0
                                    ? View.VISIBLE
                                    : ConstEncrypt.a(903042582, -1068833597));
                    dayVal.setVisibility(
                            JniBridge.ji(signed, 893459842, -1088190495, 2147166398) != 0
                                    ? ConstEncrypt.a(-563853076, 738064953)
                                    : View.VISIBLE);
                    // The cell that passes JniBridge.jeq against JniBridge.g(dayCount, 1) shows
                    // the reward amount; all others show a fixed string.
                    dayVal.setText(JniBridge.jeq(i, JniBridge.g(dayCount, 1), -2039771742, -389542540, -1690684917)
                            ? (StringEncrypt.r(new int[] { 32210 }, -309215885) + dailyReward)
                            : StringEncrypt.r(new int[] { 1671 }, -309215885));
                }
            }
        }
    }

    /**
     * A selected tab gets the segment background, the ink color and a ConstEncrypt.c bold width.
     * An unselected tab loses its background and gets the muted color and a bold width of 0.
     */
    public final void styleTab(TextView tab, boolean selected) {
        if (JniBridge.jo(tab, 389463241, -1634690354, 2084541658) == null) {
            return;
        }
        if (JniBridge.ji(selected ? 1 : 0, -86583640, -1261901097, -1148744030) != 0) {
            tab.setBackgroundResource(R.drawable.bg_task2_seg_on);
        } else {
            tab.setBackground(null);
        }
        int color = ContextCompat.getColor(
                context,
                JniBridge.ji(selected ? 1 : 0, 1732593418, -1883132504, 488462463) != 0
                        ? R.color.mine2_ink
                        : R.color.mine2_sub);
        tab.setTextColor(color);
        // 选中=半粗；未选中=正常
        float boldWidth = (JniBridge.ji(selected ? 1 : 0, -17534822, 1138978127,
                1217310472) != 0) ? ConstEncrypt.c(1535391285, -1853612686) : 0f;
        com.video.view.BoldTextView.setBoldWidth(tab, boldWidth);
    }

    /**
     * With the ji check on visible nonzero, the login placeholder is made visible and the refresh
     * layout and scroll view get the ConstEncrypt.a value, then loading and refresh are cleared.
     * With it zero, the content is made visible, the placeholder gets the ConstEncrypt.a value,
     * and loading is left alone.
     */
    public void setContentVisible(boolean visible) {
        if (JniBridge.jo(loginPlaceholder, -159065759, -1107537678, -1092535474) != null) {
            loginPlaceholder.setVisibility(JniBridge.ji(visible ? 1 : 0, 1131145871, 87268046, -1279147364) != 0
                    ? View.VISIBLE
                    : ConstEncrypt.a(-475070849, 372722858));
        }
        if (JniBridge.jo(refreshLayout, 510561177, -1026015604, 690948040) != null) {
            refreshLayout.setVisibility(JniBridge.ji(visible ? 1 : 0, -1214606539, 1966473734, 926229486) != 0
                    ? ConstEncrypt.a(420553714, -326594265)
                    : View.VISIBLE);
        }
        if (JniBridge.jo(scrollView, 357348936, -556430308, 1040222345) != null) {
            scrollView.setVisibility(
                    JniBridge.ji(visible ? 1 : 0, 1662740880, 1364791605, -941897096) != 0
                            ? ConstEncrypt.a(730787717, -568894128)
                            : View.VISIBLE);
        }
        if (JniBridge.ji(visible ? 1 : 0, 1939003381, 702141998, -1345146106) != 0) {
            setLoading(false);
            stopRefresh();
        }
    }

    /**
     * Normalizes a sign-in response before bindSignDays. Negative streaks become 0, a cycle length
     * of 0 or less falls back to a ConstEncrypt.a value, and a reward of 0 or less becomes 2, the
     * same default refreshSignData uses.
     */
    public void bindSignResult(SignInData status) {
        if (JniBridge.jo(status, -639132509, 1223137083, 1687796037) == null) {
            return;
        }
        int streak = Math.max(0, status.streak);
        int cycleLength = ((status.cycleLength <= 0)
                ? ConstEncrypt.a(1917516686, -2016196268)
                : status.cycleLength);
        bindSignDays(
                streak, status.signedToday, cycleLength,
                ((status.rewardIntegral <= 0) ? 2 : status.rewardIntegral));
    }

    /**
     * For each list, the sub text shows the total item count and the incomplete count, and the tag
     * shows the incomplete count alone.
     */
    public final void updateTaskCounts() {
        switch (JniBridge.x1(1641966677)) {
            default:
                NonInstantiable.throwUnsupported();
                return;
            case 0:
                break;
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
        }
        int dailyPending = dailyAdapter.countIncomplete();
        int oncePending = onceAdapter.countIncomplete();
        setTextIfChanged(dailySubText, dailyAdapter.getItemCount()
                + StringEncrypt.r(new int[] { 58752, 35430, 23819, 22669, 39289, 51651 }, -309215885)
                + dailyPending
                + StringEncrypt.r(new int[] { 58752, 38770, 24560 }, -309215885));
        setTextIfChanged(dailyTagText, dailyPending + StringEncrypt.r(new int[] { 58752, 38770, 24560 }, -309215885));
        setTextIfChanged(onceSubText, onceAdapter.getItemCount()
                + StringEncrypt.r(new int[] { 58752, 35430, 23819, 22669, 39289, 51651 }, -309215885)
                + oncePending
                + StringEncrypt.r(new int[] { 58752, 38770, 24560 }, -309215885));
        setTextIfChanged(onceTagText, oncePending + StringEncrypt.r(new int[] { 58752, 38770, 24560 }, -309215885));
    }

    /**
     * The URL is cached before loading, so the same URL is not requested twice in a row.
     * TextUtils.equals treats two nulls as equal, so a null URL is ignored while no URL is cached.
     */
    public final void loadAvatar(String url) {
        switch (JniBridge.x1(-965919290)) {
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
                return;
            case 0:
                if (JniBridge.ji(TextUtils.equals(url, avatarUrl) ? 1 : 0, -1864752597, 651611314, 1133861956) != 0) {
                    return;
                }
                avatarUrl = url;
                // The default avatar resource is shown as the placeholder while the image loads.
                ImageLoader.loadWithPlaceholder(
                        context, url, AppContext.getDefaultAvatarRes(context), avatarView);
                return;
        }
    }

    /**
     * When the success check fails, the tasks card is switched off and the empty state shown,
     * while both adapters keep their previous lists.
     */
    public void bindTasks(TaskCenterData detail) {
        if (JniBridge.ji(detail.success ? 1 : 0, -674938313,
                682673376,
                183251978) == 0) {
            setVisibleIf(tasksCard, false);
            setEmptyVisible(true);
            return;
        }
        setEmptyVisible(false);
        // Both lists are submitted before updateTabs and updateTaskCounts, because both of those
        // read the adapters' counts.
        dailyAdapter.submitList(detail.dailyTasks);
        onceAdapter.submitList(detail.onceTasks);
        updateTabs();
        updateTaskCounts();
    }

    /**
     * Scheduled by animateProgress. It clears animating and applies the latest savedProgress,
     * which bindLevel may have changed during the delay.
     */
    public final void resetProgress() {
        switch (JniBridge.x1(-946298562)) {
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
                return;
            case 0:
                break;
        }
        animating = false;
        if (!JniBridge.jeq(levelProgressBar.getProgress(), savedProgress, -1053765693, -630642040, -289384554)) {
            levelProgressBar.setProgress(savedProgress);
        }
    }

    /**
     * Shows the empty-state view with its illustration and text, or switches it off after stopping
     * its looping animations.
     */
    public final void setEmptyVisible(boolean visible) {
        if (JniBridge.jo(emptyView, 370805663, 220807345, -290784781) == null) {
            return;
        }
        int visVal = JniBridge.ji(visible ? 1 : 0, -579511309, 1410772812, 2096776802);
        if (visVal != 0) {
            // EmptyStateHelper.show runs only when the ji result of the current visibility is
            // nonzero. The other branch cancels the loops only when that result is zero.
            if (JniBridge.ji(emptyView.getVisibility(), 1994102470, 1937481556, -264651953) != 0) {
                EmptyStateHelper.show(
                        emptyView,
                        R.drawable.deer_face_yawn,
                        StringEncrypt.r(new int[] { 13058, 38460, 16775, 1902, 65356, 44745, 26690, 6832 }, -309215885),
                        null, null, null);
            }
        } else {
            if (JniBridge.ji(emptyView.getVisibility(), -680791238, -2069662315, -1504627598) == 0) {
                // 隐藏前停止空态插画与阴影的循环动画
                ViewAnimations.cancelLoop(emptyView.findViewById(R.id.iv_deer_empty));
                ViewAnimations.cancelLoop(emptyView.findViewById(R.id.v_deer_empty_shadow));
            }
        }
        // Visibility is applied last in both branches, after the illustration is set up or its
        // loops are cancelled.
        setVisibleIf(emptyView, visible);
    }
}

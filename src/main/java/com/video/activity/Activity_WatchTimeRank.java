/*
 * Shows a watch-time leaderboard with two tabs, a three-slot podium, a list for the remaining
 * entries and a bar with the signed-in user's own standing. initView looks up and caches the views
 * and wires the clicks and pull-to-refresh, then initData picks the starting tab from an intent
 * extra and fills the self bar from local settings. selectTab and loadRankData fetch through
 * AppApi, and the callback hands off to the UI thread, where renderRankJson parses the body and
 * splits it among bindPodium, the adapter and bindSelfStats. The loading flag and currentTab are
 * the shared state: together they allow one request at a time and turn a late response for a
 * deselected tab into a reload of the selected one. Many methods first run a JniBridge state check
 * and stop early when it is nonzero.
 */
package com.video.activity;

import android.aj8;
import android.ToastUtils;
import android.AppContext;
import android.SystemBarsHelper;
import android.bj8;
import android.AvatarFrameUtils;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.AppApi;
import android.EmptyStateHelper;
import android.AppSettings;
import android.BadgeUtils;
import android.text.TextUtils;
import android.ThemeColors2;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.UserSession;
import android.ThemeManager;
import android.UserInfoSource;
import android.RankResponse;
import android.yq7;
import android.zq7;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.video.R;
import com.video.adapter.WatchTimeRankAdapter;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;
import com.video.utils.ImageLoader;
import com.video.view.BoldTextView;
import com.video.view.PullDownRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 排行榜页面：负责页面初始化、数据解析、模块绑定和 Tab 切换。
 */
public class Activity_WatchTimeRank extends BaseActivity {
    /**
     * Holds todayTab's left, top, right and bottom padding as read in initView. styleTab reapplies
     * these values to both tabs after changing the background, because a new background drawable
     * can replace a view's padding; weekTab therefore ends up with todayTab's spacing.
     */
    public final int[] tabPadding = new int[4];
    /**
     * The podium arrays share indexes: slot i of every array belongs to list entry i, so
     * bindPodium and bindPodiumFrame can bind a slot by its index alone.
     */
    public final View[] podiumItems = new View[3];
    public final ImageView[] podiumAvatars = new ImageView[3];
    public final TextView[] podiumNames = new TextView[3];
    public final TextView[] podiumLevels = new TextView[3];
    public final TextView[] podiumDurations = new TextView[3];
    public final ImageView[] podiumFrames = new ImageView[3];
    public final View[] podiumRings = new View[3];
    /**
     * Each ring's original background, captured in initView. bindPodiumFrame clears a ring's
     * background when its entry has a frame and puts this copy back when it has none; without the
     * copy, a ring cleared once could not be restored.
     */
    public final Drawable[] podiumRingBackgrounds = new Drawable[3];
    public TextView todayTab;
    public TextView weekTab;
    public View podium;
    public View crownView;
    public TextView listTitle;
    public RecyclerView rankList;
    public View emptyView;
    public FrameLayout loadingOverlay;
    public ProgressBar loadingProgress;
    /**
     * Created once in initView. renderRankJson only submits new lists to it, and selectTab reads
     * its items to decide whether a click on the tab already shown needs a fetch.
     */
    public WatchTimeRankAdapter adapter;
    public ImageView selfAvatar;
    public ImageView selfAvatarFrame;
    public TextView selfRank;
    public TextView selfNickname;
    public TextView selfLevel;
    public TextView selfDesc;
    public TextView selfDuration;
    /**
     * Built from the same int array and key that onTodayTabClick passes to selectTab, so the page
     * starts on that tab's value. handleSuccess and handleFailure compare the request type with
     * this field to detect stale responses.
     */
    public String currentTab = StringEncrypt.r(new int[]{24217, 59366, 11482, 31704, 47779}, 159455068);
    /**
     * Set while an AppApi request is in flight, and loadRankData refuses to start a second one.
     * Both callback handlers clear it first, so that their reload of currentTab can go ahead.
     */
    public boolean loading = false;

    /**
     * 绑定初始数据，完成首次排行榜加载。
     */
    @Override
    public void initData() {
        // The extra is read only in the branch where the intent passes the JniBridge.jo check;
        // otherwise from is null, which matches no string and leads to the default branch below.
        String from = JniBridge.jo(getIntent(), -302647309, 678675071, 807372625) != null
                ? getIntent().getStringExtra(StringEncrypt.r(new int[]{24201, 59372, 11480, 31704, 47791, 60059, 5154,
                23749, 38596, 61837, 14201, 32062}, 159455068))
                : null;
        // The string here is built with the same arguments that onWeekTabClick passes, so the
        // extra can open the page on that tab. Any other value, or a missing one, selects the tab
        // built like currentTab's initial value.
        if (JniBridge.ji(StringEncrypt.r(new int[]{24218, 59372, 11483, 31698}, 159455068).equals(from) ? 1 : 0,
                1416632565, -381649551, 1219090265) != 0) {
            selectTab(StringEncrypt.r(new int[]{24218, 59372, 11483, 31698}, 159455068));
        } else {
            // At startup currentTab already equals this value, but selectTab still fetches,
            // because the adapter has no items yet.
            selectTab(StringEncrypt.r(new int[]{24217, 59366, 11482, 31704, 47779}, 159455068));
        }
        // Fills the self bar from local settings right away. Once the first response is rendered,
        // bindSelfStats overwrites the rank, duration and description.
        updateSelfView();
    }

    /**
     * 初始化视图组件和点击事件。
     */
    @Override
    public void initView() {
        // 原生状态校验，非 0 时交由对应处理并中止
        int state = JniBridge.x1(1682057638);
        // Nonzero states are mapped as follows: 1 calls bj8.qx, 2 calls zq7.qx, 3 calls aj8.qx and
        // any other value calls yq7.qx. In every one of these cases none of the view fields below
        // are assigned.
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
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
        // Light status-bar icons are requested in the branch where the night-mode flag, passed
        // through JniBridge.ji, yields 0.
        SystemBarsHelper.forActivity(this)
                .resetStatusBarColor()
                .setLightStatusBars(JniBridge.ji(ThemeManager.isNightModeOn(this) ? 1 : 0, -1117194799, 1382784789, 446355481) == 0)
                .setSoftInputAdjust(true)
                .apply();
        View rankWash = findViewById(R.id.v_prof2_rank_wash);
        // applyHeaderBackground checks the view itself before touching it, so no check is needed
        // here.
        applyHeaderBackground(rankWash);
        TextView title = findViewById(R.id.tv_title);
        if (JniBridge.jo(title, 1676183526, 565322581, -1211951506) != null) {
            title.setText(StringEncrypt.r(new int[]{55087, 47352, 18760, 61126, 54086}, 159455068));
        }
        // onBackClick runs its own state check before calling finish.
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);

        // 左右 tab 根据主题切换背景，这里提前保留原始 padding，后续样式变更时统一复用。
        // 顶部两个 tab 分别对应 today / week。
        todayTab = findViewById(R.id.tv_tab_today);
        weekTab = findViewById(R.id.tv_tab_week);
        // Only todayTab's padding is recorded. styleTab later gives weekTab these same values.
        tabPadding[0] = todayTab.getPaddingLeft();
        tabPadding[1] = todayTab.getPaddingTop();
        tabPadding[2] = todayTab.getPaddingRight();
        tabPadding[3] = todayTab.getPaddingBottom();
        // 领奖台前三名分别拆成索引访问，后续数据刷新时直接按槽位绑定，避免来回 findViewById。
        podium = findViewById(R.id.ll_podium);
        podiumItems[0] = findViewById(R.id.ll_podium_1);
        podiumItems[1] = findViewById(R.id.ll_podium_2);
        podiumItems[2] = findViewById(R.id.ll_podium_3);
        podiumAvatars[0] = findViewById(R.id.iv_podium_avatar_1);
        podiumAvatars[1] = findViewById(R.id.iv_podium_avatar_2);
        podiumAvatars[2] = findViewById(R.id.iv_podium_avatar_3);
        podiumNames[0] = findViewById(R.id.tv_podium_name_1);
        podiumNames[1] = findViewById(R.id.tv_podium_name_2);
        podiumNames[2] = findViewById(R.id.tv_podium_name_3);
        podiumLevels[0] = findViewById(R.id.tv_podium_level_1);
        podiumLevels[1] = findViewById(R.id.tv_podium_level_2);
        podiumLevels[2] = findViewById(R.id.tv_podium_level_3);
        podiumDurations[0] = findViewById(R.id.tv_podium_duration_1);
        podiumDurations[1] = findViewById(R.id.tv_podium_duration_2);
        podiumDurations[2] = findViewById(R.id.tv_podium_duration_3);
        podiumFrames[0] = findViewById(R.id.iv_podium_frame_1);
        podiumFrames[1] = findViewById(R.id.iv_podium_frame_2);
        podiumFrames[2] = findViewById(R.id.iv_podium_frame_3);
        podiumRings[0] = findViewById(R.id.fl_podium_ring_1);
        podiumRings[1] = findViewById(R.id.fl_podium_ring_2);
        podiumRings[2] = findViewById(R.id.fl_podium_ring_3);
        // The loop counts from 0, and JniBridge.jge against 3 decides when it stops. When a ring
        // view fails the JniBridge.jo check, null is stored for that slot, and bindPodiumFrame
        // then sets null on an unframed entry.
        for (int i = 0; !JniBridge.jge(i, 3, -165537309, 1278833994, 1333976692); i++) {
            podiumRingBackgrounds[i] = JniBridge.jo(podiumRings[i], -96324481, 1458388283, 1496759193) == null
                    ? null : podiumRings[i].getBackground();
        }
        crownView = findViewById(R.id.iv_podium_crown_1);
        listTitle = findViewById(R.id.tv_list_title);
        rankList = findViewById(R.id.rv_rank);
        emptyView = findViewById(R.id.tv_empty);
        if (JniBridge.jo(emptyView, -76095819, 941370283, 921913283) != null) {
            // The ConstEncrypt.c value is scaled by the screen density and rounded, which is a
            // dp-to-pixel conversion: for example, 24 at density 2.5 gives 60 px. Only the top and
            // bottom padding change; left and right keep the layout's values.
            int pad = Math.round(ConstEncrypt.c(-359246845, 1590683358) * getResources().getDisplayMetrics().density);
            emptyView.setPadding(emptyView.getPaddingLeft(), pad, emptyView.getPaddingRight(), pad);
        }
        loadingOverlay = findViewById(R.id.fl_loading_overlay);
        loadingProgress = findViewById(R.id.progress_loading);
        // Kept as a local variable, since after setup only its listeners matter.
        PullDownRefreshLayout smartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        selfAvatar = findViewById(R.id.iv_self_avatar);
        selfAvatarFrame = findViewById(R.id.iv_self_avatar_frame);
        selfRank = findViewById(R.id.tv_self_rank);
        selfNickname = findViewById(R.id.tv_self_nickname);
        selfLevel = findViewById(R.id.tv_self_level);
        selfDesc = findViewById(R.id.tv_self_desc);
        selfDuration = findViewById(R.id.tv_self_duration);
        View selfBar = findViewById(R.id.ll_self_bar);
        // 只初始化一次列表 adapter，后续区域只接收新列表数据，不重复创建 adapter。
        adapter = new WatchTimeRankAdapter();
        // The first three entries sit on the podium and renderRankJson gives the adapter only the
        // entries from index 3 on, so the adapter numbers its first row 4.
        adapter.setStartRank(4);
        rankList.setLayoutManager(new LinearLayoutManager(this));
        rankList.setAdapter(adapter);
        applyBottomInset(rankList, 0);
        if (JniBridge.jo(selfBar, 1508555861, -1497987952, 180718104) != null) {
            applyBottomInset(selfBar, ConstEncrypt.a(2119696655, -1950239784));
        }
        todayTab.setOnClickListener(this::onTodayTabClick);
        weekTab.setOnClickListener(this::onWeekTabClick);
        if (JniBridge.jo(smartRefreshLayout, 26676622, 952061309, -860753362) != null) {
            // The refresh listener goes to onRefresh, which passes a callback as onFinish. That
            // callback suppresses the loading overlay and is run when the load ends.
            smartRefreshLayout.setPullUpBounceEnabled(false);
            smartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        }
    }

    /**
     * 返回布局id。
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_watch_time_rank;
    }

    /**
     * 处理返回点击，关闭页面。
     */
    private void onBackClick(View view) {
        // 原生状态校验，非 0 时交由对应处理并中止
        int state = JniBridge.x(-1309307494);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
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
        // Reached only when the state check returned 0.
        finish();
    }

    /**
     * 为顶部区域设置由主题色过渡到页面背景色的渐变。
     */
    private void applyHeaderBackground(@Nullable View rankWash) {
        if (JniBridge.jo(rankWash, -762933692, 1997712623, 1343066230) == null) {
            return;
        }
        // The page background color is used as the gradient's last stop and is also passed as the
        // default to resolveThemeColor.
        int background = androidx.core.content.ContextCompat.getColor(this, R.color.activity_background);
        int washColor = ThemeColors2.resolveThemeColor(this, R.attr.themePrimaryLightBg, background);
        // In the branch where the night-mode flag passes through JniBridge.ji as 0, the wash is
        // blended toward white by a ConstEncrypt.c fraction. For example, with a fraction of 0.3,
        // blendARGB moves each channel 30% of the way to 255, so a red channel of 100 becomes
        // about 146.
        if (JniBridge.ji(ThemeManager.isNightModeOn(this) ? 1 : 0, -654416743, 733604187, 115228447) == 0) {
            washColor = androidx.core.graphics.ColorUtils.blendARGB(washColor, android.graphics.Color.WHITE,
                    ConstEncrypt.c(645892705, -307563407));
        }
        // The gradient has three stops from top to bottom: the wash, a blend of the wash and the
        // background by another ConstEncrypt.c fraction, and then the plain background. As a
        // result the header fades into the page color.
        GradientDrawable drawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{
                        washColor,
                        androidx.core.graphics.ColorUtils.blendARGB(washColor, background,
                                ConstEncrypt.c(-1621575953, 1438712882)),
                        background
                }
        );
        rankWash.setBackground(drawable);
    }

    /**
     * 处理today标签点击，并驱动后续状态更新。
     */
    private void onTodayTabClick(View view) {
        // 原生状态校验，非 0 时交由对应处理并中止
        int state = JniBridge.x2(-988525640);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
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
        // Uses the same arguments as currentTab's initial value and the default branch of
        // initData.
        selectTab(StringEncrypt.r(new int[]{24217, 59366, 11482, 31704, 47779}, 159455068));
    }

    /**
     * 处理week标签点击，并驱动后续状态更新。
     */
    private void onWeekTabClick(View view) {
        selectTab(StringEncrypt.r(new int[]{24218, 59372, 11483, 31698}, 159455068));
    }

    /**
     * 切换排行榜 Tab，并在需要时重新拉取数据。
     */
    public final void selectTab(String type) {
        // A click on the tab already selected only restyles the tabs while the adapter holds
        // items. An empty adapter, for example on the first load or after a failed or empty
        // response, makes the same tab fetch again.
        if (JniBridge.ji(TextUtils.equals(currentTab, type) ? 1 : 0, -1886571819, 1449160957, 745861365) != 0
                && JniBridge.ji(adapter.getItems().isEmpty() ? 1 : 0, 829255187, 1082684691, -2072204835) == 0) {
            updateTabs(type);
            return;
        }
        // currentTab is set before the load starts, so a response still in flight for the old tab
        // is recognised as stale when it arrives.
        currentTab = type;
        updateTabs(type);
        // A null onFinish makes loadRankData show the loading overlay.
        loadRankData(type, null);
    }

    /**
     * 根据当前 Tab 拉取排行榜数据。
     */
    public final void loadRankData(String type, @Nullable Runnable onFinish) {
        // While a request is running, a new call is not queued. Its onFinish runs at once, so a
        // pull-refresh indicator can end. The requested tab is still loaded later, because the
        // in-flight handler reloads currentTab when the two differ.
        if (JniBridge.ji(loading ? 1 : 0, 1464108535, -134989191, 1428753747) != 0) {
            if (JniBridge.jo(onFinish, 1280474121, -2134690242, 956889322) != null) {
                onFinish.run();
            }
            return;
        }
        loading = true;
        // Pull-to-refresh passes a callback and relies on its own indicator. Tab switches and the
        // first load pass null and get the overlay instead.
        boolean showLoading = JniBridge.jo(onFinish, -1188895823, -1879306430, -1018733010) == null;
        if (JniBridge.ji(showLoading ? 1 : 0, 1945395167, 74091094, -2113444012) != 0) {
            setLoadingVisible(true);
        }
        // The type captured here is the tab this request was made for. Both onSuccess and fail
        // hand their work to the UI thread with runOnUiThread before touching the views or the
        // loading flag.
        new AppApi().fetchWatchTimeRank(type, new AppApi.Callback() {
            /**
             * 请求成功后切回主线程处理结果。
             */
            @Override
            public void onSuccess(String jsonBody, String traceId) {
                // 原生状态校验，非 0 时交由对应处理并中止
                int state = JniBridge.x1(-833442029);
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state != 3) {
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
                runOnUiThread(() -> handleSuccess(showLoading, jsonBody, onFinish));
            }

            /**
             * 结束加载并渲染返回的数据。
             */
            public final void handleSuccess(boolean showLoading, String jsonBody, @Nullable Runnable onFinish) {
                // This must be cleared first: the stale-tab branch below calls loadRankData again,
                // and that call would return early while this flag is still set.
                loading = false;
                if (JniBridge.ji(showLoading ? 1 : 0, 1837393542, 2107028578, -443850695) != 0) {
                    setLoadingVisible(false);
                }
                // A response for a tab that is no longer selected is not shown; the selected tab
                // is loaded instead.
                if (!TextUtils.equals(type, currentTab)) {
                    // The reload keeps onFinish, so a refresh callback runs only after the
                    // selected tab's data has been handled. If onFinish is null, the reload shows
                    // the overlay again.
                    loadRankData(currentTab, onFinish);
                    return;
                }
                renderRankJson(jsonBody);
                if (JniBridge.jo(onFinish, -566814306, 334552421, 945714726) != null) {
                    onFinish.run();
                }
            }

            /**
             * 请求失败后切回主线程处理。
             */
            @Override
            public void fail(int code, String message) {
                // The message may be null or empty; handleFailure substitutes fallback text in
                // that case.
                runOnUiThread(() -> handleFailure(showLoading, message, onFinish));
            }

            /**
             * 结束加载、清空列表并提示失败信息，无信息时使用兜底文案。
             */
            public final void handleFailure(boolean showLoading, @Nullable String message, @Nullable Runnable onFinish) {
                loading = false;
                if (JniBridge.ji(showLoading ? 1 : 0, -345338633, -602138489, -1024514387) != 0) {
                    setLoadingVisible(false);
                }
                // Follows the same stale-tab rule as handleSuccess, so an error for a tab the user
                // has left does not clear the list of the newly selected tab.
                if (!TextUtils.equals(type, currentTab)) {
                    loadRankData(currentTab, onFinish);
                    return;
                }
                // Rendering null empties the podium and the list, shows the empty state and passes
                // null self stats, because parseResponse returns null for an empty body.
                renderRankJson(null);
                // Shows the fixed fallback text when the message is empty, and the message itself
                // otherwise.
                ToastUtils.showShortToast(Activity_WatchTimeRank.this,
                        JniBridge.ji(TextUtils.isEmpty(message) ? 1 : 0, -1698009608, -1719608277, -153943282) != 0
                                ? StringEncrypt.r(new int[]{61586, 37931, 35152, 2627}, -879043849) : message);
                if (JniBridge.jo(onFinish, -1707507930, 1014745315, 1406862616) != null) {
                    onFinish.run();
                }
            }
        });
    }

    /**
     * 响应下拉刷新，重新请求当前 Tab 的排行榜。
     */
    private void onRefresh(@NonNull PullDownRefreshLayout refreshLayout) {
        // triggerRefreshFeedback runs as onFinish in each outcome: a load blocked by the loading
        // flag, a success for the current tab, or a failure for the current tab.
        loadRankData(currentTab, refreshLayout::triggerRefreshFeedback);
    }

    /**
     * 设置加载中可见，并同步页面状态。
     */
    public final void setLoadingVisible(boolean visible) {
        // 原生状态校验，非 0 时交由对应处理并中止
        int state = JniBridge.x(1525740754);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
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
        // Every change below happens inside the overlay check. The visibility used when hiding
        // comes from ConstEncrypt.a rather than a View constant.
        if (JniBridge.jo(loadingOverlay, -1990730269, -223870697, -1905889751) != null) {
            loadingOverlay.setVisibility(JniBridge.ji(visible ? 1 : 0, -247238982, 1784809176, 1857608383) != 0
                    ? View.VISIBLE : ConstEncrypt.a(-1461463780, 1568303049));
            if (JniBridge.jo(emptyView, -1873214027, 322244148, 1995815260) != null
                    && JniBridge.ji(visible ? 1 : 0, -1527654544, 1908112645, 550705320) != 0) {
                // Showing the overlay gives the empty view a ConstEncrypt.a visibility. Hiding the
                // overlay leaves the empty view alone, and renderRankJson sets it afterwards.
                emptyView.setVisibility(ConstEncrypt.a(1322120416, -1152104907));
            }
            if (JniBridge.jo(loadingProgress, -373119813, 520336606, 56140472) != null) {
                loadingProgress.setVisibility(JniBridge.ji(visible ? 1 : 0, -1842568047, 639662724, 1100311752) != 0
                        ? View.VISIBLE : ConstEncrypt.a(-381528419, 484172872));
                if (JniBridge.ji(visible ? 1 : 0, 1778703234, 1958178214, -349567751) != 0) {
                    // Posting runs startLoadingAnimation on a later UI-thread pass, after this
                    // visibility change. It is posted only when showing, and only after
                    // loadingProgress has passed its check.
                    loadingProgress.post(this::startLoadingAnimation);
                }
            }
        }
    }

    /**
     * 启动加载动画。
     */
    public final void startLoadingAnimation() {
        // 原生状态校验，非 0 时交由对应处理并中止
        int state = JniBridge.x(1165351177);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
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
        // The cast to Animatable sits inside the branch gated by JniBridge.i with
        // Animatable.class.
        Drawable drawable = loadingProgress.getIndeterminateDrawable();
        if (JniBridge.ji(JniBridge.i(drawable, Animatable.class) ? 1 : 0, 906151374, 18588934, -1031745003) != 0) {
            ((Animatable) drawable).start();
        }
    }

    /**
     * 绑定接口响应到页面各个模块。
     */
    public final void renderRankJson(@Nullable String jsonBody) {
        // A null body, an empty body, unparsable JSON or a missing data field all produce a null
        // response, which becomes an empty list here.
        RankResponse response = parseResponse(jsonBody);
        List<RankResponse.RankEntry> list = JniBridge.jo(response, 1241211736, 1727974749, -627303208) == null
                || JniBridge.jo(response.list, -1936299954, -2065662611, -34625538) == null
                ? new ArrayList<>() : response.list;
        // When the size test through JniBridge.jle fails, the list is cut to a prefix whose length
        // comes from a second ConstEncrypt.a call. Copying into a new ArrayList detaches the
        // result, because subList is only a view of the original list.
        if (!JniBridge.jle(list.size(), ConstEncrypt.a(-2033316447, 1935130392), 616394368, -846758013, 480486366)) {
            list = new ArrayList<>(list.subList(0, ConstEncrypt.a(-90628524, 251702509)));
        }
        // The podium receives the whole list and reads entries 0 to 2 by slot.
        bindPodium(list);
        // Example: with 10 entries, the podium shows indexes 0 to 2 and the adapter receives 7
        // entries from index 3 on, numbered from 4. subList(3, size) is reached only when the
        // JniBridge.jle test against 3 fails.
        List<RankResponse.RankEntry> rest = JniBridge.jle(list.size(), 3, -1880767224, -1348727164, -706709167)
                ? new ArrayList<>() : new ArrayList<>(list.subList(3, list.size()));
        adapter.submitList(rest);
        if (JniBridge.jo(rankList, 83072479, -1847514813, 1619725889) != null) {
            // Scrolls back to the top so that newly loaded data starts at its first row.
            rankList.scrollToPosition(0);
        }
        if (JniBridge.jo(listTitle, -1999901505, -1067751761, -1123469107) != null) {
            // INVISIBLE hides the title but keeps its space, so the layout below does not shift.
            listTitle.setVisibility(JniBridge.ji(rest.isEmpty() ? 1 : 0, -1507580700, -1810850590, -944960805) != 0
                    ? View.INVISIBLE : View.VISIBLE);
        }
        // There are two empty states. With no entries at all, the sleepy image is shown with a
        // title and a subtitle. With entries but none beyond the podium, the surprised image is
        // shown with a title only. Otherwise the empty view gets a ConstEncrypt.a visibility.
        if (JniBridge.ji(list.isEmpty() ? 1 : 0, -2063707158, -612119714, -1427887511) != 0) {
            EmptyStateHelper.bind(emptyView, R.drawable.deer_face_sleepy,
                    StringEncrypt.r(new int[]{14447, 33385, 17698, 10476, 57258, 35225}, 159455068),
                    StringEncrypt.r(new int[]{10726, 47134, 41268, 13820, 17878, 35173, 16475, 53520, 464, 41913},
                            159455068), null, null);
            emptyView.setVisibility(View.VISIBLE);
        } else if (JniBridge.ji(rest.isEmpty() ? 1 : 0, -291117676, 1524518027, 1105337282) != 0) {
            EmptyStateHelper.bind(emptyView, R.drawable.deer_face_surprised,
                    StringEncrypt.r(new int[]{14361, 48787, 42364, 13486, 53689, 48607, 39200, 15359, 46742},
                            159455068), null, null, null);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(ConstEncrypt.a(-1382923427, 1477177736));
        }
        // Passes the response's self stats, or null when there is no response, just as after a
        // failure.
        bindSelfStats(JniBridge.jo(response, 1411158650, -774197043, 1885311082) == null ? null : response.self);
    }

    /**
     * 绑定领奖台区域和名次展示。
     */
    public final void bindPodium(List<RankResponse.RankEntry> list) {
        if (JniBridge.jo(podium, -1256588039, 1441806591, 359691995) != null) {
            // With an empty list, the whole podium gets a ConstEncrypt.a visibility.
            podium.setVisibility(JniBridge.ji(list.isEmpty() ? 1 : 0, -1339659405, 990347460, 2126010730) != 0
                    ? ConstEncrypt.a(1726007737, -1820755092) : View.VISIBLE);
        }
        for (int i = 0; !JniBridge.jge(i, 3, 518340952, -1291806242, 1484548699); i++) {
            if (JniBridge.jge(i, list.size(), 95455584, 136822921, -133235916)) {
                // Slots without an entry become INVISIBLE rather than removed, so the other podium
                // items keep their positions. With 2 entries, for example, only slot 2 is hidden.
                podiumItems[i].setVisibility(View.INVISIBLE);
                continue;
            }
            RankResponse.RankEntry entry = list.get(i);
            podiumItems[i].setVisibility(View.VISIBLE);
            ImageLoader.loadImage(
                    podiumAvatars[i],
                    entry.head,
                    AppContext.getDefaultAvatarRes(this)
            );
            // An empty nickname is replaced by fixed text.
            podiumNames[i].setText(JniBridge.ji(TextUtils.isEmpty(entry.nickname) ? 1 : 0, -1452246912, -1454437953,
                    -173620254) != 0 ? StringEncrypt.r(new int[]{10163, 40529, 22934, 6542}, 159455068) : entry.nickname);
            // Members are shown in the gold color; everyone else uses the ink color.
            podiumNames[i].setTextColor(androidx.core.content.ContextCompat.getColor(this,
                    JniBridge.ji(entry.isMember ? 1 : 0, -719966447, 1167530644, 1696106328) != 0
                            ? R.color.mine2_gold : R.color.mine2_ink));
            BadgeUtils.applyBadge(podiumLevels[i], entry.userLevel, entry.levelName);
            // Uses the same formatter as the list rows, so podium and list durations read the same
            // way.
            podiumDurations[i].setText(WatchTimeRankAdapter.formatDuration(entry.seconds));
            // The frame value from AvatarFrameUtils.computeFrameRes drives both the frame image and, in bindPodiumFrame,
            // whether the default ring and crown show.
            bindPodiumFrame(i, AvatarFrameUtils.computeFrameRes(entry.uid, entry.avatarFrameEffective, false));
        }
    }

    /**
     * 绑定领奖台头像框，有头像框时隐藏默认圆环和皇冠。
     */
    public final void bindPodiumFrame(int index, int effective) {
        // 原生状态校验，非 0 时交由对应处理并中止
        int state = JniBridge.x1(1069573379);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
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
        // The frame image is applied first. After that, hasFrame is derived from
        // getFrameDrawable(effective) passed through JniBridge.ji.
        AvatarFrameUtils.applyFrame(podiumFrames[index], null, effective);
        int hasFrame = JniBridge.ji(AvatarFrameUtils.getFrameDrawable(effective), -242812205, 594250670, 661963680) != 0 ? 1 : 0;
        if (JniBridge.jo(podiumRings[index], 1100266524, -594001893, 1754615514) != null) {
            // Without a frame, the slot's saved ring background is restored. With a frame, the
            // ring background is set to null so the frame takes its place.
            podiumRings[index].setBackground(JniBridge.ji(hasFrame, 907109806, 294269370, -771561783) == 0
                    ? podiumRingBackgrounds[index] : null);
        }
        // crownView is the single view from R.id.iv_podium_crown_1, and this branch depends on
        // index passing through JniBridge.ji. It is set INVISIBLE when the entry has a frame and
        // VISIBLE when it does not.
        if (JniBridge.ji(index, 1415373694, -2078485823, 635011938) == 0
                && JniBridge.jo(crownView, 2023457769, -415521901, 1782157991) != null) {
            crownView.setVisibility(JniBridge.ji(hasFrame, -1060395814, 469488355, 782877924) != 0
                    ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * 将接口响应解析为本地对象。
     */
    @Nullable
    public final RankResponse parseResponse(@Nullable String jsonBody) {
        // 原生状态校验，非 0 时交由对应处理并返回空
        int state = JniBridge.x(-2100881031);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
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
            // Unlike the other checks, this one returns null after its handler runs, and
            // renderRankJson treats that null as an empty response.
            return null;
        }
        if (JniBridge.ji(TextUtils.isEmpty(jsonBody) ? 1 : 0, -1534037158, 650829668, 2009276131) != 0) {
            // An empty body returns null before any parsing; handleFailure relies on this through
            // renderRankJson(null).
            return null;
        }
        try {
            JSONObject root = new JSONObject(jsonBody);
            // JSONObject.opt returns null for a missing key instead of throwing.
            Object data = root.opt(StringEncrypt.r(new int[]{24201, 59368, 11466, 31704}, 159455068));
            if (JniBridge.jo(data, -978734847, -2076370750, -1274209506) == null) {
                return null;
            }
            // The field is turned back into JSON text and mapped onto RankResponse.
            return new Gson().fromJson(data.toString(), RankResponse.class);
        } catch (Exception ignored) {
            // Any exception, whether from malformed JSON or a Gson mapping error, is swallowed
            // here. A bad body therefore renders the same as an empty one.
            return null;
        }
    }

    /**
     * 绑定页面状态。
     */
    public final void updateSelfView() {
        // 原生状态校验，非 0 时交由对应处理并中止
        int state = JniBridge.x(1911646037);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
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
        // When the AppSettings.loggedIn check fails, fixed placeholders are shown, the level badge is hidden and
        // bindSelfInfo is skipped.
        if (JniBridge.ji(AppSettings.loggedIn ? 1 : 0, -1482815355, 1117527486, 278636518) == 0) {
            // This branch sets placeholders for nickname, description, duration and rank and
            // returns without touching the avatar.
            selfNickname.setText(StringEncrypt.r(new int[]{14791, 37362, 29675}, 159455068));
            selfDesc.setText(StringEncrypt.r(new int[]{10390, 47324, 30896, 10363, 62676, 35173, 39962, 13574},
                    159455068));
            selfDuration.setText(StringEncrypt.r(new int[]{32505}, 159455068));
            selfRank.setText(StringEncrypt.r(new int[]{32505}, 159455068));
            if (JniBridge.jo(selfLevel, -106617328, 1699841861, 1768756104) != null) {
                // Hidden with a ConstEncrypt.a visibility; bindSelfLevel sets it VISIBLE again
                // once a signed-in user has stats bound.
                selfLevel.setVisibility(ConstEncrypt.a(-981291834, 807083539));
            }
            return;
        }
        // For a signed-in user, the rank and duration keep whatever text they already had until
        // bindSelfStats fills them from the response. The description set next stands in until
        // then.
        bindSelfInfo();
        selfDesc.setText(StringEncrypt.r(new int[]{15612, 37133, 20268, 12212}, 159455068));
    }

    /**
     * 绑定接口响应到页面各个模块。
     */
    public final void bindSelfStats(@Nullable RankResponse.SelfStats self) {
        // 原生状态校验，非 0 时交由对应处理并中止
        int state = JniBridge.x2(-589748444);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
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
        // Sets the same placeholders as updateSelfView, except that the nickname is left as it
        // was, so it keeps what updateSelfView or an earlier bindSelfInfo put there.
        if (JniBridge.ji(AppSettings.loggedIn ? 1 : 0, 916106677, 472744311, -550592993) == 0) {
            selfRank.setText(StringEncrypt.r(new int[]{32505}, 159455068));
            selfDuration.setText(StringEncrypt.r(new int[]{32505}, 159455068));
            selfDesc.setText(StringEncrypt.r(new int[]{10390, 47324, 30896, 10363, 62676, 35173, 39962, 13574},
                    159455068));
            if (JniBridge.jo(selfLevel, 1386029155, 1248368850, -311686548) != null) {
                selfLevel.setVisibility(ConstEncrypt.a(-516151013, 346397646));
            }
            return;
        }
        bindSelfInfo();
        bindSelfLevel(self);
        // Missing self stats give a fallback duration from ConstEncrypt.b and rank 0; rank 0 fails
        // the rank > 0 test and takes the unranked branch.
        long seconds = JniBridge.jo(self, -1196257254, -1913275231, -1059152282) == null
                ? ConstEncrypt.b(6621029024188657820L, 4358790740601029185L) : self.seconds;
        int rank = JniBridge.jo(self, -640474909, -860973923, -521927005) == null ? 0 : self.rank;
        selfDuration.setText(WatchTimeRankAdapter.formatDuration(seconds));
        // A positive rank is shown as a number only when it also passes the JniBridge.jle test
        // against a ConstEncrypt.a value. For example, rank 5 shows "5", while rank 0, a negative
        // rank or a rank failing that test falls through to the text below.
        if (rank > 0 && JniBridge.jle(rank, ConstEncrypt.a(-204214859, 105537292), 1701184896, 1144313068,
                -724868175)) {
            selfRank.setText(String.valueOf(rank));
            // The description depends on whether currentTab equals the today-tab string, so the
            // two tabs show different wording.
            selfDesc.setText(JniBridge.ji(StringEncrypt.r(new int[]{24217, 59366, 11482, 31704, 47779}, 159455068)
                    .equals(currentTab) ? 1 : 0, -1808567721, 857459775, 1387334837) != 0
                    ? StringEncrypt.r(new int[]{4135, 33388, 20268, 12212}, 159455068)
                    : StringEncrypt.r(new int[]{2693, 36373, 20268, 12212}, 159455068));
            return;
        }
        // Unranked case: the rank text is fixed, and the description again depends on the selected
        // tab.
        selfRank.setText(StringEncrypt.r(new int[]{24256, 59300}, 159455068));
        selfDesc.setText(JniBridge.ji(StringEncrypt.r(new int[]{24217, 59366, 11482, 31704, 47779}, 159455068)
                .equals(currentTab) ? 1 : 0, 2046870837, -1993916486, 113133650) != 0
                ? StringEncrypt.r(new int[]{3936, 36994, 25508, 10120, 14887, 42237, 32202, 2556}, 159455068)
                : StringEncrypt.r(new int[]{8202, 39268, 42364, 9416, 60264, 33643, 16497}, 159455068));
    }

    /**
     * 绑定自己的昵称、头像和头像框。
     */
    public final void bindSelfInfo() {
        // AppSettings.logLevel is read as the user info. It may be null, and the checks below
        // handle that case.
        UserInfoSource.UserInfo userInfo = AppSettings.logLevel;
        // Nickname order is the user info's cr(), then AppSettings.nickname, then fixed text. Only the value
        // actually chosen is trimmed.
        String nickname = JniBridge.jo(userInfo, 499999841, -1334025414, 1479062918) != null
                && JniBridge.ji(TextUtils.isEmpty(userInfo.getNickname()) ? 1 : 0, -490034638, 1626021794, 2008549197) == 0
                ? userInfo.getNickname()
                : AppSettings.nickname;
        // Only a nickname that is still empty after the fallbacks gets the fixed text. A nickname
        // made only of spaces passes the empty test, and trimming it leaves blank text.
        selfNickname.setText(JniBridge.ji(TextUtils.isEmpty(nickname) ? 1 : 0, -849960451, -1189727222,
                -2116475094) != 0 ? StringEncrypt.r(new int[]{11205, 34238}, 159455068) : nickname.trim());
        // VIP users get the gold color; everyone else gets the ink color.
        selfNickname.setTextColor(androidx.core.content.ContextCompat.getColor(this,
                JniBridge.ji(UserSession.isVipUser() ? 1 : 0, 1477229828, 1226317906, -460509301) != 0
                        ? R.color.mine2_gold : R.color.mine2_ink));
        // Avatar follows the same order: the user info's mg(), then AppSettings.avatar.
        String head = JniBridge.jo(userInfo, 1149218334, 1255160663, -80337004) != null
                && JniBridge.ji(TextUtils.isEmpty(userInfo.getAvatar()) ? 1 : 0, 546823205, -1299084898, 1738532710) == 0
                ? userInfo.getAvatar()
                : AppSettings.avatar;
        ImageLoader.loadImage(
                selfAvatar,
                head,
                AppContext.getDefaultAvatarRes(this)
        );
        // The frame comes from userInfo alone; the AppSettings fallbacks used for the nickname and
        // avatar play no part in it.
        AvatarFrameUtils.applyFrame(selfAvatarFrame, null, AvatarFrameUtils.frameFor(userInfo));
    }

    /**
     * 绑定自己的等级徽章，接口未返回等级时使用本地用户信息。
     */
    public final void bindSelfLevel(@Nullable RankResponse.SelfStats self) {
        // 原生状态校验，非 0 时交由对应处理并中止
        int state = JniBridge.x2(2158236);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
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
        if (JniBridge.jo(selfLevel, -1519479394, 2112497298, 756875729) == null) {
            // Returns before any level work, so the badge is left as it was.
            return;
        }
        UserInfoSource.UserInfo userInfo = AppSettings.logLevel;
        int level;
        String levelName;
        // The level is assigned inside the condition. A server level of 0 or less counts as
        // absent, so userLevel 0 falls back to the local info, and the server's levelName is
        // dropped along with it.
        if (JniBridge.jo(self, -523594205, 1232240804, 1545708634) != null && (level = self.userLevel) > 0) {
            levelName = self.levelName;
        } else {
            // With no local user info, the level defaults to 1 and the level name to null.
            level = JniBridge.jo(userInfo, -1070967831, -1767504802, -1558846102) != null ? userInfo.getLevel() : 1;
            levelName = JniBridge.jo(userInfo, -1996460125, -500672105, -1632533271) != null ? userInfo.getLevelName() : null;
        }
        BadgeUtils.applyBadge(selfLevel, level, levelName);
        // Shows the badge again after a logged-out branch has hidden it.
        selfLevel.setVisibility(View.VISIBLE);
    }

    /**
     * 根据当前 Tab 刷新样式和内容。
     */
    public final void updateTabs(String type) {
        // Only an exact match with the today-tab string highlights today; any other type
        // highlights week, so exactly one tab is styled as selected.
        boolean today = StringEncrypt.r(new int[]{24217, 59366, 11482, 31704, 47779}, 159455068).equals(type);
        styleTab(todayTab, today);
        styleTab(weekTab, JniBridge.ji(today ? 1 : 0, 1363926520, 1483209061, -55208384) == 0);
    }

    /**
     * 设置 Tab 的选中或未选中样式。
     */
    public final void styleTab(TextView tab, boolean selected) {
        // 原生状态校验，非 0 时交由对应处理并中止
        int state = JniBridge.x1(827828230);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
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
        // An unselected tab gets a background resource id that comes from ConstEncrypt.a.
        tab.setBackgroundResource(JniBridge.ji(selected ? 1 : 0, -2079823625, 1166037632, 873564330) != 0
                ? R.drawable.prof2_bg_seg_on : ConstEncrypt.a(-603946054, 681521514));
        // Restores the padding recorded in initView after the background change, so that both tabs
        // keep the same size.
        tab.setPadding(tabPadding[0], tabPadding[1], tabPadding[2], tabPadding[3]);
        tab.setTextColor(androidx.core.content.ContextCompat.getColor(this,
                JniBridge.ji(selected ? 1 : 0, -423756911, -2083151881, -1863199045) != 0
                        ? R.color.mine2_ink : R.color.mine2_sub));
        // Only the selected tab is bold; its text uses the ink color, while the other tab uses the
        // sub color.
        BoldTextView.setBold(tab, selected);
    }
}

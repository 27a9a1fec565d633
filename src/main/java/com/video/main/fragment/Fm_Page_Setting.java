/*
 * Drives the account page: it binds the profile header, member card, watch-time chart,
 * recent-history strip and a menu of entry rows, and keeps them in step with the login session
 * held in UserSession and AppSettings. Setup starts in onViewReady, which finds views, wires click
 * handlers, then calls reloadPage and loadHistory; onResume, setVisibleToUser and pull-to-refresh
 * repeat parts of that work. Network results from ApiClient and database reads on
 * AppDatabase.DB_EXECUTOR are handed to the UI thread before views change. Actions that need an
 * account are parked in pendingAction while the login screen runs, and onLoginResultNow runs them
 * after success. The flags loading, queryingHistory and loginPending stop refreshes, history
 * queries and login launches from overlapping.
 */
package com.video.main.fragment;

import android.ApiClient;
import android.ApiResponse2;
import android.AppContextUpdater;
import android.AppSettings;
import android.AsyncTaskRunner;
import android.BigPhotoDialog;
import android.AvatarFrameUtils;
import android.BadgeUtils;
import android.BannerSlider;
import android.AppContext;
import android.CacheStore;
import android.ThemeManager;
import android.DailyPrefs;
import android.PlaybackLauncher;
import android.ImageFileCache;
import android.ImagePreviewOverlay;
import android.LevelColors;
import android.Logger2;
import android.PrefsHelper;
import android.RecyclerViewHelpers;
import android.RuleRepository;
import android.PlaybackModels;
import android.StateFallbackHandler;
import android.StateOneHandler;
import android.StateThreeHandler;
import android.StateTwoHandler;
import android.SystemBarsHelper;
import android.ThemeColors2;
import android.TimeUtils;
import android.ToastUtils;
import android.UserInfoSource;
import android.UserSession;
import android.VideoHistoryDao;
import android.VideoSyncManager;
import android.ViewAnimations;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fennovo.video.PlayerActivity;
import com.fennovo.video.player.scan.ScanActivity;
import com.video.R;
import com.video.activity.Activity_AboutUs;
import com.video.activity.Activity_Collection;
import com.video.activity.Activity_Download;
import com.video.activity.Activity_Historys;
import com.video.activity.Activity_Integral;
import com.video.activity.Activity_InviteFriends;
import com.video.activity.Activity_MessageCenter;
import com.video.activity.Activity_Regular;
import com.video.activity.Activity_UserProfile;
import com.video.activity.Activity_WatchTimeRank;
import com.video.adapter.AliHistoryAdapter;
import com.video.app.UrlCenter;
import com.video.app.YcApp;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseFragment;
import com.video.base.SearchContentBean;
import com.video.bean.RuleBean;
import com.video.db.AppDatabase;
import com.video.db.VideoHistoryDB;
import com.video.helper.SearchHelper;
import com.video.main.MainActivity;
import com.video.main.login.LoginActivity;
import com.video.main.login.LoginManager;
import com.video.main.mine.setting.activity.Activity_PbFeedback;
import com.video.main.mine.setting.activity.Activity_Setting_More;
import com.video.main.mine.setting.bean.FeedbackRecordBean;
import com.video.main.mine.setting.bean.FeedbackUtils;
import com.video.utils.PermissionUtils;
import com.video.view.MaterialConfirmDialog;
import com.video.view.PullDownRefreshLayout;
import com.video.view.RubberBandHorizontalRecyclerView;
import com.video.view.TouchScrollHelper;
import com.video.view.WaveChartView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * onViewReady and getLayoutId override BaseFragment hooks. Every view field below is assigned in
 * onViewReady, so until it runs those fields are unset and most methods skip the views they cannot
 * reach.
 */
public class Fm_Page_Setting extends BaseFragment {

    /**
     * Public and static, so it can be set without an instance. checkProfileRedirect reads it after
     * a login and clears it through clearOpenProfile before opening the profile screen, so each
     * request causes at most one redirect. A login error also clears it.
     */
    public static boolean openProfileOnResume;
    public TextView vipBadgeText;
    /**
     * Top inset in pixels. setupScrollView first sets it from getStatusBarHeight, and
     * onApplyInsets replaces it with the real inset once insets arrive. updateGradientHeight and
     * updateHeaderAnchor both read it, so they must run again after it changes.
     */
    public int statusBarHeight;
    public RecyclerView recyclerView;
    /**
     * Last hostRatio accepted by updateTopBlend. Together with animOffset it lets updateTopBlend
     * skip restyling when its inputs have barely changed.
     */
    public float blendOffset;
    public PullDownRefreshLayout refreshLayout;
    public View recentHistoryCard;
    public TextView idText;
    public View headerScrim;
    /**
     * Set on the first logged-in onResume. onResume calls loadFeedbackRecords only once this is
     * already set, because the first load comes from onViewReady through reloadPage and
     * refreshPageContent.
     */
    public boolean resumedOnce;
    public TextView vipTitleText;
    public AliHistoryAdapter historyAdapter;
    /**
     * What the user tapped before logging in. onClick and onMemberCardClick store it before
     * launching login. onLoginResultNow runs it once and clears it, and onLoginResult drops it
     * when login does not succeed.
     */
    public Runnable pendingAction;
    /**
     * Uptime in milliseconds of the last accepted deer tap. onDeerTap reads it to throttle the
     * wobble animation and moves it only when a tap is accepted.
     */
    public long lastClickTime;
    /**
     * Created in onViewReady with a listener. onDestroyView detaches the listener and releases the
     * helper.
     */
    public LoginManager loginHelper;
    public TextView watchTimeMinsText;
    public ImageView cardArrow;
    /**
     * Last target value computed by updateTopBlend, kept so small changes do not restyle the card
     * again.
     */
    public float animOffset;
    /**
     * Shown/hidden state last passed to setVisibleToUser. onResume, refreshIfVisible,
     * refreshOnShow and posted system-bar updates act only while it is set.
     */
    public boolean visible;
    public ProgressBar growthProgress;
    public BannerSlider bannerSlider;
    /**
     * True when the feedback records hold an unsent record. updateCardVisibility uses it to show
     * memberCard and, together with hasNotice, the bottom bar tab.
     */
    public boolean hasFeedbackData;
    public ImageView deerImage;
    public ImageView avatarImage;
    public TextView loginChip;
    public CardView memberCard;
    public View gradientBackground;
    public WaveChartView chartView;
    public TextView growthHintText;
    public View blurHost;
    /**
     * Derived from the unread count that fetchVipInfo receives. It is cleared on logout, when no
     * session or token exists, and on any parse failure.
     */
    public boolean hasNotice;
    public TextView watchLevelText;
    public CardView noticeDotCard;
    public TextView nickNameText;
    public TextView vipDayText;
    public LinearLayout memberCardRoot;
    /**
     * True from launchLogin until onLoginResult. While it is set the menu handlers ignore taps, so
     * a second login screen is never stacked on the first.
     */
    public boolean loginPending = false;
    /**
     * Launches the history screen for a result so that onHistoryResult can reload the strip
     * afterward.
     */
    public final ActivityResultLauncher<Intent> historyLauncher;
    /**
     * Level shown by the badge. setMemberLevelBadge stores it clamped, and visibility and style
     * changes reapply it. It starts at 1.
     */
    public int memberLevel;
    /**
     * Cached active-member state. updateVipState compares the session against it and restyles only
     * when it flips, which avoids rebuilding drawables on every refresh.
     */
    public boolean isMember;
    /**
     * Launches the settings screen for a result; onSettingsResult treats result -1 as a sign-out.
     */
    public final ActivityResultLauncher<Intent> settingsLauncher;
    /**
     * Re-entry guard for refreshPageContent. It is cleared by clearLoadingTask after a delay, by
     * onRefresh, by the login completion paths and by onDestroyView.
     */
    public boolean loading;
    /**
     * 0 when an unsent feedback record exists, -1 otherwise; loadFeedbackRecords and openFeedback
     * keep it in step with hasFeedbackData.
     */
    public int feedbackStatus;
    /**
     * Avatar source last handed to the image loader. refreshUserInfo compares against it so the
     * same image is not loaded again, and logout resets it.
     */
    public String lastAvatarUrl;
    /**
     * Bound to the main looper and used only for the delayed reset of loading. onDestroyView
     * removes all of its callbacks.
     */
    public final Handler handler;
    /**
     * Kept as one instance so refreshPageContent can remove a pending copy before posting a new
     * one; a fresh lambda each time could not be removed.
     */
    public final Runnable clearLoadingTask;
    /**
     * Launches LoginActivity for a result, which onLoginResult handles.
     */
    public final ActivityResultLauncher<Intent> loginLauncher;
    /**
     * True while a history query is queued or running on the database executor. Every exit of that
     * query sets it back to false; if one did not, loadHistory would skip all later requests.
     */
    public boolean queryingHistory;
    /**
     * Governs the banner slider in onResume. It stays false until the first visible resume starts
     * auto play; later resumes call bannerSlider.onResume instead. onDestroyView resets it
     * together with releasing the slider.
     */
    public boolean avatarAnimStarted;

    /**
     * The three result launchers are registered in the constructor because the AndroidX Activity
     * Result API only allows registration before the fragment is created; registering later throws
     * IllegalStateException.
     */
    public Fm_Page_Setting() {
        historyLauncher =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                        this::onHistoryResult);
        memberLevel = 1;
        isMember = false;
        settingsLauncher =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                        this::onSettingsResult);
        loading = false;
        // Starts as "no unsent feedback" until the first records arrive.
        feedbackStatus = -1;
        lastAvatarUrl = StringEncrypt.r(new int[0], -248571782);
        handler = new Handler(Looper.getMainLooper());
        // Method reference stored once, so handler.removeCallbacks in refreshPageContent can find
        // the same instance.
        clearLoadingTask = this::resetLoading;
        loginLauncher =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                        this::onLoginResult);
        queryingHistory = false;
        avatarAnimStarted = false;
    }

    /**
     * Prepares a rules file in app storage and then opens Activity_Regular. The file lives in
     * ImageFileCache's storage directory under the name that UrlCenter.getRemoteUrl returns. If
     * the file is missing and createNewFile fails, the method logs the path and returns without
     * opening anything. If the stored RuleBean carries no data, copyCacheFileToExternalStorage
     * runs first. Any exception, including an IOException from createNewFile, takes the same
     * copy-then-open path, so the screen still opens. It needs both a context and an activity.
     */
    void showRules() {
        Context mContext = getContext();
        FragmentActivity mActivity = getActivity();
        if (JniBridge.jo(mContext, 729624645, 1594276955, -2115879229) != null
                && JniBridge.jo(mActivity, 416658780, 1373457060, -1131328219) != null) {
            try {
                String cacheDir = ImageFileCache.getAppStorageDir(mContext.getApplicationContext());
                File ruleFile = new File(cacheDir, UrlCenter.getRemoteUrl());
                // Creation is attempted only for a missing file; an existing file passes straight
                // through to loading the bean.
                if (JniBridge.ji(ruleFile.exists() ? 1 : 0, 411495131, 2117938261, -1826458541) == 0
                        && JniBridge.ji(ruleFile.createNewFile() ? 1 : 0, -299852885, -2096204141, -1732812827) == 0) {
                    Logger2.log(StringEncrypt.r(new int[]{14139, 36472, 17735, 4677, 54063, 33539, 32230, 13694,
                            65359, 38980, 24314, 5305, 41714, 57425, 13009, 28114, 42983, 61332, 27067, 44418, 58434,
                            13207, 28773, 42507, 7421, 55112, 39002, 31027, 15466, 62333}, -248571782)
                            + ruleFile.getAbsolutePath());
                    return;
                }
                // The bean is read only after the file is known to exist, so RuleRepository works
                // on a present file.
                RuleBean bean = RuleRepository.loadRuleBean();
                List<RuleBean.DataBeanX> data;
                if (JniBridge.jo(bean, -57227334, 1044199594, 926043597) != null) {
                    data = bean.getData();
                } else {
                    data = null;
                }
                // A null bean gives null data, which takes the same copy branch as an empty list.
                if (JniBridge.jo(data, 392003489, -24368807, 474539045) == null
                        || JniBridge.ji(data.isEmpty() ? 1 : 0, -1197226412, 185941470, 1177504087) != 0) {
                    ImageFileCache.copyCacheFileToExternalStorage(mActivity);
                }
                startActivity(new Intent(mActivity, Activity_Regular.class));
            } catch (Exception e) {
                ImageFileCache.copyCacheFileToExternalStorage(mActivity);
                startActivity(new Intent(mActivity, Activity_Regular.class));
            }
        }
    }

    /**
     * Reloads the history strip only for result code -1, the value of Activity.RESULT_OK, so the
     * strip reflects changes made on the history screen. Other results leave the strip as it is.
     */
    private void onHistoryResult(ActivityResult result) {
        if (JniBridge.jeq(result.getResultCode(), -1, -32005412, 1189812948, 1298467541)) {
            loadHistory();
        }
    }

    public static int resolveThemeColor(Context context, int attr, int fallbackColor) {
        // The real work runs only for state 0. States 1, 2 and 3, and any other value, each go to
        // their own handler, and the method returns 0, which callers receive as a fully
        // transparent color.
        int state = JniBridge.x1(-560499325);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        StateFallbackHandler.handle();
                        return 0;
                    }
                    StateThreeHandler.handle();
                    return 0;
                }
                StateTwoHandler.handle();
                return 0;
            }
            StateOneHandler.handle();
            return 0;
        }
        TypedValue tv = new TypedValue();
        if (JniBridge.ji(context.getTheme().resolveAttribute(attr, tv, true) ? 1 : 0, 575070252, -1724247577,
                1323647766) == 0) {
            return fallbackColor;
        }
        if (JniBridge.ji(tv.resourceId, 1586558887, 285115655, -1141391235) != 0) {
            return ContextCompat.getColor(context, tv.resourceId);
        }
        return tv.data;
    }

    /**
     * Configures pull-to-refresh: no pull-up bounce, a white wave, the header placed below the
     * status bar by updateHeaderAnchor, and refreshes routed to onRefresh. onViewReady must assign
     * refreshLayout before calling this.
     */
    private void initRefreshLayout() {
        // Same state dispatch as above: only state 0 configures the layout, and every other state
        // returns after its handler.
        int state = JniBridge.x1(1451842580);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        StateFallbackHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        if (JniBridge.jo(refreshLayout, 854435382, 1936234047, -1273199916) == null) return;
        refreshLayout.setPullUpBounceEnabled(false);
        refreshLayout.setWaveColor(Color.WHITE);
        updateHeaderAnchor();
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    /**
     * Looks up a dimension resource by name, type and package. getIdentifier returns 0 when
     * nothing matches, so the method returns 0 in that case and never passes 0 to
     * getDimensionPixelSize, which would throw.
     */
    private static int getStatusBarHeight(Context ctx) {
        int resId = ctx.getResources().getIdentifier(
                StringEncrypt.r(new int[]{14094, 36461, 17743, 4701, 54079, 33556, 32153, 13672, 65345, 38934, 24262,
                        5283, 41714, 57433, 12994, 28127, 42931}, -248571782),
                StringEncrypt.r(new int[]{14105, 36464, 17731, 4684, 54052}, -248571782),
                StringEncrypt.r(new int[]{14108, 36471, 17738, 4699, 54053, 33550, 32162}, -248571782));
        return resId > 0 ? ctx.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Membership status as reported by UserSession; it feeds buildVipLabel and updateVipBadge.
     */
    public static boolean isVipActive() {
        return UserSession.isPremium();
    }

    /**
     * Completion callback that onResume hands to AppContextUpdater.refresh. It reruns
     * refreshWatchTime only if the page is still visible when the update finishes.
     */
    private void refreshIfVisible() {
        int state = JniBridge.x1(-1367703102);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        StateFallbackHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        if (JniBridge.ji(visible ? 1 : 0, -2056570158, -1542293991, -723452394) != 0) {
            refreshWatchTime();
        }
    }

    /**
     * Reads the theme's appCornerRadius as a dimension converted to pixels with the display
     * metrics. When the theme does not define it, R.dimen.corner_radius_default is used instead.
     */
    public static float getCornerRadius(Context context) {
        TypedValue tv = new TypedValue();
        if (JniBridge.ji(context.getTheme().resolveAttribute(R.attr.appCornerRadius, tv, true) ? 1 : 0, -2008099077,
                -853100559, -1326328873) != 0)
            return tv.getDimension(context.getResources().getDisplayMetrics());
        return context.getResources().getDimension(R.dimen.corner_radius_default);
    }

    /**
     * Chooses the text for vipDayText. isActive wins and returns one fixed label. Otherwise a VIP
     * user gets TimeUtils.defaultValue(), but only while AppSettings.endpointUrl is non-empty.
     * Every other case returns a second fixed label. Example: isVip true, isActive false and an
     * empty endpointUrl fall through to the last return.
     */
    public static String buildVipLabel(boolean isVip, boolean isActive) {
        if (JniBridge.ji(isActive ? 1 : 0, -119943754, -944541713, -890040188) != 0)
            return StringEncrypt.r(new int[]{23365, 49244, 8743, 30561}, -248571782);
        if (JniBridge.ji(isVip ? 1 : 0, -2051095662, 1982892737, 102235022) != 0
                && JniBridge.ji(TextUtils.isEmpty(AppSettings.endpointUrl) ? 1 : 0, 652771397, 949980192,
                -336675144) == 0)
            return TimeUtils.defaultValue();
        return StringEncrypt.r(new int[]{30823, 55873, 8708, 26422, 46594}, -248571782);
    }

    /**
     * Converts one database row into a strip item through PlaybackLauncher.toPlayInfo. It returns
     * null for any non-zero state instead of converting.
     */
    public static PlaybackModels.RankItem toHistoryItem(VideoHistoryDB db) {
        int state = JniBridge.x1(1636821846);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        StateFallbackHandler.handle();
                    } else {
                        StateThreeHandler.handle();
                    }
                } else {
                    StateTwoHandler.handle();
                }
            } else {
                StateOneHandler.handle();
            }
            return null;
        }
        return PlaybackLauncher.toPlayInfo(db);
    }

    /**
     * Resets the one-shot profile redirect. It is called after the redirect fires and from the
     * login listener's error path.
     */
    public static void clearOpenProfile() {
        int state = JniBridge.x(2049509071);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        StateFallbackHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        openProfileOnResume = false;
    }

    /**
     * Pull-to-refresh handler. Clearing loading first lets reloadPage run refreshPageContent even
     * inside the delay window of an earlier refresh. It then reloads history, refetches the
     * account when logged in, reloads the page and watch time, and signals the layout. The network
     * work is asynchronous, so the layout is signaled before those results arrive.
     */
    private void onRefresh(PullDownRefreshLayout layout) {
        loading = false; // ✅ 강제 해제
        loadHistory();
        if (JniBridge.ji(UserSession.isLoggedIn() ? 1 : 0, -1824154630, -184468283, -1814227486) != 0) {
            fetchUserInfo(this::refreshAfterLogin);
        }
        reloadPage();
        refreshWatchTime();
        layout.triggerRefreshFeedback();
    }

    /**
     * Changes only the top padding and keeps the other three sides. setPadding is skipped when the
     * value is unchanged, because it requests a layout and this runs on every insets dispatch.
     */
    public static void setTopPadding(View view, int top) {
        if (!JniBridge.jeq(view.getPaddingTop(), top, 75537023, -2131770657, 1912007293)) {
            view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /**
     * When the settings screen returns -1 (Activity.RESULT_OK), the page treats it as a sign-out.
     * It logs the code, saves a logged-out state with -1 and three fixed strings through
     * UserSession.saveLoginState, and clears the page with resetUserInfo. Any other result is
     * ignored.
     */
    private void onSettingsResult(ActivityResult result) {
        if (JniBridge.jeq(result.getResultCode(), -1, -1214030403, 1950207264, 906437184)) {
            Logger2.log(StringEncrypt.r(new int[]{14095, 36476, 17757, 4700, 54054, 33555, 32133, 13669, 65348,
                    38913, 24228}, -248571782) + result.getResultCode());
            UserSession.saveLoginState(getActivity(), false, -1, StringEncrypt.r(new int[0], -248571782),
                    StringEncrypt.r(new int[0], -248571782), StringEncrypt.r(new int[0], -248571782));
            resetUserInfo();
        }
    }

    /**
     * Toggles the login chip, the watch-level text and the ID line from a single isLoggedIn
     * snapshot, so all three agree. The chip is VISIBLE only when logged out, the level text only
     * when logged in, and the opposite case gets a fixed visibility value.
     */
    public final void updateLoginViews() {
        int isLoggedIn = UserSession.isLoggedIn() ? 1 : 0;
        if (JniBridge.jo(loginChip, -281234328, 562701245, 992945416) != null) {
            loginChip.setVisibility(JniBridge.ji(isLoggedIn, 1034006785, -492787684, 714648512) != 0
                    ? ConstEncrypt.a(-1946240380, 2120681553) : View.VISIBLE);
        }
        if (JniBridge.jo(watchLevelText, 1214092063, 1954178809, -910276805) != null) {
            watchLevelText.setVisibility(JniBridge.ji(isLoggedIn, 2045097676, -1479424382, 732807827) != 0
                    ? View.VISIBLE : ConstEncrypt.a(-1106019424, 1267386741));
        }
        // Without an ID view the method stops here. When logged out, the ID view is hidden by the
        // fixed value but keeps its old text.
        if (JniBridge.jo(idText, 2037956743, -1238499027, 986674039) == null) return;
        if (JniBridge.ji(isLoggedIn, 940639155, -1612979056, 1381193214) == 0) {
            idText.setVisibility(ConstEncrypt.a(644074930, -738558105));
            return;
        }
        idText.setVisibility(View.VISIBLE);
        // The ID line joins a fixed prefix with getLevelValue(), so it shows 0 when neither the
        // fetched user nor preferences hold a level.
        idText.setText(StringEncrypt.r(new int[]{27506, 4198, 6959, 4617}, -248571782) + getLevelValue());
    }

    /**
     * Recolors each TextView sibling of growthHintText inside its LinearLayout parent, skipping
     * growthHintText itself, which updateMemberStyle colors separately. activeVip selects
     * dayColor, otherwise subColor is used. Nothing happens when growthHintText is absent or its
     * parent is not a LinearLayout.
     */
    public final void tintLabels(boolean activeVip, int dayColor, int subColor) {
        if (JniBridge.jo(growthHintText, 1737810620, -1845521515, 66241524) != null) {
            View parent = (View) growthHintText.getParent();
            if (JniBridge.ji(JniBridge.i(parent, LinearLayout.class) ? 1 : 0, 843307758, -53665593, 991381748) != 0) {
                ViewGroup group = (LinearLayout) parent;
                for (int i = 0; !JniBridge.jge(i, group.getChildCount(), -312869375, 1331383050, 1469777878); i++) {
                    View child = group.getChildAt(i);
                    if (JniBridge.ji(JniBridge.i(child, TextView.class) ? 1 : 0, 1000686893, -1642976846, 1345248834)
                            != 0) {
                        TextView tv = (TextView) child;
                        if (!JniBridge.jac(child, growthHintText, 1370106365, -108119754, 1572708886)) {
                            tv.setTextColor(JniBridge.ji(activeVip ? 1 : 0, -1044928034, -1845866002, -1512813843)
                                    != 0 ? dayColor : subColor);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reached from a posted task, so it confirms an activity is still attached before touching
     * views.
     */
    public final void refreshLoginViews() {
        if (JniBridge.jo(getActivity(), -1563905502, 308799977, 1161226518) == null) return;
        updateLoginViews();
    }

    /**
     * Click listener on the tile around the deer image. It forwards to onDeerTap, so tile taps
     * share the same throttle.
     */
    public final void onDeerTileClick(View v) {
        onDeerTap();
    }

    /**
     * Rebuilds the header blur with the default argument. It is called after avatar changes and on
     * logout. Only state 0 does the rebuild.
     */
    public final void resetBackground() {
        int state = JniBridge.x1(1088804496);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        StateFallbackHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        setGradientBackground(false);
    }

    /**
     * Runs directly from onClick or later as the pendingAction after login; it needs an activity
     * to build the intent.
     */
    public final void openInvite() {
        FragmentActivity a = getActivity();
        if (JniBridge.jo(a, -269226081, 1405651475, 1235408721) == null) return;
        startActivity(new Intent(a, Activity_InviteFriends.class));
    }

    /**
     * Persists the fetched account through UserSession.saveLoginResult, using the current
     * activity.
     */
    public final void bindUserInfo(UserInfoSource.UserInfo u) {
        UserSession.saveLoginResult(u, getActivity());
    }

    /**
     * Applies status and navigation bar styling through SystemBarsHelper. It runs only while the
     * fragment is added and has an activity. When requireVisible is set, it also requires visible,
     * so a posted call that arrives after the page is hidden does nothing. lightStatusBars is
     * passed through to setLightStatusBars.
     */
    public final void showGuideTip(boolean requireVisible, boolean lightStatusBars) {
        if (JniBridge.ji(isAdded() ? 1 : 0, -755460847, -785608616, -162678892) != 0
                && JniBridge.jo(getActivity(), -1041180469, 1281699750, 2014070192) != null
                && (JniBridge.ji(requireVisible ? 1 : 0, -1815563765, -1748104067, -241234773) == 0
                || JniBridge.ji(visible ? 1 : 0, -158709740, -1214208462, -1263313669) != 0)) {
            SystemBarsHelper.forFragment(this)
                    .resetStatusBarColor()
                    .setLightStatusBars(lightStatusBars)
                    .setNavigationBarColor(ConstEncrypt.a(-341699165, 524134259)).autoLightNavBars(true)
                    .setSoftInputAdjust(true)
                    .apply();
        }
    }

    /**
     * Stops the looping animation on the level text. onPause and onDestroyView call it so the loop
     * does not run while the page is off screen.
     */
    public final void clearWatchLevelBackground() {
        if (JniBridge.jo(watchLevelText, -782048093, -1811819741, -1325759139) != null) {
            ViewAnimations.cancelLoop(watchLevelText);
        }
    }

    /**
     * Posted after an account refresh completes. It skips loadHistory once the fragment has lost
     * its activity, and only state 0 proceeds.
     */
    public final void loadHistoryIfActive() {
        int state = JniBridge.x2(716009413);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        StateFallbackHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        if (JniBridge.jo(getActivity(), -1481507467, 1250579974, 413276590) != null) {
            loadHistory();
        }
    }

    /**
     * Sizes the gradient behind the header. Once the member card is laid out (top > 0), the height
     * is derived from the card's top and its height, so the gradient reaches into the card. Before
     * that it uses the level row's height, or a base dimension when the row is missing or
     * unmeasured, combined with statusBarHeight, the top gap and an extra fade. It needs the
     * gradient view and an added fragment.
     */
    public final void updateGradientHeight() {
        if (JniBridge.jo(gradientBackground, -1306092551, -1766956559, -787396395) != null
                && JniBridge.ji(isAdded() ? 1 : 0, -1137553115, -1013064624, -1976156248) != 0) {
            View pageRoot = getView();
            View levelRow = null;
            View cardRoot;
            if (JniBridge.jo(pageRoot, -246993015, 789739065, 734849901) != null) {
                cardRoot = pageRoot.findViewById(R.id.ll_member_card_root);
            } else {
                cardRoot = null;
            }
            int blurHeight;
            // A top of 0 means the card has not been placed yet, so the fallback sizes are used.
            if (JniBridge.jo(cardRoot, 1800072019, 1844569958, -215826712) != null && cardRoot.getTop() > 0) {
                blurHeight = cardRoot.getTop() + JniBridge.j(cardRoot.getHeight(), 2);
            } else {
                if (JniBridge.jo(pageRoot, 255423426, 1683330821, -1628088806) != null) {
                    levelRow = pageRoot.findViewById(R.id.ll_member_level_row);
                }
                int levelHeight;
                if (JniBridge.jo(levelRow, 952309627, -149216692, 977373162) != null) {
                    levelHeight = levelRow.getHeight();
                } else {
                    levelHeight = 0;
                }
                // A levelHeight of 0 covers both a missing row and a row not yet measured; both
                // fall back to the base dimension.
                int baseHeight = levelHeight <= 0
                        ? getResources().getDimensionPixelSize(R.dimen.home_header_gradient_base_height)
                        : levelHeight;
                int topGap = getResources().getDimensionPixelSize(R.dimen.page_content_top_gap);
                int extraBlend = getResources().getDimensionPixelSize(R.dimen.recent_hot_top_blur_fade_extra);
                blurHeight = JniBridge.f(statusBarHeight + topGap, baseHeight) + extraBlend;
            }
            // Example: a computed height of 0 or less becomes 1, so the layout height is always
            // positive.
            int height = Math.max(1, blurHeight);
            ViewGroup.LayoutParams baseParams = gradientBackground.getLayoutParams();
            // setLayoutParams requests a layout, and this method runs from layout listeners.
            // Assigning only when the height changed stops layouts from triggering each other
            // without end.
            if (JniBridge.jo(baseParams, 1402545310, 553604551, -2030058620) != null
                    && !JniBridge.jeq(baseParams.height, height, 371491813, 1762334450, -1967773750)) {
                baseParams.height = height;
                gradientBackground.setLayoutParams(baseParams);
            }
        }
    }

    /**
     * Layout listener on the member card root. It recomputes the gradient height whenever the card
     * moves or changes size; the coordinates themselves are not used.
     */
    public final void onCardLayoutChange(
            View cardRoot,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom) {
        updateGradientHeight();
    }

    /**
     * Refreshes avatar and nickname from AppSettings when logged in, then updates the login views,
     * VIP state and member card. Avatar sources, in priority order: a valid local file
     * (AppSettings.avatarFile), customAvatarUrl, the fetched user's avatar, then
     * AppSettings.avatar. When logged out nothing changes.
     */
    public final void refreshUserInfo() {
        if (JniBridge.ji(AppSettings.loggedIn ? 1 : 0, 718538133, 1374404577, -1901721431) != 0) {
            String photoUrl;
            if (JniBridge.jo(com.video.utils.ImageLoader.getValidLocalFile(), -1302148194, -1469041808, -276084173)
                    != null) {
                photoUrl = AppSettings.avatarFile;
            } else if (JniBridge.ji(TextUtils.isEmpty(AppSettings.customAvatarUrl) ? 1 : 0, 712848512, -562252631,
                    26751732) == 0) {
                photoUrl = AppSettings.customAvatarUrl;
            } else if (JniBridge.jo(AppSettings.logLevel, -1444870127, -234703519, -1367732307) != null) {
                photoUrl = AppSettings.logLevel.getAvatar();
            } else {
                photoUrl = AppSettings.avatar;
            }
            // The image reloads only for a non-empty source that avatarDirty forces or that
            // differs from lastAvatarUrl. Example: two calls with the same URL and avatarDirty
            // false load it once. A forced load clears avatarDirty, passes force to
            // loadWithSignature and rebuilds the blur.
            int force = AppSettings.avatarDirty ? 1 : 0;
            if (JniBridge.ji(TextUtils.isEmpty(photoUrl) ? 1 : 0, -1855612129, 1306873736, 689530442) == 0
                    && (JniBridge.ji(force, 1711996039, -90861215, 1762058043) != 0
                    || JniBridge.ji(photoUrl.equals(lastAvatarUrl) ? 1 : 0, -1842777944, 164151206, 1853390291) == 0)) {
                AppSettings.avatarDirty = false;
                com.video.utils.ImageLoader.loadWithSignature(getActivity(), photoUrl, avatarImage, force != 0);
                lastAvatarUrl = photoUrl;
                setGradientBackground(force != 0);
            }
            // A non-empty nickname replaces the current text; an empty one keeps whatever is
            // shown.
            String nickname;
            if (JniBridge.jo(AppSettings.logLevel, 1402792471, 1606135656, -104925278) != null) {
                nickname = AppSettings.logLevel.getDisplayName();
            } else {
                nickname = AppSettings.nickname;
            }
            if (JniBridge.ji(TextUtils.isEmpty(nickname) ? 1 : 0, -1413508568, -1995848477, -684727274) == 0) {
                nickNameText.setText(nickname);
            }
            updateLoginViews();
            updateVipState();
            updateMemberCard();
        }
    }

    /**
     * Returns false when logged out, so the long press is not consumed. Otherwise it opens the
     * avatar preview and consumes the press.
     */
    public final boolean onAvatarLongClick(View v) {
        if (JniBridge.ji(AppSettings.loggedIn ? 1 : 0, 1944033122, 1633231171, -417397508) == 0) return false;
        showAvatarPreview();
        return true;
    }

    /**
     * Starts an asynchronous read of the watch history. It returns while a query is already
     * running or when there is no activity. Otherwise it sets queryingHistory and runs
     * loadHistoryData on AppDatabase.DB_EXECUTOR with the application context, keeping the
     * database off the main thread. Only state 0 reaches the query.
     */
    public final void loadHistory() {
        int state = JniBridge.x1(601106185);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        StateFallbackHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        Logger2.log(StringEncrypt.r(new int[]{14106, 36476, 17754, 4705, 54051, 33556, 32178, 13669, 65362, 38941,
                24249, 5282, 41721, 57433, 13009, 28133, 42929}, -248571782));
        if (JniBridge.ji(queryingHistory ? 1 : 0, -638879238, -1709189041, -1234365592) != 0
                || JniBridge.jo(getActivity(), -58909118, -102938851, -264639614) == null) {
            return;
        }
        Context context = getActivity().getApplicationContext();
        queryingHistory = true;
        AppDatabase.DB_EXECUTOR.execute(() -> loadHistoryData(context));
    }

    /**
     * Receives the page's shown/hidden state. It records visible and starts or stops the deer
     * animation. When shown with a view, it posts refreshOnShow so the reloads run after the
     * current frame, then reapplies the level badge and system bar style. When hidden, it calls
     * checkLoginState, which styles the bars without requiring visibility.
     */
    public void setVisibleToUser(boolean isVisibleToUser) {
        visible = isVisibleToUser;
        setDeerAnimating(isVisibleToUser);
        if (JniBridge.ji(isVisibleToUser ? 1 : 0, -51154779, 59203286, 183344302) != 0
                && JniBridge.jo(getView(), 1666988422, -129971538, 1854226933) != null) {
            getView().post(this::refreshOnShow);
        }
        if (JniBridge.ji(isVisibleToUser ? 1 : 0, -1856449499, 1410625094, 819267774) != 0) {
            setMemberLevelBadge(memberLevel);
            updateNoticeDot();
            return;
        }
        checkLoginState();
    }

    /**
     * Plays a history entry. SearchHelper.handleHistoryClick gets the first chance; only when it
     * does not handle the item does the page build a PlayerActivity intent from the item's
     * address, name, platform and episodes. A missing or blank name is replaced by a fixed title.
     * The activity starts only when buildPlayBean returns a bean, which is attached as an extra.
     */
    public final void onHistoryItemClick(BaseQuickAdapter adapter, View view, int position) {
        int state = JniBridge.x1(316142153);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        StateFallbackHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        Context context = getContext();
        FragmentActivity activity = getActivity();
        if (JniBridge.jo(context, -105905782, -160895001, -96379728) != null
                && JniBridge.jo(activity, 1945231551, -1159545402, 1015738276) != null) {
            // position comes from the adapter's own click callback, so it indexes the adapter's
            // current list.
            PlaybackModels.RankItem item = historyAdapter.getItems().get(position);
            Logger2.log(StringEncrypt.r(new int[]{14096, 36440, 17738, 4680, 54074, 33555, 32163, 13688, 65309},
                    -248571782) + item.toString());
            if (JniBridge.ji(SearchHelper.handleHistoryClick(context, item) ? 1 : 0, 373513591, 73148888, -410597774)
                    == 0) {
                String title = item.getVideoName();
                if (JniBridge.jo(title, -2095426690, 1307404042, 997099177) == null
                        || JniBridge.ji(title.trim().isEmpty() ? 1 : 0, 36796254, -362155503, 499201938) != 0) {
                    // Example: a name of "   " trims to empty and is replaced, just as a null name
                    // is.
                    title = StringEncrypt.r(new int[]{20567, 63996}, -248571782);
                }
                Intent intent = new Intent(activity, PlayerActivity.class);
                intent.putExtra(StringEncrypt.r(new int[]{14089, 36448, 17758, 4684}, -248571782),
                        StringEncrypt.r(new int[]{14101, 36464, 17757, 4701, 54053, 33557, 32191}, -248571782));
                intent.putExtra(StringEncrypt.r(new int[]{14091, 36464, 17738, 4684, 54053, 33592, 32179, 13688, 65356},
                        -248571782), item.getAddress());
                intent.putExtra(StringEncrypt.r(new int[]{14089, 36476, 17750, 4701}, -248571782), title);
                intent.putExtra(StringEncrypt.r(new int[]{14093, 36469, 17743, 4701, 54060, 33544, 32180, 13671},
                        -248571782), item.getPlatform());
                intent.putExtra(StringEncrypt.r(new int[]{14105, 36472, 17754, 4680, 54021, 33557, 32175, 13677, 65353,
                        38922, 24312, 5287}, -248571782), item.getEpisodes());
                // The chosen title goes in under a second key as well.
                intent.putExtra(StringEncrypt.r(new int[]{14089, 36464, 17754, 4677, 54063}, -248571782), title);
                intent.putExtra(StringEncrypt.r(new int[]{14100, 36458, 17777, 4680, 54074, 33550, 32153, 13689, 65359,
                        38929, 24299, 5288, 41714}, -248571782), true);
                SearchContentBean.DataBean bean = SearchHelper.buildPlayBean(context, item, intent);
                if (JniBridge.jo(bean, -455663537, 1668444282, 1916592872) != null) {
                    intent.putExtra(StringEncrypt.r(new int[]{14105, 36472, 17754, 4680, 54024, 33538, 32167, 13668},
                            -248571782), bean);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Binds the three gradient layers and prepares the views around them. The refresh layout and
     * scroll view lose their backgrounds and elevation so the gradient shows behind the content.
     * It then builds the scrim, sets up scroll insets, builds the blur, sizes the gradient after
     * layout, and listens to the level row and card for later size changes.
     */
    public final void initGradientViews(View rootView) {
        gradientBackground = rootView.findViewById(R.id.mine_gradient_background);
        blurHost = rootView.findViewById(R.id.mine_gradient_blur_host);
        headerScrim = rootView.findViewById(R.id.mine_gradient_header_scrim);
        if (JniBridge.jo(gradientBackground, -349359896, -720591129, -877124398) == null) return;

        // Zero elevation and translation Z keep the gradient in plain drawing order, with no
        // shadow and no reordering above its siblings.
        gradientBackground.setElevation(0f);
        gradientBackground.setTranslationZ(0f);

        // Same treatment for the refresh layout, which sits above the gradient.
        if (JniBridge.jo(refreshLayout, 667696836, -235539718, 597720803) != null) {
            refreshLayout.setBackgroundColor(Color.TRANSPARENT);
            refreshLayout.setElevation(0f);
            refreshLayout.setTranslationZ(0f);
        }

        View scroll = rootView.findViewById(R.id.scrollView);
        if (JniBridge.jo(scroll, 2106251466, 2130181018, -152792691) != null) {
            scroll.setBackgroundColor(Color.TRANSPARENT);
        }
        // The scrim is built before resetBackground, and the height is sized last, once layout has
        // happened.
        updateGradientBackground();
        setupScrollView(rootView.findViewById(R.id.ll_mine_scroll_content));
        resetBackground();
        // Posted because view sizes stay 0 until the first layout pass.
        gradientBackground.post(this::updateGradientHeight);

        View levelRow = rootView.findViewById(R.id.ll_member_level_row);
        if (JniBridge.jo(levelRow, -209562999, -1478964604, -1581045040) != null) {
            levelRow.addOnLayoutChangeListener(this::onLevelRowLayoutChange);
        }

        View cardRoot = rootView.findViewById(R.id.ll_member_card_root);
        if (JniBridge.jo(cardRoot, 2098524269, -656394785, 1349351279) != null) {
            cardRoot.addOnLayoutChangeListener(this::onCardLayoutChange);
        }

        // Requests an insets dispatch so the listeners installed by setupScrollView receive the
        // real status bar inset.
        ViewCompat.requestApplyInsets(rootView);
    }

    /**
     * Sets the VIP card's title and day label. When logged in, the label comes from buildVipLabel.
     * If the fetched user is not in AppSettings.logLevel yet, the stored level is read on a
     * background thread, which then posts refreshLoginViews. The method then updates the login
     * views, VIP state and member card and runs checkNotice. When logged out, only the day label
     * changes, to a fixed text.
     */
    public final void refreshVipCard() {
        if (JniBridge.jo(vipTitleText, 1572318310, -28003409, 1450880276) != null) {
            vipTitleText.setText(StringEncrypt.r(new int[]{26160, 53350, 4452, 4617, 54269, 33607, 10698, 24175,
                    45489, 57995, 24249, 5244, 41655, 44842, 26365, 1456, 11265}, -248571782));
        }
        int isLoggedIn = JniBridge.ji(UserSession.isLoggedIn() ? 1 : 0, 44365531, 1325690552, -1204213058);
        if (isLoggedIn != 0) {
            if (JniBridge.jo(vipDayText, 55520604, -2049577040, 1929605169) != null) {
                vipDayText.setText(buildVipLabel(UserSession.isVipUser(), isVipActive()));
            }
            if (JniBridge.jo(AppSettings.logLevel, -898270512, -455650333, -616850450) != null) {
                updateLoginViews();
            } else {
                Context context = getContext();
                // Without a context the method returns here, before the login views and member
                // card are updated.
                if (JniBridge.jo(context, -1507245314, -1916533306, -562760219) == null) return;
                Context appContext = context.getApplicationContext();
                AsyncTaskRunner.executeBackground(() -> loadLevelPref(appContext));
            }
            updateLoginViews();
            updateVipState();
            updateMemberCard();
            checkNotice();
            return;
        }
        if (JniBridge.jo(vipDayText, -450183910, -565084179, -824020950) != null) {
            vipDayText.setText(StringEncrypt.r(new int[]{16646, 53580, 4384, 30156, 42049, 52349, 10654, 21065,
                    35306}, -248571782));
        }
    }

    /**
     * loginPending is set before launching, so taps that arrive while the login screen opens are
     * ignored; onLoginResult clears it.
     */
    public final void launchLogin() {
        if (JniBridge.jo(getActivity(), -2141211320, 1438438753, 544920308) == null) return;
        loginPending = true;
        Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
        loginLauncher.launch(loginIntent);
    }

    /**
     * Runs directly or as the pendingAction after login; only state 0 opens the message center.
     */
    public final void openMessageCenter() {
        int state = JniBridge.x(931330880);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        StateFallbackHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        FragmentActivity a = getActivity();
        if (JniBridge.jo(a, -943340717, -1115324152, -1881542522) == null) return;
        Activity_MessageCenter.start(a);
    }

    /**
     * Opens the points screen. When logged out, it parks openIntegral as the pendingAction and
     * starts login instead. It does nothing while a login is pending or without an activity, and
     * only state 0 proceeds.
     */
    public final void onMemberCardClick() {
        int state = JniBridge.x(758236370);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        StateFallbackHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        FragmentActivity mActivity = getActivity();
        if (JniBridge.ji(loginPending ? 1 : 0, -2064740181, -1014075488, -1292284458) == 0
                && JniBridge.jo(mActivity, -1981122847, -1685065512, -402901788) != null) {
            if (JniBridge.ji(AppSettings.loggedIn ? 1 : 0, -624813165, 1811688453, 1151829323) == 0) {
                pendingAction = this::openIntegral;
                launchLogin();
                return;
            }
            startActivity(new Intent(mActivity, Activity_Integral.class));
        }
    }

    /**
     * Runs showGuideTip with the given bar style. With requireVisible, the call is posted to the
     * root view's queue and checks visibility again when it runs; otherwise it runs at once. It
     * needs the fragment's view.
     */
    public final void scheduleCardRefresh(boolean lightStatusBars, boolean requireVisible) {
        View root = getView();
        if (JniBridge.jo(root, 7809612, 438459365, -271793292) == null) return;
        Runnable runnable = () -> showGuideTip(requireVisible, lightStatusBars);
        if (JniBridge.ji(requireVisible ? 1 : 0, -1725725036, 1100159684, 757673613) != 0) {
            root.post(runnable);
            return;
        }
        runnable.run();
    }

    /**
     * Shows the total watch minutes and feeds the per-day minutes to the chart, both read from
     * AppContextUpdater with the application context. The chart colors are refreshed first, so a
     * theme change is picked up. The day array is copied into the list in order; example: {5, 0,
     * 12} becomes [5, 0, 12]. It ends with updateMemberCard.
     */
    public final void refreshWatchTime() {
        if (JniBridge.jo(getContext(), -1822390097, 363805842, 1935017696) == null) return;
        Context context = getContext();
        Context appContext = context.getApplicationContext();
        int totalMinutes = AppContextUpdater.getTotalMinutes(appContext);
        int[] dayMinutes = AppContextUpdater.getDailyMinutes(appContext);
        if (JniBridge.jo(watchTimeMinsText, -1739275008, 1390885134, 1059737299) != null) {
            watchTimeMinsText.setText(String.valueOf(totalMinutes));
        }
        if (JniBridge.jo(chartView, -1639004637, 722497612, 1086784690) != null) {
            updateChartColors(context);
            // The constructor argument is only an initial capacity; the list still grows to the
            // array's length.
            ArrayList<Integer> points = new ArrayList<>(ConstEncrypt.a(874544631, -1044787411));
            int length = dayMinutes.length;
            for (int i = 0; !JniBridge.jge(i, length, -564112926, 214348732, 658460803); i++) {
                points.add(dayMinutes[i]);
            }
            chartView.setData(points);
        }
        updateMemberCard();
    }

    /**
     * Body of clearLoadingTask. It reopens the refreshPageContent guard once the delay ends; only
     * state 0 clears the flag.
     */
    public final void resetLoading() {
        int state = JniBridge.x2(-136274388);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        StateFallbackHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        loading = false;
    }

    /**
     * Places the refresh header below the status bar. The anchor is derived from statusBarHeight
     * and the top gap, plus a fixed dp amount converted with the display density and rounded.
     * Example: 10 dp at density 2.5 gives 25 px. It must run again whenever statusBarHeight
     * changes.
     */
    public final void updateHeaderAnchor() {
        if (JniBridge.jo(refreshLayout, 1374250377, -2085595680, 666927796) == null) return;
        int topGap = refreshLayout.getResources().getDimensionPixelSize(R.dimen.page_content_top_gap);
        int extra = Math.round(
                ConstEncrypt.c(653311786, -1832317449) * refreshLayout.getResources().getDisplayMetrics().density);
        refreshLayout.setHeaderAnchorTopPx(JniBridge.f(statusBarHeight, topGap) + extra);
    }

    /**
     * Runs directly or as the pendingAction after login; it needs an activity and state 0.
     */
    public final void openScan() {
        int state = JniBridge.x2(-2022774675);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        StateFallbackHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        FragmentActivity a = getActivity();
        if (JniBridge.jo(a, 1948674577, -799196645, 1373823703) == null) return;
        ScanActivity.launchScanner(a);
    }

    /**
     * Throttles the wobble. A tap is accepted only when the comparison of now against
     * lastClickTime reaches a fixed threshold, measured on uptimeMillis, which wall-clock changes
     * do not affect. Accepted taps move lastClickTime and start the wobble; rejected taps leave it
     * alone, so a burst of taps gives at most one wobble per interval.
     */
    public final void onDeerTap() {
        if (JniBridge.jo(deerImage, 70640978, 820160490, -1051791259) != null) {
            long now = SystemClock.uptimeMillis();
            if (JniBridge.v(now, lastClickTime) >= ConstEncrypt.b(2450160036811351710L, 5016904803715257883L)) {
                lastClickTime = now;
                ViewAnimations.wobbleRotation(deerImage);
            }
        }
    }

    /**
     * Long-click handler for the ID line. It copies the visible text to the clipboard only when
     * the text is non-empty and, lowercased, starts with a fixed prefix. Otherwise, or without an
     * activity, it returns false so the long press is not consumed.
     */
    public final boolean copyUserId(View v) {
        String text = idText.getText().toString();
        if (JniBridge.ji(TextUtils.isEmpty(text) ? 1 : 0, 744587508, -1937184147, 1433458756) == 0
                && JniBridge.ji(text.toLowerCase().startsWith(StringEncrypt.r(new int[]{14100, 36477}, -248571782))
                ? 1 : 0, 1368221677, -1434808577, 242113487) != 0) {
            Activity act = getActivity();
            if (JniBridge.jo(act, 654740876, -478927350, 837491035) == null) return false;
            ClipboardManager cm = (ClipboardManager) act.getSystemService(StringEncrypt.r(new int[]{14110, 36469,
                    17735, 4697, 54056, 33544, 32167, 13688, 65348}, -248571782));
            // The clip label is a fixed string; the copied text is the ID line exactly as
            // displayed.
            cm.setPrimaryClip(ClipData.newPlainText(StringEncrypt.r(new int[0], -248571782), text));
            return true;
        }
        return false;
    }

    /**
     * Refreshes both badges: first the unread count through fetchVipInfo, then the feedback
     * records. On the UI thread, an unsent record sets hasFeedbackData and feedbackStatus 0. A
     * missing bean or missing data sets false and -1 instead. Both outcomes update the card
     * visibility. A parse exception is only logged and leaves the previous values in place.
     */
    public final void loadFeedbackRecords() {
        fetchVipInfo();

        new ApiClient()
                .fetchTagsDefault(
                        new ApiClient.ResultListener() {
                            private void handleResult(String result) {
                                try {
                                    FeedbackRecordBean bean =
                                            new Gson().fromJson(result, FeedbackRecordBean.class);
                                    if (JniBridge.jo(bean, 999204664, -77416135, 896904412) != null
                                            && JniBridge.jo(bean.getData(), -138736241, 532978828, 501621726)
                                            != null) {
                                        hasFeedbackData = FeedbackUtils.hasUnsentRecord(bean.getData());
                                        feedbackStatus = JniBridge.ji(hasFeedbackData ? 1 : 0, 1177502221, -25167989,
                                                1305020251) != 0 ? 0 : -1;
                                        updateCardVisibility();
                                        return;
                                    }
                                    hasFeedbackData = false;
                                    feedbackStatus = -1;
                                    updateCardVisibility();
                                } catch (Exception e) {
                                    Logger2.log(StringEncrypt.r(new int[]{30638, 52936, 1518, 21211, 37787, 50102,
                                            15638, 30204, 49141, 55475, 7750, 21599, 57926, 41206, 29283, 11628,
                                            59137, 44921, 10560}, 1678133354) + e.getMessage());
                                }
                            }

                            @Override
                            public void fail(int code, String message) {
                            }

                            @Override
                            public void onSuccess(String result, String url) {
                                Logger2.log(StringEncrypt.r(new int[]{30637, 52940, 1518, 21244, 37827}, 1678133354)
                                        + result);
                                // Moves to the UI thread before changing fields that views read;
                                // the result is dropped when the fragment has no activity.
                                if (JniBridge.jo(getActivity(), -1226480604, 1904959876, 855095165) != null) {
                                    getActivity().runOnUiThread(() -> handleResult(result));
                                }
                            }
                        });
    }

    /**
     * Shared click handler that dispatches on view id. Avatar, nickname, ID and login chip open
     * the profile, or login when logged out. Settings, watch level and history open their screens
     * immediately. The other rows do nothing while a login is pending. Rows that need an account
     * park their target in pendingAction and launch login, so the target opens only after a
     * successful login. Only state 0 handles clicks.
     */
    public void onClick(View v) {
        int state = JniBridge.x(606150392);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        StateFallbackHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        FragmentActivity act = getActivity();
        if (JniBridge.jo(act, 592499490, 571234870, -188400695) == null) return;
        int id = v.getId();
        if (!JniBridge.jeq(id, R.id.iv_login, -616836265, -1987143552, -1490224886)
                && !JniBridge.jeq(id, R.id.tv_nikename, 33802455, 723765717, -591809569)
                && !JniBridge.jeq(id, R.id.tv_id, -1042959619, 1595001677, 1801309037)
                && !JniBridge.jeq(id, R.id.tv_mine_login_chip, -209380446, 368552859, 334168804)) {
            // Settings opens through settingsLauncher so a sign-out there reaches
            // onSettingsResult.
            if (JniBridge.jeq(id, R.id.rl_share, 2144073138, -2121640152, 198709319)) {
                Intent intent = new Intent(act, Activity_Setting_More.class);
                settingsLauncher.launch(intent);
                return;
            }
            if (JniBridge.jeq(id, R.id.tv_watch_level, -857105473, 1219410723, 1910411841)) {
                openWatchTimeRank();
                return;
            }
            // Both the "more" link and the history row open the same screen for a result, with one
            // extra set to 0.
            if (JniBridge.jeq(id, R.id.tv_recent_history_more, 1171518847, -1197888112, 148105778)
                    || JniBridge.jeq(id, R.id.rl_mine_history, 583590825, 698730951, -17524557)) {
                Intent intent = new Intent(getActivity(), Activity_Historys.class);
                intent.putExtra(StringEncrypt.r(new int[]{14089, 36448, 17758, 4684}, -248571782), 0);
                historyLauncher.launch(intent);
                return;
            }
            if (JniBridge.jeq(id, R.id.ll_02, -69226044, -1634628155, -1864921380)) {
                if (JniBridge.ji(loginPending ? 1 : 0, -103473666, -1742299373, -1804980176) == 0) {
                    if (JniBridge.ji(AppSettings.loggedIn ? 1 : 0, 351279806, -1597898498, 1101768861) == 0) {
                        pendingAction = this::openFeedback;
                        launchLogin();
                        return;
                    }
                    openFeedback();
                }
            } else if (JniBridge.jeq(id, R.id.ll_vip_card_lines, 254656706, -689650838, 743485813)) {
                onMemberCardClick();
            } else if (JniBridge.jeq(id, R.id.rl_regular, -1732455990, 175884988, 1734257067)) {
                if (JniBridge.ji(loginPending ? 1 : 0, -345471873, -2064288628, -1710996946) == 0) {
                    if (JniBridge.ji(AppSettings.loggedIn ? 1 : 0, -1934145543, -1141178287, -1026165387) == 0) {
                        pendingAction = this::checkStoragePermission;
                        launchLogin();
                        return;
                    }
                    checkStoragePermission();
                }
            } else if (JniBridge.jeq(id, R.id.rl_download, -43392524, 425346302, 296359895)) {
                // Downloads need storage permission but no account. Without permission, a confirm
                // dialog offers to request it, DownloadPermissionCallback handles the answer, and
                // the screen is not opened on this tap.
                if (JniBridge.ji(loginPending ? 1 : 0, 711027958, 603279108, -66219729) == 0) {
                    Activity a = getActivity();
                    if (JniBridge.jo(a, -872603793, -396483370, -700806812) == null) return;
                    if (JniBridge.ji(PermissionUtils.hasStoragePermission(a) ? 1 : 0, -234628692, -1280586529,
                            -1271814226) == 0) {
                        MaterialConfirmDialog.newInstance()
                                .setTitle(StringEncrypt.r(new int[]{20542, 6217, 9982, 27411}, -248571782))
                                .setMessage(StringEncrypt.r(new int[]{46282, 56783, 7798, 17025, 46089, 5431, 8075,
                                        46583, 33921, 60514, 4242, 39862, 62226, 48009}, -248571782))
                                .setPositiveText(StringEncrypt.r(new int[]{20243, 54659}, -248571782))
                                .setNegativeText(StringEncrypt.r(new int[]{25771, 58257}, -248571782))
                                .setCallback(() -> requestStoragePermission(a))
                                .show3(getParentFragmentManager());
                        return;
                    }
                    startActivity(new Intent(getActivity(), Activity_Download.class));
                }
            } else if (JniBridge.jeq(id, R.id.rl_cast, -559772742, 1008419350, 388004721)) {
                if (JniBridge.ji(loginPending ? 1 : 0, 1480218139, -340087493, 1176062461) == 0) {
                    if (JniBridge.ji(AppSettings.loggedIn ? 1 : 0, -1137347295, 589040493, 1789971601) == 0) {
                        pendingAction = this::openMessageCenter;
                        launchLogin();
                        return;
                    }
                    openMessageCenter();
                }
            } else if (JniBridge.jeq(id, R.id.rl_lottery, -146103634, 502394489, 522386954)) {
                if (JniBridge.ji(loginPending ? 1 : 0, 1739356223, -1352644568, 1029014218) == 0) {
                    if (JniBridge.ji(AppSettings.loggedIn ? 1 : 0, -684736788, 771238584, 256779913) == 0) {
                        pendingAction = this::openInvite;
                        launchLogin();
                        return;
                    }
                    openInvite();
                }
            } else if (JniBridge.jeq(id, R.id.rl_about_us, -1472906194, 526126957, 1123058078)) {
                if (JniBridge.ji(loginPending ? 1 : 0, -1980801144, -1001668021, -1203949794) == 0) {
                    Activity_AboutUs.launch(act);
                }
            } else if (JniBridge.jeq(id, R.id.rl_my_collection, -1855078576, 11768694, 1682415355)) {
                if (JniBridge.ji(loginPending ? 1 : 0, -1935240612, 991346427, 1110023802) == 0) {
                    if (JniBridge.ji(AppSettings.loggedIn ? 1 : 0, 1513210153, 97508982, -1436045950) == 0) {
                        pendingAction = this::openCollection;
                        launchLogin();
                        return;
                    }
                    openCollection();
                }
            } else if (JniBridge.jeq(id, R.id.rl_scan_login, 1290632073, -248485241, 1212457939)
                    && JniBridge.ji(loginPending ? 1 : 0, 223044378, -331849426, 350925033) == 0) {
                if (JniBridge.ji(AppSettings.loggedIn ? 1 : 0, 140461403, -1252514016, 1218367654) == 0) {
                    pendingAction = this::openScan;
                    launchLogin();
                    return;
                }
                openScan();
            }
        } else if (JniBridge.ji(loginPending ? 1 : 0, 1039512122, 1318515476, -2030373901) == 0) {
            if (JniBridge.ji(AppSettings.loggedIn ? 1 : 0, 22743734, 2021192805, -1933947890) == 0) {
                launchLogin();
                return;
            }
            startActivity(new Intent(act, Activity_UserProfile.class));
        }
    }

    /**
     * Builds the header scrim as a top-to-bottom gradient of the page background color. The first
     * stop has alpha 0, two stops use fixed intermediate alphas, and the last is the opaque base
     * color, so the header fades into the page. It needs the scrim view and a context.
     */
    public final void updateGradientBackground() {
        Context context = getContext();
        if (JniBridge.jo(headerScrim, 197010559, -581497797, 594582169) != null
                && JniBridge.jo(context, -1362111544, 32493826, 1522118679) != null) {
            int baseColor =
                    ContextCompat.getColor(context, R.color.activity_background);
            int r = Color.red(baseColor);
            int g = Color.green(baseColor);
            int b = Color.blue(baseColor);

            GradientDrawable gradient =
                    new GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            new int[] {
                                    Color.argb(0, r, g, b),
                                    Color.argb(ConstEncrypt.a(-1962728546, 2124058971), r, g, b),
                                    Color.argb(ConstEncrypt.a(766848391, -668164292), r, g, b),
                                    baseColor
                            });
            headerScrim.setBackground(gradient);
        }
    }

    /**
     * Runs on the UI thread after a successful login. It refreshes the header, refetches the
     * account, clears loading so reloadPage can run, handles the profile redirect, and then runs
     * pendingAction. The field is cleared before the run, so an action that starts another login
     * can park a new one.
     */
    public final void onLoginResultNow() {
        refreshUserInfo();
        fetchUserInfo(this::refreshAfterLogin);
        loading = false;
        reloadPage();
        checkProfileRedirect();
        if (JniBridge.jo(pendingAction, -1293600423, -1403862560, -349287836) != null) {
            Runnable action = pendingAction;
            pendingAction = null;
            action.run();
        }
    }

    /**
     * Stores the clamped level even when the view is missing, so later calls can reuse it. It then
     * stops any loop animation on the level text and styles it statically: a rounded background in
     * the theme's primary color at a fixed alpha, horizontal padding from a dp constant,
     * primary-colored text and no shadow.
     */
    public final void setMemberLevelBadge(int level) {
        this.memberLevel = LevelColors.clampLevel(level);
        if (JniBridge.jo(watchLevelText, 675109719, 571183064, -5282222) == null) return;
        ViewAnimations.cancelLoop(watchLevelText);
        Context ctx = getContext();
        if (JniBridge.jo(ctx, -1467249821, -362841753, -1219673895) == null) return;
        // Falls back to R.color.colorPrimary when the theme has no colorPrimary.
        int colorPrimary = resolveThemeColor(ctx, androidx.appcompat.R.attr.colorPrimary,
                ContextCompat.getColor(ctx, R.color.colorPrimary));
        float density = ctx.getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(getCornerRadius(ctx));
        bg.setColor(ColorUtils.setAlphaComponent(colorPrimary, ConstEncrypt.a(735952480, -565965677)));

        watchLevelText.setBackground(bg);
        int hPad = Math.round(ConstEncrypt.c(-1154715855, 261479916) * density);
        watchLevelText.setPadding(hPad, 0, hPad, 0);
        watchLevelText.setTextColor(colorPrimary);
        watchLevelText.setShadowLayer(0f, 0f, 0f, 0);
    }

    /**
     * Clears the unsent-feedback state before opening the feedback screen, so the card and tab
     * indicator disappear right away; the next loadFeedbackRecords computes them again.
     */
    public final void openFeedback() {
        if (JniBridge.jo(getActivity(), 2021556894, 748279866, -1585518471) == null) return;
        hasFeedbackData = false;
        feedbackStatus = -1;
        updateCardVisibility();
        startActivity(new Intent(getActivity(), Activity_PbFeedback.class));
    }

    /**
     * Chooses light status bar icons unless night mode is on, and also when there is no context,
     * then schedules the bar update with requireVisible set.
     */
    public final void updateNoticeDot() {
        Context ctx = getContext();
        boolean lightStatusBars =
                JniBridge.jo(ctx, -333911561, -2023921040, -1629736614) == null
                        || JniBridge.ji(ThemeManager.isNightModeOn(ctx) ? 1 : 0, -112730115, -1790328666, -1718112890)
                        == 0;
        scheduleCardRefresh(lightStatusBars, true);
    }

    /**
     * memberCard follows hasFeedbackData and noticeDotCard follows hasNotice. The bottom bar tab
     * is shown when either flag is set, but only when the host activity is a MainActivity.
     */
    public final void updateCardVisibility() {
        if (JniBridge.jo(memberCard, -1848768052, -243381278, -1792413453) != null) {
            memberCard.setVisibility(JniBridge.ji(hasFeedbackData ? 1 : 0, -1014449376, 2024301719, 1320775018) != 0
                    ? View.VISIBLE : ConstEncrypt.a(1340687301, -1167003376));
        }
        if (JniBridge.jo(noticeDotCard, 1765855856, 130266457, -1692740108) != null) {
            noticeDotCard.setVisibility(JniBridge.ji(hasNotice ? 1 : 0, -228605980, 214985778, 186016011) != 0
                    ? View.VISIBLE : ConstEncrypt.a(-1627896215, 1801581756));
        }
        if (JniBridge.ji(JniBridge.i(getActivity(), MainActivity.class) ? 1 : 0, 361194084, -1096812282, 1585523135)
                != 0) {
            boolean show = JniBridge.ji(hasFeedbackData ? 1 : 0, -45617317, -710185003, -579521965) != 0
                    || JniBridge.ji(hasNotice ? 1 : 0, 105322956, 607561162, -672657701) != 0;
            ((MainActivity) getActivity()).setBottomBarTabVisible(show);
        }
    }

    /**
     * UI-thread half of the history query. The list and its card show only when history is enabled
     * and at least one item exists; otherwise both are hidden. The finally block clears
     * queryingHistory even on the early return for a detached fragment or missing views, so later
     * loadHistory calls are not locked out.
     */
    public final void onHistoryLoaded(
            boolean historyEnabled, List<PlaybackModels.RankItem> unique) {
        try {
            if (JniBridge.ji(isAdded() ? 1 : 0, -74470257, -1111669907, -1280615105) == 0
                    || JniBridge.jo(historyAdapter, -679363739, 186606099, 688352171) == null
                    || JniBridge.jo(recyclerView, -1200800293, 2078837662, 907805848) == null) return;
            if (JniBridge.ji(historyEnabled ? 1 : 0, -1416717294, 449841684, 1153901787) != 0
                    && JniBridge.ji(unique.isEmpty() ? 1 : 0, 36888996, -1430612376, 1561445649) == 0) {
                historyAdapter.submitList(unique);
                recyclerView.setVisibility(View.VISIBLE);
                if (JniBridge.jo(recentHistoryCard, 1312950278, -84392465, 1092878132) != null) {
                    recentHistoryCard.setVisibility(View.VISIBLE);
                }
            } else {
                recyclerView.setVisibility(ConstEncrypt.a(-79266724, 249548425));
                if (JniBridge.jo(recentHistoryCard, 1026878360, -500908345, 713680770) != null) {
                    recentHistoryCard.setVisibility(ConstEncrypt.a(-201348433, 107354234));
                }
            }
        } finally {
            queryingHistory = false;
        }
    }

    /**
     * Runs from onMemberCardClick or later as the pendingAction after login.
     */
    public final void openIntegral() {
        FragmentActivity a = getActivity();
        if (JniBridge.jo(a, -2071475026, -1149781970, -899037603) == null) return;
        startActivity(new Intent(a, Activity_Integral.class));
    }

    /**
     * Previews the avatar, using the fetched user's avatar URL when non-empty, else
     * AppSettings.avatar. With a URL, the image opens in ImagePreviewOverlay starting from
     * avatarImage; with neither, a BigPhotoDialog opens with a null second argument.
     */
    public final void showAvatarPreview() {
        String url;
        if (JniBridge.jo(AppSettings.logLevel, -778749746, 101611147, 570621080) != null
                && JniBridge.ji(TextUtils.isEmpty(AppSettings.logLevel.getAvatar()) ? 1 : 0, 1103620520, 583349613,
                -1768198632) == 0) {
            url = AppSettings.logLevel.getAvatar();
        } else if (JniBridge.ji(TextUtils.isEmpty(AppSettings.avatar) ? 1 : 0, -1383313860, -942525593,
                -1614295162) == 0) {
            url = AppSettings.avatar;
        } else {
            url = null;
        }
        FragmentActivity act = getActivity();
        if (JniBridge.jo(act, 249249780, -1618883939, 1690519476) == null) return;
        if (JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, 2059377513, -892695241, 1173136515) == 0) {
            ImagePreviewOverlay.openImage(act, avatarImage, url);
            return;
        }
        new BigPhotoDialog(act, null).show();
    }

    /**
     * Starts the deer slide-in only when active and the fragment is resumed. Every other case
     * cancels the loop and resets translationY to 0, so the image rests in its layout position.
     * setVisibleToUser may call this before resume, which is why onResume calls it again with
     * visible. Only state 0 acts.
     */
    public final void setDeerAnimating(boolean active) {
        int state = JniBridge.x(128316084);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        StateFallbackHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        if (JniBridge.jo(deerImage, -1279679223, 1285373469, 180169161) == null) return;
        if (JniBridge.ji(active ? 1 : 0, -1880557471, -908236674, -1280564542) != 0
                && JniBridge.ji(isResumed() ? 1 : 0, -62008471, -787738057, -656903293) != 0) {
            ViewAnimations.slideIn(deerImage, ConstEncrypt.c(1421180563, -512963506),
                    ConstEncrypt.b(-7150152234270806384L, -334786267268311451L));
            return;
        }
        ViewAnimations.cancelLoop(deerImage);
        deerImage.setTranslationY(0f);
    }

    /**
     * Thin wrapper that the account callback calls after storing the new user.
     */
    public final void updateVipStateNow() {
        updateVipState();
    }

    /**
     * Does nothing for a finishing activity. Otherwise it requests storage permission with a
     * DownloadPermissionCallback that receives this fragment.
     */
    public final void requestStoragePermission(Activity activity) {
        if (JniBridge.ji(activity.isFinishing() ? 1 : 0, -799681545, -1137351085, -1711732871) != 0) return;
        PermissionUtils.requestPermission(
                activity,
                PermissionUtils.storagePermission,
                new DownloadPermissionCallback(this));
    }

    /**
     * Styles the system bars with light icons unless night mode is on, applied at once without the
     * visibility check; setVisibleToUser calls it when the page is hidden. It needs a context.
     */
    public final void checkLoginState() {
        Context ctx = getContext();
        if (JniBridge.jo(ctx, -2027159198, 2105865422, 254887793) == null) return;
        boolean lightStatusBars =
                JniBridge.ji(ThemeManager.isNightModeOn(ctx) ? 1 : 0, -815723687, 1093446890, 2077496686) == 0;
        scheduleCardRefresh(lightStatusBars, false);
    }

    /**
     * Registers this fragment with MainActivity when that is the host; other hosts are left alone.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity act = getActivity();
        if (JniBridge.ji(JniBridge.i(act, MainActivity.class) ? 1 : 0, 1052118017, -1000361703, 259002309) != 0) {
            ((MainActivity) act).setPageSettingFragment(this);
        }
    }

    /**
     * Releases view-bound state: it stops animations, drops the deer image reference, removes
     * queued callbacks including clearLoadingTask, clears loading, detaches the login listener and
     * releases the banner slider. avatarAnimStarted is reset so a recreated view starts the new
     * slider's auto play.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // setDeerAnimating must run before deerImage is cleared; in the other order it would find
        // no image and leave the animation running.
        setDeerAnimating(false);
        deerImage = null;
        clearWatchLevelBackground();
        handler.removeCallbacksAndMessages(null);
        loading = false;
        if (JniBridge.jo(loginHelper, 2070037648, 1926855715, -64845202) != null) {
            loginHelper.setListener(null);
            loginHelper = null;
        }
        if (JniBridge.jo(bannerSlider, 945286685, 1209770649, -2049573287) != null) {
            bannerSlider.release();
            bannerSlider = null;
        }
        avatarAnimStarted = false;
    }

    /**
     * Pauses on-screen motion: the deer, the level animation and the banner auto play. onResume
     * restarts them.
     */
    @Override
    public void onPause() {
        super.onPause();
        setDeerAnimating(false);
        clearWatchLevelBackground();
        if (JniBridge.jo(bannerSlider, 2105750053, -756637556, 1526472820) != null) {
            bannerSlider.stopAutoPlay();
        }
    }

    /**
     * Brings the page up to date on each resume. A stale-account mark triggers one fetch. The
     * header refreshes from AppSettings. When visible, watch time, history, banner, deer and bar
     * style are refreshed. A logged-in user also gets the VIP state and, from the second resume
     * on, the feedback records.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (JniBridge.ji(UserSession.isLoggedIn() ? 1 : 0, 1379078340, 1706314439, -1038161698) != 0
                && JniBridge.ji(AppSettings.userInfoStale ? 1 : 0, -1974532498, 198898489, 1946961802) != 0) {
            // The mark is cleared before fetching, so each mark produces one fetch.
            AppSettings.userInfoStale = false;
            fetchUserInfo(this::refreshAfterLogin);
        }
        refreshUserInfo();

        if (JniBridge.ji(visible ? 1 : 0, -1973442449, -1481111709, -662823471) != 0) {
            refreshWatchTime();
            // refreshIfVisible reruns watch time once AppContextUpdater finishes, if the page is
            // still visible.
            AppContextUpdater.refresh(this::refreshIfVisible);
            loadHistory();
        }

        if (JniBridge.ji(UserSession.isLoggedIn() ? 1 : 0, 1874998263, -431555759, 2082306683) != 0) {
            updateVipState();
            // The first logged-in resume skips this, because onViewReady already loaded the
            // records.
            if (JniBridge.ji(resumedOnce ? 1 : 0, 788814243, -1812405224, 1231359846) != 0) {
                loadFeedbackRecords();
            }
            resumedOnce = true;
        }

        if (JniBridge.ji(visible ? 1 : 0, -1961190756, -740906738, -1386905265) != 0
                && JniBridge.jo(bannerSlider, -334075931, 1005275925, 577019437) != null) {
            if (JniBridge.ji(avatarAnimStarted ? 1 : 0, -870793811, -1109300080, -2074057760) == 0) {
                bannerSlider.startAutoPlay();
                avatarAnimStarted = true;
            } else {
                bannerSlider.onResume();
            }
        }
        if (JniBridge.ji(visible ? 1 : 0, 1841037796, -955389902, 1596480267) != 0) updateNoticeDot();

        // isResumed is now true, so a visible page restarts the deer here.
        setDeerAnimating(visible);
    }

    /**
     * Shared by the rank row, the watch-level text and the watch-time views.
     */
    public final void openWatchTimeRank() {
        if (JniBridge.jo(getActivity(), -293488348, -1793307273, -1912322418) == null) return;
        startActivity(new Intent(getActivity(), Activity_WatchTimeRank.class));
    }

    /**
     * Insets listener for a scroll container. It uses the status-bar inset, or getStatusBarHeight
     * when the inset is 0, and stores it. It pads the view by a value derived from it and
     * contentTopPadding, then resizes the gradient and header anchor. It returns the insets
     * unchanged so children still receive them.
     */
    public final WindowInsetsCompat onApplyInsets(
            int contentTopPadding, View scrollView, WindowInsetsCompat insets) {
        int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        if (top <= 0) top = getStatusBarHeight(scrollView.getContext());
        statusBarHeight = top;
        setTopPadding(scrollView, JniBridge.f(top, contentTopPadding));
        updateGradientHeight();
        updateHeaderAnchor();
        return insets;
    }

    /**
     * Layout listener on the level row; it recomputes the gradient height when the row changes
     * size.
     */
    public final void onLevelRowLayoutChange(
            View levelRow,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom) {
        updateGradientHeight();
    }

    /**
     * Restyles the member card for the current membership. Active VIP means logged in and a VIP
     * user. That choice picks the growth bar drawable and gives gold to the day label and growth
     * hint; otherwise they use the sub color. The method then reapplies the level badge, caches
     * isMember and rebuilds the scrim. It never calls updateTopBlend, so the call from there does
     * not recurse.
     */
    public final void updateMemberStyle() {
        Context context = getContext();
        if (JniBridge.jo(context, -132424798, -1654073727, -1863696386) == null) return;

        int isActiveVip;
        if (JniBridge.ji(UserSession.isLoggedIn() ? 1 : 0, 2062210298, 262227727, -2133712600) != 0
                && JniBridge.ji(UserSession.isVipUser() ? 1 : 0, -1300068885, -2130134958, -971796636) != 0) {
            isActiveVip = 1;
        } else {
            isActiveVip = 0;
        }

        if (JniBridge.jo(memberCardRoot, -1184028226, 608795660, 1757276015) != null) {
            memberCardRoot.setBackgroundResource(R.drawable.bg_mine2_member);
        }
        if (JniBridge.jo(growthProgress, -157466449, 106706358, 89704388) != null) {
            growthProgress.setProgressDrawable(
                    ContextCompat.getDrawable(
                            context,
                            JniBridge.ji(isActiveVip, -850150106, 2133869829, 1207585534) != 0
                                    ? R.drawable.bg_member_growth_progress
                                    : R.drawable.bg_mine2_growth));
        }

        int inkColor = ContextCompat.getColor(context, R.color.mine2_ink);
        int subColor = ContextCompat.getColor(context, R.color.mine2_sub);
        int goldColor = ContextCompat.getColor(context, R.color.mine2_gold);
        // Example: an active VIP gets gold for both vipDayColor and vipTitleColor; anyone else
        // gets the sub color for both.
        int vipDayColor = JniBridge.ji(isActiveVip, -333355159, 853362749, 728079753) != 0 ? goldColor : subColor;
        int vipTitleColor = JniBridge.ji(isActiveVip, -1725176927, 414460328, 1946581204) == 0 ? subColor : goldColor;

        if (JniBridge.jo(nickNameText, -236224104, 1595419598, 1533679755) != null) {
            nickNameText.setTextColor(inkColor);
            nickNameText.setShadowLayer(0f, 0f, 0f, 0);
        }
        if (JniBridge.jo(idText, -197989860, 1575109269, 1548294740) != null) idText.setTextColor(subColor);

        if (JniBridge.jo(vipDayText, 1948795033, -1797358611, 359631273) != null) {
            vipDayText.setTextColor(vipDayColor);
            vipDayText.setShadowLayer(0f, 0f, 0f, 0);
        }
        if (JniBridge.jo(vipTitleText, -1415970951, -2059547076, -616725608) != null) {
            vipTitleText.setTextColor(subColor);
        }
        if (JniBridge.jo(growthHintText, 200127832, 1863589311, -1855972806) != null) {
            growthHintText.setTextColor(vipTitleColor);
            tintLabels(isActiveVip != 0, subColor, subColor);
        }
        if (JniBridge.jo(cardArrow, 1404125417, 757212054, -1962225246) != null) cardArrow.setColorFilter(Color.WHITE);

        setMemberLevelBadge(memberLevel);
        isMember = isActiveVip != 0;
        updateGradientBackground();
    }

    /**
     * Fills the level, growth bar and growth hint from AppSettings.logLevel and applies the avatar
     * frame. When logged out, or before the user is fetched, it shows a fixed level text, badge
     * level 1, progress 0 and a hint built for level 2. It needs a context.
     */
    public final void updateMemberCard() {
        if (JniBridge.jo(getContext(), -1503685120, 1163056479, 378859906) == null) return;
        UserInfoSource.UserInfo u;
        if (JniBridge.ji(UserSession.isLoggedIn() ? 1 : 0, -1538163515, -1255190165, -454582413) != 0) {
            u = AppSettings.logLevel;
        } else {
            u = null;
        }
        updateAvatarFrame(u);
        if (JniBridge.jo(u, -2071689210, 768460927, 1557197476) == null) {
            if (JniBridge.jo(watchLevelText, -1308780059, -2084902890, -941702354) != null) {
                watchLevelText.setText(StringEncrypt.r(new int[]{14123, 36392}, -248571782));
            }
            setMemberLevelBadge(1);
            if (JniBridge.jo(growthProgress, -2126924585, 1616519253, 351938143) != null) {
                growthProgress.setProgress(0);
            }
            if (JniBridge.jo(growthHintText, -1240874524, 356291268, 1454170621) != null) {
                growthHintText.setText(
                        StringEncrypt.r(new int[]{47776, 36409}, -248571782)
                                + BadgeUtils.buildBadgeText(2, null)
                                + StringEncrypt.r(new int[]{14173, 36409, 17678, 4617, 54138, 33602}, -248571782));
            }
            return;
        }

        // All growth numbers come from the fetched user.
        int level = u.getLevel();
        String nickname = u.getNickname();
        int growth = u.getExp();
        int nextMin = u.getNext();
        int capVal = u.getFrame();
        String nextTitle = u.getTitle();

        if (JniBridge.jo(watchLevelText, -137512536, 875380440, 913913261) != null) {
            // Example: a level of 0 displays as 1 after Math.max, while setMemberLevelBadge
            // receives the raw 0 and clamps it through LevelColors.
            watchLevelText.setText(StringEncrypt.r(new int[]{14123}, -248571782) + Math.max(1, level));
        }
        setMemberLevelBadge(level);

        // When BadgeUtils.isNotGreater(nextMin, capVal) holds, the hint names the current level
        // with the nickname. Otherwise it names level + 1 with the next title and the percent from
        // computeBadgeScale, which also drives the progress bar.
        int maxLevel = BadgeUtils.isNotGreater(nextMin, capVal) ? 1 : 0;
        int percent = BadgeUtils.computeBadgeScale(growth, nextMin, capVal);

        if (JniBridge.jo(growthProgress, 131952345, 1880639327, -2107860133) != null) {
            growthProgress.setProgress(percent);
        }

        if (JniBridge.jo(growthHintText, 1399065062, -2108513104, 615456651) != null) {
            if (JniBridge.ji(maxLevel, 926710774, 273528739, -756515192) != 0) {
                growthHintText.setText(
                        StringEncrypt.r(new int[]{26670, 56404, 17678}, -248571782)
                                + BadgeUtils.buildBadgeText(level, nickname));
            } else {
                growthHintText.setText(
                        StringEncrypt.r(new int[]{47776, 36409}, -248571782)
                                + BadgeUtils.buildBadgeText(level + 1, nextTitle)
                                + StringEncrypt.r(new int[]{14173, 36409, 17678, 4617}, -248571782)
                                + percent
                                + StringEncrypt.r(new int[]{14168}, -248571782));
            }
        }
    }

    /**
     * Starts a collection sync through VideoSyncManager for a logged-in user; guests get nothing.
     * Only state 0 proceeds.
     */
    public final void checkNotice() {
        int state = JniBridge.x1(-598784592);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        StateFallbackHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        if (JniBridge.ji(UserSession.isLoggedIn() ? 1 : 0, -1204460949, -1334788900, -35885974) != 0) {
            new VideoSyncManager().syncCollections();
        }
    }

    /**
     * Updates hasNotice from the server's unread count when logged in with a non-empty token. The
     * response is parsed on the UI thread and the card visibility is updated either way. A failure
     * callback changes nothing, so the old value stays.
     */
    public final void fetchVipInfo() {
        if (JniBridge.ji(AppSettings.loggedIn ? 1 : 0, 2128328245, 1032441431, -1228158273) != 0
                && JniBridge.ji(TextUtils.isEmpty(AppSettings.token) ? 1 : 0, 1610538975, 114942427, -1396798247)
                == 0) {
            new ApiClient()
                    .fetchBalanceAsync(
                            new ApiClient.ResultListener() {
                                private void handleResult(String result) {
                                    try {
                                        ApiResponse2 res =
                                                new Gson().fromJson(result, ApiResponse2.class);
                                        // Example: unread 3 sets hasNotice; unread 0, a missing
                                        // data object or unparsable JSON clears it.
                                        hasNotice =
                                                JniBridge.jo(res, 299414375, -321955041, 143547045) != null
                                                        && JniBridge.jo(res.data, 1139823084, -1169742606, 204392387)
                                                        != null
                                                        && res.data.unread > 0;
                                    } catch (Exception e) {
                                        hasNotice = false;
                                    }
                                    updateCardVisibility();
                                }

                                @Override
                                public void fail(int code, String message) {
                                }

                                @Override
                                public void onSuccess(String result, String url) {
                                    if (JniBridge.jo(getActivity(), -1135252897, 1425176684, 490643694) == null) {
                                        return;
                                    }
                                    getActivity().runOnUiThread(() -> handleResult(result));
                                }
                            });
            return;
        }
        // Without a session or token no request is sent and the dot is hidden at once.
        hasNotice = false;
        updateCardVisibility();
    }

    /**
     * Stores VIP extras from the account response. Each non-null argument is applied to the
     * in-memory user. In preferences, the VIP flag is written together with today's date from
     * DailyPrefs, and growth under its own key. level is applied only in memory. Without a
     * context, only the in-memory copy changes. Only state 0 saves.
     */
    public final void saveUserExtras(
            Context context, Boolean vipFlag, Integer level, Integer growth) {
        int state = JniBridge.x1(-178837855);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        StateFallbackHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        if (JniBridge.jo(AppSettings.logLevel, -279143632, 867007516, 694703601) != null) {
            if (JniBridge.jo(vipFlag, 1607720121, 461707555, -1311803577) != null) {
                AppSettings.logLevel.setVipFlag(vipFlag);
            }
            if (JniBridge.jo(level, 946274105, -1867114208, 1565086916) != null) {
                AppSettings.logLevel.setVipLevel(level);
            }
            if (JniBridge.jo(growth, 696678824, 1632896304, -1119105467) != null) {
                AppSettings.logLevel.setGrowth(growth);
            }
        }

        if (JniBridge.jo(context, -555293501, 309598891, 957041845) == null) return;
        SharedPreferences.Editor editor =
                PrefsHelper.editPrefs(context, AppSettings.spName);
        if (JniBridge.jo(vipFlag, -494180520, 1463512775, 1076476738) != null) {
            editor.putString(StringEncrypt.r(new int[]{14094, 36464, 17737, 4679, 54037, 33555, 32169, 13678, 65345,
                    38941, 24262, 5295, 41718, 57412, 12992}, -248571782), DailyPrefs.formattedToday());
            editor.putBoolean(StringEncrypt.r(new int[]{14094, 36464, 17737, 4679, 54037, 33555, 32169, 13678, 65345,
                    38941, 24262, 5304, 41726, 57431, 13003, 28114, 42915}, -248571782), vipFlag);
        }
        if (JniBridge.jo(growth, -1684588087, 382137503, 2026405771) != null) {
            editor.putInt(StringEncrypt.r(new int[]{14094, 36464, 17737, 4679, 54037, 33550, 32168, 13653, 65364, 38923,
                    24301, 5290, 41723}, -248571782), growth);
        }
        editor.apply();
    }

    /**
     * Shared listener on the watch-time header, number and chart.
     */
    public final void onWatchTimeClick(View view) {
        openWatchTimeRank();
    }

    /**
     * Paints the blur host with a two-stop vertical gradient. The top color is the theme's light
     * primary background, falling back to the page background, and outside night mode it is
     * blended toward white by a fixed fraction. The bottom stop blends that color toward the page
     * background. It ends with updateTopBlend(1f, 1f); since f = 1 gives target 1, repeated calls
     * restyle only when the stored values differ.
     */
    public final void setGradientBackground(boolean isVipListView) {
        Context ctx = getContext();
        if (JniBridge.jo(blurHost, 366450642, -404416583, 128660150) != null
                && JniBridge.jo(ctx, -333797242, 1915990809, 1806739778) != null) {
            int pageBg = ContextCompat.getColor(ctx, R.color.activity_background);
            int fade = resolveThemeColor(ctx, R.attr.themePrimaryLightBg, pageBg);
            if (JniBridge.ji(ThemeManager.isNightModeOn(ctx) ? 1 : 0, -541043368, 422027867, 863913438) == 0)
                fade =
                        ColorUtils.blendARGB(
                                fade,
                                Color.WHITE,
                                ConstEncrypt.c(-489070469, 688660075));
            blurHost.setBackground(
                    new GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            new int[] {
                                    fade,
                                    ColorUtils.blendARGB(fade, pageBg, ConstEncrypt.c(1800183545, -1607251390))
                            }));
            updateTopBlend(1f, 1f);
        }
    }

    /**
     * Runs on a background thread from refreshVipCard. It reads the stored level from preferences,
     * then posts refreshLoginViews to the main thread, where getLevelValue reads the level again
     * for the ID line. Only state 0 proceeds.
     */
    public final void loadLevelPref(Context context) {
        int state = JniBridge.x(-2043070216);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        StateFallbackHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        PrefsHelper.getPrefs(context, AppSettings.spName)
                .getInt(StringEncrypt.r(new int[]{14088, 36458, 17739, 4699, 54037, 33550, 32168, 13694, 65349, 38915,
                        24299, 5290, 41723}, -248571782), 0);
        AsyncTaskRunner.postToMain(this::refreshLoginViews);
    }

    /**
     * Logs the flag and, when it is set, clears it before opening the profile screen, so a second
     * call does not open it again.
     */
    public final void checkProfileRedirect() {
        Logger2.log(StringEncrypt.r(new int[]{14089, 36470, 17762, 4678, 54061, 33550, 32168, 13623}, -248571782)
                + openProfileOnResume);
        if (JniBridge.ji(openProfileOnResume ? 1 : 0, 1644877481, 1655501841, -180383643) != 0) {
            clearOpenProfile();
            startActivity(new Intent(getActivity(), Activity_UserProfile.class));
        }
    }

    /**
     * Runs directly or as the pendingAction after login; it needs an activity and state 0.
     */
    public final void openCollection() {
        int state = JniBridge.x2(2101570914);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        StateFallbackHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        FragmentActivity act = getActivity();
        if (JniBridge.jo(act, 36178029, 500521853, -362487347) == null) return;
        Activity_Collection.start(act);
    }

    /**
     * Gives the container a top padding from the resource-based status bar height before any
     * insets arrive, then installs onApplyInsets to replace it with the real inset. onViewReady
     * and initGradientViews each call this with a different container, and each gets its own
     * listener. Only state 0 proceeds.
     */
    public final void setupScrollView(View scrollContainer) {
        int state = JniBridge.x(755807128);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        StateFallbackHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        if (JniBridge.jo(scrollContainer, -1956976483, 8320772, 2126359876) == null) return;
        int scrollTopPadding = getResources().getDimensionPixelSize(R.dimen.page_content_top_gap);

        statusBarHeight = getStatusBarHeight(scrollContainer.getContext());
        setTopPadding(scrollContainer, JniBridge.f(statusBarHeight, scrollTopPadding));
        updateHeaderAnchor();
        ViewCompat.setOnApplyWindowInsetsListener(
                scrollContainer,
                (v, insets) -> onApplyInsets(scrollTopPadding, v, insets));

        ViewCompat.requestApplyInsets(scrollContainer);
    }

    /**
     * Creates the banner slider on the ad image with Glide options: fit-center, then rounded
     * corners at the default corner radius, and no animation. Without the image view or an
     * activity, bannerSlider stays null and the lifecycle methods skip it. Only state 0 proceeds.
     */
    public final void setupAdBanner(View root) {
        int state = JniBridge.x(432397799);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        StateFallbackHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        ImageView adImage = (ImageView) root.findViewById(R.id.iv_gg_img);
        FragmentActivity mActivity = getActivity();
        if (JniBridge.jo(adImage, -1311053790, -892264553, -1903016600) != null
                && JniBridge.jo(mActivity, 527440836, 917243030, -599413361) != null) {
            // Math.max keeps the radius at least 1, because Glide's RoundedCorners rejects a
            // radius of 0.
            int cornerPx =
                    Math.max(
                            1,
                            Math.round(
                                    ThemeManager.resolveDimension(mActivity, R.dimen.corner_radius_default)));
            RequestOptions options =
                    new RequestOptions()
                            .transform(new MultiTransformation<>(new FitCenter(), new RoundedCorners(cornerPx)))
                            .dontAnimate();

            bannerSlider = new BannerSlider(adImage, mActivity, options);
        }
    }

    public final void onRankClick(View view) {
        openWatchTimeRank();
    }

    /**
     * Applies the frame that AvatarFrameUtils.frameFor picks for the user, or for null on logout,
     * to the frame image and ring views. It needs the fragment's view.
     */
    public final void updateAvatarFrame(UserInfoSource.UserInfo u) {
        View root = getView();
        if (JniBridge.jo(root, -272731240, -967054063, -595841964) == null) return;
        AvatarFrameUtils.applyFrame((ImageView) root.findViewById(R.id.iv_mine_avatar_frame),
                root.findViewById(R.id.v_mine_avatar_ring), AvatarFrameUtils.frameFor(u));
    }

    /**
     * Must run after onViewReady creates historyAdapter; only state 0 attaches the click listener.
     */
    public final void setupHistoryAdapter() {
        int state = JniBridge.x2(-1665957780);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        StateFallbackHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        historyAdapter.setOnItemClickListener(this::onHistoryItemClick);
    }

    /**
     * Builds the page once the view exists. It creates the login helper, binds views and click
     * listeners, and sets up the banner, history list, refresh layout, scroll insets and
     * gradients. It then starts the first page reload and history load. Without an activity it
     * returns at once, and every view field stays unset.
     */
    @Override
    public void onViewReady(View view) {
        FragmentActivity act = getActivity();
        if (JniBridge.jo(act, -1305864501, 108368016, 1103508614) == null) return;
        (loginHelper = new LoginManager(act)).setListener(
                new LoginManager.LoginListener() {
                    @Override
                    public void onSuccess(
                            String nickName,
                            String avatarUrl,
                            String token,
                            String extra,
                            String levelText) {
                        Activity a = getActivity();
                        if (JniBridge.jo(a, -1455540572, 747567497, 1881767408) == null) return;
                        a.runOnUiThread(() -> handleSuccess(nickName, avatarUrl, token, levelText));
                    }

                    // Shows the error as a toast and cancels any pending profile redirect; only
                    // state 0 proceeds.
                    public final void handleError(String msg) {
                        int state = JniBridge.x2(-1666605918);
                        if (state != 0) {
                            if (state != 1) {
                                if (state != 2) {
                                    if (state != 3) {
                                        StateFallbackHandler.handle();
                                        return;
                                    }
                                    StateThreeHandler.handle();
                                    return;
                                }
                                StateTwoHandler.handle();
                                return;
                            }
                            StateOneHandler.handle();
                            return;
                        }
                        if (JniBridge.jo(getActivity(), 1323828369, -1275268379, 143475881) == null) return;
                        ToastUtils.showToastDefault(getActivity(), msg);
                        clearOpenProfile();
                    }

                    // Applies a successful login: it saves the session and level, updates the
                    // header, refetches the account, reloads the page and handles the redirect.
                    // Unlike onLoginResultNow, it does not run pendingAction. Only state 0
                    // proceeds.
                    public final void handleSuccess(
                            String nickName,
                            String avatarUrl,
                            String token,
                            String levelText) {
                        int state = JniBridge.x2(-1407462531);
                        if (state != 0) {
                            if (state != 1) {
                                if (state != 2) {
                                    if (state != 3) {
                                        StateFallbackHandler.handle();
                                        return;
                                    }
                                    StateThreeHandler.handle();
                                    return;
                                }
                                StateTwoHandler.handle();
                                return;
                            }
                            StateOneHandler.handle();
                            return;
                        }
                        if (JniBridge.jo(getActivity(), 1649113418, 1728586279, -254088784) == null) return;
                        onLoginSuccess(nickName, avatarUrl, token);
                        saveLevelText(levelText);
                        updateLoginViews();
                        fetchUserInfo(Fm_Page_Setting.this::refreshAfterLogin);
                        loading = false;
                        reloadPage();
                        checkProfileRedirect();
                    }

                    @Override
                    public void onError(String msg) {
                        Activity a = getActivity();
                        if (JniBridge.jo(a, 2040379456, 351320682, -1728794377) == null) return;
                        a.runOnUiThread(() -> handleError(msg));
                    }
                });
        View historyMore = view.findViewById(R.id.tv_recent_history_more);
        if (JniBridge.jo(historyMore, -623547618, 1202947723, 1761566536) != null) {
            historyMore.setOnClickListener(this::onClick);
        }

        // The view is assigned and checked in one expression. The avatar gets a click handler for
        // profile or login and a long-click handler for the preview.
        if (JniBridge.jo(avatarImage = (ImageView) view.findViewById(R.id.iv_login), -313746283, 298249622,
                152290270) != null) {
            avatarImage.setOnClickListener(this::onClick);
            avatarImage.setOnLongClickListener(this::onAvatarLongClick);
        }
        if (JniBridge.jo(nickNameText = (TextView) view.findViewById(R.id.tv_nikename), 39292794, 1058447704,
                -925328129) != null) {
            nickNameText.setOnClickListener(this::onClick);
        }
        if (JniBridge.jo(idText = (TextView) view.findViewById(R.id.tv_id), -1670481014, -1546822101, -902129796)
                != null) {
            idText.setOnClickListener(this::onClick);
        }
        if (JniBridge.jo(loginChip = (TextView) view.findViewById(R.id.tv_mine_login_chip), -2129826070, -84973924,
                -1904493909) != null) {
            loginChip.setOnClickListener(this::onClick);
        }

        View rentHist = view.findViewById(R.id.rl_mine_history);
        if (JniBridge.jo(rentHist, 1006427931, -1858834177, 1599151417) != null) {
            rentHist.setOnClickListener(this::onClick);
        }

        View rl_mine_rank = view.findViewById(R.id.rl_mine_rank);
        if (JniBridge.jo(rl_mine_rank, -1618490579, 7447871, 1785715919) != null) {
            rl_mine_rank.setOnClickListener(this::onRankClick);
        }

        // The ID view's long press copies it; its click is already wired to onClick above.
        if (JniBridge.jo(idText, 618806420, -825138578, 531295271) != null) {
            idText.setOnLongClickListener(this::copyUserId);
        }

        vipDayText = (TextView) view.findViewById(R.id.tv_vip_day);
        vipTitleText = (TextView) view.findViewById(R.id.tv_vip_title);
        LinearLayout vipLines = view.findViewById(R.id.ll_vip_card_lines);
        if (JniBridge.jo(vipLines, 2122698599, 109267815, -1918945571) != null) {
            vipLines.setOnClickListener(this::onClick);
        }
        if (JniBridge.jo(watchLevelText = (TextView) view.findViewById(R.id.tv_watch_level), -128143778, 854971858,
                1060161873) != null) {
            watchLevelText.setOnClickListener(this::onClick);
        }
        growthHintText = (TextView) view.findViewById(R.id.tv_growth_progress_hint);
        growthProgress = (ProgressBar) view.findViewById(R.id.pb_member_growth);
        vipBadgeText = (TextView) view.findViewById(R.id.tv_vip_badge);
        cardArrow = (ImageView) view.findViewById(R.id.iv_member_card_arrow);
        memberCardRoot = (LinearLayout) view.findViewById(R.id.ll_member_card_root);
        deerImage = (ImageView) view.findViewById(R.id.mot3_member_deer);
        View deerTile = view.findViewById(R.id.mot3_member_deer_tile);
        if (JniBridge.jo(deerTile, -1143082286, -1339076593, -26537984) != null) {
            deerTile.setOnClickListener(this::onDeerTileClick);
        }

        LinearLayout feedbackEntry = view.findViewById(R.id.ll_02);
        if (JniBridge.jo(feedbackEntry, 1569514274, 1677050033, -874475186) != null) {
            feedbackEntry.setOnClickListener(this::onClick);
        }

        RelativeLayout rg01 = view.findViewById(R.id.rl_regular);
        if (JniBridge.jo(rg01, 757737634, -1145377714, 1661564465) != null) rg01.setOnClickListener(this::onClick);

        RelativeLayout rl_download = view.findViewById(R.id.rl_download);
        if (JniBridge.jo(rl_download, -1360593838, 1385342584, 166586615) != null) {
            rl_download.setOnClickListener(this::onClick);
        }

        RelativeLayout rl_share = view.findViewById(R.id.rl_share);
        if (JniBridge.jo(rl_share, 1805918685, -2034047583, 419395233) != null) {
            rl_share.setOnClickListener(this::onClick);
        }

        RelativeLayout rl_cast = view.findViewById(R.id.rl_cast);
        if (JniBridge.jo(rl_cast, 1035409154, 923931094, -12798967) != null) rl_cast.setOnClickListener(this::onClick);

        RelativeLayout rl_lottery = view.findViewById(R.id.rl_lottery);
        if (JniBridge.jo(rl_lottery, -2065716341, -623054308, -1415910582) != null) {
            rl_lottery.setOnClickListener(this::onClick);
        }

        RelativeLayout rl_about_us = view.findViewById(R.id.rl_about_us);
        if (JniBridge.jo(rl_about_us, 565631467, 216249901, -657662693) != null) {
            rl_about_us.setOnClickListener(this::onClick);
        }

        RelativeLayout rl_my_collection = view.findViewById(R.id.rl_my_collection);
        if (JniBridge.jo(rl_my_collection, 1680673542, -383637575, 2023136866) != null) {
            rl_my_collection.setOnClickListener(this::onClick);
        }

        RelativeLayout rl_scan_login = view.findViewById(R.id.rl_scan_login);
        if (JniBridge.jo(rl_scan_login, 918786626, -465772950, 661061365) != null) {
            rl_scan_login.setOnClickListener(this::onClick);
        }

        // The banner is set up before the lifecycle methods can reach bannerSlider.
        setupAdBanner(view);

        memberCard = (CardView) view.findViewById(R.id.card_view);
        noticeDotCard = (CardView) view.findViewById(R.id.card_notice_dot);

        recentHistoryCard = view.findViewById(R.id.ll_recent_history_card);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        watchTimeMinsText = (TextView) view.findViewById(R.id.tv_watch_time_mins_num);
        chartView = (WaveChartView) view.findViewById(R.id.watch_time_wave_chart);

        // The header, the minutes number and the chart share one listener that opens the
        // watch-time rank.
        View watchTimeHeader = view.findViewById(R.id.ll_watch_time_header);
        View.OnClickListener rankClick = this::onWatchTimeClick;
        if (JniBridge.jo(watchTimeHeader, 898926022, -1875030746, 1345354301) != null) {
            watchTimeHeader.setOnClickListener(rankClick);
        }
        if (JniBridge.jo(watchTimeMinsText, 846972263, 1919143534, -1249789484) != null) {
            watchTimeMinsText.setOnClickListener(rankClick);
        }
        if (JniBridge.jo(chartView, -1551319029, -243257510, -1483645556) != null) {
            chartView.setOnClickListener(rankClick);
        }

        refreshWatchTime();

        // History list setup. setupHistoryAdapter needs the adapter, so it stays inside this
        // block, and the rubber-band reset applies only when the list is that subclass.
        if (JniBridge.jo(recyclerView, 1284475634, -1613938131, 651917826) != null) {
            historyAdapter = new AliHistoryAdapter(R.layout.item_drama_history_layout2);
            recyclerView.setAdapter(historyAdapter);
            RecyclerViewHelpers.setupHorizontalList(getActivity(), recyclerView, historyAdapter);
            RecyclerViewHelpers.addEdgeSpacing(recyclerView, ConstEncrypt.c(711303448, -1627647035));
            if (JniBridge.ji(JniBridge.i(recyclerView, RubberBandHorizontalRecyclerView.class) ? 1 : 0, -1792440561,
                    -581822737, -1109253315) != 0) {
                TouchScrollHelper.resetRubberBand((RubberBandHorizontalRecyclerView) recyclerView);
            }
            setupHistoryAdapter();
        }

        // refreshLayout is assigned before initRefreshLayout and initGradientViews, which both use
        // it.
        refreshLayout = (PullDownRefreshLayout) view.findViewById(R.id.smartRefreshLayout);
        initRefreshLayout();
        setupScrollView(view.findViewById(R.id.scrollView));
        updateMemberStyle();

        isMember =
                JniBridge.ji(UserSession.isLoggedIn() ? 1 : 0, 625582092, -1587053946, 1907845207) != 0
                        && JniBridge.ji(UserSession.isVipUser() ? 1 : 0, -564869044, 195591336, 543491641) != 0;
        // Gradient setup comes after the card and level views are bound, because its layout
        // listeners and height logic look them up.
        initGradientViews(view);
        reloadPage();
        loadHistory();
    }

    /**
     * Queues refreshPageContent on the UI thread, so callers on any thread take the same path. It
     * does nothing without an activity, and only state 0 proceeds.
     */
    public final void reloadPage() {
        int state = JniBridge.x1(916715295);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        StateFallbackHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        if (JniBridge.jo(getActivity(), 196490598, -318004958, 321136281) != null) {
            getActivity().runOnUiThread(this::refreshPageContent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_setting;
    }

    /**
     * Level for the ID line: 0 when logged out, the fetched user's value when present, else the
     * stored preference value, which defaults to 0. It also returns 0 without a context.
     */
    public final int getLevelValue() {
        if (JniBridge.ji(UserSession.isLoggedIn() ? 1 : 0, 1705464222, -1389827813, 1024854616) == 0) return 0;
        if (JniBridge.jo(AppSettings.logLevel, 1412421400, -2060504578, 614028347) != null) {
            return AppSettings.logLevel.getLevelValue();
        }
        Context ctx = getContext();
        if (JniBridge.jo(ctx, 3691233, 1620403868, -1791719776) == null) return 0;
        SharedPreferences sp =
                PrefsHelper.getPrefs(ctx.getApplicationContext(), AppSettings.spName);
        return sp.getInt(StringEncrypt.r(new int[]{14088, 36458, 17739, 4699, 54037, 33550, 32168, 13694, 65349, 38915,
                24299, 5290, 41723}, -248571782), 0);
    }

    /**
     * Parses the level text from a login response after trimming. Example: " 7 " saves 7, while
     * "abc" throws NumberFormatException, which is caught, and nothing is saved.
     */
    public final void saveLevelText(String text) {
        if (JniBridge.ji(TextUtils.isEmpty(text) ? 1 : 0, -1919500490, -1582140898, -641892363) == 0) {
            try {
                saveLevelValue(Integer.parseInt(text.trim()));
            } catch (NumberFormatException e) {
            }
        }
    }

    /**
     * Maps f linearly so that f = 0 gives minScale and f = 1 gives 1: target = f * (1 - minScale)
     * + minScale. Styles are rebuilt only when target or hostRatio moves at least a small
     * threshold from the last accepted values, which are stored first.
     */
    public final void updateTopBlend(float f, float hostRatio) {
        float minScale = ConstEncrypt.c(-1968529332, 1077516314);
        float target = f * (1f - minScale) + minScale;
        if (!(Math.abs(target - animOffset) < ConstEncrypt.c(-893903103, 58882774))
                || !(Math.abs(hostRatio - blendOffset) < ConstEncrypt.c(1692464589, -1378185190))) {
            animOffset = target;
            blendOffset = hostRatio;
            if (JniBridge.jo(getContext(), 1986030945, 1903582504, -225475948) != null) {
                updateMemberStyle();
            }
        }
    }

    /**
     * Applies the badge state and picks one of two text sizes in dp based on isActive.
     */
    public final void updateVipBadge(boolean isVip, boolean isActive) {
        if (JniBridge.jo(vipBadgeText, 222772073, 1898089067, -1979972641) == null) return;
        BadgeUtils.applyBadgeState(vipBadgeText, isVip,
                JniBridge.ji(isActive ? 1 : 0, 2067719104, 703637983, -1487406910) != 0 ? 1 : 0);
        vipBadgeText.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                JniBridge.ji(isActive ? 1 : 0, -302618549, 1180392651, 1580500573) != 0
                        ? ConstEncrypt.c(1887345583, -992532110)
                        : ConstEncrypt.c(1426696582, -507503781));
    }

    /**
     * Background half of the history query. It reads all rows, keeps one item per cover, and posts
     * the result to onHistoryLoaded. Each path clears queryingHistory: onHistoryLoaded does it on
     * the UI thread, this method does it when no activity is left, and clearLoading does it after
     * an exception.
     */
    public final void loadHistoryData(Context context) {
        // History counts as enabled unless ThemeManager.isFeatureEnabled says otherwise; an
        // exception there keeps it enabled.
        int historyEnabled = 1;
        try {
            historyEnabled = ThemeManager.isFeatureEnabled(context) ? 1 : 0;
        } catch (Exception e) {
        }
        try {
            VideoHistoryDao dao = YcApp.getInstance().getOtherDao();
            List<VideoHistoryDB> records;
            // Without a DAO the list is empty, which hides the strip.
            if (JniBridge.jo(dao, -1199767347, -1127656201, -248650009) != null) {
                records = dao.getAll();
            } else {
                records = new ArrayList<>();
            }
            // With no activity there is nowhere to post the result, so the flag is cleared here.
            if (JniBridge.jo(getActivity(), -350615302, 1797485042, 1973472213) == null) {
                queryingHistory = false;
            } else {
                List<PlaybackModels.RankItem> unique = new ArrayList<>();
                if (JniBridge.ji(historyEnabled, 799371042, -730658035, 240113394) != 0
                        && JniBridge.jo(records, 262345830, -1517976398, 1606361609) != null
                        && JniBridge.ji(records.isEmpty() ? 1 : 0, -389233160, -634501993, -948227150) == 0) {
                    // Dedupes by cover: the key is the trimmed cover with a fixed pattern removed,
                    // and only the first row per key is kept, in the DAO's order. Example: three
                    // rows whose covers differ only by surrounding spaces give one item. A null
                    // cover throws, and the outer catch logs it and clears the flag.
                    Set<String> coverSet = new HashSet<>();
                    Iterator<VideoHistoryDB> iterator = records.iterator();
                    while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1309092003, -356694284, 1361304714) != 0) {
                        VideoHistoryDB db = iterator.next();
                        String key = db.getCover()
                                .trim()
                                .replaceAll(StringEncrypt.r(new int[]{6006}, -248571782),
                                        StringEncrypt.r(new int[0], -248571782));
                        if (JniBridge.ji(coverSet.add(key) ? 1 : 0, -76807285, 815347193, 1047299247) != 0) {
                            unique.add(toHistoryItem(db));
                        }
                    }
                }
                // Copied into an effectively final local so the lambda can capture it.
                final boolean isHistoryEnabled = historyEnabled != 0;
                getActivity().runOnUiThread(() -> onHistoryLoaded(isHistoryEnabled, unique));
            }
        } catch (Exception e) {
            // Any failure is logged; the flag is cleared on the UI thread when possible, or
            // directly when not.
            Logger2.log(StringEncrypt.r(new int[]{14100, 36471, 17735, 4701, 54040, 33553, 32230, 13679, 65362, 38934,
                    24310, 5305, 41645, 57360}, -248571782) + e.getMessage());
            if (JniBridge.jo(getActivity(), 1401696788, -351482632, 1293503537) != null) {
                getActivity().runOnUiThread(this::clearLoading);
            } else {
                queryingHistory = false;
            }
        }
    }

    /**
     * Night mode draws the chart line in white, otherwise in the theme's primary color. The fill
     * color blends the line color toward white by a fixed fraction. It needs the chart and a
     * context, and only state 0 proceeds.
     */
    public final void updateChartColors(Context context) {
        int state = JniBridge.x1(801796071);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        StateFallbackHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        if (JniBridge.jo(chartView, -2094789312, -8314777, -1992515590) != null
                && JniBridge.jo(context, 1640418281, 2033413721, -311683219) != null) {
            int lineColor = JniBridge.ji(ThemeManager.isNightModeOn(context) ? 1 : 0, 1593740172, 1735623598, -871056641)
                    != 0
                    ? Color.WHITE
                    : ThemeColors2.resolveThemeColorOrZero(context, R.attr.colorPrimary);
            chartView.setColors(lineColor,
                    ColorUtils.blendARGB(lineColor, Color.WHITE, ConstEncrypt.c(-1701614049, 1343513744)));
        }
    }

    /**
     * Main page refresh, guarded by loading so that one runs per window. It sets loading, reloads
     * the feedback and notice badges, and reposts clearLoadingTask to reopen the guard after a
     * fixed delay. When logged in and the nickname is blank or shows one of two fixed texts, it
     * reloads the avatar and nickname from AppSettings. When logged out, it resets the user info.
     * It always ends with refreshVipCard.
     */
    public final void refreshPageContent() {
        if (JniBridge.jo(getActivity(), 1713912746, 1540266348, -931196901) != null
                && JniBridge.jo(getContext(), -175972894, -61891169, -61541728) != null
                && JniBridge.ji(loading ? 1 : 0, -1991484367, -1069952267, -1125368807) == 0) {
            loading = true;
            loadFeedbackRecords();
            // Removing first keeps only one pending reset, so the window restarts from this call.
            handler.removeCallbacks(clearLoadingTask);
            handler.postDelayed(clearLoadingTask, ConstEncrypt.b(6711605467829263086L, 4232115199639939359L));
            if (JniBridge.ji(AppSettings.loggedIn ? 1 : 0, 125821494, -1056927471, 870760954) != 0) {
                // The second fixed text is the one resetUserInfo writes, so a page that was reset
                // gets refilled once a session exists.
                if (JniBridge.ji(TextUtils.isEmpty(nickNameText.getText().toString().trim()) ? 1 : 0, 1743452584,
                        1752580275, -100332602) != 0
                        || JniBridge.ji(StringEncrypt.r(new int[]{18372, 57314, 13141, 19836}, -248571782)
                        .equals(nickNameText.getText().toString().trim()) ? 1 : 0, -406569241, -11428159, -317975813)
                        != 0
                        || JniBridge.ji(StringEncrypt.r(new int[]{48323, 61815, 2638, 25773, 46463, 64151}, -248571782)
                        .equals(nickNameText.getText().toString().trim()) ? 1 : 0, -366668319, -1471140351,
                        -1209235139) != 0) {
                    com.video.utils.ImageLoader.loadWithPlaceholder(
                            getActivity(), AppSettings.avatar, AppContext.getDefaultAvatarRes(getContext()),
                            avatarImage);
                    lastAvatarUrl = AppSettings.avatar;
                    resetBackground();
                    if (JniBridge.jo(AppSettings.nickname, 1696428512, -2009698050, 414364611) != null) {
                        nickNameText.setText(AppSettings.nickname);
                    }
                    updateLoginViews();
                    updateVipState();
                }
            } else {
                resetUserInfo();
            }
            refreshVipCard();
        }
    }

    /**
     * Posted from setVisibleToUser. It checks visible and isAdded again because the page may have
     * been hidden or detached before the post ran.
     */
    public final void refreshOnShow() {
        if (JniBridge.ji(visible ? 1 : 0, -682764110, 1203218184, 1701039463) != 0
                && JniBridge.ji(isAdded() ? 1 : 0, -339785866, 479547697, 45327514) != 0) {
            refreshWatchTime();
            loadHistory();
            updateCardVisibility();
            loadFeedbackRecords();
            refreshUserInfo();
        }
    }

    /**
     * Same as requestStoragePermission, but with PageSettingPermissionCallback, which also
     * receives the activity; the rules row's dialog uses this one.
     */
    public final void requestStoragePermissionNow(Activity activity) {
        if (JniBridge.ji(activity.isFinishing() ? 1 : 0, 86955854, -989953647, 877257730) != 0) return;
        PermissionUtils.requestPermission(
                activity,
                PermissionUtils.storagePermission,
                new PageSettingPermissionCallback(this, activity));
    }

    /**
     * Saves a logged-in session through UserSession.saveLoginState with the value 2 and the login
     * fields, loads the avatar with the default as placeholder, rebuilds the blur and updates the
     * header views. It needs a context.
     */
    public final void onLoginSuccess(String nickName, String avatarUrl, String token) {
        Context ctx = getContext();
        if (JniBridge.jo(ctx, -1166215033, 1088302589, 255551399) == null) return;
        UserSession.saveLoginState(getActivity(), true, 2, nickName, avatarUrl, token);
        com.video.utils.ImageLoader.loadWithPlaceholder(
                getActivity(), avatarUrl, AppContext.getDefaultAvatarRes(ctx), avatarImage);
        lastAvatarUrl = avatarUrl;
        resetBackground();
        nickNameText.setText(nickName);
        updateLoginViews();
        updateVipState();
    }

    /**
     * Completion callback passed to fetchUserInfo. It posts loadHistoryIfActive to the main
     * thread; only state 0 proceeds.
     */
    public void refreshAfterLogin() {
        int state = JniBridge.x2(-738455470);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        StateFallbackHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        AsyncTaskRunner.postToMain(this::loadHistoryIfActive);
    }

    /**
     * Logged out: the badge is hidden, the day label gets a fixed text, and member styling is
     * dropped if it was on. Logged in: the badge and label follow the session, and
     * updateMemberStyle runs only when membership differs from isMember. Example: isVip 1 with
     * isMember false sets isMember true and restyles; a second call in the same state restyles
     * nothing.
     */
    public final void updateVipState() {
        if (JniBridge.ji(UserSession.isLoggedIn() ? 1 : 0, 602450689, 264561085, -642385823) == 0) {
            if (JniBridge.jo(vipBadgeText, 1331205259, 346603182, -1368811272) != null) {
                vipBadgeText.setVisibility(ConstEncrypt.a(-1205007988, 1303690073));
            }
            if (JniBridge.jo(vipDayText, 1572942461, -943471550, 1872446690) != null) {
                vipDayText.setText(StringEncrypt.r(new int[]{16646, 53580, 4384, 30156, 42049, 52349, 10654, 21065,
                        35306}, -248571782));
            }
            if (JniBridge.ji(isMember ? 1 : 0, -745500549, -276296012, -914281454) != 0) {
                isMember = false;
                updateMemberStyle();
            }
            return;
        }

        int isVip = UserSession.isVipUser() ? 1 : 0;
        boolean isActive = isVipActive();
        updateVipBadge(isVip != 0, isActive);
        if (JniBridge.jo(vipDayText, 1284077329, 1119658798, -72587550) != null) {
            vipDayText.setText(buildVipLabel(isVip != 0, isActive));
        }
        if (!JniBridge.jeq(isVip, isMember ? 1 : 0, -793850728, 992839781, 505083424)) {
            isMember = isVip != 0;
            updateMemberStyle();
        }
    }

    /**
     * Returns the page to its logged-out look and wipes stored account extras. The avatar, frame,
     * blur, nickname, labels and notice dot are reset. The level and VIP/growth preference keys
     * written by saveUserExtras are cleared, and the in-memory user's level, VIP flag, VIP level
     * and growth are zeroed. Only state 0 proceeds.
     */
    public final void resetUserInfo() {
        // Boxed zero for the Integer setters at the end.
        Integer zero = 0;
        int state = JniBridge.x2(1070091210);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        StateFallbackHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        Context context = getContext();
        // Without a context or the avatar view, it returns before clearing anything.
        if (JniBridge.jo(context, 248444011, -1422088784, 1349247750) == null
                || JniBridge.jo(avatarImage, -1740614035, 853986316, 1597974716) == null) return;
        updateAvatarFrame(null);
        avatarImage.setImageResource(AppContext.getDefaultAvatarRes(context));
        lastAvatarUrl = StringEncrypt.r(new int[0], -248571782);
        AppSettings.avatarFile = null;
        AppSettings.customAvatarUrl = null;
        AppSettings.avatarDirty = false;

        // Removes one CacheStore entry under a fixed key.
        CacheStore.remove(StringEncrypt.r(new int[]{14096, 36464, 17728, 4684, 54037, 33542, 32176, 13675, 65364,
                38917, 24299}, -248571782));
        resetBackground();
        nickNameText.setText(StringEncrypt.r(new int[]{48323, 61815, 2638, 25773, 46463, 64151}, -248571782));
        updateLoginViews();
        updateVipState();
        if (JniBridge.jo(vipTitleText, -1072793853, 1135785393, 1982165103) != null) {
            vipTitleText.setText(StringEncrypt.r(new int[]{26160, 53350, 4452, 4617, 54269, 33607, 10698, 24175,
                    45489, 57995, 24249, 5244, 41655, 44842, 26365, 1456, 11265}, -248571782));
        }
        // vipDayText is used here without a presence check, unlike the title above.
        vipDayText.setText(StringEncrypt.r(new int[]{16646, 53580, 4384, 30156, 42049, 52349, 10654, 21065, 35306},
                -248571782));

        hasNotice = false;
        updateCardVisibility();
        // Preferences need an activity; without one the stored values stay, while the in-memory
        // user below is still zeroed.
        if (JniBridge.jo(getActivity(), -1426152667, 1708764618, 985578546) != null) {
            SharedPreferences.Editor editor =
                    PrefsHelper.editPrefs(getActivity().getApplicationContext(), AppSettings.spName);
            editor.putInt(StringEncrypt.r(new int[]{14088, 36458, 17739, 4699, 54037, 33550, 32168, 13694, 65349,
                    38915, 24299, 5290, 41723}, -248571782), 0);
            editor.remove(StringEncrypt.r(new int[]{14094, 36464, 17737, 4679, 54037, 33555, 32169, 13678, 65345,
                    38941, 24262, 5295, 41718, 57412, 12992}, -248571782));
            editor.remove(StringEncrypt.r(new int[]{14094, 36464, 17737, 4679, 54037, 33555, 32169, 13678, 65345,
                    38941, 24262, 5304, 41726, 57431, 13003, 28114, 42915}, -248571782));
            editor.remove(StringEncrypt.r(new int[]{14094, 36464, 17737, 4679, 54037, 33550, 32168, 13653, 65364,
                    38923, 24301, 5290, 41723}, -248571782));
            editor.apply();
        }
        if (JniBridge.jo(AppSettings.logLevel, 995297874, -27910431, 815572590) != null) {
            AppSettings.logLevel.setLevelValue(0);
            AppSettings.logLevel.setVipFlag(Boolean.FALSE);
            AppSettings.logLevel.setVipLevel(zero);
            AppSettings.logLevel.setGrowth(zero);
        }
    }

    /**
     * Fetches the account and applies it. When logged out, it sets the fixed day label and sends
     * no request. Results and failures move to the UI thread. A failure code that
     * UserSession.isAllowed accepts logs out, resets the page and, on an AppCompatActivity, shows
     * the renewal prompt. onLoaded runs only on the success path. Only state 0 proceeds.
     */
    public final void fetchUserInfo(Runnable onLoaded) {
        int state = JniBridge.x2(-697543540);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        StateFallbackHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        if (JniBridge.ji(UserSession.isLoggedIn() ? 1 : 0, 436098711, 761132614, -1053158900) == 0) {
            if (JniBridge.jo(vipDayText, -1007673969, 1414393483, 1646543321) != null) {
                vipDayText.setText(StringEncrypt.r(new int[]{16646, 53580, 4384, 30156, 42049, 52349, 10654, 21065,
                        35306}, -248571782));
            }
            return;
        }

        new ApiClient()
                .fetchAccountAsync(
                        new ApiClient.ResultListener() {
                            private void handleFailure(int code) {
                                if (JniBridge.ji(UserSession.isAllowed(code) ? 1 : 0, 108516138, 1894474249,
                                        -2096823298) != 0) {
                                    UserSession.logout(Fm_Page_Setting.this.getActivity());
                                    resetUserInfo();
                                    if (JniBridge.ji(JniBridge.i(Fm_Page_Setting.this.getActivity(),
                                            AppCompatActivity.class) ? 1 : 0, 1188039044, 1825767932, -543507803)
                                            != 0) {
                                        UserSession.promptRenewal(
                                                (AppCompatActivity) Fm_Page_Setting.this.getActivity());
                                    }
                                }
                            }

                            @Override
                            public void fail(int code, String message) {
                                if (JniBridge.jo(getActivity(), -1949082172, -1179697000, -941248639) == null) return;
                                getActivity().runOnUiThread(() -> handleFailure(code));
                            }

                            // Applies the account response. It checks the session again, since a
                            // logout may have happened during the request. An expired response
                            // logs out like a failure. Otherwise it stores the user and refreshes
                            // every dependent view. onLoaded runs after syncUserInfo completes,
                            // through finishRefresh. Exceptions are logged and leave the page
                            // unchanged.
                            public final void handleResult(String result, Runnable callback) {
                                try {
                                    if (JniBridge.ji(UserSession.isLoggedIn() ? 1 : 0, 1341415217, -483324693,
                                            1499259143) == 0) {
                                        if (JniBridge.jo(vipDayText, -524640134, 1908573469, 1692506042) != null) {
                                            vipDayText.setText(StringEncrypt.r(new int[]{39862, 3068, 52112, 44924,
                                                    32497, 5837, 62254, 35065, 21338}, 760339204));
                                        }
                                        return;
                                    }
                                    UserInfoSource resp =
                                            new Gson().fromJson(result, UserInfoSource.class);
                                    if (JniBridge.ji(UserSession.isExpiredResponse(result) ? 1 : 0, 1349240742,
                                            1316859581, -342893626) != 0) {
                                        UserSession.logoutIfExpired(getActivity(), result);
                                        resetUserInfo();
                                        if (JniBridge.ji(JniBridge.i(getActivity(), AppCompatActivity.class) ? 1 : 0,
                                                -159942649, -1559569116, -1595664386) != 0) {
                                            UserSession.promptRenewal((AppCompatActivity) getActivity());
                                        }
                                        return;
                                    }
                                    if (JniBridge.jo(resp, 2012826384, -535500418, 1651773619) != null
                                            && JniBridge.jo(resp.getUserInfo(), 1200333306, 1540972653, -372542646)
                                            != null) {
                                        UserInfoSource.UserInfo u = resp.getUserInfo();
                                        // Reconciles a locally chosen avatar. If it equals the
                                        // server's after trimming, the local override is dropped;
                                        // otherwise it replaces the avatar in the user object.
                                        // Example: a local "a.png" and a remote " a.png" match
                                        // after trimming, so customAvatarUrl is cleared.
                                        if (JniBridge.ji(TextUtils.isEmpty(AppSettings.customAvatarUrl) ? 1 : 0,
                                                33679265, 1356875818, -1485300394) == 0) {
                                            String local =
                                                    AppSettings.customAvatarUrl.trim();
                                            String remote =
                                                    JniBridge.jo(u.getAvatar(), -528891377, -1808564256, -2116874446)
                                                            != null
                                                            ? u.getAvatar().trim()
                                                            : StringEncrypt.r(new int[0], 760339204);
                                            if (JniBridge.ji(local.equals(remote) ? 1 : 0, -1626390186, 1204478888,
                                                    761008163) != 0) {
                                                AppSettings.customAvatarUrl = null;
                                            } else {
                                                u.setAvatar(local);
                                            }
                                        }

                                        // userInfo is replaced before updateMemberCard and the
                                        // other readers below, since they all read
                                        // AppSettings.logLevel.
                                        AppSettings.logLevel = u;
                                        updateMemberCard();
                                        UserSession.updateAccount(
                                                u.getDisplayName(),
                                                u.getAvatar(),
                                                u.getMobile(),
                                                u.getPlatform());
                                        int currentLevel = u.getLevelValue();

                                        Boolean vipFlag = u.getVipFlag();
                                        // Extras are saved only when the response carries a VIP
                                        // flag.
                                        if (JniBridge.jo(vipFlag, -1028213448, 253528935, 942902402) != null) {
                                            saveUserExtras(
                                                    Fm_Page_Setting.this
                                                            .getActivity()
                                                            .getApplicationContext(),
                                                    vipFlag,
                                                    u.getVipLevel(),
                                                    u.getGrowth());
                                        }
                                        AppContextUpdater.syncUserInfo(
                                                getActivity().getApplicationContext(),
                                                u,
                                                () -> finishRefresh(callback));
                                        UserSession.applyUser(u);
                                        SharedPreferences.Editor editor =
                                                PrefsHelper.editPrefs(
                                                        getActivity().getApplicationContext(),
                                                        AppSettings.spName);
                                        // The level captured before the updates is written to
                                        // preferences.
                                        editor.putInt(StringEncrypt.r(new int[]{60856, 21722, 40955, 51435, 2469,
                                                22974, 42776, 61390, 9717, 17075, 33883, 52762, 30795}, 760339204),
                                                currentLevel);
                                        editor.apply();
                                        updateLoginViews();
                                        bindUserInfo(u);
                                        updateVipStateNow();

                                        if (JniBridge.jo(vipTitleText, -184226777, -594532593, -603096587) != null) {
                                            vipTitleText.setText(StringEncrypt.r(new int[]{48256, 2774, 52180, 51385,
                                                    2381, 23031, 62330, 34015, 27393, 14395, 33801, 52940, 30727,
                                                    30106, 48205, 57088, 63153}, 760339204));
                                        }
                                        // refreshUserInfo runs after the new user is stored, so it
                                        // picks the new avatar and nickname.
                                        refreshUserInfo();
                                        checkNotice();
                                    }
                                } catch (Exception e) {
                                    Logger2.log(StringEncrypt.r(new int[]{60836, 21703, 40951, 51437, 2485, 22969,
                                            42778, 61379, 9670, 17085, 33881, 52827, 30786, 15090, 59495, 46952,
                                            32005, 13693, 45892}, 760339204) + e.getMessage());
                                }
                            }

                            // Refreshes watch time, then runs the caller's callback if there is
                            // one.
                            public final void finishRefresh(Runnable callback) {
                                refreshWatchTime();
                                if (JniBridge.jo(callback, 56579273, -595555142, 709257902) != null) {
                                    callback.run();
                                }
                            }

                            @Override
                            public void onSuccess(String result, String url) {
                                if (JniBridge.jo(getActivity(), 1758144318, -908160445, 1418463136) == null) return;
                                getActivity().runOnUiThread(() -> handleResult(result, onLoaded));
                            }
                        });
    }

    /**
     * Handles the login screen's result. Code -1 (Activity.RESULT_OK) schedules onLoginResultNow
     * on the UI thread. Any other code discards pendingAction so it cannot run after a later
     * login. loginPending is cleared in both cases, which re-enables the menu. Only state 0
     * proceeds.
     */
    public final void onLoginResult(ActivityResult result) {
        int state = JniBridge.x(-1076694451);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        StateFallbackHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        if (JniBridge.jeq(result.getResultCode(), -1, 837057924, 2062473828, -1097657027)) {
            if (JniBridge.jo(getActivity(), -469679310, 1623260152, 1901595159) != null) {
                getActivity().runOnUiThread(this::onLoginResultNow);
            }
        } else {
            pendingAction = null;
        }
        loginPending = false;
    }

    /**
     * Clears queryingHistory, not loading, after a failed history query; only state 0 proceeds.
     */
    public final void clearLoading() {
        int state = JniBridge.x(1716730442);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        StateFallbackHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        queryingHistory = false;
    }

    /**
     * Entry point for the rules row. Without storage permission, a confirm dialog offers to
     * request it through requestStoragePermissionNow; with permission, showRules runs directly.
     */
    public final void checkStoragePermission() {
        Activity activity = getActivity();
        if (JniBridge.jo(activity, 544086246, 1813862769, -1175784630) == null) return;
        if (JniBridge.ji(PermissionUtils.hasStoragePermission(activity) ? 1 : 0, 77556248, 1582953084, -1352717639)
                == 0) {
            MaterialConfirmDialog.newInstance()
                    .setTitle(StringEncrypt.r(new int[]{20542, 6217, 9982, 27411}, -248571782))
                    .setMessage(StringEncrypt.r(new int[]{46282, 56783, 7798, 17025, 46089, 5431, 8075, 46583, 45309,
                            49980, 55135, 35930, 11091, 45609}, -248571782))
                    .setPositiveText(StringEncrypt.r(new int[]{20243, 54659}, -248571782))
                    .setNegativeText(StringEncrypt.r(new int[]{25771, 58257}, -248571782))
                    .setCallback(() -> requestStoragePermissionNow(activity))
                    .show3(getParentFragmentManager());
            return;
        }
        showRules();
    }

    /**
     * Writes the level to the in-memory user when one is present, and to preferences through the
     * application context. Without a context, only the in-memory copy changes.
     */
    public final void saveLevelValue(int value) {
        if (JniBridge.jo(AppSettings.logLevel, 224384317, -1926483811, 1978292093) != null) {
            AppSettings.logLevel.setLevelValue(value);
        }
        Context context = getContext();
        if (JniBridge.jo(context, -1015137488, -1795214579, -1575437600) == null) return;
        PrefsHelper.editPrefs(context.getApplicationContext(), AppSettings.spName)
                .putInt(StringEncrypt.r(new int[]{14088, 36458, 17739, 4699, 54037, 33550, 32168, 13694, 65349, 38915,
                        24299, 5290, 41723}, -248571782), value).apply();
    }
}

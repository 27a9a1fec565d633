/*
 * Shows the user's points balance, a chart of recent balance changes, the VIP status and up to six
 * VIP cards that can be bought with points, and offers ways to earn points. initView finds the
 * views, fills the cards from NetworkChecker through refreshViews and binds the clicks. initData
 * starts the user-info, account and change-record requests; each network callback moves onto the
 * UI thread before it touches a view. The pair selectedIndex/selectedCost is the card selection,
 * and it drives the cost hint and the exchange button. The exchanging flag blocks a second
 * purchase until the first request ends. The static flag AppSettings.reporting, set in onDestroy
 * and cleared in onResume, decides whether a resumed screen fetches fresh user info or shows the
 * cached balance.
 */
package com.video.activity;

import android.TimeUtils;
import android.UnsupportedHelper;
import android.ToastUtils;
import android.RuntimeThrower;
import android.content.Intent;
import android.content.SharedPreferences;
import android.PrefsHelper;
import android.graphics.drawable.GradientDrawable;
import android.ApiClient;
import android.AppSettings;
import android.AdPlacements;
import android.AdHelper;
import android.NetworkChecker;
import android.text.TextUtils;
import android.ThemeColors2;
import android.UserInfoLoader;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.UserSession;
import android.ThemeManager;
import android.UserInfoSource;
import android.NonInstantiable;
import android.IntegralChangeResponse;
import android.StateTwoHandler;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.gson.Gson;
import com.video.R;
import com.video.activity.lottery.LotteryActivity;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;
import com.video.main.mine.setting.activity.Activity_Integral_Record;
import com.video.main.mine.setting.activity.Activity_Vip_Record;
import com.video.view.MaterialConfirmDialog;
import com.video.view.WaveChartView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Implements getLayoutId, initView and initData from BaseActivity. Every network listener created
 * here reaches its views through runOnUiThread, either directly or through postDialog.
 */
public class Activity_Integral extends BaseActivity {

    /**
     * These four id tables run in parallel: position i in each one belongs to the same card (its
     * container, day label, points label and check mark). One index, such as selectedIndex or the
     * refreshViews loop counter, therefore addresses all four tables.
     */
    public static final int[] vipCardIds;
    public static final int[] vipCardDayIds;
    public static final int[] vipCardCostIds;
    public static final int[] vipCheckIds;

    static {
        // The size is decoded when the class loads. The six assignments below need it to be at
        // least six, or class initialization throws ArrayIndexOutOfBoundsException.
        int[] cards = new int[ConstEncrypt.decryptInt(1555936556, -1457256457)];
        cards[0] = R.id.vip_card_0;
        cards[1] = R.id.vip_card_1;
        cards[2] = R.id.vip_card_2;
        cards[3] = R.id.vip_card_3;
        cards[4] = R.id.vip_card_4;
        cards[5] = R.id.vip_card_5;
        vipCardIds = cards;
        int[] days = new int[ConstEncrypt.decryptInt(-1827340908, 1720536911)];
        days[0] = R.id.vip_card_day_0;
        days[1] = R.id.vip_card_day_1;
        days[2] = R.id.vip_card_day_2;
        days[3] = R.id.vip_card_day_3;
        days[4] = R.id.vip_card_day_4;
        days[5] = R.id.vip_card_day_5;
        vipCardDayIds = days;
        int[] costs = new int[ConstEncrypt.decryptInt(-1354815913, 1520866444)];
        costs[0] = R.id.vip_card_cost_0;
        costs[1] = R.id.vip_card_cost_1;
        costs[2] = R.id.vip_card_cost_2;
        costs[3] = R.id.vip_card_cost_3;
        costs[4] = R.id.vip_card_cost_4;
        costs[5] = R.id.vip_card_cost_5;
        vipCardCostIds = costs;
        int[] checks = new int[ConstEncrypt.decryptInt(10380122, -184036991)];
        checks[0] = R.id.vip_check_0;
        checks[1] = R.id.vip_check_1;
        checks[2] = R.id.vip_check_2;
        checks[3] = R.id.vip_check_3;
        checks[4] = R.id.vip_check_4;
        checks[5] = R.id.vip_check_5;
        vipCheckIds = checks;
    }
    /**
     * All of these are filled in initView. Most of them are null-checked before use.
     * currentIntegralView is used without a check in showUserIntegral and onExchangeVip, so the
     * layout has to supply it.
     */
    public TextView currentIntegralView;
    public TextView costIntegralView;
    public TextView currentVipStatus;
    public TextView vipOpenedBadge;
    public WaveChartView waveChart;
    public TextView exchangeVipButton;
    public TextView exchangeRatioView;
    public View costIntegralHintLayout;
    /**
     * True from beginExchange until resetExchangeState. While it is set, onExchangeVip returns at
     * once and refreshExchangeButton keeps the button disabled.
     */
    public boolean exchanging;
    /**
     * Registered in a field initializer, so registration happens while the activity is being
     * constructed. AndroidX requires this to happen before the activity reaches STARTED. The
     * result is handled by onCardRedeemResult.
     */
    public final ActivityResultLauncher<Intent> cardRedeemLauncher = this.registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onCardRedeemResult(result));
    /**
     * Holds the day count of the chosen card, copied from episodeCosts, and 0 means no card is
     * chosen. onExchangeVip multiplies it by the default count to get the points needed, and
     * submitExchange sends it as the day count.
     */
    public int selectedCost = 0;
    /**
     * Set to -1 when no card is chosen; otherwise it is an index into the four id tables and into
     * episodeCosts.
     */
    public int selectedIndex = -1;
    /**
     * Holds the day count for each card. refreshViews reloads it, so the cards shown follow the
     * current NetworkChecker values.
     */
    public int[] episodeCosts = NetworkChecker.getSizes();

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    public void initView() {
        ((ImageView) findViewById(R.id.iv_back))
                .setOnClickListener(view -> onClick(view));

        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText(StringEncrypt.decrypt(new int[]{28478, 52504, 3704, 39695, 39442}, -1912294603));

        TextView right = (TextView) findViewById(R.id.tv_right);
        // The right-hand toolbar label is optional. When present, it opens card redemption through
        // cardRedeemLauncher, so a successful redeem reloads the screen's data.
        if (right != null) {
            right.setText(StringEncrypt.decrypt(new int[]{29045, 64034}, -1912294603));
            right.setVisibility(View.VISIBLE);
            right.setOnClickListener(view -> onRedeemClick(view));
        }

        currentIntegralView = (TextView) findViewById(R.id.tv_current_integral);
        costIntegralView = (TextView) findViewById(R.id.tv_cost_integral);
        currentVipStatus = (TextView) findViewById(R.id.tv_current_vip_status);
        vipOpenedBadge = (TextView) findViewById(R.id.tv_vip_opened_badge);
        costIntegralHintLayout = findViewById(R.id.layout_cost_integral_hint);
        waveChart = (WaveChartView) findViewById(R.id.wave_chart);
        exchangeRatioView = (TextView) findViewById(R.id.tv_exchange_ratio);

        // The top wash gets a three-stop vertical gradient built from the theme, unless the view
        // is absent.
        applyGradientBackground(findViewById(R.id.v_integral2_top_wash));

        if (waveChart != null) {
            // The chart's main color is the theme's colorPrimary, falling back to mine2_gold. The
            // second color is that primary blended toward white by a decoded fraction.
            int primarySolid = ThemeColors2.resolveThemeColor(this, R.attr.colorPrimary, ContextCompat.getColor(this, R.color.mine2_gold));
            waveChart.setColors(primarySolid, ColorUtils.blendARGB(primarySolid, 0xFFFFFFFF, ConstEncrypt.decryptFloat(190355505, -1042312514)));
        }

        // One shared listener makes the recent-change row, its text and the chart all open the
        // points history.
        View.OnClickListener recordClick = v -> onRecordClick(v);
        View recentChangeLayout = findViewById(R.id.layout_recent_integral_change);
        TextView recentChangeText = (TextView) findViewById(R.id.tv_recent_integral_change);
        if (recentChangeLayout != null) {
            recentChangeLayout.setOnClickListener(recordClick);
        }
        if (recentChangeText != null) {
            recentChangeText.setOnClickListener(recordClick);
        }
        if (waveChart != null) {
            waveChart.setOnClickListener(recordClick);
        }

        // refreshViews runs before the card clicks are bound, so each card's visibility and labels
        // already match the configured list when the card becomes clickable.
        refreshViews();

        bindEpisodeClicks();

        // The button reference is assigned only here, after refreshViews. refreshExchangeButton
        // returns early while the reference is null. On first creation selectedCost is 0, so the
        // call below gives the button its disabled look.
        exchangeVipButton = (TextView) findViewById(R.id.btn_exchange_vip);
        exchangeVipButton.setOnClickListener(view -> onClick(view));

        findViewById(R.id.btn_get_integral_video).setOnClickListener(view -> onClick(view));
        findViewById(R.id.btn_get_integral_invite).setOnClickListener(view -> onClick(view));
        findViewById(R.id.btn_get_integral_lottery).setOnClickListener(view -> onClick(view));
        findViewById(R.id.btn_vip_record).setOnClickListener(view -> onClick(view));

        refreshExchangeButton();

        applyBottomInset((ScrollView) findViewById(R.id.scrollView), 0);
    }

    public final void bindEpisodeClicks() {
        // Native state check: any non-zero state is handed to its handler instead of running the method.
        switch (JniBridge.x(1759853297)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.trigger();
                return;
            case 2:
                StateTwoHandler.trigger();
                return;
            case 3:
                UnsupportedHelper.trigger();
                return;
            default:
                NonInstantiable.trigger();
                return;
        }
        // Each listener captures its own copy of the index, so a click on card i selects i. Cards
        // beyond the configured list get a listener too.
        for (int i = 0; i < vipCardIds.length; i++) {
            final int index = i;
            findViewById(vipCardIds[i]).setOnClickListener(view -> onEpisodeClick(index, view));
        }
    }

    @Override
    public void initData() {

        // Loads the locally known user. Its callback ignores null and otherwise updates the points
        // text and the VIP status on the UI thread.
        new UserInfoLoader()
                .load(this, user -> onUserInfoLoaded(user));

        ApiClient client = new ApiClient();

        // Refreshes the account from the server. Its callbacks update the stored session and the
        // VIP label, but not the points text.
        client.fetchAccountAsync(new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String body, String code) {
                // As in bindEpisodeClicks, only state 0 lets the response be handled.
                switch (JniBridge.x1(29862860)) {
                    case 0:
                        break;
                    case 1:
                        RuntimeThrower.trigger();
                        return;
                    case 2:
                        StateTwoHandler.trigger();
                        return;
                    case 3:
                        UnsupportedHelper.trigger();
                        return;
                    default:
                        NonInstantiable.trigger();
                        return;
                }
                try {
                    // For an expired session, the user is logged out first. The VIP label is then
                    // redrawn from the logged-out session, and the screen closes.
                    if (UserSession.isExpiredResponse(body)) {
                        UserSession.logoutIfExpired(Activity_Integral.this, body);
                        runOnUiThread(() -> {
                            refreshVipStatus();
                            finish();
                        });
                        return;
                    }
                    // A null body or null user info leaves the session as it was. Malformed JSON
                    // throws into the empty catch, so the VIP refresh after it still runs.
                    UserInfoSource resp = new Gson().fromJson(body, UserInfoSource.class);
                    if (resp != null && resp.getUserInfo() != null) {
                        UserInfoSource.UserInfo userInfo = resp.getUserInfo();
                        UserSession.saveLoginResult(userInfo, Activity_Integral.this);
                        UserSession.applyUser(userInfo);
                    }
                } catch (Exception ignored) {
                }
                // Reached whether or not parsing succeeded, so the VIP label shows whatever
                // UserSession now holds.
                runOnUiThread(() -> refreshVipStatus());
            }

            @Override
            public void fail(int code, String message) {
                switch (JniBridge.x(495994366)) {
                    case 0:
                        break;
                    case 1:
                        RuntimeThrower.trigger();
                        return;
                    case 2:
                        StateTwoHandler.trigger();
                        return;
                    case 3:
                        UnsupportedHelper.trigger();
                        return;
                    default:
                        NonInstantiable.trigger();
                        return;
                }
                runOnUiThread(() -> refreshVipStatus());
            }
        });

        ApiClient chartClient = new ApiClient();
        // Fetches the points-change records for the chart.
        chartClient.fetchAlbumAsync(new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String body, String code) {
                runOnUiThread(() -> {
                    // Parsing happens inside the UI-thread runnable, so building the data and
                    // updating the chart share one thread.
                    try {
                        List<Integer> balances;
                        IntegralChangeResponse resp = new Gson().fromJson(body, IntegralChangeResponse.class);
                        // A null response, null records or an empty list each give an empty
                        // series, which clears the chart.
                        if (resp != null && resp.getRecords() != null && !resp.getRecords().isEmpty()) {
                            balances = accumulateRuns(resp.getRecords());
                        } else {
                            balances = new ArrayList<>();
                        }
                        if (waveChart != null) {
                            waveChart.setData(balances);
                        }
                    } catch (Exception ignored) {
                    }
                });
            }

            @Override
            public void fail(int code, String message) {
                switch (JniBridge.x(-1536159381)) {
                    case 0:
                        break;
                    case 1:
                        RuntimeThrower.trigger();
                        return;
                    case 2:
                        StateTwoHandler.trigger();
                        return;
                    case 3:
                        UnsupportedHelper.trigger();
                        return;
                    default:
                        NonInstantiable.trigger();
                        return;
                }
                // A failed request also clears the chart, rather than leaving old data on it.
                runOnUiThread(() -> {
                    if (waveChart != null) {
                        waveChart.setData(new ArrayList<>());
                    }
                });
            }
        });

        // Runs as soon as the requests are sent, without waiting for them, because the cost hint
        // depends only on local selection state.
        refreshCostHint();
    }

    // Groups consecutive gains and losses (oldest first) and returns the running total after each group.
    public final List<Integer> accumulateRuns(List<IntegralChangeResponse.ChangeRecord> records) {
        // An empty list returns an empty series before changes[0] below could be read.
        int count = records.size();
        if (count == 0) {
            return new ArrayList<>();
        }

        // changes holds the records in reverse list order, so changes[0] is the last record in the
        // list.
        int[] changes = new int[count];
        for (int i = 0; i < count; i++) {
            changes[i] = records.get(count - 1 - i).getChange();
        }

        List<Integer> runs = new ArrayList<>();
        // A change of zero counts as a gain. For example, records in list order [+5, -3, -2, +10,
        // +4] become changes [4, 10, -2, -3, 5]. The runs are 4+10=14, -2-3=-5 and 5, so runs is
        // [14, -5, 5].
        int runSum = changes[0];
        boolean runIsIncome = changes[0] >= 0;
        for (int i = 1; i < count; i++) {
            boolean isIncome = changes[i] >= 0;
            if (isIncome == runIsIncome) {
                runSum += changes[i];
            } else {
                runs.add(runSum);
                runSum = changes[i];
                runIsIncome = isIncome;
            }
        }
        runs.add(runSum);

        List<Integer> cumulative = new ArrayList<>();
        int running = 0;
        for (int run : runs) {
            // Each run is folded into the running value through JniBridge.f, and every
            // intermediate value becomes one chart point. The output has one entry per run, which
            // is three for the example above.
            running = JniBridge.f(running, run);
            cumulative.add(running);
        }
        return cumulative;
    }

    /**
     * A null user leaves the displayed points and VIP label unchanged.
     */
    public final void onUserInfoLoaded(UserInfoSource.UserInfo user) {
        if (user != null) {
            runOnUiThread(() -> showUserIntegral(user));
        }
    }

    public final void showUserIntegral(UserInfoSource.UserInfo user) {
        currentIntegralView.setText(String.valueOf(user.getIntegral()));
        refreshVipStatus();
    }

    /**
     * Called from onResume when AppSettings.reporting was set, and reloads the user as initData
     * does. As in bindEpisodeClicks, only state 0 continues.
     */
    public final void fetchUserInfo() {
        switch (JniBridge.x(-1244685816)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.trigger();
                return;
            case 2:
                StateTwoHandler.trigger();
                return;
            case 3:
                UnsupportedHelper.trigger();
                return;
            default:
                NonInstantiable.trigger();
                return;
        }
        new UserInfoLoader()
                .load(this, user -> onUserInfoFetched(user));
    }

    /**
     * As in bindEpisodeClicks, only state 0 goes on to update the view.
     */
    public final void onUserInfoFetched(UserInfoSource.UserInfo user) {
        switch (JniBridge.x1(1327010566)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.trigger();
                return;
            case 2:
                StateTwoHandler.trigger();
                return;
            case 3:
                UnsupportedHelper.trigger();
                return;
            default:
                NonInstantiable.trigger();
                return;
        }
        runOnUiThread(() -> updateCurrentIntegral(user));
    }

    public final void updateCurrentIntegral(UserInfoSource.UserInfo user) {
        // A null user, or a missing view, falls back to loadCurrentIntegral. That method itself
        // returns early when the view is null.
        if (user != null && currentIntegralView != null) {
            currentIntegralView.setText(String.valueOf(user.getIntegral()));
        } else {
            loadCurrentIntegral();
        }
    }

    /**
     * Shows the balance without a network call, so onResume can show a value immediately.
     */
    public final void loadCurrentIntegral() {
        if (currentIntegralView == null) {
            return;
        }
        int integral;
        // The in-memory AppSettings.logLevel object wins. The prefs file named by
        // AppSettings.spName is read only when that object is null, and a missing key gives 0.
        if (AppSettings.logLevel != null) {
            integral = AppSettings.logLevel.getIntegral();
        } else {
            SharedPreferences prefs = PrefsHelper.getPrefs(getApplicationContext(), AppSettings.spName);
            integral = prefs.getInt(StringEncrypt.decrypt(new int[]{8273, 39219, 21010, 1282, 50252, 37975, 27377, 8743, 59420, 36698, 18866, 1011, 46498}, -1912294603), 0);
        }
        currentIntegralView.setText(String.valueOf(integral));
    }

    @Override
    public void onDestroy() {
        // Set before super.onDestroy, so the next instance of this screen to resume fetches fresh
        // user info instead of the cached balance.
        AppSettings.reporting = true;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the card configuration and redraws the cost hint on every resume, so
        // configuration changes made while the screen was paused show up.
        refreshViews();
        refreshCostHint();
        // The flag is cleared before the fetch, so only the first resume after a destroy triggers
        // a network reload.
        if (AppSettings.reporting) {
            AppSettings.reporting = false;
            fetchUserInfo();
        } else {
            loadCurrentIntegral();
        }
    }

    /**
     * Dispatches by view id. The back arrow, the exchange button and the three earning buttons all
     * share this listener.
     */
    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_exchange_vip) {
            onExchangeVip();
        } else if (id == R.id.btn_get_integral_video) {
            watchRewardVideo();
        } else if (id == R.id.btn_get_integral_invite) {
            openInviteFriends();
        } else if (id == R.id.btn_get_integral_lottery) {
            // The lottery needs a logged-in session; otherwise a toast is shown and nothing is
            // launched.
            if (!UserSession.isLoggedIn()) {
                ToastUtils.showToastDefault(Activity_Integral.this, StringEncrypt.decrypt(new int[]{43987, 51208, 9228, 23077}, -1912294603));
                return;
            }
            LotteryActivity.launch(Activity_Integral.this);
        } else if (id == R.id.btn_vip_record) {
            startActivity(new Intent(this, Activity_Vip_Record.class));
        }
    }

    public final void watchRewardVideo() {
        // An empty AppSettings.deviceModel blocks the video. The same value is what
        // requestIntegralRedeem later sends to the server.
        if (TextUtils.isEmpty(AppSettings.deviceModel)) {
            ToastUtils.showToastDefault(this, StringEncrypt.decrypt(new int[]{43987, 51208, 9228, 23077}, -1912294603));
            return;
        }
        // The daily counter is checked before the ad is shown. It only grows after the server
        // credits the reward, so an abandoned video does not use up an attempt.
        if (!checkDailyLimit()) {
            ToastUtils.showToastDefault(this, StringEncrypt.decrypt(new int[]{28398, 64677, 56245, 29307, 44850, 61774, 14189, 44525, 42611, 6509, 46792, 935, 57071, 2144, 56048, 7392, 59831, 43299, 6632, 61074}, -1912294603));
            return;
        }
        // The ad result comes back through onRewardVideoCallback, whose amount argument is
        // ignored.
        AdHelper.showAdWithCallback(this, AdPlacements.rewardVideo,
                (success, amount) -> onRewardVideoCallback(success, amount));
    }

    /**
     * This returns true while today's count is below NetworkChecker.getMaxRetries(). With a limit of
     * 3, counts 0 to 2 allow a video and 3 blocks it. On a new day, or any date that differs from
     * the stored one, it resets the stored date and count to 0 and returns true without checking
     * the limit.
     */
    public final boolean checkDailyLimit() {
        // Uses the same prefs file and keys as recordDailyVisit. Together the two methods keep a
        // per-day counter of credited videos.
        SharedPreferences prefs = getApplicationContext()
                .getSharedPreferences(StringEncrypt.decrypt(new int[]{8269, 39214, 20995, 1301, 50292, 37964, 27390, 8767, 59430, 36687, 18853, 997, 46511, 63259, 9624, 31409, 45288, 63687, 32489, 47824, 62226}, -1912294603), MODE_PRIVATE);
        String savedDate = prefs.getString(StringEncrypt.decrypt(new int[]{8264, 39201, 20996, 1284, 50252, 37978, 27390, 8743, 59420}, -1912294603), StringEncrypt.decrypt(new int[0], -1912294603));
        String today = new SimpleDateFormat(StringEncrypt.decrypt(new int[]{8285, 39225, 21006, 1289, 50238, 38003, 27346, 8830, 59421, 36697}, -1912294603), Locale.getDefault()).format(new Date());
        if (today.equals(savedDate)) {
            int count = prefs.getInt(StringEncrypt.decrypt(new int[]{8275, 39201, 20995, 1299, 50299, 37985, 27388, 8764, 59404, 36691, 18868}, -1912294603), 0);
            return count < NetworkChecker.getMaxRetries();
        }

        // Writing the new date with a count of 0 here means a later recordDailyVisit on the same
        // day counts up from 0.
        prefs.edit()
                .putString(StringEncrypt.decrypt(new int[]{8264, 39201, 20996, 1284, 50252, 37978, 27390, 8743, 59420}, -1912294603), today)
                .putInt(StringEncrypt.decrypt(new int[]{8275, 39201, 20995, 1299, 50299, 37985, 27388, 8764, 59404, 36691, 18868}, -1912294603), 0)
                .apply();
        return true;
    }

    /**
     * Adds one to today's count after a credited reward.
     */
    public final void recordDailyVisit() {
        SharedPreferences prefs = getApplicationContext()
                .getSharedPreferences(StringEncrypt.decrypt(new int[]{8269, 39214, 20995, 1301, 50292, 37964, 27390, 8767, 59430, 36687, 18853, 997, 46511, 63259, 9624, 31409, 45288, 63687, 32489, 47824, 62226}, -1912294603), MODE_PRIVATE);
        String savedDate = prefs.getString(StringEncrypt.decrypt(new int[]{8264, 39201, 20996, 1284, 50252, 37978, 27390, 8743, 59420}, -1912294603), StringEncrypt.decrypt(new int[0], -1912294603));
        String today = new SimpleDateFormat(StringEncrypt.decrypt(new int[]{8285, 39225, 21006, 1289, 50238, 38003, 27346, 8830, 59421, 36697}, -1912294603), Locale.getDefault()).format(new Date());
        // The stored count carries over only on the same date. For example, a stored count of 2
        // for today becomes 3, while a stored count of 2 for any other date becomes 1 under
        // today's date.
        int count = today.equals(savedDate) ? prefs.getInt(StringEncrypt.decrypt(new int[]{8275, 39201, 20995, 1299, 50299, 37985, 27388, 8764, 59404, 36691, 18868}, -1912294603), 0) : 0;
        prefs.edit()
                .putString(StringEncrypt.decrypt(new int[]{8264, 39201, 20996, 1284, 50252, 37978, 27390, 8743, 59420}, -1912294603), today)
                .putInt(StringEncrypt.decrypt(new int[]{8275, 39201, 20995, 1299, 50299, 37985, 27388, 8764, 59404, 36691, 18868}, -1912294603), count + 1)
                .apply();
    }

    /**
     * The amount reported by the ad is not used. The points shown in the success toast come from
     * NetworkChecker.getMinCount().
     */
    public final void onRewardVideoCallback(boolean completed, double reward) {
        // The outcome is handled on the UI thread, where its toasts and the redeem request start.
        runOnUiThread(() -> onRewardVideoResult(completed));
    }

    public final void onRewardVideoResult(boolean completed) {
        if (completed) {
            // A completed video asks the server for the reward; an unfinished one only shows a
            // toast.
            requestIntegralRedeem();
        } else {
            ToastUtils.showToastDefault(this, StringEncrypt.decrypt(new int[]{43494, 61003, 2886, 34901, 15135, 8137, 64338, 43398}, -1912294603));
        }
    }

    /**
     * Sends AppSettings.deviceModel to claim the video reward. The credited amount is decided by
     * the server, not by the ad callback.
     */
    public final void requestIntegralRedeem() {
        new ApiClient()
                .uploadFeedbackAsync(AppSettings.deviceModel, new ApiClient.ResultListener() {
                    @Override
                    public void onSuccess(String body, String code) {
                        runOnUiThread(() -> handleRedeemResponse(body));
                    }

                    @Override
                    public void fail(int code, String message) {
                        runOnUiThread(() -> showRedeemFailure());
                    }

                    private void handleRedeemResponse(String body) {
                        try {
                            JSONObject json = new JSONObject(body);
                            // Success means the response's status field equals a decoded constant.
                            // A missing field reads as 0 and follows the failure path.
                            if (json.optInt(StringEncrypt.decrypt(new int[]{51132, 32468, 46568, 58094}, 1331264873), 0) == ConstEncrypt.decryptInt(-494728955, 387627792)) {
                                // The daily counter is advanced only here, after the server
                                // confirms the reward. initData then reloads the balance, the VIP
                                // status and the chart.
                                recordDailyVisit();
                                initData();
                                // The amount shown is NetworkChecker.getMinCount(), the same
                                // figure refreshViews puts under the video button.
                                ToastUtils.showToastDefault(Activity_Integral.this, StringEncrypt.decrypt(new int[]{19997, 2480, 60928, 32923, 56553, 61554, 54003}, 1331264873) + NetworkChecker.getMinCount() + StringEncrypt.decrypt(new int[]{39888, 57540, 60301}, 1331264873));
                            } else {
                                ToastUtils.showToastDefault(Activity_Integral.this, StringEncrypt.decrypt(new int[]{17512, 11629, 59779, 31988, 32233, 10996, 65}, 1331264873));
                            }
                        } catch (Exception e) {
                            // A body that is not valid JSON gets the same toast as a rejected
                            // claim.
                            ToastUtils.showToastDefault(Activity_Integral.this, StringEncrypt.decrypt(new int[]{17512, 11629, 59779, 31988, 32233, 10996, 65}, 1331264873));
                        }
                    }

                    private void showRedeemFailure() {
                        // As in bindEpisodeClicks, only state 0 shows the failure toast.
                        switch (JniBridge.x2(829542367)) {
                            case 0:
                                break;
                            case 1:
                                RuntimeThrower.trigger();
                                return;
                            case 2:
                                StateTwoHandler.trigger();
                                return;
                            case 3:
                                UnsupportedHelper.trigger();
                                return;
                            default:
                                NonInstantiable.trigger();
                                return;
                        }
                        ToastUtils.showToastDefault(Activity_Integral.this, StringEncrypt.decrypt(new int[]{38271, 61894, 60605, 28590}, 1331264873));
                    }
                });
    }

    /**
     * The clicked view is ignored; only the captured index matters.
     */
    public final void onEpisodeClick(int index, View v) {
        selectEpisode(index);
    }

    public final void selectEpisode(int index) {
        // As in bindEpisodeClicks, only state 0 changes the selection.
        switch (JniBridge.x(1131523634)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.trigger();
                return;
            case 2:
                StateTwoHandler.trigger();
                return;
            case 3:
                UnsupportedHelper.trigger();
                return;
            default:
                NonInstantiable.trigger();
                return;
        }

        // The previous card is restored first, so at most one card looks selected.
        if (selectedIndex >= 0) {
            findViewById(vipCardIds[selectedIndex]).setBackgroundResource(R.drawable.bg_episode_normal);
            findViewById(vipCheckIds[selectedIndex]).setVisibility(ConstEncrypt.decryptInt(311092049, -418164348));
            setEpisodeHighlight(selectedIndex, false);
        }

        // Clicking the selected card again toggles the selection off. For example, with card 2
        // selected, clicking 2 clears it and selectedCost becomes 0. Clicking 4 instead resets
        // card 2 and highlights card 4, and selectedCost becomes episodeCosts[4].
        if (selectedIndex == index) {

            selectedIndex = -1;
            selectedCost = 0;
        } else {

            selectedIndex = index;
            selectedCost = episodeCosts[index];
            findViewById(vipCardIds[index]).setBackgroundResource(R.drawable.bg_episode_selected);
            findViewById(vipCheckIds[index]).setVisibility(View.VISIBLE);
            setEpisodeHighlight(index, true);
        }

        // Redraws the hint and, through it, the exchange button for the new selection.
        refreshCostHint();
    }

    /**
     * Recolors the two labels of one card. Missing label views are skipped.
     */
    public final void setEpisodeHighlight(int index, boolean highlight) {
        TextView dayView = findViewById(vipCardDayIds[index]);
        TextView costView = findViewById(vipCardCostIds[index]);

        // When highlighted, both labels take the theme's colorPrimary, falling back to mine2_ink.
        // When not highlighted, the day label uses mine2_ink and the points label uses mine2_sub.
        int primary = ThemeColors2.resolveThemeColor(this, R.attr.colorPrimary, ContextCompat.getColor(this, R.color.mine2_ink));
        if (dayView != null) {
            dayView.setTextColor(highlight ? primary : ContextCompat.getColor(this, R.color.mine2_ink));
        }
        if (costView != null) {
            costView.setTextColor(highlight ? primary : ContextCompat.getColor(this, R.color.mine2_sub));
        }
    }

    /**
     * Rebuilds the cards and labels from the current NetworkChecker values. It is called from
     * initView and again on every resume.
     */
    public final void refreshViews() {
        episodeCosts = NetworkChecker.getSizes();
        int defaultCount = NetworkChecker.getDefaultCount();

        if (exchangeRatioView != null) {
            exchangeRatioView.setText(NetworkChecker.getLabel());
        }

        TextView videoSub = (TextView) findViewById(R.id.tv_integral2_video_sub);
        if (videoSub != null) {
            // The video button's subtitle shows getMinCount(), matching the amount in the reward
            // success toast.
            videoSub.setText(StringEncrypt.decrypt(new int[]{22319, 55104, 14786, 36022, 23682, 52137, 27327}, -1912294603) + NetworkChecker.getMinCount() + StringEncrypt.decrypt(new int[]{8196, 50511, 52232, 23409}, -1912294603));
        }

        // Cards beyond the configured list get a different visibility, so the number of cards on
        // screen follows NetworkChecker.getSizes(), capped at the array length.
        for (int i = 0; i < vipCardIds.length; i++) {
            View card = findViewById(vipCardIds[i]);
            TextView dayView = (TextView) findViewById(vipCardDayIds[i]);
            TextView costView = (TextView) findViewById(vipCardCostIds[i]);

            if (i < episodeCosts.length) {
                if (card != null) {
                    card.setVisibility(View.VISIBLE);
                }
                // Each episodeCosts entry is a day count. The points label is JniBridge.h of those
                // days and the default count.
                int days = episodeCosts[i];
                int cost = JniBridge.h(days, defaultCount);
                if (dayView != null) {
                    dayView.setText(days + StringEncrypt.decrypt(new int[]{30989}, -1912294603));
                }
                if (costView != null) {
                    costView.setText(cost + StringEncrypt.decrypt(new int[]{31787, 1855, 3190}, -1912294603));
                }
            } else {
                if (card != null) {
                    card.setVisibility(ConstEncrypt.decryptInt(-1254732856, 1085274397));
                }
            }
        }

        // The configured list may have shrunk while a card was chosen. For example, with card 5
        // chosen and only four entries left, 5 is at least 4, so the choice is cleared. A value of
        // -1 never meets this test.
        if (selectedIndex >= episodeCosts.length) {
            findViewById(vipCardIds[selectedIndex]).setBackgroundResource(R.drawable.bg_episode_normal);
            findViewById(vipCheckIds[selectedIndex]).setVisibility(ConstEncrypt.decryptInt(311092049, -418164348));
            setEpisodeHighlight(selectedIndex, false);
            selectedIndex = -1;
            selectedCost = 0;
        }
    }

    public final void refreshCostHint() {
        // As in bindEpisodeClicks, only state 0 redraws the hint.
        switch (JniBridge.x1(-94784494)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.trigger();
                return;
            case 2:
                StateTwoHandler.trigger();
                return;
            case 3:
                UnsupportedHelper.trigger();
                return;
            default:
                NonInstantiable.trigger();
                return;
        }
        // Without the cost view the method returns before refreshExchangeButton, so the button is
        // not updated on this path.
        if (costIntegralView == null) {
            return;
        }
        if (selectedCost > 0) {
            if (costIntegralHintLayout != null) {
                costIntegralHintLayout.setVisibility(View.VISIBLE);
            }
            // The hint uses the same JniBridge.h calculation as the card labels, so it matches the
            // chosen card's points label.
            int cost = JniBridge.h(selectedCost, NetworkChecker.getDefaultCount());
            costIntegralView.setText(String.valueOf(cost));
        } else {
            if (costIntegralHintLayout != null) {
                // With no selection, the hint layout gets a decoded visibility value.
                costIntegralHintLayout.setVisibility(ConstEncrypt.decryptInt(2032240690, -1934083353));
            }
        }
        refreshExchangeButton();
    }

    /**
     * Keeps the button's look in step with whether an exchange can start.
     */
    public final void refreshExchangeButton() {
        if (exchangeVipButton == null) {
            return;
        }
        // The button is enabled only when a card is chosen and no exchange is in flight.
        // setClickable is set alongside setEnabled so both stay consistent.
        boolean enabled = selectedCost > 0 && !exchanging;
        exchangeVipButton.setEnabled(enabled);
        exchangeVipButton.setClickable(enabled);
        if (enabled) {
            exchangeVipButton.setBackgroundResource(R.drawable.bg_mine2_pill);
            exchangeVipButton.setTextColor(ContextCompat.getColor(this, R.color.player2_on_primary));
            exchangeVipButton.setAlpha(1.0F);
        } else {
            exchangeVipButton.setBackgroundResource(R.drawable.bg_exchange_disabled);
            exchangeVipButton.setTextColor(ContextCompat.getColor(this, R.color.mine2_sub));
            exchangeVipButton.setAlpha(ConstEncrypt.decryptFloat(1142779837, -1896354221));
        }
    }

    /**
     * Redraws the VIP label and badge from UserSession. It is called after every account fetch and
     * after the local user loads.
     */
    public final void refreshVipStatus() {
        if (currentVipStatus == null) {
            return;
        }
        int subColor = ContextCompat.getColor(this, R.color.mine2_sub);
        // Non-VIP users get fixed text in the muted color, and the badge gets a decoded visibility
        // value.
        if (!UserSession.isVipUser()) {
            currentVipStatus.setText(StringEncrypt.decrypt(new int[]{16524, 62945, 13694, 23152, 21513, 56100, 16071}, -1912294603));
            currentVipStatus.setTextColor(subColor);
            if (vipOpenedBadge != null) {
                vipOpenedBadge.setVisibility(ConstEncrypt.decryptInt(-1087486353, 1253569722));
            }
            return;
        }
        // For a VIP user, the text from TimeUtils.defaultValue() is shown in gold with the badge
        // visible. This happens only when the text is non-empty and differs from both decoded
        // strings; otherwise the fallback text, which equals the second compared string, is shown
        // in the muted color.
        String vipText = TimeUtils.defaultValue();
        if (!TextUtils.isEmpty(vipText)
                && !StringEncrypt.decrypt(new int[]{28478, 52504, 13661, 28783, 41307}, -1912294603).equals(vipText)
                && !StringEncrypt.decrypt(new int[]{28478, 52504, 3973, 35511, 41740}, -1912294603).equals(vipText)) {
            currentVipStatus.setText(vipText);
            currentVipStatus.setTextColor(ContextCompat.getColor(this, R.color.mine2_gold));
            if (vipOpenedBadge != null) {
                vipOpenedBadge.setVisibility(View.VISIBLE);
            }
        } else {
            currentVipStatus.setText(StringEncrypt.decrypt(new int[]{28478, 52504, 3973, 35511, 41740}, -1912294603));
            currentVipStatus.setTextColor(subColor);
            if (vipOpenedBadge != null) {
                vipOpenedBadge.setVisibility(ConstEncrypt.decryptInt(-1571295240, 1473142061));
            }
        }
    }

    public final void onExchangeVip() {
        // As in bindEpisodeClicks, only state 0 continues with the exchange.
        switch (JniBridge.x2(-80006696)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.trigger();
                return;
            case 2:
                StateTwoHandler.trigger();
                return;
            case 3:
                UnsupportedHelper.trigger();
                return;
            default:
                NonInstantiable.trigger();
                return;
        }
        // This guards against a second tap while a request is pending, even if the button state is
        // out of date.
        if (exchanging) {
            return;
        }

        if (selectedCost <= 0) {
            ToastUtils.showShortToastNoContext(StringEncrypt.decrypt(new int[]{43987, 2377, 12446, 36081, 38210, 63324, 7195, 31610, 36105}, -1912294603));
            return;
        }

        // The balance comes from the displayed text, not from the server. Empty or non-numeric
        // text counts as 0, which leads to the insufficient-points toast.
        String balanceText = currentIntegralView.getText().toString().trim();
        int balance = 0;
        if (!balanceText.isEmpty()) {
            try {
                balance = Integer.parseInt(balanceText);
            } catch (NumberFormatException ignored) {
            }
        }

        // For example, if getDefaultCount() returned 10 and the chosen card were 30 days, 300
        // points would be required. A displayed balance of 250 would then show the toast with 300
        // in it.
        int requiredIntegral = NetworkChecker.getDefaultCount() * selectedCost;

        if (balance < requiredIntegral) {

            ToastUtils.showShortToastNoContext(StringEncrypt.decrypt(new int[]{31787, 1855, 3190, 19325, 18848, 27442, 64927, 43986}, -1912294603) + requiredIntegral + StringEncrypt.decrypt(new int[]{31787, 1855, 3190}, -1912294603));
            return;
        }

        // Only a check that passes sends the request, passing the card's day count.
        submitExchange(selectedCost);
    }

    public final void submitExchange(int days) {
        // The flag is set and the button disabled before the request goes out, so a quick second
        // tap cannot send another one.
        beginExchange();
        ApiClient client = new ApiClient();
        // The day count is sent to the server as the requested VIP length.
        client.fetchByIdAsync(days, new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String body, String code) {
                // As in bindEpisodeClicks, only state 0 hands the body to the UI thread. If
                // another state returns here, exchanging stays true.
                switch (JniBridge.x(-27158426)) {
                    case 0:
                        break;
                    case 1:
                        RuntimeThrower.trigger();
                        return;
                    case 2:
                        StateTwoHandler.trigger();
                        return;
                    case 3:
                        UnsupportedHelper.trigger();
                        return;
                    default:
                        NonInstantiable.trigger();
                        return;
                }
                runOnUiThread(() -> handleExchangeResponse(body, days));
            }

            @Override
            public void fail(int code, String message) {
                runOnUiThread(() -> showExchangeFailure(message));
            }

            private void handleExchangeResponse(String body, int days) {
                try {
                    JSONObject json = new JSONObject(body);
                    // A status field equal to the decoded constant counts as success; any other
                    // value, or a missing field, counts as failure.
                    if (json.optInt(StringEncrypt.decrypt(new int[]{28202, 55106, 7294, 19320}, 1333095052), 0) == ConstEncrypt.decryptInt(1519654015, -1358059926)) {
                        // The confirmed length comes from the response and falls back to the
                        // requested days when the field is absent.
                        int vipDays = json.optInt(StringEncrypt.decrypt(new int[]{28205, 55116, 7267}, 1333095052), days);
                        postDialog(StringEncrypt.decrypt(new int[]{16152, 46159, 32266, 6530}, 1333095052), StringEncrypt.decrypt(new int[]{3161, 34226, 19787, 10367}, 1333095052) + vipDays + StringEncrypt.decrypt(new int[]{14176, 38967, 18498}, 1333095052));
                        // Reloads the balance, VIP status and chart after a purchase.
                        initData();
                    } else {
                        // The server's message is shown when present, and a decoded default is
                        // shown otherwise.
                        String msg = json.optString(StringEncrypt.decrypt(new int[]{28196, 55112, 7273, 19310, 35359, 55860, 9367}, 1333095052), StringEncrypt.decrypt(new int[]{16152, 46159, 17707, 50744}, 1333095052));
                        postDialog(StringEncrypt.decrypt(new int[]{16152, 46159, 17707, 50744}, 1333095052), msg);
                    }
                } catch (Exception e) {
                    // Unparseable bodies show a dialog with the exception's message appended.
                    postDialog(StringEncrypt.decrypt(new int[]{14200, 23048}, 1333095052), StringEncrypt.decrypt(new int[]{16152, 46159, 17707, 50744, 30052}, 1333095052) + e.getMessage());
                } finally {
                    // Runs on every path through the parse, including the exception path, so the
                    // button is re-enabled after any parsed or unparsed reply.
                    resetExchangeState();
                }
            }

            // Shows the transport failure message and then clears the in-flight flag. As in
            // bindEpisodeClicks, only state 0 does this; any other state leaves exchanging set.
            public final void showExchangeFailure(String message) {
                switch (JniBridge.x1(-727318756)) {
                    case 0:
                        break;
                    case 1:
                        RuntimeThrower.trigger();
                        return;
                    case 2:
                        StateTwoHandler.trigger();
                        return;
                    case 3:
                        UnsupportedHelper.trigger();
                        return;
                    default:
                        NonInstantiable.trigger();
                        return;
                }
                postDialog(StringEncrypt.decrypt(new int[]{14200, 23048}, 1333095052), message);
                resetExchangeState();
            }
        });
    }

    /**
     * Opens the in-flight window that resetExchangeState closes.
     */
    public final void beginExchange() {
        exchanging = true;
        refreshExchangeButton();
    }

    /**
     * Only reached from the exchange listener. Until it runs, exchanging stays true and the button
     * stays disabled. As in bindEpisodeClicks, only state 0 clears the flag.
     */
    public final void resetExchangeState() {
        switch (JniBridge.x2(56211463)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.trigger();
                return;
            case 2:
                StateTwoHandler.trigger();
                return;
            case 3:
                UnsupportedHelper.trigger();
                return;
            default:
                NonInstantiable.trigger();
                return;
        }
        exchanging = false;
        refreshExchangeButton();
    }

    /**
     * Activity.runOnUiThread runs the action at once when already on the UI thread, so callers on
     * either thread can use this.
     */
    public final void postDialog(String title, String msg) {
        runOnUiThread(() -> showMaterialDialog(title, msg));
    }

    /**
     * A single-button dialog whose callback does nothing. It is shown through the support fragment
     * manager.
     */
    public final void showMaterialDialog(String title, String msg) {
        MaterialConfirmDialog.newInstance()
                .setTitle(title)
                .setMessage(msg)
                .setPositiveText(StringEncrypt.decrypt(new int[]{22602, 49882}, -1912294603))
                .setCallback(() -> {
                })
                .show3(getSupportFragmentManager());
    }

    private void onRecordClick(View view) {
        openIntegralRecord();
    }

    /**
     * Opens the points history. The chart, the recent-change row and its text all lead here.
     */
    public final void openIntegralRecord() {
        startActivity(new Intent(this, Activity_Integral_Record.class));
    }

    private void onRedeemClick(View view) {
        openCardRedeem();
    }

    /**
     * Like the video and card-redeem paths, this is blocked while AppSettings.deviceModel is
     * empty.
     */
    public final void openInviteFriends() {
        if (TextUtils.isEmpty(AppSettings.deviceModel)) {
            ToastUtils.showToastDefault(this, StringEncrypt.decrypt(new int[]{43987, 51208, 9228, 23077}, -1912294603));
            return;
        }
        startActivity(new Intent(this, Activity_InviteFriends.class));
    }

    public final void openCardRedeem() {
        // As in bindEpisodeClicks, only state 0 continues to launch the redeem screen.
        switch (JniBridge.x2(-760387695)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.trigger();
                return;
            case 2:
                StateTwoHandler.trigger();
                return;
            case 3:
                UnsupportedHelper.trigger();
                return;
            default:
                NonInstantiable.trigger();
                return;
        }
        if (TextUtils.isEmpty(AppSettings.deviceModel)) {
            ToastUtils.showToastDefault(this, StringEncrypt.decrypt(new int[]{43987, 51208, 9228, 23077}, -1912294603));
            return;
        }
        // Launched through the registered launcher rather than startActivity, so the result comes
        // back to onCardRedeemResult.
        Intent intent = new Intent(this, Activity_CardRedeem.class);
        cardRedeemLauncher.launch(intent);
    }

    private void onCardRedeemResult(ActivityResult result) {
        // As in bindEpisodeClicks, only state 0 handles the result.
        switch (JniBridge.x(-1018107145)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.trigger();
                return;
            case 2:
                StateTwoHandler.trigger();
                return;
            case 3:
                UnsupportedHelper.trigger();
                return;
            default:
                NonInstantiable.trigger();
                return;
        }
        // Only RESULT_OK reloads the data; a cancelled redeem leaves the screen as it was.
        if (result.getResultCode() == RESULT_OK) {
            initData();
        }
    }

    /**
     * A null view is ignored.
     */
    private void applyGradientBackground(View v) {
        if (v == null) return;
        int page = ContextCompat.getColor(this, R.color.activity_background);
        // The wash color is the theme's themePrimaryLightBg, falling back to the page background.
        int wash = ThemeColors2.resolveThemeColor(this, R.attr.themePrimaryLightBg, page);

        // In day mode, the wash is first lightened toward white by a decoded fraction; in night
        // mode, the theme color is used as is.
        if (!ThemeManager.isSystemNightMode(this)) {
            wash = ColorUtils.blendARGB(wash, 0xFFFFFFFF, ConstEncrypt.decryptFloat(-1066038217, 195097127));
        }
        // mid blends the wash toward the page color, so the gradient fades from the wash at the
        // top to the plain page background at the bottom.
        int mid = ColorUtils.blendARGB(wash, page, ConstEncrypt.decryptFloat(-1940689409, 1187700514));
        GradientDrawable bg = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{wash, mid, page});
        v.setBackground(bg);
    }

}

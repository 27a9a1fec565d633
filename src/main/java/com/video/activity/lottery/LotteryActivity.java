/*
 * Runs a prize-draw screen in which a grid of prizes spins to a server-chosen cell, after which a
 * result card, sparks and vibration show the outcome and the draw history is listed below. A
 * LotteryRepository owns the counts, prizes, rules and paged records, and every view refresh reads
 * from it. A draw starts either from the grid's go button or, through a rewarded ad, from the
 * chances hint, and both paths end in performDraw. The requesting, loading and loadingMore flags
 * stop overlapping requests and decide when the go button and the chances hint are enabled.
 * Scrolling near the bottom of the page fetches further record pages and appends them as rows.
 */
package com.video.activity.lottery;

import android.AdHelper;
import android.UnsupportedHelper;
import android.ToastUtils;
import android.SystemBarsHelper;
import android.RuntimeThrower;
import android.content.Context;
import android.content.Intent;
import android.PrefsHelper;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.DeerFaceUtils;
import android.EmptyStateHelper;
import android.AppSettings;
import android.AdPlacements;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.ThemeColors2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.ResourceInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.ValuePair;
import android.ThemeManager;
import android.NonInstantiable;
import android.StateTwoHandler;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;
import com.video.view.LotteryGridView;
import com.video.view.LotterySparkView;

import java.util.List;

public class LotteryActivity extends BaseActivity {

    /**
     * View references are looked up once in initView; most later uses test the reference through a
     * JniBridge.jo check before touching it.
     */
    public LotteryGridView gridView;
    public LinearLayout recordsList;
    public TextView freeCountText;
    public TextView videoCountText;
    public TextView chancesHintText;
    public View resultOverlay;
    public View resultCard;
    public TextView resultHeading;
    public TextView resultTitle;
    public TextView resultSubtitle;
    public android.widget.ImageView resultIcon;
    public TextView pityHintText;
    public TextView recordsFooter;
    public View loadingOverlay;
    public ProgressBar loadingBar;
    public android.widget.ScrollView lotteryScroll;
    public View noRecordsView;
    public LotterySparkView sparkView;
    public View integralLayout;
    public TextView integralText;

    /**
     * Created in initView; every refresh, draw and paging method reads it, so initView has to run
     * before loadData or any click handler.
     */
    public LotteryRepository lotteryModel;
    /**
     * Set true from the start of performDraw until applyDrawResult runs after the spin, or until
     * onFail runs; it blocks new draws and disables both draw controls meanwhile.
     */
    public boolean requesting;
    /**
     * True only while the full refresh in loadData is in flight; both of its callbacks clear it
     * before calling refreshViews.
     */
    public boolean loading;
    /**
     * Guards the record-paging request so a scroll event cannot start a second page load while one
     * is running.
     */
    public boolean loadingMore;

    /**
     * Paints a three-stop vertical gradient, from the primary colour through a mix of primary and
     * background to the plain background, so the top of the page fades into the activity
     * background.
     */
    private void applyTopGradient(View topWash) {
        if (JniBridge.jo(topWash, -1235461047, 1755595249, 727822181) == null) {
            return;
        }

        int backgroundColor = ContextCompat.getColor(this, R.color.activity_background);
        int primaryColor = ThemeColors2.resolveThemeColor(this, R.attr.themePrimaryLightBg, backgroundColor);
        // In the branch taken when the night-mode check gives 0, the primary colour is first
        // blended toward white, which lightens the top stop.
        if (JniBridge.ji(ThemeManager.isSystemNightMode(this) ? 1 : 0, -365562797, -1768846861, -1992437891) == 0) {
            primaryColor = ColorUtils.blendARGB(primaryColor, Color.WHITE, ConstEncrypt.c(291570357, -625705819));
        }
        int topColor = primaryColor;
        // The middle stop is a blend of the top and background colours, so the gradient changes in
        // two even steps instead of one sharp jump.
        int middleColor = ColorUtils.blendARGB(topColor, backgroundColor, ConstEncrypt.c(747978060, -435384431));

        topWash.setBackground(new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{topColor, middleColor, backgroundColor}
        ));
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, LotteryActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lottery;
    }

    @Override
    public void initView() {
        // Work continues only when JniBridge.x1 returns 0; each other value calls one of the fail
        // helpers and returns before any view is set up, and the same guard pattern opens many
        // methods below.
        switch (JniBridge.x1(1955811431)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.fail();
                return;
            case 2:
                StateTwoHandler.fail();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.fail();
                return;
        }
        // The status bar icons are set light or dark from the same night-mode check, and the
        // navigation bar uses the activity background so it matches the bottom of the gradient.
        boolean isLight = JniBridge.ji(ThemeManager.isSystemNightMode(this) ? 1 : 0, 47322909, -676671672,
                551643784) == 0;
        SystemBarsHelper.forActivity(this)
                .resetStatusBarColor().setLightStatusBars(isLight).setNavigationBarColor(R.color.activity_background).apply();

        lotteryModel = new LotteryRepository();

        TextView headerTitle = findViewById(R.id.tv_title);
        if (JniBridge.jo(headerTitle, -295815023, -859067141, -687069513) != null) {
            headerTitle.setText(StringEncrypt.r(new int[]{21216, 14892, 7286, 28826}, -1308759801));
        }

        TextView rightBtn = (TextView) findViewById(R.id.tv_right);
        if (JniBridge.jo(rightBtn, 1728349025, -1252530436, 667604800) != null) {
            // Hides or otherwise changes the right header button with a ConstEncrypt visibility
            // value; the screen never attaches a listener to it.
            rightBtn.setVisibility(ConstEncrypt.a(-582959344, 685313477));
        }

        gridView = findViewById(R.id.lottery_grid);
        freeCountText = findViewById(R.id.tv_free_count);
        videoCountText = findViewById(R.id.tv_video_count);
        chancesHintText = findViewById(R.id.tv_chances_hint);
        pityHintText = findViewById(R.id.tv_pity_hint);
        lotteryScroll = findViewById(R.id.scroll_lottery);
        recordsList = findViewById(R.id.ll_records);
        noRecordsView = findViewById(R.id.tv_no_records);
        if (JniBridge.jo(noRecordsView, 1013352103, 32300534, -938219124) != null) {
            // Only the top and bottom padding are replaced, in dp converted by toPx; left and
            // right padding are kept as laid out.
            noRecordsView.setPadding(
                    noRecordsView.getPaddingLeft(),
                    toPx(ConstEncrypt.a(-971828719, 864723166)),
                    noRecordsView.getPaddingRight(),
                    toPx(ConstEncrypt.a(1400367079, -1494330058))
            );
            EmptyStateHelper.show(noRecordsView, R.drawable.deer_face_mischief,
                    StringEncrypt.r(new int[]{33600, 55645, 6594, 19313, 45561, 13106, 6518}, -1308759801),
                    StringEncrypt.r(new int[]{21363, 58951, 62750, 41497, 35556, 54422, 4612}, -1308759801), null, null);
        }
        recordsFooter = findViewById(R.id.tv_records_footer);
        // The scroll listener is attached here, before any records exist, but onScrollChanged
        // returns early until the repository reports more pages.
        setupScrollListener();

        resultOverlay = findViewById(R.id.overlay_result);
        resultCard = findViewById(R.id.ll_result_card);
        resultHeading = findViewById(R.id.tv_result_heading);
        resultTitle = findViewById(R.id.tv_result_title);
        resultSubtitle = findViewById(R.id.tv_result_subtitle);
        resultIcon = findViewById(R.id.iv_result_icon);
        loadingOverlay = findViewById(R.id.fl_loading_overlay);
        loadingBar = findViewById(R.id.progress_loading);
        sparkView = findViewById(R.id.spark_result);
        integralLayout = findViewById(R.id.ll_lottery_integral);
        integralText = findViewById(R.id.tv_lottery_integral);
        View topWash = findViewById(R.id.v_lottery_top_wash);
        // The gradient needs the view to be found first; applyTopGradient returns early if the
        // view check fails.
        applyTopGradient(topWash);

        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        // The grid's go button leads to onGoClicked, while the chances hint, if present, leads to
        // the ad-based requestDraw path.
        gridView.setGoClickListener(this::onGoClicked);
        if (JniBridge.jo(chancesHintText, -1828109603, 1626205474, 108862754) != null) {
            chancesHintText.setOnClickListener(this::onChancesClick);
        }
    }

    /**
     * Closes the screen after the same JniBridge.x1 guard used in initView.
     */
    private void onBackClick(View v) {
        switch (JniBridge.x1(-1360010875)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.fail();
                return;
            case 2:
                StateTwoHandler.fail();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.fail();
                return;
        }
        finish();
    }

    @Override
    public void initData() {
        loadData();
    }

    /**
     * A missing AppSettings.deviceModel closes the screen with a toast before any request;
     * otherwise the loading overlay is shown and the go button is disabled until the refresh
     * callback fires.
     */
    public final void loadData() {
        if (JniBridge.ji(TextUtils.isEmpty(AppSettings.deviceModel) ? 1 : 0, -552382226, 1845221852, 1198603247) != 0) {
            ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{34671, 58548, 2224, 30361}, -1308759801));
            finish();
            return;
        }

        loading = true;
        showLoadingOverlay(true);
        // Called after loading is set so the go button is already disabled while the refresh is
        // pending.
        updateGoClickable();

        lotteryModel.refresh(new LotteryRepository.LoadCallback() {
            @Override
            public void onSuccess(Object result) {
                // The generic callback hands the result to the typed overload, which ignores the
                // value and only redraws the views.
                onSuccess((Void) result);
            }

            public void onSuccess(Void result) {
                switch (JniBridge.x(-1472225585)) {
                    case 0:
                        break;
                    case 1:
                        RuntimeThrower.fail();
                        return;
                    case 2:
                        StateTwoHandler.fail();
                        return;
                    case 3:
                        UnsupportedHelper.fail();
                        return;
                    default:
                        NonInstantiable.fail();
                        return;
                }
                loading = false;
                showLoadingOverlay(false);
                refreshViews();
            }

            @Override
            public void onFail(String message) {
                // On failure the views are still refreshed, so whatever the repository already
                // holds is shown and the controls are re-enabled.
                loading = false;
                showLoadingOverlay(false);
                ToastUtils.showToastDefault(LotteryActivity.this, message);
                refreshViews();
            }
        });
    }

    /**
     * Redraws everything from the repository in one pass: score, both counters, the prize grid,
     * rules hint, records list, go button state and chances hint.
     */
    public final void refreshViews() {
        updateIntegral();
        setCountText(freeCountText, lotteryModel.getTotalCount());
        setCountText(videoCountText, lotteryModel.getRemainingCount());
        gridView.setPrizes(lotteryModel.getResults());
        updatePityHint();
        refreshRecords();
        updateGoClickable();

        if (JniBridge.jo(chancesHintText, -163989887, 188726796, 144685648) != null) {
            // The chances hint is usable only when the repository has remaining chances and
            // neither a draw nor a full refresh is running; otherwise it is dimmed to a
            // ConstEncrypt alpha and disabled.
            boolean canDraw = JniBridge.ji(lotteryModel.hasRemaining() ? 1 : 0, -36662283, -880414088, -1009986736) != 0
                    && JniBridge.ji(requesting ? 1 : 0, 1774187948, 1741073902, -69145953) == 0
                    && JniBridge.ji(loading ? 1 : 0, 483664017, -633022803, 856245473) == 0;
            chancesHintText.setAlpha(JniBridge.ji(canDraw ? 1 : 0, -1368795636, 520300133, 1156793012) != 0 ? 1f
                    : ConstEncrypt.c(-1398724136, 1742667107));
            chancesHintText.setEnabled(canDraw);
        }
    }

    /**
     * The go button needs total chances left and must be idle: no draw request, no full refresh
     * and no spin in progress, so a tap mid-spin is never accepted.
     */
    public final void updateGoClickable() {
        boolean enabled = JniBridge.ji(lotteryModel.hasTotalCount() ? 1 : 0, 1289575691, 2102155531, -1006061859) != 0
                && JniBridge.ji(requesting ? 1 : 0, -1864677595, 259285882, 1781962370) == 0
                && JniBridge.ji(loading ? 1 : 0, 668087525, 219978467, -547939109) == 0
                && JniBridge.ji(gridView.isSpinning() ? 1 : 0, 1354021832, -1513417513, 15080898) == 0;
        gridView.setGoClickable(enabled);
    }

    /**
     * Writes the integer as plain text, skipping a text view whose check fails, such as one
     * missing from the layout.
     */
    public final void setCountText(TextView textView, int value) {
        switch (JniBridge.x1(852181968)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.fail();
                return;
            case 2:
                StateTwoHandler.fail();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.fail();
                return;
        }
        if (JniBridge.jo(textView, -2143984578, 778486306, 1539970241) != null) {
            textView.setText(String.valueOf(value));
        }
    }

    /**
     * Shows the repository's rules text, or hides the hint with a ConstEncrypt visibility value
     * when the rules are null or empty.
     */
    public final void updatePityHint() {
        if (JniBridge.jo(pityHintText, 22684553, 2028852112, -1943125308) == null) {
            return;
        }

        String rules = lotteryModel.getRules();
        if (JniBridge.ji(TextUtils.isEmpty(rules) ? 1 : 0, 1029687157, 135782948, -1060006004) != 0) {
            pityHintText.setVisibility(ConstEncrypt.a(-775329684, 609278649));
            return;
        }

        pityHintText.setText(rules);
        pityHintText.setVisibility(View.VISIBLE);
    }

    /**
     * Direct draw from the go button; it ignores taps while a request, spin or refresh is active.
     */
    public final void onGoClicked() {
        if (JniBridge.ji(requesting ? 1 : 0, 798918091, -513258100, 997161626) != 0
                || JniBridge.ji(gridView.isSpinning() ? 1 : 0, 1516950224, 2056377953, -714951060) != 0
                || JniBridge.ji(loading ? 1 : 0, -69783497, 569798581, 800648543) != 0) {
            return;
        }

        // When no total chances remain, a toast is chosen by hasRemaining: one text when ad-based
        // chances still exist, another when none do, and no draw starts.
        if (JniBridge.ji(lotteryModel.hasTotalCount() ? 1 : 0, -566554890, -1786545030, -1105084335) == 0) {
            if (JniBridge.ji(lotteryModel.hasRemaining() ? 1 : 0, -1029578382, 743998417, 459329662) != 0) {
                Toast.makeText(this, StringEncrypt.r(new int[]{24021, 14533, 5610, 19644, 46429, 52650, 7599, 61923, 38698, 54410, 2748, 32159, 4276, 17220, 27645, 3844}, -1308759801), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, StringEncrypt.r(new int[]{16978, 53273, 5610, 19644, 46429, 52650, 7599, 61923, 41675, 64168, 13553, 18507, 52565}, -1308759801), Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // Starts a draw with its own fixed message string, which differs from the one used after
        // an ad reward.
        performDraw(StringEncrypt.r(new int[]{3326, 46478, 32430, 10665}, -1308759801));
    }

    private void onChancesClick(View v) {
        requestDraw();
    }

    /**
     * Draw path from the chances hint; after the same busy checks as onGoClicked, it needs
     * remaining chances and then shows a rewarded ad for the lottery placement.
     */
    public final void requestDraw() {
        if (JniBridge.ji(requesting ? 1 : 0, 1843682296, 277831472, -1997359595) != 0
                || JniBridge.ji(gridView.isSpinning() ? 1 : 0, -473319013, 946615679, 775700025) != 0
                || JniBridge.ji(loading ? 1 : 0, -1464858457, 1704507207, 951127357) != 0) {
            return;
        }

        if (JniBridge.ji(lotteryModel.hasRemaining() ? 1 : 0, 621709847, 1843088879, -1119062747) == 0) {
            Toast.makeText(this, StringEncrypt.r(new int[]{16978, 53273, 63245, 45405, 35346, 57812, 11522, 27551, 39223, 54953, 16112}, -1308759801), Toast.LENGTH_SHORT).show();
            return;
        }

        // The draw only happens later, in onRewardResult, once the ad reports whether it rewarded.
        AdHelper.showAdWithCallback(this, AdPlacements.LOTTERY_DRAW, (isRewarded, adAmount) -> onRewardResult(isRewarded, adAmount));
    }

    /**
     * Receives the ad outcome; adAmount is not used here, and only the rewarded flag is passed on.
     */
    public final void onRewardResult(boolean rewarded, double adAmount) {
        switch (JniBridge.x2(1024346448)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.fail();
                return;
            case 2:
                StateTwoHandler.fail();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.fail();
                return;
        }
        // Moves the follow-up onto the UI thread, because performDraw and the toast both touch
        // views whatever thread the ad callback runs on.
        runOnUiThread(() -> onSubmitResult(rewarded));
    }

    /**
     * A reward starts a draw with the ad-path message; no reward only shows a toast and leaves
     * counters and flags untouched.
     */
    public final void onSubmitResult(boolean success) {
        if (JniBridge.ji(success ? 1 : 0, 2092529130, 1758373865, -504471330) != 0) {
            performDraw(StringEncrypt.r(new int[]{3310, 46485, 32431, 10665, 59584}, -1308759801));
        } else {
            ToastUtils.showToastDefault(LotteryActivity.this, StringEncrypt.r(new int[]{34138, 49911, 10234, 42217, 6051, 13173, 55278, 34106}, -1308759801));
        }
    }

    /**
     * Shared draw step for both paths: it marks a request in flight, locks the go button, gives a
     * short vibration, then asks the repository for an entry.
     */
    public final void performDraw(String message) {
        switch (JniBridge.x2(-1989326334)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.fail();
                return;
            case 2:
                StateTwoHandler.fail();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.fail();
                return;
        }
        requesting = true;
        // The button is locked directly rather than through updateGoClickable, so it stays locked
        // until applyDrawResult or onFail re-evaluates it.
        gridView.setGoClickable(false);
        vibrateShort();

        // On success requesting stays true through the whole spin; only applyDrawResult, called at
        // the end of the spin, clears it.
        lotteryModel.fetchEntry(message, new LotteryRepository.LoadCallback() {
            public final void applyDrawFromCallback(LotteryRepository.LotteryEntry result) {
                applyDrawResult(result);
            }

            public void onDrawSuccess(LotteryRepository.LotteryEntry result) {
                // Let the grid finish its spin before the result is applied.
                gridView.startSpin(result.index, () -> applyDrawFromCallback(result));
            }

            // The generic result is cast to a LotteryEntry; its index selects the grid cell where
            // the spin stops.
            @Override
            public void onSuccess(Object result) {
                onDrawSuccess((LotteryRepository.LotteryEntry) result);
            }

            // A failed request unlocks the controls at once and shows the repository's message; no
            // spin or result card appears.
            @Override
            public void onFail(String message) {
                requesting = false;
                updateGoClickable();
                ToastUtils.showToastDefault(LotteryActivity.this, message);
            }
        });
    }

    /**
     * Applies a finished draw after the spin: clears requesting, refreshes counters, controls,
     * records and rules, stores any won points, then vibrates and schedules the result card.
     */
    public final void applyDrawResult(LotteryRepository.LotteryEntry lotteryEntry) {
        switch (JniBridge.x1(-995408503)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.fail();
                return;
            case 2:
                StateTwoHandler.fail();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.fail();
                return;
        }
        requesting = false;
        setCountText(freeCountText, lotteryModel.getTotalCount());
        setCountText(videoCountText, lotteryModel.getRemainingCount());
        updateGoClickable();

        // requesting is already false here, so only hasRemaining decides the hint state, unlike
        // the wider check in refreshViews.
        if (JniBridge.jo(chancesHintText, 154217964, -1940431959, 1895810200) != null) {
            boolean hasRemaining = lotteryModel.hasRemaining();
            chancesHintText.setAlpha(JniBridge.ji(hasRemaining ? 1 : 0, 1810763738, 299558873, -1884464418) != 0 ? 1f
                    : ConstEncrypt.c(1594438545, -1804146902));
            chancesHintText.setEnabled(hasRemaining);
        }

        refreshRecords();
        updatePityHint();
        // Only entries with a positive count touch stored points; persistPrize runs first so
        // updateIntegral reads the value just written.
        if (lotteryEntry.count > 0) {
            persistPrize(lotteryEntry);
            updateIntegral();
        }
        // The entry is turned into a ResourceInfo against the current prize list; its level drives
        // vibration, heading text, icon and sparks.
        ResourceInfo lotteryResult = lotteryEntry.toResult(lotteryModel.getResults());
        vibratePattern(lotteryResult.level);
        // The card is posted on the grid with a ConstEncrypt delay, so it appears a moment after
        // the spin settles rather than over it.
        gridView.postDelayed(() -> showResultDeferred(lotteryResult), ConstEncrypt.b(-7838938637166346496L, -817006324951495463L));
    }

    /**
     * Delayed entry point for the result card, guarded like the other handlers before it calls
     * showResultCard.
     */
    public final void showResultDeferred(ResourceInfo lotteryResult) {
        switch (JniBridge.x1(1243874951)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.fail();
                return;
            case 2:
                StateTwoHandler.fail();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.fail();
                return;
        }
        showResultCard(lotteryResult);
    }

    /**
     * Works out the new point total and writes it to AppSettings.logLevel and shared preferences.
     */
    public final void persistPrize(LotteryRepository.LotteryEntry lotteryEntry) {
        int rank = lotteryEntry.rank;
        // A negative rank means the entry carries no total; when logLevel exists, one is derived
        // by JniBridge.f from the current points and the entry count.
        if (rank < 0 && JniBridge.jo(AppSettings.logLevel, 188708412, 1356614859, -1367701462) != null) {
            rank = JniBridge.f(AppSettings.logLevel.getIntegral(), lotteryEntry.count);
        }

        // If no total could be found, nothing is stored and AppSettings.initialized is left as it
        // was.
        if (rank < 0) {
            return;
        }

        if (JniBridge.jo(AppSettings.logLevel, 866930086, -598133332, 443337431) != null) {
            AppSettings.logLevel.setIntegral(rank);
        }

        // The total is saved under a fixed key in the AppSettings.spName preferences with apply,
        // which writes asynchronously.
        PrefsHelper.editPrefs(getApplicationContext(), AppSettings.spName)
                .putInt(StringEncrypt.r(new int[]{3309, 46479, 32430, 10686, 59632, 47339, 17997, 3739, 50336, 41958, 25870, 12111, 39198}, -1308759801), rank).apply();
        AppSettings.initialized = true;
    }

    /**
     * Fills and animates the result overlay; level above zero counts as a win and picks the
     * celebrating icon, the win heading and sparks.
     */
    public final void showResultCard(ResourceInfo lotteryResult) {
        boolean won = lotteryResult.level > 0;
        resultHeading.setText(JniBridge.ji(won ? 1 : 0, -1542710710, 514559618, 1329473045) != 0
                ? StringEncrypt.r(new int[]{27893, 57440, 64892, 30299}, -1308759801)
                : StringEncrypt.r(new int[]{23829, 54873, 12102, 31301}, -1308759801));
        // The card's title comes from the result's url field and the subtitle from its
        // description.
        resultTitle.setText(lotteryResult.url);
        resultSubtitle.setText(lotteryResult.description);

        if (JniBridge.jo(resultIcon, 31217073, -1399609629, 1490436495) != null) {
            DeerFaceUtils.setFace(resultIcon, JniBridge.ji(won ? 1 : 0, -1570614005, 1532158028, 212404122) != 0
                    ? R.drawable.deer_face_celebrate : R.drawable.deer_face_pout);
            resultIcon.setAlpha(1f);
        }

        resultOverlay.setVisibility(View.VISIBLE);
        // Made visible at zero alpha so the overlay can fade in from transparent instead of
        // appearing at once.
        resultOverlay.setAlpha(0f);

        // Before the first layout the card height is 0, so a ConstEncrypt dp height is used to
        // push it fully below its resting place; for example a laid-out 600 px card plus a 40 px
        // margin starts 640 px down.
        float cardHeight = resultCard.getHeight() > 0 ? resultCard.getHeight() : toPx(ConstEncrypt.a(-1122827768, 1217049037));
        resultCard.setTranslationY(cardHeight + toPx(ConstEncrypt.a(-1166546587, 1341021088)));

        resultOverlay.animate()
                .alpha(1f)
                .setDuration(ConstEncrypt.b(7847649738552593266L, 826239141917555047L))
                .start();

        resultCard.animate()
                .translationY(0)
                .setDuration(ConstEncrypt.b(4135163890162938983L, 6844374545608378310L))
                .setInterpolator(new DecelerateInterpolator(ConstEncrypt.c(1819369140, -1507581788)))
                .start();

        // Starts the icon pop and the staggered text fade-ins while the overlay and card
        // animations run.
        popInIcon(won);

        if (JniBridge.ji(won ? 1 : 0, 1338643778, -452365451, 1599788266) != 0
                && JniBridge.jo(sparkView, 48256602, -1465781154, 1607995609) != null) {
            // Sparks get one of two ConstEncrypt intensities, picked by comparing the level with 3
            // through JniBridge.jlt.
            float intensity = !JniBridge.jlt(lotteryResult.level, 3, -2080757341, -1624046890, -380593752)
                    ? ConstEncrypt.c(1633256721, -1422719745) : ConstEncrypt.c(1841767919, -1476857516);
            // Two bursts are scheduled on the overlay with separate delays; each one returns early
            // if the card has been dismissed by then.
            resultOverlay.postDelayed(() -> animateSpark(intensity), ConstEncrypt.b(-5354312429618135359L, -3301491529054466836L));
            resultOverlay.postDelayed(() -> updateSparkForResult(lotteryResult), ConstEncrypt.b(7953169575732819463L, 702634468575676114L));
        }

        // Listeners are set again on each display, which replaces the earlier ones, so repeated
        // draws do not stack handlers.
        findViewById(R.id.tv_result_confirm).setOnClickListener(this::onConfirmClick);
        resultOverlay.setOnClickListener(this::onResultOverlayClick);
        // An empty listener consumes taps on the card, so only taps outside it reach the overlay
        // listener that dismisses.
        resultCard.setOnClickListener(v -> {});
    }

    /**
     * Resets the icon to a ConstEncrypt scale and rotation, then springs it back to full size and
     * upright with an overshoot; headings then fade in one after another using growing delays.
     */
    public final void popInIcon(boolean won) {
        if (JniBridge.jo(resultIcon, 1381628129, 833885035, -1770759849) != null) {
            // Cancelling first drops any pulse left from an earlier card, whose end action would
            // otherwise restart the shrink and restore chain.
            resultIcon.animate().cancel();
            resultIcon.setScaleX(ConstEncrypt.c(-1574965876, 1774883740));
            resultIcon.setScaleY(ConstEncrypt.c(468616831, -801376145));
            resultIcon.setRotation(ConstEncrypt.c(565286808, 365438277));
            resultIcon.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .rotation(0f)
                    .setStartDelay(ConstEncrypt.b(3353587859435282011L, 5266187525485653224L))
                    .setDuration(ConstEncrypt.b(8669711516825440836L, 2291795048249418385L))
                    .setInterpolator(new OvershootInterpolator(ConstEncrypt.c(1939218278, -971623391)))
                    .withEndAction(() -> onPopInEnd(won))
                    .start();
        }

        animateFadeSlideIn(resultHeading, ConstEncrypt.b(-4674485569289772577L, -2828273894021753890L));
        animateFadeSlideIn(resultTitle, ConstEncrypt.b(-1883847786088650023L, -9060066318054713048L));
        animateFadeSlideIn(resultSubtitle, ConstEncrypt.b(-2118884513412152524L, -8861076332186455915L));
    }

    /**
     * For a win, the end of the pop starts the pulse loop; a loss leaves the icon still.
     */
    public final void onPopInEnd(boolean won) {
        if (JniBridge.ji(won ? 1 : 0, 1400803742, 659750680, -2118788005) != 0) {
            shrinkIcon();
        }
    }

    /**
     * Second half of the pulse loop: grows the icon back to full size and then calls shrinkIcon
     * again.
     */
    public final void restoreIcon() {
        switch (JniBridge.x(-1457190706)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.fail();
                return;
            case 2:
                StateTwoHandler.fail();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.fail();
                return;
        }
        // The loop continues only while the icon exists and the overlay-visibility check gives 0;
        // ViewPropertyAnimator skips end actions on cancel, so the cancel in dismissResultCard
        // also stops it.
        if (JniBridge.jo(resultIcon, -1363482607, -906522905, -1831545813) != null
                && JniBridge.ji(resultOverlay.getVisibility(), 1210484004, -348775175, 1451830016) == 0) {
            resultIcon.animate()
                    .scaleX(1f).scaleY(1f)
                    .setDuration(ConstEncrypt.b(6110221450264471029L, 3698803079846942120L))
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .withEndAction(() -> shrinkIcon())
                    .start();
        }
    }

    /**
     * First half of the pulse loop: shrinks the icon to a ConstEncrypt scale, and its end action
     * calls restoreIcon.
     */
    public final void shrinkIcon() {
        if (JniBridge.jo(resultIcon, -1903139812, -694652549, -1382963270) != null
                && JniBridge.ji(resultOverlay.getVisibility(), -643184304, -2035569050, -1432627733) == 0) {
            resultIcon.animate()
                    .scaleX(ConstEncrypt.c(-1766362891, 1554095617)).scaleY(ConstEncrypt.c(1546494189, -1774498279))
                    .setDuration(ConstEncrypt.b(8468067542494526459L, 1304787513507777446L))
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .withEndAction(() -> restoreIcon())
                    .start();
        }
    }

    /**
     * Reverses showResultCard: stops the icon pulse, slides the card below its resting place and
     * fades the overlay out.
     */
    public final void dismissResultCard() {
        switch (JniBridge.x1(-1635489636)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.fail();
                return;
            case 2:
                StateTwoHandler.fail();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.fail();
                return;
        }
        if (JniBridge.jo(resultIcon, -1349517584, 24546049, 1533069100) != null) {
            resultIcon.animate().cancel();
        }

        // Uses the same height fallback as showResultCard, so a card that was never laid out still
        // leaves the screen completely.
        float targetY = resultCard.getHeight() > 0 ? resultCard.getHeight() : toPx(ConstEncrypt.a(574790952, -673501459));
        resultCard.animate()
                .translationY(targetY + toPx(ConstEncrypt.a(916509693, -1019649736)))
                .setDuration(ConstEncrypt.b(5733238382301377073L, 2886695392155320368L))
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();

        // The overlay is hidden only when the fade finishes, so it keeps catching taps until then;
        // a later showResultCard makes it visible again.
        resultOverlay.animate()
                .alpha(0f)
                .setDuration(ConstEncrypt.b(6074390976642368166L, 3734475490069770419L))
                .withEndAction(() -> {
                    hideResultOverlay();
                })
                .start();
    }

    /**
     * Sets the overlay to a ConstEncrypt visibility value, which the spark and pulse methods test
     * before they act.
     */
    public final void hideResultOverlay() {
        resultOverlay.setVisibility(ConstEncrypt.a(206712083, -104095802));
    }

    public final void onConfirmClick(View v) {
        dismissResultCard();
    }

    /**
     * Tapping the dimmed area outside the card dismisses it, after the JniBridge.x2 guard.
     */
    public final void onResultOverlayClick(View v) {
        switch (JniBridge.x2(-1207197486)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.fail();
                return;
            case 2:
                StateTwoHandler.fail();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.fail();
                return;
        }
        dismissResultCard();
    }

    /**
     * Shows or hides the loading overlay and its progress bar together, doing nothing if the
     * overlay view check fails.
     */
    public final void showLoadingOverlay(boolean visible) {
        if (JniBridge.jo(loadingOverlay, -307637787, 1703756642, 2109546586) != null) {
            loadingOverlay.setVisibility(JniBridge.ji(visible ? 1 : 0, -282493628, -1795374847, -1907618152) != 0
                    ? View.VISIBLE : ConstEncrypt.a(-195355151, 29536036));
            if (JniBridge.jo(loadingBar, 799194763, 1995698424, -1396114258) != null) {
                loadingBar.setVisibility(JniBridge.ji(visible ? 1 : 0, 2096708816, -549155478, 1445200743) == 0
                        ? ConstEncrypt.a(-2002321554, 2101300667) : View.VISIBLE);
                if (JniBridge.ji(visible ? 1 : 0, 2018303689, 2026070778, -183103762) != 0) {
                    // The indeterminate drawable is started from a posted task, so it runs after
                    // the visibility change rather than while the bar is still hidden.
                    loadingBar.post(() -> spinLoading());
                }
            }
        }
    }

    /**
     * Starts the bar's indeterminate drawable only when the JniBridge.i check on Animatable
     * passes; otherwise the drawable is left as it is.
     */
    public final void spinLoading() {
        Drawable drawable = loadingBar.getIndeterminateDrawable();
        if (JniBridge.ji(JniBridge.i(drawable, Animatable.class) ? 1 : 0, -877926779, 1874638357, 1368318541) != 0) {
            ((Animatable) drawable).start();
        }
    }

    /**
     * Chooses the footer text in priority order: hidden with no records, a loading text while any
     * load runs, a more-to-load text while pages remain, a count text above a ConstEncrypt
     * threshold, and an end text otherwise.
     */
    public final void updateRecordsFooter() {
        switch (JniBridge.x2(-757294679)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.fail();
                return;
            case 2:
                StateTwoHandler.fail();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.fail();
                return;
        }
        if (JniBridge.jo(recordsFooter, 1323844595, -777931555, 1792034291) == null) {
            return;
        }

        if (JniBridge.ji(lotteryModel.getRecords().isEmpty() ? 1 : 0, 1527709694, -1512606986, 188760021) != 0) {
            recordsFooter.setVisibility(ConstEncrypt.a(1649604636, -1748284727));
            return;
        }

        recordsFooter.setVisibility(View.VISIBLE);
        // Both the repository's own loading state and this screen's loadingMore flag show the
        // loading text, so either kind of fetch is reported.
        if (JniBridge.ji(lotteryModel.isLoading() ? 1 : 0, 1429189353, 1006306003, -1689451801) != 0
                || JniBridge.ji(loadingMore ? 1 : 0, 1905508396, 105827076, -2109425163) != 0) {
            recordsFooter.setText(StringEncrypt.r(new int[]{26619, 58068, 11371, 42673}, -1308759801));
            return;
        }

        if (JniBridge.ji(lotteryModel.hasMore() ? 1 : 0, -341960210, 1972297089, 1804170930) != 0) {
            recordsFooter.setText(StringEncrypt.r(new int[]{17042, 55093, 11371, 42673, 36443, 57752}, -1308759801));
            return;
        }

        // For example, with 57 items and the threshold below that, the footer joins a fixed
        // prefix, 57 and a fixed suffix into one text.
        long totalItems = lotteryModel.getTotalItems();
        if (totalItems > ConstEncrypt.b(6005569987873631723L, 3803014806574587702L)) {
            recordsFooter.setText(StringEncrypt.r(new int[]{24041, 46556}, -1308759801) + totalItems + StringEncrypt.r(new int[]{3256, 53917, 33223, 17773, 36774, 56950, 7993, 16489}, -1308759801));
            return;
        }

        recordsFooter.setText(StringEncrypt.r(new int[]{24633, 54005, 6207, 28886, 42537}, -1308759801));
    }

    /**
     * Shows the stored point total from AppSettings.logLevel, or hides the row when logLevel is
     * absent.
     */
    public final void updateIntegral() {
        if (JniBridge.jo(integralLayout, -1498419569, -998321916, -1756852906) == null
                || JniBridge.jo(integralText, 1999835387, -698045851, 1422788675) == null) {
            return;
        }
        if (JniBridge.jo(AppSettings.logLevel, -1234300144, -1361214092, -316005191) == null) {
            integralLayout.setVisibility(ConstEncrypt.a(511201308, -337517879));
            return;
        }
        // Negative totals are shown as 0; for example -5 is displayed as 0, and the stored value
        // is not changed.
        int integral = Math.max(0, AppSettings.logLevel.getIntegral());
        integralText.setText(String.valueOf(integral));
        integralLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Spawns one burst of particles at the icon's centre with the given intensity, skipping it if
     * the overlay check shows the card was already dismissed.
     */
    public final void animateSpark(float intensity) {
        if (JniBridge.ji(resultOverlay.getVisibility(), 1992994557, -1601456189, 601402339) != 0) {
            return;
        }
        float[] cx = computeSparkCenter(sparkView);
        sparkView.spawnParticles(cx[0], cx[1], intensity);
    }

    /**
     * Later second burst; levels below 3, judged by JniBridge.jlt, use full intensity 1.0 and
     * others a ConstEncrypt value.
     */
    public final void updateSparkForResult(ResourceInfo lotteryResult) {
        if (JniBridge.ji(resultOverlay.getVisibility(), -1749111215, 866631286, 1367384826) != 0) {
            return;
        }
        float[] cx = computeSparkCenter(sparkView);
        float intensity = !JniBridge.jlt(lotteryResult.level, 3, -110889323, 1417961481, 1484661825)
                ? ConstEncrypt.c(-184935971, 1053857843) : 1.0f;
        sparkView.spawnParticles(cx[0], cx[1], intensity);
    }

    /**
     * Returns the icon's centre in the fallback view's own coordinates, so particles start on the
     * icon wherever the two views sit.
     */
    public final float[] computeSparkCenter(View fallback) {
        if (JniBridge.jo(resultIcon, -1586530878, 1234126868, 494505739) == null) {
            // Without an icon the point falls back to the horizontal centre of the view and a
            // ConstEncrypt fraction of its height.
            return new float[]{fallback.getWidth() / 2.0F, fallback.getHeight() / ConstEncrypt.c(-1223948370, 47560051)};
        }
        int[] ix = new int[2];
        int[] ox = new int[2];
        resultIcon.getLocationInWindow(ix);
        fallback.getLocationInWindow(ox);
        // Window positions are subtracted, then half the icon size is added; for example an icon
        // at (300, 800) sized 120 by 120 over a spark view at (0, 200) gives (360, 660).
        return new float[]{
                ix[0] - ox[0] + resultIcon.getWidth() / 2.0F,
                ix[1] - ox[1] + resultIcon.getHeight() / 2.0F
        };
    }

    /**
     * Gives a brief buzz when a draw starts; returns quietly on devices without a usable vibrator.
     */
    public final void vibrateShort() {
        android.os.Vibrator v = getVibrator();
        if (JniBridge.jo(v, 80487451, 167033390, -123654936) == null) {
            return;
        }
        // The SDK check chooses between VibrationEffect.createOneShot with the default amplitude
        // (-1) and the older vibrate(long) call.
        if (!JniBridge.jlt(Build.VERSION.SDK_INT, ConstEncrypt.a(2085524383, -1982389928), 785184987, 490623274, -966059220)) {
            v.vibrate(VibrationEffect.createOneShot(ConstEncrypt.b(-6787920147142400201L, -4155871018192890378L), -1));
        } else {
            v.vibrate(ConstEncrypt.b(-9195737909626644524L, -1730162002509830891L));
        }
    }

    /**
     * Vibration rises with the prize level; level 0 or below, a loss, gives none.
     */
    public final void vibratePattern(int level) {
        if (level <= 0) return;
        android.os.Vibrator v = getVibrator();
        if (JniBridge.jo(v, 949987034, 1320808435, -2084570124) == null) return;
        // On the newer path, higher levels play a six-step waveform and lower levels a single
        // shot; on the older path the pattern array is passed to vibrate(long[], int).
        if (!JniBridge.jlt(Build.VERSION.SDK_INT, ConstEncrypt.a(-1667356053, 1762105516), -1826045863, -83639470, -1649233450)) {
            if (!JniBridge.jlt(level, 3, -160169369, 788786778, 753819360)) {
                // Timing and amplitude arrays pair by index, so both ConstEncrypt sizes must be at
                // least six for indexes 0 to 5; the zero amplitudes are silent gaps between three
                // pulses.
                long[] timing = new long[ConstEncrypt.a(314681363, -413656376)];
                timing[0] = ConstEncrypt.b(5268733101568711613L, 3351059737901918560L);
                timing[1] = ConstEncrypt.b(6838973113454941132L, 4141057706032390487L);
                timing[2] = ConstEncrypt.b(-8978511014452495016L, -1946966771047477319L);
                timing[3] = ConstEncrypt.b(5243958823883030855L, 3411862649398064092L);
                timing[4] = ConstEncrypt.b(3151148167706705523L, 5486571083574168722L);
                timing[5] = ConstEncrypt.b(518118105438926291L, 6966978940598159244L);
                int[] amps = new int[ConstEncrypt.a(1206851243, -1300847504)];
                amps[0] = 0;
                amps[1] = ConstEncrypt.a(1040683085, -878828968);
                amps[2] = 0;
                amps[3] = ConstEncrypt.a(-437225925, 275366970);
                amps[4] = 0;
                amps[5] = ConstEncrypt.a(1067754601, -901966261);
                // Repeat index -1 plays the waveform once instead of looping.
                v.vibrate(VibrationEffect.createWaveform(timing, amps, -1));
            } else {
                v.vibrate(VibrationEffect.createOneShot(ConstEncrypt.b(4163917077012260013L, 6797659453348255274L), -1));
            }
        } else {
            // The legacy vibrate(long[], int) pattern alternates off and on durations starting
            // with a wait, so the two-entry form is one pause and one pulse.
            long[] timing;
            if (!JniBridge.jlt(level, 3, -166130477, 1521667498, 1496478628)) {
                timing = new long[ConstEncrypt.a(1555126492, -1456936441)];
                timing[0] = ConstEncrypt.b(-8046087628092267160L, -591772369459308619L);
                timing[1] = ConstEncrypt.b(-558761810943822262L, -6943997763839720239L);
                timing[2] = ConstEncrypt.b(1860323719804854352L, 9101252947784372913L);
                timing[3] = ConstEncrypt.b(8300561807253723700L, 1490290398387628207L);
                timing[4] = ConstEncrypt.b(8252234025402109284L, 1520744270190198661L);
                timing[5] = ConstEncrypt.b(8623454151048307111L, 1167485740712694776L);
            } else {
                timing = new long[]{ConstEncrypt.b(-597321991391445364L, -8058359113973969839L), ConstEncrypt.b(1153650965249918953L, 8619186773498246510L)};
            }
            v.vibrate(timing, -1);
        }
    }

    /**
     * Returns the system vibrator only when the service exists and reports hardware; callers treat
     * null as no vibration.
     */
    public final android.os.Vibrator getVibrator() {
        switch (JniBridge.x1(-710464200)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.fail();
                return null;
            case 2:
                StateTwoHandler.fail();
                return null;
            case 3:
                UnsupportedHelper.fail();
                return null;
            default:
                NonInstantiable.fail();
                return null;
        }
        android.os.Vibrator v = ContextCompat.getSystemService(this, android.os.Vibrator.class);
        return (JniBridge.jo(v, 1385982795, -977065531, 1657204819) != null
                && JniBridge.ji(v.hasVibrator() ? 1 : 0, -1139156848, 785926528, 1733829581) != 0) ? v : null;
    }

    /**
     * Resets the view to transparent and shifted down by a dp offset, then animates it back in
     * place after the given delay; cancelling first keeps a running fade from fighting the reset.
     */
    public final void animateFadeSlideIn(View target, long delay) {
        if (JniBridge.jo(target, 2142198803, -996887979, 1319263387) == null) return;
        target.animate().cancel();
        target.setAlpha(0f);
        target.setTranslationY(toPx(ConstEncrypt.a(-830272047, 991608604)));
        target.animate()
                .alpha(1f)
                .translationY(0)
                .setStartDelay(delay)
                .setDuration(ConstEncrypt.b(-777814308269317161L, -7878007663420927962L))
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    /**
     * Converts dp to pixels with the display density and rounds to the nearest pixel; for example
     * 16 dp at density 2.75 is 44 px.
     */
    private int toPx(int dp) {
        switch (JniBridge.x2(-185788051)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.fail();
                return 0;
            case 2:
                StateTwoHandler.fail();
                return 0;
            case 3:
                UnsupportedHelper.fail();
                return 0;
            default:
                NonInstantiable.fail();
                return 0;
        }
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Attaches the paging scroll listener to the page's scroll view when the view check passes.
     */
    public final void setupScrollListener() {
        switch (JniBridge.x1(-993365189)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.fail();
                return;
            case 2:
                StateTwoHandler.fail();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.fail();
                return;
        }
        if (JniBridge.jo(lotteryScroll, -1517842463, 929067747, 1736331231) == null) {
            return;
        }
        lotteryScroll.setOnScrollChangeListener((v, sx, sy, osx, osy) -> onScrollChanged(v, sx, sy, osx, osy));
    }

    /**
     * Decides whether the user has scrolled near enough to the bottom to fetch the next record
     * page.
     */
    public final void onScrollChanged(android.view.View v, int sx, int sy, int osx, int osy) {
        // Only while scrolling down with more pages to fetch.
        if (JniBridge.jle(sy, osy, 1400724877, 1154960115, -499931741)) {
            return;
        }
        if (JniBridge.ji(loadingMore ? 1 : 0, 549874132, -531650270, 890270251) != 0
                || JniBridge.ji(lotteryModel.hasMore() ? 1 : 0, -358396404, 1191515187, 1480583394) == 0) {
            return;
        }

        // The scroll view's first child is the full content whose height is compared with the
        // visible height.
        View content = lotteryScroll.getChildAt(0);
        if (JniBridge.jo(content, 1590880065, 2113376314, -692271706) == null) {
            return;
        }

        // remaining is derived from the content height, the current scroll offset and the viewport
        // height, and the next page loads unless the JniBridge.jge test of remaining against this
        // dp distance holds.
        int triggerDistance = toPx(ConstEncrypt.a(1040934176, -879568999));
        int remaining = JniBridge.g(content.getHeight(), sy) - lotteryScroll.getHeight();
        if (!JniBridge.jge(remaining, triggerDistance, 986803033, -1433200438, 1708900686)) {
            loadMoreRecords();
        }
    }

    /**
     * Fetches the next page of records unless one is already loading, no pages remain, or the
     * repository is busy.
     */
    public final void loadMoreRecords() {
        if (JniBridge.ji(loadingMore ? 1 : 0, 1005370039, 956783111, -143502739) != 0
                || JniBridge.ji(lotteryModel.hasMore() ? 1 : 0, 1603689105, 514674958, -1264404158) == 0
                || JniBridge.ji(lotteryModel.isLoading() ? 1 : 0, -1261426956, -815439986, -1909666905) != 0) {
            return;
        }

        loadingMore = true;
        // The footer is updated at once so the loading text shows while the request runs.
        updateRecordsFooter();
        // The callback result is the number of records the repository added, which decides how
        // many rows to append.
        lotteryModel.loadFirstPage(new LotteryRepository.LoadCallback() {
            @Override
            public void onSuccess(Object result) {
                switch (JniBridge.x2(-575298450)) {
                    case 0:
                        break;
                    case 1:
                        RuntimeThrower.fail();
                        return;
                    case 2:
                        StateTwoHandler.fail();
                        return;
                    case 3:
                        UnsupportedHelper.fail();
                        return;
                    default:
                        NonInstantiable.fail();
                        return;
                }
                onMoreLoaded((Integer) result);
            }

            public void onMoreLoaded(Integer addedCount) {
                switch (JniBridge.x(-579900475)) {
                    case 0:
                        break;
                    case 1:
                        RuntimeThrower.fail();
                        return;
                    case 2:
                        StateTwoHandler.fail();
                        return;
                    case 3:
                        UnsupportedHelper.fail();
                        return;
                    default:
                        NonInstantiable.fail();
                        return;
                }
                // The flag is cleared before the footer update, so the footer leaves its loading
                // text.
                loadingMore = false;
                // Only new rows are added: with 30 records after adding 10, appendRecords starts
                // at index 20 and earlier rows stay in place.
                if (addedCount.intValue() > 0) {
                    // New records were appended to the end of the list.
                    appendRecords(lotteryModel.getRecords().size() - addedCount.intValue());
                }
                updateRecordsFooter();
            }

            @Override
            public void onFail(String message) {
                // On failure no rows change and no message is shown; a later scroll can try again
                // because loadingMore is cleared.
                loadingMore = false;
                updateRecordsFooter();
            }
        });
    }

    /**
     * Inflates one row per record from start to the end of the list, each preceded by a divider
     * except the very first row.
     */
    public final void appendRecords(int start) {
        switch (JniBridge.x2(-651833845)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.fail();
                return;
            case 2:
                StateTwoHandler.fail();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.fail();
                return;
        }
        if (JniBridge.jo(recordsList, -186844619, -391254947, -370629451) == null) {
            return;
        }

        List records = lotteryModel.getRecords();
        // A negative start returns at once, and the upper bound is checked against records.size()
        // through JniBridge.jlt before any view is added.
        if (start < 0 || !JniBridge.jlt(start, records.size(), 372951484, 737313860, -934150363)) return;
        LayoutInflater inflater = LayoutInflater.from(this);
        int dividerColor = ContextCompat.getColor(this, R.color.player2_divider);
        for (int i = start; !JniBridge.jge(i, records.size(), -1618240335, 857896366, 1496341442); i++) {
            // A divider goes before a row when it is not the first record or the list already
            // holds views, so a rebuilt list never begins with a divider.
            if (i > 0 || recordsList.getChildCount() > 0) {
                View divider = new View(this);
                divider.setBackgroundColor(dividerColor);
                // The divider height comes from a 1 dp value through JniBridge.j and is kept to at
                // least 1 px by Math.max, with a dp start margin.
                LinearLayout.LayoutParams dp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, JniBridge.j(toPx(1), 2)));
                dp.setMarginStart(toPx(ConstEncrypt.a(984073297, -817989982)));
                recordsList.addView(divider, dp);
            }

            // Each record is a ValuePair whose second holds the prize text and whose first holds
            // the time text.
            ValuePair record = (ValuePair) records.get(i);
            View row = inflater.inflate(R.layout.item_lottery_record_row, recordsList, false);
            TextView prizeView = row.findViewById(R.id.tv_record_prize);
            TextView timeView = row.findViewById(R.id.tv_record_time);
            prizeView.setText(record.second);
            // An empty time value is replaced by a fixed StringEncrypt text instead of being shown
            // blank.
            timeView.setText(JniBridge.ji(TextUtils.isEmpty(record.first) ? 1 : 0, 1132068565, 660531428, -1849776916) != 0
                    ? StringEncrypt.r(new int[0], -1308759801) : record.first);
            recordsList.addView(row);
        }
    }

    /**
     * Rebuilds the whole records section from the repository, doing nothing unless both the list
     * and the empty-state view checks pass.
     */
    public final void refreshRecords() {
        if (JniBridge.jo(recordsList, 919971055, 602175229, -525836081) == null
                || JniBridge.jo(noRecordsView, -960295219, 1776920855, 1521685767) == null) return;
        // All rows are removed first, so appendRecords(0) rebuilds from an empty list and no row
        // or divider is duplicated.
        recordsList.removeAllViews();
        boolean noRecords = JniBridge.ji(lotteryModel.getRecords().isEmpty() ? 1 : 0, 1546974621, -2036200459, 789531829) != 0;
        if (noRecords) {
            noRecordsView.setVisibility(View.VISIBLE);
            if (JniBridge.jo(recordsFooter, -21638818, 1225621125, 1109466374) != null) {
                recordsFooter.setVisibility(ConstEncrypt.a(-1374681835, 1535752128));
            }
        } else {
            noRecordsView.setVisibility(ConstEncrypt.a(-860121274, 958539155));
            // With records present, the empty view is hidden, every row is added again and the
            // footer is recomputed.
            appendRecords(0);
            updateRecordsFooter();
        }
    }

}

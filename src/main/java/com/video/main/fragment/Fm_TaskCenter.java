/*
 * Drives a task-center screen showing sign-in status, level progress and a task list, and relays
 * the user's taps on them to a RequestController presenter. onViewReady builds a TaskCenterPanel,
 * wires its click listeners and, for a logged-in user, binds any cached data before forcing a load
 * through requestLoad. Results come back through the ResponseView callbacks (showProfile,
 * applyConfig, showDetail, showError and others), which rebind the panel. taskData, lastJson and
 * lastLocale form a cache keyed by AppSettings.token, rewardInfo keeps the latest sign-in status,
 * and anchorRef keeps the tapped view until a reward arrives. Most callbacks dereference view
 * without a null check, and view is only set between onViewReady and onDestroyView.
 */
package com.video.main.fragment;

import android.app.Activity;
import android.ToastUtils;
import android.SystemBarsHelper;
import android.DailyPrefs;
import android.RequestController;
import android.SignCalendarDialog;
import android.SignInData;
import android.TaskBean;
import android.TaskCenterData;
import android.TaskLevelRewardsDialog;
import android.content.Context;
import android.content.Intent;
import android.AppSettings;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.ThemeManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.gson.Gson;
import com.video.R;
import com.video.activity.Activity_InviteFriends;
import com.video.activity.Activity_UserProfile;
import com.video.activity.TaskCenterAdapter;
import com.video.activity.TaskCenterPanel;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseFragment;
import com.video.main.MainActivity;
import com.video.main.login.LoginActivity;
import com.video.view.PullDownRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The same instance is both the panel's task listener and the presenter's ResponseView, so taps
 * and network results both end up in its methods.
 */
public class Fm_TaskCenter extends BaseFragment
        implements TaskCenterAdapter.OnTaskActionListener, RequestController.ResponseView {

    /**
     * Shared by all instances and used only by toJson2 to turn payloads into strings that can be
     * compared.
     */
    public static final Gson gson = new Gson();
    /**
     * Built at field initialisation with this fragment as its ResponseView, so the presenter
     * outlives any single view and calls back into whatever view is current.
     */
    public final RequestController presenter = new RequestController(this);
    public TaskCenterPanel view;
    /**
     * Created lazily by showSignCalendarDialog and dismissed and dropped in onDestroyView.
     */
    public SignCalendarDialog dialog;
    /**
     * Holds the level-rewards dialog, created lazily by showTaskList.
     */
    public TaskLevelRewardsDialog adapter;
    /**
     * taskData, lastJson and lastLocale are written together in showProfile and cleared together
     * in clearCache; lastLocale holds the AppSettings.token that was current when taskData was
     * stored.
     */
    public TaskCenterData taskData;
    public SignInData rewardInfo;
    public String lastJson;
    public String lastLocale;
    /**
     * Weak, so a removed row view is not kept alive while a request is in flight.
     */
    public WeakReference<View> anchorRef;
    public boolean embedded;
    /**
     * Set by requestLoad and cleared by showLoading and onViewReady; refreshLoginState reads it so
     * that it does not fire a second forced load.
     */
    public boolean loading;
    /**
     * Set once in tryLoadIfVisible and never reset in this class, so the progress animation runs
     * at most once per fragment instance.
     */
    public boolean loadRequested;
    /**
     * SystemClock.elapsedRealtime of the last load that passed the throttle in requestLoad.
     */
    public long lastRefreshTime;

    /**
     * Writes the flag under the same key expression that onAttachState reads, so the two
     * expressions must stay identical.
     */
    public static Fm_TaskCenter newInstance(boolean embedded) {
        Fm_TaskCenter fragment = new Fm_TaskCenter();
        Bundle args = new Bundle();
        args.putBoolean(StringEncrypt.r(new int[]{31875, 50684, 3788, 22995, 39064, 51336, 13866, 32484, 46278},
                143896766), embedded);
        fragment.setArguments(args);
        return fragment;
    }

    private static void applyTopPadding(View target, int top) {
        // Skips setPadding when the top padding already matches, which avoids a needless relayout
        // each time insets are dispatched.
        if (target.getPaddingTop() != top) {
            target.setPadding(
                target.getPaddingLeft(), top, target.getPaddingRight(), target.getPaddingBottom());
        }
    }

    private static int getStatusBarHeight(Context context) {
        int identifier = context.getResources()
                .getIdentifier(StringEncrypt.r(new int[]{31875, 50656, 3778, 22992, 39090, 51353, 13844, 32485, 46284,
                54171, 5451, 24366, 59775, 43988, 31055, 9810, 60478}, 143896766),
                StringEncrypt.r(new int[]{31892, 50685, 3790, 22977, 39081}, 143896766),
                StringEncrypt.r(new int[]{31889, 50682, 3783, 22998, 39080, 51331, 13871}, 143896766));
        // getIdentifier returns 0 when the resource is not found, so this yields 0 instead of
        // throwing.
        return identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : 0;
    }

    public static String toJson2(TaskCenterData bean) {
        try {
            return gson.toJson(bean);
        } catch (Exception e) {
            // A null result makes showProfile treat the payload as changed and rebind it.
            return null;
        }
    }

    /**
     * Both the AppSettings.loggedIn flag and a non-empty AppSettings.token are required.
     */
    public static boolean isLoggedIn() {
        // Also passed as the pull-down refresh gate in onViewReady.
        return AppSettings.loggedIn && !TextUtils.isEmpty(AppSettings.token);
    }

    @Override
    public void onAttachState() {
        Bundle args = getArguments();
        // Missing arguments or a missing key both give false, which is standalone mode.
        embedded = args != null && args.getBoolean(StringEncrypt.r(new int[]{31875, 50684, 3788, 22995, 39064, 51336,
                13866, 32484, 46278}, 143896766), false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_center;
    }

    @Override
    public void onViewReady(View root) {
        view = new TaskCenterPanel(root, this, embedded);
        // The back button is wired only in embedded mode, even when the panel has one in
        // standalone mode.
        if (view.backButton != null && embedded) {
            view.backButton.setOnClickListener(this::onBackClick);
        }
        view.signCalendarButton.setOnClickListener(this::onBannerClick);
        view.signInButton.setOnClickListener(this::onSignInClick);
        if (view.levelProgressHit != null) {
            view.levelProgressHit.setOnClickListener(this::onTaskListClick);
        }
        if (view.lotteryView != null) {
            view.lotteryView.setOnClickListener(this::openInviteFriends);
        }
        if (view.goLoginButton != null) {
            view.goLoginButton.setOnClickListener(this::openLogin);
        }
        if (view.refreshLayout != null) {
            view.refreshLayout.setRefreshGate(Fm_TaskCenter::isLoggedIn);
            view.refreshLayout.setOnRefreshListener(this::onPullRefresh);
        }

        // Embedded mode clears the bottom padding of the scroll view, while standalone mode
        // applies inset padding to the scroll view and status-bar padding to the content root.
        if (embedded) {
            applyBottomPadding(view.scrollView, 0);
        } else {
            applyInsetsPadding(view.scrollView);
            applyStatusBarPadding(view.contentRoot);
        }

        // Cards stay hidden until tryLoadIfVisible first starts the progress animation.
        if (!loadRequested) {
            view.hideCardsAlpha();
        }

        boolean loggedIn = isLoggedIn();
        view.setContentVisible(!loggedIn);
        // Cleared here so that requestLoad below sets it again, which stops a later
        // refreshLoginState from starting a second forced load while taskData is still null.
        loading = false;
        if (!loggedIn) {
            return;
        }

        // Cached data is dropped when AppSettings.token differs from the value recorded with it; taskData
        // then becomes null, so the user info is bound and a fresh load is issued.
        if (taskData != null && !TextUtils.equals(lastLocale, AppSettings.token)) {
            clearCache();
        }
        if (taskData != null) {
            bindTasks(taskData);
        } else {
            view.bindUserInfo();
        }
        // Always forced, so it bypasses the throttle even when cached data was just bound.
        requestLoad(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only standalone mode restyles the system bars, through showGuide.
        if (!embedded) {
            showGuide();
        }
        refreshLoginState();
        tryLoadIfVisible();
    }

    @Override
    public void onDestroyView() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Both dialogs are nulled so that the next view creates fresh ones with the current
        // context.
        dialog = null;
        if (adapter != null) {
            adapter.dismissDialog();
        }
        adapter = null;
        anchorRef = null;
        view = null;
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Nothing runs when the view is already destroyed, since refreshLoginState dereferences
        // view.
        if (!hidden && view != null) {
            refreshLoginState();
            tryLoadIfVisible();
        }
    }

    @Override
    public void showLoading() {
        // Clears the loading flag and stops the pull-down indicator instead of showing anything.
        loading = false;
        view.stopRefresh();
    }

    @Override
    public void hideLoading() {
        // Drops any remembered anchor and forces a full reload.
        anchorRef = null;
        refreshNow();
    }

    public final void showTaskList() {
        List<TaskCenterData.LevelReward> rewards = taskData == null ? null : taskData.levelRewards;
        // Shows a fixed toast and opens no dialog when there is no cached data or the reward list
        // is empty.
        if (rewards == null || rewards.isEmpty()) {
            showMessage(StringEncrypt.r(new int[]{1977, 47923, 34135, 16298, 51815, 18327, 30822}, 143896766));
            return;
        }

        Context context = getContext();
        if (context == null) {
            return;
        }
        if (adapter == null) {
            adapter = new TaskLevelRewardsDialog(context);
        }
        adapter.showRewards(rewards);
    }

    public final void bindTasks(TaskCenterData data) {
        // data.levelDetail is passed on even when it is null; sign-in info is bound only when it
        // is present.
        view.bindSignDetail(data.levelDetail);
        if (data.signIn != null) {
            bindRewardInfo(data.signIn);
        }
        view.updateProgressText();
        view.bindTasks(data);
    }

    @Override
    public void showMessage(String message) {
        Context context = getContext();
        if (context != null) {
            ToastUtils.showShortToast(context, message);
        }
    }

    public final void showDelayedToast(String message) {
        Context context = getContext();
        // Runs from a delayed post, so the isAdded check drops the toast when the fragment has
        // been removed in the meantime.
        if (isAdded() && context != null) {
            ToastUtils.showShortToast(context.getApplicationContext(), message);
        }
    }

    @Override
    public boolean isActive() {
        Activity activity = getActivity();
        // True only while the fragment is added, its view exists and the host activity is not
        // finishing.
        return isAdded() && view != null && activity != null && !activity.isFinishing();
    }

    @Override
    public void applyConfig(SignInData status, String message) {
        if (status == null) {
            // A null status reverts the in-progress state that startSignIn set on the button and
            // the dialog.
            view.setSignButtonState(false, false);
            if (dialog != null) {
                dialog.updateSignInButton(false);
            }
            return;
        }

        // Day index and current reward are read before bindRewardInfo rebinds the panel with the
        // new status.
        int dayIndex = view.getDayIndex();
        int currentReward = view.getCurrentReward();
        bindRewardInfo(status);
        // Falls back to the reward already shown when status.integralAddedThisCall is zero or negative.
        view.updateSignButton(dayIndex, status.integralAddedThisCall > 0 ? status.integralAddedThisCall : currentReward);
        AppSettings.taskCenterVisited = true;

        // The result toast waits a fixed delay on the button's handler, while the forced reload
        // below starts at once.
        view.signInButton.postDelayed(() -> showDelayedToast(message), ConstEncrypt.b(6736469443031627130L, 4243420544134135927L));
        refreshNow();
    }

    public final void bindRewardInfo(SignInData status) {
        // Stores the status for isRewardAvailable and the calendar dialog, then mirrors it into
        // the panel and preferences.
        rewardInfo = status;
        view.setSignButtonState(status.signedToday, false);
        view.bindSignResult(status);

        Context context = getContext();
        if (context != null) {
            // The streak is clamped to non-negative before being passed on.
            RequestController.savePreferences(context.getApplicationContext(), status.signedToday, Math.max(0, status.streak), status.signInTotal);
        }

        // The open dialog is refreshed only when it is showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.bindSignData(status, status.signedToday);
        }
    }

    @Override
    public void showProfile(TaskCenterData data) {
        // Cleared first so that the panel's loading state ends even when no rebind follows.
        view.setLoading(false);
        String json = toJson2(data);
        // Rebinding is skipped when the payload and the account key are unchanged
        boolean unchanged = taskData != null && json != null && json.equals(lastJson) && TextUtils.equals(lastLocale, AppSettings.token);

        // The cache fields are stored even when nothing changed, so the next payload is compared
        // with this one and with the current AppSettings.token.
        taskData = data;
        lastJson = json;
        lastLocale = AppSettings.token;

        if (!unchanged) {
            bindTasks(data);
        }
        tryLoadIfVisible();
    }

    @Override
    public void showError(String message) {
        // Read before clearing so that an error shows a toast only while the loading state set by
        // refreshLoginState was showing, and background refreshes fail silently.
        boolean wasLoading = view.isLoading();
        view.setLoading(false);
        if (wasLoading) {
            showMessage(message);
        }
        tryLoadIfVisible();
    }

    @Override
    public void showPlaylist(TaskBean task) {
        // Updates one task row in the panel instead of rebinding the whole list.
        view.onTaskUpdated(task);
    }

    @Override
    public void onMilestoneClick(TaskBean task, int index, View anchor) {
        if (task == null) {
            return;
        }
        // The anchor is kept so that showDetail can attach the reward to the tapped view.
        rememberAnchor(anchor);
        presenter.submitRequest(task, index);
    }

    @Override
    public void onTaskClick(TaskBean task, View anchor) {
        if (task == null) {
            return;
        }
        // A status of 1 goes to the presenter; any value other than 0 or 1 is ignored.
        if (task.status == 1) {
            rememberAnchor(anchor);
            // An option value is sent only when the task's trigger key matches; otherwise null
            // goes to the presenter.
            presenter.submitRequest(task, task.isTriggerKeyMatched() ? RequestController.findAvailableOptionValue(task) : null);
            return;
        }
        if (task.status != 0) {
            return;
        }

        // task.getJumpTarget() must not return null here, since equals is called on it.
        String target = task.getJumpTarget();
        // The jump target is compared with four fixed keys in turn, and a target that matches none
        // of them does nothing.
        if (target.equals(StringEncrypt.r(new int[]{31872, 50662, 3788, 22978, 39086, 51334, 13870}, 143896766))) {
            Context context = getContext();
            if (context != null) {
                startActivity(new Intent(context, Activity_UserProfile.class));
            }
        } else if (target.equals(StringEncrypt.r(new int[]{31896, 50683, 3790, 22977}, 143896766))) {
            openHomeTab(task);
        } else if (target.equals(StringEncrypt.r(new int[]{31874, 50673, 3796, 22981, 39093, 51342, 13844, 32486,
                46281}, 143896766))) {
            startLogin();
        } else if (target.equals(StringEncrypt.r(new int[]{31875, 50685, 3780, 22986, 39064, 51331, 13861},
                143896766))) {
            startSignIn();
        }
    }

    public final void openHomeTab(TaskBean task) {
        // The toast shows before navigation, even when the method then returns early.
        showMessage(RequestController.mapCategoryLabel(task.triggerKey));

        Context context = getContext();
        Activity activity = getActivity();
        // Passes for a MainActivity host; any other host needs both a context and an activity to
        // continue.
        if (!(activity instanceof MainActivity) && (context == null || activity == null)) {
            return;
        }

        if (activity instanceof MainActivity) {
            ((MainActivity) activity).selectPage(0);
            return;
        }

        // Outside MainActivity a new MainActivity is started with page 0 as an extra, and the
        // current activity is finished.
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(ConstEncrypt.a(322168261, -1029023976));
        intent.putExtra(StringEncrypt.r(new int[]{31872, 50683, 3792, 22989, 39091, 51331, 13860, 32489}, 143896766), 0);
        startActivity(intent);
        activity.finish();
    }

    public final void startSignIn() {
        // Ignored while the presenter is already fetching, so repeated taps send one request.
        if (presenter.isFetching()) {
            return;
        }
        if (!isLoggedIn()) {
            showMessage(StringEncrypt.r(new int[]{63239, 38108, 30936, 1777}, 143896766));
            return;
        }
        // Sign-in proceeds only when neither the cached rewardInfo.signedToday nor the stored daily flag is set.
        if (isRewardAvailable()) {
            showMessage(StringEncrypt.r(new int[]{12858, 41073, 21329, 8922, 51959}, 143896766));
            return;
        }
        // The button and dialog enter the in-progress state before the request; applyConfig later
        // either reverts it or binds the result.
        view.setSignButtonState(false, true);
        if (dialog != null) {
            dialog.markSignedIn(true);
        }
        presenter.fetchConfig();
    }

    private void openInviteFriends(View clicked) {
        Context context = getContext();
        if (context != null) {
            startActivity(new Intent(context, Activity_InviteFriends.class));
        }
    }

    private void onTaskListClick(View clicked) {
        showTaskList();
    }

    public final void startLogin() {
        // Only a logged-in user gets through, after which presenter.requestPermissions receives
        // the host activity, which may be null.
        if (!isLoggedIn()) {
            showMessage(StringEncrypt.r(new int[]{63239, 38108, 30936, 1777}, 143896766));
            return;
        }
        presenter.requestPermissions(getActivity());
    }

    public final void openLogin(View clicked) {
        Context context = getContext();
        if (context != null) {
            startActivity(new Intent(context, LoginActivity.class));
        }
    }

    public final boolean isRewardAvailable() {
        Context context = getContext();
        // True when either the cached status or the stored daily flag says the user has already
        // signed in today.
        return rewardInfo != null && rewardInfo.signedToday
                || context != null && DailyPrefs.loadDailyFlag(context.getApplicationContext());
    }

    public final void refreshLoginState() {
        boolean loggedIn = isLoggedIn();
        view.setContentVisible(!loggedIn);
        if (!loggedIn) {
            // Logging out drops both the payload cache and the sign-in status.
            clearCache();
            rewardInfo = null;
            return;
        }

        if (taskData != null && !TextUtils.equals(lastLocale, AppSettings.token)) {
            clearCache();
        }
        // With no cache the panel shows its loading state, which showError checks before showing a
        // toast.
        if (taskData == null) {
            view.bindUserInfo();
            view.setLoading(true);
            if (!loading) {
                requestLoad(true);
            }
            return;
        }

        // With cached data the reload is non-forced and subject to the throttle.
        requestLoad(false);
    }

    public final void clearCache() {
        taskData = null;
        lastJson = null;
        lastLocale = null;
    }

    public final void refreshOrStop() {
        if (!isLoggedIn()) {
            // Stops the indicator for a logged-out user so the pull-down does not stay spinning.
            view.stopRefresh();
            return;
        }
        requestLoad(true);
    }

    public final void onPullRefresh(PullDownRefreshLayout layout) {
        refreshOrStop();
    }

    public final void refreshNow() {
        requestLoad(true);
    }

    public final void requestLoad(boolean force) {
        // With minimum interval T from ConstEncrypt, a non-forced call made T minus 1 ms after
        // lastRefreshTime returns early, while a forced call always proceeds and restarts the
        // interval.
        long now = SystemClock.elapsedRealtime();
        // Non-forced loads are throttled by a minimum interval
        if (!force && now - lastRefreshTime < ConstEncrypt.b(-2535922837532470641L, -4949033393371599894L)) {
            return;
        }
        lastRefreshTime = now;
        loading = true;
        presenter.fetchUserProfile();
    }

    public final void tryLoadIfVisible() {
        // Runs only once the fragment is resumed, visible and logged in and the panel is no longer
        // loading.
        if (!loadRequested && view != null && isResumed() && !isHidden() && isLoggedIn() && !view.isLoading()) {
            loadRequested = true;
            view.animateProgress();
        }
    }

    public static void applyStatusBarPadding(View target) {
        if (target == null) {
            return;
        }
        // The resource height is applied at once, before any insets have been dispatched.
        applyTopPadding(target, getStatusBarHeight(target.getContext()));
        ViewCompat.setOnApplyWindowInsetsListener(target, (insetView, insets) -> {
            int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            // A zero status-bar inset falls back to the resource height.
            applyTopPadding(insetView, top > 0 ? top : getStatusBarHeight(insetView.getContext()));
            return insets;
        });
        ViewCompat.requestApplyInsets(target);
    }

    public final void rememberAnchor(View anchor) {
        // While the first anchor is still alive, later taps do not replace it.
        if (anchorRef != null && anchorRef.get() != null) {
            return;
        }
        anchorRef = new WeakReference<>(anchor);
    }

    public final View takeAnchorView() {
        // One-shot: the reference is cleared so that a later reward cannot reuse an old anchor.
        View anchor = anchorRef == null ? null : anchorRef.get();
        anchorRef = null;
        return anchor;
    }

    @Override
    public void showDetail(TaskCenterData.TaskReward reward) {
        // The anchor is taken before the summary is patched, so it is consumed even when a full
        // reload follows.
        view.bindTaskReward(takeAnchorView(), reward);
        AppSettings.taskCenterVisited = true;

        // Falls back to a full reload when there is no cached summary or reward.levelUp is set;
        // otherwise the summary is patched in place.
        if (taskData == null || taskData.levelDetail == null || reward.levelUp) {
            refreshNow();
            return;
        }

        TaskCenterData.LevelDetail summary = taskData.levelDetail;
        summary.exp = reward.exp;
        summary.level = reward.level;
        // An empty level name keeps the name already shown.
        if (!TextUtils.isEmpty(reward.levelName)) {
            summary.levelName = reward.levelName;
        }
        // Clamped at zero, e.g. integral 3 with a delta of -5 gives 0 rather than -2.
        summary.integral = Math.max(0, summary.integral + reward.integralDelta);
        view.bindSignDetail(summary);
    }

    private void onBackClick(View clicked) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public final void onSignInClick(View clicked) {
        startSignIn();
    }

    private void onBannerClick(View clicked) {
        showSignCalendarDialog();
    }

    public final void showSignCalendarDialog() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (dialog == null) {
            // The dialog's action calls startSignIn, so it goes through the same guards as the
            // main button.
            dialog = new SignCalendarDialog(context, this::startSignIn);
        }
        // rewardInfo may be null when no status has arrived yet.
        dialog.showWithData(rewardInfo, isRewardAvailable());
    }

    public final void showGuide() {
        View root = getView();
        if (root == null) {
            return;
        }
        // Posted to the root view, so it runs after the current frame and has to recheck the
        // fragment state.
        root.post(this::showRewardDialog);
    }

    public final void showRewardDialog() {
        if (!isAdded() || !isResumed() || getActivity() == null) {
            return;
        }
        // Status bar icons are light-style only outside night mode, and the navigation bar colour
        // comes from a fixed ConstEncrypt value.
        SystemBarsHelper.forFragment(this).resetStatusBarColor()
                .setLightStatusBars(!ThemeManager.isNightModeOn(requireContext()))
                .setNavigationBarColor(ConstEncrypt.a(-347992523, 534625509)).autoLightNavBars(true).setSoftInputAdjust(true).apply();
    }
}

/*
 * Manages a WebView embedded in a HomeFragment category page. It decides whether the current
 * category needs web content, then creates the WebView or reuses it when the resolved target's
 * describe() string matches currentUrl. Loads go through loadCurrent: it reattaches a matching
 * WebView, loads a resolved source through loadSource and startWebLoad once the container has a
 * width, or waits on the category's id until a source can be resolved. The flags loading,
 * pendingShow, snapshotShown and loaded decide when a skeleton overlay, the progress bar and a
 * bitmap snapshot cover the WebView while it is paused, moved or rebuilt.
 */
package android;

import android.EmbedUtils.ResolvedTarget;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.bean.AhailoveBean;
import com.video.fragment.HomeFragment;
import com.video.main.fragment.Fm_Home;

/**
 * 内嵌 WebView 辅助类
 */
public final class WebEmbedHelper {
    public final HomeFragment fragment;
    public final WebViewHelper.EmbedCallback callbacks;
    /**
     * Main-looper handler for the delayed snapshot hide, visibility rechecks, post-navigation
     * rebuilds and retrying loadCurrent until a container is bound.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public WebView webView;
    public FrameLayout container;
    public ProgressBar progressBar;
    public ImageView snapshotView;
    public View skeleton;

    /**
     * True from showSnapshot until hideSnapshot; while set, the skeleton stays hidden and
     * onResumeWeb does nothing.
     */
    public boolean snapshotShown;
    /**
     * Set by markCreated and consumed by the next onResumeWeb, which then overlays a snapshot
     * before the WebView is revealed.
     */
    public boolean pendingShow;
    /**
     * Set once captureScrollState has taken a snapshot and cleared by hideSnapshot, so the next
     * capture takes a fresh one.
     */
    public boolean loaded;
    /**
     * True from WebView creation in startWebLoad until resetLoading; shouldShowSkeleton and
     * isWebViewShowing read it.
     */
    public boolean loading;
    public boolean visibleFlag;
    /**
     * Scroll offset recorded at the last capture; restoreWebView marks the WebView for a snapshot
     * reveal only when it is zero or below.
     */
    public int scrollY;
    /**
     * Id currently awaited by scheduleLoad; zero means no wait is registered.
     */
    public int pendingId;
    /**
     * describe() of the target the live WebView was created for; every reuse-or-rebuild decision
     * compares against it.
     */
    public String currentUrl;
    public Bitmap snapshot;
    /**
     * Callback stored by reloadWithCallback and run at most once by runPendingAction.
     */
    public Runnable pendingAction;

    public WebEmbedHelper(HomeFragment fragment) {
        this.fragment = fragment;
        this.callbacks = WebViewHelper.createFragmentCallback(fragment);
    }

    /**
     * Kept as fields because removeCallbacks and cancelDeferred match the same Runnable instance
     * that was registered; a new method reference created at each call would not match it.
     */
    public final Runnable hideRunnable = this::hideSnapshot;
    public final Runnable retryRunnable = this::retryPending;

    /** 当前页面是否需要内嵌 web 处理 */
    public boolean canShowWeb() {
        // Almost every entry point checks this first, so for a non-web category most methods do
        // nothing.
        return EmbedUtils.isEmbedWeb(fragment.currentCategory());
    }

    /** 绑定容器和视图（返回 false 表示不需要 web） */
    public boolean bindViews(View view) {
        // The views are looked up again on every bind and may come back null; later code checks
        // each one for null before use.
        container = view.findViewById(com.video.R.id.embed_home_web_root);
        progressBar = view.findViewById(com.video.R.id.embed_web_load_progress);
        skeleton = view.findViewById(com.video.R.id.embed_web_skeleton);
        WebViewHelper.applyProgressTint(progressBar, view.getContext());

        // 防止 Fragment 已分离或当前分类不需要 web 时错误显示
        if (!fragment.isAdded() || fragment.getActivity() == null || !canShowWeb()) {
            releaseWebView();
            return false;
        }

        fragment.applyViewVisibility(view);

        // With no container there is nothing to attach to, but true is still returned because the
        // category does need web.
        if (container == null) {
            fragment.checkAutoScroll();
            return true;
        }

        container.setVisibility(View.VISIBLE);
        applyPadding();
        applyBackground();
        updateSkeleton();

        ResolvedTarget source = currentSource();

        // WebView 还活着但当前地址不匹配，先释放再重建
        if (webView != null && currentUrl != null
                && source != null && !source.describe().equals(currentUrl)) {
            releaseWebView();
        } else if (webView != null && currentUrl != null) {
            reloadIfSame();
            fragment.checkAutoScroll();
            resumeHomeFragment();
            return true;
        }

        loadCurrent();
        fragment.checkAutoScroll();
        resumeHomeFragment();
        return true;
    }

    /** 取消挂起加载、回收快照并释放 WebView */
    public void resetAll() {
        // Cancelling the id wait first stops a retry from rebuilding after the release. The
        // ImageView is cleared before its bitmap is recycled, because drawing a recycled bitmap
        // throws.
        cancelScheduled();
        if (snapshotView != null) snapshotView.setImageDrawable(null);
        recycleSnapshot();
        releaseWebView();
    }

    /** 暂停 WebView */
    public void pauseWeb() {
        // A nonzero result dispatches to one of four handlers (values 1, 2, 3, or anything else)
        // and ends the method early; the same pattern runs at the start of many methods below.
        int check = JniBridge.x1(-1804795092);
        if (check != 0) {
            if (check == 1) NativeCheckOneHandler.handle();
            else if (check == 2) NativeCheckTwoHandler.handle();
            else if (check == 3) NativeCheckThreeHandler.handle();
            else NativeCheckFallbackHandler.handle();
            return;
        }
        if (canShowWeb() && webView != null) {
            WebViewHelper.pauseWebView(webView);
        }
    }

    /** 恢复 WebView；有挂起显示时先叠加快照再延时隐藏 */
    public void onResumeWeb() {
        int check = JniBridge.x1(876193778);
        if (check != 0) {
            if (check == 1) NativeCheckOneHandler.handle();
            else if (check == 2) NativeCheckTwoHandler.handle();
            else if (check == 3) NativeCheckThreeHandler.handle();
            else NativeCheckFallbackHandler.handle();
            return;
        }
        // Resuming is skipped while the snapshot overlay is up or this page's home tab is not
        // selected.
        if (!canShowWeb() || webView == null || snapshotShown || !isTabActive()) {
            return;
        }

        WebViewHelper.resumeWebView(webView);
        // pendingShow is cleared even while a load is running. Otherwise a snapshot (captured now
        // if none is held) covers the WebView, the WebView is made visible underneath, and
        // scheduleHide removes the overlay after a delay.
        if (pendingShow) {
            pendingShow = false;
            if (!loading) {
                if (snapshot == null) captureSnapshotToView();
                showSnapshot();
                webView.setVisibility(View.VISIBLE);
                scheduleHide();
            }
        }
    }

    /** 重新加载当前分类的源 */
    public void reloadAfterResume() {
        int check = JniBridge.x1(-2055251478);
        if (check != 0) {
            if (check == 1) NativeCheckOneHandler.handle();
            else if (check == 2) NativeCheckTwoHandler.handle();
            else if (check == 3) NativeCheckThreeHandler.handle();
            else NativeCheckFallbackHandler.handle();
            return;
        }
        loadCurrent();
    }

    public void setVisibleFlag(boolean visible) {
        // For non-web categories the flag keeps whatever value it had.
        if (!canShowWeb()) return;
        this.visibleFlag = visible;
    }

    public void reloadWithCallback(Runnable callback) {
        int check = JniBridge.x2(718753055);
        if (check != 0) {
            if (check == 1) NativeCheckOneHandler.handle();
            else if (check == 2) NativeCheckTwoHandler.handle();
            else if (check == 3) NativeCheckThreeHandler.handle();
            else NativeCheckFallbackHandler.handle();
            return;
        }
        // With no WebView to reload, the callback runs at once so the caller is not left waiting.
        if (!canShowWeb() || webView == null) {
            callback.run();
            return;
        }
        // The stored callback runs later from showWebView or recheckVisibility, through
        // runPendingAction.
        pendingAction = callback;
        WebViewHelper.setLoadedUrl(webView, null);
        webView.reload();
    }

    public void reloadNow() {
        loadCurrent();
    }

    public void restoreWebView() {
        // Only when no positive scroll was recorded; this assumes captureScrollState has already
        // run or scrollY is still zero.
        if (canShowWeb() && webView != null && scrollY <= 0) {
            markCreated();
        }
    }

    public final void markCreated() {
        // The WebView is paused and flagged, and the next onResumeWeb overlays a snapshot before
        // showing it; callers must have a non-null webView.
        pendingShow = true;
        visibleFlag = false;
        WebViewHelper.pauseWebView(webView);
    }

    public void releaseAll() {
        // View references are dropped, but the WebView is only detached from its parent; webView
        // and currentUrl stay set, so a later bindViews with the same target can reattach it
        // through reloadIfSame.
        handler.removeCallbacks(hideRunnable);
        pendingAction = null;
        snapshotShown = false;
        pendingShow = false;
        scrollY = 0;
        loaded = false;
        cancelScheduled();
        detachWebView();
        snapshotView = null;
        container = null;
        progressBar = null;
        skeleton = null;
    }

    /** 更新 context 引用并同步到 WebView */
    public boolean updateContext(Context newContext) {
        // Returns false for a non-web category or a null context; otherwise restyles the progress
        // bar, background, padding and WebView for the new context.
        if (!canShowWeb() || newContext == null) return false;
        WebViewHelper.applyProgressTint(progressBar, newContext);
        applyBackground();
        applyPadding();

        ResolvedTarget target = currentSource();
        WebViewHelper.applyEmbedStyle(webView, newContext, target, fragment.currentCategory());

        return true;
    }

    /** 返回键处理：能后退则后退，返回是否消费 */
    public boolean goBackIfPossible() {
        // Returns false when the check fails or there is no history, so the caller handles the
        // back key itself.
        int check = JniBridge.x2(1695684720);
        if (check != 0) {
            if (check == 1) NativeCheckOneHandler.handle();
            else if (check == 2) NativeCheckTwoHandler.handle();
            else if (check == 3) NativeCheckThreeHandler.handle();
            else NativeCheckFallbackHandler.handle();
            return false;
        }
        if (canShowWeb() && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** 首页不存在或当前 tab 处于选中状态 */
    public final boolean isTabActive() {
        // A missing home fragment counts as active, so a page with no home fragment above it is
        // treated as the current tab.
        int check = JniBridge.x(129115694);
        if (check != 0) {
            if (check == 1) NativeCheckOneHandler.handle();
            else if (check == 2) NativeCheckTwoHandler.handle();
            else if (check == 3) NativeCheckThreeHandler.handle();
            else NativeCheckFallbackHandler.handle();
            return false;
        }
        Fm_Home home = fragment.getHomeFragment();
        return home == null || home.isTabSelected(fragment.getTabIndex());
    }

    /** 当前源是否存在且为 HTML 源 */
    public final boolean hasSource() {
        // True only for HTML targets. These start at alpha 0 and are faded in by showWebView; for
        // other targets attachWhenLaidOut and recheckVisibility only end loading.
        int check = JniBridge.x2(1364234312);
        if (check != 0) {
            if (check == 1) NativeCheckOneHandler.handle();
            else if (check == 2) NativeCheckTwoHandler.handle();
            else if (check == 3) NativeCheckThreeHandler.handle();
            else NativeCheckFallbackHandler.handle();
            return false;
        }
        ResolvedTarget target = currentSource();
        return target != null && target.useHtml;
    }

    /** 获取当前分类对应的源 */
    public final ResolvedTarget currentSource() {
        return EmbedUtils.resolveTarget(fragment.currentCategory());
    }

    /** 启动 / 复用 WebView */
    public final boolean startWebLoad(ResolvedTarget source) {
        // The caller must pass a non-null source, because describe() is called on it without a
        // check.
        FragmentActivity activity = fragment.getActivity();
        if (activity == null || cannotLoad()) return false;

        // For the same target the WebView is moved or revealed rather than rebuilt.
        if (webView != null && source.describe().equals(currentUrl)) {
            if (webView.getParent() != container) attachWebView();
            else attachWhenLaidOut();
            return true;
        }

        if (webView != null) releaseWebView();

        // loading is set before updateSkeleton, so the skeleton shows while the WebView is being
        // created.
        loading = true;
        applyBackground();
        updateSkeleton();
        webView = WebViewHelper.createWebView(activity, source, progressBar, callbacks,
                this::onNavigateBack, this::scheduleRecheck, fragment.currentCategory());
        currentUrl = source.describe();
        // HTML targets start fully transparent; showWebView sets alpha back to 1 once the
        // container has been laid out.
        if (source.useHtml) webView.setAlpha(0f);
        // Index 0 puts the WebView below the skeleton, progress bar and snapshot view;
        // bringOverlaysToFront then raises those.
        container.addView(webView, 0, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        WebViewHelper.setupTouchIntercept(webView, container);
        applyPadding();
        bringOverlaysToFront();
        updateHomeFlags();
        return true;
    }

    /** Fragment 已分离、无 Activity、分类不需要 web 或容器缺失时无法加载 */
    public final boolean cannotLoad() {
        // Also true when no container is bound, since startWebLoad and loadSource add views to it.
        return !fragment.isAdded() || fragment.getActivity() == null
                || !canShowWeb() || container == null;
    }

    /** 同源复用：确保 WebView 挂在当前容器上 */
    public final void reloadIfSame() {
        int check = JniBridge.x2(-1160680958);
        if (check != 0) {
            if (check == 1) NativeCheckOneHandler.handle();
            else if (check == 2) NativeCheckTwoHandler.handle();
            else if (check == 3) NativeCheckThreeHandler.handle();
            else NativeCheckFallbackHandler.handle();
            return;
        }
        // Does nothing without a WebView, container or recorded target; otherwise moves the
        // WebView into the container or, if it is already there, waits for layout.
        if (webView == null || container == null || currentUrl == null) return;
        if (webView.getParent() != container) attachWebView();
        else attachWhenLaidOut();
    }

    /** 容器布局完成后加载指定源 */
    public final void loadSource(ResolvedTarget source) {
        int check = JniBridge.x2(-1434487823);
        if (check != 0) {
            if (check == 1) NativeCheckOneHandler.handle();
            else if (check == 2) NativeCheckTwoHandler.handle();
            else if (check == 3) NativeCheckThreeHandler.handle();
            else NativeCheckFallbackHandler.handle();
            return;
        }
        if (cannotLoad()) return;
        // A width of zero means the container has not been laid out yet. The load is posted again
        // and re-checked through loadSourceLater, and this repeats until the width is positive or
        // cannotLoad becomes true.
        if (container.getWidth() <= 0) {
            container.post(() -> loadSourceLater(source));
            return;
        }
        startWebLoad(source);
    }

    public final void loadSourceLater(ResolvedTarget source) {
        loadSource(source);
    }

    /** 源未就绪时按 id 安排延迟加载 */
    public final void scheduleLoad(int episodeId) {
        // Ids of zero or below are ignored, because zero is the "no wait" value of pendingId.
        if (episodeId <= 0) return;
        // If this id is already awaited and a source can now be resolved, the load runs directly
        // instead of waiting again.
        if (pendingId == episodeId && currentSource() != null) {
            loadCurrent();
            return;
        }
        // The previous wait is cancelled first; pendingId then records the new id so that
        // cancelScheduled can remove retryRunnable.
        cancelScheduled();
        pendingId = episodeId;
        AsyncStringCache.getAsync(pendingId, retryRunnable);
        // Two waits are registered, and both end in loadEpisode. loadEpisode re-checks the id
        // against the current category, so a callback for a category that is no longer shown does
        // nothing.
        AdStateManager.awaitCachedValue(pendingId, () -> onScheduledLoad(episodeId));
    }

    /** 是否需要显示骨架屏（分类是 web 且内容未就绪） */
    public final boolean shouldShowSkeleton() {
        // The snapshot overlay or a pending reload callback suppresses the skeleton. Example: an
        // embed-content category with no source resolved yet and no WebView returns true.
        if (!canShowWeb() || snapshotShown || pendingAction != null) return false;
        AhailoveBean.ListBean category = fragment.currentCategory();
        if (category != null && EmbedUtils.isEmbedContent(category)) {
            return currentSource() == null || webView == null || loading;
        }
        return webView == null || loading;
    }

    /** 将 WebView 移到当前容器 */
    public final void attachWebView() {
        // Does nothing without a WebView and a container. If the WebView is already in this
        // container, only the layout wait runs.
        int check = JniBridge.x1(-727114243);
        if (check != 0) {
            if (check == 1) NativeCheckOneHandler.handle();
            else if (check == 2) NativeCheckTwoHandler.handle();
            else if (check == 3) NativeCheckThreeHandler.handle();
            else NativeCheckFallbackHandler.handle();
            return;
        }
        if (webView == null || container == null) return;
        if (webView.getParent() == container) {
            attachWhenLaidOut();
            return;
        }
        // A snapshot is shown before the move, so the WebView does not flash blank while it
        // changes parent.
        if (snapshot != null) showSnapshot();
        ViewParent parent = webView.getParent();
        // A view can have only one parent, and addView throws if it still has one, so the WebView
        // is removed from its old parent first.
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(webView);
        container.addView(webView, 0, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        WebViewHelper.setupTouchIntercept(webView, container);
        applyPadding();
        bringOverlaysToFront();
        // Posting lets the WebView draw in its new container before the snapshot overlay's hide
        // timer starts.
        if (snapshot != null) webView.post(this::scheduleHide);
        if (hasSource()) webView.setAlpha(0f);
        attachWhenLaidOut();
    }

    /** 容器布局完成后重新解析 web 显示状态 */
    public final void attachWhenLaidOut() {
        // Non-HTML targets need no fade-in, so a running load is simply ended.
        if (!hasSource() || container == null) {
            if (loading) resetLoading();
            return;
        }
        if (container.getWidth() <= 0) {
            // Re-checks on each post until the container has a width.
            container.post(this::attachWhenLaidOut);
            return;
        }
        if (webView != null) {
            // showWebView is posted on the WebView, so it runs as a later message on the main
            // thread.
            webView.post(this::showWebView);
        } else if (loading) resetLoading();
    }

    /** 结束 loading 并刷新背景、可见标记和骨架屏 */
    public final void resetLoading() {
        // loading is cleared first because updateSkeleton reads it through shouldShowSkeleton.
        loading = false;
        applyBackground();
        updateHomeFlags();
        updateSkeleton();
    }

    /** 恢复不透明度、结束 loading 并执行挂起回调 */
    public final void showWebView() {
        int check = JniBridge.x2(131093674);
        if (check != 0) {
            if (check == 1) NativeCheckOneHandler.handle();
            else if (check == 2) NativeCheckTwoHandler.handle();
            else if (check == 3) NativeCheckThreeHandler.handle();
            else NativeCheckFallbackHandler.handle();
            return;
        }
        if (webView != null) {
            // The alpha is restored before the pending callback runs, so the callback sees a
            // visible WebView with loading already false.
            webView.setAlpha(1f);
        }
        if (loading) resetLoading();
        runPendingAction();
    }

    /** 在主线程安排一次可见性检查 */
    public final void scheduleRecheck() {
        // Handed to createWebView as a callback; posting moves the recheck onto the main looper.
        handler.post(this::recheckVisibility);
    }

    /** 根据当前状态刷新骨架屏、容器可见性 */
    public final void recheckVisibility() {
        // With nothing to fade in, the load is ended and any callback from reloadWithCallback is
        // run.
        if (!hasSource() || webView == null) {
            if (loading) resetLoading();
            runPendingAction();
        } else if (container != null && container.getWidth() <= 0) {
            // Before layout, scheduleRecheck is posted again, so the same three cases are tried
            // once more after the next layout pass.
            container.post(this::scheduleRecheck);
        } else {
            webView.post(this::showWebView);
        }
    }

    /** 刷新骨架屏可见性 */
    public final void updateSkeleton() {
        if (skeleton == null) return;
        // The shown state is decided by shouldShowSkeleton; a visible skeleton is raised above the
        // WebView.
        boolean show = shouldShowSkeleton();
        skeleton.setVisibility(show ? View.VISIBLE : ConstEncrypt.decodeInt(690562565, -592407344));
        if (show) bringOverlaysToFront();
    }

    public final boolean isOnlineSource() {
        int check = JniBridge.x1(1302182248);
        if (check != 0) {
            if (check == 1) NativeCheckOneHandler.handle();
            else if (check == 2) NativeCheckTwoHandler.handle();
            else if (check == 3) NativeCheckThreeHandler.handle();
            else NativeCheckFallbackHandler.handle();
            return false;
        }
        // Preload categories are allowed by loadCurrent to load even when their home tab is not
        // selected.
        return EmbedUtils.isEmbedPreload(fragment.currentCategory());
    }

    /** 同步首页 tab 选中状态到可见标记 */
    public final void updateHomeFlags() {
        int check = JniBridge.x1(-1119340090);
        if (check != 0) {
            if (check == 1) NativeCheckOneHandler.handle();
            else if (check == 2) NativeCheckTwoHandler.handle();
            else if (check == 3) NativeCheckThreeHandler.handle();
            else NativeCheckFallbackHandler.handle();
            return;
        }
        // No home fragment means visible; the flag only changes for web categories, because
        // setVisibleFlag checks canShowWeb.
        Fm_Home home = fragment.getHomeFragment();
        if (home == null) {
            setVisibleFlag(true);
        } else {
            setVisibleFlag(home.isTabSelected(fragment.getTabIndex()));
        }
    }

    /** 执行并清除挂起的回调 */
    public final void runPendingAction() {
        int check = JniBridge.x1(-103274697);
        if (check != 0) {
            if (check == 1) NativeCheckOneHandler.handle();
            else if (check == 2) NativeCheckTwoHandler.handle();
            else if (check == 3) NativeCheckThreeHandler.handle();
            else NativeCheckFallbackHandler.handle();
            return;
        }
        // The field is cleared before the action runs, so the action can register a new callback
        // without it being cleared, and each callback runs only once.
        if (pendingAction == null) return;
        Runnable action = pendingAction;
        pendingAction = null;
        updateSkeleton();
        action.run();
    }

    /** 取消按 id 挂起的加载 */
    public final void cancelScheduled() {
        // Zero or below means no wait is registered; afterwards pendingId is zero, so retryPending
        // does nothing.
        if (pendingId <= 0) return;
        AsyncStringCache.cancelDeferred(pendingId, retryRunnable);
        pendingId = 0;
    }

    public final void scheduleHide() {
        // Removing the hide first keeps only one pending hide, so repeated calls restart the delay
        // rather than stacking hides.
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, ConstEncrypt.decodeLong(-697115142503507753L, -7940885472021976249L));
    }

    public final void hideSnapshot() {
        // Also called directly, so the pending timer is removed here as well.
        handler.removeCallbacks(hideRunnable);
        if (snapshotView != null) {
            snapshotView.setVisibility(ConstEncrypt.decodeInt(-226270527, 119197716));
            snapshotView.setImageDrawable(null);
            snapshotView.setBackgroundColor(Color.TRANSPARENT);
        }
        // Clearing loaded makes the next captureScrollState take a fresh snapshot; updateSkeleton
        // runs last because snapshotShown being false may bring the skeleton back.
        snapshotShown = false;
        loaded = false;
        recycleSnapshot();
        if (webView != null) webView.setVisibility(View.VISIBLE);
        updateSkeleton();
    }

    /** 挂起 id 的重试：仍有挂起 id 时按 id 重新加载 */
    public final void retryPending() {
        int check = JniBridge.x1(-1344505679);
        if (check != 0) {
            if (check == 1) NativeCheckOneHandler.handle();
            else if (check == 2) NativeCheckTwoHandler.handle();
            else if (check == 3) NativeCheckThreeHandler.handle();
            else NativeCheckFallbackHandler.handle();
            return;
        }
        // pendingId is read when the retry runs, so a wait that was cancelled, leaving it at zero,
        // does nothing.
        int episodeId = pendingId;
        if (episodeId > 0) {
            loadEpisode(episodeId);
        }
    }

    public final void applyBackground() {
        // When the web content scrolls under the navigation bar, the container and WebView are
        // transparent, while the skeleton and the fragment still get the chrome color.
        if (!canShowWeb() || container == null) return;
        int color = EmbedColorUtils.resolveChromeColor(
                container.getContext(), fragment.currentCategory());
        boolean hideChrome = EmbedColorUtils.isWebScrollUnderNav(fragment.currentCategory());
        if (hideChrome) {
            container.setBackgroundColor(Color.TRANSPARENT);
        } else {
            container.setBackgroundColor(color);
        }
        if (skeleton != null) {
            skeleton.setBackgroundColor(color);
            EmbedColorUtils.applySkeletonBackground(skeleton, fragment.currentCategory());
        }
        fragment.applyBackgroundColor(color);
        if (webView != null) {
            webView.setBackgroundColor(hideChrome ? Color.TRANSPARENT : color);
        }
    }

    public final void applyPadding() {
        // Bottom padding depends on whether the content scrolls under the navigation bar.
        if (container == null) return;
        WebViewHelper.applyBottomPadding(container,
                EmbedColorUtils.isWebScrollUnderNav(fragment.currentCategory()));
    }

    public final void onNavigateBack() {
        int check = JniBridge.x(-251672429);
        if (check != 0) {
            if (check == 1) NativeCheckOneHandler.handle();
            else if (check == 2) NativeCheckTwoHandler.handle();
            else if (check == 3) NativeCheckThreeHandler.handle();
            else NativeCheckFallbackHandler.handle();
            return;
        }
        // 推到 Handler 中异步重建
        handler.post(this::refreshAfterNav);
    }

    /** 在主线程执行延迟加载 */
    public final void onScheduledLoad(int episodeId) {
        // Re-posts to the main looper, so loadEpisode always runs on the main thread whatever
        // thread called back.
        handler.post(() -> onDelayedLoad(episodeId));
    }

    /** 延迟加载回调 */
    public final void onDelayedLoad(int episodeId) {
        int check = JniBridge.x2(166967617);
        if (check != 0) {
            if (check == 1) NativeCheckOneHandler.handle();
            else if (check == 2) NativeCheckTwoHandler.handle();
            else if (check == 3) NativeCheckThreeHandler.handle();
            else NativeCheckFallbackHandler.handle();
            return;
        }
        loadEpisode(episodeId);
    }

    /** id 仍与当前分类一致且源已就绪时重新加载 */
    public final void loadEpisode(int episodeId) {
        // Example: a wait for id 42 that fires after the user moved to a category with id 7
        // returns here, and pendingId stays 42.
        if (!fragment.isAdded() || !canShowWeb()) return;
        AhailoveBean.ListBean category = fragment.currentCategory();
        if (category == null || EmbedUtils.itemId(category) != episodeId) return;
        // Waits again if the category still has no resolvable source; a later callback can try
        // once more.
        if (EmbedUtils.resolveTarget(category) == null) return;

        cancelScheduled();
        loadCurrent();
    }

    /** 加载当前分类的源（统一入口） */
    public final void loadCurrent() {
        int check = JniBridge.x1(108228948);
        if (check != 0) {
            if (check == 1) NativeCheckOneHandler.handle();
            else if (check == 2) NativeCheckTwoHandler.handle();
            else if (check == 3) NativeCheckThreeHandler.handle();
            else NativeCheckFallbackHandler.handle();
            return;
        }
        // Non-preload categories load only while their home tab is selected.
        if (!fragment.isAdded() || fragment.getActivity() == null
                || !canShowWeb() || (!isOnlineSource() && !isTabActive())) {
            return;
        }

        // Retries on every main-loop turn until bindViews sets a container or one of the checks
        // above fails.
        if (container == null) {
            handler.post(this::loadCurrent);
            return;
        }

        ResolvedTarget source = currentSource();

        // Same target as the live WebView: reattach instead of rebuilding.
        if (webView != null && currentUrl != null && source != null
                && source.describe().equals(currentUrl)) {
            reloadIfSame();
            return;
        }

        if (source != null) {
            // A source has been resolved, so any id wait is no longer needed.
            cancelScheduled();
            loadSource(source);
        } else {
            AhailoveBean.ListBean category = fragment.currentCategory();
            // Only embed-content categories wait for their id; other categories with no source do
            // nothing.
            if (category != null && EmbedUtils.isEmbedContent(category)) {
                applyBackground();
                updateSkeleton();
                scheduleLoad(EmbedUtils.itemId(category));
            }
        }
    }

    public void captureScrollState() {
        // Captures only while the WebView is fully shown in the active tab.
        if (!canShowWeb() || webView == null) return;
        if (!isTabActive()) return;
        if (!isWebViewShowing()) return;

        // 尚未截图或快照已失效时，记录滚动位置并截图
        if (!loaded || snapshot == null) {
            scrollY = webView.getScrollY();
            recycleSnapshot();
            captureSnapshotToView();
            // 已滚动时再用 PixelCopy 从窗口截图
            if (scrollY > 0 && Build.VERSION.SDK_INT >= ConstEncrypt.decodeInt(1230593930, -1128207027)) {
                captureWindowSnapshot();
            }
            loaded = true;
        }
    }

    /** WebView 已加载完成且可见、尺寸有效 */
    public final boolean isWebViewShowing() {
        int check = JniBridge.x(484295043);
        if (check != 0) {
            if (check == 1) NativeCheckOneHandler.handle();
            else if (check == 2) NativeCheckTwoHandler.handle();
            else if (check == 3) NativeCheckThreeHandler.handle();
            else NativeCheckFallbackHandler.handle();
            return false;
        }
        // Example: before the first layout the width is 0, so this returns false and no capture
        // happens.
        return webView != null && !loading && currentUrl != null
                && webView.getVisibility() == View.VISIBLE
                && webView.getWidth() > 0 && webView.getHeight() > 0;
    }

    public final void captureSnapshotToView() {
        // A failed or blank capture returns null, and the previous snapshot is kept.
        Bitmap bitmap = captureSnapshot();
        if (bitmap != null) {
            setSnapshot(bitmap);
        }
    }

    public final Bitmap captureSnapshot() {
        if (webView == null) return null;
        int width = webView.getWidth();
        int height = webView.getHeight();
        if (width <= 0 || height <= 0) return null;
        try {
            // ARGB_8888 keeps an alpha channel, so isBlankBitmap can detect a page that drew
            // nothing.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            webView.draw(new Canvas(bitmap));
            // 绘制结果全透明时视为截图失败
            if (isBlankBitmap(bitmap)) {
                bitmap.recycle();
                return null;
            }
            return bitmap;
        } catch (Throwable e) {
            return null;
        }
    }

    public final void captureWindowSnapshot() {
        Activity activity = fragment.getActivity();
        if (activity == null || activity.getWindow() == null || webView == null) return;
        int width = webView.getWidth();
        int height = webView.getHeight();
        if (width <= 0 || height <= 0) return;
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            int[] loc = new int[2];
            webView.getLocationInWindow(loc);
            // The rect is in window coordinates at the WebView's position; PixelCopy delivers its
            // result on handler.
            Rect rect = new Rect(loc[0], loc[1], JniBridge.f(loc[0], width), loc[1] + height);
            PixelCopy.request(activity.getWindow(), rect, bitmap,
                    result -> onPixelCopy(bitmap, result),
                    handler);
        } catch (Throwable ignored) {
        }
    }

    /** 判断 Bitmap 的采样点 alpha 是否全部不超过阈值（视为空白） */
    public static boolean isBlankBitmap(Bitmap bmp) {
        // Empty dimensions count as blank.
        int w = bmp.getWidth(), h = bmp.getHeight();
        if (w <= 0 || h <= 0) return true;
        // 采样 5 条水平线，统计含不透明像素的行数
        int[] scanY = {JniBridge.j(h, ConstEncrypt.decodeInt(1645733323, -1752279266)), h / 3, JniBridge.j(h, 2), JniBridge.h(h, 2) / 3, JniBridge.h(h, ConstEncrypt.decodeInt(1665706780, -1764681274)) / ConstEncrypt.decodeInt(1990945367, -2093819774)};
        int opaqueScans = 0;
        // Five rows are sampled, each clamped to 0 to h-1. A row counts once any of its up to five
        // sampled pixels has alpha above the threshold, and the bitmap is blank when no row
        // counts.
        for (int row = 0; !JniBridge.jge(row, 5, 824560176, 348855046, -797482005); row++) {
            int y = Math.max(0, Math.min(h - 1, scanY[row]));
            for (int i = 0; !JniBridge.jge(i, 5, -354915050, 725529035, 880766464); i++) {
                int x = Math.max(0, JniBridge.j(JniBridge.f(i, 1) * w, ConstEncrypt.decodeInt(964014193, -856948054)) - 1);
                int pixel = bmp.getPixel(x, y);
                int a = Color.alpha(pixel);
                if (!JniBridge.jle(a, ConstEncrypt.decodeInt(1632690353, -1798745476), -1486377572, 1499377278, 195080511)) { opaqueScans++; break; }
            }
        }
        return JniBridge.ji(opaqueScans, 672353978, 573964479, -4391720) == 0;
    }

    public final void onPixelCopy(Bitmap bitmap, int result) {
        // The listener already runs on handler; posting again handles the result in a later
        // message.
        handler.post(() -> onSnapshotReady(result, bitmap));
    }

    public final void setSnapshot(Bitmap bitmap) {
        int check = JniBridge.x(1561430607);
        if (check != 0) {
            if (check == 1) NativeCheckOneHandler.handle();
            else if (check == 2) NativeCheckTwoHandler.handle();
            else if (check == 3) NativeCheckThreeHandler.handle();
            else NativeCheckFallbackHandler.handle();
            return;
        }
        // The previous bitmap is recycled before being replaced. If the overlay is showing, the
        // new image replaces it in place.
        recycleSnapshot();
        snapshot = bitmap;
        if (snapshotShown && snapshotView != null) {
            snapshotView.setBackgroundColor(Color.TRANSPARENT);
            snapshotView.setImageBitmap(bitmap);
        }
    }

    public final void showSnapshot() {
        if (container == null) return;
        ensureSnapshotView();
        ImageView v = snapshotView;
        // With no bitmap, the overlay is a solid chrome-colored cover, which still hides the
        // WebView.
        if (snapshot != null) {
            v.setBackgroundColor(Color.TRANSPARENT);
            v.setImageBitmap(snapshot);
        } else {
            v.setImageDrawable(null);
            v.setBackgroundColor(EmbedColorUtils.resolveChromeColor(
                    container.getContext(), fragment.currentCategory()));
        }
        v.setVisibility(View.VISIBLE);
        snapshotShown = true;
        updateSkeleton();
        bringOverlaysToFront();
    }

    public final void ensureSnapshotView() {
        // Created on first use and added last, so it starts on top; it is reused until releaseAll
        // drops the reference.
        if (snapshotView == null && container != null) {
            ImageView v = new ImageView(container.getContext());
            v.setScaleType(ImageView.ScaleType.FIT_XY);
            v.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(v);
            snapshotView = v;
        }
    }

    public final void bringOverlaysToFront() {
        // Each bringToFront puts its view on top, so this order leaves the snapshot above the
        // progress bar and the progress bar above the skeleton.
        if (skeleton != null && skeleton.getVisibility() == View.VISIBLE) skeleton.bringToFront();
        if (progressBar != null) progressBar.bringToFront();
        if (snapshotShown && snapshotView != null) snapshotView.bringToFront();
    }

    public final void recycleSnapshot() {
        // The isRecycled check avoids recycling twice; the field is cleared either way.
        if (snapshot != null && !snapshot.isRecycled()) {
            snapshot.recycle();
        }
        snapshot = null;
    }

    /** 设置容器顶部间距 */
    public boolean applyTopPadding(int topPadding) {
        // Returns false for a non-web category, no container, or a padding of zero or below;
        // setPadding is called only when the value changes.
        if (!canShowWeb() || container == null || topPadding <= 0) return false;
        if (container.getPaddingTop() != topPadding) {
            container.setPadding(container.getPaddingLeft(), topPadding,
                    container.getPaddingRight(), container.getPaddingBottom());
        }
        return true;
    }
    public final void resumeHomeFragment() {
        Fm_Home home = fragment.getHomeFragment();
        // Nothing is synced while the home pager is locked; a top offset is applied only when the
        // home fragment reports a positive top height.
        if (home == null || home.isPagerLocked()) return;
        home.syncPagerState();
        home.updateResumeBar();
        int topHeight = home.getTopHeight();
        if (topHeight > 0) fragment.setTopOffset(topHeight);
    }

    /** 销毁 WebView 并重置加载状态 */
    public final void releaseWebView() {
        // After this the next load always builds a new WebView, because webView and currentUrl are
        // both null; the progress bar is hidden and reset to zero.
        if (webView != null) {
            WebViewHelper.resetWebView(webView);
            webView = null;
        }
        visibleFlag = false;
        pendingShow = false;
        currentUrl = null;
        loading = false;
        if (progressBar != null) {
            progressBar.setVisibility(ConstEncrypt.decodeInt(-1201332856, 1308405597));
            progressBar.setProgress(0);
        }
        updateSkeleton();
    }

    public final void detachWebView() {
        int check = JniBridge.x2(1171405281);
        if (check != 0) {
            if (check == 1) NativeCheckOneHandler.handle();
            else if (check == 2) NativeCheckTwoHandler.handle();
            else if (check == 3) NativeCheckThreeHandler.handle();
            else NativeCheckFallbackHandler.handle();
            return;
        }
        // Only removes the WebView from its parent; the reference is kept for reattaching.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(webView);
            }
        }
        if (progressBar != null) {
            progressBar.setVisibility(ConstEncrypt.decodeInt(-269464675, 443152712));
            progressBar.setProgress(0);
        }
    }

    /** 重建 WebView：先快照当前视图、再释放、再重建 */
    public final void refreshAfterNav() {
        int check = JniBridge.x(476553071);
        if (check != 0) {
            if (check == 1) NativeCheckOneHandler.handle();
            else if (check == 2) NativeCheckTwoHandler.handle();
            else if (check == 3) NativeCheckThreeHandler.handle();
            else NativeCheckFallbackHandler.handle();
            return;
        }
        // The snapshot is taken before the release, so the overlay covers the rebuild and is
        // hidden after the scheduleHide delay.
        applyBackground();
        captureSnapshotToView();
        if (snapshot != null) {
            showSnapshot();
            scheduleHide();
        }
        releaseWebView();
        // Outside the active tab, webView stays null until a later loadCurrent runs.
        if (isTabActive()) loadCurrent();
    }

    /** PixelCopy 结果：成功且非空白时作为快照，否则回收 */
    public final void onSnapshotReady(int result, Bitmap bitmap) {
        // On any result other than success, or a blank copy, the bitmap is recycled here because
        // nothing else holds it.
        if (result != PixelCopy.SUCCESS || isBlankBitmap(bitmap)) {
            bitmap.recycle();
            return;
        }
        // On success, setSnapshot takes the bitmap and recycles the previous snapshot, such as the
        // draw-based capture from captureScrollState.
        setSnapshot(bitmap);
    }
}

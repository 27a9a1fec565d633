/*
 * Keeps one AnyThink banner ad in a FrameLayout supplied by the caller, and handles binding,
 * sizing, loading and teardown. bind stores the context, placement, container, listener and width
 * hint, then calls scheduleCreate. scheduleCreate uses the hint if it is positive, otherwise the
 * container's usable width, otherwise the width measured after the next global layout.
 * createBannerView replaces any earlier banner with a new ATBannerView and hands it to
 * loadBannerAd, which sizes it, puts it in the container, attaches the listener and starts
 * loading. Several methods first branch on a JniBridge state and leave through a BridgeCode
 * handler when it is not 0; release clears all shared fields.
 */
package android;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

/**
 * 广告持有者，负责横幅广告的生命周期和相关操作
 */
public class BannerAdHolder {
    /**
     * Set only by createBannerView and set to null by release; the listener callbacks read this
     * field when they fire, not when they were created.
     */
    public ATBannerView bannerView;
    public Context context;
    /**
     * Once loading starts, the banner is the container's only child; loadBannerAd and release both
     * call removeAllViews on it.
     */
    public FrameLayout container;
    public String placementId;
    public BannerListener listener;
    /**
     * Width in pixels taken from bind's baseWidth; when it is greater than 0, scheduleCreate
     * passes it on unchanged and measures nothing; release resets it to 0.
     */
    public int widthHint = 0;

    /**
     * onBannerLoaded is forwarded on a successful load, and onBannerClosed after the close
     * callback has detached the view; load failures are only logged and never reach this
     * interface.
     */
    public interface BannerListener {
        void onBannerClosed();
        void onBannerLoaded();
    }

    // ==========================================
    // 公共方法
    // ==========================================

    /**
     * 绑定并初始化广告
     * @param context 上下文
     * @param placementId 广告位ID
     * @param key 逻辑键名
     * @param container 广告容器
     * @param listener 回调监听
     * @param baseWidth 指定宽度，大于 0 时直接按此宽度创建
     */
    public void bind(Context context, String placementId, String key, FrameLayout container, BannerListener listener, int baseWidth) {
        // Returns before any field is touched when the container check yields null or the canShow
        // check on key yields 0; key is used only here and is not stored.
        if (JniBridge.jo(container, -943579677, 1669805830, 1373411384) == null
                || JniBridge.ji(ChatManager.canShow(key) ? 1 : 0, 1860742517, -224361915, 1775345133) == 0) {
            return;
        }
        // These fields must be set before scheduleCreate, because it and every deferred callback
        // read the fields rather than arguments.
        this.context = context;
        this.placementId = placementId;
        this.container = container;
        this.listener = listener;
        this.widthHint = baseWidth;

        scheduleCreate();
    }

    /**
     * Returns the container's inner width in pixels, or 0 when no width can be found. It tries the
     * laid-out width, then the measured width, each adjusted by the container's horizontal
     * padding. If neither is known, it climbs the ancestors, folding margins and paddings into
     * offset until one ancestor reports a width.
     */
    public final int computeAvailableWidth() {
        if (JniBridge.jo(container, 1271160226, 1441140866, -340000771) == null) return 0;
        int width = container.getWidth();
        // getWidth stays 0 until the first layout pass, so a positive value means the container
        // has been laid out.
        if (width > 0) {
            return JniBridge.g(JniBridge.g(width, container.getPaddingLeft()), container.getPaddingRight());
        }
        // If container width not yet measured, try the measured width
        width = container.getMeasuredWidth();
        // The measured width can already be positive after measure but before layout.
        if (width > 0) {
            return JniBridge.g(width, container.getPaddingLeft()) - container.getPaddingRight();
        }
        // Climb parent levels until one has a known width
        View current = container;
        // offset collects the margins of each level climbed, plus the paddings of each ancestor
        // passed over without a width; it is then combined with the inner width of the first
        // ancestor that has one.
        int offset = 0;
        while (JniBridge.jo(current, -1070518930, -697088082, -472131555) != null) {
            ViewParent parent = current.getParent();
            // The climb stops when the check of parent against View.class yields 0; the cast on
            // the next line relies on that check.
            if (JniBridge.ji(JniBridge.i(parent, View.class) ? 1 : 0, 499451804, -1083034142, 1462665379) == 0) break;
            View p = (View) parent;
            // Account for margins
            ViewGroup.LayoutParams layoutParams = current.getLayoutParams();
            // Only MarginLayoutParams carry margins, so other layout params add nothing to offset.
            if (JniBridge.ji(JniBridge.i(layoutParams, ViewGroup.MarginLayoutParams.class) ? 1 : 0, 1831557605,
                    491955515, -2048897533) != 0) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) layoutParams;
                offset = JniBridge.f(offset, JniBridge.f(mlp.leftMargin, mlp.rightMargin));
            }
            if (p.getWidth() > 0) {
                // Math.max clamps the result at 0, so paddings and margins wider than the ancestor
                // give 0 rather than a negative width.
                return Math.max(0,
                        JniBridge.g(p.getWidth() - p.getPaddingLeft() - p.getPaddingRight(), offset)
                        - container.getPaddingLeft() - container.getPaddingRight());
            }
            offset = JniBridge.f(offset, JniBridge.f(p.getPaddingLeft(), p.getPaddingRight()));
            current = p;
        }
        // A result of 0 makes scheduleCreate wait for a layout pass instead.
        return 0;
    }

    /**
     * Chooses the width for createBannerView: widthHint first, then the current available width,
     * then the width after the next global layout. Every path posts the creation to the
     * container's message queue instead of calling it inline.
     */
    public final void scheduleCreate() {
        // 原生校验结果非 0 时交给对应处理类
        int state = JniBridge.x1(-920035427);
        // State 1, 2 and 3 each go to their own BridgeCode handler and any other non-zero value to
        // BridgeCodeOther; every non-zero case returns without creating a banner.
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        BridgeCodeOther.handle();
                        return;
                    }
                    BridgeCodeThree.handle();
                    return;
                }
                BridgeCodeTwo.handle();
                return;
            }
            BridgeCodeOne.handle();
            return;
        }
        // release sets context and container to null, so a schedule after release stops at these
        // checks.
        if (JniBridge.jo(context, 1019121639, -1288157602, 2048883556) == null
                || JniBridge.jo(container, -1704351190, -1071245308, -1344929549) == null) return;
        if (widthHint > 0) {
            final int w = widthHint;
            container.post(() -> createBannerView(w));
            return;
        }
        int availWidth = computeAvailableWidth();
        if (availWidth > 0) {
            final int w = availWidth;
            container.post(() -> createBannerView(w));
            return;
        }
        // No width is known yet, so creation waits for layout; the final local observed lets the
        // listener remove itself from this same container's observer, even if release later clears
        // the field.
        final FrameLayout observed = container;
        observed.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first callback, so each schedule tries
                // creation at most once.
                observed.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // release may have run between scheduling and the layout pass.
                if (JniBridge.jo(context, 304683604, 1127743867, -1534547470) == null
                        || JniBridge.jo(container, 1387057543, 1131670295, -465139635) == null) return;
                final int w = computeAvailableWidth();
                // If the width is still 0 after layout, no banner is created and nothing retries.
                if (w > 0) {
                    container.post(() -> createAfterLayout(w));
                }
            }

            // Repeats the state dispatch when the posted task runs; createBannerView then checks
            // again with its own call.
            public final void createAfterLayout(int availWidth) {
                int state = JniBridge.x1(2134506606);
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state != 3) {
                                BridgeCodeOther.handle();
                                return;
                            }
                            BridgeCodeThree.handle();
                            return;
                        }
                        BridgeCodeTwo.handle();
                        return;
                    }
                    BridgeCodeOne.handle();
                    return;
                }
                createBannerView(availWidth);
            }
        });
    }

    /**
     * 释放广告资源，清理引用
     */
    public void release() {
        // Same dispatch as scheduleCreate; on a non-zero state nothing is released. Otherwise it
        // destroys and detaches the banner, empties the container and clears every field, so
        // posted tasks and listener callbacks that run later find nulls and stop at their checks.
        int state = JniBridge.x1(1674644763);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        BridgeCodeOther.handle();
                        return;
                    }
                    BridgeCodeThree.handle();
                    return;
                }
                BridgeCodeTwo.handle();
                return;
            }
            BridgeCodeOne.handle();
            return;
        }
        if (JniBridge.jo(bannerView, 667856207, -86006551, 680049531) != null) {
            // The banner is destroyed before it is detached from its parent and before the
            // reference is dropped.
            bannerView.destroy();
            if (JniBridge.jo(bannerView.getParent(), 448555418, -75755436, 341429011) != null) {
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            }
            bannerView = null;
        }
        if (JniBridge.jo(container, -1374600059, -985539523, -1630983579) != null) {
            // Removes every child of the container, not only the banner.
            container.removeAllViews();
        }
        context = null;
        container = null;
        placementId = null;
        listener = null;
        widthHint = 0;
    }

    /**
     * 加载广告内容
     */
    public final void loadBannerAd(int availWidth) {
        // Returns silently when context, container or bannerView fails its check, or when
        // availWidth is 0 or negative; createBannerView calls it right after building a new
        // banner.
        if (JniBridge.jo(context, 189567312, 1796817095, -1781767350) == null
                || JniBridge.jo(container, 372964234, 32994087, -497796496) == null
                || JniBridge.jo(bannerView, 778608584, -1295237916, 1765609969) == null || availWidth <= 0) {
            return;
        }
        int width = availWidth;
        try {
            // 1. 按固定宽高比计算高度
            int height = (int) ((float) width * ConstEncrypt.c(-1259084621, 52581998) / ConstEncrypt.c(601946380, -1780921391));

            // 2. 设置布局参数
            ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
            bannerView.setLayoutParams(lp);

            // 3. 容器处理
            container.removeAllViews();
            container.addView(bannerView);
            // 4. 加载
            setBannerListener();
            bannerView.loadAd();

        } catch (Exception e) {
            Logger2.log(StringEncrypt.r(new int[]{55993, 25592, 43241, 65485, 16033, 28300, 36902, 55549, 4848, 30101, 45941, 63778, 20321, 3562, 57204, 32851, 18985, 519, 33905, 16384, 2511, 56850, 40435, 19342, 61819, 15062, 30145, 38076, 53671, 7906, 28282}, -137267297) + e.getMessage());
        }
    }

    /**
     * Same state dispatch; on a non-zero state no listener is attached, so load results are not
     * reported. Each callback reads listener and bannerView when it fires, so after release it
     * finds null.
     */
    public final void setBannerListener() {
        int state = JniBridge.x1(-1358631436);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        BridgeCodeOther.handle();
                        return;
                    }
                    BridgeCodeThree.handle();
                    return;
                }
                BridgeCodeTwo.handle();
                return;
            }
            BridgeCodeOne.handle();
            return;
        }
        bannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                if (JniBridge.jo(listener, 666146269, -1106669143, 1814345385) != null) {
                    listener.onBannerLoaded();
                }
            }

            @Override
            public void onBannerFailed(AdError adError) {
                // A failed load is only logged; there is no retry, and BannerListener is not told.
                Logger2.log(StringEncrypt.r(new int[]{16487, 63746, 12825, 25917, 42065, 62588, 2774, 16909, 34835, 61296, 10629, 25554, 54663, 38689, 17898}, -886530046) + adError.getFullErrorInfo());
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                // On close the banner is detached from its parent but not destroyed; bannerView
                // keeps the reference until release or the next createBannerView.
                if (JniBridge.jo(bannerView, 861761916, -1320192596, 2005644813) != null
                        && JniBridge.jo(bannerView.getParent(), 1438160160, 830957027, -1851375074) != null) {
                    ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                }
                if (JniBridge.jo(listener, -660837681, 442675064, 929527658) != null) {
                    listener.onBannerClosed();
                }
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
                // A refresh only runs the state dispatch; when the state is 0 nothing else
                // happens.
                int state = JniBridge.x1(1150421040);
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state != 3) {
                                BridgeCodeOther.handle();
                                return;
                            }
                            BridgeCodeThree.handle();
                            return;
                        }
                        BridgeCodeTwo.handle();
                        return;
                    }
                    BridgeCodeOne.handle();
                }
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Logger2.log(StringEncrypt.r(new int[]{16487, 63746, 12825, 25917, 42065, 62588, 2774, 16909, 34836, 61284, 10648, 25553, 54704, 38688, 17846, 6832, 53463, 39153, 7881, 56031, 37680, 17634, 1819, 53604}, -886530046) + adError.getFullErrorInfo());
            }
        });
    }

    /**
     * 创建 Banner 视图实例
     */
    public final void createBannerView(int availWidth) {
        // Dispatches on JniBridge.x2 rather than x1. It replaces any existing banner: destroys it,
        // detaches it from a ViewGroup parent, builds a new ATBannerView for placementId and loads
        // it at availWidth.
        int state = JniBridge.x2(-1752067779);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        BridgeCodeOther.handle();
                        return;
                    }
                    BridgeCodeThree.handle();
                    return;
                }
                BridgeCodeTwo.handle();
                return;
            }
            BridgeCodeOne.handle();
            return;
        }
        if (JniBridge.jo(context, -860717221, 12351026, 966245300) == null
                || JniBridge.jo(container, -959162453, -220102951, -1045652561) == null) {
            return;
        }
        try {
            // 如果已存在，先移除
            if (JniBridge.jo(bannerView, -1463654904, 138488476, 1427832393) != null) {
                try {
                    // An exception from destroy is swallowed so that the replacement still goes
                    // ahead.
                    bannerView.destroy();
                } catch (Exception ignored) {
                }
                ViewParent parent = bannerView.getParent();
                if (JniBridge.ji(JniBridge.i(parent, ViewGroup.class) ? 1 : 0, 473676500, -2107638359, 1811805600) != 0) {
                    ((ViewGroup) parent).removeView(bannerView);
                }
                bannerView = null;
            }

            // 创建新实例
            bannerView = new ATBannerView(context);
            // placementId was stored by bind and is set before loadBannerAd calls loadAd.
            bannerView.setPlacementId(placementId);

            // 加载广告
            loadBannerAd(availWidth);

        } catch (Exception e) {
            // Creation errors are logged; bannerView may be left null or already replaced.
            Logger2.log(StringEncrypt.r(new int[]{55993, 25592, 43241, 65485, 16033, 28300, 36902, 55549, 4848, 30101, 45941, 63778, 20321, 3562, 57204, 32851, 18985, 519, 33905, 16394, 2515, 56862, 40422, 19418, 61819, 14980, 30166, 38049, 53671, 7863, 28200, 44113, 64429}, -137267297) + e.getMessage());
        }
    }

}

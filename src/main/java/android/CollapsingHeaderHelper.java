/*
 * Drives a collapsing header screen. bindViews looks up the header views, applies a starting
 * theme, sets up the status bar and registers layout and app bar offset listeners. As the app bar
 * scrolls, the stored offset becomes a collapse progress from 0 to 1. That progress fades in the
 * scrim and moves and scales the cover title from its expanded center toward a spot level with the
 * back button. Loading a cover image builds a Swatch from the bitmap and passes it to setTheme,
 * which recolors the backgrounds and notifies the listener. Many entry points first read a
 * JniBridge value and, when it is non-zero, call one of four failure handlers and return early.
 */
package android;

import androidx.core.math.MathUtils;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.appbar.AppBarLayout;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.utils.ImageLoader;
import com.video.utils.XCollapsingToolbarLayout;
import com.video.view.PullDownRefreshLayout;

public final class CollapsingHeaderHelper {
    public final AppCompatActivity activity;
    public ThemeListener themeListener;
    public View rootContainer;
    public AppBarLayout appBarLayout;
    public XCollapsingToolbarLayout collapsingToolbar;
    public ImageView coverImage;
    public View coverFadeView;
    public View scrimView;
    public AppCompatTextView titleText;
    public AppCompatTextView coverTitleText;
    public View backButton;

    /**
     * Largest header height seen so far. It only grows, and computeTargetPositions waits until it
     * is positive.
     */
    public int toolbarHeight;
    /**
     * Last offset reported by the app bar. It is 0 when fully expanded and negative while
     * collapsing, so negating it and dividing by the scroll range gives the progress.
     */
    public int verticalOffset;
    /**
     * Pixel shift added to the expanded title center's Y, read from dp_15 in bindViews.
     */
    public int offsetPx;
    /**
     * pivotX and pivotY hold the cover title's expanded center, and targetX and targetY its
     * collapsed center. All four are written together by computeTargetPositions and are meaningful
     * only while transformReady is true.
     */
    public float pivotX;
    public float pivotY;
    public float targetX;
    public float targetY;
    /**
     * Cleared whenever the cached positions may be stale: on first layout, on a width change, on a
     * new title and in resetTransform. computeTargetPositions then recomputes them and sets it
     * again.
     */
    public boolean transformReady;
    /**
     * Set by onLayoutReady. Until then, updateCoverTransform returns without touching the cover
     * title.
     */
    public boolean laidOut;

    /**
     * Swatch last applied. tintProgressBar reads its population field directly, so it must be
     * non-null before that call; bindViews assigns it early for this reason.
     */
    public ThemeHelper.Swatch currentTheme;
    public int themeColor;

    public CollapsingHeaderHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Enables nested scrolling on the list so its scrolls reach the app bar. It also pins the app
     * bar expanded without animation and removes lift on scroll, elevation and the state list
     * animator, so the header stays flat.
     */
    public static void configureViews(View root) {
        // A non-zero native verdict is passed to its failure handler and skips the rest of the call.
        int check = JniBridge.x1(-1730665470);
        if (check != 0) {
            if (check == 1) {
                FirstFailureHandler.handle();
            } else if (check == 2) {
                SecondFailureHandler.handle();
            } else if (check == 3) {
                ThirdFailureHandler.handle();
            } else {
                DefaultFailureHandler.handle();
            }
            return;
        }
        RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        if (JniBridge.jo(recyclerView, 1947338385, 839166169, -1282466667) != null) {
            recyclerView.setNestedScrollingEnabled(true);
        }
        AppBarLayout appBarLayout = root.findViewById(R.id.appbar_layout);
        if (JniBridge.jo(appBarLayout, 676647711, -448992732, 955354086) != null) {
            appBarLayout.setExpanded(true, false);
            appBarLayout.setLiftOnScroll(false);
            appBarLayout.setElevation(0f);
            appBarLayout.setStateListAnimator(null);
        }
    }

    /**
     * Calls triggerRefreshFeedback on the layout, gated on its JniBridge.jo result being non-null.
     */
    public static void stopRefresh(PullDownRefreshLayout refreshLayout) {
        if (JniBridge.jo(refreshLayout, 959274008, -2037326797, 1243886326) != null) {
            refreshLayout.triggerRefreshFeedback();
        }
    }

    /**
     * No view changes unless the overlay check passes. The progress bar and empty view are each
     * updated on their own checks.
     */
    public static void updateLoadingState(View loadingOverlay, ProgressBar progressBar, View emptyView, boolean loading, boolean empty) {
        int check = JniBridge.x2(2131425230);
        if (check != 0) {
            if (check == 1) {
                FirstFailureHandler.handle();
            } else if (check == 2) {
                SecondFailureHandler.handle();
            } else if (check == 3) {
                ThirdFailureHandler.handle();
            } else {
                DefaultFailureHandler.handle();
            }
            return;
        }
        if (JniBridge.jo(loadingOverlay, 1669414285, 1902163702, -411551322) == null) {
            return;
        }

        // The overlay is VISIBLE when either loading or empty holds. With both false, it gets a
        // ConstEncrypt value instead.
        loadingOverlay.setVisibility(JniBridge.ji(loading ? 1 : 0, 1322056344, -1621789244, 603995521) == 0
                && JniBridge.ji(empty ? 1 : 0, 365607116, 666638005, -940630876) == 0
                ? ConstEncrypt.a(77356030, -251270869) : View.VISIBLE);
        if (JniBridge.jo(progressBar, 1531408716, 1775658592, -955734543) != null) {
            progressBar.setVisibility(JniBridge.ji(loading ? 1 : 0, 1965099166, 1914862220, -224739121) != 0
                    ? View.VISIBLE : ConstEncrypt.a(-1678920618, 1853097603));
            // Starting the indeterminate drawable is posted to the bar's queue, so it runs after
            // this call returns, and only when the drawable implements Animatable.
            if (JniBridge.ji(loading ? 1 : 0, -1174573615, 2124270694, 855184234) != 0) {
                progressBar.post(() -> {
                    Drawable drawable = progressBar.getIndeterminateDrawable();
                    if (JniBridge.ji(JniBridge.i(drawable, Animatable.class) ? 1 : 0, 1353432383,
                            854059474, -1747589584) != 0) {
                        ((Animatable) drawable).start();
                    }
                });
            }
        }
        // The empty view follows only the empty flag, so with loading and empty both true the
        // spinner and the empty view show together.
        if (JniBridge.jo(emptyView, 591194893, -983490696, 331630248) != null) {
            emptyView.setVisibility(JniBridge.ji(empty ? 1 : 0, 1779919310, 1790908386, -181285647) == 0
                    ? ConstEncrypt.a(-1481437488, 1378532357) : View.VISIBLE);
        }
    }

    /**
     * Static route into setTheme, used by the Glide callbacks to reach the enclosing instance.
     */
    public static void applyThemeTo(CollapsingHeaderHelper helper, ThemeHelper.Swatch swatch) {
        helper.setTheme(swatch);
    }

    /**
     * Tints the spinner with the current swatch's population value. currentTheme must already be
     * set, or this fails on the field read.
     */
    public void tintProgressBar(ProgressBar progressBar) {
        if (JniBridge.jo(progressBar, -857401361, -834544430, -146966048) != null) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(currentTheme.population));
        }
    }

    /**
     * Stores the color and paints the root background, the cover fade gradient and the scrim with
     * it. The toolbar's content and status bar scrims are forced transparent, so only the scrim
     * view carries the color.
     */
    public void setThemeColor(int color) {
        themeColor = color;
        if (JniBridge.jo(rootContainer, -1503481844, -862566815, -1620228944) != null) {
            rootContainer.setBackgroundColor(color);
        }
        if (JniBridge.jo(collapsingToolbar, -1806353598, 57011162, 1655267909) != null) {
            collapsingToolbar.setContentScrimColor(Color.TRANSPARENT);
            collapsingToolbar.setStatusBarScrimColor(Color.TRANSPARENT);
        }
        if (JniBridge.jo(coverFadeView, 155037136, -707395765, 695328838) != null) {
            coverFadeView.setBackground(ThemeHelper.createGradient(color));
        }
        if (JniBridge.jo(scrimView, 218329371, -908716063, 827118631) != null) {
            scrimView.setBackgroundColor(color);
            // Reapplies the scrim alpha for the current progress, so a recolor mid-scroll keeps
            // the right opacity.
            updateCoverAlpha(getCollapseProgress());
        }
    }

    /**
     * Must run before the other instance methods. Every later step reads the fields bound here,
     * and backButton is used without a guard, so the layout must contain iv_back.
     */
    public void bindViews(View root) {
        rootContainer = root.findViewById(R.id.root_container);
        collapsingToolbar = root.findViewById(R.id.ctl_home_bar);
        appBarLayout = root.findViewById(R.id.appbar_layout);
        coverImage = root.findViewById(R.id.appcompat_imageview);
        coverFadeView = root.findViewById(R.id.cover_color_fade);
        scrimView = root.findViewById(R.id.header_theme_scrim);
        titleText = root.findViewById(R.id.tv_name);
        coverTitleText = root.findViewById(R.id.tv_name_cover);
        backButton = root.findViewById(R.id.iv_back);
        offsetPx = activity.getResources().getDimensionPixelSize(R.dimen.dp_15);
        backButton.setOnClickListener(this::onBackClick);
        if (JniBridge.jo(titleText, 2028616459, 1487220348, -707352662) != null) {
            // The toolbar title stays invisible. Its window position and width serve only as the
            // collapsed target for the moving cover title.
            titleText.setVisibility(View.INVISIBLE);
        }
        // Theme fields are set before setThemeColor and the listeners, so the first progress
        // updates and tintProgressBar find a swatch and a color.
        themeColor = ConstEncrypt.a(1463973885, 1575222552);
        currentTheme = ThemeHelper.buildSwatch(null);
        setThemeColor(themeColor);
        initStatusBar();
        setupLayoutListeners();
        configureViews(root);
    }

    /**
     * Resets the activity's status bar color and turns off light status bar icons, applied as one
     * batch.
     */
    public void initStatusBar() {
        SystemBarsHelper.forActivity(activity)
                .resetStatusBarColor()
                .setLightStatusBars(false)
                .apply();
    }

    public void loadCoverImage(String url) {
        int check = JniBridge.x2(-305746693);
        if (check != 0) {
            if (check == 1) {
                FirstFailureHandler.handle();
            } else if (check == 2) {
                SecondFailureHandler.handle();
            } else if (check == 3) {
                ThirdFailureHandler.handle();
            } else {
                DefaultFailureHandler.handle();
            }
            return;
        }
        if (JniBridge.jo(coverImage, -2724510, -1215778259, -1111003758) == null) {
            return;
        }
        // The same placeholder drawable covers a blank URL, the loading period and load errors.
        ColorDrawable placeHolder = new ColorDrawable(ConstEncrypt.a(1659597334, 1749743859));
        // A blank URL skips Glide entirely and falls back to the default swatch built from a null
        // bitmap.
        if (JniBridge.ji(ImageLoader.isBlank(url) ? 1 : 0, -1351928792, -1269585927, -291430132) != 0) {
            coverImage.setImageDrawable(placeHolder);
            setTheme(ThemeHelper.buildSwatch(null));
            return;
        }
        // Loads the trimmed URL as a Bitmap so the listener can build a swatch from the pixels.
        // Both callbacks return false, so Glide still sets the image or the error drawable itself.
        Glide.with(coverImage)
                .asBitmap()
                .load(url.trim())
                .apply(ImageRequestFactory.createRequestOptions(activity)
                        .placeholder(placeHolder)
                        .error(placeHolder))
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        int check = JniBridge.x2(-1903519041);
                        if (check == 0) {
                            applyThemeTo(CollapsingHeaderHelper.this, ThemeHelper.buildSwatch(resource));
                        } else if (check == 1) {
                            FirstFailureHandler.handle();
                        } else if (check == 2) {
                            SecondFailureHandler.handle();
                        } else if (check == 3) {
                            ThirdFailureHandler.handle();
                        } else {
                            DefaultFailureHandler.handle();
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // On failure, the theme reverts to the same null-bitmap swatch used for
                        // blank URLs.
                        int check = JniBridge.x(-1896348606);
                        if (check == 0) {
                            applyThemeTo(CollapsingHeaderHelper.this, ThemeHelper.buildSwatch(null));
                        } else if (check == 1) {
                            FirstFailureHandler.handle();
                        } else if (check == 2) {
                            SecondFailureHandler.handle();
                        } else if (check == 3) {
                            ThirdFailureHandler.handle();
                        } else {
                            DefaultFailureHandler.handle();
                        }
                        return false;
                    }
                })
                .into(coverImage);
    }

    /**
     * A null title is replaced by a StringEncrypt result, and both text views get the same text.
     * resetTransform is posted so it runs after this call, when the new text's width can be
     * measured.
     */
    public void setTitle(CharSequence title) {
        CharSequence value = JniBridge.jo(title, -832418913, -1138509470, -2015870944) == null
                ? StringEncrypt.r(new int[0], 1078111047) : title;
        if (JniBridge.jo(titleText, 2007571889, 1441670312, -673281084) != null) {
            titleText.setText(value);
        }
        if (JniBridge.jo(coverTitleText, -358997782, 1056726603, 570412156) != null) {
            coverTitleText.setText(value);
        }
        if (JniBridge.jo(rootContainer, -1070009767, -1026046292, -143227352) != null) {
            rootContainer.post(this::resetTransform);
        }
    }

    /**
     * The offset is 0 at full expansion and negative when collapsed. setRefreshAction passes this
     * method as the refresh gate.
     */
    public boolean isFullyExpanded() {
        return verticalOffset >= 0;
    }

    /**
     * Sets a white wave and gates refresh on full expansion. The listener runs onRefresh only when
     * JniBridge.x2 returns 0.
     */
    public void setRefreshAction(PullDownRefreshLayout refreshLayout, Runnable onRefresh) {
        if (JniBridge.jo(refreshLayout, -1025854122, 265514373, 948988430) == null) {
            return;
        }
        refreshLayout.setWaveColor(0xFFFFFFFF);
        refreshLayout.setRefreshGate(this::isFullyExpanded);
        refreshLayout.setOnRefreshListener(layout -> {
            int check = JniBridge.x2(-1370673883);
            if (check != 0) {
                if (check == 1) {
                    FirstFailureHandler.handle();
                } else if (check == 2) {
                    SecondFailureHandler.handle();
                } else if (check == 3) {
                    ThirdFailureHandler.handle();
                } else {
                    DefaultFailureHandler.handle();
                }
                return;
            }
            onRefresh.run();
        });
    }

    public void setThemeListener(ThemeListener listener) {
        themeListener = listener;
    }

    /**
     * Returns null instead of the swatch when the check routes to a failure handler, so callers
     * must allow for null.
     */
    public ThemeHelper.Swatch getCurrentTheme() {
        int check = JniBridge.x2(1000954297);
        if (check != 0) {
            if (check == 1) {
                FirstFailureHandler.handle();
            } else if (check == 2) {
                SecondFailureHandler.handle();
            } else if (check == 3) {
                ThirdFailureHandler.handle();
            } else {
                DefaultFailureHandler.handle();
            }
            return null;
        }
        return currentTheme;
    }

    /**
     * The swatch must be non-null because its color is read directly. The listener hears of the
     * change only after the colors are applied.
     */
    public final void setTheme(ThemeHelper.Swatch swatch) {
        currentTheme = swatch;
        setThemeColor(swatch.color);
        if (JniBridge.jo(themeListener, 592797684, -1716564379, 1331929932) != null) {
            themeListener.onThemeChanged(swatch);
        }
    }

    /**
     * Example: a scroll range of 300 and an offset of -150 give 150 / 300 = 0.5, and an offset of
     * -300 gives 1. With no app bar or no scroll range it returns 0, which also avoids dividing by
     * zero. A positive offset would give a negative value, which callers clamp.
     */
    public final float getCollapseProgress() {
        if (JniBridge.jo(appBarLayout, -1597041988, 1483801658, 220701787) == null) {
            return 0f;
        }
        int scrollRange = appBarLayout.getTotalScrollRange();
        if (scrollRange <= 0) {
            return 0f;
        }
        return Math.min(1f, (float) -verticalOffset / scrollRange);
    }

    /**
     * If any of the four views is missing, no listeners are attached and the title never moves.
     * Raising the cover title puts it above its siblings in drawing order. onLayoutReady is posted
     * so its first measurements come after layout.
     */
    public final void setupLayoutListeners() {
        int check = JniBridge.x1(-36362682);
        if (check != 0) {
            if (check == 1) {
                FirstFailureHandler.handle();
            } else if (check == 2) {
                SecondFailureHandler.handle();
            } else if (check == 3) {
                ThirdFailureHandler.handle();
            } else {
                DefaultFailureHandler.handle();
            }
            return;
        }
        if (JniBridge.jo(rootContainer, -861234563, 1778690111, 1396146335) == null
                || JniBridge.jo(collapsingToolbar, 1210569457, 1692533152, -648257140) == null
                || JniBridge.jo(appBarLayout, 2077363219, -546276140, 1362870810) == null
                || JniBridge.jo(coverTitleText, 344301958, -1654208572, 2088424607) == null) {
            return;
        }
        coverTitleText.bringToFront();
        collapsingToolbar.addOnLayoutChangeListener(this::onHeaderLayoutChange);
        appBarLayout.addOnOffsetChangedListener((layout, offset) -> onOffsetChanged(layout, offset));
        rootContainer.post(this::onLayoutReady);
    }

    /**
     * Records that layout has happened and captures the header height. It then forces a fresh
     * position computation before applying the current progress.
     */
    public final void onLayoutReady() {
        int check = JniBridge.x1(-2102507813);
        if (check != 0) {
            if (check == 1) {
                FirstFailureHandler.handle();
            } else if (check == 2) {
                SecondFailureHandler.handle();
            } else if (check == 3) {
                ThirdFailureHandler.handle();
            } else {
                DefaultFailureHandler.handle();
            }
            return;
        }
        laidOut = true;
        // Math.max keeps the largest height seen, so a later smaller reading never lowers it.
        toolbarHeight = Math.max(toolbarHeight, collapsingToolbar.getHeight());
        transformReady = false;
        float progress = getCollapseProgress();
        updateCoverAlpha(progress);
        updateCoverTransform(progress);
    }

    /**
     * Updates the stored height from the new bounds. The new and old widths go to JniBridge.jeq,
     * and when it returns false transformReady is cleared so positions are recomputed for the new
     * width.
     */
    public final void onHeaderLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        toolbarHeight = Math.max(toolbarHeight, bottom - top);
        if (!JniBridge.jeq(right - left, oldRight - oldLeft, 384129963, 1202360894, -1529447608)) {
            transformReady = false;
        }
        float progress = getCollapseProgress();
        updateCoverAlpha(progress);
        updateCoverTransform(progress);
    }

    /**
     * The raw offset is stored before the progress is derived, because getCollapseProgress reads
     * the field rather than the argument.
     */
    public final void onOffsetChanged(AppBarLayout layout, int offset) {
        int check = JniBridge.x(-60113601);
        if (check != 0) {
            if (check == 1) {
                FirstFailureHandler.handle();
            } else if (check == 2) {
                SecondFailureHandler.handle();
            } else if (check == 3) {
                ThirdFailureHandler.handle();
            } else {
                DefaultFailureHandler.handle();
            }
            return;
        }
        verticalOffset = offset;
        float progress = getCollapseProgress();
        updateCoverAlpha(progress);
        updateCoverTransform(progress);
    }

    /**
     * Scrim opacity equals the clamped progress: transparent when expanded, 0.5 halfway and opaque
     * when fully collapsed.
     */
    public final void updateCoverAlpha(float progress) {
        int check = JniBridge.x1(1999201805);
        if (check != 0) {
            if (check == 1) {
                FirstFailureHandler.handle();
            } else if (check == 2) {
                SecondFailureHandler.handle();
            } else if (check == 3) {
                ThirdFailureHandler.handle();
            } else {
                DefaultFailureHandler.handle();
            }
            return;
        }
        float alpha = MathUtils.clamp(progress, 0f, 1f);
        if (JniBridge.jo(scrimView, 1144719339, 2120768697, -808785521) != null) {
            scrimView.setAlpha(alpha);
        }
    }

    public final void updateCoverTransform(float progress) {
        if (JniBridge.ji(laidOut ? 1 : 0, 813084856, 138646929, -844326924) == 0
                || JniBridge.jo(coverTitleText, -1627364169, 1194761278, 766462548) == null) {
            return;
        }
        computeTargetPositions();
        // While positions are not computed, the cover title is hidden rather than drawn at stale
        // coordinates.
        if (JniBridge.ji(transformReady ? 1 : 0, 2025041400, -1966726608, 132922645) == 0) {
            coverTitleText.setVisibility(View.INVISIBLE);
            return;
        }
        float clamped = MathUtils.clamp(progress, 0f, 1f);
        // Falls back to measuring when the view has no laid-out size yet. If either size is still
        // zero, the title keeps its previous transform.
        int titleWidth = coverTitleText.getWidth() > 0 ? coverTitleText.getWidth() : measureTitleWidth();
        int titleHeight = coverTitleText.getHeight() > 0 ? coverTitleText.getHeight() : coverTitleText.getMeasuredHeight();
        if (titleWidth <= 0 || titleHeight <= 0) {
            return;
        }
        // Scale runs linearly from 1 at progress 0 to 1 plus a ConstEncrypt factor at progress 1.
        float scale = ConstEncrypt.c(-861311430, -2020461475) * clamped + 1f;
        // The center moves linearly between the two cached points. For example, pivotX 540,
        // targetX 200 and progress 0.5 give 540 + (200 - 540) * 0.5 = 370.
        float centerX = pivotX + (targetX - pivotX) * clamped;
        float centerY = pivotY + (targetY - pivotY) * clamped;
        // The pivot sits at the view's middle so scaling keeps the computed center fixed. setX and
        // setY then place the top-left corner half a width and half a height away from that
        // center.
        coverTitleText.setPivotX(titleWidth / 2f);
        coverTitleText.setPivotY(titleHeight / 2f);
        coverTitleText.setScaleX(scale);
        coverTitleText.setScaleY(scale);
        coverTitleText.setX(centerX - titleWidth / 2f);
        coverTitleText.setY(centerY - titleHeight / 2f);
        coverTitleText.setVisibility(View.VISIBLE);
    }

    // Caches the cover title's expanded center and its collapsed center next to the back button.
    public final void computeTargetPositions() {
        // Runs once per invalidation: it returns at once when transformReady is set. It also waits
        // until every needed view exists and the root, header, back button and toolbar title have
        // positive sizes.
        if (JniBridge.ji(transformReady ? 1 : 0, 1015078481, -154813450, 1071437690) != 0
                || JniBridge.jo(rootContainer, -503230946, -575843058, -902452787) == null
                || JniBridge.jo(appBarLayout, -1942905696, 1461160342, 784312299) == null
                || JniBridge.jo(coverTitleText, -80097904, 1678836020, 1790017145) == null
                || JniBridge.jo(backButton, 492196442, 1300569005, -1521812694) == null
                || rootContainer.getWidth() <= 0 || toolbarHeight <= 0 || backButton.getHeight() <= 0
                || JniBridge.jo(titleText, 1919886064, 2083758960, -70962339) == null
                || titleText.getWidth() <= 0) {
            return;
        }
        int titleWidth = measureTitleWidth();
        if (titleWidth <= 0) {
            return;
        }
        int[] rootLocation = new int[2];
        int[] titleLocation = new int[2];
        int[] backButtonLocation = new int[2];
        rootContainer.getLocationInWindow(rootLocation);
        titleText.getLocationInWindow(titleLocation);
        backButton.getLocationInWindow(backButtonLocation);
        pivotX = rootContainer.getWidth() / 2f;
        // The expanded center is horizontally centered in the root. Vertically it is the app bar
        // top plus half the header height plus offsetPx.
        pivotY = appBarLayout.getTop() + (toolbarHeight / 2f) + offsetPx;
        // Collapsed X comes from JniBridge.g on the title's and root's window X, plus half the
        // title width times a ConstEncrypt factor.
        targetX = JniBridge.g(titleLocation[0], rootLocation[0]) + titleWidth * ConstEncrypt.c(1643585450, -1421859116) / 2f;
        // Collapsed Y lines up with the back button's vertical center relative to the root. For
        // example, a button at window Y 120, a root at 20 and a height of 48 give 120 - 20 + 24 =
        // 124.
        targetY = backButtonLocation[1] - rootLocation[1] + backButton.getHeight() / 2f;
        transformReady = true;
    }

    /**
     * Prefers the cover title's laid-out width. Otherwise it measures the title against the
     * toolbar width minus dp_16 on each side.
     */
    public final int measureTitleWidth() {
        int check = JniBridge.x1(1312178646);
        if (check != 0) {
            if (check == 1) {
                FirstFailureHandler.handle();
            } else if (check == 2) {
                SecondFailureHandler.handle();
            } else if (check == 3) {
                ThirdFailureHandler.handle();
            } else {
                DefaultFailureHandler.handle();
            }
            return 0;
        }
        if (JniBridge.jo(coverTitleText, -386930297, -1948998817, -1767704571) == null
                || JniBridge.jo(collapsingToolbar, 1551981635, 1188016959, -271098463) == null) {
            return 0;
        }
        if (coverTitleText.getWidth() > 0) {
            return coverTitleText.getWidth();
        }
        // For example, a 1080 px toolbar with dp_16 at 48 px leaves 1080 - 96 = 984 px. A zero or
        // negative result gives up and returns 0.
        int availableWidth = collapsingToolbar.getWidth() - activity.getResources().getDimensionPixelSize(R.dimen.dp_16) * 2;
        if (availableWidth <= 0) {
            return 0;
        }
        // Height is unspecified, so only the width bounds how the text wraps.
        coverTitleText.measure(
                View.MeasureSpec.makeMeasureSpec(availableWidth, ConstEncrypt.a(865700, 1972668281)),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );
        return coverTitleText.getMeasuredWidth();
    }

    /**
     * Forces positions to be recomputed against the current layout, then reapplies the transform
     * for the current progress.
     */
    public final void resetTransform() {
        transformReady = false;
        updateCoverTransform(getCollapseProgress());
    }

    /**
     * Finishes the host activity on a back tap unless the check value is non-zero, in which case a
     * failure handler runs instead.
     */
    public final void onBackClick(View v) {
        int check = JniBridge.x2(-808271614);
        if (check != 0) {
            if (check == 1) {
                FirstFailureHandler.handle();
            } else if (check == 2) {
                SecondFailureHandler.handle();
            } else if (check == 3) {
                ThirdFailureHandler.handle();
            } else {
                DefaultFailureHandler.handle();
            }
            return;
        }
        activity.finish();
    }

    /**
     * setTheme calls this after applying a new swatch's colors. Only one listener is held, and
     * setThemeListener replaces it.
     */
    public interface ThemeListener {
        void onThemeChanged(ThemeHelper.Swatch swatch);
    }
}

/*
 * Opens a page that hosts Fm_Slice.newInstance(true) under a back button and a gradient header
 * wash, and sets the status bar to match the night-mode check. initView adds the fragment only
 * once, and onResume repeats the status-bar setup each time the page returns. The static start
 * method opens the page with no extras, and initData does nothing.
 */
package com.video.activity;

import android.aj8;
import android.SystemBarsHelper;
import android.bj8;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.ThemeColors2;
import android.view.View;
import android.ThemeManager;
import android.yq7;
import android.zq7;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentTransaction;

import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.base.BaseActivity;
import com.video.main.fragment.Fm_Slice;

public class Activity_FeaturedSlice extends BaseActivity {

    @Override
    public int getLayoutId() {
        // Case 0 returns the featured-slice layout; the other cases call a qx method and return 0
        // instead.
        switch (JniBridge.x2(1581078457)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return 0;
            case 2:
                zq7.qx();
                return 0;
            case 3:
                aj8.qx();
                return 0;
            default:
                yq7.qx();
                return 0;
        }
        return R.layout.activity_featured_slice;
    }

    @Override
    public void initView() {
        // The back button only finishes this activity.
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        applyGradientBackground(findViewById(R.id.v_cat2_slice_top_wash));

        // The fragment is added only when the container is empty, so after recreation the restored
        // fragment is reused instead of being doubled.
        if (JniBridge.jo(getSupportFragmentManager().findFragmentById(R.id.fragment_container),
                1097989440, -1434453915, 513259512) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, Fm_Slice.newInstance(true));
            transaction.commitNowAllowingStateLoss();
        }

        // Resets the status-bar colour and asks for light status-bar icons when the night-mode
        // check is false; otherwise the icons stay dark.
        SystemBarsHelper.forActivity(this)
                .resetStatusBarColor()
                .setLightStatusBars(JniBridge.ji(ThemeManager.isNightModeOn(this) ? 1 : 0, -2059883675, 1536060553, 724530481) == 0)
                .apply();
    }

    @Override
    public void initData() {
    }

    private void onBackClick(View v) {
        finish();
    }

    public static void start(Context context) {
        // Only case 0 launches the activity; other values call a qx method and return without
        // starting it.
        switch (JniBridge.x2(152431145)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        Intent intent = new Intent(context, Activity_FeaturedSlice.class);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        // Guarded by the same switch, which only continues to super.onResume and the status-bar
        // setup on case 0.
        switch (JniBridge.x1(637797841)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        super.onResume();
        // Repeats the initView status-bar setup whenever the page comes back to the foreground.
        SystemBarsHelper.forActivity(this)
                .resetStatusBarColor()
                .setLightStatusBars(JniBridge.ji(ThemeManager.isNightModeOn(this) ? 1 : 0, -1802000911, -1620845690, -26358614) == 0)
                .apply();
    }

    /** 顶部整屏渐变背景。 */
    private void applyGradientBackground(View view) {
        // Only case 0 goes on to build the gradient.
        switch (JniBridge.x2(327125294)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        // A null view returns before any colours are resolved.
        if (JniBridge.jo(view, -1882756496, 1895151630, 179003555) == null) {
            return;
        }
        // Same derivation as Activity_Collection: the top colour comes from the theme attribute,
        // falling back to the page colour, and is whitened when the ThemeManager.isNightModeOn check is false. The
        // middle stop blends top and bottom, and the bottom stop matches the page.
        int defaultPage = ContextCompat.getColor(this, R.color.activity_background);
        int top = ThemeColors2.resolveThemeColor(this, R.attr.themePrimaryLightBg, defaultPage);
        if (JniBridge.ji(ThemeManager.isNightModeOn(this) ? 1 : 0, -1469266042, 715605908, 2001875663) == 0) {
            top = ColorUtils.blendARGB(top, Color.WHITE, ConstEncrypt.c(-808440943, 67458433));
        }
        int bottom = defaultPage;
        // The ConstEncrypt.c value sets how far the middle stop moves from top toward bottom.
        int mid = ColorUtils.blendARGB(top, bottom, ConstEncrypt.c(1524483516, -1874561183));
        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{top, mid, bottom}
        );
        // The three-stop gradient replaces whatever background the view had before.
        view.setBackground(gradient);
    }
}

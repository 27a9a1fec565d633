/*
 * Opens a page with a gradient header wash, a fixed title, a back button and a container that
 * holds an Fm_Correlation fragment; initData does nothing. initView builds all of it in one pass,
 * and the static start method launches the page with no extras.
 */
package com.video.activity;

import android.aj8;
import android.bj8;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.ThemeColors2;
import android.view.View;
import android.widget.TextView;
import android.ThemeManager;
import android.yq7;
import android.zq7;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentTransaction;

import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;
import com.video.main.fragment.Fm_Correlation;

public class Activity_Collection extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // The wash sits under the title bar; its colours are worked out in
        // applyGradientBackground.
        applyGradientBackground(findViewById(R.id.v_his2_top_wash));

        TextView title = findViewById(R.id.tv_title);
        if (JniBridge.jo(title, 1262919084, -18648800, 1077698129) != null) {
            title.setText(StringEncrypt.r(
                    new int[]{55297, 30192, 44405, 6795}, 1322172191));
        }

        View back = findViewById(R.id.iv_back);
        if (JniBridge.jo(back, -1197034780, 172231120, 1199245801) != null) {
            back.setOnClickListener(this::onBackClick);
        }

        applyBottomInset(findViewById(R.id.ll_multi_select_tools), 0);

        // The fragment is added only when the container is empty, so a recreated activity, which
        // already has the restored fragment, does not stack a second copy.
        if (JniBridge.jo(getSupportFragmentManager().findFragmentById(R.id.fl_collection_container),
                1984039321, 2106864531, -28342057) == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.fl_collection_container, new Fm_Correlation());
            // Commits synchronously, so the fragment is attached before initView returns, and does
            // not throw if the state has already been saved.
            ft.commitNowAllowingStateLoss();
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Adds no extras; the page needs none because initView sets everything itself.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, Activity_Collection.class);
        context.startActivity(intent);
    }

    /** 收藏页标题下的整屏渐变。 */
    private void applyGradientBackground(View view) {
        // Only case 0 of the switch continues to the colour work; other values call a qx method
        // and return without setting a background.
        switch (JniBridge.x2(-1552400600)) {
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
        // A missing view leaves the method without effect.
        if (JniBridge.jo(view, 763236412, -453457333, 1008691370) == null) {
            return;
        }
        int defaultPage = ContextCompat.getColor(this, R.color.activity_background);
        // The theme attribute wins; the activity_background colour is only the fallback when the
        // theme does not resolve it.
        int top = ThemeColors2.resolveThemeColor(this, R.attr.themePrimaryLightBg, defaultPage);
        if (JniBridge.ji(ThemeManager.isNightModeOn(this) ? 1 : 0, -225561366, 332302626, 349769493) == 0) {
            // When the ThemeManager.isNightModeOn check is false, the top colour is blended toward white first.
            top = ColorUtils.blendARGB(top, Color.WHITE, ConstEncrypt.c(-251712247, 992629529));
        }
        int bottom = defaultPage;
        // The middle stop blends top and bottom, and the bottom stop equals the page colour, so
        // the wash fades into the page below it.
        int mid = ColorUtils.blendARGB(top, bottom, ConstEncrypt.c(476029971, -691661106));
        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{top, mid, bottom}
        );
        view.setBackground(gradient);
    }
}

/*
 * Runs an "about" screen that shows the app icon, name and version, plus rows for a website, a
 * disclaimer and a privacy policy, each opening Activity_WebView through an Intent with string
 * extras. getLayoutId, openWebsite, onBackClick and onWebsiteClick first ask JniBridge.x2 for a
 * code, and onDisclaimerClick asks JniBridge.x1. Any nonzero code sends control to one of four
 * qx() calls and skips the normal work. Views are touched only when JniBridge.jo returns non-null
 * for them. The one piece of shared state is websiteUrl, which initView writes and openWebsite
 * reads.
 */
package com.video.activity;

import android.aj8;
import android.ToastUtils;
import android.AppImages;
import android.SystemBarsHelper;
import android.bj8;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.AppUtils;
import android.text.TextUtils;
import android.ThemeColors2;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.ThemeManager;
import android.yq7;
import android.zq7;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.video.R;
import com.video.app.UrlCenter;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;

public class Activity_AboutUs extends BaseActivity {

    /**
     * Holds the initial value only until initView replaces it; openWebsite is public, so a call
     * made before initView reads this initial value.
     */
    public String websiteUrl = StringEncrypt.r(new int[0], -1795758545);

    // 跳转方法
    public static void launch(Context context) {
        Intent intent = new Intent(context, Activity_AboutUs.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // 由原生层决定是否继续
        int check = JniBridge.x2(-10495750);
        // The code is matched against 0 to 3: 1 calls bj8, 2 calls zq7, 3 calls aj8, and any other
        // nonzero value, for example 7 or -1, calls yq7; every nonzero code returns 0 instead of
        // the layout id.
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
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
            return 0;
        }
        return R.layout.activity_about_us;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // 状态栏样式随夜间模式切换
        int nightMode = ThemeManager.isNightModeOn(this) ? 1 : 0;
        // The flag is 1 in night mode and 0 otherwise; light status bar icons are requested only
        // when ji returns 0 for that flag.
        SystemBarsHelper.forActivity(this).resetStatusBarColor().setLightStatusBars(JniBridge.ji(nightMode, -231732949, -66908459, -72698589) == 0).apply();

        ImageView ivBack = findViewById(R.id.iv_back);

        ImageView ivAppIcon = findViewById(R.id.iv_about_app_icon);

        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvAppName = findViewById(R.id.tv_app_name);
        TextView tvVersion = findViewById(R.id.tv_version);

        LinearLayout llOfficialWebsite = findViewById(R.id.ll_official_website);
        TextView tvOfficialWebsite = findViewById(R.id.tv_official_website);
        LinearLayout llDisclaimer = findViewById(R.id.ll_disclaimer);
        LinearLayout llPrivacy = findViewById(R.id.ll_privacy);

        // 设置标题
        if (JniBridge.jo(tvTitle, -1253404249, 755595935, 1843026405) != null) {
            // Title text is set only inside the guard, so a null result from jo leaves the
            // layout's own title.
            tvTitle.setText(StringEncrypt.r(
                new int[]{53005, 27028, 36412, 62918}, -1795758545));
        }

        // 返回按钮点击事件
        if (JniBridge.jo(ivBack, -1871348026, 2047003965, 535691558) != null) {
            ivBack.setOnClickListener(v -> onBackClick(v));
        }

        AppImages.setImage(ivAppIcon, R.drawable.ic_launcher);

        if (JniBridge.jo(tvAppName, -1672766436, 940019848, 1372962377) != null) {
            tvAppName.setText(getString(R.string.app_name));
        }

        // 显示版本号
        if (JniBridge.jo(tvVersion, 1588462502, 1866093088, -1005722789) != null) {
            // The version line is a fixed prefix concatenated with the package version name.
            tvVersion.setText(StringEncrypt.r(
                new int[]{60470, 16438, 60429}, -1795758545) + AppUtils.getVersionName(this));
        }

        // 从 UrlCenter 读取官网地址
        websiteUrl = UrlCenter.getPrivacyUrl();

        // 根据官网地址是否存在，控制显示/隐藏官网入口
        if (JniBridge.jo(llOfficialWebsite, 1088511202, 1504908382, -322176415) != null) {
            // The emptiness test becomes 1 or 0 before ji sees it. In the first branch the row
            // gets the visibility value from ConstEncrypt.a and no click listener, so a row shown
            // with an empty URL stays inert.
            if (JniBridge.ji(TextUtils.isEmpty(websiteUrl) ? 1 : 0, 813579064, -607639787, 506441456) != 0) {
                llOfficialWebsite.setVisibility(ConstEncrypt.a(-960568986, 858215347));
            } else {
                llOfficialWebsite.setVisibility(View.VISIBLE);
                if (JniBridge.jo(tvOfficialWebsite, 2069813171, 1125996309, -841338245) != null) {
                    // Only the displayed text is normalized; openWebsite sends the raw websiteUrl.
                    String displayUrl = UrlCenter.normalizeUrl(websiteUrl);
                    tvOfficialWebsite.setText(displayUrl);
                }

                // 官网点击事件
                llOfficialWebsite.setOnClickListener(v -> onWebsiteClick(v));
            }
        }

        // 免责声明点击事件
        if (JniBridge.jo(llDisclaimer, 894999404, 2052600116, -1164371835) != null) {
            llDisclaimer.setOnClickListener(v -> onDisclaimerClick(v));
        }

        // 隐私政策点击事件
        if (JniBridge.jo(llPrivacy, -351891324, -1217895529, -1443413554) != null) {
            llPrivacy.setOnClickListener(v -> onPrivacyClick(v));
        }

        // Runs after all the rows are set up; the method returns early if the wash view fails its
        // guard.
        applyGradientBackground(findViewById(R.id.v_msg2_about_top_wash));
    }

    /**
     * Builds a three-stop top-to-bottom gradient: the theme's light primary colour at the top, a
     * blend in the middle, and the plain activity background at the bottom.
     */
    private void applyGradientBackground(View topWash) {
        if (JniBridge.jo(topWash, 1374318961, 26547426, -1511598258) == null) {
            return;
        }
        int mainBg = ContextCompat.getColor(this, R.color.activity_background);
        // If the theme lacks themePrimaryLightBg, the fallback mainBg is used, and all three
        // gradient stops then start from the same colour.
        int primaryLightBg = ThemeColors2.resolveThemeColor(
                this,
                R.attr.themePrimaryLightBg,
                mainBg
        );
        if (JniBridge.ji(ThemeManager.isNightModeOn(this) ? 1 : 0, -159379318, -118401964, -68618749) == 0) {
            // -1 is opaque white (0xFFFFFFFF); blendARGB mixes each channel linearly, so a ratio
            // of 0.25 turns a channel of 200 toward 255 into 213.75, which is stored as 213.
            primaryLightBg = ColorUtils.blendARGB(primaryLightBg, -1, ConstEncrypt.c(-946225310, 206356850));
        }
        // The middle stop lies between the top colour and mainBg; for channels 200 and 100, a
        // ratio of 0.25 gives 175.
        int washMid = ColorUtils.blendARGB(primaryLightBg, mainBg, ConstEncrypt.c(-1142338394, 1903230587));
        topWash.setBackground(new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{primaryLightBg,
                        washMid,
                        mainBg}
        ));
    }

    /**
     * 打开官网（内部 WebView）
     */
    public final void openWebsite() {
        int check = JniBridge.x2(596148862);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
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

        // TextUtils.isEmpty is true for both null and "", so either case shows a toast and starts
        // nothing.
        if (JniBridge.ji(TextUtils.isEmpty(websiteUrl) ? 1 : 0, -262618081, -2024071582, -2103809888) != 0) {
            ToastUtils.showShortToast(this, StringEncrypt.r(
                new int[]{63740, 16432, 32096, 50244, 8657, 20445, 33781, 52041}, -1795758545));
            return;
        }

        // Any Exception from building or starting the Intent becomes a toast, so the screen stays
        // open.
        try {
            Intent intent = new Intent(this, Activity_WebView.class);

            // These three extra keys are the same ones openWebView uses, so Activity_WebView reads
            // both launches the same way; here the title extra is a fixed string.
            intent.putExtra(StringEncrypt.r(new int[]{40458, 10083, 60509, 47951}, -1795758545),
                StringEncrypt.r(new int[]{40476, 10088, 60482, 47965, 31290, 10753, 54455}, -1795758545));
            intent.putExtra(StringEncrypt.r(new int[]{40461, 10053, 60504, 47960, 31269}, -1795758545), websiteUrl);
            intent.putExtra(StringEncrypt.r(new int[]{40458, 10099, 60505, 47942, 31276}, -1795758545),
                StringEncrypt.r(new int[]{50662, 17059, 47901, 60522}, -1795758545));

            startActivity(intent);
        } catch (Exception e) {
            // WebView 跳转失败时，显示 Toast 提示
            ToastUtils.showShortToast(this, StringEncrypt.r(
                new int[]{64414, 19407, 36478, 58410, 61111, 18881}, -1795758545));
        }
    }

    /**
     * 打开 WebView（内部网页）
     * @param url 要访问的URL
     * @param title 页面标题
     */
    public final void openWebView(String url, String title) {
        // A null or empty url shows a toast built from a fixed prefix plus the given title, then
        // returns without starting anything.
        if (JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, 1599569592, -1751055970, 1030737403) != 0) {
            ToastUtils.showShortToast(this, StringEncrypt.r(
                new int[]{63740, 16432, 32096, 50244}, -1795758545) + title);
            return;
        }

        Intent intent = new Intent(this, Activity_WebView.class);

        intent.putExtra(StringEncrypt.r(new int[]{40458, 10083, 60509, 47951}, -1795758545),
            StringEncrypt.r(new int[]{40476, 10088, 60482, 47965, 31290, 10753, 54455}, -1795758545));
        intent.putExtra(StringEncrypt.r(new int[]{40461, 10053, 60504, 47960, 31269}, -1795758545), url);
        intent.putExtra(StringEncrypt.r(new int[]{40458, 10099, 60505, 47942, 31276}, -1795758545), title);
        // This fourth extra, a boolean false, is sent only from this method; openWebsite does not
        // set it.
        intent.putExtra(StringEncrypt.r(new int[]{40461, 10098, 60482, 47965, 31254, 10753, 54461, 40061, 22086, 12565,
                63476, 48553, 3064, 18796, 39876, 50374, 3755, 18051, 49316, 1162, 19797}, -1795758545), false);

        startActivity(intent);
    }

    private void onBackClick(View v) {
        // finish() is reached only when the check returns 0; any other code leaves the activity
        // open.
        int check = JniBridge.x2(1436840454);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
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
        finish();
    }

    private void onWebsiteClick(View v) {
        // openWebsite repeats its own x2 check with a different argument, so a click passes two
        // checks before the WebView starts.
        int check = JniBridge.x2(-2115004656);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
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
        openWebsite();
    }

    private void onDisclaimerClick(View v) {
        // Uses JniBridge.x1, not x2, while keeping the same code-to-handler mapping as the other
        // gates.
        int check = JniBridge.x1(278568529);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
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
        // termsUrl is read at click time, not when the view is set up.
        openWebView(UrlCenter.termsUrl,
            StringEncrypt.r(new int[]{53043, 43577, 46301, 56612}, -1795758545));
    }

    /**
     * Has no native check, unlike the other click handlers. It reads the static privacyUrl field
     * directly, and an empty value ends in openWebView's toast.
     */
    private void onPrivacyClick(View v) {
        openWebView(UrlCenter.privacyUrl,
            StringEncrypt.r(new int[]{2286, 24283, 35090, 49276}, -1795758545));
    }
}

package com.video.ad.taku;

import android.content.Context;
import android.ir;
import android.AdHelper;
import android.AppSettings;
import android.SplashStyler;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.ThemeManager;

import androidx.activity.ComponentActivity;

import com.video.R;
import com.video.app.utils.JniBridge;

/**
 * Splash advertisement activity.
 * 开屏广告活动界面
 */
public class AdSplashActivity extends ComponentActivity {

    /*
     * 开屏广告对象引用，在 onDestroy 中释放
     */
    public Object splashAd;

    /**
     * Wraps the incoming context with ThemeManager.createConfiguredContext before the base class stores it, so resources resolve
     * through the wrapped context.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ThemeManager.createConfiguredContext(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ThemeManager.applyActivityTheme(this);
        SplashStyler.enableImmersiveMode(this);
        super.onCreate(savedInstanceState);

        // When this check yields 0 the activity finishes before any layout is set, and splashAd is
        // still null when onDestroy runs.
        if (JniBridge.ji(ir.du() ? 1 : 0, -1200637511, -121828544, -1253375964) == 0) {
            finish();
            return;
        }

        setContentView(R.layout.activity_splash);
        SplashStyler.applyLogoLayout(this);
        SplashStyler.blockBackPress(this);
        // Set true while the splash is shown; onAdDismissed sets it back to false before
        // finishing.
        AppSettings.splashShowing = true;

        FrameLayout splashContainer = (FrameLayout) findViewById(R.id.splash_ad_container);
        // The dismissal callback finishes the activity. The returned handle is kept so onDestroy
        // can pass it back to AdHelper.dismissAd.
        splashAd = AdHelper.showBannerAd(
                this,
                splashContainer,
                () -> onAdDismissed(),
                SplashStyler.createSplashRunnable(this)
        );
    }

    @Override
    public void onDestroy() {
        // Released before super.onDestroy and then cleared, so the field does not keep the ad
        // object after the activity is gone.
        AdHelper.dismissAd(splashAd);
        splashAd = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        SplashStyler.enableImmersiveMode(this);
    }

    /**
     * 广告消失后的处理逻辑
     */
    public final void onAdDismissed() {
        AppSettings.splashShowing = false;
        finish();
    }
}

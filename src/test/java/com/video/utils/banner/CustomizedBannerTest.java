package com.video.utils.banner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The home banner's autoplay. */
@RunWith(RobolectricTestRunner.class)
public class CustomizedBannerTest {

    @Test
    public void aHiddenBannerDoesNotAutoplayWhenItsPageIsShown() {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout page = new FrameLayout(context);
        CustomizedBanner banner = new CustomizedBanner(context);
        page.addView(banner);
        context.setContentView(page);          // on a window: visibility changes reach the banner
        banner.items = new ArrayList<>(Arrays.asList("a", "b"));
        page.setVisibility(View.GONE);
        banner.setVisibility(View.GONE);
        assertFalse(banner.autoPlaying);

        page.setVisibility(View.VISIBLE);
        assertFalse(banner.autoPlaying);      // the banner itself is still hidden

        banner.setVisibility(View.VISIBLE);
        assertTrue(banner.autoPlaying);
    }

    @Test
    public void stoppingAutoplayKeepsTheOwnersWorkOnItsHandler() {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        CustomizedBanner banner = new CustomizedBanner(context);
        Handler owner = new Handler(Looper.getMainLooper());
        banner.setExternalHandler(owner);
        boolean[] ran = {false};
        owner.post(() -> ran[0] = true);

        banner.stopAutoPlay();
        ShadowLooper.idleMainLooper();
        assertTrue(ran[0]);
    }
}

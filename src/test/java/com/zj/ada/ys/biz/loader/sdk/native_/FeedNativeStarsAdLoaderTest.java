package com.zj.ada.ys.biz.loader.sdk.native_;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.zj.ada.ys.biz.NativeAdLoadCallback;
import com.zj.ada.ys.biz.loader.EzvizAdLoader;
import com.zj.ada.ys.data.model.AdvertisementInfo;
import com.zj.ads.AdConfig;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FeedNativeStarsAdLoaderTest {

    @Test
    public void aLoadWithACallbackEndsInAnOutcomeForIt() throws Exception {
        AdConfig.instance = new AdConfig(RuntimeEnvironment.getApplication());   // as EzvizAdSdk's init does
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdvertisementInfo adInfo = new AdvertisementInfo();
        adInfo.setAppId("1001");
        adInfo.setAdId("2002");
        CountDownLatch outcome = new CountDownLatch(1);
        NativeAdLoadCallback callback = new NativeAdLoadCallback() {
            @Override
            public void onNativeAdLoaded(EzvizAdLoader nativeAd, String orderId, String adId, String token,
                                         String token2, int width, int height) {
            }

            @Override
            public void onAdLoaded(EzvizAdLoader ad) {
                outcome.countDown();
            }

            @Override
            public void onAdEmpty() {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                outcome.countDown();     // no ad server here: the Stars SDK's load fails
            }
        };
        FeedNativeStarsAdLoader loader = new FeedNativeStarsAdLoader(activity, adInfo, null, callback, "pos",
                600, 400, 600, null, false, false);

        loader.loadAd();
        for (int i = 0; i < 100 && outcome.getCount() > 0; i++) {
            ShadowLooper.idleMainLooper();           // the result is posted to the main thread
            outcome.await(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, outcome.getCount());
    }
}

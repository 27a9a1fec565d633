package android;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;

/** Logs the revenue the ad SDK reports for a shown ad. */
public class AdRevenueListener implements ATAdRevenueListener {
    @Override
    public void onAdRevenuePaid(ATAdInfo adInfo) {
        Logger2.log("ad revenue: " + adInfo);
    }
}

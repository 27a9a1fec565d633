/*
 * Supplies the ad SDK with custom views for native ads by delegating to NativeAdViews with the
 * stored context and false.
 */
package android;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.ATNativeAdInfo;

public class NativeAdRenderer implements ATNativeAdCustomRender {

    public final Context context;

    public NativeAdRenderer(Context context) {
        // Keeps the application context rather than the one passed in, so a passed activity is not
        // held by the renderer.
        this.context = context.getApplicationContext();
    }

    @Override
    public View getMediationViewFromNativeAd(ATNativeAdInfo nativeAdInfo, ATAdInfo adInfo) {
        return NativeAdViews.buildMediationView(context, nativeAdInfo, adInfo, false);
    }
}

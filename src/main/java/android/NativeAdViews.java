package android;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNativeAdInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;

/** Builds the view of a native ad that a mediated network delivered inside another ad format. */
public abstract class NativeAdViews {
    public static View buildMediationView(Context context, ATNativeAdInfo nativeAdInfo, ATAdInfo adInfo, boolean fullHeight) {
        FrameLayout container = new FrameLayout(context);
        NativeAdRenderer2.render(context, nativeAdInfo.getAdMaterial(), container, new ATNativePrepareInfo(), fullHeight);
        return container;
    }
}

package android;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.bean.AhailoveBean;

public abstract class AhailoveViewUtils {
    /**
     * A nonzero first check on the large-layout flag returns false at once. Otherwise both
     * remaining checks must be nonzero.
     */
    public static boolean isEligible(Context context, AhailoveBean.ListBean item) {
        if (JniBridge.ji(HomeBannerStyler.isLargeLayout(context) ? 1 : 0, 1370752939, 1894890709, -723777117) != 0) {
            return false;
        }
        return JniBridge.ji(ThemeManager.isTimeBasedEnabled(context) ? 1 : 0, 682721302, 2077234507, -1493686400) != 0 && JniBridge.ji(EmbedUtils.showsCarousel(item) ? 1 : 0, 1227666597, -1489949341, 461646619) != 0;
    }
    public static boolean isHidden(Context context) {
        // Only case 0 computes a result. Every other value calls a helper and then returns false
        // if that helper returns.
        int x = JniBridge.x(1034146047);
        switch (x) {
            case 0:
                return JniBridge.ji(HomeBannerStyler.isPhoneLayout(context) ? 1 : 0, -604425698, 1301562544, 1676985459) == 0 || JniBridge.ji(ThemeManager.isTimeBasedEnabled(context) ? 1 : 0, -1494787309, -1505148563, -180901725) != 0;
            case 1:
                RuntimeThrower.throwRuntime();
                return false;
            case 2:
                StateTwoHandler.handle();
                return false;
            case 3:
                UnsupportedHelper.fail();
                return false;
            default:
                NonInstantiable.throwUnsupported();
                return false;
        }
    }

    /**
     * The calculated position becomes resolveScale's weight, and this method's weight becomes
     * resolveScale's fallback.
     */
    public static float computeProgress(Context context, boolean forward, AhailoveBean.ListBean target, RecyclerView list, int position, float weight) {
        return resolveScale(context, target, PositionCalculator.calculate(forward, target, list, position), weight);
    }

    public static boolean isVisibleBanner(Context context) {
        return JniBridge.ji(HomeBannerStyler.isPhoneLayout(context) ? 1 : 0, -1873585678, 1202478940, 577156211) != 0 && JniBridge.ji(ThemeManager.isTimeBasedEnabled(context) ? 1 : 0, 273357852, -1685986406, 2119388507) == 0;
    }

    public static float resolveScale(Context context, AhailoveBean.ListBean item, float weight, float fallback) {
        // A positive fallback always returns weight. Otherwise 1.0 is returned only when the check
        // on isEligible is nonzero.
        if (fallback > 0.0f || JniBridge.ji(AhailoveViewUtils.isEligible(context, item) ? 1 : 0, 1681256706, -1432143194, 990869881) == 0) {
            return weight;
        }
        return 1.0f;
    }

    public static void applyVisibility(Context context, AhailoveBean.ListBean item, View container, View content, View indicator, float alpha) {
        // Eligibility is computed once and reused for both the visibility choice and the alpha
        // choice.
        int n = AhailoveViewUtils.isEligible(context, item) ? 1 : 0;
        int visibility = JniBridge.ji(n, -1911611089, 359159659, 1862190233) != 0 ? ConstEncrypt.a(1199496381, -1293455768) : 0;
        // Each view is updated only when its JniBridge.jo check returns non-null.
        if (JniBridge.jo(container, 1926126289, -29984418, 2036437330) != null) {
            container.setVisibility(visibility);
        }
        if (JniBridge.jo(content, 1975728182, -751369360, 1399687579) != null) {
            content.setVisibility(visibility);
        }
        if (JniBridge.jo(indicator, -1861168844, -1377377747, -915439164) != null) {
            // The indicator gets either full opacity or the caller's alpha, depending on the same
            // eligibility flag.
            indicator.setAlpha(JniBridge.ji(n, -1955866802, 1473896493, 690718142) != 0 ? 1.0f : alpha);
        }
    }
}

package android;

import android.text.TextUtils;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

/**
 * Passes a page-sniff result on to the callback, but only while requestVersion still passes the
 * check against the normalizer's request counter.
 */
public class FetchCallback implements PageSniffer.SniffCallback {
    public final KeywordNormalizer normalizer;
    public final long requestVersion;
    public final KeywordNormalizer.Callback callback;
    public final String fallbackValue;

    public FetchCallback(KeywordNormalizer normalizer, long requestVersion, KeywordNormalizer.Callback callback, String fallbackValue) {
        this.requestVersion = requestVersion;
        this.callback = callback;
        this.fallbackValue = fallbackValue;
        this.normalizer = normalizer;
    }

    @Override
    public void onSuccess(String sniffedUrl) {
        // A request that fails the version check is dropped without calling the callback.
        if (JniBridge.ji(Long.compare(requestVersion, KeywordNormalizer.getRequestCounter(normalizer).get()),
                1372029931, 59814408, -1479638210) != 0) {
            return;
        }
        // An empty sniffed URL is reported as a failure with a fixed message instead of success.
        if (JniBridge.ji(TextUtils.isEmpty(sniffedUrl) ? 1 : 0, -1209280039, -1240330516, -195009048) == 0) {
            // An empty fallbackValue reaches the callback as null.
            callback.onSuccess(sniffedUrl,
                    JniBridge.ji(TextUtils.isEmpty(fallbackValue) ? 1 : 0, -1970147337, 1476979626, 654358144) != 0 ? null : fallbackValue);
        } else {
            callback.onFailed(StringEncrypt.r(new int[]{48688, 12595, 65164, 44255, 24050, 54825, 14815}, 485951840));
        }
    }

    @Override
    public void onFailed(String error) {
        // Any nonzero route hits one trap and returns, so the callback is never called.
        int route = JniBridge.x1(1723137946);
        if (route != 0) {
            if (route == 1) {
                FlowTrap.hit();
            } else if (route == 2) {
                RouteTrap.hit();
            } else if (route == 3) {
                PathTrap.hit();
            } else {
                BranchTrap.hit();
            }
            return;
        }
        if (JniBridge.ji(Long.compare(requestVersion, KeywordNormalizer.getRequestCounter(normalizer).get()),
                -924541245, -178497862, -937330012) != 0) {
            return;
        }
        String message;
        // Empty error text is replaced by a fixed message.
        if (JniBridge.ji(TextUtils.isEmpty(error) ? 1 : 0, 1983620429, -163387630, 1977675906) != 0) {
            message = StringEncrypt.r(new int[]{48688, 12595, 49303, 17284}, 485951840);
        } else {
            message = error;
        }
        callback.onFailed(message);
    }
}

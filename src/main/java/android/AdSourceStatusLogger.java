/*
 * Listens for ad source status callbacks, and every callback except onAdSourceAttempt ignores its
 * event. onAdSourceAttempt reads a status code from JniBridge.x1 and returns quietly on 0, throws
 * a RuntimeException on 1, and hands 2, 3 and any other value to GuardTrap, TamperTrap and
 * IntegrityTrap, respectively.
 */
package android;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;
import com.video.app.utils.JniBridge;

public class AdSourceStatusLogger implements ATAdSourceStatusListener {
    @Override
    public void onAdSourceLoadFilled(ATAdInfo atAdInfo) {}

    @Override
    public void onAdSourceLoadFail(ATAdInfo atAdInfo, AdError adError) {}

    @Override
    public void onAdSourceBiddingAttempt(ATAdInfo atAdInfo) {}

    @Override
    public void onAdSourceBiddingFilled(ATAdInfo atAdInfo) {}

    @Override
    public void onAdSourceBiddingFail(ATAdInfo atAdInfo, AdError adError) {}

    @Override
    public void onAdSourceAttempt(ATAdInfo atAdInfo) {
        // 完整性校验，非 0 状态交由对应陷阱处理
        int check = JniBridge.x1(1733243704);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        IntegrityTrap.trip();
                        return;
                    }
                    TamperTrap.trip();
                    return;
                }
                GuardTrap.trip();
                return;
            }
            // throwRuntime always throws, so no return is needed after this call.
            RuntimeThrower.throwRuntime();
        }
    }
}

/*
 * Stand-in for the AnyThink ad SDK, which no registry serves. It holds only the members the app
 * calls; a request never fills: the listener given to it hears of no fill, and nothing is shown.
 */
package com.anythink.core.api;

public interface ATAdRevenueListener {
    void onAdRevenuePaid(ATAdInfo adInfo);
}

/*
 * Stand-in for the AnyThink ad SDK, which no registry serves. It holds only the members the app
 * calls; a request never fills: the listener given to it hears of no fill, and nothing is shown.
 */
package com.anythink.core.api;

/** Facts about a shown ad; the stand-in never shows one, so none is created by it. */
public class ATAdInfo {
    private final String placementId;
    private final double ecpm;

    public ATAdInfo(String placementId, double ecpm) {
        this.placementId = placementId;
        this.ecpm = ecpm;
    }

    public String getPlacementId() {
        return placementId;
    }

    public double getEcpm() {
        return ecpm;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + ", ecpm=" + ecpm + "}";
    }
}

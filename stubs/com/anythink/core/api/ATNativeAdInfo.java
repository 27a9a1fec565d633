/*
 * Stand-in for the AnyThink ad SDK, which no registry serves. It holds only the members the app
 * calls; a request never fills: the listener given to it hears of no fill, and nothing is shown.
 */
package com.anythink.core.api;

import com.anythink.nativead.api.ATNativeMaterial;

/** A mediated network's native ad handed to an ATNativeAdCustomRender. */
public class ATNativeAdInfo {
    private final ATNativeMaterial material;

    public ATNativeAdInfo(ATNativeMaterial material) {
        this.material = material;
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }
}

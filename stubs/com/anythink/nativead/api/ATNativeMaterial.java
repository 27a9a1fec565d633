/*
 * Stand-in for the AnyThink ad SDK, which no registry serves. It holds only the members the app
 * calls; a request never fills: the listener given to it hears of no fill, and nothing is shown.
 */
package com.anythink.nativead.api;

/** The parts of a self-rendered native ad. */
public interface ATNativeMaterial {
    String getTitle();

    String getDescriptionText();

    String getIconImageUrl();

    String getMainImageUrl();

    String getCallToActionText();

    /** 1: the ad downloads an app. */
    int getNativeAdInteractionType();
}

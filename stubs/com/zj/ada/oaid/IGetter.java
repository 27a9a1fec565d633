/*
 * Stand-in for the Stars ad SDK, which can't be had: only the members the bundled ad code calls.
 * No creative is ever delivered to it, so it renders nothing.
 */
package com.zj.ada.oaid;

/** Receives the OAID from the OAID library. */
public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception exception);
}

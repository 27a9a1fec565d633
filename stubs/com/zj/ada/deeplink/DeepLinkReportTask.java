/*
 * Stand-in for the Stars ad SDK, which can't be had: only the members the bundled ad code calls.
 * No creative is ever delivered to it, so it renders nothing.
 */
package com.zj.ada.deeplink;

/** Sends the deep link reports the SDK kept from an earlier run; the stand-in has none to send. */
public class DeepLinkReportTask implements Runnable {
    @Override
    public void run() {
    }
}

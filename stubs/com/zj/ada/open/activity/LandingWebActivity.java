/*
 * Stand-in for the Stars ad SDK, which can't be had: only the members the bundled ad code calls.
 * No creative is ever delivered to it, so it renders nothing.
 */
package com.zj.ada.open.activity;

import android.app.Activity;

/** The Stars SDK's in-app browser for landing and privacy pages. */
public class LandingWebActivity extends Activity {
}

/*
 * Records the cache outcome on the VideoAd, setting cacheState to 1 on success and 2 on failure.
 */
package com.zj.ads;

import com.zj.ada.banner.VideoAd;
import com.zj.ada.event.EventDispatcher;
import com.zj.ada.open.api.StarsAdManage;

public class InterstitialCacheListener implements EventDispatcher.CacheCallback {
	public final VideoAd info;
	public final StarsAdManage.StarsInterstitialListener listener;

	public InterstitialCacheListener(VideoAd info, StarsAdManage.StarsInterstitialListener listener) {
		this.info = info;
		this.listener = listener;
	}

	@Override
	public void onCached(boolean success) {
		if (success) {
			info.cacheState = 1;
			// The listener is optional and is told only about successful caching.
			if (listener != null) {
				listener.onInterstitialVideoCached(info);
			}
		} else {
			info.cacheState = 2;
		}
	}
}

package com.zj.ada.event;

import android.LinkOpener;
import android.content.Context;
import android.text.TextUtils;

import com.zj.ada.core.statistics.StatisticsImpl;
import com.zj.ada.model.AdResponse;
import com.zj.ads.TrackEvent;

/** Reports what happened to an ad's deep link, and opens its landing page when the link failed. */
public class EventReporter {
    public static class Holder {
        public static final EventReporter INSTANCE = new EventReporter();
    }

    public void report(String event, AdResponse response, long mediaId, long slotId, String requestId) {
        StatisticsImpl.Holder.INSTANCE.track(event, new TrackEvent().setEventLabel(slotId, requestId));
    }

    /** Opens url, or the first ad's landing page when url is null; false when there is none. */
    public boolean openLandingPage(Context context, AdResponse response, String url) {
        String target = url;
        if (TextUtils.isEmpty(target) && response != null && response.ads != null && !response.ads.isEmpty()) {
            target = response.ads.get(0).landingUrl;
        }
        return LinkOpener.openUrl(context, target);
    }
}

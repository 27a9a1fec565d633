/*
 * Stand-in for the Stars ad SDK, which can't be had: only the members the bundled ad code calls.
 * No creative is ever delivered to it, so it renders nothing.
 */
package com.zj.ada.stu.net;

import com.zj.ada.core.bean.AdSlot;
import com.zj.ada.core.bean.ConfigBean;
import com.zj.ads.HandlerCallback;

import org.json.JSONObject;

import java.io.IOException;
import java.util.List;

/**
 * A bid request to the Stars ad server. The server is the ad network's own and can't be reached,
 * so every post fails: the caller takes its own failure path.
 */
public class AdRequest {
    public void init() {
    }

    /** The request body of a slot; slotConfigs receives the slot's config. */
    public JSONObject buildRequestBody(AdSlot adSlot, int serverAdnId, List<ConfigBean.SlotConfigBean> slotConfigs) {
        slotConfigs.add(new ConfigBean.SlotConfigBean());
        try {
            return new JSONObject().put("slotId", adSlot.slotId).put("mediaId", adSlot.mediaId)
                    .put("requestId", adSlot.requestId).put("adnId", serverAdnId);
        } catch (Exception e) {
            return null;
        }
    }

    public void post(String url, String body, boolean gzip, HandlerCallback callback) {
        callback.mMainHandler.post(() -> callback.onFailure(new IOException("ad server unavailable: " + url)));
    }
}

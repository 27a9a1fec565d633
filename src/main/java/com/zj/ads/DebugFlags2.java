package com.zj.ads;

import com.zj.ada.model.AdResponse;

/** Reads the parts of an exchange answer the banner needs: its bid token and a reported price. */
public final class DebugFlags2 {
    private DebugFlags2() {
    }

    /** The token of the first bid, or "" without one. */
    public static String getBidToken(AdResponse response) {
        if (response == null || response.bids == null || response.bids.isEmpty() || response.bids.get(0).adId == null) {
            return "";
        }
        return response.bids.get(0).adId;
    }

    /** A price as reported by the media app; 0 when it is not a number. */
    public static float parsePrice(String price) {
        try {
            return Float.parseFloat(price);
        } catch (Exception e) {
            return 0f;
        }
    }
}

/*
 * Serializes a JSON array of request tokens with JSONArray.toString and hands the text to the
 * given logger's adRequestTokens.
 */
package com.zj.ads;

import com.zj.ada.ys.biz.logger.EzvizAdLogger;

import org.json.JSONArray;

public final class AdRequestLogger {
    public static final void reportRequestTokens(JSONArray tokens, String slotPosition, EzvizAdLogger logger) {
        String requestTokens = tokens.toString();
        requestTokens.getClass();
        logger.adRequestTokens(requestTokens);
    }
}

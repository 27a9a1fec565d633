package com.zj.ada.ys.biz.bidding

import android.content.Context
import com.zj.ada.ys.biz.param.EzvizAdParam
import com.zj.ada.ys.constant.EzvizAdType
import com.zj.ada.ys.rx.AdObservable
import org.json.JSONArray
import org.json.JSONObject

/** A third-party SDK that takes part in bidding: it hands out bidding tokens for its ads. */
interface AdSdkBidding {
    fun getAdSource(): Int

    fun getBiddingToken(
        context: Context, type: EzvizAdType, param: EzvizAdParam, tokens: JSONArray?,
        appId: String, adId: String, coldMode: Boolean,
    ): AdObservable<JSONObject>?

    fun putBiddingToken(tokens: JSONArray?, adId: String)
}

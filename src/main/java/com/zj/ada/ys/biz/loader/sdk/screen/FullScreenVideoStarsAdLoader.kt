/*
 * Loads one full-screen video ad through the stars SDK for a single AdvertisementInfo, reports the
 * outcome to an AdLoaderListener, and takes part in real-time bidding when isRtb is set. loadAd
 * initializes the SDK inside a deferred observable, builds an AdSlot, and creates a VideoAd whose
 * load callbacks store the ad and attach interstitialAdListener for show, click and close events.
 * One-shot boolean flags keep load, show, exposure, render-failure and close reports from
 * repeating. Bidding results arrive through onBiddingAdWin, onBiddingAdLoss and onRtbLevelTimeout
 * and are forwarded to rtbListener, and to the SDK ad when defaultAdv is 2.
 */
package com.zj.ada.ys.biz.loader.sdk.screen

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.zj.ads.AdSdk
import com.zj.ads.AdUtils2
import com.zj.ads.ErrorReporter
import com.zj.ads.GsonHolder
import com.zj.ads.ResultInfo
import com.zj.ada.banner.VideoAd
import com.zj.ada.core.bean.AdSlot
import com.zj.ada.open.api.StarsAdManage
import com.zj.ada.open.api.interstitial.StarsInterstitialAd
import com.zj.ada.ys.base.BaseTaskManager
import com.zj.ada.ys.biz.initializer.AdSdkInitializer
import com.zj.ada.ys.biz.loader.AdLoaderListener
import com.zj.ada.ys.biz.loader.EzvizAdLoader
import com.zj.ada.ys.biz.manager.EzvizAdConfigManager
import com.zj.ada.ys.biz.manager.SdkClientManager
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.rtb.RTBBiddingAdListener
import com.zj.ada.ys.rx.AdObservable
import java.util.concurrent.TimeUnit

/**
 * Stars 全屏视频广告 - 加载器
 */
class FullScreenVideoStarsAdLoader(
  private val activity: Activity,
  private val advertisementInfo: AdvertisementInfo,
  private var listener: AdLoaderListener?,
  private val rtbListener: RTBBiddingAdListener?,
  private var autoShow: Boolean,
  private val isRtb: Boolean
) : BaseTaskManager(),
  EzvizAdLoader, RTBBiddingAdListener {

  companion object {
    private const val TAG = "FullScreenVideoStarsAdLoader"
    // Offset added to error codes reported by the stars sdk
    private const val ERROR_CODE_BASE = 200000
  }

  /**
   * loadIn becomes true when loadAd starts; loadOut becomes true once a success, failure or clear
   * has ended the load, so only the first outcome is reported.
   */
  private var loadIn = false
  private var loadOut = false
  private var adLoaded = false
  private var showCalled = false
  private var exposed = false
  /**
   * Shared by showAd failures and the SDK show-error callback so only one render failure reaches
   * the listener; it also blocks a later exposure report.
   */
  private var renderFailed = false
  private var closed = false
  /**
   * Set by onRtbLevelTimeout and checked after SDK init, so no ad request is made once the bidding
   * level has timed out.
   */
  private var levelTimeout = false
  /**
   * Zero means no loss recorded yet; onBiddingAdLoss records only when it is zero, and
   * onBiddingAdWin resets it to zero.
   */
  private var lossReason = 0
  private var winPrice = 0.0
  /**
   * onBiddingAdWin reports only while this is 0.0, so a win is reported once unless its price was
   * 0.0.
   */
  private var highestLossPrice = 0.0
  private var winType = 0

  private var interstitialAd: StarsInterstitialAd? = null

  /**
   * Reports only while a load is open and the task is valid, then closes the load, so the init
   * failure, SDK failure, stream error and fetch timer cannot all report.
   */
  private fun notifyLoadFail(errCode: Int, errMsg: String?) {
    AdLogger.log("$TAG, adLoadFail code:$errCode msg:$errMsg")
    if (valid && loadIn && !loadOut) {
      loadOut = true
      if (isRtb) {
        listener?.onRtbAdLoadFail(errCode, errMsg, advertisementInfo)
      } else {
        listener?.onAdLoadFail(errCode, errMsg)
      }
    }
  }

  override fun clear() {
    if (!valid) {
      return
    }
    AdLogger.log("$TAG, clear loadIn:$loadIn loadOut:$loadOut")
    if (loadIn && !loadOut) {
      notifyLoadFail(2, "广告异常销毁")
    }
    // Set after the check above because notifyLoadFail needs loadOut false; with closed set, late
    // SDK callbacks report neither a load result nor onAdClose.
    loadOut = true
    closed = true
    try {
      (interstitialAd as VideoAd?)?.close()
      interstitialAd = null
    } catch (ignore: Throwable) {
      ignore.printStackTrace()
    }
    release()
  }

  /**
   * Unlike clear, this leaves every flag and the task itself untouched.
   */
  override fun closeAd() {
    AdLogger.log("$TAG, closeAd")
    try {
      (interstitialAd as VideoAd?)?.close()
      interstitialAd = null
    } catch (ignore: Throwable) {
      ignore.printStackTrace()
    }
  }

  /**
   * Side effect: readiness is written into advertisementInfo.isValid; any exception counts as not
   * ready.
   */
  override fun isAdReady(): Boolean {
    return try {
      val result = (interstitialAd as VideoAd?)?.isReady ?: false
      advertisementInfo.isValid = result
      result
    } catch (ignore: Throwable) {
      ignore.printStackTrace()
      false
    }
  }

  override fun loadAd() {
    AdLogger.log("$TAG, loadAd loadIn:$loadIn valid:" + valid)
    // Runs at most once per loader because loadIn is never reset.
    if (!loadIn && valid) {
      loadIn = true
      if (isRtb) {
        listener?.onRtbAdLoadStart(advertisementInfo)
      } else {
        listener?.onAdLoadStart()
      }
      // The listener has already seen the start callback, so it receives start followed by this
      // code 5 failure.
      if (TextUtils.isEmpty(advertisementInfo.appId) || TextUtils.isEmpty(advertisementInfo.adId)) {
        notifyLoadFail(5, "广告ID为空")
        return
      }
      // defer delays SDK init until subscribeAsync subscribes below.
      val requestObservable = AdObservable.defer {
        SdkClientManager.initStarsSdk(
          advertisementInfo.appId, object : AdSdkInitializer.InitCallback {
            override fun onFail(code: Int, msg: String?) {
              // The init failure code is offset, e.g. init code 3 is reported as 200003.
              notifyLoadFail(code + ERROR_CODE_BASE, "stars sdk init fail: $msg")
            }

            override fun onSuccess() {
              try {
                // A null or non-numeric adId gives slot id 0.
                val slot = AdSlot.Builder().slotId(
                  advertisementInfo.adId?.toLongOrNull() ?: 0L
                ).build()
                val reqId = advertisementInfo.reqId
                val isReqIdValid = !TextUtils.isEmpty(reqId)
                if (isReqIdValid) {
                  slot.reqId = reqId
                }
                AdSdk.getAdManager()
                // After a level timeout the outcome is left to the fetch timer, which reports code
                // 7.
                if (levelTimeout) {
                  AdLogger.log("$TAG, 触发全局超时，不再执行后续广告请求")
                  return
                }
                val interstitialListener = object : StarsAdManage.StarsInterstitialListener {
                  override fun onInterstitialLoadFail(resultInfo: ResultInfo) {
                    AdLogger.log("$TAG, onInterstitialLoadFail code:" + resultInfo.code + " msg:" + resultInfo.msg)
                    // Records a loss with reason 3 first, which only takes effect under
                    // onBiddingAdLoss's conditions; a numeric SDK code is offset, e.g. "40001"
                    // becomes 240001, and a non-numeric or null code becomes 200007.
                    onBiddingAdLoss(3)
                    notifyLoadFail(
                      (resultInfo.code?.toIntOrNull() ?: 7) + ERROR_CODE_BASE,
                      "stars onInterstitialLoadFail code:${resultInfo.code} msg:${resultInfo.msg}"
                    )
                  }

                  override fun onInterstitialLoadSuccess(ad: StarsInterstitialAd) {
                    AdLogger.log("$TAG, onInterstitialLoadSuccess")
                    // onAdSdkLoaded fires on the first success even if the load has already ended,
                    // e.g. by timeout; the rest runs only while the load is open.
                    if (!adLoaded) {
                      adLoaded = true
                      listener?.onAdSdkLoaded(advertisementInfo)
                    }
                    if (!loadOut) {
                      loadOut = true
                      interstitialAd = ad
                      (ad as VideoAd).interstitialListener = interstitialAdListener
                      // Takes the price from the first bid; e.g. price 500 with a bid ratio of 0.8
                      // gives salePrice 500.0 and thirdMediaBidPrice 400.0, while no bids or price
                      // 0 leaves both unchanged.
                      if (isRtb && advertisementInfo.defaultAdv == 2) {
                        try {
                          val price: Int = if (AdUtils2.isNotEmpty(ad.adResponse?.bidList)) { // 自竞价
                            ad.adResponse.bidList[0].price
                          } else {
                            0
                          }
                          if (price > 0) {
                            advertisementInfo.salePrice = price.toDouble()
                            advertisementInfo.thirdMediaBidPrice = advertisementInfo.salePrice * EzvizAdConfigManager.getBidRatio()
                          }
                        } catch (ignore: Throwable) {
                          ignore.printStackTrace()
                        }
                        AdLogger.log("$TAG, onInterstitialLoadSuccess: clientBidding " + advertisementInfo.salePrice)
                      }
                      if (isRtb) {
                        listener?.onRtbAdLoadSuccess(null, advertisementInfo)
                      } else {
                        listener?.onAdLoadSuccess(null)
                      }
                      // When autoShow is false the ad is shown right after success is reported;
                      // otherwise showing is left to the caller.
                      if (!autoShow) {
                        showAd(activity)
                      }
                    }
                  }

                  override fun onInterstitialVideoCached(ad: StarsInterstitialAd) {
                    AdLogger.log("$TAG, onInterstitialVideoCached")
                  }
                }
                // A VideoAd construction failure is reported and sent into the same failure
                // callback, so the bidding loss and load failure still happen.
                try {
                  VideoAd(slot, activity, interstitialListener)
                } catch (e: Throwable) {
                  ErrorReporter.report(e)
                  interstitialListener.onInterstitialLoadFail(
                    ResultInfo(
                      "21007",
                      activity.getString(
                        activity.resources.getIdentifier("zjadc_s_memory_error", "string", activity.packageName)
                      )
                    )
                  )
                }
              } catch (e: Throwable) {
                // Any other exception while building the request fails the load with code 7.
                notifyLoadFail(
                    7,
                    "stars screen requestAd error: " + e.message
                )
              }
            }
          }
        )
        // Emits once init has been started; the init result arrives through the callback, not
        // through this stream.
        AdObservable.just(true)
      }
      // A fetchTimeout under 1000 ms is replaced by 5000, e.g. 800 becomes 5000 while 3000 stays
      // 3000.
      val fetchTimeoutInMs = if (advertisementInfo.fetchTimeout < 1000) 5000L else advertisementInfo.fetchTimeout
      subscribeAsync(
        requestObservable.timeout(fetchTimeoutInMs, TimeUnit.MILLISECONDS),
        onError = {
          notifyLoadFail(
              7,
              "stars screen loadAd error: " + it.message
          )
        }
      )
      // This timer always fires; after the load has ended it has no effect, because notifyLoadFail
      // ignores calls once loadOut is set.
      Handler(Looper.getMainLooper()).postDelayed({
        notifyLoadFail(7, "stars screen loadAd error: fetch timeout")
      }, fetchTimeoutInMs)
    }
  }

  override fun onBiddingAdLoss(reason: Int, price: Double, winInfo: AdvertisementInfo?) {
    // Records only the first loss, in RTB mode with autoShow true, after loadAd started and before
    // showAd ran.
    if (isRtb && autoShow && !showCalled && loadIn && lossReason == 0) {
      AdLogger.log("$TAG, onBiddingAdLoss reason:$reason winType:${winInfo?.adType}")
      lossReason = reason
      winPrice = price
      winType = winInfo?.adType ?: 0
      val loss = mutableMapOf<String, Any?>().apply {
        this["WIN_PRICE"] = winPrice
        this["LOSS_REASON"] = lossReason
        this["WIN_BIDDER"] = winType
      }
      reportBiddingFailed(advertisementInfo, GsonHolder.toJson(loss))
    }
  }

  override fun onBiddingAdWin(price: Double, winInfo: AdvertisementInfo?) {
    // Clears any recorded loss reason; COST_PRICE truncates salePrice, e.g. 499.9 becomes 499.
    if (isRtb && highestLossPrice == 0.0) {
      lossReason = 0
      highestLossPrice = price
      val win = mutableMapOf<String, Any?>().apply {
        this["COST_PRICE"] = advertisementInfo.salePrice.toInt()
        this["HIGHEST_LOSS_PRICE"] = highestLossPrice.toInt()
      }
      reportBiddingSuccess(advertisementInfo, GsonHolder.toJson(win))
    }
  }

  override fun onRtbLevelTimeout() {
    AdLogger.log("$TAG, onRtbLevelTimeout")
    // Set before reporting the loss so a request still waiting on SDK init is skipped; the loss
    // uses reason 2.
    levelTimeout = true
    onBiddingAdLoss(2)
  }

  /**
   * Stamps the recorded reason on info; for defaultAdv 2 the SDK ad gets "0" when lossReason is 1
   * and "1" otherwise, plus winPrice as text, e.g. "350.0".
   */
  override fun reportBiddingFailed(info: AdvertisementInfo, winInfo: String?) {
    AdLogger.log("$TAG, reportBiddingFailed reason:$lossReason")
    info.biddingLossReason = lossReason
    this.rtbListener?.reportBiddingFailed(info, winInfo)
    if (advertisementInfo.defaultAdv == 2) {
      try {
        (interstitialAd as VideoAd?)?.reportBiddingFailed(
          if (lossReason == 1) "0" else "1",
          winPrice.toString()
        )
      } catch (ignore: Throwable) {
        ignore.printStackTrace()
      }
    }
  }

  /**
   * A success always clears the loss reason; the SDK ad receives salePrice as text.
   */
  override fun reportBiddingSuccess(info: AdvertisementInfo, winInfo: String?) {
    info.biddingLossReason = 0
    this.rtbListener?.reportBiddingSuccess(info, winInfo)
    if (advertisementInfo.defaultAdv == 2) {
      try {
        (interstitialAd as VideoAd?)?.reportBiddingSuccess(info.salePrice.toString())
      } catch (ignore: Throwable) {
        ignore.printStackTrace()
      }
    }
  }

  /**
   * A null activity, no ad, or an exception from show reports a render failure; an invalid task,
   * an open load or a repeated call returns silently.
   */
  override fun showAd(activity: Activity?) {
    var errMsg: String? = null
    when {
      activity == null -> {
        errMsg = "activity is null"
      }
      interstitialAd == null -> {
        errMsg = "ad is null"
      }
      else -> {
        // isAdReady here also updates advertisementInfo.isValid.
        AdLogger.log("$TAG showAd isReady:" + isAdReady())
        AdLogger.log("$TAG, showAd loadIn:$loadIn loadOut:$loadOut valid:" + valid)
        if (!valid || !loadOut || showCalled) {
          return
        }
        showCalled = true
        try {
          (interstitialAd as VideoAd?)?.show()
          return
        } catch (e: Throwable) {
          errMsg = e.message
        }
      }
    }

    notifyShowError(errMsg)
  }

  private fun notifyShowError(msg: String?) {
    AdLogger.log("$TAG, onShowError isAdRenderFail:$renderFailed msg:$msg")
    if (!renderFailed) {
      renderFailed = true
      listener?.onAdRenderFail(
          advertisementInfo,
          7,
          "stars screen onShowError: $msg"
      )
    }
  }

  /**
   * Attached to the ad in onInterstitialLoadSuccess, so these events only follow a successful
   * load.
   */
  private val interstitialAdListener: StarsInterstitialAd.InterstitialAdListener =
    object : StarsInterstitialAd.InterstitialAdListener {
      override fun onInterstitialAdShow() {
        AdLogger.log("$TAG, onInterstitialAdShow")
        // Reports exposure once, never after a render failure or once the task is invalid, and
        // sends play start after the RTB or plain exposure callback.
        if (!exposed && !renderFailed && valid) {
          exposed = true
          if (isRtb) {
            listener?.onRtbLoadDetectExposed(null, advertisementInfo)
          } else {
            listener?.onAdSdkExpose()
          }
          listener?.onAdSdkPlayStart()
        }
      }

      override fun onInterstitialAdShowError(resultInfo: ResultInfo) {
        AdLogger.log("$TAG, onInterstitialAdShowError code:" + resultInfo.code + " msg:" + resultInfo.msg)
        if (!renderFailed) {
          renderFailed = true
          // The code uses the same offset rule as load failures.
          listener?.onAdRenderFail(
              advertisementInfo,
              (resultInfo.code?.toIntOrNull() ?: 7) + ERROR_CODE_BASE,
              resultInfo.msg
          )
        }
      }

      // Clicks are not deduplicated; every SDK click reaches the listener.
      override fun onInterstitialAdClick() {
        AdLogger.log("$TAG, onInterstitialAdClick")
        if (isRtb) {
          listener?.onRtbAdClick(advertisementInfo)
        } else {
          listener?.onAdSdkClick()
        }
      }

      override fun onInterstitialAdClose() {
        AdLogger.log("$TAG, onInterstitialAdClose")
        // closed is also set by clear, so no close is reported after teardown.
        if (!closed) {
          closed = true
          listener?.onAdClose(null)
        }
      }
    }
}

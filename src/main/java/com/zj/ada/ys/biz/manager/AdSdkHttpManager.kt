/*
 * Wraps each remote ad request in an AdObservable, so the response or failure reaches subscribers
 * through the emitter instead of being returned or thrown to the caller. Every public method
 * follows the same steps: it skips the work if the emitter is already disposed, calls the shared
 * data source, emits the response and then completes, or passes any Throwable to onError.
 * getDataSource creates the data source on first use, and all later requests reuse it.
 */
package com.zj.ada.ys.biz.manager

import com.zj.ada.ys.data.datasource.AdSdkDataSource
import com.zj.ada.ys.data.datasource.AdSdkRemoteDataSource
import com.zj.ada.ys.data.http.resp.AdSdkConfigInfoResp
import com.zj.ada.ys.data.http.resp.AdvertisementInfoResp
import com.zj.ada.ys.rx.AdObservable

internal object AdSdkHttpManager {

    private var dataSource: AdSdkDataSource? = null

    fun getAdInfo(
        slotId: String, bid: String,
        width: Int, height: Int,
        biddingExtInfo: String?
    ): AdObservable<AdvertisementInfoResp> {
        return AdObservable.create { emitter ->
            if (!emitter.isDisposed) {
                // Catching Throwable rather than only Exception means errors raised by the data
                // source also end in onError instead of escaping the emitter block.
                try {
                    emitter.onNext(getDataSource().getAdInfo(slotId, bid, width, height, biddingExtInfo))
                    // onComplete follows the single onNext, so each subscription receives at most
                    // one response or one error.
                    emitter.onComplete()
                } catch (e: Throwable) {
                    emitter.onError(e)
                }
            }
        }
    }

    fun getAdvertisement(
        slotId: String, bid: String,
        width: Int, height: Int,
        biddingExtInfo: String?
    ): AdObservable<AdvertisementInfoResp> {
        return AdObservable.create { emitter ->
            if (!emitter.isDisposed) {
                try {
                    emitter.onNext(getDataSource().getAdvertisement(slotId, bid, width, height, biddingExtInfo))
                    emitter.onComplete()
                } catch (e: Throwable) {
                    emitter.onError(e)
                }
            }
        }
    }

    /**
     * This overload emits in the same way as the slot-based getAdInfo, but the request is keyed
     * only by token and buyerId.
     */
    fun getAdInfo(
        token: String, buyerId: String
    ): AdObservable<AdvertisementInfoResp> {
        return AdObservable.create { emitter ->
            if (!emitter.isDisposed) {
                try {
                    emitter.onNext(getDataSource().getAdInfo(token, buyerId))
                    emitter.onComplete()
                } catch (e: Throwable) {
                    emitter.onError(e)
                }
            }
        }
    }

    fun getAdSdkConfig(appReqId: String): AdObservable<AdSdkConfigInfoResp> {
        return AdObservable.create { emitter ->
            if (!emitter.isDisposed) {
                try {
                    emitter.onNext(getDataSource().getAdSdkConfig(appReqId))
                    emitter.onComplete()
                } catch (e: Throwable) {
                    emitter.onError(e)
                }
            }
        }
    }

    private fun getDataSource(): AdSdkDataSource {
        // The local copy is needed because Kotlin cannot smart-cast a mutable property to non-null
        // after the null check.
        var dataSource = dataSource
        // The first caller creates an AdSdkRemoteDataSource and stores it in the field, and every
        // later caller gets that same instance.
        if (null == dataSource) {
            dataSource = AdSdkRemoteDataSource()
            this.dataSource = dataSource
        }
        return dataSource
    }
}

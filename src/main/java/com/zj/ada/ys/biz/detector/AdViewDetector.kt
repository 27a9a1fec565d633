/*
 * Watches an ad view for its first exposure and for clicks, and reports both to the listener.
 * startDetect installs touch and click listeners once. Splash ads count as exposed at once; other
 * ads start a 500 ms poll that reports when the view is shown with a non-zero visible area.
 * Exposure is marked per position, and setPosition, pauseDetect and resumeDetect restart or stop
 * the poll. Touch events only record the coordinates that click reports send.
 */
package com.zj.ada.ys.biz.detector

import android.app.Activity
import android.graphics.Rect
import android.util.SparseBooleanArray
import android.view.MotionEvent
import android.view.View
import com.zj.ads.AdContainerRegistry
import com.zj.ads.TickSubscription
import com.zj.ada.ys.base.BaseTaskManager
import com.zj.ada.ys.biz.loader.view.widget.AdDetectorContainerLayout
import com.zj.ada.ys.constant.EzvizAdType
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.rx.AdObservable
import java.util.concurrent.TimeUnit

/**
 * AdView曝光、点击检测机制
 */
class AdViewDetector(private val adType: EzvizAdType, private val activity: Activity, private val adView: View, listener : AdDetectorListener?) : BaseTaskManager(), EzvizAdDetector {

    private var listener: AdDetectorListener? = listener
    /**
     * Set once by startDetect, so listeners are installed only once, and resumeDetect skips
     * detectors that never started.
     */
    var started: Boolean = false
    var clicked: Boolean = false
    private var position: Int = 0
    /**
     * Handle of the current poll, disposed on the first visible tick, on pause, and before a new
     * poll starts.
     */
    var exposeSubscription: TickSubscription? = null

    private var exposedPositions: SparseBooleanArray = SparseBooleanArray()

    /**
     * Last ACTION_DOWN coordinates relative to the view, overwritten on each gesture and sent with
     * click reports.
     */
    private val downXY: IntArray = intArrayOf(0, 0)
    private val upXY:IntArray = intArrayOf(0, 0)

    override fun clear() {
        adView.setOnTouchListener(null)
        adView.setOnClickListener(null)
        release()
        listener = null
    }

    override fun getAdView(): View {
        return adView
    }

    /**
     * Always returns false so the touch is not consumed and the view still delivers its click to
     * onAdClicked.
     */
    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            downXY[0] = event.x.toInt()
            downXY[1] = event.y.toInt()
            AdLogger.i("AdViewDetector, downXY: ${downXY[0]}, ${downXY[1]}")
        } else if (event.action == MotionEvent.ACTION_UP) {
            upXY[0] = event.x.toInt()
            upXY[1] = event.y.toInt()
            AdLogger.i("AdViewDetector, upXY: ${upXY[0]}, ${upXY[1]}")
        } else{
            return false
        }
        return false
    }

    /**
     * Returns at once if the current position is already exposed or valid is false, and disposes
     * any previous poll so only one runs.
     */
    fun startExposeDetect() {
        if (!this.exposedPositions.get(position) && valid) {
            if (exposeSubscription != null) {
                exposeSubscription!!.dispose()
            }
            // 每500ms检查一次广告View是否在屏幕上可见
            val detector = AdObservable
                    .interval(500.toLong(), TimeUnit.MILLISECONDS)
                    .flatMap { _: Long ->
                        val globalRect: Rect = Rect();
                        // A view scrolled fully off screen gets false from getGlobalVisibleRect,
                        // and a rect 0 pixels wide gives area 0, so that tick emits nothing and
                        // polling goes on.
                        if (adView.visibility == View.VISIBLE
                                && adView.isShown
                                && adView.getGlobalVisibleRect(globalRect)
                                && globalRect.width() * globalRect.height() > 0) {
                            AdObservable.just(true)
                        }  else {
                            AdObservable.empty<Boolean>()
                        }
                    }


            // The first emitted value stops the poll; marking the position afterwards makes later
            // startExposeDetect and resumeDetect calls for it return without polling.
            exposeSubscription = subscribeAsync(detector, { _ ->
                exposeSubscription?.dispose()
                if (!exposedPositions.get(position)) {
                    listener?.onAdExposeDetect()
                }
                exposedPositions.put(position, true)
            })
        }
    }

    /**
     * Listeners are installed even when the activity is not visible, so clicks are still caught
     * while exposure waits for setPosition or resumeDetect.
     */
    override fun startDetect() {
        if (!this.started && valid) {
            this.started = true
            if (adType == EzvizAdType.AD_TYPE_SPLASH) {
                //闪屏直接曝光
                AdLogger.i("AdViewDetector, startDetect: 直接曝光")
                exposedPositions.put(position, true)
                listener?.onAdExposeDetect()
            } else {
                //曝光检测机制
                if (AdContainerRegistry.isActivityVisible(activity)) {
                    AdLogger.i("AdViewDetector, startDetect: 使用曝光检测机制曝光")
                    startExposeDetect()
                } else{
                    AdLogger.i("AdViewDetector, startDetect: ${activity.localClassName}页面未曝光")
                }
            }

            adView.setOnTouchListener{view, event: MotionEvent -> handleTouch(view, event)}

            adView.setOnClickListener{onAdClicked(it)}
        }
    }

    /**
     * Splash ads report only their first click; other ads report every click with clickType 0 and
     * the handleTouch coordinates.
     */
    private fun onAdClicked(view: View) {
        AdLogger.i("AdViewDetector, 检测到用户点击 adType:$adType")

        if (adType == EzvizAdType.AD_TYPE_SPLASH) {
            if (!clicked) {
                clicked = true
                //闪屏点击
                val adView = getAdView()
                if (adView is AdDetectorContainerLayout) {
                    AdLogger.i("AdViewDetector, clickType:${adView.clickType}")
                    // For clickType 3 the container's clickXY is sent as both down and up point;
                    // for 0 it is used only when its x is non-zero. Example: clickType 0 with
                    // clickXY (0, 120) falls through to downXY and upXY.
                    if (adView.clickType == 3) {
                        //上报点击
                        listener?.onAdClickDetect(adView.clickXY, adView.clickXY,
                                adView.width, adView.height, adView.clickType)

                    } else if (adView.clickType == 0 && adView.clickXY[0] != 0) {
                        //容器已记录点击坐标时使用容器的坐标
                        listener?.onAdClickDetect(adView.clickXY, adView.clickXY,
                                adView.width, adView.height, adView.clickType)
                    } else {
                        //上报点击
                        listener?.onAdClickDetect(downXY, upXY,
                                adView.width, adView.height, adView.clickType)
                    }
                }else{
                    //上报点击
                    listener?.onAdClickDetect(downXY, upXY, adView.width, adView.height, 0)
                }
            }
        }else{
            //其他渠道直接上报点击
            listener?.onAdClickDetect(downXY, upXY, adView.width, adView.height, 0)
        }
    }

    override fun pauseDetect() {
        if (exposeSubscription != null) {
            exposeSubscription!!.dispose()
        }
    }

    override fun resumeDetect() {
        // Restarts only after startDetect ran and while the current position is unexposed;
        // activity visibility is not checked here.
        if (started && !exposedPositions.get(position)) {
            startExposeDetect()
        }
    }

    override fun setPosition(position: Int) {
        this.position = position

        if (AdContainerRegistry.isActivityVisible(activity)) {
            AdLogger.i("AdViewDetector, startDetect: 使用曝光检测机制曝光")
            startExposeDetect()
        } else{
            AdLogger.i("AdViewDetector, startDetect: 页面未曝光")
        }
    }

    companion object
}

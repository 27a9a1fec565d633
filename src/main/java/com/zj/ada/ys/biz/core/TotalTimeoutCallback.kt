/*
 * Show-timeout handler. It ignores its Long argument, logs the engine's flags, and acts only while
 * the ad is still pending.
 */
package com.zj.ada.ys.biz.core

import com.zj.ada.ys.ext.AdLogger

internal class TotalTimeoutCallback(
    private val engine: EzvizAdEngine
) : (Long) -> Unit {
    override fun invoke(it: Long): Unit {
        AdLogger.log(
            "EzvizAdEngine, show timeout isAdExpose:${this.engine.adExposed}, isAdClose:${this.engine.adClosed}, isAdStop:${this.engine.adFinished}, valid:${this.engine.valid}"
        )
        if (this.engine.adExposed || this.engine.adClosed || this.engine.adFinished || !this.engine.valid) {
            return
        }
        val currentAd = this.engine.currentAd
        // With a current ad it fails that ad with code 19. With no current ad it closes the
        // splash.
        if (currentAd != null) {
            this.engine.onAdRenderFail(currentAd, 19, "广告曝光超时")
        } else {
            this.engine.onSplashAdClose(true)
        }
    }

}

/*
 * Extends both ad listener interfaces with an onReward callback whose empty default makes
 * overriding optional.
 */
package com.zj.ada.ys.biz.rewardvideo

import com.zj.ada.ys.biz.EzvizAdInfo
import com.zj.ada.ys.biz.EzvizAdListener
import com.zj.ada.ys.biz.EzvizAdMediaListener

/**
 * 广告监听
 */
interface EzvizRewardVideoAdListener : EzvizAdListener, EzvizAdMediaListener {

    fun onReward(adInfo: EzvizAdInfo?) {}

}

/*
 * Holds the settings for one ad load. The constructor is private, so every instance comes from the
 * nested Builder. The Builder starts from defaults: empty slot id, NORMAL display, a 320x100
 * banner, remote-only and cold mode on, zero timeouts and size, one ad and an empty media extra.
 * Each setter stores one value and returns the same Builder so calls can be chained, and build()
 * copies the current values into a new EzvizAdParam. token and startTimeout are outside the
 * constructor, so build() leaves them at null and 0 and they can be written afterwards, as can
 * nativeAdType.
 */
package com.zj.ada.ys.biz.param

import com.zj.ada.ys.biz.NativeAdLoadCallback
import com.zj.ada.ys.biz.NativeAdType
import com.zj.ada.ys.biz.loader.RewardAdListener
import com.zj.ada.ys.biz.loader.config.SplashAdLoadConfig
import com.zj.ada.ys.callback.AdSdkCallBack

/**
 * 配置slotId、广告配置信息、透传参数等
 *
 */
class EzvizAdParam private constructor(

    /** 广告位ID */
    val slotId: String,

    /** 广告配置信息 */
    val splashAdConfig: SplashAdLoadConfig,

    /** 广告回调监听 */
    val callBack: AdSdkCallBack?,

    /** 激励视频广告监听 */
    val rewardAdListener: RewardAdListener?,

    /** 图片展示类型 默认为NORMAL*/
    val displayType: DisplayType,

    /** Banner尺寸，默认为320*100 */
    val bannerSize: BannerSize,

    /** 是否只拉去远程缓存,默认为true */
    val remoteOnly: Boolean,

    /** 是否开启冷启动模式,默认为true */
    val coldMode: Boolean,

    /** 标准超时容忍时间 */
    val tolerateTime: Long,

    /** 远程缓存忽略时间 */
    val parallelTimeout: Long,

    /** 冷启动模式拉取超时 */
    val fetchTimeout: Long,

    val areaId: String,

    /** 原生模板广告类型 */
    var nativeAdType: NativeAdType,

    /**原生广告加载监听器，用于处理原生广告加载的成功或失败回调。*/
    val nativeAdLoadCallback: NativeAdLoadCallback?,

    val width: Int,

    val height: Int,

    val adCount: Int,

    val mediaExtra: String,

    ) {

    /** 广告字符串 */
    var token: String? = null

    /** 超时等待时间 */
    var startTimeout = 0L

    /**
     * adSlot is the fallback slot id. build() uses adSlot.toString() whenever slotId is empty, so
     * Builder(1001) without setSlotId, or with setSlotId(""), yields slotId "1001", and the
     * default Builder() yields "0".
     */
    class Builder(private val adSlot: Int = 0) {
        private var slotId: String = ""
        /**
         * A fresh SplashAdLoadConfig is created per Builder and passed to the built param as the
         * same instance unless splashAdConfig() replaces it.
         */
        private var splashAdConfig = SplashAdLoadConfig()
        private var callBack: AdSdkCallBack? = null
        private var rewardAdListener: RewardAdListener? = null
        private var displayType = DisplayType.NORMAL
        private var bannerSize: BannerSize = BannerSize.BANNER_320x100
        private var remoteOnly = true
        private var coldMode = true
        private var tolerateTime = 0L
        private var parallelTimeout = 0L
        private var fetchTimeout = 0L
        private var areaId: String = ""

        /**
         * Carried unchanged into the built param; because the param's field is a var, it can still
         * be reassigned after build().
         */
        private var nativeAdType = NativeAdType.NATIVE_UNKNOWN_AD

        private var nativeAdLoadCallback: NativeAdLoadCallback? = null

        /**
         * Width and height stay 0 unless setWidth and setHeight are called, and that 0 is passed
         * through to the param as is.
         */
        private var width = 0
        private var height = 0
        /**
         * One ad is requested unless setAdCount changes it.
         */
        private var adCount = 1

        private var mediaExtra = ""

        /**
         * @param slotId 广告位Id
         */
        fun setSlotId(slotId: String): Builder {
            this.slotId = slotId
            return this
        }

        fun splashAdConfig(config: SplashAdLoadConfig): Builder {
            splashAdConfig = config
            return this
        }

        /**
         * @param callBack  回调监听
         */

        fun callBack(callBack: AdSdkCallBack?): Builder {
            this.callBack = callBack
            return this
        }

        /**
         * @param rewardAdListener  激励视频广告监听
         */

        fun setRewardAdListener(rewardAdListener: RewardAdListener?): Builder {
            this.rewardAdListener = rewardAdListener
            return this
        }

        /**
         * The count is stored as given, so zero or negative values reach the built param
         * unchanged.
         */
        fun setAdCount(adCount: Int): Builder {
            this.adCount = adCount
            return this;
        }

        fun setWidth(width: Int): Builder {
            this.width = width
            return this
        }

        fun setHeight(height: Int): Builder {
            this.height = height
            return this;
        }

        /**
         * Stored verbatim. An empty string is the default and is kept when this is never called.
         */
        fun setMediaExtra(mediaExtra: String): Builder {
            this.mediaExtra = mediaExtra
            return this
        }

        /**
         * @param coldMode  是否支持冷启动
         */

        fun coldMode(coldMode: Boolean): Builder {
            // Overrides the default of true, which build() otherwise copies into coldMode.
            this.coldMode = coldMode
            return this
        }

        /**
         * @param bannerSize Banner尺寸
         */
        fun bannerSize(bannerSize: BannerSize): Builder {
            // Replaces BANNER_320x100, the value build() uses when this setter is not called.
            this.bannerSize = bannerSize
            return this
        }

        /**
         * 生成配置对象
         */
        fun build() = EzvizAdParam(
            slotId = if (this.slotId.isNotEmpty()) this.slotId else adSlot.toString(),
            splashAdConfig = this.splashAdConfig,
            callBack = this.callBack,
            rewardAdListener = this.rewardAdListener,
            displayType = this.displayType,
            bannerSize = this.bannerSize,
            remoteOnly = this.remoteOnly,
            coldMode = this.coldMode,
            tolerateTime = this.tolerateTime,
            parallelTimeout = this.parallelTimeout,
            fetchTimeout = this.fetchTimeout,
            areaId = areaId,
            nativeAdType = this.nativeAdType,
            nativeAdLoadCallback = this.nativeAdLoadCallback,
            width = this.width,
            height = this.height,
            adCount = this.adCount,
            mediaExtra = this.mediaExtra
        )
    }
}

/*
 * Carries the host's settings into EzvizAdSdk.init through a Builder. The Int fields use -1 for
 * unset, which makes init load the persisted value. The Boolean setters store 1 or 0, or 10 or 0
 * for the test switch.
 */
package com.zj.ada.ys.app

/**
 * The constructor is private, so instances come only from Builder.build().
 */
class EzvizAdSdkConfig private constructor(
    val mediaId: String,
    val userId: String,
    val sessionId: String,
    val oaidCert: String,
    val wxAPPid: String,
    val areaId: String,
    val debug: Boolean,
    var isIntl: Int,
    var isTest: Int,
    var disableFreq: Int,
    val disableAdSources: List<Int>?,
    val privacyConfig: EzvizPrivacyConfig
) {
    class Builder {
        private var mediaId: String = ""
        private var userId: String = ""
        private var sessionId: String = ""
        private var areaId: String = ""
        private var debug = false
        /**
         * Stays null until the first disableAdSource call.
         */
        private var disableAdSources: MutableList<Int>? = null
        /**
         * -1 here and in the next two fields means "not set by the host".
         */
        private var isIntl = -1
        private var isTest = -1
        private var disableFreq = -1
        private var oaidCert: String = ""
        private var wxAPPid: String = ""
        private var privacyConfig : EzvizPrivacyConfig = object : EzvizPrivacyConfig {}

        fun setMediaId(mediaId: String): Builder {
            this.mediaId = mediaId
            return this
        }

        fun setUserId(userId: String): Builder {
            this.userId = userId
            return this
        }

        fun setSessionId(sessionId: String): Builder {
            this.sessionId = sessionId
            return this
        }

        fun setOaidCert(oaidCert: String): Builder {
            this.oaidCert = oaidCert
            return this
        }

        fun setWXAppid(wxAPPid: String): Builder {
            this.wxAPPid = wxAPPid
            return this
        }

        fun setAreaId(areaId: String): Builder {
            this.areaId = areaId
            return this
        }

        fun setDebug(debug: Boolean): Builder {
            this.debug = debug
            return this
        }

        /**
         * 配置要禁用的广告源类型，全局有效
         *
         * @param type 广告源类型
         */
        fun disableAdSource(type: Int): Builder {
            // The list is created lazily, and duplicate types are kept.
            if (disableAdSources == null) {
                disableAdSources = ArrayList()
            }
            disableAdSources?.add(type)
            return this
        }

        /**
         * 设置是否为国际化环境
         */
        fun isIntl(isIntl: Boolean): Builder {
            this.isIntl = if (isIntl) 1 else 0
            return this
        }

        /**
         * 测试环境开关
         */
        fun isTest(isTest: Boolean): Builder {
            // EzvizAdSdk.initConfig stores this value directly as the test address.
            this.isTest = if (isTest) 10 else 0
            return this
        }

        fun disableFreq(disableFreq: Boolean): Builder {
            this.disableFreq = if (disableFreq) 1 else 0
            return this
        }

        fun setPrivacyConfig(privacyConfig: EzvizPrivacyConfig) : Builder{
            this.privacyConfig = privacyConfig
            return this
        }

        /**
         * The list is passed by reference, so later disableAdSource calls on this Builder also
         * appear in configs it has already built.
         */
        fun build(): EzvizAdSdkConfig {
            return EzvizAdSdkConfig(
                mediaId,
                userId,
                sessionId,
                oaidCert,
                wxAPPid,
                areaId,
                debug,
                isIntl,
                isTest,
                disableFreq,
                disableAdSources,
                privacyConfig
            )
        }
    }
}

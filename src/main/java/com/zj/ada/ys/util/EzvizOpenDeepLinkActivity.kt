package com.zj.ada.ys.util

import android.app.Activity
import android.os.Bundle
import com.zj.ada.ys.biz.logger.EzvizAdLogger
import com.zj.ada.ys.data.model.AdvertisementInfo

/** Opens an ad's deep link from an activity of its own, reports the outcome and closes. */
class EzvizOpenDeepLinkActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = mUri
        val info = mAdInfo
        val opened = try {
            AdUtils.openDeepLink(this, uri, info?.getPackageName())
        } catch (t: Throwable) {
            false
        }
        info?.let { mAdLogger?.adDeepLink(it, if (opened) 1 else 2, if (opened) "deeplink opened" else "deeplink not opened") }
        mUri = null
        mAdLogger = null
        mAdInfo = null
        finish()
    }

    companion object {
        @JvmStatic
        var mUri: String? = null

        @JvmStatic
        var mAdLogger: EzvizAdLogger? = null

        @JvmStatic
        var mAdInfo: AdvertisementInfo? = null
    }
}

/*
 * Logs a failed budget-cache image list load, using the Throwable's toString when it has no
 * message.
 */
package com.zj.ada.ys.res

import com.zj.ads.DebugLog

internal object EzvizAdResourceLoaderLoadBudgetCacheImgListFail : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        DebugLog.log(
            StringBuilder().append("EzvizAdResourceLoader, loadBudgetCacheImgList fail:"),
            it.message ?: it.toString()
        )
    }

}

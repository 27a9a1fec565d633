/*
 * Logs a failed budget-cache clear, falling back to the Throwable's toString when it has no
 * message.
 */
package com.zj.ada.ys.res

import com.zj.ads.DebugLog

internal object EzvizAdResourceLoaderClearBudgetCacheFail : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        DebugLog.log(
            StringBuilder().append("EzvizAdResourceLoader, clearBudgetCacheImage fail:"),
            it.message ?: it.toString()
        )
    }

}

package com.zj.ada.ys.res

import com.zj.ads.AdLogHelper

/**
 * Failure callback for clearing the budget cache. It logs the message, or toString when the
 * message is null.
 */
internal object EzvizAdResourceLoaderClearBudgetCacheFail : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        AdLogHelper.log(
            StringBuilder().append("EzvizAdResourceLoader, clearBudgetCacheImage fail:"),
            it.message ?: it.toString()
        )
    }

}

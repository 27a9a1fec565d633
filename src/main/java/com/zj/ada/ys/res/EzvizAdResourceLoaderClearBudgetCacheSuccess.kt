/*
 * Logs that the budget-cache clear succeeded; the Boolean result is ignored.
 */
package com.zj.ada.ys.res

import com.zj.ada.ys.ext.AdLogger

internal object EzvizAdResourceLoaderClearBudgetCacheSuccess : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        AdLogger.log("EzvizAdResourceLoader, clearBudgetCacheImage success")
    }

}

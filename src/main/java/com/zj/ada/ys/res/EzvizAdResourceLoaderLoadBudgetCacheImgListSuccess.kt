/*
 * Logs that the budget-cache image list load succeeded; the Boolean value is ignored.
 */
package com.zj.ada.ys.res

import com.zj.ada.ys.ext.AdLogger

internal object EzvizAdResourceLoaderLoadBudgetCacheImgListSuccess : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        AdLogger.log("EzvizAdResourceLoader, loadBudgetCacheImgList success")
    }

}

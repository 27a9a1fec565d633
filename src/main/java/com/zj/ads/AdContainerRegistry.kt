package com.zj.ads

import android.app.Activity
import android.view.ViewGroup
import com.zj.ada.ys.biz.loader.EzvizAdLoader
import java.util.WeakHashMap

/** The ad loaders showing in the app's containers, and whether an activity is on screen. */
object AdContainerRegistry {
    @JvmStatic
    val instance: AdContainerRegistry get() = this

    /** The loader showing in each container; containers are held weakly. */
    @JvmStatic
    val viewHandlers: MutableMap<ViewGroup, EzvizAdLoader> = WeakHashMap()

    /** An activity counts as visible while it is not finishing and its window is shown. */
    @JvmStatic
    fun isActivityVisible(activity: Activity): Boolean =
        !activity.isFinishing && activity.window?.decorView?.isShown == true
}

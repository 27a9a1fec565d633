/*
 * Groups splash ad load settings, each with a default; the logo view is held weakly so this config
 * does not keep it alive by itself.
 */
package com.zj.ada.ys.biz.loader.config

import android.view.View
import java.lang.ref.WeakReference

data class SplashAdLoadConfig(
        val placeHolder: Int = 0,
        val logo: Int = 0,
        val errorDrawable: Int = 0,
        val logoView: WeakReference<View>? = null
)

package com.zj.ads

import android.content.Context

/** An ad size in dp, in pixels of this context's screen. */
fun Context.adSP(dp: Int): Int = DensityUtils.dp2px(this, dp.toFloat())

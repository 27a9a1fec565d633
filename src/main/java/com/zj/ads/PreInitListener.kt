package com.zj.ads

import android.view.View

/** Hears whether an ad loaded ahead of its show is ready. */
interface PreInitListener {
    fun onPreLoadSuccess(view: View?)

    fun onPreLoadFail(errCode: Int, errMsg: String)
}

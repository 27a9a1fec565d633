package com.zj.ada.ys.biz.loader.view.template.splash

import android.BooleanCallback

class RemainingCountMapper(private val countDown: Long) : BooleanCallback<Long, Long> {

    override fun invoke(elapsedSeconds: Long): Long {
        // countDown 5, elapsed 2 gives 3. This goes negative after countDown.
        return countDown - elapsedSeconds
    }
}

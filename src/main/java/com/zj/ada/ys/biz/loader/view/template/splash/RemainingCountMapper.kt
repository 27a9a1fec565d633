/*
 * Maps elapsed seconds to seconds left by subtracting from the fixed countdown; the result goes
 * negative past the end.
 */
package com.zj.ada.ys.biz.loader.view.template.splash


class RemainingCountMapper(private val countDown: Long) : (Long) -> Long {

    override fun invoke(elapsedSeconds: Long): Long {
        return countDown - elapsedSeconds
    }
}

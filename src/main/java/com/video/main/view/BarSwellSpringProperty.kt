/*
 * Lets a spring animation drive the bar swell of an AnimatedBottomBar through its static getter
 * and setter.
 */
package com.video.main.view

import androidx.dynamicanimation.animation.FloatPropertyCompat

import com.video.app.utils.StringEncrypt

/** Spring property driving the bar swell of [AnimatedBottomBar]. */
class BarSwellSpringProperty :
    FloatPropertyCompat<AnimatedBottomBar>(StringEncrypt.r(intArrayOf(17802, 64749, 14281, 24815, 41384, 61847, 3903, 18419), -1413099763)) {
    override fun getValue(view: AnimatedBottomBar): Float =
        AnimatedBottomBar.getBarSwell(view)

    override fun setValue(view: AnimatedBottomBar, value: Float) {
        AnimatedBottomBar.setBarSwell(view, value)
        // Notifies only after storing, so the bar sees the new swell on each frame.
        AnimatedBottomBar.onBarChanged(view)
    }
}

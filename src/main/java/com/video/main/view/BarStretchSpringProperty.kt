/*
 * Bridges a spring animation to the bar stretch value of an AnimatedBottomBar, reading and writing
 * it through static accessors.
 */
package com.video.main.view

import androidx.dynamicanimation.animation.FloatPropertyCompat

import com.video.app.utils.StringEncrypt

/** Spring property driving the bar stretch of [AnimatedBottomBar]. */
class BarStretchSpringProperty :
    FloatPropertyCompat<AnimatedBottomBar>(StringEncrypt.r(intArrayOf(7362, 42405, 28289, 14759, 63715, 43208, 22142, 7843, 54430, 46033), -650378720)) {

    override fun getValue(view: AnimatedBottomBar): Float =
        AnimatedBottomBar.getBarStretch(view)

    override fun setValue(view: AnimatedBottomBar, value: Float) {
        AnimatedBottomBar.setBarStretch(view, value)
        // Each frame stores the value first, then notifies the bar of the change.
        AnimatedBottomBar.onBarChanged(view)
    }

}

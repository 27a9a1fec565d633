/*
 * Animates the lens lift of an AnimatedBottomBar; each frame stores the value, then reports a lens
 * change and a lens move, in that order.
 */
package com.video.main.view

import androidx.dynamicanimation.animation.FloatPropertyCompat

import com.video.app.utils.StringEncrypt

/** Spring property driving the lens lift of [AnimatedBottomBar]. */
class LensLiftSpringProperty :
    FloatPropertyCompat<AnimatedBottomBar>(StringEncrypt.r(intArrayOf(64571, 17750, 36458, 55664, 6188, 18468, 46730, 65108), -1442339359)) {
    override fun getValue(view: AnimatedBottomBar): Float =
        AnimatedBottomBar.getLensLift(view)

    override fun setValue(view: AnimatedBottomBar, value: Float) {
        AnimatedBottomBar.setLensLift(view, value)
        AnimatedBottomBar.onLensChanged(view)
        AnimatedBottomBar.onLensMoved(view)
    }
}

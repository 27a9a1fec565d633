/*
 * Animates the lens position of an AnimatedBottomBar; each frame stores the position, then sends
 * three notifications: position, then lens change, then lens move.
 */
package com.video.main.view

import androidx.dynamicanimation.animation.FloatPropertyCompat

import com.video.app.utils.StringEncrypt

/** Spring property driving the lens position of [AnimatedBottomBar]. */
class LensPosSpringProperty :
    FloatPropertyCompat<AnimatedBottomBar>(StringEncrypt.r(intArrayOf(34732, 16065, 62973, 41703, 25511, 13237, 52488), -246288629)) {
    override fun getValue(view: AnimatedBottomBar): Float =
        AnimatedBottomBar.getLensPos(view)

    override fun setValue(view: AnimatedBottomBar, value: Float) {
        AnimatedBottomBar.setLensPos(view, value)
        AnimatedBottomBar.onLensPositionChanged(view)
        AnimatedBottomBar.onLensChanged(view)
        AnimatedBottomBar.onLensMoved(view)
    }
}

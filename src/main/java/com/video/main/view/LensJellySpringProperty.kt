/*
 * Connects a spring animation to the lens jelly value of an AnimatedBottomBar. setValue forwards
 * to applyJelly, so code calling applyJelly directly gets the same store-then-notify behavior as
 * an animation frame.
 */
package com.video.main.view

import androidx.dynamicanimation.animation.FloatPropertyCompat

import com.video.app.utils.StringEncrypt

/** Spring property driving the lens jelly effect of [AnimatedBottomBar]. */
class LensJellySpringProperty :
    FloatPropertyCompat<AnimatedBottomBar>(StringEncrypt.r(intArrayOf(18333, 65264, 13772, 25302, 41868, 62350, 3366, 17898, 36821), 2034336795)) {
    override fun getValue(view: AnimatedBottomBar): Float =
        AnimatedBottomBar.getLensJelly(view)

    override fun setValue(view: AnimatedBottomBar, value: Float) = applyJelly(view, value)

    fun applyJelly(view: AnimatedBottomBar, value: Float) {
        AnimatedBottomBar.setLensJelly(view, value)
        AnimatedBottomBar.onLensChanged(view)
    }
}

/*
 * Plays one keyframed wobble on a rotation Animatable: it resets to 0, passes through the listed
 * angles at their set times, and ends back at 0.
 */
package com.video.main.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.keyframes
import com.video.app.utils.ConstEncrypt

/**
 * 带旋转效果的图标选中时：按关键帧执行一次倾斜摇晃。
 */
internal suspend fun animateTiltSequence(tilt: Animatable<Float, AnimationVector1D>) {
    // Starting from 0 makes the wobble begin at rest, even if an earlier run was cancelled
    // partway.
    tilt.snapTo(0f)
    tilt.animateTo(
        targetValue = 0f,
        animationSpec = keyframes {
            durationMillis = ConstEncrypt.a(-23318931, 184917632)
            ConstEncrypt.c(1101044067, 1970875326) at ConstEncrypt.a(-681092245, 587131334)
            ConstEncrypt.c(1531016322, -272054689) at ConstEncrypt.a(-2140627943, 1978740260)
            ConstEncrypt.c(-209186376, -961436827) at ConstEncrypt.a(1446979099, -1549363818)
            // The target 0f is the value at durationMillis, so the track eases from this last
            // keyframe back to rest.
            2f at ConstEncrypt.a(-1091058365, 1265530462)
        }
    )
}

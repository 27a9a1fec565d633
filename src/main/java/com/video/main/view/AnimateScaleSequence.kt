/*
 * Plays the selection pop on a scale Animatable, jumping to a start value and then tweening back
 * to 1 with overshootEasing.
 */
package com.video.main.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import com.video.app.utils.ConstEncrypt

/**
 * 选中时：图标先跳到起始缩放，再以回弹缓动恢复到原尺寸
 */
internal suspend fun animateScaleSequence(scale: Animatable<Float, AnimationVector1D>) {
    // Snapping first cancels any earlier run, so each pop starts from the same value rather than
    // from wherever a previous one stopped.
    scale.snapTo(ConstEncrypt.c(339170444, -555603300))
    scale.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = ConstEncrypt.a(1852353060, -1678698107),
            easing = overshootEasing
        )
    )
}

/*
 * Builds the bottom navigation bar: LiquidNavBar turns the nav item list into tabs, each with a
 * LiquidNavIcon and a label, and reports taps through onTabSelected. LiquidNavIcon plays the scale
 * pop, plus the tilt for the home item, only when its item becomes selected. The selected index is
 * kept by the caller and only read here through selectedTabIndex.
 */
package com.video.main.view

import com.kyant.backdrop.catalog.components.ir
import android.ScreenInsets
import android.DrawBehavior
import android.view.animation.OvershootInterpolator
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Easing
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.kyant.backdrop.catalog.components.df
import com.video.R
import com.video.app.utils.ConstEncrypt
import kotlinx.coroutines.launch

/**
 * 底栏：使用 LiquidBottomTabsKt 中的底栏组件作为容器，每个 Tab 项由自定义图标 + 文案绘制。
 * 回弹：用 OvershootInterpolator 作为图标放大动画的缓动。
 */
val overshootEasing: Easing = OvershootInterpolator(ConstEncrypt.c(-168879951, 1077324396)).let { interpolator ->
    Easing { fraction -> interpolator.getInterpolation(fraction) }
}

/**
 * Draws one item per entry of ScreenInsets.buildNavItems(), and list order sets each tab's index. Selection is read
 * through a lambda, so each item reads the current index when it composes.
 */
@Composable
fun LiquidNavBar(
    selectedTabIndex: () -> Int,
    onTabSelected: (Int) -> Unit,
    backdrop: DrawBehavior
) {
    // The cast is unchecked, so a list holding another element type fails only when an item's
    // fields are read in the loop.
    @Suppress("UNCHECKED_CAST")
    val tabs = ScreenInsets.INSTANCE.buildNavItems() as List<AnimatedBottomBar.NavItem>
    // Icons and labels share one color whether selected or not; only the icon animation marks the
    // chosen tab.
    val activeColor = if (isSystemInDarkTheme()) Color.White else Color.Black
    val tabsCount = tabs.size

    // The second lambda ignores a tap on the index already selected, so it calls onTabSelected
    // only on a change; the click lambda given to ir below calls onTabSelected without that check.
    df(
        selectedTabIndex,
        { index -> if (index != selectedTabIndex()) onTabSelected(index) },
        backdrop,
        tabsCount,
        Modifier.padding(
            start = ConstEncrypt.a(400454429, -498613803).dp,
            top = ConstEncrypt.a(594124403, -688902984).dp,
            end = ConstEncrypt.a(-908840019, 1011712357).dp,
            bottom = ConstEncrypt.a(1621892149, -1791643906).dp
        )
    ) {
        // index is the list position, so it must match the values selectedTabIndex returns; the
        // third item is index 2.
        tabs.forEachIndexed { index, tab ->
            ir({ onTabSelected(index) }) {
                LiquidNavIcon(
                    iconRes = tab.iconRes,
                    contentDescription = tab.label,
                    tint = activeColor,
                    selected = selectedTabIndex() == index,
                    deer = tab.id == R.id.nav_home
                )
                BasicText(
                    text = tab.label,
                    style = TextStyle(
                        color = activeColor,
                        fontSize = ConstEncrypt.a(386320425, -492864770).sp
                    )
                )
            }
        }
    }
}

@Composable
fun LiquidNavIcon(
    iconRes: Int,
    contentDescription: String,
    tint: Color,
    selected: Boolean,
    deer: Boolean
) {
    // Kept across recompositions so animation values survive; scale rests at 1.
    val scale = remember { Animatable(1f) }
    val tilt = remember { Animatable(0f) }
    // A one-slot array stores the last seen selected value without triggering recomposition; it
    // starts equal to selected, so an item that first appears already selected does not animate.
    val wasSelected = remember { booleanArrayOf(selected) }

    // 进入选中状态时播放缩放（及旋转）动画；其他情况直接复位缩放与旋转
    LaunchedEffect(selected) {
        // Only a false-to-true change counts as entering; on first composition with true,
        // wasSelected is already true, so isEnter is false.
        val isEnter = selected && !wasSelected[0]
        wasSelected[0] = selected
        if (isEnter) {
            // Both run as children of the effect, so they play together and are cancelled if
            // selected changes before they finish.
            launch { animateScaleSequence(scale) }
            if (deer) launch { animateTiltSequence(tilt) }
        } else {
            // Deselection resets at once; the restarted effect has already cancelled any pop or
            // tilt still running.
            scale.snapTo(1f)
            tilt.snapTo(0f)
        }
    }

    Image(
        painter = painterResource(iconRes),
        contentDescription = contentDescription,
        colorFilter = ColorFilter.tint(tint),
        modifier = Modifier
            .size(ConstEncrypt.a(1527353374, -1366285607).dp)
            .graphicsLayer {
                // Reading the values inside graphicsLayer applies each frame at the layer level
                // without recomposing the Image.
                scaleX = scale.value
                scaleY = scale.value
                rotationZ = tilt.value
                // Only the home icon gets a custom pivot; other icons keep the center, where tilt
                // stays 0 because their tilt sequence is never launched.
                transformOrigin = if (deer) {
                    TransformOrigin(ConstEncrypt.c(-72889766, 826177671), ConstEncrypt.c(308822672, -660051497))
                } else {
                    TransformOrigin.Center
                }
            }
    )
}

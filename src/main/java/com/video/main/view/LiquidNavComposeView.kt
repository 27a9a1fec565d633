/*
 * Batches invalidation of a transparent, unclipped ComposeView through a dirty flag.
 * requestRedraw, scroll changes, attaching and becoming visible set the flag; the pre-draw
 * listener clears it and invalidates the ComposeView only while the container is shown. On attach,
 * the container looks up the pager view and exposes it through a DrawBehavior supplier.
 */
package com.video.main.view

import android.DrawBehavior
import android.ViewDrawer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.compose.ui.platform.ComposeView

import com.video.R
import com.video.app.utils.ConstEncrypt
import com.video.blurview.ShapeBlurView

/** Frame container hosting a [ComposeView] that is invalidated on pre-draw only when marked dirty. */
class LiquidNavComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val composeView = ComposeView(context)
    private var pagerView: View? = null
    private var needsRedraw = true
    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        // When hidden, the flag stays set for a later pass; returning true lets the frame go on
        // drawing either way.
        if (isShown && needsRedraw) {
            needsRedraw = false
            composeView.invalidate()
        }
        true
    }
    private val scrollListener = ViewTreeObserver.OnScrollChangedListener { markRedrawNeeded() }

    val compose: ComposeView
        get() = composeView

    /** While set, drawing is skipped and scroll changes do not mark a redraw. */
    var capturing: Boolean = false
        set(value) {
            field = value
        }

    /**
     * Reads pagerView at call time, so it yields the current pager, or null while detached.
     */
    private val pagerViewSupplier = ViewDrawer { pagerView }

    init {
        setBackgroundColor(Color.TRANSPARENT)
        composeView.setBackgroundColor(Color.TRANSPARENT)
        // Clipping is turned off on both views so composed content can draw outside their bounds.
        composeView.clipToOutline = false
        composeView.clipChildren = false
        clipToOutline = false
        clipChildren = false
        clipToPadding = false
        addView(composeView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (!shouldSkipDraw(canvas)) {
            super.dispatchDraw(canvas)
        }
    }

    override fun draw(canvas: Canvas) {
        if (!shouldSkipDraw(canvas)) {
            super.draw(canvas)
        }
    }

    fun requestRedraw() {
        needsRedraw = true
        // The scheduled frame's pre-draw pass then sees the flag and invalidates the ComposeView.
        if (isShown) postInvalidateOnAnimation()
    }

    fun shouldSkipDraw(canvas: Canvas): Boolean =
        // Skip while capturing, while a ShapeBlurView is drawing, and on software canvases.
        capturing || ShapeBlurView.drawDepth > 0 || !canvas.isHardwareAccelerated

    fun getPagerViewSupplier(): DrawBehavior {
        return pagerViewSupplier
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Looked up from the root view, so the pager can sit anywhere in the window's hierarchy;
        // it is null if no view has that id.
        pagerView = rootView.findViewById(R.id.vp_pager)
        needsRedraw = true
        viewTreeObserver.addOnPreDrawListener(preDrawListener)
        viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        pagerView = null
        super.onDetachedFromWindow()
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        // Marks the flag on becoming visible, so the next pre-draw pass invalidates once.
        if (isVisible) needsRedraw = true
    }

    private fun markRedrawNeeded() {
        if (!capturing) needsRedraw = true
    }

    companion object {
        @JvmField
        val DEFAULT_FLAGS = ConstEncrypt.a(292789504, -454414379)
    }
}

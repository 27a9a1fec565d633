package com.video.blurview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver

/**
 * A view that shows a blurred copy of what lies behind it in the window (the bottom bar's frosted
 * background). Before each frame it captures the root view's area under itself into a BlurBuffer,
 * blurs it and draws the result with the overlay colour on top. While it captures, drawDepth is
 * above zero so other views (LiquidNavComposeView) skip drawing themselves into the capture.
 */
class ShapeBlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {
    private val buffer = BlurBuffer(false)
    private val location = IntArray(2)
    private val rootLocation = IntArray(2)
    private var capturing = false

    private val preDraw = ViewTreeObserver.OnPreDrawListener {
        if (isShown && width > 0 && height > 0) capture()
        true
    }

    init {
        buffer.downsampleScale = 4f
        buffer.radius = 24f * resources.displayMetrics.density
    }

    fun setBlurRadiusPx(radius: Float) {
        buffer.radius = radius
        invalidate()
    }

    fun setDownSampleFactor(factor: Float) {
        buffer.downsampleScale = if (factor > 0f) factor else 1f
        invalidate()
    }

    fun setBlurOverlayColor(color: Int) {
        buffer.overlayColor = color
        invalidate()
    }

    /** This view always blurs on the CPU (BlurBuffer); there is no platform render effect to turn off. */
    fun disableRenderEffect() {
    }

    private fun capture() {
        val root = rootView ?: return
        if (root === this || capturing || !buffer.updateSize(width, height)) return
        getLocationInWindow(location)
        root.getLocationInWindow(rootLocation)
        capturing = true
        drawDepth++
        try {
            buffer.captureView(root, width, height, location[0] - rootLocation[0], location[1] - rootLocation[1])
            buffer.applyBlur()
        } finally {
            drawDepth--
            capturing = false
        }
    }

    override fun draw(canvas: Canvas) {
        // Skipped while any blur view captures, so this view never draws into its own source.
        if (drawDepth > 0) return
        super.draw(canvas)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        buffer.drawBlurred(canvas, width, height)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnPreDrawListener(preDraw)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnPreDrawListener(preDraw)
        buffer.releaseBitmaps()
        super.onDetachedFromWindow()
    }

    companion object {
        /** Above zero while some ShapeBlurView is capturing the window. */
        @JvmField
        var drawDepth: Int = 0
    }
}

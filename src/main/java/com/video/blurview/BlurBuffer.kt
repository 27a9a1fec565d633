/*
 * Keeps a downsampled offscreen copy of a view, optionally blurs it, and paints it stretched back
 * over a target canvas with an optional tint. A caller sizes the buffers with updateSize, renders
 * the view into the primary bitmap with captureView, runs applyBlur to write a blurred copy into
 * the secondary bitmap, and paints the result with drawBlurred. Each step returns quietly when a
 * bitmap or canvas it needs is missing. With singleBuffer set there is no secondary buffer, so
 * applyBlur does nothing and drawBlurred paints the primary bitmap.
 */
package com.video.blurview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View

import com.google.android.renderscript.Toolkit
import com.video.app.utils.ConstEncrypt
import com.video.app.utils.StringEncrypt

import kotlin.math.max
import kotlin.math.roundToInt

class BlurBuffer(private val singleBuffer: Boolean) {
    private var primaryCanvas: Canvas? = null
    private var secondaryCanvas: Canvas? = null

    /**
     * Divisor from view pixels to buffer pixels; updateSize also divides radius by it to get the
     * blur radius in buffer pixels.
     */
    var downsampleScale: Float = ConstEncrypt.c(-2073434517, 829445302)
    private var blurRadius: Int = ConstEncrypt.a(-1047826863, 873651328)
    private val overlayPaint = Paint()
    private val srcRect = Rect()
    private val dstRect = RectF()

    /**
     * Requested blur radius in view pixels; zero or less makes updateSize free all buffers and
     * return false.
     */
    var radius: Float = 0f
    var overlayColor: Int = 0
    private var primaryBitmap: Bitmap? = null
    var secondaryBitmap: Bitmap? = null
        private set

    fun updateSize(width: Int, height: Int): Boolean {
        if (radius <= 0) {
            reset()
            return false
        }

        // With hypothetical numbers, radius 20 and downsampleScale 4 give a blur radius of 5
        // buffer pixels.
        var scaleFactor = radius / downsampleScale
        var finalScale = downsampleScale

        // With a separate blur target, cap the blur radius by downsampling further instead.
        if (!singleBuffer) {
            if (scaleFactor > ConstEncrypt.c(-1577464788, 363364081)) {
                finalScale = finalScale * scaleFactor / ConstEncrypt.c(-141282857, 1137017610)
                scaleFactor = ConstEncrypt.c(1150490091, -255678666)
            }
        }
        // Rounded and clamped, so Toolkit.blur always gets at least 1 and at most the fixed upper
        // bound.
        blurRadius = scaleFactor.roundToInt().coerceIn(1, ConstEncrypt.a(203376383, -108596165))

        // Truncated but never below 1 pixel; for example, a 1080 by 300 view at finalScale 4 gives
        // a 270 by 75 buffer.
        val w: Int = max(1, (width / finalScale).toInt())
        val h: Int = max(1, (height / finalScale).toInt())

        // Bitmaps are reallocated only when the size changes, so repeated calls with the same size
        // keep the buffers and their contents.
        if (primaryBitmap == null || primaryBitmap!!.width != w || primaryBitmap!!.height != h) {
            releaseBitmaps()
            try {
                primaryBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                primaryCanvas = Canvas(primaryBitmap!!)
                if (!singleBuffer) {
                    secondaryBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                    secondaryCanvas = Canvas(secondaryBitmap!!)
                }
            } catch (ignored: OutOfMemoryError) {
                // A failed allocation leaves no buffers at all, so the later steps return early.
                reset()
                return false
            }
        }
        return true
    }

    fun captureView(view: View, viewWidth: Int, viewHeight: Int, offsetX: Int, offsetY: Int) {
        val bmp = primaryBitmap ?: return
        val canvas = primaryCanvas ?: return
        // Clears the buffer to the overlay color masked by a constant before the view is drawn
        // over it.
        bmp.eraseColor(overlayColor and ConstEncrypt.a(1638886087, -1798756379))
        val saveCount = canvas.save()
        try {
            val scaleX = bmp.width.toFloat() / viewWidth
            val scaleY = bmp.height.toFloat() / viewHeight
            // Maps the view's coordinates onto the smaller bitmap, then shifts by the offset so
            // that region lands at the bitmap's origin.
            canvas.scale(scaleX, scaleY)
            canvas.translate(-offsetX.toFloat(), -offsetY.toFloat())
            view.background?.draw(canvas)
            // Only an IllegalArgumentException whose message holds one specific text is swallowed;
            // any other is rethrown.
            try {
                view.draw(canvas)
            } catch (e: IllegalArgumentException) {
                val msg = e.message
                if (msg == null || !msg.contains(StringEncrypt.r(intArrayOf(51872, 29667, 47311, 61394, 11948, 32389, 32812, 51414, 711, 25994, 41842, 59681, 24426), -77230497), ignoreCase = false)) {
                    throw e
                }
            }
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    fun drawBlurred(canvas: Canvas, width: Int, height: Int) {
        // In double-buffered mode, only secondaryBitmap holds output, and it stays blank until
        // applyBlur has run.
        val bitmap = if (singleBuffer) primaryBitmap else secondaryBitmap
        val target = bitmap ?: return
        srcRect.set(0, 0, target.width, target.height)
        dstRect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawBitmap(target, srcRect, dstRect, null)
        // A zero overlayColor means no tint; any other value is painted over the full destination.
        if (overlayColor != 0) {
            overlayPaint.color = overlayColor
            canvas.drawRect(dstRect, overlayPaint)
        }
    }

    fun releaseBitmaps() {
        primaryBitmap?.recycle()
        primaryBitmap = null
        secondaryBitmap?.recycle()
        secondaryBitmap = null
        primaryCanvas = null
        secondaryCanvas = null
    }

    fun reset() {
        releaseBitmaps()
    }

    fun applyBlur() {
        val primary = primaryBitmap ?: return
        val secondary = secondaryCanvas ?: return
        try {
            val result = Toolkit.blur(primary, blurRadius)
            try {
                secondary.drawBitmap(result, 0f, 0f, null)
            } finally {
                // The recycle is skipped when the returned bitmap is the same instance as
                // secondaryBitmap, so the drawn-into buffer is not freed.
                if (result !== secondaryBitmap) {
                    result.recycle()
                }
            }
        } catch (ignored: Throwable) {
            // A failed blur leaves the previous result in place.
        }
    }

    /**
     * Probes Toolkit.blur once and keeps the answer in supportState, so later calls return without
     * allocating.
     */
    companion object SupportChecker {
        /** 0 = not checked yet, 1 = supported, -1 = unsupported. */
        @JvmField
        @Volatile
        var supportState: Int = 0
        @JvmField
        val encodedFlag: Int = ConstEncrypt.a(-1519842427, 1357953360)

        fun isSupported(): Boolean {
            val cached = supportState
            if (cached != 0) return cached == 1
            return try {
                // A 4 by 4 probe blurred with radius 2; any Throwable from creating or blurring it
                // marks blur unsupported.
                val sample = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
                try {
                    Toolkit.blur(sample, 2).recycle()
                } finally {
                    sample.recycle()
                }
                supportState = 1
                true
            } catch (error: Throwable) {
                supportState = -1
                false
            }
        }
    }
}

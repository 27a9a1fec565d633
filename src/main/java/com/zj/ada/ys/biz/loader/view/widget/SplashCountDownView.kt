/*
 * Draws a round skip button that counts down: a filled circle, a centred skip label and a progress
 * arc that shrinks from full to empty over duration milliseconds, measured from startTime. Callers
 * set duration and startTime directly through the public fields. Each draw reads the wall clock,
 * and until finished turns true the view schedules another draw 50 ms later, which drives the
 * animation.
 */
package com.zj.ada.ys.biz.loader.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zj.ads.DensityUtils
import com.zj.ada.ys.R

class SplashCountDownView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    @JvmField
    val backgroundPaint = Paint()
    @JvmField
    val progressPaint = Paint()
    @JvmField
    val textPaint = Paint()
    @JvmField
    var arcRect: RectF? = null

    @JvmField
    var duration = 0
    @JvmField
    var startTime = 0L
    @JvmField
    var finished = false

    init {
        backgroundPaint.isAntiAlias = true
        backgroundPaint.color = ContextCompat.getColor(context, R.color.zjadc_ad_sdk_skip_bg)
        backgroundPaint.style = Paint.Style.FILL
        progressPaint.isAntiAlias = true
        progressPaint.color = ContextCompat.getColor(context, R.color.zjadc_ad_sdk_skip_progress)
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.strokeWidth = DensityUtils.dp2px(context, 2f).toFloat()
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
        textPaint.color = ContextCompat.getColor(context, R.color.zjadc_ad_sdk_white)
        textPaint.textSize = DensityUtils.sp2px(context, 12f)
    }

    /**
     * A zero duration draws nothing and schedules no redraw, which also keeps the division below
     * from dividing by zero.
     */
    public override fun onDraw(canvas: Canvas) {
        if (duration == 0) return
        val nowTime = System.currentTimeMillis()
        val usedTime = nowTime - startTime
        val realDurationMill: Long = duration.toLong()
        var curDurationMill: Long
        // Elapsed time is clamped to duration, and only going past it marks the view finished, so
        // at exactly duration one more frame with an empty arc is drawn.
        if (usedTime > realDurationMill) {
            curDurationMill = realDurationMill
            finished = true
        } else {
            curDurationMill = usedTime
        }
        // Fraction of time left: a duration of 5000 with 1250 ms elapsed gives 1 - 0.25 = 0.75,
        // which draws a 270 degree arc.
        val currentPercent = 1 - (curDurationMill.toFloat()) / realDurationMill
        canvas.drawCircle((measuredWidth / 2).toFloat(), (measuredHeight / 2).toFloat(), (measuredWidth / 2).toFloat(), backgroundPaint)
        // Built on the first draw from the measured size, inset by 1 dp so the stroke fits, then
        // reused on later draws.
        val arcRect = this.arcRect ?: RectF(DensityUtils.dp2px(context, 1f).toFloat(), DensityUtils.dp2px(context, 1f).toFloat(), (measuredWidth.toFloat() - DensityUtils.dp2px(context, 1f).toFloat()), (measuredHeight.toFloat() - DensityUtils.dp2px(context, 1f).toFloat())).also {
            this.arcRect = it
        }
        val text = resources.getString(R.string.zjadc_ad_sdk_skip)
        val textWidth = textPaint.measureText(text)
        // ascent is negative, so subtracting half of this sum from the centre moves the baseline
        // down and centres the text vertically.
        val textHeight = textPaint.descent() + textPaint.ascent()
        canvas.drawText(text, (measuredWidth / 2).toFloat() - (textWidth.toFloat()) / 2, (measuredHeight / 2).toFloat() - (textHeight.toFloat()) / 2, textPaint)
        // -90 degrees starts the arc at twelve o'clock, and a positive sweep runs clockwise.
        val startAngle = -90f
        val sweepAngle = 360f * currentPercent
        // Once finished, the arc is left out and no redraw is scheduled, so the circle and label
        // stay as a static frame.
        if (!finished) {
            canvas.drawArc(arcRect, startAngle, sweepAngle, false, progressPaint)
            postInvalidateDelayed(50L)
        }
    }
}

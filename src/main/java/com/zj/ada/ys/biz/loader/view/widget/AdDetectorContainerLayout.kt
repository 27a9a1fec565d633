/*
 * Wraps ad content in a frame that lets its children handle each touch first, then runs the same
 * event through one of two gesture detectors to report an ad click. dispatchTouchEvent chooses the
 * path. After stopDetector() it only forwards the event to children. When an ad click view is set,
 * it hides and reshows that view and skips detection. Otherwise the default detector turns a
 * single tap into click type 0, while slide-up mode turns an upward fling, or a tap if allowed,
 * into click type 1. Each detected click records its point in clickXY and calls the click
 * listener, taking the linked content view's listener when one is set.
 */
package com.zj.ada.ys.biz.loader.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.zj.ada.ys.ext.AdLogger

class AdDetectorContainerLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var onClickListener: OnClickListener? = null
    private var onTouchListener: OnTouchListener? = null

    /**
     * Set only by stopDetector(); while true, dispatchTouchEvent skips both the click-view
     * handling and both gesture detectors.
     */
    private var stopDetector = false

    // 0：默认手势下的点击，1：上滑手势模式下的点击
    var clickType = 0
        /**
         * Written by a gesture listener just before onAdDetectorClick runs, so a click listener
         * that reads it sees the mode of the current click.
         */
        private set

    // 识别上滑的最小距离
    private var flingMinDistance = 50
    /**
     * When set, this container's stored onClickListener is used instead of this layout's own, so
     * clicks detected here are reported through it.
     */
    private var adContentView: AdDetectorContainerLayout? = null
    /**
     * When non-null, dispatchTouchEvent takes the hide-and-reshow path and returns before any
     * gesture detection.
     */
    private var adClickView: View? = null
    /**
     * Holds x at index 0 and y at index 1, in this view's local coordinates, and is overwritten on
     * each click; for a fling it holds the point where the finger lifted.
     */
    val clickXY = intArrayOf(0, 0)

    private var isUsingSlideUpGesture = false
    /**
     * Returning true from onDown makes the detector report the down event as consumed, so
     * dispatchTouchEvent returns true and the layout keeps receiving the rest of the gesture;
     * scrolls and flings are swallowed without producing a click.
     */
    private val defaultGestureListener = object : GestureDetector.OnGestureListener {
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onShowPress(e: MotionEvent) {
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            AdLogger.log("$TAG, onSingleTapUp x1: ${e.x}, y: ${e.y}")
            clickType = 0
            return onAdDetectorClick(e.x.toInt(), e.y.toInt())
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            return true
        }

        override fun onLongPress(e: MotionEvent) {
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return true
        }
    }

    private var isUsingSingleTapUp = true
    /**
     * Used when slide-up mode is on; onDown returns true for the same reason as in the default
     * listener.
     */
    private val slideUpGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            AdLogger.log("$TAG, onSingleTapUp x1: ${e.x}, y: ${e.y}")
            // When setUsingSlideUpGesture turned single taps off, a tap returns false and only an
            // upward fling counts as a click.
            if (isUsingSingleTapUp) {
                clickType = 1
                return onAdDetectorClick(e.x.toInt(), e.y.toInt())
            }
            return false
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Without the starting event the travel distance can't be measured, so the fling is
            // ignored.
            if (e1 == null) return false
            AdLogger.log("$TAG, y1: ${e1.y}, y2: ${e2.y}, offset: ${e2.y - e1.y}")
            // Screen y grows downward, so start minus end is positive for an upward swipe: down at
            // y=400 and lift at y=330 gives 70, above the default 50, so it counts; a downward
            // swipe gives a negative value and is ignored.
            if (e1.y - e2.y > flingMinDistance) {
                AdLogger.log("$TAG, 上滑手势")
                clickType = 1
                return onAdDetectorClick(e2.x.toInt(), e2.y.toInt())
            }
            return false
        }
    }

    /**
     * Both detectors exist from construction; isUsingSlideUpGesture only decides which one is fed
     * each event.
     */
    private val defaultGestureDetector = GestureDetector(context, defaultGestureListener)
    private val slideUpGestureDetector = GestureDetector(context, slideUpGestureListener)

    fun setAdClickView(view: View) {
        adClickView = view
    }

    fun setAdContentView(contentView: AdDetectorContainerLayout) {
        adContentView = contentView
    }

    fun setFlingMinDistance(distance: Int) {
        flingMinDistance = distance
    }

    /**
     * Takes effect on the next touch event; the second flag is read only by the slide-up listener.
     */
    fun setUsingSlideUpGesture(usingSlideUpGesture: Boolean, usingSingleTapUp: Boolean) {
        isUsingSlideUpGesture = usingSlideUpGesture
        isUsingSingleTapUp = usingSingleTapUp
    }

    fun stopDetector() {
        stopDetector = true
    }

    /**
     * Stores the listener without passing it to View, so this call does not turn on the
     * framework's own click handling; clicks arrive only through onAdDetectorClick.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        onClickListener = listener
    }

    override fun setOnTouchListener(listener: OnTouchListener?) {
        super.setOnTouchListener(listener)
        this.onTouchListener = listener
    }

    /**
     * Prefers the linked content view's stored listener whenever that view is set, even if its
     * listener is null.
     */
    private fun getOnClickListener(): OnClickListener? {
        val contentView = adContentView
        return if (contentView != null) contentView.onClickListener else onClickListener
    }

    /**
     * The return value becomes the detector's result: true when no click view is set, false
     * otherwise.
     */
    private fun onAdDetectorClick(x: Int, y: Int): Boolean {
        clickXY[0] = x
        clickXY[1] = y
        getOnClickListener()?.onClick(this)
        return adClickView == null
    }

    /**
     * Children see the event first; their result is combined with the detector's below, so either
     * one can claim the gesture.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        try {
            val superConsumed = super.dispatchTouchEvent(ev)
            AdLogger.log("$TAG, superConsumed:$superConsumed stopDetector $stopDetector")
            if (stopDetector) return superConsumed
            adClickView?.let { view ->
                if (view.visibility == VISIBLE) {
                    view.visibility = GONE
                    view.post { view.visibility = VISIBLE }
                }
                return superConsumed
            }
            val gestureConsume = if (isUsingSlideUpGesture) {
                slideUpGestureDetector.onTouchEvent(ev)
            } else {
                defaultGestureDetector.onTouchEvent(ev)
            }
            return superConsumed || gestureConsume
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    companion object {
        private const val TAG = "AdDetectorContainer"
    }
}

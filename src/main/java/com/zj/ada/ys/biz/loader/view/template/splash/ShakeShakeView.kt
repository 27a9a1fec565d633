/*
 * Shows a shake or twist prompt with an animated GIF and watches the accelerometer and gyroscope
 * to decide when the device has been shaken or turned. renderView fills the layout and registers
 * one shared listener for both sensors. Each sensor event updates per-axis acceleration deltas and
 * integrated rotation angles, reports the running peaks through sensorCallback and tests the
 * current values against rockSpeed and rockAngle. The first passing test picks two random points
 * inside the GIF's on-screen rectangle, hands them to vibrateCallback and unregisters the sensors,
 * so vibrateCallback fires at most once per instance.
 */
package com.zj.ada.ys.biz.loader.view.template.splash

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zj.ads.AdClickInteraction
import com.zj.ads.AdSdkFlags
import com.zj.ads.DensityUtils
import com.zj.ada.ys.R
import com.zj.ada.ys.ext.AdLogger
import java.util.Random
import kotlin.math.abs
import kotlin.math.max

class ShakeShakeView(
    context: Context,
    view: TextView?,
    private var vibrateCallback: (IntArray, IntArray) -> Unit,
    private var sensorCallback: (FloatArray, FloatArray, String) -> Unit,
    private val combType: Int,
    private var rockCombType: Int,
    private var rockSpeed: Float,
    private var rockAngle: Float,
    withBottomPadding: Boolean
) : AdClickInteraction(context,
    R.layout.zjadc_layout_shake_shake, withBottomPadding
) {
    /**
     * Its global visible rectangle bounds the random points; it stays null if the lookup fails,
     * and then both points become (0,0).
     */
    private var shakeView: ImageView? = null

    /**
     * Set in renderView and cleared in stopSensors, so later stopSensors calls do nothing.
     */
    private var sensorManager: SensorManager? = null

    /**
     * One-shot latch: once true, triggerVibrate returns at once.
     */
    private var triggered: Boolean = false

    private var accelValues: FloatArray? = null     // 当前一次加速度
    private var lastAccelValues: FloatArray? = null // 上一次加速度
    /**
     * Nanosecond timestamp of the previous gyroscope event; 0 means none yet, so the first event
     * only seeds it.
     */
    private var lastGyroTimestamp = 0L
    /**
     * Wall-clock millis of the last debug log, used to throttle logSensorState.
     */
    private var lastLogTime = 0L

    // 以x，y，z为坐标轴的加速度
    private var accelDelta = FloatArray(3)
    /**
     * Largest change seen per axis, never reset; it is reported, but triggering uses accelDelta.
     */
    private var maxAccelDelta = FloatArray(3)
    private var accelLog = ""

    // 以x，y，z为坐标轴的旋转角度
    private var accumulatedAngles = FloatArray(3)
    /**
     * Accumulated rotation in degrees; these current values, not the peaks, are compared with
     * rockAngle.
     */
    private var angleDegrees = FloatArray(3)
    /**
     * Per axis, the signed angle with the largest magnitude so far, e.g. after -40 then 30 it
     * stays -40.
     */
    private var maxAngleDegrees = FloatArray(3)
    private var gyroLog = ""

    /**
     * Inclusive range: nextInt(max - min + 1) + min, so 10..12 gives 10, 11 or 12; requires max >=
     * min, otherwise nextInt throws.
     */
    private fun randomInt(min: Int, max: Int): Int {
        val random = Random()
        return random.nextInt(max - min + 1) + min
    }

    override fun renderView() {
        AdLogger.d("ShakeShakeView, combType:$rockCombType, rockSpeed:$rockSpeed, rockAngle:$rockAngle")

        // Skips all setup for a destroyed Activity, because Glide rejects loads for one and no
        // sensors should be registered.
        if (context is Activity && context.isDestroyed) {
            return
        }

        // Adds 30 dp to the existing bottom padding and keeps the other sides as they are.
        if (bigMode) {
            val paddingLeft = rootView.paddingLeft
            val paddingTop = rootView.paddingTop
            val paddingRight = rootView.paddingRight
            val paddingBottom = rootView.paddingBottom
            val bottomOffset = DensityUtils.dp2px(context, 30f)
            rootView.setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom + bottomOffset,
            )
        }

        // Wrapped so that a missing view or a GIF load failure only prints a stack trace and
        // sensor setup still runs.
        runCatching {
            shakeView = rootView.findViewById(R.id.zjadc_lav_shake)
            shakeView?.let {
                Glide.with(context).asGif().load(R.drawable.zjadc_ad_shake_shake).into(it)
            }
        }.onFailure { throwable -> throwable.printStackTrace() }

        // combType 11 selects the twist text and any other value the shake text; combType affects
        // only this text, while rockCombType drives triggering.
        rootView.findViewById<TextView>(R.id.zjadc_tv_click)?.setText(
            if (combType == 11) R.string.zjadc_ad_twist_click else R.string.zjadc_ad_shake_click)

        // A missing sensor switches to OR mode, so the one that remains can trigger alone; under
        // AND the absent sensor's threshold could never be met.
        runCatching {
            sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            val accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            if (accelerometer != null) {
                AdLogger.d("ShakeShakeView, register accelerometer")
                sensorManager?.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_UI)
            } else {
                rockCombType = 2 // "或"
                AdLogger.d("ShakeShakeView, no accelerometer combType:$rockCombType")
            }

            val gyroscope = sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
            if (gyroscope != null) {
                AdLogger.d("ShakeShakeView, register gyroscope")
                sensorManager?.registerListener(sensorListener, gyroscope, SensorManager.SENSOR_DELAY_UI)
            } else {
                rockCombType = 2 // "或"
                AdLogger.d("ShakeShakeView, no gyroscope combType:$rockCombType")
            }

        }.onFailure { throwable -> throwable.printStackTrace() }

        // Logs the starting thresholds, subject to the debug flag and throttle.
        logSensorState()
    }

    /**
     * One listener serves both sensors, and the trigger test runs on every event, so an
     * accelerometer event reuses the last gyroscope angles and the reverse.
     */
    private val sensorListener = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

        override fun onSensorChanged(event: SensorEvent) {
            // 记录
            when (event.sensor?.type) {
                Sensor.TYPE_ACCELEROMETER -> {
                    // Copied because the framework may reuse the event's values array.
                    accelValues = event.values.clone()
                    val lastValue = lastAccelValues
                    val nowValue = accelValues
                    // The first reading only seeds lastAccelValues; for example last x=0.2 and now
                    // x=-1.3 give accelDelta x=1.5.
                    if (lastValue != null && nowValue != null) {
                        for (pos in 0..2) {
                            // 计算以x、y、z为坐标轴的加速总额
                            val sub = abs(nowValue[pos] - lastValue[pos])
                             accelDelta[pos] =  sub // 进行简单的相减
                            maxAccelDelta[pos] = max(maxAccelDelta[pos], accelDelta[pos])
                        }
                        accelLog = "加速度:${accelDelta[0]}," +
                            "${accelDelta[1]},${accelDelta[2]}"
                    }
                    lastAccelValues = nowValue
                }
                Sensor.TYPE_GYROSCOPE -> {
                    if (lastGyroTimestamp != 0L) {
                        // Converts nanoseconds to seconds; rad/s times seconds adds radians, e.g.
                        // 2 rad/s over 0.05 s adds 0.1 rad, about 5.73°.
                        val timeDelta = (event.timestamp - lastGyroTimestamp) * 1e-9f
                        val gyro = event.values
                        for (pos in 0..2) {
                            // 进行角速度累加
                            accumulatedAngles[pos] += gyro[pos] * timeDelta
                            angleDegrees[pos] = Math.toDegrees(accumulatedAngles[pos].toDouble()).toFloat()
                            // Keeps whichever signed angle has the larger magnitude.
                            maxAngleDegrees[pos] = if (abs(angleDegrees[pos]) > abs(maxAngleDegrees[pos])) {
                                angleDegrees[pos]
                            } else {
                                maxAngleDegrees[pos]
                            }
                        }
                        gyroLog = "旋转角度:${angleDegrees[0]}," +
                            "${angleDegrees[1]},${angleDegrees[2]}"
                    }
                    lastGyroTimestamp = event.timestamp
                }
            }

            // 回调
            sensorCallback.invoke(
                maxAccelDelta, maxAngleDegrees,
                "combType:$rockCombType,rockSpeed:$rockSpeed,rockAngle:$rockAngle"
            )
            // 日志
            logSensorState()

            // 是否触发
            var triggerForAccel = false
            // Uses the latest change between two consecutive readings, not the peak, so a single
            // jump above rockSpeed is needed.
            if (accelDelta[0] > rockSpeed || accelDelta[1] > rockSpeed || accelDelta[2] > rockSpeed) {
                triggerForAccel = true
            }

            var triggerForAngle = false
            // Net rotation since tracking began on any axis, in either direction.
            if (abs(angleDegrees[0]) > rockAngle ||
                abs(angleDegrees[1]) > rockAngle ||
                abs(angleDegrees[2]) > rockAngle) {
                triggerForAngle = true
            }

            // Any rockCombType other than 1 or 2 never triggers.
            if (rockCombType == 1) { // 与
                if (triggerForAccel && triggerForAngle) {
                    triggerVibrate()
                }
            } else if (rockCombType == 2) { // 或
                if (triggerForAccel || triggerForAngle) {
                    triggerVibrate()
                }
            }
        }
    }

    /**
     * Picks two random points inside the GIF's on-screen rectangle and reports them once.
     */
    private fun triggerVibrate() {
        if (triggered) {
            return
        }

        val rect = Rect() // 摇一摇 的矩形区域
        // If shakeView is null, rect stays (0,0,0,0) and randomInt(0,0) gives 0 for every
        // coordinate.
        shakeView?.getGlobalVisibleRect(rect)
        val firstPoint = intArrayOf(
            randomInt(rect.left, rect.right),
            randomInt(rect.top, rect.bottom))
        val secondPoint = intArrayOf(
            randomInt(rect.left, rect.right),
            randomInt(rect.top, rect.bottom))

        vibrateCallback.invoke(firstPoint, secondPoint)
        // Latched and sensors released so later events cannot fire the callback again.
        triggered = true

        stopSensors()
    }

    /**
     * Runs only when AdSdkFlags.debug is set and more than 100 ms have passed since the last log;
     * any rockCombType other than 1 is printed as OR.
     */
    private fun logSensorState() {
        if (!AdSdkFlags.debug) {
            return
        }
        val current = System.currentTimeMillis()
        if (current - lastLogTime <= 100) {
            return
        }
        val combStr = if (rockCombType == 1) "与" else "或"
        var conditionLog = "条件:速度:$rockSpeed${combStr}角度:$rockAngle"
        conditionLog += "\n$accelLog"
        conditionLog += "\n$gyroLog"
        AdLogger.d("ShakeShakeView, $conditionLog")

        lastLogTime = current
    }

    /**
     * Unregisters the shared listener from both sensors; only renderView registers it again.
     */
    override fun stopSensors() {
        sensorManager?.unregisterListener(sensorListener)
        sensorManager = null
    }

    /**
     * Full width, with height wrapping the layout's content.
     */
    override fun createLayoutParams(): ViewGroup.MarginLayoutParams {
        return ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object
}

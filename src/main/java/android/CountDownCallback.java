package android;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

class CountDownCallback implements Handler.Callback {
    public CountDownTimerBase timer;

    @Override
    public boolean handleMessage(Message msg) {
        // Holding the timer's monitor keeps the callbacks and state reads from interleaving with
        // other code locked on the same timer.
        synchronized (this.timer) {
            boolean running = CountDownTimerBase.isRunning(this.timer);
            // When running is true, the message is consumed without a tick or any rescheduling.
            if (running) {
                return true;
            }
            long targetTime = CountDownTimerBase.getTargetTime(this.timer);
            long now = SystemClock.elapsedRealtime();
            long remaining = targetTime - now;
            if (remaining <= 0) {
                this.timer.onFinish();
                // Quitting the HandlerThread stops its looper, so no further messages are handled.
                if (CountDownTimerBase.getThread(this.timer) != null)
                    CountDownTimerBase.getThread(this.timer).quit();
                return false;
            } else if (remaining < CountDownTimerBase.getInterval(this.timer)) {
                // With less than one interval left, onTick is skipped and the wake-up lands
                // exactly at targetTime.
                CountDownTimerBase.getHandler(this.timer).sendMessageDelayed(CountDownTimerBase.getHandler(this.timer).obtainMessage(1), remaining);
                return false;
            } else {
                long tickStart = SystemClock.elapsedRealtime();
                this.timer.onTick(remaining);
                // Timing from before onTick keeps its duration from adding drift. With a 1000 ms
                // interval, a 200 ms tick gives delay 800, and a 2500 ms tick gives -1500, then
                // -500, then 500.
                long nextTick = tickStart + CountDownTimerBase.getInterval(this.timer);
                long afterTick = SystemClock.elapsedRealtime();
                long delay = nextTick - afterTick;
                // onTick 耗时超过间隔时跳过错过的节拍
                for (; delay < 0; delay += CountDownTimerBase.getInterval(this.timer)) {

                }
                CountDownTimerBase.getHandler(this.timer).sendMessageDelayed(CountDownTimerBase.getHandler(this.timer).obtainMessage(1), delay);
            }
            return false;
        }
    }
}

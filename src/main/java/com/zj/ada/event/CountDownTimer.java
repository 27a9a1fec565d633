package com.zj.ada.event;

import com.zj.ada.timer.TickTimer;

/** A countdown that only needs its end: ticks once a second and does nothing on them by default. */
public abstract class CountDownTimer extends TickTimer {
    public CountDownTimer(long millisInFuture) {
        super(millisInFuture, 1000L);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}

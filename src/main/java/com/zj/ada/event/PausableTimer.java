package com.zj.ada.event;

import com.zj.ada.timer.TickTimer;

/** The countdown of a splash ad, paused while the app is in the background. */
public abstract class PausableTimer extends TickTimer {
    public PausableTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}

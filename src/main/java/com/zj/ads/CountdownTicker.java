/*
 * Drives a StarsCountdownImageView from a TickTimer. Each tick writes the remaining fraction of
 * time into the view's progress and requests a redraw, and finishing calls the view's listener if
 * one is set.
 */
package com.zj.ads;

import com.zj.ada.open.widget.StarsCountdownImageView;
import com.zj.ada.timer.TickTimer;

public class CountdownTicker extends TickTimer {

    public final StarsCountdownImageView view;

    public CountdownTicker(StarsCountdownImageView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        try {
            // Converting to float first keeps the division fractional: with totalTime 5000 and
            // 2000 ms left, progress becomes 0.4. postInvalidate allows the redraw to be requested
            // from a non-UI thread.
            float mills = millisUntilFinished;
            view.progress = mills / view.totalTime;
            view.postInvalidate();
        } catch (Exception e) {
            LogUtil2.logError(e);
        }
    }

    @Override
    public void onFinish() {
        StarsCountdownImageView.Listener listener = view.listener;
        if (listener != null) {
            listener.onCountdownFinished();
        }
    }
}

/*
 * Relays each of the three SeekBar change callbacks, with the same arguments, to a SeekBarListener
 * whose methods carry a "2" suffix, so the receiver handles seek events through that interface
 * instead of implementing the platform listener itself.
 */
package com.fennovo.video.player;

import android.widget.SeekBar;

/**
 * 将 {@link SeekBar} 回调转发到 {@link SeekBarListener}。
 */
public final class SeekBarForwarder implements SeekBar.OnSeekBarChangeListener {

    public interface SeekBarListener {
        void onProgressChanged2(SeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch2(SeekBar seekBar);

        void onStopTrackingTouch2(SeekBar seekBar);
    }

    /**
     * Set only in the constructor; it is never null-checked, so a null listener makes the first
     * forwarded callback throw a NullPointerException.
     */
    public final SeekBarListener listener;

    public SeekBarForwarder(SeekBarListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        listener.onProgressChanged2(seekBar, progress, fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        listener.onStartTrackingTouch2(seekBar);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        listener.onStopTrackingTouch2(seekBar);
    }
}

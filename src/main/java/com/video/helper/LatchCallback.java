/*
 * Relays the outcome of one ScriptHelper run, for position val$index, to a
 * SearchHelper.ItemCallback, then counts down a CountDownLatch so a waiting thread can tell when
 * items have reported. A failure first goes through SearchHelper.recordFailure with the counter
 * and result reference, and only then is the item reported as unsuccessful. All fields are set
 * once in the constructor. The latch, counter and reference are passed in, so they can be shared
 * with other callbacks of the same batch.
 */
package com.video.helper;

import android.NonInstantiable;
import android.RuntimeThrower;
import android.ScriptHelper;
import android.StateTwoHandler;
import android.UnsupportedHelper;

import com.video.app.utils.JniBridge;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class LatchCallback implements ScriptHelper.ResultCallback {
    public final SearchHelper val$this;
    public final AtomicInteger val$count;
    public final SearchHelper.ItemCallback val$callback;
    public final int val$index;
    public final CountDownLatch val$latch;
    public final AtomicReference val$result;

    public LatchCallback(final SearchHelper this$0, final SearchHelper.ItemCallback callback, final int index, final CountDownLatch latch, final AtomicInteger count, final AtomicReference result) {
        this.val$callback = callback;
        this.val$index = index;
        this.val$latch = latch;
        this.val$count = count;
        this.val$result = result;
        // A null outer SearchHelper fails here with NullPointerException, after the other fields
        // have already been assigned.
        Objects.requireNonNull(this$0);
        this.val$this = this$0;
    }

    @Override
    public void onFail(final String s) {
        // Native integrity check: any state other than 0 aborts
        int state = JniBridge.x1(-1669214679);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.trigger();
                        return;
                    }
                    UnsupportedHelper.trigger();
                    return;
                }
                StateTwoHandler.trigger();
                return;
            }
            RuntimeThrower.trigger();
            return;
        }
        // countDown sits in finally so the latch still drops if recordFailure or the callback
        // throws; without it a thread waiting on the latch could block forever.
        try {
            SearchHelper.recordFailure(this.val$this, this.val$count, this.val$result, s);
            // Failed items are reported with success false and a null value.
            this.val$callback.onItemResult(this.val$index, false, null);
        } finally {
            this.val$latch.countDown();
        }
    }

    @Override
    public void onSuccess(final boolean b, final String s) {
        int state = JniBridge.x1(-350885486);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.trigger();
                        return;
                    }
                    UnsupportedHelper.trigger();
                    return;
                }
                StateTwoHandler.trigger();
                return;
            }
            RuntimeThrower.trigger();
            return;
        }
        try {
            // The success flag and string are forwarded as given, and the latch is counted down
            // whatever the callback does.
            this.val$callback.onItemResult(this.val$index, b, s);
        } finally {
            this.val$latch.countDown();
        }
    }
}

package com.zj.ada.ys.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zj.ads.Emitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdObservableTest {

    /** Records what reaches the end of a chain, on the calling thread. */
    private static final class Recorder<T> implements Emitter<T> {
        final List<T> values = new ArrayList<>();
        boolean completed;

        @Override public boolean isDisposed() { return false; }
        @Override public void onNext(T value) { values.add(value); }
        @Override public void onComplete() { completed = true; }
        @Override public void onError(Throwable e) { throw new AssertionError(e); }
    }

    @Test
    public void flatMapCompletesOnlyAfterItsInnerSource() {
        AtomicReference<Emitter<String>> inner = new AtomicReference<>();
        Recorder<String> recorder = new Recorder<>();
        AdObservable.just(1).flatMap(value -> AdObservable.<String>create(emitter -> {
            inner.set(emitter);
            return kotlin.Unit.INSTANCE;
        })).getOnSubscribe().invoke(recorder);

        assertFalse(recorder.completed);
        inner.get().onNext("late");
        inner.get().onComplete();
        assertEquals(List.of("late"), recorder.values);
        assertTrue(recorder.completed);
    }

    @Test
    public void intervalStopsOnceTakeHasItsCount() throws Exception {
        AtomicInteger ticks = new AtomicInteger();
        Recorder<Long> recorder = new Recorder<>();
        AdObservable.interval(0L, 5L, TimeUnit.MILLISECONDS)
                .map(value -> { ticks.incrementAndGet(); return value; })
                .take(2L)
                .getOnSubscribe().invoke(recorder);

        Thread.sleep(100L);
        assertTrue(recorder.completed);
        int seen = ticks.get();
        Thread.sleep(100L);
        assertEquals(seen, ticks.get());
    }
}

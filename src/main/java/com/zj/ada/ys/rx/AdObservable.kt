/*
 * Implements a small push-based reactive stream in which each AdObservable wraps a function that
 * pushes values into an Emitter. Each operator returns a new AdObservable whose function calls the
 * upstream onSubscribe with a wrapping Emitter, and that wrapper forwards, transforms or filters
 * signals to the downstream emitter. Subscribing therefore runs the chain from the last operator
 * back to the source. Disposal is never pushed upstream; each wrapper polls isDisposed, which it
 * derives from the downstream emitter and from its own state. subscribeAsync starts the chain on
 * AdSchedulers.ioExecutor with a SafeObserver bound to the returned DisposableSubscription.
 */
package com.zj.ada.ys.rx

import com.zj.ads.DisposableSubscription
import com.zj.ads.Emitter
import com.zj.ads.SafeObserver
import com.zj.ads.SdkHolder
import com.zj.ads.TickSubscription
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

/**
 * Nothing runs until onSubscribe is invoked, and each invocation runs the source function again,
 * so every subscription repeats the source's side effects.
 */
class AdObservable<T : Any>(val onSubscribe: (Emitter<T>) -> Unit) {
    /**
     * The disposed check runs only when the queued task starts, so a subscription disposed while
     * waiting in the executor never reaches the upstream source.
     */
    fun subscribeOn(): AdObservable<T> = AdObservable { emitter ->
        AdSchedulers.ioExecutor.value.execute { if (!emitter.isDisposed) this.onSubscribe(emitter) }
    }

    fun <R : Any> map(mapper: (T) -> R): AdObservable<R> = AdObservable { emitter ->
        this.onSubscribe(object : Emitter<T> {
            override val isDisposed: Boolean get() = emitter.isDisposed
            // If the mapper throws, the exception goes to the downstream onError instead of
            // propagating back into the source that called onNext.
            override fun onNext(value: T) { if (!isDisposed) runCatching { emitter.onNext(mapper(value)) }.onFailure(emitter::onError) }
            override fun onComplete() = emitter.onComplete()
            override fun onError(e: Throwable) = emitter.onError(e)
        })
    }

    fun <R : Any> flatMap(mapper: (T) -> AdObservable<R>): AdObservable<R> = AdObservable { emitter ->
        val active = AtomicInteger(1)
        this.onSubscribe(object : Emitter<T> {
            override val isDisposed: Boolean get() = emitter.isDisposed
            override fun onNext(value: T) {
                if (isDisposed) return
                runCatching {
                    // The increment comes before subscribing to the inner source, because an inner
                    // source may complete synchronously inside onSubscribe and would otherwise
                    // drop the count to 0 while the outer source is still running.
                    active.incrementAndGet()
                    mapper(value).onSubscribe(object : Emitter<R> {
                        override val isDisposed: Boolean get() = emitter.isDisposed
                        override fun onNext(value: R) = emitter.onNext(value)
                        // Completion of an inner source completes the stream only once the outer
                        // source and every other inner source have completed.
                        override fun onComplete() { if (active.decrementAndGet() == 0) emitter.onComplete() }
                        override fun onError(e: Throwable) = emitter.onError(e)
                    })
                }.onFailure(emitter::onError)
            }
            override fun onComplete() { if (active.decrementAndGet() == 0) emitter.onComplete() }
            override fun onError(e: Throwable) = emitter.onError(e)
        })
    }

    fun take(count: Long): AdObservable<T> = AdObservable { emitter ->
        val counter = AtomicLong(count)
        this.onSubscribe(object : Emitter<T> {
            // Reports disposed once every slot is taken, so a source such as interval stops.
            override val isDisposed: Boolean get() = counter.get() <= 0L || emitter.isDisposed
            override fun onNext(value: T) {
                val remaining = counter.decrementAndGet()
                if (remaining >= 0L && !emitter.isDisposed) {
                    emitter.onNext(value)
                    if (remaining == 0L) emitter.onComplete()
                }
            }
            override fun onComplete() = emitter.onComplete()
            override fun onError(e: Throwable) = emitter.onError(e)
        })
    }

    fun timeout(timeout: Long, unit: TimeUnit): AdObservable<T> = AdObservable { emitter ->
        val timedOut = AtomicBoolean(false)
        // The clock starts before the upstream subscription, so time spent inside a synchronous
        // onSubscribe counts toward the timeout.
        val timeoutFuture = AdSchedulers.scheduledExecutor.schedule({
            if (timedOut.compareAndSet(false, true) && !emitter.isDisposed) {
                emitter.onError(TimeoutException("Timed out after $timeout ${unit.name}"))
            }
        }, timeout, unit)

        this.onSubscribe(object : Emitter<T> {
            // After the timeout fires, the wrapper reads as disposed, so sources that poll
            // isDisposed stop emitting.
            override val isDisposed: Boolean get() = timedOut.get() || emitter.isDisposed
            override fun onNext(value: T) {
                if (!timedOut.get() && !emitter.isDisposed) emitter.onNext(value)
            }
            override fun onComplete() {
                timeoutFuture.cancel(false)
                if (timedOut.compareAndSet(false, true)) emitter.onComplete()
            }
            override fun onError(e: Throwable) {
                timeoutFuture.cancel(false)
                if (!timedOut.get()) emitter.onError(e)
            }
        })
    }

    fun doOnNext(action: (T) -> Unit): AdObservable<T> = AdObservable { emitter ->
        this.onSubscribe(object : Emitter<T> {
            override val isDisposed: Boolean get() = emitter.isDisposed
            override fun onNext(value: T) {
                if (!isDisposed) {
                    // The action runs before the value is forwarded. If the action throws, that
                    // value is not delivered and onError is signalled instead.
                    runCatching { action(value) }
                        .onFailure(emitter::onError)
                        .onSuccess { emitter.onNext(value) }
                }
            }
            override fun onComplete() = emitter.onComplete()
            override fun onError(e: Throwable) = emitter.onError(e)
        })
    }

    @JvmOverloads
    fun subscribeAsync(onNext: (T) -> Unit = {}, onError: (Throwable) -> Unit = { it.printStackTrace() }, onComplete: () -> Unit = {}): TickSubscription {
        // The subscription is returned before the chain starts. Disposing it before the io task
        // runs makes runSubscription return without subscribing.
        val disposable = DisposableSubscription()
        AdSchedulers.ioExecutor.value.execute {
            runSubscription(disposable, onNext, onError, onComplete, this)
        }
        return disposable
    }

    companion object {
        @JvmStatic
        fun <T : Any> create(block: (Emitter<T>) -> Unit): AdObservable<T> = AdObservable(block)

        @JvmStatic
        fun <T : Any> just(value: T): AdObservable<T> = AdObservable { emitter ->
            if (!emitter.isDisposed) {
                emitter.onNext(value)
                emitter.onComplete()
            }
        }

        @JvmStatic
        fun <T : Any> empty(): AdObservable<T> = AdObservable { emitter ->
            if (!emitter.isDisposed) emitter.onComplete()
        }

        @JvmStatic
        fun <T : Any> defer(block: () -> AdObservable<T>): AdObservable<T> = AdObservable { emitter ->
            runCatching {
                block().onSubscribe(object : Emitter<T> {
                    override val isDisposed: Boolean get() = emitter.isDisposed
                    override fun onNext(value: T) = emitter.onNext(value)
                    override fun onComplete() = emitter.onComplete()
                    override fun onError(e: Throwable) = emitter.onError(e)
                })
            }.onFailure { if (!emitter.isDisposed) emitter.onError(it) }
        }

        @JvmStatic
        fun <T : Any> error(e: Throwable): AdObservable<T> = AdObservable { emitter ->
            if (!emitter.isDisposed) emitter.onError(e)
        }

        // Called once every merged source has terminated.
        private fun <T : Any> finishMerge(emitter: Emitter<T>, errors: List<Throwable>) {
            if (emitter.isDisposed) return
            // With no errors the stream completes, and with one error that error is passed on
            // unchanged. With several, they are wrapped: three failures produce "Multiple errors
            // (3)" with each failure attached as a suppressed exception.
            when {
                errors.isEmpty() -> emitter.onComplete()
                errors.size == 1 -> emitter.onError(errors.first())
                else -> emitter.onError(RuntimeException("Multiple errors (${errors.size})").also { composite ->
                    errors.forEach(composite::addSuppressed)
                })
            }
        }

        @JvmStatic
        fun <T : Any> mergeDelayError(sources: List<AdObservable<T>>) = create<T> { emitter ->
            if (sources.isEmpty()) {
                emitter.onComplete()
                return@create
            }

            // Completion and error both decrement this counter, so whichever source terminates
            // last triggers finishMerge. For example, with three sources where one errors and two
            // complete, the third terminal event reaches 0 and delivers that single error.
            val remaining = AtomicInteger(sources.size)
            val failures = mutableListOf<Throwable>()
            val lock = Any()

            // Sources are subscribed one after another on the calling thread, so a synchronous
            // source runs to its end before the next one starts.
            sources.forEach { source ->
                source.onSubscribe(object : Emitter<T> {
                    override val isDisposed: Boolean get() = emitter.isDisposed
                    override fun onNext(value: T) {
                        if (!isDisposed) emitter.onNext(value)
                    }

                    override fun onComplete() {
                        if (remaining.decrementAndGet() == 0) finishMerge(emitter, failures)
                    }

                    override fun onError(e: Throwable) {
                        synchronized(lock) { failures.add(e) }
                        if (remaining.decrementAndGet() == 0) finishMerge(emitter, failures)
                    }
                })
            }
        }

        /**
         * Schedules one emission of 0 followed by completion after the delay. The future is stored
         * only when the emitter is the SafeObserver itself rather than an operator wrapper.
         */
        @JvmStatic
        fun timer(delay: Long, unit: TimeUnit): AdObservable<Long> = AdObservable { emitter ->
            val future = AdSchedulers.scheduledExecutor.schedule(
                {
                    if (!emitter.isDisposed) {
                        emitter.onNext(0L)
                        emitter.onComplete()
                    }
                },
                delay,
                unit,
            )
            (emitter as? SafeObserver<*>)?.timeoutFuture = future
        }

        /**
         * Uses the period as the initial delay as well.
         */
        @JvmStatic
        fun interval(period: Long, unit: TimeUnit): AdObservable<Long> = interval(period, period, unit)

        @JvmStatic
        fun interval(initialDelay: Long, period: Long, unit: TimeUnit): AdObservable<Long> = AdObservable { emitter ->
            val counter = AtomicLong()
            // The scheduled task cannot refer to the future before scheduleAtFixedRate returns, so
            // it reads the future through this reference. If a tick runs before the reference is
            // set, it finds null and cancellation waits for a later tick.
            val futureRef = AtomicReference<Future<*>>()
            val future = AdSchedulers.scheduledExecutor.scheduleAtFixedRate(
                {
                    // Emits 0, 1, 2 and so on, one value per tick. Once the emitter reports
                    // disposed, the task cancels its own schedule.
                    if (!emitter.isDisposed) emitter.onNext(counter.getAndIncrement()) else futureRef.get()?.cancel(false)
                },
                initialDelay,
                period,
                unit,
            )
            futureRef.set(future)
            (emitter as? SafeObserver<*>)?.timeoutFuture = future
        }

        private fun <T : Any> runSubscription(disposable: DisposableSubscription, onNext: (T) -> Unit, onError: (Throwable) -> Unit, onComplete: () -> Unit, observable: AdObservable<T>) {
            if (disposable.disposed.get()) return
            // Exceptions that onSubscribe throws synchronously are posted to the main thread and
            // routed to onError through handleError.
            val observer = SafeObserver<T>(disposable, onNext, onError, onComplete, true)
            runCatching { observable.onSubscribe(observer) }.onFailure { error ->
                if (!disposable.disposed.get()) AdSchedulers.postToMainThread { handleError(disposable, onError, error) }
            }
        }

        private fun handleError(disposable: DisposableSubscription, onError: (Throwable) -> Unit, error: Throwable) {
            if (!disposable.disposed.get()) {
                // If the onError callback itself throws, the exception goes to SdkHolder.instance
                // when one is set, and is printed otherwise.
                runCatching { onError(error) }.onFailure { (SdkHolder.instance?.invoke(it) ?: it.printStackTrace()) }
            }
        }
    }
}

package com.zj.ads

import java.util.concurrent.atomic.AtomicBoolean

/** A running subscription that can be stopped. */
interface Subscription {
    fun unsubscribe()
}

/** A subscription to a timed or asynchronous source; cancel, dispose and unsubscribe all stop it. */
interface TickSubscription : Subscription {
    val isDisposed: Boolean

    fun dispose()

    fun cancel() = dispose()

    override fun unsubscribe() = dispose()
}

/** The token an AdObservable subscription checks before delivering anything. */
class DisposableSubscription : TickSubscription {
    @JvmField
    val disposed = AtomicBoolean(false)

    override val isDisposed: Boolean get() = disposed.get()

    override fun dispose() {
        disposed.set(true)
    }
}

/** Subscriptions tracked together, released at once by their owner. */
class CompositeSubscription {
    var isUnsubscribed = false
    val subscriptions = ArrayList<Subscription>()
}

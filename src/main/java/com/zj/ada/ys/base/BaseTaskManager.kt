/*
 * Tracks the subscriptions started through subscribeAsync in one composite so that release can
 * cancel them all at once. Both methods lock the composite. A subscription added while release
 * runs is therefore either cancelled in its loop or cancelled right away afterwards.
 */
package com.zj.ada.ys.base

import com.zj.ads.CompositeSubscription
import com.zj.ads.TickSubscription
import com.zj.ada.ys.rx.AdObservable

abstract class BaseTaskManager {
    private val mCompositeSubscription = CompositeSubscription()
    var valid = true

    open fun release() {
        synchronized(mCompositeSubscription) {
            if (!mCompositeSubscription.isUnsubscribed) {
                // Setting the flag before the loop makes a second release do nothing and makes
                // every later subscribeAsync call cancel at once.
                mCompositeSubscription.isUnsubscribed = true
                for (sub in mCompositeSubscription.subscriptions) {
                    sub.unsubscribe()
                }
                mCompositeSubscription.subscriptions.clear()
            }
        }
        valid = false
    }

    fun <T : Any> subscribeAsync(
        observable: AdObservable<T>,
        onSuccess: (T) -> Unit = {},
        onError: (Throwable) -> Unit = { t ->
            t.printStackTrace()
        },
        onComplete: () -> Unit = {},
    ): TickSubscription {
        val subscription = observable.subscribeAsync(onSuccess, onError, onComplete)
        // Once released, new subscriptions are cancelled right away instead of being tracked
        synchronized(mCompositeSubscription) {
            if (mCompositeSubscription.isUnsubscribed) {
                subscription.unsubscribe()
            } else {
                mCompositeSubscription.subscriptions.add(subscription)
            }
        }
        return subscription
    }
}

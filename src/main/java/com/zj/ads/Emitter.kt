package com.zj.ads

/** The receiving end of an AdObservable: values, then one terminal signal. */
interface Emitter<T> {
    val isDisposed: Boolean

    fun onNext(value: T)

    fun onComplete()

    fun onError(e: Throwable)
}

package com.zj.ads;

/** Receives an HTTP response, or the error that stood in for one. */
public interface ResponseObserver<T> {
    void onNext(T value);

    void onError(Throwable e);
}

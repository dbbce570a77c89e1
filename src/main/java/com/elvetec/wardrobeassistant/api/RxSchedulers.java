/*
 * Transformer that retries a failed source once, subscribes on the io scheduler and delivers
 * results on the Android main thread.
 */
package com.elvetec.wardrobeassistant.api;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络请求线程切换：子线程请求，主线程回调，失败重试一次
 */
public class RxSchedulers {
    /**
     * retry(1) resubscribes once after an error, so a request runs at most twice before its error
     * reaches the observer.
     */
    private static final long RETRY_TIMES = 1L;

    public static <T> ObservableTransformer<T, T> io_main() {
        return (Observable<T> upstream) ->
                upstream
                        .retry(RETRY_TIMES)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

    }
}

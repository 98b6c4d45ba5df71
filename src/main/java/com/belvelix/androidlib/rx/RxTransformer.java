package com.belvelix.androidlib.rx;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Moves the work upstream of compose() to the io scheduler and delivers results on the main
 * thread.
 */
public final class RxTransformer {

    private RxTransformer() {
    }

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> observableTransformer() {
        return applySchedulers();
    }
}

package com.belvelix.androidlib.rx;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Moves the work upstream of compose() to the io scheduler and delivers results on the main
 * thread. The callers compose it into both RxJava 1 and RxJava 3 observables.
 */
public final class RxTransformer {

    private RxTransformer() {
    }

    public static <T> SchedulersTransformer<T> applySchedulers() {
        return new SchedulersTransformer<>();
    }

    public static <T> ObservableTransformer<T, T> observableTransformer() {
        return applySchedulers();
    }

    public static final class SchedulersTransformer<T>
            implements ObservableTransformer<T, T>, rx.Observable.Transformer<T, T> {

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            return upstream
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public rx.Observable<T> call(rx.Observable<T> upstream) {
            return upstream
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        }
    }
}

package com.belvelix.androidlib.rx;

import io.reactivex.rxjava3.disposables.Disposable;

public class RxUtil {

    /**
     * Disposes a subscription that may be null or already disposed.
     */
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}

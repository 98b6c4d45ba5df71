package com.belvelix.androidlib.rx;

import io.reactivex.rxjava3.disposables.Disposable;

public final class RxUtil {

    private RxUtil() {
    }

    /** Disposes the subscription when there is one that is still live. */
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}

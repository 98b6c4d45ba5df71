/*
 * Sends custom keys, breadcrumb messages and non-fatal exceptions to Firebase Crashlytics. log and
 * logException catch any Throwable from the Crashlytics call and write it to RealtorLog instead,
 * while addCustomKey has no such catch.
 */
package com.belvelix.realtor.logger.firebase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belvelix.realtor.logger.RealtorLog;

import io.reactivex.rxjava3.functions.Consumer;

public class FirebaseNonFatalErrorHandler {

    public static void addCustomKey(String key, String value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public static void log(String message) {
        try {
            FirebaseCrashlytics.getInstance().log(message);
        } catch (Throwable e) {
            RealtorLog.e(FirebaseNonFatalErrorHandler.class.getSimpleName(), message, e);
        }
    }

    public static void logException(Throwable throwable) {
        try {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        } catch (Throwable e) {
            RealtorLog.e(throwable);
        }
    }

    /**
     * Lets logException be passed directly as an RxJava error Consumer, for example as a subscribe
     * error callback.
     */
    public static Consumer<Throwable> onError = FirebaseNonFatalErrorHandler::logException;
}

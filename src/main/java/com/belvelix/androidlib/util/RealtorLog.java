/*
 * Static pass-throughs to android.util.Log that keep no state. Each method turns the message into
 * text with String.valueOf, so a null message is logged as the word "null" and never reaches Log
 * as null.
 */
package com.belvelix.androidlib.util;

import android.util.Log;

/**
 * Tagged logging for the shared library code, written to the Android log at the named level
 * (log and debug at debug level).
 */
public final class RealtorLog {

    /**
     * Private because the class has only static members and is never meant to be instantiated.
     */
    private RealtorLog() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    /**
     * d, w and e mirror Log's own short names, so call sites read like plain Log calls.
     */
    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    /**
     * Log writes the throwable's stack trace after the message.
     */
    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}

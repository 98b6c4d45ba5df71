package com.belvelix.core.util;

import android.util.Log;

/**
 * Wrapper for android's Log utility functions
 */
public class Logger {
    private static final String PREFIX_DEBUG = "******* move.com @";
    private static final String PREFIX_ERROR = "******* move.com Error @";
    /**
     * Only debug output checks this flag; e() always logs.
     */
    private static boolean gLogEnabled = true;

    /**
     * Turns debug logging on or off. Error logging is not affected.
     */
    public static synchronized void setEnabled(boolean gLogEnabled) {
        Logger.gLogEnabled = gLogEnabled;
    }

    /**
     * Log debug statement
     *
     * @param className Used to tag statement to easily filter logs
     * @param message   Log message
     */
    public static void d(String className, String message) {
        if (gLogEnabled) {
            // Every line uses the tag "move" and the className goes into the message, so filter on
            // the message text rather than the tag.
            Log.d("move", PREFIX_DEBUG + className + ": " + message);
        }
    }

    /**
     * Log debug statement
     *
     * @param className Used to tag statement to easily filter logs
     * @param message   Log message
     */
    public static void d(String className, String message, Throwable e) {
        if (gLogEnabled) {
            Log.d("move", PREFIX_DEBUG + className + ": " + message, e);
        }
    }

    /**
     * Log error statement
     *
     * @param className Used to tag statement to easily filter logs
     * @param message   Log message
     */
    public static void e(String className, String message) {
        // Ignores gLogEnabled, so errors are logged even while logging is disabled.
        Log.e("move", PREFIX_ERROR + className + ": " + message);
    }

    /**
     * Log error statement
     *
     * @param className Used to tag statement to easily filter logs
     * @param message   Log message
     */
    public static void e(String className, String message, Throwable e) {
        Log.e("move", PREFIX_ERROR + className + ": " + message, e);
    }

    /**
     * Uses Logger.d() to print stack trace
     */
    public static void stackTrace() {
        // The output goes through d(), so nothing is printed while logging is disabled.
        final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        StringBuilder buf = new StringBuilder("\n");
        for (final StackTraceElement element : stackTrace) {
            buf.append(element.toString()).append("\n");
        }
        Logger.d("Current Stack Trace", buf.toString());
    }
}

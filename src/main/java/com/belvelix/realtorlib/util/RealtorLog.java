/*
 * Routes app logging to android.util.Log under the tag "realtor", with a prefix and the caller's
 * tag placed in the message. Debug output needs both the global logger_flag setting, read once
 * when the class loads, and a per-tag flag looked up in EnvSetting and cached. Error output is
 * written unconditionally.
 */
package com.belvelix.realtorlib.util;

import android.util.Log;

import com.belvelix.realtorlib.environment.EnvSetting;

import java.util.Hashtable;
import java.util.Map;

public class RealtorLog {

    private static final String PREFIX_DEBUG = "******* realtor.com @";
    private static final String PREFIX_ERROR = "******* realtor.com Error @";

    private final static EnvSetting.Value<Boolean> LOG_SETTING = EnvSetting.getInstance()
            .getValue("logger_flag");
    /**
     * Captured once, so later changes to logger_flag are not seen by d.
     */
    private static boolean SHOULD_LOG = LOG_SETTING.getValue();

    private static Map<String, Boolean> gClassLogFlag = new Hashtable<String, Boolean>();
    

    // log from anywhere
    public static void d(String tag, String text) {
        if (SHOULD_LOG && isClassLogEnabled(tag)) {
            Log.d("realtor", PREFIX_DEBUG + tag + ": " + text);
        }
    }

    // log from anywhere
    public static void d(String tag, String text, Throwable e) {
        if (SHOULD_LOG && isClassLogEnabled(tag)) {
            Log.d("realtor", PREFIX_DEBUG + tag + ": " + text, e);
        }
    }

    // log from anywhere
    public static void e(String tag, String text) {
        Log.e("realtor", PREFIX_ERROR + tag + ": " + text);
    }

    // log from anywhere
    public static void e(String tag, String text, Throwable e) {
        Log.e("realtor", PREFIX_ERROR + tag + ": " + text, e);
    }

    // answer if log is enabled
    public static boolean isLogEnabled() {
        return SHOULD_LOG;
    }

    /**
     * Key is formatted by attaching "_log_flag" to the veriable name. eg. Omniture_log_flag
     */
    public static boolean isClassLogEnabled(String tag) {

        // Tags with no defined <tag>_log_flag default to enabled, and after the first lookup
        // EnvSetting is not consulted again for that tag; a null tag makes Hashtable.get throw
        // NullPointerException.
        Boolean flag = gClassLogFlag.get(tag);

        if (flag == null) {
            flag = true;
            String key = tag + "_log_flag";

            if (EnvSetting.getInstance().isValueDefined(key)) {
                EnvSetting.Value<Boolean> classLogFlag = EnvSetting.getInstance().getValue(key);
                flag = classLogFlag.getValue();
            }
            gClassLogFlag.put(tag, flag);
        }

        return flag;
    }

    public static void stackTrace() {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        StringBuilder buf = new StringBuilder();
        buf.append("\n");
        for (StackTraceElement e : stackTraceElements) {
            buf.append(e.toString()).append("\n");
        }
        // Logged through d with the tag "Current Stack Trace", so it obeys the global flag and the
        // "Current Stack Trace_log_flag" setting; the trace begins with the getStackTrace and
        // stackTrace frames themselves.
        d("Current Stack Trace", buf.toString());
    }
}

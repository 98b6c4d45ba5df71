package com.belvelix.realtor.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Records the latest call made to each third-party API method (analytics, app indexing), so that
 * the app can be asked what it last handed on: one record per class and method name.
 */
public class ThirdPartyAPICallRecorder {

    private static final Map<String, ThirdPartyAPICallRecorder> records = new LinkedHashMap<>();

    public final String className;
    public final String methodName;
    public final Object[] args;

    private ThirdPartyAPICallRecorder(String className, String methodName, Object[] args) {
        this.className = className;
        this.methodName = methodName;
        this.args = args;
    }

    public static void record(String className, String methodName, Object... args) {
        onCall(className, methodName, args);
    }

    public static void onCall(String className, String methodName, Object[] args) {
        synchronized (records) {
            records.put(className + "." + methodName, new ThirdPartyAPICallRecorder(className, methodName, args));
        }
    }

    public static ThirdPartyAPICallRecorder[] getAllRecords() {
        synchronized (records) {
            return records.values().toArray(new ThirdPartyAPICallRecorder[0]);
        }
    }
}

/*
 * Holds launch-source values; their casing differs, LIST versus Map versus notifications, and must
 * be used exactly as written.
 */
package com.belvelix.legacyAnalytics.constants;

public class AnalyticEventConstants {

    public static final String LDP_LAUNCH_SOURCE_LIST = "LIST";
    public static final String LDP_LAUNCH_SOURCE_MAP = "Map";
    public static final String LDP_LAUNCH_SOURCE_NOTIFICATION = "notifications";

}

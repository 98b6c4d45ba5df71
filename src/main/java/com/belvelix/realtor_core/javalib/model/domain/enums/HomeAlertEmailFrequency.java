/*
 * Email alert frequencies, each carrying a server mapping name and a separate tracking name, e.g.
 * REALTIME maps to "realtime" and "immediate".
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

public enum HomeAlertEmailFrequency {
    REALTIME("realtime", "immediate"),
    DAILY("daily", "once_a_day"),
    NONE("none", "none");

    HomeAlertEmailFrequency(String serverMappingName, String trackingMappingName) {
        this.serverMappingName = serverMappingName;
        this.trackingMappingName = trackingMappingName;
    }

    public static HomeAlertEmailFrequency getEnumFromString(String value) {
        for (HomeAlertEmailFrequency frequency : values()) {
            // The match on the server name is exact and case-sensitive, so "Daily", null or any
            // unknown value all fall back to DAILY.
            if (frequency.getServerMappingName().equals(value)) {
                return frequency;
            }
        }

        return DAILY;
    }

    public String getServerMappingName() {
        return serverMappingName;
    }

    public String getTrackingMappingName() {
        return trackingMappingName;
    }

    private final String serverMappingName;
    private final String trackingMappingName;
}

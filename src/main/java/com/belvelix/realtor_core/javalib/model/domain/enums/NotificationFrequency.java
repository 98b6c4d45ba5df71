package com.belvelix.realtor_core.javalib.model.domain.enums;

/**
 * Maps internal representations of frequency settings for various notifications to the names used for tracking.
 */

public enum NotificationFrequency {
    /**
     * The constant names are the internal values; the arguments are tracking names.
     */
    realtime("immediate"),
    daily("once_a_day"),
    NONE("none");

    NotificationFrequency(String trackingMappingName) {
        this.trackingMappingName = trackingMappingName;
    }

    /**
     * Case-sensitive match on the constant name. Null or no match falls back to realtime, unlike
     * HomeAlertEmailFrequency.
     */
    public static NotificationFrequency getEnumFromString(String value) {
        for (NotificationFrequency frequency : values()) {
            if (frequency.toString().equals(value)) {
                return frequency;
            }
        }

        return realtime;
    }

    public String getTrackingMappingName() {
        return trackingMappingName;
    }

    private final String trackingMappingName;
}

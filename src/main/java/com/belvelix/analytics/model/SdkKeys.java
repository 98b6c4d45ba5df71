package com.belvelix.analytics.model;

/**
 * Values that the analytics SDK fills in itself (Event.withSdkValues), each put into an event's
 * extras under its key.
 */
public enum SdkKeys {
    CATEGORY("category"),
    CHANNEL("channel"),
    BUILD_ID("build_id"),
    BUILD_MODEL("build_model"),
    LOCALE("locale"),
    OS_VERSION("os_version"),
    OS("os"),
    HIT_ID("hit_id"),
    SEGMENT_ENABLED("segment_enabled"),
    GOOGLE_ADVERTISING_ID("google_advertising_id"),
    SCREEN_RESOLUTION("screen_resolution"),
    EVENT("event");

    /** The extras key; the dispatcher's log names it as value. */
    public final String key;
    public final String value;

    SdkKeys(String key) {
        this.key = key;
        this.value = key;
    }
}

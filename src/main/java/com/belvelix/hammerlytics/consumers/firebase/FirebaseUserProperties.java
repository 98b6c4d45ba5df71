/*
 * Holds only string constants: a few property-style keys such as app_type, oauth_method,
 * agent_assigned_status and notification_preference, each followed by value strings that share its
 * name prefix.
 */
package com.belvelix.hammerlytics.consumers.firebase;

public class FirebaseUserProperties {
    public static final String APP_TYPE = "app_type";
    public static final String VALUE_INSTALLED_APP = "installed_app";
    public static final String AUTHENTICATION_METHOD = "oauth_method";
    public static final String AGENT_ASSIGNED_STATUS = "agent_assigned_status";
    /**
     * The three agent status values share the AGENT_ASSIGNED_STATUS prefix.
     */
    public static final String AGENT_ASSIGNED_STATUS_DISCONNECTED = "disconnected";
    public static final String AGENT_ASSIGNED_STATUS_CONNECTED = "connected";
    public static final String AGENT_ASSIGNED_STATUS_PRECONNECTED = "preconnected";
    public static final String NOTIFICATION_SETTINGS_PREFERENCE = "notification_preference";
    /**
     * Notification constants, split into app-level frequency or disabled values and one
     * system-level disabled value.
     */
    public static final String APP_LEVEL_NOTIFICATION_FREQ_AS_THEY_COME = "notif_freq_as_they_come";
    public static final String APP_LEVEL_NOTIFICATIONS_FREQ_ONCE_A_DAY = "notif_freq_once_a_day";
    public static final String APP_LEVEL_NOTIFICATIONS_DISABLED = "app_level_notif_disabled";
    public static final String SYSTEM_LEVEL_NOTIFICATIONS_DISABLED = "system_level_notif_disabled";

}

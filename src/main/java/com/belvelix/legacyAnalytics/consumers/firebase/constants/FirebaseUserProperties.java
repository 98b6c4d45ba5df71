/*
 * String constants for Firebase user-property keys and values: the app type and its installed-app
 * value, the authentication-method key, and the agent connection statuses.
 */
package com.belvelix.legacyAnalytics.consumers.firebase.constants;

public class FirebaseUserProperties {
    public static final String APP_TYPE = "app_type";
    public static final String VALUE_INSTALLED_APP = "installed_app";

    public static final String AUTHENTICATION_METHOD = "oauth_method"; //Authentication Method
    public static final String AGENT_ASSIGNED_STATUS_CONNECTED = "connected";
    public static final String AGENT_ASSIGNED_STATUS_DISCONNECTED = "disconnected";
}

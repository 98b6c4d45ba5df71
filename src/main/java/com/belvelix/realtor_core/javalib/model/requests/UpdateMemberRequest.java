/*
 * Carries a member's notification preferences and device token as a request body, and Gson writes
 * each field under its SerializedName key. All fields are final and set once in the constructor,
 * and the class is Serializable so a request can be passed whole.
 */
package com.belvelix.realtor_core.javalib.model.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateMemberRequest implements Serializable {

    @SerializedName("client_visitor_id")
    private final String clientVisitorId;

    @SerializedName("home_alert_email_frequency")
    private final String homeAlertEmailFrequency;

    @SerializedName("home_alert_email_optin")
    private final boolean homeAlertEmailOptin;

    @SerializedName("push_notification_optin")
    private final boolean pushNotificationOptin;

    @SerializedName("push_notification_frequency")
    private final String pushNotificationFrequency;

    @SerializedName("device_token")
    private final String deviceToken;

    /**
     * The JSON key differs from the field name, and this value has no getter, so it appears only
     * in serialized output and in toString.
     */
    @SerializedName("messaging_push_notification_optin")
    private final boolean pcxChatInAppPushNotificationOptIn;

    /**
     * The argument order differs from the field order: each opt-in flag comes before its matching
     * frequency, so callers must pass the arguments in this order.
     */
    public UpdateMemberRequest(final String clientVisitorId,
                               final boolean homeAlertEmailOptin,
                               final String homeAlertEmailFrequency,
                               final boolean pushNotificationOptin,
                               final String pushNotificationFrequency,
                               final String deviceToken,
                               final boolean pcxChatInAppPushNotificationOptIn) {
        this.clientVisitorId = clientVisitorId;
        this.homeAlertEmailOptin = homeAlertEmailOptin;
        this.homeAlertEmailFrequency = homeAlertEmailFrequency;
        this.pushNotificationOptin = pushNotificationOptin;
        this.pushNotificationFrequency = pushNotificationFrequency;
        this.pcxChatInAppPushNotificationOptIn = pcxChatInAppPushNotificationOptIn;
        this.deviceToken = deviceToken;
    }

    public String getClientVisitorId() {
        return clientVisitorId;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getHomeAlertEmailFrequency() {
        return homeAlertEmailFrequency;
    }

    public String getPushNotificationFrequency() {
        return pushNotificationFrequency;
    }

    public boolean isHomeAlertEmailOptin() {
        return homeAlertEmailOptin;
    }

    public boolean isPushNotificationOptin() {
        return pushNotificationOptin;
    }

    @Override
    public String toString() {
        // Lists all seven fields, including the device token, with string values wrapped in single
        // quotes.
        return "UpdateMemberRequest{" +
                "clientVisitorId='" + clientVisitorId + '\'' +
                ", homeAlertEmailOptin=" + homeAlertEmailOptin +
                ", homeAlertEmailFrequency='" + homeAlertEmailFrequency + '\'' +
                ", pushNotificationOptin=" + pushNotificationOptin +
                ", pushNotificationFrequency='" + pushNotificationFrequency + '\'' +
                ", deviceToken='" + deviceToken + '\'' +
                ", pcxChatInAppPushNotificationOptIn=" + pcxChatInAppPushNotificationOptIn +
                '}';
    }
}

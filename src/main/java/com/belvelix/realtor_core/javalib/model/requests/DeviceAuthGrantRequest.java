/*
 * Holds the body of a device-based token grant for Gson to serialize. The grant type and point of
 * entry are fixed constants, and the device and client app IDs come from the constructor.
 */
package com.belvelix.realtor_core.javalib.model.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceAuthGrantRequest implements Serializable {

    @SerializedName("grant_type")
    private final String deviceGrantType = "device_mobile";
    @SerializedName("device_id")
    private final String deviceId;
    @SerializedName("client_app_id")
    private final String clientAppId;
    @SerializedName("point_of_entry")
    private final String pointOfEntry = "realtor-mobile-guest";

    public DeviceAuthGrantRequest(String deviceId, String clientAppId) {
        this.deviceId = deviceId;
        this.clientAppId = clientAppId;
    }
}

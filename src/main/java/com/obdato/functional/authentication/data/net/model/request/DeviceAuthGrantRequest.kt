package com.obdato.functional.authentication.data.net.model.request

import com.google.gson.annotations.SerializedName

/** Request data to authorize client as a guest, not yet in the identity system. */
data class DeviceAuthGrantRequest(
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("client_app_id") val clientAppId: String
) {
    /**
     * Declared in the body, so these constants are always serialized but ignored by equals, copy
     * and toString.
     */
    @SerializedName("grant_type") val grantType = "device_mobile"
    @SerializedName("point_of_entry") val pointOfEntry = "realtor-mobile-guest"
}

package com.belvelix.realtor_core.javalib.model.responses;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * The mobile API's answer to a lead submission. Its tracking parameters are sent with the lead's
 * analytics event, which adds entries of its own, so the map is always a writable one.
 */
public class LeadSubmissionResponse {
    @SerializedName("tracking_params")
    private Map<String, String> trackingParams = new HashMap<>();

    public Map<String, String> getTrackingParams() {
        if (trackingParams == null) {
            trackingParams = new HashMap<>();
        }
        return trackingParams;
    }
}

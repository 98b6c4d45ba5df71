/*
 * Names the post-connection call-to-action conversions for tracking. Each constant sends a string
 * beginning "connect_agent_cta_"; POST_CONNECTION_CTA_CALL ends it with "phone" and
 * POST_CONNECTION_CTA_MESSAGE with "chat".
 */
package com.belvelix.realtor_core.network.moveanalytictracking;

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum;

public enum ConversionType implements TrackingEnum {

    POST_CONNECTION_CTA_TEXT("connect_agent_cta_text"),
    POST_CONNECTION_CTA_CALL("connect_agent_cta_phone"),
    POST_CONNECTION_CTA_MEET("connect_agent_cta_meet"),
    POST_CONNECTION_CTA_SCHEDULE_TOUR("connect_agent_cta_schedule_tour"),
    POST_CONNECTION_CTA_MESSAGE("connect_agent_cta_chat");

    private final String mConversionType;

    ConversionType(String conversionType) {
        this.mConversionType = conversionType;
    }

    public String getConversionType() {
        return mConversionType;
    }

}

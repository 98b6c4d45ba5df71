/*
 * Lists the call-to-action kinds offered after an agent connection; every value starts with
 * "connect_agent_cta_" and ends with the channel.
 */
package com.belvelix.realtor_core.models.moveanalytictracking;

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum;

public enum ConversionType implements TrackingEnum {
    POST_CONNECTION_CTA_TEXT("connect_agent_cta_text"),
    POST_CONNECTION_CTA_CALL("connect_agent_cta_phone"),
    POST_CONNECTION_CTA_MEET("connect_agent_cta_meet"),
    POST_CONNECTION_CTA_SCHEDULE_TOUR("connect_agent_cta_schedule_tour"),
    /**
     * POST_CONNECTION_CTA_MESSAGE yields "connect_agent_cta_chat", so its name and value name the
     * channel differently.
     */
    POST_CONNECTION_CTA_MESSAGE("connect_agent_cta_chat");

    private final String value;

    ConversionType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

/*
 * Holds the client context fields sent with tracking events, all final and set once in the
 * constructor. Twelve values come from the caller. client_time and client_timezone are captured
 * inside the constructor from the current time and the default time zone, so a payload records
 * when it was built, not when it is sent. There are no getters; toString lists all fourteen
 * fields.
 */
package com.belvelix.realtor_core.network.tracking;

import com.belvelix.realtor_core.utils.DateUtils;

import java.io.Serializable;
import java.util.TimeZone;

public class EventBasePayload implements Serializable {

    private final String app_version;
    private final String app_identifier;
    private final String client_device_model;
    private final String client_env;
    private final String client_time; // Base on DateUtils.CreateDate.getNow
    private final String client_timezone; // Base on TimeZone.getDefault
    private final String client_session_id;
    private final String client_visitor_id;
    private final String os_version;
    private final String client_member_id;
    private final String remote_config;
    private final String resolution;
    private final String sdk_visitor_id;
    private final String google_advertising_id;

    /**
     * Parameter order differs from field order: session and visitor ids come first and the
     * advertising id comes last. Positional callers must follow this list, not the field
     * declarations.
     */
    public EventBasePayload(String client_session_id,
                            String client_visitor_id,
                            String sdk_visitor_id,
                            String client_device_model,
                            String client_env,
                            String app_version,
                            String app_identifier,
                            String os_version,
                            String client_member_id,
                            String remote_config,
                            String resolution,
                            String google_advertising_id) {

        this.google_advertising_id = google_advertising_id;
        // Stamps the moment of construction through DateUtils' formatter; the field is final, so
        // reusing a payload for a later event keeps the old time.
        this.client_time = DateUtils.DateToString.getIso8601UtcTimezoneDateStr(DateUtils.CreateDate.getNow());
        // Stores the default zone's ID, such as a region name like America/Chicago, at
        // construction; a later change to the default zone leaves built payloads unchanged.
        this.client_timezone = TimeZone.getDefault().getID();
        this.client_session_id = client_session_id;
        this.client_visitor_id = client_visitor_id;
        this.sdk_visitor_id = sdk_visitor_id;
        this.client_device_model = client_device_model;
        this.client_env = client_env;
        this.app_version = app_version;
        this.app_identifier = app_identifier;
        this.os_version = os_version;
        this.client_member_id = client_member_id;
        this.remote_config = remote_config;
        this.resolution = resolution;
    }


    @Override
    public String toString() {
        // Quotes each of the fourteen values; a null field prints as the text null inside the
        // quotes.
        return "EventBasePayload{"
                + "app_version='" + app_version + '\''
                + ", app_identifier='" + app_identifier + '\''
                + ", client_device_model='" + client_device_model + '\''
                + ", client_env='" + client_env + '\''
                + ", client_time='" + client_time + '\''
                + ", client_timezone='" + client_timezone + '\''
                + ", client_session_id='" + client_session_id + '\''
                + ", client_visitor_id='" + client_visitor_id + '\''
                + ", os_version='" + os_version + '\''
                + ", client_member_id='" + client_member_id + '\''
                + ", remote_config='" + remote_config + '\''
                + ", resolution='" + resolution + '\''
                + ", sdk_visitor_id='" + sdk_visitor_id + '\''
                + ", google_advertising_id='" + google_advertising_id + '\''
                + '}';
    }
}

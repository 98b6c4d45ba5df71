/*
 * A singleton that asks the command gateway for the app-control configuration and gives it in
 * typed form. getConfig pairs a GetConfigRequestBuilder with GetConfigCallbacks, which wraps the
 * caller's callbacks. toData turns fetched or stored JSON text into a Data tree of public fields,
 * which Gson fills by field name or by the @SerializedName key. The gateway and the setting store
 * are each taken once, when the instance is built.
 */
package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.prefs.SettingStore;
import com.belvelix.realtorlib.util.RealtorLog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Fetches the app-control config. GetConfigCallbacks keeps the raw text in SettingStore and parses
 * it into Data.
 */
public class ServerConfigService {

    static final String LOG_TAG = ServerConfigService.class.getSimpleName();
    private static ServerConfigService serverConfigService;
    ApiGateway apiGateway = ApiGateway.getInstance(ApiGateway.Type.COMMAND);

    SettingStore settingStore = SettingStore.getInstance();

    /**
     * Synchronized, so two threads making the first call cannot build two instances with separate
     * gateway and store references.
     */
    public static synchronized ServerConfigService getInstance() {
        if (serverConfigService == null) {
            serverConfigService = new ServerConfigService();
        }
        return serverConfigService;
    }

    /**
     * Parses the config JSON; null when the text is malformed.
     */
    public static Data toData(String text) {
        Data config = null;
        try {
            // Only JsonSyntaxException is caught. A null or empty text makes Gson return null
            // without an exception, so it also ends as a null result.
            config = new Gson().fromJson(text, Data.class);
        } catch (JsonSyntaxException e) {
            RealtorLog.e(LOG_TAG, "JSON Parse failed on text [" + text + "]", e);
        }
        return config;
    }

    public void getConfig(Callbacks<Data, ApiResponse> configCallbacks) {
        // Returns at once. The parsed Data reaches the caller only through the callbacks passed
        // in, by way of the wrapper.
        apiGateway.makeRequest(new GetConfigRequestBuilder(), new GetConfigCallbacks(configCallbacks));
    }

    /**
     * Mirrors the config JSON; a missing key leaves the field's default.
     */
    public static class Data {
        public Ads ads;
        public VersionCheck version_check;
        public LeadFormFieldsValidation lead_form_fields_validation;
        public AgentCheckInConfig agent_check_in;
        public boolean autocomplete_enabled;

        public static class Ads {
            public Ad ad;

            public static class Ad {
                // a number in the JSON: 1 is on
                public int enabled;
                public Srp srp;

                public static class Srp {
                    /**
                     * Read from the JSON key "nth". It is 0 when that key is absent.
                     */
                    @SerializedName("nth")
                    public int firstAdShowAt;
                    @SerializedName("repeat_every_nth")
                    public int repeatShowAdAt = 20;
                    public int min_rows;
                }
            }
        }

        public static class VersionCheck {
            public List<AppStore> app_store;

            public static class AppStore {
                public String app_store_key;
                public String url;
                public String message;
                public String kill_versions;
                public String min_version;
                public String latest_version;
                public int latest_version_min_sdk;
                public String days_between_displaying_alert;
            }
        }

        public static class LeadFormFieldsValidation {
            public boolean for_sale_cobroke_phone_is_optional;
            public boolean for_sale_showcase_phone_is_optional;
        }

        public static class AgentCheckInConfig {
            public boolean enabled;
            public long min_wait_time;
            public long distance_threshold_in_meter;
        }
    }
}

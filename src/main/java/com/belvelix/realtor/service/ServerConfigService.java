/*
 * Downloads the app's remote configuration, parses it with Gson into the nested Data model and
 * saves the raw JSON text in SettingStore when it parses. fetchConfig sends a
 * GetConfigRequestBuilder through the command ApiGateway. That request's URL is the base URL plus
 * a path from string resources, and its query adds platform=android. GetConfigCallbacks turns the
 * reply body into Data through parseConfig, which is public and static, so stored text can be
 * parsed the same way without a request. LinkData.getStoreUrl picks a store link using the
 * environment's app store key.
 */
package com.belvelix.realtor.service;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.belvelix.androidlib.util.RealtorLog;
import com.belvelix.realtor.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.MapiServiceRequestBuilder;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.net.Callbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtor.prefs.EnvironmentStore;
import com.belvelix.realtor.prefs.SettingStore;
import com.belvelix.realtor.util.Pair;
import com.obdato.android.lib.R;

import java.util.List;

public class ServerConfigService {

    /**
     * Read once, when the class is initialized; the first call to LinkData.getStoreUrl can trigger
     * that, since it reads this field. Later changes in EnvironmentStore are not seen. getStoreUrl
     * guards against it being null.
     */
    static final String appStoreKey = EnvironmentStore.getInstance().getStringForEnvironment(R.string.pref_env_app_store_key);
    static final String LOG_TAG = ServerConfigService.class.getSimpleName();
    private static ServerConfigService serverConfigService;
    /**
     * Both stores are looked up per instance; with the single instance from getInstance they are
     * looked up once.
     */
    ApiGateway apiGateway = ApiGateway.getInstance(ApiGateway.Type.COMMAND);

    SettingStore settingStore = SettingStore.getInstance();

    /**
     * Synchronized lazy creation, so concurrent first callers share one instance.
     */
    public static synchronized ServerConfigService getInstance() {
        if (serverConfigService == null) {
            serverConfigService = new ServerConfigService();
        }

        return serverConfigService;
    }

    /**
     * Parses the config JSON; returns null when the text is malformed.
     *
     * @param text
     */
    public static Data parseConfig(String text) {
        Data config = null;

        try {
            Gson gson = new Gson();
            config = gson.fromJson(text, Data.class);
        } catch (JsonSyntaxException e) {
            // Only syntax errors are caught here; the whole body goes to the log and config stays
            // null.
            RealtorLog.e(LOG_TAG, "JSON Parse failed on text [" + text + "]", e);
        }

        return config;
    }

    /**
     * Nothing is returned; the parsed Data or the failure reaches configCallbacks through
     * GetConfigCallbacks.
     */
    public void fetchConfig(final Callbacks<Data, ApiResponse> configCallbacks) {
        apiGateway.execute(new GetConfigRequestBuilder(), new GetConfigCallbacks(configCallbacks));
    }

    private class GetConfigRequestBuilder extends MapiServiceRequestBuilder {

        /**
         * Extends the parameter list built by the base builder with platform=android.
         */
        @Override
        protected List<Pair<String, String>> getQueryParams() {
            List<Pair<String, String>> searchParams = super.getQueryParams();
            searchParams.add(new Pair<String, String>("platform", "android"));
            return searchParams;
        }

        @Override
        protected String getUrl() {
           // The path is read from string resources on every call through the MainApplication
           // instance. It is appended directly to the base URL with no separator added.
           return super.getBaseUrl() + MainApplication.getInstance().getResources().getString(R.string.mapi_appcontrol_path);
        }
    }

    private class GetConfigCallbacks extends ResponseCallbacks.Wrapper {
        public GetConfigCallbacks(Callbacks<Data, ApiResponse> callbacks) {
            super(callbacks);
        }

        public Data parseResponse(ApiResponse response) throws Exception {
            // The body is held as text so the same string can be both parsed and saved unchanged.
            String text = response.getBody();

            ServerConfigService.Data config = parseConfig(text);

            // The text is stored only after it parses. parseConfig gives null for an empty or
            // blank body (Gson) and for malformed text, so both keep the previously saved config.
            if (config != null) {
                // The raw text, not the parsed object, is saved, so whoever reads it back must
                // parse it again, for example with parseConfig.
                ServerConfigService.getInstance().settingStore.setServerConfig(text);
            }

            return config;
        }

        @Override
        public Object parse(ApiResponse response) throws Exception {
            return parseResponse(response);
        }

    }

    // ----------------------------------------------------------------------------------
    // GSON
    // ----------------------------------------------------------------------------------
    public static class Data {
        /**
         * Gson model of the config JSON. Field names are the JSON keys, and any key absent from
         * the reply leaves its object field null, so readers must check each section before use.
         */
        public Ads ads;
        public Link link;
        public VersionCheck version_check;
        public MapConfig map;
        public LeadFormFieldsValidation lead_form_fields_validation;
        public AgentChechInConfig agent_check_in;
        public AutoCompleteConfig autocomplete;
        public IpBasedLocationDataConfig location;
        public VeteransUnitedConfig veterans_united;
        public Experiment experiment;


        /**
         * A primitive int, so a missing key reads as 0 rather than null.
         */
        public int network_error_report_percentage;
        // List features(enable or Disable) via web app config Json file.
        public List<Feature> features;
        public Srp srp;
        public CAL cal;

        @Override
        public String toString() {
            // Prints all fourteen fields of Data for logging, in an order that differs from the
            // declarations; each nested object prints through its own toString.
            return "Data{" +
                    "version_check=" + version_check +
                    ", ads=" + ads +
                    ", link=" + link +
                    ", map=" + map +
                    ", lead_form_fields_validation=" + lead_form_fields_validation +
                    ", agent_check_in=" + agent_check_in +
                    ", network_error_report_percentage=" + network_error_report_percentage +
                    ", autocomplete=" + autocomplete +
                    ", features=" + features +
                    ", veterans_united=" + veterans_united +
                    ", srp=" + srp +
                    ", cal=" + cal +
                    ", location=" + location +
                    ", experiment=" + experiment +
                    '}';
        }

        public static class Experiment {
            /**
             * Boxed Floats, so an experiment value absent from the JSON stays null and can be told
             * apart from 0.
             */
            public Float new_show_ldp_to_ldp;
            public Float new_ldp_to_ldp_large_cards;

            @Override
            public String toString() {
                return "Experiment{" +
                        "new_show_ldp_to_ldp=" + new_show_ldp_to_ldp +
                        ", new_ldp_to_ldp_large_cards=" + new_ldp_to_ldp_large_cards +
                        '}';
            }
        }

        public static class IpBasedLocationDataConfig {
            public String city;
            /**
             * Boxed Doubles keep a missing coordinate as null rather than 0.0, which would be a
             * real position.
             */
            public Double latitude;
            public Double longitude;

            @Override
            public String toString() {
                return "IpBasedLocationDataConfig{" +
                        "city='" + city + '\'' +
                        ", latitude=" + latitude +
                        ", longitude=" + longitude +
                        '}';
            }
        }

        public static class CAL {
            public String tcpa;

            @Override
            public String toString() {
                return "CAL{" +
                        "tcpa='" + tcpa + '\'' +
                        '}';
            }
        }

        public static class VeteransUnitedConfig {
            public String veteransChkboxText;
            public String veteransThkYouMsg;
            public String tcpa;

            @Override
            public String toString() {
                return "VeteransUnitedConfig{" +
                        "veteransChkboxText='" + veteransChkboxText + '\'' +
                        ", veteransThkYouMsg='" + veteransThkYouMsg + '\'' +
                        ", tcpa='" + tcpa + '\'' +
                        '}';
            }
        }

        public static class Feature {
            public String category;
            public String name;
            /**
             * A primitive boolean, so a feature entry with no enabled key reads as false.
             */
            public boolean enabled;

            @Override
            public String toString() {
                return "Feature{" +
                        "category='" + category + '\'' +
                        ", name='" + name + '\'' +
                        ", enabled=" + enabled +
                        '}';
            }
        }

        public static class AgentChechInConfig {
            /**
             * Primitives: when the agent_check_in object is present but lacks these keys, enabled
             * is false and both limits are 0. When the whole object is missing, the agent_check_in
             * field on Data is null instead.
             */
            public boolean enabled;
            public long min_wait_time;
            public long distance_threshold_in_meter;

            @Override
            public String toString() {
                return "AgentChechInConfig{" +
                        "enabled=" + enabled +
                        ", min_wait_time=" + min_wait_time +
                        ", distance_threshold_in_meter=" + distance_threshold_in_meter +
                        '}';
            }
        }

        public static class LeadFormFieldsValidation {
            /**
             * Both default to false when their keys are missing from lead_form_fields_validation.
             */
            public boolean for_sale_cobroke_phone_is_optional;
            public boolean for_sale_showcase_phone_is_optional;

            @Override
            public String toString() {
                return "LeadFormFieldsValidation{" +
                        "for_sale_cobroke_phone_is_optional=" + for_sale_cobroke_phone_is_optional +
                        ", for_sale_showcase_phone_is_optional=" + for_sale_showcase_phone_is_optional +
                        '}';
            }
        }

        public static class Link {
            public Ldp ldp;
            public SlidingMenu sliding_menu;

            @Override
            public String toString() {
                return "Link{" +
                        "ldp=" + ldp +
                        ", sliding_menu=" + sliding_menu +
                        '}';
            }

            /**
             * One link entry; it may carry a direct url, per-store urls or both, and getStoreUrl
             * chooses among them.
             */
            public static class LinkData {
                public String text;
                public String url;
                public String google_play_store_url;
                public String amazon_app_store_url;

                /**
                 * A direct url wins. Otherwise it returns the store url whose field name matches
                 * appStoreKey, ignoring case, and null when nothing matches. Example: url null,
                 * google_play_store_url "g" and appStoreKey "GOOGLE_PLAY_STORE_URL" give "g". The
                 * same entry with appStoreKey "amazon_app_store_url" gives null, since
                 * amazon_app_store_url is null.
                 */
                public String getStoreUrl() {
                    if (url != null) {
                        return url;
                    } else if (google_play_store_url != null && ServerConfigService.appStoreKey != null && ServerConfigService.appStoreKey.equalsIgnoreCase("google_play_store_url")) {
                        return google_play_store_url;
                    } else if (amazon_app_store_url != null && ServerConfigService.appStoreKey != null && ServerConfigService.appStoreKey.equalsIgnoreCase("amazon_app_store_url")) {
                        return amazon_app_store_url;
                    }
                    return null;
                }

                @Override
                public String toString() {
                    return "LinkData{" +
                            "text='" + text + '\'' +
                            ", url='" + url + '\'' +
                            ", google_play_store_url='" + google_play_store_url + '\'' +
                            ", amazon_app_store_url='" + amazon_app_store_url + '\'' +
                            '}';
                }
            }

            public static class SlidingMenu {
                public String title;
                /**
                 * Gson fills this list from a JSON array; a missing key leaves it null, so code
                 * that iterates it must check first.
                 */
                public List<LinkData> links;


                @Override
                public String toString() {
                    return "SlidingMenu{" +
                            "title='" + title + '\'' +
                            ", links=" + links +
                            '}';
                }
            }

            /**
             * A separate class from Ads.Ad.Ldp; inside Link, the name Ldp means this class.
             */
            public static class Ldp {
                public String title;
                public List<LinkData> links;


                @Override
                public String toString() {
                    return "Ldp{" +
                            "title='" + title + '\'' +
                            ", links=" + links +
                            '}';
                }
            }
        }

        /**
         * ver is kept as a string. Ads defines no toString, so Data.toString prints this section
         * in Object's default form.
         */
        public static class Ads {
            public String ver;
            public Ad ad;

            public static class Ad {
                /**
                 * An int, not a boolean: a JSON true or false here makes Gson throw
                 * JsonSyntaxException, and parseConfig then returns null for the whole config.
                 */
                public int enabled;
                /**
                 * Within Ad, Srp and Ldp resolve to Ad's own nested classes, not to Data.Srp or
                 * Link.Ldp.
                 */
                public Srp srp;
                public Ldp ldp;

                @Override
                public String toString() {
                    return "Ad{" +
                            "enabled=" + enabled +
                            ", srp=" + srp +
                            ", ldp=" + ldp +
                            '}';
                }

                public static class Ldp {
                    public int overview;
                    public int detail;

                    @Override
                    public String toString() {
                        return "Ldp{" +
                                "overview=" + overview +
                                ", detail=" + detail +
                                '}';
                    }
                }

                public static class Srp {
                    /**
                     * The JSON key nth is read into firstAdShowAt.
                     */
                    @SerializedName("nth")
                    public int firstAdShowAt;
                    /**
                     * Gson builds this class through its implicit no-argument constructor, so the
                     * initializer runs first and 20 remains when repeat_every_nth is absent.
                     * firstAdShowAt and min_rows have no initializer and fall back to 0.
                     */
                    @SerializedName("repeat_every_nth")
                    public int repeatShowAdAt = 20;
                    public int min_rows;

                    @Override
                    public String toString() {
                        return "Srp{" +
                                "firstAdShowAt=" + firstAdShowAt +
                                ", repeatShowAdAt=" + repeatShowAdAt +
                                ", min_rows=" + min_rows +
                                '}';
                    }
                }
            }
        }

        public static class AutoCompleteConfig {
            public boolean enabled;
            /**
             * Reads as 0 when the key is missing, the same as an explicit 0.
             */
            public int minimal_characters;

            @Override
            public String toString() {
                return "AutoCompleteConfig{" +
                        "enabled=" + enabled +
                        ", minimal_characters=" + minimal_characters +
                        '}';
            }
        }

        public static class MapConfig {
            /**
             * Boxed Integers, so absent pin levels stay null instead of 0.
             */
            public Integer detail_pin_level;
            public Integer detail_pin_level_2012;


            @Override
            public String toString() {
                return "MapConfig{" +
                        "detail_pin_level=" + detail_pin_level +
                        ", detail_pin_level_2012=" + detail_pin_level_2012 +
                        '}';
            }
        }

        public static class Srp {
            /**
             * The top-level Data.Srp, separate from the Srp under ads; a missing key gives 0.0.
             */
            public float hybrid_view_percentage;

            @Override
            public String toString() {
                return "Srp{" +
                        "hybrid_view_percentage=" + hybrid_view_percentage +
                        '}';
            }
        }

        public static class VersionCheck {
            /**
             * One entry per store, tagged by app_store_key. This class does not choose among the
             * entries; the reader must pick the one that applies.
             */
            public List<AppStore> app_store;


            @Override
            public String toString() {
                return "VersionCheck{" +
                        "app_store=" + app_store +
                        '}';
            }

            public static class AppStore {
                public String app_store_key;
                public String url;
                public String message;
                /**
                 * The version fields, kill_versions and the alert interval arrive as strings and
                 * are not parsed here. latest_version_min_sdk is the only numeric field and reads
                 * as 0 when missing.
                 */
                public String kill_versions;
                public String min_version;
                public String latest_version;
                public int latest_version_min_sdk;
                public String days_between_displaying_alert;


                @Override
                public String toString() {
                    return "AppStore{" +
                            "app_store_key='" + app_store_key + '\'' +
                            ", url='" + url + '\'' +
                            ", message='" + message + '\'' +
                            ", kill_versions='" + kill_versions + '\'' +
                            ", min_version='" + min_version + '\'' +
                            ", latest_version='" + latest_version + '\'' +
                            ", latest_version_min_sdk=" + latest_version_min_sdk +
                            ", days_between_displaying_alert='" + days_between_displaying_alert + '\'' +
                            '}';
                }
            }
        }

    }
}

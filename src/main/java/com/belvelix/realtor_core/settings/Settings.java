/*
 * Implements ISettings on top of SettingsStore, binding each property to one fixed string key and
 * passing the application Context on every read and write. Most members are get/set pairs over the
 * same key, and some getters supply their own default at read time, so a key that was never
 * written reads as that default. A few members derive values: the device id is minted and stored
 * on first read, install information falls back to a legacy SharedPreferences file, web experiment
 * pairs are kept as one JSON map, and HOA amounts are kept as decimal strings. The SRP display
 * type and popup-free mode live only in fields of this instance and are never persisted. The key
 * strings are the persisted identity, so renaming one leaves values stored under the old string
 * unreachable.
 */
package com.belvelix.realtor_core.settings;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.LegacyStoredUserPreferenceData;
import com.belvelix.realtor_core.javalib.model.domain.enums.TravelMode;
import com.belvelix.realtor_core.network.tracking.enums.CurrentView;
import com.belvelix.realtor_core.utils.Strings;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * Facade for the application settings store. SettingsStore holds discrete
 * application settings. This class exposes semantic properties derived from those
 * settings.
 */
@Instrumented
public class Settings implements ISettings {

    /**
     * Log tag for the JSON parsing errors reported by the install-info and web-experiment methods.
     */
    private static final String TAG = "Settings";

    /**
     * In-memory only: starts false for each new instance and is never written to SettingsStore, so
     * it does not survive a new instance and is not reset by clear().
     */
    private boolean mPopupFreeMode;

    /**
     * Held in memory rather than in SettingsStore; null means no choice has been made yet, which
     * getSrpDisplayType turns into MAP on first read.
     */
    private DisplayType mDisplayType = null;

    /**
     * The constructor guarantees this is an Application instance; it is handed to every
     * SettingsStore call and used to open the legacy SharedPreferences files.
     */
    private Context context;

    /**
     * Creates a Settings object backed by the given application context.
     */
    @Inject
    public Settings(@ApplicationContext final Context context) {
        // Only an Application context is accepted, so this object never holds an Activity or
        // Service; any other Context fails fast with IllegalArgumentException instead of being
        // stored.
        if (context instanceof Application) {
            this.context = context;
        } else {
            throw new IllegalArgumentException("Context must be Application context");
        }
    }

    /**
     * Removing the key makes the next getDeviceId call treat the id as missing and mint and store
     * a fresh UUID.
     */
    @Override
    public void resetDeviceId() {
        SettingsStore.removeSinglePreference(context, "device_id");
    }

    /**
     * Wipes only SettingsStore: the legacy current_user preferences, the tracking SDK preferences
     * and the two in-memory fields keep their values, so getInstallInformation can still fall back
     * to legacy data afterwards.
     */
    @Override
    public void clear() {
        SettingsStore.clear(context);
    }

    /**
     * Returns the stored id when it has non-whitespace content; otherwise it generates a random
     * UUID, persists it through setDeviceId and returns it, so later calls return that same value
     * until resetDeviceId or clear removes it.
     */
    @Override
    public String getDeviceId() {
        // Read the stored device id
        final String storedDeviceId = SettingsStore.readString(context, "device_id");
        // Null, "" and whitespace-only strings such as "   " all count as missing and lead to a
        // new id being created and stored.
        if (storedDeviceId != null && storedDeviceId.trim().length() != 0) {
            return storedDeviceId;
        }

        // create a device id
        final String deviceId = makeNewUuid();

        // store the device id locally
        setDeviceId(deviceId);

        return deviceId;
    }

    /**
     * Overwrites the id as given; a blank value written here is replaced with a new UUID on the
     * next getDeviceId call.
     */
    @Override
    public void setDeviceId(final String id) {
        SettingsStore.writeString(context, "device_id", id);
    }

    /**
     * Produces a random UUID string of 36 characters, hex digits grouped 8-4-4-4-12 with hyphens;
     * this method stores nothing, only getDeviceId persists the result.
     */
    @Override
    public String makeNewUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Buy and rent radii are kept under separate keys, so writing one never changes the other;
     * both come back boxed, as whatever SettingsStore.readFloat yields for the key.
     */
    @Override
    public Float getExpandSearchAreaRadius() {
        return SettingsStore.readFloat(context, "expand_search_area_radius");
    }

    @Override
    public void setExpandSearchAreaRadius(final Float radius) {
        SettingsStore.writeFloat(context, "expand_search_area_radius", radius);
    }

    @Override
    public Float getExpandSearchAreaRadiusRent() {
        return SettingsStore.readFloat(context, "expand_search_area_radius_rent");
    }

    @Override
    public void setExpandSearchAreaRadiusRent(final Float rentRadius) {
        SettingsStore.writeFloat(context, "expand_search_area_radius_rent", rentRadius);
    }

    /**
     * Each school layer type has its own boolean key read without an explicit default, so an unset
     * layer reads as whatever SettingsStore.readBoolean returns for a missing key.
     */
    @Override
    public void setMapSchoolDistrictEnabled(final boolean enabled) {
        SettingsStore.writeBoolean(context, "map_school_district_enabled", enabled);
    }

    @Override
    public boolean isMapSchoolDistrictEnabled() {
        return SettingsStore.readBoolean(context, "map_school_district_enabled");
    }

    @Override
    public void setMapPrivateSchoolEnabled(final boolean enabled) {
        SettingsStore.writeBoolean(context, "map_private_school_enabled", enabled);
    }

    @Override
    public boolean isMapPrivateSchoolEnabled() {
        return SettingsStore.readBoolean(context, "map_private_school_enabled");
    }

    @Override
    public void setMapPublicElementarySchoolEnabled(final boolean enabled) {
        SettingsStore.writeBoolean(context, "map_public_elementary_school_enabled", enabled);
    }

    @Override
    public boolean isMapPublicElementarySchoolEnabled() {
        return SettingsStore.readBoolean(context, "map_public_elementary_school_enabled");
    }

    @Override
    public void setMapPublicHighSchoolEnabled(final boolean enabled) {
        SettingsStore.writeBoolean(context, "map_public_high_school_enabled", enabled);
    }

    @Override
    public boolean isMapPublicHighSchoolEnabled() {
        return SettingsStore.readBoolean(context, "map_public_high_school_enabled");
    }

    @Override
    public void setMapPublicMiddleSchoolEnabled(final boolean enabled) {
        SettingsStore.writeBoolean(context, "map_public_middle_school_enabled", enabled);
    }

    @Override
    public boolean isMapPublicMiddleSchoolEnabled() {
        return SettingsStore.readBoolean(context, "map_public_middle_school_enabled");
    }

    @Override
    public void setMapMinimumSchoolRating(final int rating) {
        SettingsStore.writeInt(context, "map_school_minimum_school_rating", rating);
    }

    /**
     * When no rating has been written, the explicit default of 1 is returned rather than the
     * store's own integer default.
     */
    @Override
    public int getMapMinimumSchoolRating() {
        return SettingsStore.readInt(context, "map_school_minimum_school_rating", 1);
    }

    @Override
    public void setRecentlySoldSearchEnabled(final boolean enabled) {
        SettingsStore.writeBoolean(context, "map_sold_search_enabled", enabled);
    }

    /**
     * Sold and off-market searches both default to enabled: a fresh install reads true until false
     * is written.
     */
    @Override
    public boolean isRecentlySoldSearchEnabled() {
        return SettingsStore.readBoolean(context, "map_sold_search_enabled", true);
    }

    @Override
    public void setOffMarketSearchEnabled(final boolean enabled) {
        SettingsStore.writeBoolean(context, "map_off_market_search_enabled", enabled);
    }

    @Override
    public boolean isOffMarketSearchEnabled() {
        return SettingsStore.readBoolean(context, "map_off_market_search_enabled", true);
    }

    @Override
    public String getServerConfigData() {
        return SettingsStore.readString(context, "server_config_data");
    }

    @Override
    public void setServerConfigData(final String serverConfigData) {
        SettingsStore.writeString(context, "server_config_data", serverConfigData);
    }

    /**
     * Defaults to true, so a user with nothing stored counts as new to Discover until
     * setIsNewToDiscover(false) is called; isNewUser below defaults the other way, to false.
     */
    @Override
    public boolean isNewToDiscover() {
        return SettingsStore.readBoolean(context, "newToDiscover", true);
    }

    @Override
    public void setIsNewToDiscover(final boolean newToDiscover) {
        SettingsStore.writeBoolean(context, "newToDiscover", newToDiscover);
    }

    @Override
    public boolean isNewUser() {
        return SettingsStore.readBoolean(context, "newUser", false);
    }

    @Override
    public void setIsNewUser(final boolean newUser) {
        SettingsStore.writeBoolean(context, "newUser", newUser);
    }

    @Override
    public boolean isVeteran() {
        return SettingsStore.readBoolean(context, "is_veteran", false);
    }

    @Override
    public void setIsVeteran(final boolean isVeteran) {
        SettingsStore.writeBoolean(context, "is_veteran", isVeteran);
    }

    /**
     * Checks SettingsStore first; only when that value is null or empty does it open the legacy
     * "<package>.current_user" preferences, parse the JSON under the "user" key and return its
     * install info. Each failure on the fallback path (no preferences object, empty JSON,
     * unparseable JSON, null parse result) yields "" rather than null, while a parsed object's own
     * install info is returned as it is.
     */
    @Override
    public String getInstallInformation() {
        String value = SettingsStore.readString(context, "installInfo");
        // A non-empty value in the current store always wins over the legacy data, which is then
        // not read at all.
        if (Strings.isNonEmpty(value)) {
            return value;
        } else {
            // Fall back to the install info kept in the legacy current-user store
            SharedPreferences sharedPref = getLegacyCurrentUserSharedPreference();
            if (sharedPref == null) {
                return "";
            } else {
                // The "" default covers a missing "user" entry, which then takes the empty-string
                // branch below.
                String json = sharedPref.getString("user", "");
                if (Strings.isNonEmpty(json)) {
                    LegacyStoredUserPreferenceData data = null;
                    try {
                        // Gson maps the JSON text onto LegacyStoredUserPreferenceData, called
                        // through the GsonInstrumentation wrapper rather than directly on the Gson
                        // instance.
                        data = GsonInstrumentation.fromJson(new Gson(), json, LegacyStoredUserPreferenceData.class);
                    } catch (JsonSyntaxException e) {
                        // Malformed JSON is only logged and leaves data null, so the method
                        // returns "" instead of propagating the exception.
                        RealtorLog.e(TAG, "Legacy user store parsing error: " + e.toString());
                    }

                    // A null result, whether from the caught parse failure or returned by Gson
                    // itself, maps to "".
                    if (data == null) {
                        return "";
                    } else {
                        return data.getInstallInfo();
                    }
                } else {
                    return "";
                }
            }
        }
    }

    /**
     * Writes the value to both the legacy current_user preferences and SettingsStore. The legacy
     * write goes to a top-level "installInfo" entry, not into the "user" JSON that
     * getInstallInformation parses, so the getter's answer after this call comes from the
     * SettingsStore copy.
     */
    @Override
    public void setInstallInformation(final String installInfo) {
        SharedPreferences sharedPref = getLegacyCurrentUserSharedPreference();
        if (sharedPref != null) {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("installInfo", installInfo);
            // commit() writes the legacy file synchronously on the calling thread and returns a
            // success flag, which is not checked here.
            editor.commit();
        }

        // The SettingsStore write runs regardless of whether the legacy preferences were
        // available, so the primary copy is always updated.
        SettingsStore.writeString(context, "installInfo", installInfo);
    }

    /**
     * Opens the private preferences file named after the package with ".current_user" appended,
     * e.g. package "a.b" gives "a.b.current_user".
     */
    private SharedPreferences getLegacyCurrentUserSharedPreference() {
        String path = context.getPackageName() + ".current_user";
        return context.getSharedPreferences(path, Context.MODE_PRIVATE);
    }

    /**
     * @return last selected share app.
     */
    @Override
    public String getLastSelectedShareApp() {
        return SettingsStore.readString(context, "last_share_app");
    }

    /**
     * @param value Last Selected App that the user shared to.
     */
    @Override
    public void setLastSelectedShareApp(final String value) {
        SettingsStore.writeString(context, "last_share_app", value);
    }

    /**
     * @return user work location
     */
    @Override
    public String getCommuteDestination() {
        return SettingsStore.readString(context, "user_work_location");
    }

    /**
     * @param value sets work location
     */
    @Override
    public void setCommuteDestination(final String value) {
        SettingsStore.writeString(context, "user_work_location", value);
    }

    /**
     * @return true if user has checked contact a lender
     */
    @Override
    public boolean getContactALenderChecked() {
        return SettingsStore.readBoolean(context, "contact_lender", false);
    }

    /**
     * @param checked true if the user checked contact a lender
     */
    @Override
    public void setContactALenderChecked(final boolean checked) {
        SettingsStore.writeBoolean(context, "contact_lender", checked);
    }

    /**
     * sets user's credit score.
     *
     * @param creditScoreDescription user description of credit score.
     */
    @Override
    public void setCreditScore(final String creditScoreDescription) {
        SettingsStore.writeString(context, "credit_score", creditScoreDescription);
    }

    /**
     * gets user's credit score
     *
     * @return credit score
     */
    @Override
    public String getCreditScore() {
        return SettingsStore.readString(context, "credit_score");
    }

    /**
     * @return user's last selected travel mode, driving if none is stored
     */
    @Override
    public TravelMode getUserLastTravelMode() {
        String travelModeName = SettingsStore.readString(context, "user_last_travel_mode");
        // TextUtils.isEmpty treats both null and "" as unset, which gives TravelMode.driving.
        if (TextUtils.isEmpty(travelModeName)) {
            return TravelMode.driving;
        }
        // valueOf needs an exact enum constant name, as written by setUserLastTravelMode; any
        // other stored text throws IllegalArgumentException.
        return TravelMode.valueOf(travelModeName);
    }

    /**
     * saves users last selected travel mode
     *
     * @param lastUsedTravelMode user's last selected travel mode
     */
    @Override
    public void setUserLastTravelMode(final TravelMode lastUsedTravelMode) {
        // name() is stored so the getter can round-trip it through valueOf; a null argument throws
        // NullPointerException before anything is written.
        SettingsStore.writeString(context, "user_last_travel_mode", lastUsedTravelMode.name());
    }

    /**
     * @return true if user profile has commute with traffic enabled
     */
    @Override
    public boolean getUserCommuteWithTraffic() {
        return SettingsStore.readBoolean(context, "user_commute_traffic_enabled", false);
    }

    @Override
    public void setAppInstallEventSent(final boolean appInstallEventSent) {
        SettingsStore.writeBoolean(context, "app_install_event_sent", appInstallEventSent);
    }

    @Override
    public boolean isAppInstallEventSent() {
        return SettingsStore.readBoolean(context, "app_install_event_sent", false);
    }

    @Override
    public boolean isDebugLogsEnabled() {
        return false;
    }

    @Override
    public void setDebugLogsEnabled(final boolean enabled) {
        SettingsStore.writeBoolean(context, "debug_logs_enabled", enabled);
    }

    @Override
    public void setSRPMapLastLatLngZoom(final String latLngZoom) {
        SettingsStore.writeString(context, "srp_map_last_lat_lng_zoom", latLngZoom);
    }

    /**
     * @return the last location and zoom level that the user had on the SRP Map screen e.g.
     * "37.69376276229506,-97.34951582551003,5.0" (stored in:
     * SettingsStore#srp_map_last_lat_lng_zoom)
     */
    @Override
    public String getSRPMapLastLatLngZoom() {
        return SettingsStore.readString(context, "srp_map_last_lat_lng_zoom");
    }

    @Override
    public void setTrackingVisitorId(String id) {
        SettingsStore.writeString(context, "tracking_visitor_id", id);
    }

    @Override
    public String getTrackingVisitorId() {
        return SettingsStore.readString(context, "tracking_visitor_id");
    }

    /**
     * Reports the tracking visitor id only when it is a separate, real id: null is returned when
     * the tracking id is null, empty or equal to the device id. Because it calls getDeviceId, it
     * may create and store a device id as a side effect.
     */
    @Override
    public String getTrueTrackingVisitorId() {
        String deviceId = getDeviceId();
        String trackingId = getTrackingVisitorId();
        // Example: device id "d1" with tracking id "d1" gives true and so null; tracking id "t9"
        // gives false and "t9" is returned; a null tracking id short-circuits to true before
        // equals is called.
        boolean idEquallity = trackingId == null || deviceId.equals(trackingId);

        // The isEmpty check is what rejects "", because idEquallity is false for "" whenever the
        // device id is non-empty.
        if (!TextUtils.isEmpty(trackingId) && !idEquallity) {
            return trackingId;
        } else {
            return null;
        }
    }

    /**
     * Reads a separate preferences file owned by the mobile app tracking SDK, not SettingsStore;
     * the result is null when "mat_user_id" has never been written there.
     */
    @Override
    public String getSDKVisitorId() {
        SharedPreferences sharedPref = context.getSharedPreferences(
                "com.mobileapptracking", Context.MODE_PRIVATE);

        if (sharedPref == null) {
            return null;
        }

        return sharedPref.getString("mat_user_id", null);
    }

    @Override
    public String getTrackingRemoteConfig() {
        return SettingsStore.readString(context, "remote_config");
    }

    @Override
    public String getDeepLinkedSavedHomesAction() {
        return SettingsStore.readString(context, "key_deep_link_ACTION_FLOW");
    }

    @Override
    public void setDeepLinkedSavedHomesAction(final String action) {
        SettingsStore.writeString(context, "key_deep_link_ACTION_FLOW", action);
    }

    @Override
    public String getDeepLinkedCommentPropertyId() {
        return SettingsStore.readString(context, "key_deep_link_property_id");
    }

    @Override
    public String getDeepLinkedCommentNoteId() {
        return SettingsStore.readString(context, "key_deep_link_comment_id");
    }

    @Override
    public void setDeepLinkedCommentPropertyId(final String propertyId) {
        SettingsStore.writeString(context, "key_deep_link_property_id", propertyId);
    }

    @Override
    public void setDeepLinkedCommentNoteId(final String noteId) {
        SettingsStore.writeString(context, "key_deep_link_comment_id", noteId);
    }

    @Override
    public boolean isHttpCachingEnabled() {
        return SettingsStore.readBoolean(context, "http_caching_enabled", true);
    }

    @Override
    public void setHttpCachingEnabled(final boolean enabled) {
        SettingsStore.writeBoolean(context, "http_caching_enabled", enabled);
    }

    @Override
    public boolean isMyListingTooltipShown() {
        return SettingsStore.readBoolean(context, "my_listings_tooltip_shown", false);
    }

    /**
     * One-way flag: this setter only ever writes true, so once set the tooltip stays marked as
     * shown until clear() wipes the store.
     */
    @Override
    public void setMyListingTooltipShown() {
        SettingsStore.writeBoolean(context, "my_listings_tooltip_shown", true);
    }

    @Override
    public void setVersionCode(int versionCode) {
        SettingsStore.writeInt(context, "versionCode", versionCode);
    }

    @Override
    public int getVersionCode() {
        return SettingsStore.readInt(context, "versionCode");
    }

    @Override
    public long getLastUpdateDialogTime() {
        // The explicit default means 0 comes back until a time has been written.
        return SettingsStore.readLong(context, "last_update_dialog_time", 0);
    }

    @Override
    public void setLastUpdateDialogTime(long timeInMillis) {
        SettingsStore.writeLong(context, "last_update_dialog_time", timeInMillis);
    }

    @Override
    public boolean isLdpMapAnimationEnabled() {
        return SettingsStore.readBoolean(context, "ldp_map_animation_enabled", false);
    }

    @Override
    public void setLdpMapAnimationEnabled(final boolean enabled) {
        SettingsStore.writeBoolean(context, "ldp_map_animation_enabled", enabled);
    }

    @Override
    public String getProxyIpAddress() {
        return SettingsStore.readString(context, "proxy_ip_address");
    }

    @Override
    public void setProxyIpAddress(final String address) {
        SettingsStore.writeString(context, "proxy_ip_address", address);
    }

    @Override
    public boolean isMapCardSatelliteEnabled() {
        return SettingsStore.readBoolean(context, "ldp_map_card_satellite", false);
    }


    @Override
    public void setMapCardSatelliteEnabled(final boolean enabled) {
        SettingsStore.writeBoolean(context, "ldp_map_card_satellite", enabled);
    }

    @Override
    public boolean isMapCardSchoolLayerEnabled() {
        return SettingsStore.readBoolean(context, "ldp_map_card_schools", false);
    }

    @Override
    public void setMapCardSchoolLayerEnabled(final boolean enabled) {
        SettingsStore.writeBoolean(context, "ldp_map_card_schools", enabled);
    }

    /**
     * Read-modify-write of the whole JSON map: it loads the current pairs, puts the new one and
     * rewrites the entire key. The same experiment name replaces its variant, e.g. stored
     * {"e1":"A"} plus ("e1","B") stores {"e1":"B"}, while ("e2","C") would store
     * {"e1":"A","e2":"C"}.
     */
    @Override
    public void addWebExperimentVariantPair(String experimentName, String experimentVariant) {
        try {
            Map<String, String> experimentVariantPairs = getWebExperimentVariantPairs();
            experimentVariantPairs.put(experimentName, experimentVariant);

            // The whole map is serialized back to one JSON object string under the same key the
            // getter reads, so entries written earlier are kept.
            String pairsJson = GsonInstrumentation.toJson(new Gson(), experimentVariantPairs);
            SettingsStore.writeString(context, "web_experiment_variant_pair", pairsJson);

        } catch (JsonSyntaxException e) {
            RealtorLog.e(TAG, "Could not add web experiment/variant pair due to parsing error");
        }
    }

    /**
     * Returns the stored JSON object parsed into a String-to-String map. An empty stored string or
     * a parse error yields a new empty HashMap, which addWebExperimentVariantPair can put into.
     */
    @Override
    public Map<String, String> getWebExperimentVariantPairs() {
        try {
            String pairsJson = SettingsStore.readString(context, "web_experiment_variant_pair");

            if (!pairsJson.isEmpty()) {
                // The anonymous TypeToken subclass keeps the generic type Map<String, String>,
                // which erasure would otherwise drop, so Gson knows the key and value types.
                Type typeOfMap = new TypeToken<Map<String, String>>() {
                }.getType();

                return GsonInstrumentation.fromJson(new Gson(), pairsJson, typeOfMap);
            } else {
                return new HashMap<>();
            }
        } catch (JsonSyntaxException e) {
            // A corrupted stored value is logged and treated as having no pairs; it stays in the
            // store until the next successful add overwrites it.
            RealtorLog.e(TAG, "Could not fetch web experiment/variant pair due to parsing error");
            return new HashMap<>();
        }
    }

    @Override
    public String getFloorPlanName() {
        return SettingsStore.readString(context, "floor_plan_name");
    }

    @Override
    public void setFloorPlanName(final String floorPlanName) {
        SettingsStore.writeString(context, "floor_plan_name", floorPlanName);
    }

    /**
     * Lazy default: the first read with nothing set stores and returns MAP, and after
     * setSrpDisplayType(null) the next read reverts to MAP.
     */
    @Override
    public DisplayType getSrpDisplayType() {
        if (mDisplayType == null) {
            mDisplayType = DisplayType.MAP;
        }
        return mDisplayType;
    }

    /**
     * Changes only this instance's field; nothing is persisted, so a new Settings object starts
     * without a choice.
     */
    @Override
    public void setSrpDisplayType(final DisplayType displayType) {
        this.mDisplayType = displayType;
    }

    @Override
    public boolean hasSeenFtue() {
        return SettingsStore.readBoolean(context, "has_seen_ftue");
    }

    @Override
    public void setHasSeenFtue(final boolean hasseenFtue) {
        SettingsStore.writeBoolean(context, "has_seen_ftue", hasseenFtue);
    }

    @Override
    public boolean hasSeenSrpFtueTooltip() {
        return SettingsStore.readBoolean(context, "has_seen_srp_ftue_tooltip", false);
    }

    @Override
    public void setHasSeenSrpFtueTooltip() {
        SettingsStore.writeBoolean(context, "has_seen_srp_ftue_tooltip", true);
    }

    @Override
    public boolean hasSeenLdpFtueTooltip() {
        return SettingsStore.readBoolean(context, "has_seen_ldp_ftue_tooltip", false);
    }

    @Override
    public void setHasSeenLdpFtueTooltip(final boolean hasSeenLdpFtueTooltip) {
        SettingsStore.writeBoolean(context, "has_seen_ldp_ftue_tooltip", hasSeenLdpFtueTooltip);
    }

    @Override
    public boolean hasSeenDiscoverNotificationToolTip() {
        return SettingsStore.readBoolean(context, "has_seen_discover_notification_tooltip", false);
    }

    @Override
    public void setHasSeenDiscoverNotificationToolTip() {
        SettingsStore.writeBoolean(context, "has_seen_discover_notification_tooltip", true);
    }

    @Override
    public boolean hasSeenMyListingsNotificationToolTip() {
        return SettingsStore.readBoolean(context, "has_seen_my_listings_notification_tooltip", false);
    }

    @Override
    public void setHasSeenMyListingsNotificationToolTip() {
        SettingsStore.writeBoolean(context, "has_seen_my_listings_notification_tooltip", true);
    }

    @Override
    public boolean shouldShowLdpTooltip() {
        // True only after the first-time experience has been seen and the LDP tooltip has not;
        // e.g. FTUE seen and tooltip unseen gives true, and every other combination gives false.
        return hasSeenFtue() && !hasSeenLdpFtueTooltip();
    }

    @Override
    public boolean hasSeenTorsaZoPromotionNewTag() {
        return SettingsStore.readBoolean(context, "key_has_seen_top_hap_promotion_new_tag", false);
    }

    @Override
    public void setHasSeenTorsaZoPromotionNewTag(final boolean hasSeenLdpPromotionNewTag) {
        SettingsStore.writeBoolean(context, "key_has_seen_top_hap_promotion_new_tag", hasSeenLdpPromotionNewTag);
    }

    @Override
    public boolean hasSeenTorsaZoPromotionBottomSheet() {
        return SettingsStore.readBoolean(context, "key_has_seen_top_hap_promotion_bottom_sheet", false);
    }

    @Override
    public void setHasSeenTorsaZoPromotionBottomSheet(final boolean hasSeenLdpPromotionBottomSheet) {
        SettingsStore.writeBoolean(context, "key_has_seen_top_hap_promotion_bottom_sheet", hasSeenLdpPromotionBottomSheet);
    }

    @Override
    public boolean hasReachedToTorsaZoPromo() {
        return SettingsStore.readBoolean(context, "key_has_reached_torsazo_promo");
    }

    @Override
    public void setHasReachedToTorsaZoPromo() {
        SettingsStore.writeBoolean(context, "key_has_reached_torsazo_promo", true);
    }

    /**
     * Reflects only setPopupFreeMode calls on this instance; false if it was never set.
     */
    @Override
    public boolean isPopupDisabled() {
        return mPopupFreeMode;
    }

    @Override
    public void setPopupFreeMode(final boolean popupFreeMode) {
        this.mPopupFreeMode = popupFreeMode;
    }

    @Override
    public boolean isFirstTimeHybridViewShown() {
        return SettingsStore.readBoolean(context, "show_hybrid_view", false);
    }

    @Override
    public void showHybridViewOnFirstTimeLaunch(final boolean showHybridView) {
        SettingsStore.writeBoolean(context, "show_hybrid_view", showHybridView);
    }

    /**
     * Stored as text; null, "" or whitespace gives null, otherwise the text is parsed, e.g.
     * "150.0" gives 150.0. Text that is not a number makes parseDouble throw
     * NumberFormatException.
     */
    @Override
    public Double getHoaFeeOptional() {
        String valueString = SettingsStore.readString(context, "hoa_fee_optional");
        Double value = null;
        if (valueString != null && valueString.trim().length() > 0) {
            value = Double.parseDouble(valueString);
        }
        return value;
    }

    /**
     * Double.toString produces text the getter can parse back, e.g. 150 becomes "150.0"; null
     * writes null, so the getter's null check returns null.
     */
    @Override
    public void setHoaFeeOptional(final Double value) {
        if (value != null) {
            String riderValueString = Double.toString(value);
            SettingsStore.writeString(context, "hoa_fee_optional", riderValueString);
        } else {
            SettingsStore.writeString(context, "hoa_fee_optional", null);
        }
    }

    /**
     * Same text-encoded scheme as the optional HOA fee but under its own "hoa_fee" key, so the two
     * amounts never overwrite each other.
     */
    @Override
    public Double getHoaFees() {
        String valueString = SettingsStore.readString(context, "hoa_fee");
        Double value = null;
        if (valueString != null && valueString.trim().length() > 0) {
            value = Double.parseDouble(valueString);
        }
        return value;
    }

    @Override
    public void setHoaFees(final Double hoaFees) {
        if (hoaFees != null) {
            String hoaFeesString = Double.toString(hoaFees);
            SettingsStore.writeString(context, "hoa_fee", hoaFeesString);
        } else {
            SettingsStore.writeString(context, "hoa_fee", null);
        }
    }

    @Override
    public void setHoaFilterMode(final String mode) {
        SettingsStore.writeString(context, "hoa_filter_mode", mode);
    }

    @Override
    public String getHoaFilterMode() {
        return SettingsStore.readString(context, "hoa_filter_mode");
    }

    @Override
    public void setShouldShowClaimHomeTooltip(final boolean shouldShowClaimHomeTooltip) {
        SettingsStore.writeBoolean(context, "should_show_claim_homes_tooltip", shouldShowClaimHomeTooltip);
    }

    @Override
    public boolean shouldShowClaimHomeTooltip() {
        return SettingsStore.readBoolean(context, "should_show_claim_homes_tooltip");
    }

    @Override
    public long getLastCpsSaveTimestamp() {
        return SettingsStore.readLong(context, "last_cps_save_timestamp");
    }

    @Override
    public void setLastCpsSaveTimestamp(final long timestamp) {
        SettingsStore.writeLong(context, "last_cps_save_timestamp", timestamp);
    }

    @Override
    public boolean isAssignedAgentHelpMessageShownLdp() {
        return SettingsStore.readBoolean(context, "agent_assigned_help_message_ldp", false);
    }

    @Override
    public void setAssignedAgentHelpMessageShownLdp(final boolean isAssignedAgentHelpMessageShown) {
        SettingsStore.writeBoolean(context, "agent_assigned_help_message_ldp", isAssignedAgentHelpMessageShown);
    }

    @Override
    public boolean isAssignedAgentHelpMessageShownSrp() {
        return SettingsStore.readBoolean(context, "agent_assigned_help_message_srp", false);
    }

    @Override
    public void setAssignedAgentHelpMessageShownSrp(final boolean isAssignedAgentHelpMessageShown) {
        SettingsStore.writeBoolean(context, "agent_assigned_help_message_srp", isAssignedAgentHelpMessageShown);
    }

    @Override
    public boolean getDidASrpSearch() {
        return SettingsStore.readBoolean(context, "did_a_srp_search");
    }

    @Override
    public void setDidASrpSearch(final boolean didASrpSearch) {
        SettingsStore.writeBoolean(context, "did_a_srp_search", didASrpSearch);
    }

    @Override
    public boolean getLaunchFromOnboarding() {
        return SettingsStore.readBoolean(context, "launch_from_onboarding", false);
    }

    @Override
    public void setLaunchFromOnboarding(final boolean launchFromOnboarding) {
        SettingsStore.writeBoolean(context, "launch_from_onboarding", launchFromOnboarding);
    }

    @Override
    public void setBrazeNotificationTap(final boolean isBrazeNotificationTap) {
        SettingsStore.writeBoolean(context, "braze_notification_tap", isBrazeNotificationTap);
    }

    @Override
    public boolean isBrazeNotificationTap() {
        return SettingsStore.readBoolean(context, "braze_notification_tap", false);
    }

    @Override
    public void setGoogleAdvertisingId(final String googleAdvertisingId) {
        SettingsStore.writeString(context, "google_advertiser_id", googleAdvertisingId);
    }

    @Override
    public String getGoogleAdvertisingId() {
        return SettingsStore.readString(context, "google_advertiser_id");
    }

    @Override
    public boolean isSearchByIdsEnabled() {
        return SettingsStore.readBoolean(context, "search_by_ids_enabled", false);
    }

    @Override
    public void setSearchByIdsEnabled(final boolean isEnabled) {
        SettingsStore.writeBoolean(context, "search_by_ids_enabled", isEnabled);
    }

    @Override
    public int getMyListingsTab() {
        return SettingsStore.readInt(context, "key_my_listings_tab");
    }

    @Override
    public void setMyListingsTab(final int tabNumber) {
        SettingsStore.writeInt(context, "key_my_listings_tab", tabNumber);
    }

    /**
     * Maps the in-memory SRP display type to a tracking view: LIST gives LISTVIEW, MAP gives
     * MAPVIEW, and any other DisplayType value keeps the MAPLISTVIEW default.
     */
    @Override
    public CurrentView getCurrentView() {
        CurrentView currentView = CurrentView.MAPLISTVIEW;

        // getSrpDisplayType never returns null, so this switch cannot throw on a missing
        // selection.
        switch (this.getSrpDisplayType()) {
            case LIST:
                currentView = CurrentView.LISTVIEW;
                break;
            case MAP:
                currentView = CurrentView.MAPVIEW;
                break;
        }

        return currentView;
    }

    @Override
    public boolean isFloodNewOnLDP() {
        return SettingsStore.readBoolean(context, "tag_flood_new_on_ldp", true);
    }

    @Override
    public void setFloodNewOnLDP(final boolean isNew) {
        SettingsStore.writeBoolean(context, "tag_flood_new_on_ldp", isNew);
    }

    @Override
    public void setFloodLayerVisibleOnLDP(final boolean isVisible) {
        SettingsStore.writeBoolean(context, "flood_layer_visible_ldp", isVisible);
    }

    @Override
    public boolean isFloodLayerVisibleOnLDP() {
        return SettingsStore.readBoolean(context, "flood_layer_visible_ldp", false);
    }

    @Override
    public boolean isFloodNewOnHeapmap() {
        return SettingsStore.readBoolean(context, "tag_flood_new_on_heatmap", false);
    }

    @Override
    public void setFloodNewOnHeatmap(final boolean isNew) {
        SettingsStore.writeBoolean(context, "tag_flood_new_on_heatmap", isNew);
    }

    @Override
    public boolean isNoiseNewOnLDP() {
        return SettingsStore.readBoolean(context, "tag_noise_new_on_ldp", true);
    }

    @Override
    public void setNoiseNewOnLDP(final boolean isNew) {
        SettingsStore.writeBoolean(context, "tag_noise_new_on_ldp", isNew);
    }

    @Override
    public void setNoiseLayerVisibleOnLDP(final boolean isVisible) {
        SettingsStore.writeBoolean(context, "noise_vis_ldp", isVisible);
    }

    @Override
    public boolean isNoiseLayerVisibleOnLDP() {
        return SettingsStore.readBoolean(context, "noise_vis_ldp", false);
    }

    /**
     * The noise heatmap tag is stored under "tag_new_on_heatmap", while the flood tag uses
     * "tag_flood_new_on_heatmap"; this getter and its setter must keep the same string.
     */
    @Override
    public boolean isNoiseNewOnHeapmap() {
        return SettingsStore.readBoolean(context, "tag_new_on_heatmap", false);
    }

    @Override
    public void setNoiseNewOnHeatmap(final boolean isNew) {
        SettingsStore.writeBoolean(context, "tag_new_on_heatmap", isNew);
    }

    @Override
    public void setWildfireNewOnHeatmap(final boolean isNew) {
        SettingsStore.writeBoolean(context, "tag_wildfire_new_on_heatmap", isNew);
    }

    @Override
    public String lastViewDisplayedOnSrp() {
        return SettingsStore.readString(context, "last_view_displayed_on_srp");
    }

    @Override
    public void setLastViewDisplayedOnSrp(String displayedView) {
        SettingsStore.writeString(context, "last_view_displayed_on_srp", displayedView);
    }

    @Override
    public boolean removeFilterEditorLocationField() {
        return SettingsStore.readBoolean(context, "remove_filter_editor_location_field", false);
    }

    @Override
    public void setRemoveFilterEditorLocationField(final boolean isRemove) {
        SettingsStore.writeBoolean(context, "remove_filter_editor_location_field", isRemove);
    }

    @Override
    public boolean getHasCobuyerConnection() {
        return SettingsStore.readBoolean(context, "co_buyer_connection", false);
    }

    @Override
    public void setHasCobuyerConnection(final boolean hasCoBuyer) {
        SettingsStore.writeBoolean(context, "co_buyer_connection", hasCoBuyer);
    }

    @Override
    public boolean getDeepLinkCoBuyer() {
        return SettingsStore.readBoolean(context, "co_buyer_deep_link", false);
    }

    /**
     * Normalizes a missing token: null and "" both come back as "", so callers always get a
     * non-null String.
     */
    @Override
    public String getDeepLinkCoBuyerInvitationToken() {
        String s = SettingsStore.readString(context, "deep_link_invitation_token");

        return TextUtils.isEmpty(s) ? "" : s;
    }

    @Override
    public void setDeepLinkCoBuyerInvitationToken(final String coBuyerInvitationToken) {
        SettingsStore.writeString(context, "deep_link_invitation_token", coBuyerInvitationToken);
    }

    @Override
    public void setDeepLinkCoBuyer(final boolean deepLinkCoBuyer) {
        SettingsStore.writeBoolean(context, "co_buyer_deep_link", deepLinkCoBuyer);
    }

    @Override
    public boolean getDeepLinkHiddenSettings() {
        return SettingsStore.readBoolean(context, "deep_link_hidden_menu", false);
    }

    @Override
    public void setDeepLinkHiddenSettings(final boolean deepLinkSettingsMenu) {
        SettingsStore.writeBoolean(context, "deep_link_hidden_menu", deepLinkSettingsMenu);
    }

    @Override
    public boolean isMovingLeadTestingEnabled() {
        return SettingsStore.readBoolean(context, "enable_moving_lead_testing");
    }

    @Override
    public void setMovingLeadTestingEnabled(final Boolean setEnable) {
        SettingsStore.writeBoolean(context, "enable_moving_lead_testing", setEnable);
    }

    @Override
    public String getUprUserEmail() {
        return SettingsStore.readString(context, "upr_user_email");
    }

    @Override
    public void setUprUserEmail(final String uprUserEmail) {
        SettingsStore.writeString(context, "upr_user_email", uprUserEmail);
    }

    /**
     * Uses its own key, separate from the deep-link token, and returns the raw stored value
     * without the empty-string normalization applied there.
     */
    @Override
    public String getCoBuyerInvitationToken() {
        return SettingsStore.readString(context, "co_buyer_invitation_token");
    }

    @Override
    public void setCoBuyerInvitationToken(String coBuyerInvitationToken) {
        SettingsStore.writeString(context, "co_buyer_invitation_token", coBuyerInvitationToken);
    }

    @Override
    public long getPreferencesCheckInDismissTimestamp() {
        return SettingsStore.readLong(context, "preferences_check_in_early_exit_timestamp");
    }

    @Override
    public void setPreferencesCheckInDismissTimestamp(final long timestamp) {
        SettingsStore.writeLong(context, "preferences_check_in_early_exit_timestamp", timestamp);
    }

    @Override
    public boolean getHiddenSettingsWildfire() {
        return SettingsStore.readBoolean(context, "hidden_settings_wildfire");
    }

    @Override
    public void setHiddenSettingsWildfire(final boolean hiddenSettingsWildfire) {
        SettingsStore.writeBoolean(context, "hidden_settings_wildfire", hiddenSettingsWildfire);
    }

    @Override
    public boolean isHomeValueCardNewOnLDP() {
        return SettingsStore.readBoolean(context, "tag_home_value_card_new_on_ldp", true);
    }

    @Override
    public void setHomeValueCardNewOnLDP(final boolean isNew) {
        SettingsStore.writeBoolean(context, "tag_home_value_card_new_on_ldp", isNew);
    }

    @Override
    public boolean isFirstLaunch() {
        return SettingsStore.readBoolean(context, "is_first_launch", true);
    }

    @Override
    public void setIsFirstLaunch(final boolean isFirstLaunch) {
        SettingsStore.writeBoolean(context, "is_first_launch", isFirstLaunch);
    }

    @Override
    public boolean isAddCoBuyerViewDismissed() {
        return SettingsStore.readBoolean(context, "is_add_co_buyer_view_dismissed", false);
    }

    @Override
    public void setIsAddCoBuyerViewDismissed(final boolean isAddCoBuyerViewDismissed) {
        SettingsStore.writeBoolean(context, "is_add_co_buyer_view_dismissed", isAddCoBuyerViewDismissed);
    }

    /**
     * Counts as post-connection whenever the given user store reports an assigned agent; no value
     * in Settings is read.
     */
    @Override
    public boolean isPostConnectionExperience(IUserStore userStore) {
        return userStore.isAgentAssigned();
    }

    /**
     * With the remote-config switch on, the stored flag decides alone; with it off, the
     * post-connection experience forces false.
     */
    @Override
    public boolean isFlutterLDPEnabled(IUserStore userStore) {
        if (RemoteConfig.isFlutterLdpPcxEnabled(context)) {
            return SettingsStore.readBoolean(context, "flutter_ldp_enabled", false);
        }
        // With the switch off, && short-circuits: an assigned agent gives false without reading
        // "flutter_ldp_enabled", and only otherwise does the stored flag, defaulting to false,
        // decide.
        return !isPostConnectionExperience(userStore)
                && SettingsStore.readBoolean(context, "flutter_ldp_enabled", false);
    }

    @Override
    public boolean isFlutterPDPEnabled() {
        // Unlike the LDP flag, this read passes no explicit default and is not affected by the
        // user store or remote config.
        return SettingsStore.readBoolean(context, "flutter_pdp_enabled");
    }

    @Override
    public boolean isFlutterNativeMapEnabled() {
        return SettingsStore.readBoolean(context, "flutter_native_map_enabled", false);
    }

    @Override
    public boolean isTappableSchoolDetailsEnabled() {
        return SettingsStore.readBoolean(context, "tappable_school_details", false);
    }

    @Override
    public boolean isFloodLayerVisibleOnSRP() {
        return SettingsStore.readBoolean(context, "flood_layer_visible_srp", false);
    }

    @Override
    public void setFloodLayerVisibleOnSRP(final boolean isVisible) {
        SettingsStore.writeBoolean(context, "flood_layer_visible_srp", isVisible);
    }

    @Override
    public boolean isNoiseLayerVisibleOnSRP() {
        return SettingsStore.readBoolean(context, "noise_vis_srp", false);
    }

    @Override
    public void setNoiseLayerVisibleOnSRP(final boolean isVisible) {
        SettingsStore.writeBoolean(context, "noise_vis_srp", isVisible);
    }

    @Override
    public boolean isWildfireLayerVisibleOnSRP() {
        return SettingsStore.readBoolean(context, "wildfire_layer_visible_srp", false);
    }

    @Override
    public void setWildfireLayerVisibleOnSRP(final boolean isVisible) {
        SettingsStore.writeBoolean(context, "wildfire_layer_visible_srp", isVisible);
    }

    @Override
    public boolean isMapSatelliteModeEnabledSrp() {
        return SettingsStore.readBoolean(context, "map_satellite_mode_enabled");
    }

    @Override
    public void setMapSatelliteModeEnabledSrp(final boolean enabled) {
        SettingsStore.writeBoolean(context, "map_satellite_mode_enabled", enabled);
    }

    /**
     * Tri-state: null when the key has never been written, so callers can tell "never chosen" from
     * an explicit false; once written, the stored boolean is returned.
     */
    @Override
    public Boolean isMapCardSchoolLayerEnabledSrp() {
        // Existence is checked first because readBoolean with a default cannot tell a stored false
        // from a missing key.
        if (!SettingsStore.doesKeyExist(context, "srp_map_card_schools")) {
            return null;
        }
        return SettingsStore.readBoolean(context, "srp_map_card_schools", false);
    }

    @Override
    public void setMapCardSchoolLayerEnabledSrp(final Boolean enabled) {
        SettingsStore.writeBoolean(context, "srp_map_card_schools", enabled);
    }
}

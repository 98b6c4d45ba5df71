/*
 * Wraps the Adobe Mobile Analytics SDK for app-state tracking. The singleton constructor sets the
 * SDK context and debug logging and sets the shared productPrefix. AppStateName.getFullStateName
 * puts that prefix before each state label. The static helpers build context maps for
 * search-result and listing screens, and each adds a campaign key/value pair that Referral derives
 * from the URL or marker that opened the screen. trackState lowercases the map's String values in
 * place and then sends the full state name and the map to Analytics.
 */
package com.belvelix.realtorlib.tracking;

import android.annotation.SuppressLint;
import android.net.Uri;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.belvelix.realtorlib.GCMIntentService;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.environment.EnvSetting;
import com.belvelix.realtorlib.listing.ListingDetail;
import com.belvelix.realtorlib.mls.Mls;
import com.belvelix.realtorlib.model.PlanDetail;
import com.belvelix.realtor.main.activity.BringAppForegroundActivity;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.prefs.DeviceIdStore;
import com.belvelix.realtorlib.search.FormSearchCriteria;
import com.belvelix.realtorlib.search.LocationCriteria;
import com.belvelix.realtorlib.search.RentalSearchCriteria;
import com.belvelix.realtorlib.search.SaleSearchCriteria;
import com.belvelix.realtorlib.search.SearchCriteria;
import com.belvelix.realtorlib.search.SearchResults;
import com.belvelix.realtorlib.util.IdItem;
import com.belvelix.realtorlib.util.RealtorLog;
import com.belvelix.realtorlib.util.Strings;

import java.util.HashMap;
import java.util.Map;

public class Omniture {
    private static String LOG_TAG = "OmnitureAnalytics";

    /**
     * Both values come from environment settings. The constructor reads DEBUG_FLAG each time it
     * runs.
     */
    static EnvSetting.Value<String> ACCOUNT_NAME = EnvSetting.getInstance().getValue(
            "omniture_account_name");
    static EnvSetting.Value<Boolean> DEBUG_FLAG = EnvSetting.getInstance().getValue(
            "omniture_debug_flag");

    /**
     * Shared by every AppStateName and set only in the constructor. Until getInstance has built an
     * instance it is null, and getFullStateName then yields "null:home" for HOME.
     */
    static String productPrefix;

    private static Omniture gInstance;

    CurrentUserStore currentUserStore = CurrentUserStore.getInstance();
    DeviceIdStore deviceIdStore = DeviceIdStore.getInstance();

    private static String PAYLOAD_KEY_SEARCH_STATE = "search.state";
    private static String PAYLOAD_KEY_SEARCH_CITY = "search.city";
    private static String PAYLOAD_KEY_SEARCH_PROPERTY_STATUS = "search.propertyStatus";

    /**
     * Each constant pairs a context key with the value that addCompainContextFromUrl puts into a
     * state's context map.
     */
    public enum Referral {
        // google could send these values to us
        // Campaign will be "AppCampaign.Search", source will be "appindex.google.us"
        GOOGLE_APP_INDEX("AppCampaign.Search", "appindex.google.us"),

        // Campaign will be "AppCampaign.Search", source will be "language.appaction.google.us"
        GOOGLE_NOW_ACTION("AppCampaign.Search", "language.appaction.google.us"),

        // http uri deep linking
        HTTP_DEEP_LINKING("AppCampaign.Schema", "generalhttp"),

        // move-rdc scheme deep linking
        MOVE_RDC_SCHEMA_LINK("AppCampaign.Schema", "move-rdc"),

        // Push notification received from the device. all push notification from different source/channel
        // will have the same context key/value
        PUSH_NOTIFICATION("AppCampaign.Push", "generalpush");

        private String payloadKey;
        private String payloadValue;

        Referral(String payloadKey, String payloadValue) {
            this.payloadKey = payloadKey;
            this.payloadValue = payloadValue;
        }

        public String getPayloadKey() {
            return payloadKey;
        }

        public String getPayloadValue() {
            return payloadValue;
        }

        /**
         * detect and find omniture constant based on the value of originatorUrl
         *
         * @param originatorUrl
         * @return <li/>null value means we don't know the Originator or it's not described in the
         *         Enum list , <li/>otherwise, it will be a owned Referral
         */
        public static Referral getReferralByUrl(String originatorUrl) {

            RealtorLog.d(LOG_TAG, "getReferralByUrl(" + originatorUrl + ")");

            if (Strings.isNonEmpty(originatorUrl)) {
                if (GCMIntentService.OMNITURE_REFERRAL.equalsIgnoreCase(originatorUrl)) {
                    return PUSH_NOTIFICATION;
                } else if (BringAppForegroundActivity.OMNITURE_REFERRAL_GOOGLE_NOW
                        .equalsIgnoreCase(originatorUrl)) {
                    return GOOGLE_NOW_ACTION;
                } else {
                    Uri originatorUri = Uri.parse(originatorUrl);

                    if (originatorUri != null) {
                        // On Android, getQueryParameter throws for a non-hierarchical URI such as
                        // "mailto:x", so that input fails here instead of returning null.
                        String ref = originatorUri.getQueryParameter("ref");

                        if (GOOGLE_APP_INDEX.getPayloadValue().equalsIgnoreCase(ref)) {
                            return GOOGLE_APP_INDEX;
                        }

                        String schema = originatorUri.getScheme();

                        if ("http".equalsIgnoreCase(schema)) {
                            return HTTP_DEEP_LINKING;
                        } else if ("move-rdc".equalsIgnoreCase(schema)) {
                            return MOVE_RDC_SCHEMA_LINK;
                        }
                    }
                }
            }

            return null;
        }
    }

    /**
     * The labels are the state names sent to Analytics. toString returns the bare label, and
     * getFullStateName adds the product prefix.
     */
    public enum AppStateName
    {
        HOME( "home" ),
        LDP( "ldp" ),
        SRP( "srp" ),
        SETTINGS( "settings" ),
        FEEDBACK( "feedback" ),
        HELP( "help" ),
        AGENT_FEATURES_MARKETING("agent-features:welcome"),
        AGENT_FEATURES_JOIN("agent-features:signup"),
        AGENT_FEATURES_CONNECT("agent-features:mlsid"),
        AGENT_FEATURES_SIGN_IN("agent-features:sign in"),
        AGENT_FEATURES_ALREADY_SIGNED_IN("agent-features:already signed in"),
        AGENT_FEATURES_VERIFY_PROFILE("agent-features:verify profile"),
        AGENT_FEATURES_SIGNUP_SUCCESS_BUBBLE("agent-features:signup success bubble"),
        MY_ACCOUNT_SAVED_LISTINGS( "my-acct:saved-listings" ),
        MY_ACCOUNT_SAVED_SEARCHES( "my-acct:saved-searches" ),
        MY_ACCOUNT_RECENT_LISINGS( "my-acct:recent-listings" ),
        MY_ACCOUNT_RECENT_SEARCHES( "my-acct:recent-searches" ),
        ONE_PIN_MAP( "onepinmap" ),
        WEBVIEW( "webview" );

        private final String label;

        private AppStateName( String label ) {
            this.label = label;
        }

        @Override
        public String toString()
        {
            return label;
        }

        /**
         * For example, SRP in the core build gives "core-android:srp".
         */
        public String getFullStateName() {
            return productPrefix + ":" + label;
        }
    }

    /**
     * Reached only through getInstance. It points the SDK at the application's base context and
     * picks the prefix from whether the running application is the find app.
     */
    private Omniture() {
        Config.setContext(RealtorBaseApplication.getInstance().getBaseContext());
        Config.setDebugLogging(DEBUG_FLAG.getValue());

        productPrefix = RealtorBaseApplication.getInstance().isFindApplication() ? "find-android"
                : "core-android";
        RealtorLog.d(LOG_TAG, "init omniture {version:'" + Config.getVersion()
                + "', productPrefix:'" + productPrefix + "'}");
    }

    /**
     * Only FormSearchCriteria adds location, property status, type, features and sort order, and
     * its LocationCriteria and selected sort style are dereferenced without null checks. The
     * result count and any campaign pair are added for every search result.
     */
    public static Map<String, Object> getAppStateContextForSRP(SearchResults searchResult,
            String originatorUrl) {
        Map<String, Object> contextMap = new HashMap<String, Object>();
        SearchCriteria searchCriteria = searchResult.getSearchCriteria();
        if (searchCriteria != null && searchCriteria instanceof FormSearchCriteria
                ) {
            FormSearchCriteria argFormSearchCriteria = (FormSearchCriteria) searchCriteria;
            LocationCriteria locationCriteria = argFormSearchCriteria.getLocationCriteria();
            if (Strings.isNonEmpty(locationCriteria.getState())) {
                contextMap.put(PAYLOAD_KEY_SEARCH_STATE, locationCriteria.getState());
            }
            if (Strings.isNonEmpty(locationCriteria.getCity())) {
                contextMap.put(PAYLOAD_KEY_SEARCH_CITY, locationCriteria.getCity());
            }
            if (searchCriteria instanceof SaleSearchCriteria) {
                SaleSearchCriteria argSaleSearchCriteria = (SaleSearchCriteria) searchCriteria;
                // The order sets precedence: a search that is both a new-home-plan search and a
                // sold search is reported as "new_home_plan".
                if (argSaleSearchCriteria.isNewHomePlanSearch()) {
                    contextMap.put(PAYLOAD_KEY_SEARCH_PROPERTY_STATUS, "new_home_plan");
                } else if (argSaleSearchCriteria.isSoldSearch()) {
                    contextMap.put(PAYLOAD_KEY_SEARCH_PROPERTY_STATUS, "not_for_sale");
                } else {
                    contextMap.put(PAYLOAD_KEY_SEARCH_PROPERTY_STATUS, "for_sale");
                }
                contextMap.put("search.propertyType", argSaleSearchCriteria.getPropertyTypesParamString());

                String features = argSaleSearchCriteria.getAllFeatureParamValues();
                if (Strings.isNonEmpty(features)) {
                    contextMap.put("search.features", features);
                }
            } else if (searchCriteria instanceof RentalSearchCriteria) {
                RentalSearchCriteria rentalSearchCriteria = (RentalSearchCriteria) searchCriteria;
                contextMap.put(PAYLOAD_KEY_SEARCH_PROPERTY_STATUS, "rental");
                // Rental searches take their type from the Omniture-specific string, while sale
                // searches use the request parameter string.
                contextMap.put("search.propertyType", rentalSearchCriteria.getPropertyTypesOmnitureString());
                String features = rentalSearchCriteria.getRentalFeatureParamValues();
                if (Strings.isNonEmpty(features)) {
                    contextMap.put("search.features", features);
                }
            }
            String sortStyleStr = argFormSearchCriteria.getSelectedSortStyle().getParamValue();
            if (Strings.isNonEmpty(sortStyleStr)) {
                contextMap.put("search.sortOrder", sortStyleStr);
            }
        }

        // Stored as the returned object. It is not a String, so trackState's lowercasing leaves it
        // alone.
        contextMap.put("search.resultCount", searchResult.getSearchTotal());

        addCompainContextFromUrl(originatorUrl, contextMap);

        return contextMap;
    }

    /**
     * The state, city and MLS id are added only when non-empty. Price and property type are always
     * put and may hold null, which HashMap accepts.
     */
    public static Map<String, Object> getAppStateContextForLDP(ListingDetail propertyDetails, String originatorUrl) {
        Map<String, Object> contextMap = new HashMap<String, Object>();

        String val = null;
        val = propertyDetails.getStateCode();
        if (Strings.isNonEmpty(val)) {
            contextMap.put("listing.state", val);
        }
        contextMap.put("listing.price", propertyDetails.getPrice());
        val = propertyDetails.getCity();
        if (Strings.isNonEmpty(val)) {
            contextMap.put("listing.city", val);
        }
        // Showcase wins over cobroke. A listing that is neither gets no productType key.
        if (propertyDetails.isShowcase())
            contextMap.put("listing.productType", "showcase");
        else if (propertyDetails.isCobrokered())
            contextMap.put("listing.productType", "cobroke");

        // Status precedence is a plan detail first, then sold, then hasProperty reported as
        // "rental", and otherwise "for_sale".
        if (propertyDetails instanceof PlanDetail) {
            contextMap.put("listing.propertyStatus", "new_home_plan");
        } else if (propertyDetails.isSold()) {
            contextMap.put("listing.propertyStatus", "not_for_sale");
        } else if (propertyDetails.hasProperty())
            contextMap.put("listing.propertyStatus", "rental");
        else {
            contextMap.put("listing.propertyStatus", "for_sale");

        }
        contextMap.put("listing.propertyType", propertyDetails.getPropertyType());

        if (Strings.isNonEmpty(propertyDetails.getMlsId())) {
            contextMap.put("listing.MLSID", propertyDetails.getMlsId());
        }
        IdItem propertyIds = propertyDetails.getIdItem();
        // Ids of zero or below count as absent. The plan id is preferred, and the master property
        // id is sent only when there is no plan id.
        if (propertyIds.getPlanId() > 0) {
            contextMap.put("listing.PLANID", propertyIds.getPlanId());
        } else if (propertyIds.getMasterPropertyId() > 0) {
            contextMap.put("listing.MPRID", propertyIds.getMasterPropertyId());
        }

        Mls mlsBoard = propertyDetails.getMls();
        if (mlsBoard != null && Strings.isNonEmpty(mlsBoard.getAbbreviation())) {
            contextMap.put("listing.MLSSource", mlsBoard.getAbbreviation());
        }

        addCompainContextFromUrl(originatorUrl, contextMap);

        return contextMap;
    }

    /**
     * Adds nothing when the origin is not recognized. PUSH_NOTIFICATION, for example, adds
     * "AppCampaign.Push" = "generalpush".
     */
    private static void addCompainContextFromUrl(String originatorUrl, Map<String, Object> contextMap) {
        Referral referral = Referral.getReferralByUrl(originatorUrl);
        if (referral != null) {
            contextMap.put(referral.getPayloadKey(), referral.getPayloadValue());
        }
    }

    /**
     * Synchronized, so concurrent first calls build a single instance. forceNew replaces it, which
     * runs the SDK setup again and recomputes productPrefix.
     */
    public static synchronized Omniture getInstance(boolean forceNew) {
        if (gInstance == null || forceNew) {
            gInstance = new Omniture();
        }
        return gInstance;
    }

    public static synchronized Omniture getInstance() {
        return getInstance(false);
    }

    /**
     * A null stateName is ignored without sending anything. The caller's map is changed in place
     * before it is sent.
     */
    public static void trackState(AppStateName stateName, Map<String, Object> contextVal) {
        if (stateName != null) {
            lowcaseContextValue(contextVal);
            Analytics.trackState(stateName.getFullStateName(), contextVal);
        }
    }

    @SuppressLint("DefaultLocale")
	private static void lowcaseContextValue(Map<String, Object> contextVal) {
        if (contextVal != null) {
            for (String key : contextVal.keySet()) {
                Object val = contextVal.get(key);
                if (val instanceof String && val != null) {
                    contextVal.put(key, ((String) val).toLowerCase());
                }
            }
        }
    }
}

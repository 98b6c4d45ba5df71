/*
 * Builds Adobe Mobile analytics context-data maps from listings, search results and notification
 * taps, then sends them as states or actions through Analytics.trackState and
 * Analytics.trackAction. Most builder methods clear and refill one static map, sData, and return
 * that same object. A caller must therefore pass the result to a track method before calling
 * another builder, or its contents are replaced. The add* helpers append listing, lead, referral
 * and push-campaign keys to whatever map they are given. The track methods add identity and
 * user-testing keys, lowercase string values, prefix the name with the product prefix loaded in
 * the constructor, then log and record the call; getInstance must run first so that prefix and the
 * SDK context are set.
 */
package com.belvelix.realtor.tracking;

import android.annotation.SuppressLint;
import android.net.Uri;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.google.gson.Gson;
import com.belvelix.androidlib.util.RealtorLog;
import com.belvelix.javalib.model.LeadFormsData;
import com.belvelix.javalib.model.ListingDetail;
import com.belvelix.javalib.model.domain.agent.AgentBrokerBranding;
import com.belvelix.javalib.model.domain.agent.LocalAgent;
import com.belvelix.javalib.model.domain.mls.Mls;
import com.belvelix.javalib.model.domain.notification.PropertyNotifications;
import com.belvelix.javalib.model.domain.property.ClientDisplayFlags;
import com.belvelix.javalib.model.domain.property.IdItem;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.main.activity.BringAppForegroundActivity;
import com.belvelix.realtor.prefs.CurrentUserStore;
import com.belvelix.realtor.prefs.EnvironmentStore;
import com.belvelix.realtor.prefs.SettingStore;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.criteria.BuySearchCriteria;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.search.criteria.LocationSearchCriteria;
import com.belvelix.realtor.search.criteria.RentSearchCriteria;
import com.belvelix.realtor.search.results.SearchResults;
import com.belvelix.realtor.tracking.events.NotificationTapEvent;
import com.belvelix.realtor.util.ThirdPartyAPICallRecorder;
import com.obdato.android.lib.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Omniture {
    public static final String TAG = Omniture.class.getSimpleName();
    /**
     * Shared Gson used only to turn the params map into the JSON text handed to
     * ThirdPartyAPICallRecorder.
     */
    private static final Gson gson = new Gson();
    /**
     * Lazily created singleton; building it is what configures the Adobe SDK and sets
     * sProductPrefix.
     */
    private static Omniture sInstance;
    /**
     * Put before every tracked name by prefixedName; only the constructor assigns it, so it stays
     * null until getInstance has run.
     */
    private static String sProductPrefix;
    /**
     * Read once, when the class is loaded; resetInstance reuses this value rather than reading the
     * environment again.
     */
    private static boolean sDebugLogging = EnvironmentStore.getInstance()
            .getBooleanForEnvironment(R.bool.debug_logging);
    /**
     * One map reused by most builders and by trackState with null params; every returned map is
     * this same object, so a second builder call changes what an earlier caller holds.
     */
    private static HashMap<String, Object> sData = new HashMap<String, Object>();

    private Omniture() {
        // The SDK gets the application context and its debug flag before anything is tracked; the
        // log line reports the SDK version and the loaded prefix.
        Config.setContext(MainApplication.getInstance().getBaseContext());
        Config.setDebugLogging(sDebugLogging);

        sProductPrefix = MainApplication.getInstance().getResources()
                .getString(R.string.omniture_src_value);

        RealtorLog.log(TAG, "init omniture {version:'" + Config.getVersion() + "'"
                + ", mProductPrefix:'" + sProductPrefix + "'}");

    }

    /**
     * Synchronized on the class so two threads cannot each build an instance and configure the SDK
     * twice.
     */
    public synchronized static Omniture getInstance() {
        if (sInstance == null) {
            sInstance = new Omniture();
        }

        return sInstance;
    }

    /**
     * Drops the singleton and builds a new one at once, which re-runs the SDK setup and reloads
     * the prefix resource string.
     */
    public synchronized static void resetInstance() {
        sInstance = null;

        getInstance();
    }

    /*
     * Helper functions for composing tracking objects
     */
    public static Map<String, Object> searchResultsParams(
            SearchResults searchResults, String referralId,
            NotificationTapEvent notificationTapEvent) {
        // Clearing first keeps keys from an earlier builder, such as listing.* from a card, out of
        // this search state.
        sData.clear();

        // List mode is labeled list-photo and also reports the turbo count when it is above zero;
        // every other display type counts as map.
        if (SettingStore.getInstance().getDisplayType() == SettingStore.DisplayType.LIST) {
            sData.put("global.pageType", "list-photo");
            if (searchResults.getTurboCount() > 0) {
                sData.put("search.turboCt", searchResults.getTurboCount());
            }
        } else {
            sData.put("global.pageType", "map");
        }

        // Holds searchResults.size() for now; the put of getTotalCount further down replaces it
        // under the same key.
        sData.put("search.resultCount", searchResults.size());

        AbstractSearchCriteria criteria = searchResults.getSearchCriteria();
        // Only form-based criteria add location, status and type keys; other criteria get just
        // page type, result count, referral and push keys.
        if (criteria != null && criteria instanceof FormSearchCriteria) {
            sData.put("search.sortOrder", criteria.getSortStyle().getValue());

            LocationSearchCriteria locationSearchCriteria = null;
            String inputType = null;
            String geoType = null;

            FormSearchCriteria fsc = (FormSearchCriteria) criteria;
            FormSearchCriteria.LocationFormCriteriaType lfct = fsc
                    .getLocationFormCriteriaType();
            FormSearchCriteria.LocationFormCriteriaType locationFormCriteriaType = lfct;
            locationSearchCriteria = fsc
                    .getLocationSearchCriteria();

            // Maps how the location was entered to an input type and a geo type. RADIUS and CITY
            // choose the geo type by which field is filled: a city gives city, otherwise a state
            // gives state. RADIUS then falls back to gps, while CITY leaves geoType null. For
            // example, a ZIPCODE search yields inputType placename and geoType zip.
            switch (locationFormCriteriaType) {
                case RADIUS:
                    inputType = "pointradius";
                    if (Strings.isNotEmpty(locationSearchCriteria.getCity())) {
                        geoType = "city";
                    } else if (Strings.isNotEmpty(locationSearchCriteria.getState())) {
                        geoType = "state";
                    } else {
                        geoType = "gps";
                    }
                    break;
                case LATLONG_ZOOM_LEVEL:
                    inputType = "gps";
                    geoType = "gps";
                    break;
                case ADDRESS:
                    inputType = "placename";
                    geoType = "address";
                    break;
                case POLYGON:
                    inputType = "polygon";
                    geoType = "draw";
                    break;
                case ZIPCODE:
                    inputType = "placename";
                    geoType = "zip";
                    break;
                case CITY:
                    inputType = "placename";
                    if (Strings.isNotEmpty(locationSearchCriteria.getCity())) {
                        geoType = "city";
                    } else if (Strings.isNotEmpty(locationSearchCriteria.getState())) {
                        geoType = "state";
                    }

                    break;
                case MLSID:
                    inputType = "placename";
                    geoType = "MLS";
                    break;
            }

            // Null values are skipped, so the keys are absent rather than set to null.
            if (inputType != null) {
                sData.put("search.inputType", inputType);
            }

            if (geoType != null) {
                sData.put("search.geoType", geoType);
            }

            FormSearchCriteria formSearchCriteria = (FormSearchCriteria) criteria;
            LocationSearchCriteria locSc = formSearchCriteria
                    .getLocationSearchCriteria();

            // State and city are reported whenever present, whatever the criteria subtype.
            if (Strings.isNotEmpty(locSc.getState())) {
                sData.put("search.state", locSc.getState());
            }

            if (Strings.isNotEmpty(locSc.getCity())) {
                sData.put("search.city", locSc.getCity());
            }

            // Buy criteria choose status by precedence: new home plan first, then not for sale,
            // else for_sale. Rent criteria are always for_rent. Other form criteria add no status,
            // type or features.
            if (criteria instanceof BuySearchCriteria) {
                BuySearchCriteria buyCrit = (BuySearchCriteria) criteria;
                if (buyCrit.isNewHomePlan()) {
                    sData.put("search.propertyStatus", "new_home_plan");
                } else if (buyCrit.isNotForSale()) {
                    sData.put("search.propertyStatus", "not_for_sale");
                } else {
                    sData.put("search.propertyStatus", "for_sale");
                }

                sData.put("search.propertyType", buyCrit.getPropertyType());
                String searchFeatures = buyCrit.getFeatures();
                if (Strings.isNotEmpty(searchFeatures)) {
                    sData.put("search.features", searchFeatures);
                }
            } else if (criteria instanceof RentSearchCriteria) {
                RentSearchCriteria rentCrit = (RentSearchCriteria) criteria;

                sData.put("search.propertyStatus", "for_rent");
                sData.put("search.propertyType", rentCrit.getPropertyType());
                String searchFeatures = rentCrit.getFeatures();
                if (Strings.isNotEmpty(searchFeatures)) {
                    sData.put("search.features", searchFeatures);
                }
            }

            String sortOrder = formSearchCriteria.getSortStyle().getValue();
            if (Strings.isNotEmpty(sortOrder)) {
                sData.put("search.sortOrder", sortOrder);
            }

        }

        // getTotalCount replaces the size() value stored above under search.resultCount, so only
        // this value is sent.
        int size = searchResults.getTotalCount();
        sData.put("search.resultCount", size);

        // Referral and push keys are added last; an unrecognized referral or a null tap event adds
        // nothing.
        addReferral(referralId, sData);
        addPushCampaign(notificationTapEvent, sData);

        return sData;
    }

    /**
     * Does not clear sData: it only replaces global.pageType on whatever the previous builder
     * left, such as the search keys from searchResultsParams.
     */
    public static Map<String, Object> srpSummaryCardParams() {
        sData.put("global.pageType", "srp-summaryCard");
        return sData;
    }

    /**
     * Builds the context data for a listing card. It adds location, status, type and IDs first,
     * then card-only keys when trackCardData is true, then referral and push keys, and finally the
     * listing.* product, delivery and enhancement labels.
     */
    public static Map<String, Object> listingCardParams(ListingDetail listing,
            String referralId, String clickSource, int rank, boolean trackCardData,
            NotificationTapEvent notificationTapEvent) {
        sData.clear();

        sData.put("listing.price", listing.getPrice());

        String listingState = listing.getState();
        if (Strings.isNotEmpty(listingState)) {
            sData.put("listing.state", listingState);
        }

        String listingCounty = listing.getCounty();
        if (Strings.isNotEmpty(listingCounty)) {
            sData.put("listing.county", listingCounty);
        }

        String listingCity = listing.getCity();
        if (Strings.isNotEmpty(listingCity)) {
            sData.put("listing.city", listingCity);
        }

        String listingZip = listing.getZip();
        if (Strings.isNotEmpty(listingZip)) {
            sData.put("listing.zip", listingZip);
        }

        String listingNeighborHood = listing.getNeighborhood();
        if (Strings.isNotEmpty(listingNeighborHood)) {
            sData.put("listing.neighborhood", listingNeighborHood);
        }

        sData.put("listing.propertyStatus", propertyStatus(listing));
        sData.put("listing.propertyType", listing.getPropertyType());
        sData.put("listing.sourceType", sourceType(listing));

        // Numeric IDs are sent only when positive, so zero is treated as absent.
        if (listing.getListingId() > 0) {
            sData.put("listing.id", listing.getListingId());
        }

        if (Strings.isNotEmpty(listing.getMlsId())) {
            sData.put("listing.MLSID", listing.getMlsId());
        }

        // A positive plan ID takes precedence, and mprID is sent only without one, so at most one
        // of the two keys appears.
        IdItem idItem = listing.getIdItem();
        if (idItem.getPlanId() > 0) {
            sData.put("listing.PLANID", idItem.getPlanId());
        } else if (idItem.getMprId() > 0) {
            sData.put("listing.mprID", idItem.getMprId());
        }

        Mls mls = listing.getMls();
        if (mls != null && Strings.isNotEmpty(mls.getName())) {
            sData.put("listing.MLSSource", mls.getName());
        }

        // Card-only keys. clickSource is matched ignoring case, so LIST or list gives list_card
        // and map gives map_card; any other source adds no key.
        if (trackCardData) {
            if (Strings.isNotEmpty(clickSource)) {
                if (clickSource.equalsIgnoreCase("LIST")) {
                    sData.put("listing.clickSource", "list_card");
                }
                if (clickSource.equalsIgnoreCase("Map")) {
                    sData.put("listing.clickSource", "map_card");
                }
            }

            // A rank of zero or below is omitted.
            if (rank > 0) {
                sData.put("listing.rank", rank);
            }

            // Any non-empty turbo ID marks the card turbo-active; otherwise it is organic.
            if (Strings.isNotEmpty(listing.getTurboId())) {
                sData.put("listing.turboStatus", "turbo-active");
            } else {
                sData.put("listing.turboStatus", "organic");
            }
        }

        addReferral(referralId, sData);
        addPushCampaign(notificationTapEvent, sData);

        // Passing forLead false makes these helpers write listing.* keys instead of leads.* keys.
        addProductType(listing, sData, false);
        addLeadDelivery(listing, sData, false);
        addLeadEnhancements(listing, sData, false);
        addEnhancements(listing, sData);

        return sData;
    }

    /**
     * Collects product-type labels from the listing's offer tags and offer string. The labels are
     * joined under leads.productType or listing.productType, chosen by forLead; nothing is written
     * when no label applies.
     */
    public static void addProductType(ListingDetail listing,
            Map<String, Object> params,
            boolean forLead) {

		/*
         * Set Product Type
		 */
        List<String> offerTags = listing.getOfferTags();
        List<String> productTypes = new ArrayList<String>();
        // Offer tags count only for for-sale listings that are not new home plans, or for MLS
        // listings. Each tag adds its label in the fixed order below, and both lead tags collapse
        // into a single lead.agent. For example, tags core.office and lead.agent on a for-sale
        // listing give lead.agent then core.office.
        if (offerTags != null && offerTags.size() > 0
                && ((listing.isForSale() && !listing.isNewHomePlan()) || listing.isMls())) {
            if (offerTags.contains("lead.agent")
                    || offerTags.contains("listing_owner_lead.agent")) {
                productTypes.add("lead.agent");
            }
            if (offerTags.contains("listing_owner_lead.broker")) {
                productTypes.add("lead.broker");
            }
            if (offerTags.contains("listing_owner_brand.agent")) {
                productTypes.add("brand.agent");
            }
            if (offerTags.contains("listing_owner_brand.broker")) {
                productTypes.add("brand.broker");
            }
            if (offerTags.contains("core.broker")) {
                productTypes.add("core.broker");
            }
            if (offerTags.contains("core.agent")) {
                productTypes.add("core.agent");
            }
            if (offerTags.contains("core.office")) {
                productTypes.add("core.office");
            }
            if (offerTags.contains("basic_opt_in")) {
                productTypes.add("basic_opt_out");
            }
            if (offerTags.contains("basic_opt_out")) {
                productTypes.add("basic_opt_in");
            }
            if (offerTags.contains("showcase_choice")) {
                productTypes.add("showcase_choice");
            }
        }
        // Without matching offer tags, fall back to the offer string of non-turbo listings
        if (listing.getTurboInfo() != null) {
            // The offer-string fallback runs only when turbo info is present, the listing is not
            // turbo and no tag produced a label. showcase is checked before basic, so an offer
            // containing both gives showcase.
            if (!listing.getTurboInfo().isTurbo()) {
                if (productTypes.isEmpty()) {
                    String offerStr = listing.getOffer();
                    if (offerStr != null) {
                        String offerStrLow = offerStr.toLowerCase();
                        if (offerStrLow.contains("showcase")) {
                            productTypes.add("showcase");
                        } else if (offerStrLow.contains("basic")) {
                            productTypes.add("basic");
                        }
                    }
                }
            }
        }

        // Off-market states add basic after any tag labels; for example, a recently sold MLS
        // listing tagged core.agent ends with core.agent then basic.
        if (listing.isRecentlySold() || listing.isNotForSale() ||
                listing.isJustTakenOffMarket()) {
            productTypes.add("basic");
        }

        if (!productTypes.isEmpty()) {
            if (forLead) {
                params.put("leads.productType", Strings.join(productTypes));
            } else {
                params.put("listing.productType", Strings.join(productTypes));
            }
        }
    }

    /**
     * Lists which branding pieces the listing carries and writes them joined as
     * listing.enhancements; a listing without branding, or with none of these pieces, adds no key.
     */
    private static void addEnhancements(ListingDetail listing, Map<String, Object> params) {
        AgentBrokerBranding branding = listing.getBranding();
        if (branding == null) {
            return;
        }

        List<String> enhancements = new ArrayList<String>();
        // Only one slogan is reported, and an agent slogan hides a broker slogan.
        if (branding.getAgentSlogan() != null) {
            enhancements.add("agent-slogan-top");
        } else if (branding.getBrokerSlogan() != null) {
            enhancements.add("broker-slogan-top");
        }

        if (branding.getAgentPhoto() != null) {
            enhancements.add("agent-photo-top");
        }

        if (branding.getAgentBottomPhoto() != null) {
            enhancements.add("agent-photo-btm");
        }

        // On a new home plan the broker photo and broker phone are labeled builder-photo and
        // builder-phone. A broker phone on any other listing is not reported.
        if (branding.getBrokerPhoto() != null) {
            if (listing.isNewHomePlan()) {
                enhancements.add("builder-photo");
            } else {
                enhancements.add("broker-photo-btm");
            }
        }

        if (branding.getBrokerPhone() != null && listing.isNewHomePlan()) {
            enhancements.add("builder-phone");
        }

        if (branding.getAgentPhone() != null) {
            enhancements.add("agent-phone-btm");
        }

        if (!enhancements.isEmpty()) {
            params.put("listing.enhancements", Strings.join(enhancements));
        }
    }

    /**
     * Picks one lead-delivery label by precedence. A turbo listing is turbo whatever its offer;
     * otherwise the lowercased offer is searched for co_broke, advantage_pro, showcase and basic,
     * in that order. For example, an offer of Showcase_Basic lowercases to showcase_basic and
     * yields showcase.
     */
    private static void addLeadDelivery(ListingDetail listing, Map<String, Object> params,
            boolean forLead) {
        String offerStr = null;
        if (listing.getOffer() != null) {
            offerStr = listing.getOffer().toLowerCase();
        }
        String leadDelivery = null;
        if (listing.getTurboInfo() != null && listing.getTurboInfo().isTurbo()) {
            leadDelivery = "turbo";
        } else if (offerStr != null && offerStr.contains("co_broke")) {
            leadDelivery = "co_broke";
        } else if (offerStr != null && offerStr
                .contains("advantage_pro")) {
            leadDelivery = "advantage_pro";
        } else if (offerStr != null && offerStr
                .contains("showcase")) {
            leadDelivery = "showcase";
        } else if (offerStr != null && offerStr
                .contains("basic")) {
            leadDelivery = "basic";
        }

        // The key prefix follows forLead, as in addProductType.
        if (!Strings.isEmpty(leadDelivery)) {
            if (forLead) {
                params.put("leads.leadDelivery", leadDelivery);
            } else {
                params.put("listing.leadDelivery", leadDelivery);
            }
        }
    }

    /**
     * Builds lead-enhancement labels from the display flags and the advertising lead form, then
     * writes them joined under the leads.* or listing.* key chosen by forLead.
     */
    private static void addLeadEnhancements(ListingDetail listing, Map<String, Object> params,
            boolean forLead) {
        List<String> enhancements = new ArrayList<String>();

        ClientDisplayFlags clientDisplayFlags = listing.getClientDisplayFlags();

        // With display flags present, exactly one of choice or classic is added, then rcm when
        // set; without flags neither appears.
        if (clientDisplayFlags != null) {
            if (clientDisplayFlags.isChoice()) {
                enhancements.add("choice");
            } else {
                enhancements.add("classic");
            }

            if (clientDisplayFlags.isRcm()) {
                enhancements.add("rcm");
            }
        }

        // Listing Agent
        LeadFormsData.LeadForm leadForm = listing
                .getLeadForm(LeadFormsData.LeadFormType.SHOWCASE_SELECT);
        // The showcase-select form is preferred, and the choice form is used only when no
        // showcase-select form exists.
        if (leadForm == null) {
            leadForm = listing.getLeadForm(LeadFormsData.LeadFormType.CHOICE);
        }

        // listing and local are considered only for an enabled form with at least one agent. For
        // example, an enabled form whose agents include a listing agent, on a listing with local
        // agents, adds listing then local.
        if (leadForm != null && leadForm.isEnabled()) {
            List<LeadFormsData.LeadForm.Agent> advertisingAgents = leadForm.getAgents();

            if (advertisingAgents != null && !advertisingAgents.isEmpty()) {
                boolean foundListingAgent = false;

                // Stops at the first listing agent, since one is enough to add the label.
                for (LeadFormsData.LeadForm.Agent agent : advertisingAgents) {
                    if (agent.isListingAgent) {
                        foundListingAgent = true;
                        break;
                    }
                }
                if (foundListingAgent) {
                    enhancements.add("listing");
                }
                // Local Agent
                List<LocalAgent> localAgents = listing.getLocalAgents();
                if (localAgents != null && localAgents.size() > 0) {
                    enhancements.add("local");
                }
            }
        }

        if (enhancements.size() > 0) {
            if (forLead) {
                params.put("leads.leadEnhancements", Strings.join(enhancements));
            } else {
                params.put("listing.leadEnhancements", Strings.join(enhancements));
            }
        }
    }

    /**
     * Adds facetsUsed to sData without clearing it, listing each true flag in fixed order. With
     * radius and price true, the joined list holds radius then price. The key is written even when
     * every flag is false.
     */
    public static Map<String, Object> facetsParams(boolean radius,
            boolean price, boolean beds, boolean baths, boolean pets,
            boolean propertyType, boolean options, boolean showMe) {
        List<String> facetsList = new ArrayList<String>();

        if (radius) {
            facetsList.add("radius");
        }
        if (price) {
            facetsList.add("price");
        }
        if (beds) {
            facetsList.add("bed");
        }
        if (baths) {
            facetsList.add("baths");
        }
        if (pets) {
            facetsList.add("pets");
        }
        if (propertyType) {
            facetsList.add("property_type");
        }
        if (options) {
            facetsList.add("options");
        }
        if (showMe) {
            facetsList.add("show_me");
        }
        sData.put("facetsUsed", Strings.join(facetsList));
        return sData;
    }

    /**
     * Builds the context data for a lead. GUID, state, zip and turbo status go under leads.*,
     * status and source type under listing.*, and the product, delivery and enhancement labels are
     * written with forLead true.
     */
    public static Map<String, Object> leadParams(ListingDetail listing) {

        sData.clear();

        String listingGuid = listing.getGuid();
        if (Strings.isNotEmpty(listingGuid)) {
            sData.put("leads.GUID", listingGuid);
        }

        String listingState = listing.getState();
        if (Strings.isNotEmpty(listingState)) {
            sData.put("leads.state", listingState);
        }

        String listingZip = listing.getZip();
        if (Strings.isNotEmpty(listingZip)) {
            sData.put("leads.zip", listingZip);
        }

        sData.put("listing.propertyStatus", propertyStatus(listing));

        sData.put("listing.sourceType", sourceType(listing));

        // Same turbo rule as cards, but it is always sent here, under leads.turboStatus.
        if (Strings.isNotEmpty(listing.getTurboId())) {
            sData.put("leads.turboStatus", "turbo-active");
        } else {
            sData.put("leads.turboStatus", "organic");
        }

        addProductType(listing, sData, true);
        addLeadDelivery(listing, sData, true);
        addLeadEnhancements(listing, sData, true);

        return sData;
    }

    /**
     * Smaller listing map holding only product type, status and source type, with no location, ID
     * or card keys.
     */
    public static Map<String, Object> listingParams(ListingDetail listing) {
        sData.clear();
        addProductType(listing, sData, false);
        sData.put("listing.propertyStatus", propertyStatus(listing));
        sData.put("listing.sourceType", sourceType(listing));
        return sData;
    }

    /**
     * The first matching flag wins, in the order shown, and a listing with none of them is
     * for_sale. For example, a new home plan that is also for rent reports new_home_plan.
     */
    private static String propertyStatus(ListingDetail listing) {
        String propertyStatus = "for_sale";
        if (listing.isNewHomePlan()) {
            propertyStatus = "new_home_plan";
        } else if (listing.isRecentlySold()) {
            propertyStatus = "recently_sold";
        } else if (listing.isForRent()) {
            propertyStatus = "for_rent";
        } else if (listing.isNotForSale()) {
            propertyStatus = "not_for_sale";
        } else if (listing.isJustTakenOffMarket()) {
            propertyStatus = "just_taken_off_market";
        }
        return propertyStatus;
    }

    /**
     * The first matching flag wins; community is checked before MLS, so a listing that is both
     * reports community. A listing matching none reports mls.
     */
    private static String sourceType(ListingDetail listing) {
        String sourceType = "mls";
        if (listing.isCommunity()) {
            sourceType = "community";
        } else if (listing.isMls()) {
            sourceType = "mls";
        } else if (listing.isUnit()) {
            sourceType = "unit";
        } else if (listing.isNewHomePlan()) {
            sourceType = "new_plan";
        } else if (listing.isCozy()) {
            sourceType = "cozy";
        } else if (listing.isCostar()) {
            sourceType = "costar";
        }
        return sourceType;
    }

    /**
     * Classifies the referral string and, when it is recognized, stores the referral's value under
     * its category key. For example, a move-rdc scheme link puts move-rdc under
     * AppCampaign.Schema.
     */
    private static void addReferral(String referral, Map<String, Object> params) {
        Referral referByUrl = Referral.fromUrl(referral);
        if (referByUrl != null) {
            params.put(referByUrl.getCategory(), referByUrl.getValue());
        }
    }

    /**
     * A null event adds no keys. Otherwise it marks the push campaign, the listing count and, for
     * the two known locations, where the notification was tapped.
     */
    private static void addPushCampaign(NotificationTapEvent event, Map<String, Object> params) {
        if (event != null) {
            params.put(Referral.PUSH_NOTIFICATION.getCategory(), Referral.PUSH_NOTIFICATION.getValue());
            params.put("AppCampaign.Push.listingCt", event.getListingCount());
            switch (event.getLocation()) {
                case TOP_DRAWER:
                    params.put("AppCampaign.Push.locationType", "drawer-top");
                    break;
                case LOCK_SCREEN:
                    params.put("AppCampaign.Push.locationType", "drawer-locked");
                    break;
            }
            // Message types other than new listing and price decrease leave the message-type key
            // unset.
            switch (event.getType()) {
                case NEW_LISTING:
                    sData.put("AppCampaign.Push.messageType", "new-listing");
                    break;
                case PRICE_DECREASE:
                    sData.put("AppCampaign.Push.messageType", "price-reduced");
                    break;
            }
        }
    }

    /**
     * Builds notification context data: the listing count always, plus a message type for the two
     * known notification types.
     */
    public static Map<String, Object> notificationParams(int listingsCount, PropertyNotifications.Notification.Type type) {
        sData.clear();
        sData.put("notifications.listingCt", listingsCount);
        switch (type) {
            case NEW_LISTING:
                sData.put("ui.notifications.messageType", "new-listing");
                break;
            case PRICE_DECREASE:
                sData.put("ui.notifications.messageType", "price-reduced");
                break;
        }
        return sData;
    }

    /*
     * Tracking functions
     */
    public static void trackState(AppStateName appStateName,
            Map<String, Object> params) {
        // Sends a page state, and a null name sends nothing. Null params fall back to the cleared
        // shared map, so any builder output still held in sData is discarded.
        if (appStateName == null) {
            return;
        }

        if (params == null) {
            sData.clear();
            params = sData;
        }

        // Check the authentication status of the user
        if (CurrentUserStore.getInstance().isSignedIn()) {
            // customer registered
            params.put("identity.status", "registered");
            params.put("identity.ID", CurrentUserStore.getInstance().getUserId());

            // Customer registered by means of facebook
            if(CurrentUserStore.getInstance().isFacebookLogin()){
                params.put("identity.status.Type","fb");
            }
        }
        else{
            params.put("identity.status", "not-registered");
        }


        // User-testing keys go in before lowercasing, and lowercasing runs last, so every String
        // value sent, including identity and segment labels, is lowercase. For example, a city of
        // Austin goes out as austin.
        addUserTesting(params);
        lowercaseValues(params);


        // The SDK receives the prefixed name, for example prefix:srp for AppStateName.SRP, where
        // prefix is the omniture_src_value resource string.
        String stateName = prefixedName(appStateName);
        Analytics.trackState(stateName, params);

        logState(stateName, params);
        // Records the same name, with the params as JSON, after the SDK call, so the record
        // matches what was sent.
        ThirdPartyAPICallRecorder.record(TAG, "trackState", stateName, gson.toJson(params));
    }

    public static void trackAction(AppAction action, Map<String, Object> params) {
        // Unlike trackState, null params get a fresh map instead of sData, and no identity keys
        // are added.
        if (action == null) {
            return;
        }

        if (params == null) {
            params = new HashMap<String, Object>();
        }

        addUserTesting(params);
        lowercaseValues(params);

        String actionName = prefixedName(action);
        Analytics.trackAction(actionName, params);

        logAction(actionName, params);
        ThirdPartyAPICallRecorder.record(TAG, "trackAction", actionName, gson.toJson(params));
    }

    /**
     * Sets only ui.propertyStatus; the value is lowercased later if it goes through trackState or
     * trackAction.
     */
    public static Map<String, Object> uiPropertyStatusParams(String propertyStatus) {
        sData.clear();

        sData.put("ui.propertyStatus", propertyStatus);

        return sData;
    }

    /**
     * Sends the login action with no context data, so it carries no user-testing or identity keys
     * and is not passed to ThirdPartyAPICallRecorder.
     */
    public static void trackLogin(Login login) {
        if (login == null) {
            return;
        }

        Analytics.trackAction(prefixedName(login), null);

        logAction(prefixedName(login), null);
    }

    /**
     * Works like trackLogin, for navigation menu items.
     */
    public static void trackNaviMenu(NaviMenu naviMenu) {
        if (naviMenu == null) {
            return;
        }

        Analytics.trackAction(prefixedName(naviMenu), null);

        logAction(prefixedName(naviMenu), null);
    }

    /*
     * Helper methods
     */

    @SuppressLint("DefaultLocale")
    private static void lowercaseValues(Map<String, Object> params) {
        // Lowercases each String value in place and leaves non-string values, such as counts and
        // prices, as they are. For a HashMap, replacing the value of an existing key while
        // iterating keySet does not change the map's structure, so the loop does not throw
        // ConcurrentModificationException.
        if (params == null) {
            return;
        }

        Set<String> keys = params.keySet();
        for (String key : keys) {
            Object value = params.get(key);
            if (value instanceof String) {
                params.put(key, ((String) value).toLowerCase());
            }
        }
    }

    /**
     * Writes two A/B test segments. When params is not null, the ldp-to-ldp widget segment takes
     * segmentA, so the additional-info segment lands in segmentB. For example, with the widget
     * control flag and the additional-info-below flag, the map gets control:widget:ldp-to-ldp
     * under segmentA and var1:additional-info:below under segmentB.
     */
    private static void addUserTesting(Map<String, Object> params) {
        if (params != null) {
            String segmentA = "userTesting.segmentA.name";
            if (SettingStore.getInstance().isLdpToLdpWidgetControl()) {
                params.put(segmentA, "control:widget:ldp-to-ldp");
            } else if (SettingStore.getInstance().isLdpToLdpWidgetVar1()) {
                params.put(segmentA, "var1:widget:ldp-to-ldp");
            } else {
                params.put(segmentA, "var2:widget:ldp-to-ldp");
            }
        }


        // Use the second segment slot when the first one is already taken
        String segmentKey;
        if (params.containsKey("userTesting.segmentA.name")) {
            segmentKey = "userTesting.segmentB.name";
        } else {
            segmentKey = "userTesting.segmentA.name";
        }
        // Flags are checked in the order below, above, position; with none set, the control label
        // is used.
        if (SettingStore.getInstance().isAdditionalInfoBelow()) {
            params.put(segmentKey, "var1:additional-info:below");
        } else if (SettingStore.getInstance().isAdditionalInfoAbove()) {
            params.put(segmentKey, "var2:additional-info:above");
        } else if (SettingStore.getInstance().isAdditionalInfoPosition()) {
            params.put(segmentKey, "var3:additional-info:position");
        } else {
            params.put(segmentKey, "control:additional-info");
        }


    }

    /**
     * Relies on each enum's toString returning its label; for example, NaviMenu.NAVI_SETTINGS
     * gives prefix:sliding-menu:settings.
     */
    private static String prefixedName(Object appStateName) {
        return sProductPrefix + ":" + appStateName;
    }

    /**
     * Logs one line per context entry; a null map logs just the state name.
     */
    private static void logState(String stateName, Map<String, Object> params) {
        if (params == null) {
            RealtorLog.log("Omniture", "state = " + stateName);
        } else {
            Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();

                RealtorLog.log("Omniture", "state = " + stateName
                        + " ,entry = " + entry.getKey() + " / " + entry.getValue());
            }
        }
    }

    /**
     * Same format as logState, labeled action.
     */
    private static void logAction(String actionName, Map<String, Object> params) {
        if (params == null) {
            RealtorLog.log("Omniture", "action = " + actionName);
        } else {
            Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();

                RealtorLog.log("Omniture", "action = " + actionName
                        + " ,entry = " + entry.getKey() + " / " + entry.getValue());
            }
        }
    }

    /*
     * State names
     */
    public static enum AppStateName {
        /**
         * Page state labels; toString returns the label, so prefixedName uses it directly, and
         * colons nest sections, as in my-acct:saved-listings.
         */
        LDP("ldp"),
        SRP("srp"),
        NOTIFICATIONS("notifications"),
        SETTINGS("settings"),
        FEEDBACK("feedback"),
        HELP("help"),
        WEBVIEW("webview"),
        MY_ACCOUNT_SAVED_LISTINGS("my-acct:saved-listings"),
        MY_ACCOUNT_SAVED_SEARCHES("my-acct:saved-searches"),
        MY_ACCOUNT_RECENT_LISINGS("my-acct:recent-listings"),
        MY_ACCOUNT_RECENT_SEARCHES("my-acct:recent-searches"),
        ONBOARDING_STARTUP("start:onboarding"),
        ONBOARDING_LOCATION("onboarding:location"),
        ONBOARDING_SELECT_LOCATION("onboarding:select-location"),
        ONBOARDING_PRICE("onboarding:price"),
        ONBOARDING_BEDS("onboarding:beds"),
        ONBOARDING_PETS("onboarding:pets"),
        ONBOARDING_NOTIFICATIONS("onboarding:notif"),
        ONBOARDING_NO_NOTIF_CONFIRM("onboarding:no-notif-confirm"),
        ONBOARDING_CREATE_ACCOUNT("onboarding:create-account"),
        ONBOARDING_LOGIN("onboarding:login"),
        ONBOARDING_LOGIN_FORGOT("onboarding:login:forgot-password"),
        LDP_ADVANTAGE_AGENT_PROFILE("ldp:advantage:agentProfile");
        private final String value;

        private AppStateName(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    /**
     * Each referral pairs a context-data key, the category, with the value sent under it;
     * addReferral and addPushCampaign write this pair.
     */
    private static enum Referral {
        GOOGLE_APP_INDEX("AppCampaign.Search", "appindex.google.us"), GOOGLE_NOW_CARD(
                "AppCampaign.Search", "nowcard.google.us"), GOOGLE_NOW_ACTION(
                "AppCampaign.Search", "language.appaction.google.us"), HTTP_DEEP_LINKING(
                "AppCampaign.Schema", "generalhttp"), MOVE_RDC_SCHEMA_LINK(
                "AppCampaign.Schema", "move-rdc"), PUSH_NOTIFICATION(
                "AppCampaign.Push", "generalpush");

        private String category;
        private String value;

        private Referral(String category, String value) {
            this.category = category;
            this.value = value;
        }

        public String getCategory() {
            return category;
        }

        public String getValue() {
            return value;
        }

        /**
         * Checks the two exact referral constants first, then the ref query parameter against the
         * two Google values, then the URI scheme. A ref of appindex.google.us therefore wins over
         * any scheme, and a move-rdc scheme with no matching ref gives MOVE_RDC_SCHEMA_LINK. Empty
         * input or no match returns null.
         */
        public static Referral fromUrl(String referralId) {

            RealtorLog.log(TAG, "getReferralByUrl(" + referralId + ")");

            if (Strings.isNotEmpty(referralId)) {

                if (BringAppForegroundActivity.PUSH_NOTIFICATION_REFERRAL
                        .equalsIgnoreCase(referralId)) {
                    return PUSH_NOTIFICATION;
                }

                if (BringAppForegroundActivity.GOOGLE_NOW_ACTION_REFERRAL
                        .equalsIgnoreCase(referralId)) {
                    return GOOGLE_NOW_ACTION;
                }

                Uri referral = Uri.parse(referralId);

                // A missing ref parameter comes back null, and equalsIgnoreCase(null) is false, so
                // the scheme checks still run.
                String query = referral.getQueryParameter("ref");
                if (GOOGLE_APP_INDEX.getValue().equalsIgnoreCase(query)) {
                    return GOOGLE_APP_INDEX;
                } else if (GOOGLE_NOW_CARD.getValue().equalsIgnoreCase(query)) {
                    return GOOGLE_NOW_CARD;
                }

                String scheme = referral.getScheme();
                // The scheme is compared ignoring case, and only http and move-rdc are recognized.
                if ("http".equalsIgnoreCase(scheme)) {
                    return HTTP_DEEP_LINKING;
                } else if ("move-rdc".equalsIgnoreCase(scheme)) {
                    return MOVE_RDC_SCHEMA_LINK;
                }
            }

            return null;
        }
    }

    public static enum Login {
        /**
         * Action names sent by trackLogin for sign-up, sign-in, Facebook sign-in and sign-out.
         */
        LOGIN_SIGN_UP("identity:auth:signUp"), LOGIN_SIGN_IN(
                "identity:auth:signIn"), LOGIN_SIGN_IN_FB(
                "identity:auth:signIn-fb"), LOGIN_SIGN_OUT(
                "identity:auth:signOut");

        private final String name;

        private Login(String s) {
            name = s;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static enum NaviMenu {
        /**
         * Action names sent by trackNaviMenu for sliding menu items; NAVI_NOTIF_SEARCH_RESULTS is
         * labeled rental-alerts.
         */
        NAVI_FOR_SALE("sliding-menu:for-sale"), NAVI_FOR_RENT(
                "sliding-menu:for-rent"), NAVI_RECENTLY_SOLD(
                "sliding-menu:recently-sold"), NAVI_NOTIF_SEARCH_RESULTS(
                "sliding-menu:rental-alerts"), NAVI_NOTIFICATIONS(
                "sliding-menu:notifications"), NAVI_SAVED_LISTINGS(
                "sliding-menu:saved-listings"), NAVI_SAVED_SEARCHES(
                "sliding-menu:saved-searches"), NAVI_CONTACTED_LISTINGS(
                "sliding-menu:contacted-listings"), NAVI_RECENTLY_VIEWED(
                "sliding-menu:recently-viewed"), NAVI_RECENTLY_SEARCHED(
                "sliding-menu:recently-searched"), NAVI_LOG_OUT(
                "sliding-menu:log-out"), NAVI_LOG_IN("sliding-menu:login"), NAVI_SETTINGS(
                "sliding-menu:settings"), NAVI_RATE_THIS_APP(
                "sliding-menu:rate-app"), NAVI_APP_FEEDBACK(
                "sliding-menu:app-feedback");

        private final String name;

        private NaviMenu(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /*
     * Action names
     */
    public static enum AppAction {
        /**
         * Action names passed to trackAction; prefixedName turns LEADS into prefix:leads, for
         * example. Only context values are lowercased, not the name, so mixed-case labels such as
         * ui:notifications:settings:to-realTime are sent as written.
         */
        SRP("srp"), SRP_FACETS("srp:facets"), SRP_SAVE_LISTING_LOGGED_IN(
                "srp:result:saved"), SRP_SAVE_SEARCH_LOGGED_IN(
                "srp:saved-search"), SRP_SAVE_LISTING_LOGGED_OUT(
                "ui:srp:result:save"), SRP_SAVE_SEARCH_LOGGED_OUT(
                "ui:srp:save-search"), SRP_FILTER_TEXT("ui:srp:filter-text"), LOCAL_AGENT_CLICK("ldp:advantage:local:headshot"), LISTING_AGENT_CLICK("ldp:advantage:listing:headshot"), LDP_SAVE_LISTING_LOGGED_IN(
                "ldp:saved:listing"), LDP_SAVE_NOTE_LOGGED_IN("ldp:saved:note"), LDP_CRAB_WALK_LEFT(
                "ui:ldp:nav:prev"), LDP_CRAB_WALK_RIGHT("ui:ldp:nav:next"), LDP_SAVE_LISTING_LOGGED_OUT(
                "ui:ldp:save:listing"), LDP_SAVE_NOTE_LOGGED_OUT(
                "ui:ldp:save:note"), LDP_SHARE_EMAIL("ui:ldp:share:email"), LDP_SHARE_TEXT(
                "ui:ldp:share:text"), LDP_PHONE("ui:ldp:phone"), LDP_HOMES_IN_THIS_AREA(
                "ui:ldp:bottom:properties-in-this-area:thumb"), LDP_HOMES_IN_THIS_AREA_MORE(
                "ui:ldp:bottom:properties-in-this-area:more"), LDP_HOMES_IN_THIS_AREA_SWIPE(
                "ui:ldp:bottom:properties-in-this-area:gesture-1st"), LDP_SIMILAR_HOMES_IN_THIS_AREA(
                "ui:ldp:bottom:similiar:thumb"), LDP_SIMILAR_HOMES_SWIPE(
                "ui:ldp:bottom:similiar:gesture-1st"), LDP_PROMINENT_CTA_CLICK(
                "ui:ldp:under-hero:contact-agent"),
        LDP_SCHOOL_DETAILS_CLICK("ui:ldp:schools:details"),
        SCHOOLS_SEARCH_BY_SCHOOL("ui:ldp:schools:details:search-by-school"),
        SCHOOLS_SEARCH_BY_DISTRICT("ui:ldp:schools:details:search-by-district"),
        LEADS("leads"),
        NOTIF_CARD_TAP("ui:notifications:card"),
        NOTIF_SETTINGS_BUTTON_TAP("ui:notifications:settings"),
        NOTIF_SETTINGS_IMPRESSION("modal:notification-selection"),
        NOTIF_SETTINGS_FREQ_IMMEDIATE("ui:notifications:settings:to-realTime"),
        NOTIF_SETTINGS_FREQ_ONCE_A_DAY("ui:notifications:settings:to-daily"),
        NOTIF_SETTINGS_FREQ_DISABLED("ui:notifications:settings:to-never"),
        LDP_CONTACT_AGENT_LEAD_SUBMISSION_BUTTON("ui:ldp:persistant-cta:bottom:contact"),
        ASK_A_QUESTION_CTA_SCHOOLS("ui:ldp:schools:contact"),
        ASK_A_QUESTION_CTA_KEY_FACTS("ui:ldp:key-facts:contact"),
        MONTHLY_COST("ui:ldp:monthly-cost");

        private final String name;

        private AppAction(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

}

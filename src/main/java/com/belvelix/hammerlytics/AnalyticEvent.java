/*
 * Holds one analytics event: an action, two read-only maps keyed by Action.Globals and
 * Action.Extras, and a flag for experiment tracking. Values are stored as Object, so each getter
 * looks up one key and casts the result to the type it returns. An absent key gives null, and a
 * value of another type throws ClassCastException at the call. A few getters turn a missing value
 * into a default or accept two stored forms. Consumers that handle the event record their class
 * name in a shared set through registerConsumer.
 */
package com.belvelix.hammerlytics;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.ButtonType;
import com.belvelix.realtor_core.network.tracking.enums.CurrentView;
import com.belvelix.realtor_core.network.tracking.enums.Element;
import com.belvelix.realtor_core.network.tracking.enums.Env;
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource;
import com.belvelix.realtor_core.network.tracking.enums.LeadType;
import com.belvelix.realtor_core.network.tracking.enums.PageName;
import com.belvelix.realtor_core.network.tracking.enums.Section;
import com.belvelix.realtor_core.network.tracking.enums.Source;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serializing an instance also serializes both maps and every value in them, so values placed in
 * globals or extras must themselves be Serializable for that to succeed.
 */
public class AnalyticEvent implements Serializable {

    /**
     * Log tag used only by getAdditionalData when reading additional data fails.
     */
    private static final String TAG = AnalyticEvent.class.getSimpleName();

    @Expose
    public final Map<Action.Globals, Object> mGlobals;
    /**
     * Event-specific values keyed by Action.Extras; the getter for each key decides the type that
     * key must hold.
     */
    @Expose
    public final Map<Action.Extras, Object> mExtras;
    @Expose
    public final Action mAction;
    /**
     * Set once by the constructor and read back by getTrackForExperiment; it is stored outside
     * both maps.
     */
    @Expose
    public final boolean mTrackForExperiment;
    /**
     * Names of consumer classes registered for this event. Unlike the maps, this set is public and
     * mutable, and as a Set it keeps one entry per simple class name.
     */
    @Expose
    public final Set<String> consumers = new HashSet<>();

    public AnalyticEvent(@NonNull Action action, @NonNull Map<Action.Globals, Object> globals, @NonNull Map<Action.Extras, Object> extras, boolean trackForExperiment) {
        // The maps are wrapped, not copied: nobody can change them through this event, but later
        // changes the caller makes to its own maps show through here.
        mGlobals = Collections.unmodifiableMap(globals);
        mExtras = Collections.unmodifiableMap(extras);
        mAction = action;
        mTrackForExperiment = trackForExperiment;
    }

    /**
     * Like the other plain getters, this returns null when the key was never put and throws
     * ClassCastException if another type was stored under it.
     */
    public String getAFDeepLinkStatus() {
        return (String) mExtras.get(Action.Extras.AF_DEEP_LINK_STATUS);
    }

    public String getAFOriginalDeepLink() {
        return (String) mExtras.get(Action.Extras.AF_ORIGINAL_DEEP_LINK);
    }

    public String getAFResolvedDeepLink() {
        return (String) mExtras.get(Action.Extras.AF_RESOLVED_DEEP_LINK);
    }

    public String getAbTestId() {
        return (String) mExtras.get(Action.Extras.AB_TEST_ID);
    }

    public Action getAction() {
        return mAction;
    }

    @NonNull
    public Map<String, String> getAdditionalData() {
        // The cast to Map<String, String> is unchecked, so only a non-Map value fails here and is
        // logged at debug level. A Map with other entry types passes and fails later, where its
        // entries are read as strings.
        try {
            @SuppressWarnings("unchecked") Map<String, String> additionalData = (Map<String, String>) mExtras.get(Action.Extras.ADDITIONAL_DATA);
            // A missing entry becomes an empty map, so callers can iterate without a null check;
            // that empty map rejects puts.
            return additionalData != null ? additionalData : Collections.emptyMap();
        } catch (Exception e) {
            RealtorLog.d(TAG, "Error getting additional data", e);
            return Collections.emptyMap();
        }
    }

    public String getAddress() {
        return (String) mExtras.get(Action.Extras.ADDRESS);
    }

    public String getAgentAdvertiserId() {
        return (String) mExtras.get(Action.Extras.ADVERTISER_ID);
    }

    public String getAgentAssignmentFulFillmentId() {
        return (String) mExtras.get(Action.Extras.AGENT_ASSIGNMENT_FULFILLMENT_ID);
    }

    public String getAgentAssignmentId() {
        return (String) mExtras.get(Action.Extras.ASSIGNMENT_ID);
    }

    public String getAgentProfileDetails() {
        return (String) mExtras.get(Action.Extras.AGENT_PROFILE_DETAILS);
    }

    public String getAppLaunchUrl() {
        return (String) mExtras.get(Action.Extras.APP_LAUNCH_URL);
    }

    /**
     * App, device, network, member, environment, package and remote config values come from
     * mGlobals; every other keyed getter reads mExtras.
     */
    public String getAppName() {
        return (String) mGlobals.get(Action.Globals.APP_NAME);
    }

    /**
     * The value must be stored as an Integer; a Long or a String under APP_VERSION_CODE would
     * throw here.
     */
    public Integer getAppVersionCode() {
        return (Integer) mGlobals.get(Action.Globals.APP_VERSION_CODE);
    }

    public String getAppVersionName() {
        return (String) mGlobals.get(Action.Globals.APP_VERSION_NAME);
    }

    public String getAssetId() {
        return (String) mExtras.get(Action.Extras.ASSET_ID);
    }

    /**
     * Package-private, unlike every other getter, so only code in com.belvelix.hammerlytics can
     * read it.
     */
    String getBookingDateCurrentDate() {
        return (String) mExtras.get(Action.Extras.PCX_BOOKING_DATE_CURRENT_DATE);
    }

    public String getBounds() {
        return (String) mExtras.get(Action.Extras.BOUNDS);
    }

    public String getBrandExperience() {
        return (String) mExtras.get(Action.Extras.BRAND_EXPERIENCE);
    }

    /**
     * The ButtonType, Element, Env, LeadType, PageName, Section and Source getters expect the enum
     * constant itself; none of them converts a stored name string.
     */
    public ButtonType getButtonType() {
        return (ButtonType) mExtras.get(Action.Extras.BUTTON_TYPE);
    }

    /**
     * The feed getters read keys prefixed FEED_: FEED_CARD_TYPE here, FEED_RESOURCE_TYPE in
     * getResourceType and FEED_UPDATE_TYPE in getUpdateType, so trace a value by its key, not by
     * the getter name.
     */
    public String getCardType() {
        return (String) mExtras.get(Action.Extras.FEED_CARD_TYPE);
    }

    public String getChatEnabled() {
        return (String) mExtras.get(Action.Extras.CHAT_ENABLED);
    }

    public String getCityState() {
        return (String) mExtras.get(Action.Extras.CITY_STATE);
    }

    public String getClickAction() {
        return (String) mExtras.get(Action.Extras.CLICK_ACTION);
    }

    public String getCommunicationDirection() {
        return (String) mExtras.get(Action.Extras.COMMUNICATION_DIRECTION);
    }

    public String getComponentLoad() {
        return (String) mExtras.get(Action.Extras.COMPONENT_LOAD);
    }

    public String getComponentName() {
        return (String) mExtras.get(Action.Extras.COMPONENT_NAME);
    }

    public String getConnectedAgentFlag() {
        return (String) mExtras.get(Action.Extras.CONNECTED_AGENT_FLAG);
    }

    /**
     * Returns the live set, not a copy, so anything a caller adds changes this event's consumer
     * list.
     */
    public Set<String> getConsumers() {
        return consumers;
    }

    public String getContactType() {return (String) mExtras.get(Action.Extras.CONTACT_TYPE); }

    public String getConversionType() {
        return (String) mExtras.get(Action.Extras.CONVERSION_TYPE);
    }

    /**
     * COUNT holds an Integer, while MESSAGE_COUNT, read by getMessageReadCount, holds a String.
     */
    public Integer getCount() {
        return (Integer) mExtras.get(Action.Extras.COUNT);
    }

    public String getCounty() {
        return (String) mExtras.get(Action.Extras.COUNTY);
    }

    public String getCreditScore() {
        return (String) mExtras.get(Action.Extras.CREDIT_SCORE);
    }

    /**
     * CURRENT_VIEW may hold either the enum or its name as a String. A String is converted with
     * valueOf and must match a constant's name exactly, case included, or IllegalArgumentException
     * is thrown. Null fails the instanceof test and comes back through the cast as null.
     */
    public CurrentView getCurrentView() {
        if (mExtras.get(Action.Extras.CURRENT_VIEW) instanceof String) {
            return CurrentView.valueOf((String) mExtras.get(Action.Extras.CURRENT_VIEW));
        } else {
            return (CurrentView) mExtras.get(Action.Extras.CURRENT_VIEW);
        }
    }

    public String getDeviceId() {
        return (String) mGlobals.get(Action.Globals.DEVICE_ID);
    }

    public String getDeviceManufacturer() {
        return (String) mGlobals.get(Action.Globals.DEVICE_MANUFACTURER);
    }

    public String getDeviceModel() {
        return (String) mGlobals.get(Action.Globals.DEVICE_MODEL);
    }

    public String getDynamicElements() {
        return (String) mExtras.get(Action.Extras.DYNAMIC_ELEMENTS);
    }

    public String getDynamicModules() {
        return (String) mExtras.get(Action.Extras.DYNAMIC_MODULES);
    }

    public Element getElement() {
        return (Element) mExtras.get(Action.Extras.ELEMENT);
    }

    public String getEmailPreference() {
        return (String) mExtras.get(Action.Extras.EMAIL_PREFERENCE);
    }

    public String getEmailSender() {
        return (String) mExtras.get(Action.Extras.EMAIL_SENDER);
    }

    public String getEndOfListProperty() {
        return (String) mExtras.get(Action.Extras.END_OF_LIST_REACHED);
    }

    /**
     * ENV in the extras and ENVIRONMENT in the globals are separate keys with separate types: Env
     * here, String in getEnvironment.
     */
    public Env getEnv() {
        return (Env) mExtras.get(Action.Extras.ENV);
    }

    public String getEnvironment() {
        return (String) mGlobals.get(Action.Globals.ENVIRONMENT);
    }

    /**
     * EXPAND_SEARCH_RESULT_COUNT is read as an Integer, while NUM_EXPANDED_SEARCH_RESULTS in the
     * next getter is read as a String.
     */
    public Integer getExpandSearchResultCount() {
        return (Integer) mExtras.get(Action.Extras.EXPAND_SEARCH_RESULT_COUNT);
    }

    public String getExpandedSearchResults() {
        return (String) mExtras.get(Action.Extras.NUM_EXPANDED_SEARCH_RESULTS);
    }

    /**
     * Returns the unmodifiable view itself; put or remove on it throws
     * UnsupportedOperationException.
     */
    public Map<Action.Extras, Object> getExtras() {
        return mExtras;
    }

    public String getFeatureKey() {
        return (String) mExtras.get(Action.Extras.FEATURE_KEY);
    }

    public String getFilters() {
        return (String) mExtras.get(Action.Extras.FILTERS);
    }

    public String getGclId() {
        return (String) mExtras.get(Action.Extras.GCL_ID);
    }

    /**
     * Also the unmodifiable view, so it is read-only for callers.
     */
    public Map<Action.Globals, Object> getGlobals() {
        return mGlobals;
    }

    public String getGranularPromotionType() {
        return (String) mExtras.get(Action.Extras.GRANULAR_PROMOTION_TYPE);
    }

    public String getImageUrl() {
        return (String) mExtras.get(Action.Extras.IMAGE_URL);
    }

    public String getInTestMode() {
        return (String) mExtras.get(Action.Extras.IN_TEXT_MODE);
    }

    /**
     * A missing flag reads as false; a stored Boolean is unboxed as it is.
     */
    public boolean getIsBuilderPromotion() {
        Boolean isBuilderPromotion = (Boolean) mExtras.get(Action.Extras.IS_BUILDER_PROMOTION);
        return isBuilderPromotion == null ? false : isBuilderPromotion;
    }

    /**
     * Same null-to-false rule as getIsBuilderPromotion.
     */
    public boolean getIsNHMlsLink() {
        Boolean isNHMlsLink = (Boolean) mExtras.get(Action.Extras.IS_NH_MLS_LINK);
        return isNHMlsLink == null ? false : isNHMlsLink;
    }

    public String getIsSaved() {
        return (String) mExtras.get(Action.Extras.IS_SAVED);
    }

    /**
     * Unlike the two flags above, this returns the boxed Boolean. A missing value is null here,
     * and unboxing it in a caller throws NullPointerException.
     */
    public Boolean getIsUnity() {
        return (Boolean) mExtras.get(Action.Extras.IS_UNITY);
    }

    /**
     * LDP_LAUNCH_SOURCE may hold the enum itself, which is returned unchanged, or a String passed
     * to LdpLaunchSource.fromString. An absent value also takes the fromString path, with null,
     * and any other stored type throws ClassCastException.
     */
    public LdpLaunchSource getLdpLaunchSource() {
        if (mExtras.get(Action.Extras.LDP_LAUNCH_SOURCE) instanceof LdpLaunchSource) {
            return (LdpLaunchSource) mExtras.get(Action.Extras.LDP_LAUNCH_SOURCE);
        }
        return LdpLaunchSource.fromString((String) mExtras.get(Action.Extras.LDP_LAUNCH_SOURCE));
    }

    public String getLdpOpenSections() {
        return (String) mExtras.get(Action.Extras.TEMP_LDP_OPEN_SECTIONS);
    }

    public String getLdpPropertyStatus() {
        return (String) mExtras.get(Action.Extras.LDP_PROPERTY_STATUS);
    }

    public String getLeadDelivery() {
        return (String) mExtras.get(Action.Extras.LEAD_DELIVERY);
    }

    public String getLeadEvent() {
        return (String) mExtras.get(Action.Extras.LEAD_EVENT);
    }

    public String getLeadFlow() {
        return (String) mExtras.get(Action.Extras.LEAD_FLOW);
    }

    public String getLeadFormName() {
        return (String) mExtras.get(Action.Extras.LEAD_FORM_NAME);
    }

    public String getLeadGuid() {
        return (String) mExtras.get(Action.Extras.LEAD_GUID);
    }

    public String getLeadListingType() {
        return (String) mExtras.get(Action.Extras.LEAD_LISTING_TYPE);
    }

    public String getLeadPlacement() {
        return (String) mExtras.get(Action.Extras.LEAD_PLACEMENT);
    }

    public String getLeadPlacementSuffix() {
        return (String) mExtras.get(Action.Extras.LEAD_PLACEMENT_SUFFIX);
    }

    public LeadType getLeadType() {
        return (LeadType) mExtras.get(Action.Extras.LEAD_TYPE);
    }

    public String getLinkName() {
        return (String) mExtras.get(Action.Extras.LINK_NAME);
    }

    public String getLinkPlacement() {
        return (String) mExtras.get(Action.Extras.LINK_PLACEMENT);
    }

    public String getLinkType() {
        return (String) mExtras.get(Action.Extras.LINK_TYPE);
    }

    public String getListingActivity() {
        return (String) mExtras.get(Action.Extras.LISTING_ACTIVITY);
    }

    public String getListingID() {
        return (String) mExtras.get(Action.Extras.LISTING_ID);
    }

    public String getLoadedComponents() {
        return (String) mExtras.get(Action.Extras.LOADED_COMPONENTS);
    }

    public String getMalPostion() {
        return (String) mExtras.get(Action.Extras.MAL_POSITION);
    }

    public String getMapLayers() {
        return (String) mExtras.get(Action.Extras.MAP_LAYERS);
    }

    /**
     * The List cast is unchecked, so element types are not verified here. A list of non-strings
     * fails only when an element is used as a String.
     */
    public List<String> getMapiTracking() {
        return (List<String>) mExtras.get(Action.Extras.MAPI_TRACKING);
    }

    public String getMatchMessage() {
        return (String) mExtras.get(Action.Extras.MATCH_MESSAGE);
    }

    public String getMatchResult() {
        return (String) mExtras.get(Action.Extras.MATCH_RESULT);
    }

    public String getMemberId() {
        return (String) mGlobals.get(Action.Globals.MEMBER_ID);
    }

    public String getMenuItem() {
        return (String) mExtras.get(Action.Extras.MENU_ITEM);
    }

    /**
     * A missing count reads as the string "0" rather than null, and the value stays a String, not
     * a number.
     */
    public String getMessageReadCount() {
        String messageReadCount = (String) mExtras.get(Action.Extras.MESSAGE_COUNT);
        return messageReadCount == null ? "0" : messageReadCount;
    }

    public String getMessageReadTimeUnix() {
        return (String) mExtras.get(Action.Extras.MESSAGE_READ_TIME_UNIX);
    }

    public String getModalName() {
        return (String) mExtras.get(Action.Extras.MODAL_NAME);
    }

    public String getModalTrigger() {
        return (String) mExtras.get(Action.Extras.MODAL_TRIGGER);
    }

    public String getMoveInDate() {
        return (String) mExtras.get(Action.Extras.MOVE_IN_DATE);
    }

    public String getMprId() {
        return (String) mExtras.get(Action.Extras.MPR_ID);
    }

    public String getNetworkName() {
        return (String) mGlobals.get(Action.Globals.NETWORK_NAME);
    }

    public String getNotForSaleLeads() {
        return (String) mExtras.get(Action.Extras.NOT_FOR_SALE_LEADS);
    }

    public String getNotificationOSLevelStatus() {
        return (String) mExtras.get(Action.Extras.NOTIFICATION_OS_LEVEL_STATUS);
    }

    public String getNotificationOptInDetail() {
        return (String) mExtras.get(Action.Extras.NOTIFICATION_OPT_IN_DETAIL);
    }

    public String getNotificationOptInFrequency() {
        return (String) mExtras.get(Action.Extras.NOTIFICATION_OPT_IN_FREQUENCY);
    }

    public String getNotificationOptInStatus() {
        return (String) mExtras.get(Action.Extras.NOTIFICATION_OPT_IN_STATUS);
    }

    public String getOpcityRental() {
        return mExtras.get(Action.Extras.OPCITY_RENTAL) == null ? null : (String) mExtras.get(Action.Extras.OPCITY_RENTAL);
    }

    public String getOrientation() {
        return (String) mExtras.get(Action.Extras.ORIENTATION);
    }

    public String getOriginalReferrer() {
        return (String) mExtras.get(Action.Extras.ORIGINAL_REFERRER);
    }

    public String getPackageName() {
        return (String) mGlobals.get(Action.Globals.PACKAGE_NAME);
    }

    public String getPageId() {
        return (String) mExtras.get(Action.Extras.PAGE_ID);
    }

    public PageName getPageName() {
        return (PageName) mExtras.get(Action.Extras.PAGE_NAME);
    }

    public Integer getPageNumber() {
        return (Integer) mExtras.get(Action.Extras.PAGE_NUMBER);
    }

    public String getPageState() {
        return (String) mExtras.get(Action.Extras.PAGE_STATE);
    }

    public String getPageType() {
        return (String) mExtras.get(Action.Extras.PAGE_TYPE);
    }

    public String getParityId() {
        return (String) mExtras.get(Action.Extras.PARITY_ID);
    }

    public String getPosition() {
        return (String) mExtras.get(Action.Extras.POSITION);
    }

    public String getPropertyId() {
        return (String) mExtras.get(Action.Extras.PROPERTY_ID);
    }

    /**
     * The PropertyIndex is read from the ID_ITEM key.
     */
    public PropertyIndex getPropertyIndex() {
        return (PropertyIndex) mExtras.get(Action.Extras.ID_ITEM);
    }

    public String getPropertyType() {
        return (String) mExtras.get(Action.Extras.PROPERTY_TYPE);
    }

    /**
     * RANK holds an Integer, while SEARCH_RANK, read by getSearchRank, holds a String.
     */
    public Integer getRank() {
        return (Integer) mExtras.get(Action.Extras.RANK);
    }

    public RealtyEntity getRealtyEntity() {
        return (RealtyEntity) mExtras.get(Action.Extras.REALTY_ENTITY);
    }

    /**
     * Unchecked List cast, as in getMapiTracking; elements are not verified to be RealtyEntity
     * until they are used.
     */
    public List<RealtyEntity> getRealtyEntityList() {
        return (List<RealtyEntity>) mExtras.get(Action.Extras.REALTY_ENTITY_LIST);
    }

    public String getReferralMarket() {
        return (String) mExtras.get(Action.Extras.REFERRAL_MARKET);
    }

    public String getReferrerId() {
        return (String) mExtras.get(Action.Extras.REFERRER_ID);
    }

    public String getRegisteredUserActivity() {
        return (String) mExtras.get(Action.Extras.REGISTERED_USER_ACTIVITY);
    }

    public String getRemoteConfig() {
        return (String) mGlobals.get(Action.Globals.REMOTE_CONFIG);
    }

    public String getResourceType() {
        return (String) mExtras.get(Action.Extras.FEED_RESOURCE_TYPE);
    }

    public Integer getResultCount() {
        return (Integer) mExtras.get(Action.Extras.RESULT_COUNT);
    }

    public String getSaveAction() {
        return (String) mExtras.get(Action.Extras.SAVE_ACTION);
    }

    public String getSaveItem() {
        return (String) mExtras.get(Action.Extras.SAVE_ITEM);
    }

    public String getSearchCategory() {
        return (String) mExtras.get(Action.Extras.SEARCH_CATEGORY);
    }

    public String getSearchCity() {
        return (String) mExtras.get(Action.Extras.SEARCH_CITY);
    }

    public String getSearchCityState() {
        return (String) mExtras.get(Action.Extras.SEARCH_CITY_STATE);
    }

    public String getSearchCounty() {
        return (String) mExtras.get(Action.Extras.SEARCH_COUNTY);
    }

    public String getSearchFilter() {
        return (String) mExtras.get(Action.Extras.SEARCH_FILTER);
    }

    public String getSearchFilters() {
        return (String) mExtras.get(Action.Extras.SEARCH_FILTERS);
    }

    public String getSearchFiltersOne() {
        return (String) mExtras.get(Action.Extras.SEARCH_FILTER_ONE);
    }

    public String getSearchId() {
        return (String) mExtras.get(Action.Extras.SEARCH_ID);
    }

    public String getSearchInitiator() {
        return (String) mExtras.get(Action.Extras.SEARCH_INITIATOR);
    }

    public String getSearchMaxPrice() {
        return (String) mExtras.get(Action.Extras.SEARCH_MAX_PRICE);
    }

    public String getSearchMethod() {
        return (String) mExtras.get(Action.Extras.SEARCH_METHOD);
    }

    public String getSearchMinPrice() {
        return (String) mExtras.get(Action.Extras.SEARCH_MIN_PRICE);
    }

    /**
     * Expects the PropertyStatus enum itself. Unlike getCurrentView, a stored name string is not
     * converted and throws ClassCastException.
     */
    public PropertyStatus getSearchPropertyStatus() {
        return (PropertyStatus) mExtras.get(Action.Extras.SEARCH_PROPERTY_STATUS);
    }

    public String getSearchQuery() {
        return (String) mExtras.get(Action.Extras.SEARCH_QUERY);
    }

    public String getSearchRank() {
        return (String) mExtras.get(Action.Extras.SEARCH_RANK);
    }

    /**
     * Unchecked List cast; SEARCH_RESULTS and REALTY_ENTITY_LIST are separate keys that both hold
     * RealtyEntity lists.
     */
    public List<RealtyEntity> getSearchResults() {
        return (List<RealtyEntity>) mExtras.get(Action.Extras.SEARCH_RESULTS);
    }

    public String getSearchState() {
        return (String) mExtras.get(Action.Extras.SEARCH_STATE);
    }

    public String getSearchString() {
        return (String) mExtras.get(Action.Extras.SEARCH_STRING);
    }

    public String getSearchType() {
        return (String) mExtras.get(Action.Extras.SEARCH_TYPE);
    }

    public String getSearchUserEnteredText() {
        return (String) mExtras.get(Action.Extras.SEARCH_USER_ENTERED_TEXT);
    }

    public String getSearchZipCode() {
        return (String) mExtras.get(Action.Extras.SEARCH_ZIP_CODE);
    }

    public Section getSection() {
        return (Section) mExtras.get(Action.Extras.SECTION);
    }

    public String getSelectionList() {
        return (String) mExtras.get(Action.Extras.SELECTION_LIST);
    }

    public String getSellersMarketPlacePartners() {
        return (String) mExtras.get(Action.Extras.SELLER_MARKET_PLACE_PARTNERS);
    }

    public String getShareMethod() {
        return (String) mExtras.get(Action.Extras.SHARE_METHOD);
    }

    public String getShareType() {
        return (String) mExtras.get(Action.Extras.SHARE_TYPE);
    }

    public String getSiteSection() {
        return (String) mExtras.get(Action.Extras.SITE_SECTION);
    }

    public String getSortOrder() {
        return (String) mExtras.get(Action.Extras.SORT_ORDER);
    }

    public Source getSource() {
        return (Source) mExtras.get(Action.Extras.SOURCE);
    }

    public String getSourceId() {
        return (String) mExtras.get(Action.Extras.SOURCE_ID);
    }

    public String getSourceLocation() {
        return (String) mExtras.get(Action.Extras.SOURCE_LOCATION);
    }

    public String getSourceType() {
        return (String) mExtras.get(Action.Extras.SOURCE_TYPE);
    }

    public String getSrpMapOverlay() {
        return (String) mExtras.get(Action.Extras.SRP_MAP_OVERLAY);
    }

    public String getSrpPropertyStatus() {
        return (String) mExtras.get(Action.Extras.SRP_PROPERTY_STATUS);
    }

    public String getSrpViewType() {
        return (String) mExtras.get(Action.Extras.SRP_VIEW_TYPE);
    }

    public String getSubSourceType() {
        return (String) mExtras.get(Action.Extras.SUB_SOURCE_TYPE);
    }

    /**
     * Expects a Float. A Double, the type Java gives unsuffixed decimal literals such as 1.5,
     * would throw ClassCastException here; 1.5f would not.
     */
    public Float getTimeSeconds() {
        return (Float) mExtras.get(Action.Extras.TIME_SECONDS);
    }

    /**
     * Returns the flag fixed at construction; it is not part of either map.
     */
    public boolean getTrackForExperiment() {
        return mTrackForExperiment;
    }

    /**
     * Unchecked Map cast: entry types are checked only when a caller reads them as strings.
     */
    public Map<String, String> getTrackingParams() {
        return (Map<String, String>) mExtras.get(Action.Extras.TRACKING_PARAMS);
    }

    public String getUpdateType() {
        return (String) mExtras.get(Action.Extras.FEED_UPDATE_TYPE);
    }

    public String getVeteransLead() {
        return (String) mExtras.get(Action.Extras.VETERANS_LEAD);
    }

    /**
     * Records the consumer's simple class name, not the instance. A second registration of the
     * same class, or a class with the same simple name in another package, adds nothing. A null
     * consumer throws NullPointerException.
     */
    public void registerConsumer(AnalyticsConsumer consumer) {
        consumers.add(consumer.getClass().getSimpleName());
    }

    @Override
    public String toString() {
        // The action is @NonNull only by annotation, so this branch covers a null action passed in
        // anyway. Otherwise the result is the enum constant's name after the "Analytic Event: "
        // prefix.
        if (getAction() == null) {
            return "Analytic Event: Unknown";
        } else {
            return "Analytic Event: " + getAction().name();
        }
    }

}

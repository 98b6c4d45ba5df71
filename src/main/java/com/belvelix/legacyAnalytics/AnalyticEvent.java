/*
 * Carries one tracking event: an Action, a read-only map keyed by Action.Globals, a read-only map
 * keyed by Action.Extras, and an experiment-tracking flag. Most methods read one key from one map
 * and cast the raw Object to the type that key should hold. A few convert or default instead, such
 * as parsing the view or launch source from a string or returning false for an absent flag. The
 * only state that changes after construction is the set of consumer class names filled by
 * registerConsumer. Fields marked @Expose are the ones Gson handles when it is set to skip
 * unannotated fields.
 */
package com.belvelix.legacyAnalytics;

import com.google.gson.annotations.Expose;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.CurrentView;
import com.belvelix.realtor_core.network.tracking.enums.Element;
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
 * Java serialization writes the contents of both maps too, so serializing an event also needs
 * every stored key and value to be serializable.
 */
public class AnalyticEvent implements Serializable {
    private static final String TAG = AnalyticEvent.class.getSimpleName();

    @Expose
    public final Set<String> consumers = new HashSet<>();

    /**
     * Read-only view set by the constructor. The device ID, environment, member ID and package
     * name getters read it; the key lookups of the remaining getters go to mExtras.
     */
    @Expose
    public final Map<Action.Globals, Object> mGlobals;

    /**
     * Values here are of mixed runtime types (strings, enums, numbers, lists, maps and entities).
     * Each getter casts to the one type it expects for its key, so a mismatched value surfaces as
     * a ClassCastException at that getter.
     */
    @Expose
    public final Map<Action.Extras, Object> mExtras;

    @Expose
    public final Action mAction;

    /**
     * Stored exactly as passed; no method in this class reads it, so it is reachable only through
     * the public field.
     */
    @Expose
    public final boolean mTrackForExperiment;

    /**
     * The maps are wrapped, not copied. Later changes the caller makes to globals or extras still
     * show through mGlobals and mExtras, while nothing can change them through this event. A null
     * map makes Collections.unmodifiableMap throw NullPointerException; a null action is accepted
     * and is handled by toString.
     */
    public AnalyticEvent(Action action, Map<Action.Globals, Object> globals, Map<Action.Extras, Object> extras, boolean trackForExperiment) {
        mGlobals = Collections.unmodifiableMap(globals);
        mExtras = Collections.unmodifiableMap(extras);
        mAction = action;
        this.mTrackForExperiment = trackForExperiment;
    }

    /**
     * Typical lookup: an absent key yields null, and a value of another type throws
     * ClassCastException at the cast rather than being converted.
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

    /**
     * Returns the stored map when present, otherwise an empty one, so callers can iterate without
     * a null check. The cast checks only that the value is a Map, not its key and value types. A
     * Map holding non-String values therefore passes here and fails later, where an entry is used
     * as a String.
     */
    public Map<String, String> getAdditionalData() {
        try {
            Map<String, String> additionalData = (Map<String, String>) mExtras.get(Action.Extras.ADDITIONAL_DATA);
            if (additionalData != null) {
                return additionalData;
            }
        } catch (Exception e) {
            RealtorLog.d(TAG, "Error getting additional data", e);
        }
        // Collections.emptyMap is immutable, so adding to this result throws
        // UnsupportedOperationException.
        return Collections.emptyMap();
    }

    public String getAddress() {
        return (String) mExtras.get(Action.Extras.ADDRESS);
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
        return (String)mExtras.get(Action.Extras.APP_LAUNCH_URL);
    }
    public String getAssetId() {
        return (String) mExtras.get(Action.Extras.ASSET_ID);
    }
    /**
     * Package-private, unlike the other getters, so only code in this package can read this value.
     */
    String getBookingDateCurrentDate() {
        return (String) mExtras.get(Action.Extras.PCX_BOOKING_DATE_CURRENT_DATE);
    }
    public String getBounds() {
        return (String)mExtras.get(Action.Extras.BOUNDS);
    }
    public String getBrandExperience() {
        return (String)mExtras.get(Action.Extras.BRAND_EXPERIENCE);
    }
    public String getCardName() {
        return (String)mExtras.get(Action.Extras.CARD_NAME);
    }
    /**
     * Reads FEED_CARD_TYPE. Several getters here use a key whose name differs from their own, so
     * check the key, not the getter name, when adding or renaming one.
     */
    public String getCardType() {
        return (String)mExtras.get(Action.Extras.FEED_CARD_TYPE);
    }
    public String getChatEnabled() {
        return (String) mExtras.get(Action.Extras.CHAT_ENABLED);
    }
    public String getCityState() {
        return (String)mExtras.get(Action.Extras.CITY_STATE);
    }

    public String getClickAction() {
        return (String)mExtras.get(Action.Extras.CLICK_ACTION);
    }
    public String getCommunicationDirection() {
        return (String) mExtras.get(Action.Extras.COMMUNICATION_DIRECTION);
    }
    public String getComponentLoad() {
        return (String)mExtras.get(Action.Extras.COMPONENT_LOAD);
    }
    public String getComponentName() {
        return (String)mExtras.get(Action.Extras.COMPONENT_NAME);
    }
    public String getConnectedAgentFlag() {
        return (String) mExtras.get(Action.Extras.CONNECTED_AGENT_FLAG);
    }
    /**
     * Returns the live set, not a copy, so a caller that adds or removes names changes what this
     * event records.
     */
    public Set<String> getConsumers() {
        return consumers;
    }
    public String getContactType() {
        return (String) mExtras.get(Action.Extras.CONTACT_TYPE);
    }
    public String getContext() {
        return (String)mExtras.get(Action.Extras.CONTEXT);
    }
    public String getConversionType() {
        return (String) mExtras.get(Action.Extras.CONVERSION_TYPE);
    }
    /**
     * Returns null when COUNT is absent, and unboxing that result straight into an int then throws
     * NullPointerException. The same holds for the other Integer getters.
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
     * Accepts the view stored either as its enum constant or as that constant's exact name. A
     * stored string "X" becomes CurrentView.valueOf("X"), which throws IllegalArgumentException
     * when no constant has that name. An absent key fails the instanceof test, and the cast of
     * null then returns null.
     */
    public CurrentView getCurrentView() {
        if (mExtras.get(Action.Extras.CURRENT_VIEW) instanceof String) {
            return CurrentView.valueOf(((String) mExtras.get(Action.Extras.CURRENT_VIEW)));
        } else {
            return (CurrentView) mExtras.get(Action.Extras.CURRENT_VIEW);
        }
    }
    /**
     * One of the four getters that read mGlobals instead of mExtras.
     */
    public String getDeviceId() {
        return (String) mGlobals.get(Action.Globals.DEVICE_ID);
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

    public String getEndOfListProperty() {
        return (String) mExtras.get(Action.Extras.END_OF_LIST_REACHED);
    }
    public String getEnvironment() {
        return (String) mGlobals.get(Action.Globals.ENVIRONMENT);
    }

    public Integer getExpandSearchResultCount() {
        return (Integer) mExtras.get(Action.Extras.EXPAND_SEARCH_RESULT_COUNT);
    }

    public String getExpandedSearchResults() {
        return (String) mExtras.get(Action.Extras.EXPANDED_SEARCH_RESULTS);
    }

    /**
     * Returns the read-only view itself; calling put or remove on it throws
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
    public String getFiltersRemoved() {
        return (String) mExtras.get(Action.Extras.FILTER_REMOVE);
    }
    public String getForSale() {
        return (String) mExtras.get(Action.Extras.FOR_SALE);
    }
    public String getGclId() {
        return (String) mExtras.get(Action.Extras.GCL_ID);
    }
    public Map<Action.Globals, Object> getGlobals() {
        return mGlobals;
    }
    public String getGranularPromotionType() {
        return (String)mExtras.get(Action.Extras.GRANULAR_PROMOTION_TYPE);
    }
    public String getImageUrl() {
        return (String)mExtras.get(Action.Extras.IMAGE_URL);
    }
    public String getInTestMode() {
        return (String)mExtras.get(Action.Extras.IN_TEXT_MODE);
    }

    /**
     * An absent flag reads as false instead of null, so the return type can be primitive; a
     * non-Boolean value still throws ClassCastException. The two getters below follow the same
     * rule.
     */
    public boolean getIsBuilderPromotion() {
        Boolean result = (Boolean)mExtras.get(Action.Extras.IS_BUILDER_PROMOTION);
        return result == null ? false: result;
    }

    public boolean getIsNHMlsLink() {
        Boolean result = (Boolean)mExtras.get(Action.Extras.IS_NH_MLS_LINK);
        return result == null ? false: result;
    }

    public String getIsSaved() {
        return (String)mExtras.get(Action.Extras.IS_SAVED);
    }

    public boolean getIsSelfGuidedTourAvailable() {
        Boolean result = (Boolean)mExtras.get(Action.Extras.IS_SELF_GUIDED_TOUR_AVAILABLE);
        return result == null ? false: result;
    }

    /**
     * Unlike the three flag getters above, this returns the boxed Boolean, so an absent key yields
     * null rather than false.
     */
    public Boolean getIsUnity() {
      return  (Boolean) mExtras.get(Action.Extras.IS_UNITY);
    }


    /**
     * Returns the enum value when one is stored. Anything else is cast to String and handed to
     * LdpLaunchSource.fromString, so an absent key passes null to it and a value of any other type
     * throws ClassCastException.
     */
    public LdpLaunchSource getLdpLaunchSource() {
        if (mExtras.get(Action.Extras.LDP_LAUNCH_SOURCE) instanceof LdpLaunchSource) {
            return (LdpLaunchSource) mExtras.get(Action.Extras.LDP_LAUNCH_SOURCE);
        } else {
            return LdpLaunchSource.fromString((String) mExtras.get(Action.Extras.LDP_LAUNCH_SOURCE));
        }
    }

    public String getLdpPropertyStatus() {
        return (String) mExtras.get(Action.Extras.LDP_PROPERTY_STATUS);
    }

    public String getLeadDelivery() {
        return (String)mExtras.get(Action.Extras.LEAD_DELIVERY);
    }
    public String getLeadEvent() {
        return (String)mExtras.get(Action.Extras.LEAD_EVENT);
    }

    public String getLeadFlow() {
        return (String)mExtras.get(Action.Extras.LEAD_FLOW);
    }

    public String getLeadFormName() {
        return (String)mExtras.get(Action.Extras.LEAD_FORM_NAME);
    }

    public String getLeadGuid() {
        return (String) mExtras.get(Action.Extras.LEAD_GUID);
    }

    public String getLeadListingType() {
        return (String)mExtras.get(Action.Extras.LEAD_LISTING_TYPE);
    }

    public String getLeadPlacement() {
        return (String)mExtras.get(Action.Extras.LEAD_PLACEMENT);
    }

    public String getLeadPlacementSuffix() {
        return (String)mExtras.get(Action.Extras.LEAD_PLACEMENT_SUFFIX);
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
        return (String)mExtras.get(Action.Extras.LISTING_ACTIVITY);
    }
    public String getListingID() {
        return (String)mExtras.get(Action.Extras.LISTING_ID);
    }
    public String getMalPostion() {
        return (String)mExtras.get(Action.Extras.MAL_POSITION);
    }
    public String getMapLayers() {
        return (String)mExtras.get(Action.Extras.MAP_LAYERS);
    }
    public String getMemberId() {
        return (String) mGlobals.get(Action.Globals.MEMBER_ID);
    }

    public String getMenuItem() {
        return (String) mExtras.get(Action.Extras.MENU_ITEM);
    }
    /**
     * Substitutes the string "0" when the count is absent, so this getter never returns null; the
     * count stays a String and is not parsed.
     */
    public String getMessageReadCount() {
        String messageCount = (String) mExtras.get(Action.Extras.MESSAGE_COUNT);
        return messageCount ==null ?  "0" : messageCount;
    }

    public String getMessageReadTimeUnix() {
        return (String)mExtras.get(Action.Extras.MESSAGE_READ_TIME_UNIX);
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
        return (String)mExtras.get(Action.Extras.MPR_ID);
    }

    public String getNotForSaleLeads() {
        return (String)mExtras.get(Action.Extras.NOT_FOR_SALE_LEADS);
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

    public String getNumExpandedSearchResults() {
        return (String) mExtras.get(Action.Extras.NUM_EXPANDED_SEARCH_RESULTS);
    }
    /**
     * The suppressed warning covers an unchecked cast. Only the List type is checked here, so a
     * list with non-String elements passes and fails later, where an element is read as a String.
     * The same applies to the other list and map getters marked this way.
     */
    @SuppressWarnings("unchecked")
    public List<String> getOmittedTerms() {
        return (List<String>) mExtras.get(Action.Extras.OMITTED_TERMS);
    }

    public String getOpcityRental() {
        return mExtras.get(Action.Extras.OPCITY_RENTAL) == null ? null : (String) mExtras.get(Action.Extras.OPCITY_RENTAL);
    }
    @SuppressWarnings("unchecked")
    public List<String> getOpenTextKeywords() {
        return (List<String>) mExtras.get(Action.Extras.OPEN_TEXT_KEYWORDS);
    }
    public String getOrientation() {
        return (String) mExtras.get(Action.Extras.ORIENTATION);
    }
    public String getOriginalReferrer() {
        return (String) mExtras.get(Action.Extras.ORIGINAL_REFERRER);
    }
    public String getPackageName() {
        return (String)mGlobals.get(Action.Globals.PACKAGE_NAME);
    }

    public String getPageId() {
        return (String) mExtras.get(Action.Extras.PAGE_ID);
    }

    /**
     * Expects the PageName enum itself, with no string conversion as in getCurrentView, so a page
     * name stored as a String throws ClassCastException here.
     */
    public PageName getPageName() {
        return (PageName) mExtras.get(Action.Extras.PAGE_NAME);
    }

    public Integer getPageNumber() {
        return (Integer) mExtras.get(Action.Extras.PAGE_NUMBER);
    }
    public String getPageState() {
        return (String)mExtras.get(Action.Extras.PAGE_STATE);
    }
    public String getPageType() {
        return (String) mExtras.get(Action.Extras.PAGE_TYPE);
    }
    public String getParityId() {
        return (String)mExtras.get(Action.Extras.PARITY_ID);
    }
    public String getPosition() {
        return (String) mExtras.get(Action.Extras.POSITION);
    }
    public String getPropertyBadgeTypes() {
        return (String)mExtras.get(Action.Extras.PROPERTY_BADGE_TYPES);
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

    public String getPropertyStatusSub() {
        return (String) mExtras.get(Action.Extras.PROPERTY_STATUS_SUB);
    }

    public String getPropertyType() {
        return (String) mExtras.get(Action.Extras.PROPERTY_TYPE);
    }

    public Integer getRank() {
        return (Integer) mExtras.get(Action.Extras.RANK);
    }

    public RealtyEntity getRealtyEntity() {
        return (RealtyEntity) mExtras.get(Action.Extras.REALTY_ENTITY);
    }

    @SuppressWarnings("unchecked")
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

    public String getResourceType() {
        return (String)mExtras.get(Action.Extras.FEED_RESOURCE_TYPE);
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
    public String getSearchBox() {
        return (String) mExtras.get(Action.Extras.SEARCH_BOX);
    }
    public String getSearchCategory() {
        return (String)mExtras.get(Action.Extras.SEARCH_CATEGORY);
    }
    public String getSearchCity() {
        return (String) mExtras.get(Action.Extras.SEARCH_CITY);
    }
    public String getSearchCityState() {
        return (String)mExtras.get(Action.Extras.SEARCH_CITY_STATE);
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
        return (String)mExtras.get(Action.Extras.SEARCH_ID);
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
     * Returns the PropertyStatus enum, whereas getLdpPropertyStatus and getSrpPropertyStatus
     * return plain strings from their own keys.
     */
    public PropertyStatus getSearchPropertyStatus() {
        return (PropertyStatus) mExtras.get(Action.Extras.SEARCH_PROPERTY_STATUS);
    }
    public String getSearchQuery() {
        return (String) mExtras.get(Action.Extras.SEARCH_QUERY);
    }
    public String getSearchRank() {
        return (String)mExtras.get(Action.Extras.SEARCH_RANK);
    }

    @SuppressWarnings("unchecked")
    public List<RealtyEntity> getSearchResults() {
        return (List<RealtyEntity>) mExtras.get(Action.Extras.SEARCH_RESULTS);
    }
    public String getSearchState() {
        return (String) mExtras.get(Action.Extras.SEARCH_STATE);
    }
    public String getSearchSuggestionRank() {
        return (String) mExtras.get(Action.Extras.SEARCH_SUGGESTION_RANK);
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
    public String getSignOutMethod() {
        return (String) mExtras.get(Action.Extras.SIGN_OUT_METHOD);
    }
    public String getSiteSection() {
        return (String)mExtras.get(Action.Extras.SITE_SECTION);
    }
    public String getSortBy() {
        return (String) mExtras.get(Action.Extras.SORT_BY);
    }
    public String getSortOrder() {
        return (String) mExtras.get(Action.Extras.SORT_ORDER);
    }

    public Source getSource() {
        return (Source) mExtras.get(Action.Extras.SOURCE);
    }

    public String getSourceId() {
        return (String)mExtras.get(Action.Extras.SOURCE_ID);
    }

    public String getSourceLocation() {
        return (String)mExtras.get(Action.Extras.SOURCE_LOCATION);
    }
    public String getSourceType() {
        return (String)mExtras.get(Action.Extras.SOURCE_TYPE);
    }
    public String getSrpMapOverlay() {
        return (String)mExtras.get(Action.Extras.SRP_MAP_OVERLAY);
    }
    public String getSrpPropertyStatus() {
        return (String)mExtras.get(Action.Extras.SRP_PROPERTY_STATUS);
    }
    public String getSrpViewType() {
        return (String)mExtras.get(Action.Extras.SRP_VIEW_TYPE);
    }
    public String getSubSourceType() {
        return (String)mExtras.get(Action.Extras.SUB_SOURCE_TYPE);
    }

    @SuppressWarnings("unchecked")
    public Map<String, String> getTrackingParams() {
        return (Map<String, String>)mExtras.get(Action.Extras.TRACKING_PARAMS);
    }
    public String getUpdateType() {
        return (String)mExtras.get(Action.Extras.FEED_UPDATE_TYPE);
    }
    public String getVeteransLead() {
        return (String)mExtras.get(Action.Extras.VETERANS_LEAD);
    }


    /**
     * Records only the consumer's simple class name, not the consumer object. Two instances of one
     * class, or classes with the same simple name in different packages, therefore count once. A
     * null consumer throws NullPointerException at getClass.
     */
    public void registerConsumer(AnalyticsConsumer consumer) {
        consumers.add(consumer.getClass().getSimpleName());
    }

    /**
     * Names the event by its action constant: "Analytic Event: " followed by the action's name().
     * With a null action it returns "Analytic Event: Unknown" instead of throwing.
     */
    @Override
    public String toString() {
        if (getAction() == null) {
            return "Analytic Event: Unknown";
        }
        return "Analytic Event: " + getAction().name();
    }
}

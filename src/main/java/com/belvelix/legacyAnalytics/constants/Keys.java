/*
 * Gathers the keys for attributes attached to analytics events into one holder that cannot be
 * instantiated. Most are static final compile-time constants, which the compiler inlines into
 * calling classes, so changing a value requires recompiling those callers. Two are plain static
 * fields and are read at runtime instead. The string value, not the constant's name, becomes the
 * key. Several values differ from their names in wording, case or separator style, so match on the
 * value.
 */
package com.belvelix.legacyAnalytics.constants;

public class Keys {

    /**
     * The private constructor blocks instantiation, since only the static keys are meant to be
     * used.
     */
    private Keys() {
        //no-op
    }

    public static final String CARD_TYPE = "cardType";
    public static final String CARD_NAME = "cardName";
    public static final String COMMUNITY_ID = "communityId";
    public static final String COMMUNITY_ID_SHOWCASE = "communityIdShowcase";
    public static final String COMMUNITY_ID_BASIC = "communityIdBasic";
    public static final String PLAN_ID_SHOWCASE = "planIdShowcase";
    public static final String LISTING_ID_BASIC = "listingIdBasic";
    public static final String LISTING_ID_ADVANTAGE = "listingIdAdvantage";
    public static final String LISTING_ID_DEFAULT = "listingIdDefault";
    public static final String PLAN_ID = "planId";
    public static final String LISTING_ID = "listingId";
    public static final String LISTING_ID_BASICOO = "listingIdBasicoo";
    /**
     * Sends feedType; the SOURCE part of the name is not in the key.
     */
    public static final String SOURCE_FEED_TYPE = "feedType";
    public static final String DYNAMIC_MODULES = "dynamicModules";
    /**
     * PAGE_URL sends the short key url.
     */
    public static final String PAGE_URL = "url";
    public static final String CURRENT_DATE = "currentDate";
    public static final String AB_TEST_ID = "abTestId";
    public static final String AB_TEST_ID_EXPOSURE = "abTestIdExposure";
    public static final String AB_TEST_ID_LIST = "abTestIdList";
    public static final String ADVERTISER_ID = "advertiserId";
    public static final String COMMUNICATION_DIRECTION = "communicationDirection";
    public static final String ADVERTISER_ID_AGENT = "advertiserIdAgent";
    public static final String ADVERTISER_ID_BROKER = "advertiserIdBroker";
    public static final String ADVERTISER_ID_OFFICE = "advertiserIdOffice";
    public static final String AGENT_ID = "agentId";
    public static final String BRAND_EXPERIENCE = "brandExperience";
    public static final String CAMPAIGN = "campaign";
    public static final String CITY = "city";
    public static final String IDENTITY_ID = "identityId";
    /**
     * Uses snake_case, unlike the camelCase of most keys here; rent_special, tour_uid,
     * listing_card, view_listing and view_listings below do the same.
     */
    public static final String IN_TEST_MODE = "in_test_mode";
    public static final String LEAD_DELIVERY = "leadDelivery";
    public static final String LEAD_FLOW = "leadFlow";
    public static final String LEAD_GUID = "leadGuid";
    public static final String LISTING_PRICE = "listingPrice";
    public static final String LOGIN_STATUS = "loginStatus";
    public static final String MEMBER_ID = "memberId";
    public static final String MESSAGE_COUNT = "messageCount";
    public static final String MODAL_NAME = "modalName";
    public static final String MODAL_TRIGGER = "modalTrigger";
    public static final String NEIGHBORHOOD = "neighborhood";
    public static final String NOTIFICATION_COUNT = "notificationCount";
    public static final String NOTIFICATION_OPT_IN_DETAIL = "notificationOptInDetail";
    public static final String NOTIFICATION_OPT_IN_FREQUENCY = "notificationOptInFrequency";
    public static final String NOTIFICATION_OPT_IN_STATUS = "notificationOptInStatus";
    public static final String PAGE_NAME = "pageName";
    public static final String PAGE_STATE = "pageState";
    public static final String PAGE_TITLE = "pageTitle";
    public static final String PARITY_ID = "parityId";
    public static final String PHONE_LEADS = "phoneLeads";
    public static final String TEXT_LEADS = "textLeads";
    public static final String PHOTO_COUNT = "photoCount";
    public static final String PRODUCT_TYPE = "productType";
    /**
     * The value ends in an uppercase ID, while SRP_PROPERTY_ID further down sends propertyId. The
     * two keys differ only in case, so case-sensitive maps keep them as separate entries.
     */
    public static final String PROPERTY_ID = "propertyID";
    public static final String PROPERTY_STATUS = "propertyStatus";
    public static final String RENTAL_LEADS = "rentalLeads";
    public static final String REGISTRATION_TYPE = "registrationType";
    public static final String SDK_VISITOR_ID = "sdkVisitorId";
    public static final String SEARCH_CATEGORY = "searchCategory";
    public static final String SEARCH_CITY_STATE = "searchCityState";
    public static final String SEARCH_COUNTY = "searchCounty";
    public static final String SEARCH_FILTERS = "searchFilters";
    public static final String SEARCH_FILTER_ONE = "searchFilterOne";
    public static final String SEARCH_FILTER_TWO = "searchFilterTwo";
    public static final String SEARCH_QUERY = "searchQuery";
    /**
     * Not final, so this key is a mutable static field read at runtime; assigning it anywhere
     * changes the key for every later use in the process.
     */
    public static String SEARCH_SUGGESTION_RANK = "searchSuggestionRank";
    public static final String SEARCH_TYPE = "searchType";
    /**
     * Also not final, so it has the same shared, reassignable state as SEARCH_SUGGESTION_RANK.
     */
    public static String SEARCH_BOX = "searchBox";
    public static final String SEARCH_USER_ENTERED_TEXT = "searchUserEnteredText";
    public static final String SHARE_TYPE = "shareType";
    /**
     * SIGN_OUT_METHOD sends authMethod, so the key itself does not mention sign-out.
     */
    public static final String SIGN_OUT_METHOD = "authMethod";
    public static final String SITE_SECTION = "siteSection";
    public static final String COUNTY = "county";
    public static final String STATE = "state";
    public static final String EVENT = "event";
    public static final String FEATURE_KEY = "featureKey";
    public static final String SAVE_PLACEMENT = "savePlacement";
    public static final String SAVE_ITEM = "saveItem";
    public static final String SAVE_ACTION = "saveAction";
    public static final String MPR_ID = "mprId";
    public static final String TRAFFIC_SOURCE_TYPE = "trafficSourceType";
    public static final String TRAFFIC_SUB_SOURCE_TYPE = "trafficSubSourceType";
    public static final String LINK_PLACEMENT = "linkPlacement";
    public static final String LINK_NAME = "linkName";
    public static final String POSITION = "position";
    public static final String ZIP = "zip";
    public static final String PAGE_TYPE = "pageType";
    public static final String CLIENT_NAME = "clientName";
    public static final String PAGE_ID = "pageId";
    public static final String LEAD_FORM_NAME = "leadFormName";
    public static final String LEAD_PLACEMENT = "leadPlacement";
    public static final String APP_VERSION = "appVersion";
    public static final String PROPERTY_STATUS_SUB = "propertyStatusSub";
    public static final String PROPERTY_TYPE = "propertyType";
    /**
     * Name and value differ: PROPERTY_BADGE_TYPES sends listingBadges.
     */
    public static final String PROPERTY_BADGE_TYPES = "listingBadges";
    public static final String MAP_LAYERS = "mapLayers";
    public static final String CLIENT_SESSION_ID = "clientSessionId";
    public static final String CLIENT_VISITOR_ID = "clientVisitorId";
    public static final String ORIENTATION = "orientation";
    public static final String ASSIGNMENT_ID = "assignmentId";
    public static final String LISTING_SQFT = "listingSqFt";
    public static final String LISTING_BEDS = "listingBeds";
    public static final String LISTING_BATHS = "listingBaths";
    public static final String SEARCH_MAX_PRICE ="searchMaxPrice";
    public static final String SEARCH_MIN_PRICE ="searchMinPrice";
    public static final String SELECTION_LIST ="selectionList";
    public static final String COMPONENT_LOAD ="componentLoad";
    public static final String COMPONENT_NAME = "componentName";
    public static final String LEAD_ENHANCEMENTS = "leadEnhancements";
    public static final String LISTING_ENHANCEMENTS = "listingEnhancements";
    public static final String SHARE_PLACEMENT = "sharePlacement";
    public static final String SHARE_METHOD = "shareMethod";
    public static final String REGISTERED_USER_ACTIVITY = "registeredUserActivity";
    public static final String NUM_EXPANDED_SEARCH_RESULTS = "numExpandedSearchResults";
    public static final String REFERRAL_MARKET = "referralMarket";
    public static final String EXPANDED_SEARCH_RESULTS = "expandedSearchResults";
    public static final String LISTING_ACTIVITY = "listingActivity";
    public static final String SELLERS_MARKETPLACE_PARTNERS = "sellersMarketplacePartners";
    /**
     * Sends the shortened emailPref rather than the full word from the name.
     */
    public static final String EMAIL_PREFERENCE = "emailPref";
    public static final String REFERRER = "referrer";
    public static final String SEARCH_ID = "searchId";
    public static final String OMITTED_TERMS = "omittedTerms";
    public static final String RANKING_ON_SRP = "rankingOnSrp";
    public static final String SORT_BY = "sortBy";
    public static final String SORT_RESULTS = "sortResults";
    public static final String GCLID = "gclid";
    public static final String LEAD_ATTRIBUTE = "leadAttribute";
    public static final String MOVE_IN_DATE = "moveInDate";
    public static final String TIME_FRAME = "timeframe";
    public static final String ASSET_ID = "assetId";
    /**
     * Matches PROPERTY_ID except for case: this one is propertyId, that one is propertyID.
     */
    public static final String SRP_PROPERTY_ID = "propertyId";
    public static final String LDP_PROPERTY_STATUS = "ldpPropertyStatus";
    public static final String SEARCH_RESULTS = "searchResults";
    public static final String SEARCH_OPEN_TEXT_KEYWORDS = "openTextKeywords";
    public static final String LISTING_MLS = "listingMls";
    public static final String FOR_SALE_LEADS = "forSaleLeads";
    public static final String FOR_SALE = "forSale";
    /**
     * END_OF_LIST sends Jumptotop, which starts with a capital and has no word separators, unlike
     * most keys here.
     */
    public static final String END_OF_LIST = "Jumptotop";
    public static final String SUB_ID = "subId";
    public static final String SPEC_ID = "specId";
    public static final String SEARCH_INITIATOR = "searchInitiator";
    public static final String FILTERS = "filters";
    public static final String SEARCH_RANK = "searchRank";
    public static final String RENT_SPECIAL = "rent_special";
    public static final String RENTAL_DATA_SOURCE = "rentalDataSource";
    public static final String OPCITY_RENTAL = "opcityRental";
    public static final String CONNECTED_AGENT = "connectedAgent";
    public static final String TOUR_UID = "tour_uid";
    /**
     * Sends agentConnectedFlag, with the words in a different order from the name, while
     * CONNECTED_AGENT above sends connectedAgent.
     */
    public static final String CONNECTED_AGENT_FLAG = "agentConnectedFlag";
    public static final String UPDATE_TYPE = "updateType";
    /**
     * Sends listing_card; the word position in the name is not part of the value.
     */
    public static final String LISTINGS_CARD_POSITION = "listing_card";
    public static final String LISTING_CLICK_SOURCE = "listingClickSource";
    public static final String CITY_STATE = "cityState";
    public static final String FILTER_REMOVE = "filterRemove";
    public static final String AGENT_PROFILE_DETAILS = "agentProfileDetails";
    public static final String CREDIT_SCORE = "creditScore";
    public static final String RESOURCE_TYPE = "resourceType";
    /**
     * VIEW_LISTINGS_ACTION sends the singular view_listing, while CARD_CLICK_ACTION sends the
     * plural view_listings. The two values differ by one trailing letter, in the opposite
     * direction to their names.
     */
    public static final String VIEW_LISTINGS_ACTION = "view_listing";
    public static final String CARD_CLICK_ACTION = "view_listings";
    public static final String LISTING_DATA_SOURCE = "listingDataSource";
    public static final String IS_RMN_CONNECTED = "isRMNConnected";
    public static final String SRP_VIEW_TYPE = "srpViewType";
    public static final String SRP_MAP_OVERLAY = "srpMapOverlay";
    public static final String CHAT_ENABLED = "chatEnabled";
    /**
     * The only member with a KEY_ prefix; its value notificationOSLevelStatus keeps OS in
     * uppercase.
     */
    public static final String KEY_NOTIFICATION_OS_LEVEL_STATUS = "notificationOSLevelStatus";
    public static final String DEEP_LINK_STATUS = "deepLinkStatus";
    public static final String RESOLVED_DEEP_LINK = "resolvedDeepLink";
    public static final String ORIGINAL_DEEP_LINK = "originalDeepLink";
    public static final String APP_LAUNCH_URL = "appLaunchUrl";
    public static final String IS_NON_DEEDED = "isNonDeeded";
    public static final String HIDDEN_LISTING_COUNT = "hiddenListingCount";
    public static final String IS_FRACTIONALLY_OWNED = "isFractionallyOwned";
    public static final String IS_AUCTION = "isAuction";
    public static final String NHC_LISTING_DETAIL = "nhcListingDetail";
    /**
     * Sends messageReadTime; the UNIX part of the name does not appear in the key.
     */
    public static final String MESSAGE_READ_TIME_UNIX ="messageReadTime";
    /**
     * The value has a lowercase c in isNewconstruction, and case-sensitive lookups must use this
     * exact spelling.
     */
    public static final String IS_NEW_CONSTRUCTION = "isNewconstruction";
    public static final String DYNAMIC_ELEMENTS = "dynamicElements";
    public static final String NOT_FOR_SALE_LEADS = "notForSaleLeads";
    public static final String NHC_BUILDER_PRODUCT = "nhcBuilderProduct";
    public static final String NOTIFICATION_TYPE = "notificationType";
    public static final String NOTIFICATION_SUB_TYPE = "notificationSubType";

}

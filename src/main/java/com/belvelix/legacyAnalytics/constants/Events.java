/*
 * Gathers the analytics event-name strings into one holder that cannot be instantiated, so each
 * name is spelled in a single place. The string value, not the constant's name, is what is sent
 * and compared. Every member is a static final String literal, so the compiler inlines the values
 * into calling classes, and changing a value requires recompiling those callers.
 */
package com.belvelix.legacyAnalytics.constants;

public class Events {

    /**
     * The private constructor blocks instantiation, since the class exists only to expose static
     * constants.
     */
    private Events() {
        //no-op
    }

    public static final String CLICK = "click";
    public static final String COMPONENT_IMPRESSION = "componentImpression";
    public static final String MODULE_IMPRESSION = "moduleImpression";
    public static final String APP_LAUNCH = "appLaunch";
    public static final String RESULTS = "results";
    public static final String SEARCH = "search";
    public static final String SET_PERMISSIONS = "setPermissions";
    public static final String SIGN_IN = "signIn";
    public static final String SIGN_UP = "signUp";
    /**
     * Sends chatStart; the value does not carry the REALASSIST prefix from the constant's name.
     */
    public static final String REALASSIST_CHAT_START = "chatStart";
    public static final String SOCIAL_REGISTRATION = "socialRegistration";
    public static final String SIGN_OUT = "signOut";
    /**
     * Has the same value as SEARCH, so any code that matches on the string cannot tell these two
     * constants apart and handles them as one event.
     */
    public static final String SEARCH_PERFORMED = "search";
    public static final String SHARE = "share";
    public static final String SRP_IMPRESSION = "srpImpression";
    public static final String SRP_PROMOTED_IMPRESSION = "promotedSrpImpression";
    public static final String CARD_IMPRESSION = "cardImpression";
    public static final String CARD_CLICK = "cardClick";
    public static final String ADVANTAGE_LEAD = "advantageLead";
    public static final String NOT_FOR_SALE_LEAD = "notForSaleLead";
    public static final String FOR_SALE_AGENT_CONNECTION ="forSaleAgentConnection";
    public static final String BUY_LEAD = "buyLead";
    public static final String HIGH_VALUE_BUY_LEAD = "highValueBuyLead";
    public static final String FOR_SALE_ADVANTAGE_TEXT_LEAD = "forSaleAdvantageTextLead";
    public static final String FOR_SALE_ADVANTAGE_PHONE_LEAD = "forSaleAdvantagePhoneLead";
    public static final String COBROKE_LEAD = "cobrokeLead";
    public static final String FOR_SALE_COBROKE_TEXT_LEAD = "forSaleCobrokeTextLead";
    public static final String FOR_SALE_COBROKE_PHONE_LEAD = "forSaleCobrokePhoneLead";
    public static final String REFINED_SEARCH = "refinedSearch";
    public static final String CALCULATE_MONTHLY_COST = "calculateMonthlyCost";
    public static final String EMAIL_HOME_ALERTS_OPT_IN = "emailHomeAlertsOptIn";
    public static final String EMAIL_HOME_ALERTS_OPT_OUT = "emailHomeAlertsOptOut";
    public static final String EMAIL_MARKETING_OPT_IN = "emailMarketingOptIn";
    public static final String EMAIL_MARKETING_OPT_OUT = "emailMarketingOptOut";
    public static final String PUSH_NOTIFICATION_OPT_IN = "pushNotificationOptIn";
    public static final String PUSH_NOTIFICATION_OPT_OUT = "pushNotificationOptOut";
    public static final String PUSH_NOTIFICATION_RECEIVED = "pushNotificationReceived";
    public static final String PUSH_NOTIFICATION_OPENED = "pushNotificationOpened";
    public static final String PUSH_NOTIFICATION_DISMISSED = "pushNotificationDismissed";
    public static final String AGENT_CONNECTED = "agentConnected";
    public static final String RENTAL_LEAD = "rentalLead";
    public static final String RENTAL_PHONE_LEAD =  "rentalPhoneLead";
    public static final String RENTAL_ZILLOW_MONETIZED_LEAD = "rentalZillowMonetizedLead";
    /**
     * Name and value differ: SAVE sends savedItem, and PROMOTED_SAVE below sends
     * promotedSavedItem.
     */
    public static final String SAVE = "savedItem";
    public static final String PROMOTED_SAVE = "promotedSavedItem";
    public static final String LISTING_CLICK = "listingClick";
    public static final String LISTING_IMPRESSION = "listingImpression";
    public static final String MODAL_IMPRESSION = "modalImpression";
    public static final String MODAL_CLOSE = "modalClose";
    public static final String EXP_EXPOSURE = "expExposure";
    public static final String AF_DEEPLINK_RESPONSE_SUCCESS = "afDeepLinkResponseSuccess";
    public static final String AF_DEEPLINK_RESPONSE_FAILURE = "afDeepLinkResponseFailure";
    public static final String PROMOTED_TOUR_REQUEST = "promotedTourRequest";
    public static final String PROMOTED_SHARE = "promotedShare";
    public static final String NOTIFICATION_CARD_SELECTED = "notificationCardSelected";
    public static final String AGENT_CONNECTION_ABANDONMENT = "agentConnectionAbandonment";
    public static final String MAP_MINI_CARD_IMPRESSION = "mapMiniCardImpression";
    public static final String CLAIM_HOME = "claimHome";
    public static final String QUICK_FILTER_CLICK = "quickFilterClick";
    public static final String RMN_REQUEST_TOUR = "rmnRequestTour";
    /**
     * Unlike every other value in this class, this one starts with an uppercase letter and uses
     * the plural MessagesRead, so case-sensitive matching must use it exactly as written.
     */
    public static final String MESSAGE_READ = "MessagesRead";
    public static final String FOR_RENT_ADVANTAGE_TEXT_LEAD = "forRentAdvantageTextLead";
    public static final String NOTIFICATIONS_SETTINGS_STATUS = "notificationSettingsStatus";

}

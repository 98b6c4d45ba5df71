package com.belvelix.hammerlytics;

import com.belvelix.analytics.Analytics;
import com.belvelix.analytics.builders.EventBuilder;
import com.belvelix.analytics.move.util.LegacyStringKeyConverters;

/**
 * Builds an analytics EventBuilder for each kind of AnalyticEvent. Each builder starts from
 * trackEvent with a fixed event name, adds fields taken from the event, and then applies defaults
 * and/or context in the order written.
 */
public class MoveAnalyticsConsumer implements AnalyticsConsumer {

    /**
     * Defaults and context are applied first, and the four component fields are added afterwards.
     * Each of the four fields is put even when it is null.
     */
    private static EventBuilder buildClickComponentEvent(AnalyticEvent event, Analytics analytics) {
        EventBuilder eventBuilder = analytics.trackEvent("click")
                .applyDefaults()
                .applyContext();
        eventBuilder.put("componentName", event.getComponentName());
        eventBuilder.put("linkName", event.getLinkName());
        eventBuilder.put("searchQuery", event.getSearchQuery());
        eventBuilder.put("orientation", event.getOrientation());
        return eventBuilder;
    }

    /**
     * The four search fields are put before defaults and context are applied.
     */
    private static EventBuilder buildSearchEvent(AnalyticEvent event, Analytics analytics){
    return analytics.trackEvent("search")
             .put("linkName", event.getLinkName())
             .put("searchCategory", event.getSearchCategory())
             .put("searchQuery", event.getSearchQuery())
             .put("searchType", event.getSearchType())
             .applyDefaults()
             .applyContext();
     }

    private static EventBuilder buildResultsEvent(AnalyticEvent event, Analytics analytics){
        return analytics.trackEvent("results")
                .put("linkName", event.getLinkName())
                .applyDefaults()
                .applyContext();
    }


    /**
     * Sends only the event name together with the defaults and context. No field is read from the
     * event.
     */
    private static EventBuilder buildPushReceivedEvent(AnalyticEvent event, Analytics analytics){
        return analytics.trackEvent("pushNotificationReceived")
                .applyDefaults()
                .applyContext();
    }

    private static EventBuilder buildPushOpenedEvent(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("pushNotificationOpened")
            .applyDefaults()
            .applyContext();
    }

/**
 * Delegates to sendClickAnalyticEvent with the fixed section label "ldp", plus the site section,
 * position and click action taken from the event.
 */
private static EventBuilder buildLdpClickEvent32(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    private static EventBuilder buildPushDismissedEvent(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("pushNotificationDismissed")
                    .applyDefaults()
                    .applyContext();
    }

    /**
     * Both notification status fields are passed through unchanged, nulls included.
     */
    private static EventBuilder buildNotificationSettingsEvent(AnalyticEvent event, Analytics analytics){

        return analytics.trackEvent("notificationSettingsStatus")
            .put("notificationOSLevelStatus", event.getNotificationOSLevelStatus())
            .put("notificationOptInFrequency", event.getNotificationOptInFrequency())
            .applyDefaults()
            .applyContext();
    }

    /**
     * Null dynamic modules are sent as "" here, so dynamicElements is never null.
     */
    private static EventBuilder buildClickModulesEvent322(AnalyticEvent event, Analytics analytics) {
    return analytics.trackEvent("click")
        .put("linkName", event.getLinkName())
        .put("dynamicElements", event.getDynamicModules() == null? "" : event.getDynamicModules())
        .applyContext().applyDefaults();
    }

    private static EventBuilder buildClickModulesEvent323(AnalyticEvent event, Analytics analytics) {
    return analytics.trackEvent("click")
        .put("linkName", event.getLinkName())
        .put("dynamicElements", event.getDynamicModules() == null? "" : event.getDynamicModules())
        .applyContext().applyDefaults();
    }

    /**
     * A missing property type is sent as "", while a missing listing id is sent as "unknown".
     */
    private static EventBuilder buildMapMiniCardImpressionEvent(AnalyticEvent event, Analytics analytics){
    return analytics.trackEvent("mapMiniCardImpression")
            .put("propertyType", event.getPropertyType() == null ? "" : event.getPropertyType())
        .put("listingId", event.getListingID() != null  ? event.getListingID() : "unknown")
        .applyContext().applyDefaults();
    }

    /**
     * A missing property type is sent as "", and a missing listing id as "unknown".
     * numExpandedSearchResults is passed through unchanged.
     */
    private static EventBuilder buildListingImpressionEvent(AnalyticEvent event, Analytics analytics){
        return analytics.trackEvent("listingImpression")
            .put("propertyType", event.getPropertyType() == null ? "" : event.getPropertyType())
            .put("listingId", event.getListingID() != null  ? event.getListingID() : "unknown")
            .put("numExpandedSearchResults", event.getExpandedSearchResults())
            .applyContext().applyDefaults();
    }

    /**
     * A missing position is sent as "unknown", the same as a missing listing id. The component
     * name is passed through unchanged.
     */
    private static EventBuilder buildListingImpressionPositionEvent(AnalyticEvent event, Analytics analytics){
        return analytics.trackEvent("listingImpression")
                .put("propertyType", event.getPropertyType() == null ? "" : event.getPropertyType())
                .put("listingId", event.getListingID() != null  ? event.getListingID() : "unknown")
                .put("position", event.getPosition() != null  ? event.getPosition() : "unknown")
                .put("componentName", event.getComponentName())
                .applyContext().applyDefaults();
    }

    /**
     * A missing position becomes "unknown"; the component name is sent as it is.
     */
    private static EventBuilder buildListingClickEvent(AnalyticEvent event, Analytics analytics){
        return analytics.trackEvent("listingClick")
                .put("position", event.getPosition() != null  ? event.getPosition() : "unknown")
                .put("componentName", event.getComponentName())
                .applyContext().applyDefaults();
    }

    /**
     * A missing listing id is sent as "unknown".
     */
    private static EventBuilder buildListingLinkClickEvent(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .put("linkName", event.getLinkName())
                .put("listingId", event.getListingID() != null  ? event.getListingID() : "unknown")
                .applyContext().applyDefaults();
    }

    /**
     * getResultCount() must not be null, because toString() is called on it directly to send
     * searchResults as text. Null listing and property ids become "unknown"; the other search
     * fields are passed through as they come, nulls included. Only the context is applied here,
     * not the defaults.
     */
    private static EventBuilder buildListingClickSearchEvent(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("listingClick")
                .put("searchId", event.getSearchId())

                .put("searchResults", event.getResultCount().toString())
                .put("city", event.getSearchCity())
                .put("searchCityState", event.getSearchCityState())
                .put("state",event.getSearchState())
                .put("zip",event.getSearchZipCode())
                .put("searchCounty", event.getSearchCounty())
                .put("searchMinPrice", event.getSearchMinPrice())
                .put("searchMaxPrice", event.getSearchMaxPrice())
                .put("sortResults", event.getSortOrder())
                .put("pageType",event.getPageType())
                .put("siteSection", event.getSiteSection())
                .put("linkName",event.getLinkName())
                .put("listingId", event.getListingID() != null  ? event.getListingID() : "unknown" )
                .put("propertyId", event.getPropertyId() != null ? event.getPropertyId() : "unknown")
                .put("srpViewType", event.getSrpViewType())
                .put("propertyStatus", event.getSrpPropertyStatus())
                .put("assetId", event.getAssetId())
                .put("searchRank", event.getSearchRank())
            .applyContext();
    }

    /**
     * Takes the same arguments as buildLdpClickEvent32.
     */
    private static EventBuilder buildLdpClickEvent33(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    /**
     * A missing listing id becomes "unknown", while dynamicElements is sent unchanged.
     */
    private static EventBuilder buildClickListingElementsEvent330(AnalyticEvent event, Analytics analytics) {
    return analytics.trackEvent("click")
        .put("linkName", event.getLinkName())
        .put("listingId", event.getListingID() != null  ? event.getListingID() : "unknown")
        .put("dynamicElements", event.getDynamicElements())
        .applyContext().applyDefaults();
    }

    private static EventBuilder buildClickListingElementsEvent331(AnalyticEvent event, Analytics analytics) {
    return analytics.trackEvent("click")
        .put("linkName", event.getLinkName())
        .put("listingId", event.getListingID() != null  ? event.getListingID() : "unknown")
        .put("dynamicElements", event.getDynamicElements())
        .applyContext().applyDefaults();
    }

    /**
     * The dynamic modules value is passed through unchanged, so a null here is sent as null rather
     * than as "".
     */
    private static EventBuilder buildClickModulesEvent332(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
        .put("linkName", event.getLinkName())
        .put("dynamicElements", event.getDynamicModules())
        .applyContext().applyDefaults();
        }

    /**
     * The dynamic modules value is sent as dynamicElements without the "dynamicModules:" prefix.
     */
    private static EventBuilder buildModalImpressionModulesEvent333(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("modalImpression")
       .put("modalName", event.getModalName())
        .put("modalTrigger", event.getModalTrigger())
        .put("dynamicElements", event.getDynamicModules())
        .applyContext().applyDefaults();
    }

    private static EventBuilder buildClickModulesEvent334(AnalyticEvent event, Analytics analytics) {
    return analytics.trackEvent("click")
        .put("linkName", event.getLinkName())
        .put("dynamicElements", event.getDynamicModules())
        .applyContext().applyDefaults();
    }

   private static EventBuilder buildModalImpressionModulesEvent335(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("modalImpression")
       .put("modalName", event.getModalName())
        .put("modalTrigger", event.getModalTrigger())
        .put("dynamicElements", event.getDynamicModules())
        .applyContext().applyDefaults();
    }

    private static EventBuilder buildClickModulesEvent336(AnalyticEvent event, Analytics analytics) {
    return analytics.trackEvent("click")
            .put("linkName", event.getLinkName())
        .put("dynamicElements", event.getDynamicModules())
            .applyContext()
        .applyDefaults();
    }

    private static EventBuilder buildModalImpressionEvent337(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("modalImpression")
                .put("modalName", event.getModalName())
                .put("modalTrigger", event.getModalTrigger())
                .applyContext().applyDefaults();
    }

    private static EventBuilder buildClickLinkEvent338(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .put("linkName", event.getLinkName())
                .applyContext().applyDefaults();
    }

    private static EventBuilder buildClickLinkEvent339(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .put("linkName", event.getLinkName())
                .applyContext().applyDefaults();
    }

    private static EventBuilder buildLdpClickEvent34(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    private static EventBuilder buildModalImpressionEvent340(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("modalImpression")
                .put("modalName", event.getModalName())
                .put("modalTrigger", event.getModalTrigger())
                .applyContext().applyDefaults();
    }

    /**
     * Fields from getAdditionalData() are added with putAll, after abTestIdExposure and
     * featureKey.
     */
    private static EventBuilder buildExpExposureEvent(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("expExposure")
                .put("abTestIdExposure", event.getAbTestId())
                .put("featureKey", event.getFeatureKey())
                .putAll(event.getAdditionalData())
                .applyContext().applyDefaults();
    }

    private static EventBuilder buildClickLinkEvent342(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .put("linkName", event.getLinkName())
                .applyDefaults()
                .applyContext();
    }

    private static EventBuilder buildModalImpressionEvent343(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("modalImpression")
                .put("modalName", event.getModalName())
                .put("modalTrigger", event.getModalTrigger())
                .applyContext()
                .applyDefaults();
    }

    /**
     * The modules string is sent twice: once raw as dynamicModules, and once prefixed as
     * dynamicElements. For example, "a,b" becomes "dynamicModules:a,b". With a null value, Java
     * string concatenation gives "dynamicModules:null" rather than an empty string.
     */
    private static EventBuilder buildClickModulesEvent344(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .put("linkName", event.getLinkName())
                .put("dynamicModules", event.getDynamicModules())
                .put("dynamicElements", "dynamicModules:" + event.getDynamicModules())
                .applyContext().applyDefaults();
    }

    private static EventBuilder buildModalImpressionModulesEvent345(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("modalImpression")
                .put("modalName", event.getModalName())
                .put("modalTrigger", event.getModalTrigger())
                .put("dynamicModules", event.getDynamicModules())
                .put("dynamicElements", "dynamicModules:" + event.getDynamicModules())
                .applyDefaults().applyContext();
    }

    private static EventBuilder buildClickModalEvent346(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .put("linkName", event.getLinkName())
                .put("modalName", event.getModalName())
                .put("modalTrigger", event.getModalTrigger())
                .put("dynamicModules", event.getDynamicModules())
                .put("dynamicElements", "dynamicModules:" + event.getDynamicModules())
                .applyContext().applyDefaults();
    }

    private static EventBuilder buildClickModulesEvent347(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .put("linkName", event.getLinkName())
                .put("dynamicModules", event.getDynamicModules())
                .put("dynamicElements", "dynamicModules:" + event.getDynamicModules())
                .applyContext().applyDefaults();
    }

    /**
     * Builds a notForSaleLead event. forSaleLeads and rentalLeads are always sent as explicit
     * nulls, and leadAttribute is taken from getVeteransLead(). dynamicElements gets the modules
     * string prefixed with "dynamicModules:".
     */
    private static EventBuilder buildNotForSaleLeadEvent(AnalyticEvent event, Analytics analytics) {
        EventBuilder eventBuilder = analytics.trackEvent("notForSaleLead")
                .put("notForSaleLeads", event.getNotForSaleLeads())
                .put("forSaleLeads", null)
                .put("rentalLeads", null)
                .put("dynamicModules", event.getDynamicModules())
                .put("dynamicElements", "dynamicModules:" + event.getDynamicModules())
                .put("leadPlacement", event.getLeadPlacement())
                .put("leadDelivery", event.getLeadDelivery())
                .put("leadAttribute", event.getVeteransLead())
                .put("leadFlow", event.getLeadFlow())
                .put("linkName", event.getLinkName())
                .put("selectionList", event.getSelectionList())
                .put("sellersMarketplacePartners", event.getSellersMarketPlacePartners())
                .putTrackingParams(event.getTrackingParams())
                .applyDefaults()
                .applyContext();

        // in_test_mode is added after defaults and context, and only when the event carries a
        // value, so it never appears as a null field.
        if (event.getInTestMode() != null) {
            eventBuilder.put("in_test_mode", event.getInTestMode());
        }

        return eventBuilder;
    }

    private static EventBuilder buildModuleImpressionEvent349(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("moduleImpression")
                .put("dynamicElements", event.getDynamicElements())
                .applyContext().applyDefaults();
    }

    private static EventBuilder buildLdpClickEvent35(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    private static EventBuilder buildModuleImpressionEvent350(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("moduleImpression")
                .put("dynamicElements", event.getDynamicElements())
                .applyContext().applyDefaults();
    }

    private static EventBuilder buildModalImpressionEvent351(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("modalImpression")
                .put("modalName", event.getModalName())
                .put("modalTrigger", event.getModalTrigger())
                .applyDefaults().applyContext();
    }

    /**
     * dynamicElements is left out entirely when it is null, instead of being sent with a null
     * value.
     */
    private static EventBuilder buildModuleImpressionOptionalEvent(AnalyticEvent event, Analytics analytics) {
        EventBuilder eventBuilder = analytics.trackEvent("moduleImpression")
                .applyDefaults()
                .applyContext();

        if (event.getDynamicElements() != null) {
            eventBuilder.put("dynamicElements", event.getDynamicElements());
        }

        return eventBuilder;
    }

    private static EventBuilder buildClickLinkEvent353(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .put("linkName", event.getLinkName())
                .applyDefaults()
                .applyContext();
    }

    /**
     * Tracking params are added after the context, and no defaults are applied to this click.
     */
    private static EventBuilder buildClickLinkTrackingEvent(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .put("linkName", event.getLinkName())
                .applyContext().putTrackingParams(event.getTrackingParams());
    }

    /**
     * Turns a toggle link name into an opt-in or opt-out event name; for example
     * "marketing_toggle_off" is tracked as "emailMarketingOptOut". The link name itself is still
     * sent as linkName, and tracking params are added after the context. No defaults are applied.
     */
    private static EventBuilder buildToggleEvent(AnalyticEvent event, Analytics analytics) {
        // Starts empty and keeps that value when the link name matches none of the six cases, so
        // an unrecognised toggle is tracked under the initial name. A null link name throws
        // NullPointerException at the switch, because Java switches on a String by calling its
        // hashCode.
        String analyticEvent = "";

        // Maps the toggled setting's link name to its opt-in or opt-out event name
        switch(event.getLinkName()) {
            case "new_listings_toggle_on":
                analyticEvent = "pushNotificationOptIn";
                break;
            case "marketing_toggle_on":
                analyticEvent = "emailMarketingOptIn";
                break;
            case "home_alerts_toggle_on":
                analyticEvent = "emailHomeAlertsOptIn";
                break;
            case "marketing_toggle_off":
                analyticEvent = "emailMarketingOptOut";
                break;
            case "home_alerts_toggle_off":
                analyticEvent = "emailHomeAlertsOptOut";
                break;
            case "new_listings_toggle_off":
                analyticEvent = "pushNotificationOptOut";
                break;
        }

        return analytics.trackEvent(analyticEvent)
                .put("linkName", event.getLinkName())
                .applyContext()
                .putTrackingParams(event.getTrackingParams());
    }

    /**
     * The modal trigger goes through LegacyStringKeyConverters.toLinkName, called with
     * "just_taken_off_market", instead of being sent raw as in the other modal builders.
     */
    private static EventBuilder buildClickModalTriggerEvent(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
            .put("linkName", event.getLinkName())
            .put("modalName", event.getModalName())
            .put("modalTrigger", LegacyStringKeyConverters.toLinkName(event.getModalTrigger(), "just_taken_off_market"))
            .applyContext()
            .applyDefaults();
    }

    /**
     * dynamicModules is sent raw, and no dynamicElements field is added.
     */
    private static EventBuilder buildClickModulesModalEvent(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .put("linkName", event.getLinkName())
                .put("dynamicModules", event.getDynamicModules())
                .put("modalName", event.getModalName())
                .put("modalTrigger", event.getModalTrigger())
                .applyContext().applyDefaults();
    }

    private static EventBuilder buildModalImpressionEvent358(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("modalImpression")
                .put("modalName", event.getModalName())
                .put("modalTrigger", event.getModalTrigger())
                .applyContext().applyDefaults();
    }

    /**
     * getPageName() must not be null, because toString() is called on it directly. The link name
     * and ldp property status are passed through unchanged.
     */
    private static EventBuilder buildClickPageEvent(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .put("linkName", event.getLinkName())
                .put("pageName", event.getPageName().toString())
                .put("ldpPropertyStatus", event.getLdpPropertyStatus())
                .applyContext().applyDefaults();
    }

    private static EventBuilder buildLdpClickEvent36(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    /**
     * The notForSaleLeads field is filled from the modal name, and the modal name is also sent as
     * modalName. forSaleLeads and rentalLeads are always sent as explicit nulls. getPageName()
     * must not be null, because toString() is called on it.
     */
    private static EventBuilder buildNotForSaleLeadModalEvent(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("notForSaleLead")
            .put("notForSaleLeads", event.getModalName())
            .put("forSaleLeads", null)
            .put("rentalLeads", null)
            .put("leadPlacement", event.getLeadPlacement())
            .put("linkName", event.getLinkName())
            .put("sellersMarketplacePartners", event.getSellersMarketPlacePartners())
            .put("leadDelivery", event.getLeadDelivery())
            .put("leadGuid", event.getLeadGuid())
            .put("modalName", event.getModalName())
            .put("modalTrigger", event.getModalTrigger())
            .put("pageName", event.getPageName().toString())
            .applyContext().applyDefaults();
    }

    private static EventBuilder buildLdpClickEvent37(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    private static EventBuilder buildLdpClickEvent38(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    private static EventBuilder buildLdpClickEvent39(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    private static EventBuilder buildLdpClickEvent4(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    private static EventBuilder buildLdpClickEvent40(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    private static EventBuilder buildLdpClickEvent41(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    private static EventBuilder buildLdpClickEvent42(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    private static EventBuilder buildLdpClickEvent43(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    private static EventBuilder buildLdpClickEvent44(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    private static EventBuilder buildLdpClickEvent45(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    private static EventBuilder buildLdpClickEvent46(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    private static EventBuilder buildLdpClickEvent47(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    private static EventBuilder buildLdpClickEvent48(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    private static EventBuilder buildLdpClickEvent49(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    private static EventBuilder buildLdpClickEvent5(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    private static EventBuilder buildLdpClickEvent50(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    private static EventBuilder buildLdpClickEvent51(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    private static EventBuilder buildLdpClickEvent52(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    private static EventBuilder buildLdpClickEvent53(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    private static EventBuilder buildLdpClickEvent54(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    private static EventBuilder buildLdpClickEvent55(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    private static EventBuilder buildLdpClickEvent56(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    private static EventBuilder buildLdpClickEvent57(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    private static EventBuilder buildLdpClickEvent58(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }
}

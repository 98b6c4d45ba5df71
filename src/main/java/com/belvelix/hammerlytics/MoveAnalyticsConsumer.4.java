package com.belvelix.hammerlytics;

import com.belvelix.analytics.Analytics;
import com.belvelix.analytics.builders.EventBuilder;
import com.belvelix.analytics.move.util.LegacyStringKeyConverters;
import com.belvelix.realtor_core.models.moveanalytictracking.SiteSection;
import java.util.Map;

/**
 * Each private static method turns one AnalyticEvent into an EventBuilder taken from the given
 * Analytics, and it sets only the properties that method names. Several numbered methods have
 * identical bodies but are separate copies, so editing one leaves its twins unchanged.
 */
public class MoveAnalyticsConsumer implements AnalyticsConsumer {

    private static EventBuilder trackNotificationPrimerClick175(AnalyticEvent event, Analytics analytics) {
        // The page type is fixed to "notification_primer", and the rest comes from the event.
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "notification_primer", event.getPosition(),
                event.getClickAction());
    }

    private static EventBuilder trackNotificationPrimerClick176(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "notification_primer", event.getPosition(),
                event.getClickAction());
    }

    private static EventBuilder trackModalImpression177(AnalyticEvent event, Analytics analytics) {
        // A modal impression sends the trigger and the modal name, with no site section.
        return analytics.trackEvent("modalImpression").withProperty("modalTrigger", event.getModalTrigger())
                .withProperty("modalName", event.getModalName()).withEventDefaults().withCommonProperties();
    }

    private static EventBuilder trackPageTypeClick178(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), event.getPageType(), event.getPosition(),
                event.getClickAction());
    }

    private static EventBuilder trackPageTypeClick179(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), event.getPageType(), event.getPosition(),
                event.getClickAction());
    }

    private static EventBuilder trackDpaLearnMoreClick18(AnalyticEvent event, Analytics analytics) {
        // The link name is a fixed string, so the event's fields are not read.
        return analytics.trackEvent("click").withProperty("linkName", "for_sale:ldp:native:dpa_learn_more")
                .withEventDefaults().withCommonProperties();
    }

    private static EventBuilder trackSiteSectionPageTypeClick180(AnalyticEvent event, Analytics analytics) {
        // This three-value form passes site section, page type and click action, with no position.
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), event.getPageType(), event.getClickAction());
    }

    private static EventBuilder trackNotificationCardSelected181(AnalyticEvent event, Analytics analytics) {
        // Concatenating with "" turns a count of 3 into "3". A null count stays null instead of
        // becoming the text "null". This event adds no event defaults, only the common properties.
        return analytics.trackEvent("notificationCardSelected").withProperty("notificationType", event.getSourceType())
                .withProperty("notificationSubType", event.getSubSourceType())
                .withProperty("notificationCount", event.getCount() != null ? "" + event.getCount() : null)
                .withCommonProperties();
    }

    private static EventBuilder trackHiddenListingsPage182(AnalyticEvent event, Analytics analytics) {
        EventBuilder builder = analytics.trackPage("my_acct:hidden_listings");
        // The fixed MY_ACCOUNT value fills both pageType and siteSection. Of the event, nothing is
        // read here, and no tracking params are attached.
        SiteSection section = SiteSection.MY_ACCOUNT;
        return builder.withProperty("pageType", section.getValue()).withProperty("siteSection", section.getValue())
                .withCommonProperties();
    }

    private static EventBuilder trackHiddenListingsClick183(AnalyticEvent event, Analytics analytics) {
        // The fixed page name takes the place of the site section, and the event supplies only the
        // position and click action.
        return sendClickAnalyticEvent(analytics, "my_acct:hidden_listings", event.getPosition(), event.getClickAction());
    }

    private static EventBuilder trackSourceLocationActionClick184(AnalyticEvent event, Analytics analytics) {
        // The link name is set only when both the source location and the click action are
        // non-null. Without this check a missing part would produce text like "null:b". When
        // either is missing, the property is given null.
        return analytics.trackEvent("click")
                .withProperty("linkName",
                event.getSourceLocation() != null && event.getClickAction() != null
                ? event.getSourceLocation() + ":" + event.getClickAction() : null).withEventDefaults()
                .withCommonProperties();
    }

    private static EventBuilder trackSavedSearchesPage185(AnalyticEvent event, Analytics analytics) {
        // Unlike the other account pages, pageType and siteSection come from the event here, not
        // from MY_ACCOUNT.
        return analytics.trackPage("my_acct:saved_searches").withProperty("pageType", event.getPageType())
                .withProperty("siteSection", event.getSiteSection()).withCommonProperties()
                .withTrackingParams(event.getTrackingParams());
    }

    private static EventBuilder trackSourceLocationClick186(AnalyticEvent event, Analytics analytics) {
        // The link name comes only from the source location, converted by
        // LegacyStringKeyConverters.
        return analytics.trackEvent("click")
                .withProperty("linkName", LegacyStringKeyConverters.toSourceLocationLinkName(event.getSourceLocation()))
                .withEventDefaults().withCommonProperties();
    }

    private static EventBuilder trackSourceLocationClick187(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .withProperty("linkName", LegacyStringKeyConverters.toSourceLocationLinkName(event.getSourceLocation()))
                .withEventDefaults().withCommonProperties();
    }

    private static EventBuilder trackSourceLocationClick188(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .withProperty("linkName", LegacyStringKeyConverters.toSourceLocationLinkName(event.getSourceLocation()))
                .withEventDefaults().withCommonProperties();
    }

    private static EventBuilder trackSourceLocationClick189(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .withProperty("linkName", LegacyStringKeyConverters.toSourceLocationLinkName(event.getSourceLocation()))
                .withEventDefaults().withCommonProperties();
    }

    private static EventBuilder trackGetPreApprovedClick19(AnalyticEvent event, Analytics analytics) {
        // The link name is a fixed string, so the event's fields are not read.
        return analytics.trackEvent("click")
                .withProperty("linkName", "for_sale:ldp:property_indicators:app:get_pre_approved").withEventDefaults()
                .withCommonProperties();
    }

    private static EventBuilder trackContactedListingsPage190(AnalyticEvent event, Analytics analytics) {
        EventBuilder builder = analytics.trackPage("my_acct:contacted_listings");
        // The page name and both section properties are fixed. The event contributes only its
        // tracking params, which are added last, after the common properties.
        SiteSection section = SiteSection.MY_ACCOUNT;
        return builder.withProperty("pageType", section.getValue()).withProperty("siteSection", section.getValue())
                .withCommonProperties().withTrackingParams(event.getTrackingParams());
    }

    private static EventBuilder trackContactedListingsClick191(AnalyticEvent event, Analytics analytics) {
        // This passes the save item, not the click action, as the last argument.
        return sendClickAnalyticEvent(analytics, "my_acct:contacted_listings", event.getPosition(), event.getSaveItem());
    }

    private static EventBuilder trackRecentListingsPage192(AnalyticEvent event, Analytics analytics) {
        // This has the same fixed account-page shape, with only the tracking params coming from
        // the event.
        EventBuilder builder = analytics.trackPage("my_acct:recent_listings");
        SiteSection section = SiteSection.MY_ACCOUNT;
        return builder.withProperty("pageType", section.getValue()).withProperty("siteSection", section.getValue())
                .withCommonProperties().withTrackingParams(event.getTrackingParams());
    }

    private static EventBuilder trackRecentListingsClick193(AnalyticEvent event, Analytics analytics) {
        // This passes the save item as the last argument, as the contacted listings click does.
        return sendClickAnalyticEvent(analytics, "my_acct:recent_listings", event.getPosition(), event.getSaveItem());
    }

    private static EventBuilder trackRecentSearchesClick194(AnalyticEvent event, Analytics analytics) {
        // This passes the save item as the last argument.
        return sendClickAnalyticEvent(analytics, "my_acct:recent_searches", event.getPosition(), event.getSaveItem());
    }

    private static EventBuilder trackSavedListingsPage195(AnalyticEvent event, Analytics analytics) {
        // This has the same fixed account-page shape, with only the tracking params coming from
        // the event.
        EventBuilder builder = analytics.trackPage("my_acct:saved_listings");
        SiteSection section = SiteSection.MY_ACCOUNT;
        return builder.withProperty("pageType", section.getValue()).withProperty("siteSection", section.getValue())
                .withCommonProperties().withTrackingParams(event.getTrackingParams());
    }

    private static EventBuilder trackSavedListingsSaveClick196(AnalyticEvent event, Analytics analytics) {
        // The save click passes the save item. The action click below passes the click action for
        // the same page.
        return sendClickAnalyticEvent(analytics, "my_acct:saved_listings", event.getPosition(), event.getSaveItem());
    }

    private static EventBuilder trackSavedListingsActionClick197(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "my_acct:saved_listings", event.getPosition(), event.getClickAction());
    }

    private static EventBuilder trackBdpClick198(AnalyticEvent event, Analytics analytics) {
        // The fixed "for_sale:bdp" comes first, and the event's site section is passed in the
        // second slot, not its page type.
        return sendClickAnalyticEvent(analytics, "for_sale:bdp", event.getSiteSection(), event.getClickAction());
    }

    private static EventBuilder trackBdpClick199(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "for_sale:bdp", event.getSiteSection(), event.getClickAction());
    }

    private static EventBuilder trackLdpClick2(AnalyticEvent event, Analytics analytics) {
        // The page type is fixed to "ldp", and the site section, position and action come from the
        // event.
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                event.getClickAction());
    }

    private static EventBuilder trackUsdaQualifyClick20(AnalyticEvent event, Analytics analytics) {
        // The link name is a fixed string, so the event's fields are not read.
        return analytics.trackEvent("click").withProperty("linkName", "for_sale:ldp:find_out_if_you_qualify_usda")
                .withEventDefaults().withCommonProperties();
    }

    private static EventBuilder trackBdpClick200(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "for_sale:bdp", event.getSiteSection(), event.getClickAction());
    }

    private static EventBuilder trackBdpClick201(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "for_sale:bdp", event.getSiteSection(), event.getClickAction());
    }

    private static EventBuilder trackBdpClick202(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "for_sale:bdp", event.getSiteSection(), event.getClickAction());
    }

    private static EventBuilder trackBdpClick203(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "for_sale:bdp", event.getSiteSection(), event.getClickAction());
    }

    private static EventBuilder trackBdpClick204(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "for_sale:bdp", event.getSiteSection(), event.getClickAction());
    }

    private static EventBuilder trackBdpClick205(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "for_sale:bdp", event.getSiteSection(), event.getClickAction());
    }

    private static EventBuilder trackMenuItemClick206(AnalyticEvent event, Analytics analytics) {
        // Menu item clicks pass only the position and the menu item, with no site section or page
        // type.
        return sendClickAnalyticEvent(analytics, event.getPosition(), event.getMenuItem());
    }

    private static EventBuilder trackMenuItemClick207(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getPosition(), event.getMenuItem());
    }

    private static EventBuilder trackMenuItemClick208(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getPosition(), event.getMenuItem());
    }

    private static EventBuilder trackMenuItemClick209(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getPosition(), event.getMenuItem());
    }

    private static EventBuilder trackNotForSaleLdpClick21(AnalyticEvent event, Analytics analytics) {
        // The page name is fixed to "not_for_sale:ldp", and only the position and click action
        // vary.
        return sendClickAnalyticEvent(analytics, "not_for_sale:ldp", event.getPosition(), event.getClickAction());
    }

    private static EventBuilder trackMenuItemClick210(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getPosition(), event.getMenuItem());
    }

    private static EventBuilder trackMenuItemClick211(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getPosition(), event.getMenuItem());
    }

    private static EventBuilder trackMenuItemClick212(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getPosition(), event.getMenuItem());
    }

    private static EventBuilder trackMenuItemClick213(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getPosition(), event.getMenuItem());
    }

    private static EventBuilder trackMenuItemClick214(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getPosition(), event.getMenuItem());
    }

    private static EventBuilder trackMenuItemClick215(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getPosition(), event.getMenuItem());
    }

    private static EventBuilder trackMenuItemClick216(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getPosition(), event.getMenuItem());
    }

    private static EventBuilder trackMenuItemClick217(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getPosition(), event.getMenuItem());
    }

    private static EventBuilder trackMenuItemClick218(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getPosition(), event.getMenuItem());
    }

    private static EventBuilder trackMenuItemClick219(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getPosition(), event.getMenuItem());
    }

    private static EventBuilder trackLinkNameClick22(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click").withProperty("linkName", event.getLinkName()).withEventDefaults()
                .withCommonProperties();
    }

    private static EventBuilder trackMenuItemClick220(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getPosition(), event.getMenuItem());
    }

    private static EventBuilder trackUpdatedFeedPage221(AnalyticEvent event, Analytics analytics) {
        // Both pageType and siteSection take the event's site section. The event's page type is
        // not read.
        return analytics.trackPage("my_acct:updated_feed").withProperty("pageType", event.getSiteSection())
                .withProperty("siteSection", event.getSiteSection()).withCommonProperties();
    }

    private static EventBuilder trackUpdatedFeedViewClick222(AnalyticEvent event, Analytics analytics) {
        // The current view is dereferenced with toString(), so a null view throws here before
        // anything is built. Any other null part is concatenated as the text "null". For example,
        // section "a", position 2 and action "b" give "a:<view key>:2:b".
        return analytics.trackEvent("click")
                .withProperty("linkName",
                event.getSiteSection() + ":" + LegacyStringKeyConverters.toViewKey(event.getCurrentView().toString())
                + ":" + event.getPosition() + ":" + event.getClickAction())
                .withProperty("cardType", event.getCardType())
                .withProperty("resourceType", event.getResourceType())
                .withProperty("updateType", event.getUpdateType()).withEventDefaults().withCommonProperties();
    }

    private static EventBuilder trackUpdatedFeedViewClick223(AnalyticEvent event, Analytics analytics) {
        // This has the same shape as the method above, and the current view must be non-null for
        // the same reason.
        return analytics.trackEvent("click")
                .withProperty("linkName",
                event.getSiteSection() + ":" + LegacyStringKeyConverters.toViewKey(event.getCurrentView().toString())
                + ":" + event.getPosition() + ":" + event.getClickAction())
                .withProperty("cardType", event.getCardType())
                .withProperty("resourceType", event.getResourceType())
                .withProperty("updateType", event.getUpdateType()).withEventDefaults().withCommonProperties();
    }

    private static EventBuilder trackCardClick224(AnalyticEvent event, Analytics analytics) {
        // The link name joins siteSection, pageType, position and cardType with colons, and any
        // null part appears as "null". cardType is also sent on its own as a property.
        return analytics.trackEvent("click")
                .withProperty("linkName",
                event.getSiteSection() + ":" + event.getPageType() + ":" + event.getPosition() + ":"
                + event.getCardType()).withProperty("cardType", event.getCardType())
                .withProperty("resourceType", event.getResourceType())
                .withProperty("updateType", event.getUpdateType()).withEventDefaults().withCommonProperties();
    }

    private static EventBuilder trackCardClick225(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .withProperty("linkName",
                event.getSiteSection() + ":" + event.getPageType() + ":" + event.getPosition() + ":"
                + event.getCardType()).withProperty("cardType", event.getCardType())
                .withProperty("resourceType", event.getResourceType())
                .withProperty("updateType", event.getUpdateType()).withEventDefaults().withCommonProperties();
    }

    private static EventBuilder trackCardClick226(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .withProperty("linkName",
                event.getSiteSection() + ":" + event.getPageType() + ":" + event.getPosition() + ":"
                + event.getCardType()).withProperty("cardType", event.getCardType())
                .withProperty("resourceType", event.getResourceType())
                .withProperty("updateType", event.getUpdateType()).withEventDefaults().withCommonProperties();
    }

    private static EventBuilder trackCardClick227(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .withProperty("linkName",
                event.getSiteSection() + ":" + event.getPageType() + ":" + event.getPosition() + ":"
                + event.getCardType()).withProperty("cardType", event.getCardType())
                .withProperty("resourceType", event.getResourceType())
                .withProperty("updateType", event.getUpdateType()).withEventDefaults().withCommonProperties();
    }

    private static EventBuilder trackModalTriggerClick228(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .withProperty("linkName",
                LegacyStringKeyConverters.toModalTriggerLinkName(event.getModalTrigger(), event.getSiteSection()))
                .withEventDefaults().withCommonProperties();
    }

    private static EventBuilder trackModalTriggerClick229(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .withProperty("linkName",
                LegacyStringKeyConverters.toModalTriggerLinkName(event.getModalTrigger(), event.getSiteSection()))
                .withEventDefaults().withCommonProperties();
    }

    private static EventBuilder trackNotForSaleLdpClick23(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "not_for_sale:ldp", event.getPosition(), event.getClickAction());
    }

    private static EventBuilder trackSearchResultsPage230(AnalyticEvent event, Analytics analytics) {
        // The page name is siteSection + ":" + pageType, so a null part shows up as "null" in the
        // name. The search method is sent through LegacyStringKeyConverters.toSearchType, not as
        // its raw value.
        return analytics.trackPage(event.getSiteSection() + ":" + event.getPageType())
                .withProperty("pageType", event.getPageType()).withProperty("siteSection", event.getSiteSection())
                .withProperty("searchId", event.getSearchId())
                .withProperty("searchType", LegacyStringKeyConverters.toSearchType(event.getSearchMethod()))
                .withProperty("searchCityState", event.getSearchCityState())
                .withProperty("sortResults", event.getSortOrder())
                .withProperty("city", event.getSearchCity())
                .withProperty("numExpandedSearchResults", event.getExpandedSearchResults())
                .withProperty("state", event.getSearchState())
                .withProperty("searchCategory", event.getSearchCategory())
                .withProperty("srpMapOverlay", event.getSrpMapOverlay())
                .withProperty("hiddenListingCount", event.getCount() != null ? "" + event.getCount() : null)
                .withCommonProperties()
                .withTrackingParams(event.getTrackingParams());
    }

    private static EventBuilder trackLinkNameClickWithSection231(AnalyticEvent event, Analytics analytics) {
        EventBuilder builder = analytics.trackEvent("click").withProperty("linkName", event.getLinkName())
                .withEventDefaults().withCommonProperties();
        // siteSection is added after the common properties and only when it is non-null, so a null
        // section leaves the key unset. The return value of withProperty is discarded, which means
        // this relies on the builder being changed in place.
        if (event.getSiteSection() != null) {
            builder.withProperty("siteSection", event.getSiteSection());
        }
        return builder;
    }

    private static EventBuilder trackLinkNameClickWithSection232(AnalyticEvent event, Analytics analytics) {
        EventBuilder builder = analytics.trackEvent("click").withProperty("linkName", event.getLinkName())
                .withEventDefaults().withCommonProperties();
        // This is the same rule as the method above: the key is added only for a non-null section
        // and relies on the builder being changed in place.
        if (event.getSiteSection() != null) {
            builder.withProperty("siteSection", event.getSiteSection());
        }
        return builder;
    }

    private static EventBuilder trackSavedListingsMapPage233(AnalyticEvent event, Analytics analytics) {
        // This map variant keeps the same fixed section values as its list page.
        EventBuilder builder = analytics.trackPage("my_acct:saved_listings_map");
        SiteSection section = SiteSection.MY_ACCOUNT;
        return builder.withProperty("pageType", section.getValue()).withProperty("siteSection", section.getValue())
                .withCommonProperties().withTrackingParams(event.getTrackingParams());
    }

    private static EventBuilder trackRecentListingsMapPage234(AnalyticEvent event, Analytics analytics) {
        // This map variant keeps the same fixed section values as its list page.
        EventBuilder builder = analytics.trackPage("my_acct:recent_listings_map");
        SiteSection section = SiteSection.MY_ACCOUNT;
        return builder.withProperty("pageType", section.getValue()).withProperty("siteSection", section.getValue())
                .withCommonProperties().withTrackingParams(event.getTrackingParams());
    }

    private static EventBuilder trackContactedListingsMapPage235(AnalyticEvent event, Analytics analytics) {
        // This map variant keeps the same fixed section values as its list page.
        EventBuilder builder = analytics.trackPage("my_acct:contacted_listings_map");
        SiteSection section = SiteSection.MY_ACCOUNT;
        return builder.withProperty("pageType", section.getValue()).withProperty("siteSection", section.getValue())
                .withCommonProperties().withTrackingParams(event.getTrackingParams());
    }

    private static EventBuilder trackHiddenListingsMapPage236(AnalyticEvent event, Analytics analytics) {
        // The page name is fixed and both section properties use MY_ACCOUNT. Like the hidden
        // listings page, it attaches no tracking params.
        EventBuilder builder = analytics.trackPage("my_acct:hidden_listings_map");
        SiteSection section = SiteSection.MY_ACCOUNT;
        return builder.withProperty("pageType", section.getValue()).withProperty("siteSection", section.getValue())
                .withCommonProperties();
    }

    private static EventBuilder trackSellerLandingPage237(AnalyticEvent event, Analytics analytics) {
        Map<String, String> superProperties = analytics.getSuperProperties();
        // A "y" login status super property marks the visitor as registered.
        String registeredUserActivity = superProperties != null && superProperties.containsKey("loginStatus")
                && superProperties.get("loginStatus").equals("y") ? "registered-user" : "not-registered";
        // Page type, site section and page id come from the event. Only the registration flag is
        // derived, from the super properties.
        return analytics.trackPage("not_for_sale:seller_landing").withProperty("pageType", event.getPageType())
                .withProperty("siteSection", event.getSiteSection()).withProperty("pageId", event.getPageId())
                .withProperty("registeredUserActivity", registeredUserActivity)
                .withCommonProperties().withTrackingParams(event.getTrackingParams());
    }

    private static EventBuilder trackLinkNameClick238(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click").withProperty("linkName", event.getLinkName()).withEventDefaults()
                .withCommonProperties();
    }

    private static EventBuilder trackClaimHome239(AnalyticEvent event, Analytics analytics) {
        // claimHome carries the property and MPR ids as well as the link name.
        return analytics.trackEvent("claimHome").withProperty("linkName", event.getLinkName())
                .withProperty("propertyID", event.getPropertyId()).withProperty("mprId", event.getMprId())
                .withEventDefaults().withCommonProperties();
    }

    private static EventBuilder trackNotForSaleLdpClick24(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "not_for_sale:ldp", event.getPosition(), event.getClickAction());
    }

    private static EventBuilder trackModalImpression240(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("modalImpression").withProperty("modalTrigger", event.getModalTrigger())
                .withProperty("modalName", event.getModalName()).withEventDefaults().withCommonProperties();
    }

    private static EventBuilder trackBuyLead241(AnalyticEvent event, Analytics analytics) {
        EventBuilder builder = analytics.trackEvent("buyLead").withEventDefaults().withCommonProperties();
        // The tracking params are added after the defaults and common properties. The call's
        // result is ignored, so the builder must be mutated in place for them to be sent.
        builder.withTrackingParams(event.getTrackingParams());
        return builder;
    }

    private static EventBuilder trackSearch242(AnalyticEvent event, Analytics analytics) {
        // searchType and searchCategory both take the raw search method here, unlike the search
        // results page, which converts it first. The address is sent as the search query.
        return analytics.trackEvent("search").withProperty("linkName", event.getLinkName())
                .withProperty("searchType", event.getSearchMethod())
                .withProperty("searchCategory", event.getSearchMethod())
                .withProperty("searchQuery", event.getAddress())
                .withProperty("searchUserEnteredText", event.getSearchUserEnteredText()).withEventDefaults()
                .withCommonProperties();
    }

    private static EventBuilder trackSectionLinkClick243(AnalyticEvent event, Analytics analytics) {
        // The link name is siteSection + ":" + linkName, so a null section gives "null:" followed
        // by the link name.
        return analytics.trackEvent("click").withProperty("linkName", event.getSiteSection() + ":" + event.getLinkName())
                .withEventDefaults().withCommonProperties();
    }

    private static EventBuilder trackSectionLinkClick244(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click").withProperty("linkName", event.getSiteSection() + ":" + event.getLinkName())
                .withEventDefaults().withCommonProperties();
    }

    private static EventBuilder trackSectionLinkClick245(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click").withProperty("linkName", event.getSiteSection() + ":" + event.getLinkName())
                .withEventDefaults().withCommonProperties();
    }

    private static EventBuilder trackModuleImpression246(AnalyticEvent event, Analytics analytics) {
        EventBuilder builder = analytics.trackEvent("moduleImpression").withEventDefaults().withCommonProperties();
        // The link name is attached after the common properties, relying on the same in-place
        // change of the builder.
        builder.withProperty("linkName", event.getLinkName());
        return builder;
    }

    private static EventBuilder trackSectionLinkClick247(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click").withProperty("linkName", event.getSiteSection() + ":" + event.getLinkName())
                .withEventDefaults().withCommonProperties();
    }
}

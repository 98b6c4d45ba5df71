package com.belvelix.hammerlytics;

import com.belvelix.analytics.Analytics;
import com.belvelix.analytics.builders.EventBuilder;
import com.belvelix.analytics.move.util.LegacyStringKeyConverters;
import com.belvelix.analytics.move.util.TrackingValueUtil;
import com.belvelix.realtor_core.models.moveanalytictracking.BrandExperience;
import com.belvelix.realtor_core.models.moveanalytictracking.NotificationSourceType;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps each kind of AnalyticEvent onto one tracked event or page through a set of private static
 * builders, each returning the EventBuilder it filled. Several builders have identical bodies (the
 * numbered click, placement, settings, modal and LDP variants), so editing one leaves the others
 * unchanged. The only shared state is the static referrer field.
 */
public class MoveAnalyticsConsumer implements AnalyticsConsumer {

    /**
     * Builds the phone-lead event. The "brandExperience" super property must be a String or
     * absent: the cast fails on any other type, and an absent value is concatenated as the text
     * "null".
     */
    private static EventBuilder buildPhoneLeadsEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        String brandExperience = (String) analytics.getSuperProperties().get("brandExperience");

        // phoneLeads and linkName receive the same colon-joined string, e.g. brandExperience "x"
        // and siteSection "for_sale" give "x:<LEADS description>:<PHONE description>:for_sale".
        // Editing one without the other makes the two properties disagree.
        final EventBuilder phoneLeadsEvent = analytics.trackEvent(analyticEvent.getLeadEvent())
                .h("phoneLeads", brandExperience + ":" + BrandExperience.LEADS.getDescription() + ":" + BrandExperience.PHONE.getDescription() + ":" + analyticEvent.getSiteSection())
                .h("leadPlacement", LegacyStringKeyConverters.c(analyticEvent.getSourceLocation(), analyticEvent.getSiteSection()))
                .h("linkName", brandExperience + ":" + BrandExperience.LEADS.getDescription() + ":" + BrandExperience.PHONE.getDescription() + ":" + analyticEvent.getSiteSection())
                .k(analyticEvent.getTrackingParams()).b().c();

        // opcityRental is passed on only when present, so events without it carry no such key at
        // all.
        if (analyticEvent.getOpcityRental() != null) {
            phoneLeadsEvent.h("opcityRental", analyticEvent.getOpcityRental());
        }
        return phoneLeadsEvent;
    }

    /**
     * The save placement is derived from site section, page type, position and saved item. The
     * same four inputs feed buildPromotedSavedItemEvent, so both events get the same placement for
     * the same input.
     */
    private static EventBuilder buildSavedItemPlacementEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("savedItem")
                .h("savePlacement", LegacyStringKeyConverters.i(analyticEvent.getSiteSection(),
                        analyticEvent.getPageType(), analyticEvent.getPosition(), analyticEvent.getSaveItem()))
                .h("saveItem", analyticEvent.getSaveItem())
                .h("listingId", analyticEvent.getListingID()).b().c();
    }

    /**
     * Every LDP click builder in this class sends the fixed "ldp" target with the event's position
     * and click action.
     */
    private static EventBuilder buildLdpClickEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        return sendClickAnalyticEvent(analytics,
                "ldp",
                analyticEvent.getPosition(),
                analyticEvent.getClickAction());
    }

    /**
     * getResultCount() must be non-null, because toString() is called on it directly. Every other
     * getter here is passed straight through.
     */
    private static EventBuilder buildSavedItemDetailEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("savedItem")
                .h("saveItem", analyticEvent.getSaveItem())
                .h("linkName", analyticEvent.getLinkName())
                .h("listingId", analyticEvent.getListingID())
                .h("propertyId", analyticEvent.getPropertyId())
                .h("srpViewType", analyticEvent.getSrpViewType())
                .h("propertyStatus", analyticEvent.getSrpPropertyStatus())
                .h("assetId", analyticEvent.getAssetId())
                .h("searchRank", analyticEvent.getSearchRank())
                .h("saveAction", analyticEvent.getSaveAction())
                .h("searchId", analyticEvent.getSearchId())
                .h("searchResults", analyticEvent.getResultCount().toString())
                .h("city", analyticEvent.getSearchCity())
                .h("searchCityState", analyticEvent.getSearchCityState())
                .h("state", analyticEvent.getSearchState())
                .h("zip", analyticEvent.getSearchZipCode())
                .h("searchCounty", analyticEvent.getSearchCounty())
                .h("searchMinPrice", analyticEvent.getSearchMinPrice())
                .h("searchMaxPrice", analyticEvent.getSearchMaxPrice())
                .h("sortResults", analyticEvent.getSortOrder())
                .h("pageType", analyticEvent.getPageType())
                .h("siteSection", analyticEvent.getSiteSection())
                .h("mapLayers", analyticEvent.getMapLayers())
                .c();
    }

    /**
     * Holds the original referrer of the most recent app launch. It is static, so it is shared by
     * all instances and threads and keeps its value after the call returns.
     */
    private static String referrer = null;

    private static EventBuilder buildClickEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .h("linkName", analyticEvent.getLinkName())
                .b().c();
    }

    private static EventBuilder buildQuickFilterClickEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("quickFilterClick")
                .h("linkName", analyticEvent.getLinkName())
                .b().c();
    }

    private static EventBuilder buildPromotedSavedItemEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("promotedSavedItem")
                .h("savePlacement", LegacyStringKeyConverters.i(analyticEvent.getSiteSection(),
                        analyticEvent.getPageType(), analyticEvent.getPosition(), analyticEvent.getSaveItem()))
                .h("saveItem", analyticEvent.getSaveItem())
                .h("listingId", analyticEvent.getListingID())
                .h("assetId", analyticEvent.getAssetId())
                .b().c();
    }

    private static EventBuilder buildClickEvent2(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .h("linkName", analyticEvent.getLinkName())
                .b().c();
    }

    /**
     * The save placement here uses the current view instead of the page type, so getCurrentView()
     * must be non-null.
     */
    private static EventBuilder buildSavedItemWithHeroFlagsEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        final EventBuilder eventBuilder = analytics.trackEvent("savedItem")
                .h("savePlacement", LegacyStringKeyConverters.i(analyticEvent.getSiteSection(),
                        analyticEvent.getCurrentView().toString(), analyticEvent.getPosition(), analyticEvent.getSaveItem()))
                .h("saveItem", analyticEvent.getSaveItem())
                .b().c();
        // The extras map goes to k only when a granular promotion type exists. Otherwise the
        // builder is returned without any heroFlags entry.
        Map<String, String> extras = new HashMap<>();
        if (analyticEvent.getGranularPromotionType() != null) {
            extras.put("heroFlags", analyticEvent.getGranularPromotionType());
            eventBuilder.k(extras);
        }
        return eventBuilder;
    }

    /**
     * Same placement inputs as buildSavedItemWithHeroFlagsEvent, with assetId added and no
     * heroFlags. getCurrentView() must be non-null.
     */
    private static EventBuilder buildPromotedSavedItemAssetEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("promotedSavedItem")
                .h("savePlacement", LegacyStringKeyConverters.i(analyticEvent.getSiteSection(),
                        analyticEvent.getCurrentView().toString(), analyticEvent.getPosition(), analyticEvent.getSaveItem()))
                .h("saveItem", analyticEvent.getSaveItem())
                .h("assetId", analyticEvent.getAssetId())
                .b().c();
    }

    private static EventBuilder buildClickEvent3(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .h("linkName", analyticEvent.getLinkName())
                .b().c();
    }

    private static EventBuilder buildClickPlacementEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .h("linkName", analyticEvent.getLinkName())
                .h("linkPlacement", analyticEvent.getLinkPlacement())
                .b().c();
    }

    private static EventBuilder buildClickPlacementEvent2(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .h("linkName", analyticEvent.getLinkName())
                .h("linkPlacement", analyticEvent.getLinkPlacement())
                .b().c();
    }

    private static EventBuilder buildLdpClickEvent2(AnalyticEvent analyticEvent, Analytics analytics) {
        return sendClickAnalyticEvent(analytics,
                "ldp",
                analyticEvent.getPosition(),
                analyticEvent.getClickAction());
    }

    private static EventBuilder buildClickPlacementEvent3(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .h("linkName", analyticEvent.getLinkName())
                .h("linkPlacement", analyticEvent.getLinkPlacement())
                .b().c();
    }

    private static EventBuilder buildClickPlacementEvent4(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .h("linkName", analyticEvent.getLinkName())
                .h("linkPlacement", analyticEvent.getLinkPlacement())
                .b().c();
    }

    private static EventBuilder buildClickPlacementEvent5(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .h("linkName", analyticEvent.getLinkName())
                .h("linkPlacement", analyticEvent.getLinkPlacement())
                .b().c();
    }

    private static EventBuilder buildClickEvent4(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .h("linkName", analyticEvent.getLinkName())
                .b().c();
    }

    private static EventBuilder buildModalImpressionTriggerEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("modalImpression")
                .h("modalTrigger", analyticEvent.getModalTrigger())
                .h("modalName", analyticEvent.getModalName())
                .b().c();
    }

    /**
     * Same body as buildSavedItemViewEvent2. getCurrentView() must be non-null because toString()
     * is called on it.
     */
    private static EventBuilder buildSavedItemViewEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("savedItem")
                .h("savePlacement", LegacyStringKeyConverters.i(analyticEvent.getSiteSection(),
                        analyticEvent.getCurrentView().toString(), analyticEvent.getPosition(), analyticEvent.getSaveItem()))
                .h("saveItem", analyticEvent.getSaveItem())
                .b().c();
    }

    private static EventBuilder buildSavedItemViewEvent2(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("savedItem")
                .h("savePlacement", LegacyStringKeyConverters.i(analyticEvent.getSiteSection(),
                        analyticEvent.getCurrentView().toString(), analyticEvent.getPosition(), analyticEvent.getSaveItem()))
                .h("saveItem", analyticEvent.getSaveItem())
                .b().c();
    }

    /**
     * Carries the same properties as buildSavedItemDetailEvent. getResultCount() must be non-null
     * for the same reason.
     */
    private static EventBuilder buildSavedItemDetailEvent2(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("savedItem")
                .h("saveItem", analyticEvent.getSaveItem())
                .h("linkName", analyticEvent.getLinkName())
                .h("listingId", analyticEvent.getListingID())
                .h("propertyId", analyticEvent.getPropertyId())
                .h("srpViewType", analyticEvent.getSrpViewType())
                .h("propertyStatus", analyticEvent.getSrpPropertyStatus())
                .h("assetId", analyticEvent.getAssetId())
                .h("searchRank", analyticEvent.getSearchRank())
                .h("saveAction", analyticEvent.getSaveAction())
                .h("searchId", analyticEvent.getSearchId())
                .h("searchResults", analyticEvent.getResultCount().toString())
                .h("city", analyticEvent.getSearchCity())
                .h("searchCityState", analyticEvent.getSearchCityState())
                .h("state", analyticEvent.getSearchState())
                .h("zip", analyticEvent.getSearchZipCode())
                .h("searchCounty", analyticEvent.getSearchCounty())
                .h("searchMinPrice", analyticEvent.getSearchMinPrice())
                .h("searchMaxPrice", analyticEvent.getSearchMaxPrice())
                .h("sortResults", analyticEvent.getSortOrder())
                .h("pageType", analyticEvent.getPageType())
                .h("siteSection", analyticEvent.getSiteSection())
                .h("mapLayers", analyticEvent.getMapLayers())
                .b().c();
    }

    /**
     * The share placement takes the click action as its last input, where save placements take the
     * saved item. The current view is first passed through LegacyStringKeyConverters.a, and it
     * must be non-null.
     */
    private static EventBuilder buildShareEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("share")
                .h("sharePlacement", LegacyStringKeyConverters.i(analyticEvent.getSiteSection(),
                        LegacyStringKeyConverters.a(analyticEvent.getCurrentView().toString()),
                        analyticEvent.getPosition(), analyticEvent.getClickAction()))
                .h("modalName", analyticEvent.getModalName())
                .h("modalTrigger", analyticEvent.getModalTrigger())
                .h("shareType", analyticEvent.getShareType())
                .h("shareMethod", analyticEvent.getShareMethod())
                .h("mprId", analyticEvent.getMprId())
                .h("listingId", analyticEvent.getListingID() != null ? analyticEvent.getListingID() : "unknown")
                .b().c();
    }

    /**
     * Identical to buildShareEvent apart from the event name and the added assetId.
     */
    private static EventBuilder buildPromotedShareEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("promotedShare")
                .h("sharePlacement", LegacyStringKeyConverters.i(analyticEvent.getSiteSection(),
                        LegacyStringKeyConverters.a(analyticEvent.getCurrentView().toString()),
                        analyticEvent.getPosition(), analyticEvent.getClickAction()))
                .h("modalName", analyticEvent.getModalName())
                .h("modalTrigger", analyticEvent.getModalTrigger())
                .h("shareType", analyticEvent.getShareType())
                .h("shareMethod", analyticEvent.getShareMethod())
                .h("mprId", analyticEvent.getMprId())
                .h("listingId", analyticEvent.getListingID() != null ? analyticEvent.getListingID() : "unknown")
                .h("assetId", analyticEvent.getAssetId())
                .b().c();
    }

    private static EventBuilder buildLdpClickEvent3(AnalyticEvent analyticEvent, Analytics analytics) {
        return sendClickAnalyticEvent(analytics,
                "ldp",
                analyticEvent.getPosition(),
                analyticEvent.getClickAction());
    }

    private static EventBuilder buildClickEvent5(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .h("linkName", analyticEvent.getLinkName())
                .b().c();
    }

    private static EventBuilder buildModalImpressionEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("modalImpression")
                .h("modalName", analyticEvent.getModalName())
                .h("modalTrigger", analyticEvent.getModalTrigger())
                .b().c();
    }

    /**
     * Stores the original referrer into the static field before building, so the value outlives
     * this call. It is read back into the "referrer" property of this event.
     */
    private static EventBuilder buildAppLaunchEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        referrer = analyticEvent.getOriginalReferrer();
        // Braze-sourced launches build the campaign value without a referrer id
        final String campaign = analyticEvent.getSourceType() != null && analyticEvent.getSourceType().equals(NotificationSourceType.BRAZE.b()) ?
                TrackingValueUtil.a(null, analyticEvent.getSource(), analyticEvent.getSourceType(), analyticEvent.getSubSourceType()) :
                TrackingValueUtil.a(analyticEvent.getReferrerId(), analyticEvent.getSource(), analyticEvent.getSourceType(), analyticEvent.getSubSourceType());

        return analytics.trackEvent("appLaunch")
                .h("notificationOptInStatus", analyticEvent.getNotificationOptInStatus())
                .h("notificationOptInDetail", analyticEvent.getNotificationOptInDetail())
                .h("notificationOptInFrequency", analyticEvent.getNotificationOptInFrequency())
                .h("agentConnectedFlag", analyticEvent.getConnectedAgentFlag())
                .h("assignmentId", analyticEvent.getAgentAssignmentId())
                .h("appLaunchUrl", analyticEvent.getAppLaunchUrl())
                .h("referrer", referrer)
                .h("gclid", analyticEvent.getGclId())
                .h("campaign", campaign)
                .h("trafficSourceType", LegacyStringKeyConverters.g(analyticEvent.getSourceType()))
                .h("trafficSubSourceType", LegacyStringKeyConverters.g(analyticEvent.getSubSourceType())).c();
    }

    /**
     * Sign-in and sign-up share sendAuthAnalyticEvent and differ only in the event name passed.
     */
    private static EventBuilder buildSignInEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        return sendAuthAnalyticEvent("signIn", analytics, analyticEvent);
    }

    private static EventBuilder buildSignUpEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        return sendAuthAnalyticEvent("signUp", analytics, analyticEvent);
    }

    /**
     * linkName is "sourceLocation:sourceType" only when both are present, e.g. "settings" and
     * "email" give "settings:email". If either is null, linkName is null.
     */
    private static EventBuilder buildSignInLinkEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        final EventBuilder signInLinkEvent = analytics.trackEvent("signIn")
                .h("linkName", analyticEvent.getSourceLocation() != null && analyticEvent.getSourceType() != null ? analyticEvent.getSourceLocation() + ":" + analyticEvent.getSourceType() : null)
                .h("registrationType", analyticEvent.getSourceType())
                .h("emailPref", analyticEvent.getEmailPreference())
                .b().c();

        // The modal name, modal trigger and registered-user activity are each passed to h only
        // when non-null, after the main chain has run.
        if (analyticEvent.getModalName() != null) {
            signInLinkEvent.h("modalName", analyticEvent.getModalName());
        }
        if (analyticEvent.getModalTrigger() != null) {
            signInLinkEvent.h("modalTrigger", analyticEvent.getModalTrigger());
        }
        if (analyticEvent.getRegisteredUserActivity() != null) {
            signInLinkEvent.h("registeredUserActivity", analyticEvent.getRegisteredUserActivity());
        }
        return signInLinkEvent;
    }

    /**
     * Mirrors buildSignInLinkEvent under the "signUp" event name, with the same null rules for
     * linkName and the optional fields.
     */
    private static EventBuilder buildSignUpLinkEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        final EventBuilder signUpEvent = analytics.trackEvent("signUp")
                .h("linkName", analyticEvent.getSourceLocation() != null && analyticEvent.getSourceType() != null ? analyticEvent.getSourceLocation() + ":" + analyticEvent.getSourceType() : null)
                .h("registrationType", analyticEvent.getSourceType())
                .h("emailPref", analyticEvent.getEmailPreference())
                .b().c();

        if (analyticEvent.getModalName() != null) {
            signUpEvent.h("modalName", analyticEvent.getModalName());
        }
        if (analyticEvent.getModalTrigger() != null) {
            signUpEvent.h("modalTrigger", analyticEvent.getModalTrigger());
        }
        if (analyticEvent.getRegisteredUserActivity() != null) {
            signUpEvent.h("registeredUserActivity", analyticEvent.getRegisteredUserActivity());
        }
        return signUpEvent;
    }

    /**
     * Same linkName, registrationType and emailPref rules as the sign-in link event, but with no
     * optional modal or activity fields.
     */
    private static EventBuilder buildSocialRegistrationEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("socialRegistration")
                .h("linkName", analyticEvent.getSourceLocation() != null && analyticEvent.getSourceType() != null ? analyticEvent.getSourceLocation() + ":" + analyticEvent.getSourceType() : null)
                .h("registrationType", analyticEvent.getSourceType())
                .h("emailPref", analyticEvent.getEmailPreference())
                .b().c();
    }

    /**
     * linkName joins sourceLocation and clickAction, e.g. "my_acct" and "sign_out" give
     * "my_acct:sign_out". It is null when either part is null.
     */
    private static EventBuilder buildSignOutEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("signOut")
                .h("linkName", analyticEvent.getSourceLocation() != null && analyticEvent.getClickAction() != null ? analyticEvent.getSourceLocation() + ":" + analyticEvent.getClickAction() : null)
                .b().c();
    }

    private static EventBuilder buildSignOutEvent2(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("signOut")
                .h("linkName", analyticEvent.getSourceLocation() != null && analyticEvent.getClickAction() != null ? analyticEvent.getSourceLocation() + ":" + analyticEvent.getClickAction() : null)
                .b().c();
    }

    private static EventBuilder buildLdpClickEvent4(AnalyticEvent analyticEvent, Analytics analytics) {
        return sendClickAnalyticEvent(analytics,
                "ldp",
                analyticEvent.getPosition(),
                analyticEvent.getClickAction());
    }

    /**
     * Sent as a plain "click" event while keeping the sign-out linkName rule.
     */
    private static EventBuilder buildClickSignOutEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .h("linkName", analyticEvent.getSourceLocation() != null && analyticEvent.getClickAction() != null ? analyticEvent.getSourceLocation() + ":" + analyticEvent.getClickAction() : null)
                .b().c();
    }

    private static EventBuilder buildModalImpressionEvent2(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("modalImpression")
                .h("modalName", analyticEvent.getModalName())
                .h("modalTrigger", analyticEvent.getModalTrigger())
                .b().c();
    }

    /**
     * The modal name and modal trigger are added only when present, so a click outside a modal
     * carries linkName alone.
     */
    private static EventBuilder buildClickModalEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        final EventBuilder clickModalEvent = analytics.trackEvent("click")
                .h("linkName", analyticEvent.getLinkName()).b().c();

        if (analyticEvent.getModalName() != null) {
            clickModalEvent.h("modalName", analyticEvent.getModalName());
        }
        if (analyticEvent.getModalTrigger() != null) {
            clickModalEvent.h("modalTrigger", analyticEvent.getModalTrigger());
        }
        return clickModalEvent;
    }

    /**
     * Settings page and click events apply the tracking params after c(), whereas
     * buildPhoneLeadsEvent applies them before b().c().
     */
    private static EventBuilder buildSettingsLandingPageEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackPage("settings:landing")
                .h("pageType", analyticEvent.getPageType())
                .h("siteSection", analyticEvent.getSiteSection())
                .c().k(analyticEvent.getTrackingParams());
    }

    private static EventBuilder buildSettingsClickEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .h("linkName", analyticEvent.getLinkName())
                .h("siteSection", analyticEvent.getSiteSection())
                .c().k(analyticEvent.getTrackingParams());
    }

    private static EventBuilder buildSettingsClickEvent2(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .h("linkName", analyticEvent.getLinkName())
                .h("siteSection", analyticEvent.getSiteSection())
                .c().k(analyticEvent.getTrackingParams());
    }

    private static EventBuilder buildSettingsClickEvent3(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .h("linkName", analyticEvent.getLinkName())
                .h("siteSection", analyticEvent.getSiteSection())
                .c().k(analyticEvent.getTrackingParams());
    }

    private static EventBuilder buildNotificationsSettingsPageEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackPage("settings:notifications")
                .h("pageType", analyticEvent.getPageType())
                .h("siteSection", analyticEvent.getSiteSection())
                .c().k(analyticEvent.getTrackingParams());
    }

    private static EventBuilder buildSettingsClickEvent4(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .h("linkName", analyticEvent.getLinkName())
                .c().k(analyticEvent.getTrackingParams());
    }

    private static EventBuilder buildSettingsClickEvent5(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .h("linkName", analyticEvent.getLinkName())
                .c().k(analyticEvent.getTrackingParams());
    }

    private static EventBuilder buildLdpClickEvent5(AnalyticEvent analyticEvent, Analytics analytics) {
        return sendClickAnalyticEvent(analytics,
                "ldp",
                analyticEvent.getPosition(),
                analyticEvent.getClickAction());
    }

    private static EventBuilder buildSettingsClickEvent6(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .h("linkName", analyticEvent.getLinkName())
                .c().k(analyticEvent.getTrackingParams());
    }

    private static EventBuilder buildSettingsClickEvent7(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .h("linkName", analyticEvent.getLinkName())
                .c().k(analyticEvent.getTrackingParams());
    }

    /**
     * getAction() must be non-null, since name() is called on it before
     * LegacyStringKeyConverters.l.
     */
    private static EventBuilder buildSettingsLinkEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .h("linkName", LegacyStringKeyConverters.l(analyticEvent.getAction().name()))
                .b().c();
    }

    private static EventBuilder buildSettingsLinkEvent2(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .h("linkName", LegacyStringKeyConverters.l(analyticEvent.getAction().name()))
                .b().c();
    }

    private static EventBuilder buildSettingsLinkEvent3(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .h("linkName", LegacyStringKeyConverters.l(analyticEvent.getAction().name()))
                .b().c();
    }

    private static EventBuilder buildSettingsLinkEvent4(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .h("linkName", LegacyStringKeyConverters.l(analyticEvent.getAction().name()))
                .b().c();
    }

    /**
     * The modal name is built from the site section, e.g. "ldp" gives "ldp:do_not_sell". A null
     * site section is concatenated as "null:do_not_sell".
     */
    private static EventBuilder buildDoNotSellModalEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("modalImpression")
                .h("modalName", analyticEvent.getSiteSection() + ":do_not_sell")
                .h("modalTrigger", analyticEvent.getModalTrigger())
                .b().c();
    }

    private static EventBuilder buildModalImpressionEvent3(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("modalImpression")
                .h("modalName", analyticEvent.getModalName())
                .h("modalTrigger", analyticEvent.getModalTrigger())
                .b().c();
    }

    private static EventBuilder buildClickEvent6(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .h("linkName", analyticEvent.getLinkName())
                .b().c();
    }

    private static EventBuilder buildClickEvent7(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .h("linkName", analyticEvent.getLinkName())
                .b().c();
    }

    /**
     * Ignores the event's fields and always sends the same fixed link name.
     */
    private static EventBuilder buildFhaClickEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .h("linkName", "for_sale:ldp:find_out_if_you_qualify_fha")
                .b().c();
    }

    private static EventBuilder buildClickEvent8(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .h("linkName", analyticEvent.getLinkName())
                .b().c();
    }

    private static EventBuilder buildClickEvent9(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .h("linkName", analyticEvent.getLinkName())
                .b().c();
    }

    private static EventBuilder buildNotificationsPageEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackPage("my_acct:notifications")
                .h("pageType", analyticEvent.getSiteSection())
                .h("siteSection", analyticEvent.getSiteSection())
                .c();
    }


    /**
     * getPageName() and getResultCount() must both be non-null, because name() and toString() are
     * called on them.
     */
    private static EventBuilder buildDiscoverFeedPageEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackPage("discover_feed")
                .h("pageName", analyticEvent.getPageName().name())
                .h("cityState", analyticEvent.getCityState())
                .h("county", analyticEvent.getCounty())
                .h("searchResults", analyticEvent.getResultCount().toString())
                .h("componentLoad", analyticEvent.getComponentLoad())
                .h("filters", analyticEvent.getFilters())
                .c();
    }

    /**
     * getSiteSection() must be non-null because isEmpty() is called on it. An empty section gives
     * "notification_primer", and "for_sale" gives "for_sale:notification_primer".
     */
    private static EventBuilder buildNotificationPrimerPageEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackPage(analyticEvent.getSiteSection().isEmpty() ? "notification_primer" : analyticEvent.getSiteSection() + ":notification_primer").c();
    }

}

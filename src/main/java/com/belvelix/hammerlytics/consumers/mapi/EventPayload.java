/*
 * Builds the tracking payload sent for an analytic event by copying values from an AnalyticEvent
 * into a MasterEventPayload. Device, session, app and account identity go through the payload's
 * constructor, then event details (search, listing, source, view and referral data) are assigned
 * one by one to its public fields. Values that are not already strings pass through stringValueOf,
 * so an absent value stays null on the payload instead of becoming text. The method keeps no
 * state, and each call returns a new payload.
 */
package com.belvelix.hammerlytics.consumers.mapi;

import com.belvelix.hammerlytics.AnalyticEvent;
import com.belvelix.network.mapitracking.MasterEventPayload;

public class EventPayload {
    public static MasterEventPayload createMasterEvent(
            final AnalyticEvent analyticEvent) {

        // Constructor arguments are positional, so their order must match MasterEventPayload's
        // constructor; swapping two String getters here would still compile but would send the
        // values under the wrong keys.
        final MasterEventPayload masterEvent = new MasterEventPayload(
                analyticEvent.getEdwSessionId(), analyticEvent.getDeviceId(),
                analyticEvent.getAdobeVisitorId(),
                analyticEvent.getDeviceModel(),
                analyticEvent.getEnvironment(),
                analyticEvent.getAppVersionName(),
                analyticEvent.getPackageName(), analyticEvent.getOsVersion(),
                analyticEvent.getMemberId(),
                analyticEvent.getRemoteConfig(),
                analyticEvent.getDisplayResolution(),
                analyticEvent.getGoogleAdvertisingId());
        // Non-string values such as the element, sources, view and page names are stored as their
        // toString text, and a missing value stays null.
        masterEvent.element = stringValueOf(analyticEvent.getElement());
        masterEvent.tracking = analyticEvent.getMapiTracking();
        masterEvent.srp_page = analyticEvent.getPageNumber();
        masterEvent.srp_rank = analyticEvent.getRank();
        masterEvent.ldp_source = stringValueOf(analyticEvent.getLdpLaunchSource());
        masterEvent.current_view = stringValueOf(analyticEvent.getCurrentView());
        masterEvent.search_id = analyticEvent.getSearchId();
        masterEvent.search_name = analyticEvent.getSearchName();
        masterEvent.geo_type = stringValueOf(analyticEvent.getGeoType());
        masterEvent.lead_type = stringValueOf(analyticEvent.getLeadType());
        masterEvent.link_type = analyticEvent.getLinkType();
        masterEvent.original_referrer = analyticEvent.getOriginalReferrer();
        masterEvent.temp_ldp_open_sections = analyticEvent.getLdpOpenSections();
        masterEvent.page_name = stringValueOf(analyticEvent.getPageName());
        masterEvent.referrer_id = analyticEvent.getReferrerId();
        masterEvent.app_launch_url = analyticEvent.getAppLaunchUrl();
        masterEvent.gcl_id = analyticEvent.getGclId();
        masterEvent.result_count = analyticEvent.getResultCount();
        masterEvent.section = stringValueOf(analyticEvent.getSection());
        masterEvent.selected_menu = stringValueOf(analyticEvent.getMenuSelection());
        masterEvent.source = stringValueOf(analyticEvent.getSource());
        masterEvent.source_id = analyticEvent.getSourceId();
        masterEvent.source_location = analyticEvent.getSourceLocation();
        masterEvent.source_type = analyticEvent.getSourceType();
        masterEvent.sub_source_type = analyticEvent.getSubSourceType();
        masterEvent.srp_page = analyticEvent.getPageNumber();
        masterEvent.srp_rank = analyticEvent.getRank();
        masterEvent.srp_source = stringValueOf(analyticEvent.getSrpSearchSource());
        masterEvent.swipe_direction = stringValueOf(analyticEvent.getSwipeDirection());
        // The payload's type field receives the same source type value as source_type.
        masterEvent.type = analyticEvent.getSourceType();
        // listing_count takes the event's generic count, and ldp_browse_module takes the size of
        // the similar-homes module.
        masterEvent.listing_count = analyticEvent.getCount();
        masterEvent.ldp_browse_module = analyticEvent.getSimilarHomesModuleSize();
        masterEvent.modal_trigger = analyticEvent.getModalTrigger();
        masterEvent.share_type = analyticEvent.getShareType();
        masterEvent.listing_activity = analyticEvent.getListingActivity();

        return masterEvent;
    }

    /**
     * Unlike String.valueOf(Object), which turns null into the four-character text "null", this
     * returns null itself, so an unset event field reaches the payload as null rather than as a
     * literal string.
     */
    public static String stringValueOf(Object value) {
        if (value == null) {
            return null;
        }
        return value.toString();
    }
}

/*
 * Turns analytic events into MAPI tracking requests and sends them through the gateway. The
 * constructor fills a table from Action to an event type and key, and doesConsume accepts only
 * actions in that table, and only while the tracking destination is MAPI or Segment MAPI. After
 * initializeObserving subscribes to the stream of consumed events, each event is looked up in the
 * table again and built into a master payload. That payload is adjusted first by action and then
 * by type, wrapped in a one-event post body and queued on the gateway. While logging is on, each
 * body sent is also kept in a list that getLogs returns, and stopObserving ends the subscription.
 */
package com.belvelix.hammerlytics.consumers.mapi;

import android.app.Activity;

import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler;
import com.belvelix.hammerlytics.AnalyticEvent;
import com.belvelix.hammerlytics.AnalyticsConsumer;
import com.belvelix.hammerlytics.Hammerlytics;
import com.belvelix.hammerlytics.SignSnapResultsTracking;
import com.belvelix.network.gateways.IAwsMapiGateway;
import com.belvelix.network.mapitracking.Event;
import com.belvelix.network.mapitracking.EventBasePayload;
import com.belvelix.network.mapitracking.MasterEventPayload;
import com.belvelix.network.mapitracking.PostBody;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.CurrentView;
import com.belvelix.network.moveanalytictracking.TrackingDestination;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;

public class MapiTrackingConsumer implements AnalyticsConsumer {

    static final String TAG = MapiTrackingConsumer.class.getSimpleName();
    /**
     * Set by initializeObserving and released by stopObserving; null while no stream is being
     * observed.
     */
    private Subscription subscription;
    /**
     * Supplied at construction and used for every request; each post body becomes one call queued
     * on it.
     */
    private IAwsMapiGateway mAwsMapiGateway;
    /**
     * Starts false, so mLogs stays null until setEnableLogging(true) is called.
     */
    private boolean mEnableLogging = false;
    private List<PostBody> mLogs;

    /**
     * Filled once in the constructor and read by both doesConsume and buildPostBody, so an action
     * missing from this table is neither consumed nor sent.
     */
    private Map<Action, MapiEvent> mMapiEvents;

    /**
     * Each entry pairs an action with a type, which picks the event name, and a key, which is
     * written into the payload as name or source_id depending on the type.
     */
    public MapiTrackingConsumer(IAwsMapiGateway awsMapiGateway) {
        mAwsMapiGateway = awsMapiGateway;

        mMapiEvents = new HashMap<Action, MapiEvent>();

        // STANDARD entries get no type branch in buildPostBody, so their key is not copied into
        // the payload there.
        addMapiEvent(Action.APP_LAUNCH, MapiEventType.STANDARD, "app_launch");
        addMapiEvent(Action.APP_FIRST_LAUNCH, MapiEventType.STANDARD, "app_first_launch");
        addMapiEvent(Action.APP_UPDATED, MapiEventType.STANDARD, "app_updated");
        addMapiEvent(Action.SRP_IMPRESSION, MapiEventType.STANDARD, "srp_impression");
        addMapiEvent(Action.REGISTRATION, MapiEventType.STANDARD, "successful_registration");
        addMapiEvent(Action.SIGN_IN, MapiEventType.STANDARD, "successful_user_authentication");
        addMapiEvent(Action.SOCIAL_REGISTRATION, MapiEventType.STANDARD, "successful_user_sign_in_or_sign_out_social_media");

        addMapiEvent(Action.SRP_LOAD, MapiEventType.STANDARD, "srp_load");
        addMapiEvent(Action.MAY_ALSO_LIKE_IMPRESSION, MapiEventType.STANDARD, "mal_impression");
        addMapiEvent(Action.LDP_LOAD, MapiEventType.STANDARD, "ldp_load");
        addMapiEvent(Action.BDP_LOAD, MapiEventType.STANDARD, "bdp_load");
        addMapiEvent(Action.LDP_ADDITIONAL_INFO_DISPLAYED, MapiEventType.STANDARD, "additional_info_displayed");
        addMapiEvent(Action.LDP_LEAD_FORM_VIEWED, MapiEventType.STANDARD, "leadform_displayed");
        addMapiEvent(Action.LDP_WEBLINK_CLICK, MapiEventType.STANDARD, "ldp_weblink_clicked");
        addMapiEvent(Action.SIGN_SNAP_SURVEY_REPLY, MapiEventType.STANDARD, "sign_snap_survey_replied");

        addMapiEvent(Action.SEARCH_PERFORMED, MapiEventType.STANDARD, "search_performed");
        addMapiEvent(Action.REFINED_SEARCH_PERFORMED, MapiEventType.STANDARD, "refined_search_performed");
        addMapiEvent(Action.REFINED_SEARCH_PERFORMED_NOT_SAVED, MapiEventType.STANDARD, "refined_search_not_yet_saved_performed");

        addMapiEvent(Action.NOTIFICATION_RECEIVED, MapiEventType.STANDARD, "notification_received");
        addMapiEvent(Action.NOTIFICATION_DISPLAYED, MapiEventType.STANDARD, "notification_displayed");
        addMapiEvent(Action.NOTIFICATION_CARD_SELECTED, MapiEventType.STANDARD, "notification_card_selected");
        addMapiEvent(Action.IPA_NOTIFICATION_PING_RECEIVED, MapiEventType.STANDARD, "ipa_notification_ping_received");
        // This entry is CLICK although the ones around it are STANDARD, so its key goes into
        // source_id.
        addMapiEvent(Action.LDP_MY_HOME, MapiEventType.CLICK, "ldp:own-trackval");

        addMapiEvent(Action.STREET_PEEK_SETTINGS_TAP, MapiEventType.CLICK, "streetPeek:main:settings");
        addMapiEvent(Action.STREET_PEEK_FILTER_OK, MapiEventType.CLICK, "streetPeek:settings:ok");
        addMapiEvent(Action.STREET_PEEK_CAMERA_ICON_TAP, MapiEventType.CLICK, "search:bar:streetPeekIcon");
        addMapiEvent(Action.STREET_PEEK_TAB_TAP, MapiEventType.CLICK, "streetPeek:tab:streetPeek");
        addMapiEvent(Action.STREET_PEEK_TAP_ON_CLOSE_BUTTON, MapiEventType.CLICK, "streetPeek:main:close");
        addMapiEvent(Action.SIGN_SNAP_CAMERA_ICON_TAP, MapiEventType.CLICK, "srpMapView:search:signSnapIcon");
        addMapiEvent(Action.SIGN_SNAP_TAB_TAP, MapiEventType.CLICK, "streetPeek:tab:signSnap");
        addMapiEvent(Action.SIGN_SNAP_HELP_ICON_TAP, MapiEventType.CLICK, "signSnap:help:questionMark");
        addMapiEvent(Action.SIGN_SNAP_BACK_BUTTON_TAP, MapiEventType.CLICK, "signSnap:capture:back");
        addMapiEvent(Action.SIGN_SNAP_CAPTURE_BUTTON_TAP, MapiEventType.CLICK, "signSnap:capture:captureButton");

        addMapiEvent(Action.TURN_ON_SRP_CRIME_HEAT_MAP, MapiEventType.CLICK, "search:overflow:crimesOn");
        addMapiEvent(Action.TURN_OFF_SRP_CRIME_HEAT_MAP, MapiEventType.CLICK, "search:overflow:crimesOff");


        addMapiEvent(Action.COMMUTE_CALC_DRIVING, MapiEventType.CLICK, "ldp:commuteTime:car");
        addMapiEvent(Action.COMMUTE_CALC_TRANSIT, MapiEventType.CLICK, "ldp:commuteTime:publicTransport");
        addMapiEvent(Action.COMMUTE_CALC_WALKING, MapiEventType.CLICK, "ldp:commuteTime:walk");
        addMapiEvent(Action.COMMUTE_CALC_BICYCLING, MapiEventType.CLICK, "ldp:commuteTime:bike");
        addMapiEvent(Action.COMMUTE_CALC_DRIVING_WITH_TRAFFIC, MapiEventType.CLICK, "ldp:commuteTime:carWithTraffic");
        addMapiEvent(Action.COMMUTE_CALC_TRANSIT_WITH_TRAFFIC, MapiEventType.CLICK, "ldp:commuteTime:publicTransportWithTraffic");
        addMapiEvent(Action.COMMUTE_CALC_WALKING_WITH_TRAFFIC, MapiEventType.CLICK, "ldp:commuteTime:walkWithTraffic");
        addMapiEvent(Action.COMMUTE_CALC_BICYCLING_WITH_TRAFFIC, MapiEventType.CLICK, "ldp:commuteTime:bikeWithTraffic");

        addMapiEvent(Action.LDP_INSTALL_BUTTON_CLICK, MapiEventType.CLICK, "ldp:top:install-core-app");
        addMapiEvent(Action.LDP_INSTALL_FROM_FAVORITE, MapiEventType.CLICK, "ldp:favorite:install-core-app");
        addMapiEvent(Action.SRP_LIST_EXPLICIT_INSTALL_BUTTON_CLICK, MapiEventType.CLICK, "srp:list-view:top:install-core-app");
        addMapiEvent(Action.SRP_LIST_INSTALL_FROM_FAVORITE, MapiEventType.CLICK, "srp:list-view:favorite:install-core-app");
        addMapiEvent(Action.SRP_LIST_INSTALL_FROM_SEARCH_BAR, MapiEventType.CLICK, "srp:list-view:top:search-bar:install-core-app");
        addMapiEvent(Action.SRP_LIST_INSTALL_FROM_SAVE_SEARCH, MapiEventType.CLICK, "srp:list-view:top:save-search:install-core-app");
        addMapiEvent(Action.SRP_LIST_SEARCH_BAR_CLICK, MapiEventType.CLICK, "srp:list-view:top:search-bar");

        addMapiEvent(Action.TAP_FILTER, MapiEventType.CLICK, "srp:list-view:top:filter");
        addMapiEvent(Action.SRP_TAP_SORT, MapiEventType.CLICK, "srp:list-view:top:sort-selection");

        addMapiEvent(Action.SMART_NOTIFICATION_SEARCH_ITEM_CLICK, MapiEventType.CLICK, "notification:recommended-search");
        addMapiEvent(Action.DELETE_RECOMMENDED_SEARCH, MapiEventType.CLICK, "saved-searches:delete-recommended-search");
        addMapiEvent(Action.DELETE_SAVED_SEARCH, MapiEventType.CLICK, "saved-searches:delete-saved-search");
        addMapiEvent(Action.RECOMMENDED_SEARCH_CLICK, MapiEventType.CLICK, "saved-searches:recommended-search");
        addMapiEvent(Action.SAVED_SEARCH_CLICK, MapiEventType.CLICK, "saved-searches:saved-search");


        // PAGE_IMPRESSION keys are written into source_id, the same field CLICK keys use; only the
        // event name taken from the type differs.
        addMapiEvent(Action.STREET_PEEK_CALIBRATION_VIEW, MapiEventType.PAGE_IMPRESSION, "streetPeek:calibration");
        addMapiEvent(Action.STREET_PEEK_VIEW, MapiEventType.PAGE_IMPRESSION, "streetPeek");
        addMapiEvent(Action.SIGN_SNAP_HELP_SCREEN_VIEW, MapiEventType.PAGE_IMPRESSION, "signSnap:help");

        addMapiEvent(Action.IA_LANDING_PAGE_LOAD, MapiEventType.PAGE_IMPRESSION, "instant-app:welcome-screen");
        // ACTION entries put their key into the payload's name field instead of source_id.
        addMapiEvent(Action.SRP_LEAD_FORM_CLOSE_BUTTON_CLICK, MapiEventType.ACTION, "srp:lead-form:close");
        addMapiEvent(Action.SRP_LIST_CARD_LEAD_BUTTON_CLICK, MapiEventType.CLICK, "srp:list-view:card:contact-agent");
        addMapiEvent(Action.SRP_MAP_CARD_LEAD_BUTTON_CLICK, MapiEventType.CLICK, "srp:map-view:card:contact-agent");

        addMapiEvent(Action.LDP_SIMILAR_HOMES_CARD_CLICK, MapiEventType.CLICK, "ldp:similar-home:view-details");
        // TEMP_IMPRESSION has no case in the type switch, so this key reaches the payload only
        // through the fallback when the type's string form is null.
        addMapiEvent(Action.SIMILAR_HOMES_SHOWN, MapiEventType.TEMP_IMPRESSION, "temp_impression_event");
        addMapiEvent(Action.MENU_TAP, MapiEventType.ACTION, "MenuSelected");
        // SAVE_SEARCH and FILTER_SAVE_SEARCH are separate map keys, so both are kept and both send
        // the same name "SavedSearch".
        addMapiEvent(Action.SAVE_SEARCH, MapiEventType.ACTION, "SavedSearch");
        addMapiEvent(Action.FILTER_SAVE_SEARCH, MapiEventType.ACTION, "SavedSearch");
        // FILTER_UNSAVE_SEARCH reuses the CLICK key of DELETE_SAVED_SEARCH, so the two actions
        // produce identical payload keys.
        addMapiEvent(Action.FILTER_UNSAVE_SEARCH, MapiEventType.CLICK, "saved-searches:delete-saved-search");
        addMapiEvent(Action.SHARE_LISTING, MapiEventType.ACTION, "Share");
        addMapiEvent(Action.SELECT_SHARE_TARGET, MapiEventType.ACTION, "ShareSuccessfully");
        addMapiEvent(Action.SRP_MINI_CARD_IMPRESSION, MapiEventType.ACTION, "srpMiniCardImpression");
        addMapiEvent(Action.SRP_SAVE_LISTING, MapiEventType.ACTION, "Favorite");
        addMapiEvent(Action.GET_DIRECTIONS, MapiEventType.ACTION, "MapDirections");
        addMapiEvent(Action.PHOTO_SWIPE, MapiEventType.ACTION, "PhotoSwipe");
        addMapiEvent(Action.LDP_SAVE_LISTING, MapiEventType.ACTION, "Favorite");
        addMapiEvent(Action.MONTHLY_COST_EDIT_BUTTON_CLICK, MapiEventType.CLICK, "ldp:monthly-cost-calculator:edit");
        addMapiEvent(Action.CHECK_RATES_BUTTON_CLICK, MapiEventType.CLICK, "ldp:monthly-cost-calculator:check-rates");
        addMapiEvent(Action.GET_PREAPPROVED_BUTTON_CLICK, MapiEventType.CLICK, "ldp:monthly-cost-calculator:get-pre-approved");

        // LOG shares the source_id branch with CLICK, but its event name comes from the LOG type.
        addMapiEvent(Action.MONTHLY_COST_RECALCULATED, MapiEventType.LOG, "monthly-cost-calculator:calculate");
        addMapiEvent(Action.TOP_MORTGAGE_ESTIMATE_TAPPED, MapiEventType.CLICK, "ldp:top:monthly_cost_estimate");
        addMapiEvent(Action.LDP_LEAD_CTA_EMAIL, MapiEventType.CLICK, "ldp:lead-cta-email");
        addMapiEvent(Action.LDP_LARGE_PHOTO_GALLERY_CONTACT_AGENT, MapiEventType.CLICK, "photo-carousel-fullscreen-view:lead-cta-email");
        addMapiEvent(Action.FLOORPLAN_DETAILS_VIEW_LEAD_CTA_EMAIL, MapiEventType.CLICK, "floorplan-details-view:lead-cta-email");
        addMapiEvent(Action.FEATURE_DETAILS_VIEW_LEAD_CTA_EMAIL, MapiEventType.CLICK, "feature-details-view:lead-cta-email");
        addMapiEvent(Action.LDP_PHOTO_CAROUSEL_LEAD_CTA_EMAIL, MapiEventType.CLICK, "ldp:photo-carousel:lead-cta-email");
        addMapiEvent(Action.LDP_PHOTO_CAROUSEL_LEAD_CTA_PHONE, MapiEventType.CLICK, "ldp:photo-carousel:lead-cta-phone");
        addMapiEvent(Action.LDP_ADDITIONAL_INFO_SECTION_LEAD_CTA_PHONE, MapiEventType.CLICK, "ldp:additional-info-section:lead-cta-phone");
        addMapiEvent(Action.LDP_NEIGHBORHOOD_SECTION_LEAD_CTA_EMAIL, MapiEventType.CLICK, "ldp:neighborhood-section:lead-cta-email");
        addMapiEvent(Action.LDP_OPEN_HOUSE_INFO_SECTION_LEAD_CTA_EMAIL, MapiEventType.CLICK, "ldp:open-house-info-section:lead-cta-email");
        addMapiEvent(Action.SCHOOL_DETAILS_VIEW_LEAD_CTA_EMAIL, MapiEventType.CLICK, "school-details-view:lead-cta-email");
        addMapiEvent(Action.LDP_INLINE_LEAD_FORM_SEND_REQ, MapiEventType.CLICK, "ldp:inline-lead-form:send-request");
        addMapiEvent(Action.LDP_INLINE_LEAD_FORM_CALL, MapiEventType.CLICK, "ldp:inline-lead-form:call");
        addMapiEvent(Action.YMAL_REQ_MORE_DETAILS_BTN_CLICK, MapiEventType.CLICK, "mal-lead-form-view:send-request");


        addMapiEvent(Action.TAX_HISTORY_CARD_COLLAPSED, MapiEventType.CLICK, "ldp:tax-history:card-close");
        addMapiEvent(Action.TAX_HISTORY_CARD_EXPANDED, MapiEventType.CLICK, "ldp:tax-history:card-open");
        addMapiEvent(Action.MONTHLY_COST_CARD_COLLAPSED, MapiEventType.CLICK, "ldp:monthly-cost:card-close");
        addMapiEvent(Action.MONTHLY_COST_CARD_EXPANDED, MapiEventType.CLICK, "ldp:monthly-cost:card-open");
        addMapiEvent(Action.DESCRIPTION_CARD_COLLAPSED, MapiEventType.CLICK, "ldp:description:card-close");
        addMapiEvent(Action.DESCRIPTION_CARD_EXPANDED, MapiEventType.CLICK, "ldp:description:card-open");
        addMapiEvent(Action.FLOOR_PLAN_CARD_EXPANDED, MapiEventType.CLICK, "ldp:floor-plan:card-open");
        addMapiEvent(Action.FLOOR_PLAN_CARD_COLLAPSED, MapiEventType.CLICK, "ldp:floor-plan:card-close");
        addMapiEvent(Action.NEIGHBOURHOOD_CARD_COLLAPSED, MapiEventType.CLICK, "ldp:neighborhood:card-close");
        addMapiEvent(Action.NEIGHBOURHOOD_CARD_EXPANDED, MapiEventType.CLICK, "ldp:neighborhood:card-open");
        addMapiEvent(Action.OPEN_HOUSE_CARD_COLLAPSED, MapiEventType.CLICK, "ldp:open-house:card-close");
        addMapiEvent(Action.OPEN_HOUSE_CARD_EXPANDED, MapiEventType.CLICK, "ldp:open-house:card-open");
        addMapiEvent(Action.PROPERTY_HISTORY_CARD_COLLAPSED, MapiEventType.CLICK, "ldp:property-history:card-close");
        addMapiEvent(Action.PROPERTY_HISTORY_CARD_EXPANDED, MapiEventType.CLICK, "ldp:property-history:card-open");
        addMapiEvent(Action.PROPERTY_HISTORY_PRICE_COLLAPSED, MapiEventType.CLICK,"ldp:property_history_price:collapse_see_more");
        addMapiEvent(Action.PROPERTY_HISTORY_PRICE_EXPANDED, MapiEventType.CLICK,"ldp:property_history_price:see_more");
        addMapiEvent(Action.PROPERTY_HISTORY_TAX_COLLAPSED, MapiEventType.CLICK, "ldp:tax_history:collapse_see_more");
        addMapiEvent(Action.PROPERTY_HISTORY_TAX_EXPANDED, MapiEventType.CLICK, "ldp:tax_history:see_more");
        addMapiEvent(Action.PROPERTY_HISTORY_TAX_INFO_COLLAPSED, MapiEventType.CLICK,"ldp:property_history_tax:close_info");
        addMapiEvent(Action.PROPERTY_HISTORY_TAX_INFO_EXPANDED, MapiEventType.CLICK, "ldp:property_history_tax:info");
        addMapiEvent(Action.PRICE_HISTORY_CARD_COLLAPSED, MapiEventType.CLICK, "ldp:value-history:card-close");
        addMapiEvent(Action.PRICE_HISTORY_CARD_EXPANDED, MapiEventType.CLICK, "ldp:value-history:card-open");
        addMapiEvent(Action.SCHOOLS_CARD_COLLAPSED, MapiEventType.CLICK, "ldp:schools:card-close");
        addMapiEvent(Action.SCHOOLS_CARD_EXPANDED, MapiEventType.CLICK, "ldp:schools:card-open");
        addMapiEvent(Action.SIMILAR_HOMES_COLLAPSED, MapiEventType.CLICK, "ldp:similar-homes:card-close");
        addMapiEvent(Action.SIMILAR_HOMES_EXPANDED, MapiEventType.CLICK, "ldp:similar-homes:card-open");
        addMapiEvent(Action.COMMUNITY_OVERVIEW_CARD_COLLAPSED, MapiEventType.CLICK, "ldp:community-overview:card-close");
        addMapiEvent(Action.COMMUNITY_OVERVIEW_CARD_EXPANDED, MapiEventType.CLICK, "ldp:community-overview:card-open");

        addMapiEvent(Action.BDP_FOR_SALE_UNITS_LDP_CLICKED, MapiEventType.CLICK, "bdp:for-sale:units-ldp");
        addMapiEvent(Action.BDP_FOR_RENT_UNITS_LDP_CLICKED, MapiEventType.CLICK, "bdp:for-rent:units-ldp");
        addMapiEvent(Action.BDP_RECENTLY_SOLD_UNITS_LDP_CLICKED, MapiEventType.CLICK, "bdp:recently-sold:units-ldp");
        addMapiEvent(Action.BDP_OFF_MARKET_UNITS_LDP_CLICKED, MapiEventType.CLICK, "bdp:off-market:units-ldp");

        addMapiEvent(Action.BDP_FOR_SALE_UNITS_SRP_CLICKED, MapiEventType.CLICK, "bdp:for-sale:units-srp");
        addMapiEvent(Action.BDP_FOR_RENT_UNITS_SRP_CLICKED, MapiEventType.CLICK, "bdp:for-rent:units-srp");
        addMapiEvent(Action.BDP_RECENTLY_SOLD_UNITS_SRP_CLICKED, MapiEventType.CLICK, "bdp:recently-sold:units-srp");
        addMapiEvent(Action.BDP_OFF_MARKET_UNITS_SRP_CLICKED, MapiEventType.CLICK, "bdp:off-market:units-srp");

        addMapiEvent(Action.BDP_CONTACT_AGENT_CTA_CLICKED, MapiEventType.CLICK, "bdp:lead-cta-email");
        addMapiEvent(Action.BDP_INLINE_LEAD_FORM_SEND_REQ, MapiEventType.CLICK, "bdp:inline-lead-form:send-request");
        addMapiEvent(Action.BDP_INLINE_LEAD_FORM_CALL, MapiEventType.CLICK, "bdp:inline-lead-form:call");

        addMapiEvent(Action.CRAB_WALK_LEFT,MapiEventType.CLICK,"ldp:crabwalk-prev");
        addMapiEvent(Action.CRAB_WALK_RIGHT,MapiEventType.CLICK,"ldp:crabwalk-next");
        addMapiEvent(Action.CRAB_WALK_SCROLL_LEFT,MapiEventType.CLICK,"ldp:btm:crabwalk_prev");
        addMapiEvent(Action.CRAB_WALK_SCROLL_RIGHT,MapiEventType.CLICK,"ldp:btm:crabwalk_next");

        //SRP crabwalk modal impressions
        addMapiEvent(Action.CRAB_WALK_SCROLL_LEFT_MODAL_IMPRESSION,MapiEventType.MODAL_IMPRESSION,"ldp:btm:crabwalk_prev");
        // These reuse the keys of the CLICK entries for the bottom crabwalk buttons. The type
        // picks the event name, so the same source_id is sent once as a click and once as a modal
        // impression.
        addMapiEvent(Action.CRAB_WALK_SCROLL_RIGHT_MODAL_IMPRESSION,MapiEventType.MODAL_IMPRESSION,"ldp:btm:crabwalk_next");
        addMapiEvent(Action.CRAB_WALK_SCROLL_BUTTON,MapiEventType.CLICK,"ldp:btm:crabwalk_button");
        addMapiEvent(Action.CRAB_WALK_SCROLL_BUTTON_MODAL_IMPRESSION,MapiEventType.MODAL_IMPRESSION,"ldp:btm:crabwalk_button");
        addMapiEvent(Action.LDP_HIDE_LISTING,MapiEventType.CLICK,"listing:hide:ldp");
        addMapiEvent(Action.LDP_UNHIDE_LISTING,MapiEventType.CLICK,"listing:unhide:ldp");
        addMapiEvent(Action.SRP_UNHIDE_LISTING,MapiEventType.CLICK,"listing:unhide:hidden_listings");

        addMapiEvent(Action.NOTIF_SETTINGS_FREQ_IMMEDIATE,MapiEventType.CLICK,"notifications:settings:immediate");
        addMapiEvent(Action.NOTIF_SETTINGS_FREQ_ONCE_A_DAY,MapiEventType.CLICK,"notifications:settings:once_a_day");
        addMapiEvent(Action.NOTIF_SETTINGS_FREQ_DISABLED,MapiEventType.CLICK,"notifications:settings:disabled");

        addMapiEvent(Action.LDP_LEAD_CTA_TEXT, MapiEventType.CLICK, "ldp:lead-cta-text");
        addMapiEvent(Action.TEXT_LEAD_FORM_TEXT_ME, MapiEventType.CLICK, "text-lead-form:text-me");
        addMapiEvent(Action.TEXT_LEAD_MODAL_IMPRESSION,MapiEventType.MODAL_IMPRESSION, "text_lead:connect_with_agent");

        addMapiEvent(Action.FEED_CARD_CLICK, MapiEventType.CLICK, "srp:feed_card:click");
        addMapiEvent(Action.FEED_CARD_SIDE_NAV_CLICK, MapiEventType.CLICK, "sliding_menu:updated_feed");
        addMapiEvent(Action.FEED_CARD_VIEW_ALL_CLICK, MapiEventType.CLICK, "srp:feed_card:view_all");
        addMapiEvent(Action.FEED_CARD_IMPRESSION, MapiEventType.MODAL_IMPRESSION, "my_acct:updated_feed");
        addMapiEvent(Action.FEED_NOW_SOLD_CLICK, MapiEventType.CLICK, "updated_feed:now_sold:listing");
        addMapiEvent(Action.FEED_NOW_PENDING_CONTINGENT, MapiEventType.CLICK, "updated_feed:now_pending_contingent:listing");
        addMapiEvent(Action.FEED_PRICE_REDUCED_LISTING_CLICK, MapiEventType.CLICK, "updated_feed:price_reduced:listing");
        addMapiEvent(Action.FEED_HOME_AROUND_YOU_LISTING_CLICK, MapiEventType.CLICK, "updated_feed:home_around_you:listing");
        addMapiEvent(Action.FEED_SEARCH_CARD_CLICK, MapiEventType.CLICK, "updated_feed:map_card:view_new");
        addMapiEvent(Action.FEED_BUDGET_SEARCH_CLICK, MapiEventType.CLICK, "updated_feed:nearby_budget");
        addMapiEvent(Action.FEED_MINI_SRP_MAP_PIN_CLICK, MapiEventType.CLICK, "updated_feed:srp_map_pin_click");
        addMapiEvent(Action.FEED_SRP_IMPRESSION, MapiEventType.PAGE_IMPRESSION, "updated_feed:srp_impression");
        addMapiEvent(Action.FEED_SRP_MAPVIEW_IMPRESSION, MapiEventType.PAGE_IMPRESSION, "updated_feed:srp_mapview_impression");
        addMapiEvent(Action.FEED_SRP_LISTVIEW_IMPRESSION, MapiEventType.PAGE_IMPRESSION, "updated_feed:srp_listview_impression");
        addMapiEvent(Action.LDP_SCHOOL_DETAILS_VIEW_SEE_HOMES, MapiEventType.CLICK, "ldp:school-details-view:see_homes");

        addMapiEvent(Action.MONTHLY_COST_CALCULATOR_VETERANS_LEARN_MORE, MapiEventType.CLICK,"monthly-cost-calculator:learn-more-vu");
        addMapiEvent(Action.MONTHLY_COST_CALCULATOR_VETERANS_TOGGLE_ON, MapiEventType.CLICK, "ldp:monthly_cost_calculator:veterans_toggle_on");
        addMapiEvent(Action.MONTHLY_COST_CALCULATOR_VETERANS_TOGGLE_OFF, MapiEventType.CLICK, "ldp:monthly_cost_calculator:veterans_toggle_off");
        addMapiEvent(Action.MONTHLY_COST_CALC_VETERANS_GET_A_QUOTE, MapiEventType.CLICK, "ldp:monthly_cost_calculator:footer_veterans_quote");
        addMapiEvent(Action.MONTHLY_COST_CALC_GET_PRE_APPROVED, MapiEventType.CLICK, "ldp:monthly_cost_calculator:footer_get_pre_app");

        addMapiEvent(Action.SLIDE_MENU_MORTGAGE_LINKS_TOGGLE, MapiEventType.CLICK, "sliding_menu:mortgage_links_toggle");
        addMapiEvent(Action.SLIDE_MENU_MONTHLY_COST_CALCULATOR, MapiEventType.CLICK,"sliding_menu:monthly_cost_calculator");
        addMapiEvent(Action.SLIDE_MENU_AFFORDABILITY_CALCULATOR, MapiEventType.CLICK,"sliding_menu:affordability_calculator");
        addMapiEvent(Action.SLIDE_MENU_GET_PRE_APPROVED, MapiEventType.CLICK,"sliding_menu:get_pre_approved");
        addMapiEvent(Action.SLIDE_MENU_VIEW_RATES, MapiEventType.CLICK,"sliding_menu:view_rates");
        addMapiEvent(Action.SLIDE_MENU_VETERAN_BENEFITS, MapiEventType.CLICK,"sliding_menu:view_vu_benefits");
        addMapiEvent(Action.SLIDE_MENU_HOME_EQUITY_RATES, MapiEventType.CLICK,"sliding_menu:heloc_rates");

        addMapiEvent(Action.COST_OF_OWNERSHIP_VETERANS_TOGGLE_ON, MapiEventType.CLICK,"ldp:monthly_cost:veterans_toggle_on");
        addMapiEvent(Action.COST_OF_OWNERSHIP_VETERANS_TOGGLE_OFF, MapiEventType.CLICK,"ldp:monthly_cost:veterans_toggle_off");
        addMapiEvent(Action.COST_OF_OWNERSHIP_VETERANS_LEARN_MORE, MapiEventType.CLICK,"ldp:monthly_cost:learn-more-vu");
        addMapiEvent(Action.COST_OF_OWNERSHIP_VETERANS_GET_A_QUOTE, MapiEventType.CLICK,"ldp:monthly_cost:footer_veterans_quote");

        addMapiEvent(Action.PDP_ADDITIONAL_INFO_BUYER_AGENT ,MapiEventType.CLICK, "ldp:additional_info:buyer_agent");
        addMapiEvent(Action.PDP_ADDITIONAL_INFO_BUYER_OFFICE, MapiEventType.CLICK,"ldp:additional_info:buyer_office");
        addMapiEvent(Action.PDP_ADDITIONAL_INFO_BUYER_PHONE_NUMBER,MapiEventType.CLICK,"ldp:additional_info:buyer_phonenumber");
        addMapiEvent(Action.PDP_ADDITIONAL_INFO_SELLER_AGENT,MapiEventType.CLICK,"ldp:additional_info:seller_agent");
        addMapiEvent(Action.PDP_ADDITIONAL_INFO_SELLER_OFFICE,MapiEventType.CLICK,"ldp:additional_info:seller_office");
        addMapiEvent(Action.PDP_ADDITIONAL_INFO_SELLER_PHONE_NUMBER,MapiEventType.CLICK,"ldp:additional_info:seller_phonenumber");

        addMapiEvent(Action.PHOTO_GALLERY_GRID_TAPPED,MapiEventType.CLICK,"ldp:photo_gallery:grid_view");
        addMapiEvent(Action.PHOTO_GALLERY_LIST_TAPPED,MapiEventType.CLICK,"ldp:photo_gallery:full_width_view");

        addMapiEvent(Action.PHOTO_GALLERY_LAUNCH,MapiEventType.CLICK,"ldp:photo_gallery:enter_list_view");
        addMapiEvent(Action.PHOTO_GALLERY_IMAGE_CLICK,MapiEventType.CLICK, "ldp:photo_gallery:enter_full_screen_view");

        addMapiEvent(Action.LDP_CASHBACK_LEARN_MORE_BUTTON_CLICK,MapiEventType.CLICK, "for_sale:ldp:cashback:learn_more");
        addMapiEvent(Action.LDP_CASHBACK_TERMS_APPLY_BUTTON_CLICK,MapiEventType.CLICK, "for_sale:ldp:cashback:tnc");

        addMapiEvent(Action.CASHBACK_MODAL_IMPRESSION, MapiEventType.MODAL_IMPRESSION, "ldp:cashback:learn_more");
        // The leading colon is part of the key and is sent exactly as written in source_id.
        addMapiEvent(Action.CASHBACK_MODAL_SEE_MORE, MapiEventType.CLICK, ":for_sale:cashback_details:modal:see_more");
        addMapiEvent(Action.CASHBACK_MODAL_SEE_LESS, MapiEventType.CLICK,":for_sale:cashback_details:modal:see_less");
        addMapiEvent(Action.CASHBACK_MODAL_CLOSE, MapiEventType.CLICK,":for_sale:cashback_details:modal:close");
    }

    /**
     * put replaces any earlier entry for the same action, so when an action is added twice the
     * later line wins.
     */
    private void addMapiEvent(Action action, MapiEventType type, String key) {
        mMapiEvents.put(action, new MapiEvent(type, key));
    }

    /**
     * Returns null when the action has no table entry, including a null action, because the
     * HashMap holds no null key. The switch on the action below is therefore never reached with
     * null.
     */
    private PostBody buildPostBody(AnalyticEvent event) {
        // search for the analytic event in the tracking events
        // get appropriate eventKey to be used in the consumed event
        PostBody postBody = null;
        MapiEvent mapiEvent = mMapiEvents.get(event.getAction());
        if (mapiEvent != null) {
            // The event name is the type's string form, so all actions of one type share one name
            // and are told apart only by the payload fields set below.
            String eventKey = mapiEvent.type.toString();
            // The key becomes the event name only when the type's string form is null.
            if(eventKey == null){
                eventKey = mapiEvent.eventKey;
            }

             // The master payload built from the event is the starting point; the two switches
             // below only overwrite or clear selected fields on it.
             MasterEventPayload payload = EventPayload.createMasterEvent(event);

            // Actions without a case here keep the master payload unchanged at this step.
            switch (event.getAction()) {
                // Moves the page number from srp_page to page_no, so it is sent under one field
                // only. Example: srp_page 3 becomes page_no 3 with srp_page null.
                case SRP_LOAD:
                    payload.page_no = payload.srp_page;
                    payload.srp_page = null;
                    break;
                // Both actions add the notification opt-in status, detail and frequency, read
                // straight from the event.
                case APP_LAUNCH:
                case IPA_NOTIFICATION_PING_RECEIVED:
                    payload.notification_opt_in_status = event.getNotificationOptInStatus();
                    payload.notification_opt_in_detail = event.getNotificationOptInDetail();
                    payload.notification_opt_in_frequency = event.getNotificationOptInFrequency();
                    break;
                // Copies the seven sign-snap result fields from the object the event carries onto
                // the payload.
                case SIGN_SNAP_SURVEY_REPLY:
                    SignSnapResultsTracking signSnapResultsTracking = event.getSignSnapResultsTracking();
                    payload.location = signSnapResultsTracking.location;
                    payload.location_accuracy_miles = signSnapResultsTracking.location_accuracy_miles;
                    payload.text_annotations = signSnapResultsTracking.text_annotations;
                    payload.properties = signSnapResultsTracking.properties;
                    payload.page_name = signSnapResultsTracking.page_name;
                    payload.image_url = signSnapResultsTracking.image_url;
                    payload.fail_type = signSnapResultsTracking.fail_type;
                    break;
                // Source mirrors whatever current view the master payload already holds.
                case SRP_MINI_CARD_IMPRESSION:
                case SRP_SAVE_LISTING:
                    payload.source = payload.current_view;
                    break;
                // The copy must come before the clear; in the other order, target_view would
                // receive null.
                case SEARCH_PERFORMED:
                case REFINED_SEARCH_PERFORMED:
                case REFINED_SEARCH_PERFORMED_NOT_SAVED:
                    payload.target_view = payload.current_view;
                    payload.current_view = null;
                    break;
                // Forces both current_view and source to the LDP string, whatever the event
                // reported.
                case PHOTO_SWIPE:
                case LDP_SAVE_LISTING:
                case MAY_ALSO_LIKE_IMPRESSION:
                case GET_DIRECTIONS:
                    payload.current_view = CurrentView.LDP.toString();
                    payload.source = CurrentView.LDP.toString();
                    break;
                // Only current_view is forced to LDP; source keeps its built value.
                case LDP_LOAD:
                case LDP_ADDITIONAL_INFO_DISPLAYED:
                case LDP_LEAD_FORM_VIEWED:
                case LDP_WEBLINK_CLICK:
                    payload.current_view = CurrentView.LDP.toString();
                    break;
                // Sets only bdp_source; current_view stays as built from the event.
                case BDP_LOAD:
                    payload.bdp_source = CurrentView.LDP.toString();
                    break;
                // The view comes from the event itself. Example: an event with view LDP sends LDP
                // as both current_view and source, while any other view sends the event's own
                // source.
                case SELECT_SHARE_TARGET:
                case SHARE_LISTING:
                    payload.current_view = event.getCurrentView().toString();
                    if(event.getCurrentView() == CurrentView.LDP){
                        payload.source = payload.current_view;
                    }
                    else {
                        payload.source = event.getSource().toString();
                    }
                    break;
                // The three feed-card actions carry their resource, card and update types from the
                // event.
                case FEED_CARD_CLICK:
                case FEED_CARD_SIDE_NAV_CLICK:
                case FEED_CARD_VIEW_ALL_CLICK:
                    payload.resource_type = event.getResourceType();
                    payload.card_type = event.getCardType();
                    payload.update_type = event.getUpdateType();
                    break;
            }

            // Writes the table key into the payload. ACTION goes to name; CLICK, MODAL_IMPRESSION,
            // PAGE_IMPRESSION and LOG go to source_id. STANDARD and TEMP_IMPRESSION set neither
            // field. Example: GET_DIRECTIONS maps to ACTION with "MapDirections", so name is
            // "MapDirections", current_view and source are LDP, and the event name is ACTION's
            // string form.
            switch (mapiEvent.type) {
                case ACTION:
                    payload.name = mapiEvent.eventKey;
                    break;
                case CLICK:
                case MODAL_IMPRESSION:
                case PAGE_IMPRESSION:
                case LOG: // monthly cost calculator tracking
                    payload.source_id = mapiEvent.eventKey;
                    break;
            }

            // A null parity id leaves whatever value the master payload already had, rather than
            // clearing it.
            if(event.getParityId() != null){
                payload.parity_id = event.getParityId();
            }

            // Example: COMMUTE_CALC_WALKING has no action case, gets source_id
            // "ldp:commuteTime:walk", and is sent under CLICK's string form as the event name.
            postBody = createPostBody(payload, eventKey);
        }
        return postBody;
    }

    /**
     * Wraps one Event in a list for the request body and returns null if either the name or the
     * payload is null, so callers must check for null before sending.
     */
    private PostBody createPostBody(EventBasePayload payload, String eventName) {

        PostBody postBody = null;
        if (eventName != null && payload != null) {
            List<Event> events = new ArrayList<>();
            Event event = new Event(eventName, payload);
            events.add(event);
            postBody = new PostBody(events);
        }

        return postBody;
    }


    /**
     * Consumer is enabled only when MAPI consumer or Segment MAPI consumer is enabled.
     */
    private boolean isConsumerEnabled() {
        // The destination is read on every call, so a change to it affects the very next event
        // checked.
        String trackingDestination = Hammerlytics.get().getTrackingDestination();
        // equals is called on the constant side, so a null destination simply yields false.
        return TrackingDestination.MAPI.getDestination().equals(trackingDestination)
                || TrackingDestination.SEGMENT_MAPI.getDestination().equals(trackingDestination);

    }

    /**
     * No setup is done here; work starts only when initializeObserving subscribes.
     */
    @Override
    public void initialize() {

    }

    /**
     * Nothing is released here; the subscription is ended by stopObserving.
     */
    @Override
    public void terminate() {

    }

    /**
     * The checks short-circuit in order. While the destination is neither MAPI nor Segment MAPI,
     * no event is consumed even if its action is in the table.
     */
    @Override
    public boolean doesConsume(AnalyticEvent event) {
        return isConsumerEnabled() && event.getAction() != null && mMapiEvents.containsKey(event.getAction());
    }

    /**
     * Null while logging is off. Otherwise this is the same list the observer keeps appending to,
     * so it grows as more events are sent.
     */
    public List<PostBody> getLogs() {
        return mLogs;
    }

    @Override
    public void initializeObserving(Observable<AnalyticEvent> consumedEvents) {
        // Each emitted event is built into a body, and events without a table entry produce null
        // and are dropped without any request. Errors on the stream, including exceptions thrown
        // in this lambda, go to the Firebase non-fatal handler. In Rx, onError ends the
        // subscription.
        subscription = consumedEvents.subscribe(analyticEvent -> {
            final PostBody body = buildPostBody(analyticEvent);
            if (body != null) {
                // The flag is checked first because mLogs is null while logging is off.
                if (mEnableLogging) {
                    // The body is logged before the request is queued, so the log holds every body
                    // sent, whether or not the request later succeeds.
                    mLogs.add(body);
                }

                // Queues the request with a callback instead of waiting for the response; the
                // callback is given this consumer.
                mAwsMapiGateway.mapiTracking(body).enqueue(new MapiTrackingCallback(this));
            }
        }, FirebaseNonFatalErrorHandler.onError);
    }

    /**
     * Turning logging on always starts a new empty list, even if it was already on, so earlier
     * entries are discarded. Turning it off drops the list, and getLogs then returns null.
     */
    public void setEnableLogging(boolean mEnableLogging) {
        this.mEnableLogging = mEnableLogging;
        if(!mEnableLogging){
            mLogs = null;
        } else {
            mLogs = new ArrayList<>();
        }
    }

    @Override
    public void stopObserving() {
        // The null check makes a second call, or a call before initializeObserving, do nothing.
        if (subscription != null) {
            subscription.unsubscribe();
            // Clearing the handle lets a later initializeObserving start observing again from a
            // clean state.
            subscription = null;
        }
    }

    /**
     * No per-activity work is done when an activity starts.
     */
    @Override
    public void activityStart(Activity activity) {

    }

    /**
     * No per-activity work is done when an activity stops.
     */
    @Override
    public void activityStop(Activity activity) {

    }
}

/*
 * Turns each observed AnalyticEvent into a tracked event or page on a per-instance Analytics
 * object, choosing the builder from a static table keyed by Action that the static initializer
 * fills. The constructor adds the supplied dispatchers to that Analytics object. It stores the
 * SuperProperties and the SegmentDispatcher it finds (the last one, if there are several) in
 * static fields, and loads the spec. doesConsume answers true only when the global tracking
 * destination equals the SEGMENT value and the Action has a table entry. initializeObserving
 * routes each event to handleObservedEvent, which builds, adds parityId when present, and sends.
 * Most builders start from trackEvent or trackPage, copy event fields, and chain mergeWithLastPage
 * and withSuperProperties; small factories build the shared link-name, menu-item, page-load and
 * selection handlers. The APP_LAUNCH builder writes the launch referrer into a static field that
 * the dispatcher later reads through its referrer provider.
 */
package com.belvelix.hammerlytics;

import android.app.Activity;
import android.os.Build;
import com.belvelix.analytics.Analytics;
import com.belvelix.analytics.builders.EventBuilder;
import com.belvelix.analytics.exceptions.SpecFailedException;
import com.belvelix.analytics.interfaces.AnalyticsEventDispatcher;
import com.belvelix.analytics.interfaces.SuperProperties;
import com.belvelix.analytics.model.Event;
import com.belvelix.analytics.model.SdkKeys;
import com.belvelix.analytics.move.MoveAnalyticsSpec;
import com.belvelix.analytics.move.util.LegacyStringKeyConverters;
import com.belvelix.analytics.move.util.TrackingValueUtil;
import com.belvelix.analytics.segment.IAdobeAnalyticsCallBack;
import com.belvelix.analytics.segment.SegmentDispatcher;
import com.belvelix.analytics.util.MockDispatcher;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.models.moveanalytictracking.AnalyticTrackingDestination;
import com.belvelix.realtor_core.models.moveanalytictracking.BrandExperience;
import com.belvelix.realtor_core.models.moveanalytictracking.NotificationSourceType;
import com.belvelix.realtor_core.models.moveanalytictracking.SiteSection;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.CurrentView;
import com.belvelix.realtor_core.utils.Strings;
import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import static com.belvelix.realtor_core.network.tracking.enums.Action.*;

/**
 * Consumer that picks how each tracked Action becomes an EventBuilder. The Action-to-handler table
 * is static and filled once, during class initialization, so every instance dispatches through the
 * same entries. Adding a tracked Action means adding a registration in the static block; an Action
 * with no entry gets null from eventHandlers.get.
 *
 * Turns observed AnalyticEvents into Segment events, using one handler per Action.
 *
 * Defines what data is sent for each analytics action this consumer handles.
 */
public class MoveAnalyticsConsumer implements AnalyticsConsumer
{

    /**
     * Every table entry implements this one method. It receives the observed event and this
     * instance's Analytics and returns an EventBuilder that has not been sent; handleObservedEvent
     * adds parityId and calls send, so a handler only builds.
     */
    private interface EventHandler {
        EventBuilder prepareEvent(AnalyticEvent analyticEvent, Analytics analytics);
    }

    /**
     * Shared by all instances. Only the static initializer and the add* helpers it calls write to
     * it, so once the class is loaded the map is fixed and readers need no locking. HashMap.put
     * keeps the last registration for a given Action, so when an Action is put twice, whichever
     * put runs later decides its handler.
     */
    private static final Map<Action, EventHandler> eventHandlers = new HashMap<>();

    /**
     * Static, so the SuperProperties from the most recently constructed consumer are what
     * superProperties() returns to every caller; null until a constructor has run.
     */
    private static SuperProperties mSuperProperties;
    /**
     * Assigned in the constructor only when the dispatcher list holds a SegmentDispatcher; with no
     * such dispatcher it stays null, and segmentDispatcher() returns null.
     */
    private static SegmentDispatcher mSegmentDispatcher;
    /**
     * Written by the APP_LAUNCH builder and read through the referrer provider that the
     * constructor gives the SegmentDispatcher. It is null until an APP_LAUNCH event has been
     * handled, and because it is static, one launch updates what every instance reports.
     */
    private static String referrer = null;

    /**
     * The tracker that every handler receives. The anonymous subclass sends SDK key lookups to the
     * static getSdkValue, so key values come from the event, device and global state and never
     * from this instance.
     */
    private final Analytics analytics = new Analytics() {
        @Override
        public String getSdkValue(SdkKeys key, Analytics analytics, Event event) {
            return MoveAnalyticsConsumer.getSdkValue(key, event);
        }
    };
    /**
     * The same text appears as the literal ":ask_an_agent" that the lead-email builder appends to
     * leadPlacement when leadDelivery is "vu".
     */
    public static final String ASK_AN_AGENT_SUFFIX = "ask_an_agent";
    /**
     * Equals the leadDelivery value that makes _lambda$static$116 replace linkName with
     * leadPlacement plus ":ask_an_agent".
     */
    public static final String SELLERS_LEAD_DELIVERY_VU = "vu";

    /**
     * Names checked by the callback that getAdobeAnalyticsCallBack returns. HashSet.contains
     * compares strings exactly and with case, so "RentalLead" would not match "rentalLead".
     */
    private static final Set<String> whiteListedEvents = new HashSet<>();

    static {
        // These twelve names are the only strings the whitelist callback accepts. Several are also
        // event names that builders pass to trackEvent, such as "buyLead" in _lambda$static$241,
        // "refinedSearch" in _lambda$static$86 and "promotedTourRequest" in _lambda$static$115.
        whiteListedEvents.add("refinedSearch");
        whiteListedEvents.add("rentalLead");
        whiteListedEvents.add("cobrokeLead");
        whiteListedEvents.add("forSaleCobrokePhoneLead");
        whiteListedEvents.add("advantageLead");
        whiteListedEvents.add("rentalPhoneLead");
        whiteListedEvents.add("forSaleCobrokeTextLead");
        whiteListedEvents.add("forSaleAdvantagePhoneLead");
        whiteListedEvents.add("forSaleAdvantageTextLead");
        whiteListedEvents.add("forRentAdvantageTextLead");
        whiteListedEvents.add("promotedTourRequest");
        whiteListedEvents.add("buyLead");

        // Registrations follow. Each maps one Action to a handler: most wrap a private static
        // builder, and the rest reuse a factory handler or go through a batch helper near the end.
        // An Action missing from this block is never consumed, because doesConsume and
        // handleObservedEvent both test containsKey.
        eventHandlers.put(MESSAGE_READ, (analyticEvent, analytics)
                -> _lambda$static$0(analyticEvent, analytics));

        // The listing detail page load builds a page named after the site section and "ldp". Its
        // builder also writes heroFlags into the event's tracking map for builder promotions.
        eventHandlers.put(Action.LDP_LOAD, (analyticEvent, analytics)
                -> _lambda$static$1(analyticEvent, analytics));

        // This builder and the card collapse and expand builders below pass the event's site
        // section with the fixed page type "ldp" to the four-part click helper.
        eventHandlers.put(LDP_OFFICE_HOURS_LEAD_CTA_EMAIL, (analyticEvent, analytics)
                -> _lambda$static$2(analyticEvent, analytics));

        // Collapse and expand share a builder shape. The event's click action is the only input
        // that tells the two apart in the resulting linkName.
        eventHandlers.put(Action.OPEN_HOUSE_CARD_COLLAPSED, (analyticEvent, analytics)
                -> _lambda$static$3(analyticEvent, analytics));

        eventHandlers.put(Action.OPEN_HOUSE_CARD_EXPANDED, (analyticEvent, analytics)
                -> _lambda$static$4(analyticEvent, analytics));

        // Check rates and get preapproved clicks use the same four-part form as the card toggles,
        // with "ldp" as the second part.
        eventHandlers.put(Action.CHECK_RATES_BUTTON_CLICK, (analyticEvent, analytics)
                -> _lambda$static$5(analyticEvent, analytics));

        eventHandlers.put(Action.GET_PREAPPROVED_BUTTON_CLICK, (analyticEvent, analytics)
                -> _lambda$static$6(analyticEvent, analytics));

        // From the edit button onward, the monthly-cost and cost-of-ownership builders
        // _lambda$static$8 to _lambda$static$16 use the three-part helper with "ldp" as the first
        // part and no site section. _lambda$static$7 keeps the four-part form.
        eventHandlers.put(MONTHLY_COST_EDIT_BUTTON_CLICK, (analyticEvent, analytics)
                -> _lambda$static$7(analyticEvent, analytics));
        eventHandlers.put(MONTHLY_COST_CALCULATOR_VETERANS_TOGGLE_ON, (analyticEvent, analytics)
                -> _lambda$static$8(analyticEvent, analytics));
        eventHandlers.put(MONTHLY_COST_CALCULATOR_VETERANS_TOGGLE_OFF, (analyticEvent, analytics)
                -> _lambda$static$9(analyticEvent, analytics));
        eventHandlers.put(MONTHLY_COST_CALCULATOR_VETERANS_LEARN_MORE, (analyticEvent, analytics)
                -> _lambda$static$10(analyticEvent, analytics));
        eventHandlers.put(MONTHLY_COST_CALC_GET_PRE_APPROVED, (analyticEvent, analytics)
                -> _lambda$static$11(analyticEvent, analytics));
        eventHandlers.put(MONTHLY_COST_CALC_VETERANS_GET_A_QUOTE, (analyticEvent, analytics)
                -> _lambda$static$12(analyticEvent, analytics));
        eventHandlers.put(COST_OF_OWNERSHIP_VETERANS_TOGGLE_ON, (analyticEvent, analytics)
                -> _lambda$static$13(analyticEvent, analytics));
        eventHandlers.put(COST_OF_OWNERSHIP_VETERANS_TOGGLE_OFF, (analyticEvent, analytics)
                -> _lambda$static$14(analyticEvent, analytics));
        eventHandlers.put(COST_OF_OWNERSHIP_VETERANS_LEARN_MORE, (analyticEvent, analytics)
                -> _lambda$static$15(analyticEvent, analytics));
        eventHandlers.put(COST_OF_OWNERSHIP_VETERANS_GET_A_QUOTE, (analyticEvent, analytics)
                -> _lambda$static$16(analyticEvent, analytics));
        // The FHA, DPA, pre-approved and USDA CTA clicks send fixed linkName literals and ignore
        // every field of the event.
        eventHandlers.put(FHA_CARD_CTA_CLICK, (analyticEvent, analytics)
                -> _lambda$static$17(analyticEvent, analytics));
        eventHandlers.put(DPA_CARD_CTA_CLICK, (analyticEvent, analytics)
                -> _lambda$static$18(analyticEvent, analytics));
        eventHandlers.put(GET_PRE_APPROVED_CTA_CLICK, (analyticEvent, analytics)
                -> _lambda$static$19(analyticEvent, analytics));
        eventHandlers.put(USDA_CARD_CTA_CLICK, (analyticEvent, analytics)
                -> _lambda$static$20(analyticEvent, analytics));
        // The additional-info seller and buyer entries, except the dropdown click, put the fixed
        // prefix "not_for_sale:ldp" before position and click action, whatever the event's own
        // site section is.
        eventHandlers.put(PDP_ADDITIONAL_INFO_SELLER_AGENT, (analyticEvent, analytics)
                -> _lambda$static$21(analyticEvent, analytics));
        eventHandlers.put(CONSUMER_INTENT_DROPDOWN_CLICK, (analyticEvent, analytics)
                -> _lambda$static$22(analyticEvent, analytics));
        eventHandlers.put(PDP_ADDITIONAL_INFO_SELLER_OFFICE, (analyticEvent, analytics)
                -> _lambda$static$23(analyticEvent, analytics));
        eventHandlers.put(PDP_ADDITIONAL_INFO_SELLER_PHONE_NUMBER, (analyticEvent, analytics)
                -> _lambda$static$24(analyticEvent, analytics));
        eventHandlers.put(PDP_ADDITIONAL_INFO_BUYER_AGENT, (analyticEvent, analytics)
                -> _lambda$static$25(analyticEvent, analytics));
        eventHandlers.put(PDP_ADDITIONAL_INFO_BUYER_OFFICE, (analyticEvent, analytics)
                -> _lambda$static$26(analyticEvent, analytics));
        eventHandlers.put(PDP_ADDITIONAL_INFO_BUYER_PHONE_NUMBER, (analyticEvent, analytics)
                -> _lambda$static$27(analyticEvent, analytics));
        // Bound to the "srp" prefix in _lambda$static$28, unlike the listing detail toggles around
        // it.
        eventHandlers.put(SLIDE_MENU_MORTGAGE_LINKS_TOGGLE, (analyticEvent, analytics)
                -> _lambda$static$28(analyticEvent, analytics));
        eventHandlers.put(MONTHLY_COST_CARD_COLLAPSED, (analyticEvent, analytics)
                -> _lambda$static$29(analyticEvent, analytics));
        eventHandlers.put(MONTHLY_COST_CARD_EXPANDED, (analyticEvent, analytics)
                -> _lambda$static$30(analyticEvent, analytics));
        eventHandlers.put(DESCRIPTION_CARD_COLLAPSED, (analyticEvent, analytics)
                -> _lambda$static$31(analyticEvent, analytics));
        eventHandlers.put(DESCRIPTION_CARD_EXPANDED, (analyticEvent, analytics)
                -> _lambda$static$32(analyticEvent, analytics));
        eventHandlers.put(NEIGHBOURHOOD_CARD_COLLAPSED, (analyticEvent, analytics)
                -> _lambda$static$33(analyticEvent, analytics));
        eventHandlers.put(NEIGHBOURHOOD_CARD_EXPANDED, (analyticEvent, analytics)
                -> _lambda$static$34(analyticEvent, analytics));
        eventHandlers.put(SCHOOLS_CARD_COLLAPSED, (analyticEvent, analytics)
                -> _lambda$static$35(analyticEvent, analytics));
        eventHandlers.put(SCHOOLS_CARD_EXPANDED, (analyticEvent, analytics)
                -> _lambda$static$36(analyticEvent, analytics));
        eventHandlers.put(VETERANS_BENEFIT_CARD_COLLAPSED, (analyticEvent, analytics)
                -> _lambda$static$37(analyticEvent, analytics));
        eventHandlers.put(VETERANS_BENEFIT_CARD_EXPANDED, (analyticEvent, analytics)
                -> _lambda$static$38(analyticEvent, analytics));
        eventHandlers.put(LDP_SIMILAR_HOMES_CARD_CLICK, (analyticEvent, analytics)
                -> _lambda$static$39(analyticEvent, analytics));
        eventHandlers.put(SIMILAR_HOMES_COLLAPSED, (analyticEvent, analytics)
                -> _lambda$static$40(analyticEvent, analytics));
        eventHandlers.put(SIMILAR_HOMES_EXPANDED, (analyticEvent, analytics)
                -> _lambda$static$41(analyticEvent, analytics));
        eventHandlers.put(PROPERTY_HISTORY_CARD_COLLAPSED, (analyticEvent, analytics)
                -> _lambda$static$42(analyticEvent, analytics));
        eventHandlers.put(PROPERTY_HISTORY_CARD_EXPANDED, (analyticEvent, analytics)
                -> _lambda$static$43(analyticEvent, analytics));
        eventHandlers.put(PROPERTY_HISTORY_PRICE_COLLAPSED, (analyticEvent, analytics)
                -> _lambda$static$44(analyticEvent, analytics));
        eventHandlers.put(PROPERTY_HISTORY_PRICE_EXPANDED, (analyticEvent, analytics)
                -> _lambda$static$45(analyticEvent, analytics));
        eventHandlers.put(PROPERTY_HISTORY_TAX_COLLAPSED, (analyticEvent, analytics)
                -> _lambda$static$46(analyticEvent, analytics));
        eventHandlers.put(PROPERTY_HISTORY_TAX_EXPANDED, (analyticEvent, analytics)
                -> _lambda$static$47(analyticEvent, analytics));
        eventHandlers.put(PROPERTY_HISTORY_TAX_INFO_COLLAPSED, (analyticEvent, analytics)
                -> _lambda$static$48(analyticEvent, analytics));
        eventHandlers.put(PROPERTY_HISTORY_TAX_INFO_EXPANDED, (analyticEvent, analytics)
                -> _lambda$static$49(analyticEvent, analytics));
        eventHandlers.put(TAX_HISTORY_CARD_COLLAPSED, (analyticEvent, analytics)
                -> _lambda$static$50(analyticEvent, analytics));
        eventHandlers.put(TAX_HISTORY_CARD_EXPANDED, (analyticEvent, analytics)
                -> _lambda$static$51(analyticEvent, analytics));
        eventHandlers.put(PRICE_HISTORY_CARD_COLLAPSED, (analyticEvent, analytics)
                -> _lambda$static$52(analyticEvent, analytics));
        eventHandlers.put(PRICE_HISTORY_CARD_EXPANDED, (analyticEvent, analytics)
                -> _lambda$static$53(analyticEvent, analytics));
        // The eight commute modes each have their own builder, and every one produces the same
        // four-part shape. Only the click action carried by the event distinguishes one mode from
        // another.
        eventHandlers.put(COMMUTE_CALC_DRIVING, (analyticEvent, analytics)
                -> _lambda$static$54(analyticEvent, analytics));
        eventHandlers.put(COMMUTE_CALC_TRANSIT, (analyticEvent, analytics)
                -> _lambda$static$55(analyticEvent, analytics));
        eventHandlers.put(COMMUTE_CALC_WALKING, (analyticEvent, analytics)
                -> _lambda$static$56(analyticEvent, analytics));
        eventHandlers.put(COMMUTE_CALC_BICYCLING, (analyticEvent, analytics)
                -> _lambda$static$57(analyticEvent, analytics));
        eventHandlers.put(COMMUTE_CALC_DRIVING_WITH_TRAFFIC, (analyticEvent, analytics)
                -> _lambda$static$58(analyticEvent, analytics));
        eventHandlers.put(COMMUTE_CALC_TRANSIT_WITH_TRAFFIC, (analyticEvent, analytics)
                -> _lambda$static$59(analyticEvent, analytics));
        eventHandlers.put(COMMUTE_CALC_WALKING_WITH_TRAFFIC, (analyticEvent, analytics)
                -> _lambda$static$60(analyticEvent, analytics));
        eventHandlers.put(COMMUTE_CALC_BICYCLING_WITH_TRAFFIC, (analyticEvent, analytics)
                -> _lambda$static$61(analyticEvent, analytics));

        // This builder reads no event fields and sends a calculateMonthlyCost event.
        eventHandlers.put(LDP_EDIT_MORTGAGE_RATES_ONCE, (analyticEvent, analytics)
                -> _lambda$static$62(analyticEvent, analytics));
        // Each call to handleLinkNameOnlyEvent creates a new handler object. Every such handler
        // sends a click whose only event-specific property is the event's linkName, so callers
        // must fill getLinkName.
        eventHandlers.put(LDP_MAP_OPTIONS_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(LDP_SCHOOL_MAP_ENTRY_POINT, handleLinkNameOnlyEvent());
        eventHandlers.put(LDP_NOISE_MAP_ENTRY_POINT, handleLinkNameOnlyEvent());
        eventHandlers.put(LDP_VIEW_MAP_ENTRY_POINT, handleLinkNameOnlyEvent());
        eventHandlers.put(LDP_MAP_STATIC_IMAGE_ENTRY_POINT, handleLinkNameOnlyEvent());

        // The search results page load builds its page name from the current view and search
        // property status, and attaches rank lists taken from the search results.
        eventHandlers.put(SRP_LOAD, (analyticEvent, analytics)
                -> _lambda$static$63(analyticEvent, analytics));
        eventHandlers.put(TAP_FILTER, (analyticEvent, analytics)
                -> _lambda$static$64(analyticEvent, analytics));
        eventHandlers.put(REORDER_FILTER, (analyticEvent, analytics)
                -> _lambda$static$65(analyticEvent, analytics));
        eventHandlers.put(SRP_TAP_SORT, (analyticEvent, analytics)
                -> _lambda$static$66(analyticEvent, analytics));
        eventHandlers.put(BDP_LOAD, (analyticEvent, analytics)
                -> _lambda$static$67(analyticEvent, analytics));
        // The impression builders for plain and promoted results compute the same six rank strings
        // and fall back to a default rank list when all six are empty.
        eventHandlers.put(SRP_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$68(analyticEvent, analytics));
        eventHandlers.put(SRP_PROMOTED_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$69(analyticEvent, analytics));
        eventHandlers.put(PROMOTED_LISTING_CARD_CLICK, handleLinkNameOnlyEvent());
        // The generic module impression builder skips mergeWithLastPage and adds linkName and
        // searchId after withSuperProperties.
        eventHandlers.put(MODULE_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$70(analyticEvent, analytics));
        eventHandlers.put(Action.NEW_HOMES_RAT_CARD_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$71(analyticEvent, analytics));
        eventHandlers.put(NEW_HOMES_RAT_LEAD_FORM_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$72(analyticEvent, analytics));
        eventHandlers.put(NEW_HOMES_RAT_LEAD_SUBMISSION_CLICK, (analyticEvent, analytics)
                -> _lambda$static$73(analyticEvent, analytics));
        eventHandlers.put(NEW_HOMES_RAT_LEAD_SUBMISSION_SUCCESS, (analyticEvent, analytics)
                -> _lambda$static$74(analyticEvent, analytics));
        eventHandlers.put(NEW_HOMES_RAT_ADD_DATE_CLICK, (analyticEvent, analytics)
                -> _lambda$static$75(analyticEvent, analytics));
        eventHandlers.put(NEW_HOMES_RAT_CLOSE_LEAD_FORM_CLICK, (analyticEvent, analytics)
                -> _lambda$static$76(analyticEvent, analytics));
        eventHandlers.put(SPOT_OFFER_MODULE_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$77(analyticEvent, analytics));
        eventHandlers.put(FHA_MODULE_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$78(analyticEvent, analytics));
        eventHandlers.put(USDA_MODULE_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$79(analyticEvent, analytics));
        eventHandlers.put(VETERANS_MODULE_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$80(analyticEvent, analytics));
        eventHandlers.put(VETERANS_BOTTOM_CARD_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$81(analyticEvent, analytics));
        eventHandlers.put(VETERANS_BOTTOM_CARD_LEARN_MORE_CLICK, (analyticEvent, analytics)
                -> _lambda$static$82(analyticEvent, analytics));
        eventHandlers.put(VETERANS_CARD_VU_CTA_CLICK, (analyticEvent, analytics)
                -> _lambda$static$83(analyticEvent, analytics));
        eventHandlers.put(DPA_MODULE_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$84(analyticEvent, analytics));
        eventHandlers.put(CONSENT_CHECKBOX_MODULE_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$85(analyticEvent, analytics));
        // The refined search builder splits the event's filter text into two batches for
        // searchFilterOne and searchFilterTwo.
        eventHandlers.put(REFINED_SEARCH_PERFORMED, (analyticEvent, analytics)
                -> _lambda$static$86(analyticEvent, analytics));
        // The plain search builder calls toString on getResultCount, so a SEARCH_PERFORMED event
        // with no result count throws inside the handler.
        eventHandlers.put(SEARCH_PERFORMED, (analyticEvent, analytics)
                -> _lambda$static$87(analyticEvent, analytics));
        eventHandlers.put(EMAIL_LEAD_MODAL_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$88(analyticEvent, analytics));
        // Agent-profile email modal impressions use the modalName and modalTrigger from the event
        // as they are. The listing email modal above builds modalName from site section and link
        // placement.
        eventHandlers.put(Action.AGENT_PROFILE_EMAIL_LEAD_MODAL_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$89(analyticEvent, analytics));
        eventHandlers.put(ONE_TAP_LEAD_FORM_MODAL_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$90(analyticEvent, analytics));
        eventHandlers.put(ONE_TAP_LEAD_FORM_MODULE_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$91(analyticEvent, analytics));
        eventHandlers.put(ONE_TAP_LEAD_FORM_SEND_CLICK_ACTION, (analyticEvent, analytics)
                -> _lambda$static$92(analyticEvent, analytics));
        eventHandlers.put(ONE_TAP_LEAD_FORM_SAVE_LISTING, (analyticEvent, analytics)
                -> _lambda$static$93(analyticEvent, analytics));
        eventHandlers.put(ONE_TAP_LEAD_FORM_LISTING_CLICK, (analyticEvent, analytics)
                -> _lambda$static$94(analyticEvent, analytics));
        eventHandlers.put(ONE_TAP_LEAD_FORM_RENTAL_LEAD, (analyticEvent, analytics)
                -> _lambda$static$95(analyticEvent, analytics));
        // The rental application and rental tour entries mix factory link-name handlers with
        // builders that send the same linkName-only click.
        eventHandlers.put(RENTAL_APPLICATION_LISTING_IMPRESSION_MODULE, (analyticEvent, analytics)
                -> _lambda$static$96(analyticEvent, analytics));
        eventHandlers.put(RENTAL_APPLICATION_LISTING_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(RENTAL_APPLICATION_LEAD_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$97(analyticEvent, analytics));
        eventHandlers.put(RENTAL_APPLICATION_LEAD_CLOSE_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(RENTAL_APPLICATION_LEAD_CONTINUE_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(RENTAL_APPLICATION_SUCCESS_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$98(analyticEvent, analytics));
        eventHandlers.put(RENTAL_APPLICATION_SUCCESS_SUBMISSION, (analyticEvent, analytics)
                -> _lambda$static$99(analyticEvent, analytics));
        eventHandlers.put(LDP_RENT_SPECIAL_LINK_CLICKED, (analyticEvent, analytics)
                -> _lambda$static$100(analyticEvent, analytics));
        eventHandlers.put(RENTAL_RAT_DATE_CARD_CLICKED, (analyticEvent, analytics)
                -> _lambda$static$101(analyticEvent, analytics));
        eventHandlers.put(RENTAL_RAT_LEAD_SUBMISSION_CLICK, (analyticEvent, analytics)
                -> _lambda$static$102(analyticEvent, analytics));
        eventHandlers.put(RENTAL_RAT_ENTRY_POINT_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$103(analyticEvent, analytics));
        eventHandlers.put(RENTAL_RAT_LEAD_FORM_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$104(analyticEvent, analytics));
        eventHandlers.put(RENTAL_AVAIL_APPLICATION_CARD_LISTING_IMPRESSION_MODULE, (analyticEvent, analytics)
                -> _lambda$static$105(analyticEvent, analytics));
        eventHandlers.put(RENTAL_AVAIL_APPLICATION_CARD_CLICK, (analyticEvent, analytics)
                -> _lambda$static$106(analyticEvent, analytics));
        eventHandlers.put(RENTAL_AVAIL_APPLICATION_IMPRESSION_MODAL, (analyticEvent, analytics)
                -> _lambda$static$107(analyticEvent, analytics));
        eventHandlers.put(RENTAL_AVAIL_APPLICATION_CONTINUE_CLICK, (analyticEvent, analytics)
                -> _lambda$static$108(analyticEvent, analytics));
        eventHandlers.put(LDP_RENT_SPECIAL_BOTTOM_SHEET_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$109(analyticEvent, analytics));
        eventHandlers.put(MODULAR_LEAD_FORM_CTA, (analyticEvent, analytics)
                -> _lambda$static$110(analyticEvent, analytics));
        eventHandlers.put(EMAIL_SUBMIT_BUTTON_CLICK, (analyticEvent, analytics)
                -> _lambda$static$111(analyticEvent, analytics));
        eventHandlers.put(LDP_LEAD_CTA_TEXT, (analyticEvent, analytics)
                -> _lambda$static$112(analyticEvent, analytics));
        eventHandlers.put(TEXT_LEAD_MODAL_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$113(analyticEvent, analytics));
        eventHandlers.put(LEAD_TEXT, (analyticEvent, analytics)
                -> _lambda$static$114(analyticEvent, analytics));
        eventHandlers.put(PROMOTED_LDP_TOUR_REQUEST, (analyticEvent, analytics)
                -> _lambda$static$115(analyticEvent, analytics));
        // Lead email is the most involved builder: it chooses which lead key gets the composed
        // string from the site section and can rewrite linkName for "vu" lead delivery.
        eventHandlers.put(LEAD_EMAIL, (analyticEvent, analytics)
                -> _lambda$static$116(analyticEvent, analytics));
        eventHandlers.put(AGENT_PROFILE_LEAD_EMAIL, (analyticEvent, analytics)
                -> _lambda$static$117(analyticEvent, analytics));
        // Phone leads take the event name from getLeadEvent, so the same builder serves whatever
        // lead event name the caller sets.
        eventHandlers.put(LEAD_PHONE, (analyticEvent, analytics)
                -> _lambda$static$118(analyticEvent, analytics));
        // Save-listing Actions split across several builders. Plain saves send savedItem, promoted
        // saves send promotedSavedItem, and the *_CLICK variants send a plain click with linkName.
        eventHandlers.put(SRP_SAVE_LISTING, (analyticEvent, analytics)
                -> _lambda$static$119(analyticEvent, analytics));
        eventHandlers.put(SAVED_LISTING, (analyticEvent, analytics)
                -> _lambda$static$120(analyticEvent, analytics));
        eventHandlers.put(SEARCH_FILTERS_RESET_CLICK, (analyticEvent, analytics)
                -> _lambda$static$121(analyticEvent, analytics));
        eventHandlers.put(QUICK_FILTER_CLICK, (analyticEvent, analytics)
                -> _lambda$static$122(analyticEvent, analytics));
        eventHandlers.put(PROMOTED_SRP_SAVE_LISTING, (analyticEvent, analytics)
                -> _lambda$static$123(analyticEvent, analytics));
        eventHandlers.put(SRP_SAVE_LISTING_CLICK, (analyticEvent, analytics)
                -> _lambda$static$124(analyticEvent, analytics));
        eventHandlers.put(LDP_SAVE_LISTING, (analyticEvent, analytics)
                -> _lambda$static$125(analyticEvent, analytics));
        eventHandlers.put(Action.PROMOTED_LDP_SAVE_LISTING, (analyticEvent, analytics)
                -> _lambda$static$126(analyticEvent, analytics));
        eventHandlers.put(LDP_SAVE_LISTING_CLICK, (analyticEvent, analytics)
                -> _lambda$static$127(analyticEvent, analytics));
        eventHandlers.put(LDP_HIDE_LISTING, (analyticEvent, analytics)
                -> _lambda$static$128(analyticEvent, analytics));
        eventHandlers.put(LDP_UNHIDE_LISTING, (analyticEvent, analytics)
                -> _lambda$static$129(analyticEvent, analytics));
        eventHandlers.put(LDP_UNDO_HIDE_HOME, (analyticEvent, analytics)
                -> _lambda$static$130(analyticEvent, analytics));
        eventHandlers.put(LDP_MORE_REPORT_A_PROBLEM_BUTTON_CLICKED, (analyticEvent, analytics)
                -> _lambda$static$131(analyticEvent, analytics));
        eventHandlers.put(LDP_CLOSE_BUTTON, (analyticEvent, analytics)
                -> _lambda$static$132(analyticEvent, analytics));
        eventHandlers.put(TOP_MORTGAGE_ESTIMATE_TAPPED, (analyticEvent, analytics)
                -> _lambda$static$133(analyticEvent, analytics));
        eventHandlers.put(MORTGAGE_CALCULATOR_MODAL, (analyticEvent, analytics)
                -> _lambda$static$134(analyticEvent, analytics));
        eventHandlers.put(SIMILAR_HOMES_FAVORITE_CLICK, (analyticEvent, analytics)
                -> _lambda$static$135(analyticEvent, analytics));
        // SAVE_SEARCH reuses the savedItem shape with a placement from the current view.
        // SAVE_SEARCH_REWRITE sends the full search context instead.
        eventHandlers.put(Action.SAVE_SEARCH, (analyticEvent, analytics)
                -> _lambda$static$136(analyticEvent, analytics));
        eventHandlers.put(SAVE_SEARCH_REWRITE, (analyticEvent, analytics)
                -> _lambda$static$137(analyticEvent, analytics));
        eventHandlers.put(SELECT_SHARE_TARGET, (analyticEvent, analytics)
                -> _lambda$static$138(analyticEvent, analytics));
        eventHandlers.put(PROMOTED_LDP_SHARE, (analyticEvent, analytics)
                -> _lambda$static$139(analyticEvent, analytics));
        eventHandlers.put(SELECT_SHARE_TARGET_CANCEL, (analyticEvent, analytics)
                -> _lambda$static$140(analyticEvent, analytics));
        eventHandlers.put(SHARE_LISTING_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$141(analyticEvent, analytics));
        // Beyond building appLaunch, this builder replaces the static referrer as a side effect,
        // so the dispatcher's referrer provider reports this launch's original referrer from then
        // on.
        eventHandlers.put(APP_LAUNCH, (analyticEvent, analytics)
                -> _lambda$static$142(analyticEvent, analytics));
        // Sign-in and sign-up success go through sendAuthAnalyticEvent. When the event has no site
        // section, its linkName falls back to the site section of the last tracked page.
        eventHandlers.put(AUTH_AUTH0_SIGN_IN_SUCCESS, (analyticEvent, analytics)
                -> _lambda$static$143(analyticEvent, analytics));
        eventHandlers.put(AUTH_AUTH0_SIGN_UP_SUCCESS, (analyticEvent, analytics)
                -> _lambda$static$144(analyticEvent, analytics));
        eventHandlers.put(SIGN_IN, (analyticEvent, analytics)
                -> _lambda$static$145(analyticEvent, analytics));
        eventHandlers.put(REGISTRATION, (analyticEvent, analytics)
                -> _lambda$static$146(analyticEvent, analytics));
        eventHandlers.put(SOCIAL_REGISTRATION, (analyticEvent, analytics)
                -> _lambda$static$147(analyticEvent, analytics));
        eventHandlers.put(SIGN_OUT, (analyticEvent, analytics)
                -> _lambda$static$148(analyticEvent, analytics));
        eventHandlers.put(AUTH_AUTH0_SIGN_OUT, (analyticEvent, analytics)
                -> _lambda$static$149(analyticEvent, analytics));
        eventHandlers.put(FORGOT_PASSWORD, (analyticEvent, analytics)
                -> _lambda$static$150(analyticEvent, analytics));
        // The skip button sends only the event's linkName, in contrast to the sign-in and
        // registration builders, which compose linkName from source location and source type.
        eventHandlers.put(SIGNUP_SKIP_BUTTON, handleLinkNameOnlyEvent());
        eventHandlers.put(AUTH_SCREEN_VIEWED, (analyticEvent, analytics)
                -> _lambda$static$151(analyticEvent, analytics));
        eventHandlers.put(AUTH_CANCEL, (analyticEvent, analytics)
                -> _lambda$static$152(analyticEvent, analytics));
        // The settings and account-menu builders apply setContextProperties after
        // withSuperProperties and omit mergeWithLastPage.
        eventHandlers.put(SETTINGS_PAGE_LOAD, (analyticEvent, analytics)
                -> _lambda$static$153(analyticEvent, analytics));
        eventHandlers.put(ACCOUNT_MENU_SIGN_IN, (analyticEvent, analytics)
                -> _lambda$static$154(analyticEvent, analytics));
        eventHandlers.put(ACCOUNT_MENU_SIGN_UP, (analyticEvent, analytics)
                -> _lambda$static$155(analyticEvent, analytics));
        eventHandlers.put(ACCOUNT_MENU_DELETE_ACCOUNT, (analyticEvent, analytics)
                -> _lambda$static$156(analyticEvent, analytics));
        eventHandlers.put(NOTIFICATION_SETTINGS_PAGE_LOAD, (analyticEvent, analytics)
                -> _lambda$static$157(analyticEvent, analytics));
        eventHandlers.put(PUSH_NOTIFICATION_SETTINGS_FREQ_PREFERENCE, (analyticEvent, analytics)
                -> _lambda$static$158(analyticEvent, analytics));
        eventHandlers.put(USER_CHANGES_PUSH_NOTIFICATION_FREQ, (analyticEvent, analytics)
                -> _lambda$static$159(analyticEvent, analytics));
        eventHandlers.put(EMAIL_SETTINGS_FREQ_PREFERENCE, (analyticEvent, analytics)
                -> _lambda$static$160(analyticEvent, analytics));
        eventHandlers.put(USER_CHANGES_EMAIL_NOTIFICATION_FREQ, (analyticEvent, analytics)
                -> _lambda$static$161(analyticEvent, analytics));
        eventHandlers.put(INAPP_NOTIFICATION_SETTING_PREFERENCE, handleLinkNameOnlyEvent());
        // The four privacy and do-not-sell toggles derive linkName from the Action's own enum name
        // through LegacyStringKeyConverters.l, so the event needs no link name.
        eventHandlers.put(SETTINGS_PRIVACY_DATA_OPT_OUT_ON, (analyticEvent, analytics)
                -> _lambda$static$162(analyticEvent, analytics));
        eventHandlers.put(SETTINGS_PRIVACY_DATA_OPT_OUT_OFF, (analyticEvent, analytics)
                -> _lambda$static$163(analyticEvent, analytics));
        eventHandlers.put(SETTINGS_DO_NOT_SELL_OPT_OUT_ON, (analyticEvent, analytics)
                -> _lambda$static$164(analyticEvent, analytics));
        eventHandlers.put(SETTINGS_DO_NOT_SELL_OPT_OUT_OFF, (analyticEvent, analytics)
                -> _lambda$static$165(analyticEvent, analytics));
        eventHandlers.put(SETTINGS_DO_NOT_SELL_MODAL_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$166(analyticEvent, analytics));
        eventHandlers.put(SAVED_LISTINGS_GO_TO_PROPERTY_NOTES_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$167(analyticEvent, analytics));
        // Notification list actions send the event's linkName as a click. The screen impression
        // builder tracks a fixed page, using the site section for both pageType and siteSection.
        eventHandlers.put(Action.NOTIFICATION_ON_CLICK, (analyticEvent, analytics)
                -> _lambda$static$168(analyticEvent, analytics));
        eventHandlers.put(Action.NOTIFICATION_DELETE, (analyticEvent, analytics)
                -> _lambda$static$169(analyticEvent, analytics));
        eventHandlers.put(Action.NOTIFICATION_UNDO_DELETE, (analyticEvent, analytics)
                -> _lambda$static$170(analyticEvent, analytics));
        eventHandlers.put(Action.NOTIF_SCREEN_SETTINGS_CLICK, (analyticEvent, analytics)
                -> _lambda$static$171(analyticEvent, analytics));
        eventHandlers.put(Action.NOTIF_SCREEN_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$172(analyticEvent, analytics));
        eventHandlers.put(Action.DISCOVER_PAGE_VIEW_EVENT, (analyticEvent, analytics)
                -> _lambda$static$173(analyticEvent, analytics));
        // Notification primer clicks pass the event's site section and the fixed page type
        // "notification_primer" to the four-part helper. Its page load uses the site section only
        // when it is not empty.
        eventHandlers.put(Action.NOTIFICATION_PRIMER_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$174(analyticEvent, analytics));
        eventHandlers.put(Action.NOTIFICATION_PRIMER_NOTIFY_ME_CLICKED, (analyticEvent, analytics)
                -> _lambda$static$175(analyticEvent, analytics));
        eventHandlers.put(Action.NOTIFICATION_PRIMER_SKIP_NOTIFY_CLICKED, (analyticEvent, analytics)
                -> _lambda$static$176(analyticEvent, analytics));
        eventHandlers.put(Action.OS_NOTIFICATION_PERMISSION_DIALOG_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$177(analyticEvent, analytics));
        eventHandlers.put(Action.OS_NOTIFICATION_PERMISSION_DIALOG_ALLOW_CLICKED, (analyticEvent, analytics)
                -> _lambda$static$178(analyticEvent, analytics));
        eventHandlers.put(Action.OS_NOTIFICATION_PERMISSION_DIALOG_DONT_ALLOW_CLICKED, (analyticEvent, analytics)
                -> _lambda$static$179(analyticEvent, analytics));
        // The smart-search item click uses the three-part helper with site section, page type and
        // click action; position is not used.
        eventHandlers.put(Action.SMART_NOTIFICATION_SEARCH_ITEM_CLICK, (analyticEvent, analytics)
                -> _lambda$static$180(analyticEvent, analytics));
        eventHandlers.put(Action.NOTIFICATION_CARD_SELECTED, (analyticEvent, analytics)
                -> _lambda$static$181(analyticEvent, analytics));
        // My-account screen impressions track fixed "my_acct:..." page names and set both pageType
        // and siteSection to SiteSection.MY_ACCOUNT's value.
        eventHandlers.put(Action.HIDDEN_LISTINGS_SCREEN_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$182(analyticEvent, analytics));
        eventHandlers.put(Action.HIDDEN_LISTINGS_CARD_CLICK, (analyticEvent, analytics)
                -> _lambda$static$183(analyticEvent, analytics));
        eventHandlers.put(Action.SRP_UNHIDE_LISTING, (analyticEvent, analytics)
                -> _lambda$static$184(analyticEvent, analytics));
        eventHandlers.put(Action.SAVED_SEARCHES, (analyticEvent, analytics)
                -> _lambda$static$185(analyticEvent, analytics));
        eventHandlers.put(Action.SAVED_SEARCH_CLICK, (analyticEvent, analytics)
                -> _lambda$static$186(analyticEvent, analytics));
        eventHandlers.put(Action.RECOMMENDED_SEARCH_CLICK, (analyticEvent, analytics)
                -> _lambda$static$187(analyticEvent, analytics));
        eventHandlers.put(Action.DELETE_SAVED_SEARCH, (analyticEvent, analytics)
                -> _lambda$static$188(analyticEvent, analytics));
        eventHandlers.put(Action.DELETE_RECOMMENDED_SEARCH, (analyticEvent, analytics)
                -> _lambda$static$189(analyticEvent, analytics));
        eventHandlers.put(Action.CONTACTED_LISTINGS_SCREEN_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$190(analyticEvent, analytics));
        eventHandlers.put(Action.CONTACTED_LISTINGS_VIEW_LISTING, (analyticEvent, analytics)
                -> _lambda$static$191(analyticEvent, analytics));
        eventHandlers.put(Action.RECENT_LISTINGS_SCREEN_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$192(analyticEvent, analytics));
        eventHandlers.put(Action.RECENT_LISTINGS_CARD_CLICK, (analyticEvent, analytics)
                -> _lambda$static$193(analyticEvent, analytics));
        eventHandlers.put(Action.RECENT_SEARCHES_CLICK, (analyticEvent, analytics)
                -> _lambda$static$194(analyticEvent, analytics));
        eventHandlers.put(Action.SAVED_LISTINGS_SCREEN_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$195(analyticEvent, analytics));
        eventHandlers.put(Action.SAVED_LISTINGS_CARD_CLICK, (analyticEvent, analytics)
                -> _lambda$static$196(analyticEvent, analytics));
        eventHandlers.put(Action.UNSAVE_LISTING, (analyticEvent, analytics)
                -> _lambda$static$197(analyticEvent, analytics));
        // All eight building-detail unit clicks send the same shape: "for_sale:bdp" as the first
        // part, the event's site section in the position slot, then the click action.
        eventHandlers.put(Action.BDP_FOR_SALE_UNITS_SRP_CLICKED, (analyticEvent, analytics)
                -> _lambda$static$198(analyticEvent, analytics));
        eventHandlers.put(Action.BDP_FOR_RENT_UNITS_SRP_CLICKED, (analyticEvent, analytics)
                -> _lambda$static$199(analyticEvent, analytics));
        eventHandlers.put(Action.BDP_RECENTLY_SOLD_UNITS_SRP_CLICKED, (analyticEvent, analytics)
                -> _lambda$static$200(analyticEvent, analytics));
        eventHandlers.put(Action.BDP_OFF_MARKET_UNITS_SRP_CLICKED, (analyticEvent, analytics)
                -> _lambda$static$201(analyticEvent, analytics));
        eventHandlers.put(Action.BDP_FOR_SALE_UNITS_LDP_CLICKED, (analyticEvent, analytics)
                -> _lambda$static$202(analyticEvent, analytics));
        eventHandlers.put(Action.BDP_FOR_RENT_UNITS_LDP_CLICKED, (analyticEvent, analytics)
                -> _lambda$static$203(analyticEvent, analytics));
        eventHandlers.put(Action.BDP_RECENTLY_SOLD_UNITS_LDP_CLICKED, (analyticEvent, analytics)
                -> _lambda$static$204(analyticEvent, analytics));
        eventHandlers.put(Action.BDP_OFF_MARKET_UNITS_LDP_CLICKED, (analyticEvent, analytics)
                -> _lambda$static$205(analyticEvent, analytics));

        // The menu taps below pass position and menu item to the two-part click helper, which
        // gives the same output as the handleMenuItemEvent factory.
        eventHandlers.put(Action.MENU_TAP_START_NEW_SEARCH, (analyticEvent, analytics)
                -> _lambda$static$206(analyticEvent, analytics));
        eventHandlers.put(Action.MENU_TAP_FOR_SALE, (analyticEvent, analytics)
                -> _lambda$static$207(analyticEvent, analytics));
        eventHandlers.put(Action.MENU_TAP_FOR_RENT, (analyticEvent, analytics)
                -> _lambda$static$208(analyticEvent, analytics));
        eventHandlers.put(Action.MENU_TAP_RECENTLY_SOLD, (analyticEvent, analytics)
                -> _lambda$static$209(analyticEvent, analytics));
        eventHandlers.put(Action.MENU_TAP_NOTIFICATION, (analyticEvent, analytics)
                -> _lambda$static$210(analyticEvent, analytics));
        eventHandlers.put(Action.MENU_TAP_SAVED_SEARCHES, (analyticEvent, analytics)
                -> _lambda$static$211(analyticEvent, analytics));
        eventHandlers.put(Action.MENU_TAP_SAVED_LISTINGS, (analyticEvent, analytics)
                -> _lambda$static$212(analyticEvent, analytics));
        eventHandlers.put(Action.MENU_TAP_HIDDEN_LISTINGS, (analyticEvent, analytics)
                -> _lambda$static$213(analyticEvent, analytics));
        eventHandlers.put(Action.MENU_TAP_CONTACTED_LISTINGS, (analyticEvent, analytics)
                -> _lambda$static$214(analyticEvent, analytics));
        eventHandlers.put(Action.MENU_TAP_RECENT_LISTINGS, (analyticEvent, analytics)
                -> _lambda$static$215(analyticEvent, analytics));
        eventHandlers.put(Action.CLICKED_RATE_APP, (analyticEvent, analytics)
                -> _lambda$static$216(analyticEvent, analytics));
        eventHandlers.put(Action.CLICKED_SUBMIT_FEEDBACK, (analyticEvent, analytics)
                -> _lambda$static$217(analyticEvent, analytics));
        eventHandlers.put(Action.CLICKED_ACCESSIBILITY, (analyticEvent, analytics)
                -> _lambda$static$218(analyticEvent, analytics));
        eventHandlers.put(Action.CLICKED_LIST_A_RENTAL, (analyticEvent, analytics)
                -> _lambda$static$219(analyticEvent, analytics));
        eventHandlers.put(Action.CLICKED_SETTINGS, (analyticEvent, analytics)
                -> _lambda$static$220(analyticEvent, analytics));
        // Feed card clicks build linkName by plain string concatenation. In that concatenation a
        // null part becomes the text "null" instead of being dropped.
        eventHandlers.put(Action.FEED_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$221(analyticEvent, analytics));
        eventHandlers.put(Action.FEED_CARD_CLICK, (analyticEvent, analytics)
                -> _lambda$static$222(analyticEvent, analytics));
        eventHandlers.put(Action.FEED_CARD_VIEW_ALL_CLICK, (analyticEvent, analytics)
                -> _lambda$static$223(analyticEvent, analytics));
        eventHandlers.put(Action.FEED_NOW_SOLD_CLICK, (analyticEvent, analytics)
                -> _lambda$static$224(analyticEvent, analytics));
        eventHandlers.put(Action.FEED_NOW_PENDING_CONTINGENT, (analyticEvent, analytics)
                -> _lambda$static$225(analyticEvent, analytics));
        eventHandlers.put(Action.FEED_PRICE_REDUCED_LISTING_CLICK, (analyticEvent, analytics)
                -> _lambda$static$226(analyticEvent, analytics));
        eventHandlers.put(Action.FEED_HOME_AROUND_YOU_LISTING_CLICK, (analyticEvent, analytics)
                -> _lambda$static$227(analyticEvent, analytics));
        // List-card and map-card lead buttons both build linkName from the modal trigger and site
        // section through toModalTriggerLinkName.
        eventHandlers.put(Action.SRP_LIST_CARD_LEAD_BUTTON_CLICK, (analyticEvent, analytics)
                -> _lambda$static$228(analyticEvent, analytics));
        eventHandlers.put(Action.SRP_MAP_CARD_LEAD_BUTTON_CLICK, (analyticEvent, analytics)
                -> _lambda$static$229(analyticEvent, analytics));
        eventHandlers.put(Action.SRP_PAGE_VIEW, (analyticEvent, analytics)
                -> _lambda$static$230(analyticEvent, analytics));
        // The my-listings actions in this run only need the event's linkName. The two
        // CONTACT_AGENT builders further on add siteSection too when it is present.
        eventHandlers.put(Action.MY_LISTINGS_OPEN, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_SAVED_LISTINGS_UNSAVE, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_CONTACTED_LISTINGS_UNSAVE, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_HIDDEN_LISTINGS_UNSAVE, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_SAVED_LISTINGS_VIEW_LISTING, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_CONTACTED_LISTINGS_VIEW_LISTING, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_HIDDEN_LISTINGS_VIEW_LISTING, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_SAVED_LISTINGS_VIEW_LISTING_MAP, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_CONTACTED_LISTINGS_VIEW_LISTING_MAP, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_HIDDEN_LISTINGS_VIEW_LISTING_MAP, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_SAVED_LISTINGS_CONTACT_AGENT, (analyticEvent, analytics)
                -> _lambda$static$231(analyticEvent, analytics));
        eventHandlers.put(Action.BX_MY_LISTINGS_CONTACTED_LISTINGS_CONTACT_AGENT, (analyticEvent, analytics)
                -> _lambda$static$232(analyticEvent, analytics));
        eventHandlers.put(Action.BX_MY_LISTINGS_HIDDEN_LISTINGS_CONTACT_AGENT, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_SAVED_LISTINGS_MAP_CONTACT_AGENT, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_CONTACTED_LISTINGS_MAP_CONTACT_AGENT, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_HIDDEN_LISTINGS_MAP_CONTACT_AGENT, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_SAVED_LISTINGS_SHARE, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_CONTACTED_LISTINGS_SHARE, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_HIDDEN_LISTINGS_SHARE, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_SAVED_LISTINGS_MAP_SHARE, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_CONTACTED_LISTINGS_MAP_SHARE, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_HIDDEN_LISTINGS_MAP_SHARE, handleLinkNameOnlyEvent());
        // Map screen impressions for saved, recent and contacted listings attach the event's
        // tracking params; the hidden-listings one does not.
        eventHandlers.put(Action.BX_MY_LISTINGS_SAVED_LISTINGS_MAP_SCREEN_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$233(analyticEvent, analytics));
        eventHandlers.put(Action.BX_MY_LISTINGS_RECENTLY_VIEWED_LISTINGS_MAP_SCREEN_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$234(analyticEvent, analytics));
        eventHandlers.put(Action.BX_MY_LISTINGS_CONTACTED_LISTINGS_MAP_SCREEN_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$235(analyticEvent, analytics));
        eventHandlers.put(Action.BX_MY_LISTINGS_HIDDEN_LISTINGS_MAP_SCREEN_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$236(analyticEvent, analytics));
        // The seller page view computes registeredUserActivity from the loginStatus super
        // property, so it depends on the SuperProperties given to the constructor.
        eventHandlers.put(Action.SELLERS_MVP_PAGE_VIEW, (analyticEvent, analytics)
                -> _lambda$static$237(analyticEvent, analytics));
        eventHandlers.put(Action.SELLERS_MVP_CTA_CLICK, (analyticEvent, analytics)
                -> _lambda$static$238(analyticEvent, analytics));
        eventHandlers.put(Action.SELLERS_MVP_CLAIM_HOME_EVENT, (analyticEvent, analytics)
                -> _lambda$static$239(analyticEvent, analytics));
        eventHandlers.put(Action.SELLERS_MVP_MODAL_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$240(analyticEvent, analytics));
        // The buy lead builder sends only super properties, last-page data and the event's
        // tracking params under the event name "buyLead".
        eventHandlers.put(Action.BUY_LEAD, (analyticEvent, analytics)
                -> _lambda$static$241(analyticEvent, analytics));
        eventHandlers.put(Action.SELLERS_MVP_SEARCH, (analyticEvent, analytics)
                -> _lambda$static$242(analyticEvent, analytics));

        eventHandlers.put(Action.BX_MY_LISTINGS_SAVED_LISTINGS_GO_TO_SEARCHES, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_CONTACTED_LISTINGS_GO_TO_SEARCHES, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_HIDDEN_LISTINGS_GO_TO_SEARCHES, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_SAVED_SEARCHES_GO_TO_SEARCHES, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.BX_MY_LISTINGS_SAVED_FILTER_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_CONTACTED_FILTER_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_SAVED_FILTER_PENDING_TOOLTIP_SELECTED, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_CONTACTED_FILTER_PENDING_TOOLTIP_SELECTED, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_SAVED_FILTER_CLEAR, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_CONTACTED_FILTER_CLEAR, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.BX_MY_LISTINGS_FILTER_SORT_SELECTED, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_FILTER_FILTER_SELECTED, handleLinkNameOnlyEvent());

        // The list, grid, launch and image-click builders prefix the event's linkName with its
        // site section and a colon.
        eventHandlers.put(Action.PHOTO_GALLERY_LIST_TAPPED, (analyticEvent, analytics)
                -> _lambda$static$243(analyticEvent, analytics));
        eventHandlers.put(Action.PHOTO_GALLERY_GRID_TAPPED, (analyticEvent, analytics)
                -> _lambda$static$244(analyticEvent, analytics));
        eventHandlers.put(Action.PHOTO_GALLERY_LAUNCH, (analyticEvent, analytics)
                -> _lambda$static$245(analyticEvent, analytics));
        eventHandlers.put(Action.VERTICAL_GALLERY_MODULE_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$246(analyticEvent, analytics));
        eventHandlers.put(Action.PHOTO_GALLERY_IMAGE_CLICK, (analyticEvent, analytics)
                -> _lambda$static$247(analyticEvent, analytics));
        eventHandlers.put(Action.NEW_HOMES_PHOTO_GALLERY_STICKY_FOOTER_CLICK, (analyticEvent, analytics)
                -> _lambda$static$248(analyticEvent, analytics));
        eventHandlers.put(Action.NEW_HOMES_PHOTO_GALLERY_STICKY_FOOTER_MODAL_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$249(analyticEvent, analytics));

        // The three PCX button builders differ in how they join site section and linkName. The SRP
        // and LDP variants concatenate with no separator, and the generic one inserts a colon,
        // using "" for a null section.
        eventHandlers.put(Action.SRP_LIST_PCX_BUTTON_CLICK, (analyticEvent, analytics)
                -> _lambda$static$250(analyticEvent, analytics));
        eventHandlers.put(LDP_PCX_BUTTON_CLICK, (analyticEvent, analytics)
                -> _lambda$static$251(analyticEvent, analytics));
        eventHandlers.put(Action.PCX_BUTTON_CLICK, (analyticEvent, analytics)
                -> _lambda$static$252(analyticEvent, analytics));
        eventHandlers.put(SRP_LIST_PCX_MODAL_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$253(analyticEvent, analytics));
        eventHandlers.put(PCX_V2_PEEK_MODAL_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$254(analyticEvent, analytics));
        eventHandlers.put(PCX_V2_HALF_MODAL_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$255(analyticEvent, analytics));
        eventHandlers.put(PCX_V2_FULL_MODAL_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$256(analyticEvent, analytics));

        // The LDP modal builds the same properties as the SRP list modal. The menu modal uses the
        // fixed modalName "connect_agent" with no section.
        eventHandlers.put(LDP_PCX_MODAL_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$257(analyticEvent, analytics));
        eventHandlers.put(MENU_PCX_MODAL_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$258(analyticEvent, analytics));
        // The conversion and schedule-tour events both send forSaleAgentConnection. They differ in
        // whether a null site section is checked before it is appended to connectedAgent.
        eventHandlers.put(PCX_FOR_SALE_CONVERSION_EVENT, (analyticEvent, analytics)
                -> _lambda$static$259(analyticEvent, analytics));
        eventHandlers.put(PCX_SCHEDULE_TOUR, (analyticEvent, analytics)
                -> _lambda$static$260(analyticEvent, analytics));
        eventHandlers.put(PCX_FOR_SALE_SCHEDULE_TOUR_EVENT, (analyticEvent, analytics)
                -> _lambda$static$261(analyticEvent, analytics));
        eventHandlers.put(PCX_LDP_PRE_REQUEST_TOUR, (analyticEvent, analytics)
                -> _lambda$static$262(analyticEvent, analytics));
        eventHandlers.put(PCX_LDP_PRE_MODAL_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$263(analyticEvent, analytics));
        eventHandlers.put(PCX_LDP_UNITY_SAT_REQUEST_TOUR_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(CONNECTED_AGENT_FLAG_EVENT, (analyticEvent, analytics)
                -> _lambda$static$264(analyticEvent, analytics));
        eventHandlers.put(PCX_POST_CONNECTED_ABANDONMENT, (analyticEvent, analytics)
                -> _lambda$static$265(analyticEvent, analytics));

        eventHandlers.put(PCX_SHARE_CLICK, (analyticEvent, analytics)
                -> _lambda$static$266(analyticEvent, analytics));
        eventHandlers.put(MENU_TAP_ASSIGNED_AGENT, (analyticEvent, analytics)
                -> _lambda$static$267(analyticEvent, analytics));
        eventHandlers.put(PCX_ASK_MY_AGENT_BUTTON_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(PCX_ASK_MY_AGENT_MODAL_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$268(analyticEvent, analytics));
        // handlePageLoadEvent fixes the page name when the handler is created here, so every event
        // for this Action tracks the same page and ignores its own fields.
        eventHandlers.put(PCX_MY_AGENT_PAGE_LOAD, handlePageLoadEvent("settings:connect_agent_full_profile"));
        eventHandlers.put(PCX_CHANGE_AGENT_FROM_BOTTOM_SHEET_BUTTON_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(PCX_CHANGE_AGENT_FROM_FULLSCREEN_BUTTON_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(PCX_CHANGE_AGENT_FROM_LDP_PAGE_LOAD, handlePageLoadEvent("for_sale:change_agent"));
        eventHandlers.put(PCX_CHANGE_AGENT_FROM_SETTINGS_PAGE_LOAD, handlePageLoadEvent("settings:change_agent"));
        eventHandlers.put(PCX_CHANGE_AGENT_CLOSE_BUTTON_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(PCX_CHANGE_AGENT_CALL_RDC_COORDINATOR_BUTTON_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(PCX_CHANGE_AGENT_CANCEL_CLICK, handleLinkNameOnlyEvent());

        // The map search-here and gallery tab entries use the four-part helper with site section,
        // page type, position and click action all taken from the event.
        eventHandlers.put(SRP_MAP_SEARCH_HERE_BUTTON_CLICK, (analyticEvent, analytics)
                -> _lambda$static$269(analyticEvent, analytics));
        eventHandlers.put(GET_DIRECTIONS, (analyticEvent, analytics)
                -> _lambda$static$270(analyticEvent, analytics));
        eventHandlers.put(AGENT_PROFILE_OR_BROKER_WEBLINK_CLICK, (analyticEvent, analytics)
                -> _lambda$static$271(analyticEvent, analytics));
        eventHandlers.put(PHOTO_GALLERY_HERO_IMAGE, (analyticEvent, analytics)
                -> _lambda$static$272(analyticEvent, analytics));
        eventHandlers.put(PHOTO_GALLERY_CAT_TAB, (analyticEvent, analytics)
                -> _lambda$static$273(analyticEvent, analytics));
        eventHandlers.put(PHOTO_GALLERY_CAT_TAB_INFO_OPEN, (analyticEvent, analytics)
                -> _lambda$static$274(analyticEvent, analytics));
        eventHandlers.put(PHOTO_GALLERY_CAT_TAB_INFO_CLOSE, (analyticEvent, analytics)
                -> _lambda$static$275(analyticEvent, analytics));

        eventHandlers.put(AUGMENTED_PHOTO_GALLERY_EXPANDABLE_TEXT_TAB, (analyticEvent, analytics)
                -> _lambda$static$276(analyticEvent, analytics));
        eventHandlers.put(LDP_ADDITIONAL_INFO_CAT_VIEW_MORE, (analyticEvent, analytics)
                -> _lambda$static$277(analyticEvent, analytics));

        // The ILS source link and 3D tour selection use the *WithLinkName helpers. The view-tour
        // builder passes three parts, and the selection builder passes site section and position
        // as the only two parts.
        eventHandlers.put(LDP_ILS_SOURCE_LINK_CLICK, (analyticEvent, analytics)
                -> _lambda$static$278(analyticEvent, analytics));
        eventHandlers.put(LDP_FOR_RENT_THREE_D_TOUR_SELECTION, (analyticEvent, analytics)
                -> _lambda$static$279(analyticEvent, analytics));
        eventHandlers.put(LDP_FOR_RENT_THREE_D_TOUR_SELECTION_VIEW_TOUR, (analyticEvent, analytics)
                -> _lambda$static$280(analyticEvent, analytics));
        eventHandlers.put(RENTAL_FLOOR_PLAN_TAB_SELECTED, (analyticEvent, analytics)
                -> _lambda$static$281(analyticEvent, analytics));
        eventHandlers.put(RENTAL_FLOOR_PLAN_SHOW_MORE_FLOOR_PLANS_CLICK, (analyticEvent, analytics)
                -> _lambda$static$282(analyticEvent, analytics));
        eventHandlers.put(RENTAL_FLOOR_PLAN_IMAGE_THUMB_NAIL_CLICK, (analyticEvent, analytics)
                -> _lambda$static$283(analyticEvent, analytics));
        eventHandlers.put(RENTAL_FLOOR_PLAN_LEAD_CTA_EMAIL, (analyticEvent, analytics)
                -> _lambda$static$284(analyticEvent, analytics));
        // The onboarding page load tracks the fixed page "on_boarding:location", and its tab and
        // FAB clicks use that page name as the first of three parts.
        eventHandlers.put(ON_BOARDING_PAGE_LOAD, (analyticEvent, analytics)
                -> _lambda$static$285(analyticEvent, analytics));
        eventHandlers.put(ON_BOARDING_PAGE_FOR_SALE_TAB_CLICK, (analyticEvent, analytics)
                -> _lambda$static$286(analyticEvent, analytics));
        eventHandlers.put(ON_BOARDING_PAGE_FOR_RENT_TAB_CLICK, (analyticEvent, analytics)
                -> _lambda$static$287(analyticEvent, analytics));
        eventHandlers.put(ON_BOARDING_PAGE_CURRENT_LOCATION_FAB_CLICK, (analyticEvent, analytics)
                -> _lambda$static$288(analyticEvent, analytics));
        eventHandlers.put(ON_BOARDING_PAGE_COMMUTE_FAB_CLICK, (analyticEvent, analytics)
                -> _lambda$static$289(analyticEvent, analytics));
        eventHandlers.put(ASK_ABOUT_THIS_PROPERTY_CLICK, (analyticEvent, analytics)
                -> _lambda$static$290(analyticEvent, analytics));

        eventHandlers.put(LDP_COMMUNITY_VIDEO_TOUR_CLICK, (analyticEvent, analytics)
                -> _lambda$static$291(analyticEvent, analytics));

        // The may-also-like impression and dismiss builders put the event's position into the text
        // as "mal_" plus the value, after the site section.
        eventHandlers.put(MAY_ALSO_LIKE_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$292(analyticEvent, analytics));
        eventHandlers.put(YMAL_DISMISS_CLICK, (analyticEvent, analytics)
                -> _lambda$static$293(analyticEvent, analytics));

        eventHandlers.put(FLOOD_DETAILS_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$294(analyticEvent, analytics));

        eventHandlers.put(LDP_PHOTO_FIRST_3D_TOUR, (analyticEvent, analytics)
                -> _lambda$static$295(analyticEvent, analytics));
        eventHandlers.put(LDP_PHOTO_FIRST_VIRTUAL_TOUR, (analyticEvent, analytics)
                -> _lambda$static$296(analyticEvent, analytics));

        // The co-buyer add, invite and impression builders send modal and page fields from the
        // event as they are; none of them builds a composite name.
        eventHandlers.put(CO_BUYER_ADD_COLLABORATOR_ACCOUNT, (analyticEvent, analytics)
                -> _lambda$static$297(analyticEvent, analytics));
        eventHandlers.put(CO_BUYER_INVITE_CLICK, (analyticEvent, analytics)
                -> _lambda$static$298(analyticEvent, analytics));
        eventHandlers.put(CO_BUYER_INVITE_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$299(analyticEvent, analytics));
        eventHandlers.put(CHROMECAST_CONNECT, handleLinkNameOnlyEvent());
        // Value proposition and questionnaire page loads each bind a fixed page name. Selection
        // Actions use handleSelectionListEvent, which sends selectionList and no linkName.
        eventHandlers.put(VALUE_PROP_PAGE_LOAD, handlePageLoadEvent("on_boarding:value_proposition"));
        eventHandlers.put(VALUE_PROP_SLIDE_TWO_LOAD, handlePageLoadEvent("on_boarding:value_proposition_stay_updated"));
        eventHandlers.put(VALUE_PROP_SLIDE_THREE_LOAD, handlePageLoadEvent("on_boarding:value_proposition_search_together"));
        eventHandlers.put(VALUE_PROP_SLIDE_FOUR_LOAD, handlePageLoadEvent("on_boarding:value_proposition_expert_guidance"));
        eventHandlers.put(VALUE_PROP_GET_STARTED_BUTTON_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(VALUE_PROP_LOG_IN_TEXT_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(QUESTIONNAIRE_ONE_PAGE_LOAD, handlePageLoadEvent("on_boarding:personalize"));
        eventHandlers.put(QUESTIONNAIRE_ONE_CONTINUE_BUTTON_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(QUESTIONNAIRE_ONE_SELECTIONS, handleSelectionListEvent());
        eventHandlers.put(QUESTIONNAIRE_ONE_SKIP_BUTTON_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(SELL_INTERSTITIAL_PAGE_LOAD, handlePageLoadEvent("not_for_sale:sell_your_home"));
        eventHandlers.put(FTUE_QUESTIONNAIRE_LOCATION_FOR_SALE_PAGE_LOAD, handlePageLoadEvent("for_sale:search_location"));
        eventHandlers.put(FTUE_QUESTIONNAIRE_LOCATION_FOR_RENT_PAGE_LOAD, handlePageLoadEvent("for_rent:search_location"));
        eventHandlers.put(FTUE_QUESTIONNAIRE_LOCATION_INPUT_FOR_SALE_PAGE_LOAD, handlePageLoadEvent("for_sale:search_global"));
        eventHandlers.put(FTUE_QUESTIONNAIRE_LOCATION_INPUT_FOR_RENT_PAGE_LOAD, handlePageLoadEvent("for_rent:search_global"));
        eventHandlers.put(SEARCH_QUESTIONNAIRE_SEARCH_SUGGESTION_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(FTUE_QUESTIONNAIRE_LOCATION_INPUT_BACK_BUTTON_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(SEARCH_QUESTIONNAIRE_SEARCH_BAR_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(SEARCH_QUESTIONNAIRE_USE_CURRENT_LOCATION_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(SEARCH_QUESTIONNAIRE_SKIP_AND_SEE_ALL_HOMES_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(FTUE_QUESTIONNAIRE_LOCATION_CONTINUE_BUTTON_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(FTUE_QUESTIONNAIRE_PROPERTY_TYPE_FOR_SALE_PAGE_LOAD, handlePageLoadEvent("for_sale:type_of_home"));
        eventHandlers.put(FTUE_QUESTIONNAIRE_PROPERTY_TYPE_FOR_RENT_PAGE_LOAD, handlePageLoadEvent("for_rent:type_of_home"));
        eventHandlers.put(FTUE_QUESTIONNAIRE_PROPERTY_TYPE_CONTINUE_BUTTON_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(FTUE_QUESTIONNAIRE_PROPERTY_TYPE_SKIP_BUTTON_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(FTUE_QUESTIONNAIRE_PROPERTY_TYPE_SELECTIONS, handleSelectionListEvent());
        eventHandlers.put(FTUE_QUESTIONNAIRE_BEDS_BATHS_FOR_SALE_PAGE_LOAD, handlePageLoadEvent("for_sale:beds_and_baths"));
        eventHandlers.put(FTUE_QUESTIONNAIRE_BEDS_BATHS_FOR_RENT_PAGE_LOAD, handlePageLoadEvent("for_rent:beds_and_baths"));
        eventHandlers.put(FTUE_QUESTIONNAIRE_BEDS_BATHS_CONTINUE_BUTTON_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(FTUE_QUESTIONNAIRE_BEDS_BATHS_SKIP_BUTTON_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(FTUE_QUESTIONNAIRE_BEDS_BATHS_BACK_BUTTON_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(FTUE_QUESTIONNAIRE_BEDS_BATHS_SELECTIONS, handleSelectionListEvent());
        eventHandlers.put(FTUE_QUESTIONNAIRE_PRICE_RANGE_FOR_SALE_PAGE_LOAD, handlePageLoadEvent("for_sale:price_range"));
        eventHandlers.put(FTUE_QUESTIONNAIRE_PRICE_RANGE_FOR_RENT_PAGE_LOAD, handlePageLoadEvent("for_rent:price_range"));
        eventHandlers.put(FTUE_QUESTIONNAIRE_PRICE_RANGE_CONTINUE_BUTTON_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(FTUE_QUESTIONNAIRE_PRICE_RANGE_SKIP_BUTTON_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(FTUE_QUESTIONNAIRE_PRICE_RANGE_BACK_BUTTON_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(FTUE_QUESTIONNAIRE_CLAIM_HOME_FOR_SALE_PAGE_LOAD, handlePageLoadEvent("for_sale:claim_home"));
        eventHandlers.put(FTUE_QUESTIONNAIRE_CLAIM_HOME_NOT_FOR_SALE_PAGE_LOAD, handlePageLoadEvent("not_for_sale:claim_home"));
        eventHandlers.put(FTUE_QUESTIONNAIRE_CLAIM_HOME_ADDRESS_SEARCH_FOR_SALE_PAGE_LOAD, handlePageLoadEvent("for_sale:claim_home_address_search"));
        eventHandlers.put(FTUE_QUESTIONNAIRE_CLAIM_HOME_ADDRESS_SEARCH_NOT_FOR_SALE_PAGE_LOAD, handlePageLoadEvent("not_for_sale:claim_home_address_search"));
        eventHandlers.put(FTUE_QUESTIONNAIRE_HOME_PROPERTIES_FOR_SALE_PAGE_LOAD, handlePageLoadEvent("for_sale:home_properties"));
        eventHandlers.put(FTUE_QUESTIONNAIRE_HOME_PROPERTIES_FOR_RENT_PAGE_LOAD, handlePageLoadEvent("for_rent:home_properties"));
        eventHandlers.put(FTUE_QUESTIONNAIRE_CLAIM_HOME_CONFIRMATION_FOR_SALE_PAGE_LOAD, handlePageLoadEvent("for_sale:claim_home_confirmation"));
        eventHandlers.put(FTUE_QUESTIONNAIRE_CLAIM_HOME_CONFIRMATION_NOT_FOR_SALE_PAGE_LOAD, handlePageLoadEvent("not_for_sale:claim_home_confirmation"));
        eventHandlers.put(FTUE_QUESTIONNAIRE_CLAIM_HOME_NEXT_BUTTON_CLICK, handleLinkNameOnlyEvent());
        // Unlike the surrounding questionnaire entries, the claim-home event sends a claimHome
        // event with property and MPR identifiers.
        eventHandlers.put(FTUE_QUESTIONNAIRE_CLAIM_HOME_EVENT, (analyticEvent, analytics)
                -> _lambda$static$300(analyticEvent, analytics));
        eventHandlers.put(FTUE_QUESTIONNAIRE_CLAIM_HOME_SKIP_BUTTON_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(SRP_FILTERS_3D_TOURS_CLICK, (analyticEvent, analytics)
                -> _lambda$static$301(analyticEvent, analytics));
        // The deep-link success and failure builders send the same three deep-link properties
        // under different event names.
        eventHandlers.put(AF_DEEP_LINK_SUCCESS, (analyticEvent, analytics)
                -> _lambda$static$302(analyticEvent, analytics));
        eventHandlers.put(AF_DEEP_LINK_FAILURE, (analyticEvent, analytics)
                -> _lambda$static$303(analyticEvent, analytics));

        // The four granular settings page loads track fixed page names and attach the event's
        // tracking params after withSuperProperties.
        eventHandlers.put(GRANULAR_NOTIFICATION_SETTINGS_PAGE_LOAD, (analyticEvent, analytics)
                -> _lambda$static$304(analyticEvent, analytics));
        eventHandlers.put(GRANULAR_PUSH_NOTIFICATION_SETTINGS_PAGE_LOAD, (analyticEvent, analytics)
                -> _lambda$static$305(analyticEvent, analytics));
        eventHandlers.put(GRANULAR_INAPP_NOTIFICATION_SETTINGS_PAGE_LOAD, (analyticEvent, analytics)
                -> _lambda$static$306(analyticEvent, analytics));
        eventHandlers.put(GRANULAR_EMAIL_NOTIFICATION_SETTINGS_PAGE_LOAD, (analyticEvent, analytics)
                -> _lambda$static$307(analyticEvent, analytics));
        eventHandlers.put(LDP_FOR_RENT_VERIFIED_BADGE_CLICKED, (analyticEvent, analytics)
                -> _lambda$static$308(analyticEvent, analytics));
        eventHandlers.put(LDP_FOR_RENT_VERIFIED_BOTTOM_SHEET_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$309(analyticEvent, analytics));
        eventHandlers.put(LDP_FOR_RENT_VERIFIED_BOTTOM_SHEET_DISMISSED, (analyticEvent, analytics)
                -> _lambda$static$310(analyticEvent, analytics));
        // The batch helper puts the link-name-only handler for each listed Action, the same as
        // calling handleLinkNameOnlyEvent for each one.
        addSegmentLinkNameOnlyEvents(new Action[]{
                        GRANULAR_NOTIFICATION_SETTINGS_EMAIL_NOTIFICATION_BUTTON_CLICK,
                        GRANULAR_NOTIFICATION_SETTINGS_INAPP_NOTIFICATION_BUTTON_CLICK,
                        GRANULAR_NOTIFICATION_SETTINGS_PUSH_NOTIFICATION_BUTTON_CLICK});
        eventHandlers.put(AGENT_PROFILE_VIEW_PROPOSAL_CLICK, (analyticEvent, analytics)
                -> _lambda$static$311(analyticEvent, analytics));
        eventHandlers.put(AGENT_PROFILE_LEAD_FORM_CTA_CLICK_ACTION, (analyticEvent, analytics)
                -> _lambda$static$312(analyticEvent, analytics));
        eventHandlers.put(AGENT_PROFILE_LEAD_FORM_MODAL_CLOSE, (analyticEvent, analytics)
                -> _lambda$static$313(analyticEvent, analytics));
        // The discover builders add properties after the chain rather than inside it. This relies
        // on addProperty changing the builder in place, since its return value is dropped.
        eventHandlers.put(DISCOVER_COMPONENT_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$314(analyticEvent, analytics));
        eventHandlers.put(DISCOVER_CLICK_EVENT, (analyticEvent, analytics)
                -> _lambda$static$315(analyticEvent, analytics));
        eventHandlers.put(DISCOVER_SEARCH_EVENT, (analyticEvent, analytics)
                -> _lambda$static$316(analyticEvent, analytics));
        eventHandlers.put(DISCOVER_FEED_LOW_RESULTS, (analyticEvent, analytics)
                -> _lambda$static$317(analyticEvent, analytics));
        // The three notification received, opened and dismissed builders read nothing from the
        // event and send only last-page and super-property data.
        eventHandlers.put(BRAZE_NOTIF_RECEIVED, (analyticEvent, analytics)
                -> _lambda$static$318(analyticEvent, analytics));
        eventHandlers.put(BRAZE_NOTIF_OPENED, (analyticEvent, analytics)
                -> _lambda$static$319(analyticEvent, analytics));
        eventHandlers.put(BRAZE_NOTIF_DISMISSED, (analyticEvent, analytics)
                -> _lambda$static$320(analyticEvent, analytics));
        eventHandlers.put(NOTIFICATION_SETTINGS_STATUS, (analyticEvent, analytics)
                -> _lambda$static$321(analyticEvent, analytics));
        eventHandlers.put(MAP_OPTIONS_FAB_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(MAP_OPTIONS_LEGEND_SOURCE_CLICK, handleLinkNameOnlyEvent());
        // The map-option apply and legend-close builders send getDynamicModules under the
        // dynamicElements key, substituting "" when it is null.
        eventHandlers.put(MAP_OPTIONS_APPLY_CTA_CLICK, (analyticEvent, analytics)
                -> _lambda$static$322(analyticEvent, analytics));
        eventHandlers.put(MAP_OPTIONS_LEGEND_CLOSE_CLICK, (analyticEvent, analytics)
                -> _lambda$static$323(analyticEvent, analytics));
        eventHandlers.put(PARCEL_PIN_CLICK_PROPERTY_CARD_SHOWN, (analyticEvent, analytics)
                -> _lambda$static$324(analyticEvent, analytics));

        // Listing impression and click builders send "unknown" for a null listing id (and, in
        // some, a null position or property id), so these keys are always present.
        eventHandlers.put(LISTING_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$325(analyticEvent, analytics));
        eventHandlers.put(DISCOVER_LISTING_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$326(analyticEvent, analytics));
        eventHandlers.put(DISCOVER_LISTING_CLICK, (analyticEvent, analytics)
                -> _lambda$static$327(analyticEvent, analytics));
        eventHandlers.put(PROPERTY_CARD_CLICK, (analyticEvent, analytics)
                -> _lambda$static$328(analyticEvent, analytics));
        eventHandlers.put(CLICK_LISTING_CARD, (analyticEvent, analytics)
                -> _lambda$static$329(analyticEvent, analytics));
        eventHandlers.put(TAP_ON_PROMOTED_MAP_PIN, (analyticEvent, analytics)
                -> _lambda$static$330(analyticEvent, analytics));
        eventHandlers.put(TAP_ON_PROMOTED_MAP_CARD, (analyticEvent, analytics)
                -> _lambda$static$331(analyticEvent, analytics));
        eventHandlers.put(MARKET_HOTNESS_CLICK, (analyticEvent, analytics)
                -> _lambda$static$332(analyticEvent, analytics));
        eventHandlers.put(MARKET_HOTNESS_MODAL_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$333(analyticEvent, analytics));
        eventHandlers.put(NEIGHBORHOOD_CLICK, (analyticEvent, analytics)
                -> _lambda$static$334(analyticEvent, analytics));
        eventHandlers.put(NEIGHBORHOOD_MODAL_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$335(analyticEvent, analytics));
        eventHandlers.put(NEIGHBORHOOD_HOMES_CLICK, (analyticEvent, analytics)
                -> _lambda$static$336(analyticEvent, analytics));
        eventHandlers.put(TOP_HAP_PROMOTION_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$337(analyticEvent, analytics));
        eventHandlers.put(TOP_HAP_PROMOTION_CTA_CLICK, (analyticEvent, analytics)
                -> _lambda$static$338(analyticEvent, analytics));
        eventHandlers.put(TOP_HAP_PROMOTION_DISMISSED_CLICK, (analyticEvent, analytics)
                -> _lambda$static$339(analyticEvent, analytics));
        eventHandlers.put(MAP_LEGEND_SUBSELECTION_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(REGISTRATION_GATE_CLICK_EVENT, handleLinkNameOnlyEvent());
        eventHandlers.put(REGISTRATION_GATE_MODAL_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$340(analyticEvent, analytics));
        // The experiment exposure builder adds whatever map getAdditionalData returns after the
        // fixed keys, so the caller decides the extra keys.
        eventHandlers.put(GENERIC_EXP_EXPOSURE_EVENT, (analyticEvent, analytics)
                -> _lambda$static$341(analyticEvent, analytics));
        eventHandlers.put(LDP_PROMOTED_LISTINGS_VIEW_PROFILE_CLICK, (analyticEvent, analytics)
                -> _lambda$static$342(analyticEvent, analytics));
        // The RCS modal and click builders send dynamicElements as the literal "dynamicModules:"
        // followed by getDynamicModules, so a null module value yields "dynamicModules:null".
        eventHandlers.put(RCS_AGENT_PROFILES_MODAL_APPEARS, (analyticEvent, analytics)
                -> _lambda$static$343(analyticEvent, analytics));
        eventHandlers.put(RCS_USER_CLICKS_A_VIEW_PROPOSAL, (analyticEvent, analytics)
                -> _lambda$static$344(analyticEvent, analytics));
        eventHandlers.put(RCS_CONTACT_FORM_MODAL_APPEARS, (analyticEvent, analytics)
                -> _lambda$static$345(analyticEvent, analytics));
        eventHandlers.put(RCS_USER_CLOSE_MODAL, (analyticEvent, analytics)
                -> _lambda$static$346(analyticEvent, analytics));
        eventHandlers.put(RCS_USER_CLICKS_ON_CONNECT_BUTTON, (analyticEvent, analytics)
                -> _lambda$static$347(analyticEvent, analytics));
        eventHandlers.put(RCS_SUBMITS_LEAD_FORM, (analyticEvent, analytics)
                -> _lambda$static$348(analyticEvent, analytics));
        eventHandlers.put(LDP_OPEN_HOUSE_INFO_SECTION_MODULE_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$349(analyticEvent, analytics));
        eventHandlers.put(LDP_SURROUNDING_CARD_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$350(analyticEvent, analytics));
        eventHandlers.put(PERMIT_HISTORY_MODAL_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$351(analyticEvent, analytics));
        eventHandlers.put(PERMIT_HISTORY_MODULE_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$352(analyticEvent, analytics));
        eventHandlers.put(PERMIT_HISTORY_SHOW_MORE_LESS_CLICK, (analyticEvent, analytics)
                -> _lambda$static$353(analyticEvent, analytics));
        eventHandlers.put(USER_CHANGES_MARKETING_EMAIL_NOTIFICATION_FREQUENCY, (analyticEvent, analytics)
                -> _lambda$static$354(analyticEvent, analytics));
        eventHandlers.put(SHOW_NOTIFICATIONS_SETTINGS_SCREEN, (analyticEvent, analytics)
                -> _lambda$static$355(analyticEvent, analytics));


        // Every Action listed here gets a four-part click built from site section, page type,
        // position and click action; events for these Actions need all four fields to give a full
        // linkName.
        addSegmentClickEvents(new Action[]{
                TURN_ON_SRP_CRIME_HEAT_MAP,
                TURN_OFF_SRP_CRIME_HEAT_MAP,
                TURN_ON_LDP_CRIME_HEAT_MAP,
                TURN_OFF_LDP_CRIME_HEAT_MAP,
                TURN_ON_SRP_NOISE_HEAT_MAP,
                TURN_OFF_SRP_NOISE_HEAT_MAP,
                TURN_ON_LDP_NOISE_HEAT_MAP,
                TURN_OFF_LDP_NOISE_HEAT_MAP,
                Action.TURN_ON_SRP_FLOOD_HEAT_MAP,
                Action.TURN_OFF_SRP_FLOOD_HEAT_MAP,
                Action.TURN_ON_LDP_FLOOD_HEAT_MAP,
                Action.TURN_OFF_LDP_FLOOD_HEAT_MAP,
                Action.TURN_ON_SRP_WILDFIRE_HEAT_MAP,
                Action.TURN_OFF_SRP_WILDFIRE_HEAT_MAP,
                TURN_ON_SRP_SCHOOLS_MAP_LAYER,
                TURN_OFF_SRP_SCHOOLS_MAP_LAYER,
                TURN_ON_LDP_SCHOOLS_MAP_LAYER,
                TURN_OFF_LDP_SCHOOLS_MAP_LAYER,
                TURN_ON_SRP_SATELLITE_MAP_LAYER,
                TURN_OFF_SRP_SATELLITE_MAP_LAYER,
                TURN_ON_LDP_SATELLITE_MAP_LAYER,
                TURN_OFF_LDP_SATELLITE_MAP_LAYER,
                TAP_QUICK_FILTER,
                FLOOD_FACTOR_LEARN_MORE,
                FLOOD_DETAILS_FIRST_STREET_LINK_CLICK,
                FLOOD_DETAILS_COVERAGE_DROPDOWN_CLICK,
                FLOOD_DETAILS_INSURANCE_CLICK,
                FLOOD_DETAILS_LEARN_MORE_FEMA_LINK_CLICK,
                FLOOD_DETAILS_LEARN_DIFFERENCE_AND_HOW_TO_PROTECT_PROPERTY_LINK_CLICK,
                FLOOD_DETAILS_QUESTION_CONCERNS_LINK_CLICK,
                FLOOD_DETAILS_SUBMIT_FEEDBACK_LINK_CLICK,
                TAP_NAVIGATION
        });
        // Each of these Actions gets the link-name-only handler. Because this call runs after the
        // individual puts above, it replaces any earlier entry for an Action that appears in both
        // places.
        addSegmentLinkNameOnlyEvents(new Action[]{
                SAVED_LISTINGS_GO_TO_PROPERTY_NOTES,
                CONTACTED_LISTINGS_GO_TO_PROPERTY_NOTES,
                HIDDEN_LISTINGS_GO_TO_PROPERTY_NOTES,
                BX_MY_LISTINGS_NOTE_TOOLTIP_CLICKED,
                BX_MY_LISTINGS_NOTE_SAVED_CLICKED,
                BX_MY_LISTINGS_NOTE_DISCARD_CLICKED,
                BX_MY_LISTINGS_NOTE_EDIT_CLICKED,
                BX_MY_LISTINGS_NOTE_DELETE_CLICKED,
                CO_BUYER_ADD_COLLABORATOR_SAVED_HOMES,
                CO_BUYER_ACCEPT_CONNECTION,
                CO_BUYER_DECLINE_CONNECTION,
                CO_BUYER_WITHDRAW_CONNECTION,
                CO_BUYER_DISCONNECT_CONNECTION,
                CO_BUYER_DISMISS_CARD,
                Action.SHARE_LISTING,
                LDP_OFF_MARKET_LEAD_CTA_CLICK_ACTION,
                MY_LISTINGS_CTA_LOG_IN,
                MY_LISTINGS_CTA_SIGN_UP,
                MY_LISTINGS_CTA_DISMISS,
                SPOT_OFFER_CTA_CLICK,
                YMAL_REQ_MORE_DETAILS_BTN_CLICK,
                YMAL_REQ_MORE_DETAILS_BTN_CLICK_PROP,
                GET_PREAPPROVED_BUTTON_YMAL_CLICK,
                AUGMENTED_PHOTO_GALLERY_EXPANDABLE_TEXT_TAB,
                AUGMENTED_PHOTO_FULL_SCREEN_CLICK_TO_OPEN,
                AUGMENTED_PHOTO_FULL_SCREEN_PROPERTY_DETAILS_CLICK,
                AUGMENTED_PHOTO_FULL_SCREEN_LIKE_CLICK,
                AUGMENTED_PHOTO_FULL_SCREEN_SHARE_CLICK});
        // Each menu item Action gets handleMenuItemEvent, so these events must carry position and
        // menu item rather than a link name.
        addSegmentMenuItemEvents(new Action[]{
                ACCOUNT_MENU_NOTIFICATIONS,
                ACCOUNT_MENU_GIVE_US_FEEDBACK,
                ACCOUNT_MENU_MONTHLY_COST_CALCULATOR,
                ACCOUNT_MENU_HOW_MUCH_CAN_I_AFFORD,
                ACCOUNT_MENU_GET_PRE_APPROVED,
                ACCOUNT_MENU_CHECK_MORTGAGE_RATES,
                ACCOUNT_MENU_CHECK_VETERANS_BENEFITS,
                ACCOUNT_MENU_CHECK_HOME_EQUITY_RATES,
                ACCOUNT_MENU_LIST_A_RENTAL,
                ACCOUNT_MENU_MANAGE_RENTALS,
                ACCOUNT_MENU_PRIVACY_AND_DATA,
                ACCOUNT_MENU_TERMS_OF_USE,
                ACCOUNT_MENU_UPDATES,
                ACCOUNT_MENU_RATE_THIS_APP,
                ACCOUNT_MENU_ABOUT,
                ACCOUNT_MENU_ACCESSIBILITY,
                ACCOUNT_MENU_THIRD_PARTY_LICENSES,
                ACCOUNT_FIND_A_REALTOR,
                ACCOUNT_MENU_SELL_MY_HOME,
                ACCOUNT_RENT_OR_BUY_CALCULATOR,
                ACCOUNT_MENU_ESTIMATE_MY_HOME_VALUE,
                ACCOUNT_MENU_COMPARE_AGENTS,
                BOTTOM_NAVIGATION_TAP
        });
        // The seller VU entries close the table. The not-for-sale lead builder fills
        // notForSaleLeads from the event's modal name.
        eventHandlers.put(SELLERS_VU_LEAD_FORM_CHECKBOX_CLICK, (analyticEvent, analytics)
                -> _lambda$static$356(analyticEvent, analytics));
        eventHandlers.put(SELLERS_VU_RCS_COMPONENT_CLICK, (analyticEvent, analytics)
                -> _lambda$static$357(analyticEvent, analytics));
        eventHandlers.put(SELLERS_VU_LEAD_FORM_MODAL_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$358(analyticEvent, analytics));
        eventHandlers.put(SELLERS_CLAIM_HOME_PARITY_CLICK, (analyticEvent, analytics)
                -> _lambda$static$359(analyticEvent, analytics));
        eventHandlers.put(SELLERS_VU_LEAD_FORM_NOT_FOR_SALE_LEAD, (analyticEvent, analytics)
                -> _lambda$static$360(analyticEvent, analytics));
    }

    /**
     * Sets up this instance's Analytics. The dispatchers go in list order, and the static
     * super-properties and dispatcher fields are updated as a side effect. A later constructor
     * call therefore replaces what the static accessors return for all instances.
     */
    public MoveAnalyticsConsumer(SuperProperties superProperties, List<AnalyticsEventDispatcher> analyticsEventDispatchers) {
        // MockDispatcher is added before any supplied dispatcher, so it always comes first in the
        // Analytics dispatcher order.
        analytics.addDispatcher(new MockDispatcher());
        analyticsEventDispatchers.forEach(analyticsEventDispatcher -> {
            // A SegmentDispatcher receives the whitelist callback and the referrer provider before
            // it is added; every other dispatcher is added unchanged. With two SegmentDispatchers
            // in the list, both are configured and the static field keeps the second.
            if (analyticsEventDispatcher instanceof SegmentDispatcher) {
                mSegmentDispatcher = (SegmentDispatcher) analyticsEventDispatcher;
                mSegmentDispatcher.setAdobeAnalyticsCallBack(getAdobeAnalyticsCallBack());
                // The provider reads the static referrer each time it is called, so a later
                // APP_LAUNCH changes what the dispatcher receives without being wired again.
                mSegmentDispatcher.setReferrerProvider(() -> this.getReferrer());
                analytics.addDispatcher(mSegmentDispatcher);
            } else {
                analytics.addDispatcher(analyticsEventDispatcher);
            }
        });
        // Stored statically before being handed to Analytics, so superProperties() and this
        // instance's Analytics see the same object.
        mSuperProperties = superProperties;
        analytics.setSuperProperties(mSuperProperties);
        // The spec comes from the MoveAnalyticsSpec singleton and is set last, after the
        // dispatchers and super properties are in place.
        analytics.setSpec(MoveAnalyticsSpec.INSTANCE.getAnalyticsSpec());
    }

    /**
     * The callback checks membership in whiteListedEvents: for example, "buyLead" gives true and
     * "click" gives false. It reads the static set each time it is called.
     */
    private IAdobeAnalyticsCallBack getAdobeAnalyticsCallBack() {
        IAdobeAnalyticsCallBack iAdobeAnalyticsCallBack = (s) -> whiteListedEvents.contains(s);
        return iAdobeAnalyticsCallBack;
    }

    /**
     * Backs the referrer provider lambda given to the SegmentDispatcher; it returns the static
     * value, which is null before any APP_LAUNCH.
     */
    private String getReferrer() {
        return referrer;
    }

    /**
     * Supplies each SDK key value the spec requires for an event. Every key with a case returns a
     * value or null; any other key reaches the default branch and throws SpecFailedException with
     * the key's name, so adding a key to SdkKeys needs a case here.
     */
    public static String getSdkValue(SdkKeys key, Event event) {
        switch (key) {
            case EVENT:
                // The event's own name, for example "click" or "modalImpression" for most builders
                // in this class.
                return event.getName();
            case GOOGLE_ADVERTISING_ID:
                // A missing advertising ID yields null instead of throwing.
                return Objects.toString(Hammerlytics.get().getGlobals().get(Action.Globals.GOOGLE_ADVERTISING_ID), null);
            case BUILD_ID:
                // Build.ID, Build.MODEL and Build.VERSION.RELEASE are read from the Android
                // platform each time a key is looked up.
                return Build.ID;
            case BUILD_MODEL:
                return Build.MODEL;
            case LOCALE:
                // Locale.toString gives language and country joined by an underscore, for example
                // "en_US", and reflects the default locale at the moment of the call.
                return Locale.getDefault().toString();
            case OS_VERSION:
                return Build.VERSION.RELEASE;
            case OS:
                // The OS key returns Build.PRODUCT rather than a fixed operating system name.
                return Build.PRODUCT;
            case CHANNEL:
            case CATEGORY:
                // The event's own siteSection wins, and the default properties are used only when
                // it is null. For example, no event value and a default of "for_rent" gives
                // "for_rent". Both lookups are cast to String, so a non-string value there throws
                // ClassCastException.
                return event.getProperties().get("siteSection") == null ?
                        (String) event.getDefaultProperties().get("siteSection")
                        : (String) event.getProperties().get("siteSection");
            case HIT_ID:
                // A new random UUID on every call, so two lookups for the same event give
                // different values.
                return UUID.randomUUID().toString();
            case SEGMENT_ENABLED:
                // Always the literal "y", whatever the event or configuration.
                return "y";
            case SCREEN_RESOLUTION:
                // Like the advertising ID, a missing resolution yields null instead of throwing.
                return Objects.toString(Hammerlytics.get().getGlobals().get(Action.Globals.DISPLAY_RESOLUTION), null);
            default:
                // Reached by any SdkKeys constant without a case above; the message reads "All Sdk
                // Keys are Required: " followed by the key's name and " missing".
                throw new SpecFailedException(new RuntimeException("All Sdk Keys are Required: " + key.name() + " missing"));
        }
    }

    /**
     * Four-part click: linkName is whatever TrackingValueUtil.joinFourParts returns for site
     * section, page type, position and action. The chain then merges the last page and adds super
     * properties, and the builder is returned unsent.
     */
    private static EventBuilder sendClickAnalyticEvent(Analytics a, String siteSection, String pageType, String position, String clickAction) {
        return a.trackEvent("click")
                .addProperty("linkName", TrackingValueUtil.joinFourParts(siteSection, pageType, position, clickAction))
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * Same body as the three-argument sendClickAnalyticEvent overload. Callers choose either name
     * and get identical output.
     */
    private static EventBuilder sendClickAnalyticEventWithLinkName(Analytics a, String pageType, String position, String clickAction) {
        return a.trackEvent("click")
                .addProperty("linkName", TrackingValueUtil.joinThreeParts(pageType, position, clickAction))
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * Three-part click used by builders that fix the first part, for example "ldp",
     * "not_for_sale:ldp" or "my_acct:saved_listings".
     */
    private static EventBuilder sendClickAnalyticEvent(Analytics a, String pageType, String position, String clickAction) {
        return a.trackEvent("click")
                .addProperty("linkName", TrackingValueUtil.joinThreeParts(pageType, position, clickAction))
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * Same body as the two-part sendClickAnalyticEvent overload; _lambda$static$279 is its caller
     * here.
     */
    private static EventBuilder sendClickAnalyticEventWithLinkName(Analytics a, String position, String clickAction) {
        return a.trackEvent("click")
                .addProperty("linkName", TrackingValueUtil.joinTwoParts(position, clickAction))
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * Two-part click used by menu taps; the parts are usually position and menu item.
     */
    private static EventBuilder sendClickAnalyticEvent(Analytics a, String position, String clickAction) {
        return a.trackEvent("click")
                .addProperty("linkName", TrackingValueUtil.joinTwoParts(position, clickAction))
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * Puts one four-part click handler per Action. Each handler reads site section, page type,
     * position and click action from the event when it runs, not when it is registered.
     */
    private static void addSegmentClickEvents(Action[] events) {
        for (Action action : events) {
            eventHandlers.put(action, (observedEvent, a) -> sendClickAnalyticEvent(a,
                            ((AnalyticEvent) observedEvent).getSiteSection(),
                            ((AnalyticEvent) observedEvent).getPageType(),
                            ((AnalyticEvent) observedEvent).getPosition(),
                            ((AnalyticEvent) observedEvent).getClickAction())
            );
        }
    }

    /**
     * Registers the link-name-only handler for each Action in the array. A new handler object is
     * created per Action, but they all behave the same.
     */
    private static void addSegmentLinkNameOnlyEvents(Action[] events) {
        for (Action action : events) {
            eventHandlers.put(action, handleLinkNameOnlyEvent());
        }
    }

    /**
     * Registers handleMenuItemEvent for each Action, so those events are read for position and
     * menu item only.
     */
    private static void addSegmentMenuItemEvents(Action[] events) {
        for (Action action : events) {
            eventHandlers.put(action, handleMenuItemEvent());
        }
    }

    /**
     * The page name is captured when the handler is registered; the observed event's fields are
     * ignored and only super properties are added, with no last-page merge.
     */
    private static EventHandler handlePageLoadEvent(String customParams) {
        return (observedEvent, a) -> a.trackPage(customParams).withSuperProperties();
    }

    /**
     * The shared handler for Actions whose whole meaning is in linkName. A null link name is
     * passed to addProperty as it is.
     */
    private static EventHandler handleLinkNameOnlyEvent() {
        return (observedEvent, a) -> a.trackEvent("click")
                .addProperty("linkName", ((AnalyticEvent) observedEvent).getLinkName())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * Sends a click with selectionList as its only event-specific property; no linkName is set.
     */
    private static EventHandler handleSelectionListEvent() {
        return (observedEvent, a) -> a.trackEvent("click")
                .addProperty("selectionList", ((AnalyticEvent) observedEvent).getSelectionList())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * Builds a two-part click from position and menu item, so events routed here need getMenuItem
     * filled.
     */
    private static EventHandler handleMenuItemEvent() {
        return (observedEvent, a) -> sendClickAnalyticEvent(a,
                ((AnalyticEvent) observedEvent).getPosition(),
                ((AnalyticEvent) observedEvent).getMenuItem());
    }

    /**
     * Reads the destination from the Hammerlytics singleton on every call, so a change of
     * destination takes effect at the next doesConsume. The comparison is exact, and a null
     * destination gives false.
     */
    private boolean isConsumerEnabled() {
        String trackingDestination = Hammerlytics.get().getTrackingDestination();
        return AnalyticTrackingDestination.SEGMENT.getValue().equals(trackingDestination);
    }

    /**
     * Looks up the handler for the event's Action, builds, optionally adds parityId, and sends. It
     * tests only the table, not isConsumerEnabled; that check belongs to doesConsume. An Action
     * with no entry returns without doing anything.
     */
    private void handleObservedEvent(AnalyticEvent observedEvent) {
        Action observedEventAction = ((AnalyticEvent) observedEvent).getAction();
        if (MoveAnalyticsConsumer.eventHandlers.containsKey(observedEventAction)) {
            // containsKey has already confirmed an entry, and no registration stores a null
            // handler, so handler is non-null here.
            EventHandler handler = eventHandlers.get(observedEventAction);
            EventBuilder e = handler.prepareEvent(observedEvent, analytics);
            // parityId is added after the handler has built the event, so every handled Action can
            // carry it without any builder dealing with it.
            if (((AnalyticEvent) observedEvent).getParityId() != null) {
                e.addProperty("parityId", ((AnalyticEvent) observedEvent).getParityId());
            }
            // The only send in the class. Builders return unsent builders, so an exception thrown
            // by a handler means nothing is sent for that event.
            e.send();
        }
    }

    /**
     * Handles both failures caught around a single event and errors passed to the observable's
     * error callback, sending each to RealtorLog.e.
     */
    private static void logObservingError(Throwable t) {
        RealtorLog.e(t);
    }

    // region Custom Event Handlers
    private static EventBuilder _lambda$static$0(AnalyticEvent observedEvent, Analytics a) {
        // MESSAGE_READ sends "MessagesRead" with agentId taken from
        // getAgentAssignmentFulFillmentId(). This chain has no mergeWithLastPage, so only these
        // five fields and super properties are sent.
        return a.trackEvent("MessagesRead")
                .addProperty("agentId", ((AnalyticEvent) observedEvent).getAgentAssignmentFulFillmentId())
                .addProperty("communicationDirection", ((AnalyticEvent) observedEvent).getCommunicationDirection())
                .addProperty("memberId", ((AnalyticEvent) observedEvent).getMemberId())
                .addProperty("messageCount", ((AnalyticEvent) observedEvent).getMessageReadCount())
                .addProperty("messageReadTime", ((AnalyticEvent) observedEvent).getMessageReadTimeUnix())
                .withSuperProperties();
    }

    /**
     * Builds the listing detail page event. The launch source key is computed once and drives
     * three properties: listingClickSource, rankingOnSrp and searchId.
     */
    private static EventBuilder _lambda$static$1(AnalyticEvent observedEvent, Analytics a) {
        final String ldpLaunchSourceKey = TrackingValueUtil.toLdpLaunchSourceKey(((AnalyticEvent) observedEvent).getLdpLaunchSource());
        Map<String,String> trackingParams = ((AnalyticEvent) observedEvent).getTrackingParams();
        // Runs only for a builder promotion with a non-null tracking map. heroFlags is put into
        // the map that getTrackingParams returned, so it reaches setContextProperties below. With
        // a granular type of "x", the value becomes "New Construction | builder_promotion:x".
        if( ((AnalyticEvent) observedEvent).getIsBuilderPromotion() && trackingParams != null ) {
            String heroFlagsValue = "New Construction | builder_promotion";
            if (((AnalyticEvent) observedEvent).getGranularPromotionType() != null) {
                heroFlagsValue = heroFlagsValue + ":" + ((AnalyticEvent) observedEvent).getGranularPromotionType();
            }
            trackingParams.put("heroFlags", heroFlagsValue);
        }
        // The page name is the site section, or the tracking value of PropertyStatus.not_for_sale
        // when the section is null, followed by ":ldp". For example, "for_rent" gives
        // "for_rent:ldp".
        EventBuilder eventBuilder = a
                .trackPage((((AnalyticEvent) observedEvent).getSiteSection() != null ?
                        ((AnalyticEvent) observedEvent).getSiteSection() :
                        PropertyStatus.getPropertyStatusForTracking(PropertyStatus.not_for_sale))
                + ":" + "ldp")
                .withSuperProperties()
                .addProperty("listingClickSource", ldpLaunchSourceKey)
                .addProperty("rankingOnSrp", TrackingValueUtil.formatListPosition(((AnalyticEvent) observedEvent).getRank(), ldpLaunchSourceKey))
                .addProperty("searchId", TrackingValueUtil.valueForListSource(ldpLaunchSourceKey, ((AnalyticEvent) observedEvent).getSearchId()))
                .addProperty("pageType", ((AnalyticEvent) observedEvent).getPageType())
                .addProperty("siteSection", ((AnalyticEvent) observedEvent).getSiteSection())
                .addProperty("listingActivity", ((AnalyticEvent) observedEvent).getListingActivity())
                .setContextProperties(trackingParams);
        // dynamicElements and referralMarket are added only when non-null, after the chain,
        // relying on addProperty changing the builder in place.
        if (((AnalyticEvent) observedEvent).getDynamicElements() != null ){
            eventBuilder.addProperty("dynamicElements",((AnalyticEvent) observedEvent).getDynamicElements());
        }
        if (((AnalyticEvent) observedEvent).getReferralMarket() != null ) {
            eventBuilder.addProperty("referralMarket", ((AnalyticEvent) observedEvent).getReferralMarket());
        }
        return eventBuilder;
    }

    /**
     * Registered for MONTHLY_COST_CALCULATOR_VETERANS_LEARN_MORE. It uses the three-part helper
     * with "ldp" first and no site section.
     */
    private static EventBuilder _lambda$static$10(AnalyticEvent observedEvent, Analytics a) {
        return sendClickAnalyticEvent(a, "ldp",
                ((AnalyticEvent) observedEvent).getPosition(),
                ((AnalyticEvent) observedEvent).getClickAction()
        );
    }

    /**
     * LDP_RENT_SPECIAL_LINK_CLICKED repeats the four-part click inline but calls
     * withSuperProperties before mergeWithLastPage, the reverse of the order in
     * sendClickAnalyticEvent.
     */
    private static EventBuilder _lambda$static$100(AnalyticEvent observedEvent, Analytics a) {
        return a.trackEvent("click")
                .addProperty("linkName", TrackingValueUtil.joinFourParts(
                        ((AnalyticEvent) observedEvent).getSiteSection(),
                        ((AnalyticEvent) observedEvent).getPageType(),
                        ((AnalyticEvent) observedEvent).getPosition(),
                        ((AnalyticEvent) observedEvent).getClickAction()
                        )
                )
                .withSuperProperties()
                .mergeWithLastPage();
    }

    /**
     * RENTAL_RAT_DATE_CARD_CLICKED produces the same click as handleLinkNameOnlyEvent: the event
     * name "click" and the event's linkName.
     */
    private static EventBuilder _lambda$static$101(AnalyticEvent observedEvent, Analytics a) {
        return a.trackEvent("click")
                .addProperty("linkName",
                        ((AnalyticEvent) observedEvent).getLinkName())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * RENTAL_RAT_LEAD_SUBMISSION_CLICK has the same body as _lambda$static$101, so both Actions
     * depend on the caller's linkName.
     */
    private static EventBuilder _lambda$static$102(AnalyticEvent observedEvent, Analytics a) {
        return a.trackEvent("click")
                .addProperty("linkName",
                        ((AnalyticEvent) observedEvent).getLinkName())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * RENTAL_RAT_ENTRY_POINT_IMPRESSION passes dynamicModules and dynamicElements through
     * unchanged; neither is given a prefix here.
     */
    private static EventBuilder _lambda$static$103(AnalyticEvent observedEvent, Analytics a) {
        return a.trackEvent("moduleImpression")
                .addProperty("dynamicModules", ((AnalyticEvent) observedEvent).getDynamicModules())
                .addProperty("dynamicElements", ((AnalyticEvent) observedEvent).getDynamicElements())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * RENTAL_RAT_LEAD_FORM_IMPRESSION sends modalTrigger and modalName exactly as the event holds
     * them.
     */
    private static EventBuilder _lambda$static$104(AnalyticEvent observedEvent, Analytics a) {
        return a.trackEvent("modalImpression")
                .addProperty("modalTrigger",
                        ((AnalyticEvent) observedEvent).getModalTrigger())
                .addProperty("modalName",
                        ((AnalyticEvent) observedEvent).getModalName())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * RENTAL_AVAIL_APPLICATION_CARD_LISTING_IMPRESSION_MODULE sends the event name
     * "modalImpression" but carries the module pair dynamicModules and dynamicElements.
     */
    private static EventBuilder _lambda$static$105(AnalyticEvent observedEvent, Analytics a) {
        return a.trackEvent("modalImpression")
                .addProperty("dynamicModules",
                        ((AnalyticEvent) observedEvent).getDynamicModules())
                .addProperty("dynamicElements", ((AnalyticEvent) observedEvent).getDynamicElements())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * RENTAL_AVAIL_APPLICATION_CARD_CLICK sends a linkName-only click.
     */
    private static EventBuilder _lambda$static$106(AnalyticEvent observedEvent, Analytics a) {
        return a.trackEvent("click")
                .addProperty("linkName",
                        ((AnalyticEvent) observedEvent).getLinkName())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * RENTAL_AVAIL_APPLICATION_IMPRESSION_MODAL has the same properties as _lambda$static$104.
     */
    private static EventBuilder _lambda$static$107(AnalyticEvent observedEvent, Analytics a) {
        return a.trackEvent("modalImpression")
                .addProperty("modalTrigger",
                        ((AnalyticEvent) observedEvent).getModalTrigger())
                .addProperty("modalName",
                        ((AnalyticEvent) observedEvent).getModalName())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * RENTAL_AVAIL_APPLICATION_CONTINUE_CLICK sends a linkName-only click.
     */
    private static EventBuilder _lambda$static$108(AnalyticEvent observedEvent, Analytics a) {
        return a.trackEvent("click")
                .addProperty("linkName",
                        ((AnalyticEvent) observedEvent).getLinkName())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * LDP_RENT_SPECIAL_BOTTOM_SHEET_IMPRESSION builds modalName by plain concatenation:
     * "for_rent", "ldp" and "rent_special" give "for_rent:ldp:rent_special", and a null part
     * appears as "null". modalTrigger goes through joinFourParts with the modal trigger in the
     * action slot.
     */
    private static EventBuilder _lambda$static$109(
            AnalyticEvent observedEvent,
            Analytics a
    ) {
        return a.trackEvent("modalImpression")
                .addProperty(
                    "modalName",
                        ((AnalyticEvent) observedEvent).getSiteSection()
                                + ":"
                                + ((AnalyticEvent) observedEvent).getPageType()
                                + ":"
                                + ((AnalyticEvent) observedEvent).getModalName()
                )
                .addProperty(
                    "modalTrigger",
                        TrackingValueUtil.joinFourParts(
                                ((AnalyticEvent) observedEvent).getSiteSection(),
                                ((AnalyticEvent) observedEvent).getPageType(),
                                ((AnalyticEvent) observedEvent).getPosition(),
                            ((AnalyticEvent) observedEvent).getModalTrigger()
                        )
                )
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * MONTHLY_COST_CALC_GET_PRE_APPROVED uses the three-part form, so the site section never
     * appears in its linkName.
     */
    private static EventBuilder _lambda$static$11(AnalyticEvent observedEvent, Analytics a) {
        return sendClickAnalyticEvent(a,
                "ldp",
                ((AnalyticEvent) observedEvent).getPosition(),
                ((AnalyticEvent) observedEvent).getClickAction()
        );
    }

    /**
     * MODULAR_LEAD_FORM_CTA builds linkName from the modal trigger and site section through
     * LegacyStringKeyConverters.toLinkName, and adds one optional property when getOpcityRental is
     * non-null.
     */
    private static EventBuilder _lambda$static$110(AnalyticEvent observedEvent, Analytics a) {
        EventBuilder eventBuilder = a.trackEvent("click")
                .addProperty("linkName",
                        LegacyStringKeyConverters.toLinkName(
                                ((AnalyticEvent) observedEvent).getModalTrigger(),
                                ((AnalyticEvent) observedEvent).getSiteSection()
                        )
                )
                .withSuperProperties()
                .mergeWithLastPage();
        if(((AnalyticEvent) observedEvent).getOpcityRental() != null){
            eventBuilder.addProperty("opcityRental", ((AnalyticEvent) observedEvent).getOpcityRental());
        }
        return eventBuilder;
    }

    private static EventBuilder _lambda$static$111(AnalyticEvent observedEvent, Analytics a) {
        // EMAIL_SUBMIT_BUTTON_CLICK starts from the same toLinkName value as _lambda$static$110.
        String linkName = LegacyStringKeyConverters.toLinkName(((AnalyticEvent) observedEvent).getModalTrigger(), ((AnalyticEvent) observedEvent).getSiteSection());
        // ":submit" is appended only to a non-null name, so "abc" becomes "abc:submit" and null
        // stays null instead of turning into "null:submit".
        linkName = linkName != null ? linkName + ":submit" : null;
        EventBuilder eventBuilder =  a.trackEvent("click")
                .addProperty("linkName",linkName)
                .withSuperProperties()
                .mergeWithLastPage();
        // getIsUnity returns a Boolean, so it is checked against null before unboxing; siteSection
        // is added only for unity events that have a section.
        if( ((AnalyticEvent) observedEvent).getSiteSection() != null &&
                ((AnalyticEvent) observedEvent).getIsUnity() != null &&
                ((AnalyticEvent) observedEvent).getIsUnity()
        ) {
            eventBuilder.addProperty("siteSection", ((AnalyticEvent) observedEvent).getSiteSection());
        }
        return eventBuilder;
    }

    /**
     * LDP_LEAD_CTA_TEXT passes the link type instead of the modal trigger as the first argument to
     * toLinkName.
     */
    private static EventBuilder _lambda$static$112(AnalyticEvent observedEvent, Analytics a) {
        return a.trackEvent("click")
                .addProperty("linkName",
                        LegacyStringKeyConverters.toLinkName(
                                ((AnalyticEvent) observedEvent).getLinkType(),
                                ((AnalyticEvent) observedEvent).getSiteSection()
                        )
                )
                .withSuperProperties()
                .mergeWithLastPage();
    }

    /**
     * TEXT_LEAD_MODAL_IMPRESSION names the modal as the site section plus ":text_lead", for
     * example "for_sale:text_lead", and derives modalTrigger the same way as _lambda$static$110
     * derives its linkName.
     */
    private static EventBuilder _lambda$static$113(AnalyticEvent observedEvent, Analytics a) {
        return a.trackEvent("modalImpression")
                .addProperty("modalName",
                        ((AnalyticEvent) observedEvent).getSiteSection() + ":text_lead")
                .addProperty("modalTrigger",
                        LegacyStringKeyConverters.toLinkName(
                                ((AnalyticEvent) observedEvent).getModalTrigger(),
                                ((AnalyticEvent) observedEvent).getSiteSection()
                        )
                )
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * LEAD_TEXT always uses the event name "forSaleCobrokeTextLead", whatever the site section is.
     */
    private static EventBuilder _lambda$static$114(AnalyticEvent observedEvent, Analytics a) {
        // Read from the Analytics super properties map and cast to String. If the key is missing,
        // the composed strings below contain "null" in its place.
        String brandExperience = (String) a.getSuperProperties().get("brandExperience");
        String contactType = ((AnalyticEvent) observedEvent).getContactType();
        // A null contact type adds nothing; "tour" adds ":tour".
        String ct = contactType == null ? "" : (":" + contactType);
        // With site section "for_sale", source location "ldp_top" and contact type "tour",
        // leadPlacement is "for_sale:ldp_top:tour".
        String leadPlacement = ((AnalyticEvent) observedEvent).getSiteSection() + ":" + ((AnalyticEvent) observedEvent).getSourceLocation() + ct;
        // The suffix is appended with no separator, so the suffix itself must supply any colon or
        // underscore it needs.
        if (Strings.isNonEmpty(((AnalyticEvent) observedEvent).getLeadPlacementSuffix())) {
            leadPlacement = leadPlacement + (((AnalyticEvent) observedEvent).getLeadPlacementSuffix());
        }
        // textLeads and linkName get the same composed string: brand experience, "ldp", the LEADS
        // and TEXT descriptions, and the site section, joined by colons.
        EventBuilder eventBuilder = a.trackEvent("forSaleCobrokeTextLead")
                .addProperty("textLeads",
                        brandExperience + ":ldp:" + BrandExperience.LEADS.getDescription() + ":" + BrandExperience.TEXT.getDescription() + ":" + ((AnalyticEvent) observedEvent).getSiteSection()
                )
                .addProperty("leadPlacement", leadPlacement)
                .addProperty("linkName",
                        brandExperience + ":ldp:" + BrandExperience.LEADS.getDescription() + ":" + BrandExperience.TEXT.getDescription() + ":" + ((AnalyticEvent) observedEvent).getSiteSection()
                )
                .addProperty("selectionList", ((AnalyticEvent) observedEvent).getSelectionList())
                .setContextProperties(((AnalyticEvent) observedEvent).getTrackingParams())
                .withSuperProperties()
                .mergeWithLastPage();
        // in_test_mode is sent only when the event sets it, so ordinary leads do not carry the
        // key.
        if (((AnalyticEvent) observedEvent).getInTestMode() != null) {
            eventBuilder.addProperty("in_test_mode", ((AnalyticEvent) observedEvent).getInTestMode());
        }
        return eventBuilder;
    }

    /**
     * PROMOTED_LDP_TOUR_REQUEST follows _lambda$static$114 without the leadPlacement suffix, and
     * adds assetId and a property named "event" with the value "promotedTourRequest".
     */
    private static EventBuilder _lambda$static$115(AnalyticEvent observedEvent, Analytics a) {
        String brandExperience = (String) a.getSuperProperties().get("brandExperience");
        String contactType = ((AnalyticEvent) observedEvent).getContactType();
        String ct = contactType == null ? "" : (":" + contactType);
        EventBuilder eventBuilder = a.trackEvent("promotedTourRequest")
                .addProperty("textLeads",
                        brandExperience + ":ldp:" + BrandExperience.LEADS.getDescription() + ":" + BrandExperience.TEXT.getDescription() + ":" + ((AnalyticEvent) observedEvent).getSiteSection()
                )
                .addProperty("leadPlacement", ((AnalyticEvent) observedEvent).getSiteSection() + ":" + ((AnalyticEvent) observedEvent).getSourceLocation() + ct)
                .addProperty("linkName",
                        brandExperience + ":ldp:" + BrandExperience.LEADS.getDescription() + ":" + BrandExperience.TEXT.getDescription() + ":" + ((AnalyticEvent) observedEvent).getSiteSection()
                )
                .addProperty("selectionList", ((AnalyticEvent) observedEvent).getSelectionList())
                .setContextProperties(((AnalyticEvent) observedEvent).getTrackingParams())
                .addProperty("assetId", ((AnalyticEvent) observedEvent).getAssetId())
                .addProperty("event", "promotedTourRequest")
                .withSuperProperties()
                .mergeWithLastPage();
        if (((AnalyticEvent) observedEvent).getInTestMode() != null) {
            eventBuilder.addProperty("in_test_mode", ((AnalyticEvent) observedEvent).getInTestMode());
        }
        return eventBuilder;
    }

    /**
     * LEAD_EMAIL composes one lead string and stores it under exactly one of forSaleLeads,
     * rentalLeads or notForSaleLeads according to the site section. It then derives leadPlacement
     * and linkName separately.
     */
    private static EventBuilder _lambda$static$116(AnalyticEvent observedEvent, Analytics a) {
        String brandExperience = (String) a.getSuperProperties().get("brandExperience");
        String siteSection = ((AnalyticEvent) observedEvent).getSiteSection();
        String forSaleLeads = null, notForSaleLeads = null, rentalLeads = null;
        // The base string joins brand experience, the LEADS description, the site section and the
        // normalized listing type. For example, "b", "leads", "for_sale" and "x" give
        // "b:leads:for_sale:x".
        String str = brandExperience + ":" + BrandExperience.LEADS.getDescription() + ":" + siteSection + ":" + LegacyStringKeyConverters.normalizeCoBroke(((AnalyticEvent) observedEvent).getLeadListingType());
        String leadType = ((AnalyticEvent) observedEvent).getSourceId();
        String linkNameKey = ((AnalyticEvent) observedEvent).getLinkName();

        // For the MAL lead flow, the MAL description and the MAL position are appended. For any
        // other flow, or a null flow, the source-based link name from toLinkNameWithSource is
        // appended instead.
        if (((AnalyticEvent) observedEvent).getLeadFlow() != null && ((AnalyticEvent) observedEvent).getLeadFlow().equals(BrandExperience.MAL.getDescription())){
            str = str + ":" + BrandExperience.MAL.getDescription() + ":"+ ((AnalyticEvent) observedEvent).getMalPostion();
        } else {
            str = str + ":" + LegacyStringKeyConverters.toLinkNameWithSource(((AnalyticEvent) observedEvent).getSourceLocation(), siteSection, leadType);
        }
        // For the for-sale section, a "seller" listing type changes only the local siteSection to
        // "not_for_sale". That changes leadPlacement below but not forSaleLeads, which already
        // holds the for-sale string. getLeadListingType must be non-null in this branch because
        // equals is called on it.
        if (SiteSection.FOR_SALE.getValue().equals(siteSection)) {
            forSaleLeads = str;
            if (((AnalyticEvent) observedEvent).getLeadListingType().equals("seller")) {
                siteSection = "not_for_sale";
            }
        } else if (SiteSection.FOR_RENT.getValue().equals(siteSection)) {
            rentalLeads = str;
            forSaleLeads = null;
        } else {
            notForSaleLeads = str;
            forSaleLeads = null;
        }

        // Uses the possibly rewritten siteSection, so a seller lead in the for-sale section gets a
        // not_for_sale placement.
        String leadPlacementValue = LegacyStringKeyConverters.toLinkNameWithSource(((AnalyticEvent) observedEvent).getSourceLocation(), siteSection, ((AnalyticEvent) observedEvent).getSourceId());
        // NH MLS "builder_mls" Suffix
        Map<String, String> mTrackingParams = ((AnalyticEvent) observedEvent).getTrackingParams();
        // For a new-home MLS link, "_builder_mls" is appended and propertyStatusSub is written
        // into the tracking map that goes to setContextProperties. For example, "p" becomes
        // "p_builder_mls".
        if (((AnalyticEvent) observedEvent).getIsNHMlsLink() && leadPlacementValue != null && mTrackingParams != null) {
            leadPlacementValue = leadPlacementValue + "_builder_mls";
            mTrackingParams.put("propertyStatusSub", "spec_home_mls_link");
        }

        // Lead Placement Suffix
        if (leadPlacementValue != null && Strings.isNonEmpty(((AnalyticEvent) observedEvent).getLeadPlacementSuffix())) {
            // Runs after the MLS suffix, so "p" with the suffix "_x" becomes "p_builder_mls_x" for
            // an MLS link.
            leadPlacementValue = leadPlacementValue + (((AnalyticEvent) observedEvent).getLeadPlacementSuffix());
        }

        String linkName = linkNameKey;
        // When tracking params have leadDelivery "vu", linkName becomes leadPlacement plus
        // ":ask_an_agent", for example "p:ask_an_agent". Otherwise it is the event's own linkName.
        if (leadPlacementValue != null && mTrackingParams != null && Objects.equals(mTrackingParams.get("leadDelivery"), "vu")) {
          linkName = leadPlacementValue + ":ask_an_agent";
        }

        // The event name comes from getLeadEvent, so this builder serves whichever lead event the
        // caller names. The two unused lead keys are sent as null.
        EventBuilder eventBuilder = a.trackEvent(((AnalyticEvent) observedEvent).getLeadEvent())
                .addProperty("forSaleLeads", forSaleLeads)
                .addProperty("rentalLeads", rentalLeads)
                .addProperty("notForSaleLeads", notForSaleLeads)
                .addProperty("leadPlacement", leadPlacementValue)
                .addProperty("creditScore", ((AnalyticEvent) observedEvent).getCreditScore())
                .addProperty("leadAttribute", ((AnalyticEvent) observedEvent).getVeteransLead())
                .addProperty("moveInDate", LegacyStringKeyConverters.formatDateForDisplay(((AnalyticEvent) observedEvent).getMoveInDate()))
                .addProperty("leadFlow", ((AnalyticEvent) observedEvent).getLeadFlow())
                .addProperty("linkName", linkName)
                .addProperty("selectionList", ((AnalyticEvent) observedEvent).getSelectionList())
                .setContextProperties(mTrackingParams)
                .mergeWithLastPage()
                .withSuperProperties();
        if (((AnalyticEvent) observedEvent).getOpcityRental() != null) {
            eventBuilder.addProperty("opcityRental", ((AnalyticEvent) observedEvent).getOpcityRental());
        }
        if (((AnalyticEvent) observedEvent).getInTestMode() != null) {
            eventBuilder.addProperty("in_test_mode", ((AnalyticEvent) observedEvent).getInTestMode());
        }
        // As in _lambda$static$111, getIsUnity is null-checked before unboxing. The site section
        // sent is the event's original one, not the local value that a seller lead may have
        // rewritten.
        if ( ((AnalyticEvent) observedEvent).getSiteSection() != null &&
                ((AnalyticEvent) observedEvent).getIsUnity() != null &&
                ((AnalyticEvent) observedEvent).getIsUnity()) {
            eventBuilder.addProperty("siteSection", ((AnalyticEvent) observedEvent).getSiteSection());
        }
        if (((AnalyticEvent) observedEvent).getDynamicElements() != null ){
            eventBuilder.addProperty("dynamicElements", ((AnalyticEvent) observedEvent).getDynamicElements());
        }
        return eventBuilder;
    }

    /**
     * AGENT_PROFILE_LEAD_EMAIL sends forSaleLeads and rentalLeads as null, and dynamicElements as
     * "dynamicModules:" plus the module value, so "m1" gives "dynamicModules:m1".
     * sellersMarketplacePartners is a fixed literal, not an event field.
     */
    private static EventBuilder _lambda$static$117(AnalyticEvent observedEvent, Analytics a) {
        EventBuilder eventBuilder = a.trackEvent(((AnalyticEvent) observedEvent).getLeadEvent())
                .addProperty("notForSaleLeads", ((AnalyticEvent) observedEvent).getNotForSaleLeads())
                .addProperty("forSaleLeads", null)
                .addProperty("rentalLeads", null)
                .addProperty("dynamicModules", ((AnalyticEvent) observedEvent).getDynamicModules())
                .addProperty("dynamicElements", "dynamicModules:" + ((AnalyticEvent) observedEvent).getDynamicModules())
                .addProperty("leadPlacement", ((AnalyticEvent) observedEvent).getLeadPlacement())
                .addProperty("leadDelivery", ((AnalyticEvent) observedEvent).getLeadDelivery())
                .addProperty("leadAttribute", ((AnalyticEvent) observedEvent).getVeteransLead())
                .addProperty("leadFlow",
                        ((AnalyticEvent) observedEvent).getLeadFlow()
                )
                .addProperty("linkName",
                        ((AnalyticEvent) observedEvent).getLinkName()
                )
                .addProperty("selectionList",
                        ((AnalyticEvent) observedEvent).getSelectionList()
                )
                .addProperty("sellersMarketplacePartners", "upnest")
                .setContextProperties(((AnalyticEvent) observedEvent).getTrackingParams())
                .mergeWithLastPage()
                .withSuperProperties();
        if (((AnalyticEvent) observedEvent).getInTestMode() != null) {
            eventBuilder.addProperty("in_test_mode", ((AnalyticEvent) observedEvent).getInTestMode());
        }
        return eventBuilder;
    }

    //endregion

    private static EventBuilder _lambda$static$118(AnalyticEvent analyticEvent, Analytics analytics) {
        // LEAD_PHONE gives phoneLeads and linkName the same string: brand experience, the LEADS
        // and PHONE descriptions, and the site section. leadPlacement comes from
        // LegacyStringKeyConverters.c with source location and section.
        String brandExperience = (String) analytics.getSuperProperties().get("brandExperience");

        final EventBuilder phoneLeadsEvent = analytics.trackEvent(analyticEvent.getLeadEvent())
                .addProperty("phoneLeads", brandExperience + ":" + BrandExperience.LEADS.getDescription() + ":" + BrandExperience.PHONE.getDescription() + ":" + analyticEvent.getSiteSection())
                .addProperty("leadPlacement", LegacyStringKeyConverters.c(analyticEvent.getSourceLocation(), analyticEvent.getSiteSection()))
                .addProperty("linkName", brandExperience + ":" + BrandExperience.LEADS.getDescription() + ":" + BrandExperience.PHONE.getDescription() + ":" + analyticEvent.getSiteSection())
                .setContextProperties(analyticEvent.getTrackingParams()).mergeWithLastPage().withSuperProperties();

        // Added after the chain only when getOpcityRental is non-null, relying on addProperty
        // changing phoneLeadsEvent in place.
        if (analyticEvent.getOpcityRental() != null) {
            phoneLeadsEvent.addProperty("opcityRental", analyticEvent.getOpcityRental());
        }
        return phoneLeadsEvent;
    }

    /**
     * The save placement is derived from site section, page type, position and saved item. The
     * same four inputs feed _lambda$static$123, so both events get the same placement for
     * the same input.
     */
    private static EventBuilder _lambda$static$119(AnalyticEvent analyticEvent, Analytics analytics) {
        // Registered for SRP_SAVE_LISTING. Unlike _lambda$static$120, it sends neither linkName
        // nor the search context fields.
        return analytics.trackEvent("savedItem")
                .addProperty("savePlacement", LegacyStringKeyConverters.i(analyticEvent.getSiteSection(),
                        analyticEvent.getPageType(), analyticEvent.getPosition(), analyticEvent.getSaveItem()))
                .addProperty("saveItem", analyticEvent.getSaveItem())
                .addProperty("listingId", analyticEvent.getListingID()).mergeWithLastPage().withSuperProperties();
    }

    /**
     * Registered for MONTHLY_COST_CALC_VETERANS_GET_A_QUOTE and uses the three-part "ldp" form.
     */
    private static EventBuilder _lambda$static$12(AnalyticEvent analyticEvent, Analytics analytics) {
        return sendClickAnalyticEvent(analytics,
                "ldp",
                analyticEvent.getPosition(),
                analyticEvent.getClickAction());
    }

    /**
     * SAVED_LISTING copies the search context into savedItem. getResultCount must be non-null
     * because toString is called on it, and this chain has no mergeWithLastPage.
     */
    private static EventBuilder _lambda$static$120(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("savedItem")
                .addProperty("saveItem", analyticEvent.getSaveItem())
                .addProperty("linkName", analyticEvent.getLinkName())
                .addProperty("listingId", analyticEvent.getListingID())
                .addProperty("propertyId", analyticEvent.getPropertyId())
                .addProperty("srpViewType", analyticEvent.getSrpViewType())
                .addProperty("propertyStatus", analyticEvent.getSrpPropertyStatus())
                .addProperty("assetId", analyticEvent.getAssetId())
                .addProperty("searchRank", analyticEvent.getSearchRank())
                .addProperty("saveAction", analyticEvent.getSaveAction())
                .addProperty("searchId", analyticEvent.getSearchId())
                .addProperty("searchResults", analyticEvent.getResultCount().toString())
                .addProperty("city", analyticEvent.getSearchCity())
                .addProperty("searchCityState", analyticEvent.getSearchCityState())
                .addProperty("state", analyticEvent.getSearchState())
                .addProperty("zip", analyticEvent.getSearchZipCode())
                .addProperty("searchCounty", analyticEvent.getSearchCounty())
                .addProperty("searchMinPrice", analyticEvent.getSearchMinPrice())
                .addProperty("searchMaxPrice", analyticEvent.getSearchMaxPrice())
                .addProperty("sortResults", analyticEvent.getSortOrder())
                .addProperty("pageType", analyticEvent.getPageType())
                .addProperty("siteSection", analyticEvent.getSiteSection())
                .addProperty("mapLayers", analyticEvent.getMapLayers())
                .withSuperProperties();
    }

    /**
     * SEARCH_FILTERS_RESET_CLICK sends a linkName-only click.
     */
    private static EventBuilder _lambda$static$121(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", analyticEvent.getLinkName())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * QUICK_FILTER_CLICK uses its own event name, "quickFilterClick", instead of "click", with
     * linkName as the only event field.
     */
    private static EventBuilder _lambda$static$122(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("quickFilterClick")
                .addProperty("linkName", analyticEvent.getLinkName())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * PROMOTED_SRP_SAVE_LISTING adds assetId on top of the _lambda$static$119 properties and uses
     * the event name "promotedSavedItem".
     */
    private static EventBuilder _lambda$static$123(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("promotedSavedItem")
                .addProperty("savePlacement", LegacyStringKeyConverters.i(analyticEvent.getSiteSection(),
                        analyticEvent.getPageType(), analyticEvent.getPosition(), analyticEvent.getSaveItem()))
                .addProperty("saveItem", analyticEvent.getSaveItem())
                .addProperty("listingId", analyticEvent.getListingID())
                .addProperty("assetId", analyticEvent.getAssetId())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * SRP_SAVE_LISTING_CLICK sends a linkName-only click.
     */
    private static EventBuilder _lambda$static$124(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", analyticEvent.getLinkName())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * LDP_SAVE_LISTING uses the current view's toString as the second placement part in place of
     * the page type, so getCurrentView must be non-null.
     */
    private static EventBuilder _lambda$static$125(AnalyticEvent analyticEvent, Analytics analytics) {
        final EventBuilder eventBuilder = analytics.trackEvent("savedItem")
                .addProperty("savePlacement", LegacyStringKeyConverters.i(analyticEvent.getSiteSection(),
                        analyticEvent.getCurrentView().toString(), analyticEvent.getPosition(), analyticEvent.getSaveItem()))
                .addProperty("saveItem", analyticEvent.getSaveItem())
                .mergeWithLastPage().withSuperProperties();
        // The extras map goes to setContextProperties only when a granular promotion type exists. Otherwise the
        // builder is returned without any heroFlags entry.
        Map<String, String> extras = new HashMap<>();
        if (analyticEvent.getGranularPromotionType() != null) {
            extras.put("heroFlags", analyticEvent.getGranularPromotionType());
            eventBuilder.setContextProperties(extras);
        }
        return eventBuilder;
    }

    /**
     * Same placement inputs as _lambda$static$125, with assetId added and no
     * heroFlags. getCurrentView() must be non-null.
     */
    private static EventBuilder _lambda$static$126(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("promotedSavedItem")
                .addProperty("savePlacement", LegacyStringKeyConverters.i(analyticEvent.getSiteSection(),
                        analyticEvent.getCurrentView().toString(), analyticEvent.getPosition(), analyticEvent.getSaveItem()))
                .addProperty("saveItem", analyticEvent.getSaveItem())
                .addProperty("assetId", analyticEvent.getAssetId())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * LDP_SAVE_LISTING_CLICK sends a linkName-only click.
     */
    private static EventBuilder _lambda$static$127(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", analyticEvent.getLinkName())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * LDP_HIDE_LISTING sends linkName and linkPlacement. The unhide, undo-hide, report-a-problem
     * and close builders that follow have the same body.
     */
    private static EventBuilder _lambda$static$128(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", analyticEvent.getLinkName())
                .addProperty("linkPlacement", analyticEvent.getLinkPlacement())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * Registered for LDP_UNHIDE_LISTING; it sends the same two keys as the hide builder.
     */
    private static EventBuilder _lambda$static$129(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", analyticEvent.getLinkName())
                .addProperty("linkPlacement", analyticEvent.getLinkPlacement())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * Registered for COST_OF_OWNERSHIP_VETERANS_TOGGLE_ON, using the three-part "ldp" form.
     */
    private static EventBuilder _lambda$static$13(AnalyticEvent analyticEvent, Analytics analytics) {
        return sendClickAnalyticEvent(analytics,
                "ldp",
                analyticEvent.getPosition(),
                analyticEvent.getClickAction());
    }

    /**
     * Registered for LDP_UNDO_HIDE_HOME.
     */
    private static EventBuilder _lambda$static$130(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", analyticEvent.getLinkName())
                .addProperty("linkPlacement", analyticEvent.getLinkPlacement())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * Registered for LDP_MORE_REPORT_A_PROBLEM_BUTTON_CLICKED.
     */
    private static EventBuilder _lambda$static$131(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", analyticEvent.getLinkName())
                .addProperty("linkPlacement", analyticEvent.getLinkPlacement())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * Registered for LDP_CLOSE_BUTTON.
     */
    private static EventBuilder _lambda$static$132(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", analyticEvent.getLinkName())
                .addProperty("linkPlacement", analyticEvent.getLinkPlacement())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * TOP_MORTGAGE_ESTIMATE_TAPPED sends a linkName-only click.
     */
    private static EventBuilder _lambda$static$133(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", analyticEvent.getLinkName())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * MORTGAGE_CALCULATOR_MODAL sends the event's modal trigger and name unchanged.
     */
    private static EventBuilder _lambda$static$134(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("modalImpression")
                .addProperty("modalTrigger", analyticEvent.getModalTrigger())
                .addProperty("modalName", analyticEvent.getModalName())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * Same body as _lambda$static$136. getCurrentView() must be non-null because toString()
     * is called on it.
     */
    private static EventBuilder _lambda$static$135(AnalyticEvent analyticEvent, Analytics analytics) {
        // Registered for SIMILAR_HOMES_FAVORITE_CLICK.
        return analytics.trackEvent("savedItem")
                .addProperty("savePlacement", LegacyStringKeyConverters.i(analyticEvent.getSiteSection(),
                        analyticEvent.getCurrentView().toString(), analyticEvent.getPosition(), analyticEvent.getSaveItem()))
                .addProperty("saveItem", analyticEvent.getSaveItem())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * Registered for SAVE_SEARCH. It sends savedItem with a placement from site section, current
     * view, position and save item.
     */
    private static EventBuilder _lambda$static$136(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("savedItem")
                .addProperty("savePlacement", LegacyStringKeyConverters.i(analyticEvent.getSiteSection(),
                        analyticEvent.getCurrentView().toString(), analyticEvent.getPosition(), analyticEvent.getSaveItem()))
                .addProperty("saveItem", analyticEvent.getSaveItem())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * Carries the same properties as _lambda$static$120. getResultCount() must be non-null
     * for the same reason.
     */
    private static EventBuilder _lambda$static$137(AnalyticEvent analyticEvent, Analytics analytics) {
        // Registered for SAVE_SEARCH_REWRITE. Unlike _lambda$static$120, this chain includes
        // mergeWithLastPage.
        return analytics.trackEvent("savedItem")
                .addProperty("saveItem", analyticEvent.getSaveItem())
                .addProperty("linkName", analyticEvent.getLinkName())
                .addProperty("listingId", analyticEvent.getListingID())
                .addProperty("propertyId", analyticEvent.getPropertyId())
                .addProperty("srpViewType", analyticEvent.getSrpViewType())
                .addProperty("propertyStatus", analyticEvent.getSrpPropertyStatus())
                .addProperty("assetId", analyticEvent.getAssetId())
                .addProperty("searchRank", analyticEvent.getSearchRank())
                .addProperty("saveAction", analyticEvent.getSaveAction())
                .addProperty("searchId", analyticEvent.getSearchId())
                .addProperty("searchResults", analyticEvent.getResultCount().toString())
                .addProperty("city", analyticEvent.getSearchCity())
                .addProperty("searchCityState", analyticEvent.getSearchCityState())
                .addProperty("state", analyticEvent.getSearchState())
                .addProperty("zip", analyticEvent.getSearchZipCode())
                .addProperty("searchCounty", analyticEvent.getSearchCounty())
                .addProperty("searchMinPrice", analyticEvent.getSearchMinPrice())
                .addProperty("searchMaxPrice", analyticEvent.getSearchMaxPrice())
                .addProperty("sortResults", analyticEvent.getSortOrder())
                .addProperty("pageType", analyticEvent.getPageType())
                .addProperty("siteSection", analyticEvent.getSiteSection())
                .addProperty("mapLayers", analyticEvent.getMapLayers())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * SELECT_SHARE_TARGET builds sharePlacement from LegacyStringKeyConverters.i, with the current
     * view passed through LegacyStringKeyConverters.a, so getCurrentView must be non-null. A null
     * listing id is sent as "unknown".
     */
    private static EventBuilder _lambda$static$138(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("share")
                .addProperty("sharePlacement", LegacyStringKeyConverters.i(analyticEvent.getSiteSection(),
                        LegacyStringKeyConverters.a(analyticEvent.getCurrentView().toString()),
                        analyticEvent.getPosition(), analyticEvent.getClickAction()))
                .addProperty("modalName", analyticEvent.getModalName())
                .addProperty("modalTrigger", analyticEvent.getModalTrigger())
                .addProperty("shareType", analyticEvent.getShareType())
                .addProperty("shareMethod", analyticEvent.getShareMethod())
                .addProperty("mprId", analyticEvent.getMprId())
                .addProperty("listingId", analyticEvent.getListingID() != null ? analyticEvent.getListingID() : "unknown")
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * Identical to _lambda$static$138 apart from the event name and the added assetId.
     */
    private static EventBuilder _lambda$static$139(AnalyticEvent analyticEvent, Analytics analytics) {
        // Registered for PROMOTED_LDP_SHARE; getCurrentView must be non-null here too.
        return analytics.trackEvent("promotedShare")
                .addProperty("sharePlacement", LegacyStringKeyConverters.i(analyticEvent.getSiteSection(),
                        LegacyStringKeyConverters.a(analyticEvent.getCurrentView().toString()),
                        analyticEvent.getPosition(), analyticEvent.getClickAction()))
                .addProperty("modalName", analyticEvent.getModalName())
                .addProperty("modalTrigger", analyticEvent.getModalTrigger())
                .addProperty("shareType", analyticEvent.getShareType())
                .addProperty("shareMethod", analyticEvent.getShareMethod())
                .addProperty("mprId", analyticEvent.getMprId())
                .addProperty("listingId", analyticEvent.getListingID() != null ? analyticEvent.getListingID() : "unknown")
                .addProperty("assetId", analyticEvent.getAssetId())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * Registered for COST_OF_OWNERSHIP_VETERANS_TOGGLE_OFF, using the three-part "ldp" form.
     */
    private static EventBuilder _lambda$static$14(AnalyticEvent analyticEvent, Analytics analytics) {
        return sendClickAnalyticEvent(analytics,
                "ldp",
                analyticEvent.getPosition(),
                analyticEvent.getClickAction());
    }

    /**
     * SELECT_SHARE_TARGET_CANCEL sends a linkName-only click.
     */
    private static EventBuilder _lambda$static$140(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", analyticEvent.getLinkName())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * SHARE_LISTING_IMPRESSION sends the event's modal name and trigger unchanged.
     */
    private static EventBuilder _lambda$static$141(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("modalImpression")
                .addProperty("modalName", analyticEvent.getModalName())
                .addProperty("modalTrigger", analyticEvent.getModalTrigger())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * APP_LAUNCH stores the original referrer in the static field before building, so any later
     * read through the dispatcher's referrer provider returns this launch's value.
     */
    private static EventBuilder _lambda$static$142(AnalyticEvent analyticEvent, Analytics analytics) {
        referrer = analyticEvent.getOriginalReferrer();
        // Braze-sourced launches build the campaign value without a referrer id
        final String campaign = analyticEvent.getSourceType() != null && analyticEvent.getSourceType().equals(NotificationSourceType.BRAZE.b()) ?
                TrackingValueUtil.a(null, analyticEvent.getSource(), analyticEvent.getSourceType(), analyticEvent.getSubSourceType()) :
                TrackingValueUtil.a(analyticEvent.getReferrerId(), analyticEvent.getSource(), analyticEvent.getSourceType(), analyticEvent.getSubSourceType());

        // The two traffic source properties pass source type and sub-source type through
        // LegacyStringKeyConverters.g. The referrer property sends the value just stored.
        return analytics.trackEvent("appLaunch")
                .addProperty("notificationOptInStatus", analyticEvent.getNotificationOptInStatus())
                .addProperty("notificationOptInDetail", analyticEvent.getNotificationOptInDetail())
                .addProperty("notificationOptInFrequency", analyticEvent.getNotificationOptInFrequency())
                .addProperty("agentConnectedFlag", analyticEvent.getConnectedAgentFlag())
                .addProperty("assignmentId", analyticEvent.getAgentAssignmentId())
                .addProperty("appLaunchUrl", analyticEvent.getAppLaunchUrl())
                .addProperty("referrer", referrer)
                .addProperty("gclid", analyticEvent.getGclId())
                .addProperty("campaign", campaign)
                .addProperty("trafficSourceType", LegacyStringKeyConverters.g(analyticEvent.getSourceType()))
                .addProperty("trafficSubSourceType", LegacyStringKeyConverters.g(analyticEvent.getSubSourceType())).withSuperProperties();
    }

    /**
     * AUTH_AUTH0_SIGN_IN_SUCCESS delegates to sendAuthAnalyticEvent with the event name "signIn".
     */
    private static EventBuilder _lambda$static$143(AnalyticEvent analyticEvent, Analytics analytics) {
        return sendAuthAnalyticEvent("signIn", analytics, analyticEvent);
    }

    /**
     * AUTH_AUTH0_SIGN_UP_SUCCESS delegates with the event name "signUp"; everything else matches
     * the sign-in path.
     */
    private static EventBuilder _lambda$static$144(AnalyticEvent analyticEvent, Analytics analytics) {
        return sendAuthAnalyticEvent("signUp", analytics, analyticEvent);
    }

    /**
     * SIGN_IN joins source location and source type into linkName only when both are non-null. For
     * example, "menu" and "email" give "menu:email"; if either is missing, linkName is null.
     */
    private static EventBuilder _lambda$static$145(AnalyticEvent analyticEvent, Analytics analytics) {
        final EventBuilder signInLinkEvent = analytics.trackEvent("signIn")
                .addProperty("linkName", analyticEvent.getSourceLocation() != null && analyticEvent.getSourceType() != null ? analyticEvent.getSourceLocation() + ":" + analyticEvent.getSourceType() : null)
                .addProperty("registrationType", analyticEvent.getSourceType())
                .addProperty("emailPref", analyticEvent.getEmailPreference())
                .mergeWithLastPage().withSuperProperties();

        // The modal name, modal trigger and registered-user activity are each passed to addProperty only
        // when non-null, after the main chain has run.
        if (analyticEvent.getModalName() != null) {
            signInLinkEvent.addProperty("modalName", analyticEvent.getModalName());
        }
        if (analyticEvent.getModalTrigger() != null) {
            signInLinkEvent.addProperty("modalTrigger", analyticEvent.getModalTrigger());
        }
        if (analyticEvent.getRegisteredUserActivity() != null) {
            signInLinkEvent.addProperty("registeredUserActivity", analyticEvent.getRegisteredUserActivity());
        }
        return signInLinkEvent;
    }

    /**
     * Mirrors _lambda$static$145 under the "signUp" event name, with the same null rules for
     * linkName and the optional fields.
     */
    private static EventBuilder _lambda$static$146(AnalyticEvent analyticEvent, Analytics analytics) {
        // Registered for REGISTRATION.
        final EventBuilder signUpEvent = analytics.trackEvent("signUp")
                .addProperty("linkName", analyticEvent.getSourceLocation() != null && analyticEvent.getSourceType() != null ? analyticEvent.getSourceLocation() + ":" + analyticEvent.getSourceType() : null)
                .addProperty("registrationType", analyticEvent.getSourceType())
                .addProperty("emailPref", analyticEvent.getEmailPreference())
                .mergeWithLastPage().withSuperProperties();

        if (analyticEvent.getModalName() != null) {
            signUpEvent.addProperty("modalName", analyticEvent.getModalName());
        }
        if (analyticEvent.getModalTrigger() != null) {
            signUpEvent.addProperty("modalTrigger", analyticEvent.getModalTrigger());
        }
        if (analyticEvent.getRegisteredUserActivity() != null) {
            signUpEvent.addProperty("registeredUserActivity", analyticEvent.getRegisteredUserActivity());
        }
        return signUpEvent;
    }

    /**
     * SOCIAL_REGISTRATION uses the same linkName rule as sign-in but never adds the optional modal
     * or activity fields.
     */
    private static EventBuilder _lambda$static$147(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("socialRegistration")
                .addProperty("linkName", analyticEvent.getSourceLocation() != null && analyticEvent.getSourceType() != null ? analyticEvent.getSourceLocation() + ":" + analyticEvent.getSourceType() : null)
                .addProperty("registrationType", analyticEvent.getSourceType())
                .addProperty("emailPref", analyticEvent.getEmailPreference())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * SIGN_OUT joins source location with the click action rather than the source type; for
     * example, "settings" and "sign_out" give "settings:sign_out".
     */
    private static EventBuilder _lambda$static$148(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("signOut")
                .addProperty("linkName", analyticEvent.getSourceLocation() != null && analyticEvent.getClickAction() != null ? analyticEvent.getSourceLocation() + ":" + analyticEvent.getClickAction() : null)
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * AUTH_AUTH0_SIGN_OUT has the same body as _lambda$static$148.
     */
    private static EventBuilder _lambda$static$149(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("signOut")
                .addProperty("linkName", analyticEvent.getSourceLocation() != null && analyticEvent.getClickAction() != null ? analyticEvent.getSourceLocation() + ":" + analyticEvent.getClickAction() : null)
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * Registered for COST_OF_OWNERSHIP_VETERANS_LEARN_MORE, using the three-part "ldp" form.
     */
    private static EventBuilder _lambda$static$15(AnalyticEvent analyticEvent, Analytics analytics) {
        return sendClickAnalyticEvent(analytics,
                "ldp",
                analyticEvent.getPosition(),
                analyticEvent.getClickAction());
    }

    /**
     * FORGOT_PASSWORD sends "click" instead of an auth event name, with the same source-location
     * and click-action rule for linkName.
     */
    private static EventBuilder _lambda$static$150(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", analyticEvent.getSourceLocation() != null && analyticEvent.getClickAction() != null ? analyticEvent.getSourceLocation() + ":" + analyticEvent.getClickAction() : null)
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * AUTH_SCREEN_VIEWED sends the modal name and trigger unchanged.
     */
    private static EventBuilder _lambda$static$151(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("modalImpression")
                .addProperty("modalName", analyticEvent.getModalName())
                .addProperty("modalTrigger", analyticEvent.getModalTrigger())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * AUTH_CANCEL sends linkName and adds modalName and modalTrigger only when each is non-null,
     * so absent values leave the keys unset rather than null.
     */
    private static EventBuilder _lambda$static$152(AnalyticEvent analyticEvent, Analytics analytics) {
        final EventBuilder clickModalEvent = analytics.trackEvent("click")
                .addProperty("linkName", analyticEvent.getLinkName()).mergeWithLastPage().withSuperProperties();

        if (analyticEvent.getModalName() != null) {
            clickModalEvent.addProperty("modalName", analyticEvent.getModalName());
        }
        if (analyticEvent.getModalTrigger() != null) {
            clickModalEvent.addProperty("modalTrigger", analyticEvent.getModalTrigger());
        }
        return clickModalEvent;
    }

    /**
     * Settings page and click events apply the tracking params after withSuperProperties(), whereas
     * _lambda$static$118 applies them before mergeWithLastPage().withSuperProperties().
     */
    private static EventBuilder _lambda$static$153(AnalyticEvent analyticEvent, Analytics analytics) {
        // Registered for SETTINGS_PAGE_LOAD. It sends the fixed page "settings:landing" and copies
        // pageType and siteSection from the event.
        return analytics.trackPage("settings:landing")
                .addProperty("pageType", analyticEvent.getPageType())
                .addProperty("siteSection", analyticEvent.getSiteSection())
                .withSuperProperties().setContextProperties(analyticEvent.getTrackingParams());
    }

    /**
     * ACCOUNT_MENU_SIGN_IN sends linkName and siteSection with the tracking params and no
     * last-page merge.
     */
    private static EventBuilder _lambda$static$154(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", analyticEvent.getLinkName())
                .addProperty("siteSection", analyticEvent.getSiteSection())
                .withSuperProperties().setContextProperties(analyticEvent.getTrackingParams());
    }

    /**
     * ACCOUNT_MENU_SIGN_UP has the same body as the sign-in menu builder.
     */
    private static EventBuilder _lambda$static$155(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", analyticEvent.getLinkName())
                .addProperty("siteSection", analyticEvent.getSiteSection())
                .withSuperProperties().setContextProperties(analyticEvent.getTrackingParams());
    }

    /**
     * ACCOUNT_MENU_DELETE_ACCOUNT has the same body as the sign-in menu builder.
     */
    private static EventBuilder _lambda$static$156(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", analyticEvent.getLinkName())
                .addProperty("siteSection", analyticEvent.getSiteSection())
                .withSuperProperties().setContextProperties(analyticEvent.getTrackingParams());
    }

    /**
     * NOTIFICATION_SETTINGS_PAGE_LOAD tracks the fixed page "settings:notifications".
     */
    private static EventBuilder _lambda$static$157(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackPage("settings:notifications")
                .addProperty("pageType", analyticEvent.getPageType())
                .addProperty("siteSection", analyticEvent.getSiteSection())
                .withSuperProperties().setContextProperties(analyticEvent.getTrackingParams());
    }

    /**
     * PUSH_NOTIFICATION_SETTINGS_FREQ_PREFERENCE sends linkName plus the tracking params, without
     * a last-page merge.
     */
    private static EventBuilder _lambda$static$158(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", analyticEvent.getLinkName())
                .withSuperProperties().setContextProperties(analyticEvent.getTrackingParams());
    }

    /**
     * USER_CHANGES_PUSH_NOTIFICATION_FREQ has the same body as the push preference builder.
     */
    private static EventBuilder _lambda$static$159(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", analyticEvent.getLinkName())
                .withSuperProperties().setContextProperties(analyticEvent.getTrackingParams());
    }

    /**
     * Registered for COST_OF_OWNERSHIP_VETERANS_GET_A_QUOTE, using the three-part "ldp" form.
     */
    private static EventBuilder _lambda$static$16(AnalyticEvent analyticEvent, Analytics analytics) {
        return sendClickAnalyticEvent(analytics,
                "ldp",
                analyticEvent.getPosition(),
                analyticEvent.getClickAction());
    }

    /**
     * EMAIL_SETTINGS_FREQ_PREFERENCE sends linkName plus the tracking params.
     */
    private static EventBuilder _lambda$static$160(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", analyticEvent.getLinkName())
                .withSuperProperties().setContextProperties(analyticEvent.getTrackingParams());
    }

    /**
     * USER_CHANGES_EMAIL_NOTIFICATION_FREQ has the same body as the email preference builder.
     */
    private static EventBuilder _lambda$static$161(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", analyticEvent.getLinkName())
                .withSuperProperties().setContextProperties(analyticEvent.getTrackingParams());
    }

    /**
     * SETTINGS_PRIVACY_DATA_OPT_OUT_ON passes its own Action name,
     * "SETTINGS_PRIVACY_DATA_OPT_OUT_ON", to LegacyStringKeyConverters.l to get linkName, so it
     * needs no link name from the caller.
     */
    private static EventBuilder _lambda$static$162(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", LegacyStringKeyConverters.l(analyticEvent.getAction().name()))
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * The OFF counterpart; the different Action name is the only input that changes its linkName.
     */
    private static EventBuilder _lambda$static$163(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", LegacyStringKeyConverters.l(analyticEvent.getAction().name()))
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * SETTINGS_DO_NOT_SELL_OPT_OUT_ON uses the same Action-name rule.
     */
    private static EventBuilder _lambda$static$164(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", LegacyStringKeyConverters.l(analyticEvent.getAction().name()))
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * SETTINGS_DO_NOT_SELL_OPT_OUT_OFF uses the same Action-name rule.
     */
    private static EventBuilder _lambda$static$165(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", LegacyStringKeyConverters.l(analyticEvent.getAction().name()))
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * SETTINGS_DO_NOT_SELL_MODAL_IMPRESSION names the modal as the site section plus
     * ":do_not_sell"; for example, "settings" gives "settings:do_not_sell".
     */
    private static EventBuilder _lambda$static$166(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("modalImpression")
                .addProperty("modalName", analyticEvent.getSiteSection() + ":do_not_sell")
                .addProperty("modalTrigger", analyticEvent.getModalTrigger())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * SAVED_LISTINGS_GO_TO_PROPERTY_NOTES_IMPRESSION sends modal name and trigger unchanged.
     */
    private static EventBuilder _lambda$static$167(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("modalImpression")
                .addProperty("modalName", analyticEvent.getModalName())
                .addProperty("modalTrigger", analyticEvent.getModalTrigger())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * NOTIFICATION_ON_CLICK sends a linkName-only click.
     */
    private static EventBuilder _lambda$static$168(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", analyticEvent.getLinkName())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * NOTIFICATION_DELETE sends a linkName-only click.
     */
    private static EventBuilder _lambda$static$169(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", analyticEvent.getLinkName())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * FHA_CARD_CTA_CLICK sends a fixed linkName and reads nothing from the event.
     */
    private static EventBuilder _lambda$static$17(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", "for_sale:ldp:find_out_if_you_qualify_fha")
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * NOTIFICATION_UNDO_DELETE sends a linkName-only click.
     */
    private static EventBuilder _lambda$static$170(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", analyticEvent.getLinkName())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * NOTIF_SCREEN_SETTINGS_CLICK sends a linkName-only click.
     */
    private static EventBuilder _lambda$static$171(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", analyticEvent.getLinkName())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * NOTIF_SCREEN_IMPRESSION tracks the fixed page "my_acct:notifications" and sends the site
     * section under both pageType and siteSection.
     */
    private static EventBuilder _lambda$static$172(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackPage("my_acct:notifications")
                .addProperty("pageType", analyticEvent.getSiteSection())
                .addProperty("siteSection", analyticEvent.getSiteSection())
                .withSuperProperties();
    }

    /**
     * DISCOVER_PAGE_VIEW_EVENT calls name() on getPageName and toString on getResultCount, so both
     * must be non-null.
     */
    private static EventBuilder _lambda$static$173(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackPage("discover_feed")
                .addProperty("pageName", analyticEvent.getPageName().name())
                .addProperty("cityState", analyticEvent.getCityState())
                .addProperty("county", analyticEvent.getCounty())
                .addProperty("searchResults", analyticEvent.getResultCount().toString())
                .addProperty("componentLoad", analyticEvent.getComponentLoad())
                .addProperty("filters", analyticEvent.getFilters())
                .withSuperProperties();
    }

    /**
     * NOTIFICATION_PRIMER_IMPRESSION: an empty site section gives the page "notification_primer",
     * and "for_sale" gives "for_sale:notification_primer". The section must be non-null because
     * isEmpty is called on it.
     */
    private static EventBuilder _lambda$static$174(AnalyticEvent analyticEvent, Analytics analytics) {
        return analytics.trackPage(analyticEvent.getSiteSection().isEmpty() ? "notification_primer" : analyticEvent.getSiteSection() + ":notification_primer").withSuperProperties();
    }

    /**
     * NOTIFICATION_PRIMER_NOTIFY_ME_CLICKED fixes the page type to "notification_primer" in the
     * four-part helper.
     */
    private static EventBuilder _lambda$static$175(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "notification_primer", event.getPosition(),
                event.getClickAction());
    }

    /**
     * NOTIFICATION_PRIMER_SKIP_NOTIFY_CLICKED has the same body; the click action is what
     * distinguishes the two.
     */
    private static EventBuilder _lambda$static$176(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "notification_primer", event.getPosition(),
                event.getClickAction());
    }

    /**
     * OS_NOTIFICATION_PERMISSION_DIALOG_IMPRESSION sends modal trigger and name unchanged.
     */
    private static EventBuilder _lambda$static$177(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("modalImpression").addProperty("modalTrigger", event.getModalTrigger())
                .addProperty("modalName", event.getModalName()).mergeWithLastPage().withSuperProperties();
    }

    /**
     * The permission dialog allow click uses all four parts from the event.
     */
    private static EventBuilder _lambda$static$178(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), event.getPageType(), event.getPosition(),
                event.getClickAction());
    }

    /**
     * The permission dialog don't-allow click has the same body as allow.
     */
    private static EventBuilder _lambda$static$179(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), event.getPageType(), event.getPosition(),
                event.getClickAction());
    }

    /**
     * DPA_CARD_CTA_CLICK sends a fixed linkName literal.
     */
    private static EventBuilder _lambda$static$18(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click").addProperty("linkName", "for_sale:ldp:native:dpa_learn_more")
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * SMART_NOTIFICATION_SEARCH_ITEM_CLICK uses the three-part helper with site section, page type
     * and click action; the position is not part of linkName.
     */
    private static EventBuilder _lambda$static$180(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), event.getPageType(), event.getClickAction());
    }

    /**
     * NOTIFICATION_CARD_SELECTED turns the count into text by concatenation, so 3 gives "3" and a
     * null count stays null. It has no last-page merge.
     */
    private static EventBuilder _lambda$static$181(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("notificationCardSelected").addProperty("notificationType", event.getSourceType())
                .addProperty("notificationSubType", event.getSubSourceType())
                .addProperty("notificationCount", event.getCount() != null ? "" + event.getCount() : null)
                .withSuperProperties();
    }

    /**
     * HIDDEN_LISTINGS_SCREEN_IMPRESSION ignores the event entirely and sends the fixed page with
     * the MY_ACCOUNT value for both keys.
     */
    private static EventBuilder _lambda$static$182(AnalyticEvent event, Analytics analytics) {
        EventBuilder builder = analytics.trackPage("my_acct:hidden_listings");
        SiteSection section = SiteSection.MY_ACCOUNT;
        return builder.addProperty("pageType", section.getValue()).addProperty("siteSection", section.getValue())
                .withSuperProperties();
    }

    /**
     * HIDDEN_LISTINGS_CARD_CLICK uses "my_acct:hidden_listings" as the first of three parts.
     */
    private static EventBuilder _lambda$static$183(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "my_acct:hidden_listings", event.getPosition(), event.getClickAction());
    }

    /**
     * SRP_UNHIDE_LISTING joins source location and click action only when both are non-null;
     * otherwise linkName is null.
     */
    private static EventBuilder _lambda$static$184(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName",
                event.getSourceLocation() != null && event.getClickAction() != null
                ? event.getSourceLocation() + ":" + event.getClickAction() : null).mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * SAVED_SEARCHES tracks the fixed page "my_acct:saved_searches" and copies pageType and
     * siteSection from the event.
     */
    private static EventBuilder _lambda$static$185(AnalyticEvent event, Analytics analytics) {
        return analytics.trackPage("my_acct:saved_searches").addProperty("pageType", event.getPageType())
                .addProperty("siteSection", event.getSiteSection()).withSuperProperties()
                .setContextProperties(event.getTrackingParams());
    }

    /**
     * SAVED_SEARCH_CLICK derives linkName from the source location alone through
     * toSourceLocationLinkName.
     */
    private static EventBuilder _lambda$static$186(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", LegacyStringKeyConverters.toSourceLocationLinkName(event.getSourceLocation()))
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * RECOMMENDED_SEARCH_CLICK has the same body, so only the source location distinguishes it.
     */
    private static EventBuilder _lambda$static$187(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", LegacyStringKeyConverters.toSourceLocationLinkName(event.getSourceLocation()))
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * DELETE_SAVED_SEARCH uses the same source-location rule.
     */
    private static EventBuilder _lambda$static$188(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", LegacyStringKeyConverters.toSourceLocationLinkName(event.getSourceLocation()))
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * DELETE_RECOMMENDED_SEARCH uses the same source-location rule.
     */
    private static EventBuilder _lambda$static$189(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", LegacyStringKeyConverters.toSourceLocationLinkName(event.getSourceLocation()))
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * GET_PRE_APPROVED_CTA_CLICK sends a fixed linkName literal.
     */
    private static EventBuilder _lambda$static$19(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", "for_sale:ldp:property_indicators:app:get_pre_approved").mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * CONTACTED_LISTINGS_SCREEN_IMPRESSION tracks a fixed page with the MY_ACCOUNT value and the
     * event's tracking params.
     */
    private static EventBuilder _lambda$static$190(AnalyticEvent event, Analytics analytics) {
        EventBuilder builder = analytics.trackPage("my_acct:contacted_listings");
        SiteSection section = SiteSection.MY_ACCOUNT;
        return builder.addProperty("pageType", section.getValue()).addProperty("siteSection", section.getValue())
                .withSuperProperties().setContextProperties(event.getTrackingParams());
    }

    /**
     * CONTACTED_LISTINGS_VIEW_LISTING uses the save item, not the click action, as the third part.
     */
    private static EventBuilder _lambda$static$191(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "my_acct:contacted_listings", event.getPosition(), event.getSaveItem());
    }

    /**
     * RECENT_LISTINGS_SCREEN_IMPRESSION follows the same fixed-page form.
     */
    private static EventBuilder _lambda$static$192(AnalyticEvent event, Analytics analytics) {
        EventBuilder builder = analytics.trackPage("my_acct:recent_listings");
        SiteSection section = SiteSection.MY_ACCOUNT;
        return builder.addProperty("pageType", section.getValue()).addProperty("siteSection", section.getValue())
                .withSuperProperties().setContextProperties(event.getTrackingParams());
    }

    /**
     * RECENT_LISTINGS_CARD_CLICK also uses the save item as the third part.
     */
    private static EventBuilder _lambda$static$193(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "my_acct:recent_listings", event.getPosition(), event.getSaveItem());
    }

    /**
     * RECENT_SEARCHES_CLICK uses "my_acct:recent_searches" and the save item.
     */
    private static EventBuilder _lambda$static$194(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "my_acct:recent_searches", event.getPosition(), event.getSaveItem());
    }

    /**
     * SAVED_LISTINGS_SCREEN_IMPRESSION follows the same fixed-page form.
     */
    private static EventBuilder _lambda$static$195(AnalyticEvent event, Analytics analytics) {
        EventBuilder builder = analytics.trackPage("my_acct:saved_listings");
        SiteSection section = SiteSection.MY_ACCOUNT;
        return builder.addProperty("pageType", section.getValue()).addProperty("siteSection", section.getValue())
                .withSuperProperties().setContextProperties(event.getTrackingParams());
    }

    /**
     * SAVED_LISTINGS_CARD_CLICK uses the save item as the third part.
     */
    private static EventBuilder _lambda$static$196(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "my_acct:saved_listings", event.getPosition(), event.getSaveItem());
    }

    /**
     * UNSAVE_LISTING shares its first part with the saved-listings card click but ends with the
     * click action instead of the save item.
     */
    private static EventBuilder _lambda$static$197(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "my_acct:saved_listings", event.getPosition(), event.getClickAction());
    }

    /**
     * BDP_FOR_SALE_UNITS_SRP_CLICKED puts the site section in the position slot. For example,
     * "units" and "view" give the three parts "for_sale:bdp", "units" and "view".
     */
    private static EventBuilder _lambda$static$198(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "for_sale:bdp", event.getSiteSection(), event.getClickAction());
    }

    /**
     * BDP_FOR_RENT_UNITS_SRP_CLICKED keeps the fixed "for_sale:bdp" first part, like all eight
     * unit builders.
     */
    private static EventBuilder _lambda$static$199(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "for_sale:bdp", event.getSiteSection(), event.getClickAction());
    }

    /**
     * LDP_OFFICE_HOURS_LEAD_CTA_EMAIL uses the four-part form with "ldp" as the page type.
     */
    private static EventBuilder _lambda$static$2(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                event.getClickAction());
    }

    /**
     * USDA_CARD_CTA_CLICK sends a fixed linkName literal.
     */
    private static EventBuilder _lambda$static$20(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click").addProperty("linkName", "for_sale:ldp:find_out_if_you_qualify_usda")
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * Registered for BDP_RECENTLY_SOLD_UNITS_SRP_CLICKED.
     */
    private static EventBuilder _lambda$static$200(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "for_sale:bdp", event.getSiteSection(), event.getClickAction());
    }

    /**
     * Registered for BDP_OFF_MARKET_UNITS_SRP_CLICKED.
     */
    private static EventBuilder _lambda$static$201(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "for_sale:bdp", event.getSiteSection(), event.getClickAction());
    }

    /**
     * Registered for BDP_FOR_SALE_UNITS_LDP_CLICKED; the SRP and LDP variants differ only by the
     * Action, not the output shape.
     */
    private static EventBuilder _lambda$static$202(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "for_sale:bdp", event.getSiteSection(), event.getClickAction());
    }

    /**
     * Registered for BDP_FOR_RENT_UNITS_LDP_CLICKED.
     */
    private static EventBuilder _lambda$static$203(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "for_sale:bdp", event.getSiteSection(), event.getClickAction());
    }

    /**
     * Registered for BDP_RECENTLY_SOLD_UNITS_LDP_CLICKED.
     */
    private static EventBuilder _lambda$static$204(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "for_sale:bdp", event.getSiteSection(), event.getClickAction());
    }

    /**
     * Registered for BDP_OFF_MARKET_UNITS_LDP_CLICKED.
     */
    private static EventBuilder _lambda$static$205(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "for_sale:bdp", event.getSiteSection(), event.getClickAction());
    }

    /**
     * MENU_TAP_START_NEW_SEARCH uses the two-part form with position and menu item, the same
     * output as handleMenuItemEvent.
     */
    private static EventBuilder _lambda$static$206(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getPosition(), event.getMenuItem());
    }

    /**
     * Registered for MENU_TAP_FOR_SALE.
     */
    private static EventBuilder _lambda$static$207(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getPosition(), event.getMenuItem());
    }

    /**
     * Registered for MENU_TAP_FOR_RENT.
     */
    private static EventBuilder _lambda$static$208(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getPosition(), event.getMenuItem());
    }

    /**
     * Registered for MENU_TAP_RECENTLY_SOLD.
     */
    private static EventBuilder _lambda$static$209(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getPosition(), event.getMenuItem());
    }

    /**
     * PDP_ADDITIONAL_INFO_SELLER_AGENT puts "not_for_sale:ldp" first, whatever the event's site
     * section is.
     */
    private static EventBuilder _lambda$static$21(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "not_for_sale:ldp", event.getPosition(), event.getClickAction());
    }

    /**
     * Registered for MENU_TAP_NOTIFICATION.
     */
    private static EventBuilder _lambda$static$210(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getPosition(), event.getMenuItem());
    }

    /**
     * Registered for MENU_TAP_SAVED_SEARCHES.
     */
    private static EventBuilder _lambda$static$211(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getPosition(), event.getMenuItem());
    }

    /**
     * Registered for MENU_TAP_SAVED_LISTINGS.
     */
    private static EventBuilder _lambda$static$212(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getPosition(), event.getMenuItem());
    }

    /**
     * Registered for MENU_TAP_HIDDEN_LISTINGS.
     */
    private static EventBuilder _lambda$static$213(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getPosition(), event.getMenuItem());
    }

    /**
     * Registered for MENU_TAP_CONTACTED_LISTINGS.
     */
    private static EventBuilder _lambda$static$214(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getPosition(), event.getMenuItem());
    }

    /**
     * Registered for MENU_TAP_RECENT_LISTINGS.
     */
    private static EventBuilder _lambda$static$215(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getPosition(), event.getMenuItem());
    }

    /**
     * CLICKED_RATE_APP also reads position and menu item rather than a click action.
     */
    private static EventBuilder _lambda$static$216(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getPosition(), event.getMenuItem());
    }

    /**
     * Registered for CLICKED_SUBMIT_FEEDBACK.
     */
    private static EventBuilder _lambda$static$217(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getPosition(), event.getMenuItem());
    }

    /**
     * Registered for CLICKED_ACCESSIBILITY.
     */
    private static EventBuilder _lambda$static$218(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getPosition(), event.getMenuItem());
    }

    /**
     * Registered for CLICKED_LIST_A_RENTAL.
     */
    private static EventBuilder _lambda$static$219(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getPosition(), event.getMenuItem());
    }

    /**
     * CONSUMER_INTENT_DROPDOWN_CLICK sends a linkName-only click, unlike its additional-info
     * neighbours.
     */
    private static EventBuilder _lambda$static$22(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click").addProperty("linkName", event.getLinkName()).mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * Registered for CLICKED_SETTINGS.
     */
    private static EventBuilder _lambda$static$220(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getPosition(), event.getMenuItem());
    }

    /**
     * FEED_IMPRESSION tracks "my_acct:updated_feed" and sends the site section under both pageType
     * and siteSection.
     */
    private static EventBuilder _lambda$static$221(AnalyticEvent event, Analytics analytics) {
        return analytics.trackPage("my_acct:updated_feed").addProperty("pageType", event.getSiteSection())
                .addProperty("siteSection", event.getSiteSection()).withSuperProperties();
    }

    /**
     * FEED_CARD_CLICK joins site section, view key, position and click action with colons. For
     * example, "a", "b", "c" and "d" give "a:b:c:d". getCurrentView must be non-null.
     */
    private static EventBuilder _lambda$static$222(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName",
                event.getSiteSection() + ":" + LegacyStringKeyConverters.toViewKey(event.getCurrentView().toString())
                + ":" + event.getPosition() + ":" + event.getClickAction())
                .addProperty("cardType", event.getCardType())
                .addProperty("resourceType", event.getResourceType())
                .addProperty("updateType", event.getUpdateType()).mergeWithLastPage().withSuperProperties();
    }

    /**
     * FEED_CARD_VIEW_ALL_CLICK has the same body as the card-click builder.
     */
    private static EventBuilder _lambda$static$223(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName",
                event.getSiteSection() + ":" + LegacyStringKeyConverters.toViewKey(event.getCurrentView().toString())
                + ":" + event.getPosition() + ":" + event.getClickAction())
                .addProperty("cardType", event.getCardType())
                .addProperty("resourceType", event.getResourceType())
                .addProperty("updateType", event.getUpdateType()).mergeWithLastPage().withSuperProperties();
    }

    /**
     * FEED_NOW_SOLD_CLICK ends linkName with the card type and also sends the card type as its own
     * property. For example, "a", "b", "c" and card type "d" give "a:b:c:d".
     */
    private static EventBuilder _lambda$static$224(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName",
                event.getSiteSection() + ":" + event.getPageType() + ":" + event.getPosition() + ":"
                + event.getCardType()).addProperty("cardType", event.getCardType())
                .addProperty("resourceType", event.getResourceType())
                .addProperty("updateType", event.getUpdateType()).mergeWithLastPage().withSuperProperties();
    }

    /**
     * Registered for FEED_NOW_PENDING_CONTINGENT.
     */
    private static EventBuilder _lambda$static$225(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName",
                event.getSiteSection() + ":" + event.getPageType() + ":" + event.getPosition() + ":"
                + event.getCardType()).addProperty("cardType", event.getCardType())
                .addProperty("resourceType", event.getResourceType())
                .addProperty("updateType", event.getUpdateType()).mergeWithLastPage().withSuperProperties();
    }

    /**
     * Registered for FEED_PRICE_REDUCED_LISTING_CLICK.
     */
    private static EventBuilder _lambda$static$226(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName",
                event.getSiteSection() + ":" + event.getPageType() + ":" + event.getPosition() + ":"
                + event.getCardType()).addProperty("cardType", event.getCardType())
                .addProperty("resourceType", event.getResourceType())
                .addProperty("updateType", event.getUpdateType()).mergeWithLastPage().withSuperProperties();
    }

    /**
     * Registered for FEED_HOME_AROUND_YOU_LISTING_CLICK.
     */
    private static EventBuilder _lambda$static$227(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName",
                event.getSiteSection() + ":" + event.getPageType() + ":" + event.getPosition() + ":"
                + event.getCardType()).addProperty("cardType", event.getCardType())
                .addProperty("resourceType", event.getResourceType())
                .addProperty("updateType", event.getUpdateType()).mergeWithLastPage().withSuperProperties();
    }

    /**
     * SRP_LIST_CARD_LEAD_BUTTON_CLICK derives linkName from the modal trigger and site section
     * through toModalTriggerLinkName.
     */
    private static EventBuilder _lambda$static$228(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName",
                LegacyStringKeyConverters.toModalTriggerLinkName(event.getModalTrigger(), event.getSiteSection()))
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * SRP_MAP_CARD_LEAD_BUTTON_CLICK has the same body as the list-card builder.
     */
    private static EventBuilder _lambda$static$229(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName",
                LegacyStringKeyConverters.toModalTriggerLinkName(event.getModalTrigger(), event.getSiteSection()))
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * PDP_ADDITIONAL_INFO_SELLER_OFFICE uses the "not_for_sale:ldp" prefix.
     */
    private static EventBuilder _lambda$static$23(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "not_for_sale:ldp", event.getPosition(), event.getClickAction());
    }

    /**
     * SRP_PAGE_VIEW names the page as the site section and page type, for example "for_sale:srp".
     * hiddenListingCount is the count as text, or null.
     */
    private static EventBuilder _lambda$static$230(AnalyticEvent event, Analytics analytics) {
        return analytics.trackPage(event.getSiteSection() + ":" + event.getPageType())
                .addProperty("pageType", event.getPageType()).addProperty("siteSection", event.getSiteSection())
                .addProperty("searchId", event.getSearchId())
                .addProperty("searchType", LegacyStringKeyConverters.toSearchType(event.getSearchMethod()))
                .addProperty("searchCityState", event.getSearchCityState())
                .addProperty("sortResults", event.getSortOrder())
                .addProperty("city", event.getSearchCity())
                .addProperty("numExpandedSearchResults", event.getExpandedSearchResults())
                .addProperty("state", event.getSearchState())
                .addProperty("searchCategory", event.getSearchCategory())
                .addProperty("srpMapOverlay", event.getSrpMapOverlay())
                .addProperty("hiddenListingCount", event.getCount() != null ? "" + event.getCount() : null)
                .withSuperProperties()
                .setContextProperties(event.getTrackingParams());
    }

    /**
     * BX_MY_LISTINGS_SAVED_LISTINGS_CONTACT_AGENT sends the event's linkName as a click.
     */
    private static EventBuilder _lambda$static$231(AnalyticEvent event, Analytics analytics) {
        EventBuilder builder = analytics.trackEvent("click").addProperty("linkName", event.getLinkName())
                .mergeWithLastPage().withSuperProperties();
        // siteSection is added after the common properties and only when it is non-null, so a null
        // section leaves the key unset. The return value of addProperty is discarded, which means
        // this relies on the builder being changed in place.
        if (event.getSiteSection() != null) {
            builder.addProperty("siteSection", event.getSiteSection());
        }
        return builder;
    }

    /**
     * BX_MY_LISTINGS_CONTACTED_LISTINGS_CONTACT_AGENT has the same body as _lambda$static$231.
     */
    private static EventBuilder _lambda$static$232(AnalyticEvent event, Analytics analytics) {
        EventBuilder builder = analytics.trackEvent("click").addProperty("linkName", event.getLinkName())
                .mergeWithLastPage().withSuperProperties();
        if (event.getSiteSection() != null) {
            builder.addProperty("siteSection", event.getSiteSection());
        }
        return builder;
    }

    /**
     * BX_MY_LISTINGS_SAVED_LISTINGS_MAP_SCREEN_IMPRESSION tracks a fixed my_acct map page with
     * tracking params.
     */
    private static EventBuilder _lambda$static$233(AnalyticEvent event, Analytics analytics) {
        EventBuilder builder = analytics.trackPage("my_acct:saved_listings_map");
        SiteSection section = SiteSection.MY_ACCOUNT;
        return builder.addProperty("pageType", section.getValue()).addProperty("siteSection", section.getValue())
                .withSuperProperties().setContextProperties(event.getTrackingParams());
    }

    /**
     * Registered for BX_MY_LISTINGS_RECENTLY_VIEWED_LISTINGS_MAP_SCREEN_IMPRESSION.
     */
    private static EventBuilder _lambda$static$234(AnalyticEvent event, Analytics analytics) {
        EventBuilder builder = analytics.trackPage("my_acct:recent_listings_map");
        SiteSection section = SiteSection.MY_ACCOUNT;
        return builder.addProperty("pageType", section.getValue()).addProperty("siteSection", section.getValue())
                .withSuperProperties().setContextProperties(event.getTrackingParams());
    }

    /**
     * Registered for BX_MY_LISTINGS_CONTACTED_LISTINGS_MAP_SCREEN_IMPRESSION.
     */
    private static EventBuilder _lambda$static$235(AnalyticEvent event, Analytics analytics) {
        EventBuilder builder = analytics.trackPage("my_acct:contacted_listings_map");
        SiteSection section = SiteSection.MY_ACCOUNT;
        return builder.addProperty("pageType", section.getValue()).addProperty("siteSection", section.getValue())
                .withSuperProperties().setContextProperties(event.getTrackingParams());
    }

    /**
     * BX_MY_LISTINGS_HIDDEN_LISTINGS_MAP_SCREEN_IMPRESSION is the only map screen builder that
     * does not attach tracking params.
     */
    private static EventBuilder _lambda$static$236(AnalyticEvent event, Analytics analytics) {
        EventBuilder builder = analytics.trackPage("my_acct:hidden_listings_map");
        SiteSection section = SiteSection.MY_ACCOUNT;
        return builder.addProperty("pageType", section.getValue()).addProperty("siteSection", section.getValue())
                .withSuperProperties();
    }

    private static EventBuilder _lambda$static$237(AnalyticEvent event, Analytics analytics) {
        // A null super-properties map, a missing loginStatus, or any value other than exactly "y"
        // gives "not-registered". Only "y" gives "registered-user".
        Map<String, String> superProperties = analytics.getSuperProperties();
        // A "y" login status super property marks the visitor as registered.
        String registeredUserActivity = superProperties != null && superProperties.containsKey("loginStatus")
                && superProperties.get("loginStatus").equals("y") ? "registered-user" : "not-registered";
        return analytics.trackPage("not_for_sale:seller_landing").addProperty("pageType", event.getPageType())
                .addProperty("siteSection", event.getSiteSection()).addProperty("pageId", event.getPageId())
                .addProperty("registeredUserActivity", registeredUserActivity)
                .withSuperProperties().setContextProperties(event.getTrackingParams());
    }

    /**
     * SELLERS_MVP_CTA_CLICK sends a linkName-only click.
     */
    private static EventBuilder _lambda$static$238(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click").addProperty("linkName", event.getLinkName()).mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * SELLERS_MVP_CLAIM_HOME_EVENT sends claimHome with the key "propertyID" (capital ID) and
     * mprId.
     */
    private static EventBuilder _lambda$static$239(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("claimHome").addProperty("linkName", event.getLinkName())
                .addProperty("propertyID", event.getPropertyId()).addProperty("mprId", event.getMprId())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * PDP_ADDITIONAL_INFO_SELLER_PHONE_NUMBER uses the "not_for_sale:ldp" prefix.
     */
    private static EventBuilder _lambda$static$24(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "not_for_sale:ldp", event.getPosition(), event.getClickAction());
    }

    /**
     * SELLERS_MVP_MODAL_IMPRESSION sends modal trigger and name unchanged.
     */
    private static EventBuilder _lambda$static$240(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("modalImpression").addProperty("modalTrigger", event.getModalTrigger())
                .addProperty("modalName", event.getModalName()).mergeWithLastPage().withSuperProperties();
    }

    /**
     * BUY_LEAD sends no event-specific properties of its own; the tracking params are set after
     * the chain, relying on in-place change.
     */
    private static EventBuilder _lambda$static$241(AnalyticEvent event, Analytics analytics) {
        EventBuilder builder = analytics.trackEvent("buyLead").mergeWithLastPage().withSuperProperties();
        builder.setContextProperties(event.getTrackingParams());
        return builder;
    }

    /**
     * SELLERS_MVP_SEARCH sends the search method under both searchType and searchCategory, and the
     * address as searchQuery.
     */
    private static EventBuilder _lambda$static$242(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("search").addProperty("linkName", event.getLinkName())
                .addProperty("searchType", event.getSearchMethod())
                .addProperty("searchCategory", event.getSearchMethod())
                .addProperty("searchQuery", event.getAddress())
                .addProperty("searchUserEnteredText", event.getSearchUserEnteredText()).mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * PHOTO_GALLERY_LIST_TAPPED joins site section and linkName with a colon; for example,
     * "for_sale" and "list" give "for_sale:list".
     */
    private static EventBuilder _lambda$static$243(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click").addProperty("linkName", event.getSiteSection() + ":" + event.getLinkName())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * PHOTO_GALLERY_GRID_TAPPED uses the same colon join.
     */
    private static EventBuilder _lambda$static$244(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click").addProperty("linkName", event.getSiteSection() + ":" + event.getLinkName())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * PHOTO_GALLERY_LAUNCH uses the same colon join.
     */
    private static EventBuilder _lambda$static$245(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click").addProperty("linkName", event.getSiteSection() + ":" + event.getLinkName())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * VERTICAL_GALLERY_MODULE_IMPRESSION adds linkName after the chain, so the impression carries
     * the event's link name and nothing else of its own.
     */
    private static EventBuilder _lambda$static$246(AnalyticEvent event, Analytics analytics) {
        EventBuilder builder = analytics.trackEvent("moduleImpression").mergeWithLastPage().withSuperProperties();
        builder.addProperty("linkName", event.getLinkName());
        return builder;
    }

    /**
     * PHOTO_GALLERY_IMAGE_CLICK uses the same colon join.
     */
    private static EventBuilder _lambda$static$247(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click").addProperty("linkName", event.getSiteSection() + ":" + event.getLinkName())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * NEW_HOMES_PHOTO_GALLERY_STICKY_FOOTER_CLICK uses the same colon join.
     */
    private static EventBuilder _lambda$static$248(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("click").addProperty("linkName", input.getSiteSection() + ":" + input.getLinkName()).mergeWithLastPage().withSuperProperties();
    }

    /**
     * NEW_HOMES_PHOTO_GALLERY_STICKY_FOOTER_MODAL_IMPRESSION sends modal name and trigger
     * unchanged.
     */
    private static EventBuilder _lambda$static$249(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("modalImpression").addProperty("modalName", input.getModalName()).addProperty("modalTrigger", input.getModalTrigger()).mergeWithLastPage().withSuperProperties();
    }

    /**
     * PDP_ADDITIONAL_INFO_BUYER_AGENT uses the "not_for_sale:ldp" prefix.
     */
    private static EventBuilder _lambda$static$25(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "not_for_sale:ldp", input.getPosition(), input.getClickAction());
    }

    /**
     * SRP_LIST_PCX_BUTTON_CLICK concatenates site section and linkName directly: "for_sale" and
     * "pcx" give "for_salepcx". An optional property is added when getOpcityRental is non-null.
     */
    private static EventBuilder _lambda$static$250(AnalyticEvent input, Analytics analytics) {
        EventBuilder events = analytics.trackEvent("click").addProperty("linkName", input.getSiteSection() + input.getLinkName()).mergeWithLastPage().withSuperProperties();
        if (input.getOpcityRental() != null) events.addProperty("opcityRental", input.getOpcityRental());
        return events;
    }

    private static EventBuilder _lambda$static$251(AnalyticEvent input, Analytics analytics) {
        // As in _lambda$static$250, the two parts are joined with no separator.
        return analytics.trackEvent("click").addProperty("linkName", input.getSiteSection() + input.getLinkName()).mergeWithLastPage().withSuperProperties();
    }

    /**
     * PCX_BUTTON_CLICK replaces a null site section with "", so linkName "x" gives ":x" rather
     * than "null:x".
     */
    private static EventBuilder _lambda$static$252(AnalyticEvent input, Analytics analytics) {
        String modalTrigger = input.getSiteSection();
        modalTrigger = (input.getSiteSection() == null) ? "" : modalTrigger;
        return analytics.trackEvent("click").addProperty("linkName", modalTrigger + ":" + input.getLinkName()).mergeWithLastPage().withSuperProperties();
    }

    /**
     * SRP_LIST_PCX_MODAL_IMPRESSION also copies agentProfileDetails and chatEnabled from the
     * event; the V2 and LDP modal builders repeat that pair.
     */
    private static EventBuilder _lambda$static$253(AnalyticEvent input, Analytics analytics) {
        // modalTrigger joins site section and trigger with no colon, while modalName gets
        // ":connect_agent". _lambda$static$254 to 256 use a colon for both.
        return analytics.trackEvent("modalImpression").addProperty("modalName", input.getSiteSection() + ":connect_agent").addProperty("modalTrigger", input.getSiteSection() + input.getModalTrigger()).addProperty("agentProfileDetails", input.getAgentProfileDetails()).addProperty("chatEnabled", input.getChatEnabled()).mergeWithLastPage().withSuperProperties();
    }

    /**
     * PCX_V2_PEEK_MODAL_IMPRESSION names the modal as the site section plus ":contact_agent" and
     * joins the trigger with a colon.
     */
    private static EventBuilder _lambda$static$254(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("modalImpression").addProperty("modalName", input.getSiteSection() + ":contact_agent").addProperty("modalTrigger", input.getSiteSection() + ":" + input.getModalTrigger()).addProperty("agentProfileDetails", input.getAgentProfileDetails()).addProperty("chatEnabled", input.getChatEnabled()).mergeWithLastPage().withSuperProperties();
    }

    /**
     * PCX_V2_HALF_MODAL_IMPRESSION uses ":connect_agent_half_profile" for the modal name.
     */
    private static EventBuilder _lambda$static$255(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("modalImpression").addProperty("modalName", input.getSiteSection() + ":connect_agent_half_profile").addProperty("modalTrigger", input.getSiteSection() + ":" + input.getModalTrigger()).addProperty("agentProfileDetails", input.getAgentProfileDetails()).addProperty("chatEnabled", input.getChatEnabled()).mergeWithLastPage().withSuperProperties();
    }

    /**
     * PCX_V2_FULL_MODAL_IMPRESSION uses ":connect_agent_full_profile" for the modal name.
     */
    private static EventBuilder _lambda$static$256(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("modalImpression").addProperty("modalName", input.getSiteSection() + ":connect_agent_full_profile").addProperty("modalTrigger", input.getSiteSection() + ":" + input.getModalTrigger()).addProperty("agentProfileDetails", input.getAgentProfileDetails()).addProperty("chatEnabled", input.getChatEnabled()).mergeWithLastPage().withSuperProperties();
    }

    private static EventBuilder _lambda$static$257(AnalyticEvent input, Analytics analytics) {
        // This builds the same properties as _lambda$static$253.
        return analytics.trackEvent("modalImpression").addProperty("modalName", input.getSiteSection() + ":connect_agent").addProperty("modalTrigger", input.getSiteSection() + input.getModalTrigger()).addProperty("agentProfileDetails", input.getAgentProfileDetails()).addProperty("chatEnabled", input.getChatEnabled()).mergeWithLastPage().withSuperProperties();
    }

    /**
     * MENU_PCX_MODAL_IMPRESSION uses the bare name "connect_agent" and the event's trigger, with
     * no site section in either.
     */
    private static EventBuilder _lambda$static$258(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("modalImpression").addProperty("modalName", "connect_agent").addProperty("modalTrigger", input.getModalTrigger()).addProperty("agentProfileDetails", input.getAgentProfileDetails()).addProperty("chatEnabled", input.getChatEnabled()).mergeWithLastPage().withSuperProperties();
    }

    /**
     * PCX_FOR_SALE_CONVERSION_EVENT puts the composed connectedAgent string under both
     * connectedAgent and linkName, and puts the local linkName under leadPlacement.
     */
    private static EventBuilder _lambda$static$259(AnalyticEvent input, Analytics analytics) {
        // Brand experience "b", page type "ldp" and conversion type "c" give "b:ldp:c". With site
        // section "for_sale" the value becomes "b:ldp:c:for_sale".
        String connectedAgent = input.getBrandExperience() + ":" + input.getPageType() + ":" + input.getConversionType();

        if (input.getSiteSection() != null) {
            connectedAgent += ":" + input.getSiteSection();
        }

        // A non-null site section is joined with a colon; for example, "for_sale" and "tour" give
        // "for_sale:tour". Without a section, the bare linkName is used.
        String linkName = (input.getSiteSection() != null) ? (input.getSiteSection() + ":" + input.getLinkName()) : input.getLinkName();

        return analytics.trackEvent("forSaleAgentConnection")
                .addProperty("connectedAgent", connectedAgent)
                .addProperty("linkName", connectedAgent)
                .addProperty("leadPlacement", linkName)
                .addProperty("advertiserId", input.getAgentAssignmentFulFillmentId())
                .addProperty("assignmentId", input.getAgentAssignmentId())
                .setContextProperties(input.getTrackingParams())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * PDP_ADDITIONAL_INFO_BUYER_OFFICE uses the "not_for_sale:ldp" prefix.
     */
    private static EventBuilder _lambda$static$26(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "not_for_sale:ldp", input.getPosition(), input.getClickAction());
    }

    /**
     * PCX_SCHEDULE_TOUR falls back to "connect_agent" for a null modal name and to
     * "connect_agent_cta_schedule_tour" for a null click action, so those two parts are never
     * null.
     */
    private static EventBuilder _lambda$static$260(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), input.getPageType(),
                input.getModalName() != null ? input.getModalName() : "connect_agent",
                input.getClickAction() != null ? input.getClickAction() : "connect_agent_cta_schedule_tour");
    }

    private static EventBuilder _lambda$static$261(AnalyticEvent input, Analytics analytics) {
        // Unlike _lambda$static$259, the site section here is appended without a null check.
        String connectedAgent = input.getBrandExperience() + ":" + input.getPageType() + ":" + input.getConversionType() + ":" + input.getSiteSection();
        // Site section "for_sale", page "ldp", date "d" and action "a" give
        // "for_sale:ldp:schedule_tour:d:a". leadPlacement below concatenates section and linkName
        // with no separator.
        String linkName = input.getSiteSection() + ":" + input.getPageType() + ":schedule_tour:" + input.getBookingDateCurrentDate() + ":" + input.getClickAction();

        return analytics.trackEvent("forSaleAgentConnection")
                .addProperty("connectedAgent", connectedAgent)
                .addProperty("linkName", linkName)
                .addProperty("leadPlacement", input.getSiteSection() + input.getLinkName())
                .addProperty("advertiserId", input.getAgentAssignmentFulFillmentId())
                .addProperty("assignmentId", input.getAgentAssignmentId())
                .setContextProperties(input.getTrackingParams())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * PCX_LDP_PRE_REQUEST_TOUR puts the modal trigger in the position slot of the four-part
     * helper.
     */
    private static EventBuilder _lambda$static$262(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), input.getPageType(), input.getModalTrigger(), input.getClickAction());
    }

    /**
     * PCX_LDP_PRE_MODAL_IMPRESSION sends modal name and trigger unchanged.
     */
    private static EventBuilder _lambda$static$263(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("modalImpression").addProperty("modalName", input.getModalName()).addProperty("modalTrigger", input.getModalTrigger()).mergeWithLastPage().withSuperProperties();
    }

    /**
     * CONNECTED_AGENT_FLAG_EVENT sends agentConnected with the flag as its only event field.
     */
    private static EventBuilder _lambda$static$264(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("agentConnected").addProperty("agentConnectedFlag", input.getConnectedAgentFlag()).mergeWithLastPage().withSuperProperties();
    }

    /**
     * PCX_POST_CONNECTED_ABANDONMENT builds linkName from section and page type plus
     * ":schedule_tour:close"; for example, "for_sale" and "ldp" give
     * "for_sale:ldp:schedule_tour:close".
     */
    private static EventBuilder _lambda$static$265(AnalyticEvent input, Analytics analytics) {
        String linkName = input.getSiteSection() + ":" + input.getPageType() + ":schedule_tour:close";

        return analytics.trackEvent("agentConnectionAbandonment")
                .addProperty("linkName", linkName)
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * PCX_SHARE_CLICK skips a null section or page type together with its colon. For example,
     * section "for_sale", no page type and linkName "x" give "for_sale:x:connect_agent_cta_chat".
     */
    private static EventBuilder _lambda$static$266(AnalyticEvent input, Analytics analytics) {
        StringBuilder linkName = new StringBuilder();
        if (input.getSiteSection() != null) linkName.append(input.getSiteSection()).append(":");
        if (input.getPageType() != null) linkName.append(input.getPageType()).append(":");
        linkName.append(input.getLinkName()).append(":").append("connect_agent_cta_chat");

        return analytics.trackEvent("click").addProperty("linkName", linkName.toString()).mergeWithLastPage().withSuperProperties();
    }

    /**
     * MENU_TAP_ASSIGNED_AGENT uses the two-part menu form.
     */
    private static EventBuilder _lambda$static$267(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getPosition(), input.getMenuItem());
    }

    /**
     * PCX_ASK_MY_AGENT_MODAL_IMPRESSION sends modal name and trigger unchanged.
     */
    private static EventBuilder _lambda$static$268(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("modalImpression").addProperty("modalName", input.getModalName()).addProperty("modalTrigger", input.getModalTrigger()).mergeWithLastPage().withSuperProperties();
    }

    /**
     * SRP_MAP_SEARCH_HERE_BUTTON_CLICK takes all four linkName parts from the event.
     */
    private static EventBuilder _lambda$static$269(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), input.getPageType(), input.getPosition(), input.getClickAction());
    }

    /**
     * PDP_ADDITIONAL_INFO_BUYER_PHONE_NUMBER uses the "not_for_sale:ldp" prefix.
     */
    private static EventBuilder _lambda$static$27(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "not_for_sale:ldp", input.getPosition(), input.getClickAction());
    }

    /**
     * GET_DIRECTIONS gives a null linkName when the site section is null; otherwise it is the
     * section, a colon and the event's linkName.
     */
    private static EventBuilder _lambda$static$270(AnalyticEvent input, Analytics analytics) {
        String linkName = null;
        if (input.getSiteSection() != null) {
            linkName = input.getSiteSection() + ":" + input.getLinkName();
        }
        return analytics.trackEvent("click").addProperty("linkName", linkName).mergeWithLastPage().withSuperProperties();
    }

    /**
     * AGENT_PROFILE_OR_BROKER_WEBLINK_CLICK fixes "ldp" as the page type.
     */
    private static EventBuilder _lambda$static$271(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), "ldp", input.getPosition(), input.getClickAction());
    }

    /**
     * PHOTO_GALLERY_HERO_IMAGE takes all four parts from the event.
     */
    private static EventBuilder _lambda$static$272(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), input.getPageType(), input.getPosition(), input.getClickAction());
    }

    /**
     * Registered for PHOTO_GALLERY_CAT_TAB.
     */
    private static EventBuilder _lambda$static$273(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), input.getPageType(), input.getPosition(), input.getClickAction());
    }

    /**
     * Registered for PHOTO_GALLERY_CAT_TAB_INFO_OPEN.
     */
    private static EventBuilder _lambda$static$274(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), input.getPageType(), input.getPosition(), input.getClickAction());
    }

    /**
     * Registered for PHOTO_GALLERY_CAT_TAB_INFO_CLOSE; the open and close builders differ only
     * through the event's click action.
     */
    private static EventBuilder _lambda$static$275(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), input.getPageType(), input.getPosition(), input.getClickAction());
    }

    private static EventBuilder _lambda$static$276(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), input.getPageType(), input.getPosition(), input.getClickAction());
    }

    /**
     * LDP_ADDITIONAL_INFO_CAT_VIEW_MORE takes all four parts from the event.
     */
    private static EventBuilder _lambda$static$277(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), input.getPageType(), input.getPosition(), input.getClickAction());
    }

    /**
     * LDP_ILS_SOURCE_LINK_CLICK passes site section, position and click action to the three-part
     * helper, with no page type.
     */
    private static EventBuilder _lambda$static$278(AnalyticEvent input, Analytics analytics) {
            return sendClickAnalyticEventWithLinkName(analytics, input.getSiteSection(), input.getPosition(), input.getClickAction());
    }

    /**
     * LDP_FOR_RENT_THREE_D_TOUR_SELECTION passes site section and position as the two parts, so
     * the click action is not in linkName.
     */
    private static EventBuilder _lambda$static$279(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEventWithLinkName(analytics, input.getSiteSection(), input.getPosition());
    }

    /**
     * SLIDE_MENU_MORTGAGE_LINKS_TOGGLE fixes "srp" as the first of three parts.
     */
    private static EventBuilder _lambda$static$28(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "srp", input.getPosition(), input.getClickAction());
    }

    /**
     * LDP_FOR_RENT_THREE_D_TOUR_SELECTION_VIEW_TOUR uses the same three parts as the ILS source
     * link builder.
     */
    private static EventBuilder _lambda$static$280(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEventWithLinkName(analytics, input.getSiteSection(), input.getPosition(), input.getClickAction());
    }

    /**
     * RENTAL_FLOOR_PLAN_TAB_SELECTED takes all four parts from the event.
     */
    private static EventBuilder _lambda$static$281(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), input.getPageType(), input.getPosition(), input.getClickAction());
    }

    /**
     * Registered for RENTAL_FLOOR_PLAN_SHOW_MORE_FLOOR_PLANS_CLICK.
     */
    private static EventBuilder _lambda$static$282(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), input.getPageType(), input.getPosition(), input.getClickAction());
    }

    /**
     * Registered for RENTAL_FLOOR_PLAN_IMAGE_THUMB_NAIL_CLICK.
     */
    private static EventBuilder _lambda$static$283(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), input.getPageType(), input.getPosition(), input.getClickAction());
    }

    /**
     * Registered for RENTAL_FLOOR_PLAN_LEAD_CTA_EMAIL.
     */
    private static EventBuilder _lambda$static$284(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), input.getPageType(), input.getPosition(), input.getClickAction());
    }

    /**
     * ON_BOARDING_PAGE_LOAD ignores the event and tracks "on_boarding:location".
     */
    private static EventBuilder _lambda$static$285(AnalyticEvent input, Analytics analytics) {
        return analytics.trackPage("on_boarding:location").withSuperProperties();
    }

    /**
     * ON_BOARDING_PAGE_FOR_SALE_TAB_CLICK uses the onboarding page name as the first part.
     */
    private static EventBuilder _lambda$static$286(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "on_boarding:location", input.getPosition(), input.getClickAction());
    }

    /**
     * Registered for ON_BOARDING_PAGE_FOR_RENT_TAB_CLICK.
     */
    private static EventBuilder _lambda$static$287(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "on_boarding:location", input.getPosition(), input.getClickAction());
    }

    /**
     * Registered for ON_BOARDING_PAGE_CURRENT_LOCATION_FAB_CLICK.
     */
    private static EventBuilder _lambda$static$288(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "on_boarding:location", input.getPosition(), input.getClickAction());
    }

    /**
     * Registered for ON_BOARDING_PAGE_COMMUTE_FAB_CLICK.
     */
    private static EventBuilder _lambda$static$289(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "on_boarding:location", input.getPosition(), input.getClickAction());
    }

    /**
     * MONTHLY_COST_CARD_COLLAPSED uses the four-part form with "ldp".
     */
    private static EventBuilder _lambda$static$29(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), "ldp", input.getPosition(), input.getClickAction());
    }

    /**
     * ASK_ABOUT_THIS_PROPERTY_CLICK uses PropertyStatus.for_sale.name(), the constant's name
     * "for_sale", as the site section part, ignoring the event's section.
     */
    private static EventBuilder _lambda$static$290(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, PropertyStatus.for_sale.name(), "ldp", input.getPosition(), input.getClickAction());
    }

    /**
     * LDP_COMMUNITY_VIDEO_TOUR_CLICK lowercases the page name enum constant with the default
     * locale, so a constant named LDP gives "ldp". getPageName must be non-null.
     */
    private static EventBuilder _lambda$static$291(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), input.getPageName().name().toLowerCase(), input.getPosition(), input.getClickAction());
    }

    /**
     * MAY_ALSO_LIKE_IMPRESSION names the modal with the position after "mal_"; for example,
     * "for_sale" and 2 give "for_sale:mal_2".
     */
    private static EventBuilder _lambda$static$292(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("modalImpression").addProperty("modalName", input.getSiteSection() + ":mal_" + input.getMalPostion()).addProperty("modalTrigger", LegacyStringKeyConverters.toLinkName(input.getModalTrigger(), input.getSiteSection())).mergeWithLastPage().withSuperProperties();
    }

    /**
     * YMAL_DISMISS_CLICK ends linkName with ":close", for example "for_sale:mal_2:close".
     */
    private static EventBuilder _lambda$static$293(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("click").addProperty("linkName", input.getSiteSection() + ":mal_" + input.getMalPostion() + ":close").mergeWithLastPage().withSuperProperties();
    }

    /**
     * FLOOD_DETAILS_IMPRESSION names the modal "<section>:flood_factor". The trigger is the
     * section and page type followed by ":surroundings:flood_factor_learn_more".
     */
    private static EventBuilder _lambda$static$294(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("modalImpression").addProperty("modalName", input.getSiteSection() + ":flood_factor").addProperty("modalTrigger", input.getSiteSection() + ":" + input.getPageType() + ":surroundings:flood_factor_learn_more").mergeWithLastPage().withSuperProperties();
    }

    /**
     * LDP_PHOTO_FIRST_3D_TOUR joins site section and linkName with a colon.
     */
    private static EventBuilder _lambda$static$295(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("click").addProperty("linkName", input.getSiteSection() + ":" + input.getLinkName()).mergeWithLastPage().withSuperProperties();
    }

    /**
     * LDP_PHOTO_FIRST_VIRTUAL_TOUR uses the same colon join.
     */
    private static EventBuilder _lambda$static$296(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("click").addProperty("linkName", input.getSiteSection() + ":" + input.getLinkName()).mergeWithLastPage().withSuperProperties();
    }

    /**
     * CO_BUYER_ADD_COLLABORATOR_ACCOUNT sends linkName with pageState and pageType.
     */
    private static EventBuilder _lambda$static$297(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("click").addProperty("linkName", input.getLinkName()).addProperty("pageState", input.getPageState()).addProperty("pageType", input.getPageType()).mergeWithLastPage().withSuperProperties();
    }

    /**
     * CO_BUYER_INVITE_CLICK sends linkName with modal name and trigger in one click.
     */
    private static EventBuilder _lambda$static$298(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("click").addProperty("linkName", input.getLinkName()).addProperty("modalName", input.getModalName()).addProperty("modalTrigger", input.getModalTrigger()).mergeWithLastPage().withSuperProperties();
    }

    /**
     * CO_BUYER_INVITE_IMPRESSION sends modal name and trigger unchanged.
     */
    private static EventBuilder _lambda$static$299(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("modalImpression").addProperty("modalName", input.getModalName()).addProperty("modalTrigger", input.getModalTrigger()).mergeWithLastPage().withSuperProperties();
    }

    /**
     * OPEN_HOUSE_CARD_COLLAPSED uses the four-part form with "ldp".
     */
    private static EventBuilder _lambda$static$3(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), "ldp", input.getPosition(), input.getClickAction());
    }

    /**
     * Registered for MONTHLY_COST_CARD_EXPANDED; only the click action differs from the collapsed
     * builder.
     */
    private static EventBuilder _lambda$static$30(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), "ldp", input.getPosition(), input.getClickAction());
    }

    /**
     * FTUE_QUESTIONNAIRE_CLAIM_HOME_EVENT sends claimHome like _lambda$static$239, plus
     * dynamicElements.
     */
    private static EventBuilder _lambda$static$300(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("claimHome").addProperty("linkName",input.getLinkName()).addProperty("dynamicElements",input.getDynamicElements()).addProperty("propertyID",input.getPropertyId()).addProperty("mprId",input.getMprId()).mergeWithLastPage().withSuperProperties();
    }

    /**
     * SRP_FILTERS_3D_TOURS_CLICK sends no linkName, only siteSection and pageType.
     */
    private static EventBuilder _lambda$static$301(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("siteSection", input.getSiteSection())
                .addProperty("pageType", input.getPageType())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * AF_DEEP_LINK_SUCCESS sends the original link, the resolved link and the status, calling
     * withSuperProperties before mergeWithLastPage.
     */
    private static EventBuilder _lambda$static$302(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("afDeepLinkResponseSuccess")
                .addProperty("originalDeepLink", input.getAFOriginalDeepLink())
                .addProperty("resolvedDeepLink", input.getAFResolvedDeepLink())
                .addProperty("deepLinkStatus", input.getAFDeepLinkStatus())
                .withSuperProperties().mergeWithLastPage();
    }

    /**
     * AF_DEEP_LINK_FAILURE sends the same three properties under the failure event name.
     */
    private static EventBuilder _lambda$static$303(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("afDeepLinkResponseFailure").addProperty("originalDeepLink", input.getAFOriginalDeepLink())
                .addProperty("resolvedDeepLink", input.getAFResolvedDeepLink())
                .addProperty("deepLinkStatus", input.getAFDeepLinkStatus())
                .withSuperProperties().mergeWithLastPage();
    }

    /**
     * GRANULAR_NOTIFICATION_SETTINGS_PAGE_LOAD tracks a fixed page and attaches the tracking
     * params.
     */
    private static EventBuilder _lambda$static$304(AnalyticEvent input, Analytics analytics) {
        return analytics.trackPage("granular_notification_settings").withSuperProperties().setContextProperties(input.getTrackingParams());
    }

    /**
     * The push variant appends ":push" to the same base page name.
     */
    private static EventBuilder _lambda$static$305(AnalyticEvent input, Analytics analytics) {
        return analytics.trackPage("granular_notification_settings:push").withSuperProperties().setContextProperties(input.getTrackingParams());
    }

    /**
     * The in-app variant appends ":in_app".
     */
    private static EventBuilder _lambda$static$306(AnalyticEvent input, Analytics analytics) {
        return analytics.trackPage("granular_notification_settings:in_app").withSuperProperties().setContextProperties(input.getTrackingParams());
    }

    /**
     * The email variant appends ":email".
     */
    private static EventBuilder _lambda$static$307(AnalyticEvent input, Analytics analytics) {
        return analytics.trackPage("granular_notification_settings:email").withSuperProperties().setContextProperties(input.getTrackingParams());
    }

    /**
     * LDP_FOR_RENT_VERIFIED_BADGE_CLICKED builds the four-part linkName inline, with super
     * properties before the merge.
     */
    private static EventBuilder _lambda$static$308(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", TrackingValueUtil.joinFourParts(input.getSiteSection(), input.getPageType(), input.getPosition(), input.getClickAction()))
                .withSuperProperties().mergeWithLastPage();
    }

    /**
     * LDP_FOR_RENT_VERIFIED_BOTTOM_SHEET_IMPRESSION builds modalName and modalTrigger the same way
     * as _lambda$static$109.
     */
    private static EventBuilder _lambda$static$309(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("modalImpression")
                .addProperty("modalName", input.getSiteSection() + ":" + input.getPageType() + ":" + input.getModalName())
                .addProperty("modalTrigger", TrackingValueUtil.joinFourParts(input.getSiteSection(), input.getPageType(), input.getPosition(), input.getModalTrigger()))
                .withSuperProperties().mergeWithLastPage();
    }

    /**
     * DESCRIPTION_CARD_COLLAPSED uses the four-part form with "ldp".
     */
    private static EventBuilder _lambda$static$31(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), "ldp", input.getPosition(), input.getClickAction());
    }

    /**
     * LDP_FOR_RENT_VERIFIED_BOTTOM_SHEET_DISMISSED has the same body as the badge click.
     */
    private static EventBuilder _lambda$static$310(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", TrackingValueUtil.joinFourParts(input.getSiteSection(), input.getPageType(), input.getPosition(), input.getClickAction()))
                .withSuperProperties().mergeWithLastPage();
    }

    /**
     * AGENT_PROFILE_VIEW_PROPOSAL_CLICK sends dynamicModules unchanged and dynamicElements with
     * the "dynamicModules:" prefix.
     */
    private static EventBuilder _lambda$static$311(AnalyticEvent input, Analytics analytics) {
            return analytics.trackEvent("click")
                    .addProperty("linkName", input.getLinkName())
                    .addProperty("dynamicModules",input.getDynamicModules())
                    .addProperty("dynamicElements", "dynamicModules:" + input.getDynamicModules())
                    .withSuperProperties().mergeWithLastPage();
    }

    /**
     * AGENT_PROFILE_LEAD_FORM_CTA_CLICK_ACTION has the same properties as the view-proposal click.
     */
    private static EventBuilder _lambda$static$312(AnalyticEvent input, Analytics analytics) {
            return analytics.trackEvent("click")
                    .addProperty("linkName", input.getLinkName())
                    .addProperty("dynamicModules",input.getDynamicModules())
                    .addProperty("dynamicElements", "dynamicModules:" + input.getDynamicModules())
                    .withSuperProperties()
                    .mergeWithLastPage();
    }

    /**
     * AGENT_PROFILE_LEAD_FORM_MODAL_CLOSE has the same properties again.
     */
    private static EventBuilder _lambda$static$313(AnalyticEvent input, Analytics analytics) {
            return analytics.trackEvent("click")
                    .addProperty("linkName", input.getLinkName())
                    .addProperty("dynamicModules",input.getDynamicModules())
                    .addProperty("dynamicElements", "dynamicModules:" + input.getDynamicModules())
                    .withSuperProperties().mergeWithLastPage();
    }

    /**
     * DISCOVER_COMPONENT_IMPRESSION adds dynamicElements with the "dynamicModules:" prefix and
     * componentName after the chain.
     */
    private static EventBuilder _lambda$static$314(AnalyticEvent input, Analytics analytics) {
        final EventBuilder builder = analytics.trackEvent("componentImpression")
                .mergeWithLastPage()
                .withSuperProperties();
            builder.addProperty("dynamicElements", "dynamicModules:" + input.getDynamicModules());
            builder.addProperty("componentName", input.getComponentName());
            return builder;
    }

    /**
     * DISCOVER_CLICK_EVENT adds four event fields after the chain, relying on in-place change.
     */
    private static EventBuilder _lambda$static$315(AnalyticEvent event, Analytics analytics) {
        EventBuilder eventBuilder = analytics.trackEvent("click")
                .mergeWithLastPage()
                .withSuperProperties();
        eventBuilder.addProperty("componentName", event.getComponentName());
        eventBuilder.addProperty("linkName", event.getLinkName());
        eventBuilder.addProperty("searchQuery", event.getSearchQuery());
        eventBuilder.addProperty("orientation", event.getOrientation());
        return eventBuilder;
    }

    /**
     * DISCOVER_SEARCH_EVENT sends searchType and searchCategory from their own getters, unlike the
     * seller search, which reuses the search method for both.
     */
    private static EventBuilder _lambda$static$316(AnalyticEvent event, Analytics analytics){
    return analytics.trackEvent("search")
             .addProperty("linkName", event.getLinkName())
             .addProperty("searchCategory", event.getSearchCategory())
             .addProperty("searchQuery", event.getSearchQuery())
             .addProperty("searchType", event.getSearchType())
             .mergeWithLastPage()
             .withSuperProperties();
     }

    /**
     * DISCOVER_FEED_LOW_RESULTS sends "results" with linkName only.
     */
    private static EventBuilder _lambda$static$317(AnalyticEvent event, Analytics analytics){
        return analytics.trackEvent("results")
                .addProperty("linkName", event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * This builder and the next two read nothing from the event.
     */
    private static EventBuilder _lambda$static$318(AnalyticEvent event, Analytics analytics){
        return analytics.trackEvent("pushNotificationReceived")
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * Same shape as _lambda$static$318 under the opened event name.
     */
    private static EventBuilder _lambda$static$319(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("pushNotificationOpened")
            .mergeWithLastPage()
            .withSuperProperties();
    }

/**
 * DESCRIPTION_CARD_EXPANDED is the expanded counterpart of _lambda$static$31.
 */
private static EventBuilder _lambda$static$32(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    /**
     * Same shape as _lambda$static$318 under the dismissed event name.
     */
    private static EventBuilder _lambda$static$320(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("pushNotificationDismissed")
                    .mergeWithLastPage()
                    .withSuperProperties();
    }

    /**
     * NOTIFICATION_SETTINGS_STATUS sends the OS-level status and the opt-in frequency.
     */
    private static EventBuilder _lambda$static$321(AnalyticEvent event, Analytics analytics){

        return analytics.trackEvent("notificationSettingsStatus")
            .addProperty("notificationOSLevelStatus", event.getNotificationOSLevelStatus())
            .addProperty("notificationOptInFrequency", event.getNotificationOptInFrequency())
            .mergeWithLastPage()
            .withSuperProperties();
    }

    /**
     * MAP_OPTIONS_APPLY_CTA_CLICK sends getDynamicModules under dynamicElements, with "" for null.
     */
    private static EventBuilder _lambda$static$322(AnalyticEvent event, Analytics analytics) {
    return analytics.trackEvent("click")
        .addProperty("linkName", event.getLinkName())
        .addProperty("dynamicElements", event.getDynamicModules() == null? "" : event.getDynamicModules())
        .withSuperProperties().mergeWithLastPage();
    }

    /**
     * MAP_OPTIONS_LEGEND_CLOSE_CLICK has the same body as the apply click.
     */
    private static EventBuilder _lambda$static$323(AnalyticEvent event, Analytics analytics) {
    return analytics.trackEvent("click")
        .addProperty("linkName", event.getLinkName())
        .addProperty("dynamicElements", event.getDynamicModules() == null? "" : event.getDynamicModules())
        .withSuperProperties().mergeWithLastPage();
    }

    /**
     * PARCEL_PIN_CLICK_PROPERTY_CARD_SHOWN sends "" for a null property type and "unknown" for a
     * null listing id.
     */
    private static EventBuilder _lambda$static$324(AnalyticEvent event, Analytics analytics){
    return analytics.trackEvent("mapMiniCardImpression")
            .addProperty("propertyType", event.getPropertyType() == null ? "" : event.getPropertyType())
        .addProperty("listingId", event.getListingID() != null  ? event.getListingID() : "unknown")
        .withSuperProperties().mergeWithLastPage();
    }

    /**
     * LISTING_IMPRESSION uses the same fallbacks plus numExpandedSearchResults.
     */
    private static EventBuilder _lambda$static$325(AnalyticEvent event, Analytics analytics){
        return analytics.trackEvent("listingImpression")
            .addProperty("propertyType", event.getPropertyType() == null ? "" : event.getPropertyType())
            .addProperty("listingId", event.getListingID() != null  ? event.getListingID() : "unknown")
            .addProperty("numExpandedSearchResults", event.getExpandedSearchResults())
            .withSuperProperties().mergeWithLastPage();
    }

    /**
     * DISCOVER_LISTING_IMPRESSION also falls back to "unknown" for a null position and adds
     * componentName.
     */
    private static EventBuilder _lambda$static$326(AnalyticEvent event, Analytics analytics){
        return analytics.trackEvent("listingImpression")
                .addProperty("propertyType", event.getPropertyType() == null ? "" : event.getPropertyType())
                .addProperty("listingId", event.getListingID() != null  ? event.getListingID() : "unknown")
                .addProperty("position", event.getPosition() != null  ? event.getPosition() : "unknown")
                .addProperty("componentName", event.getComponentName())
                .withSuperProperties().mergeWithLastPage();
    }

    /**
     * DISCOVER_LISTING_CLICK sends listingClick with position (or "unknown") and componentName
     * only.
     */
    private static EventBuilder _lambda$static$327(AnalyticEvent event, Analytics analytics){
        return analytics.trackEvent("listingClick")
                .addProperty("position", event.getPosition() != null  ? event.getPosition() : "unknown")
                .addProperty("componentName", event.getComponentName())
                .withSuperProperties().mergeWithLastPage();
    }

    /**
     * PROPERTY_CARD_CLICK sends linkName with a listing id that falls back to "unknown".
     */
    private static EventBuilder _lambda$static$328(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .addProperty("listingId", event.getListingID() != null  ? event.getListingID() : "unknown")
                .withSuperProperties().mergeWithLastPage();
    }

    /**
     * CLICK_LISTING_CARD sends listingClick with the search context. getResultCount must be
     * non-null, a null listing or property id becomes "unknown", and the chain has no last-page
     * merge.
     */
    private static EventBuilder _lambda$static$329(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("listingClick")
                .addProperty("searchId", event.getSearchId())

                .addProperty("searchResults", event.getResultCount().toString())
                .addProperty("city", event.getSearchCity())
                .addProperty("searchCityState", event.getSearchCityState())
                .addProperty("state",event.getSearchState())
                .addProperty("zip",event.getSearchZipCode())
                .addProperty("searchCounty", event.getSearchCounty())
                .addProperty("searchMinPrice", event.getSearchMinPrice())
                .addProperty("searchMaxPrice", event.getSearchMaxPrice())
                .addProperty("sortResults", event.getSortOrder())
                .addProperty("pageType",event.getPageType())
                .addProperty("siteSection", event.getSiteSection())
                .addProperty("linkName",event.getLinkName())
                .addProperty("listingId", event.getListingID() != null  ? event.getListingID() : "unknown" )
                .addProperty("propertyId", event.getPropertyId() != null ? event.getPropertyId() : "unknown")
                .addProperty("srpViewType", event.getSrpViewType())
                .addProperty("propertyStatus", event.getSrpPropertyStatus())
                .addProperty("assetId", event.getAssetId())
                .addProperty("searchRank", event.getSearchRank())
            .withSuperProperties();
    }

    /**
     * Takes the same arguments as _lambda$static$32.
     */
    private static EventBuilder _lambda$static$33(AnalyticEvent event, Analytics analytics) {
        // Registered for NEIGHBOURHOOD_CARD_COLLAPSED.
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    /**
     * TAP_ON_PROMOTED_MAP_PIN sends linkName, listing id (or "unknown") and dynamicElements.
     */
    private static EventBuilder _lambda$static$330(AnalyticEvent event, Analytics analytics) {
    return analytics.trackEvent("click")
        .addProperty("linkName", event.getLinkName())
        .addProperty("listingId", event.getListingID() != null  ? event.getListingID() : "unknown")
        .addProperty("dynamicElements", event.getDynamicElements())
        .withSuperProperties().mergeWithLastPage();
    }

    /**
     * TAP_ON_PROMOTED_MAP_CARD has the same body as the map pin builder.
     */
    private static EventBuilder _lambda$static$331(AnalyticEvent event, Analytics analytics) {
    return analytics.trackEvent("click")
        .addProperty("linkName", event.getLinkName())
        .addProperty("listingId", event.getListingID() != null  ? event.getListingID() : "unknown")
        .addProperty("dynamicElements", event.getDynamicElements())
        .withSuperProperties().mergeWithLastPage();
    }

    /**
     * MARKET_HOTNESS_CLICK sends getDynamicModules under dynamicElements with no prefix and no
     * null substitute.
     */
    private static EventBuilder _lambda$static$332(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
        .addProperty("linkName", event.getLinkName())
        .addProperty("dynamicElements", event.getDynamicModules())
        .withSuperProperties().mergeWithLastPage();
        }

    /**
     * MARKET_HOTNESS_MODAL_IMPRESSION adds the same dynamicElements value to the modal pair.
     */
    private static EventBuilder _lambda$static$333(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("modalImpression")
       .addProperty("modalName", event.getModalName())
        .addProperty("modalTrigger", event.getModalTrigger())
        .addProperty("dynamicElements", event.getDynamicModules())
        .withSuperProperties().mergeWithLastPage();
    }

    /**
     * NEIGHBORHOOD_CLICK has the same body as the market hotness click.
     */
    private static EventBuilder _lambda$static$334(AnalyticEvent event, Analytics analytics) {
    return analytics.trackEvent("click")
        .addProperty("linkName", event.getLinkName())
        .addProperty("dynamicElements", event.getDynamicModules())
        .withSuperProperties().mergeWithLastPage();
    }

   /**
    * NEIGHBORHOOD_MODAL_IMPRESSION has the same body as the market hotness modal.
    */
   private static EventBuilder _lambda$static$335(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("modalImpression")
       .addProperty("modalName", event.getModalName())
        .addProperty("modalTrigger", event.getModalTrigger())
        .addProperty("dynamicElements", event.getDynamicModules())
        .withSuperProperties().mergeWithLastPage();
    }

    /**
     * NEIGHBORHOOD_HOMES_CLICK has the same body as the neighborhood click.
     */
    private static EventBuilder _lambda$static$336(AnalyticEvent event, Analytics analytics) {
    return analytics.trackEvent("click")
            .addProperty("linkName", event.getLinkName())
        .addProperty("dynamicElements", event.getDynamicModules())
            .withSuperProperties()
        .mergeWithLastPage();
    }

    /**
     * TOP_HAP_PROMOTION_IMPRESSION sends modal name and trigger unchanged.
     */
    private static EventBuilder _lambda$static$337(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("modalImpression")
                .addProperty("modalName", event.getModalName())
                .addProperty("modalTrigger", event.getModalTrigger())
                .withSuperProperties().mergeWithLastPage();
    }

    /**
     * TOP_HAP_PROMOTION_CTA_CLICK sends a linkName-only click.
     */
    private static EventBuilder _lambda$static$338(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .withSuperProperties().mergeWithLastPage();
    }

    /**
     * TOP_HAP_PROMOTION_DISMISSED_CLICK has the same body as the CTA click.
     */
    private static EventBuilder _lambda$static$339(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .withSuperProperties().mergeWithLastPage();
    }

    /**
     * Registered for NEIGHBOURHOOD_CARD_EXPANDED.
     */
    private static EventBuilder _lambda$static$34(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    /**
     * REGISTRATION_GATE_MODAL_IMPRESSION sends modal name and trigger unchanged.
     */
    private static EventBuilder _lambda$static$340(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("modalImpression")
                .addProperty("modalName", event.getModalName())
                .addProperty("modalTrigger", event.getModalTrigger())
                .withSuperProperties().mergeWithLastPage();
    }

    /**
     * Fields from getAdditionalData() are added with addProperties, after abTestIdExposure and
     * featureKey.
     */
    private static EventBuilder _lambda$static$341(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("expExposure")
                .addProperty("abTestIdExposure", event.getAbTestId())
                .addProperty("featureKey", event.getFeatureKey())
                .addProperties(event.getAdditionalData())
                .withSuperProperties().mergeWithLastPage();
    }

    /**
     * LDP_PROMOTED_LISTINGS_VIEW_PROFILE_CLICK sends a linkName-only click.
     */
    private static EventBuilder _lambda$static$342(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * RCS_AGENT_PROFILES_MODAL_APPEARS sends modal name and trigger unchanged.
     */
    private static EventBuilder _lambda$static$343(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("modalImpression")
                .addProperty("modalName", event.getModalName())
                .addProperty("modalTrigger", event.getModalTrigger())
                .withSuperProperties()
                .mergeWithLastPage();
    }

    /**
     * RCS_USER_CLICKS_A_VIEW_PROPOSAL sends the module pair with the "dynamicModules:" prefix on
     * dynamicElements.
     */
    private static EventBuilder _lambda$static$344(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .addProperty("dynamicModules", event.getDynamicModules())
                .addProperty("dynamicElements", "dynamicModules:" + event.getDynamicModules())
                .withSuperProperties().mergeWithLastPage();
    }

    /**
     * RCS_CONTACT_FORM_MODAL_APPEARS combines the modal pair with the module pair.
     */
    private static EventBuilder _lambda$static$345(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("modalImpression")
                .addProperty("modalName", event.getModalName())
                .addProperty("modalTrigger", event.getModalTrigger())
                .addProperty("dynamicModules", event.getDynamicModules())
                .addProperty("dynamicElements", "dynamicModules:" + event.getDynamicModules())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * RCS_USER_CLOSE_MODAL sends linkName, the modal pair and the module pair.
     */
    private static EventBuilder _lambda$static$346(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .addProperty("modalName", event.getModalName())
                .addProperty("modalTrigger", event.getModalTrigger())
                .addProperty("dynamicModules", event.getDynamicModules())
                .addProperty("dynamicElements", "dynamicModules:" + event.getDynamicModules())
                .withSuperProperties().mergeWithLastPage();
    }

    /**
     * RCS_USER_CLICKS_ON_CONNECT_BUTTON has the same properties as the view-proposal click.
     */
    private static EventBuilder _lambda$static$347(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .addProperty("dynamicModules", event.getDynamicModules())
                .addProperty("dynamicElements", "dynamicModules:" + event.getDynamicModules())
                .withSuperProperties().mergeWithLastPage();
    }

    /**
     * RCS_SUBMITS_LEAD_FORM sends notForSaleLead with forSaleLeads and rentalLeads as null, and
     * takes sellersMarketplacePartners from the event rather than from a literal.
     */
    private static EventBuilder _lambda$static$348(AnalyticEvent event, Analytics analytics) {
        EventBuilder eventBuilder = analytics.trackEvent("notForSaleLead")
                .addProperty("notForSaleLeads", event.getNotForSaleLeads())
                .addProperty("forSaleLeads", null)
                .addProperty("rentalLeads", null)
                .addProperty("dynamicModules", event.getDynamicModules())
                .addProperty("dynamicElements", "dynamicModules:" + event.getDynamicModules())
                .addProperty("leadPlacement", event.getLeadPlacement())
                .addProperty("leadDelivery", event.getLeadDelivery())
                .addProperty("leadAttribute", event.getVeteransLead())
                .addProperty("leadFlow", event.getLeadFlow())
                .addProperty("linkName", event.getLinkName())
                .addProperty("selectionList", event.getSelectionList())
                .addProperty("sellersMarketplacePartners", event.getSellersMarketPlacePartners())
                .setContextProperties(event.getTrackingParams())
                .mergeWithLastPage()
                .withSuperProperties();

        // in_test_mode is added only when the event sets it.
        if (event.getInTestMode() != null) {
            eventBuilder.addProperty("in_test_mode", event.getInTestMode());
        }

        return eventBuilder;
    }

    /**
     * LDP_OPEN_HOUSE_INFO_SECTION_MODULE_IMPRESSION sends dynamicElements as the event holds it.
     */
    private static EventBuilder _lambda$static$349(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("moduleImpression")
                .addProperty("dynamicElements", event.getDynamicElements())
                .withSuperProperties().mergeWithLastPage();
    }

    /**
     * Registered for SCHOOLS_CARD_COLLAPSED.
     */
    private static EventBuilder _lambda$static$35(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    /**
     * LDP_SURROUNDING_CARD_IMPRESSION has the same body as the open-house module impression.
     */
    private static EventBuilder _lambda$static$350(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("moduleImpression")
                .addProperty("dynamicElements", event.getDynamicElements())
                .withSuperProperties().mergeWithLastPage();
    }

    /**
     * PERMIT_HISTORY_MODAL_IMPRESSION sends modal name and trigger unchanged.
     */
    private static EventBuilder _lambda$static$351(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("modalImpression")
                .addProperty("modalName", event.getModalName())
                .addProperty("modalTrigger", event.getModalTrigger())
                .mergeWithLastPage().withSuperProperties();
    }

    /**
     * PERMIT_HISTORY_MODULE_IMPRESSION leaves dynamicElements unset when null instead of sending
     * null.
     */
    private static EventBuilder _lambda$static$352(AnalyticEvent event, Analytics analytics) {
        EventBuilder eventBuilder = analytics.trackEvent("moduleImpression")
                .mergeWithLastPage()
                .withSuperProperties();

        if (event.getDynamicElements() != null) {
            eventBuilder.addProperty("dynamicElements", event.getDynamicElements());
        }

        return eventBuilder;
    }

    /**
     * PERMIT_HISTORY_SHOW_MORE_LESS_CLICK sends a linkName-only click.
     */
    private static EventBuilder _lambda$static$353(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * USER_CHANGES_MARKETING_EMAIL_NOTIFICATION_FREQUENCY sends linkName plus tracking params,
     * without a last-page merge.
     */
    private static EventBuilder _lambda$static$354(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .withSuperProperties().setContextProperties(event.getTrackingParams());
    }

    private static EventBuilder _lambda$static$355(AnalyticEvent event, Analytics analytics) {
        // Any link name not listed below keeps this empty starting value as the event name. The
        // switch on a String throws NullPointerException if getLinkName is null.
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

        // The chosen name becomes the event name and the raw link name is also sent; for example,
        // "marketing_toggle_off" gives an emailMarketingOptOut event with that linkName.
        return analytics.trackEvent(analyticEvent)
                .addProperty("linkName", event.getLinkName())
                .withSuperProperties()
                .setContextProperties(event.getTrackingParams());
    }

    /**
     * SELLERS_VU_LEAD_FORM_CHECKBOX_CLICK builds modalTrigger with toLinkName using the fixed
     * second argument "just_taken_off_market" instead of the site section.
     */
    private static EventBuilder _lambda$static$356(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
            .addProperty("linkName", event.getLinkName())
            .addProperty("modalName", event.getModalName())
            .addProperty("modalTrigger", LegacyStringKeyConverters.toLinkName(event.getModalTrigger(), "just_taken_off_market"))
            .withSuperProperties()
            .mergeWithLastPage();
    }

    /**
     * SELLERS_VU_RCS_COMPONENT_CLICK sends dynamicModules unchanged, with no dynamicElements key.
     */
    private static EventBuilder _lambda$static$357(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .addProperty("dynamicModules", event.getDynamicModules())
                .addProperty("modalName", event.getModalName())
                .addProperty("modalTrigger", event.getModalTrigger())
                .withSuperProperties().mergeWithLastPage();
    }

    /**
     * SELLERS_VU_LEAD_FORM_MODAL_IMPRESSION sends modal name and trigger unchanged.
     */
    private static EventBuilder _lambda$static$358(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("modalImpression")
                .addProperty("modalName", event.getModalName())
                .addProperty("modalTrigger", event.getModalTrigger())
                .withSuperProperties().mergeWithLastPage();
    }

    /**
     * SELLERS_CLAIM_HOME_PARITY_CLICK calls toString on getPageName, so the page name must be
     * non-null.
     */
    private static EventBuilder _lambda$static$359(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .addProperty("pageName", event.getPageName().toString())
                .addProperty("ldpPropertyStatus", event.getLdpPropertyStatus())
                .withSuperProperties().mergeWithLastPage();
    }

    /**
     * Registered for SCHOOLS_CARD_EXPANDED.
     */
    private static EventBuilder _lambda$static$36(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    /**
     * SELLERS_VU_LEAD_FORM_NOT_FOR_SALE_LEAD sends the modal name under both notForSaleLeads and
     * modalName, along with the lead GUID and delivery. getPageName must be non-null.
     */
    private static EventBuilder _lambda$static$360(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("notForSaleLead")
            .addProperty("notForSaleLeads", event.getModalName())
            .addProperty("forSaleLeads", null)
            .addProperty("rentalLeads", null)
            .addProperty("leadPlacement", event.getLeadPlacement())
            .addProperty("linkName", event.getLinkName())
            .addProperty("sellersMarketplacePartners", event.getSellersMarketPlacePartners())
            .addProperty("leadDelivery", event.getLeadDelivery())
            .addProperty("leadGuid", event.getLeadGuid())
            .addProperty("modalName", event.getModalName())
            .addProperty("modalTrigger", event.getModalTrigger())
            .addProperty("pageName", event.getPageName().toString())
            .withSuperProperties().mergeWithLastPage();
    }

    /**
     * Registered for VETERANS_BENEFIT_CARD_COLLAPSED.
     */
    private static EventBuilder _lambda$static$37(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    /**
     * Registered for VETERANS_BENEFIT_CARD_EXPANDED.
     */
    private static EventBuilder _lambda$static$38(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    /**
     * Registered for LDP_SIMILAR_HOMES_CARD_CLICK, a click that reuses the card-toggle shape.
     */
    private static EventBuilder _lambda$static$39(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    /**
     * Registered for OPEN_HOUSE_CARD_EXPANDED.
     */
    private static EventBuilder _lambda$static$4(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    /**
     * Registered for SIMILAR_HOMES_COLLAPSED.
     */
    private static EventBuilder _lambda$static$40(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    /**
     * Registered for SIMILAR_HOMES_EXPANDED.
     */
    private static EventBuilder _lambda$static$41(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    /**
     * Registered for PROPERTY_HISTORY_CARD_COLLAPSED.
     */
    private static EventBuilder _lambda$static$42(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    /**
     * Registered for PROPERTY_HISTORY_CARD_EXPANDED.
     */
    private static EventBuilder _lambda$static$43(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    /**
     * Registered for PROPERTY_HISTORY_PRICE_COLLAPSED.
     */
    private static EventBuilder _lambda$static$44(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    /**
     * Registered for PROPERTY_HISTORY_PRICE_EXPANDED.
     */
    private static EventBuilder _lambda$static$45(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    /**
     * Registered for PROPERTY_HISTORY_TAX_COLLAPSED.
     */
    private static EventBuilder _lambda$static$46(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    /**
     * Registered for PROPERTY_HISTORY_TAX_EXPANDED.
     */
    private static EventBuilder _lambda$static$47(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    /**
     * Registered for PROPERTY_HISTORY_TAX_INFO_COLLAPSED.
     */
    private static EventBuilder _lambda$static$48(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    /**
     * Registered for PROPERTY_HISTORY_TAX_INFO_EXPANDED.
     */
    private static EventBuilder _lambda$static$49(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    /**
     * CHECK_RATES_BUTTON_CLICK uses the four-part form with "ldp".
     */
    private static EventBuilder _lambda$static$5(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    /**
     * Registered for TAX_HISTORY_CARD_COLLAPSED.
     */
    private static EventBuilder _lambda$static$50(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    /**
     * Registered for TAX_HISTORY_CARD_EXPANDED.
     */
    private static EventBuilder _lambda$static$51(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    /**
     * Registered for PRICE_HISTORY_CARD_COLLAPSED.
     */
    private static EventBuilder _lambda$static$52(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    /**
     * Registered for PRICE_HISTORY_CARD_EXPANDED.
     */
    private static EventBuilder _lambda$static$53(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    /**
     * Registered for COMMUTE_CALC_DRIVING.
     */
    private static EventBuilder _lambda$static$54(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    /**
     * Registered for COMMUTE_CALC_TRANSIT.
     */
    private static EventBuilder _lambda$static$55(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    /**
     * Registered for COMMUTE_CALC_WALKING.
     */
    private static EventBuilder _lambda$static$56(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    /**
     * Registered for COMMUTE_CALC_BICYCLING.
     */
    private static EventBuilder _lambda$static$57(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    /**
     * Registered for COMMUTE_CALC_DRIVING_WITH_TRAFFIC.
     */
    private static EventBuilder _lambda$static$58(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(), "ldp", event.getPosition(),
                                      event.getClickAction()
                                     );
    }

    /**
     * Registered for COMMUTE_CALC_TRANSIT_WITH_TRAFFIC.
     */
    private static EventBuilder _lambda$static$59(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(),
                "ldp", event.getPosition(), event.getClickAction());
    }

    /**
     * GET_PREAPPROVED_BUTTON_CLICK uses the four-part form with "ldp".
     */
    private static EventBuilder _lambda$static$6(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(),
                "ldp", event.getPosition(), event.getClickAction());
    }

    /**
     * Registered for COMMUTE_CALC_WALKING_WITH_TRAFFIC.
     */
    private static EventBuilder _lambda$static$60(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(),
                "ldp", event.getPosition(), event.getClickAction());
    }

    /**
     * Registered for COMMUTE_CALC_BICYCLING_WITH_TRAFFIC, the last of the eight commute builders.
     */
    private static EventBuilder _lambda$static$61(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(),
                "ldp", event.getPosition(), event.getClickAction());
    }

    /**
     * LDP_EDIT_MORTGAGE_RATES_ONCE sends calculateMonthlyCost and reads nothing from the event.
     */
    private static EventBuilder _lambda$static$62(final AnalyticEvent event, final Analytics analytics) {
        return analytics.trackEvent("calculateMonthlyCost").mergeWithLastPage().withSuperProperties();
    }

    /**
     * SRP_LOAD builds a page whose name depends on the current view and search property status,
     * then adds up to three rank lists from the search results.
     */
    private static EventBuilder _lambda$static$63(final AnalyticEvent event, final Analytics analytics) {
        final CurrentView currentView = event.getCurrentView();
        final String pageName;

        // Without a current view, the page name is null. With one, it is the site section and page
        // type; for example, "for_sale" and "srp" give "for_sale:srp".
        if (currentView != null) {
            final String siteSection;
            // A null search property status defaults the section to SiteSection.FOR_SALE's value;
            // otherwise the status name goes through toNotForSaleSiteSection.
            if (event.getSearchPropertyStatus() != null) {
                siteSection = LegacyStringKeyConverters.toNotForSaleSiteSection(event.getSearchPropertyStatus().name());
            } else {
                siteSection = SiteSection.FOR_SALE.getValue();
            }
            final String pageType = LegacyStringKeyConverters.toPageType(event.getCurrentView().toString());

            // If either converter returns null, the page name is null rather than a partly built
            // string.
            if (siteSection != null && pageType != null) {
                pageName = siteSection + ":" + pageType;
            } else {
                pageName = null;
            }
        } else {
            pageName = null;
        }

        final List<RealtyEntity> realtyEntities = event.getSearchResults();

        // The three rank strings are checked with isEmpty below, so the TrackingValueUtil builders
        // must not return null.
        final String rentMlsRanks = TrackingValueUtil.buildRentMlsRanks(realtyEntities);
        final String communityLink = TrackingValueUtil.buildSaleListingRanks(realtyEntities);
        final String nhcListingDetail = TrackingValueUtil.buildNewHomeRanks(realtyEntities);

        // withSuperProperties comes first, then the page fields and tracking params. The counts
        // are turned into text or sent as null, and pageType is recomputed from the current view.
        final EventBuilder eventBuilder = analytics.trackPage(pageName).withSuperProperties()
                .addProperty("pageType", (currentView != null) ? LegacyStringKeyConverters.toPageType(currentView.toString()) : null)
                .addProperty("searchId", event.getSearchId())
                .addProperty("searchType", LegacyStringKeyConverters.toSearchType(event.getSearchMethod()))
                .addProperty("srpMapOverlay", event.getSrpMapOverlay())
                .addProperty("hiddenListingCount", (event.getCount() != null) ? event.getCount() + "" : null)
                .addProperty("searchResults", (event.getResultCount() != null) ? event.getResultCount() + "" : null)
                .addProperty("siteSection", event.getSiteSection())
                .setContextProperties(event.getTrackingParams());

        // Added only when present, as text; for example, 12 gives "12".
        if (event.getExpandSearchResultCount() != null) {
            eventBuilder.addProperty("expandedSearchResults", event.getExpandSearchResultCount().toString());
        }
        // Each rank list is added only when non-empty, so a results list with no rent MLS entries
        // leaves listingIdBasic unset.
        if (!rentMlsRanks.isEmpty()) {
            eventBuilder.addProperty("listingIdBasic", rentMlsRanks);
        }
        if (!communityLink.isEmpty()) {
            eventBuilder.addProperty("listingIdBasicoo", communityLink);
        }

        if (!nhcListingDetail.isEmpty()) {
            eventBuilder.addProperty("nhcListingDetail", nhcListingDetail);
        }

        return eventBuilder;
    }

    /**
     * TAP_FILTER derives the page type from the current view, which must be non-null, and puts it
     * in the four-part helper.
     */
    private static EventBuilder _lambda$static$64(final AnalyticEvent event, final Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(),
                LegacyStringKeyConverters.toPageType(event.getCurrentView().toString()), event.getPosition(), event.getClickAction());
    }

    /**
     * REORDER_FILTER takes the page type straight from the event.
     */
    private static EventBuilder _lambda$static$65(final AnalyticEvent event, final Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(),
                event.getPageType(), event.getPosition(), event.getClickAction());
    }

    /**
     * SRP_TAP_SORT has the same body as the reorder builder.
     */
    private static EventBuilder _lambda$static$66(final AnalyticEvent event, final Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(),
                event.getPageType(), event.getPosition(), event.getClickAction());
    }

    /**
     * This method builds the bdp page event including the tracking parameters
     *
     * @param analyticEvent  analytics event
     * @param trackingManager track event
     */
    private static EventBuilder _lambda$static$67(AnalyticEvent analyticEvent, Analytics trackingManager) {
        // The page name, page type and site section are fixed. PropertyStatus.for_sale.name()
        // yields "for_sale", matching the page name's prefix. Common defaults are applied after
        // the fixed keys and before the tracking params, whereas _lambda$static$63 applies them first.
        return trackingManager.trackPage("for_sale:bdp")
                .addProperty("listingClickSource", "ldp")
                .addProperty("searchId", analyticEvent.getSearchId())
                .addProperty("pageType", "bdp")
                .addProperty("siteSection", PropertyStatus.for_sale.name())
                .withSuperProperties()
                .setContextProperties(analyticEvent.getTrackingParams());
    }

    /**
     * Each rank category goes under its own key, and only when non-empty. For example, a result
     * list holding only sale listings sends listingIdBasicoo alone. _lambda$static$69
     * repeats this logic, so keep the two in step.
     */
    private static EventBuilder _lambda$static$68(AnalyticEvent analyticEvent, Analytics analytics) {
        // The rank builders take this list as it is; what a null list does there is up to
        // TrackingValueUtil.
        final List<RealtyEntity> realtyEntities = analyticEvent.getRealtyEntityList();

            EventBuilder trackBuilder = analytics.trackEvent("srpImpression")
                    .mergeWithLastPage()
                    .withSuperProperties();
            // The key "Jumptotop" keeps this capitalization, and the value comes from
            // getEndOfListProperty.
            trackBuilder.addProperty("Jumptotop", analyticEvent.getEndOfListProperty());
            String rentCommunityRanks = TrackingValueUtil.buildRentCommunityRanks(realtyEntities);
            String rentMlsRanks = TrackingValueUtil.buildRentMlsRanks(realtyEntities);
            String saleListingRanks = TrackingValueUtil.buildSaleListingRanks(realtyEntities);
            String showCaseCommunityRank = TrackingValueUtil.buildShowcaseCommunityRanks(realtyEntities);
            String listingOwnerRanks = TrackingValueUtil.buildListingOwnerRanks(realtyEntities);
            String modelRankAndIds = TrackingValueUtil.buildShowcasePlanRanks(realtyEntities);
            if (!rentCommunityRanks.isEmpty()) {
                trackBuilder.addProperty("communityIdBasic", rentCommunityRanks);
            }
            if (!rentMlsRanks.isEmpty()) {
                trackBuilder.addProperty("listingIdBasic", rentMlsRanks);
            }
            if (!saleListingRanks.isEmpty()) {
                trackBuilder.addProperty("listingIdBasicoo", saleListingRanks);
            }
            if (!showCaseCommunityRank.isEmpty()) {
                trackBuilder.addProperty("communityIdShowcase", showCaseCommunityRank);
            }
            if (!listingOwnerRanks.isEmpty()) {
                trackBuilder.addProperty("listingIdAdvantage", listingOwnerRanks);
            }
            if (!modelRankAndIds.isEmpty()) {
                trackBuilder.addProperty("planIdShowcase", modelRankAndIds);
            }
            // The default rank list is computed only when all six category strings are empty, so a
            // list with any categorized entry never sends listingIdDefault.
            if (rentCommunityRanks.isEmpty() && rentMlsRanks.isEmpty() && saleListingRanks.isEmpty() && showCaseCommunityRank.isEmpty() && listingOwnerRanks.isEmpty() && modelRankAndIds.isEmpty()) {
                String listingRank = TrackingValueUtil.buildListingRanks(realtyEntities);
                if (!listingRank.isEmpty()) {
                    trackBuilder.addProperty("listingIdDefault", listingRank);
                }
            }
            return trackBuilder;
    }

    /**
     * Uses the same rank keys and default fallback as _lambda$static$68, plus assetId and, when
     * present, dynamicElements.
     */
    private static EventBuilder _lambda$static$69(AnalyticEvent analyticEvent, Analytics analytics) {
        final List<RealtyEntity> realtyEntities = analyticEvent.getRealtyEntityList();

        EventBuilder trackBuilder = analytics.trackEvent("promotedSrpImpression")
                .mergeWithLastPage()
                .withSuperProperties();
        trackBuilder.addProperty("assetId", analyticEvent.getAssetId());
        trackBuilder.addProperty("Jumptotop", analyticEvent.getEndOfListProperty());
        String rentCommunityRanks = TrackingValueUtil.buildRentCommunityRanks(realtyEntities);
        String rentMlsRanks = TrackingValueUtil.buildRentMlsRanks(realtyEntities);
        String saleListingRanks = TrackingValueUtil.buildSaleListingRanks(realtyEntities);
        String showCaseCommunityRank = TrackingValueUtil.buildShowcaseCommunityRanks(realtyEntities);
        String listingOwnerRanks = TrackingValueUtil.buildListingOwnerRanks(realtyEntities);
        String modelRankAndIds = TrackingValueUtil.buildShowcasePlanRanks(realtyEntities);
        if (!rentCommunityRanks.isEmpty()) {
            trackBuilder.addProperty("communityIdBasic", rentCommunityRanks);
        }
        if (!rentMlsRanks.isEmpty()) {
            trackBuilder.addProperty("listingIdBasic", rentMlsRanks);
        }
        if (!saleListingRanks.isEmpty()) {
            trackBuilder.addProperty("listingIdBasicoo", saleListingRanks);
        }
        if (!showCaseCommunityRank.isEmpty()) {
            trackBuilder.addProperty("communityIdShowcase", showCaseCommunityRank);
        }
        if (!listingOwnerRanks.isEmpty()) {
            trackBuilder.addProperty("listingIdAdvantage", listingOwnerRanks);
        }
        if (!modelRankAndIds.isEmpty()) {
            trackBuilder.addProperty("planIdShowcase", modelRankAndIds);
        }
        if (rentCommunityRanks.isEmpty() && rentMlsRanks.isEmpty() && saleListingRanks.isEmpty() && showCaseCommunityRank.isEmpty() && listingOwnerRanks.isEmpty() && modelRankAndIds.isEmpty()) {
            String listingRank = TrackingValueUtil.buildListingRanks(realtyEntities);
            if (!listingRank.isEmpty()) {
                trackBuilder.addProperty("listingIdDefault", listingRank);
            }
        }
        if (analyticEvent.getDynamicElements() != null) {
            trackBuilder.addProperty("dynamicElements", analyticEvent.getDynamicElements());
        }
        return trackBuilder;
    }

    /**
     * MONTHLY_COST_EDIT_BUTTON_CLICK keeps the four-part form with the site section, unlike the
     * calculator toggles that follow it.
     */
    private static EventBuilder _lambda$static$7(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(),
                "ldp", event.getPosition(), event.getClickAction());
    }

    /**
     * MODULE_IMPRESSION has no last-page merge. linkName and searchId are added after
     * withSuperProperties.
     */
    private static EventBuilder _lambda$static$70(AnalyticEvent event, Analytics analytics) {


        EventBuilder eventBuilder = analytics.trackEvent("moduleImpression").withSuperProperties();
        eventBuilder.addProperty("linkName", event.getLinkName());
        eventBuilder.addProperty("searchId", event.getSearchId());

        return eventBuilder;
    }

    /**
     * NEW_HOMES_RAT_CARD_IMPRESSION sends only dynamicModules under the modal impression name.
     */
    private static EventBuilder _lambda$static$71(AnalyticEvent event, Analytics analytics) {


        return analytics.trackEvent("modalImpression")
                .addProperty("dynamicModules", event.getDynamicModules())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * NEW_HOMES_RAT_LEAD_FORM_IMPRESSION sends modal name and trigger unchanged.
     */
    private static EventBuilder _lambda$static$72(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("modalImpression")
                .addProperty("modalName", event.getModalName())
                .addProperty("modalTrigger", event.getModalTrigger())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * NEW_HOMES_RAT_LEAD_SUBMISSION_CLICK sends a linkName-only click.
     */
    private static EventBuilder _lambda$static$73(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * NEW_HOMES_RAT_LEAD_SUBMISSION_SUCCESS sends advantageLead with leadPlacement, a name the
     * whitelist callback accepts.
     */
    private static EventBuilder _lambda$static$74(AnalyticEvent event, Analytics analytics) {

        return analytics.trackEvent("advantageLead")
                .addProperty("leadPlacement", event.getLeadPlacement())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * NEW_HOMES_RAT_ADD_DATE_CLICK sends a linkName-only click.
     */
    private static EventBuilder _lambda$static$75(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * NEW_HOMES_RAT_CLOSE_LEAD_FORM_CLICK sends a linkName-only click.
     */
    private static EventBuilder _lambda$static$76(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * This method builds a module impression with the dynamic modules and dynamic elements.
     */
    private static EventBuilder _lambda$static$77(final AnalyticEvent analyticEvent,
                                                                final Analytics analytics) {
        // Registered for SPOT_OFFER_MODULE_IMPRESSION. The module value "m" gives dynamicElements
        // "dynamicModules:m".
        EventBuilder trackBuilder = analytics.trackEvent("moduleImpression").mergeWithLastPage().withSuperProperties();
        trackBuilder.addProperty("dynamicModules", analyticEvent.getDynamicModules());
        trackBuilder.addProperty("dynamicElements", "dynamicModules" + ":" + analyticEvent.getDynamicModules());

        return trackBuilder;
    }

    /**
     * This method builds a module impression with the dynamic modules and dynamic elements.
     */
    private static EventBuilder _lambda$static$78(final AnalyticEvent analyticEvent, final Analytics analytics) {
        // Registered for FHA_MODULE_IMPRESSION.
        EventBuilder trackBuilder = analytics.trackEvent("moduleImpression").mergeWithLastPage().withSuperProperties();
        trackBuilder.addProperty("dynamicModules", analyticEvent.getDynamicModules());
        trackBuilder.addProperty("dynamicElements", "dynamicModules" + ":" + analyticEvent.getDynamicModules());

        return trackBuilder;
    }

    /**
     * USDA_MODULE_IMPRESSION follows the same module impression form, with the "dynamicModules:"
     * prefix.
     */
    private static EventBuilder _lambda$static$79(final AnalyticEvent analyticEvent, final Analytics analytics) {
        EventBuilder trackBuilder = analytics.trackEvent("moduleImpression").mergeWithLastPage().withSuperProperties();
        trackBuilder.addProperty("dynamicModules", analyticEvent.getDynamicModules());
        trackBuilder.addProperty("dynamicElements", "dynamicModules" + ":" + analyticEvent.getDynamicModules());

        return trackBuilder;
    }

    /**
     * MONTHLY_COST_CALCULATOR_VETERANS_TOGGLE_ON uses the three-part form with "ldp" first.
     */
    private static EventBuilder _lambda$static$8(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "ldp",
                event.getPosition(), event.getClickAction());
    }

    /**
     * VETERANS_MODULE_IMPRESSION follows the same module impression form.
     */
    private static EventBuilder _lambda$static$80(final AnalyticEvent analyticEvent, final Analytics analytics) {

        final EventBuilder eventBuilder = analytics.trackEvent("moduleImpression").mergeWithLastPage().withSuperProperties();
        eventBuilder.addProperty("dynamicModules", analyticEvent.getDynamicModules());
        eventBuilder.addProperty("dynamicElements", "dynamicModules" + ":" + analyticEvent.getDynamicModules());

        return eventBuilder;
    }

    /**
     * VETERANS_BOTTOM_CARD_IMPRESSION follows the same module impression form.
     */
    private static EventBuilder _lambda$static$81(final AnalyticEvent analyticEvent,
                                                                 final Analytics analytics) {
        EventBuilder trackBuilder = analytics.trackEvent("moduleImpression").mergeWithLastPage().withSuperProperties();
        trackBuilder.addProperty("dynamicModules", analyticEvent.getDynamicModules());
        trackBuilder.addProperty("dynamicElements", "dynamicModules" + ":" + analyticEvent.getDynamicModules());
        return trackBuilder;
    }

    /**
     * VETERANS_BOTTOM_CARD_LEARN_MORE_CLICK sends a fixed linkName and ignores the event.
     */
    private static EventBuilder _lambda$static$82(final AnalyticEvent analyticEvent, final Analytics analytics) {

        return analytics.trackEvent("click")
                .addProperty("linkName", "for_sale:ldp:native:vu_bottom:learn_more")
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * VETERANS_CARD_VU_CTA_CLICK sends a fixed linkName and ignores the event.
     */
    private static EventBuilder _lambda$static$83(final AnalyticEvent analyticEvent, final Analytics analytics) {

        return analytics.trackEvent("click")
                .addProperty("linkName", "for_sale:ldp:native:veterans_united")
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * DPA_MODULE_IMPRESSION follows the same module impression form.
     */
    private static EventBuilder _lambda$static$84(final AnalyticEvent analyticEvent,
                                                                final Analytics analytics) {
        final EventBuilder eventBuilder = analytics.trackEvent("moduleImpression").mergeWithLastPage().withSuperProperties();
        eventBuilder.addProperty("dynamicModules", analyticEvent.getDynamicModules());
        eventBuilder.addProperty("dynamicElements", "dynamicModules" + ":" + analyticEvent.getDynamicModules());

        return eventBuilder;
    }

    /**
     * CONSENT_CHECKBOX_MODULE_IMPRESSION follows the same module impression form.
     */
    private static EventBuilder _lambda$static$85(final AnalyticEvent analyticEvent,
                                                                  final Analytics analytics) {
        final EventBuilder eventBuilder = analytics.trackEvent("moduleImpression").mergeWithLastPage().withSuperProperties();
        eventBuilder.addProperty("dynamicModules", analyticEvent.getDynamicModules());
        eventBuilder.addProperty("dynamicElements", "dynamicModules" + ":" + analyticEvent.getDynamicModules());

        return eventBuilder;
    }

    /**
     * REFINED_SEARCH_PERFORMED splits the filter text into two batches, so the result of
     * splitIntoTwoBatches must have at least two elements.
     */
    private static EventBuilder _lambda$static$86(AnalyticEvent analyticEvent, Analytics analytics) {
        final String[] searchFilters = TrackingValueUtil.splitIntoTwoBatches(analyticEvent.getSearchFilter());

        final String searchFilterBatchOne = searchFilters[0];
        final String searchFilterBatchTwo = searchFilters[1];

        // Like _lambda$static$64, this needs a non-null current view to build linkName.
        final EventBuilder event = analytics.trackEvent("refinedSearch")
                .addProperty("linkName", TrackingValueUtil.joinFourParts(analyticEvent.getSiteSection(),
                        LegacyStringKeyConverters.toPageType(analyticEvent.getCurrentView().toString()), analyticEvent.getPosition(), analyticEvent.getClickAction()))
                .addProperty("searchFilterOne", searchFilterBatchOne)
                .addProperty("searchFilterTwo", searchFilterBatchTwo)
                .mergeWithLastPage()
                .withSuperProperties();
        // Added only when the expanded result count is present, as text.
        if (analyticEvent.getExpandSearchResultCount() != null) {
            event.addProperty("expandedSearchResults", analyticEvent.getExpandSearchResultCount().toString());
        }
        return event;
    }

    private static EventBuilder _lambda$static$87(final AnalyticEvent analyticEvent,
                                            final Analytics analytics) {
        // getResultCount() must be non-null here, since toString() is called on it directly.
        // _lambda$static$63 instead sends null for a missing count.
        return analytics.trackEvent("search").addProperty("searchId", analyticEvent.getSearchId())
                .addProperty("searchResults", analyticEvent.getResultCount().toString())
                .addProperty("city", analyticEvent.getSearchCity())
                .addProperty("searchCityState", analyticEvent.getSearchCityState())
                .addProperty("mapLayers", analyticEvent.getMapLayers())
                .addProperty("state", analyticEvent.getSearchState())
                .addProperty("zip", analyticEvent.getSearchZipCode())
                .addProperty("searchCounty", analyticEvent.getSearchCounty())
                .addProperty("searchMinPrice", analyticEvent.getSearchMinPrice())
                .addProperty("searchMaxPrice", analyticEvent.getSearchMaxPrice())
                .addProperty("sortResults", analyticEvent.getSortOrder())
                .addProperty("pageType", analyticEvent.getPageType())
                .addProperty("siteSection", analyticEvent.getSiteSection())
                .addProperty("searchFilters", analyticEvent.getSearchFilters())
                .addProperty("searchFilterOne", analyticEvent.getSearchFiltersOne())
                .addProperty("searchInitiator", analyticEvent.getSearchInitiator())
                .addProperty("searchCategory", analyticEvent.getSearchCategory())
                .addProperty("numExpandedSearchResults", analyticEvent.getExpandedSearchResults())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * This method builds a modal impression named after the site section and link placement,
     * adding the opcity rental and site section when they are present.
     */
    private static EventBuilder _lambda$static$88(final AnalyticEvent analyticEvent, final Analytics analytics) {
        final EventBuilder eventBuilder = analytics.trackEvent("modalImpression")
                .addProperty("modalName", analyticEvent.getSiteSection() + ":" + analyticEvent.getLinkPlacement())
                .addProperty("modalTrigger", LegacyStringKeyConverters.toLinkName(analyticEvent.getModalTrigger(), analyticEvent.getSiteSection()))
                .mergeWithLastPage()
                .withSuperProperties();

        if (analyticEvent.getOpcityRental() != null) {
            eventBuilder.addProperty("opcityRental", analyticEvent.getOpcityRental());
        }
        // siteSection is added only when getIsUnity() returns true and the site section itself
        // is set.
        if (analyticEvent.getIsUnity() != null && analyticEvent.getIsUnity()) {
            if (analyticEvent.getSiteSection() != null) {
                eventBuilder.addProperty("siteSection", analyticEvent.getSiteSection());
            }
        }
        return eventBuilder;
    }

    /**
     * This method builds a modal impression with the dynamic modules and dynamic elements.
     */
    private static EventBuilder _lambda$static$89(final AnalyticEvent analyticEvent,
                                                            final Analytics analytics) {
        return analytics.trackEvent("modalImpression")
                .addProperty("modalName", analyticEvent.getModalName())
                .addProperty("modalTrigger", analyticEvent.getModalTrigger())
                .addProperty("dynamicModules", analyticEvent.getDynamicModules())
                .addProperty("dynamicElements", "dynamicModules" + ":" + analyticEvent.getDynamicModules())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * MONTHLY_COST_CALCULATOR_VETERANS_TOGGLE_OFF uses the three-part form with "ldp" first.
     */
    private static EventBuilder _lambda$static$9(final AnalyticEvent analyticEvent,
                                                         final Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "ldp",
                analyticEvent.getPosition(), analyticEvent.getClickAction());
    }

    /**
     * ONE_TAP_LEAD_FORM_MODAL_IMPRESSION sends modal name and trigger unchanged.
     */
    private static EventBuilder _lambda$static$90(final AnalyticEvent analyticEvent,
                                                           final Analytics trackingManager) {
        return trackingManager.trackEvent("modalImpression")
                .addProperty("modalName", analyticEvent.getModalName())
                .addProperty("modalTrigger", analyticEvent.getModalTrigger())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * ONE_TAP_LEAD_FORM_MODULE_IMPRESSION sends both module fields as the event holds them, with
     * no prefix.
     */
    private static EventBuilder _lambda$static$91(final AnalyticEvent analyticEvent, final Analytics analytics) {
        return analytics.trackEvent("moduleImpression")
                .addProperty("dynamicModules", analyticEvent.getDynamicModules())
                .addProperty("dynamicElements", analyticEvent.getDynamicElements())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * ONE_TAP_LEAD_FORM_SEND_CLICK_ACTION sends a linkName-only click.
     */
    private static EventBuilder _lambda$static$92(final AnalyticEvent analyticEvent,
                                                   final Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", analyticEvent.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * Registered for ONE_TAP_LEAD_FORM_SAVE_LISTING.
     */
    private static EventBuilder _lambda$static$93(final AnalyticEvent analyticEvent,
                                               final Analytics trackingManager) {
        // savePlacement joins the same four parts that _lambda$static$86 uses for linkName, but
        // here the page type is taken straight from the event.
        return trackingManager.trackEvent("savedItem")
                .addProperty("listingId", analyticEvent.getListingID())
                .addProperty("saveItem", analyticEvent.getSaveItem())
                .addProperty("savePlacement", TrackingValueUtil.joinFourParts(analyticEvent.getSiteSection(),
                        analyticEvent.getPageType(), analyticEvent.getPosition(), analyticEvent.getClickAction()))
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * ONE_TAP_LEAD_FORM_LISTING_CLICK sends a linkName-only click.
     */
    private static EventBuilder _lambda$static$94(final AnalyticEvent analyticEvent,
                                                   final Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", analyticEvent.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * ONE_TAP_LEAD_FORM_RENTAL_LEAD sends leadPlacement under both rentalLeads and leadPlacement.
     * linkName joins section, page type and position through joinThreeParts.
     */
    private static EventBuilder _lambda$static$95(final AnalyticEvent analyticEvent,
                                                   final Analytics analytics) {
        return analytics.trackEvent("rentalLead")
                .addProperty("rentalLeads", analyticEvent.getLeadPlacement())
                .addProperty("notForSaleLeads", analyticEvent.getNotForSaleLeads())
                .addProperty("forSaleLeads", null)
                .addProperty("leadPlacement", analyticEvent.getLeadPlacement())
                .addProperty("linkName", TrackingValueUtil.joinThreeParts(analyticEvent.getSiteSection(), analyticEvent.getPageType(), analyticEvent.getPosition()))
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * RENTAL_APPLICATION_LISTING_IMPRESSION_MODULE sends both module fields unchanged.
     */
    private static EventBuilder _lambda$static$96(final AnalyticEvent analyticEvent, final Analytics analytics) {
        return analytics.trackEvent("moduleImpression")
                .addProperty("dynamicModules", analyticEvent.getDynamicModules())
                .addProperty("dynamicElements", analyticEvent.getDynamicElements())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * RENTAL_APPLICATION_LEAD_IMPRESSION sends modal trigger and name unchanged.
     */
    private static EventBuilder _lambda$static$97(final AnalyticEvent analyticEvent, final Analytics analytics) {
        return analytics.trackEvent("modalImpression")
                .addProperty("modalTrigger", analyticEvent.getModalTrigger())
                .addProperty("modalName", analyticEvent.getModalName())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * RENTAL_APPLICATION_SUCCESS_IMPRESSION has the same body as the lead impression builder.
     */
    private static EventBuilder _lambda$static$98(final AnalyticEvent analyticEvent,
                                                     final Analytics analytics) {
        return analytics.trackEvent("modalImpression")
                .addProperty("modalTrigger", analyticEvent.getModalTrigger())
                .addProperty("modalName", analyticEvent.getModalName())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * RENTAL_APPLICATION_SUCCESS_SUBMISSION sends rentalLead with all three lead keys null,
     * formats the move-in date through formatDateForDisplay, and adds leadFormName.
     */
    private static EventBuilder _lambda$static$99(final AnalyticEvent analyticEvent,
                                                   final Analytics analytics) {

        return analytics.trackEvent("rentalLead")
                .addProperty("forSaleLeads", null)
                .addProperty("rentalLeads", null)
                .addProperty("notForSaleLeads", null)
                .addProperty("leadPlacement", analyticEvent.getLeadPlacement())
                .addProperty("creditScore", analyticEvent.getCreditScore())
                .addProperty("leadAttribute", analyticEvent.getVeteransLead())
                .addProperty("moveInDate", LegacyStringKeyConverters.formatDateForDisplay(analyticEvent.getMoveInDate()))
                .addProperty("leadFlow", analyticEvent.getLeadFlow())
                .addProperty("linkName", analyticEvent.getLinkName())
                .addProperty("selectionList", analyticEvent.getSelectionList())
                .addProperty("leadFormName", analyticEvent.getLeadFormName())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * Returns the static dispatcher set by the last constructor that saw a SegmentDispatcher, or
     * null if none did.
     */
    public static SegmentDispatcher segmentDispatcher() {
        return mSegmentDispatcher;
    }

    /**
     * Shared by the two auth success builders. linkName is section, page id and source type joined
     * by colons, and the section falls back to the last page's siteSection when the event has
     * none.
     */
    private static EventBuilder sendAuthAnalyticEvent(String eventName, Analytics trackingManager, final AnalyticEvent analyticEvent) {

        String linkName;
        if (analyticEvent.getSiteSection() == null) {
            // Analytics.getLastPageEvent is static, so the fallback reads the last page tracked
            // through Analytics, not only through this consumer.
            final Event lastPageEvent = Analytics.getLastPageEvent();
            String lastPageSiteSection = null;
            if (lastPageEvent != null) {
                if (lastPageEvent.getProperties() != null) {
                    lastPageSiteSection = (String) lastPageEvent.getProperties().get("siteSection");
                }
            }
            // String.format writes null as "null". For example, no last-page section, page id "p"
            // and type "email" give "null:p:email".
            linkName = String.format("%s:%s:%s", lastPageSiteSection, analyticEvent.getPageId(), analyticEvent.getSourceType());
        } else {
            linkName = String.format("%s:%s:%s", analyticEvent.getSiteSection(), analyticEvent.getPageId(), analyticEvent.getSourceType());
        }
        // linkName is added after withSuperProperties and the three optional fields after that,
        // each only when non-null.
        EventBuilder eventBuilder = trackingManager.trackEvent(eventName)
                .addProperty("registrationType", analyticEvent.getSourceType())
                .mergeWithLastPage()
                .withSuperProperties()
                .addProperty("linkName", linkName);

        if (analyticEvent.getModalName() != null) {
            eventBuilder.addProperty("modalName", analyticEvent.getModalName());
        }

        if (analyticEvent.getModalTrigger() != null) {
            eventBuilder.addProperty("modalTrigger", analyticEvent.getModalTrigger());
        }

        if (analyticEvent.getRegisteredUserActivity() != null) {
            eventBuilder.addProperty("registeredUserActivity", analyticEvent.getRegisteredUserActivity());
        }

        return eventBuilder;
    }

    /**
     * Returns the static SuperProperties from the most recent constructor; null before any
     * consumer is built.
     */
    public static SuperProperties superProperties() {
        return mSuperProperties;
    }

    /**
     * Activity start and stop are no-ops; this consumer keeps no per-activity state.
     */
    @Override
    public void activityStart(Activity activity) {}

    @Override
    public void activityStop(Activity activity) {}

    /**
     * True only when the global destination is SEGMENT and the Action has an entry, so the same
     * event can be consumed or not depending on the destination setting at that moment.
     */
    @Override
    public boolean doesConsume(final AnalyticEvent analyticEvent) {

        if (isConsumerEnabled()) {
            return eventHandlers.containsKey(analyticEvent.getAction());
        } else {
            return false;
        }
    }

    /**
     * Nothing to set up here; the constructor does all setup.
     */
    @Override
    public void initialize() {}

    /**
     * Passes two callbacks to the observable's O method: the first receives each AnalyticEvent and
     * handles it, and the second receives a Throwable and logs it.
     */
    @Override
    public void initializeObserving(Observable<AnalyticEvent> observable) {
        MoveAnalyticsConsumer consumer = this;
        observable.O(event -> {
            try {
                consumer.handleObservedEvent(event);
            } catch (Exception thrown) {
                // A handler that throws is logged and only that event is skipped, so the
                // subscription stays alive for later events.
                logObservingError(thrown);
            }
        }, MoveAnalyticsConsumer::logObservingError);
    }

    /**
     * Stopping and terminating do nothing; the observable callbacks and static state stay as they
     * are.
     */
    @Override
    public void stopObserving() {}

    @Override
    public void terminate() {}
}

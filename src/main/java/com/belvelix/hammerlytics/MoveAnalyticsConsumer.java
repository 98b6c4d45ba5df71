package com.belvelix.hammerlytics;

import com.belvelix.analytics.Analytics;
import com.belvelix.analytics.builders.EventBuilder;
import com.belvelix.analytics.interfaces.SuperProperties;
import com.belvelix.analytics.model.Event;
import com.belvelix.analytics.model.SdkKeys;
import com.belvelix.analytics.segment.SegmentDispatcher;
import com.belvelix.realtor_core.network.tracking.enums.Action;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static com.belvelix.realtor_core.network.tracking.enums.Action.*;

/**
 * Consumer that picks how each tracked Action becomes an EventBuilder. The Action-to-handler table
 * is static and filled once, during class initialization, so every instance dispatches through the
 * same entries. Adding a tracked Action means adding a registration in the static block; an Action
 * with no entry gets null from eventHandlers.get.
 */
public class MoveAnalyticsConsumer implements AnalyticsConsumer
{

    /**
     * One handler per Action. It returns an EventBuilder rather than a finished event, so whatever
     * looks the handler up decides what happens to the builder next.
     */
    private interface EventHandler {
        /**
         * Receives the event that triggered the Action and the Analytics instance the caller
         * supplies. The handler is stored in a static map, so it must not assume a particular
         * consumer instance.
         */
        EventBuilder prepareEvent(AnalyticEvent analyticEvent, Analytics analytics);
    }

    /**
     * Declared above the static block on purpose. Static field initializers and static blocks run
     * in textual order, so this map exists before the first put. Naming it by simple name in the
     * block before its declaration would be a forward reference that the compiler rejects.
     */
    private static final Map<Action, EventHandler> eventHandlers = new HashMap<>();

    /**
     * Static and without an initializer, so this starts as null and is shared by every instance.
     * Code running during class initialization, including the handler factories called in the
     * static block, sees null unless something has already assigned it.
     */
    private static SuperProperties mSuperProperties;
    /**
     * Same lifetime as mSuperProperties: static, null until assigned, and shared across instances.
     */
    private static SegmentDispatcher mSegmentDispatcher;
    /**
     * Starts as null and is static, so a value set through one instance is visible to all of them.
     */
    private static String referrer = null;

    /**
     * Per-instance adapter: each MoveAnalyticsConsumer gets its own Analytics object, while the
     * handler table is static and shared by all instances.
     */
    private final Analytics analytics = new Analytics() {
        @Override
        public String getSdkValue(SdkKeys key, Analytics analytics, Event event) {
            // The class qualifier is required here. Inside this anonymous class, the simple name
            // getSdkValue resolves only against the anonymous class and its Analytics supertype.
            // An unqualified two-argument call would therefore look for an Analytics overload and
            // never reach the static method below. The analytics argument is dropped, so the
            // result depends only on key and event, not on which Analytics instance asks.
            return MoveAnalyticsConsumer.getSdkValue(key, event);
        }
    };
    public static final String ASK_AN_AGENT_SUFFIX = "ask_an_agent";
    public static final String SELLERS_LEAD_DELIVERY_VU = "vu";

    /**
     * Same ordering rule as eventHandlers: it must be declared textually before the static block
     * that fills it.
     */
    private static final Set<String> whiteListedEvents = new HashSet<>();

    static {
        // Twelve event names. HashSet ignores a repeated add, so listing a name twice changes
        // nothing. Membership uses String.equals, so a name matches only with identical case and
        // spelling.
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

        // The lambda parameter called analytics is the value passed to prepareEvent. It is not the
        // instance field of the same name, which a static block cannot reach. Each lambda only
        // adapts the EventHandler signature to the static helper it names; that helper builds the
        // EventBuilder for this Action.
        eventHandlers.put(MESSAGE_READ, (analyticEvent, analytics)
                -> _lambda$static$0(analyticEvent, analytics));

        // Action.X and the bare X name the same enum constant, because all of Action is statically
        // imported and this class declares no member with these names. The mix of styles in this
        // block has no effect on which key is used.
        eventHandlers.put(Action.LDP_LOAD, (analyticEvent, analytics)
                -> _lambda$static$1(analyticEvent, analytics));

        eventHandlers.put(LDP_OFFICE_HOURS_LEAD_CTA_EMAIL, (analyticEvent, analytics)
                -> _lambda$static$2(analyticEvent, analytics));

        eventHandlers.put(Action.OPEN_HOUSE_CARD_COLLAPSED, (analyticEvent, analytics)
                -> _lambda$static$3(analyticEvent, analytics));

        eventHandlers.put(Action.OPEN_HOUSE_CARD_EXPANDED, (analyticEvent, analytics)
                -> _lambda$static$4(analyticEvent, analytics));

        eventHandlers.put(Action.CHECK_RATES_BUTTON_CLICK, (analyticEvent, analytics)
                -> _lambda$static$5(analyticEvent, analytics));

        eventHandlers.put(Action.GET_PREAPPROVED_BUTTON_CLICK, (analyticEvent, analytics)
                -> _lambda$static$6(analyticEvent, analytics));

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
        eventHandlers.put(FHA_CARD_CTA_CLICK, (analyticEvent, analytics)
                -> _lambda$static$17(analyticEvent, analytics));
        eventHandlers.put(DPA_CARD_CTA_CLICK, (analyticEvent, analytics)
                -> _lambda$static$18(analyticEvent, analytics));
        eventHandlers.put(GET_PRE_APPROVED_CTA_CLICK, (analyticEvent, analytics)
                -> _lambda$static$19(analyticEvent, analytics));
        eventHandlers.put(USDA_CARD_CTA_CLICK, (analyticEvent, analytics)
                -> _lambda$static$20(analyticEvent, analytics));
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

        // Of the LDP map entry points below, each is registered separately but all share the
        // link-name-only handler.
        eventHandlers.put(LDP_EDIT_MORTGAGE_RATES_ONCE, (analyticEvent, analytics)
                -> _lambda$static$62(analyticEvent, analytics));
        // handleLinkNameOnlyEvent() is called again for every registration, and whatever it
        // returns is stored under that Action. It runs while the class is still initializing, so
        // anything it reads from static state at build time sees the values assigned so far.
        eventHandlers.put(LDP_MAP_OPTIONS_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(LDP_SCHOOL_MAP_ENTRY_POINT, handleLinkNameOnlyEvent());
        eventHandlers.put(LDP_NOISE_MAP_ENTRY_POINT, handleLinkNameOnlyEvent());
        eventHandlers.put(LDP_VIEW_MAP_ENTRY_POINT, handleLinkNameOnlyEvent());
        eventHandlers.put(LDP_MAP_STATIC_IMAGE_ENTRY_POINT, handleLinkNameOnlyEvent());

        // From here on, each Action keeps only the handler from its last put, because HashMap
        // keeps one value per key. If the same Action is registered again later in this block, the
        // earlier handler is replaced without any error.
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
        eventHandlers.put(SRP_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$68(analyticEvent, analytics));
        eventHandlers.put(SRP_PROMOTED_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$69(analyticEvent, analytics));
        // Promoted listing card clicks take the link-name-only handler, unlike the promoted
        // impression above, which has its own helper.
        eventHandlers.put(PROMOTED_LISTING_CARD_CLICK, handleLinkNameOnlyEvent());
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
        eventHandlers.put(REFINED_SEARCH_PERFORMED, (analyticEvent, analytics)
                -> _lambda$static$86(analyticEvent, analytics));
        eventHandlers.put(SEARCH_PERFORMED, (analyticEvent, analytics)
                -> _lambda$static$87(analyticEvent, analytics));
        eventHandlers.put(EMAIL_LEAD_MODAL_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$88(analyticEvent, analytics));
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
        eventHandlers.put(RENTAL_APPLICATION_LISTING_IMPRESSION_MODULE, (analyticEvent, analytics)
                -> _lambda$static$96(analyticEvent, analytics));
        // Within the rental-application flow, the listing click and the lead close and continue
        // clicks use the link-name-only handler. The impressions and the success submission have
        // dedicated helpers.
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
        eventHandlers.put(LEAD_EMAIL, (analyticEvent, analytics)
                -> _lambda$static$116(analyticEvent, analytics));
        eventHandlers.put(AGENT_PROFILE_LEAD_EMAIL, (analyticEvent, analytics)
                -> _lambda$static$117(analyticEvent, analytics));
        eventHandlers.put(LEAD_PHONE, (analyticEvent, analytics)
                -> _lambda$static$118(analyticEvent, analytics));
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
        eventHandlers.put(APP_LAUNCH, (analyticEvent, analytics)
                -> _lambda$static$142(analyticEvent, analytics));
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
        eventHandlers.put(SIGNUP_SKIP_BUTTON, handleLinkNameOnlyEvent());
        eventHandlers.put(AUTH_SCREEN_VIEWED, (analyticEvent, analytics)
                -> _lambda$static$151(analyticEvent, analytics));
        eventHandlers.put(AUTH_CANCEL, (analyticEvent, analytics)
                -> _lambda$static$152(analyticEvent, analytics));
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
        eventHandlers.put(Action.SMART_NOTIFICATION_SEARCH_ITEM_CLICK, (analyticEvent, analytics)
                -> _lambda$static$180(analyticEvent, analytics));
        eventHandlers.put(Action.NOTIFICATION_CARD_SELECTED, (analyticEvent, analytics)
                -> _lambda$static$181(analyticEvent, analytics));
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
        eventHandlers.put(Action.SRP_LIST_CARD_LEAD_BUTTON_CLICK, (analyticEvent, analytics)
                -> _lambda$static$228(analyticEvent, analytics));
        eventHandlers.put(Action.SRP_MAP_CARD_LEAD_BUTTON_CLICK, (analyticEvent, analytics)
                -> _lambda$static$229(analyticEvent, analytics));
        eventHandlers.put(Action.SRP_PAGE_VIEW, (analyticEvent, analytics)
                -> _lambda$static$230(analyticEvent, analytics));
        // Most of the BX_MY_LISTINGS actions below share the link-name-only handler. Changing that
        // factory changes all of them together.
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
        // Only the saved and contacted contact-agent actions have dedicated helpers. The hidden
        // variant and all map contact-agent variants below use the link-name-only handler, so
        // editing one of these helpers does not affect its siblings.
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
        eventHandlers.put(Action.BX_MY_LISTINGS_SAVED_LISTINGS_MAP_SCREEN_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$233(analyticEvent, analytics));
        eventHandlers.put(Action.BX_MY_LISTINGS_RECENTLY_VIEWED_LISTINGS_MAP_SCREEN_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$234(analyticEvent, analytics));
        eventHandlers.put(Action.BX_MY_LISTINGS_CONTACTED_LISTINGS_MAP_SCREEN_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$235(analyticEvent, analytics));
        eventHandlers.put(Action.BX_MY_LISTINGS_HIDDEN_LISTINGS_MAP_SCREEN_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$236(analyticEvent, analytics));
        eventHandlers.put(Action.SELLERS_MVP_PAGE_VIEW, (analyticEvent, analytics)
                -> _lambda$static$237(analyticEvent, analytics));
        eventHandlers.put(Action.SELLERS_MVP_CTA_CLICK, (analyticEvent, analytics)
                -> _lambda$static$238(analyticEvent, analytics));
        eventHandlers.put(Action.SELLERS_MVP_CLAIM_HOME_EVENT, (analyticEvent, analytics)
                -> _lambda$static$239(analyticEvent, analytics));
        eventHandlers.put(Action.SELLERS_MVP_MODAL_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$240(analyticEvent, analytics));
        eventHandlers.put(Action.BUY_LEAD, (analyticEvent, analytics)
                -> _lambda$static$241(analyticEvent, analytics));
        eventHandlers.put(Action.SELLERS_MVP_SEARCH, (analyticEvent, analytics)
                -> _lambda$static$242(analyticEvent, analytics));

        // Go-to-searches actions for every My Listings tab share the link-name-only handler.
        eventHandlers.put(Action.BX_MY_LISTINGS_SAVED_LISTINGS_GO_TO_SEARCHES, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_CONTACTED_LISTINGS_GO_TO_SEARCHES, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_HIDDEN_LISTINGS_GO_TO_SEARCHES, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_SAVED_SEARCHES_GO_TO_SEARCHES, handleLinkNameOnlyEvent());

        // Filter click, pending-tooltip and clear actions come in separate saved and contacted
        // constants, each registered on its own.
        eventHandlers.put(Action.BX_MY_LISTINGS_SAVED_FILTER_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_CONTACTED_FILTER_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_SAVED_FILTER_PENDING_TOOLTIP_SELECTED, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_CONTACTED_FILTER_PENDING_TOOLTIP_SELECTED, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_SAVED_FILTER_CLEAR, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_CONTACTED_FILTER_CLEAR, handleLinkNameOnlyEvent());

        // Sort and filter selections are single actions not split by tab, unlike the filter
        // actions just above.
        eventHandlers.put(Action.BX_MY_LISTINGS_FILTER_SORT_SELECTED, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.BX_MY_LISTINGS_FILTER_FILTER_SELECTED, handleLinkNameOnlyEvent());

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

        eventHandlers.put(LDP_PCX_MODAL_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$257(analyticEvent, analytics));
        eventHandlers.put(MENU_PCX_MODAL_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$258(analyticEvent, analytics));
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
        // The request-tour click from this entry point uses the link-name-only handler, while the
        // neighbouring PCX tour actions have dedicated helpers.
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
        // Each handlePageLoadEvent call gets its own page name string. The string has the form
        // section:page, and the section is one of settings, for_sale, for_rent, not_for_sale or
        // on_boarding. Here the section is settings and the page is connect_agent_full_profile.
        eventHandlers.put(PCX_MY_AGENT_PAGE_LOAD, handlePageLoadEvent("settings:connect_agent_full_profile"));
        eventHandlers.put(PCX_CHANGE_AGENT_FROM_BOTTOM_SHEET_BUTTON_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(PCX_CHANGE_AGENT_FROM_FULLSCREEN_BUTTON_CLICK, handleLinkNameOnlyEvent());
        // The same page under two entry points is told apart only by the section. Opening from LDP
        // gives "for_sale:change_agent", and opening from settings (next line) gives
        // "settings:change_agent".
        eventHandlers.put(PCX_CHANGE_AGENT_FROM_LDP_PAGE_LOAD, handlePageLoadEvent("for_sale:change_agent"));
        eventHandlers.put(PCX_CHANGE_AGENT_FROM_SETTINGS_PAGE_LOAD, handlePageLoadEvent("settings:change_agent"));
        eventHandlers.put(PCX_CHANGE_AGENT_CLOSE_BUTTON_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(PCX_CHANGE_AGENT_CALL_RDC_COORDINATOR_BUTTON_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(PCX_CHANGE_AGENT_CANCEL_CLICK, handleLinkNameOnlyEvent());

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

        eventHandlers.put(CO_BUYER_ADD_COLLABORATOR_ACCOUNT, (analyticEvent, analytics)
                -> _lambda$static$297(analyticEvent, analytics));
        eventHandlers.put(CO_BUYER_INVITE_CLICK, (analyticEvent, analytics)
                -> _lambda$static$298(analyticEvent, analytics));
        eventHandlers.put(CO_BUYER_INVITE_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$299(analyticEvent, analytics));
        eventHandlers.put(CHROMECAST_CONNECT, handleLinkNameOnlyEvent());
        // The four slides share the stem value_proposition. The first slide uses it bare, and
        // slides two to four append a suffix: _stay_updated, _search_together and
        // _expert_guidance.
        eventHandlers.put(VALUE_PROP_PAGE_LOAD, handlePageLoadEvent("on_boarding:value_proposition"));
        eventHandlers.put(VALUE_PROP_SLIDE_TWO_LOAD, handlePageLoadEvent("on_boarding:value_proposition_stay_updated"));
        eventHandlers.put(VALUE_PROP_SLIDE_THREE_LOAD, handlePageLoadEvent("on_boarding:value_proposition_search_together"));
        eventHandlers.put(VALUE_PROP_SLIDE_FOUR_LOAD, handlePageLoadEvent("on_boarding:value_proposition_expert_guidance"));
        eventHandlers.put(VALUE_PROP_GET_STARTED_BUTTON_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(VALUE_PROP_LOG_IN_TEXT_CLICK, handleLinkNameOnlyEvent());
        // Page names in this run keep the section before the colon and the page after it. For
        // example, "on_boarding:personalize" has section on_boarding and page personalize.
        eventHandlers.put(QUESTIONNAIRE_ONE_PAGE_LOAD, handlePageLoadEvent("on_boarding:personalize"));
        eventHandlers.put(QUESTIONNAIRE_ONE_CONTINUE_BUTTON_CLICK, handleLinkNameOnlyEvent());
        // Selection events use handleSelectionListEvent() rather than the link-name-only or
        // page-load factories. Like them, it is called once per registration.
        eventHandlers.put(QUESTIONNAIRE_ONE_SELECTIONS, handleSelectionListEvent());
        eventHandlers.put(QUESTIONNAIRE_ONE_SKIP_BUTTON_CLICK, handleLinkNameOnlyEvent());
        // The sell interstitial has no for_sale counterpart; its only page name is
        // "not_for_sale:sell_your_home".
        eventHandlers.put(SELL_INTERSTITIAL_PAGE_LOAD, handlePageLoadEvent("not_for_sale:sell_your_home"));
        // For-sale and for-rent variants of a page differ only in the section, for example
        // "for_sale:search_location" and "for_rent:search_location". Keep the page part identical
        // when adding a pair.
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
        // Same pairing rule: "for_sale:type_of_home" and "for_rent:type_of_home".
        eventHandlers.put(FTUE_QUESTIONNAIRE_PROPERTY_TYPE_FOR_SALE_PAGE_LOAD, handlePageLoadEvent("for_sale:type_of_home"));
        eventHandlers.put(FTUE_QUESTIONNAIRE_PROPERTY_TYPE_FOR_RENT_PAGE_LOAD, handlePageLoadEvent("for_rent:type_of_home"));
        eventHandlers.put(FTUE_QUESTIONNAIRE_PROPERTY_TYPE_CONTINUE_BUTTON_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(FTUE_QUESTIONNAIRE_PROPERTY_TYPE_SKIP_BUTTON_CLICK, handleLinkNameOnlyEvent());
        // Property-type selections use the selection-list handler, like the questionnaire-one
        // selections above.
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
        // Claim-home pages are paired by for_sale and not_for_sale rather than for_sale and
        // for_rent. For example, "for_sale:claim_home" and "not_for_sale:claim_home".
        eventHandlers.put(FTUE_QUESTIONNAIRE_CLAIM_HOME_FOR_SALE_PAGE_LOAD, handlePageLoadEvent("for_sale:claim_home"));
        eventHandlers.put(FTUE_QUESTIONNAIRE_CLAIM_HOME_NOT_FOR_SALE_PAGE_LOAD, handlePageLoadEvent("not_for_sale:claim_home"));
        eventHandlers.put(FTUE_QUESTIONNAIRE_CLAIM_HOME_ADDRESS_SEARCH_FOR_SALE_PAGE_LOAD, handlePageLoadEvent("for_sale:claim_home_address_search"));
        eventHandlers.put(FTUE_QUESTIONNAIRE_CLAIM_HOME_ADDRESS_SEARCH_NOT_FOR_SALE_PAGE_LOAD, handlePageLoadEvent("not_for_sale:claim_home_address_search"));
        // Home-properties pages go back to the for_sale and for_rent pairing.
        eventHandlers.put(FTUE_QUESTIONNAIRE_HOME_PROPERTIES_FOR_SALE_PAGE_LOAD, handlePageLoadEvent("for_sale:home_properties"));
        eventHandlers.put(FTUE_QUESTIONNAIRE_HOME_PROPERTIES_FOR_RENT_PAGE_LOAD, handlePageLoadEvent("for_rent:home_properties"));
        eventHandlers.put(FTUE_QUESTIONNAIRE_CLAIM_HOME_CONFIRMATION_FOR_SALE_PAGE_LOAD, handlePageLoadEvent("for_sale:claim_home_confirmation"));
        eventHandlers.put(FTUE_QUESTIONNAIRE_CLAIM_HOME_CONFIRMATION_NOT_FOR_SALE_PAGE_LOAD, handlePageLoadEvent("not_for_sale:claim_home_confirmation"));
        eventHandlers.put(FTUE_QUESTIONNAIRE_CLAIM_HOME_NEXT_BUTTON_CLICK, handleLinkNameOnlyEvent());
        // The claim-home event itself has a dedicated helper, while the surrounding next and skip
        // clicks use the link-name-only handler.
        eventHandlers.put(FTUE_QUESTIONNAIRE_CLAIM_HOME_EVENT, (analyticEvent, analytics)
                -> _lambda$static$300(analyticEvent, analytics));
        eventHandlers.put(FTUE_QUESTIONNAIRE_CLAIM_HOME_SKIP_BUTTON_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(SRP_FILTERS_3D_TOURS_CLICK, (analyticEvent, analytics)
                -> _lambda$static$301(analyticEvent, analytics));
        eventHandlers.put(AF_DEEP_LINK_SUCCESS, (analyticEvent, analytics)
                -> _lambda$static$302(analyticEvent, analytics));
        eventHandlers.put(AF_DEEP_LINK_FAILURE, (analyticEvent, analytics)
                -> _lambda$static$303(analyticEvent, analytics));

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
        // Batch registration through a helper instead of individual puts. It runs at this point in
        // the block, so if the helper stores into eventHandlers, its entries replace any earlier
        // put for the same Action, and later puts for one of these Actions would replace them.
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
        eventHandlers.put(DISCOVER_COMPONENT_IMPRESSION, (analyticEvent, analytics)
                -> _lambda$static$314(analyticEvent, analytics));
        eventHandlers.put(DISCOVER_CLICK_EVENT, (analyticEvent, analytics)
                -> _lambda$static$315(analyticEvent, analytics));
        eventHandlers.put(DISCOVER_SEARCH_EVENT, (analyticEvent, analytics)
                -> _lambda$static$316(analyticEvent, analytics));
        eventHandlers.put(DISCOVER_FEED_LOW_RESULTS, (analyticEvent, analytics)
                -> _lambda$static$317(analyticEvent, analytics));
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
        eventHandlers.put(MAP_OPTIONS_APPLY_CTA_CLICK, (analyticEvent, analytics)
                -> _lambda$static$322(analyticEvent, analytics));
        eventHandlers.put(MAP_OPTIONS_LEGEND_CLOSE_CLICK, (analyticEvent, analytics)
                -> _lambda$static$323(analyticEvent, analytics));
        eventHandlers.put(PARCEL_PIN_CLICK_PROPERTY_CARD_SHOWN, (analyticEvent, analytics)
                -> _lambda$static$324(analyticEvent, analytics));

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
        eventHandlers.put(GENERIC_EXP_EXPOSURE_EVENT, (analyticEvent, analytics)
                -> _lambda$static$341(analyticEvent, analytics));
        eventHandlers.put(LDP_PROMOTED_LISTINGS_VIEW_PROFILE_CLICK, (analyticEvent, analytics)
                -> _lambda$static$342(analyticEvent, analytics));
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


        // Batch of click actions handed to addSegmentClickEvents in one call. Map-layer toggles
        // come as separate ON and OFF constants, so each constant needs its own entry here.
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
        // Second call to addSegmentLinkNameOnlyEvents. It runs after every individual put above,
        // so under the same ordering rule, an Action listed here and also put earlier ends up with
        // whichever registration happens last.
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
        // Menu-item actions handed to addSegmentMenuItemEvents in one call. Membership in this
        // array, not the ACCOUNT_ prefix of the name, decides which helper registers the Action.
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
        // The seller lead-form actions from here to the end of the block each have a dedicated
        // helper.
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

}

/*
 * Turns in-app AnalyticEvent objects into tracked events and page views. A static table maps each
 * Action to an EventHandler, which reads fields from the event and configures an EventBuilder on
 * this consumer's Analytics instance. The static initializer fills that table once, when the class
 * loads. The constructor then registers the given dispatchers with Analytics, first wiring a
 * whitelist callback and a referrer callback into any SegmentDispatcher. initializeObserving
 * subscribes to the event stream, runs the matching handler, adds parityId and sends the result.
 * doesConsume checks membership in the same table, gated by the configured tracking destination,
 * and getSdkValue supplies device and event values to the Analytics layer.
 */
package com.belvelix.legacyAnalytics;

import android.app.Activity;
import android.os.Build;
import com.belvelix.analytics.Analytics;
import com.belvelix.analytics.builders.EventBuilder;
import com.belvelix.analytics.interfaces.AnalyticsEventDispatcher;
import com.belvelix.analytics.interfaces.SuperProperties;
import com.belvelix.analytics.model.Event;
import com.belvelix.analytics.model.SdkKeys;
import com.belvelix.analytics.segment.IAdobeAnalyticsCallBack;
import com.belvelix.analytics.segment.SegmentDispatcher;
import com.belvelix.legacyAnalytics.constants.Keys;
import com.belvelix.legacyAnalytics.util.LegacyStringKeyConverters;
import com.belvelix.legacyAnalytics.util.TrackingValueUtil;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.models.moveanalytictracking.AnalyticTrackingDestination;
import com.belvelix.realtor_core.models.moveanalytictracking.BrandExperience;
import com.belvelix.realtor_core.models.moveanalytictracking.NotificationSourceType;
import com.belvelix.realtor_core.models.moveanalytictracking.SiteSection;
import com.belvelix.realtor_core.network.tracking.enums.Action;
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

/**
 * Implements AnalyticsConsumer. Besides the handler table, mSegmentDispatcher, referrer and
 * whiteListedEvents are static and shared by every instance. A second consumer built with a
 * SegmentDispatcher therefore replaces the stored dispatcher, and shares the referrer last written
 * by any APP_LAUNCH event. Only the analytics field belongs to a single instance.
 */
public class MoveAnalyticsConsumer implements AnalyticsConsumer {
    /**
     * The per-instance Analytics that every handler builds on; initializeObserving passes this
     * exact object to prepareEvent. The anonymous subclass sends each getSdkValue lookup to the
     * static getSdkValue of this class and ignores the Analytics argument it receives. SDK values
     * therefore come only from the event, from Android Build fields, from the default Locale and
     * from the LegacyAnalytics globals.
     */
    private final Analytics analytics = new Analytics() {
        @Override
        public String getSdkValue(SdkKeys sdkKeys, Analytics analytics, Event event) {
            return MoveAnalyticsConsumer.getSdkValue(sdkKeys, event);
        }
    };
    /**
     * Used only by the LEAD_EMAIL handler. When that handler replaces the link name, it forms it
     * from the final lead placement, a colon and this suffix. For example, a placement p gives
     * p:ask_an_agent.
     */
    public static final String ASK_AN_AGENT_SUFFIX = "ask_an_agent";
    /**
     * The leadDelivery value in an email lead's tracking params that triggers the
     * ASK_AN_AGENT_SUFFIX link name. LEAD_EMAIL compares it with Objects.equals, so a missing
     * leadDelivery entry, or a null map, leaves the event's own link name unchanged.
     */
    public static final String SELLERS_LEAD_DELIVERY_VU = "vu";

    /**
     * Static and shared by every instance of this class. Keyed by Action. HashMap.put replaces an
     * existing entry, so registering the same Action twice keeps only the handler registered
     * later. Membership of an action here decides both doesConsume and whether
     * initializeObserving dispatches the event.
     */
    private static final Map<Action, EventHandler> eventHandlers = new HashMap<>();
    /**
     * Written only in the constructor, each time a SegmentDispatcher is found in the dispatcher
     * list. Because the field is static, it ends up holding the dispatcher from the most recently
     * constructed consumer, and that dispatcher carries the callbacks of that consumer.
     */
    private static SegmentDispatcher mSegmentDispatcher;
    /**
     * Holds the original referrer. The APP_LAUNCH handler overwrites it on every launch event,
     * including with null when the event has none, and then reads it back into the referrer
     * property. getReferrer returns the same value.
     */
    private static String referrer = null;
    /**
     * Event names reported through the IAdobeAnalyticsCallBack that the constructor hands to a
     * SegmentDispatcher. That callback is a contains test on this set, so names must match exactly
     * and case-sensitively. The set is filled once in the static block and not modified
     * afterwards.
     */
    private static final Set<String> whiteListedEvents = new HashSet<>();

    /**
     * One handler per Action: it reads fields from the event and returns a configured
     * EventBuilder. The Analytics to build on is a parameter rather than the field, so a handler
     * works with whichever instance the caller passes. It builds, but does not send, the event;
     * initializeObserving adds parityId and sends it.
     */
    private interface EventHandler {
        EventBuilder prepareEvent(AnalyticEvent event, Analytics analytics);
    }

    static {
        // Runs once, when the class is initialised, so the whitelist and the complete handler
        // table exist before any constructor, doesConsume or initializeObserving call.
        // Registration order matters only where the same Action is put twice; the later put wins,
        // including the bulk helpers called near the end of this block.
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
        whiteListedEvents.add("rentalZillowMonetizedLead");
        whiteListedEvents.add("highValueBuyLead");

        // MessagesRead carries agent, member, direction, count and read-time values straight from
        // the event. It calls withSuperProperties but not mergeWithLastPage, so it does not take
        // the context that the click handlers merge from the last page.
        eventHandlers.put(Action.MESSAGE_READ, (event, analytics) -> analytics.trackEvent("MessagesRead")
                .addProperty("agentId", event.getAgentAssignmentFulFillmentId())
                .addProperty("communicationDirection", event.getCommunicationDirection())
                .addProperty("memberId", event.getMemberId())
                .addProperty("messageCount", event.getMessageReadCount())
                .addProperty("messageReadTime", event.getMessageReadTimeUnix()).withSuperProperties());

        // The LDP_LOAD handler sends a page view named siteSection:pageType, after adjusting the
        // event's tracking params to add hero flags and a property status. For example, site
        // section for_sale and page type ldp give the page name for_sale:ldp. A null site section
        // falls back to PropertyStatus.getPropertyStatusForTracking for not_for_sale, joined to
        // the page type in the same way.
        eventHandlers.put(Action.LDP_LOAD, (event, analytics) -> {
            // The converted launch source is computed once. It is reused as the listingClickSource
            // property and as an input to the getRankingOnSrp and getSearchId helpers, so all
            // three values agree on the same source.
            String listingClickSource = TrackingValueUtil.getLaunchClickSource(event.getLdpLaunchSource());
            // This is the map returned by getTrackingParams, and the puts below write into it
            // directly. Each flag step is skipped when the map is null, and the same map is later
            // passed to setContextProperties.
            Map<String, String> contextProperties = event.getTrackingParams();

            // A builder promotion replaces any heroFlags value already in the map. For example, a
            // granular promotion type qmi gives New Construction | builder_promotion:qmi. Without
            // a granular type, the value stops at builder_promotion with no colon.
            if (event.getIsBuilderPromotion() && contextProperties != null) {
                String newHomeFlag = "New Construction | builder_promotion";
                if (event.getGranularPromotionType() != null) {
                    newHomeFlag += ":" + event.getGranularPromotionType();
                }
                contextProperties.put("heroFlags", newHomeFlag);
            }
            // The self-guided tour flag is appended to whatever heroFlags holds, whether the
            // builder step just set it or it arrived with the params. For example, New
            // Construction | builder_promotion becomes New Construction | builder_promotion |
            // self_guided_tour, and with no prior flag the value is just self_guided_tour. Because
            // the promotion step overwrites the flag, running it after this step would drop the
            // tour flag.
            if(event.getIsSelfGuidedTourAvailable() && contextProperties != null) {
                String selfGuidedTourFlag = "self_guided_tour";
                if(contextProperties.containsKey("heroFlags")){
                    String heroFlags = contextProperties.get("heroFlags");
                    contextProperties.put("heroFlags", heroFlags + " | " + selfGuidedTourFlag);
                } else {
                    contextProperties.put("heroFlags", selfGuidedTourFlag);
                }
            }
            // Only the page type cdp sets propertyStatusSub to the new-home premium community
            // value. The equals call is made on the literal, so a null page type simply fails the
            // test.
            if("cdp".equals(event.getPageType()) && contextProperties != null){
                contextProperties.put("propertyStatusSub", "new_home_premium_community");
            }

            // The page view is built only after the map edits above. The map passed to
            // setContextProperties at the end of this chain is the edited one, so the heroFlags
            // and propertyStatusSub changes travel with this page view.
            EventBuilder eventBuilder = analytics.trackPage((
                    event.getSiteSection() != null ? event.getSiteSection() : PropertyStatus.getPropertyStatusForTracking(PropertyStatus.not_for_sale)
            ) + ":" + event.getPageType()).withSuperProperties()
                    .addProperty("listingClickSource", listingClickSource)
                    .addProperty("rankingOnSrp", TrackingValueUtil.getRankingOnSrp(event.getRank(), listingClickSource))
                    .addProperty("searchId", TrackingValueUtil.getSearchId(listingClickSource, event.getSearchId()))
                    .addProperty("pageType", event.getPageType())
                    .addProperty("siteSection", event.getSiteSection())
                    .addProperty("listingActivity", event.getListingActivity())
                    .setContextProperties(contextProperties);

            // dynamicElements and referralMarket are added only when the event has them, so events
            // without them carry no such key at all instead of a null value.
            if (event.getDynamicElements()!= null){
                eventBuilder.addProperty("dynamicElements",event.getDynamicElements());
            }
            if (event.getReferralMarket()!= null){
                eventBuilder.addProperty("referralMarket",event.getReferralMarket());
            }
            return eventBuilder;
        });

        // For an LDP email CTA, the five-argument sendClickAnalyticEvent passes the site section,
        // the fixed page type ldp, the position and the click action to
        // TrackingValueUtil.linkNameFormatter, and uses the result as linkName. The new homes CDP
        // email CTA just after it uses the same ldp page type.
        eventHandlers.put(Action.LDP_OFFICE_HOURS_LEAD_CTA_EMAIL, (event, analytics) -> sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()));

        eventHandlers.put(Action.NEW_HOMES_CDP_OFFICE_HOURS_LEAD_CTA_EMAIL, (event, analytics) -> sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()));

        // The open house card, rates, pre-approval and monthly cost clicks below all use the same
        // five-part click with ldp as the page type. Collapsed and expanded actions differ only in
        // the position and click action the caller puts on the event.
        eventHandlers.put(Action.OPEN_HOUSE_CARD_COLLAPSED, (event, analytics) -> sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.OPEN_HOUSE_CARD_EXPANDED, (event, analytics) -> sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.CHECK_RATES_BUTTON_CLICK, (event, analytics) -> sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.GET_PREAPPROVED_BUTTON_CLICK, (event, analytics) -> sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.MONTHLY_COST_EDIT_BUTTON_CLICK, (event, analytics) -> sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        // From here the veterans toggles and calculator quote actions call the four-argument
        // overload and leave out the event's site section. Arguments are matched by position, so
        // ldp fills the siteSection slot, the event position fills pageType and the click action
        // fills position in linkNameFormatter.
        eventHandlers.put(Action.MONTHLY_COST_CALCULATOR_VETERANS_TOGGLE_ON, (event, analytics) ->
                sendClickAnalyticEvent(analytics,
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.MONTHLY_COST_CALCULATOR_VETERANS_TOGGLE_OFF, (event, analytics) ->
                sendClickAnalyticEvent(analytics,
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.MONTHLY_COST_CALCULATOR_VETERANS_LEARN_MORE, (event, analytics) ->
                sendClickAnalyticEvent(analytics,
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.MONTHLY_COST_CALC_GET_PRE_APPROVED, (event, analytics) ->
                sendClickAnalyticEvent(analytics,
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.MONTHLY_COST_CALC_VETERANS_GET_A_QUOTE, (event, analytics) ->
                sendClickAnalyticEvent(analytics,
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.COST_OF_OWNERSHIP_VETERANS_TOGGLE_ON, (event, analytics) ->
                sendClickAnalyticEvent(analytics,
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.COST_OF_OWNERSHIP_VETERANS_TOGGLE_OFF, (event, analytics) ->
                sendClickAnalyticEvent(analytics,
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.COST_OF_OWNERSHIP_VETERANS_LEARN_MORE, (event, analytics) ->
                sendClickAnalyticEvent(analytics,
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.COST_OF_OWNERSHIP_VETERANS_GET_A_QUOTE, (event, analytics) ->
                sendClickAnalyticEvent(analytics,
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        // These card CTAs use a literal linkName and read nothing from the event. Every event for
        // the action therefore produces the same link name, with the context supplied only by the
        // merged last page and the super properties.
        eventHandlers.put(Action.FHA_CARD_CTA_CLICK, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName","for_sale:ldp:find_out_if_you_qualify_fha")
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.DPA_CARD_CTA_CLICK, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName","for_sale:ldp:native:dpa_learn_more")
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.GET_PRE_APPROVED_CTA_CLICK, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName","for_sale:ldp:property_indicators:app:get_pre_approved")
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.USDA_CARD_CTA_CLICK, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName","for_sale:ldp:find_out_if_you_qualify_usda")
                .mergeWithLastPage()
                .withSuperProperties());

        // This also uses the four-argument overload. The literal not_for_sale:ldp takes the
        // siteSection slot, followed by the event's position and click action. The other
        // additional-info seller and buyer handlers below follow the same shape.
        eventHandlers.put(Action.PDP_ADDITIONAL_INFO_SELLER_AGENT, (event, analytics) ->  sendClickAnalyticEvent(analytics,
                "not_for_sale:ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        // Adds modalName and modalTrigger only when the site section, link placement and modal
        // trigger are all non-null, so a partial name such as null:x is never sent. For example,
        // site section for_sale and placement dropdown give the modalName for_sale:dropdown. The
        // trigger is converted with leadPlacementConverter against the site section.
        eventHandlers.put(Action.CONSUMER_INTENT_DROPDOWN_CLICK, (event, analytics) ->  {
            EventBuilder eventBuilder = analytics.trackEvent("click");
            if (event.getSiteSection() != null && event.getLinkPlacement() != null && event.getModalTrigger() != null){
                eventBuilder.addProperty("modalName", event.getSiteSection()+":"+event.getLinkPlacement());
                eventBuilder.addProperty("modalTrigger", LegacyStringKeyConverters.leadPlacementConverter(event.getModalTrigger(), event.getSiteSection()));
            }
            // leadPlacement is added in every case, whatever the null check above decided. It uses
            // the three-argument converter with the source location, site section and source id.
            eventBuilder.addProperty("leadPlacement",LegacyStringKeyConverters.leadPlacementConverter(
                    event.getSourceLocation(),
                    event.getSiteSection(),
                    event.getSourceId()));
            eventBuilder.addProperty("linkName", event.getLinkName());
            eventBuilder.mergeWithLastPage();
            eventBuilder.withSuperProperties();
            return eventBuilder;
        });

        eventHandlers.put(Action.PDP_ADDITIONAL_INFO_SELLER_OFFICE, (event, analytics) -> sendClickAnalyticEvent(analytics,
                "not_for_sale:ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.PDP_ADDITIONAL_INFO_SELLER_PHONE_NUMBER, (event, analytics) ->  sendClickAnalyticEvent(analytics,
                "not_for_sale:ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.PDP_ADDITIONAL_INFO_BUYER_AGENT, (event, analytics) ->  sendClickAnalyticEvent(analytics,
                "not_for_sale:ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.PDP_ADDITIONAL_INFO_BUYER_OFFICE, (event, analytics) ->  sendClickAnalyticEvent(analytics,
                "not_for_sale:ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.PDP_ADDITIONAL_INFO_BUYER_PHONE_NUMBER, (event, analytics) ->  sendClickAnalyticEvent(analytics,
                "not_for_sale:ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        // The slide menu mortgage toggle calls the four-argument click with the literal srp in the
        // siteSection slot, then position and click action.
        eventHandlers.put(Action.SLIDE_MENU_MORTGAGE_LINKS_TOGGLE, (event, analytics) ->  sendClickAnalyticEvent(analytics,
                "srp",
                event.getPosition(),
                event.getClickAction()
        ));

        // The LDP card expand and collapse events below, covering monthly cost, description,
        // neighbourhood, schools, veterans benefit and the history cards, share the five-part
        // click with ldp as the page type. Only the event's click action tells them apart in the
        // link name.
        eventHandlers.put(Action.MONTHLY_COST_CARD_COLLAPSED, (event, analytics) ->  sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.MONTHLY_COST_CARD_EXPANDED, (event, analytics) ->  sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.DESCRIPTION_CARD_COLLAPSED, (event, analytics) ->  sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.DESCRIPTION_CARD_EXPANDED, (event, analytics) ->  sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.NEIGHBOURHOOD_CARD_COLLAPSED, (event, analytics) ->  sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.NEIGHBOURHOOD_CARD_EXPANDED, (event, analytics) ->  sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.SCHOOLS_CARD_COLLAPSED, (event, analytics) ->  sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.SCHOOLS_CARD_EXPANDED, (event, analytics) ->  sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.VETERANS_BENEFIT_CARD_COLLAPSED, (event, analytics) ->  sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.VETERANS_BENEFIT_CARD_EXPANDED, (event, analytics) ->  sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));
        // The similar homes card and the commute calculator modes below also use the five-part ldp
        // click. The travel mode, such as driving or transit with traffic, reaches the link name
        // only through the click action the caller supplies.
        eventHandlers.put(Action.LDP_SIMILAR_HOMES_CARD_CLICK, (event, analytics) ->  sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.SIMILAR_HOMES_COLLAPSED, (event, analytics) ->  sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.SIMILAR_HOMES_EXPANDED, (event, analytics) ->  sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.PROPERTY_HISTORY_CARD_COLLAPSED, (event, analytics) ->  sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.PROPERTY_HISTORY_CARD_EXPANDED, (event, analytics) -> sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.PROPERTY_HISTORY_PRICE_COLLAPSED, (event, analytics) -> sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.PROPERTY_HISTORY_PRICE_EXPANDED, (event, analytics) -> sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.PROPERTY_HISTORY_TAX_COLLAPSED, (event, analytics) -> sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.PROPERTY_HISTORY_TAX_EXPANDED, (event, analytics) -> sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.PROPERTY_HISTORY_TAX_INFO_COLLAPSED, (event, analytics) -> sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.PROPERTY_HISTORY_TAX_INFO_EXPANDED, (event, analytics) -> sendClickAnalyticEvent(analytics, event
                .getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.TAX_HISTORY_CARD_COLLAPSED, (event, analytics) -> sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.TAX_HISTORY_CARD_EXPANDED, (event, analytics) -> sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.PRICE_HISTORY_CARD_COLLAPSED, (event, analytics) -> sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.PRICE_HISTORY_CARD_EXPANDED, (event, analytics) -> sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));
        eventHandlers.put(Action.COMMUTE_CALC_DRIVING, (event, analytics) -> sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.COMMUTE_CALC_TRANSIT, (event, analytics) -> sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.COMMUTE_CALC_WALKING, (event, analytics) -> sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.COMMUTE_CALC_BICYCLING, (event, analytics) -> sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.COMMUTE_CALC_DRIVING_WITH_TRAFFIC, (event, analytics) -> sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.COMMUTE_CALC_TRANSIT_WITH_TRAFFIC, (event, analytics) -> sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.COMMUTE_CALC_WALKING_WITH_TRAFFIC, (event, analytics) -> sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.COMMUTE_CALC_BICYCLING_WITH_TRAFFIC, (event, analytics) -> sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        // The calculateMonthlyCost event has no properties of its own. It is described only by
        // what mergeWithLastPage and withSuperProperties contribute.
        eventHandlers.put(Action.LDP_EDIT_MORTGAGE_RATES_ONCE, (event, analytics) -> analytics.trackEvent("calculateMonthlyCost")
                .mergeWithLastPage()
                .withSuperProperties());

        // Map entry points and the fly-around clicks use handleLinkNameOnlyEvent. Each sends a
        // click whose only event-specific property is the link name.
        eventHandlers.put(Action.LDP_MAP_OPTIONS_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.LDP_SCHOOL_MAP_ENTRY_POINT, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.LDP_NOISE_MAP_ENTRY_POINT, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.LDP_VIEW_MAP_ENTRY_POINT, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.LDP_MAP_STATIC_IMAGE_ENTRY_POINT, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.FLY_AROUND_CLICK, handleLinkNameOnlyEvent());

        // FLY_AROUND_OPEN sends a modalImpression with the modal name and trigger exactly as the
        // event holds them, with no converter applied.
        eventHandlers.put(Action.FLY_AROUND_OPEN, (event, analytics) -> analytics.trackEvent("modalImpression").
                addProperty("modalName",event.getModalName()).
                addProperty("modalTrigger",event.getModalTrigger())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.FLY_AROUND_CLOSE, handleLinkNameOnlyEvent());

        // SRP_LOAD names the page siteSection:pageType. The site section is the search property
        // status converted by propertyStatusConverter, or the SiteSection.FOR_SALE value when no
        // status is set. The page type is the current view converted by currentViewConverter. The
        // page name stays null when there is no current view, or when either converter returns
        // null.
        eventHandlers.put(Action.SRP_LOAD, (event, analytics) -> {
            String pageName = null;
            if (event.getCurrentView() != null) {
                String siteSection = event.getSearchPropertyStatus() != null ?
                        LegacyStringKeyConverters.propertyStatusConverter(event.getSearchPropertyStatus().name()) :
                        SiteSection.FOR_SALE.getValue();
                String pageType = LegacyStringKeyConverters.currentViewConverter(event.getCurrentView().toString());
                pageName = (siteSection == null || pageType == null) ? null : siteSection + ":" + pageType;
            }
            // The three listing-id strings come from the same search result list. Each is attached
            // below only when non-empty, so a result set with no matching entities adds none of
            // them. The formatters must return non-null strings, because isEmpty is called on
            // each.
            List<RealtyEntity> realtyEntityList = event.getSearchResults();
            String listingIdBasic = TrackingValueUtil.listingIdBasicFormatter(realtyEntityList);
            String listingIdBasicoo = TrackingValueUtil.listingIdBasicooFormatter(realtyEntityList);
            String nhcListingDetail = TrackingValueUtil.nhcListingDetailFormatter(realtyEntityList);
            // hiddenListingCount and searchResults are turned into strings by appending an empty
            // string, so a count of 3 becomes "3", and each stays null when the count is absent.
            // The event's tracking params are attached unchanged as context properties.
            EventBuilder eventBuilder =
                    analytics.trackPage(pageName)
                            .withSuperProperties()
                            .addProperty("pageType", LegacyStringKeyConverters.currentViewConverter(event.getCurrentView().toString()))
                            .addProperty("searchId", event.getSearchId())
                            .addProperty("searchType", LegacyStringKeyConverters.searchTypeConverter(event.getSearchMethod()))
                            .addProperty("srpMapOverlay", event.getSrpMapOverlay())
                            .addProperty("hiddenListingCount",event.getCount()!=null ? event.getCount()+ "" : null)
                            .addProperty("searchResults", event.getResultCount() != null ? event.getResultCount() + "" : null)
                            .addProperty("siteSection",event.getSiteSection())
                            .setContextProperties(event.getTrackingParams());
            // expandedSearchResults is added only when the count is non-null, as its toString
            // value; a count of 12 gives "12".
            if(event.getExpandSearchResultCount() != null){
                eventBuilder.addProperty("expandedSearchResults",event.getExpandSearchResultCount().toString());
            }
            if (!listingIdBasic.isEmpty()) {
                eventBuilder.addProperty("listingIdBasic", listingIdBasic);
            }
            if (!listingIdBasicoo.isEmpty()) {
                eventBuilder.addProperty("listingIdBasicoo", listingIdBasicoo);
            }
            if (!nhcListingDetail.isEmpty()) {
                eventBuilder.addProperty("nhcListingDetail", nhcListingDetail);
            }
            return eventBuilder;
        });

        // TAP_FILTER puts the converted current view in the page type slot of the five-part click.
        // getCurrentView is dereferenced here, so an event with no current view throws, and
        // initializeObserving logs the exception and drops that event.
        eventHandlers.put(Action.TAP_FILTER, (event, analytics) ->  sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                LegacyStringKeyConverters.currentViewConverter(event.getCurrentView().toString()),
                event.getPosition(),
                event.getClickAction()
        ));


        eventHandlers.put(Action.POPULAR_FILTER_CLICK, handleLinkNameOnlyEvent());

        // The popular filter module impression copies dynamicModules and dynamicElements from the
        // event as they are. It does not add the dynamicModules: prefix that several other module
        // impressions use.
        eventHandlers.put(Action.POPULAR_FILTER_MODULE_IMPRESSION, (event, analytics) -> analytics.trackEvent("moduleImpression")
                .addProperty("dynamicModules",event.getDynamicModules())
                .addProperty("dynamicElements",event.getDynamicElements())
                .mergeWithLastPage()
                .withSuperProperties());

        // Filter reorder and sort taps take the page type from the event instead of a fixed value,
        // so the same handler serves any page that raises these actions.
        eventHandlers.put(Action.REORDER_FILTER, ((event, analytics) -> sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                event.getPageType(),
                event.getPosition(),
                event.getClickAction()
        )));

        eventHandlers.put(Action.SRP_TAP_SORT, ((event, analytics) -> sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                event.getPageType(),
                event.getPosition(),
                event.getClickAction()
        )));

        // BDP_LOAD sends a page view with the fixed name for_sale:bdp, listingClickSource ldp and
        // pageType bdp. siteSection is the enum name of PropertyStatus.for_sale, whatever site
        // section the event carries.
        eventHandlers.put(Action.BDP_LOAD, (event, analytics) -> analytics.trackPage("for_sale:bdp")
                .addProperty("listingClickSource", "ldp")
                .addProperty("searchId", event.getSearchId())
                .addProperty("pageType", "bdp")
                .addProperty("siteSection", PropertyStatus.for_sale.name())
                .withSuperProperties()
                .setContextProperties(event.getTrackingParams()));

        // SRP_IMPRESSION builds six id strings from one realty entity list and adds each one that
        // is non-empty. It falls back to listingIdDefault only when all six are empty. The
        // Jumptotop property is sent with exactly that capitalisation.
        eventHandlers.put(Action.SRP_IMPRESSION, (event, analytics) -> {
            List<RealtyEntity> realtyEntityList = event.getRealtyEntityList();
            EventBuilder eventBuilder = analytics.trackEvent("srpImpression").mergeWithLastPage().withSuperProperties();
            eventBuilder.addProperty("Jumptotop", event.getEndOfListProperty());
            String communityIdBasic = TrackingValueUtil.communityIdBasicFormatter(realtyEntityList);
            String listingIdBasic = TrackingValueUtil.listingIdBasicFormatter(realtyEntityList);
            String listingIdBasicoo = TrackingValueUtil.listingIdBasicooFormatter(realtyEntityList);
            String communityIdShowcase = TrackingValueUtil.communityIdShowcaseFormatter(realtyEntityList);
            String listingIdAdvantage = TrackingValueUtil.listingIdAdvantageFormatter(realtyEntityList);
            String planIdShowcase = TrackingValueUtil.planIdShowcaseFormatter(realtyEntityList);

            if (!communityIdBasic.isEmpty()) {
                eventBuilder.addProperty("communityIdBasic", communityIdBasic);
            }
            if (!listingIdBasic.isEmpty()) {
                eventBuilder.addProperty("listingIdBasic", listingIdBasic);
            }
            if (!listingIdBasicoo.isEmpty()) {
                eventBuilder.addProperty("listingIdBasicoo", listingIdBasicoo);
            }
            if (!communityIdShowcase.isEmpty()) {
                eventBuilder.addProperty("communityIdShowcase", communityIdShowcase);
            }
            if (!listingIdAdvantage.isEmpty()) {
                eventBuilder.addProperty("listingIdAdvantage", listingIdAdvantage);
            }
            if (!planIdShowcase.isEmpty()) {
                eventBuilder.addProperty("planIdShowcase", planIdShowcase);
            }
            // Fallback: a list whose entities fill none of the six id categories can still report
            // listings through listingDefaultFormatter, but only when that formatter returns a
            // non-empty string.
            if (communityIdBasic.isEmpty() && listingIdBasic.isEmpty() && listingIdBasicoo.isEmpty()
                && communityIdShowcase.isEmpty() && listingIdAdvantage.isEmpty() && planIdShowcase.isEmpty()) {
                String listingIdDefault = TrackingValueUtil.listingDefaultFormatter(realtyEntityList);
                if (!listingIdDefault.isEmpty()) {
                    eventBuilder.addProperty("listingIdDefault", listingIdDefault);
                }
            }
            return eventBuilder;
        });

        // SRP_PROMOTED_IMPRESSION repeats the six-id and fallback logic of SRP_IMPRESSION under
        // the name promotedSrpImpression. It adds assetId before the ids and an optional
        // dynamicElements after them.
        eventHandlers.put(Action.SRP_PROMOTED_IMPRESSION, (event, analytics) -> {
            List<RealtyEntity> realtyEntityList = event.getRealtyEntityList();
            EventBuilder eventBuilder = analytics.trackEvent("promotedSrpImpression").mergeWithLastPage().withSuperProperties();
            eventBuilder.addProperty("assetId", event.getAssetId());
            eventBuilder.addProperty("Jumptotop", event.getEndOfListProperty());
            String communityIdBasic = TrackingValueUtil.communityIdBasicFormatter(realtyEntityList);
            String listingIdBasic = TrackingValueUtil.listingIdBasicFormatter(realtyEntityList);
            String listingIdBasicoo = TrackingValueUtil.listingIdBasicooFormatter(realtyEntityList);
            String communityIdShowcase = TrackingValueUtil.communityIdShowcaseFormatter(realtyEntityList);
            String listingIdAdvantage = TrackingValueUtil.listingIdAdvantageFormatter(realtyEntityList);
            String planIdShowcase = TrackingValueUtil.planIdShowcaseFormatter(realtyEntityList);
            if (!communityIdBasic.isEmpty()) {
                eventBuilder.addProperty("communityIdBasic", communityIdBasic);
            }
            if (!listingIdBasic.isEmpty()) {
                eventBuilder.addProperty("listingIdBasic", listingIdBasic);
            }
            if (!listingIdBasicoo.isEmpty()) {
                eventBuilder.addProperty("listingIdBasicoo", listingIdBasicoo);
            }
            if (!communityIdShowcase.isEmpty()) {
                eventBuilder.addProperty("communityIdShowcase", communityIdShowcase);
            }
            if (!listingIdAdvantage.isEmpty()) {
                eventBuilder.addProperty("listingIdAdvantage", listingIdAdvantage);
            }
            if (!planIdShowcase.isEmpty()) {
                eventBuilder.addProperty("planIdShowcase", planIdShowcase);
            }
            if (communityIdBasic.isEmpty() && listingIdBasic.isEmpty() && listingIdBasicoo.isEmpty()
                && communityIdShowcase.isEmpty() && listingIdAdvantage.isEmpty() && planIdShowcase.isEmpty()) {
                String listingIdDefault = TrackingValueUtil.listingDefaultFormatter(realtyEntityList);
                if (!listingIdDefault.isEmpty()) {
                    eventBuilder.addProperty("listingIdDefault", listingIdDefault);
                }
            }
            if (event.getDynamicElements()!= null){
                eventBuilder.addProperty("dynamicElements",event.getDynamicElements());
            }
            return eventBuilder;
        });

        eventHandlers.put(Action.PROMOTED_LISTING_CARD_CLICK, handleLinkNameOnlyEvent());

        // MODULE_IMPRESSION sends linkName and searchId with the super properties. It does not
        // call mergeWithLastPage, unlike the other module impressions in this block.
        eventHandlers.put(Action.MODULE_IMPRESSION, (event, analytics) ->
        {
            EventBuilder builder = analytics.trackEvent("moduleImpression").withSuperProperties();
            builder.addProperty("linkName", event.getLinkName());
            builder.addProperty("searchId", event.getSearchId());
            return builder;
        });

        // These handlers cover the new homes RAT flow: the card impression, lead form impression,
        // submit click, date and close clicks, and submission success. The card impression sends
        // only dynamicModules, with no prefix.
        eventHandlers.put(Action.NEW_HOMES_RAT_CARD_IMPRESSION, (event, analytics) -> analytics.trackEvent("modalImpression")
                .addProperty("dynamicModules", event.getDynamicModules())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.NEW_HOMES_RAT_LEAD_FORM_IMPRESSION, (event, analytics) -> analytics.trackEvent("modalImpression")
                .addProperty("modalName", event.getModalName())
                .addProperty("modalTrigger",event.getModalTrigger())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.NEW_HOMES_RAT_LEAD_SUBMISSION_CLICK, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties());

        // Submission success is tracked as advantageLead with the event's lead placement.
        // advantageLead is in whiteListedEvents, so the IAdobeAnalyticsCallBack test answers true
        // for this event's name.
        eventHandlers.put(Action.NEW_HOMES_RAT_LEAD_SUBMISSION_SUCCESS, (event, analytics) -> analytics.trackEvent("advantageLead")
                .addProperty("leadPlacement", event.getLeadPlacement())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.NEW_HOMES_RAT_ADD_DATE_CLICK, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.NEW_HOMES_RAT_CLOSE_LEAD_FORM_CLICK, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.NEW_HOMES_SGT_TOUR_WITH_BUILDER_CLICK, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.NEW_HOMES_SGT_SELF_GUIDED_TOUR_CLICK, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.NEW_HOMES_SGT_LEAD_FORM_IMPRESSION, (event, analytics) -> analytics.trackEvent("modalImpression")
                .addProperty("modalName", event.getModalName())
                .addProperty("modalTrigger",event.getModalTrigger())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.NEW_HOMES_SGT_LEAD_SUBMISSION_SUCCESS, (event, analytics) -> analytics.trackEvent("advantageLead")
                .addProperty("leadPlacement", event.getLeadPlacement())
                .mergeWithLastPage()
                .withSuperProperties());

        // The new homes TFN phone lead is tracked as forSaleAdvantagePhoneLead, another
        // whitelisted name. It carries the event's own propertyStatusSub as a property and does
        // not edit the tracking params.
        eventHandlers.put(Action.NEW_HOMES_TFN_PHONE_LEAD, (event, analytics) -> analytics.trackEvent("forSaleAdvantagePhoneLead")
                .addProperty("leadPlacement", event.getLeadPlacement())
                .addProperty("propertyStatusSub", event.getPropertyStatusSub())
                .mergeWithLastPage()
                .withSuperProperties());

        // The module impressions for the spot offer, FHA, USDA, veterans, bottom card, DPA and
        // consent checkbox send dynamicModules as given, and dynamicElements as dynamicModules:
        // followed by the same value. For example, modules card_a give dynamicModules:card_a, and
        // a null module gives dynamicModules:null.
        eventHandlers.put(Action.SPOT_OFFER_MODULE_IMPRESSION, (event, analytics) -> {
            EventBuilder eventBuilder = analytics.trackEvent("moduleImpression").mergeWithLastPage().withSuperProperties();
            eventBuilder.addProperty("dynamicModules", event.getDynamicModules());
            eventBuilder.addProperty("dynamicElements", "dynamicModules:"+event.getDynamicModules());
            return eventBuilder;
        });

        eventHandlers.put(Action.FHA_MODULE_IMPRESSION, (event, analytics) -> {
            EventBuilder eventBuilder = analytics.trackEvent("moduleImpression").mergeWithLastPage().withSuperProperties();
            eventBuilder.addProperty("dynamicModules", event.getDynamicModules());
            eventBuilder.addProperty("dynamicElements", "dynamicModules:"+event.getDynamicModules());
            return eventBuilder;
        });
        eventHandlers.put(Action.USDA_MODULE_IMPRESSION, (event, analytics) -> {
            EventBuilder eventBuilder = analytics.trackEvent("moduleImpression").mergeWithLastPage().withSuperProperties();
            eventBuilder.addProperty("dynamicModules", event.getDynamicModules());
            eventBuilder.addProperty("dynamicElements", "dynamicModules:"+event.getDynamicModules());
            return eventBuilder;
        });

        eventHandlers.put(Action.VETERANS_MODULE_IMPRESSION, (event, analytics) -> {
            EventBuilder eventBuilder = analytics.trackEvent("moduleImpression").mergeWithLastPage().withSuperProperties();
            eventBuilder.addProperty("dynamicModules", event.getDynamicModules());
            eventBuilder.addProperty("dynamicElements", "dynamicModules:"+event.getDynamicModules());
            return eventBuilder;
        });

        eventHandlers.put(Action.VETERANS_BOTTOM_CARD_IMPRESSION, (event, analytics) -> {
            EventBuilder eventBuilder = analytics.trackEvent("moduleImpression").mergeWithLastPage().withSuperProperties();
            eventBuilder.addProperty("dynamicModules", event.getDynamicModules());
            eventBuilder.addProperty("dynamicElements", "dynamicModules:"+event.getDynamicModules());
            return eventBuilder;
        });

        // These veterans bottom card and card CTAs use literal link names and read nothing from
        // the event.
        eventHandlers.put(Action.VETERANS_BOTTOM_CARD_LEARN_MORE_CLICK, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName","for_sale:ldp:native:vu_bottom:learn_more")
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.VETERANS_BOTTOM_CARD_CTA_CLICK, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName","for_sale:ldp:native:vu_bottom:veterans_united")
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.VETERANS_CARD_VU_CTA_CLICK, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName","for_sale:ldp:native:vu_card")
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.DPA_MODULE_IMPRESSION, (event, analytics) -> {
            EventBuilder eventBuilder = analytics.trackEvent("moduleImpression").mergeWithLastPage().withSuperProperties();
            eventBuilder.addProperty("dynamicModules", event.getDynamicModules());
            eventBuilder.addProperty("dynamicElements", "dynamicModules:"+event.getDynamicModules());
            return eventBuilder;
        });

        eventHandlers.put(Action.CONSENT_CHECKBOX_MODULE_IMPRESSION, (event, analytics) -> {
            EventBuilder eventBuilder = analytics.trackEvent("moduleImpression").mergeWithLastPage().withSuperProperties();
            eventBuilder.addProperty("dynamicModules", event.getDynamicModules());
            eventBuilder.addProperty("dynamicElements", "dynamicModules:"+event.getDynamicModules());
            return eventBuilder;
        });


        // refinedSearch is a whitelisted name. splitSearchFilter must return at least two entries,
        // because indexes 0 and 1 are read directly; they become searchFilterOne and
        // searchFilterTwo. The link name is built from the site section, the converted current
        // view, the position and the click action.
        eventHandlers.put(Action.REFINED_SEARCH_PERFORMED, (event, analytics) -> {
            String[] splitSearchFilter = TrackingValueUtil.splitSearchFilter(event.getSearchFilter());
            String searchFilterOne = splitSearchFilter[0];
            String searchFilterTwo = splitSearchFilter[1];

            EventBuilder eventBuilder = analytics.trackEvent("refinedSearch")
                    .addProperty("linkName", TrackingValueUtil.linkNameFormatter(event.getSiteSection(),
                            LegacyStringKeyConverters.currentViewConverter(event.getCurrentView().toString()),
                            event.getPosition(),
                            event.getClickAction()))
                    .addProperty("searchFilterOne", searchFilterOne)
                    .addProperty("searchFilterTwo", searchFilterTwo)
                    .mergeWithLastPage()
                    .withSuperProperties();
            if(event.getExpandSearchResultCount() != null){
                eventBuilder.addProperty("expandedSearchResults",event.getExpandSearchResultCount().toString());
            }
            return eventBuilder;
        });

        // SEARCH_PERFORMED copies the full search context from the event. searchResults calls
        // toString on the result count, so the count must be present, while the other values may
        // be null and are passed through.
        eventHandlers.put(Action.SEARCH_PERFORMED, (event, analytics) -> analytics.trackEvent("search")
                .addProperty("searchId", event.getSearchId())
                .addProperty("searchResults", event.getResultCount().toString() )
                .addProperty("city", event.getSearchCity())
                .addProperty("searchCityState", event.getSearchCityState())
                .addProperty("mapLayers", event.getMapLayers())
                .addProperty("state", event.getSearchState())
                .addProperty("zip", event.getSearchZipCode())
                .addProperty("searchCounty", event.getSearchCounty())
                .addProperty("searchMinPrice", event.getSearchMinPrice())
                .addProperty("searchMaxPrice", event.getSearchMaxPrice())
                .addProperty("sortResults", event.getSortOrder())
                .addProperty("pageType", event.getPageType())
                .addProperty("siteSection", event.getSiteSection())
                .addProperty("searchFilters", event.getSearchFilters())
                .addProperty("searchFilterOne", event.getSearchFiltersOne())
                .addProperty("searchInitiator", event.getSearchInitiator())
                .addProperty("searchCategory",event.getSearchCategory())
                .addProperty("numExpandedSearchResults", event.getNumExpandedSearchResults())
                .mergeWithLastPage()
                .withSuperProperties()
        );

        // modalName joins the site section and link placement with a colon, so for_sale and top
        // give for_sale:top, and a missing part shows as null. The trigger is converted against
        // the site section, and opcityRental is added only when set.
        eventHandlers.put(Action.EMAIL_LEAD_MODAL_IMPRESSION, (event, analytics) -> {
            EventBuilder eventBuilder = analytics.trackEvent("modalImpression")
                    .addProperty("modalName", event.getSiteSection() + ":" + event.getLinkPlacement())
                    .addProperty("modalTrigger",LegacyStringKeyConverters.leadPlacementConverter(event.getModalTrigger(), event.getSiteSection()))
                    .mergeWithLastPage()
                    .withSuperProperties();
            if(event.getOpcityRental() != null){
                eventBuilder.addProperty("opcityRental", event.getOpcityRental());
            }
            // siteSection is added only when isUnity is true, as in the email submit and email
            // lead handlers.
            if(event.getIsUnity() != null && event.getIsUnity() && event.getSiteSection() != null){
                eventBuilder.addProperty("siteSection", event.getSiteSection());
            }
            return eventBuilder;
        });

        // The agent profile email modal sends the modules as dynamicModules and, with the
        // dynamicModules: prefix, as dynamicElements, matching the module impressions above.
        eventHandlers.put(Action.AGENT_PROFILE_EMAIL_LEAD_MODAL_IMPRESSION, (event, analytics) -> analytics.trackEvent("modalImpression")
                .addProperty("modalName", event.getModalName())
                .addProperty("modalTrigger",event.getModalTrigger())
                .addProperty("dynamicModules", event.getDynamicModules())
                .addProperty("dynamicElements", "dynamicModules:"+event.getDynamicModules())
                .mergeWithLastPage()
                .withSuperProperties());

        // The one-tap lead form handlers below cover the modal and module impressions, the send
        // and listing clicks, saving a listing and the rental lead. Each sends the values it reads
        // from the event without conversion.
        eventHandlers.put(Action.ONE_TAP_LEAD_FORM_MODAL_IMPRESSION, (event, analytics) -> analytics.trackEvent("modalImpression")
                .addProperty("modalName", event.getModalName())
                .addProperty("modalTrigger",event.getModalTrigger())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.ONE_TAP_LEAD_FORM_MODULE_IMPRESSION, (event, analytics) -> analytics.trackEvent("moduleImpression")
                .addProperty("dynamicModules", event.getDynamicModules())
                .addProperty("dynamicElements", event.getDynamicElements())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.ONE_TAP_LEAD_FORM_SEND_CLICK_ACTION, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties());

        // For a one-tap save, savePlacement is built by linkNameFormatter from the site section,
        // page type, position and click action. The SRP and LDP save handlers use
        // saveSharePlacementConverter instead.
        eventHandlers.put(Action.ONE_TAP_LEAD_FORM_SAVE_LISTING, (event, analytics) -> analytics.trackEvent("savedItem")
                .addProperty("listingId", event.getListingID())
                .addProperty("saveItem", event.getSaveItem())
                .addProperty("savePlacement", TrackingValueUtil.linkNameFormatter(
                        event.getSiteSection(),
                        event.getPageType(),
                        event.getPosition(),
                        event.getClickAction()))
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.ONE_TAP_LEAD_FORM_LISTING_CLICK, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties());

        // For the one-tap rental lead, rentalLeads and leadPlacement both carry the event's lead
        // placement, forSaleLeads is set to null, and the link name uses the three-part formatter
        // without a click action. rentalLead is whitelisted.
        eventHandlers.put(Action.ONE_TAP_LEAD_FORM_RENTAL_LEAD, (event, analytics) -> analytics.trackEvent("rentalLead")
                .addProperty("rentalLeads", event.getLeadPlacement())
                .addProperty("notForSaleLeads", event.getNotForSaleLeads())
                .addProperty("forSaleLeads", null)
                .addProperty("leadPlacement", event.getLeadPlacement())
                .addProperty("linkName", TrackingValueUtil.linkNameFormatter(event.getSiteSection(), event.getPageType(), event.getPosition()))
                .mergeWithLastPage()
                .withSuperProperties());

        // The mass lead send, checkbox, property link and view homes clicks send only the event's
        // link name.
        eventHandlers.put(Action.MASS_LEAD_SEND_BUTTON_CLICK, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.MASS_LEAD_CHECKBOX_CLICK, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.MASS_LEAD_PROPERTY_LINK_CLICK, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.MASS_LEAD_VIEW_HOMES_CLICK, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties());

        // MASS_LEAD_RENTAL_LEAD sends the same properties as ONE_TAP_LEAD_FORM_RENTAL_LEAD; only
        // the triggering action differs.
        eventHandlers.put(Action.MASS_LEAD_RENTAL_LEAD, (event, analytics) -> analytics.trackEvent("rentalLead")
                .addProperty("rentalLeads", event.getLeadPlacement())
                .addProperty("notForSaleLeads", event.getNotForSaleLeads())
                .addProperty("forSaleLeads", null)
                .addProperty("leadPlacement", event.getLeadPlacement())
                .addProperty("linkName", TrackingValueUtil.linkNameFormatter(event.getSiteSection(), event.getPageType(), event.getPosition()))
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.RENTAL_APPLICATION_LISTING_IMPRESSION_MODULE, (event, analytics) -> analytics.trackEvent("moduleImpression")
                .addProperty("dynamicModules", event.getDynamicModules())
                .addProperty("dynamicElements", event.getDynamicElements())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.RENTAL_APPLICATION_LISTING_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.RENTAL_APPLICATION_LEAD_IMPRESSION, (event, analytics) -> analytics.trackEvent("modalImpression")
                .addProperty("modalTrigger", event.getModalTrigger())
                .addProperty("modalName", event.getModalName())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.RENTAL_APPLICATION_LEAD_CLOSE_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.RENTAL_APPLICATION_LEAD_CONTINUE_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.RENTAL_APPLICATION_SUCCESS_IMPRESSION, (event, analytics) -> analytics.trackEvent("modalImpression")
                .addProperty("modalTrigger", event.getModalTrigger())
                .addProperty("modalName", event.getModalName())
                .mergeWithLastPage()
                .withSuperProperties());

        // A rental application submission sets all three lead buckets to null. It moves the lead
        // details into their own properties, such as credit score, the veterans flag as
        // leadAttribute and the move-in date passed through moveInDateConverter.
        eventHandlers.put(Action.RENTAL_APPLICATION_SUCCESS_SUBMISSION, (event, analytics) -> analytics.trackEvent("rentalLead")
                .addProperty("forSaleLeads", null)
                .addProperty("rentalLeads", null)
                .addProperty("notForSaleLeads", null)
                .addProperty("leadPlacement", event.getLeadPlacement())
                .addProperty("creditScore", event.getCreditScore())
                .addProperty("leadAttribute", event.getVeteransLead())
                .addProperty("moveInDate", LegacyStringKeyConverters.moveInDateConverter(event.getMoveInDate()))
                .addProperty("leadFlow", event.getLeadFlow())
                .addProperty("linkName", event.getLinkName())
                .addProperty("selectionList", event.getSelectionList())
                .addProperty("leadFormName", event.getLeadFormName())
                .mergeWithLastPage()
                .withSuperProperties());

        // For the rent special link, the link name is the four-part linkNameFormatter result. This
        // chain calls withSuperProperties before mergeWithLastPage, the reverse of the more common
        // order in this table.
        eventHandlers.put(Action.LDP_RENT_SPECIAL_LINK_CLICKED, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName", TrackingValueUtil.linkNameFormatter(
                        event.getSiteSection(),
                        event.getPageType(),
                        event.getPosition(),
                        event.getClickAction()))
                .withSuperProperties()
                .mergeWithLastPage());

        eventHandlers.put(Action.RENTAL_RAT_DATE_CARD_CLICKED, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.RENTAL_RAT_LEAD_SUBMISSION_CLICK, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.RENTAL_RAT_ENTRY_POINT_IMPRESSION, (event, analytics) -> analytics.trackEvent("moduleImpression")
                .addProperty("dynamicModules", event.getDynamicModules())
                .addProperty("dynamicElements", event.getDynamicElements())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.RENTAL_RAT_LEAD_FORM_IMPRESSION, (event, analytics) -> analytics.trackEvent("modalImpression")
                .addProperty("modalTrigger",event.getModalTrigger())
                .addProperty("modalName",event.getModalName())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.RENTAL_AVAIL_APPLICATION_CARD_LISTING_IMPRESSION_MODULE, (event, analytics) -> analytics.trackEvent("moduleImpression")
                .addProperty("dynamicModules", event.getDynamicModules())
                .addProperty("dynamicElements", event.getDynamicElements())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.RENTAL_AVAIL_APPLICATION_CARD_CLICK, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.RENTAL_AVAIL_APPLICATION_IMPRESSION_MODAL, (event, analytics) -> analytics.trackEvent("modalImpression")
                .addProperty("modalTrigger",event.getModalTrigger())
                .addProperty("modalName",event.getModalName())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.RENTAL_AVAIL_APPLICATION_CONTINUE_CLICK, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.RENTAL_ZILLOW_FEES_TERMS_CLICK, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.RENTAL_ZILLOW_FEES_TERMS_IMPRESSION_MODAL, (event, analytics) -> analytics.trackEvent("modalImpression")
                .addProperty("modalTrigger",event.getModalTrigger())
                .addProperty("modalName",event.getModalName())
                .mergeWithLastPage()
                .withSuperProperties());

        // Here the dynamicModules: prefix is added to the event's dynamic elements, not to its
        // modules as in the card impressions above.
        eventHandlers.put(Action.NEW_HOMES_PROPERTY_HIGHLIGHT_TAGS_IMPRESSION, (event, analytics) -> analytics.trackEvent("moduleImpression")
                .addProperty("linkName", event.getLinkName())
                .addProperty("dynamicModules", event.getDynamicModules())
                .addProperty("dynamicElements", "dynamicModules:"+event.getDynamicElements())
                .mergeWithLastPage()
                .withSuperProperties());

        // For the rent special sheet, modalName joins the site section, page type and modal name,
        // so for_rent, ldp and sheet give for_rent:ldp:sheet. modalTrigger puts the event's modal
        // trigger in the fourth slot of linkNameFormatter.
        eventHandlers.put(Action.LDP_RENT_SPECIAL_BOTTOM_SHEET_IMPRESSION, (event, analytics) -> analytics.trackEvent("modalImpression")
                .addProperty("modalName", event.getSiteSection() + ":" + event.getPageType() + ":" + event.getModalName())
                .addProperty("modalTrigger", TrackingValueUtil.linkNameFormatter(
                        event.getSiteSection(),
                        event.getPageType(),
                        event.getPosition(),
                        event.getModalTrigger()))
                .mergeWithLastPage()
                .withSuperProperties());

        // For the modular lead form CTA, the link name is the modal trigger converted against the
        // site section. opcityRental is added only when the event has it.
        eventHandlers.put(Action.MODULAR_LEAD_FORM_CTA, (event, analytics) -> {
            EventBuilder eventBuilder = analytics.trackEvent("click")
                    .addProperty("linkName", LegacyStringKeyConverters.leadPlacementConverter(event.getModalTrigger(), event.getSiteSection()))
                    .withSuperProperties()
                    .mergeWithLastPage();
            if(event.getOpcityRental() != null){
                eventBuilder.addProperty("opcityRental", event.getOpcityRental());
            }
            return eventBuilder;
        });

        // EMAIL_SUBMIT_BUTTON_CLICK appends :submit to the converted placement, so a placement p
        // becomes p:submit. A null placement gives a null link name instead of the text
        // null:submit. siteSection is added only for a Unity event with a site section.
        eventHandlers.put(Action.EMAIL_SUBMIT_BUTTON_CLICK, (event, analytics) -> {
            String leadPlacement = LegacyStringKeyConverters.leadPlacementConverter(event.getModalTrigger(), event.getSiteSection());
            String linkName = leadPlacement != null ? leadPlacement + ":submit" : null;
            EventBuilder eventBuilder = analytics.trackEvent("click")
                    .addProperty("linkName", linkName)
                    .withSuperProperties()
                    .mergeWithLastPage();
            if (event.getSiteSection() != null && event.getIsUnity() != null && event.getIsUnity()){
                eventBuilder.addProperty("siteSection", event.getSiteSection());
            }
            return eventBuilder;
        });

        // The LDP text CTA converts the event's link type, not its modal trigger, with the
        // two-argument leadPlacementConverter.
        eventHandlers.put(Action.LDP_LEAD_CTA_TEXT, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName", LegacyStringKeyConverters.leadPlacementConverter(event.getLinkType(), event.getSiteSection()))
                .withSuperProperties()
                .mergeWithLastPage());

        // For the text lead modal, modalName is the site section followed by :text_lead, for
        // example for_sale:text_lead.
        eventHandlers.put(Action.TEXT_LEAD_MODAL_IMPRESSION, (event, analytics) -> analytics.trackEvent("modalImpression")
                .addProperty("modalName", event.getSiteSection() + ":" + "text_lead")
                .addProperty("modalTrigger", LegacyStringKeyConverters.leadPlacementConverter(event.getModalTrigger(), event.getSiteSection()))
                .mergeWithLastPage()
                .withSuperProperties());

        // brandExperience is read from the super properties. A missing entry is
        // concatenated as the text null in the lead strings below.
        eventHandlers.put(Action.LEAD_TEXT, (event, analytics) -> {
            String brandExperience = analytics.getSuperProperties().get("brandExperience");
            // leadSuffix is empty when there is no contact type, and otherwise a colon and the
            // type. For example, site section for_sale, source location top and contact type agent
            // give for_sale:top:agent. A non-empty leadPlacementSuffix is then appended with no
            // separator.
            String leadSuffix = event.getContactType() == null ? "" : ":" + event.getContactType();
            String sourceFull = event.getSiteSection() + ":" + event.getSourceLocation() + leadSuffix;
            if (Strings.isNonEmpty(event.getLeadPlacementSuffix())) {
                sourceFull = sourceFull + event.getLeadPlacementSuffix();
            }
            // textLeads and linkName get the same string: brandExperience, :ldp:, the LEADS and
            // TEXT descriptions, and the site section, joined by colons. forSaleCobrokeTextLead is
            // whitelisted, and in_test_mode is added only when the event sets it.
            EventBuilder eventBuilder = analytics.trackEvent("forSaleCobrokeTextLead")
                    .addProperty("textLeads", (brandExperience + ":ldp:" + BrandExperience.LEADS.getDescription() + ":" + BrandExperience.TEXT.getDescription() + ":" + event.getSiteSection()))
                    .addProperty("leadPlacement", sourceFull)
                    .addProperty("linkName", (brandExperience + ":ldp:" + BrandExperience.LEADS.getDescription() + ":" + BrandExperience.TEXT.getDescription() + ":" + event.getSiteSection()))
                    .addProperty("selectionList", event.getSelectionList())
                    .setContextProperties(event.getTrackingParams())
                    .withSuperProperties()
                    .mergeWithLastPage();
            if (event.getInTestMode() != null) {
                eventBuilder.addProperty("in_test_mode", event.getInTestMode());
            }
            return eventBuilder;
        });

        // The promoted tour request reuses the text lead strings but ignores the placement suffix.
        // It adds assetId and an event property holding the event name promotedTourRequest, which
        // is whitelisted.
        eventHandlers.put(Action.PROMOTED_LDP_TOUR_REQUEST, (event, analytics) -> {
            String brandExperience = analytics.getSuperProperties().get("brandExperience");
            String leadSuffix = event.getContactType() == null ? "" : ":" + event.getContactType();
            EventBuilder eventBuilder = analytics.trackEvent("promotedTourRequest")
                    .addProperty("textLeads", (brandExperience + ":ldp:" + BrandExperience.LEADS.getDescription() + ":" + BrandExperience.TEXT.getDescription()  + ":" + event.getSiteSection()))
                    .addProperty("leadPlacement", event.getSiteSection() + ":" + event.getSourceLocation() + leadSuffix)
                    .addProperty("linkName", (brandExperience + ":ldp:" + BrandExperience.LEADS.getDescription() + ":" + BrandExperience.TEXT.getDescription() + ":" + event.getSiteSection()))
                    .addProperty("selectionList", event.getSelectionList())
                    .setContextProperties(event.getTrackingParams())
                    .addProperty("assetId",event.getAssetId())
                    .addProperty("event", "promotedTourRequest")
                    .withSuperProperties()
                    .mergeWithLastPage();

            if(event.getInTestMode() != null){
                eventBuilder.addProperty("in_test_mode", event.getInTestMode());
            }
            return eventBuilder;
        });

        // LEAD_EMAIL builds one lead string from brandExperience, the LEADS description, the site
        // section and the converted listing type, joined by colons. It then extends that string
        // and places it in exactly one of forSaleLeads, rentalLeads or notForSaleLeads, chosen by
        // site section. The event name comes from getLeadEvent.
        eventHandlers.put(Action.LEAD_EMAIL, (event, analytics) -> {
            String brandExperience = analytics.getSuperProperties().get("brandExperience");
            String siteSection= event.getSiteSection();
            String forSaleLeads = brandExperience + ":" + BrandExperience.LEADS.getDescription() + ":" + siteSection + ":" + LegacyStringKeyConverters.leadTypeConverter(event.getLeadListingType());
            String notForSaleLeads = null;
            String rentalLeads = null;
            String creditScore = event.getCreditScore();
            String moveInDate = event.getMoveInDate();
            // leadPlacement starts as the source id and is used only in the else branch that
            // extends the lead string. It is recalculated after routing, from the source location
            // and the possibly adjusted local site section.
            String leadPlacement = event.getSourceId();
            String position = event.getSourceLocation();
            String linkName = event.getLinkName();

            // When the lead flow equals the MAL description, the lead string ends with that
            // description and the MAL position. Otherwise it ends with the placement converted
            // from source location, site section and source id. The flow is null-checked first, so
            // a missing flow takes the else branch.
            if(event.getLeadFlow() != null && event.getLeadFlow().equals(BrandExperience.MAL.getDescription())){
                // send click position for MAL
                forSaleLeads = forSaleLeads + ":" + BrandExperience.MAL.getDescription() + ":" + event.getMalPostion();
            }
            else{
                forSaleLeads = forSaleLeads + ":" + LegacyStringKeyConverters.leadPlacementConverter(event.getSourceLocation(), siteSection, leadPlacement);
            }

            // Routing: the SiteSection.FOR_SALE value keeps the string in forSaleLeads, and a
            // seller listing type changes the local site section to not_for_sale. The FOR_RENT
            // value moves the string to rentalLeads. Any other value, null included, moves it to
            // notForSaleLeads. The seller test calls equals on the listing type, so for-sale
            // events need a non-null type.
            if(SiteSection.FOR_SALE.getValue().equals(siteSection)) {
                siteSection = event.getLeadListingType().equals("seller") ?
                        "not_for_sale" : siteSection;
            } else if(SiteSection.FOR_RENT.getValue().equals(siteSection)){
                rentalLeads = forSaleLeads;
                forSaleLeads = null;
            } else {
                notForSaleLeads = forSaleLeads;
                forSaleLeads = null;
            }

            // Recomputed after routing, so a for-sale seller lead is converted with not_for_sale.
            // The siteSection property added near the end still uses the event's original site
            // section.
            leadPlacement = LegacyStringKeyConverters.leadPlacementConverter(position, siteSection, event.getSourceId());
            Map<String, String> contextProperties = event.getTrackingParams();

            // An NH MLS link appends _builder_mls to the placement and writes a spec-home
            // propertyStatusSub into the tracking params map. This happens only when both the
            // placement and the map are non-null.
            if(event.getIsNHMlsLink() && leadPlacement != null && contextProperties != null){
                leadPlacement = leadPlacement + "_builder_mls";
                contextProperties.put("propertyStatusSub", "spec_home_mls_link");
            }
            // Suffixes are applied in a fixed order: _builder_mls first, then the event's
            // placement suffix. For example, placement p with suffix _x becomes p_builder_mls_x.
            if (leadPlacement != null && Strings.isNonEmpty(event.getLeadPlacementSuffix())) {
                leadPlacement = leadPlacement + event.getLeadPlacementSuffix();
            }
            // When leadDelivery is vu, the link name becomes the final placement plus
            // :ask_an_agent, for example p_builder_mls_x:ask_an_agent. It is computed after both
            // suffixes, so it includes them; otherwise the event's own link name is kept.
            if (leadPlacement != null && contextProperties != null && Objects.equals(contextProperties.get("leadDelivery"), SELLERS_LEAD_DELIVERY_VU)) {
                linkName = leadPlacement + ":" + ASK_AN_AGENT_SUFFIX;
            }

            // All three lead buckets are passed to addProperty on every email lead, with the two
            // buckets not chosen above left null. The tracking params map, including any
            // propertyStatusSub written above, is attached as context properties.
            EventBuilder eventBuilder = analytics.trackEvent(event.getLeadEvent())
                    .addProperty("forSaleLeads", forSaleLeads)
                    .addProperty("rentalLeads", rentalLeads)
                    .addProperty("notForSaleLeads", notForSaleLeads)
                    .addProperty("leadPlacement", leadPlacement)
                    .addProperty("creditScore", creditScore)
                    .addProperty("leadAttribute",event.getVeteransLead())
                    .addProperty("moveInDate", LegacyStringKeyConverters.moveInDateConverter(moveInDate))
                    .addProperty("leadFlow",event.getLeadFlow())
                    .addProperty("linkName", linkName)
                    .addProperty("selectionList",event.getSelectionList())
                    .setContextProperties(contextProperties)
                    .mergeWithLastPage()
                    .withSuperProperties();
            if(event.getOpcityRental() != null){
                eventBuilder.addProperty("opcityRental", event.getOpcityRental());
            }
            if(event.getInTestMode() != null){
                eventBuilder.addProperty("in_test_mode", event.getInTestMode());
            }
            if (event.getSiteSection() != null && event.getIsUnity() != null && event.getIsUnity()){
                eventBuilder.addProperty("siteSection", event.getSiteSection());
            }

            if (event.getDynamicElements()!= null){
                eventBuilder.addProperty("dynamicElements",event.getDynamicElements());
            }
            return eventBuilder;
        });

        // For an agent profile lead, the event name comes from getLeadEvent. The for-sale and
        // rental buckets are null, the not-for-sale bucket comes from the event, and
        // sellersMarketplacePartners is a fixed literal rather than an event value.
        eventHandlers.put(Action.AGENT_PROFILE_LEAD_EMAIL, (event, analytics) -> {
            EventBuilder eventBuilder = analytics.trackEvent(event.getLeadEvent())
                    .addProperty("notForSaleLeads", event.getNotForSaleLeads())
                    .addProperty("forSaleLeads", null)
                    .addProperty("rentalLeads", null)
                    .addProperty("dynamicModules", event.getDynamicModules())
                    .addProperty("dynamicElements", "dynamicModules:"+event.getDynamicModules())
                    .addProperty("leadPlacement", event.getLeadPlacement())
                    .addProperty("leadDelivery", event.getLeadDelivery())
                    .addProperty("leadAttribute",event.getVeteransLead())
                    .addProperty("leadFlow",event.getLeadFlow())
                    .addProperty("linkName", event.getLinkName())
                    .addProperty("selectionList",event.getSelectionList())
                    .addProperty("sellersMarketplacePartners", "upnest")
                    .setContextProperties(event.getTrackingParams())
                    .mergeWithLastPage()
                    .withSuperProperties();
            if(event.getInTestMode() != null){
                eventBuilder.addProperty("in_test_mode", event.getInTestMode());
            }
            return eventBuilder;
        });

        // LEAD_PHONE puts the same string, brandExperience plus the LEADS and PHONE descriptions
        // and the site section joined by colons, in both phoneLeads and linkName. The placement
        // uses the two-argument converter with the source location and site section.
        eventHandlers.put(Action.LEAD_PHONE, (event, analytics) -> {
            String brandExperience = analytics.getSuperProperties().get("brandExperience");
            BrandExperience leadsBrandExperience = BrandExperience.LEADS;
            BrandExperience phoneBrandExperience = BrandExperience.PHONE;
            EventBuilder eventBuilder = analytics.trackEvent(event.getLeadEvent())
                    .addProperty("phoneLeads", brandExperience + ":" + leadsBrandExperience.getDescription() + ":" + phoneBrandExperience.getDescription()+ ":" + event.getSiteSection())
                    .addProperty("leadPlacement", LegacyStringKeyConverters.leadPlacementConverter(event.getSourceLocation(), event.getSiteSection()))
                    .addProperty("linkName", brandExperience + ":" + leadsBrandExperience.getDescription() + ":" + phoneBrandExperience.getDescription()+ ":" + event.getSiteSection())
                    .setContextProperties(event.getTrackingParams())
                    .mergeWithLastPage()
                    .withSuperProperties();
            if(event.getOpcityRental() != null){
                eventBuilder.addProperty("opcityRental", event.getOpcityRental());
            }
            return eventBuilder;
        });

        // For an SRP save, savePlacement comes from saveSharePlacementConverter, with the save
        // item, not the click action, as the last part.
        eventHandlers.put(Action.SRP_SAVE_LISTING, (event, analytics) -> analytics.trackEvent("savedItem")
                .addProperty("savePlacement", LegacyStringKeyConverters.saveSharePlacementConverter(event.getSiteSection(),
                        event.getPageType(),
                        event.getPosition(),
                        event.getSaveItem()))
                .addProperty("saveItem", event.getSaveItem())
                .addProperty("listingId", event.getListingID())
                .mergeWithLastPage()
                .withSuperProperties());

        // SAVED_LISTING sends the save together with the search context, and the result count must
        // be non-null because toString is called on it. It does not call mergeWithLastPage;
        // SAVE_SEARCH_REWRITE sends the same properties merged with the last page.
        eventHandlers.put(Action.SAVED_LISTING, (event, analytics) -> analytics.trackEvent("savedItem")
                .addProperty("saveItem", event.getSaveItem())
                .addProperty("linkName",event.getLinkName())
                .addProperty("listingId", event.getListingID())
                .addProperty("propertyId", event.getPropertyId())
                .addProperty("srpViewType", event.getSrpViewType())
                .addProperty("propertyStatus", event.getSrpPropertyStatus())
                .addProperty("assetId", event.getAssetId())
                .addProperty("searchRank", event.getSearchRank())
                .addProperty("saveAction", event.getSaveAction())
                .addProperty("searchId", event.getSearchId())
                .addProperty("searchResults", event.getResultCount().toString() )
                .addProperty("city", event.getSearchCity())
                .addProperty("searchCityState", event.getSearchCityState())
                .addProperty("state", event.getSearchState())
                .addProperty("zip", event.getSearchZipCode())
                .addProperty("searchCounty", event.getSearchCounty())
                .addProperty("searchMinPrice", event.getSearchMinPrice())
                .addProperty("searchMaxPrice", event.getSearchMaxPrice())
                .addProperty("sortResults", event.getSortOrder())
                .addProperty("pageType", event.getPageType())
                .addProperty("siteSection", event.getSiteSection())
                .addProperty("mapLayers", event.getMapLayers())
                .withSuperProperties()
        );

        eventHandlers.put(Action.SEARCH_FILTERS_RESET_CLICK, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties());

        // Quick filter taps use the event name quickFilterClick rather than click.
        eventHandlers.put(Action.QUICK_FILTER_CLICK, (event, analytics) -> analytics.trackEvent("quickFilterClick")
                .addProperty("linkName", event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties());

        // The promoted SRP save uses the same placement recipe as SRP_SAVE_LISTING under
        // promotedSavedItem, and adds assetId.
        eventHandlers.put(Action.PROMOTED_SRP_SAVE_LISTING, (event, analytics) -> analytics.trackEvent("promotedSavedItem")
                .addProperty("savePlacement", LegacyStringKeyConverters.saveSharePlacementConverter(event.getSiteSection(),
                        event.getPageType(),
                        event.getPosition(),
                        event.getSaveItem()))
                .addProperty("saveItem", event.getSaveItem())
                .addProperty("listingId", event.getListingID())
                .addProperty("assetId", event.getAssetId())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.SRP_SAVE_LISTING_CLICK, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties());

        // LDP_SAVE_LISTING passes the raw current view string, not the converted one, to the
        // placement converter. Context properties are set only for a granular promotion type, and
        // then heroFlags holds that type alone, without the New Construction prefix used by
        // LDP_LOAD.
        eventHandlers.put(Action.LDP_SAVE_LISTING, (event, analytics) -> {
            EventBuilder eventBuilder = analytics.trackEvent("savedItem")
                    .addProperty("savePlacement", LegacyStringKeyConverters.saveSharePlacementConverter(event.getSiteSection(),
                                                                        event.getCurrentView().toString(),
                                                                        event.getPosition(),
                                                                        event.getSaveItem()))
                    .addProperty("saveItem", event.getSaveItem())
                    .mergeWithLastPage()
                    .withSuperProperties();
            Map<String, String> props = new HashMap<>();
            if(event.getGranularPromotionType() != null){
                props.put("heroFlags", event.getGranularPromotionType());
                eventBuilder.setContextProperties(props);
            }
            return eventBuilder;
        });

        eventHandlers.put(Action.PROMOTED_LDP_SAVE_LISTING, (event, analytics) -> analytics.trackEvent("promotedSavedItem")
                .addProperty("savePlacement", LegacyStringKeyConverters.saveSharePlacementConverter(event.getSiteSection(),
                        event.getCurrentView().toString(),
                        event.getPosition(),
                        event.getSaveItem()))
                .addProperty("saveItem", event.getSaveItem())
                .addProperty("assetId", event.getAssetId())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.LDP_SAVE_LISTING_CLICK, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties());

        // The hide, unhide, undo-hide, report-a-problem and close clicks add the event's
        // linkPlacement next to linkName.
        eventHandlers.put(Action.LDP_HIDE_LISTING, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .addProperty("linkPlacement", event.getLinkPlacement())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.LDP_UNHIDE_LISTING, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .addProperty("linkPlacement", event.getLinkPlacement())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.LDP_UNDO_HIDE_HOME, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .addProperty("linkPlacement", event.getLinkPlacement())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.LDP_MORE_REPORT_A_PROBLEM_BUTTON_CLICKED, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .addProperty("linkPlacement", event.getLinkPlacement())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.LDP_CLOSE_BUTTON, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .addProperty("linkPlacement", event.getLinkPlacement())
                .mergeWithLastPage()
                .withSuperProperties());

        // The top mortgage estimate tap is a click with the event's link name as its only own
        // property.
        eventHandlers.put(Action.TOP_MORTGAGE_ESTIMATE_TAPPED, (event, analytics) ->
        {
            EventBuilder builder = analytics.trackEvent("click");
            builder.addProperty("linkName", event.getLinkName());
            builder.mergeWithLastPage().withSuperProperties();
            return builder;
        });

        eventHandlers.put(Action.MORTGAGE_CALCULATOR_MODAL, (event, analytics) ->
        {
            EventBuilder builder = analytics.trackEvent("modalImpression");
            builder.addProperty("modalTrigger", event.getModalTrigger());
            builder.addProperty("modalName", event.getModalName());
            builder.mergeWithLastPage().withSuperProperties();
            return builder;
        });

        // The similar homes favourite click, SAVE_SEARCH and the promoted LDP save build
        // savePlacement the same way, from the raw current view string and the save item.
        eventHandlers.put(Action.SIMILAR_HOMES_FAVORITE_CLICK, (event, analytics) -> analytics.trackEvent("savedItem")
                .addProperty("savePlacement", LegacyStringKeyConverters.saveSharePlacementConverter(event.getSiteSection(),
                        event.getCurrentView().toString(),
                        event.getPosition(),
                        event.getSaveItem()))
                .addProperty("saveItem", event.getSaveItem())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.SAVE_SEARCH, (event, analytics) -> analytics.trackEvent("savedItem")
                .addProperty("savePlacement", LegacyStringKeyConverters.saveSharePlacementConverter(event.getSiteSection(),
                        event.getCurrentView().toString(),
                        event.getPosition(),
                        event.getSaveItem()))
                .addProperty("saveItem", event.getSaveItem())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.SAVE_SEARCH_REWRITE, (event, analytics) -> analytics.trackEvent("savedItem")
                .addProperty("saveItem", event.getSaveItem())
                .addProperty("linkName",event.getLinkName())
                .addProperty("listingId", event.getListingID())
                .addProperty("propertyId", event.getPropertyId())
                .addProperty("srpViewType", event.getSrpViewType())
                .addProperty("propertyStatus", event.getSrpPropertyStatus())
                .addProperty("assetId", event.getAssetId())
                .addProperty("searchRank", event.getSearchRank())
                .addProperty("saveAction", event.getSaveAction())
                .addProperty("searchId", event.getSearchId())
                .addProperty("searchResults", event.getResultCount().toString() )
                .addProperty("city", event.getSearchCity())
                .addProperty("searchCityState", event.getSearchCityState())
                .addProperty("state", event.getSearchState())
                .addProperty("zip", event.getSearchZipCode())
                .addProperty("searchCounty", event.getSearchCounty())
                .addProperty("searchMinPrice", event.getSearchMinPrice())
                .addProperty("searchMaxPrice", event.getSearchMaxPrice())
                .addProperty("sortResults", event.getSortOrder())
                .addProperty("pageType", event.getPageType())
                .addProperty("siteSection", event.getSiteSection())
                .addProperty("mapLayers", event.getMapLayers())
                .mergeWithLastPage()
                .withSuperProperties()
        );

        // For a share target, sharePlacement uses the converted current view and the click action.
        // listingId goes through getListingId, so it is unknown when the event has no listing id.
        eventHandlers.put(Action.SELECT_SHARE_TARGET, (event, analytics) -> analytics.trackEvent("share")
                .addProperty("sharePlacement", LegacyStringKeyConverters.saveSharePlacementConverter(event.getSiteSection(),
                        LegacyStringKeyConverters.currentViewConverter(event.getCurrentView().toString()),
                        event.getPosition(),
                        event.getClickAction()))
                .addProperty("modalName", event.getModalName())
                .addProperty("modalTrigger", event.getModalTrigger())
                .addProperty("shareType", event.getShareType())
                .addProperty("shareMethod", event.getShareMethod())
                .addProperty("mprId", event.getMprId())
                .addProperty("listingId", getListingId(event))
                .mergeWithLastPage()
                .withSuperProperties());

        // The promoted LDP share sends the SELECT_SHARE_TARGET properties under promotedShare and
        // adds assetId.
        eventHandlers.put(Action.PROMOTED_LDP_SHARE, (event, analytics) -> analytics.trackEvent("promotedShare")
                .addProperty("sharePlacement", LegacyStringKeyConverters.saveSharePlacementConverter(event.getSiteSection(),
                        LegacyStringKeyConverters.currentViewConverter(event.getCurrentView().toString()),
                        event.getPosition(),
                        event.getClickAction()))
                .addProperty("modalName", event.getModalName())
                .addProperty("modalTrigger", event.getModalTrigger())
                .addProperty("shareType", event.getShareType())
                .addProperty("shareMethod", event.getShareMethod())
                .addProperty("mprId", event.getMprId())
                .addProperty("listingId", getListingId(event))
                .addProperty("assetId", event.getAssetId())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.SELECT_SHARE_TARGET_CANCEL, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.SHARE_LISTING_IMPRESSION, (event, analytics) -> analytics.trackEvent("modalImpression")
                .addProperty("modalName", event.getModalName())
                .addProperty("modalTrigger", event.getModalTrigger())
                .mergeWithLastPage()
                .withSuperProperties());

        // APP_LAUNCH stores the original referrer in the static field first and then reads that
        // field for the referrer property. The value sent is therefore the one just stored,
        // including null.
        eventHandlers.put(Action.APP_LAUNCH,(event, analytics) ->
        {
            referrer = event.getOriginalReferrer();
            // When the source type equals NotificationSourceType.BRAZE's value, null replaces the
            // referrer id before campaignFormatter runs. Any other source type, or none, passes
            // the event's referrer id. equals is called only after the null check on the source
            // type.
            String campaign = event.getSourceType() != null && event.getSourceType().equals(NotificationSourceType.BRAZE.getValue()) ?
                    TrackingValueUtil.campaignFormatter(null, event.getSource(), event.getSourceType(), event.getSubSourceType()) :
                    TrackingValueUtil.campaignFormatter(event.getReferrerId(), event.getSource(), event.getSourceType(), event.getSubSourceType());
            // Source and sub-source types both go through notificationSourceTypeConverter and are
            // sent as trafficSourceType and trafficSubSourceType.
            String trafficSourceType = LegacyStringKeyConverters.notificationSourceTypeConverter(event.getSourceType());
            String trafficSubSourceType = LegacyStringKeyConverters.notificationSourceTypeConverter(event.getSubSourceType());

            return analytics.trackEvent("appLaunch")
                    .addProperty("notificationOptInStatus",event.getNotificationOptInStatus())
                    .addProperty("notificationOptInDetail",event.getNotificationOptInDetail())
                    .addProperty("notificationOptInFrequency",event.getNotificationOptInFrequency())
                    .addProperty("agentConnectedFlag", event.getConnectedAgentFlag())
                    .addProperty("assignmentId",event.getAgentAssignmentId())
                    .addProperty("appLaunchUrl",event.getAppLaunchUrl())
                    .addProperty("referrer",referrer)
                    .addProperty("gclid", event.getGclId())
                    .addProperty("campaign", campaign)
                    .addProperty("trafficSourceType", trafficSourceType)
                    .addProperty("trafficSubSourceType", trafficSubSourceType)
                    .withSuperProperties();
        });

        // The sign-in and sign-up successes share sendAuthAnalyticEvent and differ only in the
        // event name passed to it.
        eventHandlers.put(Action.AUTH_AUTH0_SIGN_IN_SUCCESS, (event, analytics) -> sendAuthAnalyticEvent("signIn",analytics, event));

        eventHandlers.put(Action.AUTH_AUTH0_SIGN_UP_SUCCESS, ((event, analytics) -> sendAuthAnalyticEvent("signUp",analytics, event)));

        // SIGN_IN sets linkName to sourceLocation:sourceType only when both are set, so ldp and
        // email give ldp:email; otherwise it is null. modalName, modalTrigger and
        // registeredUserActivity are added only when present.
        eventHandlers.put(Action.SIGN_IN, (event, analytics) -> {
            EventBuilder eventBuilder = analytics.trackEvent("signIn")
                    .addProperty("linkName", event.getSourceLocation() != null && event.getSourceType() != null?
                            event.getSourceLocation() +":"+event.getSourceType() : null)
                    .addProperty("registrationType", event.getSourceType())
                    .addProperty("emailPref", event.getEmailPreference())
                    .mergeWithLastPage()
                    .withSuperProperties();
            if (event.getModalName() != null)
                eventBuilder.addProperty("modalName", event.getModalName());
            if (event.getModalTrigger() != null)
                eventBuilder.addProperty("modalTrigger", event.getModalTrigger());
            if (event.getRegisteredUserActivity() != null)
                eventBuilder.addProperty("registeredUserActivity", event.getRegisteredUserActivity());
            return eventBuilder;
        });

        // REGISTRATION applies the same property rules as SIGN_IN, under the event name signUp.
        eventHandlers.put(Action.REGISTRATION, (event, analytics) -> {
            EventBuilder eventBuilder = analytics.trackEvent("signUp")
                    .addProperty("linkName", event.getSourceLocation() != null && event.getSourceType() != null?
                            event.getSourceLocation() +":"+event.getSourceType() : null)
                    .addProperty("registrationType", event.getSourceType())
                    .addProperty("emailPref", event.getEmailPreference())
                    .mergeWithLastPage()
                    .withSuperProperties();
            if (event.getModalName() != null)
                eventBuilder.addProperty("modalName", event.getModalName());
            if (event.getModalTrigger() != null)
                eventBuilder.addProperty("modalTrigger", event.getModalTrigger());
            if (event.getRegisteredUserActivity() != null)
                eventBuilder.addProperty("registeredUserActivity", event.getRegisteredUserActivity());
            return eventBuilder;
        });

        // Social registration uses the same linkName rule but adds none of the optional modal or
        // activity properties.
        eventHandlers.put(Action.SOCIAL_REGISTRATION, (event, analytics) -> analytics.trackEvent("socialRegistration")
                .addProperty("linkName", event.getSourceLocation() != null && event.getSourceType() != null?
                        event.getSourceLocation() +":"+event.getSourceType() : null)
                .addProperty("registrationType", event.getSourceType())
                .addProperty("emailPref", event.getEmailPreference())
                .mergeWithLastPage()
                .withSuperProperties());

        // Sign-out joins the source location and the click action, under the same both-or-null
        // rule, and adds authMethod. AUTH_AUTH0_SIGN_OUT below leaves authMethod out.
        eventHandlers.put(Action.SIGN_OUT, (event, analytics) -> analytics.trackEvent("signOut")
                .addProperty("linkName", event.getSourceLocation() != null && event.getClickAction() != null?
                        event.getSourceLocation() +":"+event.getClickAction() : null)
                .addProperty("authMethod", event.getSignOutMethod())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.AUTH_AUTH0_SIGN_OUT, (event, analytics) -> analytics.trackEvent("signOut")
                .addProperty("linkName", event.getSourceLocation() != null && event.getClickAction() != null?
                        event.getSourceLocation() +":"+event.getClickAction() : null)
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.FORGOT_PASSWORD, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName", event.getSourceLocation() != null && event.getClickAction() != null?
                        event.getSourceLocation() +":"+event.getClickAction() : null)
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.SIGNUP_SKIP_BUTTON, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.AUTH_SCREEN_VIEWED, (event, analytics) -> analytics.trackEvent("modalImpression")
                .addProperty("modalName",event.getModalName())
                .addProperty("modalTrigger", event.getModalTrigger())
                .mergeWithLastPage()
                .withSuperProperties());

        // AUTH_CANCEL sends the event's link name, and modalName and modalTrigger only when each
        // is present.
        eventHandlers.put(Action.AUTH_CANCEL, (event, analytics) ->
        {

            EventBuilder builder = analytics.trackEvent("click")
                    .addProperty("linkName", event.getLinkName())
                    .mergeWithLastPage()
                    .withSuperProperties();
            if (event.getModalName() != null)
                builder.addProperty("modalName", event.getModalName());
            if (event.getModalTrigger() != null)
                builder.addProperty("modalTrigger", event.getModalTrigger());
            return builder;
        });

        // The settings page view sends the page type and site section from the event, with
        // tracking params as context and no merge with the last page.
        eventHandlers.put(Action.SETTINGS_PAGE_LOAD, (event, analytics) -> analytics.trackPage("settings:landing")
                .addProperty("pageType", event.getPageType())
                .addProperty("siteSection", event.getSiteSection())
                .withSuperProperties()
                .setContextProperties(event.getTrackingParams()));

        // The account menu clicks attach the site section and the tracking params, and do not call
        // mergeWithLastPage.
        eventHandlers.put(Action.ACCOUNT_MENU_SIGN_IN, (event, analytics) ->
                analytics.trackEvent("click")
                        .addProperty("linkName", event.getLinkName())
                        .addProperty("siteSection", event.getSiteSection())
                        .withSuperProperties()
                        .setContextProperties(event.getTrackingParams()));

        eventHandlers.put(Action.ACCOUNT_MENU_SIGN_UP, (event, analytics) ->{
            return analytics.trackEvent("click")
                    .addProperty("linkName", event.getLinkName())
                    .addProperty("siteSection", event.getSiteSection())
                    .withSuperProperties()
                    .setContextProperties(event.getTrackingParams());
        });

        eventHandlers.put(Action.ACCOUNT_MENU_DELETE_ACCOUNT, (event, analytics) ->{
            return analytics.trackEvent("click")
                    .addProperty("linkName", event.getLinkName())
                    .addProperty("siteSection", event.getSiteSection())
                    .withSuperProperties()
                    .setContextProperties(event.getTrackingParams());
        });

        eventHandlers.put(Action.NOTIFICATION_SETTINGS_PAGE_LOAD, (event, analytics) ->
                analytics.trackPage("settings:notifications")
                        .addProperty("pageType",event.getPageType())
                        .addProperty("siteSection",event.getSiteSection())
                        .withSuperProperties()
                        .setContextProperties(event.getTrackingParams()));

        // The frequency preference clicks send the link name with tracking params as context and
        // no merge with the last page.
        eventHandlers.put(Action.PUSH_NOTIFICATION_SETTINGS_FREQ_PREFERENCE, (event, analytics) ->
                analytics.trackEvent("click")
                        .addProperty("linkName", event.getLinkName())
                        .withSuperProperties()
                        .setContextProperties(event.getTrackingParams()));

        eventHandlers.put(Action.USER_CHANGES_PUSH_NOTIFICATION_FREQ, (event, analytics) ->
                analytics.trackEvent("click")
                        .addProperty("linkName", event.getLinkName())
                        .withSuperProperties()
                        .setContextProperties(event.getTrackingParams()));

        eventHandlers.put(Action.EMAIL_SETTINGS_FREQ_PREFERENCE, (event, analytics) ->
                analytics.trackEvent("click")
                        .addProperty("linkName", event.getLinkName())
                        .withSuperProperties()
                        .setContextProperties(event.getTrackingParams()));

        eventHandlers.put(Action.USER_CHANGES_EMAIL_NOTIFICATION_FREQ, (event, analytics) ->
                analytics.trackEvent("click")
                        .addProperty("linkName", event.getLinkName())
                        .withSuperProperties()
                        .setContextProperties(event.getTrackingParams()));

        eventHandlers.put(Action.INAPP_NOTIFICATION_SETTING_PREFERENCE, handleLinkNameOnlyEvent());

        // The link name comes from the action's own enum name passed through
        // settingsLinkNameConverter. The four privacy and do-not-sell toggles therefore differ
        // only by their action.
        eventHandlers.put(Action.SETTINGS_PRIVACY_DATA_OPT_OUT_ON,(event, analytics) -> {
            String name = LegacyStringKeyConverters.settingsLinkNameConverter(event.getAction().name());
            return analytics.trackEvent("click")
                    .addProperty("linkName",name)
                    .mergeWithLastPage()
                    .withSuperProperties();
        });

        eventHandlers.put(Action.SETTINGS_PRIVACY_DATA_OPT_OUT_OFF,(event, analytics) -> {
            String name = LegacyStringKeyConverters.settingsLinkNameConverter(event.getAction().name());
            return analytics.trackEvent("click")
                    .addProperty("linkName",name)
                    .mergeWithLastPage()
                    .withSuperProperties();
        });

        eventHandlers.put(Action.SETTINGS_DO_NOT_SELL_OPT_OUT_ON,(event, analytics) -> {
            String name = LegacyStringKeyConverters.settingsLinkNameConverter(event.getAction().name());
            return analytics.trackEvent("click")
                    .addProperty("linkName",name)
                    .mergeWithLastPage()
                    .withSuperProperties();
        });

        eventHandlers.put(Action.SETTINGS_DO_NOT_SELL_OPT_OUT_OFF,(event, analytics) -> {
            String name = LegacyStringKeyConverters.settingsLinkNameConverter(event.getAction().name());
            return analytics.trackEvent("click")
                    .addProperty("linkName",name)
                    .mergeWithLastPage()
                    .withSuperProperties();
        });

        // For the do-not-sell modal, modalName is the site section followed by :do_not_sell.
        eventHandlers.put(Action.SETTINGS_DO_NOT_SELL_MODAL_IMPRESSION,(event, analytics) -> {
            return analytics.trackEvent("modalImpression")
                    .addProperty("modalName", event.getSiteSection() + ":" + "do_not_sell")
                    .addProperty("modalTrigger", event.getModalTrigger())
                    .mergeWithLastPage()
                    .withSuperProperties();
        });

        eventHandlers.put(Action.SAVED_LISTINGS_GO_TO_PROPERTY_NOTES_IMPRESSION,(event, analytics) -> {
            return analytics.trackEvent("modalImpression")
                    .addProperty("modalName", event.getModalName())
                    .addProperty("modalTrigger", event.getModalTrigger())
                    .mergeWithLastPage()
                    .withSuperProperties();
        });

        eventHandlers.put(Action.NOTIFICATION_ON_CLICK,(event, analytics) -> {
            return analytics.trackEvent("click")
                    .addProperty("linkName", event.getLinkName())
                    .mergeWithLastPage()
                    .withSuperProperties();
        });

        eventHandlers.put(Action.NOTIFICATION_DELETE,(event, analytics) -> {
            return analytics.trackEvent("click")
                    .addProperty("linkName", event.getLinkName())
                    .mergeWithLastPage()
                    .withSuperProperties();
        });

        eventHandlers.put(Action.NOTIFICATION_UNDO_DELETE,(event, analytics) -> {
            return analytics.trackEvent("click")
                    .addProperty("linkName", event.getLinkName())
                    .mergeWithLastPage()
                    .withSuperProperties();
        });

        eventHandlers.put(Action.NOTIF_SCREEN_SETTINGS_CLICK,(event, analytics) -> {
            return analytics.trackEvent("click")
                    .addProperty("linkName", event.getLinkName())
                    .mergeWithLastPage()
                    .withSuperProperties();
        });

        // For the notifications screen, pageType and siteSection both take the event's site
        // section.
        eventHandlers.put(Action.NOTIF_SCREEN_IMPRESSION, (event, analytics) -> analytics
                .trackPage("my_acct:notifications")
                .addProperty("pageType", event.getSiteSection())
                .addProperty("siteSection", event.getSiteSection())
                .withSuperProperties());

        // The discover page view uses the enum name of getPageName as pageName and the result
        // count as text for searchResults. Both must be non-null, because name and toString are
        // called on them.
        eventHandlers.put(Action.DISCOVER_PAGE_VIEW_EVENT, (event ,analytics) ->{
            return analytics.trackPage("discover_feed")
                    .addProperty("pageName", event.getPageName().name())
                    .addProperty("cityState", event.getCityState())
                    .addProperty("county", event.getCounty())
                    .addProperty("searchResults", event.getResultCount().toString())
                    .addProperty("componentLoad", event.getComponentLoad())
                    .addProperty("filters", event.getFilters())
                    .withSuperProperties();
        });

        // The site section and a colon are prefixed only when the site section is non-empty:
        // for_sale gives for_sale:notification_primer, and an empty one gives notification_primer.
        // isEmpty is called with no null check.
        eventHandlers.put(Action.NOTIFICATION_PRIMER_IMPRESSION, (event, analytics) -> {
            String siteSection = "";
            if (!event.getSiteSection().isEmpty()) {
                siteSection = event.getSiteSection() + ":";
            }

            return analytics.trackPage(siteSection + "notification_primer")
                    .withSuperProperties();
        });

        // Both primer buttons use the five-part click with the fixed page type
        // notification_primer.
        eventHandlers.put(Action.NOTIFICATION_PRIMER_NOTIFY_ME_CLICKED, (event, analytics) -> sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "notification_primer",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.NOTIFICATION_PRIMER_SKIP_NOTIFY_CLICKED, (event, analytics) -> sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "notification_primer",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.OS_NOTIFICATION_PERMISSION_DIALOG_IMPRESSION, (event, analytics) -> analytics.trackEvent("modalImpression")
                .addProperty("modalTrigger", event.getModalTrigger())
                .addProperty("modalName", event.getModalName())
                .mergeWithLastPage()
                .withSuperProperties());

        // The OS permission dialog buttons take the page type from the event.
        eventHandlers.put(Action.OS_NOTIFICATION_PERMISSION_DIALOG_ALLOW_CLICKED, (event, analytics) -> sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                event.getPageType(),
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.OS_NOTIFICATION_PERMISSION_DIALOG_DONT_ALLOW_CLICKED, (event, analytics) -> sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                event.getPageType(),
                event.getPosition(),
                event.getClickAction()
        ));

        // The smart notification search item uses the four-argument overload. The site section,
        // page type and click action fill the first three slots of linkNameFormatter, and no
        // position is sent.
        eventHandlers.put(Action.SMART_NOTIFICATION_SEARCH_ITEM_CLICK, (event, analytics) -> sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                event.getPageType(),
                event.getClickAction()
        ));

        // notificationCount is the count as text, such as "5", or null. The notification type and
        // subtype are taken from the source type and sub-source type.
        eventHandlers.put(Action.NOTIFICATION_CARD_SELECTED, (event, analytics) -> analytics.trackEvent("notificationCardSelected")
                .addProperty("notificationType", event.getSourceType())
                .addProperty("notificationSubType", event.getSubSourceType())
                .addProperty("notificationCount", event.getCount() != null ? event.getCount()+ "" : null)
                .withSuperProperties());

        // These My Account screen views set pageType and siteSection to SiteSection.MY_ACCOUNT's
        // value, not to the event's values.
        eventHandlers.put(Action.HIDDEN_LISTINGS_SCREEN_IMPRESSION, (event, analytics) -> analytics.trackPage("my_acct:hidden_listings")
                .addProperty("pageType", SiteSection.MY_ACCOUNT.getValue())
                .addProperty("siteSection", SiteSection.MY_ACCOUNT.getValue())
                .withSuperProperties()
        );

        // The hidden listings card click uses the four-argument click with the literal page name
        // in the siteSection slot.
        eventHandlers.put(Action.HIDDEN_LISTINGS_CARD_CLICK, (event, analytics) -> sendClickAnalyticEvent(analytics,
                "my_acct:hidden_listings",
                event.getPosition(),
                event.getClickAction()
        ));

        // SRP_UNHIDE_LISTING joins the source location and click action only when both are
        // present, and otherwise sends a null linkName.
        eventHandlers.put(Action.SRP_UNHIDE_LISTING, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName", event.getSourceLocation() != null && event.getClickAction() != null?
                        event.getSourceLocation() +":"+event.getClickAction() : null)
                .mergeWithLastPage()
                .withSuperProperties()
        );

        eventHandlers.put(Action.SAVED_SEARCHES, (event, analytics) -> analytics.trackPage("my_acct:saved_searches")
                .addProperty("pageType", event.getPageType())
                .addProperty("siteSection", event.getSiteSection())
                .withSuperProperties()
                .setContextProperties(event.getTrackingParams()));

        // The saved and recommended search clicks and deletes convert the source location with
        // savedSearchesLinkNameConverter to get the link name.
        eventHandlers.put(Action.SAVED_SEARCH_CLICK, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName", LegacyStringKeyConverters.savedSearchesLinkNameConverter(event.getSourceLocation()))
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.RECOMMENDED_SEARCH_CLICK, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName", LegacyStringKeyConverters.savedSearchesLinkNameConverter(event.getSourceLocation()))
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.DELETE_SAVED_SEARCH, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName", LegacyStringKeyConverters.savedSearchesLinkNameConverter(event.getSourceLocation()))
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.DELETE_RECOMMENDED_SEARCH, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName", LegacyStringKeyConverters.savedSearchesLinkNameConverter(event.getSourceLocation()))
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.CONTACTED_LISTINGS_SCREEN_IMPRESSION, (event, analytics) -> analytics.trackPage("my_acct:contacted_listings")
                .addProperty("pageType", SiteSection.MY_ACCOUNT.getValue())
                .addProperty("siteSection", SiteSection.MY_ACCOUNT.getValue())
                .withSuperProperties()
                .setContextProperties(event.getTrackingParams()));

        // The contacted listing, recent listing and recent search clicks pass the save item, not
        // the click action, as the last part of the four-argument click.
        eventHandlers.put(Action.CONTACTED_LISTINGS_VIEW_LISTING, (event, analytics) -> sendClickAnalyticEvent(analytics,
                "my_acct:contacted_listings",
                event.getPosition(),
                event.getSaveItem()
        ));

        eventHandlers.put(Action.RECENT_LISTINGS_SCREEN_IMPRESSION, (event, analytics) -> analytics.trackPage("my_acct:recent_listings")
                .addProperty("pageType", SiteSection.MY_ACCOUNT.getValue())
                .addProperty("siteSection", SiteSection.MY_ACCOUNT.getValue())
                .withSuperProperties()
                .setContextProperties(event.getTrackingParams()));

        eventHandlers.put(Action.RECENT_LISTINGS_CARD_CLICK, (event, analytics) -> sendClickAnalyticEvent(analytics,
                "my_acct:recent_listings",
                event.getPosition(),
                event.getSaveItem()
        ));

        eventHandlers.put(Action.RECENT_SEARCHES_CLICK, (event, analytics) -> sendClickAnalyticEvent(analytics,
                "my_acct:recent_searches",
                event.getPosition(),
                event.getSaveItem()
        ));

        eventHandlers.put(Action.SAVED_LISTINGS_SCREEN_IMPRESSION, (event, analytics) -> analytics.trackPage("my_acct:saved_listings")
                .addProperty("pageType", SiteSection.MY_ACCOUNT.getValue())
                .addProperty("siteSection", SiteSection.MY_ACCOUNT.getValue())
                .withSuperProperties()
                .setContextProperties(event.getTrackingParams()));

        eventHandlers.put(Action.SAVED_LISTINGS_CARD_CLICK, (event, analytics) -> sendClickAnalyticEvent(analytics,
                "my_acct:saved_listings",
                event.getPosition(),
                event.getSaveItem()
        ));

        eventHandlers.put(Action.UNSAVE_LISTING, (event, analytics) -> sendClickAnalyticEvent(analytics,
                "my_acct:saved_listings",
                event.getPosition(),
                event.getClickAction()
        ));

        // The BDP unit clicks use the four-argument overload: the literal for_sale:bdp, then the
        // site section and the click action. The for-rent, sold and off-market variants keep the
        // same for_sale:bdp prefix.
        eventHandlers.put(Action.BDP_FOR_SALE_UNITS_SRP_CLICKED, ((event,analytics) -> sendClickAnalyticEvent(analytics,
                "for_sale:bdp",
                event.getSiteSection(),
                event.getClickAction()
        )));

        eventHandlers.put(Action.BDP_FOR_RENT_UNITS_SRP_CLICKED, ((event,analytics) -> sendClickAnalyticEvent(analytics,
                "for_sale:bdp",
                event.getSiteSection(),
                event.getClickAction()
        )));

        eventHandlers.put(Action.BDP_RECENTLY_SOLD_UNITS_SRP_CLICKED, ((event,analytics) -> sendClickAnalyticEvent(analytics,
                "for_sale:bdp",
                event.getSiteSection(),
                event.getClickAction()
        )));

        eventHandlers.put(Action.BDP_OFF_MARKET_UNITS_SRP_CLICKED, ((event,analytics) -> sendClickAnalyticEvent(analytics,
                "for_sale:bdp",
                event.getSiteSection(),
                event.getClickAction()
        )));

        eventHandlers.put(Action.BDP_FOR_SALE_UNITS_LDP_CLICKED, ((event,analytics) -> sendClickAnalyticEvent(analytics,
                "for_sale:bdp",
                event.getSiteSection(),
                event.getClickAction()
        )));

        eventHandlers.put(Action.BDP_FOR_RENT_UNITS_LDP_CLICKED, ((event,analytics) -> sendClickAnalyticEvent(analytics,
                "for_sale:bdp",
                event.getSiteSection(),
                event.getClickAction()
        )));

        eventHandlers.put(Action.BDP_RECENTLY_SOLD_UNITS_LDP_CLICKED, ((event,analytics) -> sendClickAnalyticEvent(analytics,
                "for_sale:bdp",
                event.getSiteSection(),
                event.getClickAction()
        )));

        eventHandlers.put(Action.BDP_OFF_MARKET_UNITS_LDP_CLICKED, ((event,analytics) -> sendClickAnalyticEvent(analytics,
                "for_sale:bdp",
                event.getSiteSection(),
                event.getClickAction()
        )));

        // The menu taps and the menu-style clicks that follow use the three-argument overload, so
        // the position and the menu item fill the siteSection and pageType slots of
        // linkNameFormatter.
        eventHandlers.put(Action.MENU_TAP_START_NEW_SEARCH, ((event,analytics) -> sendClickAnalyticEvent(analytics,
                event.getPosition(),
                event.getMenuItem()
        )));

        eventHandlers.put(Action.MENU_TAP_FOR_SALE, ((event,analytics) -> sendClickAnalyticEvent(analytics,
                event.getPosition(),
                event.getMenuItem()
        )));

        eventHandlers.put(Action.MENU_TAP_FOR_RENT, ((event,analytics) -> sendClickAnalyticEvent(analytics,
                event.getPosition(),
                event.getMenuItem()
        )));

        eventHandlers.put(Action.MENU_TAP_RECENTLY_SOLD, ((event,analytics) -> sendClickAnalyticEvent(analytics,
                event.getPosition(),
                event.getMenuItem()
        )));

        eventHandlers.put(Action.MENU_TAP_NOTIFICATION, ((event,analytics) -> sendClickAnalyticEvent(analytics,
                event.getPosition(),
                event.getMenuItem()
        )));

        eventHandlers.put(Action.MENU_TAP_SAVED_SEARCHES, ((event,analytics) -> sendClickAnalyticEvent(analytics,
                event.getPosition(),
                event.getMenuItem()
        )));

        eventHandlers.put(Action.MENU_TAP_SAVED_LISTINGS, ((event,analytics) -> sendClickAnalyticEvent(analytics,
                event.getPosition(),
                event.getMenuItem()
        )));

        eventHandlers.put(Action.MENU_TAP_HIDDEN_LISTINGS, ((event,analytics) -> sendClickAnalyticEvent(analytics,
                event.getPosition(),
                event.getMenuItem()
        )));

        eventHandlers.put(Action.MENU_TAP_CONTACTED_LISTINGS, ((event,analytics) -> sendClickAnalyticEvent(analytics,
                event.getPosition(),
                event.getMenuItem()
        )));

        eventHandlers.put(Action.MENU_TAP_RECENT_LISTINGS, ((event,analytics) -> sendClickAnalyticEvent(analytics,
                event.getPosition(),
                event.getMenuItem()
        )));

        eventHandlers.put(Action.CLICKED_RATE_APP, ((event,analytics) -> sendClickAnalyticEvent(analytics,
                event.getPosition(),
                event.getMenuItem()
        )));

        eventHandlers.put(Action.CLICKED_SUBMIT_FEEDBACK, ((event,analytics) -> sendClickAnalyticEvent(analytics,
                event.getPosition(),
                event.getMenuItem()
        )));

        eventHandlers.put(Action.CLICKED_ACCESSIBILITY, ((event,analytics) -> sendClickAnalyticEvent(analytics,
                event.getPosition(),
                event.getMenuItem()
        )));

        eventHandlers.put(Action.CLICKED_LIST_A_RENTAL, ((event,analytics) -> sendClickAnalyticEvent(analytics,
                event.getPosition(),
                event.getMenuItem()
        )));

        eventHandlers.put(Action.CLICKED_SETTINGS, ((event,analytics) -> sendClickAnalyticEvent(analytics,
                event.getPosition(),
                event.getMenuItem()
        )));

        // The feed impression is a page view whose pageType and siteSection both take the event's
        // site section.
        eventHandlers.put(Action.FEED_IMPRESSION, (event, analytics) -> analytics.trackPage("my_acct:updated_feed")
                .addProperty("pageType", event.getSiteSection())
                .addProperty("siteSection", event.getSiteSection())
                .withSuperProperties());

        // For a feed card click, the link name is siteSection:view:position:clickAction, built by
        // plain concatenation with the converted current view. A missing part shows as null, for
        // example my_acct:feed:2:null.
        eventHandlers.put(Action.FEED_CARD_CLICK, (event, analytics) -> {
            return analytics.trackEvent("click")
                    .addProperty("linkName", event.getSiteSection() + ":" +
                            LegacyStringKeyConverters.currentViewConverter(event.getCurrentView().toString()) + ":" +
                            event.getPosition() + ":" + event.getClickAction())
                    .addProperty("cardType", event.getCardType())
                    .addProperty("resourceType", event.getResourceType())
                    .addProperty("updateType",event.getUpdateType())
                    .mergeWithLastPage()
                    .withSuperProperties();
        });

        eventHandlers.put(Action.FEED_CARD_VIEW_ALL_CLICK, (event, analytics) -> {
            return analytics.trackEvent("click")
                    .addProperty("linkName", event.getSiteSection() + ":" +
                            LegacyStringKeyConverters.currentViewConverter(event.getCurrentView().toString()) + ":" +
                            event.getPosition() + ":" + event.getClickAction())
                    .addProperty("cardType", event.getCardType())
                    .addProperty("resourceType", event.getResourceType())
                    .addProperty("updateType",event.getUpdateType())
                    .mergeWithLastPage()
                    .withSuperProperties();
        });

        // The now-sold, pending, price-reduced and nearby-home clicks use the raw page type, and
        // end the link name with the card type instead of a click action.
        eventHandlers.put(Action.FEED_NOW_SOLD_CLICK, (event, analytics) -> {
            return analytics.trackEvent("click")
                    .addProperty("linkName", event.getSiteSection() + ":" +
                            event.getPageType() + ":" + event.getPosition() + ":" +event.getCardType())
                    .addProperty("cardType", event.getCardType())
                    .addProperty("resourceType", event.getResourceType())
                    .addProperty("updateType",event.getUpdateType())
                    .mergeWithLastPage()
                    .withSuperProperties();
        });

        eventHandlers.put(Action.FEED_NOW_PENDING_CONTINGENT, (event, analytics) -> {
            return analytics.trackEvent("click")
                    .addProperty("linkName", event.getSiteSection() + ":" +
                            event.getPageType() + ":" + event.getPosition() +":" + event.getCardType())
                    .addProperty("cardType", event.getCardType())
                    .addProperty("resourceType", event.getResourceType())
                    .addProperty("updateType",event.getUpdateType())
                    .mergeWithLastPage()
                    .withSuperProperties();
        });

        eventHandlers.put(Action.FEED_PRICE_REDUCED_LISTING_CLICK, (event, analytics) -> {
            return analytics.trackEvent("click")
                    .addProperty("linkName", event.getSiteSection() + ":" +
                            event.getPageType() + ":" + event.getPosition() +":" + event.getCardType())
                    .addProperty("cardType", event.getCardType())
                    .addProperty("resourceType", event.getResourceType())
                    .addProperty("updateType",event.getUpdateType())
                    .mergeWithLastPage()
                    .withSuperProperties();
        });

        eventHandlers.put(Action.FEED_HOME_AROUND_YOU_LISTING_CLICK,(event,analytics) -> {
            return analytics.trackEvent("click")
                    .addProperty("linkName", event.getSiteSection() + ":" +
                            event.getPageType() + ":" + event.getPosition() +":" + event.getCardType())
                    .addProperty("cardType", event.getCardType())
                    .addProperty("resourceType", event.getResourceType())
                    .addProperty("updateType",event.getUpdateType())
                    .mergeWithLastPage()
                    .withSuperProperties();
        });

        // The SRP list and map lead buttons convert the modal trigger against the site section to
        // get the link name.
        eventHandlers.put(Action.SRP_LIST_CARD_LEAD_BUTTON_CLICK, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName", LegacyStringKeyConverters.leadPlacementConverter(event.getModalTrigger(), event.getSiteSection()))
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.SRP_MAP_CARD_LEAD_BUTTON_CLICK, (event, analytics) -> analytics.trackEvent("click")
                .addProperty("linkName", LegacyStringKeyConverters.leadPlacementConverter(event.getModalTrigger(), event.getSiteSection()))
                .mergeWithLastPage()
                .withSuperProperties());

        // The SRP page view is named siteSection:pageType by concatenation. hiddenListingCount is
        // the count as text, or null.
        eventHandlers.put(Action.SRP_PAGE_VIEW, (event, analytics) -> analytics.trackPage(event.getSiteSection() + ":"
                + event.getPageType())
                .addProperty("pageType", event.getPageType())
                .addProperty("siteSection", event.getSiteSection())
                .addProperty("searchId", event.getSearchId())
                .addProperty("searchType",LegacyStringKeyConverters.searchTypeConverter(event.getSearchMethod()))
                .addProperty("searchCityState", event.getSearchCityState())
                .addProperty("sortResults", event.getSortOrder())
                .addProperty("city", event.getSearchCity())
                .addProperty("numExpandedSearchResults",event.getNumExpandedSearchResults())
                .addProperty("state", event.getSearchState())
                .addProperty("searchCategory", event.getSearchCategory())
                .addProperty("srpMapOverlay", event.getSrpMapOverlay())
                .addProperty("hiddenListingCount",event.getCount()!=null ? event.getCount()+ "" : null)
                .withSuperProperties()
                .setContextProperties(event.getTrackingParams()));

        // The My Listings open action and the BX saved, contacted and hidden list actions below
        // are link-name-only clicks.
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

        // The contact-agent clicks from the saved and contacted lists add siteSection only when
        // present. The hidden-list and map variants further down are link-name-only.
        eventHandlers.put(Action.BX_MY_LISTINGS_SAVED_LISTINGS_CONTACT_AGENT, ((event, analytics) -> {
            EventBuilder eventBuilder = analytics.trackEvent("click")
                    .addProperty("linkName", event.getLinkName())
                    .mergeWithLastPage()
                    .withSuperProperties();
            if (event.getSiteSection() != null) {
                eventBuilder.addProperty("siteSection", event.getSiteSection());
            }
            return eventBuilder;
        }));

        eventHandlers.put(Action.BX_MY_LISTINGS_CONTACTED_LISTINGS_CONTACT_AGENT, ((event, analytics) -> {
            EventBuilder eventBuilder = analytics.trackEvent("click")
                    .addProperty("linkName", event.getLinkName())
                    .mergeWithLastPage()
                    .withSuperProperties();
            if (event.getSiteSection() != null) {
                eventBuilder.addProperty("siteSection", event.getSiteSection());
            }
            return eventBuilder;
        }));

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

        // The map screen views use fixed page names and the MY_ACCOUNT value. The hidden listings
        // map view below is the only one of the four without tracking params.
        eventHandlers.put(Action.BX_MY_LISTINGS_SAVED_LISTINGS_MAP_SCREEN_IMPRESSION, (event, analytics) -> analytics
            .trackPage("my_acct:saved_listings_map")
            .addProperty("pageType", SiteSection.MY_ACCOUNT.getValue())
            .addProperty("siteSection", SiteSection.MY_ACCOUNT.getValue())
            .withSuperProperties()
            .setContextProperties(event.getTrackingParams()));

        eventHandlers.put(Action.BX_MY_LISTINGS_RECENTLY_VIEWED_LISTINGS_MAP_SCREEN_IMPRESSION, (event, analytics) -> analytics
                .trackPage("my_acct:recent_listings_map")
                .addProperty("pageType", SiteSection.MY_ACCOUNT.getValue())
                .addProperty("siteSection", SiteSection.MY_ACCOUNT.getValue())
                .withSuperProperties()
                .setContextProperties(event.getTrackingParams()));

        eventHandlers.put(Action.BX_MY_LISTINGS_CONTACTED_LISTINGS_MAP_SCREEN_IMPRESSION, (event, analytics) -> analytics
                .trackPage("my_acct:contacted_listings_map")
                .addProperty("pageType", SiteSection.MY_ACCOUNT.getValue())
                .addProperty("siteSection", SiteSection.MY_ACCOUNT.getValue())
                .withSuperProperties()
                .setContextProperties(event.getTrackingParams()));

        eventHandlers.put(Action.BX_MY_LISTINGS_HIDDEN_LISTINGS_MAP_SCREEN_IMPRESSION, (event, analytics) -> analytics
                .trackPage("my_acct:hidden_listings_map")
                .addProperty("pageType", SiteSection.MY_ACCOUNT.getValue())
                .addProperty("siteSection", SiteSection.MY_ACCOUNT.getValue())
                .withSuperProperties());

        // registeredUserActivity is registered-user when the super properties exist and their
        // loginStatus is y. It is not-registered otherwise, including when the key is absent.
        eventHandlers.put(Action.SELLERS_MVP_PAGE_VIEW, (event, analytics) -> {
            Map<String, String> superProperties = analytics.getSuperProperties();
            String registeredUserActivity = (superProperties != null && superProperties.containsKey("loginStatus")
                    && superProperties.get("loginStatus").equals("y"))
                    ? "registered-user" : "not-registered";
            return analytics.trackPage("not_for_sale:seller_landing")
                    .addProperty("pageType", event.getPageType())
                    .addProperty("siteSection", event.getSiteSection())
                    .addProperty("pageId",event.getPageId())
                    .addProperty("registeredUserActivity", registeredUserActivity)
                    .withSuperProperties()
                    .setContextProperties(event.getTrackingParams());
        });

        eventHandlers.put(Action.SELLERS_MVP_CTA_CLICK, (event, analytics) ->
                analytics.trackEvent("click")
                        .addProperty("linkName", event.getLinkName())
                        .mergeWithLastPage()
                        .withSuperProperties());

        // claimHome sends the page name through toString, so getPageName must be non-null, along
        // with the property ids and the LDP property status.
        eventHandlers.put(Action.SELLERS_MVP_CLAIM_HOME_EVENT, ((event, analytics) -> analytics
                .trackEvent("claimHome")
                .addProperty("linkName", event.getLinkName())
                .addProperty("propertyID", event.getPropertyId())
                .addProperty("mprId", event.getMprId())
                .addProperty("pageName", event.getPageName().toString())
                .addProperty("ldpPropertyStatus", event.getLdpPropertyStatus())
                .addProperty("dynamicElements", event.getDynamicElements())
                .mergeWithLastPage()
                .withSuperProperties()
        ));

        eventHandlers.put(Action.SELLERS_MVP_MODAL_IMPRESSION, (event, analytics) ->
                analytics.trackEvent("modalImpression")
                        .addProperty("modalTrigger", event.getModalTrigger())
                        .addProperty("modalName", event.getModalName())
                        .mergeWithLastPage()
                        .withSuperProperties());

        // buyLead and highValueBuyLead carry only the tracking params as context properties. Both
        // names are whitelisted.
        eventHandlers.put(Action.BUY_LEAD, (event, analytics) -> {
            EventBuilder eventBuilder = analytics.trackEvent("buyLead").mergeWithLastPage().withSuperProperties();
            eventBuilder.setContextProperties(event.getTrackingParams());
            return eventBuilder;
        });

        eventHandlers.put(Action.HIGH_VALUE_BUY_LEAD, (event, analytics) -> {
            EventBuilder eventBuilder = analytics.trackEvent("highValueBuyLead").mergeWithLastPage().withSuperProperties();
            eventBuilder.setContextProperties(event.getTrackingParams());
            return eventBuilder;
        });

        // For a seller search, the search method fills both searchType and searchCategory, and the
        // address becomes searchQuery.
        eventHandlers.put(Action.SELLERS_MVP_SEARCH, (event, analytics) -> analytics
            .trackEvent("search")
            .addProperty("linkName", event.getLinkName())
            .addProperty("searchType", event.getSearchMethod())
            .addProperty("searchCategory", event.getSearchMethod())
            .addProperty("searchQuery", event.getAddress())
            .addProperty("searchUserEnteredText", event.getSearchUserEnteredText())
            .mergeWithLastPage()
            .withSuperProperties());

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

        // The photo gallery list, grid, launch and image clicks build the link name as
        // siteSection:linkName.
        eventHandlers.put(Action.PHOTO_GALLERY_LIST_TAPPED, ((event, analytics) -> analytics
                    .trackEvent("click")
                .addProperty("linkName", event.getSiteSection() + ":" + event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties()));

        eventHandlers.put(Action.PHOTO_GALLERY_GRID_TAPPED, ((event, analytics) -> analytics
                        .trackEvent("click")
                        .addProperty("linkName", event.getSiteSection() + ":" + event.getLinkName())
                        .mergeWithLastPage()
                        .withSuperProperties()));

        eventHandlers.put(Action.PHOTO_GALLERY_LAUNCH, ((event, analytics) -> analytics
                        .trackEvent("click")
                        .addProperty("linkName", event.getSiteSection() + ":" + event.getLinkName())
                    .mergeWithLastPage()
                    .withSuperProperties()));

        // The vertical gallery module impression adds the link name after merging and adding super
        // properties.
        eventHandlers.put(Action.VERTICAL_GALLERY_MODULE_IMPRESSION, ((event, analytics) -> {
                EventBuilder eventBuilder = analytics
                    .trackEvent("moduleImpression")
                    .mergeWithLastPage()
                    .withSuperProperties();
                eventBuilder.addProperty("linkName", event.getLinkName());
                return eventBuilder;
            }));

        eventHandlers.put(Action.PHOTO_GALLERY_IMAGE_CLICK, ((event, analytics) -> analytics
                .trackEvent("click")
                .addProperty("linkName", event.getSiteSection() + ":" + event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties()));

        eventHandlers.put(Action.NEW_HOMES_PHOTO_GALLERY_STICKY_FOOTER_CLICK, ((event, analytics) -> analytics
                .trackEvent("click")
                .addProperty("linkName", event.getSiteSection() + ":" + event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties()));

        eventHandlers.put(Action.NEW_HOMES_PHOTO_GALLERY_STICKY_FOOTER_MODAL_IMPRESSION, ((event, analytics) -> analytics
                .trackEvent("modalImpression")
                .addProperty("modalName", event.getModalName())
                .addProperty("modalTrigger", event.getModalTrigger())
                .mergeWithLastPage()
                .withSuperProperties()));

        eventHandlers.put(Action.NEW_HOMES_COMMUNITY_HOMES_AVAILABLE_CDP_CLICK, ((event, analytics) -> analytics
                .trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties()));

        eventHandlers.put(Action.NEW_HOMES_COMMUNITY_HOMES_AVAILABLE_CDP_MODAL_IMPRESSION, ((event, analytics) -> analytics
                .trackEvent("modalImpression")
                .addProperty("modalName", event.getModalName())
                .addProperty("modalTrigger", event.getModalTrigger())
                .mergeWithLastPage()
                .withSuperProperties()));

        // dynamicModules and propertyID are added only when present. componentName, pageType and
        // linkName are passed in every case, possibly null.
        eventHandlers.put(Action.NEW_HOMES_COMMUNITY_HOMES_AVAILABLE_CARD_IMPRESSION, ((event, analytics) -> {
            EventBuilder eventBuilder = analytics
                    .trackEvent("moduleImpression")
                    .addProperty("componentName", event.getComponentName())
                    .addProperty("pageType", event.getPageType())
                    .addProperty("linkName", event.getLinkName())
                    .mergeWithLastPage()
                    .withSuperProperties();
            if (event.getDynamicModules() != null ) {
                eventBuilder.addProperty("dynamicModules", event.getDynamicModules());
            }
            if (event.getPropertyId() != null) {
                eventBuilder.addProperty("propertyID", event.getPropertyId());
            }
            return eventBuilder;
        }));


        // The SRP PCX button concatenates the site section and link name with nothing between
        // them, and adds opcityRental only when set. LDP_PCX_BUTTON_CLICK joins the two the same
        // way.
        eventHandlers.put(Action.SRP_LIST_PCX_BUTTON_CLICK, (event, analytics) -> {
            EventBuilder eventBuilder = analytics
                .trackEvent("click")
                .addProperty("linkName", event.getSiteSection() + event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties();
            if(event.getOpcityRental() != null){
                eventBuilder.addProperty("opcityRental", event.getOpcityRental());
            }
            return eventBuilder;
        });

        eventHandlers.put(Action.LDP_PCX_BUTTON_CLICK, ((event, analytics) ->
                analytics.trackEvent("click")
                .addProperty("linkName", event.getSiteSection() + event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties()));

        // PCX_BUTTON_CLICK always puts a colon between the two parts and turns a null site section
        // into an empty string, so a link name x alone gives :x.
        eventHandlers.put(Action.PCX_BUTTON_CLICK, ((event, analytics) ->
                analytics.trackEvent("click")
                        .addProperty("linkName", (event.getSiteSection() == null ? "" : event.getSiteSection()) + ":" + event.getLinkName())
                        .mergeWithLastPage()
                        .withSuperProperties()));

        // The SRP and LDP PCX modals join the site section and trigger with no separator. The v2
        // peek, half and full modals below insert a colon, and each modal name ends with its own
        // fixed suffix.
        eventHandlers.put(Action.SRP_LIST_PCX_MODAL_IMPRESSION, ((event, analytics) ->
                analytics.trackEvent("modalImpression")
                .addProperty("modalName", event.getSiteSection()+":"+"connect_agent")
                .addProperty("modalTrigger", event.getSiteSection()+event.getModalTrigger())
                .addProperty("agentProfileDetails", event.getAgentProfileDetails())
                .addProperty("chatEnabled", event.getChatEnabled())
                .mergeWithLastPage()
                .withSuperProperties()));

        eventHandlers.put(Action.PCX_V2_PEEK_MODAL_IMPRESSION, ((event, analytics) ->
                analytics.trackEvent("modalImpression")
                        .addProperty("modalName", event.getSiteSection()+":"+"contact_agent")
                        .addProperty("modalTrigger", event.getSiteSection()+":"+event.getModalTrigger())
                        .addProperty("agentProfileDetails", event.getAgentProfileDetails())
                        .addProperty("chatEnabled", event.getChatEnabled())
                        .mergeWithLastPage()
                        .withSuperProperties()));

        eventHandlers.put(Action.PCX_V2_HALF_MODAL_IMPRESSION, ((event, analytics) ->
                analytics.trackEvent("modalImpression")
                        .addProperty("modalName", event.getSiteSection()+":"+"connect_agent_half_profile")
                        .addProperty("modalTrigger", event.getSiteSection()+":"+event.getModalTrigger())
                        .addProperty("agentProfileDetails", event.getAgentProfileDetails())
                        .addProperty("chatEnabled", event.getChatEnabled())
                        .mergeWithLastPage()
                        .withSuperProperties()));

        eventHandlers.put(Action.PCX_V2_FULL_MODAL_IMPRESSION, ((event, analytics) ->
                analytics.trackEvent("modalImpression")
                        .addProperty("modalName", event.getSiteSection()+":"+"connect_agent_full_profile")
                        .addProperty("modalTrigger", event.getSiteSection()+":"+event.getModalTrigger())
                        .addProperty("agentProfileDetails", event.getAgentProfileDetails())
                        .addProperty("chatEnabled", event.getChatEnabled())
                        .mergeWithLastPage()
                        .withSuperProperties()));

        eventHandlers.put(Action.LDP_PCX_MODAL_IMPRESSION, ((event, analytics) ->
                analytics.trackEvent("modalImpression")
                .addProperty("modalName", event.getSiteSection()+":"+"connect_agent")
                .addProperty("modalTrigger", event.getSiteSection()+event.getModalTrigger())
                .addProperty("agentProfileDetails", event.getAgentProfileDetails())
                .addProperty("chatEnabled", event.getChatEnabled())
                .mergeWithLastPage()
                .withSuperProperties()));

        // The menu PCX modal uses a fixed modalName and the raw trigger, with no site section.
        eventHandlers.put(Action.MENU_PCX_MODAL_IMPRESSION, ((event, analytics) ->
                analytics.trackEvent("modalImpression")
                .addProperty("modalName", "connect_agent")
                .addProperty("modalTrigger", event.getModalTrigger())
                .addProperty("agentProfileDetails", event.getAgentProfileDetails())
                .addProperty("chatEnabled", event.getChatEnabled())
                .mergeWithLastPage()
                .withSuperProperties()));

        // connectedAgent and linkName are brandExperience:pageType:conversionType, extended with
        // :siteSection when one is set. leadPlacement is the event's link name, alone or prefixed
        // with siteSection:. For example, b, ldp, call and for_sale give b:ldp:call:for_sale, and
        // the placement is for_sale: followed by the link name.
        eventHandlers.put(Action.PCX_FOR_SALE_CONVERSION_EVENT,(event, analytics) ->{
            String linkName = event.getBrandExperience() + ":" + event.getPageType() + ":" + event.getConversionType();
            String connectedAgentLink = event.getSiteSection() == null ? linkName : linkName +":" + event.getSiteSection();
            String leadPlacement = event.getSiteSection() == null ?  event.getLinkName() : event.getSiteSection() + ":"+ event.getLinkName();
            return analytics.trackEvent("forSaleAgentConnection")
                    .addProperty("connectedAgent", connectedAgentLink)
                    .addProperty("linkName", connectedAgentLink)
                    .addProperty("leadPlacement", leadPlacement)
                    .addProperty("advertiserId", event.getAgentAssignmentFulFillmentId())
                    .addProperty("assignmentId", event.getAgentAssignmentId())
                    .setContextProperties(event.getTrackingParams())
                    .mergeWithLastPage()
                    .withSuperProperties();
        });

        // PCX_SCHEDULE_TOUR falls back to connect_agent for the position slot when there is no
        // modal name, and to connect_agent_cta_schedule_tour when there is no click action.
        eventHandlers.put(Action.PCX_SCHEDULE_TOUR, ((event, analytics) ->
                sendClickAnalyticEvent(analytics,
                        event.getSiteSection(),
                        event.getPageType(),
                        event.getModalName() != null ? event.getModalName() : "connect_agent",
                        event.getClickAction() != null ? event.getClickAction() : "connect_agent_cta_schedule_tour"
                )));

        // linkName is siteSection:pageType:schedule_tour:bookingDate:clickAction, for example
        // for_sale:ldp:schedule_tour:d:confirm. leadPlacement joins the site section and the link
        // name without a colon.
        eventHandlers.put(Action.PCX_FOR_SALE_SCHEDULE_TOUR_EVENT, (event, analytics) -> {
            String connectedAgent = event.getBrandExperience() + ":"+ event.getPageType() + ":" + event.getConversionType() + ":" + event.getSiteSection();
            String linkName = event.getSiteSection() + ":" + event.getPageType() + ":" + "schedule_tour"+":"+event.getBookingDateCurrentDate()+":"+ event.getClickAction();
            return analytics.trackEvent("forSaleAgentConnection")
                    .addProperty("connectedAgent", connectedAgent)
                    .addProperty("linkName", linkName)
                    .addProperty("leadPlacement", event.getSiteSection() + event.getLinkName())
                    .addProperty("advertiserId", event.getAgentAssignmentFulFillmentId())
                    .addProperty("assignmentId", event.getAgentAssignmentId())
                    .setContextProperties(event.getTrackingParams())
                    .mergeWithLastPage()
                    .withSuperProperties();
        });

        // The pre-request tour click puts the modal trigger in the position slot of the five-part
        // click.
        eventHandlers.put(Action.PCX_LDP_PRE_REQUEST_TOUR, ((event, analytics) ->
                sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                event.getPageType(),
                event.getModalTrigger(),
                event.getClickAction()
        )));

        eventHandlers.put(Action.PCX_LDP_PRE_MODAL_IMPRESSION, ((event, analytics) ->
                analytics.trackEvent("modalImpression")
                        .addProperty("modalName", event.getModalName())
                        .addProperty("modalTrigger", event.getModalTrigger())
                        .mergeWithLastPage()
                        .withSuperProperties()
        ));

        eventHandlers.put(Action.PCX_LDP_UNITY_SAT_REQUEST_TOUR_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.CONNECTED_AGENT_FLAG_EVENT, ((event, analytics) ->
                analytics.trackEvent("agentConnected")
                        .addProperty("agentConnectedFlag", event.getConnectedAgentFlag())
                        .mergeWithLastPage()
                        .withSuperProperties())
        );

        // For the abandonment, linkName is siteSection:pageType:schedule_tour:close, so for_sale
        // and ldp give for_sale:ldp:schedule_tour:close.
        eventHandlers.put(Action.PCX_POST_CONNECTED_ABANDONMENT, (event, analytics) -> {
            String linkName = event.getSiteSection() + ":" + event.getPageType() + ":" + "schedule_tour" + ":" + "close";
            return analytics.trackEvent("agentConnectionAbandonment")
                    .addProperty("linkName", linkName)
                    .mergeWithLastPage()
                    .withSuperProperties()
            ;
        });

        // The site section and page type are each followed by a colon only when present. The link
        // name and :connect_agent_cta_chat are appended in every case. For example, no site
        // section, page type ldp and link name share give ldp:share:connect_agent_cta_chat.
        eventHandlers.put(Action.PCX_SHARE_CLICK, (event, analytics) -> {
            StringBuilder linkName = new StringBuilder();
            if (event.getSiteSection() != null) {
                linkName.append(event.getSiteSection()).append(":");
            }
            if ( event.getPageType() != null) {
                linkName.append(event.getPageType()).append(":");
            }

            linkName.append(event.getLinkName()).append(":").append("connect_agent_cta_chat");

            return analytics.trackEvent("click")
                    .addProperty("linkName", linkName.toString())
                    .mergeWithLastPage()
                    .withSuperProperties();
        });

        eventHandlers.put(Action.MENU_TAP_ASSIGNED_AGENT, (event, analytics) ->
                sendClickAnalyticEvent(analytics,
                event.getPosition(),
                event.getMenuItem()
        ));

        eventHandlers.put(Action.PCX_ASK_MY_AGENT_BUTTON_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.PCX_ASK_MY_AGENT_MODAL_IMPRESSION, ((event, analytics) ->
                analytics.trackEvent("modalImpression")
                        .addProperty("modalName", event.getModalName())
                        .addProperty("modalTrigger", event.getModalTrigger())
                        .mergeWithLastPage()
                        .withSuperProperties()));

        // Page loads with fixed page names go through handlePageLoadEvent, which sends only that
        // name and the super properties.
        eventHandlers.put(Action.PCX_MY_AGENT_PAGE_LOAD, handlePageLoadEvent("settings:connect_agent_full_profile"));

        eventHandlers.put(Action.PCX_CHANGE_AGENT_FROM_BOTTOM_SHEET_BUTTON_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.PCX_CHANGE_AGENT_FROM_FULLSCREEN_BUTTON_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.PCX_CHANGE_AGENT_FROM_LDP_PAGE_LOAD,handlePageLoadEvent("for_sale:change_agent"));

        eventHandlers.put(Action.PCX_CHANGE_AGENT_FROM_SETTINGS_PAGE_LOAD,handlePageLoadEvent("settings:change_agent"));

        eventHandlers.put(Action.PCX_CHANGE_AGENT_CLOSE_BUTTON_CLICK,handleLinkNameOnlyEvent());

        eventHandlers.put(Action.PCX_CHANGE_AGENT_CALL_RDC_COORDINATOR_BUTTON_CLICK,handleLinkNameOnlyEvent());

        eventHandlers.put(Action.PCX_CHANGE_AGENT_CANCEL_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.SRP_MAP_SEARCH_HERE_BUTTON_CLICK, (event, analytics) ->
                sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                event.getPageType(),
                event.getPosition(),
                event.getClickAction())
        );

        // GET_DIRECTIONS sends siteSection:linkName, or a null link name when the site section is
        // missing.
        eventHandlers.put(Action.GET_DIRECTIONS, ((event, analytics) ->
                analytics.trackEvent("click")
                        .addProperty("linkName",  event.getSiteSection() != null ? event.getSiteSection() +
                                ":" + event.getLinkName() : null)
                        .mergeWithLastPage()
                        .withSuperProperties()));

        eventHandlers.put(Action.AGENT_PROFILE_OR_BROKER_WEBLINK_CLICK, (event, analytics) ->
                sendClickAnalyticEvent(analytics,
                event.getSiteSection(),
                "ldp",
                event.getPosition(),
                event.getClickAction()
        ));

        eventHandlers.put(Action.PHOTO_GALLERY_HERO_IMAGE, (event, analytics) ->
                sendClickAnalyticEvent(analytics,
                        event.getSiteSection(),
                        event.getPageType(),
                        event.getPosition(),
                        event.getClickAction()
                ));

        eventHandlers.put(Action.PHOTO_GALLERY_CAT_TAB, (event, analytics) ->
                sendClickAnalyticEvent(analytics,
                        event.getSiteSection(),
                        event.getPageType(),
                        event.getPosition(),
                        event.getClickAction()
                ));

        eventHandlers.put(Action.PHOTO_GALLERY_CAT_TAB_INFO_OPEN, (event, analytics) ->
                sendClickAnalyticEvent(analytics,
                        event.getSiteSection(),
                        event.getPageType(),
                        event.getPosition(),
                        event.getClickAction()
                ));

        eventHandlers.put(Action.PHOTO_GALLERY_CAT_TAB_INFO_CLOSE, (event, analytics) ->
                sendClickAnalyticEvent(analytics,
                        event.getSiteSection(),
                        event.getPageType(),
                        event.getPosition(),
                        event.getClickAction()
                ));

        eventHandlers.put(Action.LDP_ADDITIONAL_INFO_CAT_VIEW_MORE, (event, analytics) ->
                sendClickAnalyticEvent(analytics,
                        event.getSiteSection(),
                        event.getPageType(),
                        event.getPosition(),
                        event.getClickAction()
                ));

        // The ILS source link calls the four-parameter sendClickAnalyticEventWithLinkName. The
        // site section, position and click action fill the three formatter slots, so no page type
        // is sent.
        eventHandlers.put(Action.LDP_ILS_SOURCE_LINK_CLICK, (event, analytics) ->
                sendClickAnalyticEventWithLinkName(analytics,
                        event.getSiteSection(),
                        event.getPosition(),
                        event.getClickAction()
                ));

        // The 3D tour selection sends only the site section and position, through the two-slot
        // formatter.
        eventHandlers.put(Action.LDP_FOR_RENT_THREE_D_TOUR_SELECTION, (event, analytics) ->
                sendClickAnalyticEventWithLinkName(analytics,
                        event.getSiteSection(),
                        event.getPosition()
                ));

        eventHandlers.put(Action.LDP_FOR_RENT_THREE_D_TOUR_SELECTION_VIEW_TOUR, (event, analytics) ->
                sendClickAnalyticEventWithLinkName(analytics,
                        event.getSiteSection(),
                        event.getPosition(),
                        event.getClickAction()
                ));

        eventHandlers.put(Action.RENTAL_FLOOR_PLAN_TAB_SELECTED, (event, analytics) ->
                sendClickAnalyticEvent(analytics,
                        event.getSiteSection(),
                        event.getPageType(),
                        event.getPosition(),
                        event.getClickAction()
                ));

        eventHandlers.put(Action.RENTAL_FLOOR_PLAN_SHOW_MORE_FLOOR_PLANS_CLICK, (event, analytics) ->
                sendClickAnalyticEvent(analytics,
                        event.getSiteSection(),
                        event.getPageType(),
                        event.getPosition(),
                        event.getClickAction()
                ));

        eventHandlers.put(Action.RENTAL_FLOOR_PLAN_IMAGE_THUMB_NAIL_CLICK, (event, analytics) ->
                sendClickAnalyticEvent(analytics,
                        event.getSiteSection(),
                        event.getPageType(),
                        event.getPosition(),
                        event.getClickAction()
                ));

        eventHandlers.put(Action.RENTAL_FLOOR_PLAN_LEAD_CTA_EMAIL, (event, analytics) ->
                sendClickAnalyticEvent(analytics,
                        event.getSiteSection(),
                        event.getPageType(),
                        event.getPosition(),
                        event.getClickAction()
                ));

        eventHandlers.put(Action.ON_BOARDING_PAGE_LOAD, ((event, analytics) ->
                analytics.trackPage("on_boarding:location")
                        .withSuperProperties()));

        // The onboarding tab and FAB clicks put the literal on_boarding:location in the
        // siteSection slot of the four-argument click.
        eventHandlers.put(Action.ON_BOARDING_PAGE_FOR_SALE_TAB_CLICK, (event, analytics) ->
                sendClickAnalyticEvent(analytics,
                        "on_boarding:location",
                        event.getPosition(),
                        event.getClickAction()
                ));

        eventHandlers.put(Action.ON_BOARDING_PAGE_FOR_RENT_TAB_CLICK, (event, analytics) ->
                sendClickAnalyticEvent(analytics,
                        "on_boarding:location",
                        event.getPosition(),
                        event.getClickAction()
                ));

        eventHandlers.put(Action.ON_BOARDING_PAGE_CURRENT_LOCATION_FAB_CLICK, (event, analytics) ->
                sendClickAnalyticEvent(analytics,
                        "on_boarding:location",
                        event.getPosition(),
                        event.getClickAction()
                ));

        eventHandlers.put(Action.ON_BOARDING_PAGE_COMMUTE_FAB_CLICK, (event, analytics) ->
                sendClickAnalyticEvent(analytics,
                        "on_boarding:location",
                        event.getPosition(),
                        event.getClickAction()
                ));

        // Ask about this property uses the enum name of PropertyStatus.for_sale as the site
        // section, whatever the event carries.
        eventHandlers.put(Action.ASK_ABOUT_THIS_PROPERTY_CLICK, (event, analytics) ->
                sendClickAnalyticEvent(analytics,
                        PropertyStatus.for_sale.name(),
                        "ldp",
                        event.getPosition(),
                        event.getClickAction()
                ));

        // The page type slot is the page name enum's name lowercased with the default locale, so a
        // name such as CDP becomes cdp.
        eventHandlers.put(Action.LDP_COMMUNITY_VIDEO_TOUR_CLICK, (event, analytics) ->
            sendClickAnalyticEvent(analytics,
                    event.getSiteSection(),
                    event.getPageName().name().toLowerCase(),
                    event.getPosition(),
                    event.getClickAction()
        ));

        // modalName is the site section plus :mal_ plus the MAL position, so for_sale and 2 give
        // for_sale:mal_2. The YMAL dismiss below adds :close, giving for_sale:mal_2:close.
        eventHandlers.put(Action.MAY_ALSO_LIKE_IMPRESSION, ((event, analytics) -> analytics
                .trackEvent("modalImpression")
                .addProperty("modalName", event.getSiteSection() + ":mal_" + event.getMalPostion())
                .addProperty("modalTrigger", LegacyStringKeyConverters.leadPlacementConverter(event.getModalTrigger(), event.getSiteSection()))
                .addProperty("dynamicElements", event.getDynamicElements())
                .mergeWithLastPage()
                .withSuperProperties()));

        eventHandlers.put(Action.YMAL_DISMISS_CLICK, ((event, analytics) -> analytics
                .trackEvent("click")
                .addProperty("linkName", event.getSiteSection() + ":mal_" + event.getMalPostion() +":"+"close")
                .mergeWithLastPage()
                .withSuperProperties()));

        // The flood details modal uses site section:flood_factor as its name. Its trigger is
        // siteSection:pageType:surroundings:flood_factor_learn_more.
        eventHandlers.put(Action.FLOOD_DETAILS_IMPRESSION, (event, analytics) -> analytics.trackEvent("modalImpression")
                .addProperty("modalName", event.getSiteSection() + ":" + "flood_factor")
                .addProperty("modalTrigger", event.getSiteSection() + ":" + event.getPageType() + ":surroundings:flood_factor_learn_more")
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.LDP_PHOTO_FIRST_3D_TOUR,
                (event, analytics) -> analytics.trackEvent("click")
                        .addProperty("linkName", event.getSiteSection() + ":" + event.getLinkName())
                        .mergeWithLastPage()
                        .withSuperProperties())
        ;

        eventHandlers.put(Action.LDP_PHOTO_FIRST_VIRTUAL_TOUR,
                (event, analytics) -> analytics.trackEvent("click")
                        .addProperty("linkName", event.getSiteSection() + ":" + event.getLinkName())
                        .mergeWithLastPage()
                        .withSuperProperties())
        ;

        // The co-buyer add collaborator click adds pageState and pageType next to the link name.
        eventHandlers.put(Action.CO_BUYER_ADD_COLLABORATOR_ACCOUNT,
                (event, analytics) -> analytics.trackEvent("click")
                    .addProperty("linkName",event.getLinkName())
                    .addProperty("pageState", event.getPageState())
                    .addProperty("pageType", event.getPageType())
                    .mergeWithLastPage()
                    .withSuperProperties());

        eventHandlers.put(Action.CO_BUYER_INVITE_CLICK,
                (event, analytics) -> analytics.trackEvent("click")
                        .addProperty("linkName",event.getLinkName())
                        .addProperty("modalName",event.getModalName())
                        .addProperty("modalTrigger",event.getModalTrigger())
                        .mergeWithLastPage()
                        .withSuperProperties());

        eventHandlers.put(Action.CO_BUYER_INVITE_IMPRESSION,
                (event, analytics) -> analytics.trackEvent("modalImpression")
                        .addProperty("modalName",event.getModalName())
                        .addProperty("modalTrigger",event.getModalTrigger())
                        .mergeWithLastPage()
                        .withSuperProperties());

        eventHandlers.put(Action.CHROMECAST_CONNECT, handleLinkNameOnlyEvent());

        // The value proposition slides and questionnaire pages register fixed page names through
        // handlePageLoadEvent.
        eventHandlers.put(Action.VALUE_PROP_PAGE_LOAD,handlePageLoadEvent("on_boarding:value_proposition"));

        eventHandlers.put(Action.VALUE_PROP_SLIDE_TWO_LOAD,handlePageLoadEvent("on_boarding:value_proposition_stay_updated"));

        eventHandlers.put(Action.VALUE_PROP_SLIDE_THREE_LOAD,handlePageLoadEvent("on_boarding:value_proposition_search_together"));

        eventHandlers.put(Action.VALUE_PROP_SLIDE_FOUR_LOAD,handlePageLoadEvent("on_boarding:value_proposition_expert_guidance"));

        eventHandlers.put(Action.VALUE_PROP_GET_STARTED_BUTTON_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.VALUE_PROP_LOG_IN_TEXT_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.QUESTIONNAIRE_ONE_PAGE_LOAD,handlePageLoadEvent("on_boarding:personalize"));

        eventHandlers.put(Action.QUESTIONNAIRE_ONE_CONTINUE_BUTTON_CLICK, handleLinkNameOnlyEvent());

        // Selections go through handleSelectionListEvent: a click whose only own property is
        // selectionList, with no linkName.
        eventHandlers.put(Action.QUESTIONNAIRE_ONE_SELECTIONS, handleSelectionListEvent());

        eventHandlers.put(Action.QUESTIONNAIRE_ONE_SKIP_BUTTON_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.SELL_INTERSTITIAL_PAGE_LOAD,handlePageLoadEvent("not_for_sale:sell_your_home"));

        eventHandlers.put(Action.FTUE_QUESTIONNAIRE_LOCATION_FOR_SALE_PAGE_LOAD,handlePageLoadEvent("for_sale:search_location"));

        eventHandlers.put(Action.FTUE_QUESTIONNAIRE_LOCATION_FOR_RENT_PAGE_LOAD,handlePageLoadEvent("for_rent:search_location"));

        eventHandlers.put(Action.FTUE_QUESTIONNAIRE_LOCATION_INPUT_FOR_SALE_PAGE_LOAD,handlePageLoadEvent("for_sale:search_global"));

        eventHandlers.put(Action.FTUE_QUESTIONNAIRE_LOCATION_INPUT_FOR_RENT_PAGE_LOAD,handlePageLoadEvent("for_rent:search_global"));

        eventHandlers.put(Action.SEARCH_QUESTIONNAIRE_SEARCH_SUGGESTION_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.FTUE_QUESTIONNAIRE_LOCATION_INPUT_BACK_BUTTON_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.SEARCH_QUESTIONNAIRE_SEARCH_BAR_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.SEARCH_QUESTIONNAIRE_USE_CURRENT_LOCATION_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.SEARCH_QUESTIONNAIRE_SKIP_AND_SEE_ALL_HOMES_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.FTUE_QUESTIONNAIRE_LOCATION_CONTINUE_BUTTON_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.FTUE_QUESTIONNAIRE_PROPERTY_TYPE_FOR_SALE_PAGE_LOAD,handlePageLoadEvent("for_sale:type_of_home"));

        eventHandlers.put(Action.FTUE_QUESTIONNAIRE_PROPERTY_TYPE_FOR_RENT_PAGE_LOAD,handlePageLoadEvent("for_rent:type_of_home"));

        eventHandlers.put(Action.FTUE_QUESTIONNAIRE_PROPERTY_TYPE_CONTINUE_BUTTON_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.FTUE_QUESTIONNAIRE_PROPERTY_TYPE_SKIP_BUTTON_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.FTUE_QUESTIONNAIRE_PROPERTY_TYPE_SELECTIONS, handleSelectionListEvent());

        eventHandlers.put(Action.FTUE_QUESTIONNAIRE_BEDS_BATHS_FOR_SALE_PAGE_LOAD,handlePageLoadEvent("for_sale:beds_and_baths"));

        eventHandlers.put(Action.FTUE_QUESTIONNAIRE_BEDS_BATHS_FOR_RENT_PAGE_LOAD,handlePageLoadEvent("for_rent:beds_and_baths"));

        eventHandlers.put(Action.FTUE_QUESTIONNAIRE_BEDS_BATHS_CONTINUE_BUTTON_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.FTUE_QUESTIONNAIRE_BEDS_BATHS_SKIP_BUTTON_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.FTUE_QUESTIONNAIRE_BEDS_BATHS_BACK_BUTTON_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.FTUE_QUESTIONNAIRE_BEDS_BATHS_SELECTIONS, handleSelectionListEvent());

        eventHandlers.put(Action.FTUE_QUESTIONNAIRE_PRICE_RANGE_FOR_SALE_PAGE_LOAD,handlePageLoadEvent("for_sale:price_range"));

        eventHandlers.put(Action.FTUE_QUESTIONNAIRE_PRICE_RANGE_FOR_RENT_PAGE_LOAD,handlePageLoadEvent("for_rent:price_range"));

        eventHandlers.put(Action.FTUE_QUESTIONNAIRE_PRICE_RANGE_CONTINUE_BUTTON_CLICK,handleLinkNameOnlyEvent());

        eventHandlers.put(Action.FTUE_QUESTIONNAIRE_PRICE_RANGE_SKIP_BUTTON_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.FTUE_QUESTIONNAIRE_PRICE_RANGE_BACK_BUTTON_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.FTUE_QUESTIONNAIRE_CLAIM_HOME_FOR_SALE_PAGE_LOAD,handlePageLoadEvent("for_sale:claim_home"));

        eventHandlers.put(Action.FTUE_QUESTIONNAIRE_CLAIM_HOME_NOT_FOR_SALE_PAGE_LOAD,handlePageLoadEvent("not_for_sale:claim_home"));

        eventHandlers.put(Action.FTUE_QUESTIONNAIRE_CLAIM_HOME_ADDRESS_SEARCH_FOR_SALE_PAGE_LOAD,handlePageLoadEvent("for_sale:claim_home_address_search"));

        eventHandlers.put(Action.FTUE_QUESTIONNAIRE_CLAIM_HOME_ADDRESS_SEARCH_NOT_FOR_SALE_PAGE_LOAD,handlePageLoadEvent("not_for_sale:claim_home_address_search"));

        eventHandlers.put(Action.FTUE_QUESTIONNAIRE_HOME_PROPERTIES_FOR_SALE_PAGE_LOAD,handlePageLoadEvent("for_sale:home_properties"));

        eventHandlers.put(Action.FTUE_QUESTIONNAIRE_HOME_PROPERTIES_FOR_RENT_PAGE_LOAD,handlePageLoadEvent("for_rent:home_properties"));

        eventHandlers.put(Action.FTUE_QUESTIONNAIRE_CLAIM_HOME_CONFIRMATION_FOR_SALE_PAGE_LOAD,handlePageLoadEvent("for_sale:claim_home_confirmation"));

        eventHandlers.put(Action.FTUE_QUESTIONNAIRE_CLAIM_HOME_CONFIRMATION_NOT_FOR_SALE_PAGE_LOAD,handlePageLoadEvent("not_for_sale:claim_home_confirmation"));

        eventHandlers.put(Action.FTUE_QUESTIONNAIRE_CLAIM_HOME_NEXT_BUTTON_CLICK, handleLinkNameOnlyEvent());

        // The FTUE claimHome sends the link name, dynamic elements and both property ids. Unlike
        // the sellers claimHome, it sends no page name.
        eventHandlers.put(Action.FTUE_QUESTIONNAIRE_CLAIM_HOME_EVENT, ((event, analytics) -> analytics
                .trackEvent("claimHome")
                .addProperty("linkName", event.getLinkName())
                .addProperty("dynamicElements", event.getDynamicElements())
                .addProperty("propertyID", event.getPropertyId())
                .addProperty("mprId", event.getMprId())
                .mergeWithLastPage()
                .withSuperProperties()
        ));

        eventHandlers.put(Action.FTUE_QUESTIONNAIRE_CLAIM_HOME_SKIP_BUTTON_CLICK, handleLinkNameOnlyEvent());

        // The 3D tours filter click carries siteSection and pageType, but no linkName.
        eventHandlers.put(Action.SRP_FILTERS_3D_TOURS_CLICK, ((event, analytics) ->
                analytics.trackEvent("click")
                        .addProperty("siteSection", event.getSiteSection())
                        .addProperty("pageType", event.getPageType())
                        .mergeWithLastPage()
                        .withSuperProperties()));

        // The AF deep link success and failure events send the original link, the resolved link
        // and the status from the event.
        eventHandlers.put(Action.AF_DEEP_LINK_SUCCESS, ((event, analytics) ->
                analytics.trackEvent("afDeepLinkResponseSuccess")
                        .addProperty("originalDeepLink", event.getAFOriginalDeepLink())
                        .addProperty("resolvedDeepLink", event.getAFResolvedDeepLink())
                        .addProperty("deepLinkStatus", event.getAFDeepLinkStatus())
                        .withSuperProperties()
                        .mergeWithLastPage()
        ));

        eventHandlers.put(Action.AF_DEEP_LINK_FAILURE, ((event, analytics) ->
                analytics.trackEvent("afDeepLinkResponseFailure")
                        .addProperty("originalDeepLink", event.getAFOriginalDeepLink())
                        .addProperty("resolvedDeepLink", event.getAFResolvedDeepLink())
                        .addProperty("deepLinkStatus", event.getAFDeepLinkStatus())
                        .withSuperProperties()
                        .mergeWithLastPage()
        ));

        eventHandlers.put(Action.LDP_FOR_RENT_VERIFIED_BADGE_CLICKED, ((event, analytics) ->
                analytics.trackEvent("click")
                        .addProperty("linkName",
                                TrackingValueUtil.linkNameFormatter(
                                event.getSiteSection(),
                                event.getPageType(),
                                event.getPosition(),
                                event.getClickAction())
                        )
                        .withSuperProperties()
                        .mergeWithLastPage()
        ));

        eventHandlers.put(Action.LDP_FOR_RENT_VERIFIED_BOTTOM_SHEET_IMPRESSION, ((event, analytics) ->
                analytics.trackEvent("modalImpression")
                        .addProperty("modalName",
                                event.getSiteSection()+":"+event.getPageType()+":"+event.getModalName())
                        .addProperty("modalTrigger",
                                TrackingValueUtil.linkNameFormatter(
                                event.getSiteSection(),
                                event.getPageType(),
                                event.getPosition(),
                                event.getModalTrigger())
                        )
                        .withSuperProperties()
                        .mergeWithLastPage()
        ));

        eventHandlers.put(Action.LDP_FOR_RENT_VERIFIED_BOTTOM_SHEET_DISMISSED, ((event, analytics) ->
                analytics.trackEvent("click")
                        .addProperty("linkName",
                                TrackingValueUtil.linkNameFormatter(
                                event.getSiteSection(),
                                event.getPageType(),
                                event.getPosition(),
                                event.getClickAction())
                        )
                        .withSuperProperties()
                        .mergeWithLastPage()
        ));

        // The agent profile clicks send the modules both raw and with the dynamicModules: prefix.
        eventHandlers.put(Action.AGENT_PROFILE_VIEW_PROPOSAL_CLICK, ((event, analytics) ->
                analytics.trackEvent("click")
                        .addProperty("linkName", event.getLinkName())
                        .addProperty("dynamicModules", event.getDynamicModules())
                        .addProperty("dynamicElements", "dynamicModules:"+event.getDynamicModules())
                        .withSuperProperties()
                        .mergeWithLastPage())
        );

        eventHandlers.put(Action.AGENT_PROFILE_LEAD_FORM_CTA_CLICK_ACTION, ((event, analytics) ->
                analytics.trackEvent("click")
                        .addProperty("linkName", event.getLinkName())
                        .addProperty("dynamicModules", event.getDynamicModules())
                        .addProperty("dynamicElements", "dynamicModules:"+event.getDynamicModules())
                        .withSuperProperties()
                        .mergeWithLastPage())
        );

        eventHandlers.put(Action.AGENT_PROFILE_LEAD_FORM_MODAL_CLOSE, ((event, analytics) ->
                analytics.trackEvent("click")
                        .addProperty("linkName", event.getLinkName())
                        .addProperty("dynamicModules", event.getDynamicModules())
                        .addProperty("dynamicElements", "dynamicModules:"+event.getDynamicModules())
                        .withSuperProperties()
                        .mergeWithLastPage())
        );

        // The component and module impressions add their properties after merging and adding super
        // properties; dynamicElements carries the dynamicModules: prefix.
        eventHandlers.put(Action.DISCOVER_COMPONENT_IMPRESSION, ((event, analytics) ->
                analytics.trackEvent("componentImpression")
                        .mergeWithLastPage()
                        .withSuperProperties()
                        .addProperty("dynamicElements", "dynamicModules:"+event.getDynamicModules())
                        .addProperty("componentName", event.getComponentName())));

        eventHandlers.put(Action.DISCOVER_MODULE_IMPRESSION, ((event, analytics) -> {
            EventBuilder eventBuilder = analytics.trackEvent("moduleImpression")
                    .mergeWithLastPage()
                    .withSuperProperties();
            eventBuilder.addProperty("dynamicElements", "dynamicModules:" + event.getDynamicModules());
            eventBuilder.addProperty("componentName", event.getComponentName());
            return eventBuilder;
        }));

        eventHandlers.put(Action.DISCOVER_CLICK_EVENT, ((event, analytics) -> {
        EventBuilder eventBuilder = analytics.trackEvent("click")
                .mergeWithLastPage()
                .withSuperProperties();
        eventBuilder.addProperty("componentName", event.getComponentName());
        eventBuilder.addProperty("linkName", event.getLinkName());
        eventBuilder.addProperty("searchQuery", event.getSearchQuery());
        eventBuilder.addProperty("orientation", event.getOrientation());
        return eventBuilder;
    }));

        // The discover card click and impression send the raw position, while the discover listing
        // events below substitute unknown for a null position.
        eventHandlers.put(Action.DISCOVER_CARD_CLICK_EVENT,((event,analytics) ->
                analytics.trackEvent("cardClick")
                        .addProperty("position", event.getPosition())
                        .addProperty("componentName", event.getComponentName())
                        .addProperty("linkName", event.getLinkName())
                        .addProperty("cardName", event.getCardName())
                        .addProperty("orientation", event.getOrientation())
                        .addProperty("searchQuery", event.getSearchQuery())
                        .withSuperProperties()
                        .mergeWithLastPage()));

        eventHandlers.put(Action.DISCOVER_CARD_IMPRESSION_EVENT,((event,analytics) ->
                analytics.trackEvent("cardImpression")
                        .addProperty("position", event.getPosition())
                        .addProperty("componentName", event.getComponentName())
                        .addProperty("cardName", event.getCardName())
                        .addProperty("orientation", event.getOrientation())
                        .withSuperProperties()
                        .mergeWithLastPage()));

        eventHandlers.put(Action.DISCOVER_SEARCH_EVENT, ((event, analytics) -> analytics.trackEvent("search")
                .addProperty("linkName", event.getLinkName())
                .addProperty("searchCategory",event.getSearchCategory())
                .addProperty("searchQuery", event.getSearchQuery())
                .addProperty("searchType", event.getSearchType())
                .addProperty("searchInitiator", event.getSearchInitiator())
                .mergeWithLastPage()
                .withSuperProperties()));

        // Removing an applied filter is tracked as a search event with filterRemove, not as a
        // click.
        eventHandlers.put(Action.APPLIED_FILTERS_X_BUTTON_CLICK, ((event, analytics) -> analytics.trackEvent("search")
                .addProperty("searchType", event.getSearchType())
                .addProperty("searchInitiator", event.getSearchInitiator())
                .addProperty("filterRemove", event.getFiltersRemoved())
                .mergeWithLastPage()
                .withSuperProperties()));

        // The filters button and the low-results notice use the search and results event names,
        // with the link name read from the event.
        eventHandlers.put(Action.FILTERS_BUTTON_CLICK, ((event, analytics) -> analytics.trackEvent("search")
                .addProperty("linkName", event.getLinkName())
                .addProperty("propertyStatus", event.getSrpPropertyStatus())
                .mergeWithLastPage()
                .withSuperProperties()));

        eventHandlers.put(Action.DISCOVER_FEED_LOW_RESULTS, ((event, analytics) -> analytics.trackEvent("results")
                .addProperty("linkName", event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties()));

        // The push notification received, opened and dismissed events carry no event-specific
        // properties.
        eventHandlers.put(Action.BRAZE_NOTIF_RECEIVED, ((event, analytics) -> analytics.trackEvent("pushNotificationReceived")
            .mergeWithLastPage()
            .withSuperProperties()));

        eventHandlers.put(Action.BRAZE_NOTIF_OPENED, ((event, analytics) -> analytics.trackEvent("pushNotificationOpened")
            .mergeWithLastPage()
            .withSuperProperties()));

        eventHandlers.put(Action.BRAZE_NOTIF_DISMISSED, ((event, analytics) -> analytics.trackEvent("pushNotificationDismissed")
            .mergeWithLastPage()
            .withSuperProperties()));

        eventHandlers.put(Action.NOTIFICATION_SETTINGS_STATUS, ((event, analytics) -> analytics.trackEvent("notificationSettingsStatus")
            .addProperty("notificationOSLevelStatus", event.getNotificationOSLevelStatus())
            .addProperty("notificationOptInFrequency", event.getNotificationOptInFrequency())
            .mergeWithLastPage()
            .withSuperProperties()));

        eventHandlers.put(Action.MAP_OPTIONS_FAB_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.MAP_OPTIONS_LEGEND_SOURCE_CLICK, handleLinkNameOnlyEvent());

        // Here dynamicElements comes from getDynamicModules, and an empty string replaces null.
        eventHandlers.put(Action.MAP_OPTIONS_APPLY_CTA_CLICK, ((event, analytics) -> analytics
                .trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .addProperty("dynamicElements", event.getDynamicModules() == null ? "" : event.getDynamicModules())
                .withSuperProperties()
                .mergeWithLastPage()));

        eventHandlers.put(Action.MAP_OPTIONS_LEGEND_CLOSE_CLICK, ((event, analytics) -> analytics
                .trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .addProperty("dynamicElements", event.getDynamicModules() == null ? "" : event.getDynamicModules())
                .withSuperProperties()
                .mergeWithLastPage()));

        // The map mini card, listing impressions and crab walk events turn a null property type
        // into an empty string and a null listing id into unknown.
        eventHandlers.put(Action.PARCEL_PIN_CLICK_PROPERTY_CARD_SHOWN, ((event, analytics) -> analytics
                .trackEvent("mapMiniCardImpression")
                .addProperty("propertyType", event.getPropertyType() == null ? "" : event.getPropertyType())
                .addProperty("listingId", getListingId(event))
                .withSuperProperties()
                .mergeWithLastPage()));

        eventHandlers.put(Action.LISTING_IMPRESSION, ((event, analytics) -> analytics
                .trackEvent("listingImpression")
                .addProperty("propertyType", event.getPropertyType() == null ? "" : event.getPropertyType())
                .addProperty("listingId", getListingId(event))
                .addProperty("numExpandedSearchResults", event.getNumExpandedSearchResults())
                .addProperty("listingBadges", event.getPropertyBadgeTypes())
                .addProperty("propertyStatus", event.getSrpPropertyStatus())
                .withSuperProperties()
                .mergeWithLastPage()));


        eventHandlers.put(Action.DISCOVER_LISTING_IMPRESSION, ((event, analytics) -> analytics
                .trackEvent("listingImpression")
                .addProperty("propertyType", event.getPropertyType() == null ? "" : event.getPropertyType())
                .addProperty("listingId", getListingId(event))
                .addProperty("position", (event.getPosition() != null) ? event.getPosition() : "unknown")
                .addProperty("componentName", event.getComponentName())
                .withSuperProperties()
                .mergeWithLastPage()));

        eventHandlers.put(Action.CRAB_WALK_SWIPE_LISTING_IMPRESSION, ((event,analytics) -> analytics
                .trackEvent("listingImpression")
                .addProperty("propertyType", event.getPropertyType() == null ? "" : event.getPropertyType())
                .addProperty("listingId", getListingId(event))
                .addProperty("componentName", event.getComponentName())
                .addProperty("linkName", event.getLinkName())
                .withSuperProperties()
                .mergeWithLastPage()));

        eventHandlers.put(Action.CRAB_WALK_CLICK_CARD_EVENT, ((event,analytics) -> analytics
                .trackEvent("click")
                .addProperty("propertyType", event.getPropertyType() == null ? "" : event.getPropertyType())
                .addProperty("listingId", getListingId(event))
                .addProperty("componentName", event.getComponentName())
                .addProperty("linkName", event.getLinkName())
                .addProperty("propertyStatus", event.getSrpPropertyStatus())
                .withSuperProperties()
                .mergeWithLastPage()));

        eventHandlers.put(Action.DISCOVER_LISTING_CLICK, ((event, analytics) -> analytics
                .trackEvent("listingClick")
                .addProperty("position", (event.getPosition() != null) ? event.getPosition() : "unknown")
                .addProperty("componentName", event.getComponentName())
                .withSuperProperties()
                .mergeWithLastPage()));

        eventHandlers.put(Action.PROPERTY_CARD_CLICK, ((event, analytics) -> analytics
                .trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .addProperty("listingId", getListingId(event))
                .withSuperProperties()
                .mergeWithLastPage()));

        // CLICK_LISTING_CARD needs a non-null result count for toString. propertyId falls back to
        // unknown, and the chain does not call mergeWithLastPage.
        eventHandlers.put(Action.CLICK_LISTING_CARD, ((event, analytics) -> analytics
                .trackEvent("listingClick")
                .addProperty("searchId", event.getSearchId())
                .addProperty("searchResults", event.getResultCount().toString())
                .addProperty("city", event.getSearchCity())
                .addProperty("searchCityState", event.getSearchCityState())
                .addProperty("state", event.getSearchState())
                .addProperty("zip", event.getSearchZipCode())
                .addProperty("searchCounty", event.getSearchCounty())
                .addProperty("searchMinPrice", event.getSearchMinPrice())
                .addProperty("searchMaxPrice", event.getSearchMaxPrice())
                .addProperty("sortResults", event.getSortOrder())
                .addProperty("pageType", event.getPageType())
                .addProperty("siteSection", event.getSiteSection())
                .addProperty("linkName", event.getLinkName())
                .addProperty("listingId", getListingId(event))
                .addProperty("propertyId", event.getPropertyId() != null ? event.getPropertyId() : "unknown")
                .addProperty("srpViewType", event.getSrpViewType())
                .addProperty("propertyStatus", event.getSrpPropertyStatus())
                .addProperty("assetId", event.getAssetId())
                .addProperty("searchRank", event.getSearchRank())
                .addProperty("expandedSearchResults", event.getExpandedSearchResults())
                .withSuperProperties()));

        eventHandlers.put(Action.TAP_ON_PROMOTED_MAP_PIN, ((event, analytics) -> analytics
            .trackEvent("click")
            .addProperty("linkName", event.getLinkName())
            .addProperty("listingId", getListingId(event))
            .addProperty("dynamicElements", event.getDynamicElements())
            .withSuperProperties()
            .mergeWithLastPage()));

        eventHandlers.put(Action.TAP_ON_PROMOTED_MAP_CARD, ((event, analytics) -> analytics
            .trackEvent("click")
            .addProperty("linkName", event.getLinkName())
            .addProperty("listingId", getListingId(event))
            .addProperty("dynamicElements", event.getDynamicElements())
            .withSuperProperties()
            .mergeWithLastPage()));

        // The market hotness, neighborhood and housing forecast events send the modules,
        // unprefixed and possibly null, as dynamicElements.
        eventHandlers.put(Action.MARKET_HOTNESS_CLICK, ((event, analytics) ->
                analytics.trackEvent("click")
                        .addProperty("linkName", event.getLinkName())
                        .addProperty("dynamicElements", event.getDynamicModules())
                        .withSuperProperties()
                        .mergeWithLastPage()));

        eventHandlers.put(Action.MARKET_HOTNESS_MODAL_IMPRESSION, (event, analytics) ->
                analytics.trackEvent("modalImpression")
                        .addProperty("modalName", event.getModalName())
                        .addProperty("modalTrigger", event.getModalTrigger())
                        .addProperty("dynamicElements", event.getDynamicModules())
                        .withSuperProperties()
                        .mergeWithLastPage());

        eventHandlers.put(Action.NEIGHBORHOOD_CLICK, (event, analytics) -> analytics
                .trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .addProperty("dynamicElements", event.getDynamicModules())
                .withSuperProperties()
                .mergeWithLastPage());

        eventHandlers.put(Action.NEIGHBORHOOD_MODAL_IMPRESSION, (event, analytics) -> analytics
                .trackEvent("modalImpression")
                .addProperty("modalName", event.getModalName())
                .addProperty("modalTrigger", event.getModalTrigger())
                .addProperty("dynamicElements", event.getDynamicModules())
                .withSuperProperties()
                .mergeWithLastPage());

        eventHandlers.put(Action.NEIGHBORHOOD_HOMES_CLICK, (event, analytics) -> analytics
                .trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .addProperty("dynamicElements", event.getDynamicModules())
                .withSuperProperties()
                .mergeWithLastPage());

        eventHandlers.put(Action.HOUSING_FORECAST_CLICK, (event, analytics) -> analytics
                .trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .addProperty("dynamicElements", event.getDynamicModules())
                .withSuperProperties()
                .mergeWithLastPage());

        eventHandlers.put(Action.HOUSING_FORECAST_MODAL_IMPRESSION, (event, analytics) -> analytics
                .trackEvent("modalImpression")
                .addProperty("modalName", event.getModalName())
                .addProperty("modalTrigger", event.getModalTrigger())
                .addProperty("dynamicElements", event.getDynamicModules())
                .withSuperProperties()
                .mergeWithLastPage());

        eventHandlers.put(Action.HOUSING_FORECAST_SEARCH_HOMES_CLICK, (event, analytics) -> analytics
                .trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .addProperty("dynamicElements", event.getDynamicModules())
                .withSuperProperties()
                .mergeWithLastPage());

        eventHandlers.put(Action.HOUSING_FORECAST_FULL_REPORT_CLICK, (event, analytics) -> analytics
                .trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .addProperty("dynamicElements", event.getDynamicModules())
                .withSuperProperties()
                .mergeWithLastPage());

        eventHandlers.put(Action.TOP_HAP_PROMOTION_IMPRESSION, (event, analytics) -> analytics
                .trackEvent("modalImpression")
                .addProperty("modalName", event.getModalName())
                .addProperty("modalTrigger", event.getModalTrigger())
                .withSuperProperties()
                .mergeWithLastPage());

        eventHandlers.put(Action.TOP_HAP_PROMOTION_CTA_CLICK, (event, analytics) -> analytics
                .trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .withSuperProperties()
                .mergeWithLastPage());

        eventHandlers.put(Action.TOP_HAP_PROMOTION_DISMISSED_CLICK, (event, analytics) -> analytics
                .trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .withSuperProperties()
                .mergeWithLastPage());

        eventHandlers.put(Action.MAP_LEGEND_SUBSELECTION_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.NEW_HOMES_MAP_PIN_GROUP_TAP, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.REGISTRATION_GATE_CLICK_EVENT, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.REGISTRATION_GATE_MODAL_IMPRESSION, ((event, analytics) ->
                analytics.trackEvent("modalImpression")
                        .addProperty("modalName", event.getModalName())
                        .addProperty("modalTrigger", event.getModalTrigger())
                        .withSuperProperties()
                        .mergeWithLastPage()
        ));

        // The experiment exposure merges the event's additional data map into the properties
        // through addProperties, after abTestIdExposure and featureKey.
        eventHandlers.put(Action.GENERIC_EXP_EXPOSURE_EVENT, ((event, analytics) -> analytics
                .trackEvent("expExposure")
                .addProperty("abTestIdExposure", event.getAbTestId())
                .addProperty("featureKey", event.getFeatureKey())
                .addProperties(event.getAdditionalData())
                .withSuperProperties()
                .mergeWithLastPage()));

        eventHandlers.put(Action.LDP_PROMOTED_LISTINGS_VIEW_PROFILE_CLICK, ((event, analytics) -> analytics
                .trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties()));

        eventHandlers.put(Action.RCS_AGENT_PROFILES_MODAL_APPEARS, ((event, analytics) ->
                analytics.trackEvent("modalImpression")
                        .addProperty("modalName", event.getModalName())
                        .addProperty("modalTrigger", event.getModalTrigger())
                        .withSuperProperties()
                        .mergeWithLastPage()
        ));

        eventHandlers.put(Action.RCS_USER_CLICKS_A_VIEW_PROPOSAL, ((event, analytics) ->
                analytics.trackEvent("click")
                        .addProperty("linkName", event.getLinkName())
                        .addProperty("dynamicModules", event.getDynamicModules())
                        .addProperty("dynamicElements", "dynamicModules:"+event.getDynamicModules())
                        .withSuperProperties()
                        .mergeWithLastPage())
        );

        eventHandlers.put(Action.RCS_CONTACT_FORM_MODAL_APPEARS, ((event, analytics) ->
                analytics.trackEvent("modalImpression")
                        .addProperty("modalName", event.getModalName())
                        .addProperty("modalTrigger", event.getModalTrigger())
                        .addProperty("dynamicModules", event.getDynamicModules())
                        .addProperty("dynamicElements", "dynamicModules:"+event.getDynamicModules())
                        .mergeWithLastPage()
                        .withSuperProperties()
        ));

        eventHandlers.put(Action.RCS_USER_CLOSE_MODAL, ((event, analytics) ->
                analytics.trackEvent("click")
                        .addProperty("linkName", event.getLinkName())
                        .addProperty("modalName", event.getModalName())
                        .addProperty("modalTrigger", event.getModalTrigger())
                        .addProperty("dynamicModules", event.getDynamicModules())
                        .addProperty("dynamicElements", "dynamicModules:"+event.getDynamicModules())
                        .withSuperProperties()
                        .mergeWithLastPage())
        );

        eventHandlers.put(Action.RCS_USER_CLICKS_ON_CONNECT_BUTTON, ((event, analytics) ->
                analytics.trackEvent("click")
                        .addProperty("linkName", event.getLinkName())
                        .addProperty("dynamicModules", event.getDynamicModules())
                        .addProperty("dynamicElements", "dynamicModules:"+event.getDynamicModules())
                        .withSuperProperties()
                        .mergeWithLastPage())
        );

        // RCS_SUBMITS_LEAD_FORM uses the fixed name notForSaleLead, while AGENT_PROFILE_LEAD_EMAIL
        // takes its name from the event. The partners value comes from the event here.
        eventHandlers.put(Action.RCS_SUBMITS_LEAD_FORM, (event, analytics) -> {
            EventBuilder eventBuilder = analytics.trackEvent("notForSaleLead")
                    .addProperty("notForSaleLeads", event.getNotForSaleLeads())
                    .addProperty("forSaleLeads", null)
                    .addProperty("rentalLeads", null)
                    .addProperty("dynamicModules", event.getDynamicModules())
                    .addProperty("dynamicElements", "dynamicModules:"+event.getDynamicModules())
                    .addProperty("leadPlacement", event.getLeadPlacement())
                    .addProperty("leadDelivery", event.getLeadDelivery())
                    .addProperty("leadAttribute",event.getVeteransLead())
                    .addProperty("leadFlow",event.getLeadFlow())
                    .addProperty("linkName", event.getLinkName())
                    .addProperty("selectionList",event.getSelectionList())
                    .addProperty("sellersMarketplacePartners", event.getSellersMarketPlacePartners())
                    .setContextProperties(event.getTrackingParams())
                    .mergeWithLastPage()
                    .withSuperProperties();
            if(event.getInTestMode() != null){
                eventBuilder.addProperty("in_test_mode", event.getInTestMode());
            }
            return eventBuilder;
        });

        eventHandlers.put(Action.LDP_OPEN_HOUSE_INFO_SECTION_MODULE_IMPRESSION, (event,analytics)  -> analytics
                .trackEvent("moduleImpression")
                .addProperty("dynamicElements", event.getDynamicElements())
                .withSuperProperties()
                .mergeWithLastPage()
        );
        eventHandlers.put(Action.LDP_SURROUNDING_CARD_IMPRESSION, ((event, analytics) ->
                analytics.trackEvent("moduleImpression")
                        .addProperty("dynamicElements", event.getDynamicElements())
                        .withSuperProperties()
                        .mergeWithLastPage()
        ));

        eventHandlers.put(Action.PERMIT_HISTORY_MODAL_IMPRESSION, (event,analytics)  -> analytics
                .trackEvent("modalImpression")
                .addProperty("modalName", event.getModalName())
                .addProperty("modalTrigger", event.getModalTrigger())
                .mergeWithLastPage()
                .withSuperProperties()
        );

        // The permit history module impression adds dynamicElements only when present.
        eventHandlers.put(Action.PERMIT_HISTORY_MODULE_IMPRESSION, (event,analytics)  -> {
            EventBuilder eventBuilder = analytics
                    .trackEvent("moduleImpression")
                    .mergeWithLastPage()
                    .withSuperProperties();
            if(event.getDynamicElements() != null){
                eventBuilder.addProperty("dynamicElements", event.getDynamicElements());
            }
            return eventBuilder;
        });

        eventHandlers.put(Action.PERMIT_HISTORY_SHOW_MORE_LESS_CLICK, (event,analytics)  -> analytics
                .trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties()
        );

        // The marketing email frequency change sends tracking params as context and does not merge
        // with the last page.
        eventHandlers.put(Action.USER_CHANGES_MARKETING_EMAIL_NOTIFICATION_FREQUENCY, (event,analytics)  -> analytics
                .trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .withSuperProperties()
                .setContextProperties(event.getTrackingParams())
        );

        eventHandlers.put(Action.AI_SEARCH_BOX_CLICK, (event,analytics)  -> analytics
                .trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties());

        eventHandlers.put(Action.AI_SEARCH_CLEAR_CLICK, (event,analytics)  -> analytics
                .trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties());

        // Dismissing the search box adds the event's extras as super properties before merging
        // with the last page.
        eventHandlers.put(Action.AI_SEARCH_BOX_DISMISS, (event,analytics)  -> analytics
                .trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .addProperty("searchUserEnteredText", event.getSearchUserEnteredText())
                .addSuperProperties(event.mExtras)
                .mergeWithLastPage()
                .withSuperProperties());

        // The autocomplete search takes the search box and suggestion rank property names from
        // Keys constants, not from literals.
        eventHandlers.put(Action.AI_SEARCH_AUTOCOMPLETE, (event,analytics)  -> analytics
                .trackEvent("search")
                .addProperty(Keys.SEARCH_BOX, event.getSearchBox())
                .addProperty("searchType", event.getSearchType())
                .addProperty("searchQuery", event.getSearchQuery())
                .addProperty("searchCategory", event.getSearchCategory())
                .addProperty(Keys.SEARCH_SUGGESTION_RANK, event.getSearchSuggestionRank())
                .addProperty("searchUserEnteredText", event.getSearchUserEnteredText())
                .addProperty("searchFilterOne", event.getSearchFiltersOne())
                .addSuperProperties(event.getExtras())
                .mergeWithLastPage()
                .withSuperProperties());

        // Maps six toggle link names to opt-in and opt-out event names; for example,
        // marketing_toggle_off becomes emailMarketingOptOut. Any other link name leaves the event
        // name as the empty string. A switch on a String calls hashCode, so a null link name
        // throws, and initializeObserving then logs that event and drops it.
        eventHandlers.put(Action.SHOW_NOTIFICATIONS_SETTINGS_SCREEN,(event, analytics) -> {
            String eventName = "";
            String linkName = event.getLinkName();
            switch (linkName) {
                case "new_listings_toggle_on":
                    eventName = "pushNotificationOptIn";
                    break;
                case "home_alerts_toggle_on":
                    eventName = "emailHomeAlertsOptIn";
                    break;
                case "marketing_toggle_on":
                    eventName = "emailMarketingOptIn";
                    break;
                case "marketing_toggle_off":
                    eventName = "emailMarketingOptOut";
                    break;
                case "new_listings_toggle_off":
                    eventName = "pushNotificationOptOut";
                    break;
                case "home_alerts_toggle_off":
                    eventName = "emailHomeAlertsOptOut";
                    break;
            }
            return analytics.trackEvent(eventName).addProperty("linkName", event.getLinkName())
                    .withSuperProperties()
                    .setContextProperties(event.getTrackingParams());
        });

        // Bulk registration: each listed action gets a five-part click built from its site
        // section, page type, position and click action. The helper uses put, so it replaces any
        // earlier entry for these actions.
        addSegmentClickEvents(new Action[]{
                Action.TURN_ON_SRP_CRIME_HEAT_MAP,
                Action.TURN_OFF_SRP_CRIME_HEAT_MAP,
                Action.TURN_ON_LDP_CRIME_HEAT_MAP,
                Action.TURN_OFF_LDP_CRIME_HEAT_MAP,
                Action.TURN_ON_SRP_NOISE_HEAT_MAP,
                Action.TURN_OFF_SRP_NOISE_HEAT_MAP,
                Action.TURN_ON_LDP_NOISE_HEAT_MAP,
                Action.TURN_OFF_LDP_NOISE_HEAT_MAP,
                Action.TURN_ON_SRP_FLOOD_HEAT_MAP,
                Action.TURN_OFF_SRP_FLOOD_HEAT_MAP,
                Action.TURN_ON_LDP_FLOOD_HEAT_MAP,
                Action.TURN_OFF_LDP_FLOOD_HEAT_MAP,
                Action.TURN_ON_SRP_WILDFIRE_HEAT_MAP,
                Action.TURN_OFF_SRP_WILDFIRE_HEAT_MAP,
                Action.TURN_ON_SRP_SCHOOLS_MAP_LAYER,
                Action.TURN_OFF_SRP_SCHOOLS_MAP_LAYER,
                Action.TURN_ON_LDP_SCHOOLS_MAP_LAYER,
                Action.TURN_OFF_LDP_SCHOOLS_MAP_LAYER,
                Action.TURN_ON_SRP_SATELLITE_MAP_LAYER,
                Action.TURN_OFF_SRP_SATELLITE_MAP_LAYER,
                Action.TURN_ON_LDP_SATELLITE_MAP_LAYER,
                Action.TURN_OFF_LDP_SATELLITE_MAP_LAYER,
                Action.TAP_QUICK_FILTER,
                Action.FLOOD_FACTOR_LEARN_MORE,
                Action.FLOOD_DETAILS_FIRST_STREET_LINK_CLICK,
                Action.FLOOD_DETAILS_COVERAGE_DROPDOWN_CLICK,
                Action.FLOOD_DETAILS_INSURANCE_CLICK,
                Action.FLOOD_DETAILS_LEARN_MORE_FEMA_LINK_CLICK,
                Action.FLOOD_DETAILS_LEARN_DIFFERENCE_AND_HOW_TO_PROTECT_PROPERTY_LINK_CLICK,
                Action.FLOOD_DETAILS_QUESTION_CONCERNS_LINK_CLICK,
                Action.FLOOD_DETAILS_SUBMIT_FEEDBACK_LINK_CLICK,
                Action.TAP_NAVIGATION
        });

        // The link-name-only clicks are registered in bulk through handleLinkNameOnlyEvent.
        addSegmentLinkNameOnlyEvents(new Action[]{
                Action.SAVED_LISTINGS_GO_TO_PROPERTY_NOTES,
                Action.CONTACTED_LISTINGS_GO_TO_PROPERTY_NOTES,
                Action.HIDDEN_LISTINGS_GO_TO_PROPERTY_NOTES,
                Action.BX_MY_LISTINGS_NOTE_TOOLTIP_CLICKED,
                Action.BX_MY_LISTINGS_NOTE_SAVED_CLICKED,
                Action.BX_MY_LISTINGS_NOTE_DISCARD_CLICKED,
                Action.BX_MY_LISTINGS_NOTE_EDIT_CLICKED,
                Action.BX_MY_LISTINGS_NOTE_DELETE_CLICKED,
                Action.CO_BUYER_ADD_COLLABORATOR_SAVED_HOMES,
                Action.CO_BUYER_ACCEPT_CONNECTION,
                Action.CO_BUYER_DECLINE_CONNECTION,
                Action.CO_BUYER_WITHDRAW_CONNECTION,
                Action.CO_BUYER_DISCONNECT_CONNECTION,
                Action.CO_BUYER_DISMISS_CARD,
                Action.SHARE_LISTING,
                Action.LDP_OFF_MARKET_LEAD_CTA_CLICK_ACTION,
                Action.MY_LISTINGS_CTA_LOG_IN,
                Action.MY_LISTINGS_CTA_SIGN_UP,
                Action.MY_LISTINGS_CTA_DISMISS,
                Action.SPOT_OFFER_CTA_CLICK,
                Action.YMAL_REQ_MORE_DETAILS_BTN_CLICK,
                Action.YMAL_REQ_MORE_DETAILS_BTN_CLICK_PROP,
                Action.GET_PREAPPROVED_BUTTON_YMAL_CLICK
        });

        // The account menu entries and bottom navigation taps are registered in bulk as three-part
        // clicks from position and menu item.
        addSegmentMenuItemEvents(new Action[]{
                Action.ACCOUNT_MENU_NOTIFICATIONS,
                Action.ACCOUNT_MENU_GIVE_US_FEEDBACK,
                Action.ACCOUNT_MENU_MONTHLY_COST_CALCULATOR,
                Action.ACCOUNT_MENU_HOW_MUCH_CAN_I_AFFORD,
                Action.ACCOUNT_MENU_GET_PRE_APPROVED,
                Action.ACCOUNT_MENU_CHECK_MORTGAGE_RATES,
                Action.ACCOUNT_MENU_CHECK_VETERANS_BENEFITS,
                Action.ACCOUNT_MENU_CHECK_HOME_EQUITY_RATES,
                Action.ACCOUNT_MENU_LIST_A_RENTAL,
                Action.ACCOUNT_MENU_MANAGE_RENTALS,
                Action.ACCOUNT_MENU_PRIVACY_AND_DATA,
                Action.ACCOUNT_MENU_TERMS_OF_USE,
                Action.ACCOUNT_MENU_UPDATES,
                Action.ACCOUNT_MENU_RATE_THIS_APP,
                Action.ACCOUNT_MENU_ABOUT,
                Action.ACCOUNT_MENU_ACCESSIBILITY,
                Action.ACCOUNT_MENU_THIRD_PARTY_LICENSES,
                Action.ACCOUNT_FIND_A_REALTOR,
                Action.ACCOUNT_MENU_SELL_MY_HOME,
                Action.ACCOUNT_RENT_OR_BUY_CALCULATOR,
                Action.ACCOUNT_MENU_ESTIMATE_MY_HOME_VALUE,
                Action.ACCOUNT_MENU_COMPARE_AGENTS,
                Action.BOTTOM_NAVIGATION_TAP
        });

        // The checkbox trigger is converted against the fixed section just_taken_off_market
        // instead of the event's site section.
        eventHandlers.put(Action.SELLERS_VU_LEAD_FORM_CHECKBOX_CLICK, ((event, analytics) ->
                analytics.trackEvent("click")
                        .addProperty("linkName", event.getLinkName())
                        .addProperty("modalName", event.getModalName())
                        .addProperty("modalTrigger",  LegacyStringKeyConverters.leadPlacementConverter(event.getModalTrigger(), "just_taken_off_market"))
                        .withSuperProperties()
                        .mergeWithLastPage()
        ));

        eventHandlers.put(Action.SELLERS_VU_RCS_COMPONENT_CLICK, ((event, analytics) ->
                analytics.trackEvent("click")
                        .addProperty("linkName", event.getLinkName())
                        .addProperty("dynamicModules", event.getDynamicModules())
                        .addProperty("modalName", event.getModalName())
                        .addProperty("modalTrigger", event.getModalTrigger())
                        .withSuperProperties()
                        .mergeWithLastPage()
        ));

        eventHandlers.put(Action.SELLERS_VU_LEAD_FORM_MODAL_IMPRESSION, ((event, analytics) ->
                analytics.trackEvent("modalImpression")
                        .addProperty("modalName", event.getModalName())
                        .addProperty("modalTrigger", event.getModalTrigger())
                        .withSuperProperties()
                        .mergeWithLastPage()
        ));

        // The sellers parity click calls toString on the page name, so getPageName must be
        // non-null.
        eventHandlers.put(Action.SELLERS_CLAIM_HOME_PARITY_CLICK, ((event, analytics) -> analytics
                .trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .addProperty("pageName", event.getPageName().toString())
                .addProperty("ldpPropertyStatus", event.getLdpPropertyStatus())
                .withSuperProperties()
                .mergeWithLastPage()
        ));

        eventHandlers.put(Action.SELLERS_CLAIM_HOME_PARITY_CLAIM_HOME, ((event, analytics) -> analytics
                .trackEvent("claimHome")
                .addProperty("linkName", event.getLinkName())
                .addProperty("pageName", event.getPageName().toString())
                .addProperty("dynamicElements", event.getDynamicElements())
                .addProperty("ldpPropertyStatus", event.getLdpPropertyStatus())
                .withSuperProperties()
                .mergeWithLastPage()
        ));

        // Here notForSaleLeads takes the modal name, and the other two buckets are null. leadGuid
        // and the partner and delivery values come from the event.
        eventHandlers.put(Action.SELLERS_VU_LEAD_FORM_NOT_FOR_SALE_LEAD, ((event, analytics) -> analytics
                .trackEvent("notForSaleLead")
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
                .withSuperProperties()
                .mergeWithLastPage())
        );

        eventHandlers.put(Action.CLICKED_ON_CHAT_IN_SRP,handleLinkNameOnlyEvent());

        eventHandlers.put(Action.CLICKED_ON_REQUEST_TOUR_IN_SRP,handleLinkNameOnlyEvent());

        eventHandlers.put(Action.CLICKED_ON_REQUEST_TOUR_IN_LDP,handleLinkNameOnlyEvent());

        // The chat and request-tour modal impressions use handleModalImpressionEvent, which sends
        // the name and trigger as given.
        eventHandlers.put(Action.CHAT_MODAL_IMPRESSION, handleModalImpressionEvent());

        eventHandlers.put(Action.REQUEST_TOUR_MODAL_IMPRESSION, handleModalImpressionEvent());

        eventHandlers.put(Action.SEND_CHAT_MESSAGE_SUCCESS, handleLinkNameOnlyEvent());

        // The RMN zen click adds sortBy and searchId to the link name.
        eventHandlers.put(Action.RMN_ZEN_CLICK, ((event, analytics) ->
                analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .addProperty("sortBy", event.getSortBy())
                .addProperty("searchId", event.getSearchId())
                .mergeWithLastPage()
                .withSuperProperties()));

        eventHandlers.put(Action.RMN_ZEN_MODAL_IMPRESSION, handleModalImpressionEvent());

        // timeframe is read from the additional data. A non-string value throws, a missing key
        // gives null, and only a null map yields "unknown".
        eventHandlers.put(Action.SEND_RMN_REQUEST_TOUR, ((event, analytics) -> analytics
            .trackEvent("rmnRequestTour")
            .addProperty("linkName", event.getLinkName())
            .addProperty("listingId", getListingId(event))
            .addProperty("timeframe", event.getAdditionalData() != null ? event.getAdditionalData().get("timeframe") : "unknown")
            .mergeWithLastPage()
            .withSuperProperties()));

        eventHandlers.put(Action.FOR_SALE_LDP_LISTING_PROVIDER_IMPRESSION, ((event, analytics) ->
                analytics.trackEvent("moduleImpression")
                        .addProperty("dynamicModules", event.getDynamicModules())
                        .mergeWithLastPage()
                        .withSuperProperties()));

        eventHandlers.put(Action.RMN_LDP_CHAT_CLICK, ((event, analytics) ->
                analytics.trackEvent("click")
                        .addProperty("linkName", event.getLinkName())
                        .mergeWithLastPage()
                        .withSuperProperties()));

        // The RMN phone and open house tour clicks send listingId through getListingId, so a
        // missing id becomes unknown.
        eventHandlers.put(Action.RMN_LDP_PHONE_TOP_CLICK, ((event, analytics) -> analytics
                .trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .addProperty("listingId", getListingId(event))
                .mergeWithLastPage()
                .withSuperProperties()));

        eventHandlers.put(Action.RMN_LDP_PHONE_AGENT_CARD_CLICK, ((event, analytics) -> analytics
                .trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .addProperty("listingId", getListingId(event))
                .mergeWithLastPage()
                .withSuperProperties()));

        eventHandlers.put(Action.RMN_LDP_OPEN_HOUSE_REQUEST_TOUR_CLICK, ((event, analytics) -> analytics
            .trackEvent("click")
            .addProperty("linkName", event.getLinkName())
            .addProperty("listingId", getListingId(event))
            .mergeWithLastPage()
            .withSuperProperties()));

        eventHandlers.put(Action.RMN_PDP_RSP_CHAT_CLICK, ((event, analytics) ->
                analytics.trackEvent("click")
                        .addProperty("linkName", event.getLinkName())
                        .mergeWithLastPage()
                        .withSuperProperties()));

        eventHandlers.put(Action.RMN_REGISTRATION_GATE_IMPRESSION, handleModalImpressionEvent());

        eventHandlers.put(Action.RMN_REGISTRATION_GATE_EMAIL_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.RMN_REGISTRATION_GATE_SIGN_UP_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.REGISTRATION_SIGN_IN_SOCIAL_SIGN_ON_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.RMN_AGENT_CONNECT_ACCEPT_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.RMN_AGENT_CONNECT_DECLINE_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.RMN_AGENT_CONNECT_SUCCESS_CONTINUE_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.RMN_AGENT_CONNECT_ERROR_CONTINUE_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.RMN_AGENT_CONNECT_INVALID_EXPIRED_INVITE_REDIRECT, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.RMN_MORE_MENU_NOTIFICATION_SETTINGS_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.RMN_MORE_MENU_MY_AGENT_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.RMN_MORE_MENU_MY_AGENT_PHONE_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.RMN_MORE_MENU_MY_AGENT_REMOVE_AGENT_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.RMN_MORE_MENU_MY_AGENT_REMOVE_SUCCESS, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.RMN_MORE_MENU_MY_AGENT_REMOVE_CANCEL, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.RMN_MORE_MENU_MY_AGENT_BACK_TO_SEARCH, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.RMN_BOTTOM_NAV_MY_LISTINGS_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.RMN_BOTTOM_NAV_CHAT_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.RMN_BOTTOM_NAV_MY_HUB_CLICK, handleLinkNameOnlyEvent());

        eventHandlers.put(Action.RMN_MY_HUB_UPCOMING_TOURS_VIEW_ALL_CLICK, handleLinkNameOnlyEvent());

        // The LDP note actions share handleClickWithListingIdEvent: the link name plus listingId,
        // which is unknown when absent.
        eventHandlers.put(Action.LDP_NOTES_ICON_CLICK, handleClickWithListingIdEvent());

        eventHandlers.put(Action.LDP_NOTES_ADD_NOTE_CLICK, handleClickWithListingIdEvent());

        eventHandlers.put(Action.LDP_NOTES_ADD_NOTE_SUCCESS, handleClickWithListingIdEvent());

        eventHandlers.put(Action.LDP_NOTES_EDIT_CLICK, handleClickWithListingIdEvent());

        eventHandlers.put(Action.LDP_NOTES_DELETE_CLICK, handleClickWithListingIdEvent());

        eventHandlers.put(Action.LDP_NOTES_EDIT_SUCCESS, handleClickWithListingIdEvent());

        eventHandlers.put(Action.LDP_NOTES_DELETE_UNDO_CLICK, handleClickWithListingIdEvent());

        // tour_uid is read from the additional data by getTourUid.
        eventHandlers.put(Action.RMN_MY_HUB_UPCOMING_TOUR_CLICK, ((event, analytics) -> analytics
                .trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .addProperty("tour_uid", getTourUid(event))
                .mergeWithLastPage()
                .withSuperProperties()));

        eventHandlers.put(Action.STICKY_FOOTER_EXPERIMENT_CLICK, ((event, analytics) -> analytics
                .trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .addProperty("pageName", event.getPageName().toString())
                .addProperty("ldpPropertyStatus", event.getLdpPropertyStatus())
                .withSuperProperties()
                .mergeWithLastPage()));

        eventHandlers.put(Action.LEAD_FORM_TCPA_LINKS_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.FOR_SALE_VU_CONTINUE_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.GATED_AVM_CLICK, handleLinkNameOnlyEvent());
        eventHandlers.put(Action.LDP_CTA_CALL_AGENT, handleLinkNameOnlyEvent());

        // The RealAnswers chat click adds dynamicModules and dynamicElements only when each is
        // present.
        eventHandlers.put(Action.REALANSWERS_CHAT_CLICK, (event, analytics) -> {
            EventBuilder eventBuilder = analytics.trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties();
            if (event.getDynamicModules() != null){
                eventBuilder.addProperty("dynamicModules",event.getDynamicModules());
            }
            if (event.getDynamicElements() != null) {
                eventBuilder.addProperty("dynamicElements",event.getDynamicElements());
            }
            return eventBuilder;
        });

        eventHandlers.put(Action.REALANSWERS_CHAT_START, ((event, analytics) -> analytics
                .trackEvent("chatStart")
                .addProperty("linkName", event.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties()));

        // The post-login push primer events merge the event's tracking params as plain properties
        // through addProperties, not as context properties.
        eventHandlers.put(Action.POST_LOGIN_PUSH_PRIMER_MODAL_IMPRESSION, ((event, analytics) ->
            analytics.trackEvent("modalImpression")
                    .addProperty("modalName", event.getModalName())
                    .addProperties(event.getTrackingParams())
                    .withSuperProperties()
                    .mergeWithLastPage()));

        eventHandlers.put(Action.POST_LOGIN_PUSH_PRIMER_ENABLE_CLICKED, ((event, analytics) ->
                analytics.trackEvent("click")
                        .addProperty("modalName", event.getModalName())
                        .addProperty("linkName", event.getLinkName())
                        .addProperties(event.getTrackingParams())
                        .withSuperProperties()
                        .mergeWithLastPage()));

        eventHandlers.put(Action.POST_LOGIN_PUSH_PRIMER_MAYBE_LATER_CLICKED, ((event, analytics) ->
                analytics.trackEvent("click")
                        .addProperty("modalName", event.getModalName())
                        .addProperty("linkName", event.getLinkName())
                        .addProperties(event.getTrackingParams())
                        .withSuperProperties()
                        .mergeWithLastPage()));

        eventHandlers.put(Action.POST_LOGIN_PUSH_PRIMER_MODAL_CLOSE, ((event, analytics) ->
                analytics.trackEvent("modalClose")
                        .addProperty("modalName", event.getModalName())
                        .addProperties(event.getTrackingParams())
                        .withSuperProperties()
                        .mergeWithLastPage()));

        eventHandlers.put(Action.POST_LOGIN_PUSH_PRIMER_COMPONENT_IMPRESSION, ((event, analytics) ->
                analytics.trackEvent("componentImpression")
                        .addProperty("siteSection", event.getSiteSection())
                        .addProperties(event.getTrackingParams())
                        .withSuperProperties()
                        .mergeWithLastPage()));

        eventHandlers.put(Action.POST_LOGIN_PUSH_PRIMER_SET_PERMISSIONS, ((event, analytics) ->
                analytics.trackEvent("setPermissions")
                        .addProperty("siteSection", event.getSiteSection())
                        .addProperties(event.getTrackingParams())
                        .withSuperProperties()
                        .mergeWithLastPage()));

        eventHandlers.put(Action.SEE_MORE_RESULTS_CLICK, (event, analytics) -> analytics
                .trackEvent("click")
                .addProperty("linkName", event.getLinkName())
                .withSuperProperties()
                .mergeWithLastPage());

        eventHandlers.put(Action.END_OF_RESULTS_IMPRESSION, (event, analytics) -> analytics
                .trackEvent("moduleImpression")
                .addProperty("dynamicModules", event.getDynamicModules())
                .withSuperProperties()
                .mergeWithLastPage());
    }

    /**
     * Registers each dispatcher with this instance's Analytics in list order. A SegmentDispatcher
     * first receives the whitelist callback and a referrer callback bound to this consumer, then
     * is stored in the static field and registered. Super properties are set after every
     * dispatcher is added; with an empty list they are still set.
     */
    public MoveAnalyticsConsumer(SuperProperties superProperties, List<AnalyticsEventDispatcher> dispatchers) {
        dispatchers.forEach((dispatcher) -> {
            if (dispatcher instanceof SegmentDispatcher) {
                mSegmentDispatcher = (SegmentDispatcher) dispatcher;
                mSegmentDispatcher.setAdobeAnalyticsCallBack(getAdobeAnalyticsCallBack());
                mSegmentDispatcher.setReferrerCallback(new MoveAnalyticsReferrerCallback(this));
                analytics.addDispatcher(mSegmentDispatcher);
            } else {
                analytics.addDispatcher(dispatcher);
            }
        });
        analytics.setSuperProperties(superProperties);
    }

    /**
     * Registers one five-part click handler for each action in the array. Each put creates a fresh
     * lambda, and a later put for the same action replaces it.
     */
    private static void addSegmentClickEvents(Action[] actions) {
        for (Action action : actions) {
            eventHandlers.put(action, (EventHandler) (analyticEvent, analytics) -> {
                return sendClickAnalyticEvent(analytics, analyticEvent.getSiteSection(), analyticEvent.getPageType(), analyticEvent.getPosition(), analyticEvent.getClickAction());
            });
        }
    }

    /**
     * Registers handleLinkNameOnlyEvent for each action in the array.
     */
    private static void addSegmentLinkNameOnlyEvents(Action[] actions) {
        for (Action action : actions) {
            eventHandlers.put(action, handleLinkNameOnlyEvent());
        }
    }

    /**
     * Registers handleMenuItemEvent, a three-part click from position and menu item, for each
     * action in the array.
     */
    private static void addSegmentMenuItemEvents(Action[] actions) {
        for (Action action : actions) {
            eventHandlers.put(action, handleMenuItemEvent());
        }
    }

    /**
     * Returns a method reference on whiteListedEvents, so the callback answers with set
     * membership. The set is static, so every consumer's callback sees the same names.
     */
    private IAdobeAnalyticsCallBack getAdobeAnalyticsCallBack() {
        return whiteListedEvents::contains;
    }

    /**
     * Returns the event's listing id, or the literal unknown when it is null, so the listingId
     * property is never null.
     */
    private static String getListingId(AnalyticEvent event) {
        if (event.getListingID() != null) return event.getListingID();
        return "unknown";
    }

    /**
     * Returns the static referrer last written by an APP_LAUNCH event, which is null before any
     * launch event.
     */
    private String getReferrer() {
        return referrer;
    }

    /**
     * Supplies one SDK value per key. Device values come from Build, the locale from
     * Locale.getDefault, and the advertising id and screen resolution from the LegacyAnalytics
     * globals. A null result is replaced by an empty string after logging.
     */
    public static String getSdkValue(SdkKeys key, Event event) {
        String result = null;
        switch (key) {
            case CATEGORY:
            case CHANNEL:
                // CATEGORY and CHANNEL share one value: the event extras' siteSection when set,
                // otherwise the page extras' value cast to String.
                if (event.getExtras().get("siteSection") == null) {
                    result = (String) event.getPageExtras().get("siteSection");
                } else {
                    result = event.getExtras().get("siteSection");
                }
                break;
            case BUILD_ID:
                result = Build.ID;
                break;
            case BUILD_MODEL:
                result = Build.MODEL;
                break;
            case LOCALE:
                result = Locale.getDefault().toString();
                break;
            case OS_VERSION:
                result = Build.VERSION.RELEASE;
                break;
            case OS:
                result = Build.PRODUCT;
                break;
            case HIT_ID:
                // A new random UUID is generated on every call, so each hit gets its own id.
                result = UUID.randomUUID().toString();
                break;
            case SEGMENT_ENABLED:
                result = "y";
                break;
            case GOOGLE_ADVERTISING_ID:
                // Any non-null global is reported through its toString. A missing advertising id
                // falls through to the null handling at the end.
                Object advertisingId = LegacyAnalytics.get().getGlobals().get(Action.Globals.GOOGLE_ADVERTISING_ID);
                result = advertisingId != null ? advertisingId.toString() : null;
                break;
            case SCREEN_RESOLUTION:
                // A missing resolution returns the empty string directly, without the Missing key
                // log that other null results get.
                if (LegacyAnalytics.get().getGlobals().get(Action.Globals.DISPLAY_RESOLUTION) == null)
                    return "";
                result = LegacyAnalytics.get().getGlobals().get(Action.Globals.DISPLAY_RESOLUTION).toString();
                break;
            case EVENT:
                result = event.getEventName();
                break;
            default:
                // Keys not listed above end in a RuntimeException with no message or cause.
                throw new RuntimeException(null, null);
        }
        // A null result, such as an absent event name, is logged at debug level with key.value
        // appended to Missing key, and the empty string is returned. No return path of this method
        // yields null.
        if (result == null) {
            RealtorLog.d(MoveAnalyticsConsumer.class.getSimpleName(), "Missing key" + key.value);
            return "";
        }
        return result;
    }

    /**
     * Returns unknown only when the additional data is null or lacks the key; a key present with a
     * null value returns null.
     */
    private static String getTourUid(AnalyticEvent event) {
        if (event.getAdditionalData() != null && event.getAdditionalData().containsKey("tour_uid"))
            return event.getAdditionalData().get("tour_uid");
        return "unknown";
    }

    /**
     * Builds a click with the link name and getListingId's result; the lambda keeps no state, so
     * it can be reused across actions.
     */
    private static EventHandler handleClickWithListingIdEvent() {
        return (analyticEvent, analytics) -> analytics
                .trackEvent("click")
                .addProperty("linkName", analyticEvent.getLinkName())
                .addProperty("listingId", getListingId(analyticEvent))
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * The most common handler: a click whose only own property is the event's link name.
     */
    private static EventHandler handleLinkNameOnlyEvent() {
        return (analyticEvent, analytics) -> analytics
                .trackEvent("click")
                .addProperty("linkName", analyticEvent.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * Passes position and menu item to the three-argument click, so they fill the first two
     * formatter slots.
     */
    private static EventHandler handleMenuItemEvent() {
        return (analyticEvent, analytics) -> sendClickAnalyticEvent(analytics, analyticEvent.getPosition(), analyticEvent.getMenuItem());
    }

    /**
     * A modalImpression with the event's modal name and trigger, unconverted.
     */
    private static EventHandler handleModalImpressionEvent() {
        return (analyticEvent, analytics) -> analytics
                .trackEvent("modalImpression")
                .addProperty("modalName", analyticEvent.getModalName())
                .addProperty("modalTrigger", analyticEvent.getModalTrigger())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * Captures pageUri, so each registration sends its own fixed page name and nothing from the
     * event.
     */
    private static EventHandler handlePageLoadEvent(String pageUri) {
        return (analyticEvent, analytics) -> analytics.trackPage(pageUri).withSuperProperties();
    }

    /**
     * A click whose only own property is the selection list.
     */
    private static EventHandler handleSelectionListEvent() {
        return (analyticEvent, analytics) -> analytics
                .trackEvent("click")
                .addProperty("selectionList", analyticEvent.getSelectionList())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * Reads the tracking destination on every call, so a change in LegacyAnalytics affects the
     * next doesConsume. A null destination does not match and disables the consumer.
     */
    private boolean isConsumerEnabled() {
        String trackingDestination = LegacyAnalytics.get().getTrackingDestination();
        return AnalyticTrackingDestination.SEGMENT.getValue().equals(trackingDestination);
    }

    /**
     * With a site section, linkName is siteSection:pageId:sourceType. Without one, it uses the
     * siteSection from the last page's extras, and String.format writes null for any missing part.
     * For example, last page for_sale, page id ldp and source email give for_sale:ldp:email, and
     * no last page gives null:ldp:email.
     */
    private static EventBuilder sendAuthAnalyticEvent(String action, Analytics analytics, AnalyticEvent analyticEvent) {
        String linkName;
        if (analyticEvent.getSiteSection() == null) {
            Event lastPage = Analytics.getLastPageEvent();
            linkName = String.format("%s:%s:%s",
                    lastPage != null && lastPage.getExtras() != null ? lastPage.getExtras().get("siteSection") : null,
                    analyticEvent.getPageId(),
                    analyticEvent.getSourceType());
        } else {
            linkName = String.format("%s:%s:%s", analyticEvent.getSiteSection(), analyticEvent.getPageId(), analyticEvent.getSourceType());
        }
        EventBuilder eventBuilder = analytics.trackEvent(action)
                .addProperty("registrationType", analyticEvent.getSourceType())
                .mergeWithLastPage()
                .withSuperProperties()
                .addProperty("linkName", linkName);
        if (analyticEvent.getModalName() != null) eventBuilder.addProperty("modalName", analyticEvent.getModalName());
        if (analyticEvent.getModalTrigger() != null)
            eventBuilder.addProperty("modalTrigger", analyticEvent.getModalTrigger());
        if (analyticEvent.getRegisteredUserActivity() != null)
            eventBuilder.addProperty("registeredUserActivity", analyticEvent.getRegisteredUserActivity());
        return eventBuilder;
    }

    /**
     * Five-part click: the four strings go to linkNameFormatter in order, whatever the callers put
     * in each slot.
     */
    private static EventBuilder sendClickAnalyticEvent(Analytics analytics, String siteSection, String pageType, String position, String action) {
        return analytics
                .trackEvent("click")
                .addProperty("linkName", TrackingValueUtil.linkNameFormatter(siteSection, pageType, position, action))
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * Three-slot form; callers often put values in slots named differently from their meaning, for
     * example a literal page name in siteSection.
     */
    private static EventBuilder sendClickAnalyticEvent(Analytics analytics, String siteSection, String pageType, String position) {
        return analytics
                .trackEvent("click")
                .addProperty("linkName", TrackingValueUtil.linkNameFormatter(siteSection, pageType, position))
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * Two-slot form, used by the menu and smart notification clicks.
     */
    private static EventBuilder sendClickAnalyticEvent(Analytics analytics, String siteSection, String pageType) {
        return analytics.trackEvent("click")
                .addProperty("linkName", TrackingValueUtil.linkNameFormatter(siteSection, pageType))
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * Builds the same click as the four-parameter sendClickAnalyticEvent.
     */
    private static EventBuilder sendClickAnalyticEventWithLinkName(Analytics analytics, String siteSection, String pageType, String position) {
        return analytics.trackEvent("click")
                .addProperty("linkName", TrackingValueUtil.linkNameFormatter(siteSection, pageType, position))
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * Builds the same click as the three-parameter sendClickAnalyticEvent.
     */
    private static EventBuilder sendClickAnalyticEventWithLinkName(Analytics analytics, String siteSection, String pageType) {
        return analytics.trackEvent("click")
                .addProperty("linkName", TrackingValueUtil.linkNameFormatter(siteSection, pageType))
                .mergeWithLastPage()
                .withSuperProperties();
    }

    /**
     * Does nothing, so activity starts do not affect tracking.
     */
    @Override
    public void activityStart(Activity activity) {

    }

    /**
     * Does nothing on activity stop.
     */
    @Override
    public void activityStop(Activity activity) {

    }

    /**
     * Returns true only when the destination is enabled and a handler is registered for the
     * event's action.
     */
    @Override
    public boolean doesConsume(AnalyticEvent event) {
        if (isConsumerEnabled()) {
            return eventHandlers.containsKey(event.getAction());
        } else {
            return false;
        }
    }

    /**
     * Does nothing; the handler table is already built by the static block.
     */
    @Override
    public void initialize() {

    }

    /**
     * Each call adds a new subscription. Actions without a handler are ignored and nothing is
     * logged. This method does not check the tracking destination that doesConsume checks.
     */
    @Override
    public void initializeObserving(Observable<AnalyticEvent> observable) {
        // An exception thrown while handling an event is logged and that event is skipped, so
        // the subscription stays alive for later events. Upstream errors go to the error callback.
        observable.subscribe(event -> {
            Action action = event.getAction();
            if (eventHandlers.containsKey(action)) {
                try {
                    // Handlers receive this instance's Analytics, so they build on the dispatchers
                    // and super properties set in the constructor.
                    EventBuilder builder = eventHandlers.get(action).prepareEvent(event, analytics);
                    // set parityId when present
                    if (event.getParityId() != null)
                        builder.addProperty("parityId", event.getParityId());

                    // Handlers only configure the builder, and send is the single point where the
                    // event leaves; it runs after parityId is added.
                    builder.send();
                } catch (Exception ex) {
                    RealtorLog.e(ex);
                }

            }
        }, (e) -> RealtorLog.e(e));
    }

    /**
     * Does nothing; initializeObserving keeps no handle to its subscription.
     */
    @Override
    public void stopObserving() {

    }

    /**
     * Does nothing on terminate.
     */
    @Override
    public void terminate() {

    }
}

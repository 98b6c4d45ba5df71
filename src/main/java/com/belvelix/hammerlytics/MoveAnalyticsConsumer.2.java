package com.belvelix.hammerlytics;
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
import com.belvelix.realtor_core.models.moveanalytictracking.AnalyticTrackingDestination;
import com.belvelix.realtor_core.models.moveanalytictracking.BrandExperience;
import com.belvelix.realtor_core.models.moveanalytictracking.SiteSection;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.utils.Strings;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

/**
 * Turns observed AnalyticEvents into Segment events, using one handler per Action.
 */
public class MoveAnalyticsConsumer
        implements AnalyticsConsumer {
    /**
     * Shared by every instance. Each action maps to one handler, and registering the same action
     * again replaces the earlier handler. Actions with no entry are ignored by
     * handleObservedEvent.
     */
    private static final Map<Action, EventHandler> eventHandlers = new HashMap<>();
    /**
     * Routes the SDK value lookups of this Analytics instance to the static getSdkValue.
     */
    private final Analytics analytics = new Analytics() {
        @Override
        public String getSdkValue(SdkKeys key, Analytics analytics, Event event) {
            return MoveAnalyticsConsumer.getSdkValue(key, event);
        }
    };
    //region Segment
    private static SegmentDispatcher mSegmentDispatcher;
    private static SuperProperties mSuperProperties;
    private static String referrer = null;
    private static final Set<String> whiteListedEvents = new HashSet<>();
    //endregion

    public MoveAnalyticsConsumer(SuperProperties superProperties, List<AnalyticsEventDispatcher> analyticsEventDispatchers) {
        // The mock dispatcher is added first, ahead of all supplied dispatchers, whose list order
        // is kept.
        analytics.addDispatcher(new MockDispatcher());
        analyticsEventDispatchers.forEach(analyticsEventDispatcher -> {
            if (analyticsEventDispatcher instanceof SegmentDispatcher) {
                // If the list holds several SegmentDispatchers, every one is added to analytics,
                // but only the last remains in the static field.
                mSegmentDispatcher = (SegmentDispatcher) analyticsEventDispatcher;
                mSegmentDispatcher.setAdobeAnalyticsCallBack(getAdobeAnalyticsCallBack());
                // The lambda reads referrer each time it is called, so later changes to the field
                // reach the dispatcher. While referrer is null, the provider returns null.
                mSegmentDispatcher.setReferrerProvider(() -> this.getReferrer());
                analytics.addDispatcher(mSegmentDispatcher);
            } else {
                analytics.addDispatcher(analyticsEventDispatcher);
            }
        });
        // Super properties and the spec are set only after every dispatcher is attached.
        mSuperProperties = superProperties;
        analytics.setSuperProperties(mSuperProperties);
        analytics.setSpec(MoveAnalyticsSpec.INSTANCE.getAnalyticsSpec());
    }

    private IAdobeAnalyticsCallBack getAdobeAnalyticsCallBack() {
        // Checks membership against the live set, so names added to the whitelist later are
        // honoured. An empty set makes the callback return false for every event.
        IAdobeAnalyticsCallBack iAdobeAnalyticsCallBack = (s) -> whiteListedEvents.contains(s);
        return iAdobeAnalyticsCallBack;
    }

    private String getReferrer() {
        return referrer;
    }

    public static String getSdkValue(SdkKeys key, Event event) {
        switch (key) {
            case EVENT:
                return event.getName();
            case GOOGLE_ADVERTISING_ID:
                // Requires the advertising ID global to be present; toString is called on the map
                // value without a null check.
                return Hammerlytics.get().getGlobals().get(Action.Globals.GOOGLE_ADVERTISING_ID).toString();
            case BUILD_ID:
                return Build.ID;
            case BUILD_MODEL:
                return Build.MODEL;
            case LOCALE:
                return Locale.getDefault().toString();
            case OS_VERSION:
                return Build.VERSION.RELEASE;
            case OS:
                return Build.PRODUCT;
            case CHANNEL:
            case CATEGORY:
                // CHANNEL and CATEGORY both report siteSection. The event property wins, and the
                // default property is used only when it is null. Either value must be a String or
                // the cast throws.
                return event.getProperties().get("siteSection") == null ?
                        (String) event.getDefaultProperties().get("siteSection")
                        : (String) event.getProperties().get("siteSection");
            case HIT_ID:
                // Produces a new UUID on every call, so two lookups for the same event give
                // different hit IDs.
                return UUID.randomUUID().toString();
            case SEGMENT_ENABLED:
                return "y";
            case SCREEN_RESOLUTION:
                final Map<Action.Globals, Object> globalsObjectMap = Hammerlytics.get().getGlobals();
                // Unlike the advertising ID, a missing resolution yields null instead of throwing.
                return globalsObjectMap.get(Action.Globals.DISPLAY_RESOLUTION) == null ? null
                        : Hammerlytics.get().getGlobals().get(Action.Globals.DISPLAY_RESOLUTION).toString();
            default:
                // Any SdkKeys value not listed above fails the spec rather than returning a blank
                // value.
                throw new SpecFailedException(new RuntimeException("All Sdk Keys are Required: " + key.name() + " missing"));
        }
    }

    /**
     * linkName joins four parts: site section, page type, position and click action.
     */
    private static EventBuilder sendClickAnalyticEvent(Analytics a, String siteSection, String pageType, String position, String clickAction) {
        return a.trackEvent("click")
                .put("linkName", TrackingValueUtil.joinFourParts(siteSection, pageType, position, clickAction))
                .withEventProperties()
                .withDefaultProperties();
    }

    private static EventBuilder sendClickAnalyticEventWithLinkName(Analytics a, String pageType, String position, String clickAction) {
        return a.trackEvent("click")
                .put("linkName", TrackingValueUtil.joinThreeParts(pageType, position, clickAction))
                .withEventProperties()
                .withDefaultProperties();
    }

    /**
     * Three-part linkName without site section, for example "ldp" plus position and action.
     */
    private static EventBuilder sendClickAnalyticEvent(Analytics a, String pageType, String position, String clickAction) {
        return a.trackEvent("click")
                .put("linkName", TrackingValueUtil.joinThreeParts(pageType, position, clickAction))
                .withEventProperties()
                .withDefaultProperties();
    }

    private static EventBuilder sendClickAnalyticEventWithLinkName(Analytics a, String position, String clickAction) {
        return a.trackEvent("click")
                .put("linkName", TrackingValueUtil.joinTwoParts(position, clickAction))
                .withEventProperties()
                .withDefaultProperties();
    }

    /**
     * Two-part linkName of position and click action only.
     */
    private static EventBuilder sendClickAnalyticEvent(Analytics a, String position, String clickAction) {
        return a.trackEvent("click")
                .put("linkName", TrackingValueUtil.joinTwoParts(position, clickAction))
                .withEventProperties()
                .withDefaultProperties();
    }

    /**
     * Each listed action gets a click handler whose linkName joins site section, page type,
     * position and click action.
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

    private static void addSegmentLinkNameOnlyEvents(Action[] events) {
        for (Action action : events) {
            eventHandlers.put(action, handleLinkNameOnlyEvent());
        }
    }

    private static void addSegmentMenuItemEvents(Action[] events) {
        for (Action action : events) {
            eventHandlers.put(action, handleMenuItemEvent());
        }
    }

    /**
     * The page name is fixed when the handler is created; the observed event's fields are not
     * used.
     */
    private static EventHandler handlePageLoadEvent(String customParams) {
        return (observedEvent, a) -> a.trackPage(customParams).withDefaultProperties();
    }

    private static EventHandler handleLinkNameOnlyEvent() {
        return (observedEvent, a) -> a.trackEvent("click")
                .put("linkName", ((AnalyticEvent) observedEvent).getLinkName())
                .withEventProperties()
                .withDefaultProperties();
    }

    private static EventHandler handleSelectionListEvent() {
        return (observedEvent, a) -> a.trackEvent("click")
                .put("selectionList", ((AnalyticEvent) observedEvent).getSelectionList())
                .withEventProperties()
                .withDefaultProperties();
    }

    /**
     * linkName is the position joined with the menu item, which takes the place of the click
     * action.
     */
    private static EventHandler handleMenuItemEvent() {
        return (observedEvent, a) -> sendClickAnalyticEvent(a,
                ((AnalyticEvent) observedEvent).getPosition(),
                ((AnalyticEvent) observedEvent).getMenuItem());
    }

    /**
     * equals is called on the constant, so a null tracking destination disables the consumer
     * instead of throwing.
     */
    private boolean isConsumerEnabled() {
        String trackingDestination = Hammerlytics.get().getTrackingDestination();
        return AnalyticTrackingDestination.SEGMENT.getValue().equals(trackingDestination);
    }

    /**
     * Handlers only build the event; sending happens here. parityId is added after the handler
     * runs, so no handler has to add it itself.
     */
    private void handleObservedEvent(AnalyticEvent observedEvent) {
        Action observedEventAction = ((AnalyticEvent) observedEvent).getAction();
        if (MoveAnalyticsConsumer.eventHandlers.containsKey(observedEventAction)) {
            EventHandler handler = eventHandlers.get(observedEventAction);
            EventBuilder e = handler.prepareEvent(observedEvent, analytics);
            if (((AnalyticEvent) observedEvent).getParityId() != null) {
                e.put("parityId", ((AnalyticEvent) observedEvent).getParityId());
            }
            e.send();
        }
    }

    private static void logObservingError(Throwable t) {
        RealtorLog.e(t);
    }
    // region Custom Event Handlers
    private interface EventHandler {
        EventBuilder prepareEvent(AnalyticEvent observedEvent, Analytics analyticsInstance);
    }

    private static EventBuilder buildMessagesReadEvent(AnalyticEvent observedEvent, Analytics a) {
        return a.trackEvent("MessagesRead")
                .put("agentId", ((AnalyticEvent) observedEvent).getAgentAssignmentFulFillmentId())
                .put("communicationDirection", ((AnalyticEvent) observedEvent).getCommunicationDirection())
                .put("memberId", ((AnalyticEvent) observedEvent).getMemberId())
                .put("messageCount", ((AnalyticEvent) observedEvent).getMessageReadCount())
                .put("messageReadTime", ((AnalyticEvent) observedEvent).getMessageReadTimeUnix())
                .withDefaultProperties();
    }

    /**
     * When the listing is a builder promotion and tracking params exist, heroFlags is written into
     * the event's own params map before they are copied. For example, granular type "spec" gives
     * "New Construction | builder_promotion:spec".
     */
    private static EventBuilder buildLdpPageViewEvent(AnalyticEvent observedEvent, Analytics a) {
        final String ldpLaunchSourceKey = TrackingValueUtil.toLdpLaunchSourceKey(((AnalyticEvent) observedEvent).getLdpLaunchSource());
        Map<String,String> trackingParams = ((AnalyticEvent) observedEvent).getTrackingParams();
        if( ((AnalyticEvent) observedEvent).getIsBuilderPromotion() && trackingParams != null ) {
            String heroFlagsValue = "New Construction | builder_promotion";
            if (((AnalyticEvent) observedEvent).getGranularPromotionType() != null) {
                heroFlagsValue = heroFlagsValue + ":" + ((AnalyticEvent) observedEvent).getGranularPromotionType();
            }
            trackingParams.put("heroFlags", heroFlagsValue);
        }
        // The page name is siteSection plus ":ldp", for example "for_sale:ldp". When siteSection
        // is null, the not_for_sale tracking status is used in its place, while the siteSection
        // property below is still sent as null.
        EventBuilder eventBuilder = a
                .trackPage((((AnalyticEvent) observedEvent).getSiteSection() != null ?
                        ((AnalyticEvent) observedEvent).getSiteSection() :
                        PropertyStatus.getPropertyStatusForTracking(PropertyStatus.not_for_sale))
                + ":" + "ldp")
                .withDefaultProperties()
                .put("listingClickSource", ldpLaunchSourceKey)
                .put("rankingOnSrp", TrackingValueUtil.formatListPosition(((AnalyticEvent) observedEvent).getRank(), ldpLaunchSourceKey))
                .put("searchId", TrackingValueUtil.valueForListSource(ldpLaunchSourceKey, ((AnalyticEvent) observedEvent).getSearchId()))
                .put("pageType", ((AnalyticEvent) observedEvent).getPageType())
                .put("siteSection", ((AnalyticEvent) observedEvent).getSiteSection())
                .put("listingActivity", ((AnalyticEvent) observedEvent).getListingActivity())
                .putAll(trackingParams);
        // dynamicElements and referralMarket are attached only when present, so absent values are
        // left out rather than sent as null.
        if (((AnalyticEvent) observedEvent).getDynamicElements() != null ){
            eventBuilder.put("dynamicElements",((AnalyticEvent) observedEvent).getDynamicElements());
        }
        if (((AnalyticEvent) observedEvent).getReferralMarket() != null ) {
            eventBuilder.put("referralMarket", ((AnalyticEvent) observedEvent).getReferralMarket());
        }
        return eventBuilder;
    }

    /**
     * The page type is always "ldp"; only the position and click action come from the event.
     */
    private static EventBuilder buildLdpPositionClickEvent(AnalyticEvent observedEvent, Analytics a) {
        return sendClickAnalyticEvent(a, "ldp",
                ((AnalyticEvent) observedEvent).getPosition(),
                ((AnalyticEvent) observedEvent).getClickAction()
        );
    }

    private static EventBuilder buildJoinedLinkNameClickEvent(AnalyticEvent observedEvent, Analytics a) {
        return a.trackEvent("click")
                .put("linkName", TrackingValueUtil.joinFourParts(
                        ((AnalyticEvent) observedEvent).getSiteSection(),
                        ((AnalyticEvent) observedEvent).getPageType(),
                        ((AnalyticEvent) observedEvent).getPosition(),
                        ((AnalyticEvent) observedEvent).getClickAction()
                        )
                )
                .withDefaultProperties()
                .withEventProperties();
    }

    /**
     * The event's link name is used as given, with no joining or conversion.
     */
    private static EventBuilder buildLinkNameClickEvent(AnalyticEvent observedEvent, Analytics a) {
        return a.trackEvent("click")
                .put("linkName",
                        ((AnalyticEvent) observedEvent).getLinkName())
                .withEventProperties()
                .withDefaultProperties();
    }

    private static EventBuilder buildLinkNameClickEventAlt(AnalyticEvent observedEvent, Analytics a) {
        return a.trackEvent("click")
                .put("linkName",
                        ((AnalyticEvent) observedEvent).getLinkName())
                .withEventProperties()
                .withDefaultProperties();
    }

    /**
     * Sends the module fields as given, even when they are null.
     */
    private static EventBuilder buildModuleImpressionEvent(AnalyticEvent observedEvent, Analytics a) {
        return a.trackEvent("moduleImpression")
                .put("dynamicModules", ((AnalyticEvent) observedEvent).getDynamicModules())
                .put("dynamicElements", ((AnalyticEvent) observedEvent).getDynamicElements())
                .withEventProperties()
                .withDefaultProperties();
    }

    private static EventBuilder buildModalImpressionEvent(AnalyticEvent observedEvent, Analytics a) {
        return a.trackEvent("modalImpression")
                .put("modalTrigger",
                        ((AnalyticEvent) observedEvent).getModalTrigger())
                .put("modalName",
                        ((AnalyticEvent) observedEvent).getModalName())
                .withEventProperties()
                .withDefaultProperties();
    }

    private static EventBuilder buildModuleModalImpressionEvent(AnalyticEvent observedEvent, Analytics a) {
        return a.trackEvent("modalImpression")
                .put("dynamicModules",
                        ((AnalyticEvent) observedEvent).getDynamicModules())
                .put("dynamicElements", ((AnalyticEvent) observedEvent).getDynamicElements())
                .withEventProperties()
                .withDefaultProperties();
    }

    private static EventBuilder buildLinkNameClickEventOther(AnalyticEvent observedEvent, Analytics a) {
        return a.trackEvent("click")
                .put("linkName",
                        ((AnalyticEvent) observedEvent).getLinkName())
                .withEventProperties()
                .withDefaultProperties();
    }

    private static EventBuilder buildModalImpressionEventAlt(AnalyticEvent observedEvent, Analytics a) {
        return a.trackEvent("modalImpression")
                .put("modalTrigger",
                        ((AnalyticEvent) observedEvent).getModalTrigger())
                .put("modalName",
                        ((AnalyticEvent) observedEvent).getModalName())
                .withEventProperties()
                .withDefaultProperties();
    }

    private static EventBuilder buildLinkNameClickEventFinal(AnalyticEvent observedEvent, Analytics a) {
        return a.trackEvent("click")
                .put("linkName",
                        ((AnalyticEvent) observedEvent).getLinkName())
                .withEventProperties()
                .withDefaultProperties();
    }

    /**
     * modalName uses plain concatenation, so a null part appears as the text "null". For example,
     * for_sale, ldp and share give "for_sale:ldp:share". modalTrigger is joined through
     * TrackingValueUtil instead.
     */
    private static EventBuilder buildModalNameImpressionEvent(
            AnalyticEvent observedEvent,
            Analytics a
    ) {
        return a.trackEvent("modalImpression")
                .put(
                    "modalName",
                        ((AnalyticEvent) observedEvent).getSiteSection()
                                + ":"
                                + ((AnalyticEvent) observedEvent).getPageType()
                                + ":"
                                + ((AnalyticEvent) observedEvent).getModalName()
                )
                .put(
                    "modalTrigger",
                        TrackingValueUtil.joinFourParts(
                                ((AnalyticEvent) observedEvent).getSiteSection(),
                                ((AnalyticEvent) observedEvent).getPageType(),
                                ((AnalyticEvent) observedEvent).getPosition(),
                            ((AnalyticEvent) observedEvent).getModalTrigger()
                        )
                )
                .withEventProperties()
                .withDefaultProperties();
    }

    private static EventBuilder buildLdpPositionClickEventWithSource(AnalyticEvent observedEvent, Analytics a) {
        return sendClickAnalyticEvent(a,
                "ldp",
                ((AnalyticEvent) observedEvent).getPosition(),
                ((AnalyticEvent) observedEvent).getClickAction()
        );
    }
    /**
     * opcityRental is attached only when present.
     */
    private static EventBuilder buildOpcityRentalClickEvent(AnalyticEvent observedEvent, Analytics a) {
        EventBuilder eventBuilder = a.trackEvent("click")
                .put("linkName",
                        LegacyStringKeyConverters.toLinkName(
                                ((AnalyticEvent) observedEvent).getModalTrigger(),
                                ((AnalyticEvent) observedEvent).getSiteSection()
                        )
                )
                .withDefaultProperties()
                .withEventProperties();
        if(((AnalyticEvent) observedEvent).getOpcityRental() != null){
            eventBuilder.put("opcityRental", ((AnalyticEvent) observedEvent).getOpcityRental());
        }
        return eventBuilder;
    }

    private static EventBuilder buildSubmitClickEvent(AnalyticEvent observedEvent, Analytics a) {
        String linkName = LegacyStringKeyConverters.toLinkName(((AnalyticEvent) observedEvent).getModalTrigger(), ((AnalyticEvent) observedEvent).getSiteSection());
        // A null link name stays null rather than becoming "null:submit".
        linkName = linkName != null ? linkName + ":submit" : null;
        EventBuilder eventBuilder =  a.trackEvent("click")
                .put("linkName",linkName)
                .withDefaultProperties()
                .withEventProperties();
        // siteSection is overridden only for unity events with a known section. getIsUnity is a
        // Boolean and is checked for null before unboxing.
        if( ((AnalyticEvent) observedEvent).getSiteSection() != null &&
                ((AnalyticEvent) observedEvent).getIsUnity() != null &&
                ((AnalyticEvent) observedEvent).getIsUnity()
        ) {
            eventBuilder.put("siteSection", ((AnalyticEvent) observedEvent).getSiteSection());
        }
        return eventBuilder;
    }

    /**
     * Derives linkName from the link type instead of the modal trigger.
     */
    private static EventBuilder buildLinkTypeClickEvent(AnalyticEvent observedEvent, Analytics a) {
        return a.trackEvent("click")
                .put("linkName",
                        LegacyStringKeyConverters.toLinkName(
                                ((AnalyticEvent) observedEvent).getLinkType(),
                                ((AnalyticEvent) observedEvent).getSiteSection()
                        )
                )
                .withDefaultProperties()
                .withEventProperties();
    }

    /**
     * modalName is siteSection plus ":text_lead". The trigger is converted through the same key
     * converter as click link names.
     */
    private static EventBuilder buildTextLeadModalImpressionEvent(AnalyticEvent observedEvent, Analytics a) {
        return a.trackEvent("modalImpression")
                .put("modalName",
                        ((AnalyticEvent) observedEvent).getSiteSection() + ":text_lead")
                .put("modalTrigger",
                        LegacyStringKeyConverters.toLinkName(
                                ((AnalyticEvent) observedEvent).getModalTrigger(),
                                ((AnalyticEvent) observedEvent).getSiteSection()
                        )
                )
                .withEventProperties()
                .withDefaultProperties();
    }

    /**
     * brandExperience comes from the super properties and must be a String. A null contact type
     * drops its segment. For example, for_sale, ldp_bottom and call give leadPlacement
     * "for_sale:ldp_bottom:call". Any suffix is appended directly, with no separator.
     */
    private static EventBuilder buildTextLeadEvent(AnalyticEvent observedEvent, Analytics a) {
        String brandExperience = (String) a.getSuperProperties().get("brandExperience");
        String contactType = ((AnalyticEvent) observedEvent).getContactType();
        String ct = contactType == null ? "" : (":" + contactType);
        String leadPlacement = ((AnalyticEvent) observedEvent).getSiteSection() + ":" + ((AnalyticEvent) observedEvent).getSourceLocation() + ct;
        if (Strings.isNonEmpty(((AnalyticEvent) observedEvent).getLeadPlacementSuffix())) {
            leadPlacement = leadPlacement + (((AnalyticEvent) observedEvent).getLeadPlacementSuffix());
        }
        // textLeads and linkName carry the same composed string.
        EventBuilder eventBuilder = a.trackEvent("forSaleCobrokeTextLead")
                .put("textLeads",
                        brandExperience + ":ldp:" + BrandExperience.LEADS.getDescription() + ":" + BrandExperience.TEXT.getDescription() + ":" + ((AnalyticEvent) observedEvent).getSiteSection()
                )
                .put("leadPlacement", leadPlacement)
                .put("linkName",
                        brandExperience + ":ldp:" + BrandExperience.LEADS.getDescription() + ":" + BrandExperience.TEXT.getDescription() + ":" + ((AnalyticEvent) observedEvent).getSiteSection()
                )
                .put("selectionList", ((AnalyticEvent) observedEvent).getSelectionList())
                .putAll(((AnalyticEvent) observedEvent).getTrackingParams())
                .withDefaultProperties()
                .withEventProperties();
        if (((AnalyticEvent) observedEvent).getInTestMode() != null) {
            eventBuilder.put("in_test_mode", ((AnalyticEvent) observedEvent).getInTestMode());
        }
        return eventBuilder;
    }

    /**
     * Same composition as the text lead, except that no placement suffix is applied, and assetId
     * and an explicit event name are added.
     */
    private static EventBuilder buildPromotedTourRequestEvent(AnalyticEvent observedEvent, Analytics a) {
        String brandExperience = (String) a.getSuperProperties().get("brandExperience");
        String contactType = ((AnalyticEvent) observedEvent).getContactType();
        String ct = contactType == null ? "" : (":" + contactType);
        EventBuilder eventBuilder = a.trackEvent("promotedTourRequest")
                .put("textLeads",
                        brandExperience + ":ldp:" + BrandExperience.LEADS.getDescription() + ":" + BrandExperience.TEXT.getDescription() + ":" + ((AnalyticEvent) observedEvent).getSiteSection()
                )
                .put("leadPlacement", ((AnalyticEvent) observedEvent).getSiteSection() + ":" + ((AnalyticEvent) observedEvent).getSourceLocation() + ct)
                .put("linkName",
                        brandExperience + ":ldp:" + BrandExperience.LEADS.getDescription() + ":" + BrandExperience.TEXT.getDescription() + ":" + ((AnalyticEvent) observedEvent).getSiteSection()
                )
                .put("selectionList", ((AnalyticEvent) observedEvent).getSelectionList())
                .putAll(((AnalyticEvent) observedEvent).getTrackingParams())
                .put("assetId", ((AnalyticEvent) observedEvent).getAssetId())
                .put("event", "promotedTourRequest")
                .withDefaultProperties()
                .withEventProperties();
        if (((AnalyticEvent) observedEvent).getInTestMode() != null) {
            eventBuilder.put("in_test_mode", ((AnalyticEvent) observedEvent).getInTestMode());
        }
        return eventBuilder;
    }

    /**
     * Builds a lead event. Exactly one of forSaleLeads, rentalLeads or notForSaleLeads carries the
     * lead string, chosen by siteSection; the other two are sent as null. The string is
     * brandExperience, the leads description, siteSection and the normalized listing type, then
     * either the MAL segment or the source-based link name.
     */
    private static EventBuilder buildLeadEvent(AnalyticEvent observedEvent, Analytics a) {
        String brandExperience = (String) a.getSuperProperties().get("brandExperience");
        String siteSection = ((AnalyticEvent) observedEvent).getSiteSection();
        String forSaleLeads = null, notForSaleLeads = null, rentalLeads = null;
        String str = brandExperience + ":" + BrandExperience.LEADS.getDescription() + ":" + siteSection + ":" + LegacyStringKeyConverters.normalizeCoBroke(((AnalyticEvent) observedEvent).getLeadListingType());
        String leadType = ((AnalyticEvent) observedEvent).getSourceId();
        String linkNameKey = ((AnalyticEvent) observedEvent).getLinkName();

        // The lead flow is null-checked before equals, so a missing flow falls through to the
        // source-based branch.
        if (((AnalyticEvent) observedEvent).getLeadFlow() != null && ((AnalyticEvent) observedEvent).getLeadFlow().equals(BrandExperience.MAL.getDescription())){
            str = str + ":" + BrandExperience.MAL.getDescription() + ":"+ ((AnalyticEvent) observedEvent).getMalPostion();
        } else {
            str = str + ":" + LegacyStringKeyConverters.toLinkNameWithSource(((AnalyticEvent) observedEvent).getSourceLocation(), siteSection, leadType);
        }
        if (SiteSection.FOR_SALE.getValue().equals(siteSection)) {
            forSaleLeads = str;
            // Requires a non-null lead listing type whenever siteSection is for_sale. A seller
            // lead keeps forSaleLeads built from the original section, but its leadPlacement is
            // computed as if the section were not_for_sale.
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

        String leadPlacementValue = LegacyStringKeyConverters.toLinkNameWithSource(((AnalyticEvent) observedEvent).getSourceLocation(), siteSection, ((AnalyticEvent) observedEvent).getSourceId());
        // NH MLS "builder_mls" Suffix
        Map<String, String> mTrackingParams = ((AnalyticEvent) observedEvent).getTrackingParams();
        // The builder_mls suffix is added only when a placement exists and tracking params are
        // present. It also writes propertyStatusSub into the event's own params map, so the change
        // is visible to anything else holding that map.
        if (((AnalyticEvent) observedEvent).getIsNHMlsLink() && leadPlacementValue != null && mTrackingParams != null) {
            leadPlacementValue = leadPlacementValue + "_builder_mls";
            mTrackingParams.put("propertyStatusSub", "spec_home_mls_link");
        }

        // Lead Placement Suffix
        if (Strings.isNonEmpty(((AnalyticEvent) observedEvent).getLeadPlacementSuffix())) {
            leadPlacementValue = leadPlacementValue + (((AnalyticEvent) observedEvent).getLeadPlacementSuffix());
        }

        String linkName = linkNameKey;
        // Objects.equals tolerates a missing leadDelivery entry. When it is "vu", the caller's
        // link name is replaced by the final placement plus ":ask_an_agent". Because this runs
        // after both suffix steps, the replacement carries them.
        if (mTrackingParams != null && Objects.equals(mTrackingParams.get("leadDelivery"), "vu")) {
          linkName = leadPlacementValue + ":ask_an_agent";
        }

        EventBuilder eventBuilder = a.trackEvent(((AnalyticEvent) observedEvent).getLeadEvent())
                .put("forSaleLeads", forSaleLeads)
                .put("rentalLeads", rentalLeads)
                .put("notForSaleLeads", notForSaleLeads)
                .put("leadPlacement", leadPlacementValue)
                .put("creditScore", ((AnalyticEvent) observedEvent).getCreditScore())
                .put("leadAttribute", ((AnalyticEvent) observedEvent).getVeteransLead())
                .put("moveInDate", LegacyStringKeyConverters.formatDateForDisplay(((AnalyticEvent) observedEvent).getMoveInDate()))
                .put("leadFlow", ((AnalyticEvent) observedEvent).getLeadFlow())
                .put("linkName", linkName)
                .put("selectionList", ((AnalyticEvent) observedEvent).getSelectionList())
                .putAll(mTrackingParams)
                .withEventProperties()
                .withDefaultProperties();
        if (((AnalyticEvent) observedEvent).getOpcityRental() != null) {
            eventBuilder.put("opcityRental", ((AnalyticEvent) observedEvent).getOpcityRental());
        }
        if (((AnalyticEvent) observedEvent).getInTestMode() != null) {
            eventBuilder.put("in_test_mode", ((AnalyticEvent) observedEvent).getInTestMode());
        }
        // Uses the event's original siteSection, not the local one that a seller lead rewrites to
        // not_for_sale. getIsUnity is a Boolean and is null-checked before unboxing.
        if ( ((AnalyticEvent) observedEvent).getSiteSection() != null &&
                ((AnalyticEvent) observedEvent).getIsUnity() != null &&
                ((AnalyticEvent) observedEvent).getIsUnity()) {
            eventBuilder.put("siteSection", ((AnalyticEvent) observedEvent).getSiteSection());
        }
        if (((AnalyticEvent) observedEvent).getDynamicElements() != null ){
            eventBuilder.put("dynamicElements", ((AnalyticEvent) observedEvent).getDynamicElements());
        }
        return eventBuilder;
    }

    /**
     * Sends only notForSaleLeads and clears the for-sale and rental slots. dynamicElements is
     * "dynamicModules:" followed by the modules value, which reads "dynamicModules:null" when the
     * modules value is null.
     */
    private static EventBuilder buildNotForSaleLeadEvent(AnalyticEvent observedEvent, Analytics a) {
        EventBuilder eventBuilder = a.trackEvent(((AnalyticEvent) observedEvent).getLeadEvent())
                .put("notForSaleLeads", ((AnalyticEvent) observedEvent).getNotForSaleLeads())
                .put("forSaleLeads", null)
                .put("rentalLeads", null)
                .put("dynamicModules", ((AnalyticEvent) observedEvent).getDynamicModules())
                .put("dynamicElements", "dynamicModules:" + ((AnalyticEvent) observedEvent).getDynamicModules())
                .put("leadPlacement", ((AnalyticEvent) observedEvent).getLeadPlacement())
                .put("leadDelivery", ((AnalyticEvent) observedEvent).getLeadDelivery())
                .put("leadAttribute", ((AnalyticEvent) observedEvent).getVeteransLead())
                .put("leadFlow",
                        ((AnalyticEvent) observedEvent).getLeadFlow()
                )
                .put("linkName",
                        ((AnalyticEvent) observedEvent).getLinkName()
                )
                .put("selectionList",
                        ((AnalyticEvent) observedEvent).getSelectionList()
                )
                .put("sellersMarketplacePartners", "upnest")
                .putAll(((AnalyticEvent) observedEvent).getTrackingParams())
                .withEventProperties()
                .withDefaultProperties();
        if (((AnalyticEvent) observedEvent).getInTestMode() != null) {
            eventBuilder.put("in_test_mode", ((AnalyticEvent) observedEvent).getInTestMode());
        }
        return eventBuilder;
    }

    //endregion
}

package com.belvelix.hammerlytics;

import android.app.Activity;

import com.belvelix.analytics.Analytics;
import com.belvelix.analytics.builders.EventBuilder;
import com.belvelix.analytics.interfaces.SuperProperties;
import com.belvelix.analytics.model.Event;
import com.belvelix.analytics.move.util.LegacyStringKeyConverters;
import com.belvelix.analytics.move.util.TrackingValueUtil;
import com.belvelix.analytics.segment.SegmentDispatcher;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.models.moveanalytictracking.SiteSection;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.CurrentView;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Defines what data is sent for each analytics action this consumer handles.
 */

public class MoveAnalyticsConsumer implements AnalyticsConsumer {
    /**
     * Keyed by action and, being static, shared by all instances. doesConsume looks up each
     * event's action here, so an action without an entry is never consumed, and each action maps
     * to at most one handler.
     */
    private static final Map<Action, EventHandler> eventHandlers = new HashMap<>();
    private static SegmentDispatcher mSegmentDispatcher;

    private static SuperProperties mSuperProperties;

    /**
     * Turns one event into a builder holding its name and properties. The handlers below share
     * this signature so they can be stored by action.
     */
    private interface EventHandler {
        EventBuilder prepareEvent(final AnalyticEvent analyticEvent, final Analytics analytics);
    }

    /**
     * The ldp click handlers have identical bodies but are separate methods, so a change to one
     * does not reach the others. Each builds a click for page type "ldp" from the event's site
     * section, position and click action.
     */
    private static EventBuilder ldpClickEventOne(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(),
                "ldp", event.getPosition(), event.getClickAction());
    }

    private static EventBuilder ldpClickEventTwo(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(),
                "ldp", event.getPosition(), event.getClickAction());
    }

    private static EventBuilder ldpClickEventThree(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(),
                "ldp", event.getPosition(), event.getClickAction());
    }

    private static EventBuilder ldpClickEventFour(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(),
                "ldp", event.getPosition(), event.getClickAction());
    }

    /**
     * The event is not read; only the event name and the two sets of defaults go out.
     */
    private static EventBuilder calculateMonthlyCostEvent(final AnalyticEvent event, final Analytics analytics) {
        return analytics.trackEvent("calculateMonthlyCost").applyEventDefaults().applyCommonDefaults();
    }

    private static EventBuilder srpPageEvent(final AnalyticEvent event, final Analytics analytics) {
        final CurrentView currentView = event.getCurrentView();
        final String pageName;

        // pageName stays null unless there is a current view and both converters return a value.
        // Then it reads siteSection + ":" + pageType, so "for_sale" and "srp" give "for_sale:srp".
        if (currentView != null) {
            final String siteSection;
            // Without a search property status the page falls back to the for-sale site section.
            // With one, the status name goes through the not-for-sale converter.
            if (event.getSearchPropertyStatus() != null) {
                siteSection = LegacyStringKeyConverters.toNotForSaleSiteSection(event.getSearchPropertyStatus().name());
            } else {
                siteSection = SiteSection.FOR_SALE.getValue();
            }
            final String pageType = LegacyStringKeyConverters.toPageType(event.getCurrentView().toString());

            if (siteSection != null && pageType != null) {
                pageName = siteSection + ":" + pageType;
            } else {
                pageName = null;
            }
        } else {
            pageName = null;
        }

        // The rank builders' results are tested with isEmpty() and no null check, so each builder
        // must return a non-null string. An empty string means the property is left out.
        final List<RealtyEntity> realtyEntities = event.getSearchResults();

        final String rentMlsRanks = TrackingValueUtil.buildRentMlsRanks(realtyEntities);
        final String communityLink = TrackingValueUtil.buildSaleListingRanks(realtyEntities);
        final String nhcListingDetail = TrackingValueUtil.buildNewHomeRanks(realtyEntities);

        // Counts are turned into strings with + "", so 12 becomes "12", while a null count stays
        // null rather than becoming "null". Tracking params are put after the fixed keys, and the
        // rank keys below are put after them.
        final EventBuilder eventBuilder = analytics.trackPage(pageName).applyCommonDefaults()
                .putProperty("pageType", (currentView != null) ? LegacyStringKeyConverters.toPageType(currentView.toString()) : null)
                .putProperty("searchId", event.getSearchId())
                .putProperty("searchType", LegacyStringKeyConverters.toSearchType(event.getSearchMethod()))
                .putProperty("srpMapOverlay", event.getSrpMapOverlay())
                .putProperty("hiddenListingCount", (event.getCount() != null) ? event.getCount() + "" : null)
                .putProperty("searchResults", (event.getResultCount() != null) ? event.getResultCount() + "" : null)
                .putProperty("siteSection", event.getSiteSection())
                .putProperties(event.getTrackingParams());

        // Sent only when a count exists, converted with toString().
        if (event.getExpandSearchResultCount() != null) {
            eventBuilder.putProperty("expandedSearchResults", event.getExpandSearchResultCount().toString());
        }
        if (!rentMlsRanks.isEmpty()) {
            eventBuilder.putProperty("listingIdBasic", rentMlsRanks);
        }
        // communityLink holds the sale listing ranks and goes under listingIdBasicoo, the same key
        // the impression events use for sale listing ranks.
        if (!communityLink.isEmpty()) {
            eventBuilder.putProperty("listingIdBasicoo", communityLink);
        }

        if (!nhcListingDetail.isEmpty()) {
            eventBuilder.putProperty("nhcListingDetail", nhcListingDetail);
        }

        return eventBuilder;
    }

    /**
     * Assumes the event carries a current view; a null one throws NullPointerException before
     * anything is tracked.
     */
    private static EventBuilder currentViewClickEvent(final AnalyticEvent event, final Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(),
                LegacyStringKeyConverters.toPageType(event.getCurrentView().toString()), event.getPosition(), event.getClickAction());
    }

    private static EventBuilder pageTypeClickEventOne(final AnalyticEvent event, final Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(),
                event.getPageType(), event.getPosition(), event.getClickAction());
    }

    private static EventBuilder pageTypeClickEventTwo(final AnalyticEvent event, final Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(),
                event.getPageType(), event.getPosition(), event.getClickAction());
    }

    /**
     * This method builds the bdp page event including the tracking parameters
     *
     * @param analyticEvent  analytics event
     * @param trackingManager track event
     */
    private static EventBuilder bdpPageEvent(AnalyticEvent analyticEvent, Analytics trackingManager) {
        // The page name, page type and site section are fixed. PropertyStatus.for_sale.name()
        // yields "for_sale", matching the page name's prefix. Common defaults are applied after
        // the fixed keys and before the tracking params, whereas srpPageEvent applies them first.
        return trackingManager.trackPage("for_sale:bdp")
                .putProperty("listingClickSource", "ldp")
                .putProperty("searchId", analyticEvent.getSearchId())
                .putProperty("pageType", "bdp")
                .putProperty("siteSection", PropertyStatus.for_sale.name())
                .applyCommonDefaults()
                .putProperties(analyticEvent.getTrackingParams());
    }

    /**
     * Each rank category goes under its own key, and only when non-empty. For example, a result
     * list holding only sale listings sends listingIdBasicoo alone. promotedSrpImpressionEvent
     * repeats this logic, so keep the two in step.
     */
    private static EventBuilder srpImpressionEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        final List<RealtyEntity> realtyEntities = analyticEvent.getRealtyEntityList();

            EventBuilder trackBuilder = analytics.trackEvent("srpImpression")
                    .applyEventDefaults()
                    .applyCommonDefaults();
            // The key keeps the casing "Jumptotop" exactly; it is put even when the end-of-list
            // value is null.
            trackBuilder.putProperty("Jumptotop", analyticEvent.getEndOfListProperty());
            String rentCommunityRanks = TrackingValueUtil.buildRentCommunityRanks(realtyEntities);
            String rentMlsRanks = TrackingValueUtil.buildRentMlsRanks(realtyEntities);
            String saleListingRanks = TrackingValueUtil.buildSaleListingRanks(realtyEntities);
            String showCaseCommunityRank = TrackingValueUtil.buildShowcaseCommunityRanks(realtyEntities);
            String listingOwnerRanks = TrackingValueUtil.buildListingOwnerRanks(realtyEntities);
            String modelRankAndIds = TrackingValueUtil.buildShowcasePlanRanks(realtyEntities);
            if (!rentCommunityRanks.isEmpty()) {
                trackBuilder.putProperty("communityIdBasic", rentCommunityRanks);
            }
            if (!rentMlsRanks.isEmpty()) {
                trackBuilder.putProperty("listingIdBasic", rentMlsRanks);
            }
            if (!saleListingRanks.isEmpty()) {
                trackBuilder.putProperty("listingIdBasicoo", saleListingRanks);
            }
            if (!showCaseCommunityRank.isEmpty()) {
                trackBuilder.putProperty("communityIdShowcase", showCaseCommunityRank);
            }
            if (!listingOwnerRanks.isEmpty()) {
                trackBuilder.putProperty("listingIdAdvantage", listingOwnerRanks);
            }
            if (!modelRankAndIds.isEmpty()) {
                trackBuilder.putProperty("planIdShowcase", modelRankAndIds);
            }
            // listingIdDefault is a fallback sent only when all six typed rank strings are empty.
            // Once any one of them is present, the default ranks are not even built.
            if (rentCommunityRanks.isEmpty() && rentMlsRanks.isEmpty() && saleListingRanks.isEmpty() && showCaseCommunityRank.isEmpty() && listingOwnerRanks.isEmpty() && modelRankAndIds.isEmpty()) {
                String listingRank = TrackingValueUtil.buildListingRanks(realtyEntities);
                if (!listingRank.isEmpty()) {
                    trackBuilder.putProperty("listingIdDefault", listingRank);
                }
            }
            return trackBuilder;
    }
    
    /**
     * Uses the same rank keys and default fallback as srpImpressionEvent, plus assetId and, when
     * present, dynamicElements.
     */
    private static EventBuilder promotedSrpImpressionEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        final List<RealtyEntity> realtyEntities = analyticEvent.getRealtyEntityList();

        EventBuilder trackBuilder = analytics.trackEvent("promotedSrpImpression")
                .applyEventDefaults()
                .applyCommonDefaults();
        trackBuilder.putProperty("assetId", analyticEvent.getAssetId());
        trackBuilder.putProperty("Jumptotop", analyticEvent.getEndOfListProperty());
        String rentCommunityRanks = TrackingValueUtil.buildRentCommunityRanks(realtyEntities);
        String rentMlsRanks = TrackingValueUtil.buildRentMlsRanks(realtyEntities);
        String saleListingRanks = TrackingValueUtil.buildSaleListingRanks(realtyEntities);
        String showCaseCommunityRank = TrackingValueUtil.buildShowcaseCommunityRanks(realtyEntities);
        String listingOwnerRanks = TrackingValueUtil.buildListingOwnerRanks(realtyEntities);
        String modelRankAndIds = TrackingValueUtil.buildShowcasePlanRanks(realtyEntities);
        if (!rentCommunityRanks.isEmpty()) {
            trackBuilder.putProperty("communityIdBasic", rentCommunityRanks);
        }
        if (!rentMlsRanks.isEmpty()) {
            trackBuilder.putProperty("listingIdBasic", rentMlsRanks);
        }
        if (!saleListingRanks.isEmpty()) {
            trackBuilder.putProperty("listingIdBasicoo", saleListingRanks);
        }
        if (!showCaseCommunityRank.isEmpty()) {
            trackBuilder.putProperty("communityIdShowcase", showCaseCommunityRank);
        }
        if (!listingOwnerRanks.isEmpty()) {
            trackBuilder.putProperty("listingIdAdvantage", listingOwnerRanks);
        }
        if (!modelRankAndIds.isEmpty()) {
            trackBuilder.putProperty("planIdShowcase", modelRankAndIds);
        }
        if (rentCommunityRanks.isEmpty() && rentMlsRanks.isEmpty() && saleListingRanks.isEmpty() && showCaseCommunityRank.isEmpty() && listingOwnerRanks.isEmpty() && modelRankAndIds.isEmpty()) {
            String listingRank = TrackingValueUtil.buildListingRanks(realtyEntities);
            if (!listingRank.isEmpty()) {
                trackBuilder.putProperty("listingIdDefault", listingRank);
            }
        }
        // dynamicElements is added only when non-null, unlike assetId and Jumptotop, which are
        // always put.
        if (analyticEvent.getDynamicElements() != null) {
            trackBuilder.putProperty("dynamicElements", analyticEvent.getDynamicElements());
        }
        return trackBuilder;
    }

    private static EventBuilder ldpClickEventFive(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, event.getSiteSection(),
                "ldp", event.getPosition(), event.getClickAction());
    }

    /**
     * Only the common defaults are applied here, not the event defaults that the other module
     * impressions add.
     */
    private static EventBuilder moduleImpressionLinkEvent(AnalyticEvent event, Analytics analytics) {


        EventBuilder eventBuilder = analytics.trackEvent("moduleImpression").applyCommonDefaults();
        eventBuilder.putProperty("linkName", event.getLinkName());
        eventBuilder.putProperty("searchId", event.getSearchId());

        return eventBuilder;
    }

    /**
     * dynamicModules is put before either set of defaults is applied.
     */
    private static EventBuilder modalImpressionModulesEvent(AnalyticEvent event, Analytics analytics) {


        return analytics.trackEvent("modalImpression")
                .putProperty("dynamicModules", event.getDynamicModules())
                .applyEventDefaults()
                .applyCommonDefaults();
    }

    private static EventBuilder modalImpressionNameEvent(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("modalImpression")
                .putProperty("modalName", event.getModalName())
                .putProperty("modalTrigger", event.getModalTrigger())
                .applyEventDefaults()
                .applyCommonDefaults();
    }

    private static EventBuilder clickLinkEventOne(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .putProperty("linkName", event.getLinkName())
                .applyEventDefaults()
                .applyCommonDefaults();
    }

    private static EventBuilder advantageLeadEvent(AnalyticEvent event, Analytics analytics) {

        return analytics.trackEvent("advantageLead")
                .putProperty("leadPlacement", event.getLeadPlacement())
                .applyEventDefaults()
                .applyCommonDefaults();
    }

    private static EventBuilder clickLinkEventTwo(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .putProperty("linkName", event.getLinkName())
                .applyEventDefaults()
                .applyCommonDefaults();
    }

    private static EventBuilder clickLinkEventThree(AnalyticEvent event, Analytics analytics) {
        return analytics.trackEvent("click")
                .putProperty("linkName", event.getLinkName())
                .applyEventDefaults()
                .applyCommonDefaults();
    }

    /**
     * This method builds a module impression with the dynamic modules and dynamic elements.
     */
    private static EventBuilder moduleImpressionDynamicEventOne(final AnalyticEvent analyticEvent,
                                                                final Analytics analytics) {
        // dynamicElements is the literal prefix "dynamicModules:" plus the modules value, so
        // "hero" gives "dynamicModules:hero". String concatenation turns a null modules value into
        // "dynamicModules:null".
        EventBuilder trackBuilder = analytics.trackEvent("moduleImpression").applyEventDefaults().applyCommonDefaults();
        trackBuilder.putProperty("dynamicModules", analyticEvent.getDynamicModules());
        trackBuilder.putProperty("dynamicElements", "dynamicModules" + ":" + analyticEvent.getDynamicModules());

        return trackBuilder;
    }

    /**
     * This method builds a module impression with the dynamic modules and dynamic elements.
     */
    private static EventBuilder moduleImpressionDynamicEventTwo(final AnalyticEvent analyticEvent, final Analytics analytics) {
        EventBuilder trackBuilder = analytics.trackEvent("moduleImpression").applyEventDefaults().applyCommonDefaults();
        trackBuilder.putProperty("dynamicModules", analyticEvent.getDynamicModules());
        trackBuilder.putProperty("dynamicElements", "dynamicModules" + ":" + analyticEvent.getDynamicModules());

        return trackBuilder;
    }

    private static EventBuilder moduleImpressionDynamicEventThree(final AnalyticEvent analyticEvent, final Analytics analytics) {
        EventBuilder trackBuilder = analytics.trackEvent("moduleImpression").applyEventDefaults().applyCommonDefaults();
        trackBuilder.putProperty("dynamicModules", analyticEvent.getDynamicModules());
        trackBuilder.putProperty("dynamicElements", "dynamicModules" + ":" + analyticEvent.getDynamicModules());

        return trackBuilder;
    }

    /**
     * Uses the overload without a site section, unlike the ldp click handlers above, which pass
     * event.getSiteSection().
     */
    private static EventBuilder ldpPositionClickEvent(AnalyticEvent event, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "ldp",
                event.getPosition(), event.getClickAction());
    }

    private static EventBuilder moduleImpressionDynamicEventFour(final AnalyticEvent analyticEvent, final Analytics analytics) {

        final EventBuilder eventBuilder = analytics.trackEvent("moduleImpression").applyEventDefaults().applyCommonDefaults();
        eventBuilder.putProperty("dynamicModules", analyticEvent.getDynamicModules());
        eventBuilder.putProperty("dynamicElements", "dynamicModules" + ":" + analyticEvent.getDynamicModules());

        return eventBuilder;
    }

    private static EventBuilder moduleImpressionDynamicEventFive(final AnalyticEvent analyticEvent,
                                                                 final Analytics analytics) {
        EventBuilder trackBuilder = analytics.trackEvent("moduleImpression").applyEventDefaults().applyCommonDefaults();
        trackBuilder.putProperty("dynamicModules", analyticEvent.getDynamicModules());
        trackBuilder.putProperty("dynamicElements", "dynamicModules" + ":" + analyticEvent.getDynamicModules());
        return trackBuilder;
    }

    private static EventBuilder vuLearnMoreClickEvent(final AnalyticEvent analyticEvent, final Analytics analytics) {

        // The link name is fixed, so nothing from the event is read.
        return analytics.trackEvent("click")
                .putProperty("linkName", "for_sale:ldp:native:vu_bottom:learn_more")
                .applyEventDefaults()
                .applyCommonDefaults();
    }

    private static EventBuilder veteransUnitedClickEvent(final AnalyticEvent analyticEvent, final Analytics analytics) {

        return analytics.trackEvent("click")
                .putProperty("linkName", "for_sale:ldp:native:veterans_united")
                .applyEventDefaults()
                .applyCommonDefaults();
    }

    private static EventBuilder moduleImpressionDynamicEventSix(final AnalyticEvent analyticEvent,
                                                                final Analytics analytics) {
        final EventBuilder eventBuilder = analytics.trackEvent("moduleImpression").applyEventDefaults().applyCommonDefaults();
        eventBuilder.putProperty("dynamicModules", analyticEvent.getDynamicModules());
        eventBuilder.putProperty("dynamicElements", "dynamicModules" + ":" + analyticEvent.getDynamicModules());

        return eventBuilder;
    }

    private static EventBuilder moduleImpressionDynamicEventSeven(final AnalyticEvent analyticEvent,
                                                                  final Analytics analytics) {
        final EventBuilder eventBuilder = analytics.trackEvent("moduleImpression").applyEventDefaults().applyCommonDefaults();
        eventBuilder.putProperty("dynamicModules", analyticEvent.getDynamicModules());
        eventBuilder.putProperty("dynamicElements", "dynamicModules" + ":" + analyticEvent.getDynamicModules());

        return eventBuilder;
    }

    private static EventBuilder refinedSearchEvent(AnalyticEvent analyticEvent, Analytics analytics) {
        // The split result is read at indexes 0 and 1, so it must hold at least two elements.
        final String[] searchFilters = TrackingValueUtil.splitIntoTwoBatches(analyticEvent.getSearchFilter());

        final String searchFilterBatchOne = searchFilters[0];
        final String searchFilterBatchTwo = searchFilters[1];

        // Like currentViewClickEvent, this needs a non-null current view to build linkName.
        final EventBuilder event = analytics.trackEvent("refinedSearch")
                .putProperty("linkName", TrackingValueUtil.joinFourParts(analyticEvent.getSiteSection(),
                        LegacyStringKeyConverters.toPageType(analyticEvent.getCurrentView().toString()), analyticEvent.getPosition(), analyticEvent.getClickAction()))
                .putProperty("searchFilterOne", searchFilterBatchOne)
                .putProperty("searchFilterTwo", searchFilterBatchTwo)
                .applyEventDefaults()
                .applyCommonDefaults();
        if (analyticEvent.getExpandSearchResultCount() != null) {
            event.putProperty("expandedSearchResults", analyticEvent.getExpandSearchResultCount().toString());
        }
        return event;
    }

    private static EventBuilder searchEvent(final AnalyticEvent analyticEvent,
                                            final Analytics analytics) {
        // getResultCount() must be non-null here, since toString() is called on it directly.
        // srpPageEvent instead sends null for a missing count.
        return analytics.trackEvent("search").putProperty("searchId", analyticEvent.getSearchId())
                .putProperty("searchResults", analyticEvent.getResultCount().toString())
                .putProperty("city", analyticEvent.getSearchCity())
                .putProperty("searchCityState", analyticEvent.getSearchCityState())
                .putProperty("mapLayers", analyticEvent.getMapLayers())
                .putProperty("state", analyticEvent.getSearchState())
                .putProperty("zip", analyticEvent.getSearchZipCode())
                .putProperty("searchCounty", analyticEvent.getSearchCounty())
                .putProperty("searchMinPrice", analyticEvent.getSearchMinPrice())
                .putProperty("searchMaxPrice", analyticEvent.getSearchMaxPrice())
                .putProperty("sortResults", analyticEvent.getSortOrder())
                .putProperty("pageType", analyticEvent.getPageType())
                .putProperty("siteSection", analyticEvent.getSiteSection())
                .putProperty("searchFilters", analyticEvent.getSearchFilters())
                .putProperty("searchFilterOne", analyticEvent.getSearchFiltersOne())
                .putProperty("searchInitiator", analyticEvent.getSearchInitiator())
                .putProperty("searchCategory", analyticEvent.getSearchCategory())
                .putProperty("numExpandedSearchResults", analyticEvent.getExpandedSearchResults())
                .applyEventDefaults()
                .applyCommonDefaults();
    }

    /**
     * This method builds a modal impression named after the site section and link placement,
     * adding the opcity rental and site section when they are present.
     */
    private static EventBuilder modalImpressionSiteEvent(final AnalyticEvent analyticEvent, final Analytics analytics) {
        // Both parts are concatenated as they are, so "for_rent" and "header" give
        // "for_rent:header", and a missing part shows as "null".
        final EventBuilder eventBuilder = analytics.trackEvent("modalImpression")
                .putProperty("modalName", analyticEvent.getSiteSection() + ":" + analyticEvent.getLinkPlacement())
                .putProperty("modalTrigger", LegacyStringKeyConverters.toLinkName(analyticEvent.getModalTrigger(), analyticEvent.getSiteSection()))
                .applyEventDefaults()
                .applyCommonDefaults();

        // opcityRental is left out, rather than sent as null, when absent.
        if (analyticEvent.getOpcityRental() != null) {
            eventBuilder.putProperty("opcityRental", analyticEvent.getOpcityRental());
        }
        // siteSection is added only when getIsUnity() returns any non-null value and the site
        // section itself is set.
        if (analyticEvent.getIsUnity() != null) {
            if (analyticEvent.getSiteSection() != null) {
                eventBuilder.putProperty("siteSection", analyticEvent.getSiteSection());
            }
        }
        return eventBuilder;
    }


    /**
     * This method builds a modal impression with the dynamic modules and dynamic elements.
     */
    private static EventBuilder modalImpressionDynamicEvent(final AnalyticEvent analyticEvent,
                                                            final Analytics analytics) {
        return analytics.trackEvent("modalImpression")
                .putProperty("modalName", analyticEvent.getModalName())
                .putProperty("modalTrigger", analyticEvent.getModalTrigger())
                .putProperty("dynamicModules", analyticEvent.getDynamicModules())
                .putProperty("dynamicElements", "dynamicModules" + ":" + analyticEvent.getDynamicModules())
                .applyEventDefaults()
                .applyCommonDefaults();
    }


    private static EventBuilder ldpPositionClickEventTwo(final AnalyticEvent analyticEvent,
                                                         final Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "ldp",
                analyticEvent.getPosition(), analyticEvent.getClickAction());
    }

    private static EventBuilder modalImpressionSimpleEvent(final AnalyticEvent analyticEvent,
                                                           final Analytics trackingManager) {
        return trackingManager.trackEvent("modalImpression")
                .putProperty("modalName", analyticEvent.getModalName())
                .putProperty("modalTrigger", analyticEvent.getModalTrigger())
                .applyEventDefaults()
                .applyCommonDefaults();
    }

    private static EventBuilder moduleImpressionElementsEvent(final AnalyticEvent analyticEvent, final Analytics analytics) {
        return analytics.trackEvent("moduleImpression")
                .putProperty("dynamicModules", analyticEvent.getDynamicModules())
                .putProperty("dynamicElements", analyticEvent.getDynamicElements())
                .applyEventDefaults()
                .applyCommonDefaults();
    }

    private static EventBuilder clickLinkEventFour(final AnalyticEvent analyticEvent,
                                                   final Analytics analytics) {
        return analytics.trackEvent("click")
                .putProperty("linkName", analyticEvent.getLinkName())
                .applyEventDefaults()
                .applyCommonDefaults();
    }

    private static EventBuilder savedItemEvent(final AnalyticEvent analyticEvent,
                                               final Analytics trackingManager) {
        // savePlacement joins the same four parts that refinedSearchEvent uses for linkName, but
        // here the page type is taken straight from the event.
        return trackingManager.trackEvent("savedItem")
                .putProperty("listingId", analyticEvent.getListingID())
                .putProperty("saveItem", analyticEvent.getSaveItem())
                .putProperty("savePlacement", TrackingValueUtil.joinFourParts(analyticEvent.getSiteSection(),
                        analyticEvent.getPageType(), analyticEvent.getPosition(), analyticEvent.getClickAction()))
                .applyEventDefaults()
                .applyCommonDefaults();
    }

    private static EventBuilder clickLinkEventFive(final AnalyticEvent analyticEvent,
                                                   final Analytics analytics) {
        return analytics.trackEvent("click")
                .putProperty("linkName", analyticEvent.getLinkName())
                .applyEventDefaults()
                .applyCommonDefaults();
    }

    private static EventBuilder rentalLeadEventOne(final AnalyticEvent analyticEvent,
                                                   final Analytics analytics) {
        // rentalLeads carries the lead placement value, and forSaleLeads is put with an explicit
        // null.
        return analytics.trackEvent("rentalLead")
                .putProperty("rentalLeads", analyticEvent.getLeadPlacement())
                .putProperty("notForSaleLeads", analyticEvent.getNotForSaleLeads())
                .putProperty("forSaleLeads", null)
                .putProperty("leadPlacement", analyticEvent.getLeadPlacement())
                .putProperty("linkName", TrackingValueUtil.joinThreeParts(analyticEvent.getSiteSection(), analyticEvent.getPageType(), analyticEvent.getPosition()))
                .applyEventDefaults()
                .applyCommonDefaults();
    }

    private static EventBuilder moduleImpressionElementsEventTwo(final AnalyticEvent analyticEvent, final Analytics analytics) {
        return analytics.trackEvent("moduleImpression")
                .putProperty("dynamicModules", analyticEvent.getDynamicModules())
                .putProperty("dynamicElements", analyticEvent.getDynamicElements())
                .applyEventDefaults()
                .applyCommonDefaults();
    }

    private static EventBuilder modalTriggerEventOne(final AnalyticEvent analyticEvent, final Analytics analytics) {
        return analytics.trackEvent("modalImpression")
                .putProperty("modalTrigger", analyticEvent.getModalTrigger())
                .putProperty("modalName", analyticEvent.getModalName())
                .applyEventDefaults()
                .applyCommonDefaults();
    }

    private static EventBuilder modalTriggerEventTwo(final AnalyticEvent analyticEvent,
                                                     final Analytics analytics) {
        return analytics.trackEvent("modalImpression")
                .putProperty("modalTrigger", analyticEvent.getModalTrigger())
                .putProperty("modalName", analyticEvent.getModalName())
                .applyEventDefaults()
                .applyCommonDefaults();
    }

    private static EventBuilder rentalLeadEventTwo(final AnalyticEvent analyticEvent,
                                                   final Analytics analytics) {

        // The three lead-count keys are put with explicit nulls; only the fields below carry
        // values.
        return analytics.trackEvent("rentalLead")
                .putProperty("forSaleLeads", null)
                .putProperty("rentalLeads", null)
                .putProperty("notForSaleLeads", null)
                .putProperty("leadPlacement", analyticEvent.getLeadPlacement())
                .putProperty("creditScore", analyticEvent.getCreditScore())
                .putProperty("leadAttribute", analyticEvent.getVeteransLead())
                .putProperty("moveInDate", LegacyStringKeyConverters.formatDateForDisplay(analyticEvent.getMoveInDate()))
                .putProperty("leadFlow", analyticEvent.getLeadFlow())
                .putProperty("linkName", analyticEvent.getLinkName())
                .putProperty("selectionList", analyticEvent.getSelectionList())
                .putProperty("leadFormName", analyticEvent.getLeadFormName())
                .applyEventDefaults()
                .applyCommonDefaults();
    }

    public static SegmentDispatcher segmentDispatcher() {
        return mSegmentDispatcher;
    }

    private static EventBuilder sendAuthAnalyticEvent(String eventName, Analytics trackingManager, final AnalyticEvent analyticEvent) {

        String linkName;
        // Without a site section on the event, the site section of the last tracked page is used.
        // If there is no last page, or it has no properties, the first part is null and
        // String.format writes "null".
        if (analyticEvent.getSiteSection() == null) {
            final Event lastPageEvent = Analytics.getLastPageEvent();
            String lastPageSiteSection = null;
            if (lastPageEvent != null) {
                if (lastPageEvent.getProperties() != null) {
                    // The cast assumes the stored siteSection is a String; any other type throws
                    // ClassCastException.
                    lastPageSiteSection = (String) lastPageEvent.getProperties().get("siteSection");
                }
            }
            // For example, site section "for_sale", page id "ldp" and source type "email" give
            // "for_sale:ldp:email".
            linkName = String.format("%s:%s:%s", lastPageSiteSection, analyticEvent.getPageId(), analyticEvent.getSourceType());
        } else {
            linkName = String.format("%s:%s:%s", analyticEvent.getSiteSection(), analyticEvent.getPageId(), analyticEvent.getSourceType());
        }
        // linkName is put after both sets of defaults, while registrationType is put before them.
        EventBuilder eventBuilder = trackingManager.trackEvent(eventName)
                .putProperty("registrationType", analyticEvent.getSourceType())
                .applyEventDefaults()
                .applyCommonDefaults()
                .putProperty("linkName", linkName);

        // The modal and activity properties are added only when set, so a null value leaves the
        // key out entirely.
        if (analyticEvent.getModalName() != null) {
            eventBuilder.putProperty("modalName", analyticEvent.getModalName());
        }

        if (analyticEvent.getModalTrigger() != null) {
            eventBuilder.putProperty("modalTrigger", analyticEvent.getModalTrigger());
        }

        if (analyticEvent.getRegisteredUserActivity() != null) {
            eventBuilder.putProperty("registeredUserActivity", analyticEvent.getRegisteredUserActivity());
        }

        return eventBuilder;
    }

    public static SuperProperties superProperties() {
        return mSuperProperties;
    }

    @Override
    public void activityStart(Activity activity) {}

    @Override
    public void activityStop(Activity activity) {}

    @Override
    public boolean doesConsume(final AnalyticEvent analyticEvent) {

        if (isConsumerEnabled()) {
            // An action is consumed only when the consumer is enabled and the action has an entry
            // in eventHandlers. A disabled consumer refuses every action.
            return eventHandlers.containsKey(analyticEvent.getAction());
        } else {
            return false;
        }
    }

    @Override
    public void initialize() {}

    @Override
    public void initializeObserving(Observable<AnalyticEvent> observable) {
        MoveAnalyticsConsumer consumer = this;
        // The first callback hands each emitted event to handleObservedEvent on this instance; the
        // second receives the stream's error.
        observable.O(event -> {
            try {
                consumer.handleObservedEvent(event);
            } catch (Throwable thrown) {
                // The handler can throw checked exceptions, which this lambda cannot declare.
                // rethrowUnchecked passes the original throwable on unchanged and never returns,
                // so the outer throw only tells the compiler that this branch ends here.
                throw rethrowUnchecked(thrown);
            }
        }, error -> {
            try {
                // Errors from the observable go through the same rethrow path, so a throwing error
                // handler propagates its own throwable unchanged.
                handleObservingError(error);
            } catch (Throwable thrown) {
                throw rethrowUnchecked(thrown);
            }
        });
    }

    @Override
    public void stopObserving() {}

    @Override
    public void terminate() {}

    // Rethrows any throwable without the compiler requiring it to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked at run time, so any throwable, checked or not,
        // is thrown as the same object. The RuntimeException return type is never actually
        // produced.
        throw (T) thrown;
    }

}

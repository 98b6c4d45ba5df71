/*
 * Sends map analytics events through AnalyticEventBuilder. Each public track method picks an
 * Action, builds either a link name or a modal name and trigger from the caller's linkName plus a
 * fixed suffix, may attach a dynamic-modules string, and calls send. The private module helpers
 * put the module kind before a postal code or slug, so the same postal code is sent as
 * housing_forecast:12345 or market:12345 depending on the card.
 */
package com.belvelix.functional.rdc_map.util

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action

object MapAnalyticsUtils {
    /**
     * For example, postal code 12345 gives "housing_forecast:12345".
     */
    private fun housingForecastModule(postalCode: String): String {
        return "housing_forecast:$postalCode"
    }

    private fun marketModule(postalCode: String): String {
        return "market:$postalCode"
    }

    private fun neighborhoodModule(slugId: String): String {
        return "neighborhood:$slugId"
    }

    /**
     * Used for events whose dynamic-modules string comes ready-made from the caller.
     * sendActionEvent below does the same without modules.
     */
    private fun sendDynamicEvent(action: Action, linkName: String, dynamicElements: String) {
        AnalyticEventBuilder()
            .setAction(action)
            .setLinkName(linkName)
            .setDynamicModules(dynamicElements)
            .send()
    }

    private fun sendActionEvent(action: Action, linkName: String) {
        AnalyticEventBuilder()
            .setAction(action)
            .setLinkName(linkName)
            .send()
    }

    // OPTIONS
    fun trackMapOptionsApplyClick(linkName: String, dynamicElements: String) {
        // Example: linkName "srp" is sent as the link name "srp:options:apply".
        return sendDynamicEvent(Action.MAP_OPTIONS_APPLY_CTA_CLICK, "$linkName:options:apply", dynamicElements)
    }

    // HOUSING_FORECAST
    fun trackHousingForecastClick(linkName: String, postalCode: String) {
        return AnalyticEventBuilder()
            .setAction(Action.HOUSING_FORECAST_CLICK)
            .setLinkName("$linkName:map:view_housing_forecast")
            .setDynamicModules(housingForecastModule(postalCode))
            .send()
    }

    fun trackHousingForecastFullReportClick(linkName: String, postalCode: String) {
        return AnalyticEventBuilder()
            .setAction(Action.HOUSING_FORECAST_FULL_REPORT_CLICK)
            .setLinkName("$linkName:card:housing_forecast:full_report")
            .setDynamicModules(housingForecastModule(postalCode))
            .send()
    }

    /**
     * Impression events set a modal name and trigger instead of a link name. The trigger matches
     * the link name that trackHousingForecastClick sends for the same linkName.
     */
    fun trackHousingForecastModalImpression(linkName: String, postalCode: String) {
        return AnalyticEventBuilder()
            .setAction(Action.HOUSING_FORECAST_MODAL_IMPRESSION)
            .setModalName("$linkName:card:housing_forecast")
            .setModalTrigger("$linkName:map:view_housing_forecast")
            .setDynamicModules(housingForecastModule(postalCode))
            .send()
    }

    fun trackHousingForecastSearchHomesClick(linkName: String, postalCode: String) {
        return AnalyticEventBuilder()
            .setAction(Action.HOUSING_FORECAST_SEARCH_HOMES_CLICK)
            .setLinkName("$linkName:card:housing_forecast:search_homes")
            .setDynamicModules(housingForecastModule(postalCode))
            .send()
    }

    // LEGEND
    fun trackLegendCloseClick(linkName: String, dynamicElements: String) {
        return sendDynamicEvent(Action.MAP_OPTIONS_LEGEND_CLOSE_CLICK, "$linkName:legend:close", dynamicElements)
    }

    fun trackLegendSourceClick(linkName: String) {
        // linkName is sent as given, with no suffix, unlike the other legend events.
        return sendActionEvent(Action.MAP_OPTIONS_LEGEND_SOURCE_CLICK, linkName)
    }

    fun trackLegendSubselectionClick(subselection: String, optionId: String, linkName: String) {
        // Example: subselection "low", optionId "flood" and linkName "srp" give
        // "srp:map:flood:low".
        return sendActionEvent(
            Action.MAP_LEGEND_SUBSELECTION_CLICK,
            "$linkName:map:$optionId:$subselection",
        )
    }

    // MISC
    fun trackOptionsFabClick(linkName: String) {
        return sendActionEvent(Action.MAP_OPTIONS_FAB_CLICK, "$linkName:options")
    }

    // Market Hotness
    fun trackMarketHotnessClick(linkName: String, postalCode: String) {
        return AnalyticEventBuilder()
            .setAction(Action.MARKET_HOTNESS_CLICK)
            .setLinkName("$linkName:map:view_hotness_zip")
            .setDynamicModules(marketModule(postalCode))
            .send()
    }

    /**
     * The trigger repeats the link name that trackMarketHotnessClick sends for the same linkName.
     */
    fun trackMarketHotnessModalImpression(linkName: String, postalCode: String) {
        return AnalyticEventBuilder()
            .setAction(Action.MARKET_HOTNESS_MODAL_IMPRESSION)
            .setModalName("$linkName:card:hotness_zip")
            .setModalTrigger("$linkName:map:view_hotness_zip")
            .setDynamicModules(marketModule(postalCode))
            .send()
    }

    // Neighborhood
    fun trackNeighborhoodClick(linkName: String, slugId: String) {
        return AnalyticEventBuilder()
            .setAction(Action.NEIGHBORHOOD_CLICK)
            .setLinkName("$linkName:map:view_neighborhood")
            .setDynamicModules(neighborhoodModule(slugId))
            .send()
    }

    /**
     * The link name is fixed and takes no caller prefix.
     */
    fun trackNeighborhoodHomesClick(slugId: String) {
        return AnalyticEventBuilder()
            .setAction(Action.NEIGHBORHOOD_HOMES_CLICK)
            .setLinkName("for_sale:srp_map:card:neighborhood:see_homes")
            .setDynamicModules(neighborhoodModule(slugId))
            .send()
    }

    /**
     * Here the trigger ends in ":map:neighborhoods", while trackNeighborhoodClick sends a link
     * name ending in ":map:view_neighborhood".
     */
    fun trackNeighborhoodModalImpression(linkName: String, slugId: String) {
        return AnalyticEventBuilder()
            .setAction(Action.NEIGHBORHOOD_MODAL_IMPRESSION)
            .setModalName("$linkName:card:neighborhood")
            .setModalTrigger("$linkName:map:neighborhoods")
            .setDynamicModules(neighborhoodModule(slugId))
            .send()
    }

    /**
     * Takes no arguments, and the link name is fixed.
     */
    fun trackNewHomesPinGroupTap() {
        return sendActionEvent(Action.NEW_HOMES_MAP_PIN_GROUP_TAP, "for_sale:srp_map:pin_nhc")
    }

    // HAP
    fun trackTorsaZoPromotionCtaClick() {
        // The three promotion events below use fixed names and send no dynamic modules. The
        // impression gives "appLaunch" as its trigger.
        return AnalyticEventBuilder()
            .setAction(Action.TOP_HAP_PROMOTION_CTA_CLICK)
            .setLinkName("top_hap_promotion:cta_button_tapped")
            .send()
    }

    fun trackTorsaZoPromotionDismissedClick() {
        return AnalyticEventBuilder()
            .setAction(Action.TOP_HAP_PROMOTION_DISMISSED_CLICK)
            .setLinkName("top_hap_promotion:close")
            .send()
    }

    fun trackTorsaZoPromotionImpression() {
        return AnalyticEventBuilder()
            .setAction(Action.TOP_HAP_PROMOTION_IMPRESSION)
            .setModalName("top_hap_promotion:promotion_shown")
            .setModalTrigger("appLaunch")
            .send()
    }

}

/*
 * Sends flood-risk analytics events. Each public method starts from one shared builder that sets
 * the action, site section and page type, optionally adds a "flood_factor" position and a click
 * action, then calls send once. Nothing is stored between calls, so the methods can be called in
 * any order.
 */
package com.belvelix.ldplib.tracking

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action

class EnvironmentRiskTrackingUtil {

    /**
     * Holds only the fields every flood event shares. Callers chain their own position and click
     * action before calling send.
     */
    private fun buildFloodEvent(
        action: Action,
        siteSection: String,
        pageType: String
    ): AnalyticEventBuilder {
        return AnalyticEventBuilder().setAction(action).setSiteSection(siteSection)
            .setPageType(pageType)
    }

    /**
     * Uses the same action as trackLearnDifferenceClick and differs only in the click action,
     * which embeds the price as given. For example, price "250000" gives "try_flood:250000".
     */
    fun trackFloodLearnDifferenceWithPrice(siteSection: String, pageType: String, price: String) {
        buildFloodEvent(
            action = Action.FLOOD_DETAILS_LEARN_DIFFERENCE_AND_HOW_TO_PROTECT_PROPERTY_LINK_CLICK,
            siteSection = siteSection,
            pageType = pageType,
        ).setPosition("flood_factor")
            .setClickAction("try_flood:${price}")
            .send()
    }

    /**
     * A floodFactorRisk of exactly -1 reports "flood_factor_home". Any other value, including 0 or
     * other negatives, reports "view_property".
     */
    fun trackFirstStreetLinkClick(
        siteSection: String,
        pageType: String,
        floodFactorRisk: Int
    ) {
        buildFloodEvent(
            action = Action.FLOOD_DETAILS_FIRST_STREET_LINK_CLICK,
            siteSection = siteSection,
            pageType = pageType
        ).setPosition("flood_factor")
            .setClickAction(
                if (floodFactorRisk == -1) "flood_factor_home" else "view_property"
            ).send()
    }

    /**
     * This is the only event here with no position or click action.
     */
    fun trackFloodImpression(siteSection: String, pageType: String) {
        buildFloodEvent(
            action = Action.FLOOD_DETAILS_IMPRESSION,
            siteSection = siteSection,
            pageType = pageType
        ).send()
    }

    fun trackLearnDifferenceClick(siteSection: String, pageType: String) {
        buildFloodEvent(
            action = Action.FLOOD_DETAILS_LEARN_DIFFERENCE_AND_HOW_TO_PROTECT_PROPERTY_LINK_CLICK,
            siteSection = siteSection,
            pageType = pageType,
        ).setPosition("flood_factor")
            .setClickAction("learn_difference_and_how_to_protect_property")
            .send()
    }

    companion object {
    }

}

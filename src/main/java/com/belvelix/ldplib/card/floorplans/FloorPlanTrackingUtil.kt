/*
 * Builds and sends the floor plan analytics events. Every event shares a for-rent site section,
 * the "ldp" page type and the "floorplans_detail_screen" position, and differs only in its action
 * and click label.
 */
package com.belvelix.ldplib.card.floorplans

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.models.moveanalytictracking.SiteSection
import com.belvelix.realtor_core.network.tracking.enums.Action

object FloorPlanTrackingUtil {

    /**
     * Returns the builder without sending it. Callers chain send() so that the common fields are
     * set in one place.
     */
    fun createEvent(action: Action, clickAction: String) = AnalyticEventBuilder()
        .setAction(action)
        .setSiteSection(SiteSection.FOR_RENT.value)
        .setPageType("ldp")
        .setPosition("floorplans_detail_screen")
        .setClickAction(clickAction)
    fun trackThumbnailClick() {
       createEvent(
           action = Action.RENTAL_FLOOR_PLAN_IMAGE_THUMB_NAIL_CLICK,
           clickAction = "floorplan_units_image"
       ).send()
    }

    fun trackLeadCtaEmailClick() {
        createEvent(
            action = Action.RENTAL_FLOOR_PLAN_LEAD_CTA_EMAIL,
            clickAction = "floorplan_units"
        ).send()
    }

    fun trackShowMoreClick() {
        createEvent(
            action = Action.RENTAL_FLOOR_PLAN_SHOW_MORE_FLOOR_PLANS_CLICK,
            clickAction = "show_more_floorplans"
        ).send()
    }

    fun trackTabSelected(tabName: String) {
        // The tab name gets a suffix: for example, "studio" is sent as the click action
        // "studio_tab".
        createEvent(Action.RENTAL_FLOOR_PLAN_TAB_SELECTED, "${tabName}_tab").send()
    }

}

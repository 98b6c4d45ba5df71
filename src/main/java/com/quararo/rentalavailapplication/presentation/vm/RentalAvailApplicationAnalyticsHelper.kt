/*
 * Sends legacy analytics events for the rental application card: card click, listing impression,
 * continue click and modal impression. Each function sets an action and link, module or modal
 * fields on a builder, then sends it. The builder defaults to a new instance and can be passed in
 * by the caller.
 */
package com.quararo.rentalavailapplication.presentation.vm

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action

/**
 * Its link name is the same string the modal impression uses as its trigger.
 */
internal fun trackApplyNowCardClick(eventBuilder: AnalyticEventBuilder = AnalyticEventBuilder()) {
    eventBuilder.setAction(Action.RENTAL_AVAIL_APPLICATION_CARD_CLICK)
        .setLinkName("for_rent:ldp:application_listing_details_avail:apply_now")
        .send()
}

/**
 * Reports a module name and element path instead of a link name.
 */
internal fun trackListingImpression(eventBuilder: AnalyticEventBuilder = AnalyticEventBuilder()) {
    eventBuilder.setAction(Action.RENTAL_AVAIL_APPLICATION_CARD_LISTING_IMPRESSION_MODULE)
        .setDynamicModules("application_listing_details_avail")
        .setDynamicElements("for_rent:ldp:application_listing_details_avail")
        .send()
}

/**
 * Link name adds a continue segment to the apply-now link.
 */
internal fun trackContinueClick(eventBuilder: AnalyticEventBuilder = AnalyticEventBuilder()) {
    eventBuilder.setAction(Action.RENTAL_AVAIL_APPLICATION_CONTINUE_CLICK)
        .setLinkName("for_rent:ldp:application_listing_details_avail:apply_now:continue")
        .send()
}

internal fun trackApplicationModalImpression(eventBuilder: AnalyticEventBuilder = AnalyticEventBuilder()) {
    eventBuilder.setAction(Action.RENTAL_AVAIL_APPLICATION_IMPRESSION_MODAL)
        .setModalTrigger("for_rent:ldp:application_listing_details_avail:apply_now")
        .setModalName("application_avail")
        .send()
}

/*
 * Sends a legacy analytics modal impression for the photo gallery sticky footer. The modal name is
 * the listing's property status followed by a fixed path, and the trigger is the footer's
 * contact-builder path.
 */
package com.belvelix.ldplib.domain.usecase.new_homes.internal

import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.domain.usecase.new_homes.SendTrackingForNewHomesStickyFooterModalImpressionUseCase
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.network.tracking.enums.Action

class SendTrackingForNewHomesStickyFooterModalImpressionUseCaseImpl: SendTrackingForNewHomesStickyFooterModalImpressionUseCase {
    override fun sendStickyFooterModalImpressionTracking(model: ListingDetailModel) {
        // Only for_sale, ready_to_build and active keep their own names; any other value becomes
        // unknown. For example, ready_to_build gives the modal name
        // ready_to_build:ldp:photo_gallery:sticky_side.
        val propertyStatusString = when (model.propertyStatus) {
            PropertyStatus.for_sale -> "for_sale"
            PropertyStatus.ready_to_build -> "ready_to_build"
            PropertyStatus.active -> "active"
            else -> "unknown"
        }
        AnalyticEventBuilder()
            .setAction(Action.NEW_HOMES_PHOTO_GALLERY_STICKY_FOOTER_MODAL_IMPRESSION)
            .setModalName(propertyStatusString + ":ldp:photo_gallery:sticky_side")
            .setModalTrigger("ldp:photo_gallery:sticky_side:contact_builder")
            .send()
    }
}

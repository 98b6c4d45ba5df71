/*
 * Sends one modal impression event for the sticky footer modal in the photo gallery. The modal
 * name is prefixed with a section string derived from the listing's property status, and the
 * trigger is the same fixed link name used for the click event.
 */
package com.belvelix.ldplib.domain.usecase.internal

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.domain.usecase.SendTrackingForNewHomesStickyFooterModalImpressionUseCase
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.network.tracking.enums.Action

internal class SendTrackingForNewHomesStickyFooterModalImpressionUseCaseImpl : SendTrackingForNewHomesStickyFooterModalImpressionUseCase {
    override fun sendTracking(model: ListingDetailModel) {
        // Only for_sale and ready_to_build get their own names here; every other status is
        // reported as unknown.
        val siteSectionForTracking = when (model.propertyStatus) {
            PropertyStatus.for_sale -> "for_sale"
            PropertyStatus.ready_to_build -> "ready_to_build"
            else -> "unknown"
        }
        AnalyticEventBuilder()
            .setAction(Action.NEW_HOMES_PHOTO_GALLERY_STICKY_FOOTER_MODAL_IMPRESSION)
            .setModalName(
                "$siteSectionForTracking:ldp:photo_gallery:sticky_side"
            )
            .setModalTrigger("ldp:photo_gallery:sticky_side:contact_builder")
            .send()
    }
}

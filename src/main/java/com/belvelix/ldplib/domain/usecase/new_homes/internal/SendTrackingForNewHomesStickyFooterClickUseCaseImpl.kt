/*
 * Sends one legacy analytics click event for the photo gallery sticky footer. The link name is
 * fixed, and the site section comes from the given property status.
 */
package com.belvelix.ldplib.domain.usecase.new_homes.internal

import com.belvelix.ldplib.domain.usecase.new_homes.SendTrackingForNewHomesStickyFooterClickUseCase
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.network.tracking.enums.Action

class SendTrackingForNewHomesStickyFooterClickUseCaseImpl: SendTrackingForNewHomesStickyFooterClickUseCase {
    override fun sendStickyFooterClickTracking(propertyStatus: PropertyStatus?) {
        // The nullable status goes to PropertyStatus.getPropertyStatusForTracking unchanged, so
        // that helper decides how null is reported.
        AnalyticEventBuilder()
            .setAction(Action.NEW_HOMES_PHOTO_GALLERY_STICKY_FOOTER_CLICK)
            .setLinkName("ldp:photo_gallery:sticky_side:contact_builder")
            .setSiteSection(
                PropertyStatus.getPropertyStatusForTracking(
                    propertyStatus
                )
            )
            .send()
    }
}

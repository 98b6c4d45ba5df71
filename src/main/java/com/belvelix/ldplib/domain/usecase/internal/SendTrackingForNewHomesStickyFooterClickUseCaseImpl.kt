/*
 * Sends one analytics event for a contact-builder click on the sticky footer in the new homes
 * photo gallery. The action and link name are fixed; only the site section depends on the input.
 */
package com.belvelix.ldplib.domain.usecase.internal

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.ldplib.domain.usecase.SendTrackingForNewHomesStickyFooterClickUseCase
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.network.tracking.enums.Action

internal class SendTrackingForNewHomesStickyFooterClickUseCaseImpl : SendTrackingForNewHomesStickyFooterClickUseCase {
    override fun sendTracking(propertyStatus: PropertyStatus) {
        AnalyticEventBuilder()
            .setAction(Action.NEW_HOMES_PHOTO_GALLERY_STICKY_FOOTER_CLICK)
            .setLinkName("ldp:photo_gallery:sticky_side:contact_builder")
            .setSiteSection(PropertyStatus.getPropertyStatusForTracking(propertyStatus))
            .send()
    }
}

/*
 * Sends one analytics event when the user enters full-screen view: a photo-gallery image click
 * with a fixed link name, tagged with the caller's site section.
 */
package com.belvelix.ldplib.helpers

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action

object AnalyticsHelper {
    fun trackFullScreenEnter(siteSection: String?) {
        AnalyticEventBuilder()
            .setAction(Action.PHOTO_GALLERY_IMAGE_CLICK)
            .setLinkName("ldp:photo_gallery:enter_full_screen_view")
            .setSiteSection(siteSection)
            .send()
    }
}

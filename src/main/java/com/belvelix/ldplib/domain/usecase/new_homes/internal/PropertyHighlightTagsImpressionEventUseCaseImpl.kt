/*
 * Sends one legacy analytics impression event for property highlight tags. The tags string is the
 * dynamic elements value and also the tail of the colon-separated dynamic modules path.
 */
package com.belvelix.ldplib.domain.usecase.new_homes.internal

import com.belvelix.ldplib.domain.usecase.new_homes.PropertyHighlightTagsImpressionEventUseCase
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action

class PropertyHighlightTagsImpressionEventUseCaseImpl : PropertyHighlightTagsImpressionEventUseCase {
    override operator fun invoke(
        tags: String,
        siteSection: String?,
    ) {
        // For site section "new" and tags "t", the modules value is
        // "new:ldp:property_highlight_tags:t". Because String?.plus is used, a null site section
        // is written as the text null.
        AnalyticEventBuilder()
            .setAction(Action.NEW_HOMES_PROPERTY_HIGHLIGHT_TAGS_IMPRESSION)
            .setDynamicModules(
                siteSection +
                    TRACKING_LDP_COMPONENT + TRACKING_PROPERTY_HIGHLIGHT_TAGS_COMPONENT + tags,
            ).setDynamicElements(
                tags,
            ).send()
    }

    private companion object {
        const val TRACKING_LDP_COMPONENT = ":ldp"
        const val TRACKING_PROPERTY_HIGHLIGHT_TAGS_COMPONENT = ":property_highlight_tags:"
    }
}

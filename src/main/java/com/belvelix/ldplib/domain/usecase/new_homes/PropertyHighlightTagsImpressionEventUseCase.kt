/*
 * Sends an impression event for a tags string and an optional site section.
 */
package com.belvelix.ldplib.domain.usecase.new_homes

interface PropertyHighlightTagsImpressionEventUseCase {
    operator fun invoke(
        tags: String,
        siteSection: String?,
    )
}

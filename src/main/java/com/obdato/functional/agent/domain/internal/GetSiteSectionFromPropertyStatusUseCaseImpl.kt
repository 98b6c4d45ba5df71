/*
 * Maps a property status to a site-section string and returns it as a one-value flow. Four
 * statuses map to their own names, and every other status falls back to "not_for_sale".
 */
package com.obdato.functional.agent.domain.internal

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.obdato.functional.agent.domain.usecase.GetSiteSectionFromPropertyStatusUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject

class GetSiteSectionFromPropertyStatusUseCaseImpl @Inject constructor() : GetSiteSectionFromPropertyStatusUseCase {
    override fun getSiteSection(propertyStatus: PropertyStatus): Flow<String> {
        val siteSection = when (propertyStatus) {
            PropertyStatus.for_sale -> "for_sale"
            PropertyStatus.for_rent -> "for_rent"
            PropertyStatus.ready_to_build -> "ready_to_build"
            PropertyStatus.just_taken_off_market -> "just_taken_off_market"
            else -> "not_for_sale"
        }

        // The string is computed when getSiteSection is called, so each collection of the returned
        // flow yields that same value.
        return flowOf(siteSection)
    }
}

/*
 * Builds a self-guided tour UI model from the first virtual tour whose type is self_tour. This
 * happens only while an injected experiment check reports enabled; otherwise the method returns
 * null without reading the list.
 */
package com.belvelix.ldplib.domain.usecase.new_homes.internal

import com.belvelix.ldplib.domain.model.SelfGuidedTourUiModel
import com.belvelix.ldplib.domain.usecase.new_homes.GetSelfGuidedTourInfoUseCase
import com.belvelix.ldplib.model.HomeVirtualTour
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.GetSelfGuidedToursExperimentEnabledUseCase
import javax.inject.Inject

internal class GetSelfGuidedTourInfoUseCaseImpl @Inject constructor(
    private val getSelfGuidedToursExperimentEnabledUseCase: GetSelfGuidedToursExperimentEnabledUseCase
) : GetSelfGuidedTourInfoUseCase {
    companion object {
        const val SELF_GUIDED_TOUR_TYPE = "self_tour"
    }

    override fun getSelfGuidedTourInfo(virtualTours: List<HomeVirtualTour>): SelfGuidedTourUiModel? {
        // Checked first, so a disabled experiment gives null even when a matching tour is present.
        val shouldShowTourProvider = getSelfGuidedToursExperimentEnabledUseCase()

        if (shouldShowTourProvider.not()) return null

        // Type matching is exact and case-sensitive. When several tours match, only the first in
        // list order is used.
        val selfGuidedTour = virtualTours
            .filter { it.type == SELF_GUIDED_TOUR_TYPE }
            .firstOrNull()

        return selfGuidedTour?.let {
            // Arguments are positional, so their order must follow the SelfGuidedTourUiModel
            // constructor.
            SelfGuidedTourUiModel(
                it.url,
                it.type,
                it.description,
            )
        }
    }

}

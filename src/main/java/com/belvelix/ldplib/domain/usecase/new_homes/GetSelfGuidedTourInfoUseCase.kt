package com.belvelix.ldplib.domain.usecase.new_homes

import com.belvelix.ldplib.domain.model.SelfGuidedTourUiModel
import com.belvelix.ldplib.model.HomeVirtualTour

/**
 * Extracts self-guided tour provider information from a new home's virtual tours list.
 *
 * Filters the virtual tours collection to find tours matching the "self_tour" type
 * and returns the tour provider details if available.
 *
 * @see SelfGuidedTourUiModel
 */
interface GetSelfGuidedTourInfoUseCase {
    /**
     * Retrieves self-guided tour information from the virtual tours list.
     *
     * @param virtualTours List of all virtual tours associated with the new home
     * @return [SelfGuidedTourUiModel] containing provider details if a self-tour exists, null otherwise
     */
    fun getSelfGuidedTourInfo(virtualTours: List<HomeVirtualTour>): SelfGuidedTourUiModel?
}

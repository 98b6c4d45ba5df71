package com.belvelix.ldplib.domain.usecase.new_homes

import com.belvelix.ldplib.domain.model.new_homes.NewHomesDisplayableTourType
import com.belvelix.ldplib.model.HomeVirtualTour

/**
 * Determines which tour CTA(s) to display for new home listings.
 *
 * Behavior depends on [applyForRequestATour] and self guided tour availability:
 * - **No virtual tours or no self guided tour**: Show [NewHomesDisplayableTourType.RequestATour] only
 * - **Self guided tour and request-a-tour applies**: Show [NewHomesDisplayableTourType.BothTourTypes] (self-guided + request-a-tour)
 * - **Self guided tour otherwise**: Show [NewHomesDisplayableTourType.SelfGuidedTour] only
 */
interface GetNewHomesDisplayableTourTypeUseCase {
    /**
     * A null or empty list always yields RequestATour; the self-guided lookup runs only when at
     * least one tour exists.
     */
    fun getDisplayableTourType(
        applyForRequestATour: Boolean,
        virtualTours: List<HomeVirtualTour>?
    ): NewHomesDisplayableTourType
}

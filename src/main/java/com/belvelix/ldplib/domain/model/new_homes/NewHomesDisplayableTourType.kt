package com.belvelix.ldplib.domain.model.new_homes

import com.belvelix.ldplib.domain.model.SelfGuidedTourUiModel

/**
 *
 * For New Homes, we can have different tour options displayed.
 *
 * This represents the different tour options.
 *
 *
 */
sealed class NewHomesDisplayableTourType {
    /**
     * Both self-guided variants carry a nullable tour, so a tour type can be picked before tour
     * details are known.
     */
    data class SelfGuidedTour(val tour: SelfGuidedTourUiModel?) : NewHomesDisplayableTourType()

    data object RequestATour : NewHomesDisplayableTourType()

    data class BothTourTypes(val tour: SelfGuidedTourUiModel?) : NewHomesDisplayableTourType()
}

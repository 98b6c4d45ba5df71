/*
 * Chooses which tour option to show from a flag and a listing's virtual tours, passing the
 * self-guided lookup to an injected GetSelfGuidedTourInfoUseCase. A null or empty list returns
 * RequestATour before the delegate is called. Otherwise the delegate's result, null or not,
 * selects BothTourTypes, SelfGuidedTour or RequestATour.
 */
package com.belvelix.ldplib.domain.usecase.new_homes.internal

import com.belvelix.ldplib.domain.model.new_homes.NewHomesDisplayableTourType
import com.belvelix.ldplib.domain.usecase.new_homes.GetNewHomesDisplayableTourTypeUseCase
import com.belvelix.ldplib.domain.usecase.new_homes.GetSelfGuidedTourInfoUseCase
import com.belvelix.ldplib.model.HomeVirtualTour

class GetNewHomesDisplayableTourTypeUseCaseImpl(
    private val getSelfGuidedTourInfoUseCase: GetSelfGuidedTourInfoUseCase
) : GetNewHomesDisplayableTourTypeUseCase {

    override fun getDisplayableTourType(
        applyForRequestATour: Boolean,
        virtualTours: List<HomeVirtualTour>?
    ): NewHomesDisplayableTourType {
        // Comparing with true turns a null list into false, so null and empty lists take the same
        // early return.
        val hasTours = virtualTours?.isNotEmpty() == true
        if (!hasTours) {
            return NewHomesDisplayableTourType.RequestATour
        }

        val selfGuidedTourInfo = getSelfGuidedTourInfoUseCase.getSelfGuidedTourInfo(virtualTours)

        return when {
            // This branch must come before the self-guided-only branch, or BothTourTypes could
            // never be returned.
            applyForRequestATour && selfGuidedTourInfo != null -> {
                NewHomesDisplayableTourType.BothTourTypes(selfGuidedTourInfo)
            }

            selfGuidedTourInfo != null -> {
                NewHomesDisplayableTourType.SelfGuidedTour(selfGuidedTourInfo)
            }

            else -> {
                // Reached when tours exist but the delegate found no self-guided tour, whatever
                // the flag says.
                NewHomesDisplayableTourType.RequestATour
            }
        }
    }
}

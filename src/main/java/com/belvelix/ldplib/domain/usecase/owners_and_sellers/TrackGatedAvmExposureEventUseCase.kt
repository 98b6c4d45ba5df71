/*
 * Declares exposure tracking for the gated AVM experiment, driven by a home value card.
 */
package com.belvelix.ldplib.domain.usecase.owners_and_sellers

import com.belvelix.ldplib.domain.model.HomeValueCardModel

interface TrackGatedAvmExposureEventUseCase {
    fun trackExposure(homeValueCardModel: HomeValueCardModel)
}

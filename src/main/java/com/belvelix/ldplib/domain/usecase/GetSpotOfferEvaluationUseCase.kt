/*
 * Declares a suspending, nullable spot-offer evaluation for one property id.
 */
package com.belvelix.ldplib.domain.usecase

import com.belvelix.realtor_core.javalib.model.SpotOfferData

interface GetSpotOfferEvaluationUseCase {
    suspend fun evaluateSpotOffer(propertyId: String): SpotOfferData?
}

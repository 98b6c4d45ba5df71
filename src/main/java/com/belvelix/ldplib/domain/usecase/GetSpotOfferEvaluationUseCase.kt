package com.belvelix.ldplib.domain.usecase

interface GetSpotOfferEvaluationUseCase {
    /**
     * Returns null when no evaluation is produced for the given property.
     */
    suspend fun evaluateSpotOffer(propertyId: String): SpotOfferEvaluationDomainModel?
}

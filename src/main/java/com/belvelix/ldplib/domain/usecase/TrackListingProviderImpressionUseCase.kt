package com.belvelix.ldplib.domain.usecase

/**
 * UseCase for tracking the impression event when the "Listing Provided By" banner is shown in LDP.
 */
interface TrackListingProviderImpressionUseCase {
    /**
     * Takes no arguments, so any event context must come from the implementation.
     */
    operator fun invoke()
}

package com.belvelix.ldplib.domain.usecase

/**
 * UseCase for tracking the exposure event when the minimized "Listing Provided By" banner is shown in LDP.
 */
interface TrackListingProviderMinimizeExposureEventUseCase {
    /**
     * isRmnActive is passed so that the tracked event can reflect that state.
     */
    operator fun invoke(isRmnActive: Boolean)
}

package com.belvelix.ldplib.domain.usecase

/**
 * UseCase for tracking the exposure event when the For Sale Photo Gallery sticky footer banner is shown.
 */
interface TrackForSalePhotoGalleryStickyFooterExposureEventUseCase {
    /**
     * Takes no arguments, so any event context must come from the implementation.
     */
    operator fun invoke()
}

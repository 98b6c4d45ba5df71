/*
 * Contract for recording an experiment exposure based on three listing status flags.
 */
package com.belvelix.ldplib.domain.usecase

interface TrackCanopyExperimentExposureEventUseCase {
    fun trackExposure(
        isForSale: Boolean,
        isComingSoon: Boolean,
        isNewHome: Boolean,
    )
}

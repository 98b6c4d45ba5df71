package com.obdato.functional.search_business.domain.usecase

/**
 * Public entry point for getting experiment information and
 * tracking crab walk exposure event
 */
interface CrabWalkExposureEventUseCase {

    /**
     * Records an exposure event only when the experiment is enabled.
     */
    suspend operator fun invoke()
}

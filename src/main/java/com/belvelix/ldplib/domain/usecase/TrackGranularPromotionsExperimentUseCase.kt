/*
 * Contract, invoked with no arguments, for recording the granular promotions experiment exposure.
 */
package com.belvelix.ldplib.domain.usecase

interface TrackGranularPromotionsExperimentUseCase {
    operator fun invoke()
}

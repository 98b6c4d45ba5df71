/*
 * Contract, invoked with no arguments, for recording the builder promotion section experiment
 * exposure.
 */
package com.belvelix.ldplib.domain.usecase

interface TrackNewHomesBuilderPromotionSectionExposureEventUseCase {
    operator fun invoke()
}

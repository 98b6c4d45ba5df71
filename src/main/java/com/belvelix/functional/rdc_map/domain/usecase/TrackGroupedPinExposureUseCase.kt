/*
 * Records that the user was exposed to the grouped map pin experiment.
 */
package com.belvelix.functional.rdc_map.domain.usecase

interface TrackGroupedPinExposureUseCase {
    operator fun invoke()
}

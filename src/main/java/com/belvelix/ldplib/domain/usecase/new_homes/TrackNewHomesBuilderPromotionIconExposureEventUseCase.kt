/*
 * Declares one no-argument operator invoke that returns nothing, so callers run it like a
 * function.
 */
package com.belvelix.ldplib.domain.usecase.new_homes

interface TrackNewHomesBuilderPromotionIconExposureEventUseCase {
    operator fun invoke()
}

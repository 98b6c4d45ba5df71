/*
 * Records an exposure event for the property highlight tags experiment.
 */
package com.belvelix.ldplib.domain.usecase.new_homes

interface TrackNewHomesPropertyHighlightTagsExposureEventUseCase {
    operator fun invoke()
}

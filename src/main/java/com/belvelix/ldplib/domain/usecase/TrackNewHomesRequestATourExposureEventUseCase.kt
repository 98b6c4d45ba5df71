/*
 * Contract, invoked with no arguments, for recording the request-a-tour exposure for new homes.
 */
package com.belvelix.ldplib.domain.usecase

interface TrackNewHomesRequestATourExposureEventUseCase {
    operator fun invoke()
}

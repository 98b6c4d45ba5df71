/*
 * Contract, invoked with no arguments, for recording the sticky footer exposure for new homes.
 */
package com.belvelix.ldplib.domain.usecase

interface TrackNewHomesStickyFooterExposureEventUseCase {
    operator fun invoke()
}

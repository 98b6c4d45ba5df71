/*
 * Holds an injected RDCTrackerManager for the deeplink navigation error contract, and the class
 * body declares only an empty private companion object.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.foundation.analytics.RDCTrackerManager
import com.obdato.functional.search_business.domain.usecase.TrackLdpDeeplinkNavigationErrorUseCase
import javax.inject.Inject

class TrackLdpDeeplinkNavigationErrorUseCaseImpl @Inject constructor(
    private val rdcTrackerManager: RDCTrackerManager,
) : TrackLdpDeeplinkNavigationErrorUseCase {
    private companion object
}

/*
 * Loads market hotness for a postal code from the repository and converts it to domain data.
 * Failures are reported to New Relic as handled exceptions. A successful call always yields data,
 * using an empty placeholder when the response has no payload. On failure, the repository's
 * exception is unwrapped to its cause, or replaced with a generic unknown error, before it is
 * returned.
 */
package com.belvelix.functional.rdc_map.domain.usecase

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.functional.rdc_map.data.repository.MarketHotnessRepository
import com.belvelix.functional.rdc_map.domain.model.MarketHotnessData
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.rdc_core.errors.RDCUnknownError
import kotlin.Result.Companion.failure
import kotlin.Result.Companion.success

internal class MarketHotnessUseCaseImpl(
    private val marketHotnessRepository: MarketHotnessRepository,
    private val rdcTrackerManager: RDCTrackerManager,
) : MarketHotnessUseCase {
    @Suppress("ReturnCount")
    override suspend operator fun invoke(postalCode: String): Result<MarketHotnessData> {
        val repoResult = marketHotnessRepository.getMarketHotness(postalCode)
        val data = repoResult.getOrNull()
        val exception = repoResult.exceptionOrNull()

        return when {
            repoResult.isSuccess -> {
                // A null response body is not treated as an error: it becomes an empty
                // MarketHotnessData keyed by the postal code.
                success(data?.toMarketHotnessData(postalCode) ?: fallbackMarketHotness(postalCode))
            }
            repoResult.isFailure -> {
                if (exception != null) {
                    // The repository's exception is not returned as is; its underlying cause is
                    // both tracked and handed to the caller.
                    val cause = exception.cause
                    if (cause != null) {
                        //Send cause to NewRelic
                        trackError(cause)
                        failure(cause)
                    } else {
                        //Send Unknown error to NewRelic with default message
                        trackError(RDCUnknownError())
                        failure(RDCUnknownError())
                    }
                } else {
                    //Send Unknown error to NewRelic with custom message
                    trackError(RDCUnknownError("Data and exception were null during MarketHotness api call"))
                    // The detailed message goes only to tracking; the caller receives an unknown
                    // error with its default message.
                    failure(RDCUnknownError())
                }
            }
            else -> {
                failure(RDCUnknownError())
            }
        }
    }

    /**
     * Logs the throwable under the market hotness error action, with major severity in the search
     * group, sent only to New Relic.
     */
    fun trackError(throwable: Throwable) {
        rdcTrackerManager.logEvent(
            TrackingEvent.HandledException(
                Action.MARKET_HOTNESS_ERROR,
                throwable = throwable,
                group = DevAnalyticGroup.SEARCH,
                severity = SeverityLevel.MAJOR
            ),
            TrackingDestination.NEW_RELIC
        )
    }
}

/*
 * Exposes a cold flow that tells collectors whether RMN mode is on, wrapped in a Result. Each
 * collection first reads the AND_RMN feature flag. When the flag is off, it emits a single
 * success(false) and completes. When the flag is on, it relays the postConnected value of every
 * RMN experience update. Errors from the experience stream or from the flag check are logged,
 * reported to New Relic as major SEARCH exceptions and emitted once as a failure, which ends the
 * flow.
 */
package com.belvelix.searchresults.domain.usecase.internal

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.rdc_feature_flags.domain.models.RmnFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.searchresults.domain.usecase.ObserveRmnModeUseCase
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

private const val TAG = "ObserveRmnModeUseCase"

class ObserveRmnModeUseCaseImpl @Inject constructor(
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
    private val getRMNExperienceUseCase: RMNExperienceUseCase,
    private val trackerManager: RDCTrackerManager,
) : ObserveRmnModeUseCase {
    /**
     * The flow builder is cold, so the flag is read again on every collection rather than once at
     * construction.
     */
    override fun invoke(): Flow<Result<Boolean>> = flow {
        try {
            val isFeatureFlagEnabled = getFeatureFlagEnabledUseCase(RmnFeatureKeys.AND_RMN)

            if (isFeatureFlagEnabled) {
                RealtorLog.d(TAG, "RMN feature flag enabled, starting observation")

                // emitAll suspends here for as long as the experience flow keeps emitting, so this
                // flow completes only when that upstream completes or fails.
                emitAll(
                    getRMNExperienceUseCase.invoke()
                        .map { experience ->
                            RealtorLog.d(
                                TAG,
                                "RMN experience update: postConnected=${experience.postConnected}",
                            )
                            Result.success(experience.postConnected)
                        }.catch { error ->
                            RealtorLog.e(
                                TAG,
                                "Failed to get RMN experience from UseCase. " +
                                    "This may be due to network issues, API failures, or repository errors.",
                                error,
                            )
                            trackerManager.logEvent(
                                TrackingEvent.HandledException(
                                    throwable = error,
                                    group = DevAnalyticGroup.SEARCH,
                                    severity = SeverityLevel.MAJOR,
                                ),
                                TrackingDestination.NEW_RELIC,
                            )
                            // catch terminates the upstream, so after this single failure no
                            // further experience updates reach the collector and nothing retries.
                            emit(Result.failure(error))
                        }
                )
            } else {
                RealtorLog.d(TAG, "RMN feature flag is disabled")
                // A disabled flag looks the same to callers as an experience with postConnected
                // set to false.
                emit(Result.success(false))
            }
        } catch (error: CancellationException) {
            // CancellationException is an Exception, so without this rethrow the next clause would
            // turn the collector's cancellation into a failure result.
            throw error
        } catch (error: Exception) {
            RealtorLog.e(
                TAG,
                "Failed to check RMN feature flag. " +
                    "This may indicate feature flag configuration issues.",
                error,
            )
            trackerManager.logEvent(
                TrackingEvent.HandledException(
                    throwable = error,
                    group = DevAnalyticGroup.SEARCH,
                    severity = SeverityLevel.MAJOR,
                ),
                TrackingDestination.NEW_RELIC,
            )
            emit(Result.failure(error))
        }
    }
}

package com.obdato.functional.search_business.domain.usecase

import com.belvelix.androidlib.util.SingleFlipSwitch
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.RealAnswersFeatureKeys
import com.belvelix.realtor.user_provider_service.domain.UserProviderService
import com.belvelix.realtor_core.javalib.model.domain.enums.UserStatus
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.take

/**
 * Fires the exposure event for the reALAnswers AI experiment when a signed-in
 * user is on a variation.
 *
 * The exposure event is tracked only when ALL of the following are true:
 *   1. The first user with login status ACTIVE_USER has been emitted.
 *   2. The experiment returned a non-empty variation.
 *   3. The variation is not "off".
 *
 * SingleFlipSwitch ensures that the exposure event fires at most once per instance.
 */
class RealAssistExposureEventUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager,
    private val trackExpExposureUseCase: TrackExpExposureUseCase,
    private val userProviderService: UserProviderService,
) : RealAssistExposureEventUseCase {

    /**
     * This is an instance field, so a second invoke() on the same instance cannot track again.
     */
    private val exposureSwitch = SingleFlipSwitch()

    /**
     * Suspends until take(1) ends the flow after the first active user, or until the user flow
     * completes without one.
     */
    override suspend operator fun invoke() {
        userProviderService.currentUser
            .distinctUntilChangedBy { it.loginStatus }
            // Gate 1: only proceed when a real signed-in user exists
            .filter { it.loginStatus == UserStatus.ACTIVE_USER }
            .take(1)
            .mapNotNull {
                // A null result ends the flow with no event. Because of take(1), the experiment is
                // never fetched again in this call.
                experimentationManager.getExperimentData(RealAnswersFeatureKeys.REALANSWERS_AI)
            }
            // Gate 2 & 3: variation must be present and not off
            .filter { experimentData ->
                experimentData?.variation?.isNotEmpty() == true &&
                        experimentData.variation?.lowercase() != "off" &&
                        // exposureSwitch.tryFlip() returns true only on the first call; subsequent calls drop the event
                        exposureSwitch.tryFlip()
            }
            .collect { experimentData ->
                trackExpExposureUseCase(experimentData)
            }
    }
}
